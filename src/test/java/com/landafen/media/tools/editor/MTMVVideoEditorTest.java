/*
 * One test of VideoEditorFactory: remuxing from a source file that does not exist returns false,
 * and asking for an editor with a null context throws InvalidParameterException.
 */
package com.landafen.media.tools.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.InvalidParameterException;

@RunWith(RobolectricTestRunner.class)
public class MTMVVideoEditorTest {
    @Test
    public void unreadableSourceOrNoContextSavesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        VideoSetParams params = new VideoSetParams();
        // none.mp4 is never created in the cache folder, so the source cannot be read.
        params.setStripParams(new File(context.getCacheDir(), "none.mp4").getPath(), new File(context.getCacheDir(), "out.mp4").getPath(), 0);

        assertFalse(VideoEditorFactory.createEditor(context).remuxStripMedia(params));
        assertThrows(InvalidParameterException.class, () -> VideoEditorFactory.createEditor(null));
    }
}
