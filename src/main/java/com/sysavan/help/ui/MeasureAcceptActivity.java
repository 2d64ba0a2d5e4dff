package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.OrderMeasureInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityMeasureAcceptBinding;

import java.util.ArrayList;
import java.util.List;

public class MeasureAcceptActivity extends BaseActivity {
    private ActivityMeasureAcceptBinding binding;
    private int id;
    private OrderMeasureInfo orderInfo;
    private AdapterPicList adapterPicList;

    @Override
    protected void setLayout() {
        binding = ActivityMeasureAcceptBinding.inflate(getLayoutInflater());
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
            binding.measure.address.setText((orderMeasureInfo.getData().getDistrict() == null ? "" : orderMeasureInfo.getData().getDistrict()) + orderMeasureInfo.getData().getAddress());
            binding.tvArea.setText(orderMeasureInfo.getData().getArea() + "㎡");
            binding.time.setText(orderMeasureInfo.getData().getBeginTime() + "—" + orderMeasureInfo.getData().getEndTime());
            binding.priceCad.setText("￥" + orderMeasureInfo.getData().getCadPrice());
            binding.priceCadUn.setText("￥" + orderMeasureInfo.getData().getNoCadPrice());
            binding.distance.setText(orderMeasureInfo.getData().getDistance() + "km");
            binding.orderNum.setText(orderMeasureInfo.getData().getOrderNumber());
            binding.orderTime.setText(orderMeasureInfo.getData().getCreateTime());
            binding.orderJieTime.setText(orderMeasureInfo.getData().getAcceptOrderTime());
            binding.orderUpTime.setText(orderMeasureInfo.getData().getMeasureTime());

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
        binding.orderNum.setOnClickListener(v -> {
            copyContent(orderInfo.getData().getOrderNumber());
        });
        binding.measure.navigation.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(orderInfo.getData().getDistrict())) {
                startNavigation(orderInfo.getData().getLongitude(), orderInfo.getData().getLatitude(), orderInfo.getData().getDistrict() + orderInfo.getData().getAddress());
            } else {
                startNavigation(orderInfo.getData().getLongitude(), orderInfo.getData().getLatitude(), orderInfo.getData().getAddress());
            }

        });

        binding.tvResult.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "测量");
            bundle.putInt("id", id);
            MyActivityUtil.jumpActivity(this, WeiResultActivity.class, bundle);
        });

        binding.orderNum.setOnClickListener(v -> {
            copyContent(orderInfo.getData().getOrderNumber());
        });
    }

}
