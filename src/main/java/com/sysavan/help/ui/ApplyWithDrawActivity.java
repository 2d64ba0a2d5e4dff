/*
 * Shows the withdrawal form layout. The confirm button only closes the screen and sends no
 * request, and the title's left action is handed to this activity.
 */
package com.sysavan.help.ui;

import android.os.Bundle;

import com.sysavan.help.databinding.ActivityApplyWithDrawBinding;

public class ApplyWithDrawActivity extends BaseActivity {

    private ActivityApplyWithDrawBinding binding;
    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void setLayout() {
        binding = ActivityApplyWithDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
    }

    @Override
    protected void setUpView() {
        binding.btnConfirm.setOnClickListener(v-> finish());
    }
}
