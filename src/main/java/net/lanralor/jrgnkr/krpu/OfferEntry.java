/*
 * Offer entry parsed from a separator-delimited string; parseArray turns a JSON array of such
 * strings into an array that holds only the entries that parsed.
 */
package net.lanralor.jrgnkr.krpu;

import org.json.JSONArray;

public class OfferEntry extends BaseEntry {

	public final int amount;
	public final int limit;
	
	private OfferEntry(final String name, final int type, final String label, final int amount, final int limit) {
		super(name, type, label);
		this.amount = amount;
		this.limit = limit;
	}
	
	public static OfferEntry parse(final String str) {
		OfferEntry res = null;
		if (null != str && str.length() > 0) {
			String[] parts = SEPARATOR.split(str);
			// The fields in order are name, type, amount, limit and label; extra parts are
			// ignored, and a number that fails to parse leaves res null.
			if (parts.length >= 5) {
				try {
					final String statName = parts[0];
					final int type = Integer.parseInt(parts[1]);
					final int amount = Integer.parseInt(parts[2]);
					final int limit = Integer.parseInt(parts[3]);
					final String label = parts[4];
					res = new OfferEntry(statName, type, label, amount, limit);
				} catch (Throwable e) {
					// on wrong format just ignore
				}
			}
		}
		return res;
	}
	
	public static OfferEntry[] parseArray(final JSONArray jsonArr) {
		OfferEntry[] res = null;
		if (null != jsonArr) {
			final int len = jsonArr.length();
			if (len > 0) {
				res = new OfferEntry[len];
				int j = 0;
				for (int i = 0; i < len; i++) {
					final String str = jsonArr.optString(i);
					final OfferEntry entry = OfferEntry.parse(str);
					if (null != entry) {
						res[j++] = entry;
					}
				}
				// Shrinks the array when entries were dropped; e.g. four strings with one
				// malformed give j=3 and a three-element copy.
				if (j != len) {
					final OfferEntry[] arr = new OfferEntry[j];
					System.arraycopy(res, 0, arr, 0, j);
					res = arr;
				}
			}
		}
		// A null or empty JSON array yields an empty array, so callers never get null.
		if (null == res) {
			res = new OfferEntry[0];
		}
		return res;
	}
	
	@Override
	public String toString() {
		return name + ':' + type + ':' + amount + ':' + limit + ':' + label;
	}
}
