package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool that the local file server serves its connections on. */
public class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
