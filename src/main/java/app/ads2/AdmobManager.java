/*
 * Loads, caches and shows AdMob banner, interstitial, rewarded interstitial, rewarded and app-open
 * ads for the placements in AdUnit. Load callbacks fill per-kind maps keyed by AdUnit key, or the
 * single appOpenAd field for app-open ads. Show methods take ads out of those caches and start the
 * next load. Interstitials fall back through variant keys: a failed load tries the next "_1"/"_2"
 * unit, and lookup takes the first cached ad among the key and its variants. A persisted click
 * count, reset every 12 hours, and an optional AdPolicy decide through isAdsDisabled whether
 * preloading, interstitial lookup and banners go ahead.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.common.AdClickCounter;
import app.common.NumberUtils;
import app.policy.AdPolicy;
import app.util.AnalyticsTracker;

import java.util.HashMap;

/**
 * Admob 管理类
 */
public class AdmobManager {

    /**
     * The application context, so the shared instance holds no Activity; every full-screen ad load
     * uses it.
     */
    public final Context appContext;
    /**
     * A request shared by rewarded, rewarded-interstitial and app-open loads; interstitial and
     * banner loads build their own.
     */
    public final AdRequest adRequest;

    public AnalyticsTracker analytics;
    /**
     * An in-memory copy of the persisted interstitial click count, kept in step with clickCounter
     * on each increment and reset; ads are disabled once it reaches 5.
     */
    public int clickCount;
    public final AdClickCounter clickCounter;

    /**
     * Optional; while it is null, only the click limit can disable ads.
     */
    public AdPolicy adPolicy;

    /**
     * Loaded interstitials keyed by AdUnit key, including variant keys such as CHAT_INSERT_1. An
     * entry is added on load and removed when it is shown or when its unit fails to load.
     */
    public final HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    /**
     * Uses the same keying and add-on-load, remove-on-failure rule as interstitialAds, filled by
     * loadRewarded and loadRewardedInterstitial respectively.
     */
    public final HashMap<String, RewardedAd> rewardedAds = new HashMap<>();
    public final HashMap<String, RewardedInterstitialAd> rewardedInterstitialAds = new HashMap<>();

    public static AdmobManager instance;

    /**
     * Creates the shared manager on the first call; later calls return it and ignore their context
     * argument.
     */
    public static AdmobManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobManager(context);
        }
        return instance;
    }

    public AdmobManager(Context context) {
        this.appContext = context.getApplicationContext();
        try {
            // An initialization failure is only printed, so construction continues and later loads
            // still run.
            MobileAds.initialize(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adRequest = new AdRequest.Builder().build();
        clickCounter = AdClickCounter.getInstance(context);
        clickCount = clickCounter.getClickCount();

        long timestamp = clickCounter.getStartTime();
        LogUtils.d("AdmobManager", "Ad click count: " + clickCount);
        // A zero start time means no window has been recorded yet, so a window starts now and the
        // count is left as loaded.
        if (timestamp == 0) {
            clickCounter.setStartTime(System.currentTimeMillis());
        } else {
            // 每 12 小时重置一次点击次数
            if (System.currentTimeMillis() - timestamp > 12 * 3600000) {
                // 12 * 3600000 ms is 43,200,000 ms. Once more time than that has passed, a new
                // window starts and the count drops to 0, both in memory and in storage, which
                // lifts the click limit.
                clickCounter.setStartTime(System.currentTimeMillis());
                clickCount = 0;
                clickCounter.setClickCount(clickCount);
            }
        }
        init();
        analytics = AnalyticsTracker.getInstance();
    }

    public void init() {
    }

    public void setAdPolicy(AdPolicy adPolicy) {
        this.adPolicy = adPolicy;
    }

    /**
     * If an app-open ad is already on screen or none is cached, this only asks for a load and
     * returns. That load does nothing while an ad is still cached. The caller gets nothing shown
     * this time.
     */
    public void showAppOpenAd(Activity activity, AdUnit unit, OpenAdCallback callback) {
        if (appOpenShowing || !isAppOpenAdReady()) {
            loadAppOpenAd(unit);
            LogUtils.e("AdmobManager", "Open ad can not show ad: " + unit.getKey());
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Clearing the field on dismiss is what lets loadAppOpenAd fetch a replacement,
                // since it does nothing while an ad is held.
                appOpenAd = null;
                appOpenShowing = false;
                loadAppOpenAd(unit);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                appOpenShowing = true;
                analytics.logEvent("ad_show", "ad_open");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analytics.logEvent("ad_click", "ad_open");
            }
        });
        appOpenAd.show(activity);
    }

    /**
     * Takes the result of getCachedInterstitial; null means nothing was cached, and the call then
     * does nothing.
     */
    public void showInterstitial(Activity activity, CachedInterstitial cachedAd, InterstitialCallback callback) {
        if (cachedAd == null) {
            return;
        }

        InterstitialAd ad = cachedAd.getAd();
        AdUnit unit = cachedAd.getUnit();

        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (callback != null) {
                    callback.onDismissed(unit);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // The ad leaves the cache only once it is actually on screen, and a replacement
                // for the same unit, which may be a fallback variant, is requested at once.
                interstitialAds.remove(unit.getKey());
                reloadInterstitialIfNeeded(unit);
                if (callback != null) {
                    callback.onShown(unit);
                }
                analytics.logEvent("ad_show", "ad_insert");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Only interstitial clicks count toward the limit in isAdsDisabled; the new total
                // is stored straight away so it survives restarts.
                clickCount++;
                clickCounter.setClickCount(clickCount);
                analytics.logEvent("ad_click", "ad_insert");
            }
        });
        ad.show(activity);
    }

    /**
     * On a cache miss this returns silently, after getCachedRewardedInterstitial has already
     * queued a load. The callback fires only when the user earns the reward, not on dismissal.
     */
    public void showRewardedInterstitial(Activity activity, AdUnit unit, RewardCallback callback) {
        RewardedInterstitialAd ad = getCachedRewardedInterstitial(unit);
        if (ad == null) {
            return;
        }
        // The ad can be shown once, so it leaves the cache and a fresh one is loaded.
        rewardedInterstitialAds.remove(unit.getKey());
        preloadRewardedInterstitial(unit);
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                if (callback != null) {
                    callback.onReward(unit);
                }
            }
        });
    }

    /**
     * Each preload method returns at once while ads are disabled. Otherwise it starts one
     * asynchronous load per unit, and the result lands in the matching map.
     */
    public void preloadRewardedInterstitial(AdUnit... units) {
        if (isAdsDisabled()) {
            return;
        }
        for (AdUnit unit : units) {
            loadRewardedInterstitial(unit);
        }
    }

    public void preloadRewarded(AdUnit... units) {
        if (isAdsDisabled()) {
            return;
        }
        for (AdUnit unit : units) {
            loadRewarded(unit);
        }
    }

    /**
     * This variant also returns early on a null or empty varargs array.
     */
    public void preloadInterstitialUnit(AdUnit... units) {
        if (isAdsDisabled() || units == null || units.length == 0) {
            return;
        }
        for (AdUnit unit : units) {
            loadInterstitial(unit);
        }
    }

    /**
     * Converts the screen width from pixels to dp, truncating the result; for example, 1080 px at
     * density 3.0 gives 360. It then asks AdMob for an anchored adaptive banner of that width in
     * the current orientation.
     */
    public final AdSize getAdaptiveBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Tries the unit's key, then key_1, then key_2, and returns the first that has a cached ad;
     * for CHAT_INSERT that is CHAT_INSERT, CHAT_INSERT_1, then CHAT_INSERT_2. The ad stays in the
     * map until it is shown. Returns null when ads are disabled, the unit is null, or no key has
     * an ad.
     */
    public CachedInterstitial getCachedInterstitial(AdUnit unit) {
        if (isAdsDisabled() || unit==null) {
            return null;
        }
        String key = unit.getKey();

        InterstitialAd targetAd = null;
        AdUnit targetUnit = null;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                targetAd = interstitialAds.get(key);
                targetUnit = AdUnit.byKey(key);
            } else {
                targetAd = interstitialAds.get(key + "_" + i);
                targetUnit = AdUnit.byKey(key + "_" + i);
            }
            if (targetAd != null) {
                break;
            }
        }
        // The returned unit is the one whose key matched, so it may be a fallback variant rather
        // than the unit passed in.
        if (targetAd != null && targetUnit != null) {
            LogUtils.d("AdmobManager", "Get Interstitial: " + targetUnit.getKey());
            return new CachedInterstitial(targetAd, targetUnit);
        }
        return null;
    }

    /**
     * Checks only the exact key. On a miss it starts a preload, which itself does nothing while
     * ads are disabled, and returns null.
     */
    public RewardedInterstitialAd getCachedRewardedInterstitial(AdUnit unit) {
        RewardedInterstitialAd ad = rewardedInterstitialAds.get(unit.getKey());
        if (ad != null) {
            LogUtils.d("AdmobManager", "Get rewarded interstitial id: " + unit.getKey());
            return ad;
        }
        preloadRewardedInterstitial(unit);
        return null;
    }

    /**
     * Ready means only that a loaded ad is held; the field is cleared after dismissal.
     */
    public boolean isAppOpenAdReady() {
        return appOpenAd != null;
    }

    /**
     * True from the show callback to the dismiss callback of an app-open ad, which blocks a second
     * show.
     */
    public boolean appOpenShowing = false;
    /**
     * The single cached app-open ad, set by loadAppOpenAd's callback and cleared after dismissal.
     */
    public AppOpenAd appOpenAd = null;

    /**
     * 点击次数达到上限或策略要求时不再展示广告
     */
    public final boolean isAdsDisabled() {
        // Five interstitial clicks within the current 12-hour window disable ads whatever the
        // policy says.
        if (clickCount >= 5) {
            return true;
        }
        if (adPolicy != null) {
            return adPolicy.isAdFree();
        }
        return false;
    }

    /**
     * Each call adds a new AdView to the container. When ads are disabled the container is hidden
     * instead; otherwise it is made visible again. Banner impressions and clicks are only logged
     * and do not count toward the click limit.
     */
    public void showBanner(Activity activity, FrameLayout adContainer, AdUnit unit) {
        if (isAdsDisabled()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(unit.getUnitId());
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdaptiveBannerSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                LogUtils.d("AdmobManager", "Banner on load: " + unit.getKey());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogUtils.e("AdmobManager", "banner failed to load: " + unit.getKey(), adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                analytics.logEvent("ad_show", "ad_banner");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analytics.logEvent("ad_click", "ad_banner");
            }
        });
    }

    public interface RewardCallback {
        void onReward(AdUnit unit);
    }

    public interface InterstitialCallback {
        /**
         * onShown has an empty default, so implementers need to supply only onDismissed.
         */
        default void onShown(AdUnit unit) {
        }

        void onDismissed(AdUnit unit);
    }

    public interface OpenAdCallback {
    }

    public final String viewTagKey = "viewTag";

    /**
     * 重新加载下一个备用id
     */
    public final void loadNextVariant(AdUnit unit) {
        // When NumberUtils.isNumber accepts the key's last character, that character is the
        // variant index; otherwise "_" is appended to form the base. So a key ending in a letter,
        // such as CHAT_INSERT, gives base CHAT_INSERT_ and index 1, that is CHAT_INSERT_1.
        // CHAT_INSERT_1 gives CHAT_INSERT_2, and CHAT_INSERT_2 reaches index 3 and stops. Only one
        // trailing digit is read.
        String key = unit.getKey();
        String variantSuffix = key.substring(key.length() - 1);
        boolean isNumber = NumberUtils.isNumber(variantSuffix);
        String sourceKey = key;
        int variantIndex = 0;
        if (isNumber) {
            variantIndex = Integer.parseInt(variantSuffix);
            sourceKey = key.substring(0, key.length() - 1);
        } else {
            sourceKey = key + "_";
        }
        variantIndex++;
        // Caps the chain at variant 2, so at most two fallbacks follow a primary unit.
        if (variantIndex > 2) {
            return;
        }
        // An undefined variant also ends the chain; for example, CHAT_REWARDED_1 matches no unit.
        AdUnit nextUnit = AdUnit.byKey(sourceKey + variantIndex);
        if (nextUnit == null) {
            return;
        }
        // Only interstitial units (kind 2) go on to load a fallback.
        if (unit.getKind() == 2) {
            loadInterstitial(nextUnit);
        }
    }

    /**
     * 检查是否需要重新加载
     */
    public final void reloadInterstitialIfNeeded(AdUnit unit) {
        String key = unit.getKey();
        String variantSuffix = key.substring(key.length() - 1);
        boolean isNumber = NumberUtils.isNumber(variantSuffix);
        // For a variant key, the primary unit is found by cutting off two characters, the
        // underscore and the digit; for example, CHAT_INSERT_2 becomes CHAT_INSERT. If no such
        // unit exists, the method returns. The load below is for the unit passed in, so the same
        // variant is refilled.
        AdUnit sourceUnit = isNumber ? AdUnit.byKey(key.substring(0, key.length() - 2)) : unit;
        if (sourceUnit == null) {
            return;
        }
        if (unit.getKind() == 2) {
            loadInterstitial(unit);
        }
    }

    /**
     * A failure only clears the entry; unlike interstitials, no fallback unit is tried.
     */
    public final void loadRewardedInterstitial(AdUnit unit) {
        RewardedInterstitialAd.load(appContext, unit.getUnitId(), adRequest, new RewardedInterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                super.onAdLoaded(ad);
                rewardedInterstitialAds.put(unit.getKey(), ad);
                LogUtils.d("AdmobManager", "RInterstitial on load: " + unit.getKey());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedInterstitialAds.remove(unit.getKey());
                LogUtils.e("AdmobManager", "RInterstitial failed to load: " + unit.getKey(), loadAdError.getMessage());
            }
        });
    }

    public final void loadRewarded(AdUnit unit) {
        RewardedAd.load(appContext, unit.getUnitId(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                LogUtils.d("AdmobManager", "Rewarded on loaded\uff1a" + unit.getKey());
                rewardedAds.put(unit.getKey(), rewardedAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAds.remove(unit.getKey());
                LogUtils.e("AdmobManager", "Rewarded failed to loaded: " + unit.getKey(), loadAdError.getMessage());
            }
        });
    }

    /**
     * A success replaces any earlier ad under the same key. A failure removes that key and walks
     * to the next variant: a failed CHAT_INSERT load tries CHAT_INSERT_1, then CHAT_INSERT_2, and
     * each is stored under its own key for getCachedInterstitial to find.
     */
    public final void loadInterstitial(AdUnit unit) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        InterstitialAd.load(appContext, unit.getUnitId(), requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAds.put(unit.getKey(), interstitialAd);
                LogUtils.d("AdmobManager", "Interstitial on Load: " + unit.getKey());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAds.remove(unit.getKey());
                loadNextVariant(unit);
                LogUtils.e("AdmobManager", "Interstitial failed to load: " + unit.getKey(), loadAdError.getMessage());
            }
        });
    }

    public void loadAppOpenAd(AdUnit unit) {
        // Calls made while an ad is cached do nothing. A failed load leaves appOpenAd null and is
        // retried only when this method is next called.
        if (isAppOpenAdReady()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                LogUtils.d("AdmobManager", "Open ad on loaded: " + unit.getKey());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.e("AdmobManager", "Open ad failed to load: " + unit.getKey(), loadAdError.getMessage());
            }
        };
        // Requests a portrait app-open ad with the shared request.
        AppOpenAd.load(appContext, unit.getUnitId(), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
