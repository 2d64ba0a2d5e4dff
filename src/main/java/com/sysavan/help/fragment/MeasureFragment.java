/*
 * Shows measurement orders in a paged list split into five status tabs, and lets the user accept,
 * refuse, cancel or follow up on each order. The selected tab sets the status string, and every
 * load request sends that status with a page number. The list observer replaces the rows for page
 * 1 and appends them for later pages. Order-change, cancel, refresh, tab and resume events all
 * reset the page to 1 and reload the current status. Accepting an order first checks the user info
 * cached in onResume for authentication and an emergency contact.
 */
package com.sysavan.help.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.model.OrderMeasureBean;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterMeasure;
import com.sysavan.help.databinding.FragmentMeasureBinding;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.MeasureAcceptActivity;
import com.sysavan.help.ui.MeasureDaiCelActivity;
import com.sysavan.help.ui.MeasureDaiInfoActivity;
import com.sysavan.help.ui.MeasureDaiwanActivity;
import com.sysavan.help.ui.MeasureFeedbackActivity;
import com.sysavan.help.ui.UpLoadResultActivity;
import com.sysavan.help.ui.WeiResultActivity;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

/*测量订单*/
public class MeasureFragment extends BaseFragment {

    private FragmentMeasureBinding binding;
    /**
     * Tab labels in display order. Their positions 0 to 4 are mapped to status filters in
     * setClick, so reordering them here also needs the switch there changed.
     */
    private String[] titles = {"待接单", "待测量", "待验收", "待完成", "已完成"};
    private AdapterMeasure adapterMeasure;
    /**
     * Cached user from ConstantUtils, refreshed on every onResume and read by the accept button to
     * decide which dialog to show.
     */
    private LoginInfo useInfo;
    /**
     * One-based page of the current status. It is reset to 1 whenever the status or the data
     * changes and is incremented only by load more.
     */
    private int page = 1;
    /**
     * Total row count from the last response. It is compared with the adapter size to decide
     * whether load more has anything left to fetch.
     */
    private int total = 0;
    /**
     * Status filter sent with every load. It starts as "1" to match the first tab and may hold a
     * comma list such as "4,5,6".
     */
    private String status = "1";

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMeasureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {
        // Any order change reloads page 1 of the status of the tab showing.
        requestModel.getOrderChange().observe(this, aBoolean -> {
            page = 1;
            requestModel.loadMeasure(page,status);
        });

        // finishLoadMore runs on every response because refresh and load more both end here. When
        // total is 0 the list is emptied, even for a later page. Otherwise page 1 replaces the
        // rows and any other page appends below them.
        requestModel.getOrderMeasureList().observe(this, listResponse -> {
            binding.refresh.finishLoadMore();
            total=listResponse.getData().getTotal();
            AppLog.e("测量订单 "+listResponse.getData().getTotal());
            if(total>0){
                if (page == 1) {
                    adapterMeasure.setList(listResponse.getData().getRows());
                } else {
                    adapterMeasure.addData(listResponse.getData().getRows());
                }
            }else {
                adapterMeasure.setList(null);//空数据
            }
        });

        // After a cancel page 1 of the status is reloaded so the cancelled order leaves the list.
        requestModel.getOrderCancel().observe(this, isSucc -> {
            page = 1;
            binding.refresh.autoRefresh();
            requestModel.loadMeasure(page,status);
        });//取消接单了

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops when the rows shown already match the reported total, e.g. total 25 with
                // 25 rows. With 20 of 25 rows it requests the next page, and the list observer
                // appends that page.
                if(total==adapterMeasure.getData().size()){
                    refreshLayout.finishLoadMore();
                }else {//还有数据
                    page = page + 1;
                    requestModel.loadMeasure(page,status);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The refresh header is closed at once rather than on the response. The page 1
                // result still replaces the list through the observer.
                refreshLayout.finishRefresh();
                requestModel.loadMeasure(page,status);
            }
        });

        setClick();
    }

    @Override
    protected void initView() {
        // Builds one custom tab view per title. Only the first tab shows its tv_view marker at
        // start, and later selection changes toggle the marker in setClick.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab mTab = binding.tabLayout.newTab();
            View view = View.inflate(getContext(), R.layout.tab_text, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(titles[i]);//tab标题
            View tvView = view.findViewById(R.id.tv_view);
            if (i == 0) {
                tvView.setVisibility(View.VISIBLE);
            } else {
                tvView.setVisibility(View.INVISIBLE);
            }
            mTab.setCustomView(view);
            binding.tabLayout.addTab(mTab);
        }


        adapterMeasure = new AdapterMeasure(R.layout.adapter_measure_item);
        binding.recyclerList.setAdapter(adapterMeasure);

        // Each row button copies the row id into a bundle under "id" before the switch, so every
        // target screen gets the order id.
        adapterMeasure.setOnItemChildClickListener((adapter, view, position) -> {
            OrderMeasureBean.DataBean.RowsBean rowsBean = (OrderMeasureBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", rowsBean.getId());
            switch (view.getId()) {
                case R.id.tv_cancel:
                    // 1取消2拒绝
                    showRefuse(1,rowsBean.getId());
                    break;
                case R.id.tv_refuse:
                    // 拒绝接单-弹窗
                    showRefuse(2,rowsBean.getId());
                    break;
                case R.id.tv_receive:
                    // 接单--先判定是否认证过 认证过-再判定是否添加紧急联系人
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else {
                        if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {// 去添加紧急联系人
                            addContacts();
                        } else {
                            //发起接单请求
                            binding.refresh.autoRefresh();
                            requestModel.receiveOrder("","", rowsBean.getId() + "");
                        }
                    }

                    break;
                case R.id.tv_up_result:
                    // 上传测量结果
                    bundle.putString("type", "测量");
                    MyActivityUtil.jumpActivity(getActivity(), UpLoadResultActivity.class, bundle);
                    break;
                // There is no break here, so viewing the measurement result and viewing the
                // acceptance result both open WeiResultActivity with type "测量".
                case R.id.tv_look_result:
                    // 查看测量结果
                case R.id.tv_check_result:
                    // 查看验收结果
                    bundle.putString("type", "测量");
                    MyActivityUtil.jumpActivity(getActivity(), WeiResultActivity.class, bundle);
                    break;
                case R.id.tv_look_feedback:
                    //  查看订单反馈
                    bundle.putBoolean("success",true);
                    MyActivityUtil.jumpActivity(getActivity(), MeasureFeedbackActivity.class, bundle);
                    break;

            }
        });

        adapterMeasure.setOnItemClickListener((adapter, view, position) -> {
            OrderMeasureBean.DataBean.RowsBean rowsBean = (OrderMeasureBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", rowsBean.getId());
            // The detail screen is chosen by the row's own status, not by the selected tab.
            // Statuses 4 to 7 all open the same screen, and any other value opens nothing.
            switch (rowsBean.getStatus()){
                case 1://待接单
                    MyActivityUtil.jumpActivity(getActivity(), MeasureDaiInfoActivity.class, bundle);
                    break;
                case 2://待测量
                    MyActivityUtil.jumpActivity(getActivity(), MeasureDaiCelActivity.class, bundle);
                    break;
                case 3://待验收
                    MyActivityUtil.jumpActivity(getActivity(), MeasureAcceptActivity.class, bundle);
                    break;
                case 4://待完成
                case 5:
                case 6:
                case 7://已完成
                    MyActivityUtil.jumpActivity(getActivity(), MeasureDaiwanActivity.class, bundle);
                    break;
            }
        });//点进去进详情

    }

    /**
     * Opens the reason dialog with the given type. Once a reason is entered, type 2 sends a refuse
     * and type 1 sends a cancel, each with the order id as the third argument and the two leading
     * arguments empty. Any other type shows the dialog but sends nothing.
     */
    private void showRefuse(int type, int id) {//1取消订单 2拒绝接单
        DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(getContext());
        dialogRefuseReason.setReasonType(type);
        dialogRefuseReason.show();
        dialogRefuseReason.setOnRefuseClickListener(reason -> {
            binding.refresh.autoRefresh();
            if (type == 2) {//拒绝
                requestModel.refuseOrder("","", id + "", reason);
            } else if (type == 1) {//取消
                requestModel.cancelOrder("","", id + "", reason);
            }
        });
    }

    private void setClick() {
        // Tab positions map to statuses: 0 to "1", 1 to "2", 2 to "3", 3 to "4,5,6" and 4 to "7".
        // The fourth tab therefore groups three statuses while the fifth covers only 7. The status
        // stays in the field for later refreshes and load more.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换状态从第一页开始加载
                page = 1;
                switch (tab.getPosition()) {
                    case 0:
                        status="1";
                        requestModel.loadMeasure(page,status);
                        break;
                    case 1:
                        status="2";
                        requestModel.loadMeasure(page,status);
                        break;
                    case 2:
                        status="3";
                        requestModel.loadMeasure(page,status);
                        break;
                    case 3:
                        status="4,5,6";
                        requestModel.loadMeasure(page,status);
                        break;
                    case 4:
                        status="7";
                        requestModel.loadMeasure(page,status);
                        break;
                }
                // The marker in the selected tab's custom view is shown here and hidden again in
                // onTabUnselected, so only the selected tab is marked.
                View view = tab.getCustomView();
                View mView = view.findViewById(R.id.tv_view);
                mView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View mView = view.findViewById(R.id.tv_view);
                mView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Prompts the user to add an emergency contact, and confirming opens AddContactActivity. No
     * order request is sent from here.
     */
    private void addContacts() {
        DialogContacts dialogContacts = new DialogContacts(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogContacts).show();
        dialogContacts.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), AddContactActivity.class);
        });
    }

    /**
     * Prompts for identity authentication, and confirming opens CertificateActivity.
     */
    private void gotoRenz() {
        DialogAuthen dialogAuthen = new DialogAuthen(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogAuthen).show();
        dialogAuthen.setOnVerListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), CertificateActivity.class);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read here so the accept button sees changes made in the authentication or contact
        // screens after the user returns.
        useInfo = ConstantUtils.getUserInfo();
        // Reloads page 1 of the kept status, so coming back keeps the chosen tab.
        page = 1;
        requestModel.loadMeasure(page,status);
    }
}
