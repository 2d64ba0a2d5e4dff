/*
 * Drives the complaint screen and the appeal screen under Robolectric against the test server's
 * data. Each test puts a complaint into the server's "complaints" array, logs in, opens the
 * screens, and checks both the views and the JsonObject the server holds. addComplaint returns the
 * same object it adds to the server data. The tests can therefore change its status between screen
 * starts and read back what an appeal wrote into it. Replies arrive asynchronously, so each step
 * waits with waitFor before checking.
 */
package com.sysavan.help;

import static com.sysavan.help.MeasureTest.doneScreen;
import static com.sysavan.help.MeasureTest.row;
import static com.sysavan.help.MeasureTest.start;
import static com.sysavan.help.MeasureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysavan.help.ui.CommitComplaintActivity;
import com.sysavan.help.ui.ComplaintActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** An order's complaint and the worker's appeal. */
public class ComplaintTest extends AppTestSupport {

    /** The done measure order's complaint, handled; the appeal needs a reason and a picture. */
    @Test
    public void appealAHandledComplaintWithAPicture() throws Exception {
        // Status "1" is the handled state, so the complaint screen offers the appeal for it.
        JsonObject complaint = addComplaint("1");
        logIn();
        // doneScreen opens measure order 4's done screen, and addComplaint ties the complaint to
        // that order through measureOrderId, so its complaint button leads to this complaint.
        Activity done = doneScreen();
        done.findViewById(R.id.tv_complaint).performClick();
        // The screen is built from the Intent the done screen fired, so it reads the extras the
        // app really sends.
        Activity screen = start(ComplaintActivity.class, shadowOf(done).getNextStartedActivity());
        // The complaint loads after the screen starts, so the test waits for the status label
        // before reading the other fields.
        waitFor(() -> text(screen, R.id.tv_status).equals("已处理"));
        assertEquals("测量数据有误", text(screen, R.id.tv_reason));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_appeal).getVisibility());

        screen.findViewById(R.id.tv_appeal).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitComplaintActivity.class.getName(), next.getComponent().getClassName());
        Activity appeal = start(CommitComplaintActivity.class, next);
        // Input checks run in order: an empty reason is refused first, then a missing picture,
        // each by a toast with nothing sent.
        appeal.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写申诉理由", toastText());
        ((EditText) appeal.findViewById(R.id.edit_content)).setText("已按约定复测");
        appeal.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传申诉照片", toastText());

        RecyclerView pictures = appeal.findViewById(R.id.recycler_list);
        // Row 0 of the picture list is the add cell; one photo picked through it satisfies the
        // picture check.
        pickPhotos(row(pictures, 0).findViewById(R.id.item_add), 1);

        // The picture is uploaded first. The server then marks the complaint "2" and writes the
        // reason and picture URL into the same JsonObject, which is why the test polls that
        // object.
        appeal.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> complaint.get("status").getAsString().equals("2"));
        assertEquals("已按约定复测", complaint.get("appealContent").getAsString());
        // The stored picture must be a single .jpg URL under the server's files/ path. \Q..\E
        // makes the server URL match literally, and the character class rejects commas, brackets
        // and spaces, so a list or an array of URLs would not match.
        assertTrue(complaint.get("appealPicture").getAsString().matches("\\Q" + server.url() + "files/\\E[^,\\[\\] ]+\\.jpg"));
        waitForToast("提交成功");
        // The appeal screen closes after its success toast.
        assertTrue(appeal.isFinishing());
    }

    /**
     * The photo from pickGonePhoto cannot be uploaded. assertUploadFailed checks the error shown
     * for it, and the complaint keeps status "1", so no appeal reached the server.
     */
    @Test
    public void failedPictureUploadShowsItsError() throws Exception {
        JsonObject complaint = addComplaint("1");
        logIn();
        // The appeal screen is opened directly with the complaint's id "2" as a String extra, the
        // id addComplaint gives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitComplaintActivity.class).putExtra("id", "2");
        Activity appeal = start(CommitComplaintActivity.class, intent);
        ((EditText) appeal.findViewById(R.id.edit_content)).setText("已按约定复测");
        String photo = pickGonePhoto(row(appeal.findViewById(R.id.recycler_list), 0).findViewById(R.id.item_add));
        appeal.findViewById(R.id.btn_commit).performClick();
        assertUploadFailed(photo);
        assertEquals("1", complaint.get("status").getAsString());
    }

    /** Only a handled complaint ("1") can be appealed; the type picks the order; none closes the screen. */
    @Test
    public void complaintStatusDecidesTheAppeal() {
        // Status "0" shows as in progress and hides the appeal button.
        JsonObject complaint = addComplaint("0");
        logIn();
        Activity pending = complaintScreen(4, "测量");
        waitFor(() -> text(pending, R.id.tv_status).equals("处理中"));
        assertEquals(View.GONE, pending.findViewById(R.id.tv_appeal).getVisibility());

        // The server's object is moved to status "2" with an appeal text. A fresh screen load then
        // shows the appealed state and the worker's appeal in con_worker.
        complaint.addProperty("status", "2");
        complaint.addProperty("appealContent", "已按约定复测");
        Activity appealed = complaintScreen(4, "测量");
        waitFor(() -> text(appealed, R.id.tv_status).equals("已申诉"));
        assertEquals(View.GONE, appealed.findViewById(R.id.tv_appeal).getVisibility());
        assertEquals(View.VISIBLE, appealed.findViewById(R.id.con_worker).getVisibility());
        assertEquals("已按约定复测", text(appealed, R.id.worker_desc));

        // the repair order 4 has the data file's complaint
        Activity repair = complaintScreen(4, "维修");
        // The type extra decides which kind of order id 4 means, so the same id under the repair
        // type loads a different complaint with a different reason. That complaint can be
        // appealed.
        waitFor(() -> text(repair, R.id.tv_reason).equals("上门迟到"));
        assertEquals(View.VISIBLE, repair.findViewById(R.id.tv_appeal).getVisibility());

        // Measure order 3 has no complaint, so the screen toasts and finishes itself later. Idling
        // the main looper 500 ms runs that delayed finish, while the repair screen, which found
        // its complaint, stays open.
        Activity none = complaintScreen(3, "测量");
        waitForToast("暂未投诉");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(none.isFinishing());
        assertFalse(repair.isFinishing());
    }

    /** The screen as the done screens start it. */
    private static Activity complaintScreen(int id, String type) {
        // The id goes in as an int extra here, while the appeal screen in
        // failedPictureUploadShowsItsError gets a String id under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("id", id).putExtra("type", type);
        return start(ComplaintActivity.class, intent);
    }

    /** A complaint on measure order 4, with the status given. */
    private static JsonObject addComplaint(String status) {
        // The complaint is added to the server's live data and the same object is returned, so
        // later changes to it are what the server answers with. Its id "2" is a String, the form
        // the appeal screen receives it in.
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", "2");
        complaint.addProperty("workerId", 1);
        complaint.addProperty("measureOrderId", 4);
        complaint.addProperty("status", status);
        complaint.addProperty("complainReason", "测量数据有误");
        server.data().getAsJsonArray("complaints").add(complaint);
        return complaint;
    }
}
