/*
 * Changes the account phone number. The user enters a new number, requests an SMS code and
 * submits. getCodeData stores the code returned for the request and starts a 60-second countdown
 * on the get-code button. Next compares the typed code with that stored code, and also requires
 * the number to be the one the code was sent to. It then calls upDataUser with only the phone
 * filled in, and the result refreshes the cached user info and closes the screen.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.CountDownTimerUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityUpPhoneNextBinding;

public class UpPhoneNextActivity extends BaseActivity {

    private ActivityUpPhoneNextBinding binding;

    private CountDownTimerUtils utils;

    private String netCode;
    /**
     * The number used in the latest code request, recorded so that Next can reject a number edited
     * after the code was requested.
     */
    private String codePhone;

    @Override
    protected void setLayout() {
        binding = ActivityUpPhoneNextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        // Countdown of 60000 ms in total, ticking every 1000 ms, shown on tvGet. It starts only
        // when a code arrives, not when the button is tapped.
        utils = new CountDownTimerUtils(binding.tvGet, 60000, 1000, this);


        binding.tvGet.setOnClickListener(v ->{
            String phone = binding.tvPhone.getText().toString();
            if (TextUtils.isEmpty(phone)){
                MyToastUtils.showCenter("请输入手机号");
                return;
            }

            codePhone = phone;
            requestModel.sendMsg(phone);
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getDataUpInfo().observe(this,data ->{
            ConstantUtils.refreshUserInfo();
            new Handler().postDelayed(() ->{
                dismissLoading();
                MyToastUtils.showCenter("操作成功");
                finish();
            },500);
        });

        requestModel.getCodeData().observe(this,code ->{
            netCode = code;
            utils.start();
        });

        binding.btnNext.setOnClickListener(v ->{
            String code = binding.editCode.getText().toString();
            String phone = binding.tvPhone.getText().toString();

            if (TextUtils.isEmpty(phone)){
                MyToastUtils.showCenter("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(code)){
                MyToastUtils.showCenter("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(netCode)){
                MyToastUtils.showCenter("请获取验证码");
                return;
            }

            // Both checks must pass. For example, if the code was sent to number A and the field
            // now holds B, the submission is refused even when the code matches.
            if (!netCode.equals(code) || !phone.equals(codePhone)){
                MyToastUtils.showCenter("验证码有误");
                return;
            }

            showDialog();
            // The first four fields are sent as empty strings; only the phone carries a value.
            requestModel.upDataUser("","","","",phone);
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
