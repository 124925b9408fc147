// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * Options collected by XPopup.Builder and read by the popup when it is shown.
 */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isViewMode = false;
    /** Anchor for attached popups (PartShadowPopupView); null for the others. */
    public View atView;
}
