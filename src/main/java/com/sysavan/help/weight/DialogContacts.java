/*
 * A two-button popup on the dialog_contacts layout: the confirm button calls onAuth on the
 * listener, if one is set, and then dismisses, while cancel only dismisses without calling it.
 */
package com.sysavan.help.weight;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

/**
 *  申请联系人
 */
public class DialogContacts extends CenterPopupView {

    public DialogContacts(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_rez).setOnClickListener(v->{
            if (listener!=null){
                listener.onAuth();
            }
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v->{
            dismiss();
        });

    }

    /**
     * Null until set; a click with no listener just dismisses.
     */
    private OnAuthClickListener listener;
    public void setOnAuthClickListener(OnAuthClickListener listener){
        this.listener = listener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contacts;
    }

    public interface OnAuthClickListener{
        void onAuth(); //联系人授权
    }
}
