/*
 * Checks that the login screen's agreement and privacy links open ProtocolActivity with a fixed
 * title. It then checks that ProtocolActivity loads the matching content record from the server
 * into its WebView and replaces the title with the server's. A second test stops the server to see
 * that a failed load ends with a toast and no loading box, then restarts the server on the same
 * port with DATA.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.LoginActivity;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.ui.ProtocolActivity;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/** The login screen's two links show the user agreement and the privacy protocol from the server. */
public class ProtocolTest extends AppTestSupport {

    /**
     * Finds a record in the server's contents array by id; an unknown id fails the test with an
     * AssertionError.
     */
    private static JsonObject content(int id) {
        for (JsonElement e : server.data().getAsJsonArray("contents")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no content " + id);
    }

    @Test
    public void loginLinksShowTheServersTexts() {
        SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).putData(ConstantUtils.IS_FIRST_INSTALL_APP, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // link, title it sends, content id the title stands for
        Object[][] links = {{R.id.tv_user, "用户协议", 2}, {R.id.tv_protocol, "隐私协议", 1}};
        for (Object[] link : links) {
            // The server title is given a prefix so the screen's final title can be told apart
            // from the title the intent carried.
            JsonObject content = content((Integer) link[2]);
            content.addProperty("title", "平台" + link[1]);
            login.findViewById((Integer) link[0]).performClick();
            Intent intent = shadowOf(login).getNextStartedActivity();
            // The intent carries the fixed title, not the server's.
            assertEquals(link[1], intent.getStringExtra("title"));

            ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            WebView web = protocol.findViewById(R.id.web);
            // The content arrives after a request, so the WebView's load is polled.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(content.get("content").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
            // The title bar ends up showing the server's prefixed title.
            assertEquals("平台" + link[1], ((TextView) protocol.findViewById(R.id.title_center_tv)).getText().toString());
        }
    }

    /** With the server out of reach the loading box closes and the error shows. */
    @Test
    public void unreachableServerShowsTheError() throws IOException {
        // The port is kept so the server can be restarted at the same address.
        int port = server.port();
        server.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class).putExtra("title", "用户协议");
            Robolectric.buildActivity(ProtocolActivity.class, intent).setup();
            // Any toast counts as the error; its text is not checked.
            waitFor(() -> toastText() != null);
            assertFalse(loadingShown());
        } finally {
            // Restarting inside finally leaves a running server in the static field for later
            // tests, even when an assertion has failed.
            server = BackendServer.start(port, DATA);
        }
    }
}
