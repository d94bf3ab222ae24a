package net.lanralor.jrgnkr.krpu;

import org.json.JSONObject;

/**
 * Reads one offer from JSON. The details object is optional, and when present its link may be
 * absent and become null; the excluded flag defaults to false when missing.
 */
final class Offer {

	static final class Details {
		final String link;

		Details(final JSONObject json) {
			this.link = json.optString("link", null);
		}
	}

	final Details details;
	final boolean excluded;

	Offer(final JSONObject app) {
		final JSONObject json = app.optJSONObject("details");
		this.details = (null == json) ? null : new Details(json);
		this.excluded = app.optBoolean("excluded");
	}

	boolean isExcluded() {
		return excluded;
	}
}
