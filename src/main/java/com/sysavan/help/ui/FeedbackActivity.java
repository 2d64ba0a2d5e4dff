/*
 * Collects feedback text and one to nine images, uploads each image, and submits the text with the
 * returned URLs through requestModel.upFeedback. picList holds the chosen local paths and is
 * shared by the picker, the remove handler, the adapter and the uploader. Inside uploadFile,
 * dataPic collects the URLs returned by the server. The getDataFeedback observer ends the flow by
 * closing the dialog, showing a success message and finishing the screen.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.adapter.AdapterMediaSelect;
import com.zaltabex.lib_base.http.AppLog;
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
import com.sysavan.help.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding binding;
    private String content;
    /**
     * Local file paths of the selected images. The list is created in initView, and the submit
     * click reads it later.
     */
    private List<String> picList;
    private AdapterMediaSelect adapterMediaSelect;

    @Override
    protected void setLayout() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        picList = new ArrayList<>();
        adapterMediaSelect = new AdapterMediaSelect(picList, this);
        binding.recyclerList.setAdapter(adapterMediaSelect);
        adapterMediaSelect.setOnClickImage(new AdapterMediaSelect.OnClickImage() {
            @Override
            public void onAddImg() {
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(new MyImageEngine())
                        .setMaxSelectNum(9 - picList.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (int i = 0; i < result.size(); i++) {
                                    picList.add(result.get(i).getRealPath());
                                }
                                adapterMediaSelect.setNewData(picList);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onRemoveImg(int pos) {
                // Removes the item at the adapter position, then passes the same list back to the
                // adapter.
                picList.remove(pos);
                adapterMediaSelect.setNewData(picList);
            }
        });
    }

    @Override
    protected void setUpView() {
        // Any emitted value counts as success; the value is not inspected.
        requestModel.getDataFeedback().observe(this, aBoolean -> {
            dismissLoading();
            MyToastUtils.showCenter("操作成功");
            finish();
        });

        binding.btnCommit.setOnClickListener(view -> {
            // The text is trimmed first, so input made only of spaces counts as empty and is
            // rejected.
            content = binding.content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                MyToastUtils.showCenter("请输入内容");
                return;
            }
            if (picList.size() == 0) {
                MyToastUtils.showCenter("请上传图片");
                return;
            }
            showDialog();
            uploadFile();
        });
    }

    /**
     * Each picture is uploaded separately, and the feedback is sent once the count of successful
     * URLs equals the number of selected pictures. URL order follows completion order. A failed or
     * non-zero response means the feedback is never sent: the loading dialog closes and the error
     * is shown.
     */
    private void uploadFile() {
        List<String> dataPic = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            OkHttp3Utils.upLoadFile(picList.get(i), UrlUtils.
                    getUrlType(UrlUtils.UrlType.FILEUPLOAD), new ResultListener() {
                @Override
                public void onSuccess(String data) {
                    JSONObject jsonObject = JsonUtils.pareJsonObject(data);
                    AppLog.e("图片 "+jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        dataPic.add(jsonObject.optString("url"));
                        if (dataPic.size() == picList.size()) {
                            // dataPic.toString() gives a bracketed, comma-separated list such as
                            // "[u1, u2]". That list goes through ConstantUtils.repalceSpacing
                            // before it is sent with the trimmed content.
                            requestModel.upFeedback(content,
                                    ConstantUtils.repalceSpacing(dataPic.toString()));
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

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
