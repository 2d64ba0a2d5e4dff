/*
 * Checks login and registration on one LoginActivity, which the register link switches to its
 * register form. open marks the terms as agreed and builds the screen. refused clicks a view and
 * compares the toast it shows at once. smsCode reads the code from the screen's request model once
 * the server has answered. worker searches the server's workers by phone and returns null when
 * none matches. The tests check toasts, the next started activity, the stored user id and the
 * server's worker records.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.LoginActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registering and logging in on LoginActivity, with their input checks. */
public class LoginTest extends AppTestSupport {
    /**
     * This number has no worker in the server data; registerChecksInTheirOrder expects that to
     * hold after every refused step.
     */
    private static final String NEW_PHONE = "13800000009";

    /**
     * Set by open, which every test calls first.
     */
    private LoginActivity login;

    /** The login screen of an installed app whose terms were agreed to. */
    private void open() {
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putData(ConstantUtils.IS_FIRST_INSTALL_APP, true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Clicks the view and checks the toast it shows at once. */
    private void refused(int id, String toast) {
        // Earlier toasts are cleared so that toastText reports only what this click showed.
        ShadowToast.reset();
        login.findViewById(id).performClick();
        assertEquals(toast, toastText());
    }

    /** Asks the server for a code and waits for its answer. */
    private String smsCode() {
        login.findViewById(R.id.tv_code).performClick();
        // The code is read from the model's LiveData, exactly as the server sent it.
        waitFor(() -> login.requestModel.getCodeData().getValue() != null);
        return login.requestModel.getCodeData().getValue();
    }

    private static JsonObject worker(String phone) {
        // A linear search by phoneNumber that returns null when nothing matches, which the
        // register checks rely on.
        for (JsonElement e : server.data().getAsJsonArray("workers")) {
            if (e.getAsJsonObject().get("phoneNumber").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void logInStoresTheWorkerAndOpensMain() {
        open();
        type(R.id.edit_login_phone, PHONE);
        type(R.id.edit_login_pass, PASSWORD);
        ((CheckBox) login.findViewById(R.id.check_protocol)).setChecked(true);
        login.findViewById(R.id.btn_commit).performClick();
        // MainActivity is started only after the server answers, so the test waits until an
        // activity has been started before taking it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login stores the worker's id, "1".
        assertEquals("1", ConstantUtils.getUserId());
    }

    @Test
    public void registerWithAnSmsCode() {
        open();
        login.findViewById(R.id.tv_register).performClick();
        type(R.id.edit_register_phone, NEW_PHONE);
        type(R.id.edit_register_code, smsCode());
        type(R.id.edit_pass_register, "abcd1234");
        type(R.id.edit_pass_again, "abcd1234");
        ((CheckBox) login.findViewById(R.id.check_protocol)).setChecked(true);
        login.findViewById(R.id.btn_commit).performClick();
        waitForToast("注册成功");
        // After registering, the screen returns to its login form, and the server holds the new
        // worker with the typed password.
        assertEquals("立即登录", ((TextView) login.findViewById(R.id.btn_commit)).getText().toString());
        assertEquals("abcd1234", worker(NEW_PHONE).get("password").getAsString());
    }

    @Test
    public void loginChecksAndTheServersRefusal() {
        open();
        refused(R.id.btn_commit, "请输入手机号");
        type(R.id.edit_login_phone, PHONE);
        refused(R.id.btn_commit, "请输入密码");
        type(R.id.edit_login_pass, "wrong-pass");
        // The checks run phone, then password, then terms; the wrong password passes them all and
        // is refused only by the server.
        refused(R.id.btn_commit, "请先阅读并勾选协议");
        ((CheckBox) login.findViewById(R.id.check_protocol)).setChecked(true);
        login.findViewById(R.id.btn_commit).performClick();
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login stores no user, so the stored id stays empty.
        assertEquals("", ConstantUtils.getUserId());
    }

    @Test
    public void registerChecksInTheirOrder() {
        open();
        login.findViewById(R.id.tv_register).performClick();
        refused(R.id.btn_commit, "请输入手机号");
        // The code button also needs the phone number first.
        refused(R.id.tv_code, "请输入手机号");
        type(R.id.edit_register_phone, NEW_PHONE);
        refused(R.id.btn_commit, "请输入验证码");
        type(R.id.edit_register_code, "000000");
        // A typed code is refused if no code has been requested yet.
        refused(R.id.btn_commit, "请先获取验证码");
        String code = smsCode();
        // The code is good only for the number it was sent to.
        type(R.id.edit_register_phone, "13800000010");
        type(R.id.edit_register_code, code);
        refused(R.id.btn_commit, "验证码有误");
        type(R.id.edit_register_phone, NEW_PHONE);
        // One appended digit makes the code wrong.
        type(R.id.edit_register_code, code + "1");
        refused(R.id.btn_commit, "验证码有误");
        type(R.id.edit_register_code, code);
        refused(R.id.btn_commit, "请输入密码");
        type(R.id.edit_pass_register, "abcd123");
        // Seven characters are refused here, and the eight of "abcd1234" pass this check.
        refused(R.id.btn_commit, "密码长度必须大于8");
        type(R.id.edit_pass_register, "abcd1234");
        refused(R.id.btn_commit, "请再次确认密码");
        type(R.id.edit_pass_again, "abcd1235");
        refused(R.id.btn_commit, "密码输入不一致");
        type(R.id.edit_pass_again, "abcd1234");
        // With every field valid, the unchecked terms box is the last refusal, and no worker
        // reached the server.
        refused(R.id.btn_commit, "请先阅读并勾选协议");
        assertNull(worker(NEW_PHONE));
    }
}
