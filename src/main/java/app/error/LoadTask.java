package app.error;

/**
 * A load whose failure ErrorReporter reports.
 */
public interface LoadTask<T> {
}
