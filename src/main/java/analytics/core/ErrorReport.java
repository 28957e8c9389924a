/*
 * An error identified only by its id, which ErrorLogger logs.
 */
package analytics.core;

public final class ErrorReport {
    public final String errorId;

    public ErrorReport(String errorId) {
        this.errorId = errorId;
    }
}
