/*
 * Robolectric tests of the launcher start: `launch` opens `LoginActivity` with a launcher Intent,
 * and `agreement` returns the first-run dialog that activity shows. `agreed` reads the stored flag
 * that confirming the dialog sets. `main` follows a stored login on to `MainActivity`. Each test
 * first sets up a login with the inherited `logIn`, or changes the fake server's data, and then
 * launches. `launch` must come before `agreement` or `main`, since both read what the launched
 * activity posted or started.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sysavan.help.ui.LoginActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, the first-run agreement, a stored login, and the forced logout. */
public class StartTest extends AppTestSupport {

    /** The launcher's start of the app. */
    private static LoginActivity launch() {
        // `ACTION_MAIN` plus `CATEGORY_LAUNCHER` makes `LoginActivity` receive the same Intent as
        // a start from the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // `setup()` runs create, start, resume and visible, so any dialog or redirect the activity
        // makes on start has already been posted.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Dialog agreement() {
        // Runs the main looper's pending tasks first, so a dialog posted during `onResume` exists
        // before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean agreed() {
        // The flag under `IS_FIRST_INSTALL_APP` is false until the agreement is confirmed, so true
        // here means agreed.
        return SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getData(ConstantUtils.IS_FIRST_INSTALL_APP);
    }

    /** The MainActivity that a stored login is sent on to from the launcher. */
    private static MainActivity main(LoginActivity login) {
        // A stored login makes `LoginActivity` finish itself after starting the next screen, so it
        // must already be finishing here.
        assertTrue(login.isFinishing());
        // `getNextStartedActivity` consumes the Intent, so a second call would not see the same
        // start.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void firstRunAsksForTheAgreement() {
        // With no flag stored, cancelling the dialog closes the app's entry screen and leaves the
        // flag false.
        LoginActivity refusing = launch();
        agreement().findViewById(R.id.tv_cancel).performClick();
        assertTrue(refusing.isFinishing());
        assertFalse(agreed());

        logIn();
        // Resets the flag so the second launch asks again even though a login is now stored.
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putData(ConstantUtils.IS_FIRST_INSTALL_APP, false);
        LoginActivity login = launch();
        Dialog dialog = agreement();
        // While the dialog is open the redirect waits: the activity is not finishing until the
        // user confirms.
        assertFalse(login.isFinishing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        main(login);
    }

    @Test
    public void storedLoginGoesToMainWithItsTwoPages() {
        // The preference helpers use `BaseApplication.getApplication()`, so the test application
        // must be that class for stored logins to be found.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        logIn();
        MainActivity main = main(launch());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        View top = main.findViewById(R.id.top);
        // The radio buttons drive the pager: mine selects page 1 and hides the top bar, and home
        // selects page 0 and shows it again.
        main.findViewById(R.id.radio_my).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, top.getVisibility());
        main.findViewById(R.id.radio_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, top.getVisibility());
    }

    @Test
    public void disabledAccountIsLoggedOut() {
        logIn();
        LoginActivity login = launch();
        MainActivity main = main(login);
        // Marks the logged-in worker as status 1 on the fake server. The mine page's next load of
        // the worker sees it, shows the toast, clears the stored user id to "" and sends the user
        // back to `LoginActivity`.
        server.data().getAsJsonArray("workers").get(0).getAsJsonObject().addProperty("status", 1);
        main.findViewById(R.id.radio_my).performClick();
        waitForToast("账号被禁用");
        assertTrue(main.isFinishing());
        assertEquals("", ConstantUtils.getUserId());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
