/*
 * A custom layout that inflates a native ad template and binds a Google Mobile Ads NativeAd into
 * it. Construction inflates the layout and looks up the asset views, then applies the
 * nativesAdType XML attribute through setNativesAdType. That method needs mediaCard to have been
 * found already. setNativesAd later fills in the headline, body, call to action and icon,
 * registers those views with the NativeAdView and hands it the ad. adType is shared state: it
 * decides both whether the media card is shown and whether the MediaView is registered.
 */
package com.ralledor.chat.ai.chatbot.utils.admob.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralledor.chat.ai.chatbot.R;
import com.ruffian.library.widget.RConstraintLayout;

public class MyNativesView extends RConstraintLayout {

    /**
     * Receives the asset view registrations and the ad in setNativesAd.
     */
    public NativeAdView adView;
    public MediaView mediaView;

    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView adChoicesView;
    public CardView mediaCard;

    /**
     * Set through setNativesAdType; 0 and 1 change the card's visibility, other values are stored
     * but change none.
     */
    public int adType;
    /**
     * The last ad bound through setNativesAd, returned by getNativeAd; it stays null until one is
     * bound.
     */
    public NativeAd nativeAd;

    public ConstraintLayout contentLayout;

    public MyNativesView(Context context) {
        this(context, null);
    }

    public MyNativesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNativesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initViews must run before setNativesAdType below, because that method dereferences
        // mediaCard.
        initViews(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNativesView, defStyle, 0);
        // When unset it defaults to 0, which shows the media card.
        this.setNativesAdType(typedArray.getInt(R.styleable.MyNativesView_nativesAdType, 0));

        // Recycling returns the TypedArray to the shared pool, so it must not be read after this.
        typedArray.recycle();
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.du, this);
        adView = findViewById(R.id.mt);
        mediaView = findViewById(R.id.lr);
        iconView = findViewById(R.id.ad_icon);
        headlineView = findViewById(R.id.ad_title);
        bodyView = findViewById(R.id.ad_desc);
        callToActionView = findViewById(R.id.ga);
        adChoicesView = findViewById(R.id.bo);
        contentLayout = findViewById(R.id.bk);
        mediaCard = findViewById(R.id.lq);
        // These start invisible and are revealed in setNativesAd only when the ad has an icon.
        adChoicesView.setVisibility(INVISIBLE);
        callToActionView.setVisibility(INVISIBLE);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativesAd(NativeAd nativeAd) {
        // A null ad leaves the view and the previously bound ad untouched.
        if (nativeAd == null) {
            return;
        }
        this.setVisibility(View.VISIBLE);
        this.nativeAd = nativeAd;

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();



        headlineView.setText(headline);
        bodyView.setText(body);
        callToActionView.setText(cta);

        // Without an icon, iconView keeps its previous image and the two views hidden in initViews
        // keep their current visibility.
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
            adChoicesView.setVisibility(VISIBLE);
            callToActionView.setVisibility(VISIBLE);
        }

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // Only type 0 registers the MediaView, so with type 1 the SDK is given no media view for
        // this ad.
        if (adType == 0) {
            adView.setMediaView(mediaView);
            mediaCard.setVisibility(View.VISIBLE);
        }
        // Binding comes after all asset views are registered, so the SDK associates the ad with
        // those views.
        adView.setNativeAd(nativeAd);
        contentLayout.setVisibility(VISIBLE);
    }

    // 0 shows the media card, 1 hides it
    public void setNativesAdType(int adType) {
        this.adType = adType;
        if (adType == 0) {
            mediaCard.setVisibility(VISIBLE);
        } else if (adType == 1){
            mediaCard.setVisibility(GONE);
        }
    }
}
