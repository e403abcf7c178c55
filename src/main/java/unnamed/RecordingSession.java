/*
 * Records camera preview frames and microphone audio into a MediaEncoderMuxer, which it reaches
 * through a FrameRecorder. onInitEncoder builds the recorder, hooks a frame callback on the first
 * preview, sets the encoder's audio format and registers a listener that turns encoder events into
 * state changes and main-thread notifications. startRecording applies settings, picks size,
 * bitrate, output paths and watermark, moves state2 from idle to prepare, and posts the encoder
 * start. onStarted then moves the state to recording, and onStopped or stopWithError return it to
 * idle. Meanwhile onData feeds audio bytes into the encoder's ring buffer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.AudioFormat;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Bundle;

import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class RecordingSession extends RecorderBase implements CameraStateListener,
        RenderStateListener, AudioRecorder.AudioListener {
    private static final int STATE_IDLE = 0;

    private static final int STATE_PREPARE = 1;

    private static final int STATE_RECORDING = 2;

    private static final int STATE_FINISHING = 3;

    /**
     * AtomicInteger so isRecording reads the latest state from any thread; isRecording counts
     * prepare and finishing as recording too, not only STATE_RECORDING.
     */
    public final AtomicInteger state2 = new AtomicInteger(STATE_IDLE);

    public String recordPath;

    public boolean isWaiting;

    public static final class Builder extends Config<Builder> {

    }

    /**
     * Normalized crop rectangle, full frame by default; startRecording multiplies it by the crop
     * region, e.g. a 1080-wide region with width 0.5 encodes 540 pixels wide.
     */
    public RectF cropRect = new RectF(0, 0, 1, 1);

    public FrameRecorder recorder2;

    public MediaEncoderMuxer encoder;

    /**
     * One instance is kept so that onPauseRecording can remove the same object that onInitEncoder
     * registered; FrameListener does not override equals, so removal matches by identity.
     */
    public FrameListener frameListener = new FrameListener();

    /**
     * Set from the record params; FrameListener records only frames whose texture object id equals
     * this value.
     */
    public int textureId;

    public boolean isFinishing;

    /**
     * Set by onPauseRecording while a recording runs; the main-thread runnables in stopWithError
     * and finishRecordingInternal then release the encoder and clear the flag.
     */
    public boolean restartPending;

    /**
     * Set by setOrientation; value 2 makes computeCropRegion swap the preview's width and height
     * and add 90 degrees to the rotation.
     */
    public int orientation = 1;

    /**
     * Replaced with a new config for each recording in startRecording; finishRecordingInternal
     * writes limitReached into the current one.
     */
    public MuxerConfig muxerConfig = new MuxerConfig();

    /**
     * Set true by the constructor, so onInitEncoder posts the encoder's start task as soon as it
     * configures the encoder.
     */
    public boolean startImmediately;

    /**
     * Taken from the builder and may be null; this class checks it before each direct use.
     */
    public Listener errorListener;

    public TextureSource textureSource = new TextureSource();

    public RecordingSession(Builder builder) {
        errorListener = builder.listener;
        startImmediately = true;
    }

    @Override
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public final void releaseCamera() {
        camera = null;
        cameraCallback = null;
    }

    @Override
    public final void clearPreview(GraphStack graphStack) {
        textureSource.graph = null;
    }

    @Override
    public final void setCamera(MTCamera camera,
                          MTCamera.g cameraCallback) {
        this.camera = camera;
        this.cameraCallback = cameraCallback;
    }

    @Override
    public final void onLayoutChanged(MTCameraLayout layout) {
    }

    @Override
    public final void onCameraParamsChanged(MTCamera.l params) {
    }

    @Override
    public final void onInitEncoder(ComponentHost holder, Bundle savedState) {

        // Both NoClassDefFoundError and any other Throwable are reported as
        // HARDWARE_ENCODE_INIT_FAILED rather than rethrown; the null check below then decides
        // whether configuration can go on.
        try {
            // The FrameRecorder is created once and reused on later calls, so its frame and state
            // callbacks are attached only when it is first built.
            if (recorder2 == null) {
                FrameRecorder recorder2 = new FrameRecorder(textureSource);
                this.recorder2 = recorder2;
                recorder2.frameCallback = new RecorderFrameCallback(this);
                recorder2.stateCallback = new RecorderStateCallback(this);
            }

            ArrayList<CameraListener> segmentList = getSegmentList();
            boolean insertEffect = false;

            for (int i = 0, n = segmentList.size(); i < n; i++) {
                CameraListener listener = segmentList.get(i);
                if (listener instanceof BaseCameraPreview) {
                    BaseCameraPreview preview = (BaseCameraPreview) listener;
                    if (!insertEffect) {
                        // only the first preview feeds frames to the recorder
                        insertEffect = true;
                        preview.getOrientationHelper().addFrameCallback(frameListener);
                    }
                }
            }

        } catch (NoClassDefFoundError error) {
            if (errorListener != null) {
                errorListener.onError("HARDWARE_ENCODE_INIT_FAILED");
            }
        } catch (Throwable throwable) {
            if (errorListener != null) {
                errorListener.onError("HARDWARE_ENCODE_INIT_FAILED");
            }
        }

        // A failure in the FrameRecorder constructor leaves recorder2 null, so there is no encoder
        // to configure.
        if (recorder2 == null) {
            return;
        }

        // The encoder is read from the FrameRecorder; releaseEncoder later drops this reference
        // again.
        encoder = recorder2.encoder;

        AudioRecorder audioRecorder = recorder;
        // An AudioRecorder is required and its absence throws, even though the FrameRecorder
        // already exists; the contains check keeps the session from being added twice when init
        // runs again.
        if (audioRecorder != null) {
            if (!audioRecorder.listeners.contains(this)) {
                audioRecorder.listeners.add(this);
            }
        } else {
            throw new RuntimeException("You must add MTAudioRecorder component to camera.");
        }

        // Channel count follows the microphone config: CHANNEL_IN_STEREO gives 2 channels, and any
        // other config gives 1.
        encoder.audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT,
                recorder.channelConfig != AudioFormat.CHANNEL_IN_STEREO ?
                        1 : 2);

        // The sample rate is fixed at 44100 Hz and does not come from the AudioRecorder.
        encoder.audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE
                , 44100);

        encoder.audioEncoding = 2;

        encoder.audioDelayMs = 500;

        // onData advances audioPtsUs only while audioMode is 1.
        encoder.audioMode = 1;

        // The start only sets a flag and posts startTask to the encoder's control handler, so it
        // runs later on that handler's thread.
        if (startImmediately) {
            encoder.startRequested = true;
            encoder.controlHandler.post(encoder.startTask);
        }

        // KEY_I_FRAME_INTERVAL is in seconds, so the encoder is asked for a key frame every
        // second.
        encoder.videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        encoder.listeners.add(new MediaEncoderMuxer
                .RecorderListener() {

            @Override
            public void onError() {
                postOnMain(new AudioErrorNotifier(RecordingSession.this));
            }

            @Override
            public void onPrepared(int code) {
                // A non-zero prepare code aborts the session through stopWithError with that same
                // code.
                if (code != 0) {
                    stopWithError(code);
                }
            }

            @Override
            public void onStarted(int code) {
                if (code == 0) {
                    // Holding the session lock keeps this step from interleaving with
                    // startRecording or stopWithError. Only a session still in STATE_PREPARE moves
                    // to recording and announces the start, so a start that arrives after a stop
                    // has reset the state is ignored.
                    synchronized (RecordingSession.this) {
                        if (DebugLog2.enabled) {
                            DebugLog2.refreshTimeIfEnabled();
                        }

                        if (state2.get() == STATE_PREPARE) {
                            state2.set(STATE_RECORDING);
                            postOnMain(new RecordStartNotifier(RecordingSession.this));
                        }
                    }
                } else {
                    stopWithError(code);
                }
            }

            @Override
            public void onProgress(long totalMs, long remainMs) {
                // Times arrive in milliseconds and are truncated to whole seconds, e.g. 2999 ms
                // becomes 2.
                final long totalSeconds = totalMs / 1000;
                final long remainSeconds = remainMs / 1000;

                if (errorListener != null) {
                    postOnMain(new RecordProgressNotifier(RecordingSession.this, totalSeconds));
                }
            }

            @Override
            public void onStopped(int errorCode) {
                // Any pending restartTask is dropped first, because the recording ends here
                // whatever the code.
                handler.removeCallbacks(restartTask);

                boolean restart;
                // Code 0 ends normally and code 7 ends with limitReached set. Any other code goes
                // to stopWithError, which does not post RecordFinishNotifier.
                if (errorCode == 0) {
                    restart = false;

                } else if (errorCode == 7) {
                    restart = true;

                } else {
                    stopWithError(errorCode);
                    return;
                }

                finishRecordingInternal(restart);
            }
        });
    }

    /**
     * The state reset and microphone pause happen at once under the session lock. Camera handling,
     * the deferred encoder release and the error report run later on the main thread, so the
     * listener is called after this method returns.
     */
    public final void stopWithError(int error) {
        synchronized (this) {
            if (DebugLog2.enabled) {
                DebugLog2.updateTimeNow();
            }

            state2.set(STATE_IDLE);
            isFinishing = false;
            recorder.pauseRecording();

            postOnMain(new Runnable() {
                @Override
                public void run() {
                    if (camera != null && camera.V()) {
                        if (recordPath != null) {
                            camera.N(recordPath);
                        }
                    }

                    if (restartPending) {
                        releaseEncoder();
                        restartPending = false;
                    }

                    // Only codes 2, -2, 6 and 3 have names; any other code, e.g. 1, is reported as
                    // UNKNOWN.
                    String codeString = "UNKNOWN";
                    if (error == 2) {
                        codeString = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";

                    } else if (error == -2) {
                        codeString = "AUDIO_PERMISSION_DENIED";

                    } else if (error == 6) {
                        codeString = "STORAGE_FULL";

                    } else if (error == 3) {
                        codeString = "STOP_ERROR_RECORD_NOT_START";
                    }

                    if (errorListener != null) {
                        errorListener.onError(codeString);
                    }
                }
            });
        }
    }

    @Override
    public final void onData(byte[] audioBytes, int length, int readLength) {
        MediaEncoderMuxer encoder = this.encoder;
        if (encoder != null && encoder.flushPending) {
            if (length == -1) {
                if (encoder.isStopping()) {
                    return;
                }
            } else {
                // A chunk this long can never pass the free-space test below, so the wait loop
                // ends by its 2 second limit and the method returns without writing it.
                if (length > encoder.audioBuffer.length && DebugLog2.enabled) {
                    DebugLog2.updateTime();
                }
                synchronized (encoder.audioLock) {
                    long startMillis = System.currentTimeMillis();
                    // Waits on audioLock in steps of up to 2 s until more than length bytes are
                    // free. After 2 s in total the chunk is dropped, and an interrupt breaks out
                    // and writes anyway.
                    while (true) {
                        if (System.currentTimeMillis() - startMillis > 2000L) {
                            if (DebugLog2.enabled) {
                                DebugLog2.updateTime();
                            }
                            return;
                        }
                        int writeIndex = encoder.writeIndex;
                        // Worked numbers for a 4096-byte buffer: write 1000 and read 200 give 200
                        // + 4096 - 1000 - 1 = 3295 free; write 100 and read 300 give 200 free.
                        // Free space must exceed length strictly.
                        int readIndex = encoder.readIndex;
                        // free space left in the ring buffer
                        if ((writeIndex >= readIndex
                                ? readIndex + encoder.audioBuffer.length - writeIndex - 1
                                : readIndex - writeIndex) > length) {
                            break;
                        }
                        if (DebugLog2.enabled) {
                            DebugLog2.updateTime();
                        }
                        try {
                            encoder.audioLock.wait(2000L);
                            continue;
                        } catch (InterruptedException e) {
                            if (DebugLog2.enabled) {
                                DebugLog2.updateTimeNow();
                            }
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                int writeIndex = encoder.writeIndex;
                byte[] buffer = encoder.audioBuffer;
                int firstPart;
                int secondPart;
                // A chunk that passes the end is split, e.g. buffer 4096, writeIndex 4000 and
                // length 200 put 96 bytes at the end and 104 at the start.
                if (writeIndex + length <= buffer.length) {
                    firstPart = length;
                    secondPart = 0;
                } else {
                    // wraps around the end of the ring buffer
                    firstPart = buffer.length - writeIndex;
                    secondPart = length - firstPart;
                }
                if (firstPart != 0) {
                    System.arraycopy(audioBytes, 0, buffer, writeIndex, firstPart);
                }
                if (secondPart != 0) {
                    System.arraycopy(audioBytes, firstPart, encoder.audioBuffer, 0, secondPart);
                }
                // writeIndex advances only if the encoder has not stopped, so bytes copied after a
                // stop are not counted as written.
                synchronized (encoder.stateLock) {
                    if (encoder.stopped) {
                        return;
                    }
                    // Modulo wraps the index to the end of the second copy, e.g. (4000 + 200) %
                    // 4096 = 104.
                    encoder.writeIndex = (encoder.writeIndex + length) % encoder.audioBuffer.length;
                    // Removing before posting keeps at most one drainAudioTask queued on the
                    // control handler.
                    encoder.controlHandler.removeCallbacks(encoder.drainAudioTask);
                    encoder.controlHandler.post(encoder.drainAudioTask);
                }
                if (encoder.audioMode != 1 || encoder.isStopping()) {
                    return;
                }
                long duration = encoder.bytesToUs(length);
                if (encoder.audioPtsUs <= 0L) {
                    DebugLog2.refreshTimeIfEnabled();
                }
                encoder.audioPtsUs = duration + encoder.audioPtsUs;
            }
            // inputTimeUs counts readLength, not the copied length, and also advances on the
            // length -1 path.
            long inputTime = encoder.inputTimeUs;
            encoder.inputTimeUs = encoder.bytesToUs(readLength) + inputTime;
            encoder.onAudioWritten();
        }
    }

    /**
     * Frame callback added to the first preview's frame dispatcher. It draws the matching input
     * texture into a framebuffer of the frame's size and flags the FrameRecorder that a frame is
     * ready.
     */
    public final class FrameListener implements FrameDispatcher.FrameCallback {

        @Override
        public final void onFrame(CompositeFactory wrapper,
                            int textureObjectId,
                            int inputTexture,
                            int width,
                            int height) {

            // Frames from other textures are ignored, and nothing is drawn unless the recorder
            // exists, is recording and has a framebuffer cache.
            if (textureId == textureObjectId) {
                FrameRecorder recorder = recorder2;
                if (recorder != null && recorder.recording) {
                    FramebufferCache framebufferCache = recorder.framebufferCache;
                    if (framebufferCache != null) {
                        Framebuffer texture = framebufferCache
                                .obtain(width, height);

                        // The framebuffer is handed over before drawing, and frameReady is set
                        // only after the draw call returns.
                        recorder.currentFramebuffer = texture;

                        ((Surface2) wrapper.firstFactory)
                                .draw(VertexUtils.TEXTURAL_DATA_BUFFER1,
                                        VertexUtils.TEXTURAL_DATA_BUFFER2,
                                        new int[]{inputTexture},
                                        GLES20.GL_TEXTURE_2D,
                                        texture.textureId, VertexUtils.MVP_MATRIX, VertexUtils.TEX_MATRIX);
                        recorder.frameReady = true;
                    }
                }
            }
        }
    }

    /**
     * The stored rotation is what startRecording maps to an output orientation when the params ask
     * for automatic orientation.
     */
    @Override
    public final void onStatusChanged(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Returns four ints, position then size, for the preview rectangle scaled to the preview size.
     * The size pair is swapped unless the rotation is exactly 90 or 270. E.g. with size fields
     * height 1080 and width 1920 and a full previewRect, rotation 90 gives {0, 0, 1080, 1920} and
     * rotation 0 gives {0, 0, 1920, 1080}.
     */
    public final int[] computeCropRegion(int rotation) {
        final int[] size = new int[4];
        IntSize
                previewSize = new IntSize(
                cameraPreviewSize.a,
                cameraPreviewSize.b);
        if (orientation == 2) {
            previewSize = new IntSize(previewSize.height, previewSize.width);
        }

        int left = (int) (previewSize.height * previewRect.left);
        int top = (int) (previewSize.width * previewRect.top);
        int right = (int) (previewSize.height * previewRect.right);
        int bottom = (int) (previewSize.width * previewRect.bottom);

        // With orientation 2, a rotation of 270 becomes 360, which is not treated as a 90-degree
        // turn.
        if (orientation == 2) {
            rotation += 90;
        }

        boolean rotate90 = false;
        if (rotation == 90 || rotation == 270) {
            rotate90 = true;
        }

        if (rotate90) {
            size[0] = left;
            size[1] = top;
            size[2] = right - left;
            size[3] = bottom - top;

        } else {
            size[1] = left;
            size[0] = top;
            size[3] = right - left;
            size[2] = bottom - top;
        }

        return size;
    }

    /**
     * Clears queued control callbacks, posts EncoderReleaseTask, then calls quitSafely, which
     * still runs the already posted task before the looper stops. It then blocks in join until the
     * control thread exits. Status -1 marks the encoder released, and the session reference is
     * dropped even if the encoder was released before.
     */
    public final void releaseEncoder() {
        MediaEncoderMuxer encoder = this.encoder;
        if (encoder != null) {
            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }
            if (encoder.status != -1 && encoder.controlThread != null) {
                encoder.controlHandler.removeCallbacksAndMessages(null);
                encoder.controlHandler.post(new EncoderReleaseTask(encoder));
                encoder.controlThread.quitSafely();
                if (DebugLog2.enabled) {
                    DebugLog2.refreshTimeIfEnabled();
                }
                try {
                    encoder.controlThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (DebugLog2.enabled) {
                    DebugLog2.refreshTimeIfEnabled();
                }
                encoder.controlThread = null;
                encoder.listeners = null;
                encoder.status = -1;
            } else if (DebugLog2.enabled) {
                DebugLog2.updateTime();
            }
            this.encoder = null;
        }
    }

    /**
     * When run while state2 is not idle, it moves the session to finishing through
     * finishRecordingLater; onStopped removes it from handler.
     */
    public Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            if (isRecording()) {
                if (DebugLog2.enabled) {
                    DebugLog2.updateTimeNow();
                }
                finishRecordingLater();
            }
        }
    };

    public final boolean isRecording() {
        return state2.get() != STATE_IDLE;
    }

    /**
     * Starts recording when the encoder is ready and no recording is running.
     *
     * @param params the output, audio and watermark settings of this record.
     */
    public final void startRecording(RecordParams params) {
        synchronized (this) {
            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }

            // Nothing starts until onInitEncoder has produced an encoder and recorder, and a call
            // made while not idle is ignored.
            if (encoder == null || recorder2 == null) {
                return;
            }

            if (state2.get() != STATE_IDLE) {
                return;
            }

            // A present camera must report T() true; a null camera skips this check.
            if (camera != null && !camera.T()) {
                DebugLog2.refreshTimeIfEnabled();
                return;
            }

            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }

            // Optional overrides from the settings store: a null store or a null lookup result
            // leaves recorder2's asyncRecord and asyncRecordFence unchanged.
            SettingStore store = ((RecordSettingsImpl) RecordSettings.get()).store;
            Boolean asyncRecord;
            if (store == null) {
                asyncRecord = null;
            } else {
                asyncRecord = store.getBoolean(store.keyPrefix + "asyncRecord", null, null);
            }
            if (asyncRecord != null) {
                recorder2.asyncRecord = asyncRecord;
            }

            SettingStore fenceStore = ((RecordSettingsImpl) RecordSettings.get()).store;
            Boolean asyncFence;
            if (fenceStore == null) {
                asyncFence = null;
            } else {
                asyncFence = fenceStore.getBoolean(fenceStore.keyPrefix + "asyncRecordFence", null, null);
            }

            if (asyncFence != null) {
                if (DebugLog2.enabled) {
                    DebugLog2.refreshTimeIfEnabled();
                }
                recorder2.asyncRecordFence = asyncFence;
            }

            Long startTime = RecordSettings.get()
                    .getStartTime();

            if (startTime != null) {
                recorder2.startTime = startTime;
                if (DebugLog2.enabled) {
                    DebugLog2.refreshTimeIfEnabled();
                }
            }

            // Every preview with recordEnabled is handed to the recorder, not only the first one
            // that feeds frames.
            ArrayList<CameraListener> list = getSegmentList();
            for (int i = 0, n = list.size(); i < n; i++) {
                CameraListener listener = list.get(i);
                if (listener instanceof BaseCameraPreview) {
                    BaseCameraPreview preview = (BaseCameraPreview) listener;
                    if (preview.recordEnabled) {
                        recorder2.addPreview(preview);
                    }
                }
            }

            // Audio is recorded only if it is requested, the AudioRecorder is enabled and the
            // RECORD_AUDIO check returns 0. Otherwise the record goes on silently when
            // allowWithoutAudio is set, or fails with -2. That call re-enters the session lock,
            // which Java monitors allow, while state2 is still idle.
            if (params.recordAudio) {
                AudioRecorder audioRecorder = recorder;
                if (audioRecorder.enabled
                        && PermissionHelper.checkPermission(audioRecorder.context,
                        "android.permission.RECORD_AUDIO") == 0) {
                    this.encoder.recordAudio = true;
                    this.recorder.muted = false;

                } else if (!params.allowWithoutAudio) {
                    stopWithError(-2);
                    return;
                } else {
                    if (DebugLog2.enabled) {
                        DebugLog2.updateTime();
                    }
                    this.encoder.recordAudio = false;
                }
            } else {
                this.encoder.recordAudio = false;
            }

            // Set only after every early return above, so a failed start leaves the state idle.
            state2.set(STATE_PREPARE);

            int orientation = params.orientation;
            // -1 asks for an orientation one quarter turn ahead of the current rotation: 0→90,
            // 90→180, 180→270, 270→0; any other rotation leaves -1.
            if (orientation == -1) {
                switch (rotation) {
                    case 0:
                        orientation = 90;
                        break;
                    case 90:
                        orientation = 180;
                        break;
                    case 180:
                        orientation = 270;
                        break;
                    case 270:
                        orientation = 0;
                        break;
                }
            }
            recorder2.outputOrientation = orientation;
            // The chosen output orientation in degrees is passed in as the rotation.
            int[] size = computeCropRegion(orientation);

            int width = Math.round(size[2] * cropRect.width());
            int height = Math.round(size[3] * cropRect.height());

            recorder2.alignSize = false;

            float scale = 0;
            int requestWidth = Math.round(cropRect.width() * scale);
            int requestHeight = Math.round(scale * cropRect.height());

            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }

            int targetBitrate;
            if (requestWidth != 0
                    && requestHeight != 0) {
                int maximumSide;
                int minimumSide;
                if (orientation == 90
                        || orientation == 270) {
                    maximumSide = Math.min(requestWidth,
                            requestHeight);
                    minimumSide = Math.max(requestWidth,
                            requestHeight);
                } else {
                    maximumSide = Math.max(requestWidth,
                            requestHeight);
                    minimumSide = Math.min(requestWidth,
                            requestHeight);
                }

                encoder.setVideoSize(maximumSide, minimumSide);
                recorder2.cropRect = cropRect;
                recorder2.outputSize = new IntSize(maximumSide,
                        minimumSide);
                targetBitrate = (int) (requestHeight * (requestWidth * 6.5));
            } else {

                // The encoder gets the cropped width and height, while outputSize keeps the
                // uncropped region size.
                encoder.setVideoSize(width, height);
                recorder2.cropRect = cropRect;
                recorder2.outputSize = new IntSize(size[2],
                        size[3]);
                // The bitrate is 6.5 times the encoded pixel count, e.g. 720x1280 gives 720 * 1280
                // * 6.5 = 5,990,400.
                targetBitrate = (int) (height * (width * 6.5));
            }
            encoder.videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, targetBitrate);

            encoder.maxDuration = params.maxDuration;

            // The final path is built from fileName, and a temporary path with a null name; the
            // new MuxerConfig records the final path.
            String output = buildOutputPath(params.outputDir, params.fileName, true);
            String ouputTmp = buildOutputPath(params.outputDir, null, false);
            encoder.outputPath = output;
            encoder.tempOutputPath = ouputTmp;
            encoder.cancelled = false;

            MuxerConfig config = new MuxerConfig();
            this.muxerConfig = config;

            config.outputPath = output;

            final Bitmap watermark = params.watermark;
            final int margin = params.watermarkWidth;
            final int marginRight = params.watermarkHeight;
            final int align = params.watermarkGravity;

            // The watermark is used only if the bitmap is present and not recycled; its size comes
            // from watermarkWidth and watermarkHeight, and its placement from watermarkGravity.
            if (watermark != null && !watermark.isRecycled()) {
                IntSize watermarkSize = new IntSize(
                        margin,
                        marginRight);

                WatermarkInfo watermarkInfo = new WatermarkInfo();

                watermarkInfo.gravity = align;
                watermarkInfo.size = watermarkSize;
                watermarkInfo.bitmap = watermark;

                DebugLog2.refreshTimeIfEnabled();
                recorder2.queueWatermark(new ResultPublisher(
                        recorder2, watermarkInfo));
                recorder2.hasWatermark = true;

            } else {
                recorder2.hasWatermark = false;
            }

            textureId = params.textureId;

            // Per-recording counters and flags are reset before the microphone resumes and the
            // encoder start is posted.
            recorder2.elapsedTime = 0;
            recorder2.speed = 1f;
            isFinishing = false;
            isWaiting = false;
            restartPending = false;
            recorder.resumeRecording();

            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }
            // Status -1 marks an encoder whose control thread releaseEncoder has already quit, so
            // nothing is posted to it.
            if (encoder.status == -1) {
                throw new RuntimeException("encoder was released");
            }
            // The start runs asynchronously on the control handler, and the listener's onStarted
            // reports its result.
            encoder.controlHandler.post(new EncoderStartTask(encoder));
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResumeCamera() {
        // Audio capture stays paused after the camera resumes, until startRecording resumes it.
        AudioRecorder audioRecorder = recorder;
        if (audioRecorder != null) {
            audioRecorder.pauseRecording();
        }
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onCameraClosed() {

    }

    @Override
    public final void onDestroy(ComponentHost smallData) {

    }

    @Override
    public final void onCameraOpened() {

    }

    /**
     * Marks the session finishing and asks the encoder to post its state task; a RuntimeException
     * from that call is printed and swallowed, and the state stays at finishing.
     */
    public final void finishRecordingLater() {
        state2.set(STATE_FINISHING);
        MediaEncoderMuxer encoder = this.encoder;
        if (encoder != null) {
            try {
                encoder.postStateTask();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Ends a recording reported by onStopped: the state goes idle, the microphone pauses, and
     * limitReached records whether code 7 forced the stop. The deferred encoder release is posted
     * to the main thread ahead of RecordFinishNotifier.
     */
    private void finishRecordingInternal(boolean force) {
        if (DebugLog2.enabled) {
            DebugLog2.refreshTimeIfEnabled();
        }

        state2.set(STATE_IDLE);
        isFinishing = false;
        recorder.pauseRecording();
        muxerConfig.limitReached = force;
        postOnMain(new Runnable() {
            @Override
            public void run() {
                if (restartPending) {
                    releaseEncoder();
                    restartPending = false;
                }
            }
        });
        postOnMain(new RecordFinishNotifier(RecordingSession.this));
    }

    /**
     * While recording, the release is deferred through restartPending to the end of the recording
     * or stopWithError. Otherwise the encoder is released at once.
     */
    @Override
    public final void onPauseRecording() {
        if (isRecording()) {
            restartPending = true;
            if (DebugLog2.enabled) {
                DebugLog2.refreshTimeIfEnabled();
            }
        } else {
            releaseEncoder();
        }

        // The frame callback is removed from each preview's dispatcher under its lock, and
        // callbacksChanged is raised so the dispatcher notices the change.
        if (recorder2 != null) {
            ArrayList<CameraListener> list = getSegmentList();
            for (int i = 0, n = list.size(); i < n; i++) {
                CameraListener listener = list.get(i);
                if (listener instanceof BaseCameraPreview) {
                    BaseCameraPreview preview = (BaseCameraPreview) listener;
                    OrientationHelper helper = preview.getOrientationHelper();
                    FrameListener callback = frameListener;
                    FrameDispatcher dispatcher = helper.renderer.renderThread.frameDispatcher;
                    synchronized (dispatcher.lock) {
                        dispatcher.callbacksChanged = true;
                        dispatcher.callbacks.remove(callback);
                    }
                }
            }
        }
    }

}
