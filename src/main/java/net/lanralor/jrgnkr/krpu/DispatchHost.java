/*
 * Wraps a Dispatcher.Listener and posts each payload with its force flag to the main Looper, so
 * delivery happens later on the main thread and not inside post.
 */
package net.lanralor.jrgnkr.krpu;

import android.os.Handler;
import android.os.Looper;

final class DispatchHost {

	Dispatcher.Listener target;
	final Handler handler = new Handler(Looper.getMainLooper());

	DispatchHost(final Dispatcher.Listener target) {
		this.target = target;
	}

	void post(final Object payload, final boolean force) {
		handler.post(new NotifyTask(this, payload, force));
	}
}
