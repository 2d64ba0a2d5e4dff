// Stand-in for the tsy pay SDK's Alipay (com.tsy.sdk.pay.alipay): billing cannot be reached from
// this build, so every payment answers unpaid (onError) on the main looper. It never reports paid
// unless a test asks for it.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    /**
     * onError code: no payment service.
     */
    private static final int ERROR_PAY = 1;

    private static boolean nextPaid;

    private final AlipayResultCallBack callback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    /**
     * For tests only; the app never calls this. The next payment (and only that one) answers
     * onSuccess.
     */
    public static void setNextPaymentPaidForTests() {
        nextPaid = true;
    }

    /**
     * onDealing and onCancel never come here, while Alipay sends them as the payment goes on.
     */
    public void doPay() {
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

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
