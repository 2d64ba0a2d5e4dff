/*
 * First step of changing the phone number: confirm the current number by SMS code. The number
 * field is prefilled from the cached login info. Tapping get-code calls sendMsg, and the code that
 * arrives through getCodeData is stored and starts a 60-second countdown. Next compares the typed
 * code with the stored one and, when they match, replaces this screen with UpPhoneNextActivity.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.CountDownTimerUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityUpdataPhoneBinding;

public class UpdataPhoneActivity extends BaseActivity {

    private ActivityUpdataPhoneBinding binding;

    private CountDownTimerUtils utils;

    /**
     * netCode stays null until a code arrives, so Next refuses to proceed before a code has been
     * requested.
     */
    private String netCode;

    @Override
    protected void setLayout() {
        binding = ActivityUpdataPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        binding.title.setOnClickLeftListener(this);

        utils = new CountDownTimerUtils(binding.tvGet, 60000, 1000, this);


        // Without cached login info the number field stays as laid out, and tapping get-code asks
        // for a number if it is empty.
        LoginInfo loginInfo = ConstantUtils.getUserInfo();
        if (loginInfo != null){
            binding.tvPhone.setText(loginInfo.getData().getPhoneNumber());
        }

        requestModel.getCodeData().observe(this,code ->{
            netCode = code;
            utils.start();
        });
    }

    @Override
    protected void setUpView() {

        binding.tvGet.setOnClickListener(v ->{
            String phone = binding.tvPhone.getText().toString();
            if (TextUtils.isEmpty(phone)){
                MyToastUtils.showCenter("请输入手机号");
                return;
            }

            requestModel.sendMsg(phone);
        });

        binding.btnNext.setOnClickListener(v ->{
            String code = binding.editCode.getText().toString();
            if (TextUtils.isEmpty(code)){
                MyToastUtils.showCenter("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(netCode)){
                MyToastUtils.showCenter("请获取验证码");
                return;
            }

            // Only the code is compared; the number it was sent to is not recorded here.
            if (!netCode.equals(code)){
                MyToastUtils.showCenter("验证码有误");
                return;
            }

            // This screen is finished as the next one opens, so going back from the next step does
            // not return here.
            MyActivityUtil.jumpActivityFinish(this, UpPhoneNextActivity.class);
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
