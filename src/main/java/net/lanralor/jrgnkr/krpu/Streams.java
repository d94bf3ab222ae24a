/*
 * Closes a Closeable if it is non-null, swallowing any Throwable that close throws.
 */
package net.lanralor.jrgnkr.krpu;

import java.io.Closeable;

final class Streams {

	static void closeQuietly(final Closeable c) {
		if (null != c) {
			try {
				c.close();
			} catch (Throwable e) {
				// nothing to do
			}
		}
	}
}
