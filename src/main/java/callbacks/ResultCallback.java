/*
 * Single-result callback: onSuccess receives a T, onFailure carries no details.
 */
package callbacks;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure();
}
