/*
 * Lets the user withdraw either the deposit (type 1, chosen when the launching intent carries
 * extras) or a balance amount (type 2, when there are no extras). It loads fee protocol "12"
 * through requestModel to show the fee rate and keep its status. On each resume it reloads the
 * stored user info to show the bound card and, for type 1, to prefill the deposit. Tapping
 * withdraw checks the amount and the bound card, then opens DialogApplyMoney with the amount, type
 * and fee status. Confirming there sends withdrawPrice, and the withdraw result observer opens
 * ApplyWithDrawActivity and finishes this screen.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.databinding.ActivityWithDrawPriceBinding;
import com.sysavan.help.weight.DialogApplyMoney;

/**
 *  发起提现
 */
public class WithDrawPriceActivity extends BaseActivity {

    private ActivityWithDrawPriceBinding binding;
    private int type=1; // 1 提现保证金  2提现金额
    /**
     * Status of fee protocol "12", passed to DialogApplyMoney as its change flag, where 0 means no
     * fee; it stays 0 until the protocol response arrives.
     */
    private int serviceChange;
    /**
     * Reloaded from ConstantUtils in onResume, so it reflects a card bound in BandCardActivity
     * after the user returns here.
     */
    private LoginInfo info;

    @Override
    protected void setLayout() {
        binding = ActivityWithDrawPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        // Any extras at all select deposit withdrawal; only the input for the chosen type is
        // shown, and the other is INVISIBLE so the layout keeps its space.
        if (getIntent().getExtras()==null){
            type=2;
            binding.inputPrice.setVisibility(View.VISIBLE);
            binding.inputPriceDeposit.setVisibility(View.INVISIBLE);
        }else {
            type=1;
            binding.inputPrice.setVisibility(View.INVISIBLE);
            binding.inputPriceDeposit.setVisibility(View.VISIBLE);
        }
        requestModel.getDataProtolBean().observe(this,bean->{
            if (bean.getData().getStatus()==0){
                binding.charge.setText("0%");
            }else {
                binding.charge.setText(bean.getData().getContent()+"%");
            }
            serviceChange = bean.getData().getStatus();
        });
        requestModel.getProtocols("12");
    }

    @Override
    protected void setUpView() {
        binding.tvBandCard.setOnClickListener(v->{
            MyActivityUtil.jumpActivity(this,BandCardActivity.class);
        });
        // 修改银行卡
        binding.tvUpdate.setOnClickListener(v->{
            MyActivityUtil.jumpActivity(this,BandCardActivity.class);
        });

        // 申请提现
        requestModel.getDataWithDraw().observe(this,b->{
            // Hides the loading shown on confirm; the observer ignores the emitted value and
            // always leaves this screen.
            dismissLoading();
            MyActivityUtil.jumpActivityFinish(this,ApplyWithDrawActivity.class);
        });
        binding.btnWithdraw.setOnClickListener(v->{
            // 点击申请提现
            String amount =(type==1?binding.inputPriceDeposit:binding.inputPrice).getText().toString();
            if (TextUtils.isEmpty(amount)){
                MyToastUtils.showCenter("请输入提现金额");
                return;
            }
           // With no stored user info the bank card check is skipped and the dialog opens anyway.
           if(info!=null){
               // 未绑定银行卡时提示先绑定
               if (TextUtils.isEmpty(info.getData().getBankCardNumber())){
                   MyToastUtils.showCenter("请先绑定银行卡");
                   return;
               }
           }
           DialogApplyMoney dialog = new DialogApplyMoney(this);
           dialog.setMoney(amount,type,serviceChange);
            new XPopup.Builder(this)
                    .asCustom(dialog)
                    .show();
            // Setting the listener after show still works, because the dialog reads it only when
            // confirm is clicked.
            dialog.setConfirmListener(()->{
                // 点击确认提现
                // 加载提示
                showDialog();
                requestModel.withdrawPrice(amount,type);
            });
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 刷新数据
        info = ConstantUtils.getUserInfo();
        if (info!=null){
            if (!TextUtils.isEmpty(info.getData().getBankCardNumber())){
                // 已经绑定数据
                binding.tvBandCard.setVisibility(View.INVISIBLE);
                binding.ivAliIconCard.setVisibility(View.VISIBLE);
                binding.tvCardName.setVisibility(View.VISIBLE);
                String number = info.getData().getBankCardNumber();
                // Keeps only the last four characters, e.g. "12345678" gives "5678".
                String numberInfo = number.substring(number.length()-4);
                binding.tvCardName.setText(String.format("已绑定：%s（%s）",info.getData().getBank(),numberInfo));
                binding.tvUpdate.setVisibility(View.VISIBLE);
            }else {
                // 未绑定过银行卡
                binding.tvBandCard.setVisibility(View.VISIBLE);
                binding.ivAliIconCard.setVisibility(View.INVISIBLE);
            }

            // 如果是提现保证金
            if (type==1){
                binding.inputPriceDeposit.setText(info.getData().getDeposit());
            }
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
