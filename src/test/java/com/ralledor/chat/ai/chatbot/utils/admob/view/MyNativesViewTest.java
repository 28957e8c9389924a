/*
 * Binds hand-made NativeAd objects into MyNativesView and checks what it shows and hides. ad()
 * overrides only the headline, body, call to action and icon, and the icon is present or null as
 * asked. The default view registers its media view with the ad view. A view built with
 * nativesAdType "1" keeps its media card gone and registers no media view.
 */
package com.ralledor.chat.ai.chatbot.utils.admob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralledor.chat.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNativesViewTest {

    /**
     * Each test instance builds its own resumed Activity to host the views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static NativeAd ad(boolean withIcon) {
        return new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() {
                return withIcon ? new Image() {
                    public Drawable getDrawable() { return new ColorDrawable(0xFF2196F3); }
                } : null;
            }
        };
    }

    @Test
    public void bindsTheAdAndRegistersMediaForTypeZero() {
        MyNativesView view = new MyNativesView(activity);
        // A null ad leaves getNativeAd null and the call-to-action button invisible.
        view.setNativesAd(null);
        assertNull(view.getNativeAd());
        assertEquals(View.INVISIBLE, view.callToActionView.getVisibility());

        // Without an icon the three texts are still bound, but the ad-choices view stays
        // invisible.
        view.setNativesAd(ad(false));
        assertEquals("Headline", view.headlineView.getText().toString());
        assertEquals("Body", view.bodyView.getText().toString());
        assertEquals("Install", view.callToActionView.getText().toString());
        assertEquals(View.INVISIBLE, view.adChoicesView.getVisibility());
        // With the default type, mediaView is the one registered on the ad view.
        assertSame(view.mediaView, view.adView.getMediaView());

        view.setNativesAd(ad(true));
        // With an icon, the ad choices, call to action and content layout all become visible.
        assertEquals(View.VISIBLE, view.adChoicesView.getVisibility());
        assertEquals(View.VISIBLE, view.callToActionView.getVisibility());
        assertEquals(View.VISIBLE, view.contentLayout.getVisibility());
    }

    @Test
    public void typeOneHidesTheMediaCard() {
        // The nativesAdType attribute is passed as the string "1" through a built attribute set.
        MyNativesView view = new MyNativesView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nativesAdType, "1").build());
        assertEquals(View.GONE, view.mediaCard.getVisibility());

        view.setNativesAd(ad(true));
        // No media view is registered, and binding an ad does not bring the media card back.
        assertNull(view.adView.getMediaView());
        assertEquals(View.GONE, view.mediaCard.getVisibility());
    }
}
