package cn.talsarel.libs.neosocket.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.talsarel.libs.neosocket.bean.InstantMessage;
import cn.talsarel.libs.neosocket.callback.StatusType;

import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

/**
 * Checks the pool from Communi.create against its limits, and checks isClose on a disconnect
 * message and a text message.
 */
public class CommuniTest {
	@Test
	public void poolTakesSevenBlockingTasksAndRejectsTheEighth() throws Exception {
		ThreadPoolExecutor pool = new Communi().create();
		final CountDownLatch release = new CountDownLatch(1);
		Runnable blocking = new Runnable() {
			public void run() {
				try {
					release.await();
				} catch (InterruptedException e) {
				}
			}
		};
		try {
			// Seven fit: two core threads, two queued tasks, then three more threads up to the
			// maximum of five. Each task waits on release, so nothing frees a slot and the eighth
			// is rejected.
			for (int i = 0; i < 7; i++) {
				pool.execute(blocking);
			}
			try {
				pool.execute(blocking);
				fail("the eighth task was accepted");
			} catch (RejectedExecutionException expected) {
			}
		} finally {
			// Releasing the latch before shutdown lets the blocked tasks end so the pool's threads
			// can finish.
			release.countDown();
			pool.shutdown();
		}
	}

	@Test
	public void isCloseOnlyForDisconnect() {
		Gson gson = new Gson();
		assertTrue(Communi.isClose(gson, gson.toJson(new InstantMessage(StatusType.TYPE_DISCONNECT, null))));
		assertFalse(Communi.isClose(gson, gson.toJson(new InstantMessage(StatusType.TYPE_MSG, "hi"))));
	}
}
