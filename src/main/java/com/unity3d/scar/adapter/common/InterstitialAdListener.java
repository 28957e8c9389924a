package com.unity3d.scar.adapter.common;

/**
 * Hears what becomes of an interstitial.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdOpened();

    void onAdClosed();
}
