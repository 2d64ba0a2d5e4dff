/*
 * Lists repair orders waiting to be accepted, always with status filter "4", in a paged list that
 * can be refreshed and extended. Tapping a row opens a detail screen with the whole row. Row
 * buttons either refuse with a reason or accept after the same authentication and
 * emergency-contact checks used for measurement orders. The isLoad flag is true only between
 * onResume and onPause, and the list observer ignores responses while it is false. A result that
 * arrives while the page is paused therefore changes neither the total nor the rows.
 */
package com.sysavan.help.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterWorkOrder;
import com.sysavan.help.databinding.FragmentOrderDaiBinding;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.WeixiuDaiInfoActivity;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogRefuseReason;

/*待接单-维修单*/
public class OrderDaiFragment extends BaseFragment {

    private FragmentOrderDaiBinding binding;
    private AdapterWorkOrder adapterWorkOrder;
    private int page = 1;
    private int total=0;
    private LoginInfo useInfo;
    /**
     * Gate for the list observer, set in onResume and cleared in onPause.
     */
    private boolean isLoad=false;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderDaiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {

        adapterWorkOrder = new AdapterWorkOrder(R.layout.adapter_work_item);
        binding.recyclerList.setAdapter(adapterWorkOrder);

        adapterWorkOrder.setOnItemClickListener((adapter, view, position) -> {
            OrderWeixiuBean.DataBean.RowsBean rowsBean = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The whole row is passed as a Serializable under "info" rather than just its id, so
            // the detail screen works from this copy.
            bundle.putSerializable("info", rowsBean);
            MyActivityUtil.jumpActivity(getActivity(), WeixiuDaiInfoActivity.class, bundle);
        });
        adapterWorkOrder.setOnItemChildClickListener((adapter, view, position) -> {
            OrderWeixiuBean.DataBean.RowsBean rowsBean = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_refuse://拒绝-弹窗
                    DialogRefuseReason dialogRefuseReason = new DialogRefuseReason(getContext());
                    dialogRefuseReason.setReasonType(2);
                    dialogRefuseReason.show();
                    // Refusal always uses reason type 2. Here the order id is the first argument
                    // of refuseOrder and the other two are empty, unlike the measurement list.
                    dialogRefuseReason.setOnRefuseClickListener(reason -> requestModel.refuseOrder(rowsBean.getId() + "", "","",reason));
                    break;
                case R.id.tv_receive:
                    // Status 0 leads to authentication and a missing emergency contact number
                    // leads to adding one. Only after both checks is the accept request sent, with
                    // the id as the first argument.
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else {
                        if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {// 去添加紧急联系人
                            addContacts();
                        } else {
                            requestModel.receiveOrder(rowsBean.getId() + "", "", "");
                        }
                    }
                    break;
            }
        });
        // On an order change the first page of status "4" replaces the list.
        requestModel.getOrderChange().observe(this, aBoolean -> {
            page = 1;
            requestModel.loadWeiXiu(1,"4");
            binding.refresh.autoRefresh();
        });
    }

    @Override
    protected void initView() {
        requestModel.getOrderWeiXiu().observe(this, listResponse -> {
            binding.refresh.finishLoadMore();
            // Total and rows update only while the page is resumed. A total of 0 empties the list;
            // otherwise page 1 replaces the rows and later pages append.
            if(isLoad){
                total=listResponse.getData().getTotal();

                if(total>0){
                    if(page==1){
                        adapterWorkOrder.setList(listResponse.getData().getRows());
                    }else {
                        adapterWorkOrder.addData(listResponse.getData().getRows());
                    }
                }else {
                    adapterWorkOrder.setList(null);//空数据
                }
            }

        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                AppLog.e("total "+total+" "+adapterWorkOrder.getData().size());
                // Load more stops once the rows shown equal the total, e.g. 12 of 12. With 10 of
                // 12 it requests the next page of status "4".
                if(total==adapterWorkOrder.getData().size()){
                    refreshLayout.finishLoadMore();
                }else {//还有数据
                    page = page + 1;
                    requestModel.loadWeiXiu(page,"4");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The header is closed immediately. The page 1 response then replaces the list
                // through the observer, provided isLoad is true.
                refreshLayout.finishRefresh();
                requestModel.loadWeiXiu(page,"4");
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
        useInfo = ConstantUtils.getUserInfo();
        // Set before the load so its result is accepted; page 1 replaces the list.
        isLoad=true;
        page = 1;
        requestModel.loadWeiXiu(1,"4");
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, list responses are dropped until the next onResume sets the flag and
        // reloads page 1.
        isLoad=false;
    }
}
