/*
 * A centered popup dialog built on the XPopup CenterPopupView, whose body is inflated from the
 * layout returned by getImplLayoutId.
 */
package com.ralledor.chat.ai.chatbot.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralledor.chat.ai.chatbot.R;

public class CustomPopup extends CenterPopupView {

    public CustomPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bo;
    }
}
