package cn.talsarel.libs.neosocket.thread;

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
	public ThreadPoolExecutor create(){
		
		ThreadFactory threadFactoryBuilder = Executors.defaultThreadFactory();
		ThreadFactory threadFactory = threadFactoryBuilder;
		
		// Threads beyond two start only once the queue is full; with 5 running and 2 queued,
		// further tasks are rejected.
		return new ThreadPoolExecutor(2,
				5, 10L, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(2),
				threadFactory);
	}
}
