package app.common;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The ad clicks counted in the current window and the window's start time, kept in MMKV so they
 * survive a restart.
 */
public class AdClickCounter {
    public static AdClickCounter instance;

    public final MMKV mmkv = MMKV.defaultMMKV();

    public static AdClickCounter getInstance(Context context) {
        if (instance == null) {
            instance = new AdClickCounter();
        }
        return instance;
    }

    public int getClickCount() {
        return mmkv.decodeInt("ad_click_count", 0);
    }

    public void setClickCount(int count) {
        mmkv.encode("ad_click_count", count);
    }

    public long getStartTime() {
        return mmkv.decodeLong("ad_click_start_time", 0L);
    }

    public void setStartTime(long startTime) {
        mmkv.encode("ad_click_start_time", startTime);
    }
}
