/*
 * Shows short toasts centred on screen, using the application context. showCenterSystem uses the
 * platform toast's own text view. The two showCenter overloads inflate layout_toast and put either
 * a string or a string resource into its content view.
 */
package com.zaltabex.lib_base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.R;

/**
 * 提示自定义Toast
 **/

public class MyToastUtils {

    /**
     * Read once when the class loads, so BaseApplication.getApplication must already return the
     * app before any method here is first used.
     */
    private static final Context mContext = BaseApplication.getApplication();

    /**
     * 使用系统的toast
     *
     * @param msg
     */
    public static void showCenterSystem(String msg) {
        // The toast is created with empty text and then given msg.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(String msg) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, because a toast view has none. As a result, the
        // layout root's own layout parameters are ignored.
        @SuppressLint("InflateParams") View toastRoot = inflater.inflate(R.layout.layout_toast, null);
        TextView textView = toastRoot.findViewById(R.id.content);

        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        textView.setText(msg);

        // The custom view replaces the default one, so the text must be set on its TextView rather
        // than through toast.setText.
        toast.setView(toastRoot);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(int msgID) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View toastRoot = inflater.inflate(R.layout.layout_toast, null);
        TextView textView = toastRoot.findViewById(R.id.content);

        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        textView.setText(msgID);

        toast.setView(toastRoot);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
