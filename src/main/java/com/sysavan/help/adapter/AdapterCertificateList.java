/*
 * List adapter that shows each certificate's type name together with a review status label derived
 * from its numeric status.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.CertificateList;
import com.sysavan.help.R;

public class AdapterCertificateList extends BaseQuickAdapter<CertificateList.DataBean, BaseViewHolder> {

    public AdapterCertificateList(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CertificateList.DataBean dataBean) {
        holder.setText(R.id.cer_name,dataBean.getTypeName());
        // Status 0 reads as under review, 1 as approved and 2 as rejected; any other value sets no
        // status text in this method.
        if (dataBean.getStatus() ==0)
        holder.setText(R.id.status,"审核中");
        else if (dataBean.getStatus() == 1)
            holder.setText(R.id.status,"已通过");
        else if (dataBean.getStatus() == 2)
            holder.setText(R.id.status,"已拒绝");
    }
}
