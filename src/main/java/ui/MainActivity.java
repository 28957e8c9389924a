package ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.main.SubscriptionActivity;

import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.ActivityMainBinding;

import app.ads2.AdUnit;
import app.ads2.AdmobManager;
import app.billing.BillingManager;
import app.viewmodel.MainViewModel;

import app.subscription.SubscriptionUtils;

import base.BaseActivity;

import adapter.MainPagerAdapter;

public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;

    /**
     * Held in a field so onDestroy removes the same instance that onCreate added; a new lambda
     * there would not match it.
     */
    public final BillingManager.BillingStateListener visibilityListener = () -> updateBannerVisibility();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the billing listener is registered, because updateBannerVisibility reads
        // binding.contentContainer when it fires.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Register visibility listener
        BillingManager.getInstance().addListener(visibilityListener);

        // Check subscription
        ensurePremium();

        // Init ViewPager
        setupViewPager();

        viewModel.initChatGPTAi();

        // The banner goes into contentContainer, the same view updateBannerVisibility hides for
        // premium users.
        AdmobManager.getInstance(this).showBanner(this, binding.contentContainer, AdUnit.MAIN_BANNER);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared BillingManager no longer calls into this activity's binding
        // after it is destroyed.
        BillingManager.getInstance().removeListener(visibilityListener);
    }

    /**
     * Checks whether the user has an active premium subscription.
     *
     * If the user is NOT premium, the app launches the
     * {@link SubscriptionActivity}.
     */
    public final void ensurePremium() {
        if (!SubscriptionUtils.isPremium()) {
            SubscriptionActivity.launch(this);
        }
    }

    /**
     * Setup main ViewPager
     */
    public final void setupViewPager() {
        // Init adapter
        MainPagerAdapter adapter = new MainPagerAdapter(this);
        binding.pager.setAdapter(adapter);

        // Bottom navigation <-> ViewPager sync
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 map to R.id.js, jr and ju. This mapping must match
                // onNavItemSelected, or the bar and the pager disagree.
                if (position == 0) {
                    binding.bottomNavigation.setSelectedItemId(R.id.js);
                } else if (position == 1) {
                    binding.bottomNavigation.setSelectedItemId(R.id.jr);
                } else if (position == 2) {
                    binding.bottomNavigation.setSelectedItemId(R.id.ju);
                }
            }
        });

        // Keep up to three pages alive off screen
        binding.pager.setOffscreenPageLimit(3);
        // Scrolling disabled
        binding.pager.setUserInputEnabled(false);

        // Setup bottom navigation
        binding.bottomNavigation.setOnItemSelectedListener(this::onNavItemSelected);
    }

    private boolean onNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.js) {
            binding.pager.setCurrentItem(0);
        } else if (itemId == R.id.jr) {
            binding.pager.setCurrentItem(1);
        } else if (itemId == R.id.ju) {
            binding.pager.setCurrentItem(2);
        }

        // Returning true lets the bar show any tapped item as selected, even one that leaves the
        // page unchanged.
        return true;
    }

    /**
     * Update banner visibility according to subscription state.
     *
     * Premium users should not see ads, so we hide
     * the banner container.
     *
     * Called whenever the billing state listener fires.
     */
    private void updateBannerVisibility() {
        if (SubscriptionUtils.isPremium()) {
            binding.contentContainer.setVisibility(View.GONE);
        }
    }

}
