/*
 * Process-wide singleton over the private "hong_pa" preferences file that stores booleans and
 * strings. One editor is reused for every write, and each write or removal is committed at once,
 * synchronously.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装
 **/
public class SharedPreferencesHelper {
    private SharedPreferences sharedPreferences;// SharedPreferences对象
    private String Name_SP="hong_pa";
    private SharedPreferences.Editor editor;// SharedPreferences中对应的编辑器对象
    private static SharedPreferencesHelper preferencesHelper;

    /**
     * Private constructor: instances are only created through getInstance.
     */
    private SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(Name_SP,Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 功能：单例模式，且用中Key标记必须唯一且限定为String类型，作为方法参数
     */

    public static SharedPreferencesHelper getInstance(Context context) {
        // Created lazily and without locking. Only the first caller's context is used, and later
        // contexts are ignored.
        if (preferencesHelper == null) {
            preferencesHelper = new SharedPreferencesHelper(context);
        }
        return preferencesHelper;
    }

    /**
     * 布尔类型数据存储
     *
     * @param key       用做标记，必须唯一
     * @param data      存储的布尔值
     */
    public void putData(String key, boolean data) {
        editor.putBoolean(key, data);
        // commit blocks until the data is written and returns whether it succeeded. That result is
        // dropped here.
        editor.commit();
    }

    /**
     * 布尔类型数据获取
     *
     * @param key 标记
     * @return 获取到的数据
     */
    public boolean getData(String key) {
        // A key that was never stored reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 字符串类型数据存取
     *
     * @param data
     */
    public void putString(String key, String data) {
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * 字符串类型数据获取
     *
     * @param key
     * @return 获取到的String类型数据
     */
    public String getString(String key) {
        // A key that was never stored reads as an empty string.
        return sharedPreferences.getString(key, "");
    }

    /**
     * 功能：清除一条数据
     */
    public void clear(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 功能：清除当前系统所有key-value数据
     */
    public void clear() {
        // Removes every key in this preferences file only.
        editor.clear();
        editor.commit();// 提交修改
    }
}
