/*
 * Declares the notification callback and a static helper that calls it with a payload and force
 * flag, skipping a null listener.
 */
package net.lanralor.jrgnkr.krpu;

final class Dispatcher {

	interface Listener {
		void onNotify(Object payload, boolean forced);
	}

	static void dispatch(final Object payload, final Listener target, final boolean force) {
		if (null != target) {
			target.onNotify(payload, force);
		}
	}
}
