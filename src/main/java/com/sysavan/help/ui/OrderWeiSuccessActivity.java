/*
 * Shows a maintenance order with its accept time and later milestones. It comes from a serialized
 * list row under "info", and its full record is fetched by the row's id to fill the timeline and
 * contact fields. setData turns each fetched record into text and button visibility and wires the
 * call and navigation taps. Three buttons open follow-up screens with the row's id and the type
 * tag, and the order number can be copied.
 */
package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.model.WeiXiuInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderWexiuDaiwan;
import com.sysavan.help.adapter.AdapterWeiList;
import com.sysavan.help.databinding.ActivityOrderWeiSuccessBinding;

public class OrderWeiSuccessActivity extends BaseActivity {

    private ActivityOrderWeiSuccessBinding binding;
    private OrderWeixiuBean.DataBean.RowsBean bean;
    private AdapterOrderWexiuDaiwan adapterOrderWexiuDaiwan;
    private WeiXiuInfo.DataBean info;

    @Override
    protected void setLayout() {
        binding = ActivityOrderWeiSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bean = (OrderWeixiuBean.DataBean.RowsBean) getIntent().getExtras().getSerializable("info");
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);
        adapterOrderWexiuDaiwan = new AdapterOrderWexiuDaiwan(R.layout.order_weixiu_info);
        binding.recyclerShop.setAdapter(adapterOrderWexiuDaiwan);
        // The row's detail list fills the shop list right away, before any response.
        adapterOrderWexiuDaiwan.setList(bean.getDetailList());
        requestModel.getWeixiuInfo().observe(this, info -> {
            setData(info.getData());
            // `info` is set only after the response arrives; the three action taps read the passed
            // row's id, so they work before it.
            this.info = info.getData();
        });
        // No loading dialog is shown for this request.
        requestModel.getOrderMaintainInfo(bean.getId());
    }

    @Override
    protected void setUpView() {

        binding.tvUpData.setOnClickListener(v -> {
            // All three actions pass the order's id with the type tag "维修", so the target screens
            // know the order kind.
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("type", "维修");
            MyActivityUtil.jumpActivity(this, CommentPLActivity.class, bundle);
        });
        binding.tvChange.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("type", "维修");
            MyActivityUtil.jumpActivity(this, WeiResultActivity.class, bundle);
        });

        binding.tvEnd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("type", "维修");
            MyActivityUtil.jumpActivity(this, ComplaintActivity.class, bundle);

        });

        // Copies the row's order number, which is available before the response.
        binding.orderNum.setOnClickListener(v -> copyContent(bean.getOrderNumber()));
    }


    /**
     * Runs on each fetched record. The call and navigation taps are wired only here, so they
     * respond only after a response has arrived.
     */
    private void setData(WeiXiuInfo.DataBean dataBean) {
        binding.contact.name.setText(dataBean.getContacts());
        binding.contact.address.setText(dataBean.getDistrict() + dataBean.getAddress());
        binding.contact.phone.setText(dataBean.getContactsTel());
        // Distance is the value plus "km", e.g. 3.5 gives "3.5km".
        binding.distance.setText(String.format("%skm", dataBean.getDistance()));
        // The price text combines the record's amount and spread with +.
        binding.price.setText(String.format("￥%s", dataBean.getAmount() + dataBean.getSpread()));
        binding.orderNum.setText(dataBean.getOrderNumber());
        binding.orderTime.setText(dataBean.getCreateTime());
        binding.orderJieTime.setText(dataBean.getAcceptOrderTime());
        binding.tv.setText(dataBean.getShopName());
        binding.storeNum.setText(String.format("门店编号：%s", dataBean.getShopNumber()));


        // Type 1 labels the confirm-time row as confirmed by the platform; any other type labels
        // it as confirmed by the user.
        if (dataBean.getType() == 1) {
            binding.tvWeixiuTime.setText("平台确认维修结果时间：");
        } else {
            binding.tvWeixiuTime.setText("用户确认维修结果时间：");
        }


        // Each optional timestamp shows a dash when it is empty or null.
        if (TextUtils.isEmpty(dataBean.getOrderChangeTime())) {
            binding.orderUpTime.setText("—");
        } else {
            binding.orderUpTime.setText(dataBean.getOrderChangeTime());
        }

        if (TextUtils.isEmpty(dataBean.getMaintainTime())) {
            binding.orderVerifyTime.setText("—");
        } else {
            binding.orderVerifyTime.setText(dataBean.getMaintainTime());
        }

        if (TextUtils.isEmpty(dataBean.getUserAffirmTime())) {
            binding.orderWeixiuTime.setText("—");
        } else {
            binding.orderWeixiuTime.setText(dataBean.getUserAffirmTime());
        }

        // The tvUpData button is shown only when an evaluation time exists.
        if (TextUtils.isEmpty(dataBean.getEvaluateTime())) {
            binding.orderPlTime.setText("—");
            binding.tvUpData.setVisibility(View.GONE);
        } else {
            binding.tvUpData.setVisibility(View.VISIBLE);
            binding.orderPlTime.setText(dataBean.getEvaluateTime());
        }

        // Status 13 hides tvChange and tvUpData. This check runs after the evaluation check, so it
        // wins over the visibility set there.
        if (dataBean.getStatus()==13) {
            binding.tvChange.setVisibility(View.GONE);
            binding.tvUpData.setVisibility(View.GONE);
        }

        // A positive spread reveals conStatus and builds a new adapter on recyclerList with the
        // record's detail list; otherwise both keep their layout state.
        if (dataBean.getSpread()>0){
            binding.conStatus.setVisibility(View.VISIBLE);
            AdapterWeiList adapterWeiList=new AdapterWeiList(R.layout.adapter_wei_sucess);
            binding.recyclerList.setAdapter(adapterWeiList);
            adapterWeiList.setList(dataBean.getDetailList());
        }


        // The dial intent pre-fills the record's contact phone without placing the call.
        binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getContactsTel()))));

        binding.contact.navigation.setOnClickListener(v -> {
            // Coordinates come from the passed row, the address text from the fetched record.
            startNavigation(bean.getLongitude(), bean.getLatitude(), dataBean.getDistrict() + dataBean.getAddress());
        });
    }
}
