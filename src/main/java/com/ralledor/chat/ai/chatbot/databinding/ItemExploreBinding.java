/*
 * Binds an explore section rooted at a ConstraintLayout that holds a TextView, an ImageView and a
 * nested RecyclerView, inflated from R.layout.by. inflate hands the new tree to bind. bind
 * resolves the three children in order and fails with a NullPointerException naming the first one
 * absent.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemExploreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the section is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; addView below attaches the section.
        View root = inflater.inflate(R.layout.by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.j8 is also the image ID in ItemSettingLayoutBinding, so one ID name can be
            // resolved in more than one layout.
            id = R.id.f6;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.j8;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.os;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The cast requires a ConstraintLayout root; any other type throws
                        // ClassCastException.
                        return new ItemExploreBinding((ConstraintLayout) rootView, textView, imageView, recyclerView);
                    }
                }
            }
            break missingId;
        }
        // For example, with the text and image found but the list absent, id holds R.id.os here
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
