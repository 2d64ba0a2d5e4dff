/*
 * Binds editable repair rows, each with a numbered heading, a repair name that can be replaced
 * through a picker dialog, and an amount field. Names live in nameList by row position, while
 * typed amounts go into the item whose field last gained focus, held in bean. Call setDataSize
 * with the row count before rows bind, then call getDataBean to copy the names back onto the
 * items.
 */
package com.sysavan.help.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.MaintainBean;
import com.sysavan.help.R;
import com.sysavan.help.weight.DialogMaintainList;

import java.util.ArrayList;
import java.util.List;

public class AdapterChangeWork extends BaseQuickAdapter<MaintainBean.DataBean, BaseViewHolder> {

    /**
     * Item of the amount field that most recently gained focus; the watcher writes the typed
     * amount into it.
     */
    private MaintainBean.DataBean bean;
    private List<MaintainBean.DataBean> beanList = new ArrayList<>();
    private List<MaintainBean.DataBean> beanListNew = new ArrayList<>();
    private DialogMaintainList dialog;

    /**
     * One name per layout position; it stays null until setDataSize runs.
     */
    private String[] nameList;

    public AdapterChangeWork(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MaintainBean.DataBean data) {
        // Headings count from 1, so layout position 0 shows 维修1.
        holder.setText(R.id.tv, String.format("维修%s", holder.getLayoutPosition() + 1));
        if (!TextUtils.isEmpty(data.getChangeName()))
            holder.setText(R.id.title, data.getChangeName());
        else holder.setText(R.id.title, data.getName());
        EditText view = holder.getView(R.id.edit_money);
        // Each row's focus listener adds and removes the watcher made for that row.
        TextWatcher textWatcher = new textWatcher(holder.getLayoutPosition());
        // A rebound row's item is already in beanList.
        if (!beanList.contains(data)) beanList.add(data);
        // Seeds the slot with the current name, so getDataBean keeps that name when the picker is
        // never used.
        if (!TextUtils.isEmpty(data.getChangeName()))
            nameList[holder.getLayoutPosition()] = data.getChangeName();
        else nameList[holder.getLayoutPosition()] = data.getName();
        view.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                bean = data;
                view.addTextChangedListener(textWatcher);
            } else view.removeTextChangedListener(textWatcher);

        });
        holder.getView(R.id.title).setOnClickListener(view1 -> {
            // Each tap builds a fresh dialog, and its listener updates both the visible title and
            // this row's slot in nameList.
            dialog = new DialogMaintainList(getContext());

            dialog.setOnSelectListener(name -> {
                holder.setText(R.id.title, name);
                nameList[holder.getLayoutPosition()] = name;
            });
            new Handler().postDelayed(() -> dialog.show(), 200);

        });

    }

    public class textWatcher implements TextWatcher {
        private int pos;

        public textWatcher(int pos) {
            this.pos = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is ignored, so clearing the field leaves the last spread on the item.
            if (!TextUtils.isEmpty(editable.toString())) {
                bean.setSpread(editable.toString());

                // Removing the item first keeps a single entry for it and moves the edited item to
                // the end of beanList.
                if (beanList.contains(bean))
                    beanList.remove(bean);
                beanList.add(bean);
                AppLog.e("数据 pos" + pos + ">>> " + new Gson().toJson(beanList));
            }

        }
    }

    public void setDataSize(int size) {
        // Replaces any earlier names; the size must not exceed the item count, because getDataBean
        // reads getData() at each index.
        nameList = new String[size];
    }

    /**
     * Pairs nameList[i] with the item at position i, whose spread the watcher has set.
     */
    public List<MaintainBean.DataBean> getDataBean() {
        // The same list instance is cleared and returned on every call.
        beanListNew.clear();
        for (int i = 0; i < nameList.length; i++) {
            MaintainBean.DataBean dataBean = getData().get(i);
            dataBean.setChangeName(nameList[i]);
            beanListNew.add(dataBean);
        }
        return beanListNew;
    }

}
