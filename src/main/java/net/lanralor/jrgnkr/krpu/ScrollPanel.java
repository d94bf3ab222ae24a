/*
 * Custom View that shows styled text spans as a vertically scrollable column of wrapped lines.
 * addText stores a span and requests layout. onMeasure rebuilds the LineList by measuring every
 * span at the given width, and onDraw stacks its items from the top. A touch drag scrolls by
 * finger movement, and on release the tracked velocity starts a FlingScroller; scrollTo clamps
 * every scroll to the content.
 */
package net.lanralor.jrgnkr.krpu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScrollPanel extends View {

	final List spans = new ArrayList();
	final PaintProvider paints = new PaintProvider();
	final FlingScroller scroller;
	/**
	 * Replaced whole on each measure; onDraw and scrollTo read the latest list.
	 */
	LineList lines = new LineList();

	private VelocityTracker tracker;
	private float lastY;

	public ScrollPanel(Context context) {
		this(context, null);
	}

	public ScrollPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scroller = new FlingScroller(this);
	}

	public void addText(String text, TextStyle style) {
		spans.add(new TextSpan(text, style));
		requestLayout();
	}

	View getScrollTarget() {
		return this;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final LineList set = new LineList();
		for (int i = 0; i < spans.size(); i++) {
			final TextSpan span = (TextSpan) spans.get(i);
			// Each span starts as one TextLine over its whole buffer, and its measure adds the
			// wrapped lines to set.
			new TextLine(span, span.text.offset, span.text.length).measure(paints, width, set);
		}
		lines = set;
		// Height is the summed line height resolved against the parent's spec; under UNSPECIFIED
		// it is set.height exactly.
		setMeasuredDimension(width, resolveSize(set.height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int y = 0;
		for (int i = 0; i < lines.items.size(); i++) {
			final LayoutItem item = (LayoutItem) lines.items.get(i);
			item.draw(paints, -1, canvas, 0, y);
			y += item.height;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// Clamps y to the range 0 to content height minus view height; if the content is shorter
		// than the view, max gives 0.
		super.scrollTo(x, Math.max(0, Math.min(y, lines.height - getHeight())));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any running fling.
				scroller.finished = true;
				tracker = VelocityTracker.obtain();
				tracker.addMovement(event);
				break;
			case MotionEvent.ACTION_MOVE:
				tracker.addMovement(event);
				// Positive when the finger moves up: lastY 300 to 250 scrolls the content down by
				// 50.
				scrollBy(0, (int) (lastY - event.getY()));
				break;
			case MotionEvent.ACTION_UP:
				tracker.addMovement(event);
				tracker.computeCurrentVelocity(1000);
				// Velocity is in pixels per second and negated, so an upward swipe flings in the
				// same direction the drag scrolled.
				scroller.fling((int) -tracker.getYVelocity());
				tracker.recycle();
				tracker = null;
				break;
		}
		// Stored after every event so the next move scrolls only by the newest delta.
		lastY = event.getY();
		return true;
	}
}
