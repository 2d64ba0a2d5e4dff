/*
 * Shows the user's profile page: display name or masked phone, authentication state, a list of
 * valid certificates, and entries to the other account screens. A deletion request and a
 * certificate request go through the shared request model, and their observers update the page or
 * end the session. Deleting the account and logging out both end by clearing the stored
 * "login_info", finishing all activities and opening the login screen. Only deletion calls the
 * server first, behind a confirmation dialog.
 */
package com.sysavan.help.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.model.CertificateList;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.ui.ProtocolActivity;
import com.zaltabex.lib_base.utils.ActivityManager;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;
import com.lxj.xpopup.XPopup;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterCertificate;
import com.sysavan.help.databinding.FragmentMyBinding;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.CertificateSuccessActivity;
import com.sysavan.help.ui.FeedbackActivity;
import com.sysavan.help.ui.LoginActivity;
import com.sysavan.help.ui.MyCertificateActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.SafeCenterActivity;
import com.sysavan.help.ui.UpdataPhoneActivity;
import com.sysavan.help.ui.WalletActivity;
import com.sysavan.help.weight.DialogGeneral;

import java.util.ArrayList;
import java.util.List;

/*我的*/
public class MyFragment extends BaseFragment {

    private FragmentMyBinding binding;
    private AdapterCertificate adapterCertificate;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {
        setClick();

        // Runs when the delete request reports back. It hides the loading dialog shown by the
        // confirm handler, then ends the session the same way logout does.
        requestModel.getDataDel().observe(this, isSucc -> {
            dismissLoading();
            MyToastUtils.showCenter("注销成功");
            SharedPreferencesHelper.getInstance(getContext()).clear("login_info");
            ActivityManager.getAppManager().finishAllActivity();
            MyActivityUtil.jumpActivity(getActivity(), LoginActivity.class);
        });

        // The request is sent before its observer is registered below, and the result reaches the
        // list through getDataWorkCerList.
        requestModel.getCertificateList();
        // 证书列表
        requestModel.getDataWorkCerList().observe(this, certificateList -> {
            // Keeps only certificates whose status is 1, e.g. statuses 1, 0, 1 leave two rows. An
            // empty result gives an empty list.
            List<CertificateList.DataBean> list=new ArrayList<>();
            for (int i = 0; i < certificateList.getData().size(); i++) {
                if(certificateList.getData().get(i).getStatus()==1){
                    list.add(certificateList.getData().get(i));
                }
            }
            adapterCertificate.setList(list);
        });


    }

    @Override
    protected void initView() {
        adapterCertificate = new AdapterCertificate(R.layout.adapter_item_cer);
        binding.recyclerList.setAdapter(adapterCertificate);

    }


    private void setClick() {
        binding.realNameStatus.setOnClickListener(v -> MyActivityUtil.jumpActivity(getActivity(), CertificateActivity.class));
        binding.cerSuccess.setOnClickListener(v -> MyActivityUtil.jumpActivity(getActivity(), CertificateSuccessActivity.class));
        binding.flCertificate.setOnClickListener(v -> MyActivityUtil.jumpActivity(getActivity(), MyCertificateActivity.class));//我的证书
        binding.flUpPhone.setOnClickListener(v -> MyActivityUtil.jumpActivity(getActivity(), UpdataPhoneActivity.class));//更改手机号
        binding.tvWallet.setOnClickListener(v -> {//我的钱包
            MyActivityUtil.jumpActivity(getActivity(), WalletActivity.class);
        });
        binding.tvSafe.setOnClickListener(v -> {//安全中心
            MyActivityUtil.jumpActivity(getActivity(), SafeCenterActivity.class);
        });
        // The three protocol entries open the same ProtocolActivity and differ only in the "title"
        // extra.
        binding.flAbout.setOnClickListener(v -> {//关于我们
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于我们");
            MyActivityUtil.jumpActivity(getActivity(), ProtocolActivity.class, bundle);
        });
        binding.flUse.setOnClickListener(v -> {//用户协议
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            MyActivityUtil.jumpActivity(getActivity(), ProtocolActivity.class, bundle);
        });
        binding.flProtocol.setOnClickListener(v -> {//隐私协议
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            MyActivityUtil.jumpActivity(getActivity(), ProtocolActivity.class, bundle);
        });
        binding.flFeedback.setOnClickListener(v -> {//意见反馈
            MyActivityUtil.jumpActivity(getActivity(), FeedbackActivity.class);
        });
        // A confirmation dialog comes first. Only on confirm is the loading dialog shown and the
        // delete request sent, and the getDataDel observer finishes the flow.
        binding.btnDeleteAccount.setOnClickListener(v -> {//注销账号
            DialogGeneral dialogGeneral = new DialogGeneral(getContext());
            new XPopup.Builder(getContext()).asCustom(dialogGeneral).show();
            dialogGeneral.setOnConfirmListener(() -> {
                showDialog();
                requestModel.delaccount();
            });
        });

        binding.btnLogout.setOnClickListener(v -> {//退出登录
            DialogGeneral dialogGeneral = new DialogGeneral(getContext());
            dialogGeneral.setContent("确定要退出登录吗？");
            new XPopup.Builder(getContext()).asCustom(dialogGeneral).show();
            // Logout is local only, with no server request. It removes the stored login and resets
            // the activity stack before the login screen opens.
            dialogGeneral.setOnConfirmListener(() -> {
                SharedPreferencesHelper.getInstance(getContext()).clear("login_info");
                ActivityManager.getAppManager().finishAllActivity();
                MyActivityUtil.jumpActivity(getActivity(), LoginActivity.class);
            });
        });


        binding.tvOrder.setOnClickListener(v -> {//我的工单
            MyActivityUtil.jumpActivity(getActivity(), MyWorkOrderActivity.class);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the name and authentication state follow edits made in
        // other screens. With no stored login the views are left unchanged.
        LoginInfo loginInfo = ConstantUtils.getUserInfo();
        if (loginInfo != null) {
            String mobile = loginInfo.getData().getPhoneNumber();
            // Without a name, the phone is masked by keeping its first 3 characters and characters
            // 8 to 11, e.g. 13812345678 becomes 138****5678. This needs a number of at least 11
            // characters.
            if (TextUtils.isEmpty(loginInfo.getData().getName())) {
                binding.name.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
            } else {
                binding.name.setText(loginInfo.getData().getName());
            }

            // Status 1 shows the authenticated label and hides the go-to-authentication one, and
            // every other value does the reverse.
            if (loginInfo.getData().getAuthenticationStatus() == 1) {
                binding.cerSuccess.setVisibility(View.VISIBLE);
                binding.realNameStatus.setVisibility(View.INVISIBLE);
            } else {//未认证 去认证
                binding.realNameStatus.setVisibility(View.VISIBLE);
                binding.cerSuccess.setVisibility(View.INVISIBLE);
            }
        }
    }
}
