package com.sysavan.help.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.model.WeiXiuInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderChange;
import com.sysavan.help.adapter.AdapterOrderWexiuDaiwan;
import com.sysavan.help.databinding.ActivityWeixiuChangeBinding;
import com.sysavan.help.weight.DialogRefuseReason;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeixiuChangeActivity extends BaseActivity {

    private OrderWeixiuBean.DataBean.RowsBean bean;
    private ActivityWeixiuChangeBinding binding;
    private AdapterOrderWexiuDaiwan adapterOrderWexiuDaiwan;
    private AdapterOrderChange adapterOrderChange;
    private SimpleDateFormat format;

    @Override
    protected void setLayout() {
        binding = ActivityWeixiuChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        bean = (OrderWeixiuBean.DataBean.RowsBean) extras.getSerializable("info");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);
        adapterOrderWexiuDaiwan = new AdapterOrderWexiuDaiwan(R.layout.order_weixiu_info);
        binding.recyclerShop.setAdapter(adapterOrderWexiuDaiwan);
        adapterOrderWexiuDaiwan.setList(bean.getDetailList());

        adapterOrderChange = new AdapterOrderChange(R.layout.adapter_order_change);
        binding.recyclerChange.setAdapter(adapterOrderChange);
    }

    private void setData(WeiXiuInfo.DataBean data) {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        binding.contact.name.setText(data.getContacts());
        binding.contact.address.setText(data.getDistrict() + data.getAddress());
        binding.contact.phone.setText(data.getContactsTel());
        binding.distance.setText(String.format("%skm", data.getDistance()));
        binding.price.setText(String.format("￥%s", data.getAmount()));
        binding.orderNum.setText(data.getOrderNumber());
        binding.orderTime.setText(data.getCreateTime());
        binding.orderJieTime.setText(data.getAcceptOrderTime());
        binding.orderUpTime.setText(data.getOrderChangeTime());
        binding.orderVerifyTime.setText(data.getUserAffirmTime());
        binding.tv.setText(data.getShopName());
        binding.storeNum.setText(String.format("门店编号：%s", data.getShopNumber()));
        binding.contact.navigation.setOnClickListener(v -> {
            startNavigation(data.getLongitude(), data.getLatitude(), data.getDistrict() + data.getAddress());
        });
        binding.contact.callPhone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + data.getContactsTel()));
            startActivity(intent);
        });

        if (!TextUtils.isEmpty(data.getCancelDeadline())) {
            try {
                Date deadline = format.parse(data.getCancelDeadline());
                if (System.currentTimeMillis() > deadline.getTime()) {
                    binding.tvCancel.setVisibility(View.INVISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (data.getStatus() == 6) {
            binding.tvCancel.setVisibility(View.INVISIBLE);
            if (data.getType() == 1) {
                binding.tvStstus.setText("等待平台确认");
            } else {
                binding.tvStstus.setText("等待用户确认");
            }
            binding.tvStstus.setTextColor(Color.parseColor("#E2913A"));
            binding.cons.setVisibility(View.VISIBLE);
            adapterOrderChange.setList(bean.getDetailList());
            binding.tvUpTime.setVisibility(View.VISIBLE);
            binding.orderUpTime.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 7) {
            binding.cons.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.INVISIBLE);
            if (data.getType() == 1) {
                binding.tvStstus.setText("平台已确认");
            } else {
                binding.tvStstus.setText("用户已确认");
            }
            binding.price.setText(String.format("￥%s", data.getAmount() + data.getSpread()));
            binding.tvStstus.setTextColor(Color.parseColor("#82C373"));
            adapterOrderChange.setList(bean.getDetailList());
            binding.tvVerifyTime.setVisibility(View.VISIBLE);
            binding.orderVerifyTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUpView() {
        requestModel.getWeixiuInfo().observe(this, weiXiuInfo -> {
            dismissLoading();
            setData(weiXiuInfo.getData());
        });

        showDialog();
        requestModel.getOrderMaintainInfo(bean.getId());

        binding.tvCancel.setOnClickListener(v -> {
            DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(this);
            dialogRefuseReason.setReasonType(1);
            dialogRefuseReason.show();
            dialogRefuseReason.setOnRefuseClickListener(s -> {
                showDialog();
                requestModel.cancelOrder(bean.getId() + "", "", "", s);
            });
        });
        binding.tvEnd.setOnClickListener(v -> {
            DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(this);
            dialogRefuseReason.setReasonType(3);
            dialogRefuseReason.show();
            dialogRefuseReason.setOnRefuseClickListener(s -> {
                showDialog();
                requestModel.endWeixiuOrder(bean.getId() + "",s);
            });
        });
        binding.tvChange.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            MyActivityUtil.jumpActivity(this, OrderChangeInfoActivity.class, bundle);
        });
        binding.tvUpData.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("type", "维修");
            MyActivityUtil.jumpActivity(this, UpLoadResultActivity.class, bundle);
        });

        binding.orderNum.setOnClickListener(view -> {
            copyContent(bean.getOrderNumber());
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
