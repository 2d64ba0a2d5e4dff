package com.sysavan.help;

import static com.sysavan.help.WorkOrderTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.CommentPLActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.OrderChangeInfoActivity;
import com.sysavan.help.ui.OrderWeiSuccessActivity;
import com.sysavan.help.ui.UpLoadResultActivity;
import com.sysavan.help.ui.WeiResultActivity;
import com.sysavan.help.ui.WeixiuChange2Activity;
import com.sysavan.help.ui.WeixiuChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Uploading a result, changing or ending a repair, seeing results and comments. */
public class OrderResultTest extends AppTestSupport {

    @Test
    public void uploadSendsTheResultWithItsPictures() throws Exception {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 1);
        onlyRow(activity, "维修地址：三里屯路19号").findViewById(R.id.tv_up_data).performClick();
        UpLoadResultActivity upload = next(activity, UpLoadResultActivity.class);
        ((EditText) upload.findViewById(R.id.edit_content)).setText("更换外机风扇电机");
        RecyclerView pictures = upload.findViewById(R.id.recycler_list);
        waitFor(() -> { frames(); return pictures.getChildCount() == 1; });
        pickPhotos(pictures.getChildAt(0).findViewById(R.id.item_add), 1);
        upload.findViewById(R.id.btn_commit).performClick();
        waitForToast("操作成功");
        assertTrue(upload.isFinishing());
        JsonObject order = maintainOrder(3);
        assertEquals(8, order.get("status").getAsInt());
        assertEquals("更换外机风扇电机", order.get("resultsDescription").getAsString());
        assertTrue(order.get("resultsPicture").getAsString().matches("\\Q" + server.url() + "files/\\E[^,\\[\\] ]+\\.jpg"));
    }

    @Test
    public void failedPictureUploadShowsItsError() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadResultActivity.class).putExtra("id", 3).putExtra("type", "维修");
        UpLoadResultActivity upload = Robolectric.buildActivity(UpLoadResultActivity.class, intent).setup().get();
        ((EditText) upload.findViewById(R.id.edit_content)).setText("更换外机风扇电机");
        RecyclerView pictures = upload.findViewById(R.id.recycler_list);
        waitFor(() -> { frames(); return pictures.getChildCount() == 1; });
        String photo = pickGonePhoto(pictures.getChildAt(0).findViewById(R.id.item_add));
        upload.findViewById(R.id.btn_commit).performClick();
        assertUploadFailed(photo);
        assertEquals(5, maintainOrder(3).get("status").getAsInt());
    }

    @Test
    public void uploadNeedsContentAndAPicture() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        activity.findViewById(R.id.tv_install).performClick();
        showTab(activity, 1);
        onlyRow(activity, "五道口东路3号").findViewById(R.id.tv_receive).performClick();
        assertEquals("安装", shadowOf(activity).peekNextStartedActivity().getStringExtra("type"));
        UpLoadResultActivity upload = next(activity, UpLoadResultActivity.class);
        upload.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入内容", toastText());
        ((EditText) upload.findViewById(R.id.edit_content)).setText("已安装");
        upload.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择图片", toastText());
        frames();
        assertFalse(upload.isFinishing());
        assertEquals(3, order("installOrders", 3).get("status").getAsInt());
    }

    @Test
    public void repairIsChangedWithEverySpreadThenEnded() {
        logIn();
        // No spread is set on the items of an order never changed.
        for (JsonElement item : maintainOrder(3).getAsJsonArray("detailList")) {
            item.getAsJsonObject().remove("spread");
        }
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 1);
        onlyRow(activity, "维修地址：三里屯路19号").performClick();
        WeixiuChangeActivity repair = next(activity, WeixiuChangeActivity.class);
        waitFor(() -> "WX0003".equals(text(repair, R.id.order_num)));

        repair.findViewById(R.id.tv_change).performClick();
        OrderChangeInfoActivity change = next(repair, OrderChangeInfoActivity.class);
        RecyclerView items = change.findViewById(R.id.recycler_change);
        waitFor(() -> { frames(); return items.getChildCount() == 2; });
        change.findViewById(R.id.btn_commit).performClick();
        assertEquals("请补全差价", toastText());

        View first = items.getChildAt(0);
        first.findViewById(R.id.title).performClick();
        // The types dialog shows 200 ms later.
        frames();
        frames();
        frames();
        Dialog types = ShadowDialog.getLatestDialog();
        pick(types, R.id.recycler_maintain, "空调电容更换");
        types.findViewById(R.id.tv_confirm).performClick();
        assertEquals("空调电容更换", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The first row's spread is typed last: the names still go with their own rows.
        spread(items.getChildAt(1), "20");
        spread(first, "30");
        change.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> { frames(); return change.isFinishing(); });
        assertEquals("操作成功", toastText());
        JsonObject order = maintainOrder(3);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(50, order.get("spread").getAsInt());
        JsonObject item = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("空调电容更换", item.get("changeName").getAsString());
        assertEquals(30, item.get("spread").getAsInt());

        repair.findViewById(R.id.tv_end).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals("结束工单原因", ((TextView) reasons.findViewById(R.id.tv_title)).getText().toString());
        pick(reasons, R.id.recycler_reason, "无法维修");
        reasons.findViewById(R.id.tv_confirm).performClick();
        waitFor(repair::isFinishing);
        assertEquals(13, order.get("status").getAsInt());
        assertEquals("无法维修", order.get("endOrderReason").getAsString());
    }

    /** A changed repair totals its spreads on the last row, however often the rows are bound. */
    @Test
    public void changeTotalStaysRightWhenRowsAreBoundAgain() {
        logIn();
        JsonObject order = maintainOrder(3);
        order.addProperty("status", 6);
        order.addProperty("spread", 50);
        order.getAsJsonArray("detailList").get(0).getAsJsonObject().addProperty("spread", 30);
        order.getAsJsonArray("detailList").get(1).getAsJsonObject().addProperty("spread", 20);
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 1);
        onlyRow(activity, "维修地址：三里屯路19号").performClick();
        WeixiuChangeActivity repair = next(activity, WeixiuChangeActivity.class);
        RecyclerView changes = repair.findViewById(R.id.recycler_change);
        waitFor(() -> { frames(); return changes.getChildCount() == 2; });
        assertEquals("￥50.0", ((TextView) changes.getChildAt(1).findViewById(R.id.total_price)).getText().toString());
        changes.getAdapter().notifyDataSetChanged();
        frames();
        assertEquals("￥50.0", ((TextView) changes.getChildAt(1).findViewById(R.id.total_price)).getText().toString());
    }

    /** The second change screen ends the order whose id it is given. */
    @Test
    public void secondChangeScreenEndsItsOrder() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixiuChange2Activity.class).putExtra("id", 3);
        WeixiuChange2Activity repair = Robolectric.buildActivity(WeixiuChange2Activity.class, intent).setup().get();
        repair.findViewById(R.id.tv_end).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        pick(reasons, R.id.recycler_reason, "无法维修");
        reasons.findViewById(R.id.tv_confirm).performClick();
        waitFor(repair::isFinishing);
        assertEquals(13, maintainOrder(3).get("status").getAsInt());
        assertEquals("无法维修", maintainOrder(3).get("endOrderReason").getAsString());
    }

    /** The done screen's actions take the order's id from its row, so they work without its detail. */
    @Test
    public void doneRepairActionsWorkWithoutTheDetail() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 2);
        onlyRow(activity, "维修地址：学院路30号").performClick();
        // The detail is not to be had: the order is gone from the server.
        server.data().getAsJsonArray("maintainOrders").remove(maintainOrder(4));
        OrderWeiSuccessActivity done = next(activity, OrderWeiSuccessActivity.class);
        settle();
        done.findViewById(R.id.tv_change).performClick();
        Intent result = shadowOf(done).getNextStartedActivity();
        assertEquals(WeiResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("id", 0));
    }

    @Test
    public void finishedRepairShowsItsResultAndTheComment() {
        logIn();
        String pictures = server.url() + "files/a.jpg," + server.url() + "files/b.jpg";
        maintainOrder(4).addProperty("resultsPicture", pictures);
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 2);
        onlyRow(activity, "维修地址：学院路30号").performClick();
        OrderWeiSuccessActivity done = next(activity, OrderWeiSuccessActivity.class);
        waitFor(() -> "2024-02-20 16:00:00".equals(text(done, R.id.order_verify_time)));
        assertEquals("￥180.0", text(done, R.id.price));
        assertEquals("2024-02-21 10:00:00", text(done, R.id.order_pl_time));
        assertEquals(View.VISIBLE, done.findViewById(R.id.con_status).getVisibility());

        done.findViewById(R.id.tv_change).performClick();
        WeiResultActivity result = next(done, WeiResultActivity.class);
        waitFor(() -> "更换电容，已恢复制冷".equals(text(result, R.id.content)));
        assertEquals("2024-02-20 16:00:00", text(result, R.id.time));
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recycler_list)).getAdapter().getItemCount());

        done.findViewById(R.id.tv_up_data).performClick();
        CommentPLActivity comment = next(done, CommentPLActivity.class);
        waitFor(() -> "师傅很专业".equals(text(comment, R.id.content)));
        assertEquals(5f, ((RatingBar) comment.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("2024-02-21 10:00:00", text(comment, R.id.time));
    }

    /** Types a spread the way a worker does: the field takes its input once focused. */
    private static void spread(View row, String amount) {
        EditText money = row.findViewById(R.id.edit_money);
        assertTrue(money.requestFocus());
        money.setText(amount);
    }
}
