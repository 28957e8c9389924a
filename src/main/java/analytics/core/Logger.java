package analytics.core;

import android.util.Log;

public final class Logger {
    /**
     * The level is android.util.Log's: 3 debug, 4 info, 5 warn, 6 error.
     */
    public static void log(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }
}
