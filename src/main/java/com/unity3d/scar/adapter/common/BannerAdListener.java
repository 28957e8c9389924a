package com.unity3d.scar.adapter.common;

/**
 * Hears what becomes of a banner.
 */
public interface BannerAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);
}
