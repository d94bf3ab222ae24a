package net.lanralor.jrgnkr.krpu;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one anti-aliased Paint per TextStyle, built from its size and color on first request.
 * TextStyle doesn't override equals, so keys match by identity and equal-looking styles get
 * separate paints.
 */
final class PaintProvider {

	final Map paints = new HashMap();

	Paint getPaint(final TextStyle style) {
		Paint paint = (Paint) paints.get(style);
		if (null == paint) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(style.size);
			paint.setColor(style.color);
			paints.put(style, paint);
		}
		return paint;
	}
}
