/*
 * Tests the studio album, starting each test with an emptied save folder. Test files are created
 * there with set modification times. The album is opened from home, and awaitLoad waits for its
 * background listing before the order, the details screen and the empty state are checked. One
 * test writes a picture through the save screen to show that the share copy is kept out of the
 * listing.
 */
package com.landafen.makeup.app.feature.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.util.file.FileUtils;
import com.landafen.makeup.app.Clicks;
import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareExtra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.BitmapHolder;
import unnamed.SavePathProvider;
import unnamed.ShareImagePaths;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void emptySaveFolder() {
        // mkdirs comes first because listFiles returns null when the folder does not exist, and
        // the loop would then throw. Only plain files directly inside are removed.
        File dir = new File(SavePathProvider.directory);
        dir.mkdirs();
        for (File file : dir.listFiles()) {
            file.delete();
        }
    }

    /**
     * Creates an empty file and sets its modification time in milliseconds. If the file already
     * exists, createNewFile leaves it in place, but the time is still set.
     */
    static File save(String name, long modified) throws Exception {
        File dir = new File(SavePathProvider.directory);
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    /** Lets the background listing finish and its result reach the main thread. */
    static void awaitLoad(AlbumActivity activity) throws Exception {
        // Each round both idles and sleeps: the listing needs real time on its own thread, and its
        // result comes back through the main looper. The loop stops after 100 rounds of 20 ms,
        // about two seconds.
        for (int i = 0; i < 100 && activity.loadTask.getStatus() != android.os.AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs anything the finished task posted, such as the adapter update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeStudioListsSavedPhotosNewestFirstAndOneOpensItsDetails() throws Exception {
        File older = save("XFace_1_save.jpg", 1_000_000L);
        // Times of 1,000,000 and 2,000,000 ms make the second file the newer one, so it must come
        // first.
        File newer = save("XFace_2_save.jpg", 2_000_000L);
        AlbumActivity activity = FromHome.tap(R.id.layout_studio, AlbumActivity.class);
        awaitLoad(activity);

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(newer, activity.adapter.files.get(0));
        assertEquals(older, activity.adapter.files.get(1));
        // When there are photos, the selfie-now button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_selfie_now).getVisibility());

        RecyclerView grid = activity.findViewById(R.id.rv_studio);
        // The first grid child is the newest file, so the details screen must name that file.
        grid.getChildAt(0).performClick();
        AlbumDetailsActivity details = FromHome.next(activity, AlbumDetailsActivity.class);
        assertEquals(newer.getPath(), details.filePath);
        assertEquals("image/*", details.fileType);
        assertEquals(newer.getName(), ((TextView) details.findViewById(R.id.tv_name_file)).getText().toString());
        // For an image type the play icon is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.iv_play).getVisibility());
    }

    /** The save screen, as the editor's save opens it, keeps its share copy out of the save folder: the studio lists the picture alone. */
    @Test
    public void theStudioListsASavedPictureAloneBesideItsShareCopy() throws Exception {
        File shareDir = new File(ShareImagePaths.SHARE_DIR);
        // Emptying the share folder first lets the wait below notice only this test's copy.
        FileUtils.deleteFiles(shareDir, false);
        MainActivity home = FromHome.home();
        BitmapHolder.Holder.INSTANCE.resultBitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // One bitmap serves as both the result and the share image.
        BitmapHolder.Holder.INSTANCE.shareBitmap = BitmapHolder.Holder.INSTANCE.resultBitmap;
        SaveAndShareExtra extra = new SaveAndShareExtra();
        extra.makeupChanged = true;
        Robolectric.buildActivity(SaveAndShareActivity.class, new Intent().putExtra("SaveAndShareExtra", extra)).setup();
        // list() returns null while the folder does not exist yet, so that case keeps the loop
        // waiting. There are at most 250 rounds of 20 ms, about five seconds.
        for (int i = 0; i < 250 && (shareDir.list() == null || shareDir.list().length == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shareDir.list().length);

        Clicks.click(home.findViewById(R.id.layout_studio));
        AlbumActivity activity = FromHome.next(home, AlbumActivity.class);
        awaitLoad(activity);
        // One item, although the save screen wrote a saved picture and a share copy: the share
        // copy lies outside the save folder.
        assertEquals(1, activity.adapter.getItemCount());
        assertTrue(activity.adapter.files.get(0).getName().endsWith("_save.jpg"));
    }

    @Test
    public void emptyStudioOffersSelfieNow() throws Exception {
        AlbumActivity activity = FromHome.tap(R.id.layout_studio, AlbumActivity.class);
        awaitLoad(activity);

        // The save folder was emptied before the test, so the listing is empty and the entry text
        // shows.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_entry).getVisibility());
        View selfieNow = activity.findViewById(R.id.btn_selfie_now);
        assertEquals(View.VISIBLE, selfieNow.getVisibility());
        // The button starts the selfie camera, found by its class name, and also finishes the
        // album.
        selfieNow.performClick();
        assertEquals("com.landafen.makeupselfie.camera.SelfieCameraActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
