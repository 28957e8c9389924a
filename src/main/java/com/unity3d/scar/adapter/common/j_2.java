package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.ScarAd;
import signals.SignalCallback;
import signals.SignalCollector;

public abstract class j_2 implements f_2 {

    public SignalCollector a;

    public d_2 d;
    /**
     * Keyed by placement id. ConcurrentHashMap rejects null keys and values.
     */
    public Map<String,ScarAd> b = new ConcurrentHashMap<>();
    public ScarAd c;

    public j_2(d_2 errorHandler) {
        this.d = errorHandler;
    }

    @Override
    public void a(Context context, String[] uids, String[] uidKeys, SignalCallback callback) {
        // This class never assigns a, so it must be set before signals are collected.
        a.collect(context, uids, uidKeys, callback);
    }

    @Override
    public void c(final Activity activity, String queryId, String placementId) {
        final ScarAd ad = b.get(placementId);
        // An unknown placement is reported as a no-ad error and nothing is shown.
        if (ad == null) {
            this.d.handleError(
                    b_2.f(
                            placementId,
                            queryId,
                            "Could not find ad for placement '" + placementId + "'."));
        } else {
            // The runnable reads field c when it runs, not the local ad.
            this.c = ad;
            k_2.a(
                    new Runnable() {
                        @Override
                        public void run() {
                            c.show(activity);
                        }
                    });
        }
    }
}
