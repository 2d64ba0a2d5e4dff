// Stand-in for XPopup (com.lxj.xpopup): the loading popup, a small dark box with a spinning
// ProgressBar in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int layoutId;

    /**
     * @param layoutId a layout to show instead of the built-in box; 0 for the box
     */
    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (layoutId != 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        FrameLayout box = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(getContext()));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
