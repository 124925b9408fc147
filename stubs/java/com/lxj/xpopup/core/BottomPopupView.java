// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/** Popup whose body spans the screen width at the bottom. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    public BottomPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isPopupFullWidth() {
        return true;
    }
}
