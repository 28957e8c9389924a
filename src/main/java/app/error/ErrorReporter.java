/*
 * Logs a load task and its error together as one error-level entry.
 */
package app.error;

import com.blankj.utilcode.util.LogUtils;

public final class ErrorReporter {

    public static final void report(LoadTask<?> task, Throwable error) {
        LogUtils.e(task, error);
    }
}
