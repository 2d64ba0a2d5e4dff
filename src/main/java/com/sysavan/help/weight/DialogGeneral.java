/*
 * A reusable confirm and cancel popup with optional body text: confirm calls onConfirm on the
 * listener if one is set, and both buttons then dismiss.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

/**
 *  通用弹窗
 */
public class DialogGeneral extends CenterPopupView {

    private String content;
    public DialogGeneral(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title  = findViewById(R.id.title); // 标题
        TextView contentText = findViewById(R.id.content);
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v->{
            if (listener!=null){
                listener.onConfirm();
            }
            dismiss();
        });

        // With content set, the title is hidden and the text replaces the layout's body; with null
        // or empty content both stay as laid out. setContent must come before show, because this
        // runs only once, in onCreate.
        if (!TextUtils.isEmpty(content)){
            title.setVisibility(GONE);
            contentText.setText(content);
        }
    }

    public void setContent(String content){
        this.content = content;
    }
    OnConfirmListener listener;
    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }
    public interface OnConfirmListener{
        void onConfirm();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_general;
    }

}
