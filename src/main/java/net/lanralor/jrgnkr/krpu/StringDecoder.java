// Stand-in: ConfigKeys hides its strings and they are not decoded here.
// decode gives an empty string for any input and decodes nothing.
package net.lanralor.jrgnkr.krpu;

final class StringDecoder {

	static String decode(final byte[] data) {
		return "";
	}
}
