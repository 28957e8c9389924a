/*
 * Loads a full-screen interstitial for one placement and shows it on an activity. load checks that
 * the AdLoader holds a query for the placement, then calls InterstitialAd.load with the loader's
 * ad unit id and request, and keeps the loaded ad. show needs a completed load: it reports an
 * error while no ad is held. Otherwise it installs a callback that forwards opening and dismissal
 * to the listener, then shows the ad.
 */
package adformat;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.AdsErrorHandler;
import com.unity3d.scar.adapter.common.InterstitialAdListener;

import ads.ScarAdMetadata;
import ads.ScarAd;
import adloader.AdLoader;
import adrequest.AdLoadListener;

/**
 * Loads an interstitial for a placement whose query was collected, and shows it.
 */
public class InterstitialLoader implements ScarAd {
    public final Context context;
    public final AdLoader adLoader;
    public final ScarAdMetadata request;
    public final AdsErrorHandler errorHandler;
    public final InterstitialAdListener listener;
    /**
     * Set only from the load callback, so it stays null until a load succeeds.
     */
    public InterstitialAd ad;

    public InterstitialLoader(Context context, AdLoader adLoader, ScarAdMetadata request, AdsErrorHandler errorHandler, InterstitialAdListener listener) {
        this.context = context;
        this.adLoader = adLoader;
        this.request = request;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        // Without a collected query the load is refused and the ad stays null.
        if (!adLoader.queryInfos.containsKey(request.getPlacementId())) {
            errorHandler.handleError(GMAAdsError.queryNotFoundError(request));
            return;
        }
        InterstitialAd.load(context, adLoader.config.adUnitId, adLoader.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The ad is stored before the listeners run, so a show called from onAdLoaded
                // finds it.
                ad = interstitialAd;
                loadListener.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves the ad unset, so a later show reports that the ad is not
                // loaded.
                errorHandler.handleError(GMAAdsError.internalLoadError(request, error.getMessage()));
                listener.onAdFailedToLoad(error.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (ad == null) {
            errorHandler.handleError(GMAAdsError.adNotLoadedError(request));
            return;
        }
        // The callback goes on before show so that the opened event is not missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        });
        ad.show(activity);
    }
}
