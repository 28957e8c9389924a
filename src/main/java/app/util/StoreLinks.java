/*
 * Opens external pages with ACTION_VIEW intents: the app's Play Store details page, fixed web
 * pages, and the Play subscriptions page for a product. Each opener catches the failure from
 * startActivity when no app handles the link, so the call then simply opens nothing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLinks {

    /**
     * Google Play详情页地址
     */
    public static String getStoreUrl() {
        return String.format("https://play.google.com/store/apps/details?id=%s", "com.example.app");
    }

    public static Intent buildViewIntent(String url) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        return intent;
    }

    /**
     * 打开app在Google play的详情页
     */
    public static void openStore(Context context) {
        Intent i = buildViewIntent(getStoreUrl());
        try {
            context.startActivity(i);
        } catch (Exception ignored) {
        }
    }

    public static void openMainSite(Context context) {
        try {
            context.startActivity(
                    buildViewIntent("https://app-site.example/home")
            );
        } catch (Exception ignored) {
        }
    }

    public static void openPolicySite(Context context) {
        try {
            context.startActivity(
                    buildViewIntent("https://app-site.example/privacy")
            );
        } catch (Exception ignored) {
        }
    }

    // 统一的入口：打开 htmlUrl + storeUrl（两个都开）
    public static void openSitesAndStore(Context context) {
        // The two starts are tried separately, so a failed home page still lets the store open.
        // The second try catches only ActivityNotFoundException, so any other exception from it
        // propagates to the caller.
        try {
            context.startActivity(
                    buildViewIntent("https://app-site.example/home")
            );
        } catch (Exception ignored) {
        }
        try {
            context.startActivity(
                    buildViewIntent(getStoreUrl())
            );
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openSubscriptions(Context ctx, String productId) {
        String pkg = ctx.getPackageName();
        // For example, productId pro_month in package com.x.y gives
        // ?sku=pro_month&package=com.x.y.
        Uri uri = Uri.parse(
                "https://play.google.com/store/account/subscriptions"
                        + "?sku=" + productId
                        + "&package=" + pkg
        );
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to the Play Store app. Without that app installed,
        // startActivity throws, and the trace is only printed.
        i.setPackage("com.android.vending");
        try {
            ctx.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openSoulmateSite(Context context) {
        try {
            context.startActivity(
                    buildViewIntent("https://second-site.example/home")
            );
        } catch (Exception ignored) {
        }
    }
}
