/*
 * Writes error-level messages under a fixed tag, only while isDebug is true.
 */
package com.zaltabex.lib_base.http;

import android.util.Log;

public class AppLog {

    private static boolean isDebug;

    public static void e(String s) {
        if (isDebug) Log.e("----", s);
    }
}
