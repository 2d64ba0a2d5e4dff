/*
 * Holds the preference keys and helpers for the logged-in user. getUserInfo reads the JSON saved
 * under LOGIN_INGO and parses it into LoginInfo, and getUserId reads the id from that.
 * refreshUserInfo fetches fresh user data and writes it back under the same key, while
 * repalceSpacing cleans list-like text.
 */
package com.zaltabex.lib_base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.model.LoginInfo;

import org.json.JSONObject;

public class ConstantUtils {
    public static final String IS_FIRST_INSTALL_APP = "is_first_install";

    /**
     * 是否登录
     */
    public static final String IS_LOGIN = "is_login";
    public static final String LOGIN_INGO = "login_info";
    /**位置信息*/
    public static final String LAT = "lat_loc";
    public static final String LNG = "lng_loc";
    public static final String CITY = "city";
    public  static final String WX_APPID = "";
    public static String getUserId() {
        // Each getUserInfo call reads and parses the stored JSON again; with nothing stored, the
        // id is an empty string.
        if (getUserInfo() == null) {
            return "";
        } else {
            return "" + getUserInfo().getData().getId();
        }
    }

    public static LoginInfo getUserInfo() {
        String userinfo = SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString(LOGIN_INGO);
        if (TextUtils.isEmpty(userinfo)) {
            return null;
        }
        return JsonUtils.parse(userinfo, LoginInfo.class);
    }


    /**
     * 文本去除空格、中括号和null
     */
    public static String repalceSpacing(String content){
        // Removes every [ and ], the letters null wherever they appear, and runs of spaces; for
        // example "[a, null b]" becomes "a,b". Tabs and other whitespace stay.
        content = content.replaceAll("(?:\\[|null|\\]| +)","");
        return content;
    }

    /**
     * 更新员工信息
     */
    public static void refreshUserInfo() {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.USERINFO), UrlParams.builduserId(), new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JsonUtils.pareJsonObject(response);
                AppLog.e("更新工人信息 " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    // The whole response, not just data, is parsed as LoginInfo, then
                    // re-serialized with Gson so getUserInfo can read it back.
                    LoginInfo loginInfo = JsonUtils.parse(jsonObject.toString(), LoginInfo.class);
                    SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putString(ConstantUtils.LOGIN_INGO, new Gson().toJson(loginInfo));
                }
            }

            // A failure leaves the stored user info unchanged.
            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

}
