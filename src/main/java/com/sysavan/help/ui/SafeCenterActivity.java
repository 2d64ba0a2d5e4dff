/*
 * Shows the emergency-contact safety page. An HTML body fetched with getProtocol("5") is shown in
 * a WebView, and a button opens AddContactActivity. onResume reads the cached login info again, so
 * after returning from the contact editor the saved number appears and the button text switches to
 * editing.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.databinding.ActivitySafeCenterBinding;

public class SafeCenterActivity extends BaseActivity {

    private ActivitySafeCenterBinding binding;

    @Override
    protected void setLayout() {
        binding = ActivitySafeCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
    }

    @Override
    protected void setUpView() {

        binding.tvAdd.setOnClickListener(v ->{
            MyActivityUtil.jumpActivity(this, AddContactActivity.class);
        });

        requestModel.getDataContent().observe(this,content ->{
            // content is HTML text, not a URL. With a null base URL it is loaded inline as utf-8
            // data.
            binding.web.loadDataWithBaseURL(null, content,"text/html", "utf-8", null);
        });

        requestModel.getProtocol("5");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginInfo loginInfo = ConstantUtils.getUserInfo();
        // onResume also runs when coming back from AddContactActivity. With no contact number
        // stored, the phone field and button keep their layout text.
        if (loginInfo == null) return;
        if (!TextUtils.isEmpty(loginInfo.getData().getEmergencyContactTel())){
            binding.phone.setText(loginInfo.getData().getEmergencyContactTel());
            binding.tvAdd.setText("编辑紧急联系人");
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
