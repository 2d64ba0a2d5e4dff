package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.InstallOrderInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterInstallPendingInfo;
import com.sysavan.help.databinding.ActivityInstallSuccessInfoBinding;

/**
 * Detail screen for an install order whose result has been uploaded, loaded by the "id" extra. It
 * shows the order timeline and leads to the result, evaluation and complaint screens.
 */
public class InstallSuccessInfoActivity extends BaseActivity {
    private ActivityInstallSuccessInfoBinding binding;
    private int id;
    private InstallOrderInfo.DataBean orderInfo;
    private AdapterInstallPendingInfo adapterInstallPendingInfo;

    @Override
    protected void setLayout() {
        binding = ActivityInstallSuccessInfoBinding.inflate(getLayoutInflater());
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

        requestModel.getDataInstallInfo().observe(this, info -> {
            dismissLoading();
            setData(info.getData());
        });
        // Shown after the observer is registered; the observer closes it when the detail arrives.
        showDialog();
        requestModel.getOrderInstallInfo(id);
    }

    @Override
    protected void setUpView() {
        // All three actions pass the order id with the type tag "安装", so the target screens
        // know the order kind.
        binding.tvResult.setOnClickListener(v -> {
            // Uses the id from the intent, so these actions work even before the detail has
            // loaded.
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("type", "安装");
            MyActivityUtil.jumpActivity(this, WeiResultActivity.class, bundle);
        });

        binding.tvPl.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("type", "安装");
            MyActivityUtil.jumpActivity(this, CommentPLActivity.class, bundle);
        });

        binding.tvComplaint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("type", "安装");
            MyActivityUtil.jumpActivity(this, ComplaintActivity.class, bundle);
        });

        // orderInfo is set by setData when the detail arrives.
        binding.orderNum.setOnClickListener(v -> copyContent(orderInfo.getOrderNumber()));
    }

    /**
     * Fills every field from the loaded detail, and sets the dial and navigation taps, which need
     * it.
     */
    private void setData(InstallOrderInfo.DataBean dataBean) {
        orderInfo = dataBean;
        binding.contact.name.setText(dataBean.getContacts());
        binding.contact.phone.setText(dataBean.getContactsTel());
        binding.contact.address.setText(dataBean.getDistrict() + dataBean.getAddress());
        // Shown as given with "km" appended; for example, 3.2 shows as "3.2km".
        binding.distance.setText(String.format("%skm", dataBean.getDistance()));
        binding.price.setText(String.format("￥%s", dataBean.getAmount()));
        binding.orderNum.setText(dataBean.getOrderNumber());
        binding.orderTime.setText(dataBean.getCreateTime());
        // Creation and accept times are shown as given, with no dash for empty values.
        binding.orderJieTime.setText(dataBean.getAcceptOrderTime());
        binding.tv.setText(dataBean.getShopName());
        binding.storeNum.setText(String.format("门店编号：%s", dataBean.getShopNumber()));
        adapterInstallPendingInfo.setList(dataBean.getDetailList());

        // Empty timestamps are shown as a dash so each timeline row keeps a value.
        if (TextUtils.isEmpty(dataBean.getInstallTime())) {
            binding.orderUpTime.setText("—");
        } else {
            binding.orderUpTime.setText(dataBean.getInstallTime());
        }

        if (TextUtils.isEmpty(dataBean.getUserAffirmTime())) {
            binding.orderConfirmTime.setText("—");
        } else {
            binding.orderConfirmTime.setText(dataBean.getUserAffirmTime());
        }

        // The evaluation action is visible only once an evaluation time exists.
        if (TextUtils.isEmpty(dataBean.getEvaluateTime())) {
            binding.orderPlTime.setText("—");
            // GONE also removes the action's space from the layout.
            binding.tvPl.setVisibility(View.GONE);
        } else {
            binding.tvPl.setVisibility(View.VISIBLE);
            binding.orderPlTime.setText(dataBean.getEvaluateTime());
        }

        // Uses this detail's phone number; a later load sets the listener again with its own data.
        binding.contact.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getContactsTel()))));

        binding.contact.navigation.setOnClickListener(v -> {
            startNavigation(dataBean.getLongitude(), dataBean.getLatitude(), dataBean.getDistrict() + dataBean.getAddress());
        });
    }
}
