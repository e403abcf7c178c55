/*
 * Plays back the captured video in a TextureView and saves it. onCreate takes the source path from
 * the current capture result, or an empty string if there is none. Volume follows hasAudio, which
 * setSoundOn changes at once during playback. SaveVideoTask decides the save path by sound state:
 * without sound, the video editor remuxes the source with stripping into videoPath; with sound, a
 * utility class loaded by reflection copies it into cacheDir. The output is then sent to the media
 * scanner, and both paths are renewed after a successful save.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.MainApplication;
import com.landafen.makeupselfie.save.SaveResourceFragment;
import com.landafen.media.tools.editor.VideoEditorFactory;
import com.landafen.media.tools.editor.VideoSetParams;

import java.io.File;
import java.util.Date;

public class SaveVideoFragment extends SaveResourceFragment {

    /**
     * Its surface listener is set in onViewCreated, and fitTextureView reads its size and sets its
     * transform.
     */
    public TextureView playerView;

    /**
     * Every use is null-checked, so pausing, resuming and sound changes before a player exists are
     * skipped or only stored.
     */
    public SafeMediaPlayer player;

    /**
     * 播放视频过程中是否能够打开视频声音
     */
    public boolean hasAudio = true;

    /**
     * An empty string when no capture result or result data exists.
     */
    public String sourcePath;

    /**
     * Static, so it is shared by all instances; it is the copy target when sound is on.
     */
    public static String cacheDir = SavePathProvider.createVideoPath();

    /**
     * Replaced with a new file name after each successful save, so the next save does not reuse it.
     */
    public static String videoPath = SavePathProvider.getVideoDir() + "XFace_video_no_voice" + new Date().getTime() + ".mp4";

    /**
     * startPlayback does nothing unless this is true, even when a player exists.
     */
    public boolean playPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptureResultHolder.ResultData d;
        // Both the current wrapper and its result data are checked for null before the path is
        // read.
        CaptureResultHolder.ResultWrapper firstResultWrapper = CaptureResultHolder.ResultWrapper.current;
        if(firstResultWrapper != null && (d = firstResultWrapper.result.data) != null){
            this.sourcePath = d.path;
        }else{
            this.sourcePath = "";
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(player != null){
            if(player.isPlaying()){
                // The player is muted and paused only while it is playing; startPlayback later
                // sets the volume again from hasAudio.
                player.setVolume(0.0f, 0.0f);
                player.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming goes through startPlayback, so it keeps that method's player and playPending
        // checks.
        startPlayback();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selfie_camera_save_video_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        playerView = view.findViewById(R.id.camera_save_video_play_ttv);
        playerView.setVisibility(View.VISIBLE);
        // The listener gets the fragment so it can reach the player and view when the surface
        // changes.
        playerView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    @Override
    public final void startSaving() {
        // A new task is created for each save, because one AsyncTask instance can be executed only
        // once.
        new SaveVideoTask().execute();
    }

    @Override
    public final void setSoundOn(boolean soundEnabled) {
        this.hasAudio = soundEnabled;
        if(player != null){
            // With no player, the choice is only stored and is applied by the next startPlayback.
            player.setVolume(soundEnabled ? 1.0f : 0.0f, soundEnabled ? 1.0f : 0.0f);
        }
    }

    public final void startPlayback() {
        if(player != null){
            if(playPending){
                player.setVolume(hasAudio ? 1.0f : 0.0f, hasAudio ? 1.0f : 0.0f);
                player.start();
            }
        }
    }

    /**
     * Scales and shifts the TextureView content to keep the video's aspect. For a 1080x1920 view
     * and a square video: shift 960-720=240, fit to width so scales 1 and 0.5625, giving a
     * 1080-tall picture whose top is at 420-240=180.
     */
    public static void fitTextureView(SaveVideoFragment fragment, int videoW, int videoH) {
        int playerWidth;
        int playerHeight;
        float translationY = 0.0f;
        playerWidth = fragment.playerView.getWidth();
        playerHeight = fragment.playerView.getHeight();

        // Height over width; this is float division, so a videoW of 0 gives Infinity or NaN
        // instead of throwing.
        float ratio = 1.0f * videoH / videoW;

        // Videos no taller than 4:3 are shifted up
        if (ratio <= 4 / 3.0f) {
            // The upward shift is half the view height minus two thirds of the view width.
            translationY = playerHeight / 2.0f - playerWidth * 2.0f / 3.0f;
        }

        float scaledHeight;
        float scaledWidth;
        // If the view is taller than the video at full view width, the video fits the width;
        // otherwise it fits the height.
        if (playerHeight > playerWidth * ratio) {
            scaledHeight = playerWidth;
            scaledWidth = playerWidth * ratio;
        } else {
            scaledHeight = playerHeight / ratio;
            scaledWidth = playerHeight;
        }
        // The scales are fractions of the view's own width and height, because the content is
        // stretched to the view before the transform.
        float scaleX = scaledHeight / playerWidth;
        float scaleY = scaledWidth / playerHeight;

        Matrix transform = new Matrix();
        fragment.playerView.getTransform(transform);

        transform.setScale(scaleX, scaleY);
        // Centers the scaled picture, then raises it by translationY.
        transform.postTranslate((playerWidth - scaledHeight) / 2.0f, (playerHeight - scaledWidth) / 2.0f - translationY);
        fragment.playerView.setTransform(transform);
    }

    public final class SaveVideoTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts.
            SaveVideoFragment.this.showProgress();
        }

        @Override
        public final Boolean doInBackground(Void... aVoid) {
            boolean boolRes;

            // hasAudio is read when the background work runs, so a sound change made after tapping
            // save still counts.
            if (!hasAudio) {
                VideoSetParams videoSetParams = new VideoSetParams();
                videoSetParams.setStripParams(sourcePath, videoPath, 0);
                // The editor's return value is the save result for the silent path.
                boolRes = VideoEditorFactory.createEditor(MainApplication.instance2).remuxStripMedia(videoSetParams);
            } else {
                try {
                    // A failure to prepare the file is only logged. Only a failed copy call makes the result
                    // false.
                    try {
                        Class.forName(ActivityUtils.libraryUtilClass).getDeclaredMethod("prepareFile", String.class).invoke(null, cacheDir);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Static call with a null receiver; a missing class or method, or an exception
                    // thrown inside copy, ends in the catch and gives false.
                    Class.forName(ActivityUtils.libraryUtilClass).getDeclaredMethod("copy", String.class, String.class).invoke(null, sourcePath, cacheDir);
                    boolRes = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    boolRes = false;
                }
            }

            // The scan target is wherever this save's output went.
            String targetDir;
            if (!hasAudio) {
                targetDir = videoPath;
            } else {
                targetDir = cacheDir;
            }
            try {
                // An empty path skips scanning but leaves the result unchanged.
                if (!TextUtils.isEmpty(targetDir)) {
                    String[] fileNames = new String[]{targetDir};
                    File file = new File(targetDir);
                    // For a directory, every entry is prefixed with the directory path; otherwise
                    // the single path is scanned. A null listing throws inside this try and is
                    // only logged.
                    if (file.isDirectory() && file.exists()) {
                        fileNames = file.list();
                        for (int i = 0; i < fileNames.length; i++) {
                            fileNames[i] = targetDir + File.separator + fileNames[i];
                        }
                    }
                    // Scans with no MIME types and no completion callback.
                    MediaScannerConnection.scanFile(App.instance, fileNames, null, null);
                }
            } catch (Exception e12) {
                // Scan errors are only logged; they never change the result.
                XLog.error(e12);
            }

            return boolRes;
        }

        @Override
        public final void onPostExecute(Boolean boolRes) {
            super.onPostExecute(boolRes);
            // The progress indicator is dismissed before either outcome is handled.
            dismissProgress();
            if (!boolRes) {
                Toast.makeText(App.instance, "Save video error. Try again!", Toast.LENGTH_SHORT).show();

            } else {
                // New paths are taken only after success. A failed save keeps the same ones.
                onFileSaved("");
                cacheDir = SavePathProvider.createVideoPath();
                videoPath = SavePathProvider.getVideoDir() + "XFace_video_no_voice" + new Date().getTime() + ".mp4";
            }
        }
    }
}
