/*
 * Covers two flows: editing the emergency contact from the safety centre, and choosing a city on
 * the home page. The contact tests go through SafeCenterActivity and AddContactActivity and check
 * the server's worker record, the cached user info and the safety screen once it resumes. The city
 * tests preset Beijing's coordinates, pick a city in the CityPicker fragment and read the stored
 * coordinates from shared preferences. A known city replaces the coordinates; an unknown one keeps
 * them once every OkHttp call has finished. findText locates the city row by its text, and
 * httpClient reaches OkHttp3Utils's client by reflection.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysavan.help.fragment.HomeFragment;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.SafeCenterActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** The safety centre's emergency contact, and a picked city turned into a location. */
public class SafetyTest extends AppTestSupport {

    @Test
    public void emergencyContactIsEditedFromTheSafetyCentre() {
        logIn();
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.tv_safe).performClick();
        ActivityController<SafeCenterActivity> safeController = Robolectric.buildActivity(SafeCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SafeCenterActivity safe = safeController.get();
        TextView phone = safe.findViewById(R.id.phone);
        TextView add = safe.findViewById(R.id.tv_add);
        // The contact already set on the worker is shown, and tv_add carries the edit label.
        assertEquals("13900000002", phone.getText().toString());
        assertEquals("编辑紧急联系人", add.getText().toString());
        WebView web = safe.findViewById(R.id.web);
        // The safety notice reaches the WebView after a request, so it is polled.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>上门服务请注意人身安全。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        add.performClick();
        Intent next = shadowOf(safe).getNextStartedActivity();
        AddContactActivity contact = Robolectric.buildActivity(AddContactActivity.class, next).setup().get();
        EditText input = contact.findViewById(R.id.input_phone);
        // The input starts out filled with the current contact.
        assertEquals("13900000002", input.getText().toString());
        input.setText("13900000009");
        contact.findViewById(R.id.btn_add).performClick();
        // The server record and the cached user info are polled separately, and both must hold the
        // new number before the toast is checked.
        waitFor(() -> "13900000009".equals(MineTest.worker().get("emergencyContactTel").getAsString()));
        waitFor(() -> "13900000009".equals(ConstantUtils.getUserInfo().getData().getEmergencyContactTel()));
        waitForToast("添加成功");
        assertTrue(contact.isFinishing());

        // The new number is checked only after the safety screen has been paused and resumed.
        safeController.pause().resume();
        assertEquals("13900000009", phone.getText().toString());
    }

    @Test
    public void contactInputChecksRefuseWithAToast() {
        logIn();
        AddContactActivity contact = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        EditText input = contact.findViewById(R.id.input_phone);
        View add = contact.findViewById(R.id.btn_add);
        input.setText("");
        add.performClick();
        assertEquals("请添加紧急联系人", toastText());
        // Ten digits, one short of the eleven in 13900000002, gives a different toast from an
        // empty input.
        input.setText("1390000000");
        add.performClick();
        assertEquals("请输入正确的手机号", toastText());
        // Neither refusal changes the stored contact.
        assertEquals("13900000002", MineTest.worker().get("emergencyContactTel").getAsString());
    }

    @Test
    public void pickedCityIsGeocodedIntoTheStoredLocation() throws Exception {
        pickCity("上海");
        // Geocoding goes over the network, so the longitude is polled; the latitude is checked
        // after the longitude has changed.
        waitFor(() -> "121.473701".equals(stored(ConstantUtils.LNG)));
        assertEquals("31.230416", stored(ConstantUtils.LAT));
    }

    @Test
    public void unknownCityStoresNoLocation() throws Exception {
        pickCity("长春");
        // The geocode finds no place; wait until no call is left.
        OkHttpClient client = httpClient();
        // With no stored value to wait for, the test waits until OkHttp's dispatcher has no
        // running or queued calls.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0);
        // Running the main looper lets callbacks posted from the response happen before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The city name is stored, but the Beijing coordinates set in pickCity remain.
        assertEquals("长春", stored(ConstantUtils.CITY));
        assertEquals("39.904179", stored(ConstantUtils.LAT));
        assertEquals("116.407387", stored(ConstantUtils.LNG));
    }

    /**
     * Opens the home page's city picker, with location allowed, and picks the city named; the
     * stored location is Beijing's before.
     */
    private static void pickCity(String name) {
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(BaseApplication.getApplication());
        // Coordinates are written before login so each test can tell whether the pick replaced
        // them.
        preferences.putString(ConstantUtils.LAT, "39.904179");
        preferences.putString(ConstantUtils.LNG, "116.407387");
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both location permissions are granted before tv_select is clicked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.tv_select).performClick();
        // Idling the main looper lets the picker be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = null;
        // If several HomeFragments are present, the last one is kept; with none, home stays null
        // and the lookup below throws NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        // The picker is a child fragment of HomeFragment with the tag CityPicker.
        View picker = home.getChildFragmentManager().findFragmentByTag("CityPicker").getView();
        // findText returns null when no view shows name, and the click then throws
        // NullPointerException.
        findText(picker, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view and its descendants depth first, in child order, for a TextView whose text
     * equals text exactly; returns the first match or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String stored(String key) {
        return SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString(key);
    }

    private static OkHttpClient httpClient() throws ReflectiveOperationException {
        // Reads OkHttp3Utils's private mOkHttpClient; get(null) reads it as a static field, and a
        // field missing under this name throws NoSuchFieldException.
        Field field = OkHttp3Utils.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        return (OkHttpClient) field.get(null);
    }
}
