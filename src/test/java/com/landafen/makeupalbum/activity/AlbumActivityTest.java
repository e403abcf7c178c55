/*
 * Drives the album picker under Robolectric against a fake media store. placePhotos registers
 * Media as the provider for the media authority and gives each image id a stream; openPicker
 * starts AlbumActivity either from home or through the album router, and pick clicks a grid cell.
 * The tests check the album list and its first album, the hand-off of an upright bitmap to the
 * editor, and the toast for an image that will not decode. They also check the order in which back
 * closes things, and the file path returned when the picker is opened with an extra. Started
 * activities and toasts are read from Robolectric shadows, and a pick is awaited by sleeping and
 * idling the main looper.
 */
package com.landafen.makeupalbum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupcore.modular.extra.AlbumExtra;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumFragment;
import unnamed.AlbumModuleRouter;
import unnamed.ImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

    /**
     * The device's media store: two images in "XFace" (bucket 30), one in "Screenshots" (20),
     * and one in "Camera" (10). XFace is the save folder that home sets, so it comes first.
     */
    public static class Media extends ContentProvider {
        /**
         * Columns follow COLUMNS by position: id, display name, path, bucket id, bucket name. Rows
         * come back in this order on every query because query ignores its sort argument, so
         * bucket 30 yields b (id 2) before a (id 1).
         */
        static final Object[][] ROWS = {
                {3L, "c.jpg", "/sdcard/Pictures/c.jpg", 20L, "Screenshots"},
                {2L, "b.jpg", "/sdcard/XFace/b.jpg", 30L, "XFace"},
                {1L, "a.jpg", "/sdcard/XFace/a.jpg", 30L, "XFace"},
                {4L, "d.jpg", "/sdcard/DCIM/Camera/d.jpg", 10L, "Camera"},
        };

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The full column set; query looks up each projected name here to find where its value
         * sits in a row.
         */
        static final List<String> COLUMNS = Arrays.asList("_id", "_display_name", "_data", "bucket_id", "bucket_display_name");

        /** Answers the asked columns, and refuses one it lacks, as the device's media store does. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            for (String column : projection) {
                if (!COLUMNS.contains(column)) {
                    // Throwing here makes a projection with a column outside COLUMNS fail the test
                    // at once instead of yielding empty values.
                    throw new IllegalArgumentException("Invalid column " + column);
                }
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // A selection starting with bucket_id keeps only rows whose bucket id, as text,
                // equals the first argument; any other selection returns all four rows. For args
                // {"30"} that leaves b and a.
                if (!selection.startsWith("bucket_id") || String.valueOf(row[3]).equals(args[0])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Copies each asked column from its place in the row; for projection
                        // {"_data", "_id"} the row of b gives {"/sdcard/XFace/b.jpg", 2L}.
                        values[i] = row[COLUMNS.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Uri imageUri;

    @Before
    public void placePhotos() throws Exception {
        // Registering under the authority "media" routes MediaStore URIs, such as the
        // EXTERNAL_CONTENT_URI ids below, to Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Each image is a 40x20 JPEG that its EXIF says to turn by 90 degrees.
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        // The bitmap is 40 wide by 20 high; after the EXIF turn an upright decode is 20 wide by 40
        // high, which the first test asserts.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // Id 2 is b.jpg, the first XFace row, and so the image the first grid cell of that album
        // should hold.
        imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2);
        // Image 4, in Camera, is not a picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4),
                new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Ids 1 to 3 all serve the same JPEG file. The supplier opens a new FileInputStream each
        // time it runs, so each opening of one of these URIs reads the file from its start.
        for (long id = 1; id <= 3; id++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                        try {
                            return new FileInputStream(jpeg);
                        } catch (FileNotFoundException e) {
                            // The supplier cannot throw the checked FileNotFoundException, so it
                            // is wrapped in the unchecked form.
                            throw new UncheckedIOException(e);
                        }
                    });
        }
    }

    /** Opens the picker from home: its Touch-up entry, or the album module's router with an extra. */
    private AlbumActivity openPicker(AlbumExtra extra) {
        if (extra == null) {
            // With no extra, the picker comes from tapping the photo makeup layout on home.
            return FromHome.tap(R.id.layout_photo_makeup, AlbumActivity.class);
        }
        Activity home = FromHome.home();
        AlbumModuleRouter.startActivityWithExtra(home, extra, 7);
        return FromHome.next(home, AlbumActivity.class);
    }

    private static void pick(AlbumActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.album_grid);
        // The cell's view is built from the adapter rather than from a laid-out grid, and its
        // position doubles as the item id, so the grid's click listener runs as it would for a
        // tap.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void homeTouchUpListsAlbumsAndHandsTheUprightPickToTheEditor() throws Exception {
        AlbumActivity activity = openPicker(null);
        AlbumFragment fragment = activity.albumFragment;
        // Four rows fall into three buckets (30, 20 and 10), since a and b share bucket 30.
        assertEquals(3, fragment.albums.size());
        assertEquals("XFace", fragment.albums.get(0).displayName);
        assertEquals("Screenshots", fragment.albums.get(1).displayName);
        assertEquals("Camera", fragment.albums.get(2).displayName);

        // The save folder's album shows, newest first.
        assertEquals(2, fragment.images.size());
        // The first image is id 2 because the fake returns b before a.
        assertEquals(imageUri, fragment.images.get(0).uri);

        // Leaves out the starts of home and the picker, so the next start is the pick's.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        pick(activity, 0);
        ShadowActivity.IntentForResult editor = null;
        // Runs up to 250 rounds of 20 ms, about 5 seconds. Each round sleeps so work on other
        // threads can progress, then runs the main looper's queued tasks; peek leaves the start in
        // place. If nothing starts, editor stays null and the next line fails.
        for (int i = 0; i < 250 && (editor = shadowOf(activity).peekNextStartedActivityForResult()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The editor's module starts its activity with the picker's extra, for no result.
        assertEquals("com.landafen.makeupsenior.BeautyMakeupActivity", editor.intent.getComponent().getClassName());
        // Robolectric records a plain startActivity with request code -1.
        assertEquals(-1, editor.requestCode);
        BeautyMakeupExtra handed = editor.intent.getParcelableExtra("BeautyMakeupExtra");
        assertTrue(handed.enabled);
        assertEquals(activity.albumExtra.beautyMakeup.entrance, handed.entrance);
        // The picker stays in its loading state after handing off the bitmap.
        assertTrue(activity.loading);
        Bitmap picked = ImageHolder.INSTANCE.bitmap;
        // The 40x20 JPEG comes back 20 wide and 40 high, so the EXIF turn was applied.
        assertEquals(20, picked.getWidth());
        assertEquals(40, picked.getHeight());
    }

    @Test
    public void unreadablePickSaysSoAndStaysOpen() throws Exception {
        AlbumActivity activity = openPicker(null);
        // The panel switches to the Camera album.
        activity.findViewById(R.id.album_title).performClick();
        ((ListView) activity.findViewById(R.id.album_panel)).performItemClick(null, 2, 2);
        assertEquals(View.GONE, activity.albumFragment.panelView.getVisibility());
        // Cell 0 in Camera is image 4, whose stream holds three bytes that no decoder reads as an
        // image.
        pick(activity, 0);
        // Uses the same bounded poll as the first test, here waiting for any toast.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The toast uses its own view, so its text is read from the toast_text view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.picture_read_fail), text.getText().toString());
        // A failed read clears the loading state, so the picker can take another pick.
        assertFalse(activity.loading);
    }

    @Test
    public void backClosesTheAlbumPanelFirstThenThePicker() {
        AlbumActivity activity = openPicker(null);
        // Clicking the title opens the album panel that the first back press should close.
        activity.findViewById(R.id.album_title).performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.albumFragment.panelView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickModeReturnsTheFilePath() {
        AlbumExtra extra = new AlbumExtra();
        // With albumType set to 5, a pick ends the picker with a result instead of opening the
        // editor.
        extra.albumType = 5;
        AlbumActivity activity = openPicker(extra);
        // Cell 1 of the XFace album is a.jpg, so its _data path is the expected result.
        pick(activity, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/XFace/a.jpg", shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH"));
    }
}
