/*
 * Checks saving: a 64 by 48 bitmap placed in the shared holder is written by SaveTask as one
 * non-empty file ending in "_save.jpg" in the picture folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecentMakeupTaskTest {

    /** Save: the edited picture is written as a JPEG straight into the picture folder. */
    @Test
    public void saveWritesThePictureIntoThePictureFolder() {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFCC6677);
        // SaveTask takes the picture from this shared holder, not from its empty argument array.
        BitmapHolder.Holder.INSTANCE.shareBitmap = picture;

        RecentMakeupTask task = new RecentMakeupTask();
        // doInBackground is called directly on the test thread, so the file exists once it
        // returns.
        Object saved = new RecentMakeupTask.SaveTask(task.getView(), true).doInBackground(new Object[0]);

        assertEquals(Boolean.TRUE, saved);
        File[] files = new File(MakeupHelper.getPicSavePath()).listFiles((dir, name) -> name.endsWith("_save.jpg"));
        // Exactly one match relies on the folder holding no earlier saves when the test starts.
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }
}
