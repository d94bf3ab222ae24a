/*
 * Exercises ScrollPanel's layout, drawing and touch scrolling under Robolectric with native
 * graphics. Layout tests measure at an exact 200 px width and inspect the resulting TextLines. The
 * drawing test renders into a bitmap and looks for the text color. Scroll tests attach the panel
 * to an activity, feed it synthetic touch events and step the main looper frame by frame, moving
 * the fake clock so velocity and fling timing are repeatable.
 */
package net.lanralor.jrgnkr.krpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollPanelTest {

	/**
	 * Measures at exactly 200 px wide with unbounded height, so the measured height equals the
	 * content height.
	 */
	private static ScrollPanel measured(String text, TextStyle style) {
		final ScrollPanel panel = new ScrollPanel(RuntimeEnvironment.getApplication());
		panel.addText(text, style);
		panel.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return panel;
	}

	private static TextLine line(ScrollPanel panel, int i) {
		return (TextLine) panel.lines.items.get(i);
	}

	/**
	 * Rebuilds a line's text from its span's buffer using the line's start and length.
	 */
	private static String text(TextLine line) {
		return new String(line.span.text.chars, line.start, line.length);
	}

	@Test
	public void wrapsAtTheWidthAndAtLineBreaks() {
		final ScrollPanel panel = measured("one two three four five six seven\nend", new TextStyle(20, Color.BLACK, 0, 0, 0));
		final int count = panel.lines.items.size();
		assertTrue(count > 2);
		final StringBuilder all = new StringBuilder();
		// Every line but the last must fit in 200 px, and joined together they must give back the
		// first sentence exactly, spaces included.
		for (int i = 0; i < count - 1; i++) {
			assertTrue(panel.paints.getPaint(line(panel, i).span.style).measureText(text(line(panel, i))) <= 200);
			all.append(text(line(panel, i)));
		}
		assertEquals("one two three four five six seven", all.toString());
		// The newline ends a line, so "end" stands alone as the last line.
		assertEquals("end", text(line(panel, count - 1)));
		assertEquals(panel.lines.height, panel.getMeasuredHeight());
	}

	@Test
	public void centresAndPadsFirstAndLastLine() {
		final TextStyle style = new TextStyle(20, Color.BLACK, 1, 5, 7);
		final ScrollPanel panel = measured("a\nb\nc", style);
		final float width = panel.paints.getPaint(style).measureText("b");
		// Centre alignment puts b at half the spare width, within 1 px; if b measured 10 px, the
		// offset would be 95.
		assertEquals((200 - width) / 2, line(panel, 1).alignOffset, 1);
		final int plain = line(panel, 1).height;
		// Top padding 5 goes only on the first line and bottom padding 7 only on the last; the
		// middle line has neither.
		assertEquals(plain + 5, line(panel, 0).height);
		assertEquals(plain + 7, line(panel, 2).height);
	}

	@Test
	public void drawsItsText() {
		final ScrollPanel panel = measured("HHHH", new TextStyle(40, Color.RED, 0, 0, 0));
		panel.layout(0, 0, 200, panel.getMeasuredHeight());
		final Bitmap bmp = Bitmap.createBitmap(200, panel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the view runs onDraw into the bitmap, and any exactly red pixel shows the text
		// was painted.
		panel.draw(new Canvas(bmp));
		boolean red = false;
		for (int x = 0; x < bmp.getWidth(); x++) {
			for (int y = 0; y < bmp.getHeight(); y++) {
				red |= bmp.getPixel(x, y) == Color.RED;
			}
		}
		assertTrue(red);
	}

	private static ScrollPanel shown() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ScrollPanel panel = new ScrollPanel(activity);
		// A hundred lines make the content far taller than the activity window, so there is room
		// to drag and fling.
		panel.addText("line\n".repeat(100), new TextStyle(20, Color.BLACK, 0, 0, 0));
		activity.setContentView(panel);
		// Idling runs the pending layout pass, so the panel has a size before it is touched.
		shadowOf(Looper.getMainLooper()).idle();
		return panel;
	}

	/**
	 * Stamps each event with the current clock, then moves it 10 ms so the velocity tracker sees
	 * time between samples.
	 */
	private static void touch(ScrollPanel panel, int action, float y) {
		final long now = SystemClock.uptimeMillis();
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
		ShadowSystemClock.advanceBy(Duration.ofMillis(10));
	}

	/**
	 * One animation frame: 16 ms pass, then the next queued main-looper task runs, which is what
	 * moves a fling forward.
	 */
	private static void frame() {
		ShadowSystemClock.advanceBy(Duration.ofMillis(16));
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	@Test
	public void dragsAndFlingsWithinTheContent() {
		final ScrollPanel panel = shown();
		touch(panel, MotionEvent.ACTION_DOWN, 300);
		touch(panel, MotionEvent.ACTION_MOVE, 250);
		// The finger rose 50 px, from 300 to 250, so the content scrolled down by 50.
		assertEquals(50, panel.getScrollY());
		touch(panel, MotionEvent.ACTION_MOVE, 150);
		// Moves of 100 px every 10 ms give an upward velocity, so the fling keeps scrolling after
		// release.
		touch(panel, MotionEvent.ACTION_UP, 50);
		final int released = panel.getScrollY();
		while (!panel.scroller.finished) {
			frame();
		}
		assertTrue(panel.getScrollY() > released);
		// However far the fling runs, scrollTo must keep it within the content.
		assertTrue(panel.getScrollY() <= panel.lines.height - panel.getHeight());
	}

	@Test
	public void touchDownStopsAFling() {
		final ScrollPanel panel = shown();
		// Starts a fling with velocity 3000 directly and lets two frames move it.
		panel.scroller.fling(3000);
		frame();
		frame();
		touch(panel, MotionEvent.ACTION_DOWN, 300);
		final int stopped = panel.getScrollY();
		assertTrue(stopped > 0);
		// After the touch, a further frame must leave the position unchanged.
		frame();
		assertEquals(stopped, panel.getScrollY());
		assertTrue(panel.scroller.finished);
	}
}
