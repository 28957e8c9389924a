/*
 * Binds a chat message row from R.layout.bx whose FrameLayout root holds a single TextView; unlike
 * ItemChatMessageAiBinding it has no image. inflate passes the new tree to bind, which needs only
 * that one child.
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

public final class ItemChatMessageMeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView messageText;

    public ItemChatMessageMeBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the row is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only sets layout params; attaching happens through addView.
        View root = inflater.inflate(R.layout.bx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageMeBinding bind(@NonNull View rootView) {
        // With a single lookup, the throw can only ever name R.id.g2.
        int id;
        missingId: {
            id = R.id.g2;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The cast requires a FrameLayout root, or ClassCastException is thrown.
                return new ItemChatMessageMeBinding((FrameLayout) rootView, messageText);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
