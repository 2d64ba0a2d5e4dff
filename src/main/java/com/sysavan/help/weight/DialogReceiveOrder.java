/*
 * Centered popup that asks the worker to confirm taking an order. The caller gets a callback only
 * on confirm, and either button closes the popup.
 */
package com.sysavan.help.weight;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

/**
 *  确认接单弹窗
 */
public class DialogReceiveOrder extends CenterPopupView {

    /**
     * Confirm calls onReceive before closing, and cancel only closes. With no listener set, confirm
     * just closes.
     */
    public DialogReceiveOrder(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onReceive();
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Read when confirm is tapped, so it may be set before or after the popup is shown.
     */
    private OnReceiveListener listener;

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // Body layout for the centered popup. onCreate looks up its tv_confirm and tv_cancel
        // views.
        return R.layout.dialog_receive_order;
    }

    public interface OnReceiveListener {
        void onReceive(); //确认接单
    }
}
