// Stand-in for XPopup (com.lxj.xpopup): the popup base. The popup is a full-window overlay in an
// android.app.Dialog; its content is the layout getImplLayoutId() names.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean showPending;

    private final Runnable showTask = this::showNow;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * The content layout; 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Runs once, on the first show, after the content is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Shows the popup on the next turn of the main looper, so setters called right after show()
     * still reach onCreate.
     */
    public BasePopupView show() {
        if (showPending || (dialog != null && dialog.isShowing())) {
            return this;
        }
        showPending = true;
        handler.post(showTask);
        return this;
    }

    public void dismiss() {
        if (showPending) {
            handler.removeCallbacks(showTask);
            showPending = false;
            return;
        }
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // A destroyed activity's windows are gone with it; dismissing would throw.
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        // The window closes at once here, while XPopup first plays its dismiss animation.
        dialog.dismiss();
    }

    private void showNow() {
        showPending = false;
        // A finishing activity can no longer take a window.
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (dialog == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
            // Taps on the content stay there; taps on the overlay around it count as outside.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setClickable(true);
            }
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.show();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
