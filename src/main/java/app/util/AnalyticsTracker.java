/*
 * Sends app events to both Firebase Analytics and EventLogger through one process-wide instance.
 * init must create that instance before getInstance is called. The constructor sets a fixed
 * channel user property once.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import logging.EventLogger;

public class AnalyticsTracker {

    public final FirebaseAnalytics firebaseAnalytics;

    public static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            // Calling this before init fails here instead of returning null.
            throw new IllegalStateException();
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
    }


    public AnalyticsTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        firebaseAnalytics.setUserProperty("CHANNEL", "G_ChatGPT5");
    }

    /**
     * @param key 非 a-zA-Z0-9_ 的字符会被替换为 _ 后作为 Firebase 事件名
     */
    public void logEvent(String key, String value) {
        final Bundle params = new Bundle();
        // The cleaned name is used both as the event name and as the only parameter key. For
        // example, "chat.open-1" becomes "chat_open_1".
        String eventName = sanitizeKey(key);
        params.putString(eventName, value);
        firebaseAnalytics.logEvent(eventName, params);

        Map<String, String> logs = new HashMap<>();
        // EventLogger receives the raw key, not the cleaned one.
        logs.put(key, value);
        EventLogger.logEvent(key, logs);

        LogUtils.d("fireBaseUtils", "key：" + key, "value：" + value);
    }

    public final String sanitizeKey(String key) {
        return RegexUtils.getReplaceAll(key, "[^a-zA-Z0-9_]", "_");
    }
}
