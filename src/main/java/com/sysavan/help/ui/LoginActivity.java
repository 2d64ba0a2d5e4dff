package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltabex.lib_base.ui.ProtocolActivity;
import com.zaltabex.lib_base.utils.ActivityManager;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.CountDownTimerUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;
import com.zaltabex.lib_base.weight.DialogShowAgreement;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.MainActivity;
import com.sysavan.help.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private String netCode;
    private String codePhone;
    private CountDownTimerUtils utils;
    private boolean check;

    @Override
    protected boolean isSetStatusBar() {
        ImmersionBar.with(this).init();
        return true;
    }

    @Override
    protected void setLayout() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        utils = new CountDownTimerUtils(binding.tvCode, 60000L, 1000L, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (!SharedPreferencesHelper.getInstance(this).getData(ConstantUtils.IS_FIRST_INSTALL_APP)) {
            DialogShowAgreement dialog = new DialogShowAgreement(this);
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog).show();
            dialog.setOnAgreementListener(new DialogShowAgreement.OnAgreementListener() {
                @Override
                public void onFinish() {
                    LoginActivity.this.finish();
                }

                @Override
                public void onGoto() {
                    SharedPreferencesHelper.getInstance(LoginActivity.this).putData(ConstantUtils.IS_FIRST_INSTALL_APP, true);
                    AMapLocationClient.updatePrivacyShow(LoginActivity.this.getApplicationContext(), true, true);
                    AMapLocationClient.updatePrivacyAgree(LoginActivity.this.getApplicationContext(), true);
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(ConstantUtils.getUserId())) {
                        MyActivityUtil.jumpActivityFinish(LoginActivity.this, MainActivity.class);
                    }
                }
            });

        } else {
            if (!TextUtils.isEmpty(ConstantUtils.getUserId())) {
                MyActivityUtil.jumpActivityFinish(this, MainActivity.class);
            }
        }

        binding.tvLogin.setOnClickListener(v -> loginStatus());
        binding.tvRegister.setOnClickListener(v -> {
            binding.btnCommit.setText("立即注册");
            binding.tvLogin.setTextSize(18);
            binding.tvRegister.setTextSize(25);
            binding.vLogin.setVisibility(View.INVISIBLE);
            binding.vRegister.setVisibility(View.VISIBLE);
            binding.conLogin.setVisibility(View.GONE);
            binding.conRegister.setVisibility(View.VISIBLE);
        });

        binding.checkProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> check = isChecked);
        binding.tvUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            MyActivityUtil.jumpActivity(this, ProtocolActivity.class, bundle);
        });

        binding.tvProtocol.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            MyActivityUtil.jumpActivity(this, ProtocolActivity.class, bundle);
        });

        binding.tvCode.setOnClickListener(l -> {
            String phone = binding.editRegisterPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                MyToastUtils.showCenter("请输入手机号");
                return;
            }
            codePhone = phone;
            requestModel.sendMsg(phone);
        });

        binding.tvForget.setOnClickListener(v -> MyActivityUtil.jumpActivity(this, ForgetPassActivity.class));

        requestModel.getDataRegister().observe(this, bool -> {
            MyToastUtils.showCenter("注册成功");
            loginStatus();
            dismissLoading();
        });

        binding.btnCommit.setOnClickListener(v -> {
            if (binding.btnCommit.getText().toString().equals("立即注册")) {
                registerAccount();
            } else {
                loginAccount();
            }
        });

    }

    private void loginAccount() {
        String phone = binding.editLoginPhone.getText().toString();
        String pass = binding.editLoginPass.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            MyToastUtils.showCenter("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(pass)) {
            MyToastUtils.showCenter("请输入密码");
            return;
        }

        if (!check) {
            MyToastUtils.showCenter("请先阅读并勾选协议");
            return;
        }

        showDialog();
        requestModel.loginApp(phone, pass);

    }

    private void registerAccount() {
        String phone = binding.editRegisterPhone.getText().toString();
        String code = binding.editRegisterCode.getText().toString();
        String pass = binding.editPassRegister.getText().toString();
        String passAgain = binding.editPassAgain.getText().toString();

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
            MyToastUtils.showCenter("验证码有误");
            return;
        } else if (TextUtils.isEmpty(pass)) {
            MyToastUtils.showCenter("请输入密码");
            return;
        } else if (pass.length() < 8) {
            MyToastUtils.showCenter("密码长度必须大于8");
            return;
        } else if (TextUtils.isEmpty(passAgain)) {
            MyToastUtils.showCenter("请再次确认密码");
            return;
        } else if (!pass.equals(passAgain)) {
            MyToastUtils.showCenter("密码输入不一致");
            return;
        }

        if (!check) {
            MyToastUtils.showCenter("请先阅读并勾选协议");
            return;
        }

        showDialog();
        requestModel.register(phone, pass);

    }

    private void loginStatus() {
        binding.tvLogin.setTextSize(25);
        binding.btnCommit.setText("立即登录");
        binding.tvRegister.setTextSize(18);
        binding.vLogin.setVisibility(View.VISIBLE);
        binding.vRegister.setVisibility(View.INVISIBLE);
        binding.conLogin.setVisibility(View.VISIBLE);
        binding.conRegister.setVisibility(View.GONE);
    }

    @Override
    protected void setUpView() {
        requestModel.getCodeData().observe(this, code -> {
            netCode = code;
            utils.start();
        });

        requestModel.getDataLogin().observe(this, loginInfo -> {
            dismissLoading();
            ActivityManager.getAppManager().finishAllActivity();
            MyActivityUtil.jumpActivityFinish(this, MainActivity.class);
        });
    }
}
