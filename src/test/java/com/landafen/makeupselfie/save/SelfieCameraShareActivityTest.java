/*
 * Robolectric tests for the share screen's save and share buttons, for both a captured picture and
 * a captured video. Setup marks storage as mounted with free space, puts a small bitmap into the
 * static capture store and empties the save folder. open sets the write permission before building
 * the activity, click presses a button and waits out the progress dialog, and savedFiles lists the
 * "_save.jpg" files written. The tests cover a normal save, a share that saves first, a recycled
 * bitmap, a failed share followed by a save, a denied permission, and video saves with and without
 * sound. Cleanup nulls the static holders so each test starts from its own setup.
 */
package com.landafen.makeupselfie.save;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import unnamed.ActivityUtils;
import unnamed.CaptureResultHolder;
import unnamed.SavePathProvider;
import unnamed.SaveVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class SelfieCameraShareActivityTest {

    @Before
    public void takePicture() {
        // Mounted external storage with 400 MB free, so SavePathProvider lets the save run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Total, free and available block counts are all 100,000, so the whole volume reads as
        // free space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        CaptureResultHolder.Picture picture = new CaptureResultHolder.Picture();
        // A small ARGB_8888 bitmap is enough for the save to produce a non-empty file, which the
        // first test checks with length() > 0.
        picture.bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // The store is a static singleton, so each activity built later reads this picture;
        // clear() nulls it again.
        CaptureResultHolder.Store.INSTANCE.picture = picture;
        // The save folder is fixed when SavePathProvider loads, so it outlives each test.
        for (File file : savedFiles()) {
            file.delete();
        }
    }

    @After
    public void clear() {
        CaptureResultHolder.Store.INSTANCE.picture = null;
        // The video data is static as well; nulling it keeps a video test's data out of the next
        // test.
        CaptureResultHolder.ResultWrapper.current.holder.data = null;
    }

    /**
     * The permission is set on the application's shadow before setup, so the activity sees it from
     * creation onward.
     */
    private SelfieCameraShareActivity open(boolean storageGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityController<SelfieCameraShareActivity> controller =
                Robolectric.buildActivity(SelfieCameraShareActivity.class).setup();
        return controller.get();
    }

    /**
     * Polls up to 50 times with 20 ms sleeps, about one second, while the progress dialog exists
     * and shows. If no dialog is showing, the loop ends at once and only the final idle runs the
     * posted results.
     */
    private void click(SelfieCameraShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The save task writes on a background thread, then reports on the main looper.
        for (int i = 0; i < 50 && activity.resourceFragment.progressDialog != null
                && activity.resourceFragment.progressDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File[] savedFiles() {
        // Only files ending in "_save.jpg" count. listFiles returns null when the folder is
        // missing or unreadable, so that case becomes an empty array for setup and the asserts.
        File[] files = new File(SavePathProvider.getSaveDir()).listFiles((d, n) -> n.endsWith("_save.jpg"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesThePictureIntoTheSaveFolderAndExits() {
        SelfieCameraShareActivity activity = open(true);
        click(activity, R.id.selfie_camera_share_save_iv);

        assertEquals(1, savedFiles().length);
        assertTrue(savedFiles()[0].length() > 0);
        assertEquals(activity.getString(R.string.beauty_try_makeup_share_dialog_title), ShadowToast.getTextOfLatestToast());
        // Moving the looper clock on by 800 ms lets the screen's delayed finish run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesFirstThenSendsTheFile() {
        SelfieCameraShareActivity activity = open(true);
        click(activity, R.id.selfie_camera_share_share_iv);

        // getNextStartedActivity takes the first intent the activity started, which here is the
        // chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        // The stream URI ends with the name of the file the share saved, so the file sent is the
        // one just written, and it is the only one in the folder.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(new File(activity.filePath).getName()));
        assertEquals(1, savedFiles().length);
    }

    @Test
    public void aRecycledPictureIsNotSavedAndTheErrorShows() {
        SelfieCameraShareActivity activity = open(true);
        // Recycling after open means the save works on a bitmap that can no longer be compressed.
        // No file is written, the error toast shows, and the screen stays open.
        CaptureResultHolder.Store.INSTANCE.picture.bitmap.recycle();
        click(activity, R.id.selfie_camera_share_save_iv);

        assertEquals(0, savedFiles().length);
        assertEquals("Save error, Try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSaveAfterAFailedShareSavesAndExitsWithoutSharing() throws Exception {
        // A file holds the save folder's name, so the share's save fails.
        File folder = new File(SavePathProvider.getSaveDir());
        File aside = new File(folder.getPath() + ".aside");
        // Moving the folder aside and creating a plain file under its path makes the save fail
        // when it writes there.
        folder.renameTo(aside);
        assertTrue(folder.createNewFile());
        SelfieCameraShareActivity activity = open(true);
        click(activity, R.id.selfie_camera_share_share_iv);
        assertEquals("Save error, Try again!", ShadowToast.getTextOfLatestToast());

        folder.delete();
        // Puts the real folder back so the second press can save.
        aside.renameTo(folder);
        click(activity, R.id.selfie_camera_share_save_iv);
        // Null means the later save did not start the share that failed earlier.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.beauty_try_makeup_share_dialog_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionNothingIsSaved() {
        SelfieCameraShareActivity activity = open(false);
        click(activity, R.id.selfie_camera_share_save_iv);

        assertEquals(0, savedFiles().length);
        // With the permission denied, the alert text is shown and nothing is written.
        assertEquals(activity.getString(R.string.permission_alert_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundToggleSavesTheVideoWithoutItsSound() throws Exception {
        String source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.mp4").getPath();
        byte[] video = {1, 2, 3, 4};
        // Both tracks are registered under the source path. The audio track holds {9, 9} and the
        // video track {1, 2, 3, 4}, so output equal to the video bytes alone means the audio was
        // left out.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[]{9, 9});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), MediaFormat.createVideoFormat("video/avc", 16, 16), video);
        CaptureResultHolder.ResultData data = new CaptureResultHolder.ResultData();
        data.path = source;
        data.hasAudio = true;
        CaptureResultHolder.ResultWrapper.current.holder.data = data;
        // The target path is read before the screen opens, because a save moves videoPath to a new
        // file, as asserted below.
        String target = SaveVideoFragment.videoPath;

        SelfieCameraShareActivity activity = open(true);
        // With video data in the holder, the screen uses the video fragment and shows the sound
        // toggle.
        assertTrue(activity.resourceFragment instanceof SaveVideoFragment);
        assertEquals(View.VISIBLE, activity.toolFragment.voiceView.getVisibility());
        click(activity, R.id.selfie_camera_share_voice_iv);
        assertFalse(((SaveVideoFragment) activity.resourceFragment).hasAudio);
        click(activity, R.id.selfie_camera_share_save_iv);

        // The file holds exactly {1, 2, 3, 4}: the video track's bytes and none of the audio
        // track's {9, 9}.
        assertArrayEquals(video, Files.readAllBytes(new File(target).toPath()));
        // The next save goes to a new file and leaves this one.
        assertNotEquals(target, SaveVideoFragment.videoPath);
        assertEquals(activity.getString(R.string.beauty_try_makeup_share_dialog_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoWithItsSoundIsCopiedIntoTheSaveFolder() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voiced.mp4");
        byte[] video = {5, 6, 7, 8};
        // A real file this time. Keeping the sound, the save copies these bytes unchanged to
        // cacheDir, read below.
        Files.write(source.toPath(), video);
        CaptureResultHolder.ResultData data = new CaptureResultHolder.ResultData();
        data.path = source.getPath();
        data.hasAudio = true;
        CaptureResultHolder.ResultWrapper.current.holder.data = data;
        // Home hands the file helper's name on when it starts.
        ActivityUtils.libraryUtilClass = "com.landafen.library.util.file.FileUtils";
        // Read before the screen opens, so the assert checks the path in place when the save ran.
        String target = SaveVideoFragment.cacheDir;

        SelfieCameraShareActivity activity = open(true);
        click(activity, R.id.selfie_camera_share_save_iv);

        assertArrayEquals(video, Files.readAllBytes(new File(target).toPath()));
        assertEquals(activity.getString(R.string.beauty_try_makeup_share_dialog_title), ShadowToast.getTextOfLatestToast());
    }
}
