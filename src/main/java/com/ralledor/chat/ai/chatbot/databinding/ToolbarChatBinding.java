/*
 * Binds a chat toolbar whose root is itself a Toolbar, inflated from R.layout.f1. inflate passes
 * the new tree to bind. bind exposes the root twice, as rootView and as toolbar, then resolves a
 * TextView, an ImageView and a LinearLayout inside it. It throws a NullPointerException naming the
 * first missing ID.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ToolbarChatBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    /**
     * The same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final LinearLayout buyButton;

    public ToolbarChatBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull TextView creditsText, @NonNull ImageView shareButton, @NonNull LinearLayout buyButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.creditsText = creditsText;
        this.shareButton = shareButton;
        this.buyButton = buyButton;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the toolbar is created detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; addView below attaches the toolbar.
        View root = inflater.inflate(R.layout.f1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarChatBinding bind(@NonNull View rootView) {
        // The root view is the toolbar itself.
        Toolbar toolbar = (Toolbar) rootView;

        // The cast above runs before this block, so a root that is not a Toolbar throws
        // ClassCastException before any ID lookup.
        int id;
        missingId: {
            id = R.id.gb;
            TextView creditsText = ViewBindings.findChildViewById(rootView, id);
            if (creditsText != null) {
                id = R.id.k_;
                ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
                if (shareButton != null) {
                    id = R.id.kq;
                    LinearLayout buyButton = ViewBindings.findChildViewById(rootView, id);
                    if (buyButton != null) {
                        // Casts the same root again, so the first two arguments are one object.
                        return new ToolbarChatBinding((Toolbar) rootView, toolbar, creditsText, shareButton, buyButton);
                    }
                }
            }
            break missingId;
        }
        // For example, if the credits text and share button resolve but R.id.kq does not, id is
        // R.id.kq here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
