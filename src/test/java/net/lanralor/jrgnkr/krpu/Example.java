/*
 * Runs the package's main pieces once and prints their results: an offer wall and colon-separated
 * offer entries parsed from JSON, an XML document read back, a bitmap asset loaded, a ScrollPanel
 * measured at 240 px wide, and a notification delivered through DispatchHost.
 */
package net.lanralor.jrgnkr.krpu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;

import java.io.ByteArrayInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Runs each part once: mvn -B test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

	@Test
	public void run() throws Exception {
		// The second offer is marked excluded, so by the rules in OffersTest the wall keeps only
		// the first.
		final OfferWall wall = new OfferWall(new JSONObject("{\"wall_title\":\"Today's offers\",\"offers\":["
				+ "{\"details\":{\"link\":\"https://example.com/one\"}},"
				+ "{\"details\":{\"link\":\"https://example.com/two\"},\"excluded\":true}]}"));
		System.out.println("wall: " + wall.title);
		for (int i = 0; i < wall.offers.size(); i++) {
			System.out.println("  offer: " + ((Offer) wall.offers.get(i)).details.link);
		}

		// Each string gives name, type, amount, limit and label, in the field order OffersTest
		// checks.
		final OfferEntry[] entries = OfferEntry.parseArray(new JSONArray("[\"coins:1:100:5:Coins\",\"gems:2:10:1:Gems\"]"));
		for (int i = 0; i < entries.length; i++) {
			System.out.println("entry: " + entries[i]);
		}

		System.out.println("xml: " + new XmlDocument(new ByteArrayInputStream("<menu id=\"1\"><item>Play</item></menu>".getBytes())));

		final Bitmap bmp = BitmapLoader.loadAsset(RuntimeEnvironment.getApplication().getAssets(), "images/android-logo-mask.png");
		System.out.println("bitmap: " + bmp.getWidth() + "x" + bmp.getHeight());

		final ScrollPanel panel = new ScrollPanel(RuntimeEnvironment.getApplication());
		// Size 32, centred with alignment 1, and 8 px of padding above and below.
		panel.addText("Welcome", new TextStyle(32, Color.BLACK, 1, 8, 8));
		// The newline forces a break, so this span yields at least two lines.
		panel.addText("Scroll down to see every offer of the day.\nNew ones come each morning.", new TextStyle(18, Color.DKGRAY, 0, 0, 8));
		// An UNSPECIFIED height lets the panel report its full content height.
		panel.measure(MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		System.out.println("panel: " + panel.lines.items.size() + " lines, " + panel.getMeasuredHeight() + " px high at width 240");

		new DispatchHost((payload, forced) -> System.out.println("notified: " + payload + ", forced " + forced)).post("offers updated", true);
		// Delivery is queued on the main looper, so nothing prints until idle runs it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
