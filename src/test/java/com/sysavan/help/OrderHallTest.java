package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.AttachPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavan.help.adapter.AdapterInstallHall;
import com.sysavan.help.adapter.AdapterOrderMeasureList;
import com.sysavan.help.adapter.AdapterWeixiuHall;
import com.sysavan.help.ui.WebViewActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class OrderHallTest extends AppTestSupport {

    @Before
    @After
    public void noPlace() {
        forgetPlace();
    }

    /** Clears the stored city and coordinates, which the app's preferences keep across tests. */
    static void forgetPlace() {
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(BaseApplication.getApplication());
        preferences.putString(ConstantUtils.CITY, "");
        preferences.putString(ConstantUtils.LAT, "");
        preferences.putString(ConstantUtils.LNG, "");
    }

    /**
     * Logs in and opens MainActivity as LoginActivity does, and waits for the hall's first page and
     * every other answer of the opening (the worker's refreshes among them).
     * No fix arrives here: the hall is loaded for the city an earlier launch stored.
     */
    static MainActivity openHall() {
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putString(ConstantUtils.CITY, "北京");
        logIn();
        hall = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = hall.get();
        RecyclerView list = main.findViewById(R.id.recycler_order);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        settle();
        return main;
    }

    /** The screen that openHall opened last, to pause and resume it. */
    static ActivityController<MainActivity> hall;

    /** The row at position i of the hall, laid out. */
    static View row(MainActivity main, int i) {
        RecyclerView list = main.findViewById(R.id.recycler_order);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The popup (XPopup stand-in) that is showing now. */
    @SuppressWarnings("unchecked")
    static <T extends View> T popup(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View view = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(type.isInstance(view));
        return (T) view;
    }

    /**
     * Picks the row at position of the attached list popup that opens from the filter view, and
     * waits for the hall's answer (each answer brings its own adapter).
     */
    static void pick(MainActivity main, int filter, int position) {
        RecyclerView.Adapter<?> before = adapter(main);
        main.findViewById(filter).performClick();
        View popup = popup(AttachPopupView.class);
        RecyclerView items = findList(popup);
        waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> adapter(main) != before);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        return findList(((ViewGroup) view).getChildAt(0));
    }

    static RecyclerView.Adapter<?> adapter(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.recycler_order)).getAdapter();
    }

    @Test
    public void hallShowsEachTypeBannerAndCity() {
        MainActivity main = openHall();
        assertTrue(adapter(main) instanceof AdapterWeixiuHall);
        assertEquals(1, adapter(main).getItemCount());
        View row = row(main, 0);
        assertEquals("维修工单", text(row, R.id.order_type));
        assertEquals("维修类型：空调维修", text(row, R.id.order_type_desc));
        assertEquals("维修地址：建国路88号", text(row, R.id.order_address));
        assertEquals("150.0", text(row, R.id.price));

        // The type dialog: install, then measure orders, each in its own adapter.
        pick(main, R.id.tv_all, 1);
        assertTrue(adapter(main) instanceof AdapterInstallHall);
        assertEquals("安装工单", ((TextView) main.findViewById(R.id.tv_all)).getText().toString());
        row = row(main, 0);
        assertEquals("安装地址：东直门内大街5号", text(row, R.id.order_address));
        assertEquals("300", text(row, R.id.price));
        pick(main, R.id.tv_all, 2);
        assertTrue(adapter(main) instanceof AdapterOrderMeasureList);
        row = row(main, 0);
        assertEquals("测量面积：120㎡", text(row, R.id.order_type_desc));
        assertEquals("200", text(row, R.id.price));

        // The banner's pages open their links.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/news/1", web.getStringExtra("url"));

        // A city picked stores its place's coordinates, and the hall then tells the distance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("f0");
        DialogFragment picker = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("CityPicker");
        clickText(picker.getDialog().getWindow().getDecorView(), "上海");
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_select)).getText().toString());
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(BaseApplication.getApplication());
        waitFor(() -> preferences.getString(ConstantUtils.LNG).equals("121.473701"));
        assertEquals("31.230416", preferences.getString(ConstantUtils.LAT));
        RecyclerView.Adapter<?> before = adapter(main);
        ((SmartRefreshLayout) main.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> adapter(main) != before);
        assertEquals("1066.28km", text(row(main, 0), R.id.order_distance));
    }

    /** Adds a repair order to the hall: a copy of the data's hall order 1 with another id, price and place. */
    static void addRepairOrder(int id, int amount, String longitude, String latitude) {
        JsonArray orders = server.data().getAsJsonArray("maintainOrders");
        JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
        order.addProperty("id", id);
        order.addProperty("orderNumber", "WX" + (1000 + id));
        order.addProperty("amount", amount);
        order.addProperty("longitude", longitude);
        order.addProperty("latitude", latitude);
        orders.add(order);
    }

    @Test
    public void priceAndDistanceDialogsSortTheHall() {
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(BaseApplication.getApplication());
        preferences.putString(ConstantUtils.LNG, "116.407387");
        preferences.putString(ConstantUtils.LAT, "39.904179");
        addRepairOrder(5, 300, "116.200", "40.200");
        MainActivity main = openHall();
        assertEquals(2, adapter(main).getItemCount());
        // 价格由高到低
        pick(main, R.id.tv_price, 0);
        assertEquals("300.0", text(row(main, 0), R.id.price));
        // 距离由近到远
        pick(main, R.id.tv_distance, 0);
        assertEquals("150.0", text(row(main, 0), R.id.price));
        assertEquals("5.36km", text(row(main, 0), R.id.order_distance));
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        for (int id = 5; id <= 20; id++) {
            addRepairOrder(id, 100 + id, "116.470", "39.908");
        }
        MainActivity main = openHall();
        assertEquals(15, adapter(main).getItemCount());
        RecyclerView list = main.findViewById(R.id.recycler_order);
        list.scrollBy(0, 100_000);
        waitFor(() -> adapter(main).getItemCount() != 15);
        assertEquals(17, adapter(main).getItemCount());
        list.scrollToPosition(16);
        assertEquals("120.0", text(row(main, 16), R.id.price));

        // Coming back to the hall shows its first page again.
        hall.pause().resume();
        settle();
        assertEquals(15, adapter(main).getItemCount());
    }

    /** Loading more before a newly picked type has answered waits for that answer. */
    @Test
    public void loadMoreBeforeTheNewTypesAnswerWaitsForIt() {
        for (int id = 5; id <= 20; id++) {
            addRepairOrder(id, 100 + id, "116.470", "39.908");
        }
        // An install order whose items are not listed still shows.
        server.data().getAsJsonArray("installOrders").get(0).getAsJsonObject().add("detailList", new JsonArray());
        MainActivity main = openHall();
        main.findViewById(R.id.tv_all).performClick();
        RecyclerView types = findList(popup(AttachPopupView.class));
        waitFor(() -> types.findViewHolderForAdapterPosition(1) != null);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((RecyclerView) main.findViewById(R.id.recycler_order)).scrollBy(0, 100_000);
        waitFor(() -> adapter(main) instanceof AdapterInstallHall);
        assertEquals(1, adapter(main).getItemCount());
        assertEquals("安装地址：东直门内大街5号", text(row(main, 0), R.id.order_address));
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
