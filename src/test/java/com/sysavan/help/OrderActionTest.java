package com.sysavan.help;

import static com.sysavan.help.WorkOrderTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysavan.help.ui.InstallTobeCompleteInfoActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.WeixiuDaiInfoActivity;
import com.sysavan.help.weight.DialogAuthen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Accepting, refusing and cancelling the worker's orders. A tall screen lays out every row. */
@Config(qualifiers = "h2000dp")
public class OrderActionTest extends AppTestSupport {

    @Test
    public void acceptedOrderMovesToInProgress() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        onlyRow(activity, "维修地址：中关村大街1号").findViewById(R.id.tv_receive).performClick();
        waitFor(() -> { frames(); return page(activity).getChildCount() == 0; });
        assertEquals(5, maintainOrder(2).get("status").getAsInt());

        showTab(activity, 1);
        waitFor(() -> { frames(); return page(activity).getChildCount() == 2; });
        assertTrue(texts(rowWith(page(activity), "维修地址：中关村大街1号")).contains("上传结果"));
    }

    /** An uncertified worker accepting on the info screen is sent to certify, with no loading box left. */
    @Test
    public void uncertifiedWorkerAcceptingOnTheInfoScreenIsSentToCertify() {
        CertificationTest.worker().addProperty("authenticationStatus", 0);
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        onlyRow(activity, "维修地址：中关村大街1号").performClick();
        WeixiuDaiInfoActivity info = next(activity, WeixiuDaiInfoActivity.class);
        waitFor(() -> "WX0002".equals(text(info, R.id.order_num)));
        info.findViewById(R.id.tv_receive).performClick();
        OrderHallTest.popup(DialogAuthen.class);
        assertFalse(loadingShown());
        assertEquals(4, maintainOrder(2).get("status").getAsInt());
    }

    @Test
    public void refusalNeedsAReasonAndSendsTheOrderBackToTheHall() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        activity.findViewById(R.id.tv_install).performClick();
        onlyRow(activity, "望京街10号").findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拒绝接单原因", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择原因", toastText());
        assertTrue(dialog.isShowing());

        pick(dialog, R.id.recycler_reason, "距离太远");
        // Only the refusal reasons are listed.
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.recycler_reason)).getChildCount());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> { frames(); return page(activity).getChildCount() == 0; });
        JsonObject order = order("installOrders", 2);
        assertEquals(1, order.get("status").getAsInt());
        assertFalse(order.has("workerId"));
        assertEquals("距离太远", order.get("rejectOrderReason").getAsString());
    }

    @Test
    public void cancelSendsTheChosenReason() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        showTab(activity, 1);
        onlyRow(activity, "维修地址：三里屯路19号").findViewById(R.id.tv_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消订单原因", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        pick(dialog, R.id.recycler_reason, "时间冲突，无法上门");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> { frames(); return page(activity).getChildCount() == 0; });
        JsonObject order = maintainOrder(3);
        assertEquals(3, order.get("status").getAsInt());
        assertFalse(order.has("workerId"));
        assertEquals("时间冲突，无法上门", order.get("cancelReason").getAsString());
        // The loading box shown for the cancel closes with its answer.
        assertFalse(loadingShown());
    }

    @Test
    public void cancelRefusedByTheServerShowsItsMessage() {
        logIn();
        MyWorkOrderActivity activity = openWorkOrders();
        activity.findViewById(R.id.tv_install).performClick();
        showTab(activity, 1);
        onlyRow(activity, "五道口东路3号").performClick();
        InstallTobeCompleteInfoActivity info = next(activity, InstallTobeCompleteInfoActivity.class);
        waitFor(() -> "AZ0003".equals(text(info, R.id.order_num)));
        // The result was uploaded meanwhile.
        order("installOrders", 3).addProperty("status", 4);

        info.findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.recycler_reason, "时间冲突，无法上门");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("订单状态已变更");
        assertFalse(info.isFinishing());
        assertEquals(4, order("installOrders", 3).get("status").getAsInt());
    }
}
