package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest2;
import signals.SignalCallback;

public interface f_2 {
    void a(Context context, String[] uids, String[] uidKeys, SignalCallback callback);

    void b(Context context, AdRequest2 adRequest, g_2 listener);

    void d(Context context, AdRequest2 adRequest, h_2 listener);

    /**
     * Shows an ad loaded earlier; a missing placement is reported rather than thrown.
     */
    void c(Activity activity, String queryId, String placementId);
}
