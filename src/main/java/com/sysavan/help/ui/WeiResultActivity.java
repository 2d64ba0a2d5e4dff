package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityWeiResultBinding;

import java.util.ArrayList;

public class WeiResultActivity extends BaseActivity {

    private ActivityWeiResultBinding binding;
    private int orderId;
    private int orderType = 1;
    private String type;
    private AdapterPicList adapterPicList;
    private ArrayList<String> dataPic;

    @Override
    protected void setLayout() {
        binding = ActivityWeiResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        orderId = extras.getInt("id");
        type = extras.getString("type");
        switch (type) {
            case "维修":
                orderType = 1;
                break;
            case "安装":
                orderType = 2;
                break;
            case "测量":
                orderType = 3;
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerList.setAdapter(adapterPicList);
        dataPic = new ArrayList<>();
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", dataPic);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity(WeiResultActivity.this, ActivityPictureActivity.class, bundle);
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getOrderMeasure().observe(WeiResultActivity.this, lookOrderMeasureInfo -> {
            dismissLoading();
            String picture = lookOrderMeasureInfo.getData().getResultsPicture();
            if (!TextUtils.isEmpty(picture)) {
                if (picture.contains(",")) {
                    String[] split = picture.split(",");
                    for (String s : split) {
                        dataPic.add(s);
                    }
                } else {
                    dataPic.add(picture);
                }
                adapterPicList.setList(dataPic);
            }

            binding.time.setText(lookOrderMeasureInfo.getData().getMeasureTime());
            binding.content.setText(lookOrderMeasureInfo.getData().getResultsDescription());
        });

        requestModel.getWeixiuInfo().observe(WeiResultActivity.this, weiXiuInfo -> {
            dismissLoading();
            if (weiXiuInfo.getData() != null) {
                String picture = weiXiuInfo.getData().getResultsPicture();
                if (!TextUtils.isEmpty(picture)) {
                    if (picture.contains(",")) {
                        String[] split = picture.split(",");
                        for (String s : split) {
                            dataPic.add(s);
                        }
                    } else {
                        dataPic.add(picture);
                    }
                    adapterPicList.setList(dataPic);
                }
                binding.time.setText(weiXiuInfo.getData().getMaintainTime());
                binding.content.setText(weiXiuInfo.getData().getResultsDescription());
            } else {
                MyToastUtils.showCenter("暂无维修结果");
                finish();
            }
        });
        requestModel.getDataInstallInfo().observe(WeiResultActivity.this, dataInstall -> {
            dismissLoading();
            String picture = dataInstall.getData().getResultsPicture();
            if (!TextUtils.isEmpty(picture)) {
                if (picture.contains(",")) {
                    String[] split = picture.split(",");
                    for (String s : split) {
                        dataPic.add(s);
                    }
                } else {
                    dataPic.add(picture);
                }
                adapterPicList.setList(dataPic);
            }
            binding.time.setText(dataInstall.getData().getInstallTime());
            binding.content.setText(dataInstall.getData().getResultsDescription());
        });
        showDialog();
        requestModel.getResult(orderId, orderType);
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
