package app.error;

import com.blankj.utilcode.util.LogUtils;

public final class ErrorReporter2 {

    public static void report(LoadTask<?> task, Throwable error) {
        LogUtils.e(task, error);
    }
}
