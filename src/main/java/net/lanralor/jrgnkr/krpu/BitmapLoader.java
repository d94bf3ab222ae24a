/*
 * Decodes bitmaps from app assets or from any stream; every failure is logged under the "bmp" tag
 * and yields null instead of an exception.
 */
package net.lanralor.jrgnkr.krpu;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public final class BitmapLoader {
	
	public static Bitmap loadAsset(AssetManager am, String name) {
		Bitmap res = null;
		try {
			// Errors from opening the asset land in the same catch, so a missing asset name also
			// returns null.
			res = decode(am.open(name, AssetManager.ACCESS_RANDOM));
		} catch (Throwable e) {
			Log.e("bmp", "load error: " + name, e);
		}
		return res;
	}

	public static Bitmap decode(InputStream stream) {
		try {
			return BitmapFactory.decodeStream(stream);
		} catch (Throwable e) {
			Log.e("bmp", "load error", e);
		} finally {
			Streams.closeQuietly(stream);
		}
		return null;
	}
}
