/*
 * Lets the user write an appeal reason, pick up to nine images, and submit both against an order
 * id taken from the extras. On submit, the reason is checked and at least one image is required.
 * Each selected file is then uploaded, and the returned URLs are joined into one string for
 * requestModel.commitCoplaint. The getOrderChange observer then closes the dialog, shows a success
 * message and finishes. dataPic is the single list shared by the picker, the adapter, the remove
 * handler and the uploader.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.adapter.AdapterMediaSelect;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyImageEngine;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sysavan.help.databinding.ActivityCommitComplantBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提交申诉
 */
public class CommitComplaintActivity extends BaseActivity {
    private ActivityCommitComplantBinding binding;
    private String content;
    private List<String> dataPic;
    private AdapterMediaSelect adapterMediaSelect;
    private String orderId;
    @Override
    protected void setLayout() {
        binding = ActivityCommitComplantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // orderId is kept as a string and sent unchanged with the appeal.
        orderId = bundle.getString("id");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        // selectPic creates dataPic, and the submit check in setUpView reads dataPic.size() on
        // each click.
        selectPic();
    }
    @Override
    protected void setUpView() {
        // Any emitted value is treated as success; the value itself is not checked.
        requestModel.getOrderChange().observe(this, aBoolean -> {
            dismissLoading();
            MyToastUtils.showCenter("提交成功");
            finish();
        });
        binding.btnCommit.setOnClickListener(view -> {
            content = binding.editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                MyToastUtils.showCenter("请填写申诉理由");
                return;
            }
            // An empty selection stops here, so uploadFile always has at least one file to send.
            if (dataPic.size()==0) {
                MyToastUtils.showCenter("请上传申诉照片");
                return;
            }
            showDialog();
            uploadFile();
        });
    }


    /**
     * Uploads run in parallel, and the complaint is sent only when every picture has returned code
     * 0. Because picList is filled in completion order, URLs may not match the selection order. If
     * any upload fails or returns a non-zero code, the count never matches and nothing is
     * submitted: the loading dialog closes and the error is shown.
     */
    private void uploadFile(){
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < dataPic.size(); i++) {
            OkHttp3Utils.upLoadFile(dataPic.get(i), UrlUtils.
                    getUrlType(UrlUtils.UrlType.FILEUPLOAD), new ResultListener() {
                @Override
                public void onSuccess(String data) {
                    JSONObject jsonObject = JsonUtils.pareJsonObject(data);
                    if (jsonObject.optInt("code")==0){
                        picList.add(jsonObject.optString("url"));
                        if (picList.size()==dataPic.size()){
                            // picList.toString() gives a bracketed list such as "[u1, u2]". That
                            // string passes through ConstantUtils.repalceSpacing before it is
                            // submitted with the reason and order id.
                            requestModel.commitCoplaint(content, ConstantUtils.repalceSpacing(picList.toString()),orderId);
                        }
                    } else {
                        onError(jsonObject.optString("msg"));
                    }
                }

                @Override
                public void onFailure(String data) {
                    onError(data);
                }
            });

        }
    }

    private void selectPic(){
        dataPic  = new ArrayList<>();
        adapterMediaSelect = new AdapterMediaSelect(dataPic, this);
        binding.recyclerList.setAdapter(adapterMediaSelect);
        adapterMediaSelect.setOnClickImage(new AdapterMediaSelect.OnClickImage() {
            @Override
            public void onAddImg() {
                PictureSelector.create(CommitComplaintActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(new MyImageEngine())
                        .setMaxSelectNum(9 - dataPic.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (int i = 0; i < result.size(); i++) {
                                    // Real file paths are appended, so new picks join the existing
                                    // ones rather than replacing them.
                                    dataPic.add(result.get(i).getRealPath());
                                }
                                adapterMediaSelect.setNewData(dataPic);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onRemoveImg(int pos) {
                // pos is the index the adapter reports. Removing it shifts later items down before
                // the list is handed back to the adapter.
                dataPic.remove(pos);
                adapterMediaSelect.setNewData(dataPic);
            }
        });
    }


    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
