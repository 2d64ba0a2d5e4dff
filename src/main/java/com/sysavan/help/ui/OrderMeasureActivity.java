/*
 * Shows one measurement order identified only by an int id from the Intent, fetches its record,
 * and lets the user take it. Every displayed field reads the fetched OrderMeasureInfo kept in
 * orderInfo, and so do the picture strip and the copy and navigation taps. The login info is read
 * once in setLayout and checked on each receive tap. A confirmed grab sends the id, and the screen
 * closes after the result arrives.
 */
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
import com.sysavan.help.databinding.ActivityOrderMeasureBinding;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogReceiveOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderMeasureActivity extends BaseActivity {

    private ActivityOrderMeasureBinding binding;
    /**
     * Order id from the extras key "id"; used for both the detail request and the grab request.
     */
    private int id;
    private LoginInfo useInfo;
    /**
     * Whole fetched response; null until the first emission, and read by the copy and navigation
     * taps.
     */
    private OrderMeasureInfo orderInfo;
    private AdapterPicList adapterPicList;

    @Override
    protected void setLayout() {
        binding = ActivityOrderMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getExtras().getInt("id");
        useInfo = ConstantUtils.getUserInfo();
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
        // The loading dialog opens before the observer and the request; the observer closes it on
        // each response.
        showDialog();
        requestModel.getOrderMeasure().observe(this, orderInfo -> {
            dismissLoading();
            this.orderInfo = orderInfo;
            binding.measure.name.setText(orderInfo.getData().getContacts());
            binding.measure.phone.setText(orderInfo.getData().getContactsTel());
            binding.measure.address.setText(orderInfo.getData().getDistrict() + orderInfo.getData().getAddress());
            // Area gets a square-metre suffix, e.g. 45 shows "45㎡".
            binding.tvArea.setText(orderInfo.getData().getArea() + "㎡");
            // Begin and end times are joined by one space.
            binding.time.setText(orderInfo.getData().getBeginTime() + " " + orderInfo.getData().getEndTime());
            // Two quoted prices, with and without CAD, each prefixed by the yuan sign.
            binding.priceCad.setText("￥" + orderInfo.getData().getCadPrice());
            binding.priceCadUn.setText("￥" + orderInfo.getData().getNoCadPrice());
            binding.distance.setText(orderInfo.getData().getDistance() + "km");
            binding.order.orderNum.setText(orderInfo.getData().getOrderNumber());
            binding.order.orderTime.setText(orderInfo.getData().getCreateTime());
            //图片
            String pic = orderInfo.getData().getPicture();
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(pic)) {
                // Pictures arrive as one comma-separated string. "a.jpg,b.jpg," gives two entries,
                // since split drops trailing empty parts, and a string without a comma becomes a
                // single entry.
                if (pic.contains(",")) {
                    String[] split = pic.split(",");
                    for (String s : split) {
                        list.add(s);
                    }
                } else {
                    list.add(pic);
                }
                // An empty picture string leaves both the adapter list and the click handler
                // unset.
                adapterPicList.setList(list);
                adapterPicList.setOnItemClickListener((adapter, view, position) -> {
                    // The full picture list and the tapped index go to the viewer under "urls" and
                    // "pos".
                    ArrayList<String> strings = (ArrayList<String>) adapter.getData();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urls", strings);
                    bundle.putInt("pos", position);
                    MyActivityUtil.jumpActivity(OrderMeasureActivity.this, ActivityPictureActivity.class, bundle);
                });
            }

            binding.measure.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:" + orderInfo.getData().getContactsTel()))));


        });
        requestModel.getMeasureInfo(id);
    }

    @Override
    protected void setUpView() {

        // Copies the fetched order number, since this screen has no passed row.
        binding.order.orderNum.setOnClickListener(v -> copyContent(orderInfo.getData().getOrderNumber()));

        binding.measure.navigation.setOnClickListener(v -> {
            startNavigation(orderInfo.getData().getLongitude(), orderInfo.getData().getLatitude(),
                    orderInfo.getData().getDistrict() + orderInfo.getData().getAddress());
        });

        binding.tvReceive.setOnClickListener(v -> {
            // The gate matches the other order screens: authentication status 0 first, then an
            // empty emergency contact phone, then the confirm dialog.
            if (useInfo.getData().getAuthenticationStatus() == 0) {
                gotoRenz();
            } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                addContacts();
            } else {
                DialogReceiveOrder dialogReceiveOrder = new DialogReceiveOrder(this);
                new XPopup.Builder(this).asCustom(dialogReceiveOrder).show();
                dialogReceiveOrder.setOnReceiveListener(() -> {
                    showDialog();
                    // Measurement orders put their id in the third of the three grab arguments.
                    requestModel.vieOrder("", "", id + "");
                });
            }
        });

        // Any emission waits 500 ms, then toasts success, hides loading and finishes.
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
