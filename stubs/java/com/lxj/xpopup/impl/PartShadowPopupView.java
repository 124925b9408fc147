// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Drop-down popup that opens just below the view given to XPopup.Builder.atView; only the area
 * below that view is shaded, so the anchor row stays visible.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    public PartShadowPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }

    @Override
    protected boolean isPopupFullWidth() {
        return true;
    }

    @Override
    protected int getPopupTopOffset(ViewGroup host) {
        View anchor = popupInfo.atView;
        if (anchor == null) return 0;
        int[] anchorPos = new int[2];
        int[] hostPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        host.getLocationInWindow(hostPos);
        return anchorPos[1] + anchor.getHeight() - hostPos[1];
    }
}
