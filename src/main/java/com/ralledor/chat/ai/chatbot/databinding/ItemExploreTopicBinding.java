/*
 * Binds a topic entry from R.layout.bz: a FrameLayout root that wraps one TextView. inflate feeds
 * the new tree to bind, whose single lookup either yields the binding or throws a
 * NullPointerException naming R.id.sc.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemExploreTopicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    public ItemExploreTopicBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the entry with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done by addView.
        View root = inflater.inflate(R.layout.bz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sc;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The cast requires a FrameLayout root, or ClassCastException is thrown.
                return new ItemExploreTopicBinding((FrameLayout) rootView, textView);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
