/*
 * Shows one maintenance order passed as a serialized list row under "info", fetches its full
 * record by the row's id, and lets the user take the order. Here the fetched record drives most
 * fields: shop, contact, distance, order number and time are all set when the response arrives,
 * while price and the detail list still come from the row. The fetched record is kept in dataBean
 * for navigation. Taking the order runs the same authentication and emergency-contact checks
 * before the grab request.
 */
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
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderWexiu;
import com.sysavan.help.databinding.ActivityOrderMaintainBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogReceiveOrder;

public class OrderMaintainActivity extends BaseActivity {

    private ActivityOrderMaintainBinding binding;
    /**
     * Passed-in row; supplies the id used for both the detail request and the grab request.
     */
    private OrderWeixiuBean.DataBean.RowsBean bean;
    private AdapterOrderWexiu adapterOrderWexiu;
    private WeiXiuInfo.DataBean dataBean;
    private LoginInfo useInfo;

    @Override
    protected void setLayout() {
        binding = ActivityOrderMaintainBinding.inflate(getLayoutInflater());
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
        adapterOrderWexiu = new AdapterOrderWexiu(R.layout.order_maintain_info);
        binding.recyclerList.setAdapter(adapterOrderWexiu);
        // Login info is read once here and checked on each receive tap.
        useInfo = ConstantUtils.getUserInfo();

        requestModel.getWeixiuInfo().observe(this, info -> {
            dismissLoading();
            dataBean = info.getData();
            binding.tv.setText(info.getData().getShopName());
            binding.storeNum.setText(String.format("门店编号：%s", info.getData().getShopNumber()));
            binding.contact.name.setText(info.getData().getContacts());
            binding.contact.phone.setText(info.getData().getContactsTel());
            binding.contact.address.setText(info.getData().getDistrict() + info.getData().getAddress());
            binding.distance.setText(info.getData().getDistance() + "km");
            // Price uses the row's amount, not the fetched record, e.g. amount 80 shows "￥80".
            binding.price.setText(String.format("￥%s", bean.getAmount()));
            binding.order.orderNum.setText(info.getData().getOrderNumber());
            if (info.getData().getDetailList() != null) {
                // Only the first detail entry's creation time is shown.
                binding.order.orderTime.setText(info.getData().getDetailList().get(0).getCreateTime());
            }

            // Shop number and name are handed to the adapter before its list is set.
            adapterOrderWexiu.setDataDesc(info.getData().getShopNumber(), info.getData().getShopName());
            // Rows shown are the passed row's detail list, set again on every response.
            adapterOrderWexiu.setList(bean.getDetailList());

            binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:" + info.getData().getContactsTel()))));


        });
        showDialog();
        requestModel.getOrderMaintainInfo(bean.getId());
    }

    @Override
    protected void setUpView() {
        binding.order.orderNum.setOnClickListener(v -> copyContent(bean.getOrderNumber()));
        binding.contact.navigation.setOnClickListener(v -> {
            // Uses row coordinates with the fetched address; dataBean stays null until the first
            // response.
            startNavigation(bean.getLongitude(), bean.getLatitude(), dataBean.getDistrict() + dataBean.getAddress());
        });
        binding.tvReceive.setOnClickListener(v -> {
            // Authentication status 0 stops at the authentication prompt; otherwise an empty
            // emergency contact phone stops at the contact prompt; only then is the confirm dialog
            // shown.
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                gotoRenz();
            } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                addContacts();
            } else {
                DialogReceiveOrder dialogReceiveOrder=new DialogReceiveOrder(this);
                new XPopup.Builder(this).asCustom(dialogReceiveOrder).show();
                dialogReceiveOrder.setOnReceiveListener(() -> {
                    showDialog();
                    // Maintenance orders put their id in the first of the three grab arguments.
                    requestModel.vieOrder(bean.getId()+"", "", "");
                });
            }
        });

        // After 500 ms, whatever the boolean, the success toast shows, loading hides and the
        // screen finishes.
        requestModel.getVieOrder().observe(this, aBoolean -> new Handler().postDelayed(() -> {
            MyToastUtils.showCenter("接单成功");
            dismissLoading();
            finish();
        }, 500));

    }

    private void addContacts() {
        DialogContacts dialogContacts = new DialogContacts(this);
        new XPopup.Builder(this).asCustom(dialogContacts).show();
        dialogContacts.setOnAuthClickListener(() -> MyActivityUtil.jumpActivity(this, AddContactActivity.class));
    }

    private void gotoRenz() {
        DialogAuthen dialogAuthen = new DialogAuthen(this);
        new XPopup.Builder(this).asCustom(dialogAuthen).show();
        dialogAuthen.setOnVerListener(() -> MyActivityUtil.jumpActivity(this, CertificateActivity.class));
    }
}
