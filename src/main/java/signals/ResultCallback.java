/*
 * Hands a single typed result to whoever waits for it.
 */
package signals;

public interface ResultCallback<T> {
    void onResult(T result);
}
