/*
 * Full-screen pager over a list of image URLs that opens at a given position. The launching
 * intent's extras must hold "urls" and "pos". Because isSetStatusBar returns true, BaseActivity
 * skips its white status bar, and the ImmersionBar setup is applied inside that call instead.
 */
package com.sysavan.help.ui;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.sysavan.help.adapter.AdapterPictureLook;
import com.sysavan.help.databinding.ActivityPictureBinding;

import java.util.ArrayList;

public class ActivityPictureActivity extends BaseActivity {

    private ActivityPictureBinding binding;

    @Override
    protected boolean isSetStatusBar() {
        ImmersionBar.with(this)
                .init();
        return true;
    }

    @Override
    protected void setLayout() {
        binding = ActivityPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        ArrayList<String> urls = bundle.getStringArrayList("urls");
        int pos = bundle.getInt("pos");
        AdapterPictureLook adapterPictureLook = new AdapterPictureLook(this, urls);
        binding.viewPager.setAdapter(adapterPictureLook);
        // Passing false jumps straight to pos without scrolling through the pages before it; a
        // missing "pos" reads as 0.
        binding.viewPager.setCurrentItem(pos, false);
    }

    @Override
    protected void setUpView() {
    }

}
