/*
 * Binds measurement orders as listing rows: a fixed order type label, distance in km, area, begin
 * and end time separated by spaces, district joined directly to address, and the price. The commit
 * button is registered as a child click, so the host handles it with the row position.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderMeasureBean;
import com.sysavan.help.R;

public class AdapterOrderMeasureList extends BaseQuickAdapter<OrderMeasureBean.DataBean.RowsBean, BaseViewHolder> {
    public AdapterOrderMeasureList(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.order_commit);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMeasureBean.DataBean.RowsBean rowsBean) {
        holder.setText(R.id.order_type, "测量工单");
        holder.setText(R.id.order_distance, String.format("%skm", rowsBean.getDistance()));
        holder.setText(R.id.order_type_desc, String.format("测量面积：%s㎡", rowsBean.getArea()));
        holder.setText(R.id.order_type_content, String.format("时间要求：%s   %s", rowsBean.getBeginTime(), rowsBean.getEndTime()));
        holder.setText(R.id.order_address, String.format("测量地址：%s", rowsBean.getDistrict()+rowsBean.getAddress()));
        holder.setText(R.id.price,rowsBean.getNoCadPrice());
    }
}
