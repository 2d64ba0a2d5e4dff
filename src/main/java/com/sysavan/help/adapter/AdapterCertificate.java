/*
 * Binds each certificate entry to a list row by showing its type name, using the row layout passed
 * in by whoever constructs the adapter.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.CertificateList;
import com.sysavan.help.R;

public class AdapterCertificate extends BaseQuickAdapter<CertificateList.DataBean, BaseViewHolder> {

    public AdapterCertificate(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CertificateList.DataBean bean) {
        // Only the type name is bound here; the entry's status is not shown.
        holder.setText(R.id.item_cer,bean.getTypeName());
    }
}
