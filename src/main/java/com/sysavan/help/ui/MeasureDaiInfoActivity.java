package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.model.OrderMeasureInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityMeasureDaiInfoBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

import java.util.ArrayList;
import java.util.List;

public class MeasureDaiInfoActivity extends BaseActivity {
    private ActivityMeasureDaiInfoBinding binding;
    private int id;
    private OrderMeasureInfo orderInfo;
    private AdapterPicList adapterPicList;
    private LoginInfo useInfo;

    @Override
    protected void setLayout() {
        binding = ActivityMeasureDaiInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getExtras().getInt("id");

    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerPic.setAdapter(adapterPicList);

        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> list = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", list);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity(this, ActivityPictureActivity.class, bundle);
        });

        showDialog();
        requestModel.getOrderMeasure().observe(this, orderMeasureInfo -> {
            dismissLoading();
            orderInfo = orderMeasureInfo;
            binding.measure.name.setText(orderMeasureInfo.getData().getContacts());
            binding.measure.phone.setText(orderMeasureInfo.getData().getContactsTel());
            binding.measure.address.setText(orderMeasureInfo.getData().getDistrict() + orderMeasureInfo.getData().getAddress());
            binding.tvArea.setText(orderMeasureInfo.getData().getArea() + "㎡");
            binding.time.setText(orderMeasureInfo.getData().getBeginTime() + "—" + orderMeasureInfo.getData().getEndTime());
            binding.priceCad.setText("￥" + orderMeasureInfo.getData().getCadPrice());
            binding.priceCadUn.setText("￥" + orderMeasureInfo.getData().getNoCadPrice());
            binding.distance.setText(orderMeasureInfo.getData().getDistance() + "km");
            binding.order.orderNum.setText(orderMeasureInfo.getData().getOrderNumber());
            binding.order.orderTime.setText(orderMeasureInfo.getData().getCreateTime());

            binding.measure.callPhone.setOnClickListener(l -> {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:"
                        + orderMeasureInfo.getData().getContactsTel())));
            });

            String img = orderMeasureInfo.getData().getPicture();
            List<String> listPic = new ArrayList<>();
            if (!TextUtils.isEmpty(img)) {
                if (img.contains(",")) {
                    String[] imgs = img.split(",");
                    for (String url : imgs) {
                        listPic.add(url);
                    }
                } else {
                    listPic.add(img);
                }
                adapterPicList.setList(listPic);
            }
        });
        requestModel.getMeasureInfo(id);
    }

    @Override
    protected void setUpView() {
        requestModel.getOrderChange().observe(this, bool ->
                new Handler().postDelayed(() -> {
                    dismissLoading();
                    MyToastUtils.showCenter("操作成功");
                    finish();
                }, 500));

        binding.order.orderNum.setOnClickListener(v -> {
            copyContent(orderInfo.getData().getOrderNumber());
        });

        binding.measure.navigation.setOnClickListener(v -> {
            startNavigation(orderInfo.getData().getLongitude(), orderInfo.getData().getLatitude(), orderInfo.getData().getDistrict() + orderInfo.getData().getAddress());
        });

        binding.tvReceive.setOnClickListener(v -> {
            // Not yet verified: ask for verification before accepting the order
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                gotoRenz();
            } else {
                if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                    addContacts();
                } else {
                    showDialog();
                    requestModel.receiveOrder("", "", id + "");
                }

            }
        });

        binding.tvRefuse.setOnClickListener(v -> {
            DialogRefuseReason dialog = new DialogRefuseReason(MeasureDaiInfoActivity.this);
            dialog.setReasonType(2);
            dialog.show();
            dialog.setOnRefuseClickListener(reason -> {
                showDialog();
                requestModel.refuseOrder("", "", id + "", reason);
            });
        });

        binding.order.orderNum.setOnClickListener(v -> {
            copyContent(orderInfo.getData().getOrderNumber());
        });

    }

    private void addContacts() {
        DialogContacts dialog = new DialogContacts(this);
        new XPopup.Builder(this)
                .asCustom(dialog).show();

        dialog.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(this, AddContactActivity.class);
        });
    }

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
        useInfo = ConstantUtils.getUserInfo();
    }

}
