package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.model.WeiXiuInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderWexiuDaiwan;
import com.sysavan.help.databinding.ActivityWeixiuDaiInfoBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

public class WeixiuDaiInfoActivity extends BaseActivity {

    private OrderWeixiuBean.DataBean.RowsBean bean;
    private ActivityWeixiuDaiInfoBinding binding;
    private AdapterOrderWexiuDaiwan adapterOrderWexiuDaiwan;
    private LoginInfo useInfo;

    @Override
    protected void setLayout() {
        binding = ActivityWeixiuDaiInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        bean = (OrderWeixiuBean.DataBean.RowsBean) extras.getSerializable("info");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);
        adapterOrderWexiuDaiwan = new AdapterOrderWexiuDaiwan(R.layout.order_weixiu_info);
        binding.recyclerOrder.setAdapter(adapterOrderWexiuDaiwan);
        adapterOrderWexiuDaiwan.setList(bean.getDetailList());

        requestModel.getWeixiuInfo().observe(this, weiXiuInfo -> {
            dismissLoading();
            setData(weiXiuInfo.getData());
        });

        showDialog();
        requestModel.getOrderMaintainInfo(bean.getId());
    }

    @Override
    protected void setUpView() {
        requestModel.getOrderChange().observe(this, aBoolean -> {
            new Handler().postDelayed(() -> {
                dismissLoading();
                finish();
            },500);
        });
        binding.tvRefuse.setOnClickListener(v -> {
            DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(this);
            dialogRefuseReason.setReasonType(2);
            dialogRefuseReason.show();
            dialogRefuseReason.setOnRefuseClickListener(s -> {
                showDialog();
                requestModel.refuseOrder(bean.getId() + "","","",s);
            });

        });
        binding.tvReceive.setOnClickListener(v -> {
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                gotoRenz();
            } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                addContacts();
            } else {
                showDialog();
                requestModel.receiveOrder(bean.getId() + "","","");
            }
        });
        binding.order.orderNum.setOnClickListener(view -> {
            copyContent(bean.getOrderNumber());
        });
    }

    private void setData(WeiXiuInfo.DataBean data) {
        binding.contact.name.setText(data.getContacts());
        binding.contact.address.setText(data.getDistrict() + data.getAddress());
        binding.contact.phone.setText(data.getContactsTel());
        binding.distance.setText(String.format("%skm", data.getDistance()));
        binding.price.setText(String.format("￥%s", data.getAmount()));
        binding.order.orderNum.setText(data.getOrderNumber());
        binding.order.orderTime.setText(data.getCreateTime());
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
    }

    private void addContacts() {
        DialogContacts dialogContacts = new DialogContacts(this);
        new XPopup.Builder(this).asCustom(dialogContacts).show();
        dialogContacts.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(this, AddContactActivity.class);
        });
    }

    private void gotoRenz() {
        DialogAuthen popup = new DialogAuthen(this);
        new XPopup.Builder(this).asCustom(popup).show();
        popup.setOnVerListener(() -> {
            MyActivityUtil.jumpActivity(this, CertificateActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        useInfo = ConstantUtils.getUserInfo();
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
