/*
 * Wraps an ExecutorService whose threads come from ThreadFactoryProvider under the given name.
 */
package analytics.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks off the caller's thread: one at a time, in order, when serial.
 */
public class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(String name, ThreadFactoryProvider threadFactoryProvider, boolean serial) {
        ThreadFactory threadFactory = threadFactoryProvider.newThreadFactory(name);
        // A single thread runs tasks one at a time in submission order; a cached pool starts
        // threads as needed and keeps no order.
        executor = serial ? Executors.newSingleThreadExecutor(threadFactory)
                : Executors.newCachedThreadPool(threadFactory);
    }

    public Future<Void> submit(Runnable runnable) {
        // The Future yields null on success, so callers can only wait on it or see a thrown
        // exception.
        return executor.submit(runnable, null);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
