package analytics.core;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon threads of an executor, each named after it.
 */
public class ThreadFactoryProvider {
    public ThreadFactory newThreadFactory(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
