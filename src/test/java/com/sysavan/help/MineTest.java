package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysavan.help.ui.LoginActivity;
import com.zaltabex.lib_base.utils.ConstantUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The mine page, deleting the account and logging out. */
public class MineTest extends AppTestSupport {

    /**
     * Opens MainActivity, as a stored login does, turns to the mine page through the radio group,
     * and waits for every answer of the opening (the worker's refreshes among them).
     */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_my).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> main.findViewById(R.id.btn_logout) != null && main.findViewById(R.id.btn_logout).isShown());
        settle();
        return main;
    }

    static JsonObject worker() {
        return server.data().getAsJsonArray("workers").get(0).getAsJsonObject();
    }

    @Test
    public void minePageShowsTheWorkerAndCertifiedCertificates() {
        server.data().getAsJsonArray("workerCertificates").add(JsonParser.parseString(
                "{\"id\": 2, \"workerId\": 1, \"typeId\": \"2\", \"typeName\": \"制冷与空调作业证\", \"status\": 0}"));
        logIn();
        MainActivity main = openMine();
        assertEquals("张师傅", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cer_success).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.real_name_status).getVisibility());
        RecyclerView certificates = main.findViewById(R.id.recycler_list);
        waitFor(() -> certificates.getAdapter().getItemCount() == 1);
        assertEquals("电工证", ((TextView) certificates.getChildAt(0).findViewById(R.id.item_cer)).getText().toString());
    }

    @Test
    public void unnamedUncertifiedWorkerShowsMaskedPhoneAndCertifyEntry() {
        worker().addProperty("name", "");
        worker().addProperty("authenticationStatus", 0);
        logIn();
        MainActivity main = openMine();
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.real_name_status).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.cer_success).getVisibility());
    }

    @Test
    public void logOutAndDeleteAccountClearTheLoginAndOpenLogin() {
        logIn();
        MainActivity main = openMine();
        main.findViewById(R.id.btn_logout).performClick();
        Dialog dialog = confirmDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertNull(ConstantUtils.getUserInfo());
        assertTrue(main.isFinishing());
        assertLoginStarted(main);
        assertEquals(1, server.data().getAsJsonArray("workers").size());

        logIn();
        MainActivity again = openMine();
        again.findViewById(R.id.btn_delete_account).performClick();
        dialog = confirmDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.title).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("注销成功");
        assertEquals(0, server.data().getAsJsonArray("workers").size());
        assertNull(ConstantUtils.getUserInfo());
        assertTrue(again.isFinishing());
        assertLoginStarted(again);
    }

    /** The DialogGeneral popup, shown on the next turn of the looper. */
    private static Dialog confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.tv_confirm) == null);
        return dialog;
    }

    private static void assertLoginStarted(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
