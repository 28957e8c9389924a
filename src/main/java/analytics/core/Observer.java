/*
 * Receives each value a DataProvider publishes through notifyObservers.
 */
package analytics.core;

public interface Observer<T> {
    void onEvent(T value);
}
