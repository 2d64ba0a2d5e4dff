/*
 * Serves as the process-wide Application: it stores itself in a static field for later lookup and
 * then sets up shared services in order. Those services are the HTTP helper, the default
 * pull-to-refresh header, map location privacy consent when a stored flag allows it, and the
 * global video player configuration.
 */
package com.zaltabex.lib_base;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        OkHttp3Utils.initEvent();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((view, layout) -> new ClassicsHeader(getApplicationContext()));
        SharedPreferencesHelper instance = SharedPreferencesHelper.getInstance(this);
        boolean is_first_install = instance.getData("is_first_install");
        // Privacy consent is reported only when the stored "is_first_install" value reads true;
        // otherwise the consent calls are skipped here.
        if (is_first_install) {
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        }
        VideoViewConfig build = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(build);
    }

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static Context getApplication() {
        return context;
    }

}
