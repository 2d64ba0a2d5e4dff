/*
 * Takes the price, name and ID card passed in by the launching screen and pays by either the
 * Alipay or the WXPay wrapper. Tapping pay asks requestModel to create an order with the name,
 * card and payType. The order id that comes back through getDataPay is sent to Alipay when payType
 * is 2, and to WXPay for any other value. On success both paths refresh the cached user info and
 * close the screen after 500 ms. On error or cancel they only dismiss the loading dialog and show
 * a toast, so the user can try again.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.sysavan.help.R;
import com.sysavan.help.databinding.ActivityPayBinding;

public class PayActivity extends BaseActivity {

    private ActivityPayBinding binding;

    /**
     * Payment method code: 2 is Alipay and 1 is WeChat, set by the two option rows. Because it
     * starts at 2, a payment made without tapping either row goes to Alipay.
     */
    private int payType = 2;

    /**
     * name and card are set in setUpView, either from the extras or from the cached login info,
     * and are then sent with every pay request.
     */
    private String name;
    private String card;

    @Override
    protected void setLayout() {
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        // payType is read when the order id arrives, not when pay was tapped. Switching the option
        // while the request is pending changes which SDK receives the id.
        requestModel.getDataPay().observe(this,orderId ->{
            if (payType == 2){
                startPayAli(orderId);
            }else {
                startWx(orderId);
            }
        });

    }

    @Override
    protected void setUpView() {
        Bundle bundle = getIntent().getExtras();
        String price = bundle.getString("price");
        name = bundle.getString("name");
        card = bundle.getString("card");
        // The fallback depends on name alone. When no name extra is given, card is also
        // overwritten from the cached login info, even if a card extra was passed.
        if (TextUtils.isEmpty(name)){
            name = ConstantUtils.getUserInfo().getData().getName();
            card = ConstantUtils.getUserInfo().getData().getIdNumber();
        }

        binding.price.setText(price);

        binding.flAli.setOnClickListener(v ->{
            binding.ivAli.setBackgroundResource(R.drawable.ic_pay_check);
            binding.ivWx.setBackgroundResource(R.drawable.ic_check_item_un);
            payType = 2;
        });

        binding.flWx.setOnClickListener(v ->{
            binding.ivWx.setBackgroundResource(R.drawable.ic_pay_check);
            binding.ivAli.setBackgroundResource(R.drawable.ic_check_item_un);
            payType = 1;
        });

        binding.btnPay.setOnClickListener(v ->{
            // This loading dialog is dismissed only in the payment callbacks below.
            showDialog();
            requestModel.loadPay(name,card,payType);
        });
    }


    /**
     * 支付宝支付
     */
    private void startPayAli(String orderInfo){
        Alipay alipay = new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ConstantUtils.refreshUserInfo();
                new Handler().postDelayed(() ->{
                    dismissLoading();
                    MyToastUtils.showCenter("支付成功");
                    finish();
                },500);
            }

            @Override
            public void onDealing() {}

            @Override
            public void onError(int error_code) {
                dismissLoading();
                MyToastUtils.showCenter("支付有误");
            }

            @Override
            public void onCancel() {
                dismissLoading();
                MyToastUtils.showCenter("支付取消");
            }
        });
        alipay.doPay();
    }


    /**
     * 微信支付
     */
    private void startWx(String orderInfo){
        // init runs before getInstance on every WeChat payment, so the singleton is set up before
        // doPay uses it.
        WXPay.init(this,"");
        WXPay.getInstance().doPay(orderInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ConstantUtils.refreshUserInfo();
                new Handler().postDelayed(() ->{
                    dismissLoading();
                    MyToastUtils.showCenter("支付成功");
                    finish();
                },500);
            }

            @Override
            public void onError(int error_code) {
                dismissLoading();
                MyToastUtils.showCenter("支付有误");
            }

            @Override
            public void onCancel() {
                dismissLoading();
                MyToastUtils.showCenter("支付取消");
            }
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
