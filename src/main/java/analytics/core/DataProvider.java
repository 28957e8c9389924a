package analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Publishes values of one kind to its registered observers. Asynchronous work runs on the
 * provider's own executor, named after the provider.
 */
public class DataProvider<T> {
    public final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public final NamedExecutor executor;

    public DataProvider(String name) {
        executor = new NamedExecutor(name, new ThreadFactoryProvider());
    }

    public void register(Observer<T> observer) {
        observers.add(observer);
    }

    public final void notifyObservers(T value) {
        for (Observer<T> observer : observers) {
            observer.onEvent(value);
        }
    }

    public final void runAsync(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.perform();
            }
        });
    }
}
