/*
 * Binds rows of the open repair order hall, showing distance in km, the first detail entry's name
 * and description, the address and the amount. Taps on the submit view go to the child click
 * listener.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.sysavan.help.R;

public class AdapterWeixiuHall extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean, BaseViewHolder> {
    public AdapterWeixiuHall(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.order_commit);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean item) {
        holder.setText(R.id.order_type, "维修工单");
        holder.setText(R.id.order_distance,String.format("%skm",item.getDistance()));
        // Unlike the other order lists, the detail list is read without a null check, so every row
        // needs at least one detail entry.
        holder.setText(R.id.order_type_desc, String.format("维修类型：%s", item.getDetailList().get(0).getName()));
        holder.setText(R.id.order_type_content, String.format("详细描述：%s", item.getDetailList().get(0).getDescription()));
        holder.setText(R.id.order_address, String.format("维修地址：%s", item.getAddress()));
        holder.setText(R.id.price,""+ item.getAmount());
    }
}
