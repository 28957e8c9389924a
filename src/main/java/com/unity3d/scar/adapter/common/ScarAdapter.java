/*
 * The contract an ad adapter fulfils: collect query signals for ad units, load banner and
 * interstitial ads for a placement, and show a loaded ad in an activity.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.ScarAdMetadata;
import signals.SignalCallback;

public interface ScarAdapter {
    void collectSignals(Context context, String[] uids, String[] uidKeys, SignalCallback callback);

    void loadBannerAd(Context context, ScarAdMetadata adRequest, BannerAdListener listener);

    void loadInterstitialAd(Context context, ScarAdMetadata adRequest, InterstitialAdListener listener);

    void show(Activity activity, String queryId, String placementId);
}
