// Stand-in for XPopup (com.lxj.xpopup): a popup whose content opens right under the builder's
// atView, left edges aligned and kept on screen. Without an atView it stays at the top left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] anchor = new int[2];
        atView.getLocationOnScreen(anchor);
        int[] self = new int[2];
        getLocationOnScreen(self);
        // Always placed below atView, while XPopup moves it above when there is no room below.
        int x = anchor[0] - self[0];
        int y = anchor[1] + atView.getHeight() - self[1];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int childLeft = Math.max(0, Math.min(x, getWidth() - width));
            child.layout(childLeft, y, childLeft + width, y + child.getMeasuredHeight());
        }
    }
}
