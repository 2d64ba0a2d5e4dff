/*
 * Turns a street address into a location string through a geocoding web request.
 * getLonAndLatByAddress fills the URL template, sends a GET, and hands the first geocode's
 * location to the listener passed in, or an empty string on any failure.
 */
package com.zaltabex.lib_base.utils;

import android.net.Uri;

import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressLocationUtil {
    /**
     * The template can be overridden by the help.geocode system property; its first %s takes the
     * encoded address and the second the key.
     */
    public static String GD_URL = System.getProperty("help.geocode", "https://restapi.amap.com/v3/geocode/geo?address=%s&key=%s");
    private static String KEY = "YOUR_AMAP_KEY";
    private static String SUCCESS_FLAG = "1";
    OnGeoListener listener;

    /**
     * 地址转经纬度
     */
    public static void getLonAndLatByAddress(String address , OnGeoListener listener){
        // Encoding keeps spaces, & or # in the address from breaking the query.
        String url = String.format(GD_URL,Uri.encode(address),KEY);
        AppLog.e("转换地址111 "+ address);
        OkHttp3Utils.sendGetRequest(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JsonUtils.pareJsonObject(response);
                AppLog.e("转换地址 "+ jsonObject);
                String status = jsonObject.optString("status");
                // Status "1" marks success; anything else, or no place found, calls back with "".
                if (status.equals(SUCCESS_FLAG)){
                    JSONArray array = jsonObject.optJSONArray("geocodes");
                    // A missing or empty geocodes array gives a null geocode and so an empty
                    // location.
                    JSONObject geocode = array == null ? null : array.optJSONObject(0);
                    String location = geocode == null ? "" : geocode.optString("location");
                    listener.onLocal(location);
                } else {
                    listener.onLocal("");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                listener.onLocal("");
            }
        });
    }

    public void setOnGeoListener(OnGeoListener listener){
        this.listener = listener;
    }
    public interface OnGeoListener{
        void onLocal(String location);
    }

}
