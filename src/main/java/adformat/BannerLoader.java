/*
 * Loads a banner AdView for one placement and attaches it to an activity. load refuses placements
 * that have no query in the AdLoader's map. Otherwise it creates the view with the loader's ad
 * unit id and request, and reports the result to the load listener and the banner listener. show
 * needs load to have run first: it reports an error while no view exists, and otherwise attaches
 * the view at the bottom of the content frame.
 */
package adformat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.AdsErrorHandler;
import com.unity3d.scar.adapter.common.BannerAdListener;

import ads.ScarAdMetadata;
import ads.ScarAd;
import adloader.AdLoader;
import adrequest.AdLoadListener;

/**
 * Loads a banner for a placement whose query was collected; showing puts it at the bottom of
 * the screen.
 */
public class BannerLoader implements ScarAd {
    public final Context context;
    public final AdLoader adLoader;
    public final ScarAdMetadata request;
    public final AdsErrorHandler errorHandler;
    public final BannerAdListener listener;
    /**
     * Stays null until load passes the query check, which is how show tells whether load ran.
     */
    public AdView adView;

    public BannerLoader(Context context, AdLoader adLoader, ScarAdMetadata request, AdsErrorHandler errorHandler, BannerAdListener listener) {
        this.context = context;
        this.adLoader = adLoader;
        this.request = request;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        // A missing query means no signal was collected for this placement, so no view is created.
        if (!adLoader.queryInfos.containsKey(request.getPlacementId())) {
            errorHandler.handleError(GMAAdsError.queryNotFoundError(request));
            return;
        }
        adView = new AdView(context);
        adView.setAdUnitId(adLoader.config.adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadListener.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure the load listener gets no call; only the error handler and the banner
                // listener hear of it.
                errorHandler.handleError(GMAAdsError.internalLoadError(request, adError.getMessage()));
                listener.onAdFailedToLoad(adError.getMessage());
            }
        });
        adView.loadAd(adLoader.buildRequest());
    }

    @Override
    public void show(Activity activity) {
        if (adView == null) {
            errorHandler.handleError(GMAAdsError.adNotLoadedError(request));
            return;
        }
        // A view can have only one parent, so a repeated show detaches the banner first; addView
        // would otherwise throw IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The content frame is a FrameLayout, so Gravity.BOTTOM in these params pins the
        // full-width banner to its bottom edge.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
