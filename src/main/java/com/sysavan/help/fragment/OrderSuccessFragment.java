/*
 * Lists repair orders requested with the status filter "8,9,10,13", in pages with pull-to-refresh
 * and load-more. A row tap opens OrderWeiSuccessActivity with the whole row; its child buttons
 * open ComplaintActivity, WeiResultActivity or CommentPLActivity with the order id. The paging
 * follows the same pattern as the other order list: page, total and isLoad are shared between
 * resume, the refresh listener and the getOrderWeiXiu observer, and page 1 replaces the list while
 * later pages append.
 */
package com.sysavan.help.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterWSucess;
import com.sysavan.help.databinding.FragmentOrderSucessBinding;
import com.sysavan.help.ui.CommentPLActivity;
import com.sysavan.help.ui.ComplaintActivity;
import com.sysavan.help.ui.OrderWeiSuccessActivity;
import com.sysavan.help.ui.WeiResultActivity;

public class OrderSuccessFragment extends BaseFragment {
    private FragmentOrderSucessBinding binding;
    private AdapterWSucess adapterWSucess;
    /**
     * Last requested page. Resume and refresh reset it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * Total reported by the last applied response; load-more stops once the adapter holds this
     * many rows.
     */
    private int total = 0;
    /**
     * Set only while the fragment is resumed, so responses that arrive while it is paused leave
     * the list unchanged.
     */
    private boolean isLoad = false;

    @Override
    protected void setUpView() {
        requestModel.getOrderWeiXiu().observe(this, weiXiuBean -> {
            // Runs even for ignored responses, so the load-more spinner never stays open.
            binding.refresh.finishLoadMore();
            if(isLoad){
                total = weiXiuBean.getData().getTotal();
                // A zero total empties the list; a positive total either replaces the rows (page
                // 1) or appends them.
                if (total > 0) {
                    if (page == 1){
                        adapterWSucess.setList(weiXiuBean.getData().getRows());
                    }else {
                        adapterWSucess.addData(weiXiuBean.getData().getRows());
                    }
                } else {
                    adapterWSucess.setList(null);
                }
            }

        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with total 30 and 20 rows shown, page 2 is requested; with 30 rows
                // shown, only the spinner is closed.
                if (total == adapterWSucess.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    requestModel.loadWeiXiu(page, "8,9,10,13");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The spinner is closed before the request; the page-1 result replaces the list
                // when it arrives.
                refreshLayout.finishRefresh();
                requestModel.loadWeiXiu(page, "8,9,10,13");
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
        adapterWSucess = new AdapterWSucess(R.layout.adapter_daisuccess_item);
        binding.recyclerList.setAdapter(adapterWSucess);
        adapterWSucess.setOnItemClickListener((adapter, view, position) -> {
            OrderWeixiuBean.DataBean.RowsBean info = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            MyActivityUtil.jumpActivity(getActivity(), OrderWeiSuccessActivity.class, bundle);
        });
        adapterWSucess.setOnItemChildClickListener((adapter, view, position) -> {
            OrderWeixiuBean.DataBean.RowsBean info = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            // Each child button passes the order id and the same type string; only the target
            // screen differs.
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getId());
            switch (view.getId()) {
                case R.id.tv_end:
                    bundle.putString("type", "维修");
                    MyActivityUtil.jumpActivity(getActivity(), ComplaintActivity.class, bundle);
                    break;
                case R.id.tv_change:
                    bundle.putString("type", "维修");
                    MyActivityUtil.jumpActivity(getActivity(), WeiResultActivity.class, bundle);
                    break;
                case R.id.tv_pl:
                    bundle.putString("type", "维修");
                    MyActivityUtil.jumpActivity(getActivity(), CommentPLActivity.class, bundle);
                    break;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoad = true;
        // Each resume restarts from page 1, which replaces whatever was loaded before.
        page = 1;
        requestModel.loadWeiXiu(1, "8,9,10,13");
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoad = false;
    }
}
