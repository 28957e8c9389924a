/*
 * Tests the billing manager under Robolectric, where no Play Store service is there to connect to.
 * setUp resets the singleton, initialises MMKV for the saved purchase data and calls init with a
 * callback that would record success. It then idles the main looper so the connection attempt
 * settles before each test. Query results and listener events go to recorders that append to one
 * list, so assertions check both which outcomes arrived and their order. Purchases and product
 * details come from BillingTestData.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.subscription.SubscriptionUtils;
import callbacks.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final List<String> heard = new ArrayList<>();
    private BillingManager manager;

    /**
     * Generic recorder tagged by name, so an outcome shows up as "<name> ok" or "<name> failed" in
     * the shared list.
     */
    private <T> ResultCallback<T> recorder(String name) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                heard.add(name + " ok");
            }

            @Override
            public void onFailure() {
                heard.add(name + " failed");
            }
        };
    }

    private final BillingManager.BillingStateListener listener = new BillingManager.BillingStateListener() {
        @Override
        public void onBillingReady() {
            heard.add("ready");
        }

        @Override
        public void onBillingFailed() {
            // Fails the test if a failure is ever reported off the main thread.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            heard.add("failed");
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV has to be initialised before any instance is opened.
        MMKV.initialize(app);
        // Clearing the static instance makes init build a new manager for each test instead of
        // reusing an earlier one.
        BillingManager.instance = null;
        BillingManager.init(app, () -> heard.add("init ok"));
        shadowOf(Looper.getMainLooper()).idle();
        manager = BillingManager.getInstance();
    }

    @Test
    public void withoutPlayStoreConnectingFailsAndQueriesReportFailure() {
        // With no connection every query must fail, including a null and an empty id array, and
        // the init callback never runs.
        assertFalse(manager.isReady());
        manager.queryProductDetails(new String[]{"annual_pay"}, recorder("details"));
        manager.queryPurchases(recorder("purchases"));
        manager.queryProductDetails(null, recorder("no ids"));
        manager.queryProductDetails(new String[0], recorder("empty ids"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(heard.containsAll(Arrays.asList("details failed", "purchases failed", "no ids failed", "empty ids failed")));
        assertFalse(heard.contains("init ok"));
    }

    @Test
    public void productDetailsSaveEachProductsPrice() throws Exception {
        List<ProductDetails> details = Arrays.asList(
                BillingTestData.subscription("annual_pay", "$49.99", 49_990_000L),
                BillingTestData.subscription("week_3day_trial", "$4.99", 4_990_000L));
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // runQueryDetailsResult is static and takes the result directly, so the success path runs
        // without a connection. The saved value comes from micros: 49,990,000 / 1,000,000 = 49.99.
        // An empty list counts as failure.
        BillingManager.runQueryDetailsResult(recorder("details"), ok, details);
        BillingManager.runQueryDetailsResult(recorder("none"), ok, Collections.emptyList());

        assertEquals("$49.99", SubscriptionUtils.getPriceText("annual_pay", "?"));
        assertEquals(49.99f, SubscriptionUtils.getPriceValue("annual_pay", 0f), 0.001f);
        assertEquals("$4.99", SubscriptionUtils.getPriceText("week_3day_trial", "?"));
        assertEquals(Arrays.asList("details ok", "none failed"), heard);
    }

    @Test
    public void anOkUpdateSavesPurchasesAndAcknowledgesThePurchasedOnes() throws Exception {
        manager.addListener(listener);
        // A pending purchase (state 4 in BillingTestData) must neither grant premium nor reach any
        // listener.
        Purchase pending = BillingTestData.purchase("pending-token", true);
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(pending));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SubscriptionUtils.isPremium());
        assertTrue(heard.isEmpty());

        // The pending purchase is sent again alongside a purchased one, so only the purchased
        // entry can account for premium.
        Purchase purchased = BillingTestData.purchase("bought-token", false);
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Arrays.asList(pending, purchased));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscriptionUtils.isPremium());
        // The acknowledgement was asked for; with no Play Store to take it, listeners hear failure.
        assertEquals(Collections.singletonList("failed"), heard);
    }

    @Test
    public void aFailedUpdateTellsEveryListenerOnceOnTheMainThread() {
        BillingManager.BillingStateListener other = new BillingManager.BillingStateListener() {
            @Override
            public void onBillingReady() {
            }

            @Override
            public void onBillingFailed() {
                heard.add("other failed");
            }
        };
        // The same listener is added twice, yet only one "failed" is expected, so duplicate
        // registrations are ignored.
        manager.addListener(listener);
        manager.addListener(listener);
        manager.addListener(other);

        manager.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        // Nothing is heard before idling, because failure is posted to the main looper rather than
        // delivered inline.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed", "other failed"), heard);
        assertFalse(SubscriptionUtils.isPremium());
    }
}
