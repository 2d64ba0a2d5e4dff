/*
 * Lets the user set an emergency contact phone number, prefilled from the cached login info. A
 * number that passes the checks is sent with upDataUser. When the getDataUpInfo observer fires,
 * the cached user info is refreshed, and 500 ms later the loading dialog closes, a toast is shown
 * and the screen finishes.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityAddContactBinding;

public class AddContactActivity extends BaseActivity{

    private ActivityAddContactBinding binding;

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void setLayout() {
        binding = ActivityAddContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        requestModel.getDataUpInfo().observe(this, aBoolean -> {
            ConstantUtils.refreshUserInfo();
            // The loading dialog stays up for these 500 ms, and the screen finishes only after the
            // delay.
            new Handler().postDelayed(() -> {
                dismissLoading();
                MyToastUtils.showCenter("添加成功");
                finish();
            },500);
        });
        LoginInfo info = ConstantUtils.getUserInfo();
        // Without cached login info the field starts empty.
        if (info != null){
            binding.inputPhone.setText(info.getData().getEmergencyContactTel());
        }
    }

    @Override
    protected void setUpView() {
        binding.btnAdd.setOnClickListener(view->{
            String phone = binding.inputPhone.getText().toString();
            if (TextUtils.isEmpty(phone)){
                MyToastUtils.showCenter("请添加紧急联系人");
            }else if (phone.length() != 11){
                MyToastUtils.showCenter("请输入正确的手机号");
            }else {
                showDialog();
                // The phone goes in the fourth argument, and the other fields are sent as empty
                // strings.
                requestModel.upDataUser("","","",phone,"");
            }
        });
    }

}
