// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits in the middle of the screen,
// at most 80% of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        int side = context.getResources().getDisplayMetrics().widthPixels / 10;
        setPadding(side, 0, side, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        // Content with no layout_gravity of its own is centred.
        if (params.gravity == -1) {
            params.gravity = Gravity.CENTER;
        }
        return params;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
