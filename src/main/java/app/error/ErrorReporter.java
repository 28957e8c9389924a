package app.error;

public final class ErrorReporter {

    public static final void report(LoadTask<?> task, Throwable error) {
        ErrorReporter2.report(task, error);
    }
}
