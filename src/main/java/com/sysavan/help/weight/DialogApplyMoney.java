/*
 * A confirmation popup for a withdrawal. It shows the requested amount, then fetches fee protocol
 * "12" and fills in the fee and the amount actually paid out. setMoney must be called before the
 * popup is shown, because onCreate reads the amount and getCharge reads all three values. Confirm
 * calls the listener and then dismisses; cancel only dismisses.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.widget.TextView;

import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.sysavan.help.R;

import org.json.JSONObject;

/**
 *  申请提现
 */
public class DialogApplyMoney extends CenterPopupView {
    private TextView realPriceText;
    private String price; // 提现金额
    private int types; // 1保证金 2申请提现
    private TextView feeText;
    private int change;  //0 代表免手续费  1代表有手续费
    /**
     * Fee percentage parsed from the protocol's content, e.g. 2.5 for 2.5%.
     */
    private double content;

    public DialogApplyMoney(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView priceText = findViewById(R.id.tv_price);
        realPriceText = findViewById(R.id.tv_rel_price);
        feeText = findViewById(R.id.tv1);
        priceText.setText(String.format("提现金额：%s", price));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        // Fetches the fee percentage from protocol "12" once the views exist, since the callback
        // writes to feeText and realPriceText.
        getCharge();
    }

    // 手续费设置
    private void getCharge() {
        // 获取服务费
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETCONTENT)
                , UrlParams.buildProtocol("12"), new ResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject object = JsonUtils.pareJsonObject(data);
                        AppLog.e("协议 " + object);
                        // Only code 0 fills the fee text; any other code leaves the layout's text
                        // as it is and the popup open.
                        if (object.optInt("code") == 0) {
                            content = Double.parseDouble(object.optJSONObject("data").optString("content"));
                            // Deposit withdrawals always show a 0% fee and leave the actual-amount
                            // text as laid out.
                            if (types == 1) {
                                feeText.setText(String.format("提现手续费：%s", "0%"));
                            } else {
                                if (change == 0) {
                                    feeText.setText(String.format("提现手续费：%s", "0%"));
                                    realPriceText.setText(String.format("实际提现金额：%s", price));
                                } else {
                                    // 如果是申请提现金额
                                    double amount = Double.parseDouble(price);
                                    double fee = (amount * content) / 100.0;
                                    realPriceText.setText(String.format("实际提现金额：%s", amount - fee));
                                    feeText.setText(String.format("提现手续费：%s", content + "%"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        // Shows the error text and closes the popup, so there is nothing left to
                        // confirm.
                        MyToastUtils.showCenter(data);
                        dismiss();
                    }
                });
    }

    /**
     * Stores the amount text, the type (1 deposit, otherwise amount) and the fee status (0 means
     * no fee).
     */
    public void setMoney(String price, int types, int change) {
        this.price = price;
        this.types = types;
        this.change = change;
    }

    ConfirmListener listener;

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(); //提现
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_apply_money;
    }
}
