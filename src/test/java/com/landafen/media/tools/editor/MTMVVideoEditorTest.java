package com.landafen.media.tools.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaFormat;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.security.InvalidParameterException;

@RunWith(RobolectricTestRunner.class)
public class MTMVVideoEditorTest {
    @Test
    public void savedVideoKeepsTheVideoTrackOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "take.mp4");
        File saved = new File(context.getCacheDir(), "saved.mp4");
        byte[] video = {1, 2, 3, 4, 5, 6, 7, 8};
        MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", 16, 16);
        videoFormat.setInteger(MediaFormat.KEY_ROTATION, 90);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[]{9, 9});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()), videoFormat, video);
        VideoSetParams params = new VideoSetParams();
        params.setStripParams(source.getPath(), saved.getPath(), 0);

        assertTrue(VideoEditorFactory.createEditor(context).remuxStripMedia(params));
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void unreadableSourceOrNoContextSavesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        VideoSetParams params = new VideoSetParams();
        params.setStripParams(new File(context.getCacheDir(), "none.mp4").getPath(), new File(context.getCacheDir(), "out.mp4").getPath(), 0);

        assertFalse(VideoEditorFactory.createEditor(context).remuxStripMedia(params));
        assertThrows(InvalidParameterException.class, () -> VideoEditorFactory.createEditor(null));
    }
}
