/*
 * Tests the ad manager singleton under Robolectric. It covers interstitial caching with reload
 * after a show, the click limit, falling back through unit variants when a load fails, the ad
 * policy gating banners and loads, rewarded ads and the app-open ad. Loads and ad callbacks arrive
 * as tasks on the main looper, so each step calls idle() before asserting. Interstitial and reward
 * callbacks append to one list, which tests compare as an exact ordered sequence. The manager
 * comes from getInstance, and one test nulls the static instance so the next call builds a new
 * manager from persisted state.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.common.AdClickCounter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the activity through create, start and resume, so show calls have a live host
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared event log for the interstitial callback and the reward lambda; JUnit builds a new
     * test instance per method, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    private AdmobManager manager;

    @Before
    public void setUp() {
        // getInstance returns the shared manager; tests that need one built afresh null
        // AdmobManager.instance first.
        manager = AdmobManager.getInstance(app);
    }

    /**
     * Runs the tasks queued on the main looper, which is where load results and ad callbacks are
     * delivered; without it the cache stays empty.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records show and dismiss with the unit key, so an assertion checks both the order and which
     * unit fired.
     */
    private final AdmobManager.InterstitialCallback callback = new AdmobManager.InterstitialCallback() {
        @Override
        public void onShown(AdUnit unit) {
            heard.add("shown " + unit.getKey());
        }

        @Override
        public void onDismissed(AdUnit unit) {
            heard.add("dismissed " + unit.getKey());
        }
    };

    @Test
    public void interstitialsCacheShowReloadAndCountClicks() {
        // preload only starts the load, so the cache must still be empty until the looper is
        // idled.
        manager.preloadInterstitialUnit(AdUnit.CHAT_INSERT);
        assertNull(manager.getCachedInterstitial(AdUnit.CHAT_INSERT));
        idle();
        CachedInterstitial cached = manager.getCachedInterstitial(AdUnit.CHAT_INSERT);
        assertEquals(AdUnit.CHAT_INSERT, cached.getUnit());

        manager.showInterstitial(activity, cached, callback);
        idle();
        assertEquals(List.of("shown CHAT_INSERT", "dismissed CHAT_INSERT"), heard);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event ad_show ad_show=ad_insert")));
        // The shown ad left the cache and a fresh one was loaded in its place.
        InterstitialAd reloaded = manager.getCachedInterstitial(AdUnit.CHAT_INSERT).getAd();
        assertNotSame(cached.getAd(), reloaded);

        // The clicks go through the shown ad's own full-screen callback; five clicks bring the
        // counter to 5, which is expected to turn ads off and empty the cache.
        for (int i = 0; i < 5; i++) {
            cached.getAd().getFullScreenContentCallback().onAdClicked();
        }
        assertEquals(5, AdClickCounter.getInstance(app).getClickCount());
        assertTrue(manager.isAdsDisabled());
        assertNull(manager.getCachedInterstitial(AdUnit.CHAT_INSERT));

        // The count survives a restart, until its 12-hour window is over.
        AdmobManager.instance = null;
        assertTrue(AdmobManager.getInstance(app).isAdsDisabled());
        // 13 * 3600000 ms is 46,800,000 ms, past the 12-hour window of 43,200,000 ms, so the next
        // new manager resets the count to 0 and enables ads again.
        AdClickCounter.getInstance(app).setStartTime(System.currentTimeMillis() - 13 * 3600000L);
        AdmobManager.instance = null;
        assertFalse(AdmobManager.getInstance(app).isAdsDisabled());
        assertEquals(0, AdClickCounter.getInstance(app).getClickCount());
    }

    @Test
    public void aFailedLoadMovesToTheNextVariantAndStopsAtTheLast() {
        // Unit ids are static and mutable, so the test saves them and resets them in finally,
        // letting later tests load normally.
        String first = AdUnit.CHAT_INSERT.unitId;
        String second = AdUnit.CHAT_INSERT_1.unitId;
        try {
            // With the first two ids empty their loads fail, so the chain goes CHAT_INSERT, then
            // CHAT_INSERT_1, then CHAT_INSERT_2. The third variant's ad is cached under the base
            // unit.
            AdUnit.CHAT_INSERT.unitId = "";
            AdUnit.CHAT_INSERT_1.unitId = "";
            manager.preloadInterstitialUnit(AdUnit.CHAT_INSERT);
            idle();
            assertEquals(AdUnit.CHAT_INSERT_2, manager.getCachedInterstitial(AdUnit.CHAT_INSERT).getUnit());

            // Clearing the map directly empties the cache. With all three ids empty nothing is
            // cached, which shows the chain ends at the last variant rather than starting over.
            manager.interstitialAds.clear();
            AdUnit.CHAT_INSERT_2.unitId = "";
            manager.preloadInterstitialUnit(AdUnit.CHAT_INSERT);
            idle();
            assertTrue(manager.interstitialAds.isEmpty());
        } finally {
            AdUnit.CHAT_INSERT.unitId = first;
            AdUnit.CHAT_INSERT_1.unitId = second;
            AdUnit.CHAT_INSERT_2.unitId = "YOUR_CHAT_INSERT_2_AD_UNIT_ID";
        }
    }

    @Test
    public void theAdPolicyDecidesBannersAndLoads() {
        FrameLayout container = new FrameLayout(activity);
        // A policy returning true suppresses ads: the container ends hidden with no child and the
        // preload caches nothing.
        manager.setAdPolicy(() -> true);
        manager.showBanner(activity, container, AdUnit.MAIN_BANNER);
        manager.preloadInterstitialUnit(AdUnit.CHAT_INSERT);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(manager.interstitialAds.isEmpty());

        // With the policy returning false, the same call adds exactly one AdView, makes the
        // container visible and logs a banner show event.
        manager.setAdPolicy(() -> false);
        manager.showBanner(activity, container, AdUnit.MAIN_BANNER);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(1, container.getChildCount());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event ad_show ad_show=ad_banner")));
    }

    @Test
    public void rewardedAdsLoadOnAMissAndRewardWhenShown() {
        // A cache miss returns null; after preloadRewarded and idling, rewardedAds holds an entry
        // under the unit's key string.
        assertNull(manager.getCachedRewardedInterstitial(AdUnit.CHAT_REWARDED));
        manager.preloadRewarded(AdUnit.CHAT_REWARDED);
        idle();
        assertNotNull(manager.rewardedAds.get("CHAT_REWARDED"));
        Object shown = manager.getCachedRewardedInterstitial(AdUnit.CHAT_REWARDED);

        // Shows by unit rather than by a cached object. The lambda records the rewarded unit's
        // key, and afterwards the cached entry is no longer the one that was shown.
        manager.showRewardedInterstitial(activity, AdUnit.CHAT_REWARDED, unit -> heard.add("reward " + unit.getKey()));
        idle();
        assertEquals(List.of("reward CHAT_REWARDED"), heard);
        assertNotSame(shown, manager.getCachedRewardedInterstitial(AdUnit.CHAT_REWARDED));
    }

    @Test
    public void appOpenAdLoadsFirstThenShowsAndLoadsAgain() {
        // With no app-open ad loaded, the first call only starts a load, so readiness stays false
        // until idle delivers it.
        manager.showAppOpenAd(activity, AdUnit.OPEN_BACKGROUND, null);
        assertFalse(manager.isAppOpenAdReady());
        idle();
        assertTrue(manager.isAppOpenAdReady());

        // The second call shows the loaded ad. After idling, the showing flag is cleared and
        // another ad is ready.
        manager.showAppOpenAd(activity, AdUnit.OPEN_BACKGROUND, null);
        idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event ad_show ad_show=ad_open")));
        assertFalse(manager.appOpenShowing);
        assertTrue(manager.isAppOpenAdReady());
    }
}
