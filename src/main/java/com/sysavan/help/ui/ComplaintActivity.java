/*
 * Shows the complaint recorded against an order and any worker appeal to it. The extras give the
 * order id and a type string, which is mapped to orderType. getInfo sends both to
 * requestModel.getComplaint and fills the status, time, reason, description and complaint pictures
 * from the answer. The appeal block appears only when appeal text exists. A null answer means
 * there is no complaint, and the screen closes after a short delay. When the status is "1", the
 * appeal link opens CommitComplaintActivity with the complaint id held in the info field.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.ComplainInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityComplaintBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情
 */
public class ComplaintActivity extends BaseActivity {
    private ActivityComplaintBinding binding;
    private int orderId;
    /**
     * orderType is the code sent with the request: 1 for "维修", 2 for "安装", and 3 for any other
     * type.
     */
    private int orderType =1;
    private AdapterPicList adapterPicList;
    private AdapterPicList adapterPicListWorder;
    private ComplainInfo info;
    @Override
    protected void setLayout() {
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getInt("id");
        String type = bundle.getString("type");
        // type must be present in the extras, since equals is called on it directly.
        if (type.equals("维修")){
            orderType = 1;
        }else if (type.equals("安装")){
            orderType = 2;
        }else {
            orderType =3;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerPic.setAdapter(adapterPicList);
        // Opens the viewer with all the URLs held by this adapter and the tapped position.
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> data = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls",data);
            bundle.putInt("pos",position);
            MyActivityUtil.jumpActivity(this, ActivityPictureActivity.class,bundle);
        });

        adapterPicListWorder = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerPicWorker.setAdapter(adapterPicListWorder);
        adapterPicListWorder.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> data = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls",data);
            bundle.putInt("pos",position);
            MyActivityUtil.jumpActivity(this, ActivityPictureActivity.class,bundle);
        });
        getInfo();
    }

    @Override
    protected void setUpView() {
        // info is set by the getInfo observer. This link becomes visible only for status "1",
        // which is shown only after info holds a response.
        binding.tvAppeal.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",info.getData().getId());
            MyActivityUtil.jumpActivity(this,CommitComplaintActivity.class,bundle);
        });
    }

    private void getInfo(){
        showDialog();
        requestModel.getDataComplain().observe(this, complainInfo -> {
            // info is stored before the null check, so a null answer also clears the copy that the
            // appeal link reads.
            info = complainInfo;
            if (complainInfo==null){
                // The dialog stays open for 500 ms. The screen then finishes and the message is
                // shown.
                new Handler().postDelayed(() -> {
                    dismissLoading();
                    finish();
                    MyToastUtils.showCenter("暂未投诉");
                },500);
               return;
            }
            dismissLoading();
            // Each of the statuses "0" to "3" sets its own label, and only "1" reveals the appeal
            // link. Any other value leaves the label and the link as laid out.
            String status = complainInfo.getData().getStatus();
            if (status.equals("0")){
                binding.tvStatus.setText("处理中");
            }else if (status.equals("1")){
                binding.tvAppeal.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("已处理");
            }else if (status.equals("2")){
                binding.tvStatus.setText("已申诉");
            }else if (status.equals("3")){
                binding.tvStatus.setText("已撤销");
            }
            binding.tvTime.setText(complainInfo.getData().getCreateTime());
            binding.tvReason.setText(complainInfo.getData().getComplainReason());
            binding.tvDesc.setText(complainInfo.getData().getComplainContent());
            String complainPicture = complainInfo.getData().getComplainPicture();
            if (!TextUtils.isEmpty(complainPicture)){
                List<String> dataList = new ArrayList<>();
                // Comma-separated URLs become separate entries, so "x,y,z" gives three. A single
                // URL becomes one entry.
                if (complainPicture.contains(",")){
                    String[] strings = complainPicture.split(",");
                    for (int i = 0; i < strings.length; i++) {
                        dataList.add(strings[i]);
                    }
                }else {
                    dataList.add(complainPicture);
                }
                adapterPicList.setList(dataList);
            }
            // The worker block is shown only when the appeal text is non-empty. The appeal
            // pictures are then parsed the same way and placed in the second adapter.
            if (!TextUtils.isEmpty(complainInfo.getData().getAppealContent())){
                binding.conWorker.setVisibility(View.VISIBLE);
                binding.workerTime.setText(complainInfo.getData().getAppealTime());
                binding.workerDesc.setText(complainInfo.getData().getAppealContent());
                String appealPicture = complainInfo.getData().getAppealPicture();
                if (!TextUtils.isEmpty(appealPicture)){
                    List<String> dataList = new ArrayList<>();
                    if (appealPicture.contains(",")){
                        String[] strings = appealPicture.split(",");
                        for (int i = 0; i < strings.length; i++) {
                            dataList.add(strings[i]);
                        }
                    }else {
                        dataList.add(appealPicture);
                    }
                    adapterPicListWorder.setList(dataList);
                }
            }
        });
        // orderId is sent as a string, and orderType as the number chosen in setLayout.
        requestModel.getComplaint(""+ orderId,orderType);
    }


    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
