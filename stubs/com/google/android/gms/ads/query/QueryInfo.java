/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
 * here serves: the signals of one ad request, generated
 * later on the main looper: a new query for its format, or an error when the app does not declare
 * the internet permission.
 */
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        LoadAdError error = StandInAds.loadError(context, format.name());
        String query = format.name().toLowerCase() + ":" + UUID.randomUUID();
        StandInAds.post(() -> {
            if (error != null) {
                callback.onFailure(error.getMessage());
            } else {
                callback.onSuccess(new QueryInfo(query));
            }
        });
    }

    public String getQuery() {
        return query;
    }
}
