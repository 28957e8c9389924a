/*
 * Builder collects the settings and init publishes them in static options, after which logEvent
 * writes each event as its name plus the params map's text. Before init, events are dropped. With
 * file set, init picks a fresh per-run file under files/event_logs and prunes older ones.
 */
package logging;

import android.content.Context;
import android.util.Log;

import analytics.core.ContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Map;

/**
 * Logs the app's analytics events: to the console log at the set level and, with file logging
 * on, to a log file of this run in the app's files, keeping at most the set number of files.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    public static Builder options;

    public static File logFile;

    public static void logEvent(String event, Map<String, String> params) {
        // Read once, so one call uses a single set of settings even if init runs again meanwhile.
        Builder current = options;
        if (current == null) {
            return;
        }
        String line = event + " " + params;
        if (current.console) {
            Log.println(current.logLevel, TAG, line);
        }
        if (current.file) {
            // The file is opened in append mode for each event and closed by try-with-resources; a
            // write failure is logged and swallowed.
            try (Writer writer = new FileWriter(logFile, true)) {
                writer.write(System.currentTimeMillis() + " " + line + "\n");
            } catch (IOException e) {
                Log.e(TAG, "Cannot write " + logFile, e);
            }
        }
    }

    public static final class Builder {
        public boolean debug;
        public boolean console;
        public boolean file;
        public int maxFileCount = 1;
        public int logLevel = LogLevel.DEFAULT;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setConsole(boolean console) {
            this.console = console;
            return this;
        }

        public Builder setFile(boolean file) {
            this.file = file;
            return this;
        }

        public Builder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public void init(Context context, String apiKey) {
            ContextHolder.setContext(context);
            if (file) {
                File dir = new File(context.getFilesDir(), "event_logs");
                dir.mkdirs();
                logFile = new File(dir, "events_" + System.currentTimeMillis() + ".log");
                File[] files = dir.listFiles();
                if (files != null) {
                    // The names sort by age: the oldest go, leaving room for this run's file.
                    Arrays.sort(files);
                    // The new file doesn't exist yet, so it isn't listed; with maxFileCount 3 and
                    // five old files, i runs 0 to 2, deleting three and leaving two plus this
                    // run's.
                    for (int i = 0; i <= files.length - maxFileCount; i++) {
                        files[i].delete();
                    }
                }
            }
            // Set last: until here logEvent drops events, and from here on it uses these settings
            // and the file chosen above.
            options = this;
            if (debug) {
                Log.d(TAG, "Started" + (file ? ", writing " + logFile : ""));
            }
        }
    }
}
