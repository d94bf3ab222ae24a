/*
 * Builds a titled list of offers from a JSON object, reading "wall_title" and the "offers" array.
 */
package net.lanralor.jrgnkr.krpu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class OfferWall {
	
	final String title;
	final List offers = new ArrayList();

	OfferWall(final JSONObject jsonObj) {
		this.title = jsonObj.optString("wall_title");
		final JSONArray offerList = jsonObj.optJSONArray("offers");
		if (null != offerList) {
			final int count = offerList.length();
			for (int i = 0; i < count; i++) {
				final JSONObject app = offerList.optJSONObject(i);
				if (null != app) {
					try {
						Offer offer = new Offer(app);
						// An offer is kept only if it has details with a link and is not excluded;
						// an exception while building one skips just that element.
						if (offer.details != null && offer.details.link != null) {
							if (!offer.isExcluded()) {
								this.offers.add(offer);
							}
						}
					} catch (Throwable e) {
						// just ignore
					}
				}
			}
		}
	}
}
