package com.sysavan.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.R;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.model.RequestModel;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Runs each test against the backend stand-in, started once on a free port of 127.0.0.1 (the app
 * reads its address once) and reset to the tests' own data file before each test, with the app's
 * stored login and first-run flag cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static final Path DATA = Paths.get("src/test/resources/data.json");
    /** The data file's worker. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "12345678";

    protected static BackendServer server;

    @Before
    public void startServer() throws IOException {
        // The server field is static, so it is started once per JVM. Later tests only reset its
        // data, and the address the app already read stays valid.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = BackendServer.start(0, DATA);
            // Both properties are set before the app first reads them, since the app reads them
            // only once.
            System.setProperty("help.server", server.url());
            // Two %s slots, filled with the address and then the key.
            System.setProperty("help.geocode", server.url() + "v3/geocode/geo?address=%s&key=%s");
        } else {
            server.reset(DATA);
        }
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(BaseApplication.getApplication());
        // Starts each test logged out.
        preferences.clear(ConstantUtils.LOGIN_INGO);
        // False here. logIn sets it true when it agrees to the terms.
        preferences.putData(ConstantUtils.IS_FIRST_INSTALL_APP, false);
    }

    /** Logs the data file's worker in through RequestModel, as LoginActivity does, and agrees to the terms. */
    protected static void logIn() {
        RequestModel model = new RequestModel();
        model.getDataLogin();
        model.loginApp(PHONE, PASSWORD);
        // The login answer arrives asynchronously; the user id being stored marks it done.
        waitFor(() -> !ConstantUtils.getUserId().isEmpty());
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putData(ConstantUtils.IS_FIRST_INSTALL_APP, true);
    }

    /** Runs the main looper until done holds, letting the server's answers arrive; fails after 30 s. */
    protected static void waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock, not the looper's clock, so 30 s of real time ends the
        // wait.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs the tasks already due without moving the looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives the server's thread time to answer before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request is in flight and every answer has run on the main looper, so that no
     * answer to an earlier request can overwrite what the test changes or checks next.
     */
    protected static void settle() {
        try {
            // Read by reflection from the private static field, so renaming that field breaks
            // every test that settles.
            Field client = OkHttp3Utils.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            // A queued call has not started yet but will still answer, so both counts must be 0.
            waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast: MyToastUtils shows it in layout_toast's content view. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // With no custom view, the shadow's recorded text is used.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.content)).getText().toString();
    }

    /**
     * Taps the view that opens PictureSelector and answers it with this many new photos, as it
     * does on OK. The selector ignores a tap within 600 ms of its last one, which it keeps
     * statically, while the test clock starts again near 0 in every test: that time is moved back.
     */
    protected static ArrayList<LocalMedia> pickPhotos(View opener, int count) throws Exception {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Puts the last click 1000 ms before now, past the 600 ms window. For example, now 50
        // gives -950, a gap of 1000.
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 1000);
        opener.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            photo.deleteOnExit();
            // Only a few bytes, starting with the JPEG start marker, so the file exists and can be
            // uploaded.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setRealPath(photo.getPath());
            picked.add(media);
        }
        // Calls the result listener the tap just set, the same way OK in the selector would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Lets the screen handle the picked photos before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return picked;
    }

    /** Picks one photo whose file is then deleted, so that its upload fails; gives its path. */
    protected static String pickGonePhoto(View opener) throws Exception {
        String path = pickPhotos(opener, 1).get(0).getRealPath();
        // The delete must succeed, or the upload would not fail.
        assertTrue(new File(path).delete());
        return path;
    }

    /** Waits for the failed upload of the photo at path: its error shown and the loading box closed. */
    protected static void assertUploadFailed(String path) {
        // Each toastText() call reads the latest toast. The path in the message ties the error to
        // this photo.
        waitFor(() -> toastText() != null && toastText().contains(path));
        // A failed upload must also close the loading box, not only show the error.
        assertFalse(loadingShown());
    }

    /** Whether a loading box (BaseActivity.showDialog) is showing. */
    protected static boolean loadingShown() {
        // A loading box is recognised by its first content child being a LoadingPopupView.
        return ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()
                && ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingPopupView);
    }

    /** Waits for a toast with this text, letting the main looper's clock run so that delayed ones come too. */
    protected static void waitForToast(String text) {
        waitFor(() -> {
            // Moves the looper clock 10 ms on each pass, so toasts posted with a delay come due.
            // The 30 s real-time cap still applies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return text.equals(toastText());
        });
    }
}
