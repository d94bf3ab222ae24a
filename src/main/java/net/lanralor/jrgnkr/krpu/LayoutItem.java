/*
 * A single vertical layout unit with a height, measured into a LineList at a given width and drawn
 * at a position.
 */
package net.lanralor.jrgnkr.krpu;

import android.graphics.Canvas;

abstract class LayoutItem {

	int height;

	abstract void draw(PaintProvider paints, int pressedEx, Canvas canvas, int x, int y);

	abstract void measure(PaintProvider paints, int width, LineList set);
}
