/*
 * Builds the out-of-credits dialog: its message shows REWARD_CREDITS, the positive button plays
 * the rewarded ad, the negative button opens SubscriptionActivity.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralledor.chat.ai.chatbot.R;

import app.ads2.AdUnit;
import app.ads2.AdmobManager;
import app.main.SubscriptionActivity;
import app.subscription.SubscriptionUtils;

/**
 * Shown when the credits are spent: a rewarded ad earns credits, or the user subscribes.
 */
public class CreditsDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The rewarded ad for CHAT_REWARDED is requested as the dialog is built, ahead of any tap
        // on the watch button.
        AdmobManager.getInstance(requireContext()).preloadRewardedInterstitial(AdUnit.CHAT_REWARDED);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.credits_title)
                .setMessage(getString(R.string.credits_message, SubscriptionUtils.REWARD_CREDITS))
                .setPositiveButton(R.string.credits_watch_ad, (dialog, which) -> watchAd())
                .setNegativeButton(R.string.credits_subscribe,
                        (dialog, which) -> SubscriptionActivity.launch(requireContext()))
                .create();
    }

    public final void watchAd() {
        // grantReward runs from the ad callback, not here: it adds REWARD_CREDITS and counts one
        // free insert down, never below zero.
        AdmobManager.getInstance(requireContext()).showRewardedInterstitial(requireActivity(),
                AdUnit.CHAT_REWARDED, unit -> SubscriptionUtils.grantReward());
    }
}
