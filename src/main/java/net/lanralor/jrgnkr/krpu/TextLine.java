/*
 * Lays out and draws one run of a TextSpan's characters. measure reads the run's character widths,
 * splits the run at line breaks and wherever the available width is exceeded, and adds each piece
 * to the LineList. Earlier pieces become new TextLine objects, and this object keeps the last
 * piece. baseline and height are set from the font metrics before any split so the pieces can copy
 * them; applyAlignment then adds span padding and the horizontal offset that draw uses.
 */
package net.lanralor.jrgnkr.krpu;

import android.graphics.Canvas;
import android.graphics.Paint;

final class TextLine extends LayoutItem {
	final TextSpan span;

    int baseline;
    int start;
    int length;
    int alignOffset;

    /**
     * Creates a piece that shares the parent's span, baseline and height, so the parent must
     * already be measured.
     */
    private TextLine(TextLine parent, int start, int len) {
    	alignOffset = 0;
        span        = parent.span;
        this.start  = start;
        length      = len;
        baseline    = parent.baseline;
        height = parent.height;
    }

	public TextLine (TextSpan span, int start, int len) {
		alignOffset = 0;
        this.span   = span;
        this.start  = start;
        length      = len;
	}

	@Override
	public final void draw (PaintProvider paints, int pressedEx, Canvas canvas, int x, int y) {
		TextBuffer text = span.text;
        int len = Math.min(length, text.length - start);
        // The first line is shifted down by paddingTop, matching the height that applyAlignment
        // added for it.
        int yOff = (start <= span.text.offset) ? y + span.style.paddingTop : y;
        canvas.drawText(text.chars, start, len, x + alignOffset, yOff + baseline, paints.getPaint(span.style));
    }

	@Override
	public final void measure (PaintProvider paints, int width, LineList set) {
    	Paint paint = paints.getPaint(span.style);
        Paint.FontMetrics metrics = new Paint.FontMetrics();
        paint.getFontMetrics(metrics);
    	// metrics.top is negative, so the baseline sits that many pixels below the line's top and
    	// the tallest glyphs fit.
    	baseline = (int) Math.ceil(-metrics.top);
        height = baseline + (int) Math.ceil(metrics.descent);

		if (length == 0) {
			set.add(this);
			return;
		}

		TextBuffer text = span.text;
        length = Math.min(length, text.length - start);
        if (length == 0) {
        	set.add(this);
            return;
        }

		final float[] psWidth = new float[length];
		final char[] data = text.chars;
        paint.getTextWidths(data, start, length, psWidth);

        int pos = start;
        final int end = start + length;
		// split the text into lines at line breaks and where the width is exceeded
		while (pos < end) {
			double lineWidth = 0;
			int iter = pos;
			char ch;
			for (; iter < end; ++iter) {
				ch = data[iter];
				// A "\r\n" pair ends one line, and both characters are skipped.
				if (ch == '\r') {
					final TextLine o = new TextLine(this, pos, iter - pos);
					o.applyAlignment(lineWidth, width);
					set.add(o);
					pos = iter + 1;
					if (iter + 1 < end && data[iter + 1] == '\n') {
						++iter;
						++pos;
					}
					break;
				} else if (ch == '\n') {
					final TextLine o = new TextLine(this, pos, iter - pos);
					o.applyAlignment(lineWidth, width);
					set.add(o);
					pos = iter + 1;
					break;
				} else {
					lineWidth += psWidth[iter - start];
					// E.g. with widths of 10 each and a width of 25, the third character makes 30,
					// so the line keeps two characters at 20 and the next line starts at the
					// third.
					if (lineWidth > width) {
						if (iter == pos) {
							++iter; // at least one character should fit the string
						} else {
							lineWidth -= psWidth[iter - start];
						}
						final TextLine o = new TextLine(this, pos, iter - pos);
						o.applyAlignment(lineWidth, width);
						set.add(o);
						lineWidth = 0;
						pos = iter;
						break;
					}
				}
			}
			// only if the last portion of text was not empty, add it too
			if (iter > pos) {
				start = pos;
				length = end - pos;
	        	applyAlignment(lineWidth, width);
				set.add(this);
				return;
			}
		}
	}

	private void applyAlignment(double width, int fullWidth) {
		// extra space above the first and below the last line
		if (start <= span.text.offset) {
			height += span.style.paddingTop;
		}
		if (start + length >= (span.text.offset + span.text.length)) {
			height += span.style.paddingBottom;
		}

		// alignment
		switch (span.style.alignment) {
			case 0: // left
				alignOffset = 0;
				break;
			case 1: // center
				alignOffset = (int) ((fullWidth - width) / 2);
				break;
			case 2: // right
				alignOffset = (int) (fullWidth - width);
				break;
		}
	}
}
