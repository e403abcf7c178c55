/*
 * Robolectric tests of the settings list: where each row's click leads, and the cache row's size
 * label and clear action. Started activities are read one at a time from the shadow's queue, so
 * each assertion must follow its own click.
 */
package com.landafen.makeup.app.feature.settings;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Pops the oldest started intent not yet read, or null when none is left.
     */
    private static Intent next(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Each row opens its screen: camera, photo, beautify, skin (personal), about; rate opens the store page; feedback a mail chooser. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(activity.findViewById(R.id.layout_camera_settings));
        assertEquals(CameraSettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.layout_photo_settings));
        assertEquals(PhotoSettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.layout_beautify_settings));
        assertEquals(BeautySettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.layout_skin_settings));
        assertEquals(PersonalSettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.layout_about_settings));
        assertEquals(AboutUsActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.layout_rate_settings));
        // Rate opens the store page for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), next(activity).getData().toString());
        click(activity.findViewById(R.id.layout_feedback_settings));
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps a mailto intent in a chooser, so the scheme and recipient are checked on
        // the inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getData().toString());
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** The cache row shows the cache size, and clearing empties the cache folder. */
    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        // Only created, not set up, to get a context for the cache directory before any screen
        // measures its size.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).get();
        File junk = new File(activity.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2 × 1024 × 1024 = 2,097,152 zero bytes, which the cache row must show as 2.0M.
            out.write(new byte[2 * 1024 * 1024]);
        }
        // A second, fully set up instance measures the cache off the main looper, so the test
        // sleeps for it and then idles the looper to run the posted label update.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0M", activity.tvCacheValue.getText().toString());
        click(activity.findViewById(R.id.layout_cache_settings));
        // The label reads 0.0M right after the click, but the file is gone only later, hence the
        // second sleep before checking it.
        assertEquals("0.0M", activity.tvCacheValue.getText().toString());
        Thread.sleep(300);
        assertFalse(junk.exists());
    }
}
