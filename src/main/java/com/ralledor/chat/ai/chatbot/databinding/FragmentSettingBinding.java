/*
 * Holds typed references to the views of one settings screen whose root is a NestedScrollView.
 * inflate builds the view tree from R.layout.bt and hands its root to bind. bind looks up ten
 * required children by ID in a fixed order and passes them to the constructor; callers that
 * already own an inflated tree call bind directly. Every field is final and set once, so a binding
 * describes only the tree it was built from and must be built again for a new tree.
 */
package com.ralledor.chat.ai.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.chat.ai.chatbot.R;

import widget.SettingItemView;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final SettingItemView itemAppVersion;

    @NonNull
    public final Layer layer;

    @NonNull
    public final SettingItemView itemRate;

    @NonNull
    public final SettingItemView itemPrivacy;

    @NonNull
    public final SettingItemView itemWebsite;

    @NonNull
    public final SettingItemView itemSubscription;

    @NonNull
    public final SettingItemView itemMoreApps;

    @NonNull
    public final SettingItemView itemShare;

    @NonNull
    public final TextView premiumTitle;

    @NonNull
    public final TextView premiumText;

    /**
     * Arguments are positional and eight of them are SettingItemView, so a swapped pair still
     * compiles. itemShare comes before itemSubscription here, unlike the field order above.
     */
    public FragmentSettingBinding(@NonNull NestedScrollView rootView,
            @NonNull SettingItemView itemAppVersion, @NonNull Layer layer,
            @NonNull SettingItemView itemRate, @NonNull SettingItemView itemPrivacy,
            @NonNull SettingItemView itemWebsite, @NonNull SettingItemView itemShare,
            @NonNull SettingItemView itemSubscription, @NonNull SettingItemView itemMoreApps,
            @NonNull TextView premiumTitle, @NonNull TextView premiumText) {
        this.rootView = rootView;
        this.itemAppVersion = itemAppVersion;
        this.layer = layer;
        this.itemRate = itemRate;
        this.itemPrivacy = itemPrivacy;
        this.itemWebsite = itemWebsite;
        this.itemShare = itemShare;
        this.itemSubscription = itemSubscription;
        this.itemMoreApps = itemMoreApps;
        this.premiumTitle = premiumTitle;
        this.premiumText = premiumText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root gets no container layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the new root rather than
        // parent; parent is still used to build the root's layout params, and addView below does
        // the actual attaching.
        View root = inflater.inflate(R.layout.bt, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when the chain stops it names the
        // first missing view.
        int id;
        // Each lookup runs only if the one before it succeeded; any null drops out of the nested
        // ifs to the break and then to the throw after the block.
        missingId: {
            id = R.id.item_app_version;
            SettingItemView itemAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemAppVersion != null) {
                id = R.id.jt;
                Layer layer = ViewBindings.findChildViewById(rootView, id);
                if (layer != null) {
                    id = R.id.jv;
                    SettingItemView itemRate = ViewBindings.findChildViewById(rootView, id);
                    if (itemRate != null) {
                        id = R.id.jw;
                        SettingItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
                        if (itemPrivacy != null) {
                            id = R.id.jy;
                            SettingItemView itemWebsite = ViewBindings.findChildViewById(rootView, id);
                            if (itemWebsite != null) {
                                id = R.id.item_share;
                                SettingItemView itemShare = ViewBindings.findChildViewById(rootView, id);
                                if (itemShare != null) {
                                    id = R.id.jz;
                                    SettingItemView itemSubscription = ViewBindings.findChildViewById(rootView, id);
                                    if (itemSubscription != null) {
                                        id = R.id.k0;
                                        SettingItemView itemMoreApps = ViewBindings.findChildViewById(rootView, id);
                                        if (itemMoreApps != null) {
                                            id = R.id.se;
                                            TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (premiumTitle != null) {
                                                id = R.id.a0n;
                                                TextView premiumText = ViewBindings.findChildViewById(rootView, id);
                                                if (premiumText != null) {
                                                    // The cast requires the root to be a
                                                    // NestedScrollView; any other root type throws
                                                    // ClassCastException here, even though all ten
                                                    // lookups succeeded.
                                                    return new FragmentSettingBinding((NestedScrollView) rootView, itemAppVersion, layer, itemRate, itemPrivacy, itemWebsite, itemShare, itemSubscription, itemMoreApps, premiumTitle, premiumText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. For example, if the view with R.id.jv is absent, id was
        // last set to R.id.jv, so getResourceName puts that resource's full name in the message
        // and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
