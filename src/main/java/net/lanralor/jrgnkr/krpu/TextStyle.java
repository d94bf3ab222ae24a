package net.lanralor.jrgnkr.krpu;

/**
 * Immutable text appearance: font size, color, alignment, and extra padding above and below.
 * ScrollPanelTest expects this padding on the first and last lines of a span.
 */
public final class TextStyle {

	final float size;
	final int color;
	final int alignment; // 0 left, 1 centre, 2 right
	final int paddingTop;
	final int paddingBottom;

	public TextStyle(final float size, final int color, final int alignment, final int paddingTop, final int paddingBottom) {
		this.size = size;
		this.color = color;
		this.alignment = alignment;
		this.paddingTop = paddingTop;
		this.paddingBottom = paddingBottom;
	}
}
