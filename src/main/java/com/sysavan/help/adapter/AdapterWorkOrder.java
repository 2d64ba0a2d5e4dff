/*
 * Binds rows of incoming repair orders with reject and receive actions, filling type, description,
 * address, price and store number the same way the completed-order list does, plus a distance and
 * a countdown. The countdown comes from the order's reject deadline string, parsed with the
 * adapter's pattern and compared with the device clock when the row binds.
 */
package com.sysavan.help.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.sysavan.help.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterWorkOrder extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * One formatter per adapter, parsing in the device's default time zone; deadline strings must
     * follow this pattern or parsing fails.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public AdapterWorkOrder(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_refuse, R.id.tv_receive);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean item) {
        holder.setText(R.id.distance, item.getDistance() + "km");
        if (item.getDetailList() != null) {
             if (!TextUtils.isEmpty(item.getDetailList().get(0).getChangeName())) {
                holder.setText(R.id.order_type, String.format("维修类型：%s", item.getDetailList().get(0).getChangeName()));
            }else{
                holder.setText(R.id.order_type, String.format("维修类型：%s", item.getDetailList().get(0).getName()));
            }
            holder.setText(R.id.order_desc, String.format("详细描述：%s", item.getDetailList().get(0).getDescription()));
        }
        holder.setText(R.id.order_address, String.format("维修地址：%s", item.getAddress()));
        holder.setText(R.id.price, String.format("￥%s", item.getAmount()));
        holder.setText(R.id.shop_num, String.format("门店编号:%s", item.getShopNumber()));
        // Cleared first so a reused holder does not keep an earlier order's countdown when this
        // order has no deadline, a past one, or one that fails to parse.
        holder.setText(R.id.time, "");
        if (!TextUtils.isEmpty(item.getRejectDeadline())) {
            try {
                Date time = format.parse(item.getRejectDeadline());
                long now = System.currentTimeMillis();
                long deadline = time.getTime();
                // Minutes are truncated, e.g. 150000 ms left shows 2. After the deadline has
                // passed, the time view stays empty.
                if (now < deadline) {
                    // The value is fixed when the row binds and changes only on the next bind.
                    holder.setText(R.id.time, String.format("%s分钟后工单自动取消", (deadline - now) / 1000 / 60));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
