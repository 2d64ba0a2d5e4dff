/*
 * Binds repair orders awaiting completion into cards showing type, description, address, price and
 * shop number, and decides for each row whether the cancel action is offered. The constructor
 * registers the four action buttons as child click views, so the host's child-click listener
 * receives their taps. It also builds the date format used to read each cancel deadline.
 */
package com.sysavan.help.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.sysavan.help.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterDaiwanPager extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Parses deadlines in yyyy-MM-dd HH:mm:ss form in the device's default time zone, and is
     * shared by all rows of this adapter.
     */
    private final SimpleDateFormat format;

    public AdapterDaiwanPager(int layoutId) {
        super(layoutId);

        addChildClickViewIds(R.id.tv_cancel, R.id.tv_end, R.id.tv_change,R.id.tv_up_data);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean bean) {
        List<OrderWeixiuBean.DataBean.RowsBean.DetailListBean> detailList = bean.getDetailList();
        // Only the first detail entry is shown, when there is one.
        if (detailList != null && !detailList.isEmpty()) {
            // A change name, when present, takes the place of the base name.
            if (!TextUtils.isEmpty(bean.getDetailList().get(0).getChangeName()))
                holder.setText(R.id.order_type, String.format("维修类型：%s", bean.getDetailList().get(0).getChangeName()));
            else holder.setText(R.id.order_type, String.format("维修类型：%s", bean.getDetailList().get(0).getName()));
            holder.setText(R.id.order_desc, String.format("详细描述：%s", bean.getDetailList().get(0).getDescription()));
        }
        holder.setText(R.id.order_address, String.format("维修地址：%s", bean.getAddress()));
        // Status 7 is the only case whose price includes the spread.
        if (bean.getStatus() == 7) {
            holder.setText(R.id.price, String.format("￥%s", bean.getAmount() + bean.getSpread()));
        } else
            holder.setText(R.id.price, String.format("￥%s", bean.getAmount()));
        holder.setText(R.id.shop_num, String.format("门店编号:%s", bean.getShopNumber()));
        // Cancel stays visible only before the deadline, and with no deadline or an unparsable one.
        holder.setVisible(R.id.tv_cancel, true);
        if (!TextUtils.isEmpty(bean.getCancelDeadline())) {
            try {
                Date date = format.parse(bean.getCancelDeadline());
                // A deadline one hour ahead keeps cancel visible; one that has already passed
                // hides it.
                holder.setVisible(R.id.tv_cancel, System.currentTimeMillis() < date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
