/*
 * Binds selectable reason rows: the check flag picks the checked or unchecked background for the
 * indicator, and the text is the reason content. Both branches set a background, so a recycled row
 * never keeps another row's checked look.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.ReasonBean;
import com.sysavan.help.R;

public class AdapterReasonDialog extends BaseQuickAdapter<ReasonBean.DataBean, BaseViewHolder> {
    public AdapterReasonDialog(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReasonBean.DataBean dataBean) {
        if (dataBean.isCheck()) {
            holder.getView(R.id.iv_reason).setBackgroundResource(R.drawable.ic_check_item);
        } else {
            holder.getView(R.id.iv_reason).setBackgroundResource(R.drawable.ic_check_item_un);
        }
        holder.setText(R.id.item_reason,dataBean.getContent());
    }
}
