/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
 * here serves: the loading and showing that every stand-in ad shares. No network: a load
 * answers later on the main looper, with a new ad, or with an error when the ad unit id is blank
 * or the app does not declare the internet permission.
 */
package com.google.android.gms.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The error that a load from this context for this unit meets, or null when it loads. */
    public static LoadAdError loadError(Context context, String adUnitId) {
        if (context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "The app does not declare the internet permission.");
        }
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is blank.");
        }
        return null;
    }

    /** Answers a load later on the main looper: with a new ad, or with the error it meets. */
    public static <T> void load(Context context, String adUnitId, Supplier<T> newAd, Consumer<T> loaded,
            Consumer<LoadAdError> failed) {
        LoadAdError error = loadError(context, adUnitId);
        post(() -> {
            if (error != null) {
                failed.accept(error);
            } else {
                loaded.accept(newAd.get());
            }
        });
    }

    /** Shows a full-screen ad: shown, then the reward when there is one, then dismissed. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
