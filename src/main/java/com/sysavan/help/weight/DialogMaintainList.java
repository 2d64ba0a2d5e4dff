/*
 * Lets the user pick one repair type from a server list and returns its name. onCreate builds the
 * list, wires row selection and the two buttons, then requests the top-level types. A reply with
 * code 0 fills the adapter. Tapping a row marks it and stores its name, and confirm sends that
 * name to the listener only once a row has been tapped. A failed request or a nonzero code leaves
 * the list empty.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.model.ChangeBean;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.weight.BaseDialogShow;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterChangeSelect;

import org.json.JSONObject;

import java.util.List;

/**
 *  选择维修类型
 */
public class DialogMaintainList extends BaseDialogShow {

    /**
     * Holds the ChangeBean rows whose select flags the click handler resets and sets.
     */
    private AdapterChangeSelect adapterChangeSelect;
    /**
     * Name of the last tapped type. It stays null until a row is tapped, which is what confirm
     * checks.
     */
    private String name;

    public DialogMaintainList(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maintain_list);
        RecyclerView recycler = findViewById(R.id.recycler_maintain);
        adapterChangeSelect = new AdapterChangeSelect(R.layout.item_change_select);
        recycler.setAdapter(adapterChangeSelect);
        adapterChangeSelect.setOnItemClickListener((adapter, view, position) -> {
            // Only one type is marked at a time; the pick is sent on confirm.
            List<?> data = adapter.getData();
            // Every row is cleared first, so tapping row 2 after row 0 leaves only row 2 marked.
            for (int i = 0; i < data.size(); i++) {
                ((ChangeBean.DataBean) data.get(i)).setSelect(false);
            }
            ChangeBean.DataBean bean = (ChangeBean.DataBean) data.get(position);
            bean.setSelect(true);
            name = bean.getName();
            // The whole list is redrawn because up to two rows changed.
            adapter.notifyDataSetChanged();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // isEmpty covers both null, when nothing was tapped, and an empty type name.
            if (TextUtils.isEmpty(name)) {
                MyToastUtils.showCenter("请选择维修类型");
                return;
            }
            if (listener != null) {
                listener.onSelect(name);
            }
            dismiss();
        });
        // The request is sent after the adapter exists because the reply writes into it.
        getMaintainList();
    }

    // 维修类型列表，顶级类型的 parentId 为 0
    private void getMaintainList() {
        // OkHttp3Utils posts the reply to the main thread, so the adapter can be updated directly
        // in onSuccess.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.MAINTAINLIST)
                , UrlParams.buildMainList("0"), new ResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject object = JsonUtils.pareJsonObject(data);
                        AppLog.e("维修类型 " + object);
                        // optInt gives 0 when code is missing, so a reply without a code field is
                        // parsed as well.
                        if (object.optInt("code") == 0) {
                            ChangeBean bean = JsonUtils.parse(object.toString(), ChangeBean.class);
                            adapterChangeSelect.setList(bean.getData());
                        }
                    }

                    // Failures are ignored: the list stays as it was and no message is shown.
                    @Override
                    public void onFailure(String data) {

                    }
                });
    }

    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(String name); //维修类型名称
    }
}
