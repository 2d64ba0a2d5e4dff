package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.InstallOrderInfo;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterInstallPendingInfo;
import com.sysavan.help.databinding.ActivityInstallPendingInfoBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

/**
 * Detail screen for an install order waiting to be taken, loaded by the "id" extra. The worker can
 * take or refuse it here.
 */
public class InstallPendingInfoActivity extends BaseActivity {
    private ActivityInstallPendingInfoBinding binding;
    private int id;
    private InstallOrderInfo.DataBean orderInfo;
    private AdapterInstallPendingInfo adapterInstallPendingInfo;
    private LoginInfo useInfo;

    @Override
    protected void setLayout() {
        binding = ActivityInstallPendingInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent must carry extras; without an "id" key getInt gives 0.
        id = getIntent().getExtras().getInt("id");
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterInstallPendingInfo = new AdapterInstallPendingInfo(R.layout.adapter_install_pending_info);
        binding.recyclerList.setAdapter(adapterInstallPendingInfo);

        // orderInfo stays null until this response arrives; the copy and navigation taps read it.
        requestModel.getDataInstallInfo().observe(this, info -> {
            dismissLoading();
            orderInfo = info.getData();
            binding.contact.name.setText(orderInfo.getContacts());
            binding.contact.phone.setText(orderInfo.getContactsTel());
            binding.contact.address.setText(orderInfo.getDistrict() + orderInfo.getAddress());
            // Distance is shown as given with "km" appended; for example, 3.2 shows as "3.2km".
            binding.distance.setText(String.format("%skm", orderInfo.getDistance()));
            binding.price.setText(String.format("￥%s", orderInfo.getAmount()));
            binding.order.orderNum.setText(orderInfo.getOrderNumber());
            binding.order.orderTime.setText(orderInfo.getCreateTime());
            binding.tv.setText(orderInfo.getShopName());
            binding.storeNum.setText(String.format("门店编号：%s", orderInfo.getShopNumber()));
            adapterInstallPendingInfo.setList(orderInfo.getDetailList());

            // Set only once the detail has loaded; before that, tapping call does nothing.
            binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + orderInfo.getContactsTel()))));
        });
        showDialog();
        requestModel.getOrderInstallInfo(id);
    }

    @Override
    protected void setUpView() {
        // Fires after a take or refuse succeeds; the screen closes 500 ms later.
        requestModel.getOrderChange().observe(this, bool ->
                new Handler().postDelayed(() -> {
                    dismissLoading();
                    MyToastUtils.showCenter("操作成功");
                    finish();
                }, 500));

        binding.order.orderNum.setOnClickListener(v -> copyContent(orderInfo.getOrderNumber()));

        binding.contact.navigation.setOnClickListener(v -> {
            startNavigation(orderInfo.getLongitude(), orderInfo.getLatitude(), orderInfo.getDistrict() + orderInfo.getAddress());
        });

        binding.tvReceive.setOnClickListener(v -> {
            // Authentication first, then an emergency contact, before the order is taken.
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                // Authentication status 0 stops the take and offers the authentication screen.
                gotoRenz();
            } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                addContacts();
            } else {
                // Closed by the getOrderChange observer, which then finishes the screen.
                showDialog();
                // Install orders pass the id in the second argument.
                requestModel.receiveOrder("", id + "", "");
            }
        });

        binding.tvRefuse.setOnClickListener(v -> {
            DialogRefuseReason dialog = new DialogRefuseReason(this);
            dialog.setReasonType(2);
            dialog.show();
            dialog.setOnRefuseClickListener(reason -> {
                // Closed by the getOrderChange observer once the refusal succeeds.
                showDialog();
                requestModel.refuseOrder("", id + "", "", reason);
            });
        });
    }

    /**
     * Confirming the dialog opens the add-contact screen; this screen stays underneath.
     */
    private void addContacts() {
        DialogContacts dialog = new DialogContacts(this);
        new XPopup.Builder(this)
                .asCustom(dialog).show();

        dialog.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(this, AddContactActivity.class);
        });
    }

    /**
     * Confirming the dialog opens the authentication screen; this screen stays underneath.
     */
    private void gotoRenz() {
        DialogAuthen dialog = new DialogAuthen(this);
        new XPopup.Builder(this)
                .asCustom(dialog).show();

        dialog.setOnVerListener(() -> {
            MyActivityUtil.jumpActivity(this, CertificateActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on each resume, so returning from authentication or adding a contact updates the
        // take checks.
        useInfo = ConstantUtils.getUserInfo();
    }
}
