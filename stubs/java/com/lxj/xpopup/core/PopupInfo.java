// Stand-in for XPopup (com.lxj.xpopup): the options XPopup.Builder collects for a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
}
