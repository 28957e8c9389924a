/*
 * Pairs a loaded interstitial with the unit, possibly a fallback variant, whose key it is cached
 * under, so showing evicts and reloads that entry.
 */
package app.ads2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class CachedInterstitial {

    public InterstitialAd ad;
    public AdUnit unit;

    public CachedInterstitial(InterstitialAd ad, AdUnit unit) {
        this.ad = ad;
        this.unit = unit;
    }

    public AdUnit getUnit() {
        return unit;
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
