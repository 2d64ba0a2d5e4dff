/*
 * Static helpers that build an explicit Intent for a target Activity class and start it from the
 * given Activity. Variants add a Bundle of extras, a request code for a result, or finish the
 * caller afterwards.
 */
package com.zaltabex.lib_base.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MyActivityUtil {
    /**
     * 简化Activity的跳转
     *
     * @param context
     * @param cls         目标Activity
     */
    public static void jumpActivity(Activity context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void jumpActivityForResult(Activity context, Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        // The target's result comes back to the caller's onActivityResult, tagged with this
        // requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 简化Activity的跳转
     *
     * @param context
     * @param cls         目标Activity
     * @param requestCode callback标志
     * @param bundle      数据
     */
    public static void jumpActivityForResult(Activity context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // All the bundle's entries become extras that the target can read from its Intent.
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 简化Activity的跳转
     *
     * @param context
     * @param cls
     */
    public static void jumpActivityFinish(Activity context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        // finish runs after the start, so the caller leaves the back stack and pressing Back in
        // the target does not return here.
        context.finish();
    }

    /**
     * 简化Activity的跳转
     *
     * @param context
     * @param cls
     * @param bundle  数据
     */
    public static void jumpActivity(Activity context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpActivityFinish(Activity context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // As above, but the bundle's extras are also passed to the target.
        context.startActivity(intent);
        context.finish();
    }
}
