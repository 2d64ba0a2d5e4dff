package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.CountDownTimerUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityForgetPassBinding;

/**
 * Resets the password of an account: the SMS code is checked on the device against the one the
 * server returned, then the new password is sent with the phone number.
 */
public class ForgetPassActivity extends BaseActivity {

    private ActivityForgetPassBinding binding;

    private CountDownTimerUtils utils;

    /**
     * Null until the server returns a code; submitting before then is stopped.
     */
    private String netCode;
    /**
     * The number the code was requested for; a code is accepted only with this same number.
     */
    private String codePhone;

    @Override
    protected void setLayout() {
        binding = ActivityForgetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        // 60000 ms counted in 1000 ms ticks, so the button counts down 60 seconds.
        utils = new CountDownTimerUtils(binding.tvCode, 60000L, 1000L, this);

        binding.tvCode.setOnClickListener(v -> {
            String phone = binding.editPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                MyToastUtils.showCenter("请输入手机号");
                return;
            }
            // Recorded at request time, so editing the number afterwards makes the received code
            // fail the check.
            codePhone = phone;
            requestModel.sendMsg(phone);
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getCodeData().observe(this, code -> {
            netCode = code;
            // The countdown starts only once the server returns a code, not when the button is
            // tapped.
            utils.start();
        });

        // The loading dialog shown on submit closes here, and the screen closes 500 ms after
        // success.
        requestModel.getDataForget().observe(this, bool -> new Handler().postDelayed(() -> {
            dismissLoading();
            MyToastUtils.showCenter("修改成功");
            finish();
        }, 500));

        binding.btnCommit.setOnClickListener(v -> {
            String phone = binding.editPhone.getText().toString();
            String code = binding.editCode.getText().toString();
            String pass = binding.editPass.getText().toString();
            String passAgain = binding.editPassAgain.getText().toString();

            // Same checks and order as registration on the login screen.
            if (TextUtils.isEmpty(phone)) {
                MyToastUtils.showCenter("请输入手机号");
                return;
            } else if (TextUtils.isEmpty(code)) {
                MyToastUtils.showCenter("请输入验证码");
                return;
            } else if (TextUtils.isEmpty(netCode)) {
                MyToastUtils.showCenter("请先获取验证码");
                return;
            } else if (!code.equals(netCode) || !phone.equals(codePhone)) {
                // Reached when the typed code differs from the received one, or the number was
                // changed after the code was requested.
                MyToastUtils.showCenter("验证码有误");
                return;
            } else if (TextUtils.isEmpty(pass)) {
                MyToastUtils.showCenter("请输入新密码");
                return;
            } else if (pass.length() < 8) {
                // Reached for 7 characters or fewer; a password of exactly 8 passes.
                MyToastUtils.showCenter("密码长度必须大于8");
                return;
            } else if (TextUtils.isEmpty(passAgain)) {
                MyToastUtils.showCenter("请再次确认密码");
                return;
            } else if (!pass.equals(passAgain)) {
                MyToastUtils.showCenter("密码输入不一致");
                return;
            }

            // Closed by the getDataForget observer once the server answers.
            showDialog();
            requestModel.forgetPass(phone, pass);
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
