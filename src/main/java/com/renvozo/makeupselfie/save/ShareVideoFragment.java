/*
 * Plays the recorded video from SaveSession in a looping TextureView and saves a copy with or
 * without its audio track. The player is built when the surface becomes available and released
 * when it is destroyed; onResume and onPause start and pause it once it is prepared.
 * setEnableSound changes the player volume and also decides what SaveVideoAsync writes. With
 * sound, the file is copied to pathVideoVoice through reflected helpers; without sound,
 * MediaEditor strips the audio into pathVideoNoVoice. Success reports an empty path through
 * onSaveFileSuccess.
 */
package com.renvozo.makeupselfie.save;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeup.app.feature.util.XClassLoader;
import com.renvozo.makeupcore.util.MediaStoreUtils;
import com.renvozo.makeupselfie.save.player.MakeupMeidaPlayer;
import com.renvozo.media.tools.editor.MediaEditor;
import com.renvozo.media.tools.editor.RemuxStripParams;
import com.landafen.beautymakeup.selfiecamera.R;

import java.lang.reflect.InvocationTargetException;

import unnamed.VideoPreparedListener;

public class ShareVideoFragment extends BaseShareFragment{

    /**
     * Null until the surface is available and again after it is destroyed, so every use checks for
     * null.
     */
    public MakeupMeidaPlayer mediaplayer;
    private TextureView textureView;
    /**
     * Fixed output paths that the activity reads when sharing; which one gets written depends on
     * isEnableSound at save time.
     */
    public static String pathVideoVoice = XFaceDir.getVideoPathVoice();
    public static String pathVideoNoVoice = XFaceDir.getVideoPathNoVoice();
    private String videoPath;
    /**
     * Read by the player setup, by videoStart and by SaveVideoAsync, so toggling it before saving
     * changes which file is produced.
     */
    private boolean isEnableSound = true;
    public boolean isVideoPrepared = false;

    @Override
    public void setEnableSound(boolean isEnableSound) {
        this.isEnableSound = isEnableSound;
        // The flag is kept even without a player, so the next player created in
        // onSurfaceTextureAvailable starts at the right volume.
        if (mediaplayer != null) {
            if (isEnableSound) {
                mediaplayer.setVolume(1f, 1f);
            } else {
                mediaplayer.setVolume(0f, 0f);
            }
        }
    }

    private void initView(View view) {
        textureView = view.findViewById(R.id.camera_save_video_play_ttv);
        textureView.setVisibility(View.VISIBLE);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                try {
                    // A new player is created for each surface; videoPath was read in onCreate,
                    // which runs before the view and its surface exist.
                    mediaplayer = MakeupMeidaPlayer.create();
                    mediaplayer.setDataSource(videoPath);
                    surface = new Surface(surfaceTexture);
                    mediaplayer.setSurface(surface);
                    mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaplayer.setLooping(true);
                    if (isEnableSound) {
                        mediaplayer.setVolume(1f, 1f);
                    } else {
                        mediaplayer.setVolume(0f, 0f);
                    }
                    mediaplayer.setOnPreparedListener(new VideoPreparedListener(this));
                    // prepareAsync returns at once and playback is not started here; any failure
                    // during setup is only logged and leaves no video playing.
                    mediaplayer.prepareAsync();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mediaplayer != null) {
                    mediaplayer.release();
                    mediaplayer = null;
                    isVideoPrepared = false;
                }
                if (surface == null) {
                    return true;
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                // Video sizes are known only once the player has read the video; requiring both to
                // be above zero also keeps resizeVideo from dividing by a zero width.
                if (mediaplayer != null && mediaplayer.getVideoWidth() > 0 && mediaplayer.getVideoHeight() > 0) {
                    resizeVideo(mediaplayer.getVideoWidth(), mediaplayer.getVideoHeight());
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    // Scales the video to fit inside the view; content of 4:3 or wider is also shifted vertically
    public final void resizeVideo(int videoWidth, int videoHeight) {

        int width1 = this.textureView.getWidth();
        int height = this.textureView.getHeight();

        // Example: a 1080x1920 view and a 720x960 video give radio 1.333, offsetY 960 - 720 = 240,
        // a scaled size of 1080x1440 and a vertical shift of 240 - 240 = 0, so the video sits at
        // the top. A square video gives 1080x1080 shifted down 180; a 9:16 video fills the view
        // with no offset.
        float radio = (float)videoHeight * 1.0f / (float)videoWidth;
        float offsetY = 0f;
        if (radio <= 4.0f / 3f) {
            offsetY = height / 2f - width1 * 2f / 3f;
        }

        float viewWidth = width1;
        float viewHeight = height;
        float scaledWidth;
        float scaledHeight = viewWidth * radio;
        // If the full-width height fits in the view, the width is kept; otherwise the height is
        // clamped to the view and the width shrinks to keep the ratio.
        if (viewHeight > scaledHeight) {
            scaledWidth = viewWidth;
        } else {
            scaledWidth = viewHeight / radio;
            scaledHeight = viewHeight;
        }

        Matrix matrix1 = new Matrix();
        this.textureView.getTransform(matrix1);
        // setScale replaces whatever getTransform copied in, so earlier transforms have no effect;
        // the scale is relative because a TextureView stretches its content to its bounds.
        matrix1.setScale(scaledWidth / viewWidth, scaledHeight / viewHeight);
        matrix1.postTranslate((viewWidth - scaledWidth) / 2f, (viewHeight - scaledHeight) / 2f - offsetY);

        this.textureView.setTransform(matrix1);
    }

    private void videoPause() {
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            // Muted before pausing; videoStart restores the volume from isEnableSound.
            mediaplayer.setVolume(0, 0f);
            mediaplayer.pause();
        }
    }

    public final void videoStart() {
        // Does nothing until the player exists and is prepared, so an onResume that comes too
        // early has no effect.
        if (mediaplayer != null && isVideoPrepared) {
            float floatVolume = 0f;
            if (isEnableSound) {
                floatVolume = 1f;
            }
            mediaplayer.setVolume(floatVolume, floatVolume);
            mediaplayer.start();
        }
    }

    public @Override
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = SaveSession.getInstance().getVideoPath();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selfie_camera_save_video_fragment, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        videoStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void save() {
        (new SaveVideoAsync()).execute();
    }

    public class SaveVideoAsync extends AsyncTask<Void, Void, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialogLoading();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            boolean result = false;
            // The branch follows the sound setting at save time, matching the file the activity
            // later shares.
            if (!isEnableSound) {
                RemuxStripParams sessionVideoEditor = new RemuxStripParams();
                sessionVideoEditor.setup(videoPath, pathVideoNoVoice, 0);
                result = MediaEditor.getInstance(MakeupApplication.application).remuxStripMedia(sessionVideoEditor);
            } else {
                try {
                    createPath(pathVideoVoice);
                    save(videoPath, pathVideoVoice);
                    // Only an exception from save fails this branch; createPath logs its own
                    // exceptions and carries on.
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Scanned whether or not the write succeeded.
            MediaStoreUtils.scanVideo(
                    isEnableSound ?
                    pathVideoVoice :
                    pathVideoNoVoice
            );
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dismissDialogLoading();
            if (!result) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Save video error. Try again!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Videos report an empty path; the activity picks the saved file from its own sound
            // flag.
            onSaveFileSuccess("");
        }

        // The file helpers are looked up by reflection on the class named in XClassLoader
        private void createPath(String path) {
            try {
                Class.forName(XClassLoader.material_library_util_c_d)
                        .getDeclaredMethod("b", String.class)
                        .invoke(null, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void save(String path, String pathOut) throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Class.forName(XClassLoader.material_library_util_c_d)
                    .getDeclaredMethod("a", String.class, String.class)
                    .invoke(null, path, pathOut);
        }
    }

}
