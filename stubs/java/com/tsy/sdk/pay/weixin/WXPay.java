// Stand-in for the tsy pay SDK's WeChat pay (com.tsy.sdk.pay.weixin): billing cannot be reached
// from this build, so every payment answers unpaid (onError) on the main looper. It never reports
// paid unless a test asks for it.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WXPay {
    /**
     * onError code: no payment service.
     */
    private static final int ERROR_PAY = 1;

    private static WXPay instance;
    private static boolean nextPaid;

    private WXPay() {
    }

    /**
     * Makes the shared instance on the first call.
     */
    public static void init(Context context, String wxAppId) {
        if (instance == null) {
            instance = new WXPay();
        }
    }

    /**
     * Null until init has been called.
     */
    public static WXPay getInstance() {
        return instance;
    }

    /**
     * For tests only; the app never calls this. The next payment (and only that one) answers
     * onSuccess.
     */
    public static void setNextPaymentPaidForTests() {
        nextPaid = true;
    }

    /**
     * onCancel never comes here, while WXPay sends it when the user backs out of paying.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        boolean paid = nextPaid;
        nextPaid = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_PAY);
            }
        });
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
