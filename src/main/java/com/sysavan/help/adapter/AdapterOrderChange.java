/*
 * Binds the change items of a repair order, numbering each row from 1 and showing its spread as a
 * price. Under the last row it shows a summed total, but only when the list has more than one
 * item.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.sysavan.help.R;

public class AdapterOrderChange extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean.DetailListBean, BaseViewHolder> {
    /**
     * Total of the spreads of all rows, summed when the last row is bound.
     */
    private double allPrice;

    public AdapterOrderChange(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean.DetailListBean detailListBean) {
        holder.setText(R.id.tv1,String.format("维修%s",holder.getLayoutPosition()+1));
        holder.setText(R.id.type,detailListBean.getChangeName());
        holder.setText(R.id.tv_price,String.format("￥%s",detailListBean.getSpread()));
        // The total appears only on the last row of a list with two or more items; e.g. spreads
        // 10.5 and 4.5 give ￥15.0 on row 2, while a one-item list hides the total.
        if (getData().size()>1&&(getData().size()==(holder.getLayoutPosition()+1))){
            // Reset before summing so that rebinding the last row does not add onto the total from
            // an earlier bind.
            allPrice = 0;
            for (OrderWeixiuBean.DataBean.RowsBean.DetailListBean detail : getData()) allPrice = allPrice + detail.getSpread();
            holder.setVisible(R.id.tv6,true);
            holder.setVisible(R.id.total_price,true);
            holder.setText(R.id.total_price,String.format("￥%s",allPrice));
        } else {
            holder.setGone(R.id.tv6,true);
            holder.setGone(R.id.total_price,true);
        }
    }
}
