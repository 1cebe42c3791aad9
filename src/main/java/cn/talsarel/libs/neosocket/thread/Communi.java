/*
 * Builds a bounded worker thread pool and tells whether a JSON text decodes to an InstantMessage
 * whose type marks a disconnect.
 */
package cn.talsarel.libs.neosocket.thread;

import cn.talsarel.libs.neosocket.bean.InstantMessage;
import cn.talsarel.libs.neosocket.callback.StatusType;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Communi {
	/**
	 ** 核心池大小 2，线程池最大线程数 5，空闲线程最多保持 10 秒，
	 ** 等待执行的任务存放在容量为 2 的 ArrayBlockingQueue（基于数组的先进先出队列）中。
	 **/
	public ThreadPoolExecutor create() {
		ThreadFactory threadFactory = Executors.defaultThreadFactory();
		// Two tasks run on core threads, the next two wait in the queue, then up to three extra
		// threads start; an eighth concurrent task is rejected by the default abort policy.
		ThreadPoolExecutor threadPool = new ThreadPoolExecutor(2, // CorePoolSize
				5, // MaximumPoolSize 
				10, // KeepAliveTime 
				TimeUnit.SECONDS, // KeepAliveTime unit
				new ArrayBlockingQueue<Runnable>(2), // WorkQueue
				threadFactory);
		return threadPool;
	}
	
	public static boolean isClose(Gson gson, String msg) {
		InstantMessage instantMessage;
		try {
			instantMessage = gson.fromJson(msg,
				InstantMessage.class);
		} catch (JsonParseException e) {
			// Malformed JSON is treated as not a close request.
			return false;
		}
		// A null result, as from empty input, also counts as not closing.
		if (instantMessage != null && instantMessage.getType() == StatusType.TYPE_DISCONNECT) {
			return true;
		} else {
			return false;
		}
	}
}
