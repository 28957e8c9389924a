/*
 * Checks that one AnalyticsTracker event reaches two logs: the Firebase log under a sanitized
 * name, and the EventLogger console with the name and key unchanged.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import logging.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void sanitizesTheFirebaseNameAndLogsTheKeyAsIs() {
        Application app = RuntimeEnvironment.getApplication();
        new EventLogger.Builder().setConsole(true).init(app, "key");

        // Space, dash and exclamation mark each become an underscore, so "chat send-1!" turns into
        // "chat_send_1_", used as both event name and parameter key.
        AnalyticsTracker.getInstance().logEvent("chat send-1!", "ok");

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals("FirebaseAnalytics")
                && log.msg.equals("event chat_send_1_ chat_send_1_=ok")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals(EventLogger.TAG)
                && log.msg.equals("chat send-1! {chat send-1!=ok}")));
    }
}
