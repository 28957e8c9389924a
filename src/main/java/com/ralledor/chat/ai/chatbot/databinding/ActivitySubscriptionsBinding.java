/*
 * Inflates or binds the subscriptions screen's layout, holding its TextViews for close, savings,
 * privacy and website text, two PlanOptionView plan choices, a price TextView and the subscribe
 * Button. bind looks up all eight under the root in one fixed order, and the first null ends the
 * chain and raises an exception carrying that view's resource name, so either every field is
 * filled or no binding exists.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

import widget.PlanOptionView;

/**
 * Holds the views of layout R.layout.activity_subscriptions, with a LinearLayout root.
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView savingsText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final PlanOptionView planOption1;

    @NonNull
    public final PlanOptionView planOption2;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Button subscribeButton;

    /**
     * Eight view arguments, in the same order bind passes them; the annotations mark each as
     * required.
     */
    public ActivitySubscriptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
            @NonNull TextView savingsText, @NonNull TextView privacyText, @NonNull TextView websiteText,
            @NonNull PlanOptionView planOption1, @NonNull PlanOptionView planOption2,
            @NonNull TextView priceText, @NonNull Button subscribeButton) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.savingsText = savingsText;
        this.privacyText = privacyText;
        this.websiteText = websiteText;
        this.planOption1 = planOption1;
        this.planOption2 = planOption2;
        this.priceText = priceText;
        this.subscribeButton = subscribeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate unattached so the returned view is the layout root, then attach it by hand when
        // asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception names the first view that was not found.
        int id;
        missingId: {
            // The close, privacy and website texts are found under R.id.a1_, R.id.a1a and
            // R.id.a15; changing one of these IDs in the layout means changing the matching line
            // here.
            id = R.id.a1_;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText != null) {
                id = R.id.benefit_text2;
                TextView savingsText = ViewBindings.findChildViewById(rootView, id);
                if (savingsText != null) {
                    id = R.id.a1a;
                    TextView privacyText = ViewBindings.findChildViewById(rootView, id);
                    if (privacyText != null) {
                        id = R.id.a15;
                        TextView websiteText = ViewBindings.findChildViewById(rootView, id);
                        if (websiteText != null) {
                            id = R.id.plan_option1;
                            // The views under plan_option1 and plan_option2 must be PlanOptionView
                            // instances, or the assignment's generic cast throws
                            // ClassCastException.
                            PlanOptionView planOption1 = ViewBindings.findChildViewById(rootView, id);
                            if (planOption1 != null) {
                                id = R.id.plan_option2;
                                PlanOptionView planOption2 = ViewBindings.findChildViewById(rootView, id);
                                if (planOption2 != null) {
                                    id = R.id.price_text;
                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = R.id.subscribe_button;
                                        // The subscribe button is looked up last, so the exception
                                        // names it only when all seven views before it were found.
                                        Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
                                        if (subscribeButton != null) {
                                            // Every lookup succeeded; the root is cast to
                                            // LinearLayout, so a layout with another root class
                                            // fails here.
                                            return new ActivitySubscriptionsBinding((LinearLayout) rootView,
                                                    closeText, savingsText, privacyText, websiteText,
                                                    planOption1, planOption2, priceText, subscribeButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after the first null lookup; for example, if the privacy text under R.id.a1a
            // is missing, id still holds R.id.a1a and the lookups for website, plans, price and
            // button never run.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
