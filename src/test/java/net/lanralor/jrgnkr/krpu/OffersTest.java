/*
 * Checks OfferEntry's colon-separated parsing and its round trip through toString. It also checks
 * that malformed entries yield null and are dropped by parseArray, and which offers OfferWall
 * keeps.
 */
package net.lanralor.jrgnkr.krpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	@Test
	public void entryParsesAndRoundTrips() {
		final OfferEntry entry = OfferEntry.parse("coins:2:100:5:Gold coins");
		assertEquals("coins", entry.name);
		assertEquals(2, entry.type);
		assertEquals(100, entry.amount);
		assertEquals(5, entry.limit);
		assertEquals("Gold coins", entry.label);
		// Reparsing the output must reproduce the same string, so toString keeps the parse order.
		assertEquals("coins:2:100:5:Gold coins", OfferEntry.parse(entry.toString()).toString());
	}

	@Test
	public void badEntriesGiveNullAndAreDropped() throws Exception {
		// Only four fields, with no label, so the entry is invalid.
		assertNull(OfferEntry.parse("coins:2:100:5"));
		// A non-numeric type makes parsing fail.
		assertNull(OfferEntry.parse("coins:x:100:5:Gold"));
		// The bad middle string is skipped, so the second result is b and no gap is left.
		final OfferEntry[] entries = OfferEntry.parseArray(new JSONArray("[\"a:1:2:3:A\",\"bad\",\"b:4:5:6:B\"]"));
		assertEquals(2, entries.length);
		assertEquals("b", entries[1].name);
	}

	@Test
	public void wallKeepsOnlyLinkedOffersThatAreNotExcluded() throws Exception {
		// Of the five offers, only the first has a link and is not excluded. Empty details,
		// missing details and a bare number are all expected to be rejected.
		final OfferWall wall = new OfferWall(new JSONObject("{\"wall_title\":\"Today\",\"offers\":["
				+ "{\"details\":{\"link\":\"http://a\"}},"
				+ "{\"details\":{\"link\":\"http://b\"},\"excluded\":true},"
				+ "{\"details\":{}},{\"name\":\"c\"},5]}"));
		assertEquals("Today", wall.title);
		assertEquals(1, wall.offers.size());
		assertEquals("http://a", ((Offer) wall.offers.get(0)).details.link);
	}
}
