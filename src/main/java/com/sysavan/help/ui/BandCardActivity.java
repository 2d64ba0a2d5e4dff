/*
 * Binds a bank card. The bank name comes from a selection dialog and the card number from an input
 * field. After the checks, a confirmation popup shows both values, and confirming sends
 * updataInfo. The success observer on getDataUpInfo refreshes the cached user info and closes the
 * screen after a delay.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.databinding.ActivityBandCardBinding;
import com.sysavan.help.weight.DialogCardShow;
import com.sysavan.help.weight.DialogSelectCard;

public class BandCardActivity extends BaseActivity {

    private ActivityBandCardBinding binding;
    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void setLayout() {
        binding = ActivityBandCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
    }

    @Override
    protected void setUpView() {
        binding.tvSelectCard.setOnClickListener(v -> {
            DialogSelectCard dialogSelectCard = new DialogSelectCard(this);
            dialogSelectCard.show();
            dialogSelectCard.setOnSelectListener(cardName -> {
                // The chosen name goes into the same TextView that the bind button later reads as
                // the bank name.
                binding.tvSelectCard.setText(cardName);
            });
        });
        binding.btnBand.setOnClickListener(v -> {
            String name = binding.tvSelectCard.getText().toString();
            String num = binding.inputCard.getText().toString();
            if (TextUtils.isEmpty(name)){
                MyToastUtils.showCenter("请选择银行卡");
            }else if (TextUtils.isEmpty(num)){
                MyToastUtils.showCenter("请输入银行卡号");
            }else if (num.length() < 8){
                MyToastUtils.showCenter("请输入正确的银行卡号");
            }else {
                DialogCardShow dialogCardShow = new DialogCardShow(this);
                new XPopup.Builder(this).asCustom(dialogCardShow).show();
                dialogCardShow.setData(name,num);
                // Only the popup's confirm callback shows the loading dialog and sends the
                // request.
                dialogCardShow.setOnConfirmListener(() -> {
                    showDialog();
                    requestModel.updataInfo(name,num);
                });
                // The observer of an earlier tap is removed, so one success is handled once.
                requestModel.getDataUpInfo().removeObservers(this);
                requestModel.getDataUpInfo().observe(this, aBoolean -> {
                    ConstantUtils.refreshUserInfo();
                    // After 1000 ms the loading dialog closes and the screen finishes, and then
                    // the toast is shown.
                    new Handler().postDelayed(() -> {
                       dismissLoading();
                       finish();
                        MyToastUtils.showCenter("绑定成功");
                    },1000);
                });
            }
        });
    }
}
