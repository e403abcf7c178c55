/*
 * Robolectric tests of the photo details screen: sharing the shown file to a named app or through
 * a chooser, deleting it so the studio list reloads, playing a saved video, and closing when no
 * file is given. Most tests reach the screen the way a user does, through FromHome. Home's studio
 * entry opens the album, and the album's first list row opens the details for that file. A @Before
 * step empties the save folder, so each test sees only the files it writes itself. The second
 * argument of AlbumActivityTest.save orders the files, and the file with the larger value is the
 * first row.
 */
package com.landafen.makeup.app.feature.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.Clicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.SavePathProvider;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsActivityTest {

    /**
     * Reuses the album test's cleanup, so files left by an earlier test can't appear in the studio
     * list or change which row is first.
     */
    @Before
    public void emptySaveFolder() {
        new AlbumActivityTest().emptySaveFolder();
    }

    /** Home's Studio entry, then the studio's newest photo. */
    private AlbumDetailsActivity openFromStudio(AlbumActivity studio) throws Exception {
        // Waits for the album list to be filled before row 0 is clicked; clicking earlier could
        // find no child at index 0.
        AlbumActivityTest.awaitLoad(studio);
        ((RecyclerView) studio.findViewById(R.id.rv_studio)).getChildAt(0).performClick();
        // The row click only records an intent to start the details screen; next builds that
        // screen from the recorded intent and fails if the intent targets another class.
        return FromHome.next(studio, AlbumDetailsActivity.class);
    }

    private void click(AlbumDetailsActivity activity, int id) {
        Clicks.click(activity.findViewById(id));
    }

    @Test
    public void sharesToTheNamedAppOrSaysItIsMissing() throws Exception {
        // With a single saved file the details screen opens on it, so every share below must carry
        // this file's URI.
        File file = AlbumActivityTest.save("XFace_1_save.jpg", 1_000_000L);
        AlbumDetailsActivity activity = openFromStudio(FromHome.tap(R.id.layout_studio, AlbumActivity.class));

        // No app is installed for the first two targets in a fresh Robolectric package manager, so
        // each tap only shows a toast naming the missing app.
        click(activity, R.id.iv_share_insta);
        assertEquals("Instagram app not found!", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.iv_share_twitter);
        assertEquals("Twitter app not found!", ShadowToast.getTextOfLatestToast());

        // Registers a launcher activity for the third target's package, which makes that app count
        // as installed; the share then goes straight to that package instead of showing a toast.
        ComponentName launcher = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(activity, R.id.iv_share_fb);
        // getNextStartedActivity pops the oldest unread intent, so this one must be read before
        // the more button starts the chooser.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The more button wraps the same send intent in a chooser, so type and stream are checked
        // on the inner intent from EXTRA_INTENT.
        click(activity, R.id.iv_share_more);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertEquals("image/*", any.getType());
        assertEquals(Uri.fromFile(file), any.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesThePhotoAndTheStudioListUpdates() throws Exception {
        // The larger second argument makes this file the studio's first row, so it is the one the
        // details screen opens and deletes.
        File older = AlbumActivityTest.save("XFace_1_save.jpg", 1_000_000L);
        File newer = AlbumActivityTest.save("XFace_2_save.jpg", 2_000_000L);
        AlbumActivity studio = FromHome.tap(R.id.layout_studio, AlbumActivity.class);
        AlbumDetailsActivity activity = openFromStudio(studio);

        // Delete first shows a confirmation dialog; the file is removed only after the dialog's
        // delete button is pressed.
        click(activity, R.id.iv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(newer.exists());
        assertTrue(activity.isFinishing());
        // The studio is still alive under the finished details screen; after it reloads, its list
        // must hold only the older file.
        AlbumActivityTest.awaitLoad(studio);
        assertEquals(1, studio.adapter.getItemCount());
        assertEquals(older, studio.adapter.files.get(0));
    }

    @Test
    public void playsASavedVideo() throws Exception {
        // The intent is built directly with the three extras the screen reads: path, MIME type and
        // a video flag.
        File video = new File(SavePathProvider.directory, "XFace_video_1.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("file_path", video.getPath()).putExtra("file_type", "video/*").putExtra("is_video", true);
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        // The play button must be visible for a video; tapping it sends a view intent with the
        // file's URI and the same MIME type.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
        click(activity, R.id.iv_play);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(video), play.getData());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void closesWithoutAFile() {
        // With no extras at all, the screen must finish itself during setup.
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
