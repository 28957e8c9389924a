/*
 * A TaskExecutor built from a name, a thread-factory provider and a true flag; submit and execute
 * forward unchanged to TaskExecutor.
 */
package analytics.core;

import java.util.concurrent.Future;

public class NamedExecutor extends TaskExecutor {
    public NamedExecutor(String name, ThreadFactoryProvider threadFactoryProvider) {
        super(name, threadFactoryProvider, true);
    }

    @Override
    public Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        super.execute(runnable);
    }
}
