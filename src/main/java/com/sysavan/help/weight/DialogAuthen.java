/*
 * A popup asking the user to verify identity: the confirm button calls onAuth on the listener, if
 * one is set, and then dismisses, while cancel only dismisses.
 */
package com.sysavan.help.weight;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

/**
 *  实名认证弹窗
 */
public class DialogAuthen extends CenterPopupView {

    public DialogAuthen(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_rez).setOnClickListener(click->{
            if (listener!=null){
                listener.onAuth();
            }
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(cannel->{
            dismiss();
        });
    }

    /**
     * Read when the button is clicked, so it may be set before or after show.
     */
    OnVerListener listener;
    public void setOnVerListener(OnVerListener listener){
        this.listener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_authentication;
    }


    public interface OnVerListener{
        void onAuth(); // 认证
    }
}
