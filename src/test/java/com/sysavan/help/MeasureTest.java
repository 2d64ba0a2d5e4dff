/*
 * Tests measure orders in MyWorkOrderActivity's measure tab and the screens for each status, and
 * the worker's answer to a measure feedback. Everything runs against the server's "measureOrders"
 * array. Tests change orders there with order and addOrder before or between screen loads, open
 * screens with start and screenIntent, and read each outcome back from the array. ComplaintTest
 * imports doneScreen, row, start and text. doneScreen and feedbackScreen both work on order 4,
 * which waits for the worker's feedback at status 5. row lays a list out on a fixed 1080 by 4000
 * area so that view holders exist for the positions asked for.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavan.help.adapter.AdapterMeasure;
import com.sysavan.help.fragment.MeasureFragment;
import com.sysavan.help.ui.MeasureAcceptActivity;
import com.sysavan.help.ui.MeasureDaiCelActivity;
import com.sysavan.help.ui.MeasureDaiInfoActivity;
import com.sysavan.help.ui.MeasureDaiwanActivity;
import com.sysavan.help.ui.MeasureFeedbackActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.WeiResultActivity;
import com.zaltabex.lib_base.model.OrderMeasureBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Measure orders, and answering a measure feedback. */
public class MeasureTest extends AppTestSupport {

    /** The measure tab counts and lists the assigned order; its details accept it. */
    @Test
    public void acceptAnAssignedMeasureOrderFromTheList() {
        logIn();
        MyWorkOrderActivity orders = Robolectric.buildActivity(MyWorkOrderActivity.class).setup().get();
        orders.findViewById(R.id.tv_measure).performClick();
        RecyclerView list = measureFragment(orders).findViewById(R.id.recycler_list);
        // The first status tab lists only order 2, the order assigned to the worker and not yet
        // accepted.
        waitFor(() -> ids(list).equals(List.of(2)));
        // The tab label shows a count of 3 while this list holds one order, so the count is not
        // the size of the first status tab.
        waitFor(() -> text(orders, R.id.tv_measure).equals("测量(3)"));
        Intent details = clickRow(orders, list, 0);
        assertEquals(MeasureDaiInfoActivity.class.getName(), details.getComponent().getClassName());

        Activity info = start(MeasureDaiInfoActivity.class, details);
        waitFor(() -> text(info, R.id.name).equals("李先生"));
        // taken back by the platform meanwhile: the server's reason is shown and the screen stays
        order(2).addProperty("status", 0);
        // At status 0 the server refuses the accept and its message is toasted, and the screen
        // stays open for another try.
        info.findViewById(R.id.tv_receive).performClick();
        waitForToast("订单状态已变更");
        assertFalse(info.isFinishing());

        // Back at status 1 the accept succeeds: the order moves to 2 and the screen closes.
        order(2).addProperty("status", 1);
        info.findViewById(R.id.tv_receive).performClick();
        waitForToast("操作成功");
        assertEquals(2, status(2));
        assertTrue(info.isFinishing());
    }

    /** An accept answered after another tab was chosen reloads the tab shown. */
    @Test
    public void acceptAnsweredAfterATabSwitchReloadsTheTabShown() {
        logIn();
        MyWorkOrderActivity orders = Robolectric.buildActivity(MyWorkOrderActivity.class).setup().get();
        orders.findViewById(R.id.tv_measure).performClick();
        View fragment = measureFragment(orders);
        RecyclerView list = fragment.findViewById(R.id.recycler_list);
        waitFor(() -> ids(list).equals(List.of(2)));
        // The accept in row 0 is sent, and tab 1 is chosen before the answer arrives.
        row(list, 0).findViewById(R.id.tv_receive).performClick();
        ((TabLayout) fragment.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> status(2) == 2);
        // Once the pending work has run, the list shows tab 1's orders: order 2, now accepted, and
        // order 3.
        settle();
        assertEquals(List.of(2, 3), ids(list));
    }

    /** Each status tab lists its orders with their buttons, and a row opens its status's screen. */
    @Test
    public void statusTabsShowTheirButtonsAndOpenTheirScreens() {
        // Order 1 is given to worker 1 at status 3, and copies of order 4 at statuses 6 and 7 are
        // added as orders 5 and 6, so every tab has at least one row.
        order(1).addProperty("workerId", 1);
        order(1).addProperty("status", 3);
        addOrder(5, 6);
        addOrder(6, 7);
        logIn();
        MyWorkOrderActivity orders = Robolectric.buildActivity(MyWorkOrderActivity.class).setup().get();
        orders.findViewById(R.id.tv_measure).performClick();
        View fragment = measureFragment(orders);
        RecyclerView list = fragment.findViewById(R.id.recycler_list);
        TabLayout tabs = fragment.findViewById(R.id.tabLayout);
        waitFor(() -> ids(list).equals(List.of(2)));
        // The first tab's row shows the accept and refuse buttons in con_dai_jie.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.con_dai_jie).getVisibility());

        tabs.getTabAt(1).select();
        waitFor(() -> ids(list).equals(List.of(3)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.con_dai_measure).getVisibility());
        assertEquals(MeasureDaiCelActivity.class.getName(), clickRow(orders, list, 0).getComponent().getClassName());

        // Tab 2 holds order 1 at status 3, shows the check-result button and opens
        // MeasureAcceptActivity.
        tabs.getTabAt(2).select();
        waitFor(() -> ids(list).equals(List.of(1)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_check_result).getVisibility());
        assertEquals(MeasureAcceptActivity.class.getName(), clickRow(orders, list, 0).getComponent().getClassName());

        // "4,5,6": the feedback button only for 5
        tabs.getTabAt(3).select();
        // Order 4 at status 5 and order 5 at status 6 share this tab, and only status 5 shows the
        // feedback button.
        waitFor(() -> ids(list).equals(List.of(4, 5)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_look_feedback).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_look_feedback).getVisibility());
        Intent done = clickRow(orders, list, 1);
        assertEquals(MeasureDaiwanActivity.class.getName(), done.getComponent().getClassName());
        // The row's order id goes into the started Intent as an int under "id".
        assertEquals(5, done.getIntExtra("id", 0));

        tabs.getTabAt(4).select();
        // Tab 4 lists order 6 at status 7, which also shows the feedback button.
        waitFor(() -> ids(list).equals(List.of(6)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_look_feedback).getVisibility());
    }

    /** An order to measure is cancelled with a chosen reason; none chosen is refused. */
    @Test
    public void cancelAnOrderToMeasureWithAReason() {
        logIn();
        Activity screen = start(MeasureDaiCelActivity.class, screenIntent(MeasureDaiCelActivity.class, 3));
        // Order 3 has loaded once its number CL0003 shows.
        waitFor(() -> text(screen, R.id.order_num).equals("CL0003"));
        screen.findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消订单原因", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirming before choosing a reason is refused by a toast.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择原因", toastText());

        RecyclerView reasons = dialog.findViewById(R.id.recycler_reason);
        // The reasons load asynchronously, and the server data holds one.
        waitFor(() -> reasons.getAdapter().getItemCount() == 1);
        row(reasons, 0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The server sets status 0 and stores the chosen reason's text.
        waitFor(() -> status(3) == 0);
        assertEquals("时间冲突，无法上门", order(3).get("cancelReason").getAsString());
        // The server has changed the order before its answer arrives.
        waitForToast("操作成功");
        assertTrue(screen.isFinishing());
    }

    /** The check screen leads to the result; the done screen offers the feedback only for 5 and 7. */
    @Test
    public void checkAndDoneScreensFollowTheStatus() {
        logIn();
        // Order 3 is moved to status 3 so the check screen can open it.
        order(3).addProperty("status", 3);
        Activity check = start(MeasureAcceptActivity.class, screenIntent(MeasureAcceptActivity.class, 3));
        waitFor(() -> text(check, R.id.order_num).equals("CL0003"));
        check.findViewById(R.id.tv_result).performClick();
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(WeiResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("测量", result.getStringExtra("type"));

        // 5: feedback waiting for the worker
        Activity done = doneScreen();
        // At status 5 the description mentions CAD and the share paid. The status-7 case below,
        // with checkAmount "200", gives the text without CAD.
        assertEquals("已验收，验收含CAD;已发放80%的测量金额", text(done, R.id.tv_Desc));
        // It dials the customer's number.
        done.findViewById(R.id.call_phone).performClick();
        Intent dial = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent uses the number shown on the screen with a tel: prefix.
        assertEquals("tel:" + text(done, R.id.phone), dial.getDataString());
        Intent feedback = clickFeedback(done);
        // While the feedback waits for the worker, the Intent carries the order id and success
        // false.
        assertEquals(4, feedback.getIntExtra("id", 0));
        assertFalse(feedback.getBooleanExtra("success", true));

        // 6: refused feedback, back with the platform
        order(4).addProperty("status", 6);
        // At status 6 the feedback button is hidden.
        assertEquals(View.GONE, doneScreen().findViewById(R.id.tv_receive).getVisibility());

        // 7 without a problem: finished, checked without CAD; the feedback screen shows success
        order(4).addProperty("status", 7);
        order(4).addProperty("checkAmount", "200");
        // Without feedbackProblem, the feedback screen shows its success panel and hides the
        // feedback details.
        order(4).remove("feedbackProblem");
        Activity finished = doneScreen();
        assertEquals("已验收，验收不含CAD", text(finished, R.id.tv_Desc));
        Intent success = clickFeedback(finished);
        assertTrue(success.getBooleanExtra("success", false));
        Activity panel = start(MeasureFeedbackActivity.class, success);
        waitFor(() -> panel.findViewById(R.id.con_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, panel.findViewById(R.id.con_feedback).getVisibility());
    }

    /** The worker agrees to the platform's feedback and the order is finished. */
    @Test
    public void agreeToAFeedback() {
        logIn();
        Activity screen = feedbackScreen();
        assertEquals("￥270", text(screen, R.id.price));
        // Agreeing makes the server set status 7, and the screen closes after the toast.
        screen.findViewById(R.id.tv_receive).performClick();
        waitForToast("操作成功");
        assertEquals(7, status(4));
        assertTrue(screen.isFinishing());
    }

    /** Refusing a feedback needs a remark, which the server then holds. */
    @Test
    public void refuseAFeedbackOnlyWithARemark() {
        logIn();
        feedbackScreen().findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without a remark the confirm is refused by a toast and the dialog stays open.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入拒绝原因", toastText());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit_reason)).setText("尺寸已复核无误");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The server sets status 6 and keeps the remark as feedbackRejectReason, and the dialog
        // closes.
        waitFor(() -> status(4) == 6);
        assertEquals("尺寸已复核无误", order(4).get("feedbackRejectReason").getAsString());
        assertFalse(dialog.isShowing());
    }

    /** The done screen of order 4, loaded. */
    static Activity doneScreen() {
        // Each call starts a new screen and returns it only once the order number shows, so
        // callers see server changes made since the last call.
        Activity done = start(MeasureDaiwanActivity.class, screenIntent(MeasureDaiwanActivity.class, 4));
        waitFor(() -> text(done, R.id.order_num).equals("CL0004"));
        return done;
    }

    /** Taps the done screen's feedback button, which must show; the Intent it starts. */
    private static Intent clickFeedback(Activity done) {
        // Checking visibility first makes a hidden button fail here rather than as a null Intent.
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_receive).getVisibility());
        done.findViewById(R.id.tv_receive).performClick();
        return shadowOf(done).getNextStartedActivity();
    }

    /** The feedback screen as the done screen of order 4 (status 5) opens it. */
    private static Activity feedbackScreen() {
        Activity screen = start(MeasureFeedbackActivity.class, clickFeedback(doneScreen()));
        waitFor(() -> text(screen, R.id.tv_desc).equals("卫生间尺寸有误，请核对"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_status).getVisibility());
        return screen;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, as a launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent a list or screen starts a measure screen with: the order id under "id". */
    static Intent screenIntent(Class<? extends Activity> screen, int id) {
        // The id is an int extra, unlike the appeal screen's String id.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
    }

    static JsonObject order(int id) {
        // Matches the order's id field, not its position; an unknown id fails the test instead of
        // returning null.
        for (JsonElement e : server.data().getAsJsonArray("measureOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no measure order " + id);
    }

    private static int status(int id) {
        return order(id).get("status").getAsInt();
    }

    /** A copy of order 4 under a new id and status. */
    private static void addOrder(int id, int status) {
        // deepCopy leaves order 4 unchanged when the copy gets its own id and status.
        JsonObject copy = order(4).deepCopy();
        copy.addProperty("id", id);
        copy.addProperty("status", status);
        server.data().getAsJsonArray("measureOrders").add(copy);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The measure tab's page, once the pager has made it. */
    private static View measureFragment(MyWorkOrderActivity orders) {
        List<View> found = new ArrayList<>();
        // The pager makes the measure page after the tab click, so this polls the fragment manager
        // until a MeasureFragment has a view. The list carries that view out of the lambda.
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeasureFragment && f.getView() != null) {
                    // add returns true, which ends the wait.
                    return found.add(f.getView());
                }
            }
            return false;
        });
        return found.get(0);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // The ids come from the adapter's data, which needs no layout pass.
        for (OrderMeasureBean.DataBean.RowsBean row : ((AdapterMeasure) list.getAdapter()).getData()) {
            ids.add(row.getId());
        }
        return ids;
    }

    /** The row's view, laid out. */
    static View row(RecyclerView list, int position) {
        // The fixed 4000-pixel height binds the rows that fit in it. A position beyond them has no
        // view holder, which makes the itemView access below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // getNextStartedActivity also removes the Intent it returns, so each click's Intent is
        // read once.
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
