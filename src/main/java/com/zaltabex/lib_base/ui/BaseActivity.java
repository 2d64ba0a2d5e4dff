/*
 * Base screen for the app's activities. onCreate drops duplicate launcher starts and registers the
 * activity with ActivityManager. It then calls the subclass hooks setLayout, initView and
 * setUpView in that order, with the status bar set up between layout and views. Status-bar styling
 * goes through statusBarConfig, and each caller finishes it with init(). A shared loading popup is
 * opened by showDialog and closed by dismissLoading, and further helpers open a map app for
 * navigation and copy text to the clipboard.
 */
package com.zaltabex.lib_base.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltabex.lib_base.R;
import com.zaltabex.lib_base.utils.ActivityManager;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class BaseActivity extends FragmentActivity {
    private ImmersionBar mImmersionBar;
    private LoadingPopupView popupView;

    /**
     * Returning false makes onCreate apply the default white status bar; returning true leaves the
     * bar to the subclass.
     */
    protected abstract boolean isSetStatusBar();

    //加载布局
    protected abstract void setLayout();

    //初始化数据
    protected abstract void initView(Bundle saveInstanceState);

    //赋值
    protected abstract void setUpView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            /**
             * 不是任务栈根且又从桌面图标启动时，直接结束，避免重复打开
             */
            Intent intent = getIntent();
            String action = intent.getAction();
            // The MAIN action together with the LAUNCHER category marks a start from the home
            // icon; returning right after finish skips registration and every setup hook.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        ActivityManager.getAppManager().addActivity(this);
        // setLayout must set the content view first, because initView and setUpView read their
        // views from it.
        setLayout();
        setStatusBar();
        initView(savedInstanceState);
        setUpView();
    }

    private void setStatusBar() {
        if (!isSetStatusBar()) {
            statusBarConfig().fitsSystemWindows(true).statusBarColor(R.color.white).init();
        }
    }

    public void setStausBarColor(int color) {
        statusBarConfig().fitsSystemWindows(false).statusBarColor(color).init();
    }

    /**
     * 状态栏配置信息
     */
    protected ImmersionBar statusBarConfig() {
        // Each call builds a fresh builder and stores it in mImmersionBar; its settings take
        // effect only once the caller calls init().
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return mImmersionBar;
    }

    public void startNavigation(String longitude, String latitude, String poiName) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");

        // poiName is encoded, so an & or # in it stays part of the name.
        Uri url = Uri.parse("androidamap://viewMap?sourceApplication=" + "工单" + "&poiname=" + Uri.encode(poiName) + "&lat=" + latitude
                + "&lon=" + longitude + "&dev=0");
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(url);
        // When no activity in the target package can take the intent, a toast asks the user to
        // install the app instead of starting anything.
        if (intent.resolveActivity(getPackageManager()) == null) {
            MyToastUtils.showCenter("请安装高德地图");
        } else {
            startActivity(intent);
        }
    }

    public void showDialog() {
        // Each call replaces popupView, so dismissLoading closes only the most recently shown
        // popup.
        popupView = new LoadingPopupView(BaseActivity.this, 0);
        new XPopup.Builder(BaseActivity.this)
                .asCustom(popupView)
                .show();
    }

    public void dismissLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    /**
     * 复制功能
     *
     * @param content
     */
    public void copyContent(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  //获取剪贴板管理器
        ClipData mClipData = ClipData.newPlainText("text", content);  // 创建普通字符型ClipData
        cm.setPrimaryClip(mClipData);  // 将ClipData内容放到系统剪贴板里。
        MyToastUtils.showCenter( "复制成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
