package logging;

import android.util.Log;

/**
 * Console log levels of the event logger, as android.util.Log numbers them.
 */
public final class LogLevel {
    public static final int DEFAULT = Log.INFO;
}
