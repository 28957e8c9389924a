/*
 * Receives an error message as a string when signal generation fails.
 */
package signals;

public interface ErrorCallback {
    void onError(String error);
}
