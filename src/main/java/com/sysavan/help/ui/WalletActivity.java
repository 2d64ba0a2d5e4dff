/*
 * Shows balance figures from the cached login info, a paged list of balance records with
 * pull-to-refresh and load-more, and a scrolling message fetched with getProtocol("13"). page and
 * total are shared between the refresh listener and the getDataList observer. The observer uses
 * page to decide whether to replace or append rows, and stores total for the next load-more check.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.view.Gravity;

import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterWallect;
import com.sysavan.help.databinding.ActivityWalletBinding;
import com.sysavan.help.weight.Danmu;

public class WalletActivity extends BaseActivity {

    private ActivityWalletBinding binding;

    private AdapterWallect adapterWallect;

    /**
     * Pages count from 1; refresh resets to 1 and load-more adds one.
     */
    private int page = 1;

    /**
     * Server-reported record count, set on each list response and compared with the rows loaded so
     * far.
     */
    private int total = 0;

    @Override
    protected void setLayout() {
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        adapterWallect = new AdapterWallect(R.layout.adapter_wallect_item);
        binding.recyclerList.setAdapter(adapterWallect);


        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with total 25 and 25 rows loaded, load-more finishes without a
                // request. With 20 rows loaded it asks for the next page.
                if (adapterWallect.getData().size() == total){
                    refreshLayout.finishLoadMore();
                }else {
                    page ++;
                    requestModel.loadBalance(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestModel.loadBalance(page);
                // finishRefresh runs right away, before the first page comes back.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void setUpView() {
        // Dismissed by the first getDataList response.
        showDialog();
        requestModel.getDataList().observe(this,list ->{
            dismissLoading();
            binding.refresh.finishLoadMore();
            total = list.getData().getTotal();
            // When total is 0 the adapter is left as it is. Otherwise page 1 replaces the rows and
            // later pages append to them.
            if (total > 0){
                if (page == 1){
                    adapterWallect.setList(list.getData().getRows());
                }else {
                    adapterWallect.addData(list.getData().getRows());
                }
            }
        });

        requestModel.loadBalance(page);

        binding.tvWithdraw.setOnClickListener(v ->{
            MyActivityUtil.jumpActivity(this, WithDrawPriceActivity.class);
        });

        requestModel.getDataContent().observe(this,content ->{
            binding.damnu.setTopGravity(Gravity.CENTER);
            binding.damnu.add(new Danmu(content));
            binding.damnu.startPlay(true);
        });

        requestModel.getProtocol("13");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginInfo loginInfo = ConstantUtils.getUserInfo();
        if (loginInfo == null) return;
        // The balance is the sum of the withdrawable and non-withdrawable amounts. Reading it in
        // onResume picks up the cached values again after returning from the withdraw screen.
        binding.balance.setText(String.valueOf(loginInfo.getData().getCanWithdrawMoney() + loginInfo.getData().getNoWithdrawMoney()));
        binding.tvCan.setText(String.format("￥%s", loginInfo.getData().getCanWithdrawMoney()));
        binding.tvNo.setText(String.format("￥%s", loginInfo.getData().getNoWithdrawMoney()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.damnu.disMessHandler();
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
