package adsignal;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.unity3d.scar.adapter.common.SignalGroup;

import java.util.Locale;

import ads.AdQueryInfoGenerator;
import adloader.AdLoader;
import signals.SignalCallback;
import signals.SignalCollector;

/**
 * Collects one query per ad unit: interstitial when its key names an interstitial, else
 * rewarded. Each generated query is kept in the loader for that unit's loads.
 */
public class ScarAdWrapper implements SignalCollector {
    public final AdLoader adLoader;

    public ScarAdWrapper(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void collect(Context context, String[] uids, String[] uidKeys, SignalCallback callback) {
        SignalGroup group = new SignalGroup(uids, uidKeys, callback);
        for (int i = 0; i < uids.length; i++) {
            final String uid = uids[i];
            boolean isInterstitial = uidKeys[i].toLowerCase(Locale.ROOT).contains("interstitial");
            new AdQueryInfoGenerator(queryInfo -> adLoader.queryInfos.put(uid, queryInfo))
                    .generateQueryInfo(context, uid, isInterstitial, group,
                            error -> LogUtils.e("Signal for " + uid + " failed: " + error));
        }
    }
}
