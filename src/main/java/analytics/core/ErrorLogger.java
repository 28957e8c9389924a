/*
 * Writes an error report's id to the Android log at error level.
 */
package analytics.core;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(ErrorReport errorReport) {
        Logger.log(Log.ERROR, "ErrorLogger", "Error: " + errorReport.errorId);
    }
}
