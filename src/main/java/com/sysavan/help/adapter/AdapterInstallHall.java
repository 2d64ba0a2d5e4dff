/*
 * Binds open install orders into hall cards showing the distance, the first item's type and
 * description, the address and the amount, with a commit button the host handles through child
 * clicks.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.sysavan.help.R;

public class AdapterInstallHall extends BaseQuickAdapter<InstallBean.DataBean.RowsBean, BaseViewHolder> {

    public AdapterInstallHall(int layoutId) {
        super(layoutId);
        // Registers the commit button so that taps on it reach the host's child-click listener.
        addChildClickViewIds(R.id.order_commit);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InstallBean.DataBean.RowsBean bean) {

        helper.setText(R.id.order_type, "安装工单");
        // The distance is shown as given with a km suffix; for example, 3.5 becomes 3.5km.
        helper.setText(R.id.order_distance, String.format("%skm", bean.getDistance()));
        // Shows only the first detail entry, when there is one.
        if (bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
            helper.setText(R.id.order_type_desc, String.format("安装类型：%s", bean.getDetailList().get(0).getName()));
            helper.setText(R.id.order_type_content, String.format("详细描述：%s", bean.getDetailList().get(0).getDescription()));
        }
        helper.setText(R.id.order_address, String.format("安装地址：%s", bean.getAddress()));
        // The amount is shown exactly as returned, without the currency sign that the other order
        // adapters add.
        helper.setText(R.id.price, bean.getAmount());
    }
}
