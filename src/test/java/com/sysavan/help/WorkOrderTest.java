package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.InstallPendingInfoActivity;
import com.sysavan.help.ui.InstallSuccessInfoActivity;
import com.sysavan.help.ui.InstallTobeCompleteInfoActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.WeiResultActivity;
import com.zaltabex.lib_base.ui.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The work orders by kind and status, and what each row shows. A tall screen lays out every row. */
@Config(qualifiers = "h2000dp")
public class WorkOrderTest extends AppTestSupport {

    @Test
    public void ordersAreListedByKindAndStatusAndOpenTheirInfoScreens() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        // Each kind shows its order count in parentheses.
        assertEquals("维修(3)", text(activity, R.id.tv_maintain));
        assertEquals("安装(3)", text(activity, R.id.tv_install));
        assertEquals("测量(3)", text(activity, R.id.tv_measure));
        // For each status tab: the row's address and the buttons it shows.
        String[][] maintain = {{"维修地址：中关村大街1号", "拒绝", "接单"},
                {"维修地址：三里屯路19号", "取消", "变更维修", "上传结果", "结束工单"},
                {"维修地址：学院路30号", "查看评价", "查看结果", "投诉"}};
        for (int tab = 0; tab < 3; tab++) {
            showTab(activity, tab);
            // Rows show more texts than these, so only containment is checked.
            assertTrue(texts(onlyRow(activity, maintain[tab][0])).containsAll(Arrays.asList(maintain[tab])));
        }

        activity.findViewById(R.id.tv_install).performClick();
        String[][] install = {{"望京街10号", "拒绝接单", "确认接单"}, {"五道口东路3号", "取消订单", "上传结果"},
                {"北新桥二条8号", "查看投诉", "查看结果", "查看评价"}};
        // Each status tab opens its own info screen.
        Class<?>[] info = {InstallPendingInfoActivity.class, InstallTobeCompleteInfoActivity.class, InstallSuccessInfoActivity.class};
        Activity screen = null;
        for (int tab = 0; tab < 3; tab++) {
            showTab(activity, tab);
            View row = onlyRow(activity, install[tab][0]);
            assertTrue(texts(row).containsAll(Arrays.asList(install[tab])));
            row.performClick();
            // Rows on tabs 0 to 2 are orders 2 to 4; tab 0 opens id 2 with order number "AZ0002".
            assertEquals(tab + 2, shadowOf(activity).peekNextStartedActivity().getIntExtra("id", 0));
            // The last info screen is kept so that its upload time and result can be checked after
            // the loop.
            Activity shown = screen = next(activity, info[tab].asSubclass(Activity.class));
            String number = "AZ000" + (tab + 2);
            waitFor(() -> number.equals(text(shown, R.id.order_num)));
        }
        assertEquals("2024-02-15 15:00:00", text(screen, R.id.order_up_time));
        screen.findViewById(R.id.tv_result).performClick();
        WeiResultActivity result = next(screen, WeiResultActivity.class);
        waitFor(() -> "已安装并试机".equals(text(result, R.id.content)));
    }

    @Test
    public void rowsShowCountdownPriceAndButtonsByStatus() {
        logIn();
        // An assigned order counts down to its reject deadline; it has no cancel deadline yet.
        maintainOrder(2).remove("cancelDeadline");
        // A confirmed change (7) adds the spread; past its cancel deadline it can no longer be cancelled.
        // Its items are not listed.
        JsonObject changed = maintainOrder(3);
        changed.add("detailList", new JsonArray());
        changed.addProperty("status", 7);
        changed.addProperty("spread", 40);
        changed.addProperty("cancelDeadline", "2020-01-01 00:00:00");
        // An order ended without a result (13) has no result and no comment to see.
        JsonObject ended = maintainOrder(4).deepCopy();
        ended.addProperty("id", 5);
        ended.addProperty("status", 13);
        ended.addProperty("address", "学院路31号");
        ended.remove("maintainTime");
        ended.remove("evaluateTime");
        server.data().getAsJsonArray("maintainOrders").add(ended);

        MyWorkOrderActivity activity = openWorkOrders();
        List<String> assigned = texts(onlyRow(activity, "维修地址：中关村大街1号"));
        // The minutes depend on the clock, so only the ending is matched.
        assertTrue(assigned.toString(), assigned.stream().anyMatch(t -> t.endsWith("分钟后工单自动取消")));

        showTab(activity, 1);
        List<String> working = texts(onlyRow(activity, "维修地址：三里屯路19号"));
        assertTrue(working.containsAll(Arrays.asList("￥300.0", "变更维修", "上传结果", "结束工单")));
        // Past its cancel deadline, the row shows no cancel button.
        assertFalse(working.contains("取消"));

        showTab(activity, 2);
        // The ended order added above makes two rows on this tab.
        waitFor(() -> { frames(); return page(activity).getChildCount() == 2; });
        assertTrue(texts(rowWith(page(activity), "维修地址：学院路30号")).containsAll(Arrays.asList("￥180.0", "查看评价", "查看结果", "投诉")));
        List<String> unrated = texts(rowWith(page(activity), "维修地址：学院路31号"));
        assertTrue(unrated.contains("投诉"));
        assertFalse(unrated.contains("查看评价"));
        assertFalse(unrated.contains("查看结果"));
    }

    /** A countdown that has run out is gone from its row, also from the row's recycled views. */
    @Test
    public void countdownIsGoneOnceTheRejectDeadlineHasPassed() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        String[][] rows = {{"maintainOrders", "维修地址：中关村大街1号"}, {"installOrders", "望京街10号"}};
        for (String[] row : rows) {
            if (row[0].equals("installOrders")) {
                activity.findViewById(R.id.tv_install).performClick();
            }
            assertTrue(countsDown(onlyRow(activity, row[1])));
            // A deadline in the past ends the countdown.
            order(row[0], 2).addProperty("rejectDeadline", "2020-01-01 00:00:00");
            // Coming back to the screen loads the list again.
            workOrders.pause().resume();
            settle();
            frames();
            assertFalse(countsDown(onlyRow(activity, row[1])));
        }
    }

    private static boolean countsDown(View row) {
        // A countdown text starts with the minutes, followed by "分钟".
        return texts(row).stream().anyMatch(text -> text.matches("\\d+分钟.*"));
    }

    /** Coming back to a repair status that had loaded a second page shows its first page, once. */
    @Test
    @Config(qualifiers = "h640dp")
    public void returningToAPagedStatusShowsItsFirstPageOnce() {
        // 16 more orders in each status tab: 17 in all, 15 to a page.
        for (int id : new int[]{2, 3, 4}) {
            for (int i = 1; i <= 16; i++) {
                JsonObject copy = maintainOrder(id).deepCopy();
                // Ids id * 100 + i, such as 201 to 216, do not clash with the served ids.
                copy.addProperty("id", id * 100 + i);
                server.data().getAsJsonArray("maintainOrders").add(copy);
            }
        }
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        for (int tab = 0; tab < 3; tab++) {
            showTab(activity, tab);
            waitFor(() -> { frames(); return page(activity).getAdapter().getItemCount() == 15; });
            // Scrolling far past the end loads the second page of 2.
            page(activity).scrollBy(0, 100_000);
            waitFor(() -> { frames(); return page(activity).getAdapter().getItemCount() == 17; });
            workOrders.pause().resume();
            settle();
            frames();
            // 15 again, not 17 and not 32: only the first page is shown, and only once.
            assertEquals(15, page(activity).getAdapter().getItemCount());
        }
    }

    // ---- shared by the order tests -------------------------------------------------------

    /** The screen that openWorkOrders opened last, to pause and resume it. */
    static ActivityController<MyWorkOrderActivity> workOrders;

    /** Opens "my work orders" as the home and mine pages do, once the tab counts and the first list have arrived. */
    static MyWorkOrderActivity openWorkOrders() {
        workOrders = Robolectric.buildActivity(MyWorkOrderActivity.class).setup();
        MyWorkOrderActivity activity = workOrders.get();
        // The "(" appears only once a tab's count has arrived.
        waitFor(() -> text(activity, R.id.tv_maintain).contains("(") && text(activity, R.id.tv_install).contains("(")
                && text(activity, R.id.tv_measure).contains("("));
        settle();
        return activity;
    }

    /** Starts the screen that from has just started, with its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static JsonObject maintainOrder(int id) {
        return order("maintainOrders", id);
    }

    static JsonObject order(String list, int id) {
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        // An id that is not served fails the test.
        throw new AssertionError("no order " + id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for 100 ms of its clock, so layout passes and short delays happen. */
    static void frames() {
        // Pages and rows are only laid out when the looper runs, so waits that read rows call this
        // on each try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Turns to a status tab once the shown page's answers have arrived: the pages share their
     * list's LiveData, and the one resumed takes whatever answer comes.
     */
    static void showTab(MyWorkOrderActivity activity, int tab) {
        // Settling first keeps an answer for the old page from landing on the new one.
        settle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        frames();
    }

    /** The list on the page now shown: the only resumed fragment of the pager. */
    static RecyclerView page(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The pager keeps other pages created, so only the resumed fragment counts.
            if (f instanceof BaseFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.recycler_list);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Waits until the page shows exactly one row, the one showing this text, and gives it. */
    static View onlyRow(FragmentActivity activity, String text) {
        // frames runs on each try so rows are laid out before they are counted.
        waitFor(() -> { frames(); return page(activity).getChildCount() == 1 && rowWith(page(activity), text) != null; });
        return page(activity).getChildAt(0);
    }

    /** The visible texts in a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are invisible or gone are skipped, and so are all of their children.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The row of a list showing this text, or null. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks a reason in DialogRefuseReason, or a type in DialogMaintainList, once listed. */
    static void pick(Dialog dialog, int listId, String text) {
        RecyclerView list = dialog.findViewById(listId);
        waitFor(() -> { frames(); return rowWith(list, text) != null; });
        // The wait above ensures the row is present.
        rowWith(list, text).performClick();
    }
}
