/*
 * Countdown for a resend button. While it runs, each tick keeps the text view unclickable and
 * shows the whole seconds left; onFinish restores a resend label and clickability.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils  extends CountDownTimer {
    private TextView mTextView;
    private Context mContex;
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context contex) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContex = contex;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so 59,600 ms left shows "59 s".
        mTextView.setText(millisUntilFinished / 1000 + " s");  //设置倒计时时间
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击
    }
}
