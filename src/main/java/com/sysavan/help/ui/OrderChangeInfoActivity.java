/*
 * Loads the change items for an order and submits them once every row has a price difference
 * filled in. The maintain list observer fills the adapter. On commit, any row with a null spread
 * blocks submission. Otherwise the adapter's beans are sent as Gson JSON. When the change result
 * arrives, the screen waits 500 ms, shows a toast and finishes.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zaltabex.lib_base.model.MaintainBean;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterChangeWork;
import com.sysavan.help.databinding.ActivityOrderChangeInfoBinding;

public class OrderChangeInfoActivity extends BaseActivity {


    private ActivityOrderChangeInfoBinding binding;
    private AdapterChangeWork adapterChangeWork;
    private int orderId;

    @Override
    protected void setLayout() {
        binding = ActivityOrderChangeInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        orderId = extras.getInt("id");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterChangeWork = new AdapterChangeWork(R.layout.adapter_change_work);
        binding.recyclerChange.setAdapter(adapterChangeWork);
        showDialog();
        requestModel.getDataMaintain().observe(this, new Observer<MaintainBean>() {
            @Override
            public void onChanged(MaintainBean maintainBean) {
                dismissLoading();
                // The adapter receives the row count before the list itself.
                adapterChangeWork.setDataSize(maintainBean.getData().size());
                adapterChangeWork.setList(maintainBean.getData());
            }
        });
        requestModel.getMaintainList(orderId);
    }

    @Override
    protected void setUpView() {
        requestModel.getOrderChange().observe(this, b -> new Handler().postDelayed(() -> {
            dismissLoading();
            MyToastUtils.showCenter("操作成功");
            finish();
        }, 500));
        binding.btnCommit.setOnClickListener(view -> {
            // One row without a spread stops submission with the "请补全差价" (fill in the price
            // differences) toast, and no request is sent.
            for (int i = 0; i < adapterChangeWork.getDataBean().size(); i++) {
                if (adapterChangeWork.getData().get(i).getSpread() == null) {
                    MyToastUtils.showCenter("请补全差价");
                    return;
                }
            }
            showDialog();
            // The order id is sent as a string, and the full bean list is serialized to a JSON
            // string in one request.
            requestModel.loadOrderChange(orderId + "", new Gson().toJson(adapterChangeWork.getDataBean()));
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
