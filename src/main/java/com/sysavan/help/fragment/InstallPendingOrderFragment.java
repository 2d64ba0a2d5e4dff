package com.sysavan.help.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPendingOrder;
import com.sysavan.help.databinding.FragmentOrderDaiBinding;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.InstallPendingInfoActivity;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

/*待接单-安装单*/
public class InstallPendingOrderFragment extends BaseFragment {

    private FragmentOrderDaiBinding binding;
    private AdapterPendingOrder adapterPendingOrder;
    /**
     * Pages are counted from 1; page 1 replaces the list and any higher page appends to it.
     */
    private int page = 1;
    /**
     * Taken from the last response accepted; load-more stops once the adapter holds this many
     * rows.
     */
    private int total = 0;
    private LoginInfo useInfo;
    /**
     * True only between onResume and onPause, so install lists loaded for the other tabs do not
     * land in this adapter.
     */
    private boolean isLoad = false;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderDaiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {

        adapterPendingOrder = new AdapterPendingOrder(R.layout.adapter_pending_order);
        binding.recyclerList.setAdapter(adapterPendingOrder);

        adapterPendingOrder.setOnItemClickListener((adapter, view, position) -> {
            // Rows are the RowsBean items placed in the adapter by the list observer below.
            InstallBean.DataBean.RowsBean rowsBean = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", rowsBean.getId());
            MyActivityUtil.jumpActivity(getActivity(), InstallPendingInfoActivity.class, bundle);
        });
        adapterPendingOrder.setOnItemChildClickListener((adapter, view, position) -> {
            InstallBean.DataBean.RowsBean rowsBean = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_refuse://拒绝-弹窗
                    DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(getContext());
                    dialogRefuseReason.setReasonType(2);
                    dialogRefuseReason.show();
                    // Install orders pass the id in the second argument.
                    dialogRefuseReason.setOnRefuseClickListener(reason -> requestModel.refuseOrder("", rowsBean.getId() + "", "", reason));
                    break;
                case R.id.tv_receive:
                    // Authentication first, then an emergency contact, before the order is taken.
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else {
                        if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {// 去添加紧急联系人
                            addContacts();
                        } else {
                            requestModel.receiveOrder("", rowsBean.getId() + "", "");
                        }
                    }
                    break;
            }
        });
        // A taken or refused order leaves status "2", so the first page is loaded again.
        requestModel.getOrderChange().observe(this, aBoolean -> {
            // Back to page 1 so the response replaces the list instead of appending to it.
            page = 1;
            requestModel.loadInstall(page, 2);
            binding.refresh.autoRefresh();
        });
    }

    @Override
    protected void initView() {
        requestModel.getOrderInstall().observe(this, listResponse -> {
            // Called even for ignored responses, so the load-more footer never stays spinning.
            binding.refresh.finishLoadMore();
            if (isLoad) {
                total = listResponse.getData().getTotal();

                // A total of 0 clears the list, so the adapter shows its empty state.
                if (total > 0) {
                    if (page == 1) {
                        adapterPendingOrder.setList(listResponse.getData().getRows());
                    } else {
                        adapterPendingOrder.addData(listResponse.getData().getRows());
                    }
                } else {
                    adapterPendingOrder.setList(null);//空数据
                }
            }

        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Equal counts mean every row is loaded; for example, with a total of 25 and 25
                // rows held, nothing more is requested.
                if (total == adapterPendingOrder.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {//还有数据
                    // Raised before the request, so the response is read as a later page and
                    // appended.
                    page = page + 1;
                    requestModel.loadInstall(page, 2);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The header closes at once; the list is replaced when the response arrives.
                refreshLayout.finishRefresh();
                requestModel.loadInstall(page, 2);
            }
        });

    }

    private void addContacts() {
        DialogContacts dialogContacts = new DialogContacts(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogContacts).show();
        dialogContacts.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), AddContactActivity.class);
        });//确定-去添加

    }

    private void gotoRenz() {
        DialogAuthen dialogAuthen = new DialogAuthen(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogAuthen).show();
        dialogAuthen.setOnVerListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), CertificateActivity.class);
        });//确定-去认证
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume, so after returning from authentication or adding a contact the
        // take checks see the new state.
        useInfo = ConstantUtils.getUserInfo();
        isLoad = true;
        page = 1;
        // Every resume starts again from page 1, discarding pages appended before.
        requestModel.loadInstall(page, 2);
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoad = false;
    }
}
