/*
 * Subscription paywall offering a weekly trial plan and an annual plan. Prices come from
 * SubscriptionUtils with hard-coded fallbacks; they are bound once at startup and again when the
 * product details query returns, whether it succeeds or fails. Tapping a plan card selects index 0
 * or 1, and subscribing starts a purchase for the matching product id with the controls disabled
 * until the billing listener reports back. A billing-ready callback closes the screen.
 */
package app.main;

import widget.PlanOptionView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.ActivitySubscriptionsBinding;

import app.billing.BillingManager;
import app.util.StoreLinks;
import callbacks.ResultCallback;

import app.subscription.SubscriptionUtils;

import java.util.List;
import java.util.Locale;

import base.BaseActivity;

public class SubscriptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Display price strings filled by bindPrices; weekPrice is used in the plan 0 price line of
     * selectPlan.
     */
    public String weekPrice;
    public String annualPrice;

    public ActivitySubscriptionsBinding binding;
    /**
     * -1 means nothing is selected yet, so the first selectPlan(0) passes its same-position guard.
     */
    public int selectedIndex = -1;
    /**
     * Either outcome re-enables the controls disabled in onSubscribeClicked; ready additionally
     * finishes the activity.
     */
    public final BillingManager.BillingStateListener billingListener = new BillingManager.BillingStateListener() {
        @Override
        public void onBillingReady() {
            setControlsEnabled(true);

            SubscriptionActivity.this.finish();
        }

        @Override
        public void onBillingFailed() {
            setControlsEnabled(true);
        }
    };

    public static void launch(final Context context) {
        final Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    public final void bindPrices() {

        final float weekPriceValue = SubscriptionUtils.getPriceValue("week_3day_trial", 6.99f);
        final float yearPriceValue = SubscriptionUtils.getPriceValue("annual_pay", 56.99f);

        // Per-day costs: the weekly price is divided by 7 and the annual price by 366.
        float weekValue = weekPriceValue / 7;
        float yearWorth = yearPriceValue / 366;

        // The cast truncates the percentage. Example with the fallbacks: 6.99/7 ≈ 0.9986 and
        // 56.99/366 ≈ 0.1557, ratio ≈ 0.1559, (1 − 0.1559) × 100 ≈ 84.4, shown as 84.
        int savePercent = (int)((1f - yearWorth/weekValue) * 100);

        binding.savingsText.setText(getString(R.string.gs, savePercent));
        binding.savingsText.setVisibility(View.VISIBLE);

        weekPrice = SubscriptionUtils.getPriceText("week_3day_trial", "$6.99");
        annualPrice = SubscriptionUtils.getPriceText("annual_pay", "$56.99");

        final String trialDay = getString(R.string.hb);
        final String trialMonth = getString(R.string.hd);

        binding.planOption1.setDay(String.format(Locale.getDefault(),
                "%1$d %2$s", 1, trialDay));

        // Format arguments are 3, the weekly price text and the lowercased day word.
        binding.planOption1.setPriceDesc(getString(R.string.h4,3, weekPrice, trialDay.toLowerCase(Locale.getDefault())));

        binding.planOption2.setDay(String.format(Locale.getDefault(), "%1$d %2$s",
                1, trialMonth));
        binding.planOption2.setPriceDesc(getString(R.string.h1, annualPrice, trialMonth.toLowerCase(Locale.getDefault())));

        // The first call selects the weekly plan; once selectedIndex is 0, further calls stop at
        // selectPlan's guard.
        selectPlan(0);
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.a1_) {
            finish();
        } else if (id == R.id.a1a) {
            StoreLinks.openPolicySite(this);
        } else if (id == R.id.a15) {
            StoreLinks.openMainSite(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers the billing listener, binds fallback prices and starts the product query
        // before the click handlers are attached.
        setupBilling();

        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().removeListener(billingListener);
    }

    public final void setupBilling() {
        BillingManager.getInstance().addListener(billingListener);
        loadProducts();
    }

    /**
     * Prices are bound first from current values, then again in both callbacks; the returned list
     * itself is not read, because bindPrices rereads SubscriptionUtils.
     */
    public final void loadProducts() {
        bindPrices();
        String[] ids = new String[]{"week_3day_trial", "annual_pay"};

        BillingManager.getInstance().queryProductDetails(
                ids, new ResultCallback<List<ProductDetails>>() {

                    @Override
                    public void onSuccess(List<ProductDetails> result) {
                        bindPrices();
                    }

                    @Override
                    public void onFailure() {
                        bindPrices();
                    }
                }
        );
    }

    public final void setupListeners() {
        // These positions are read back in onPlanClicked to decide which plan to select.
        binding.planOption1.setPosition(0);
        binding.planOption2.setPosition(1);

        binding.websiteText.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
        binding.closeText.setOnClickListener(this);

        View.OnClickListener planClicked = this::onPlanClicked;
        binding.planOption1.setOnClickListener(planClicked);
        binding.planOption2.setOnClickListener(planClicked);

        binding.subscribeButton.setOnClickListener(this::onSubscribeClicked);
    }

    public final void setControlsEnabled(boolean enabled){
        binding.subscribeButton.setEnabled(enabled);

        binding.planOption1.setEnabled(enabled);
        binding.planOption2.setEnabled(enabled);
    }

    private void onPlanClicked(final View v) {
        PlanOptionView planOption = (PlanOptionView) v;
        int position = planOption.getPosition();
        selectPlan(position);
    }

    /**
     * Index 0 buys the weekly product and index 1 the annual one; the billing listener re-enables
     * the controls on success or failure.
     */
    private void onSubscribeClicked(final View v) {
        // Call Billing client
        setControlsEnabled(false);
        if (selectedIndex == 0) {
            BillingManager.getInstance().startPurchase(this, "week_3day_trial");
        } else if (selectedIndex == 1) {
            BillingManager.getInstance().startPurchase(this, "annual_pay");
        }
    }

    /**
     * Position 0 shows the weekly price with the day strings and the trial button label, while
     * position 1 shows the monthly wording and the other label. Selecting the plan that is already
     * selected does nothing, and any other position value is stored without changing the views.
     */
    public final void selectPlan(final int position) {
        if (selectedIndex == position) {
            return;
        }

        if (position == 0) {
            binding.planOption1.setSelected(true);
            binding.planOption2.setSelected(false);

            final String trialDay = getString(R.string.hb);
            final String subDay = getString(R.string.hc);
            final String priceText = getString(R.string.h2, 3, weekPrice, trialDay, subDay);
            binding.priceText.setText(priceText);

            binding.subscribeButton.setText(getString(R.string.h8));
        } else if (position == 1) {
            binding.planOption1.setSelected(false);
            binding.planOption2.setSelected(true);
            final String subMonth = getString(R.string.hd);
            final String priceText = getString(R.string.h3, 1, subMonth);
            binding.priceText.setText(priceText);

            binding.subscribeButton.setText(getString(R.string.da));
        }

        selectedIndex = position;
    }
}
