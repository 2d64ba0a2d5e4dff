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
import com.sysavan.help.adapter.AdapterInstallSuccess;
import com.sysavan.help.databinding.FragmentOrderSucessBinding;
import com.sysavan.help.ui.CommentPLActivity;
import com.sysavan.help.ui.ComplaintActivity;
import com.sysavan.help.ui.InstallSuccessInfoActivity;
import com.sysavan.help.ui.WeiResultActivity;

/**
 * Lists install orders whose result has been uploaded, in statuses 4, 5 and 6; paging works the
 * same way as the other lists.
 */
public class InstallSuccessFragment extends BaseFragment {
    private FragmentOrderSucessBinding binding;
    private AdapterInstallSuccess adapterInstallSuccess;
    /**
     * Pages are counted from 1; page 1 replaces the list, later pages append.
     */
    private int page = 1;
    /**
     * Total row count from the last accepted response; it ends load-more.
     */
    private int total = 0;
    private boolean isLoad = false;

    @Override
    protected void setUpView() {
        requestModel.getOrderInstall().observe(this, installBean -> {
            // Called even when the response is ignored, so the footer never stays spinning.
            binding.refresh.finishLoadMore();
            // Ignores responses delivered while paused, since the other install tabs fill the
            // same LiveData.
            if (isLoad) {
                // A total of 0 clears the list so the empty state shows.
                total = installBean.getData().getTotal();
                if (total > 0) {
                    if (page == 1) {
                        adapterInstallSuccess.setList(installBean.getData().getRows());
                    } else {
                        adapterInstallSuccess.addData(installBean.getData().getRows());
                    }
                } else {
                    adapterInstallSuccess.setList(null);
                }
            }

        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Equal counts mean every row is already held; for example, a total of 12 with 12
                // rows shown requests nothing.
                if (total == adapterInstallSuccess.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    // Statuses go as one comma-separated string, unlike the single int passed by
                    // loadInstall.
                    requestModel.loadInstalls(page, "4,5,6");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The header closes at once; the first page replaces the list when it arrives.
                refreshLayout.finishRefresh();
                requestModel.loadInstalls(page, "4,5,6");
            }
        });
    }

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderSucessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        adapterInstallSuccess = new AdapterInstallSuccess(R.layout.adapter_install_success);
        binding.recyclerList.setAdapter(adapterInstallSuccess);
        adapterInstallSuccess.setOnItemClickListener((adapter, view, position) -> {
            InstallBean.DataBean.RowsBean info = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getId());
            MyActivityUtil.jumpActivity(getActivity(), InstallSuccessInfoActivity.class, bundle);
        });
        adapterInstallSuccess.setOnItemChildClickListener((adapter, view, position) -> {
            InstallBean.DataBean.RowsBean info = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            // All three buttons receive the order id and the type "安装"; only the target screen
            // differs.
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getId());
            bundle.putString("type", "安装");
            switch (view.getId()) {
                // tv_complaint opens the complaint screen.
                case R.id.tv_complaint:
                    MyActivityUtil.jumpActivity(getActivity(), ComplaintActivity.class, bundle);
                    break;
                case R.id.tv_result:
                    MyActivityUtil.jumpActivity(getActivity(), WeiResultActivity.class, bundle);
                    break;
                // tv_complait, not tv_complaint, opens the evaluation screen.
                case R.id.tv_complait:
                    MyActivityUtil.jumpActivity(getActivity(), CommentPLActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoad = true;
        page = 1;
        // Each resume reloads from page 1, replacing what was appended before.
        requestModel.loadInstalls(page, "4,5,6");
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoad = false;
    }
}
