/*
 * Walks the forgotten-password flow from the login screen. The Intent fired by the forget link
 * starts ForgetPassActivity. The SMS code is read from the activity's request model once the
 * server has answered. The new password is then committed and checked in the server's worker data.
 * Waiting on getCodeData and getDataForget ties each step to a server reply rather than to a fixed
 * delay.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sysavan.help.ui.ForgetPassActivity;
import com.sysavan.help.ui.LoginActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A forgotten password is reset with an SMS code. */
public class ForgetPassTest extends AppTestSupport {

    @Test
    public void resetThePasswordWithAnSmsCode() {
        // Marks the app as installed with its terms agreed, as LoginTest's open does, so the login
        // screen can be used at once.
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putData(ConstantUtils.IS_FIRST_INSTALL_APP, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();

        ((EditText) forget.findViewById(R.id.edit_phone)).setText(PHONE);
        forget.findViewById(R.id.tv_code).performClick();
        // The code comes from the model's LiveData, so the test types exactly what the server
        // sent.
        waitFor(() -> forget.requestModel.getCodeData().getValue() != null);
        ((EditText) forget.findViewById(R.id.edit_code)).setText(forget.requestModel.getCodeData().getValue());
        ((EditText) forget.findViewById(R.id.edit_pass)).setText("newpass88");
        ((EditText) forget.findViewById(R.id.edit_pass_again)).setText("newpass88");
        forget.findViewById(R.id.btn_commit).performClick();
        // getDataForget is set when the server answers; the toast and the delayed finish follow
        // from that answer.
        waitFor(() -> forget.requestModel.getDataForget().getValue() != null);
        // the screen closes half a second after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("修改成功", toastText());
        assertTrue(forget.isFinishing());
        // The server's first worker must now hold the new password, which shows the reset reached
        // the server and not only the screen.
        assertEquals("newpass88", server.data().getAsJsonArray("workers").get(0).getAsJsonObject().get("password").getAsString());
    }
}
