package com.sysavan.help.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterInstallTobeComplete;
import com.sysavan.help.databinding.FragmentOrderDaiwanBinding;
import com.sysavan.help.ui.InstallTobeCompleteInfoActivity;
import com.sysavan.help.ui.UpLoadResultActivity;
import com.sysavan.help.weight.DialogRefuseReason;

//待完成-安装单
public class InstallTobeCompleteFragment extends BaseFragment {

    /**
     * Lists taken install orders in status 3, paged with pull-to-refresh and load-more.
     */
    private AdapterInstallTobeComplete adapterInstallTobeComplete;
    private FragmentOrderDaiwanBinding binding;
    /**
     * Pages are counted from 1; page 1 replaces the list, later pages append.
     */
    private int page = 1;
    /**
     * Total from the last accepted response; load-more stops once the adapter holds this many
     * rows.
     */
    private int total = 0;
    /**
     * True only between onResume and onPause, so list results that arrive while this fragment is
     * hidden leave its adapter unchanged.
     */
    private boolean isLoad = false;

    /**
     * Listeners and observers are all set in initView.
     */
    @Override
    protected void setUpView() {

    }

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderDaiwanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        adapterInstallTobeComplete = new AdapterInstallTobeComplete(R.layout.adapter_install_tobe_complete);
        binding.recyclerList.setAdapter(adapterInstallTobeComplete);
        adapterInstallTobeComplete.setOnItemChildClickListener((adapter, view, position) -> {
            InstallBean.DataBean.RowsBean info = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_cancel:
                    DialogRefuseReason reason = new DialogRefuseReason(getContext());
                    reason.setReasonType(1);
                    reason.show();
                    reason.setOnRefuseClickListener((content) -> {
                        // A successful cancel triggers the getOrderCancel observer, which reloads
                        // the list.
                        showDialog();
                        // The loading dialog shown here is closed by the getOrderCancel observer.
                        requestModel.cancelOrder("", info.getId() + "", "", content);
                    });
                    break;
                case R.id.tv_receive:
                    // 上传安装结果
                    Bundle bundle = new Bundle();
                    // The upload screen reads the order id and the type "安装".
                    bundle.putInt("id", info.getId());
                    bundle.putString("type", "安装");
                    MyActivityUtil.jumpActivity(getActivity(), UpLoadResultActivity.class, bundle);
                    break;
            }
        });
        adapterInstallTobeComplete.setOnItemClickListener((adapter, view, position) -> {
            InstallBean.DataBean.RowsBean info = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getId());
            MyActivityUtil.jumpActivity(getActivity(), InstallTobeCompleteInfoActivity.class, bundle);
        });
        requestModel.getOrderInstall().observe(this, installBean -> {
            // Called even when the response is ignored, so the footer never stays spinning.
            binding.refresh.finishLoadMore();
            if (isLoad) {
                total = installBean.getData().getTotal();
                if (total > 0) {
                    if (page == 1) {
                        adapterInstallTobeComplete.setList(installBean.getData().getRows());
                    } else {
                        adapterInstallTobeComplete.addData(installBean.getData().getRows());
                    }
                } else {
                    adapterInstallTobeComplete.setList(null);
                }
            }

        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Equal counts mean every row is loaded and no further page is requested.
                if (total == adapterInstallTobeComplete.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    // Raised before the request, so the response is appended as a later page.
                    requestModel.loadInstalls(page, "3");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh();
                requestModel.loadInstalls(page, "3");
            }
        });
        requestModel.getOrderCancel().observe(this, aBoolean -> {
            // Closes the loading dialog opened when the cancel reason was confirmed.
            dismissLoading();
            // Back to page 1 so the reload replaces the list.
            page = 1;
            binding.refresh.autoRefresh();
            requestModel.loadInstalls(page, "3");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoad = true;
        page = 1;
        // Each resume reloads from page 1, dropping pages appended before.
        requestModel.loadInstalls(page, "3");
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoad = false;
    }
}
