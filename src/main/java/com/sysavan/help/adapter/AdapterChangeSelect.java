/*
 * Lists selectable options by name and marks the selected one by text colour alone.
 */
package com.sysavan.help.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.ChangeBean;
import com.sysavan.help.R;

public class AdapterChangeSelect extends BaseQuickAdapter<ChangeBean.DataBean, BaseViewHolder> {
    public AdapterChangeSelect(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChangeBean.DataBean bean) {
        holder.setText(R.id.tv_title,bean.getName());
        // Both branches set a colour because rows are reused: a row that last showed a selected
        // item must be reset to the default grey when it binds an unselected one.
        if (bean.isSelect())
            holder.setTextColor(R.id.tv_title, Color.parseColor("#3167A1"));
        else holder.setTextColor(R.id.tv_title,Color.parseColor("#333333"));
    }
}
