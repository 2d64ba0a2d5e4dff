/*
 * Shows the rating, time, text and pictures of the review attached to an order. The extras give an
 * id and a type string: type "安装" requests install-order info, and "维修" requests maintain-order
 * info. Each answer arrives through its own observer, and both observers fill the same views.
 * Picture URLs arrive as one comma-separated string and are added to dataList. The observers, the
 * adapter and the click listener all share dataList, so a tap opens ActivityPictureActivity with
 * every listed URL and the tapped position.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityCommentPlactivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentPLActivity extends BaseActivity {
    private ActivityCommentPlactivityBinding binding;
    private int id;
    private String type;
    @Override
    protected void setLayout() {
        binding = ActivityCommentPlactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // id and type are read from the extras here, and initView uses them later to choose which
        // request to send.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        type = bundle.getString("type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        AdapterPicList adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerList.setAdapter(adapterPicList);
        // dataList is the single list given to the adapter and passed to the picture viewer, so
        // its contents decide what a tap shows.
        List<String> dataList = new ArrayList<>();
        requestModel.getWeixiuInfo().observe(this, weiXiuInfo -> {
            dismissLoading();
            binding.ratingBar.setRating(weiXiuInfo.getData().getScore());
            binding.time.setText(weiXiuInfo.getData().getEvaluateTime());
            binding.content.setText(weiXiuInfo.getData().getEvaluateContent());
            if (!TextUtils.isEmpty(weiXiuInfo.getData().getEvaluatePicture())){

                // A string containing commas is split into several URLs, so "a.jpg,b.jpg" gives
                // two entries. Otherwise the whole string is one entry. An empty string adds
                // nothing and leaves the adapter untouched.
                if (weiXiuInfo.getData().getEvaluatePicture().contains(",")){
                    String[] strings = weiXiuInfo.getData().getEvaluatePicture().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        dataList.add(strings[i]);
                    }
                }else {
                    dataList.add(weiXiuInfo.getData().getEvaluatePicture());
                }
                adapterPicList.setList(dataList);
            }
        });


        requestModel.getDataInstallInfo().observe(this, installOrderInfo -> {
            dismissLoading();
            binding.ratingBar.setRating(installOrderInfo.getData().getScore());
            binding.time.setText(installOrderInfo.getData().getEvaluateTime());
            binding.content.setText(installOrderInfo.getData().getEvaluateContent());
            if (!TextUtils.isEmpty(installOrderInfo.getData().getEvaluatePicture())){

                if (installOrderInfo.getData().getEvaluatePicture().contains(",")){
                    String[] strings = installOrderInfo.getData().getEvaluatePicture().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        dataList.add(strings[i]);
                    }
                }else {
                    dataList.add(installOrderInfo.getData().getEvaluatePicture());
                }
                adapterPicList.setList(dataList);
            }

        });
        showDialog();
        // Only these two types send a request. The observer that matches the request is the one
        // that closes the dialog.
        if(type.equals("安装")){
            requestModel.getOrderInstallInfo(id);
        }else if(type.equals("维修")){
            requestModel.getOrderMaintainInfo(id);
        }

        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The cast works because dataList was created as an ArrayList. The viewer receives the
            // list's current contents and the tapped index.
            bundle.putStringArrayList("urls", (ArrayList<String>) dataList);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity(this, ActivityPictureActivity.class,bundle);
        });
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
