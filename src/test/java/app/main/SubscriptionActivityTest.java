/*
 * Drives the subscription screen under Robolectric. Each test builds the activity through open(),
 * which drains the main looper so that work posted during setup has run before the bindings are
 * read. The tests check the plan texts and the checked radio buttons before and after a plan
 * click. They check that subscribing disables the controls until billing answers and that a posted
 * success finishes the screen. They also check that the policy and site links start a view intent
 * while close finishes the screen.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.BillingManager;
import app.subscription.SubscriptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private SubscriptionActivity open() {
        // setup() runs create, start and resume; the idle that follows runs anything those steps
        // posted to the main looper.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsFallbackOrSavedPricesAndFollowsThePlanChoice() {
        SubscriptionActivity activity = open();
        // With nothing saved the fallback texts show. Both savings figures are consistent with 1 −
        // yearly / (52 × 6.99): 1 − 56.99 / 363.48 ≈ 0.843 gives 84%, and 49.99 gives ≈ 0.862, so
        // 86%.
        assertEquals("Save 84%", activity.binding.savingsText.getText().toString());
        assertEquals("3-day free trial, then $6.99 per week", activity.binding.planOption1.binding.priceText.getText().toString());
        assertEquals("$56.99 per year", activity.binding.planOption2.binding.priceText.getText().toString());
        assertEquals("3-day free trial, then $6.99 per week, cancel anytime.", activity.binding.priceText.getText().toString());
        assertEquals("Start free trial", activity.binding.subscribeButton.getText().toString());
        assertTrue(activity.binding.planOption1.binding.radioButton.isChecked());

        // Choosing the yearly plan swaps the summary and button texts and moves the radio check
        // from option 1 to option 2.
        activity.binding.planOption2.performClick();
        assertEquals("Billed every 1 year, cancel anytime.", activity.binding.priceText.getText().toString());
        assertEquals("Subscribe", activity.binding.subscribeButton.getText().toString());
        assertTrue(activity.binding.planOption2.binding.radioButton.isChecked());
        assertFalse(activity.binding.planOption1.binding.radioButton.isChecked());

        SubscriptionUtils.savePrice("annual_pay", "$49.99");
        // 49,990,000 is 49.99 scaled by one million, the same amount as the display string saved
        // above.
        SubscriptionUtils.savePriceDetail("annual_pay", 49_990_000L);
        // The first activity keeps its texts; only a newly built one shows the saved yearly price
        // and a savings figure recomputed from it.
        activity = open();
        assertEquals("$49.99 per year", activity.binding.planOption2.binding.priceText.getText().toString());
        assertEquals("Save 86%", activity.binding.savingsText.getText().toString());
    }

    @Test
    public void subscribeWaitsForBillingAndSuccessCloses() {
        SubscriptionActivity activity = open();
        // The click disables the button and the plan options at once, before any billing callback
        // has run.
        activity.binding.subscribeButton.performClick();
        assertFalse(activity.binding.subscribeButton.isEnabled());
        assertFalse(activity.binding.planOption1.isEnabled());

        // Billing is unavailable without a Play Store: the controls come back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.subscribeButton.isEnabled());
        assertTrue(activity.binding.planOption2.isEnabled());
        // A failed billing start restores the controls but leaves the screen open.
        assertFalse(activity.isFinishing());

        // The finish is checked only after idling the main looper, so a result delivered by a
        // posted task is also seen.
        BillingManager.getInstance().postSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksClosePolicyAndSite() {
        SubscriptionActivity activity = open();
        activity.binding.privacyText.performClick();
        // getNextStartedActivity pops started intents one at a time, so each link is checked right
        // after its own click.
        assertEquals("https://app-site.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.websiteText.performClick();
        assertEquals("https://app-site.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
        // Neither link closes the screen; only the close text finishes it.
        assertFalse(activity.isFinishing());
        activity.binding.closeText.performClick();
        assertTrue(activity.isFinishing());
    }
}
