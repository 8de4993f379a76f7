/*
 * Creates daemon threads: a factory built with name x names them x-1, x-2, and so on.
 */
package com.ali.unit.rule.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称创建守护线程，名称为 name-序号，router 的后台线程不阻止应用退出
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;

    private final AtomicInteger threadNum = new AtomicInteger(1);

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement is atomic, so threads created at the same time never share a number.
        Thread thread = new Thread(r, name + "-" + threadNum.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
