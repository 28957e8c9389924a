/*
 * Runs the whole launch through AppStart and checks which screens appear and whether an ad show is
 * logged, once for a free user and once for a user with a saved purchase.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import app.billing.BillingTestData;
import app.subscription.SubscriptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherStartShowsTheAdThenMainWithOnePaywall() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        List<Activity> screens = AppStart.run(new PrintStream(printed));

        // A free user goes through splash, main and a single subscription screen, and the splash
        // finishes after handing over.
        assertEquals(List.of("SplashActivity", "MainActivity", "SubscriptionActivity"),
                screens.stream().map(screen -> screen.getClass().getSimpleName()).toList());
        assertTrue(screens.get(0).isFinishing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event ad_show ad_show=ad_insert")));
        // The printed transcript lists main's first texts in this order, each indented by two
        // spaces.
        assertTrue(printed.toString().contains("== MainActivity\n  New chat\n  Writing\n"));
    }

    @Test
    public void withAdsOffThePremiumUserGoesStraightToMain() throws Exception {
        // A saved purchased entry is expected to make the user premium, leaving two screens and no
        // ad_show log.
        SubscriptionUtils.savePurchases(List.of(BillingTestData.purchase("token", false)));
        List<Activity> screens = AppStart.run(new PrintStream(new ByteArrayOutputStream()));

        assertEquals(2, screens.size());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.startsWith("event ad_show")));
    }
}
