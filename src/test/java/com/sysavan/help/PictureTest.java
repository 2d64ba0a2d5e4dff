/*
 * Checks how an order's picture field, a comma-separated list of URLs, reaches the done screen's
 * thumbnails and the full-screen viewer. The thumbnail list marks the video entry with a play
 * icon. Clicking a thumbnail passes the whole URL list and the clicked position to
 * ActivityPictureActivity, whose pager shows one PictureFragment per URL with either the video
 * view or the photo view visible. page() polls the fragment manager for the fragment with a
 * matching url argument, and the test ends by destroying the viewer to see the player return to
 * idle.
 */
package com.sysavan.help;

import static com.sysavan.help.MeasureTest.doneScreen;
import static com.sysavan.help.MeasureTest.order;
import static com.sysavan.help.MeasureTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import xyz.doikki.videoplayer.player.VideoView;

import com.sysavan.help.fragment.PictureFragment;
import com.sysavan.help.ui.ActivityPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** An order's pictures and videos, opened full screen. */
public class PictureTest extends AppTestSupport {

    /** A thumbnail opens the viewer at its place; an ".mp4" page plays as video, any other shows the photo. */
    @Test
    public void orderPicturesOpenAsPhotoOrVideo() {
        String photo = server.url() + "files/room.jpg";
        String video = server.url() + "files/walk.mp4";
        // The URLs are joined with a comma, photo first, so the photo is position 0 and the video
        // position 1.
        order(4).addProperty("picture", photo + "," + video);
        // Robolectric's MediaPlayer plays only the sources it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        logIn();
        Activity done = doneScreen();
        RecyclerView thumbnails = done.findViewById(R.id.recycler_pic);
        waitFor(() -> thumbnails.getAdapter().getItemCount() == 2);
        // Only the .mp4 entry shows iv_play.
        assertNotEquals(View.VISIBLE, row(thumbnails, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, row(thumbnails, 1).findViewById(R.id.iv_play).getVisibility());

        row(thumbnails, 1).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(ActivityPictureActivity.class.getName(), next.getComponent().getClassName());
        // The whole list is passed, not just the clicked URL, and pos picks the starting page.
        assertEquals(List.of(photo, video), next.getStringArrayListExtra("urls"));
        assertEquals(1, next.getIntExtra("pos", -1));

        ActivityController<ActivityPictureActivity> controller = Robolectric.buildActivity(ActivityPictureActivity.class, next).setup();
        ActivityPictureActivity viewer = controller.get();
        ViewPager2 pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        View videoPage = page(viewer, video);
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.video).getVisibility());
        // On a video page the photo view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, videoPage.findViewById(R.id.photo).getVisibility());

        // Passing false skips the smooth scroll, so the page change happens without animation.
        pager.setCurrentItem(0, false);
        View photoPage = page(viewer, photo);
        assertEquals(View.INVISIBLE, photoPage.findViewById(R.id.video).getVisibility());
        assertEquals(View.VISIBLE, photoPage.findViewById(R.id.photo).getVisibility());

        // Closing the viewer releases the player.
        VideoView player = videoPage.findViewById(R.id.video);
        // Opening the video page has moved the player out of STATE_IDLE.
        assertNotEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
        // Takes the viewer through pause, stop and destroy, after which the player must be back at
        // STATE_IDLE.
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    /** The view of the viewer's page for url, once the pager has made it. */
    private static View page(ActivityPictureActivity viewer, String url) {
        // The lambda can capture only effectively final locals, so a list carries the found view
        // out of it.
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
                // Only fragments whose view already exists count as found.
                if (f instanceof PictureFragment && url.equals(f.getArguments().getString("url")) && f.getView() != null) {
                    found.add(f.getView());
                    return true;
                }
            }
            return false;
        });
        // When waitFor ends, the list holds the one view added by the pass that returned true.
        return found.get(0);
    }
}
