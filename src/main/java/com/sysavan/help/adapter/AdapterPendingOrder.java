/*
 * Binds pending installation orders: minutes left before the reject deadline, distance, address,
 * amount and shop number, plus a nested list of the order's detail items. Tapping any detail item
 * opens InstallPendingInfoActivity with the order's id. The receive and refuse buttons are
 * registered as child clicks for the host to handle.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.InstallPendingInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterPendingOrder extends BaseQuickAdapter<InstallBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone; all binds share this one instance, and
     * SimpleDateFormat is not safe for concurrent use.
     */
    private final SimpleDateFormat format;

    public AdapterPendingOrder(int layoutResId) {
        super(layoutResId);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        addChildClickViewIds(R.id.tv_receive, R.id.tv_refuse);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallBean.DataBean.RowsBean rowsBean) {
        // Cleared first so a recycled holder drops the previous row's minutes when this row's
        // deadline is empty, past or unparsable.
        holder.setText(R.id.time, "");
        if (!TextUtils.isEmpty(rowsBean.getRejectDeadline())) {
            try {
                Date date = format.parse(rowsBean.getRejectDeadline());
                long now = System.currentTimeMillis();
                long deadline = date.getTime();
                // After the deadline the time stays empty.
                if (now < deadline) {
                    // Truncated whole minutes: 90,000 ms left gives 90 s and shows 1分钟.
                    holder.setText(R.id.time, String.format("%s分钟", (deadline - now) / 1000 / 60));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.distance, rowsBean.getDistance() + "km");
        holder.setText(R.id.order_address, String.format("%s", rowsBean.getAddress()));
        holder.setText(R.id.price, "￥" + rowsBean.getAmount());
        holder.setText(R.id.shop_num, String.format("门店编号:%s", rowsBean.getShopNumber()));
        // A new detail adapter is made on each bind and replaces the nested list's previous
        // adapter.
        AdapterInstallDesc adapterInstallDesc = new AdapterInstallDesc(R.layout.adapter_install_desc);
        RecyclerView recyclerList = holder.getView(R.id.recycler_list);
        recyclerList.setAdapter(adapterInstallDesc);
        adapterInstallDesc.setList(rowsBean.getDetailList());
        adapterInstallDesc.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The lambda captures this row's bean, so every detail item in the row opens the same
            // order id no matter which position is tapped.
            bundle.putInt("id", rowsBean.getId());
            MyActivityUtil.jumpActivity((Activity)getContext(), InstallPendingInfoActivity.class,bundle);
        });
    }
}
