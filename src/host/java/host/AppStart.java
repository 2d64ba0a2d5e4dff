package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * Runs the app as its users meet it, hosted by Robolectric: starts the backend stand-in with the
 * data file given as -Ddata (stubs/server/data.json by default), points the app at it, lets
 * Robolectric start the Application from the manifest and then the launcher activity as a launcher
 * intent would, prints the texts of the windows shown and saves a PNG of the screen as
 * target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("port", 0),
                Paths.get(System.getProperty("data", "stubs/server/data.json")));
        System.setProperty("help.server", server.url());
        // The two %s are left in the template to be filled with the address and then the key.
        System.setProperty("help.geocode", server.url() + "v3/geocode/geo?address=%s&key=%s");
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // A launcher activity must be declared in the manifest, and the class it names must
            // extend Activity or asSubclass throws.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a real launch would.
            Robolectric.buildActivity(launcher, launch).setup();
            // Runs the main-looper tasks posted during startup, so views and windows they add
            // exist before the texts are read.
            shadowOf(Looper.getMainLooper()).idle();

            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            // Each attached root is listed, so dialogs and popups shown at start print under their
            // own window name.
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                System.out.println("== window " + name);
                printTexts(root);
            }
            // The screenshot needs the NATIVE graphics mode set on the class.
            Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
            // Relative to the working directory; the target directory must already exist or the
            // stream cannot be opened.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen saved as " + png.getAbsolutePath());
        } finally {
            // Stopped even when startup or the screenshot fails, so the port is not left held.
            server.stop();
        }
    }

    /**
     * Prints depth first; a view that is INVISIBLE or GONE hides its whole subtree, matching what
     * a user sees.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is used only when the text is empty, as an empty field shows it on screen.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
