/*
 * Binds a history row rooted at a ConstraintLayout with two ImageViews and four TextViews,
 * inflated from R.layout.c0. inflate hands the new tree to bind. bind resolves the six children in
 * constructor order, each lookup gated on the one before it, and builds the binding only when all
 * six are present. Otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

public final class ItemMainHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    /**
     * Arguments are positional and four of them are TextView, so swapping question, answer, time
     * or count text still compiles but sends text to the wrong view.
     */
    public ItemMainHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView arrowImage, @NonNull TextView questionText, @NonNull TextView answerText,
            @NonNull TextView timeText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.questionText = questionText;
        this.answerText = answerText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the row is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the row is attached by addView below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.c0, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainHistoryBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw after the block can report it.
        int id;
        missingId: {
            // Order is avatar, arrow, question, answer, time, count; a missing view stops the
            // chain, and later IDs are never checked.
            id = R.id.k4;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = R.id.k9;
                ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                if (arrowImage != null) {
                    id = R.id.a0s;
                    TextView questionText = ViewBindings.findChildViewById(rootView, id);
                    if (questionText != null) {
                        id = R.id.a0w;
                        TextView answerText = ViewBindings.findChildViewById(rootView, id);
                        if (answerText != null) {
                            id = R.id.a10;
                            TextView timeText = ViewBindings.findChildViewById(rootView, id);
                            if (timeText != null) {
                                id = R.id.a1f;
                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    // The cast requires a ConstraintLayout root; any other type
                                    // throws ClassCastException.
                                    return new ItemMainHistoryBinding((ConstraintLayout) rootView, avatarImage, arrowImage, questionText, answerText, timeText, countText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if avatar, arrow, question and answer resolve but R.id.a10 does not, id is
        // R.id.a10 here, countText is never looked up, and the message names R.id.a10.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
