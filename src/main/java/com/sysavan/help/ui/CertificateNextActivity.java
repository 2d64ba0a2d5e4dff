/*
 * Collects a name and an ID number, checks them, and sends them to requestModel.loadRenz while a
 * loading dialog is shown. The result comes back through the getDataCertificate observer. A
 * non-null price opens PayActivity with the price, name and card number and finishes this screen.
 * A null result asks ConstantUtils to refresh the user info and closes the screen after a short
 * delay. A separate getProtocols("7") request fills the price label and shows it when its status
 * is 1.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityCertificateNextBinding;

public class CertificateNextActivity extends BaseActivity {
    private ActivityCertificateNextBinding binding;
    /**
     * name and cardNum are saved by the submit click so that the certificate observer can forward
     * them to PayActivity later.
     */
    private String name;
    private String cardNum;
    @Override
    protected void setLayout() {
        binding = ActivityCertificateNextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        binding.btnCz.setOnClickListener(view -> {
            name = binding.name.getText().toString();
            cardNum = binding.cardNum.getText().toString();
            // The checks run in order: empty name, then empty ID, then ID length. The first
            // failure shows its message and stops, so nothing is sent. Only the length is checked,
            // so any 18 characters pass, while "12345" fails.
            if (TextUtils.isEmpty(name)){
                MyToastUtils.showCenter("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(cardNum)){
                MyToastUtils.showCenter("请输入身份证号");
                return;
            }
            if (cardNum.length()!=18){
                MyToastUtils.showCenter("请输入正确的身份证号");
                return;
            }
            showDialog();
            requestModel.loadRenz(name,cardNum);
        });
    }

    @Override
    protected void setUpView() {
        requestModel.getDataCertificate().observe(this, price -> {
            if (price!=null){
                dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("price",price);
                bundle.putString("name",name);
                bundle.putString("card",cardNum);
                MyActivityUtil.jumpActivityFinish(this, PayActivity.class,bundle);
            }else {
                ConstantUtils.refreshUserInfo();
                // The dialog stays open for 500 ms after the refresh is requested. Only then does
                // the handler close it, show the success message and finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        MyToastUtils.showCenter("操作成功");
                        finish();
                    }
                },500);
            }
        });

        requestModel.getDataProtolBean().observe(this, protolBean -> {
            binding.price.setText(String.format("￥%s",protolBean.getData().getContent()));
            // The price text is set every time this observer fires. The label and the price keep
            // their layout visibility unless status equals 1.
            if (protolBean.getData().getStatus()==1){
                binding.tvBail.setVisibility(View.VISIBLE);
                binding.price.setVisibility(View.VISIBLE);
            }
        });
        requestModel.getProtocols("7");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
