/*
 * Binds a Material radio button and two TextViews that are inflated into a caller-supplied parent
 * from R.layout.ej. inflate attaches the layout's views to parent and binds with parent as the
 * root, so getRoot returns the caller's view. bind resolves radioButton, dayText and priceText in
 * that order and throws a NullPointerException naming the first missing ID.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ralledor.chat.ai.chatbot.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubItemViewLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView priceText;

    public SubItemViewLayoutBinding(@NonNull View rootView, @NonNull MaterialRadioButton radioButton,
            @NonNull TextView dayText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.dayText = dayText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout straight into parent and binds to parent as the root.
    @NonNull
    public static SubItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces @NonNull at run time, so a null parent fails, labelled parent, before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which then serves as the
        // root for bind.
        inflater.inflate(R.layout.ej, parent);
        return bind(parent);
    }

    @NonNull
    public static SubItemViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.jx;
            // The generic lookup is assigned to MaterialRadioButton, so the view with R.id.jx must
            // be that class or a subclass, or the assignment throws ClassCastException.
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                id = R.id.a0x;
                TextView dayText = ViewBindings.findChildViewById(rootView, id);
                if (dayText != null) {
                    id = R.id.a14;
                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        // No cast is applied to the root, so any View works as the root.
                        return new SubItemViewLayoutBinding(rootView, radioButton, dayText, priceText);
                    }
                }
            }
            break missingId;
        }
        // For example, if the radio button and R.id.a0x resolve but R.id.a14 does not, id is
        // R.id.a14 here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
