package net.lanralor.jrgnkr.krpu;

final class NotifyTask implements Runnable {
	
	final Object payload;
	final DispatchHost host;
	final boolean force;

	NotifyTask(DispatchHost notifier, Object o, boolean forced) {
		this.host = notifier;
		this.payload = o;
		this.force = forced;
	}

	@Override
	public final void run () {
		Dispatcher.dispatch(payload, host.target, force);
	}
}
