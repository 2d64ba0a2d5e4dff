/*
 * Shows one install order passed in as a serialized list row under the key "info", then fetches
 * its full record by the row's id and lets the user take the order. The row fills distance, price,
 * order number and time at once. The fetched record later fills the contact and shop blocks and is
 * kept in dataBean for the navigation tap. Taking the order runs checks on the stored login info
 * before a confirm dialog sends the request, and the result of that request closes the screen.
 */
package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.model.InstallOrderInfo;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterOrderInstall;
import com.sysavan.help.databinding.ActivityOrderInstallBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogReceiveOrder;

public class OrderInstallActivity extends BaseActivity {

    private ActivityOrderInstallBinding binding;
    private AdapterOrderInstall adapterOrderInstall;
    /**
     * List row from the launching Intent; set in setLayout and read by every later step, so the
     * extras must hold it under "info".
     */
    private InstallBean.DataBean.RowsBean bean;
    private LoginInfo useInfo;
    /**
     * Fetched detail record; null until the install-info observer first runs.
     */
    private InstallOrderInfo.DataBean dataBean;

    @Override
    protected void setLayout() {
        binding = ActivityOrderInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bean = (InstallBean.DataBean.RowsBean) getIntent().getExtras().getSerializable("info");
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterOrderInstall = new AdapterOrderInstall(R.layout.order_install_info);
        binding.recyclerList.setAdapter(adapterOrderInstall);

        binding.distance.setText(bean.getDistance() + "km");
        binding.price.setText(String.format("￥%s", bean.getAmount()));
        binding.order.orderNum.setText(bean.getOrderNumber());
        if (bean.getDetailList() != null) {
            // Order time comes from the first detail entry only; a null list leaves the view as
            // laid out.
            binding.order.orderTime.setText(bean.getDetailList().get(0).getCreateTime());
        }
        adapterOrderInstall.setList(bean.getDetailList());
        useInfo = ConstantUtils.getUserInfo();

        // Each emission closes the loading dialog opened just before the request and refreshes the
        // contact and shop fields.
        requestModel.getDataInstallInfo().observe(this, info -> {
            dismissLoading();
            dataBean = info.getData();
            binding.contact.name.setText(info.getData().getContacts());
            binding.contact.phone.setText(info.getData().getContactsTel());
            // District and street are joined with no separator, e.g. "North" and "Road 5" give
            // "NorthRoad 5".
            binding.contact.address.setText(info.getData().getDistrict() + info.getData().getAddress());

            binding.tv.setText(info.getData().getShopName());
            binding.storeNum.setText(String.format("门店编号：%s", info.getData().getShopNumber()));

            // ACTION_DIAL only pre-fills the number in the dialer; it does not place the call.
            binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + info.getData().getContactsTel()))));


        });
        showDialog();
        requestModel.getOrderInstallInfo(bean.getId());
    }

    @Override
    protected void setUpView() {

        binding.order.orderNum.setOnClickListener(v -> copyContent(bean.getOrderNumber()));

        binding.contact.navigation.setOnClickListener(v -> {
            // Coordinates come from the list row, the address text from the fetched record.
            startNavigation(bean.getLongitude(), bean.getLatitude(), dataBean.getDistrict() + dataBean.getAddress());
        });

        binding.tvReceive.setOnClickListener(v -> {
            // Checks run in order: authentication status 0 opens the authentication prompt, then
            // an empty emergency contact phone opens the contact prompt; only when both pass is
            // the confirm dialog shown.
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                gotoRenz();
            } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                addContacts();
            } else {
                DialogReceiveOrder dialogReceiveOrder=new DialogReceiveOrder(this);
                new XPopup.Builder(this).asCustom(dialogReceiveOrder).show();
                dialogReceiveOrder.setOnReceiveListener(() -> {
                    showDialog();
                    // This order kind sends its id as the second of three arguments, leaving the
                    // other two empty.
                    requestModel.vieOrder("", bean.getId()+"", "");
                });
            }
        });

        // Any emission, whatever the boolean, waits 500 ms, then shows the success toast, hides
        // loading and finishes.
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
