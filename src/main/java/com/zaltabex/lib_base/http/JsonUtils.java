/*
 * Turns JSON text into Java objects, lists or org.json objects. parse and json2List use a Gson
 * with one DateTypeAdapter for both java.util.Date and java.sql.Date. parseList walks an org.json
 * array and sends each element back through parse as text.
 */
package com.zaltabex.lib_base.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Builds a fresh Gson on each call, so the Date adapters apply to every java.util.Date or
     * java.sql.Date field in cls.
     */
    public static <T> T parse(String json, Class<T> cls) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.util.Date.class, new DateTypeAdapter())
                .registerTypeAdapter(java.sql.Date.class, new DateTypeAdapter()).create();
        return gson.fromJson(json, cls);
    }

    /**
     * Null or empty input gives null. A malformed array or a non-object element ends the loop and
     * returns the items parsed so far, possibly none.
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<T> lst = new ArrayList<T>();
        JSONArray jsArr;
        try {
            jsArr = new JSONArray(json);
            int length = jsArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject jb = jsArr.getJSONObject(i);
                T bean = parse(jb.toString(), cls);
                lst.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lst;
    }

    public static <T> List<T>  jsonToList(String json,Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] arr = gson.fromJson(json, clazz);
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove on it
        // fail.
        return Arrays.asList(arr);
    }
    public static <T> ArrayList<T> json2List(String json,Class<T> clazz){
        ArrayList<T> list = new ArrayList<>();
        // Unlike parseList, empty input yields an empty list. Any exception keeps the items
        // already added.
        if (TextUtils.isEmpty(json))return list;

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.util.Date.class, new DateTypeAdapter())
                .registerTypeAdapter(java.sql.Date.class, new DateTypeAdapter()).create();
        try {
            ArrayList<JsonObject> objects = gson.fromJson(json, new TypeToken<ArrayList<JsonObject>>() {
            }.getType());

            for (JsonObject object : objects) {
                list.add(gson.fromJson(object,clazz));
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null when the text is not a valid JSON object.
     */
    public static JSONObject pareJsonObject(String json){

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
