/*
 * Inflates or binds the main screen's layout and keeps its FrameLayout content container,
 * ViewPager2 pages and BottomNavigationView. bind searches below the root for content_container,
 * pager and bottom_navigation in that order, stopping at the first absent view and throwing with
 * its resource name; otherwise it wraps the root, cast to LinearLayout, with the three views.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralledor.chat.ai.chatbot.R;

/**
 * Holds the views of layout R.layout.activity_main, with a LinearLayout root: the pages, the
 * banner's container and the bottom bar.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
            @NonNull ViewPager2 pager, @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.pager = pager;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when attachToParent is true, so bind gets the
        // layout root; addView then attaches it to parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception names the first view that was not found.
        int id;
        missingId: {
            id = R.id.content_container;
            // A view that is present but of another class fails here with ClassCastException, not
            // with the missing-view message, since the generic result is cast on assignment.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.bottom_navigation;
                    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
                    if (bottomNavigation != null) {
                        // rootView must be the LinearLayout root of activity_main; a different
                        // root class throws ClassCastException.
                        return new ActivityMainBinding((LinearLayout) rootView, contentContainer, pager, bottomNavigation);
                    }
                }
            }
            // Example: with content_container and pager present but bottom_navigation absent, id
            // is R.id.bottom_navigation when the throw below runs.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
