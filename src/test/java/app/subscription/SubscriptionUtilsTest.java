/*
 * Checks the subscription state kept by SubscriptionUtils. Premium status must follow the saved
 * purchases, and credits, free inserts and change listeners must react to spending and rewards.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.billing.BillingTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionUtilsTest {

    @Test
    public void premiumOnlyAfterAPurchasedSubscriptionIsSaved() throws Exception {
        assertFalse(SubscriptionUtils.isPremium());
        // A purchase built with true leaves the user unpaid; saving one built with false then
        // makes isPremium true.
        SubscriptionUtils.savePurchases(Collections.singletonList(BillingTestData.purchase("p", true)));
        assertFalse(SubscriptionUtils.isPremium());
        SubscriptionUtils.savePurchases(Collections.singletonList(BillingTestData.purchase("b", false)));
        assertTrue(SubscriptionUtils.isPremium());
    }

    @Test
    public void creditsAndInsertsChangeAndListenersHear() {
        List<String> keys = new ArrayList<>();
        SubscriptionUtils.PreferenceListener listener = keys::add;
        SubscriptionUtils.addListener(listener);

        assertEquals(SubscriptionUtils.FREE_CREDITS, SubscriptionUtils.getCredits());
        SubscriptionUtils.consumeCredits(1);
        assertEquals(SubscriptionUtils.FREE_CREDITS - 1, SubscriptionUtils.getCredits());
        // Spending more than is left brings the balance to zero, not below it.
        SubscriptionUtils.consumeCredits(100);
        assertEquals(0, SubscriptionUtils.getCredits());

        // From a zero balance a reward leaves exactly REWARD_CREDITS, and it also uses up one free
        // insert.
        SubscriptionUtils.grantReward();
        assertEquals(SubscriptionUtils.REWARD_CREDITS, SubscriptionUtils.getCredits());
        assertEquals(SubscriptionUtils.FREE_INSERTS - 1, SubscriptionUtils.getFreeInserts());

        SubscriptionUtils.removeListener(listener);
        SubscriptionUtils.consumeCredits(1);
        // Exactly three entries arrive before removal, all under the credits_num key; the spend
        // after removeListener adds none.
        assertEquals(Arrays.asList("credits_num", "credits_num", "credits_num"), keys);
    }
}
