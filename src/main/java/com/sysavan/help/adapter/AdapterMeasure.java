/*
 * Binds measurement order rows: each bind fills distance, address, area, time window and price
 * text, then uses the row's status twice, once to pick a deadline hint and once to choose which
 * action group of the row layout is visible. Status 1 rows show the minutes left before the reject
 * deadline. Rows with any other status show the cancel button only while the cancel deadline is
 * still in the future. Taps on the action buttons go to whatever child click listener the host
 * registers on the adapter.
 */
package com.sysavan.help.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderMeasureBean;
import com.sysavan.help.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterMeasure extends BaseQuickAdapter<OrderMeasureBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Shared by every bind; SimpleDateFormat keeps mutable state while parsing, so calls on this
     * instance must not overlap across threads.
     */
    private SimpleDateFormat format;

    public AdapterMeasure(int layoutResId) {
        super(layoutResId);
        // Registering these ids sends taps on refuse, receive, cancel and the result and feedback
        // buttons to the adapter's child click listener, together with the row position.
        addChildClickViewIds(R.id.tv_refuse, R.id.tv_receive, R.id.tv_cancel, R.id.tv_up_result,R.id.tv_check_result,R.id.tv_look_result,R.id.tv_look_feedback);
        // Deadlines must match this pattern exactly to parse, and they are read in the device's
        // default time zone.
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMeasureBean.DataBean.RowsBean rowsBean) {
        holder.setText(R.id.distance, rowsBean.getDistance() + "km");
        holder.setText(R.id.order_address, String.format("%s", rowsBean.getDistrict() + rowsBean.getAddress()));
        holder.setText(R.id.order_area, String.format("测量面积：%s㎡", rowsBean.getArea()));
        holder.setText(R.id.order_time, String.format("时间要求：%s", rowsBean.getBeginTime() + "—" + rowsBean.getEndTime()));
        // price gets the bare value; price1 below shows the same value with a currency sign in
        // front.
        holder.setText(R.id.price, rowsBean.getNoCadPrice());
        // Only status 1 uses the reject deadline; every other status uses the cancel deadline to
        // decide whether the cancel button shows.
        if (rowsBean.getStatus() == 1) {
            if (!TextUtils.isEmpty(rowsBean.getRejectDeadline())) {
                try {
                    Date date = format.parse(rowsBean.getRejectDeadline());
                    long now = System.currentTimeMillis();
                    long deadline = date.getTime();
                    if (now < deadline) {
                        // Whole minutes left, truncated by integer division: 150,000 ms left gives
                        // 150 s and then 2, shown as 2分钟; less than a minute left shows 0分钟.
                        holder.setText(R.id.time, String.format("%s分钟", (deadline - now) / 1000 / 60));
                        holder.setVisible(R.id.tv_time_desc, true);
                    } else {
                        // Once the deadline has passed, the hint is hidden and the time cleared.
                        holder.setText(R.id.time, "");
                        holder.setVisible(R.id.tv_time_desc, false);
                    }
                } catch (ParseException e) {
                    // A deadline that does not match the pattern is printed as a stack trace and
                    // the rest of the row still binds.
                    e.printStackTrace();
                }

            }
        } else {
            // The cancel button is visible only while now is before the cancel deadline; an empty
            // deadline leaves its visibility untouched here.
            if (!TextUtils.isEmpty(rowsBean.getCancelDeadline())) {
                try {
                    Date date = format.parse(rowsBean.getCancelDeadline());
                    long now = System.currentTimeMillis();
                    long deadline = date.getTime();
                    if (now < deadline) {
                        holder.setVisible(R.id.tv_cancel, true);
                    } else {
                        holder.setVisible(R.id.tv_cancel, false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        holder.setText(R.id.price1, String.format("￥%s", rowsBean.getNoCadPrice()));
        // Status picks the visible group: 1 shows con_dai_jie, 2 shows con_dai_measure, 3 shows
        // tv_check_result, 4 and 6 show con_dai_wanc with tv_look_feedback hidden, and 5 and 7
        // show con_dai_wanc with tv_look_feedback visible. Statuses 2 through 7 also show
        // con_price, and any other status changes no visibility.
        switch (rowsBean.getStatus()) {
            case 1:
                holder.getView(R.id.con_dai_jie).setVisibility(View.VISIBLE);
                holder.getView(R.id.con_dai_measure).setVisibility(View.GONE);
                holder.getView(R.id.tv_check_result).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_wanc).setVisibility(View.GONE);
                holder.getView(R.id.con_price).setVisibility(View.GONE);
                break;
            case 2:
                holder.getView(R.id.con_dai_jie).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_measure).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_check_result).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_wanc).setVisibility(View.GONE);
                holder.getView(R.id.con_dai).setVisibility(View.GONE);
                holder.getView(R.id.con_price).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getView(R.id.con_dai_jie).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_measure).setVisibility(View.GONE);
                holder.getView(R.id.tv_check_result).setVisibility(View.VISIBLE);
                holder.getView(R.id.con_dai_wanc).setVisibility(View.GONE);
                holder.getView(R.id.con_dai).setVisibility(View.GONE);
                holder.getView(R.id.con_price).setVisibility(View.VISIBLE);
                break;
            // Cases 4 and 6 fall through to share one layout, as 5 and 7 do below.
            case 4:
            case 6:
                holder.getView(R.id.con_dai_jie).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_measure).setVisibility(View.GONE);
                holder.getView(R.id.tv_check_result).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_wanc).setVisibility(View.VISIBLE);
                holder.getView(R.id.con_dai).setVisibility(View.GONE);
                holder.getView(R.id.tv_look_feedback).setVisibility(View.GONE);
                holder.getView(R.id.con_price).setVisibility(View.VISIBLE);
                break;
            case 5:
            case 7:
                holder.getView(R.id.con_dai_jie).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_measure).setVisibility(View.GONE);
                holder.getView(R.id.tv_check_result).setVisibility(View.GONE);
                holder.getView(R.id.con_dai_wanc).setVisibility(View.VISIBLE);
                holder.getView(R.id.con_dai).setVisibility(View.GONE);
                holder.getView(R.id.tv_look_feedback).setVisibility(View.VISIBLE);
                holder.getView(R.id.con_price).setVisibility(View.VISIBLE);
                break;
        }
    }
}
