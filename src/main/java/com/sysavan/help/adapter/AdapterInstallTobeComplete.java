/*
 * Binds install orders waiting to be completed as cards showing the address, amount, shop number
 * and a nested list of install items. Each bind attaches a fresh AdapterInstallDesc to the row's
 * RecyclerView and decides from the order's cancel deadline whether cancel is shown. Taps on any
 * nested item go to InstallTobeCompleteInfoActivity with the order id. Receive and cancel taps
 * reach the host through child click ids registered in the constructor.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.InstallTobeCompleteInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterInstallTobeComplete extends BaseQuickAdapter<InstallBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Reads deadlines in yyyy-MM-dd HH:mm:ss form in the device's default time zone, shared by all
     * rows.
     */
    private SimpleDateFormat format;

    public AdapterInstallTobeComplete(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.tv_receive, R.id.tv_cancel);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InstallBean.DataBean.RowsBean bean) {

        helper.setText(R.id.order_address, String.format("%s", bean.getAddress()));
        helper.setText(R.id.price, String.format("￥%s", bean.getAmount()));
        helper.setText(R.id.shop_num, String.format("门店编号:%s", bean.getShopNumber()));
        AdapterInstallDesc adapterInstallDesc = new AdapterInstallDesc(R.layout.adapter_install_desc);


        RecyclerView view = helper.getView(R.id.recycler_list);
        view.setAdapter(adapterInstallDesc);

        // Cancel stays visible only before the deadline, and when the deadline is empty or fails
        // to parse.
        helper.setVisible(R.id.tv_cancel, true);
        if (!TextUtils.isEmpty(bean.getCancelDeadline())) {
            try {
                Date date = format.parse(bean.getCancelDeadline());
                // For example, a deadline ten minutes in the future shows cancel, while one that
                // has already passed hides it.
                helper.setVisible(R.id.tv_cancel, System.currentTimeMillis() < date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        adapterInstallDesc.setList(bean.getDetailList());

        adapterInstallDesc.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // Every item in a card sends the same order id, whatever position was tapped.
            bundle.putInt("id", bean.getId());
            MyActivityUtil.jumpActivity((Activity) getContext(), InstallTobeCompleteInfoActivity.class, bundle);
        });

    }

}
