/*
 * Groups the user's work orders by kind and by progress. Three top buttons pick maintenance,
 * installation or measurement. Each one restyles the buttons, stores `orderType` and rebuilds the
 * pager. A three-tab strip then switches between the pager's fragments. `initTab` must run before
 * `setViewPager`, because `setViewPager` calls `getTabAt(0).select()`. `setUpView` loads a total
 * count for each kind into the top button labels.
 */
package com.sysavan.help.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterMainPager;
import com.sysavan.help.databinding.ActivityMyWorkOrderBinding;
import com.sysavan.help.fragment.InstallPendingOrderFragment;
import com.sysavan.help.fragment.InstallSuccessFragment;
import com.sysavan.help.fragment.InstallTobeCompleteFragment;
import com.sysavan.help.fragment.MeasureFragment;
import com.sysavan.help.fragment.OrderDaiFragment;
import com.sysavan.help.fragment.OrderDaiwanFragment;
import com.sysavan.help.fragment.OrderSuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWorkOrderActivity extends BaseActivity {
    private ActivityMyWorkOrderBinding binding;
    /**
     * The three tabs are awaiting acceptance, to be completed and completed, in pager order.
     */
    private final String[] tabTitle = new String[]{"待接单", "待完成", "已完成"};
    private List<Fragment> fragments;
    //1 是维修 2是安装 3是测量
    private int orderType=1;
    @Override
    protected void setLayout() {
        binding = ActivityMyWorkOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        fragments=new ArrayList<>();
        binding.title.setOnClickLeftListener(this);
        initTopSelect();
        initTab();
        setViewPager();
    }

    @Override
    protected void setUpView() {
        // Only the total is used. For example, a total of 12 shows "测量(12)".
        requestModel.getOrderMeasureListAll().observe(this, bean -> binding.tvMeasure.setText(String.format("测量(%s)",bean.getData().getTotal())));
        // This requests page 1 filtered by the listed status values. The other two kinds use their
        // own status lists below.
        requestModel.loadMeasureAll(1,"1,2,3,4,5,6,7");
        requestModel.getOrderInstallAll().observe(this,bean->binding.tvInstall.setText(String.format("安装(%s)",bean.getData().getTotal())));
        requestModel.loadInstallAll(1,"2,3,4,5,6");
        requestModel.getOrderWeiXiuAll().observe(this, bean -> binding.tvMaintain.setText(String.format("维修(%s)",bean.getData().getTotal())));
        requestModel.loadWeiXiusAll(1,"4,5,6,7,8,9,10,13");
    }

    private void initTopSelect() {
        binding.tvMaintain.setOnClickListener(v -> {
            binding.tvMaintain.setTextColor(Color.WHITE);
            binding.tvMaintain.setBackgroundResource(R.drawable.tab_left_select);
            binding.tvInstall.setBackgroundResource(R.drawable.tab_center);
            binding.tvMeasure.setBackgroundResource(R.drawable.tab_right);
            binding.tvInstall.setTextColor(Color.parseColor("#333333"));
            binding.tvMeasure.setTextColor(Color.parseColor("#333333"));
            // orderType chooses the fragment set that setViewPager builds next.
            orderType=1;
            setViewPager();
        });
        binding.tvInstall.setOnClickListener(v -> {
            binding.tvInstall.setTextColor(Color.WHITE);
            binding.tvMaintain.setBackgroundResource(R.drawable.tab_left);
            binding.tvInstall.setBackgroundResource(R.drawable.tab_center_select);
            binding.tvMeasure.setBackgroundResource(R.drawable.tab_right);
            binding.tvMeasure.setTextColor(Color.parseColor("#333333"));
            binding.tvMaintain.setTextColor(Color.parseColor("#333333"));
            orderType=2;
            setViewPager();
        });
        binding.tvMeasure.setOnClickListener(v -> {
            binding.tvMeasure.setTextColor(Color.WHITE);
            binding.tvMaintain.setBackgroundResource(R.drawable.tab_left);
            binding.tvInstall.setBackgroundResource(R.drawable.tab_center);
            binding.tvMeasure.setBackgroundResource(R.drawable.tab_right_selects);
            binding.tvInstall.setTextColor(Color.parseColor("#333333"));
            binding.tvMaintain.setTextColor(Color.parseColor("#333333"));
            orderType=3;
            setViewPager();
        });
        // Selecting a tab moves the pager and shows that tab's indicator. Unselecting uses
        // `INVISIBLE`, which keeps the indicator's space so the tab text does not shift.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                binding.viewPager.setCurrentItem(position);
                // `initTab` gives every tab a custom view, so `getCustomView` is non-null here.
                tab.getCustomView().findViewById(R.id.tv_view).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_view).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    private void setViewPager() {
        fragments.clear();
        // Returns the strip to the first tab, matching the new adapter, whose first fragment sits
        // at position 0.
        binding.tabLayout.getTabAt(0).select();
        switch (orderType){
            case 1:
                binding.tabLayout.setVisibility(View.VISIBLE);
                fragments.add(new OrderDaiFragment());
                fragments.add(new OrderDaiwanFragment());
                fragments.add(new OrderSuccessFragment());
                break;
            case 2:
                binding.tabLayout.setVisibility(View.VISIBLE);
                fragments.add(new InstallPendingOrderFragment());
                fragments.add(new InstallTobeCompleteFragment());
                fragments.add(new InstallSuccessFragment());
                break;
            case 3:
                // Measurement has a single fragment, so the tab strip is hidden.
                binding.tabLayout.setVisibility(View.GONE);
                fragments.add(new MeasureFragment());
                break;
        }
        // With swiping disabled, pages change only through the tab listener.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 3 keeps every page of the largest set alive.
        binding.viewPager.setOffscreenPageLimit(3);
        // Each switch builds a new adapter over fresh fragment instances, which reloads the pages.
        AdapterMainPager pager = new AdapterMainPager(this, fragments);
        binding.viewPager.setAdapter(pager);
    }
    private void initTab() {
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View view = View.inflate(MyWorkOrderActivity.this, R.layout.tab_text, null);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(tabTitle[i]);
            View vi = view.findViewById(R.id.tv_view);
            // Only the first tab's indicator starts visible, matching the strip's initial
            // selection.
            if (i == 0) {
                vi.setVisibility(View.VISIBLE);
            } else {
                vi.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(view);
            binding.tabLayout.addTab(tab);
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
