/*
 * Stand-in for XPopup's CenterPopupView (com.lxj:xpopup), which no registry here serves: a view
 * that shows the layout that getImplLayoutId() names in its centre.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {

    public CenterPopupView(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected abstract int getImplLayoutId();
}
