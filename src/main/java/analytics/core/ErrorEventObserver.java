package analytics.core;

public final class ErrorEventObserver implements Observer {
    @Override
    public final void onEvent(Object obj) {
        // Any event that is not an ErrorReport throws ClassCastException here.
        ErrorReport errorReport = (ErrorReport) obj;
        ErrorLogger.logError(errorReport);
        String str = "ErrorObserver";
        // Logs at level 4, with the error id followed by the provider name.
        Logger.log(4, str, errorReport.errorId + "FlurryErrorProvider");
    }
}
