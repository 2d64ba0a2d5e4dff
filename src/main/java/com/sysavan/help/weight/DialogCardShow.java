/*
 * A popup for confirming bank card details: it shows the bank name and card number given by
 * setData, confirm calls OnConfirm on the listener if one is set and then dismisses, and cancel
 * only dismisses.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.widget.TextView;

import com.zaltabex.lib_base.http.AppLog;
import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

// 确认银行卡的信息弹窗
public class DialogCardShow extends CenterPopupView {
    private String card;
    private String cardNum;

    public DialogCardShow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            dismiss();
        });
        findViewById(R.id.tv_yes).setOnClickListener(v->{
            // 确认绑定逻辑
            if (listener!=null){
                listener.OnConfirm();
            }
            dismiss();
        });
        TextView tvBand = findViewById(R.id.card_name);
        TextView tvCardNum = findViewById(R.id.band_num);
        // The values are copied into the views once, here, so setData must come before show; later
        // calls change nothing on screen.
        tvBand.setText(card);
        tvCardNum.setText(cardNum);
    }

    public void setData(String card,String cardNum){
        AppLog.e(card+" "+ cardNum);
        this.card = card;
        this.cardNum =cardNum;
    }

    /**
     * Read at click time, so it may be set after show.
     */
    OnConfirmListener listener;
    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }
    public interface OnConfirmListener{
        void OnConfirm(); //确认
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_card;
    }

}
