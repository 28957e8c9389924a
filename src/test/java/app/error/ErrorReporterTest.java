/*
 * Checks that reporting a failed load task writes an error-level log line holding both the task's
 * toString and the exception message.
 */
package app.error;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    @Test
    public void logsTheTaskAndTheError() {
        // toString is overridden because that text is what the report should carry.
        LoadTask<String> task = new LoadTask<String>() {
            @Override
            public String toString() {
                return "banner load";
            }
        };

        ErrorReporter.report(task, new IllegalStateException("no fill"));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR
                && log.msg.contains("banner load") && log.msg.contains("no fill")));
    }
}
