/*
 * Tests grabbing an order from the order hall, both by a list row's grab button and from the
 * repair, install and measure details screens. Each grab is confirmed in DialogReceiveOrder.
 * Results are checked in the server's order arrays, where a grabbed order gets workerId 1 and a
 * status that depends on its type. The worker record in the server data is changed to reach the
 * certification and emergency-contact dialogs. An order taken by another worker shows the server's
 * message. noPlace calls OrderHallTest.forgetPlace around every test, so whatever it clears does
 * not carry from one test to the next.
 */
package com.sysavan.help;

import static com.sysavan.help.OrderHallTest.adapter;
import static com.sysavan.help.OrderHallTest.openHall;
import static com.sysavan.help.OrderHallTest.pick;
import static com.sysavan.help.OrderHallTest.popup;
import static com.sysavan.help.OrderHallTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.OrderInstallActivity;
import com.sysavan.help.ui.OrderMaintainActivity;
import com.sysavan.help.ui.OrderMeasureActivity;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogReceiveOrder;
import com.zaltabex.lib_base.utils.ConstantUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class GrabOrderTest extends AppTestSupport {

    /**
     * It runs both before and after, so state left by an earlier test of any class is cleared
     * either way.
     */
    @Before
    @After
    public void noPlace() {
        OrderHallTest.forgetPlace();
    }

    /**
     * Reads any array of the server data, workers included; index is a position in the array, not
     * an id.
     */
    private static JsonObject order(String list, int index) {
        return server.data().getAsJsonArray(list).get(index).getAsJsonObject();
    }

    private static JsonObject worker() {
        return order("workers", 0);
    }

    /** Clicks the hall row's grab button and confirms in DialogReceiveOrder. */
    private static void grabFromRow(MainActivity main) {
        // The grab button in row 0 opens DialogReceiveOrder, and only its confirm sends the grab.
        row(main, 0).findViewById(R.id.order_commit).performClick();
        popup(DialogReceiveOrder.class).findViewById(R.id.tv_confirm).performClick();
    }

    /** Opens the details screen that a tap on the hall's first row starts. */
    private static Activity openDetails(MainActivity main, Class<? extends Activity> screen) {
        row(main, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row tap must start the details class expected for the hall's current type before the
        // screen is built from that Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Grabs on a details screen and waits for it to close (it does so 500 ms after the answer). */
    private static void grabOnDetails(Activity details) {
        details.findViewById(R.id.tv_receive).performClick();
        popup(DialogReceiveOrder.class).findViewById(R.id.tv_confirm).performClick();
        // The screen finishes on a delayed post after the answer. Idling the main looper 100 ms on
        // each poll lets that finish run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return details.isFinishing();
        });
        assertEquals("接单成功", toastText());
    }

    @Test
    public void grabFromTheHallList() {
        MainActivity main = openHall();
        grabFromRow(main);
        waitForToast("接单成功");
        // A hall grab sets the repair order's workerId to 1 and its status to 5.
        assertEquals(1, order("maintainOrders", 0).get("workerId").getAsInt());
        assertEquals(5, order("maintainOrders", 0).get("status").getAsInt());
        // The hall reloads without the order.
        waitFor(() -> adapter(main).getItemCount() == 0);
    }

    @Test
    public void grabFromEachDetailsScreen() {
        MainActivity main = openHall();
        Activity repair = openDetails(main, OrderMaintainActivity.class);
        // The repair details must show their shop name before the grab, so the grab acts on the
        // loaded order.
        waitFor(() -> ((TextView) repair.findViewById(R.id.tv)).getText().toString().equals("朝阳便利店"));
        grabOnDetails(repair);
        assertEquals(1, order("maintainOrders", 0).get("workerId").getAsInt());

        // pick switches the hall's type filter. Position 1 lists install orders and 2 lists
        // measure orders, as the details classes opened next confirm.
        pick(main, R.id.tv_all, 1);
        grabOnDetails(openDetails(main, OrderInstallActivity.class));
        assertEquals(1, order("installOrders", 0).get("workerId").getAsInt());
        // The status after a grab depends on the type: 3 for install, 2 for measure, 5 for repair.
        assertEquals(3, order("installOrders", 0).get("status").getAsInt());

        pick(main, R.id.tv_all, 2);
        grabOnDetails(openDetails(main, OrderMeasureActivity.class));
        assertEquals(1, order("measureOrders", 0).get("workerId").getAsInt());
        assertEquals(2, order("measureOrders", 0).get("status").getAsInt());
    }

    @Test
    public void uncertifiedOrContactlessWorkerIsSentToCertifyOrAddAContact() {
        // With authenticationStatus 0 the grab opens DialogAuthen instead of the confirm dialog,
        // and its button leads to CertificateActivity.
        worker().addProperty("authenticationStatus", 0);
        MainActivity main = openHall();
        row(main, 0).findViewById(R.id.order_commit).performClick();
        popup(DialogAuthen.class).findViewById(R.id.btn_rez).performClick();
        assertEquals(CertificateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        worker().addProperty("authenticationStatus", 1);
        // A certified worker with an empty emergency contact gets DialogContacts on a details grab
        // instead, which leads to AddContactActivity.
        worker().addProperty("emergencyContactTel", "");
        // The stored worker is refreshed as MainActivity's onResume does; the hall's own refreshes
        // have answered in openHall, so none of them can store the worker as it was.
        ConstantUtils.refreshUserInfo();
        // Waits until the stored worker holds the empty contact, so the grab below sees the
        // changed record.
        waitFor(() -> ConstantUtils.getUserInfo().getData().getEmergencyContactTel().isEmpty());
        Activity repair = openDetails(main, OrderMaintainActivity.class);
        repair.findViewById(R.id.tv_receive).performClick();
        popup(DialogContacts.class).findViewById(R.id.btn_rez).performClick();
        assertEquals(AddContactActivity.class.getName(), shadowOf(repair).getNextStartedActivity().getComponent().getClassName());
        // The order has no workerId, so neither refused grab reached the server.
        assertFalse(order("maintainOrders", 0).has("workerId"));
    }

    @Test
    public void orderTakenMeanwhileShowsTheServersMsg() {
        MainActivity main = openHall();
        // The order goes to worker 2 after the hall has loaded, so the row still shows it. The
        // grab then gets the server's refusal, and the order keeps worker 2.
        order("maintainOrders", 0).addProperty("workerId", 2);
        order("maintainOrders", 0).addProperty("status", 5);
        grabFromRow(main);
        waitForToast("该订单已被接");
        assertEquals(2, order("maintainOrders", 0).get("workerId").getAsInt());
    }
}
