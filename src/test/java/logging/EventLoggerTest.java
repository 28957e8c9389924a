/*
 * Checks EventLogger's console and file output after init with different builder settings. The
 * first test pre-creates two log files and sets a cap of two files. It then checks that the oldest
 * file is deleted, that the event reaches the console at the chosen level and that the current
 * file ends with the event line. The second test turns file logging off and checks that the event
 * reaches the console at the default level and not the earlier file.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import analytics.core.ContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void logsEventsToTheConsoleAndItsFileKeepingTheNewestFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "event_logs");
        dir.mkdirs();
        // With the cap at two and this run's file added, one old file must go; the one named with
        // the smaller number is expected to be deleted.
        File oldest = new File(dir, "events_1000.log");
        File older = new File(dir, "events_2000.log");
        oldest.createNewFile();
        older.createNewFile();

        new EventLogger.Builder().setConsole(true).setFile(true).setMaxFileCount(2)
                .setLogLevel(Log.WARN).init(app, "key");
        EventLogger.logEvent("chat_send", Collections.singletonMap("chat_send", "ok"));

        // init also stores the application, which ContextHolder then returns.
        assertSame(app, ContextHolder.getContext());
        // setLogLevel(Log.WARN) gives console lines WARN priority. A line is the event name, a
        // space and the parameter map.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.WARN
                && log.msg.equals("chat_send {chat_send=ok}")));
        assertFalse(oldest.exists());
        assertTrue(older.exists());
        assertEquals(2, dir.listFiles().length);
        String written = new String(Files.readAllBytes(EventLogger.logFile.toPath()));
        // In the file, the same text follows a prefix and a space and ends with a newline.
        assertTrue(written.endsWith(" chat_send {chat_send=ok}\n"));
    }

    @Test
    public void withoutFileLoggingNoFileIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App started the logger with file logging on; this run's file gets nothing now.
        File appLog = EventLogger.logFile;
        new EventLogger.Builder().setConsole(true).setFile(false).init(app, "key");
        EventLogger.logEvent("open", Collections.singletonMap("open", "1"));

        // Passes when the earlier file is gone or holds no "open" event.
        assertFalse(appLog.exists() && new String(Files.readAllBytes(appLog.toPath())).contains("open"));
        // With no level set, lines use LogLevel.DEFAULT as their priority.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == LogLevel.DEFAULT
                && log.msg.equals("open {open=1}")));
    }
}
