/*
 * Renders wallet balance history rows, choosing title, reference line, signed amount, colors and
 * status text from the entry's type code. Codes "1" to "3" are income from installation,
 * measurement and repair orders, and "4" is a withdrawal. Any other code sets only the time.
 */
package com.sysavan.help.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.BalanceList;
import com.sysavan.help.R;

public class AdapterWallect extends BaseQuickAdapter<BalanceList.DataBean.RowsBean, BaseViewHolder> {

    public AdapterWallect(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceList.DataBean.RowsBean item) {
        helper.setText(R.id.order_time, item.getUpdateTime());
        // For the three income types, status "0" means pending settlement and any other status
        // means settled. Pending shows the status in blue and settled shows it in grey. In both
        // cases the amount is green with a leading plus.
        if (item.getType().equals("1")) {
            helper.setText(R.id.title, "安装工单收入");
            helper.setText(R.id.order_num, String.format("订单编号：%s", item.getOrderNumber()));
            helper.setText(R.id.price, "+" + item.getAmount());
            if (item.getStatus().equals("0")) {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#2C70B9"));
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setText(R.id.tv_status, "待结算");
            } else {
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                helper.setText(R.id.tv_status, "已结算");
            }
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.title, "测量工单收入");
            helper.setText(R.id.price, "+" + item.getAmount());
            helper.setText(R.id.order_num, String.format("订单编号：%s", item.getOrderNumber()));
            if (item.getStatus().equals("0")) {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#2C70B9"));
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setText(R.id.tv_status, "待结算");
            } else {
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                helper.setText(R.id.tv_status, "已结算");
            }
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.price, "+" + item.getAmount());
            helper.setText(R.id.title, "维修工单收入");
            helper.setText(R.id.order_num, String.format("订单编号：%s", item.getOrderNumber()));
            if (item.getStatus().equals("0")) {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#2C70B9"));
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setText(R.id.tv_status, "待结算");
            } else {
                helper.setTextColor(R.id.price, Color.parseColor("#2DAB26"));
                helper.setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                helper.setText(R.id.tv_status, "已结算");
            }
        } else if (item.getType().equals("4")) {
            // Withdrawals show the fee rate instead of an order number, with a red amount, a minus
            // sign and an orange status.
            helper.setText(R.id.title, "提现");
            // The percent sign is passed as an argument because a bare % in the format pattern
            // would be read as a conversion; a charge of 0.6 shows as 0.6%.
            helper.setText(R.id.order_num, String.format("提现手续费：%s%s", item.getServiceCharge(), "%"));
            helper.setTextColor(R.id.tv_status, Color.parseColor("#F3971F"));
            helper.setTextColor(R.id.price, Color.parseColor("#FB583B"));
            helper.setText(R.id.price, "-" + item.getAmount());
            // Statuses "0" to "3" map to under review, approved, rejected and transferred; any
            // other status leaves the status text as it was.
            if (item.getStatus().equals("0")) {
                helper.setText(R.id.tv_status, "审核中");
            } else if (item.getStatus().equals("1")) {
                helper.setText(R.id.tv_status, "已通过");
            } else if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_status, "已拒绝");
            } else if (item.getStatus().equals("3")) {
                helper.setText(R.id.tv_status, "已转账");
            }
        }

    }
}
