/*
 * Runnable that passes its payload, its force flag and the host's target, read at run time, to
 * Dispatcher.dispatch.
 */
package net.lanralor.jrgnkr.krpu;

final class NotifyTask implements Runnable {
	
	final Object payload;
	final DispatchHost host;
	final boolean force;

	NotifyTask(DispatchHost host, Object payload, boolean force) {
		this.host = host;
		this.payload = payload;
		this.force = force;
	}

	@Override
	public final void run () {
		Dispatcher.dispatch(payload, host.target, force);
	}
}
