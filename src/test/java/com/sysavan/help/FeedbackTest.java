/*
 * Exercises the feedback screen. The content is trimmed and checked, and pictures are picked
 * through the list's add cell and uploaded. Only then is one entry written to the server's
 * "feedback" array. The tests read that array to check what was sent, or that nothing was, and
 * check each refusal by its toast. layOut measures and lays out the picture RecyclerView so its
 * child views exist before they are clicked, and it is called again after the list changes.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


/** Feedback to the platform, with its pictures uploaded first. */
public class FeedbackTest extends AppTestSupport {

    /**
     * The screen is opened from the mine page's feedback entry, using the Intent the app fires.
     */
    @Test
    public void feedbackIsSentWithItsPictures() throws Exception {
        logIn();
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.fl_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("  接单列表刷新慢  ");
        RecyclerView pictures = feedback.findViewById(R.id.recycler_list);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layOut(pictures);
        pickPhotos(pictures.getChildAt(0).findViewById(R.id.item_add), 2);
        // Two picked pictures plus the add cell make three items.
        assertEquals(3, pictures.getAdapter().getItemCount());
        feedback.findViewById(R.id.btn_commit).performClick();

        JsonArray sent = server.data().getAsJsonArray("feedback");
        // The entry appears only after both pictures are uploaded, so the array's size is polled.
        waitFor(() -> sent.size() == 1);
        JsonObject entry = sent.get(0).getAsJsonObject();
        assertEquals("接单列表刷新慢", entry.get("content").getAsString());
        // objectId and type are both stored and read as Strings.
        assertEquals("1", entry.get("objectId").getAsString());
        assertEquals("2", entry.get("type").getAsString());
        // picture is one comma-joined string with one URL per picked photo, each under the
        // server's files/ path.
        String[] urls = entry.get("picture").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // The URL is the assertion message, so a failure names the URL that failed.
            assertTrue(url, url.startsWith(server.url() + "files/"));
        }
        waitForToast("操作成功");
        assertTrue(feedback.isFinishing());
    }

    /**
     * A photo that cannot be uploaded stops the commit: the upload error is shown and the feedback
     * array stays empty.
     */
    @Test
    public void failedPictureUploadShowsItsError() throws Exception {
        logIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("接单列表刷新慢");
        RecyclerView pictures = feedback.findViewById(R.id.recycler_list);
        layOut(pictures);
        String photo = pickGonePhoto(pictures.getChildAt(0).findViewById(R.id.item_add));
        feedback.findViewById(R.id.btn_commit).performClick();
        assertUploadFailed(photo);
        assertEquals(0, server.data().getAsJsonArray("feedback").size());
    }

    @Test
    public void feedbackInputChecksRefuseWithAToast() throws Exception {
        logIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        View commit = feedback.findViewById(R.id.btn_commit);
        // Content of spaces only counts as empty, because it is trimmed.
        content.setText("   ");
        commit.performClick();
        assertEquals("请输入内容", toastText());
        content.setText("接单列表刷新慢");
        commit.performClick();
        assertEquals("请上传图片", toastText());

        // A picture picked and then removed leaves none.
        RecyclerView pictures = feedback.findViewById(R.id.recycler_list);
        layOut(pictures);
        pickPhotos(pictures.getChildAt(0).findViewById(R.id.item_add), 1);
        // The list is laid out again so the row now holding the picked picture, at position 0,
        // exists before its close button is clicked.
        layOut(pictures);
        pictures.getChildAt(0).findViewById(R.id.imgClose).performClick();
        // Removing the picture leaves only the add cell, so the commit is refused as if nothing
        // had been picked.
        assertEquals(1, pictures.getAdapter().getItemCount());
        commit.performClick();
        assertEquals("请上传图片", toastText());
        assertEquals(0, server.data().getAsJsonArray("feedback").size());
    }

    private static void layOut(RecyclerView list) {
        // The width is exactly 1080 and the height at most 1920, so the list takes the height of
        // its rows, and layout uses that measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
