/*
 * Binds the ImageView and TextView of a setting item whose views are inflated into a parent the
 * caller supplies, from R.layout.c1. inflate adds the layout's views to parent and then binds with
 * parent as the root, so getRoot returns the caller's parent rather than a view created here. No
 * overload inflates without a parent.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ItemSettingLayoutBinding(@NonNull View rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout straight into parent and binds to parent as the root.
    @NonNull
    public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at run time, so a null parent fails with a
        // NullPointerException labelled parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent.
        inflater.inflate(R.layout.c1, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemSettingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.j8;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.sc;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is not cast, so any View is accepted as the root, including the
                    // parent passed to inflate.
                    return new ItemSettingLayoutBinding(rootView, imageView, textView);
                }
            }
            break missingId;
        }
        // For example, if the image is found but R.id.sc is not, id holds R.id.sc here and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
