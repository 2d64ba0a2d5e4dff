/*
 * Lists the user's certificates and opens `SelectCertificateActivity` from a button. `setUpView`
 * attaches the adapter, registers the list observer, then issues the request.
 */
package com.sysavan.help.ui;

import android.os.Bundle;

import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterCertificateList;
import com.sysavan.help.databinding.ActivityMyCertificateBinding;

public class MyCertificateActivity extends BaseActivity {

    private ActivityMyCertificateBinding binding;
    private AdapterCertificateList adapterCertificateList;

    @Override
    protected void setLayout() {
        binding = ActivityMyCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        binding.btnGoCer.setOnClickListener(view -> {
            MyActivityUtil.jumpActivity(this, SelectCertificateActivity.class);
        });
    }

    @Override
    protected void setUpView() {
        adapterCertificateList = new AdapterCertificateList(R.layout.adapter_cer_item);
        binding.recyclerCer.setAdapter(adapterCertificateList);
        // Each response replaces the whole adapter list with the returned data.
        requestModel.getDataWorkCerList().observe(this, certificateList -> adapterCertificateList.setList(certificateList.getData()));
        requestModel.getCertificateList();
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
