/*
 * Binds one chat list row whose LinearLayout root holds two LinearLayout containers and two
 * TextViews. inflate builds the tree from R.layout.bv and passes it to bind. bind finds the four
 * children by ID and fails with a NullPointerException that names the first one absent.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the new row has no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; addView below is what attaches the row.
        View root = inflater.inflate(R.layout.bv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in constructor order (firstLayout, secondLayout, firstText, secondText);
            // the first null stops the chain with id still set to that view's ID.
            id = R.id.ez;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout != null) {
                id = R.id.f0;
                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                if (secondLayout != null) {
                    id = R.id.kh;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.p4;
                        TextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            // The cast requires a LinearLayout root; a different root type throws
                            // ClassCastException instead of the missing-view error.
                            return new ItemChatBinding((LinearLayout) rootView, firstLayout, secondLayout, firstText, secondText);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if both layouts resolve but R.id.kh does not, id is R.id.kh here,
        // secondText is never looked up, and the message names R.id.kh.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
