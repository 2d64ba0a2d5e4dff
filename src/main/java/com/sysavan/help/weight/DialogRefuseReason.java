/*
 * One reason dialog serves three flows, chosen by type. onCreate uses type both to pick the title
 * and to ask the server for the matching reasons. Tapping a row checks only that row and keeps its
 * content in reason. Confirm hands reason to the listener, or prompts if nothing is checked. The
 * list stays empty if the request fails or returns a nonzero code, and confirm then keeps
 * prompting.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.model.ReasonBean;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.weight.BaseDialogShow;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterReasonDialog;

import org.json.JSONObject;

import java.util.List;

/**
 *  选择原因弹窗（取消订单、拒绝接单、结束工单）
 */
public class DialogRefuseReason extends BaseDialogShow {

    /**
     * Holds the ReasonBean rows whose check flags the click handler resets and sets.
     */
    private AdapterReasonDialog adapterReasonDialog;
    private int type; // 1取消订单 2拒绝接单 3结束工单
    /**
     * Content of the checked row. It is null until a row is tapped.
     */
    private String reason;

    /**
     * setReasonType must be called before show, since onCreate reads type for the title and the
     * reason list request.
     */
    public DialogRefuseReason(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse_reason);
        TextView title = findViewById(R.id.tv_title);
        // Any other type, including the default 0 when setReasonType was never called, leaves the
        // title unchanged.
        switch (type) {
            case 1:
                title.setText("取消订单原因");
                break;
            case 2:
                title.setText("拒绝接单原因");
                break;
            case 3:
                title.setText("结束工单原因");
                break;
        }

        RecyclerView recycler = findViewById(R.id.recycler_reason);
        adapterReasonDialog = new AdapterReasonDialog(R.layout.item_reason_dialog);
        recycler.setAdapter(adapterReasonDialog);
        adapterReasonDialog.setOnItemClickListener((adapter, view, position) -> {
            // Only one reason is checked at a time.
            List<?> data = adapter.getData();
            // Clearing every row before checking the tapped one keeps at most one reason checked.
            for (int i = 0; i < data.size(); i++) {
                ((ReasonBean.DataBean) data.get(i)).setCheck(false);
            }
            ReasonBean.DataBean bean = (ReasonBean.DataBean) data.get(position);
            bean.setCheck(true);
            reason = bean.getContent();
            adapter.notifyDataSetChanged();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(reason)) {
                MyToastUtils.showCenter("请选择原因");
                return;
            }
            // The listener runs before dismiss, with the checked reason text.
            if (listener != null) {
                listener.onRefuse(reason);
            }
            dismiss();
        });
        // Sent after the adapter is set up because the reply fills it.
        getReason();
    }

    // 原因列表
    private void getReason() {
        // buildReason receives type, so the list asked for depends on which flow opened the
        // dialog.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.LISTREASON)
                , UrlParams.buildReason(type), new ResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject object = JsonUtils.pareJsonObject(data);
                        AppLog.e("原因列表 " + object);
                        // Only a reply whose code reads as 0 replaces the list. optInt also gives
                        // 0 when code is absent.
                        if (object.optInt("code") == 0) {
                            ReasonBean bean = JsonUtils.parse(object.toString(), ReasonBean.class);
                            adapterReasonDialog.setList(bean.getData());
                        }
                    }

                    // Failures are silent, and the list keeps whatever it held.
                    @Override
                    public void onFailure(String data) {

                    }
                });
    }

    /**
     * Takes effect only if called before onCreate runs, since the title and the request read type
     * there.
     */
    public void setReasonType(int type) {
        this.type = type;
    }

    /**
     * Optional, and checked only when confirm is tapped.
     */
    private OnRefuseClickListener listener;

    public void setOnRefuseClickListener(OnRefuseClickListener listener) {
        this.listener = listener;
    }

    public interface OnRefuseClickListener {
        void onRefuse(String reason); //选择的原因
    }
}
