/*
 * Runs tasks on one lazily built, process-wide ThreadPoolExecutor that every static method shares.
 * Each entry point first calls getExecutor, which creates the pool once under double-checked
 * locking on the class monitor; the volatile field makes the finished pool visible to other
 * threads. Callers either fire a Runnable or submit it (or a Callable) to get a Future back.
 */
package com.pelbelor.xxxx.aphone.util.camera;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private static int minPoolSize = 0;//核心线程池大小
    private static int maxPoolSize = 10;//最大线程数
    private static long keepAliveTime = 60;//超时时长
    private static TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private static volatile ThreadPoolExecutor executor;//线程池

    /**
     * 不需要返回结果
     */
    public static void execute3(Runnable task) {
        getExecutor().execute(task);
    }

    /**
     * 获得线程池，创建原则：
     * 1.少于核心线程数，创建线程
     * 2.核心线程&任务队列满，少于最大线程数情况，创建线程
     * 3.核心线程&任务队列即为，最大线程&任务队列满，则拒绝新任务
     */
    private static ThreadPoolExecutor getExecutor() {

        if (null == executor) {
            synchronized (TaskExecutor.class) {
                // The second null check inside the lock means two threads that both saw null still
                // create only one pool. The unbounded deque accepts every offer, so
                // ThreadPoolExecutor adds a worker only when none exists. With a core size of 0,
                // queued tasks therefore run one at a time on a single thread.
                if (null == executor)
                    executor = new ThreadPoolExecutor(minPoolSize,//核心线程数，
                            maxPoolSize,//线程池最大数
                            keepAliveTime,// time to live，1分钟
                            keepAliveUnit,//超时单位
                            new LinkedBlockingDeque<Runnable>(),//无上限缓存队列 --导致：无可非理想最大线程池大小的时候线程池不足
                            Executors.defaultThreadFactory(),//创建线程方式，对创建的普通线程的封装
                            new ThreadPoolExecutor.AbortPolicy());//拒绝方式，舍弃新任务并抛异常
            }
        }

        return executor;
    }

    /**
     * 需要返回结果
     */
    public static Future<?> submitRunnable(Runnable task) {
        return getExecutor().submit(task);
    }

    public static <T> Future<T> submitWithResult(Runnable task, T result) {
        return getExecutor().submit(task, result);
    }

    public static <T> Future<T> submitCallable(Callable<T> task) {
        return getExecutor().submit(task);
    }
}
