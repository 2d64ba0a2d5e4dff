/*
 * Lets the user pick a certificate type from a popup and one gallery image, then submits both.
 * Commit checks that each is set and uploads the image file. On code 0 it takes the returned url
 * and passes it with cerId to commitCertificate. The commit observer then closes the screen. The
 * fields cerId, path and urlPath carry state between the popup, the picker, the upload callback
 * and the commit.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.GlideUtils;
import com.zaltabex.lib_base.utils.MyImageEngine;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.databinding.ActivitySelectCertificateBinding;
import com.sysavan.help.weight.DialogSelectCertification;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectCertificateActivity extends BaseActivity {

    private ActivitySelectCertificateBinding binding;

    /**
     * cerId comes from the popup's listener, path is the local file path from the picker, and
     * urlPath is the server url returned by the upload.
     */
    private String cerId;
    private String path;
    private String urlPath;

    @Override
    protected void setLayout() {
        binding = ActivitySelectCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        binding.tvSelect.setOnClickListener(v ->{
            DialogSelectCertification dialog = new DialogSelectCertification(this);
            new XPopup.Builder(this)
                    .atView(binding.tvSelect)
                    .hasShadowBg(false).asCustom(dialog)
                    .show();

            // A new dialog is built on every tap, so its listener is attached each time. A later
            // choice overwrites both cerId and the label.
            dialog.setOnSelectListener((id, name) ->{
                cerId = id;
                binding.tvSelect.setText(name);
            });

        });


        binding.btnCommit.setOnClickListener(v ->{

            if (TextUtils.isEmpty(cerId)){
                MyToastUtils.showCenter("请选择认证类型");
                return;
            }

            if (TextUtils.isEmpty(path)){
                MyToastUtils.showCenter("请选择证书照片");
                return;
            }

            // The loading dialog is dismissed here only by the commit observer below. The upload's
            // failure branches go through onError instead.
            showDialog();
            upLoadFile(path);
            // A tap again after a failed upload replaces the earlier tap's observer.
            requestModel.getDataCommit().removeObservers(this);
            requestModel.getDataCommit().observe(this, data ->{
                dismissLoading();
                MyToastUtils.showCenter("提交成功");
                finish();
            });
        });
    }

    @Override
    protected void setUpView() {

        binding.ivAddPic.setOnClickListener(v ->{
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(new MyImageEngine())
                    .setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            path = result.get(0).getRealPath();
                            // path is a local file path, passed here to the same Glide helper that
                            // is used for network images.
                            GlideUtils.glideNetWorkPic(path,binding.ivAddPic);
                        }

                        @Override
                        public void onCancel() {}
                    });
        });
    }

    private void upLoadFile(String path){
        OkHttp3Utils.upLoadFile(path, UrlUtils.getUrlType(UrlUtils.UrlType.FILEUPLOAD), new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JsonUtils.pareJsonObject(result);
                int code = jsonObject.optInt("code");
                // Code 0 means the upload succeeded. Any other code passes the server's msg text
                // to onError, and commitCertificate is not called.
                if (code == 0){
                    urlPath = jsonObject.optString("url");
                    // cerId is read when the upload finishes, so a type changed during the upload
                    // is the one that gets submitted.
                    requestModel.commitCertificate(cerId,urlPath);
                } else {
                    onError(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures go to the same onError path as a non-zero code.
                onError(errorMsg);
            }
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
