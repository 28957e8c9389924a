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
 * Holds the views of layout R.layout.activity_subscriptions, with a LinearLayout root. The close,
 * policy and site links are benefitText1, benefitText3 and benefitText4; benefitText2 shows the
 * savings.
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView benefitText1;

    @NonNull
    public final TextView benefitText2;

    @NonNull
    public final TextView benefitText3;

    @NonNull
    public final TextView benefitText4;

    @NonNull
    public final PlanOptionView planOption1;

    @NonNull
    public final PlanOptionView planOption2;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Button subscribeButton;

    public ActivitySubscriptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView benefitText1,
            @NonNull TextView benefitText2, @NonNull TextView benefitText3, @NonNull TextView benefitText4,
            @NonNull PlanOptionView planOption1, @NonNull PlanOptionView planOption2,
            @NonNull TextView priceText, @NonNull Button subscribeButton) {
        this.rootView = rootView;
        this.benefitText1 = benefitText1;
        this.benefitText2 = benefitText2;
        this.benefitText3 = benefitText3;
        this.benefitText4 = benefitText4;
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
            id = R.id.a1_;
            TextView benefitText1 = ViewBindings.findChildViewById(rootView, id);
            if (benefitText1 != null) {
                id = R.id.benefit_text2;
                TextView benefitText2 = ViewBindings.findChildViewById(rootView, id);
                if (benefitText2 != null) {
                    id = R.id.a1a;
                    TextView benefitText3 = ViewBindings.findChildViewById(rootView, id);
                    if (benefitText3 != null) {
                        id = R.id.a15;
                        TextView benefitText4 = ViewBindings.findChildViewById(rootView, id);
                        if (benefitText4 != null) {
                            id = R.id.plan_option1;
                            PlanOptionView planOption1 = ViewBindings.findChildViewById(rootView, id);
                            if (planOption1 != null) {
                                id = R.id.plan_option2;
                                PlanOptionView planOption2 = ViewBindings.findChildViewById(rootView, id);
                                if (planOption2 != null) {
                                    id = R.id.price_text;
                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = R.id.subscribe_button;
                                        Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
                                        if (subscribeButton != null) {
                                            return new ActivitySubscriptionsBinding((LinearLayout) rootView,
                                                    benefitText1, benefitText2, benefitText3, benefitText4,
                                                    planOption1, planOption2, priceText, subscribeButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
