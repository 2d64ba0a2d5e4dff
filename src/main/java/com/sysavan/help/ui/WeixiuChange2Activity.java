package com.sysavan.help.ui;

import android.os.Bundle;

import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderChange;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityWeixiuChange2Binding;
import com.sysavan.help.weight.DialogRefuseReason;

import java.util.ArrayList;
import java.util.List;

public class WeixiuChange2Activity extends BaseActivity {

    private AdapterOrderChange adapterOrderChange;
    private AdapterPicList adapterPicList;
    private ActivityWeixiuChange2Binding binding;
    private String orderId;

    @Override
    protected void setLayout() {
        binding = ActivityWeixiuChange2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);
        orderId = getIntent().getIntExtra("id", 0) + "";
        adapterOrderChange = new AdapterOrderChange(R.layout.adapter_order_change);
        binding.recyclerChange.setAdapter(adapterOrderChange);
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerPic.setAdapter(adapterPicList);

        List<String> data = new ArrayList<>();
        data.add("https://img0.baidu.com/it/u=398355741,907671611&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800");
        data.add("https://img0.baidu.com/it/u=771080018,3519127407&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500");
        data.add("https://img2.baidu.com/it/u=1665640482,1824915280&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800");
        data.add("https://img0.baidu.com/it/u=1037578489,47381462&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800");
        adapterPicList.setList(data);
    }

    @Override
    protected void setUpView() {
        binding.tvUpData.setOnClickListener(v -> {
            MyActivityUtil.jumpActivity(this, UpLoadResultActivity.class);
        });
        binding.tvChange.setOnClickListener(v -> {
            MyActivityUtil.jumpActivity(this, OrderChangeInfoActivity.class);
        });
        binding.tvEnd.setOnClickListener(v -> {
            DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(this);
            dialogRefuseReason.setReasonType(3);
            dialogRefuseReason.show();
            dialogRefuseReason.setOnRefuseClickListener(s -> {
                showDialog();
                requestModel.endWeixiuOrder(orderId,s);
            });
        });
        requestModel.getOrderCancel().observe(this,aBoolean -> {
            MyToastUtils.showCenter("操作成功");
            finish();
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
