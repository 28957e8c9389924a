package analytics.core;

import android.util.Log;

public final class ErrorEventObserver implements Observer<ErrorReport> {
    @Override
    public final void onEvent(ErrorReport errorReport) {
        ErrorLogger.logError(errorReport);
        // Logs at info level, with the error id followed by the provider name.
        Logger.log(Log.INFO, "ErrorObserver", errorReport.errorId + "FlurryErrorProvider");
    }
}
