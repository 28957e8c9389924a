package app.ads;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;

import adformat.BannerLoader;

import adformat.InterstitialLoader;

import adsignal.ScarAdWrapper;

import adrequest.AdLoadListener;
import ads.AdRequest2;

import adloader.AdLoader;

import adconfig.AdConfig;

public class AdAdapter extends j_2 {

    public AdLoader adLoader;

    public AdAdapter(d_2 errorHandler, String adUnitId) {
        super(errorHandler);
        adLoader = new AdLoader(new AdConfig(adUnitId));
        a = new ScarAdWrapper(adLoader);
    }

    @Override
    public void b(
            final Context context,
            final AdRequest2 request,
            final g_2 loadListener) {

        BannerLoader bannerLoader =
                new BannerLoader(context, adLoader, request, d, loadListener);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                bannerLoader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        AdAdapter.this.b.put(request.getKey(), bannerLoader);
                    }
                });
            }
        });
    }

    @Override
    public void d(
            final Context context,
            final AdRequest2 request,
            final h_2 showListener) {

        InterstitialLoader interstitialLoader =
                new InterstitialLoader(context, adLoader, request, d, showListener);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                interstitialLoader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        AdAdapter.this.b.put(request.getKey(), interstitialLoader);
                    }
                });
            }
        });
    }
}
