/*
 * Tests real-name certification and the success screen's deposit withdrawal against the backend
 * data file. The agreement screen loads its text into a web view and its button opens the form
 * screen, which shows the ￥500 deposit. Submitting checks name and 18-character id, then either
 * hands the deposit to the pay screen, when the worker holds none, or finishes with a success
 * toast when one is held. The success screen masks the stored identity and leads through a confirm
 * dialog to withdrawing the deposit, which the server then clears.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.CertificateNextActivity;
import com.sysavan.help.ui.CertificateSuccessActivity;
import com.sysavan.help.ui.PayActivity;
import com.sysavan.help.ui.WithDrawPriceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Real-name certification, and the success screen's deposit withdrawal. */
public class CertificationTest extends AppTestSupport {

    /**
     * The data file's first worker, read from the server's live data so tests can both change it
     * before a request and check it after.
     */
    static JsonObject worker() {
        return server.data().getAsJsonArray("workers").get(0).getAsJsonObject();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CertificateNextActivity openNext() {
        CertificateActivity agreement = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        WebView web = agreement.findViewById(R.id.web);
        // The agreement text arrives from the server and is loaded into the web view
        // asynchronously.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("认证后即可接单"));
        agreement.findViewById(R.id.btn_certificate).performClick();
        // The agreement screen closes itself when it starts the form.
        assertTrue(agreement.isFinishing());
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(CertificateNextActivity.class.getName(), next.getComponent().getClassName());
        CertificateNextActivity activity = Robolectric.buildActivity(CertificateNextActivity.class, next).setup().get();
        // The price view becomes visible only once the deposit amount has loaded.
        waitFor(() -> activity.findViewById(R.id.price).getVisibility() == View.VISIBLE);
        assertEquals("￥500", text(activity, R.id.price));
        return activity;
    }

    private static void submit(Activity activity, String name, String card) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.card_num)).setText(card);
        // Starts the input checks and, if they pass, the certification request.
        activity.findViewById(R.id.btn_cz).performClick();
    }

    @Test
    public void certificationWithTheDepositDueGoesOnToPay() {
        logIn();
        // An empty deposit and status 0 make the worker look uncertified and owing the deposit, so
        // the flow goes on to payment.
        worker().addProperty("deposit", "");
        worker().addProperty("authenticationStatus", 0);
        CertificateNextActivity activity = openNext();
        submit(activity, "李四", "110101199202023456");
        // Peeks first so the intent is not consumed before it is read below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The deposit goes to the pay screen as the string "500", without the currency sign shown
        // on the form.
        assertEquals("500", pay.getStringExtra("price"));
        assertEquals("李四", pay.getStringExtra("name"));
        assertEquals("110101199202023456", pay.getStringExtra("card"));
        assertTrue(activity.isFinishing());
        // The server already stored the id number and set status 1 before payment.
        assertEquals("110101199202023456", worker().get("idNumber").getAsString());
        assertEquals(1, worker().get("authenticationStatus").getAsInt());
    }

    @Test
    public void inputChecksAndADepositHeldNeedsNoPayment() {
        logIn();
        CertificateNextActivity activity = openNext();
        submit(activity, "", "110101199202023456");
        assertEquals("请输入姓名", toastText());
        submit(activity, "李四", "");
        assertEquals("请输入身份证号", toastText());
        // A 17-character id, one short of 18, fails the format check.
        submit(activity, "李四", "11010119920202345");
        assertEquals("请输入正确的身份证号", toastText());
        // None of the rejected inputs reached the server, so the name is still the data file's.
        assertEquals("张师傅", worker().get("name").getAsString());

        submit(activity, "李四", "110101199202023456");
        // Only valid input is sent; the server then updates the worker's name.
        waitFor(() -> "李四".equals(worker().get("name").getAsString()));
        waitForToast("操作成功");
        assertTrue(activity.isFinishing());
        // The data file's worker already holds a deposit, so no pay screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void successScreenWithNoStoredWorkerHasNoDepositToWithdraw() {
        // No logIn here: the setup cleared the stored login, so the screen has no worker and no
        // deposit.
        CertificateSuccessActivity success = Robolectric.buildActivity(CertificateSuccessActivity.class).setup().get();
        success.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("您还未缴纳保证金", toastText());
        assertNull(shadowOf(success).getNextStartedActivity());
    }

    @Test
    public void successScreenShowsMaskedIdentityAndWithdrawsTheDeposit() {
        logIn();
        CertificateSuccessActivity success = Robolectric.buildActivity(CertificateSuccessActivity.class).setup().get();
        // The name keeps its first character and masks the rest, e.g. 张师傅 becomes 张**.
        assertEquals("张**", text(success, R.id.name));
        assertEquals("11010****234", text(success, R.id.card_num));
        assertEquals("500", text(success, R.id.price));
        // The deposit section shows only after the server's answer arrives.
        waitFor(() -> success.findViewById(R.id.con_price).getVisibility() == View.VISIBLE);
        success.findViewById(R.id.btn_withdraw).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(WithDrawPriceActivity.class.getName(), next.getComponent().getClassName());
        // Type 1 tells the withdrawal screen this is a deposit withdrawal, which makes the deposit
        // field visible.
        assertEquals(1, next.getIntExtra("type", 0));

        WithDrawPriceActivity withdraw = Robolectric.buildActivity(WithDrawPriceActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.input_price_deposit).getVisibility());
        assertEquals("500", text(withdraw, R.id.input_price_deposit));
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // Runs the main looper so the confirm dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The fee line is filled after the server answers, so the test polls for it.
        waitFor(() -> "提现手续费：0%".equals(((TextView) dialog.findViewById(R.id.tv1)).getText().toString()));
        assertEquals("提现金额：500", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A started activity after confirm shows the withdrawal completed.
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        // The server clears the deposit to an empty string once it is withdrawn.
        assertEquals("", worker().get("deposit").getAsString());
    }
}
