package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adformat.BannerLoader;
import adformat.InterstitialLoader;
import ads.AdRequest2;
import signals.SignalCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<b_2> errors = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();
    private final AdAdapter adapter = new AdAdapter(errors::add, "unit-1");

    private final SignalCallback signals = new SignalCallback() {
        @Override
        public void onSignalsCollected(Map<String, String> collected) {
            collected.forEach((key, query) -> heard.add(key + "=" + query.substring(0, query.indexOf(':'))));
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            heard.add("failed");
        }
    };

    private final h_2 interstitialListener = new h_2() {
        public void onAdLoaded() { heard.add("interstitial loaded"); }
        public void onAdFailedToLoad(String error) { heard.add("interstitial failed"); }
        public void onAdOpened() { heard.add("opened"); }
        public void onAdClosed() { heard.add("closed"); }
    };

    private final g_2 bannerListener = new g_2() {
        public void onAdLoaded() { heard.add("banner loaded"); }
        public void onAdFailedToLoad(String error) { heard.add("banner failed"); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectsOneQueryPerUnitByKeyOrFails() {
        adapter.a(app, new String[]{"p1", "p2"}, new String[]{"gmaInterstitialSignal", "gmaRewardedSignal"}, signals);
        idle();
        assertEquals(2, heard.size());
        assertTrue(heard.containsAll(List.of("gmaInterstitialSignal=interstitial", "gmaRewardedSignal=rewarded")));

        heard.clear();
        ContextWrapper notThisApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        adapter.a(notThisApp, new String[]{"p3"}, new String[]{"gmaRewardedSignal"}, signals);
        idle();
        assertEquals(List.of("failed"), heard);
    }

    @Test
    public void loadsKeepsAndShowsAdsAndReportsMisses() {
        AdRequest2 banner = new AdRequest2("p1", "q1", "ad-1");
        AdRequest2 interstitial = new AdRequest2("p2", "q2", "ad-2");
        adapter.d(app, interstitial, interstitialListener);
        assertEquals(c_2.QUERY_NOT_FOUND_ERROR, errors.get(0).getCode());

        adapter.a(app, new String[]{"p1", "p2"}, new String[]{"gmaBannerSignal", "gmaInterstitialSignal"}, signals);
        idle();
        heard.clear();
        adapter.b(app, banner, bannerListener);
        adapter.d(app, interstitial, interstitialListener);
        idle();
        assertTrue(adapter.b.get("p1") instanceof BannerLoader);
        assertTrue(adapter.b.get("p2") instanceof InterstitialLoader);
        assertEquals(List.of("banner loaded", "interstitial loaded"), heard);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.c(activity, "q2", "p2");
        idle();
        assertEquals(List.of("banner loaded", "interstitial loaded", "opened", "closed"), heard);

        adapter.c(activity, "q9", "p9");
        b_2 missing = errors.get(1);
        assertEquals(c_2.NO_AD_ERROR, missing.getCode());
        assertEquals("Could not find ad for placement 'p9'.", missing.getDetails());
        assertEquals("GMA", missing.getDomain());
        assertArrayEquals(new Object[]{"p9", "q9", missing.getDetails()}, missing.getArgs());
    }

    @Test
    public void factoriesCarryTheirEventMessageAndArguments() {
        AdRequest2 request = new AdRequest2("p1", "q1", "ad");
        b_2 notLoaded = b_2.a(request);
        assertEquals(c_2.AD_NOT_LOADED_ERROR, notLoaded.getCode());
        assertEquals("Cannot show ad that is not loaded for placement p1", notLoaded.getDetails());
        assertArrayEquals(new Object[]{"p1", "q1", notLoaded.getDetails()}, notLoaded.getArgs());
        assertEquals(c_2.INTERNAL_SHOW_ERROR, b_2.d(request, "x").getCode());
        assertEquals("Missing queryInfoMetadata for ad p1", b_2.g(request).getDetails());
        assertArrayEquals(new Object[]{"boom"}, b_2.e("boom").getArgs());
        assertEquals(c_2.SCAR_UNSUPPORTED, b_2.b("old").getCode());
        assertEquals(0, b_2.b("old").getArgs().length);
    }
}
