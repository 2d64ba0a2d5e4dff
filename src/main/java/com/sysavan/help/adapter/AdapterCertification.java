/*
 * Shows each certification's name in a row and logs that name every time a row is bound.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.CertificationList;
import com.sysavan.help.R;

public class AdapterCertification extends BaseQuickAdapter<CertificationList.DataBean, BaseViewHolder> {

    public AdapterCertification(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CertificationList.DataBean dataBean) {
        holder.setText(R.id.tv_item,dataBean.getName());
        // Runs on every bind, so scrolling logs the name again for each row that comes back into
        // view.
        AppLog.e("证书 "+dataBean.getName());
    }
}
