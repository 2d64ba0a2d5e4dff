/*
 * Binds completed install orders as cards showing the address, amount, shop number and a nested
 * list of the order's install items. Three complaint and result buttons are registered as child
 * click views for the host. Tapping any nested item opens InstallSuccessInfoActivity for the whole
 * order.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.InstallSuccessInfoActivity;

public class AdapterInstallSuccess extends BaseQuickAdapter<InstallBean.DataBean.RowsBean, BaseViewHolder> {


    public AdapterInstallSuccess(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.tv_complait, R.id.tv_result, R.id.tv_complaint);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InstallBean.DataBean.RowsBean bean) {

        helper.setText(R.id.order_address, String.format("%s", bean.getAddress()));
        helper.setText(R.id.price, String.format("￥%s", bean.getAmount()));
        helper.setText(R.id.shop_num, String.format("门店编号:%s", bean.getShopNumber()));
        // A new nested adapter is made on every bind, so each row's RecyclerView gets the adapter
        // built for the order it currently shows.
        AdapterInstallDesc adapterInstallDesc = new AdapterInstallDesc(R.layout.adapter_install_desc);


        RecyclerView view = helper.getView(R.id.recycler_list);
        view.setAdapter(adapterInstallDesc);
        adapterInstallDesc.setList(bean.getDetailList());

        adapterInstallDesc.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // Passes the order id rather than the tapped item's position, so every item in a card
            // opens the same page.
            bundle.putInt("id", bean.getId());
            MyActivityUtil.jumpActivity((Activity) getContext(), InstallSuccessInfoActivity.class, bundle);
        });

    }

}
