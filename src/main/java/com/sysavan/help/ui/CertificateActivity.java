/*
 * Shows an HTML document fetched with getProtocol("8") in a WebView, and offers a button that
 * opens CertificateNextActivity and closes this screen. The cached user info is refreshed on each
 * resume.
 */
package com.sysavan.help.ui;

import android.os.Bundle;

import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.databinding.ActivityCertificateBinding;

public class CertificateActivity extends BaseActivity {

    private ActivityCertificateBinding binding;
    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void setLayout() {
        binding = ActivityCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        binding.btnCertificate.setOnClickListener(v -> {
            MyActivityUtil.jumpActivityFinish(this,CertificateNextActivity.class);
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getDataContent().observe(this,content -> {
            // The content string is loaded as inline HTML with no base URL, so relative links in
            // it have nothing to resolve against.
            binding.web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        });
        requestModel.getProtocol("8");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConstantUtils.refreshUserInfo();
    }
}
