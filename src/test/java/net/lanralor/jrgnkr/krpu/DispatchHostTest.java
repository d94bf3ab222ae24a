/*
 * Checks that a posted notification waits for the main looper, arrives carrying its payload and
 * force flag, and is dropped when target is cleared before the queue runs.
 */
package net.lanralor.jrgnkr.krpu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchHostTest {

	@Test
	public void deliversOnTheMainLooperUnlessCleared() {
		final List got = new ArrayList();
		final DispatchHost host = new DispatchHost((payload, forced) -> got.add(payload + ":" + forced));
		host.post("one", true);
		// The paused main looper holds the task until idle runs it.
		assertEquals(0, got.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[one:true]", got.toString());
		host.post("two", false);
		// Cleared after posting but before delivery, so the queued "two" must not arrive.
		host.target = null;
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, got.size());
	}
}
