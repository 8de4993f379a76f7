/*
 * Creates bounded thread pools with named threads that reject work when full, and provides a sleep
 * helper that keeps the interrupt status.
 */
package com.ali.unit.rule.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {

    private static final int DEFAULT_CORE_POOL_SIZE = 20;

    /**
     * 获取高可用的executor,默认核心线程数
     * @return
     */
    public static ThreadPoolExecutor initThreadPoolExecutorAbort(){
        // Uses 20 core threads.
        return initThreadPoolExecutorAbort(DEFAULT_CORE_POOL_SIZE);
    }

    /**
     * 获取高可用的executor,抛弃任务策略
     * @return
     */
    public static ThreadPoolExecutor initThreadPoolExecutorAbort(int corePoolSize){
        //最大线程数
        int coreMaxPoolSize = 50;
        //最大线程空闲时间（毫秒）
        long keepActiveTime = 1000;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        //任务队列的长度
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(300);
        //线程工厂，可以不特别指定
        ThreadFactory namedThreadFactory = new NamedThreadFactory("Unitrouter-method-msg");
        //拒绝任务处理程序，可以不特别指定
        ThreadPoolExecutor.AbortPolicy abortPolicy = new ThreadPoolExecutor.AbortPolicy();


        // Tasks fill the core threads first, then the queue up to 300, then extra threads up to
        // 50; beyond that AbortPolicy throws RejectedExecutionException. Threads above the core
        // count exit after 1000 ms idle. A corePoolSize above 50 or below zero makes the
        // constructor throw IllegalArgumentException.
        return new ThreadPoolExecutor(corePoolSize, coreMaxPoolSize, keepActiveTime, timeUnit, workQueue, namedThreadFactory, abortPolicy);
    }

    public static void sleep(long sleepTime){
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so the caller can tell that the sleep was cut short.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
}
