/*
 * Binds a chat message row whose FrameLayout root holds one TextView and one ImageView, inflated
 * from R.layout.bw. inflate feeds the new tree to bind. bind resolves messageText, then imageView,
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemChatMessageAiBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView imageView;

    public ItemChatMessageAiBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes layout params; addView attaches the row.
        View root = inflater.inflate(R.layout.bw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageAiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.g2 is also the text ID that ItemChatMessageMeBinding looks up, so both message
            // row layouts expose their text under the same ID.
            id = R.id.g2;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.k3;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // The cast requires a FrameLayout root, or ClassCastException is thrown.
                    return new ItemChatMessageAiBinding((FrameLayout) rootView, messageText, imageView);
                }
            }
            break missingId;
        }
        // If the text is found but the image is not, id is R.id.k3 at this point and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
