/*
 * Lists the install items of one order, each under a numbered heading with its type name and
 * description.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.sysavan.help.R;

public class AdapterInstallDesc extends BaseQuickAdapter<InstallBean.DataBean.RowsBean.DetailListBean, BaseViewHolder> {

    public AdapterInstallDesc(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InstallBean.DataBean.RowsBean.DetailListBean bean) {
        // Numbering is layout position plus one, so the first item reads 安装1 and the third reads
        // 安装3.
        helper.setText(R.id.tv, String.format("安装%s", helper.getLayoutPosition() + 1));
        helper.setText(R.id.type_name, String.format("安装类型：%s", bean.getName()));
        helper.setText(R.id.type_desc, String.format("详细描述：%s", bean.getDescription()));

    }
}
