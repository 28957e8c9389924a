/*
 * Inflates or binds the chat screen's layout and keeps typed references to its views: the nested
 * toolbar binding, the message RecyclerView, the EditText and the attachButton ImageView. inflate
 * always ends in bind, which either fills every field or throws, so no caller gets a binding with
 * a null view.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

/**
 * Holds the views of layout R.layout.activity_chat, with a LinearLayout root: the included
 * toolbar, the message list, the input and its send button.
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarChatBinding toolbar;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final ImageView attachButton;

    /**
     * Called by bind once every view is found; the annotations mark each argument as required.
     */
    public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ToolbarChatBinding toolbar,
            @NonNull RecyclerView messageList, @NonNull EditText messageInput, @NonNull ImageView attachButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.messageList = messageList;
        this.messageInput = messageInput;
        this.attachButton = attachButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root parent's layout params while
        // inflate still returns the layout root, which bind needs; attaching here would return
        // parent instead.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception names the first view that was not found.
        int id;
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the views below rootView, not rootView itself.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The toolbar becomes its own nested binding before the remaining lookups run.
                ToolbarChatBinding toolbarBinding = ToolbarChatBinding.bind(toolbar);
                id = R.id.message_list;
                RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
                if (messageList != null) {
                    id = R.id.message_input;
                    EditText messageInput = ViewBindings.findChildViewById(rootView, id);
                    if (messageInput != null) {
                        id = R.id.attach_button;
                        ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
                        if (attachButton != null) {
                            // The cast requires the layout root to be a LinearLayout; another root
                            // class throws ClassCastException instead of the missing-view error.
                            return new ActivityChatBinding((LinearLayout) rootView, toolbarBinding,
                                    messageList, messageInput, attachButton);
                        }
                    }
                }
            }
            // Reached after the first null lookup; for example, a missing message_input leaves id
            // at R.id.message_input, which the exception below names.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
