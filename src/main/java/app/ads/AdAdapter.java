/*
 * Loads banner and interstitial ads for the base adapter. The constructor builds one AdLoader from
 * the ad unit id and gives that same loader to the signal collector. Each load call wraps that
 * shared AdLoader in a format-specific loader and starts it on the main thread. Once the loader
 * reports a load, it is stored in the inherited loadedAds map under the request's key. Only
 * onAdLoaded adds an entry, so a load that never succeeds leaves nothing in the map.
 */
package app.ads;

import android.content.Context;

import com.unity3d.scar.adapter.common.AdsErrorHandler;
import com.unity3d.scar.adapter.common.BannerAdListener;
import com.unity3d.scar.adapter.common.InterstitialAdListener;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.MainThread;

import adformat.BannerLoader;

import adformat.InterstitialLoader;

import adsignal.ScarAdWrapper;

import adrequest.AdLoadListener;
import ads.ScarAdMetadata;

import adloader.AdLoader;

import adconfig.AdConfig;

public class AdAdapter extends ScarAdapterBase {

    /**
     * Public and shared: the signal collector and every format loader hold this one instance, so
     * all of them use the same AdConfig.
     */
    public AdLoader adLoader;

    public AdAdapter(AdsErrorHandler errorHandler, String adUnitId) {
        super(errorHandler);
        adLoader = new AdLoader(new AdConfig(adUnitId));
        signalCollector = new ScarAdWrapper(adLoader);
    }

    @Override
    public void loadBannerAd(
            final Context context,
            final ScarAdMetadata request,
            final BannerAdListener loadListener) {

        BannerLoader bannerLoader =
                new BannerLoader(context, adLoader, request, adsErrorHandler, loadListener);

        // The loader is built on the calling thread, and only load runs inside MainThread.run. The
        // caller's listener was handed to the constructor, and this inner listener only records
        // the loaded ad.
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                bannerLoader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        AdAdapter.this.loadedAds.put(request.getKey(), bannerLoader);
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitialAd(
            final Context context,
            final ScarAdMetadata request,
            final InterstitialAdListener showListener) {

        InterstitialLoader interstitialLoader =
                new InterstitialLoader(context, adLoader, request, adsErrorHandler, showListener);

        MainThread.run(new Runnable() {
            @Override
            public void run() {
                interstitialLoader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        AdAdapter.this.loadedAds.put(request.getKey(), interstitialLoader);
                    }
                });
            }
        });
    }
}
