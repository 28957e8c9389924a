/*
 * Asks the Google Mobile Ads SDK to generate query info for one ad unit from a default ad request.
 * The SDK reports back through QueryInfoCallbackAdapter, which feeds a SignalCallbackWrapper
 * holding the signal group, the stored result callback and the error callback.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import com.unity3d.scar.adapter.common.SignalGroup;

import signals.ErrorCallback;
import signals.ResultCallback;
import signals.SignalCallbackWrapper;
import signals.SignalProvider;

public class AdQueryInfoGenerator extends SignalProvider {

    /**
     * Each call reads this field when it builds its wrapper, so reassigning it affects only later
     * requests.
     */
    public ResultCallback<QueryInfo> callback;


    public AdQueryInfoGenerator(ResultCallback<QueryInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void generateQueryInfo(Context context, String adUnitId,
                                  boolean isInterstitial, SignalGroup adapterCallback, ErrorCallback errorCallback) {

        AdRequest requestConfiguration = new AdRequest.Builder().build();

        // Only interstitial or rewarded is requested: a false flag always means rewarded.
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                requestConfiguration,
                new QueryInfoCallbackAdapter(adUnitId, new SignalCallbackWrapper<>(adapterCallback,
                        callback, errorCallback))
        );

    }
}
