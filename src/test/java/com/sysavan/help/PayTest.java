/*
 * Drives the deposit payment from the certificate success screen into PayActivity and checks what
 * the server records for each attempt. openPay logs in, waits for the price block, follows the pay
 * button's intent and checks the 500 price. payment reads the server's payments array by position,
 * so the tests rely on that array starting empty and on attempts being appended in click order.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysavan.help.ui.CertificateSuccessActivity;
import com.sysavan.help.ui.PayActivity;
import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** Paying the deposit; the billing stand-in answers unpaid. */
public class PayTest extends AppTestSupport {

    /** PayActivity as the certificate success screen's pay button opens it. */
    private PayActivity openPay() {
        logIn();
        CertificateSuccessActivity success = Robolectric.buildActivity(CertificateSuccessActivity.class).setup().get();
        // The pay click waits for the price block to appear, so it acts on a loaded screen.
        waitFor(() -> success.findViewById(R.id.con_price).getVisibility() == View.VISIBLE);
        success.findViewById(R.id.btn_pay).performClick();
        Intent intent = shadowOf(success).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("500", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        return pay;
    }

    /**
     * Index 0 is the first recorded attempt; get throws IndexOutOfBoundsException when fewer
     * payments exist, which fails the test.
     */
    private static JsonObject payment(int index) {
        return server.data().getAsJsonArray("payments").get(index).getAsJsonObject();
    }

    @Test
    public void alipayAndWechatBothAnswerUnpaid() {
        PayActivity pay = openPay();
        pay.findViewById(R.id.btn_pay).performClick();
        // The first click uses the default method, which is recorded with payMethod "2".
        waitForToast("支付有误");
        assertEquals("2", payment(0).get("payMethod").getAsString());

        // Clearing the shown toasts makes the second wait see only the toast from the second
        // attempt.
        ShadowToast.reset();
        // Tapping fl_wx switches the method, so the second record carries payMethod "1".
        pay.findViewById(R.id.fl_wx).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitForToast("支付有误");
        assertEquals(2, server.data().getAsJsonArray("payments").size());
        assertEquals("1", payment(1).get("payMethod").getAsString());
        assertFalse(payment(0).get("paid").getAsBoolean() || payment(1).get("paid").getAsBoolean());
        // An unpaid answer leaves the screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidAnswerClosesTheScreen() {
        PayActivity pay = openPay();
        // The stand-in's test-only switch: only the next payment answers paid.
        Alipay.setNextPaymentPaidForTests();
        pay.findViewById(R.id.btn_pay).performClick();
        // Waits until exactly one payment is recorded, because the switch covers only this single
        // payment.
        waitFor(() -> server.data().getAsJsonArray("payments").size() == 1);
        waitForToast("支付成功");
        // A paid answer finishes PayActivity, unlike the unpaid case above.
        assertTrue(pay.isFinishing());
    }
}
