/*
 * Covers changing the logged-in worker's phone number across two screens: UpdataPhoneActivity
 * confirms a code for the current number, then UpPhoneNextActivity takes the new number and its
 * own code. Each test reads the code the app received from requestModel's code LiveData, types it
 * back, and checks the server's worker record through MineTest.worker() and the cached user info.
 * The refusal tests cover the order of the client-side checks, that a code is tied to the number
 * it was requested for, and that the server rejects a number another worker already holds.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sysavan.help.ui.UpPhoneNextActivity;
import com.sysavan.help.ui.UpdataPhoneActivity;
import com.zaltabex.lib_base.utils.ConstantUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Changing the phone number, with an SMS code for the old number and one for the new. */
public class PhoneTest extends AppTestSupport {

    /**
     * Differs from PHONE and from the number of the worker added below, so a change is visible in
     * the stored record.
     */
    private static final String NEW_PHONE = "13800000099";

    @Test
    public void phoneNumberIsChangedWithTwoCodes() {
        logIn();
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.fl_up_phone).performClick();
        UpdataPhoneActivity old = Robolectric.buildActivity(UpdataPhoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(PHONE, ((TextView) old.findViewById(R.id.tv_phone)).getText().toString());
        old.findViewById(R.id.tv_get).performClick();
        // Clicking tv_get starts the request, and the code appears in getCodeData only once the
        // response is back, so the test polls for it.
        waitFor(() -> old.requestModel.getCodeData().getValue() != null);
        ((EditText) old.findViewById(R.id.edit_code)).setText(old.requestModel.getCodeData().getValue());
        old.findViewById(R.id.btn_next).performClick();
        // The first screen finishes itself as it starts the second, and the intent it starts is
        // then used to build UpPhoneNextActivity.
        assertTrue(old.isFinishing());
        Intent next = shadowOf(old).getNextStartedActivity();

        UpPhoneNextActivity change = Robolectric.buildActivity(UpPhoneNextActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.tv_phone)).setText(NEW_PHONE);
        change.findViewById(R.id.tv_get).performClick();
        waitFor(() -> change.requestModel.getCodeData().getValue() != null);
        ((EditText) change.findViewById(R.id.edit_code)).setText(change.requestModel.getCodeData().getValue());
        change.findViewById(R.id.btn_next).performClick();
        // The server record and the cached user info are each polled separately, and both must
        // show the new number.
        waitFor(() -> NEW_PHONE.equals(MineTest.worker().get("phoneNumber").getAsString()));
        waitFor(() -> NEW_PHONE.equals(ConstantUtils.getUserInfo().getData().getPhoneNumber()));
        waitForToast("操作成功");
        assertTrue(change.isFinishing());
    }

    @Test
    public void codeChecksRefuseWithAToast() {
        logIn();
        UpdataPhoneActivity old = Robolectric.buildActivity(UpdataPhoneActivity.class).setup().get();
        EditText code = old.findViewById(R.id.edit_code);
        View next = old.findViewById(R.id.btn_next);
        next.performClick();
        // With an empty code field, this check fires first.
        assertEquals("请输入验证码", toastText());
        code.setText("123456");
        next.performClick();
        // A typed code with no code requested yet is refused with a different toast, so a filled
        // field alone does not pass.
        assertEquals("请获取验证码", toastText());
        old.findViewById(R.id.tv_get).performClick();
        waitFor(() -> old.requestModel.getCodeData().getValue() != null);
        // Appending a digit makes the code wrong whatever it was; for example, 123456 would become
        // 1234560.
        code.setText(old.requestModel.getCodeData().getValue() + "0");
        next.performClick();
        assertEquals("验证码有误", toastText());
        // None of the refused checks starts the next screen.
        assertEquals(null, shadowOf(old).getNextStartedActivity());

        UpPhoneNextActivity change = Robolectric.buildActivity(UpPhoneNextActivity.class).setup().get();
        change.findViewById(R.id.tv_get).performClick();
        // While the phone field is empty, both buttons refuse with the same toast.
        assertEquals("请输入手机号", toastText());
        change.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入手机号", toastText());

        // The code is good only for the number it was sent to.
        EditText phone = change.findViewById(R.id.tv_phone);
        phone.setText(NEW_PHONE);
        change.findViewById(R.id.tv_get).performClick();
        waitFor(() -> change.requestModel.getCodeData().getValue() != null);
        ((EditText) change.findViewById(R.id.edit_code)).setText(change.requestModel.getCodeData().getValue());
        // The code was requested for NEW_PHONE, so switching the field to another number before
        // submitting must be refused.
        phone.setText("13800000098");
        change.findViewById(R.id.btn_next).performClick();
        assertEquals("验证码有误", toastText());
        settle();
        // The worker still has PHONE after all the refusals.
        assertEquals(PHONE, MineTest.worker().get("phoneNumber").getAsString());
    }

    @Test
    public void numberOfAnotherWorkerIsRefusedByTheServer() {
        // Adds a second worker holding 13800000002, so the number typed below is already taken on
        // the server.
        server.data().getAsJsonArray("workers").add(JsonParser.parseString(
                "{\"id\": 2, \"phoneNumber\": \"13800000002\", \"password\": \"12345678\", \"status\": 0}"));
        logIn();
        UpPhoneNextActivity change = Robolectric.buildActivity(UpPhoneNextActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.tv_phone)).setText("13800000002");
        change.findViewById(R.id.tv_get).performClick();
        waitFor(() -> change.requestModel.getCodeData().getValue() != null);
        ((EditText) change.findViewById(R.id.edit_code)).setText(change.requestModel.getCodeData().getValue());
        change.findViewById(R.id.btn_next).performClick();
        // The code passes every client check, so this refusal comes from the server's answer.
        waitForToast("该手机号已注册");
        // The latest dialog is no longer showing after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server answer leaves the logged-in worker's number unchanged.
        assertEquals(PHONE, MineTest.worker().get("phoneNumber").getAsString());
    }
}
