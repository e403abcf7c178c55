package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoFragmentTest {
    @Test
    public void mutedSelfieVideoIsSavedWithoutItsSound() throws Exception {
        String source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.mp4").getPath();
        byte[] video = {1, 2, 3, 4};
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[]{9, 9});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), MediaFormat.createVideoFormat("video/avc", 16, 16), video);
        SaveVideoFragment fragment = new SaveVideoFragment();
        fragment.hasAudio = false;
        fragment.sourcePath = source;

        assertTrue(fragment.new SaveVideoTask().doInBackground());
        assertArrayEquals(video, Files.readAllBytes(new File(SaveVideoFragment.videoPath).toPath()));
    }
}
