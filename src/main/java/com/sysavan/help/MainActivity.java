/*
 * Main screen with a two-page pager: a home page and a personal page, switched only through a
 * bottom radio group. isSetStatusBar reads binding.top, so it relies on setLayout having already
 * set binding. initView fills the pager, and setUpView keeps the page and the top bar's visibility
 * in step with the checked radio button. Each time the screen resumes, it asks ConstantUtils to
 * refresh the user info.
 */
package com.sysavan.help;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.sysavan.help.adapter.AdapterMainPager;
import com.sysavan.help.databinding.ActivityMainBinding;
import com.sysavan.help.fragment.HomeFragment;
import com.sysavan.help.fragment.MyFragment;
import com.sysavan.help.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected boolean isSetStatusBar() {
        // Registers binding.top as the immersive title bar. If binding were still null here, this
        // line would throw a NullPointerException.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.top)
                .init();
        return true;
    }

    @Override
    protected void setLayout() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MyFragment());
        AdapterMainPager pager = new AdapterMainPager(this, fragments);
        binding.viewPager.setAdapter(pager);
        // With swiping disabled, only the radio group changes pages, so the top bar's visibility
        // cannot drift out of step with the page shown.
        binding.viewPager.setUserInputEnabled(false);
    }

    @Override
    protected void setUpView() {
        // Example: checking radio_my shows page 1 and hides the top bar. Any other id leaves both
        // unchanged.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_home:
                    binding.viewPager.setCurrentItem(0);
                    binding.top.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_my:
                    binding.viewPager.setCurrentItem(1);
                    binding.top.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新用户信息
        ConstantUtils.refreshUserInfo();
    }
}
