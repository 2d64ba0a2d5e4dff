/*
 * Binds rows of a repair order list, showing repair type, description, address, price and store
 * number, and shows or hides two action buttons per row from the order's time fields. Taps on the
 * review, change and end views go to the adapter's child click listener.
 */
package com.sysavan.help.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.sysavan.help.R;

public class AdapterWSucess extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean, BaseViewHolder> {
    public AdapterWSucess(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_pl, R.id.tv_change, R.id.tv_end);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean item) {
        // When a detail list is present, only its first entry is read, so it must then hold at
        // least one entry; a non-empty change name is shown in place of the plain name.
        if (item.getDetailList() != null) {
            if (!TextUtils.isEmpty(item.getDetailList().get(0).getChangeName())) {
                holder.setText(R.id.order_type, String.format("维修类型：%s", item.getDetailList().get(0).getChangeName()));
            }else{
                holder.setText(R.id.order_type, String.format("维修类型：%s", item.getDetailList().get(0).getName()));
            }
            holder.setText(R.id.order_desc, String.format("详细描述：%s", item.getDetailList().get(0).getDescription()));
        }
        holder.setText(R.id.order_address, String.format("维修地址：%s", item.getAddress()));
        // The price is built from both amount and spread, while the other order lists show the
        // amount alone.
        holder.setText(R.id.price, String.format("￥%s", item.getAmount() + item.getSpread()));
        holder.setText(R.id.shop_num, String.format("门店编号:%s", item.getShopNumber()));

        // Both branches set visibility because holders are reused, so each bind must undo what an
        // earlier item set.
        if (TextUtils.isEmpty(item.getEvaluateTime())) {
            holder.setGone(R.id.tv_pl, true);
        } else {
            holder.setVisible(R.id.tv_pl, true);
        }

        if (TextUtils.isEmpty(item.getMaintainTime())) {
            holder.setGone(R.id.tv_change, true);
        } else {
            holder.setVisible(R.id.tv_change, true);
        }

    }
}
