/*
 * Base for the app's screens. onCreate runs a fixed order of hooks that subclasses fill in, and it
 * owns the RequestModel and reports that model's errors. It also offers helpers for a loading
 * popup, status-bar styling, map navigation and clipboard copy. Subclasses inflate their binding
 * in setLayout, wire views in initView and setUpView, and choose through isSetStatusBar whether
 * the default white status bar is applied. One specific account-error message from the model logs
 * the user out.
 */
package com.sysavan.help.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltabex.lib_base.model.RequestModel;
import com.zaltabex.lib_base.utils.ActivityManager;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysavan.help.R;

abstract public class BaseActivity extends FragmentActivity implements RequestModel.OnErrorListener {
    private ImmersionBar mImmersionBar;
    /**
     * Created in onCreate after setLayout and before initView, so subclasses may use it in
     * initView and setUpView but not in setLayout.
     */
    public RequestModel requestModel;
    /**
     * Holds only the most recently shown loading popup.
     */
    private LoadingPopupView popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start (MAIN action with LAUNCHER category) that lands on top of an existing
        // task finishes at once, leaving that task's current screen in front. The rest of onCreate
        // is skipped, so no binding or model is created.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        ActivityManager.getAppManager().addActivity(this);
        // setLayout runs first because initView and setUpView rely on the binding it creates.
        setLayout();
        requestModel = new ViewModelProvider(this).get(RequestModel.class);
        setStatusBar();
        initView(savedInstanceState);
        // The error listener is attached after initView and before setUpView.
        requestModel.setOnErrorListener(this);
        setUpView();
    }

    protected abstract void setLayout();

    protected abstract void setUpView();

    protected abstract boolean isSetStatusBar();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onError(String message) {
        dismissLoading();
        // An exact match on this one message closes all activities, clears the stored "login_info"
        // and opens the login screen. Any other message is only shown as a toast.
        if (message.equals("账号异常！")){
            MyToastUtils.showCenter("账号被禁用");
            ActivityManager.getAppManager().finishAllActivity();
            SharedPreferencesHelper.getInstance(BaseActivity.this).clear("login_info");
            MyActivityUtil.jumpActivityFinish(BaseActivity.this, LoginActivity.class);
        }else {
            MyToastUtils.showCenter(message);
        }
    }

    private void setStatusBar() {
        // Subclasses that return true keep their own status-bar setup. Returning false gives a
        // white bar with dark font, and content is laid out below the bar.
        if (!isSetStatusBar()) {
            statusBarConfig()
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    public void setStausBarColor(int color) {
        // Unlike the default, content may draw under the status bar here.
        statusBarConfig()
                .fitsSystemWindows(false)
                .statusBarColor(color)
                .init();
    }

    protected ImmersionBar statusBarConfig() {
        // Shared base configuration, with a dark status-bar font, that the two status-bar methods
        // extend before calling init.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false, 34);
        return mImmersionBar;
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Each call builds a new popup and overwrites the reference, so dismissLoading closes only
        // the latest one.
        popupView = new LoadingPopupView(this, 0);
        new XPopup.Builder(this)
                .asCustom(popupView)
                .show();
    }

    /**
     * 关闭dialog
     */
    public void dismissLoading() {
        if (popupView != null)
            popupView.dismiss();
    }

    /**
     * 调高德导航
     *
     * @param strLon 经度
     * @param strLat 纬度
     */
    public void startNavigation(String strLon, String strLat, String strName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The intent is limited to this map app's package. The place name is URL-encoded, while
        // the coordinates are inserted as given, lat before lon.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=工单"
                + "&poiname=" + Uri.encode(strName)
                + "&lat=" + strLat
                + "&lon=" + strLon
                + "&dev=0"));
        // When no installed app resolves the intent, a toast is shown and nothing is started.
        if (intent.resolveActivity(getPackageManager()) == null) {//没有安装高德地图
            MyToastUtils.showCenter("请安装高德地图");
            return;
        }
        startActivity(intent);
    }

    public void copyContent(String content){
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The content is copied as plain text with the label "text", and a toast confirms the
        // copy.
        ClipData mClipData = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(mClipData);
        MyToastUtils.showCenter("复制成功");
    }
}
