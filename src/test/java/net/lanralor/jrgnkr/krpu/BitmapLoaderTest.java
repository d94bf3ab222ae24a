/*
 * Checks that BitmapLoader.loadAsset decodes an asset image at its stored 512 by 128 size.
 */
package net.lanralor.jrgnkr.krpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

	@Test
	public void loadsAnAssetWithItsSize() {
		final AssetManager am = RuntimeEnvironment.getApplication().getAssets();
		final Bitmap bmp = BitmapLoader.loadAsset(am, "images/android-logo-mask.png");
		assertEquals(512, bmp.getWidth());
		assertEquals(128, bmp.getHeight());
		// A path with no asset behind it must give null and not throw.
		assertNull(BitmapLoader.loadAsset(am, "images/missing.png"));
	}
}
