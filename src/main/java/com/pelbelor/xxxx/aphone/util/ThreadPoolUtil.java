package com.pelbelor.xxxx.aphone.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The type Thread pool util.<br>所有牵涉子线程的工作如网络请求,IO操作请使用<子线程>中的工具类来执行<br>
 */
public class ThreadPoolUtil {

    private static ThreadPoolExecutor executor;
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 8;
    private static final long KEEP_ALIVE_SECONDS = 1L;
    private static TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Execute 2.
     *
     * @param runnable the runnable
     */
    public static void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    private static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ThreadPoolUtil.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TIME_UNIT, new LinkedBlockingDeque<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Submit runnable future.
     *
     * @param task the task
     * @return the future
     */
    public static Future<?> submitRunnable(Runnable task) {
        return getExecutor().submit(task);
    }

    /**
     * Submit with result future.
     *
     * @param <T>    the type parameter
     * @param task   the task
     * @param result the result
     * @return the future
     */
    public static <T> Future<T> submitWithResult(Runnable task, T result) {
        return getExecutor().submit(task, result);
    }

    /**
     * Submit callable future.
     *
     * @param <T>  the type parameter
     * @param task the task
     * @return the future
     */
    public static <T> Future<T> submitCallable(Callable<T> task) {
        return getExecutor().submit(task);
    }

}
