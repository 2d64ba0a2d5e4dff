/*
 * Tests adding a professional certificate through two screens against the backend's data file,
 * which starts with one approved certificate for the worker. The list screen shows that row, and
 * its button opens the select screen, where a popup of two types and a picked photo feed the
 * commit. A good commit adds a second record with status 0 and an uploaded picture URL; a failed
 * upload or missing input leaves the record count at one.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavan.help.ui.MyCertificateActivity;
import com.sysavan.help.ui.SelectCertificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** The worker's professional certificates. */
public class CertificateTest extends AppTestSupport {

    /** SelectCertificateActivity as the list screen's button opens it. */
    private SelectCertificateActivity openSelect() {
        MyCertificateActivity list = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_cer);
        // The list loads from the server after setup, so the test polls until its single row
        // appears.
        waitFor(() -> recycler.getChildCount() == 1);
        assertEquals("电工证", ((TextView) recycler.getChildAt(0).findViewById(R.id.cer_name)).getText().toString());
        assertEquals("已通过", ((TextView) recycler.getChildAt(0).findViewById(R.id.status)).getText().toString());
        list.findViewById(R.id.btn_go_cer).performClick();
        // Consumes the intent the button started; building the next screen with it passes along
        // any extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectCertificateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SelectCertificateActivity.class, next).setup().get();
    }

    /** Opens the type popup and picks the row at position. */
    private static void pickType(SelectCertificateActivity activity, int position) {
        activity.findViewById(R.id.tv_select).performClick();
        // Runs the main looper so the popup is actually shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_certification);
        // The type rows load asynchronously; the data file holds two types.
        waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(position).performClick();
    }

    @Test
    public void addACertificateWithItsTypeAndPhoto() throws Exception {
        logIn();
        SelectCertificateActivity activity = openSelect();
        // Position 1 is the second type, which the server records as typeId "2".
        pickType(activity, 1);
        assertEquals("制冷与空调作业证", ((TextView) activity.findViewById(R.id.tv_select)).getText().toString());
        pickPhotos(activity.findViewById(R.id.iv_add_pic), 1);
        activity.findViewById(R.id.btn_commit).performClick();
        JsonArray certificates = server.data().getAsJsonArray("workerCertificates");
        // Polls until the commit's answer adds a second entry next to the data file's one.
        waitFor(() -> certificates.size() == 2);
        JsonObject added = certificates.get(1).getAsJsonObject();
        assertEquals("2", added.get("typeId").getAsString());
        // A new certificate is stored with status 0, unlike the approved one the list showed.
        assertEquals(0, added.get("status").getAsInt());
        // The photo was uploaded first, so the stored picture is a URL on the test server.
        assertTrue(added.get("certificatePicture").getAsString().startsWith(server.url()));
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPhotoUploadShowsItsError() throws Exception {
        logIn();
        SelectCertificateActivity activity = openSelect();
        pickType(activity, 1);
        // The photo's file is deleted, so the upload that commit starts cannot read it.
        String photo = pickGonePhoto(activity.findViewById(R.id.iv_add_pic));
        activity.findViewById(R.id.btn_commit).performClick();
        assertUploadFailed(photo);
        assertEquals(1, server.data().getAsJsonArray("workerCertificates").size());
        // On a failed upload the screen stays open, so the user can retry.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void typeAndPhotoAreRequired() throws Exception {
        logIn();
        SelectCertificateActivity activity = openSelect();
        View commit = activity.findViewById(R.id.btn_commit);
        // A photo but no type: the type check comes first.
        pickPhotos(activity.findViewById(R.id.iv_add_pic), 1);
        commit.performClick();
        assertEquals("请选择认证类型", toastText());

        // A fresh screen without the earlier photo, so only the photo check can fail.
        activity = Robolectric.buildActivity(SelectCertificateActivity.class).setup().get();
        pickType(activity, 0);
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择证书照片", toastText());
        assertEquals(1, server.data().getAsJsonArray("workerCertificates").size());
    }
}
