/*
 * Checks that CustomPopup, built from the application context, has as its first child a TextView
 * showing the popup text string, centred in its frame.
 */
package com.ralledor.chat.ai.chatbot.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralledor.chat.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomPopupTest {

    @Test
    public void showsItsLayoutInTheCentre() {
        Context context = RuntimeEnvironment.getApplication();
        CustomPopup popup = new CustomPopup(context);

        // The first child is read as a TextView, and its layout params are cast to FrameLayout's
        // so the gravity can be checked.
        TextView content = (TextView) popup.getChildAt(0);
        assertEquals(context.getString(R.string.popup_text), content.getText().toString());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity);
    }
}
