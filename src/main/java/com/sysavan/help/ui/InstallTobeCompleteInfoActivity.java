/*
 * Shows one install order and offers two actions on it. setLayout reads the order id from the
 * launching intent, and initView registers the observer that fills the contact, money, time and
 * shop views and the item list, then opens the loading dialog and requests the order by that id.
 * orderInfo is assigned only inside that observer, and the copy, navigate and dial handlers read
 * it when tapped. Upload opens UpLoadResultActivity with the same id. Cancel picks a reason in
 * DialogRefuseReason and sends it with the id, and the cancel observer then closes the screen.
 */
package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.zaltabex.lib_base.model.InstallOrderInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterInstallPendingInfo;
import com.sysavan.help.databinding.ActivityInstallTobeCompleteInfoBinding;
import com.sysavan.help.weight.DialogRefuseReason;

/**
 * Detail screen for a taken install order, loaded by the "id" extra. It leads to the result upload
 * and lets the worker cancel the order.
 */
public class InstallTobeCompleteInfoActivity extends BaseActivity {
    private ActivityInstallTobeCompleteInfoBinding binding;
    private int id;
    /**
     * Filled only when the order reply arrives, and read later by the click handlers.
     */
    private InstallOrderInfo.DataBean orderInfo;
    private AdapterInstallPendingInfo adapterInstallPendingInfo;

    @Override
    protected void setLayout() {
        binding = ActivityInstallTobeCompleteInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The id has to be read here, before initView requests the order and before the upload and
        // cancel handlers use it. Bundle.getInt gives 0 when the key is absent.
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

        // The observer is registered before the request below is sent. dismissLoading closes the
        // loading dialog that showDialog opens.
        requestModel.getDataInstallInfo().observe(this, info -> {
            dismissLoading();
            orderInfo = info.getData();
            binding.contact.name.setText(orderInfo.getContacts());
            binding.contact.phone.setText(orderInfo.getContactsTel());
            // District and address are joined with no separator, and the same joined text is later
            // passed to navigation.
            binding.contact.address.setText(orderInfo.getDistrict() + orderInfo.getAddress());
            // Values are shown as given, with a unit or currency sign added: a distance of 3.5
            // shows as 3.5km and an amount of 120 as ￥120.
            binding.distance.setText(String.format("%skm", orderInfo.getDistance()));
            binding.price.setText(String.format("￥%s", orderInfo.getAmount()));
            binding.orderNum.setText(orderInfo.getOrderNumber());
            binding.orderTime.setText(orderInfo.getCreateTime());
            binding.orderJieTime.setText(orderInfo.getAcceptOrderTime());
            binding.tv.setText(orderInfo.getShopName());
            binding.storeNum.setText(String.format("门店编号：%s", orderInfo.getShopNumber()));
            adapterInstallPendingInfo.setList(orderInfo.getDetailList());

            // The dial listener is set again each time data arrives and reads the number at click
            // time. ACTION_DIAL only opens the dialer with the number filled in.
            binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + orderInfo.getContactsTel()))));
        });
        showDialog();
        requestModel.getOrderInstallInfo(id);
    }

    @Override
    protected void setUpView() {
        // A successful cancel closes the screen after the toast.
        requestModel.getOrderCancel().observe(this, bool ->
                new Handler().postDelayed(() -> {
                    dismissLoading();
                    MyToastUtils.showCenter("操作成功");
                    finish();
                }, 500));

        // Copying and navigation read orderInfo when tapped, so they depend on the order having
        // loaded.
        binding.orderNum.setOnClickListener(v -> copyContent(orderInfo.getOrderNumber()));

        binding.contact.navigation.setOnClickListener(v -> {
            // Longitude is passed before latitude, together with the same joined address text
            // shown on screen.
            startNavigation(orderInfo.getLongitude(), orderInfo.getLatitude(), orderInfo.getDistrict() + orderInfo.getAddress());
        });

        //上传安装结果
        binding.tvReceive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            // The order id and the type "安装" go in the bundle for UpLoadResultActivity to read.
            bundle.putString("type", "安装");
            MyActivityUtil.jumpActivity(this, UpLoadResultActivity.class, bundle);
        });

        //取消订单
        binding.tvRefuse.setOnClickListener(v -> {
            DialogRefuseReason dialog = new DialogRefuseReason(this);
            // Type 1 chooses the cancel-order title and reason list. It is set before show because
            // the dialog reads it while it is being built.
            dialog.setReasonType(1);
            dialog.show();
            // Setting the listener after show still works because confirm reads it only when
            // tapped.
            dialog.setOnRefuseClickListener(reason -> {
                showDialog();
                // Only the order id and the chosen reason are filled, and the id is sent as text.
                // The other two arguments are empty strings.
                requestModel.cancelOrder("", id + "", "", reason);
            });
        });
    }
}
