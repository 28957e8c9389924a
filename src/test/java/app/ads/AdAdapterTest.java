/*
 * Robolectric tests of the ad adapter, which collects a query per placement, loads banner and
 * interstitial ads against those queries, shows them, and reports misses to the error sink passed
 * to its constructor. Listeners append what they hear to one list, so the tests can check the
 * order of events, and idle() runs the main looper's queued work so asynchronous callbacks arrive
 * before each check.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.GMAEvent;
import com.unity3d.scar.adapter.common.BannerAdListener;
import com.unity3d.scar.adapter.common.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adformat.BannerLoader;
import adformat.InterstitialLoader;
import ads.ScarAdMetadata;
import signals.SignalCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<GMAAdsError> errors = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();
    /**
     * Errors the adapter reports are appended to errors.
     */
    private final AdAdapter adapter = new AdAdapter(errors::add, "unit-1");

    private final SignalCallback signals = new SignalCallback() {
        @Override
        public void onSignalsCollected(Map<String, String> collected) {
            // Each query is expected to start with its ad format and a colon, so only that prefix
            // is recorded with the key, e.g. gmaRewardedSignal=rewarded.
            collected.forEach((key, query) -> heard.add(key + "=" + query.substring(0, query.indexOf(':'))));
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            heard.add("failed");
        }
    };

    private final InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        public void onAdLoaded() { heard.add("interstitial loaded"); }
        public void onAdFailedToLoad(String error) { heard.add("interstitial failed"); }
        public void onAdOpened() { heard.add("opened"); }
        public void onAdClosed() { heard.add("closed"); }
    };

    private final BannerAdListener bannerListener = new BannerAdListener() {
        public void onAdLoaded() { heard.add("banner loaded"); }
        public void onAdFailedToLoad(String error) { heard.add("banner failed"); }
    };

    private static void idle() {
        // Runs the tasks queued on the main looper, so callbacks posted there fire before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectsOneQueryPerUnitByKeyOrFails() {
        adapter.collectSignals(app, new String[]{"p1", "p2"}, new String[]{"gmaInterstitialSignal", "gmaRewardedSignal"}, signals);
        idle();
        assertEquals(2, heard.size());
        // containsAll is used because the two keys may come back in either order.
        assertTrue(heard.containsAll(List.of("gmaInterstitialSignal=interstitial", "gmaRewardedSignal=rewarded")));

        heard.clear();
        ContextWrapper notThisApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        // A context that reports another package name makes collection fail as a whole, with a
        // single failed callback.
        adapter.collectSignals(notThisApp, new String[]{"p3"}, new String[]{"gmaRewardedSignal"}, signals);
        idle();
        assertEquals(List.of("failed"), heard);
    }

    @Test
    public void loadsKeepsAndShowsAdsAndReportsMisses() {
        ScarAdMetadata banner = new ScarAdMetadata("p1", "q1", "ad-1");
        ScarAdMetadata interstitial = new ScarAdMetadata("p2", "q2", "ad-2");
        adapter.loadInterstitialAd(app, interstitial, interstitialListener);
        // Loading before any signals were collected finds no query for the placement and reports
        // QUERY_NOT_FOUND_ERROR.
        assertEquals(GMAEvent.QUERY_NOT_FOUND_ERROR, errors.get(0).getCode());

        adapter.collectSignals(app, new String[]{"p1", "p2"}, new String[]{"gmaBannerSignal", "gmaInterstitialSignal"}, signals);
        idle();
        heard.clear();
        adapter.loadBannerAd(app, banner, bannerListener);
        adapter.loadInterstitialAd(app, interstitial, interstitialListener);
        idle();
        // Loaded ads are kept by placement id, banner and interstitial each in its own loader
        // type.
        assertTrue(adapter.loadedAds.get("p1") instanceof BannerLoader);
        assertTrue(adapter.loadedAds.get("p2") instanceof InterstitialLoader);
        assertEquals(List.of("banner loaded", "interstitial loaded"), heard);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shows the ad loaded for placement p2; after idling, the listener hears opened and then
        // closed, in that order.
        adapter.show(activity, "q2", "p2");
        idle();
        assertEquals(List.of("banner loaded", "interstitial loaded", "opened", "closed"), heard);

        adapter.show(activity, "q9", "p9");
        // An unknown placement reports NO_AD_ERROR in the GMA domain, with args p9, q9 and the
        // message, in that order.
        GMAAdsError missing = errors.get(1);
        assertEquals(GMAEvent.NO_AD_ERROR, missing.getCode());
        assertEquals("Could not find ad for placement 'p9'.", missing.getDetails());
        assertEquals("GMA", missing.getDomain());
        assertArrayEquals(new Object[]{"p9", "q9", missing.getDetails()}, missing.getArgs());
    }

    @Test
    public void factoriesCarryTheirEventMessageAndArguments() {
        ScarAdMetadata request = new ScarAdMetadata("p1", "q1", "ad");
        // The factories build the message from the metadata's placement id, here p1.
        GMAAdsError notLoaded = GMAAdsError.adNotLoadedError(request);
        assertEquals(GMAEvent.AD_NOT_LOADED_ERROR, notLoaded.getCode());
        assertEquals("Cannot show ad that is not loaded for placement p1", notLoaded.getDetails());
        assertEquals("Missing queryInfoMetadata for ad p1", GMAAdsError.queryNotFoundError(request).getDetails());
    }
}
