package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.sysavan.help.ui.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** Job 25: feedback to the platform, with its pictures uploaded first. */
public class FeedbackTest extends AppTestSupport {

    @Test
    public void feedbackIsSentWithItsPictures() throws Exception {
        logIn();
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.fl_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("  接单列表刷新慢  ");
        RecyclerView pictures = feedback.findViewById(R.id.recycler_list);
        pick(pictures, picture("a.jpg"), picture("b.png"));
        assertEquals(3, pictures.getAdapter().getItemCount());
        feedback.findViewById(R.id.btn_commit).performClick();

        JsonArray sent = server.data().getAsJsonArray("feedback");
        waitFor(() -> sent.size() == 1);
        JsonObject entry = sent.get(0).getAsJsonObject();
        assertEquals("接单列表刷新慢", entry.get("content").getAsString());
        assertEquals("1", entry.get("objectId").getAsString());
        assertEquals("2", entry.get("type").getAsString());
        String[] urls = entry.get("picture").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url, url.startsWith(server.url() + "files/"));
        }
        waitForToast("操作成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackInputChecksRefuseWithAToast() throws Exception {
        logIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        View commit = feedback.findViewById(R.id.btn_commit);
        content.setText("   ");
        commit.performClick();
        assertEquals("请输入内容", toastText());
        content.setText("接单列表刷新慢");
        commit.performClick();
        assertEquals("请上传图片", toastText());

        // A picture picked and then removed leaves none.
        RecyclerView pictures = feedback.findViewById(R.id.recycler_list);
        pick(pictures, picture("a.jpg"));
        layOut(pictures);
        pictures.getChildAt(0).findViewById(R.id.imgClose).performClick();
        assertEquals(1, pictures.getAdapter().getItemCount());
        commit.performClick();
        assertEquals("请上传图片", toastText());
        assertEquals(0, server.data().getAsJsonArray("feedback").size());
    }

    /** Taps the add tile and answers the picture selector with these files, as it does on OK. */
    private static void pick(RecyclerView pictures, Path... files) throws ReflectiveOperationException {
        // The selector's double-tap guard keeps its last tap time statically, while the test clock
        // starts again with each test.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 1000);
        layOut(pictures);
        pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.item_add).performClick();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (Path file : files) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.toString());
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static Path picture(String name) throws IOException {
        Path file = Files.createTempDirectory("feedback").resolve(name);
        Files.write(file, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        file.toFile().deleteOnExit();
        return file;
    }
}
