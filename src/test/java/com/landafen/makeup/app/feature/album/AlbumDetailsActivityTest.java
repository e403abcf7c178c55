package com.landafen.makeup.app.feature.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.landafen.beautymakeup.selfiecamera.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.SavePathProvider;
import unnamed.UpdateDataEvent;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsActivityTest {

    public static class Updates {
        public int count;

        @Subscribe
        public void onUpdate(UpdateDataEvent event) {
            count++;
        }
    }

    private File savedPhoto() throws Exception {
        File dir = new File(SavePathProvider.directory);
        dir.mkdirs();
        File file = new File(dir, "XFace_1_save.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private AlbumDetailsActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("file_path", file.getPath()).putExtra("file_type", "image/*").putExtra("is_video", false);
        return Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
    }

    private void click(AlbumDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesToTheNamedAppOrSaysItIsMissing() throws Exception {
        File file = savedPhoto();
        AlbumDetailsActivity activity = open(file);
        assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.tv_name_file)).getText().toString());

        click(activity, R.id.iv_share_insta);
        assertEquals("Instagram app not found!", ShadowToast.getTextOfLatestToast());

        ComponentName launcher = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(activity, R.id.iv_share_fb);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));

        click(activity, R.id.iv_share_more);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", any.getType());
        assertEquals(Uri.fromFile(file), any.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileAndUpdatesTheStudio() throws Exception {
        File file = savedPhoto();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        try {
            AlbumDetailsActivity activity = open(file);
            click(activity, R.id.iv_delete);
            assertNotNull(ShadowDialog.getLatestDialog());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
            assertFalse(file.exists());
            assertEquals(1, updates.count);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(updates);
        }
    }

    @Test
    public void playsASavedVideo() throws Exception {
        File video = new File(SavePathProvider.directory, "XFace_video_1.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("file_path", video.getPath()).putExtra("file_type", "video/*").putExtra("is_video", true);
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
        click(activity, R.id.iv_play);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(video), play.getData());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void closesWithoutAFile() {
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
