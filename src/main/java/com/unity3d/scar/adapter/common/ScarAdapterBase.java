/*
 * Shared part of an adapter, which hands signal collection to a SignalCollector and shows ads kept
 * in loadedAds. The map is keyed by placement id, the key ScarAdMetadata.getKey gives. A missing
 * ad is reported to the error handler as NO_AD_ERROR; otherwise the ad is shown on the main
 * thread.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.ScarAd;
import signals.SignalCallback;
import signals.SignalCollector;

public abstract class ScarAdapterBase implements ScarAdapter {

    public SignalCollector signalCollector;

    public AdsErrorHandler adsErrorHandler;
    /**
     * A concurrent map, so it can be read and written from different threads; it rejects null keys
     * and values.
     */
    public Map<String,ScarAd> loadedAds = new ConcurrentHashMap<>();
    public ScarAd currentAd;

    public ScarAdapterBase(AdsErrorHandler errorHandler) {
        this.adsErrorHandler = errorHandler;
    }

    @Override
    public void collectSignals(Context context, String[] uids, String[] uidKeys, SignalCallback callback) {
        // This class never assigns signalCollector, so it must be set before signals are collected.
        signalCollector.collect(context, uids, uidKeys, callback);
    }

    @Override
    public void show(final Activity activity, String queryId, String placementId) {
        // Only placementId finds the ad; queryId goes into the error alone.
        final ScarAd ad = loadedAds.get(placementId);
        if (ad == null) {
            // For example, placement "p1" gives the details "Could not find ad for placement
            // 'p1'." with the args "p1", the query id and that text.
            this.adsErrorHandler.handleError(
                    GMAAdsError.noAdError(
                            placementId,
                            queryId,
                            "Could not find ad for placement '" + placementId + "'."));
        } else {
            // The runnable reads field currentAd when it runs, not the local ad.
            this.currentAd = ad;
            MainThread.run(
                    new Runnable() {
                        @Override
                        public void run() {
                            currentAd.show(activity);
                        }
                    });
        }
    }
}
