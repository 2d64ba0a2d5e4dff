/*
 * Shows a paged, pull-to-refresh list of repair orders requested with the status filter "5,6,7",
 * and sends row taps to follow-up screens. Each resume reloads page 1 through requestModel. The
 * one observer of getOrderWeiXiu then either replaces the list for page 1 or appends to it for
 * later pages. The fields page, total and isLoad are shared by the lifecycle callbacks, the
 * refresh listener and that observer, so each request sets page before its response arrives.
 * Cancelling an order goes through a reason dialog, and once the cancel result is observed the
 * list is reloaded from page 1.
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
import com.sysavan.help.adapter.AdapterDaiwanPager;
import com.sysavan.help.databinding.FragmentOrderDaiwanBinding;
import com.sysavan.help.ui.OrderChangeInfoActivity;
import com.sysavan.help.ui.UpLoadResultActivity;
import com.sysavan.help.ui.WeixiuChangeActivity;
import com.sysavan.help.weight.DialogRefuseReason;

//待完成
public class OrderDaiwanFragment extends BaseFragment {

    private AdapterDaiwanPager adapterDaiwanPager;
    private FragmentOrderDaiwanBinding binding;
    /**
     * Number of the last requested page. It is reset to 1 by resume, refresh and cancel, and only
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Row count reported by the last applied response. Load-more compares it with the adapter size
     * to decide whether another page exists.
     */
    private int total = 0;
    /**
     * True only between onResume and onPause; responses that arrive outside that window are not
     * applied to the list.
     */
    private boolean isLoad = false;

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
        adapterDaiwanPager = new AdapterDaiwanPager(R.layout.adapter_daiwan_item);
        binding.recyclerList.setAdapter(adapterDaiwanPager);
        adapterDaiwanPager.setOnItemChildClickListener((adapter, view, position) -> {
            OrderWeixiuBean.DataBean.RowsBean info = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.tv_end:
                    // End-order flow: a reason dialog of type 3 sends the entered text with the
                    // order id, and no loading dialog is shown.
                    DialogRefuseReason refuseReason = new DialogRefuseReason(getContext());
                    refuseReason.setReasonType(3);
                    refuseReason.show();
                    refuseReason.setOnRefuseClickListener((content) -> {
                        requestModel.endWeixiuOrder(info.getId() + "",content);
                    });
                    break;
                case R.id.tv_cancel:
                    DialogRefuseReason reason = new DialogRefuseReason(getContext());
                    reason.setReasonType(1);
                    reason.show();
                    reason.setOnRefuseClickListener((content) -> {
                        // The loading dialog opened here is closed by the getOrderCancel observer
                        // further down.
                        showDialog();
                        requestModel.cancelOrder(info.getId() + "","","",content);
                    });
                    break;
                case R.id.tv_up_data:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", info.getId());
                    bundle.putString("type","维修");
                    MyActivityUtil.jumpActivity(getActivity(), UpLoadResultActivity.class,bundle);
                    break;
                case R.id.tv_change:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("id", info.getId());
                    MyActivityUtil.jumpActivity(getActivity(), OrderChangeInfoActivity.class,bundle2);
                    break;
            }
        });
        adapterDaiwanPager.setOnItemClickListener((adapter, view, position) -> {
            // The whole row is passed on as a Serializable under "info".
            OrderWeixiuBean.DataBean.RowsBean info = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            int status = info.getStatus();
            switch (status) {
                // Only statuses 5, 6 and 7 open the change screen; a row with any other status
                // does nothing on tap.
                case 5:
                case 6:
                case 7:
                    MyActivityUtil.jumpActivity(getActivity(), WeixiuChangeActivity.class, bundle);
                    break;
            }

        });
        requestModel.getOrderWeiXiu().observe(this, weiXiuBean -> {
            // This runs before the isLoad check, so the load-more spinner stops even when the
            // response is ignored.
            binding.refresh.finishLoadMore();
            if(isLoad){
                total = weiXiuBean.getData().getTotal();
                // A total of zero clears the list. Otherwise page 1 replaces the rows and any
                // later page is appended after the rows already shown.
                if (total > 0) {
                    if (page == 1){
                        adapterDaiwanPager.setList(weiXiuBean.getData().getRows());
                    }else {
                        adapterDaiwanPager.addData(weiXiuBean.getData().getRows());
                    }
                } else {
                    adapterDaiwanPager.setList(null);
                }
            }

        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With total 25 and 20 rows shown, page becomes 2 and is requested. Once all 25
                // rows are shown, the spinner just closes and no request is sent.
                if (total == adapterDaiwanPager.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    requestModel.loadWeiXius(page, "5,6,7");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The refresh spinner closes at once. The page-1 response later replaces the list
                // because page is already 1.
                refreshLayout.finishRefresh();
                requestModel.loadWeiXius(page, "5,6,7");
            }
        });
        requestModel.getOrderCancel().observe(this, aBoolean -> {
            dismissLoading();
            // After a cancel, page goes back to 1 so the reloaded response replaces the list
            // instead of being appended.
            page = 1;
            binding.refresh.autoRefresh();
            requestModel.loadWeiXius(1, "5,6,7");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from an order screen shows the list as the
        // server now returns it.
        isLoad = true;
        page = 1;
        requestModel.loadWeiXius(1, "5,6,7");
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoad = false;
    }
}
