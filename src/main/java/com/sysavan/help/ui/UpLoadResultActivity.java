/*
 * Collects text and up to nine images for the item named by the id and type extras. Each image is
 * uploaded separately, and once every upload has returned a url, all urls are submitted with the
 * text through uploadResut. dataPic holds the local paths and is shared by the adapter, the picker
 * and the uploader. The observer on getOrderUpResult closes the screen once the submission
 * returns.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zaltabex.lib_base.adapter.AdapterMediaSelect;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.GlideEngine;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sysavan.help.databinding.ActivityUpLoadResultBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpLoadResultActivity extends BaseActivity {

    private ActivityUpLoadResultBinding binding;

    /**
     * This one list instance is given to the adapter and passed back through setNewData after each
     * change, so the adapter and the uploader see the same paths.
     */
    private List<String> dataPic;

    private int id;
    private String type;
    private String content;

    @Override
    protected void setLayout() {
        binding = ActivityUpLoadResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        // id and type are read in setLayout, so they are set before initView and setUpView run.
        id = bundle.getInt("id");
        type = bundle.getString("type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);

        dataPic = new ArrayList<>();
        AdapterMediaSelect adapterMediaSelect = new AdapterMediaSelect(dataPic,this);
        binding.recyclerList.setAdapter(adapterMediaSelect);
        adapterMediaSelect.setOnClickImage(new AdapterMediaSelect.OnClickImage() {
            @Override
            public void onAddImg() {

                PictureSelector.create(UpLoadResultActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9 - dataPic.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (int i = 0 ; i < result.size(); i ++){
                                    dataPic.add(result.get(i).getRealPath() );
                                }
                                adapterMediaSelect.setNewData(dataPic);

                            }

                            @Override
                            public void onCancel() {}
                        });
            }

            @Override
            public void onRemoveImg(int position) {
                // position is an index into dataPic, which matches the adapter's order because
                // both use the same list.
                dataPic.remove(position);
                adapterMediaSelect.setNewData(dataPic);
            }
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getOrderUpResult().observe(this,data ->{
            dismissLoading();
            MyToastUtils.showCenter("操作成功");
            finish();
        });

        binding.btnCommit.setOnClickListener(v ->{
            // content is kept in a field because the upload callbacks read it later, when the last
            // url arrives.
            content = binding.editContent.getText().toString();
            if (TextUtils.isEmpty(content)){
                MyToastUtils.showCenter("请输入内容");
                return;
            }

            // At least one image is required, so upLoad always starts one or more uploads.
            if (dataPic.size() == 0){
                MyToastUtils.showCenter("请选择图片");
                return;
            }

            showDialog();
            upLoad();
        });


        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 500. For example, 12 characters shows
                // "12/500". The limit itself is not checked here.
                binding.nums.setText(String.format("%s/500", s.length()));
            }
        });
    }

    /**
     * Starts one upload per path, all at once. Urls are appended in the order the uploads finish,
     * which may differ from the order of dataPic. If any image gets a non-zero code or fails,
     * picList never reaches the full count, so uploadResut is not called.
     */
    private void upLoad(){
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < dataPic.size(); i++){
            OkHttp3Utils.upLoadFile(dataPic.get(i), UrlUtils.getUrlType(UrlUtils.UrlType.FILEUPLOAD), new ResultListener() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = JsonUtils.pareJsonObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 0){
                        picList.add(jsonObject.optString("url"));
                        if (picList.size() == dataPic.size()){
                            // The list's toString form, bracketed and comma-separated (for example
                            // "[u1, u2]"), is passed through repalceSpacing before being
                            // submitted.
                            requestModel.uploadResut(content,id,type,ConstantUtils.repalceSpacing(picList.toString()));
                        }
                    } else {
                        onError(jsonObject.optString("msg"));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    onError(errorMsg);
                }
            });
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
