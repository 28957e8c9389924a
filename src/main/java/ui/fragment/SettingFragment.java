/*
 * Builds the settings page from its binding: it shows the installed version and wires each row to
 * an action, most of them opening store pages or sites through StoreLinks. The subscription row
 * opens the store's subscription page for a fixed product id, while the layer opens the in-app
 * subscription screen.
 */
package ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.FragmentSettingBinding;

import app.main.SubscriptionActivity;
import app.util.StoreLinks;

/**
 * The settings page: the app's version, sharing, the store and sites, and the subscription.
 */
public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingBinding binding = FragmentSettingBinding.inflate(inflater, container, false);
        String version;
        try {
            // Looks up this app's own package; if the lookup throws NameNotFoundException, the
            // version shown is empty.
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        // The row is a SettingItemView, and its binding's title text is overwritten with the
        // formatted version.
        binding.itemAppVersion.binding.textView.setText(getString(R.string.version, version));
        binding.itemShare.setOnClickListener(v -> shareApp());
        binding.itemRate.setOnClickListener(v -> StoreLinks.openStore(requireContext()));
        binding.itemPrivacy.setOnClickListener(v -> StoreLinks.openPolicySite(requireContext()));
        binding.itemWebsite.setOnClickListener(v -> StoreLinks.openMainSite(requireContext()));
        binding.itemSubscription.setOnClickListener(v -> StoreLinks.openSubscriptions(requireContext(), "week_3day_trial"));
        binding.itemMoreApps.setOnClickListener(v -> StoreLinks.openSoulmateSite(requireContext()));
        binding.layer.setOnClickListener(v -> SubscriptionActivity.launch(requireContext()));
        return binding.getRoot();
    }

    public final void shareApp() {
        // A plain-text send whose body is the share_text string with the store URL filled in; the
        // chooser lets the user pick the target app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, StoreLinks.getStoreUrl()));
        startActivity(Intent.createChooser(send, getString(R.string.share_app)));
    }
}
