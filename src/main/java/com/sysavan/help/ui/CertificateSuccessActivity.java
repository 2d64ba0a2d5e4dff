/*
 * Shows the stored certification details in masked form and offers two actions: withdrawing the
 * deposit and paying it. onResume reloads the stored user info each time the screen returns, so
 * the name, ID and deposit reflect the latest copy. The withdraw button checks that same copy for
 * a deposit. The getProtocols("7") request supplies the price passed to PayActivity and shows the
 * price row when its status is 1. The getProtocol1("8") request supplies the HTML shown in the web
 * view.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.databinding.ActivityCertificateSuccessBinding;

/**
 * 认证成功
 */
public class CertificateSuccessActivity extends BaseActivity {
    private ActivityCertificateSuccessBinding binding;
    private LoginInfo info;
    /**
     * Filled by the getDataProtolBean observer. Until that response arrives, the pay button passes
     * null as the price.
     */
    private String price;

    @Override
    protected void setLayout() {
        binding = ActivityCertificateSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
    }

    @Override
    protected void setUpView() {
        // info is read when clicked, so it is the copy loaded in the latest onResume; without
        // stored user info no deposit is known.
        binding.btnWithdraw.setOnClickListener(view -> {

            if (info == null || TextUtils.isEmpty(info.getData().getDeposit())) {
                MyToastUtils.showCenter("您还未缴纳保证金");
                return;
            }
            /**
             * type 1保证金提现
             */
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            MyActivityUtil.jumpActivity(this, WithDrawPriceActivity.class, bundle);
        });
        // Both buttons pass type 1. Pay sends the price taken from the protocol response, not the
        // deposit from the stored user info.
        binding.btnPay.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            bundle.putInt("type", 1);
            MyActivityUtil.jumpActivity(this, PayActivity.class, bundle);
        });

        requestModel.getDataProtolBean().observe(this, protolBean -> {
            price = protolBean.getData().getContent();
            if (protolBean.getData().getStatus() == 1) {
                binding.conPrice.setVisibility(View.VISIBLE);
            }
        });
        requestModel.getProtocols("7");

        requestModel.getDataContent1().observe(this, s -> {
            // Each emitted string replaces the whole page in the web view.
            binding.web.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        });
        requestModel.getProtocol1("8");
    }

    @Override
    protected void onResume() {
        super.onResume();
        info = ConstantUtils.getUserInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getData().getName())) {
                // Keeps only the first character of the name and appends two asterisks. A
                // three-character name therefore shows as its first character followed by "**".
                binding.name.setText(String.format("%s**", info.getData().getName().substring(0, 1)));
            }
            if (!TextUtils.isEmpty(info.getData().getIdNumber())) {
                // Only an 18-character ID is shown. The first five and last three characters are
                // kept with four asterisks between them, so "ABCDEFGHIJKLMNOPQR" becomes
                // "ABCDE****PQR". IDs of any other length leave the field unchanged.
                if (info.getData().getIdNumber().length() == 18) {
                    binding.cardNum.setText(String.format("%s****%s", info.getData().getIdNumber().substring(0, 5),
                            info.getData().getIdNumber().substring(15, 18)));
                }
            }
            // An empty deposit shows "0". If info is null, none of these fields are touched and
            // they keep what they held before.
            if (!TextUtils.isEmpty(info.getData().getDeposit())) {
                binding.price.setText(info.getData().getDeposit());
            } else {
                binding.price.setText("0");
            }
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
