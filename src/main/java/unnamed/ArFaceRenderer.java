/*
 * Feeds camera frames, textures, face-detection results and rotation-vector data into a native AR
 * kernel, and has the kernel draw its effect on each preview frame. start() does its kernel setup
 * under the lock: it registers the callback, initialises the kernel, loads configuration strings,
 * optionally starts sound and sets running. After the lock it queues a one-time face model load
 * and attaches any layers. stop() reverses these steps and releases the kernel. While running is
 * set, onFaceDetected copies faces into the kernel's face interface, the push methods hand over
 * textures, and drawFrame gathers per-frame data, builds reconstruction data only when the kernel
 * asks for it, draws, and resets the data objects. The sensor listener and drawFrame share the
 * latest quaternion through an atomic reference, and the lock covers only start and stop.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.landafen.libmt3dface.MTFace2DInterface;
import com.landafen.libmt3dface.data.MTFaceInfo;
import com.landafen.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelFace2DReconstructorInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelImageDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelPreviewDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelTextureDataInterfaceJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ArFaceRenderer extends RunnerHolder {
    /**
     * Static flag, so the global kernel context, directory and log level are set only by the first
     * renderer constructed in the process; later constructors skip that block.
     */
    public static boolean initialized;
    public int previewWidth;
    public int previewHeight;
    public Rect viewRect;
    public PartLayerManager pipeline;
    public ImageFrame pendingFrame;
    public ImageFrame lastFrame;
    public StringArrayProvider configProvider;
    public boolean trackingEnabled;
    public boolean soundEnabled;
    public ARKernelInterfaceJNI kernel;
    public KernelCallback callback;
    /**
     * Gate read by the sensor listener, onFaceDetected, both push methods, drawFrame and
     * isTracking, always without the lock. start sets it true after the kernel is initialised, and
     * stop sets it false before the kernel is released.
     */
    public final AtomicBoolean running;
    public final Object lock;
    /**
     * Holder whose value field keeps one float array of interleaved x,y landmark coordinates,
     * reused across faces and frames while the point count stays the same.
     */
    public SdkConfig landmarkBuffer;
    public ARKernelFaceInterfaceJNI faceInterface;
    public FaceReconstructionHelper faceReconstructor;
    public ARKernelImageDataInterfaceJNI imageData;
    public ARKernelPreviewDataInterfaceJNI previewData;
    public ARKernelAugmentedRealityDataInterfaceJNI arData;
    public ARKernelTextureDataInterfaceJNI textureData;
    /**
     * Latest detection result, stored by onFaceDetected and read by drawFrame for model fitting
     * and both 2D reconstructions; it may be null.
     */
    public SecurityResult faceResult;
    public boolean faceRequired;
    public SensorManager sensorManager;
    /**
     * Newest rotation quaternion written by the sensor listener, null until the first event
     * arrives; drawFrame passes it to the kernel each frame.
     */
    public final AtomicReference<float[]> gyroQuaternion;
    public Sensor rotationSensor;
    public SensorEventListener sensorListener;
    public boolean frontCamera;
    public boolean flipped;
    public int orientationType;
    /**
     * Sent to the kernel as the preview resolution on every frame; DEFAULT sends 0 by 0.
     */
    public PreviewRatio previewRatio;
    public float musicVolume;
    
    public ArFaceRenderer(final Context context, final TaskDispatcher taskDispatcher, final LayerFactory factory) {
        super(context, taskDispatcher);
        this.running = new AtomicBoolean();
        this.lock = new Object();
        this.gyroQuaternion = new AtomicReference<>();
        this.frontCamera = true;
        this.orientationType = 1;
        this.previewRatio = PreviewRatio.DEFAULT;
        this.musicVolume = 1.0f;
        // Each event gets a fresh array that is published with one atomic set, so drawFrame never
        // reads an array while it is being filled. Events are dropped while stopped, and a failed
        // conversion keeps the previous quaternion.
        this.sensorListener = new SensorEventListener() {
            @Override
            public final void onSensorChanged(final SensorEvent sensorEvent) {
                final float[] values = sensorEvent.values;
                if (values != null && ArFaceRenderer.this.running.get()) {
                    final float[] array = new float[4];
                    try {
                        SensorManager.getQuaternionFromVector(array, values);
                        ArFaceRenderer.this.gyroQuaternion.set(array);
                    }
                    catch (Exception ex) {}
                }
            }
            
            @Override
            public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
            }
        };
        this.configProvider = Trace2.INSTANCE;
        final Context appContext = this.context;
        if (!ArFaceRenderer.initialized) {
            LogConfig.enabled = false;
            ARKernelGlobalInterfaceJNI.setContext(appContext);
            ARKernelGlobalInterfaceJNI.setDirectory("ARKernelBuiltin", 0);
            ARKernelGlobalInterfaceJNI.setInternalLogLevel(7);
            ArFaceRenderer.initialized = true;
        }
        this.kernel = new ARKernelInterfaceJNI();
        this.landmarkBuffer = new SdkConfig(4);
        this.faceInterface = new ARKernelFaceInterfaceJNI();
        this.faceReconstructor = new FaceReconstructionHelper(appContext);
        this.imageData = new ARKernelImageDataInterfaceJNI();
        this.previewData = new ARKernelPreviewDataInterfaceJNI();
        this.arData = new ARKernelAugmentedRealityDataInterfaceJNI();
        this.textureData = new ARKernelTextureDataInterfaceJNI();
        this.pipeline = new PartLayerManager(this.kernel, new GuardedExecutor(this), factory);
    }
    
    @Override
    public final void start() {
        synchronized (this.lock) {
            final ARKernelInterfaceJNI kernel = this.kernel;
            // The callback is created on the first start and reused by later starts; stop only
            // detaches it from the kernel.
            if (this.callback == null) {
                this.callback = new KernelCallback(this);
            }
            kernel.setCallbackObject(this.callback);
            this.kernel.initialize();
            // Runs after initialize. Each non-null string is loaded in array order, null entries
            // are skipped, and a null or empty array loads nothing.
            final String[] stringArray = this.configProvider.getStringArray();
            if (stringArray != null && stringArray.length > 0) {
                for (int length = stringArray.length, i = 0; i < length; ++i) {
                    final String s = stringArray[i];
                    if (s != null) {
                        this.kernel.loadPublicParamConfiguration(s);
                    }
                }
            }
            // Only when soundEnabled was set before start: the kernel option follows whether the
            // sound service really started, and then the stored volume is applied.
            if (this.soundEnabled) {
                final boolean startSoundService = ARKernelGlobalInterfaceJNI.startSoundService();
                this.kernel.setOption(3, startSoundService);
                this.kernel.setMusicVolume(this.musicVolume);
            }
            // Set near the end of the locked block, so frame, face and sensor calls stay idle
            // until the kernel setup above has finished.
            this.running.set(true);
            final boolean flipped = this.flipped;
            this.flipped = flipped;
            if (this.running.get()) {
                this.kernel.setOption(6, flipped);
            }
        }
        // Runs outside the lock and puts the model load at the head of the dispatcher queue. The
        // modelLoaded flag stops repeated starts from reloading, but if loadModel returns false
        // the flag stays false and the next start tries again.
        final TaskDispatcher dispatcher = this.taskDispatcher;
        if (dispatcher != null) {
            dispatcher.enqueueFirst(new Runnable() {
                @Override
                public final void run() {
                    final FaceReconstructionHelper faceReconstructor = ArFaceRenderer.this.faceReconstructor;
                    final Context ctx = ArFaceRenderer.this.context;
                    if (!faceReconstructor.modelLoaded) {
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        faceReconstructor.modelLoaded = faceReconstructor.faceModel.loadModel(ctx.getAssets());
                        final long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        XLog.info("a", "face3d load model cost time:" + (elapsedRealtime2 - elapsedRealtime) + "ms");
                    }
                }
            });
        }
        // With no layers, no attach update is sent; stop mirrors this with a detach update.
        final PartLayerManager pipeline = this.pipeline;
        if (!pipeline.layers.isEmpty()) {
            final DecorationUpdate.DecorationUpdateBuilder builder = new DecorationUpdate.DecorationUpdateBuilder();
            builder.updates.add(new AttachUpdate());
            pipeline.applyUpdates(new DecorationUpdate(builder), false);
        }
    }
    
    @Override
    public final void stop() {
        synchronized (this.lock) {
            // Running is cleared before layers are detached and the kernel is released, so later
            // frame, face and sensor calls see false and skip the kernel.
            this.kernel.clearCallbackObject();
            this.running.set(false);
            final PartLayerManager pipeline = this.pipeline;
            if (!pipeline.layers.isEmpty()) {
                final DecorationUpdate.DecorationUpdateBuilder builder = new DecorationUpdate.DecorationUpdateBuilder();
                builder.updates.add(new DetachUpdate());
                pipeline.applyUpdates(new DecorationUpdate(builder), true);
            }
            this.kernel.release();
            // The sound service is stopped even if start never started it because soundEnabled was
            // false.
            ARKernelGlobalInterfaceJNI.stopSoundService();
            // Both frames are dropped, so a restart does not upload images from the previous
            // session.
            this.pendingFrame = null;
            this.lastFrame = null;
        }
    }
    
    @Override
    public final void onFaceDetected(final SecurityResult faceResult) {
        // Ignored while stopped. Otherwise the result is stored even when it is null, so drawFrame
        // always works from the latest value.
        if (this.running.get()) {
            this.faceResult = faceResult;
            final SdkConfig landmarkBuffer = this.landmarkBuffer;
            final ARKernelFaceInterfaceJNI faceInterface = this.faceInterface;
            boolean filled = false;
            // The kernel gets face data only when the result, the interface and the face array are
            // all present. An empty face array still sets a count of 0 and is pushed.
            if (faceResult != null && faceInterface != null) {
                final SecurityResult.SecurityFace[] faces = faceResult.faces;
                if (faces != null) {
                    faceInterface.setFaceCount(faces.length);
                    for (int i = 0; i < faces.length; ++i) {
                        final SecurityResult.SecurityFace securityFace = faces[i];
                        faceInterface.setFaceID(i, securityFace.faceId);
                        final RectF rect = securityFace.rect;
                        faceInterface.setFaceRect(i, rect.left, rect.top, rect.width(), rect.height());
                        final PointF[] points = securityFace.points;
                        faceInterface.setPointCount2D(i, points.length);
                        if (points.length > 0) {
                            // Example: 106 points give 212 floats laid out x0,y0,x1,y1 and so on;
                            // the buffer is reallocated only when this count differs from the
                            // previous face's.
                            final int valueCount = points.length * 2;
                            float[] current;
                            if ((current = (float[])landmarkBuffer.value) == null || current.length != valueCount) {
                                landmarkBuffer.value = new float[valueCount];
                            }
                            for (int j = 0; j < points.length; ++j) {
                                final float[] array = (float[])landmarkBuffer.value;
                                final int offset = j * 2;
                                array[offset] = points[j].x;
                                array[offset + 1] = points[j].y;
                            }
                            faceInterface.setFacialLandmark2D(i, (float[])landmarkBuffer.value);
                        }
                        faceInterface.setAge(i, securityFace.age);
                        // Example: gender 1 sends 1, gender 2 sends 2, and any other value, such
                        // as 0, sends 3.
                        final int gender = securityFace.gender;
                        int genderCode = 2;
                        if (gender != 1) {
                            if (gender != 2) {
                                genderCode = 3;
                            }
                            else {
                                genderCode = 2;
                            }
                        }
                        else {
                            genderCode = 1;
                        }
                        faceInterface.setGender(i, genderCode);
                    }
                    filled = true;
                }
            }
            // setNativeData is called once, after all faces are filled, not once per face.
            if (filled) {
                this.kernel.setNativeData(this.faceInterface);
            }
        }
    }
    
    @Override
    public final void pushMainTexture(final int textureId, final int textureWidth, final int textureHeight) {
        if (this.running.get()) {
            this.textureData.pushTextureData(3, textureId, textureWidth, textureHeight);
        }
    }
    
    @Override
    public final void pushExtraTexture(final int textureId, final int textureWidth, final int textureHeight) {
        if (this.running.get()) {
            this.textureData.pushTextureData(7, textureId, textureWidth, textureHeight);
        }
    }
    
    @Override
    public final int drawFrame(final int srcFbo, final int dstFbo, int srcTexture, final int dstTexture, final int width, final int height) {
        // The size is recorded even while stopped; in that case the input texture is returned
        // unchanged.
        this.previewWidth = width;
        this.previewHeight = height;
        if (this.running.get()) {
            // The pending frame and then the last frame are uploaded on every frame while they are
            // set; neither is cleared here, only in stop.
            final ImageFrame pendingFrame = this.pendingFrame;
            if (pendingFrame != null) {
                this.uploadFrame(pendingFrame);
            }
            final ImageFrame lastFrame = this.lastFrame;
            if (lastFrame != null) {
                this.uploadFrame(lastFrame);
            }
            this.previewData.setPreviewSize(width, height);
            final ARKernelPreviewDataInterfaceJNI previewData = this.previewData;
            final PreviewRatio previewRatio = this.previewRatio;
            previewData.setPreviewResolution(previewRatio.width, previewRatio.height);
            this.arData.setDataSourceType(0);
            this.arData.setIsFrontCamera(this.frontCamera);
            this.arData.setDeviceOrientationType(this.orientationType);
            // Until the sensor has delivered an event, no quaternion is sent.
            final float[] array = this.gyroQuaternion.get();
            if (array != null) {
                this.arData.setGyroscopeQuaternionData(array[0], array[1], array[2], array[3]);
            }
            // Face model fitting runs only when the kernel asks for this data and a result with a
            // face array exists.
            if (this.kernel.needDataRequireType(15)) {
                final FaceReconstructionHelper faceReconstructor = this.faceReconstructor;
                final SecurityResult faceResult = this.faceResult;
                final boolean faceRequired = this.faceRequired;
                if (faceResult != null) {
                    final SecurityResult.SecurityFace[] faces = faceResult.faces;
                    if (faces != null) {
                        final MTFaceInfo[] faceInfos = new MTFaceInfo[faces.length];
                        for (int faceIndex = 0; faceIndex < faces.length; ++faceIndex) {
                            final MTFaceInfo mtFaceInfo = new MTFaceInfo();
                            final SecurityResult.SecurityFace securityFace = faces[faceIndex];
                            int offset = 0;
                            final PointF[] points = securityFace.points;
                            // Only the first 106 points are copied, so 120 points still give a
                            // 212-float array; a face with fewer than 106 points gets no
                            // Face2DPoints array from this code.
                            if (points.length >= 106) {
                                mtFaceInfo.Face2DPoints = new float[106 * 2];
                                for (int i = 0; i < 106; ++i) {
                                    final float[] face2DPoints = mtFaceInfo.Face2DPoints;
                                    face2DPoints[offset] = points[i].x;
                                    face2DPoints[offset + 1] = points[i].y;
                                    offset += 2;
                                }
                            }
                            mtFaceInfo.FaceID = securityFace.faceId;
                            // The int cast truncates, so a rect 120.7 wide gives 120.
                            mtFaceInfo.FaceWidth = (int)securityFace.rect.width();
                            mtFaceInfo.FaceHeight = (int)securityFace.rect.height();
                            faceInfos[faceIndex] = mtFaceInfo;
                        }
                        faceReconstructor.faceModel.fillFADataByFrame(faceInfos, width, height, faceRequired);
                    }
                }
            }
            // Both requirements are read before either reconstruction runs, and each reconstructor
            // is pushed to the kernel only if it is non-null after reconstruct.
            final boolean needs25d = this.kernel.needDataRequireType(14);
            final boolean needsBackground = this.kernel.needDataRequireType(36);
            if (needs25d) {
                final FaceReconstructionHelper faceReconstructor2 = this.faceReconstructor;
                faceReconstructor2.reconstruct(MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D_V2, this.faceResult, faceReconstructor2.reconstructor25d);
                final ARKernelFace2DReconstructorInterfaceJNI reconstructor = faceReconstructor2.reconstructor25d;
                if (reconstructor != null) {
                    this.kernel.setNativeData(reconstructor);
                }
            }
            if (needsBackground) {
                final FaceReconstructionHelper faceReconstructor3 = this.faceReconstructor;
                faceReconstructor3.reconstruct(MTFace2DInterface.Reconstruct2DMode.MT_FACE_2D_BACKGROUND, this.faceResult, faceReconstructor3.backgroundReconstructor);
                final ARKernelFace2DReconstructorInterfaceJNI reconstructor = faceReconstructor3.backgroundReconstructor;
                if (reconstructor != null) {
                    this.kernel.setNativeData(reconstructor);
                }
            }
            // All four per-frame data objects are handed to the kernel before updateCacheData and
            // the draw call.
            this.kernel.setNativeData(this.imageData);
            this.kernel.setNativeData(this.previewData);
            this.kernel.setNativeData(this.textureData);
            this.kernel.setNativeData(this.arData);
            this.kernel.updateCacheData();
            this.kernel.setOption(5, false);
            // If onDrawFrame reports false the input texture is returned; otherwise the kernel's
            // result texture is returned.
            srcTexture = this.kernel.onDrawFrame(srcTexture, dstTexture, width, height, srcFbo, dstFbo) ? this.kernel.getResult() : srcTexture;
            // The data objects are reset only after onDrawFrame, because they were handed to the
            // kernel above.
            this.imageData.reset();
            this.previewData.reset();
            this.textureData.reset();
            this.arData.reset();
        }
        return srcTexture;
    }
    
    /**
     * The ByteBuffer is preferred; the byte array is used only when the buffer is null, and a
     * frame with neither pushes nothing.
     */
    public final void uploadFrame(final ImageFrame imageFrame) {
        if (imageFrame.buffer != null) {
            this.imageData.pushImageDataWithByteBuffer(imageFrame.timestamp, imageFrame.format, imageFrame.buffer, imageFrame.width, imageFrame.height, imageFrame.rowStride, imageFrame.rotation);
        }
        else if (imageFrame.bytes != null) {
            this.imageData.pushImageData(imageFrame.timestamp, imageFrame.format, imageFrame.bytes, imageFrame.width, imageFrame.height, imageFrame.rowStride, imageFrame.rotation);
        }
    }
    
    /**
     * The checks short-circuit in order, so the part-state map is read only when tracking is
     * enabled and the renderer is running.
     */
    public final boolean isTracking(final PartKind part) {
        return this.trackingEnabled && this.running.get() && this.pipeline.partStates.get(part).enabled;
    }
    
    /**
     * Divides n by n2 unless n2 is zero, then clamps the result into 0 to 1. Examples: 30 and 60
     * give 0.5, 90 and 60 give 1.0, and 0.4 and 0 give 0.4; NaN fails both comparisons and is
     * returned as it is.
     */
    public final float normalizeClamped(float n, final float n2) {
        if (n2 != 0.0f) {
            n /= n2;
        }
        if (n > 1.0f) {
            n = 1.0f;
        }
        else if (n < 0.0f) {
            n = 0.0f;
        }
        return n;
    }
    
    /**
     * Width and height pairs sent to the kernel as the preview resolution; DEFAULT is 0 by 0, and
     * the others hold aspect ratios.
     */
    public static final class PreviewRatio
    {
        public static final PreviewRatio DEFAULT;
        public static final PreviewRatio RATIO_9_16;
        public static final PreviewRatio RATIO_3_4;
        public static final PreviewRatio RATIO_1_1;
        public final int width;
        public final int height;
        
        static {
            DEFAULT = new PreviewRatio(0, 0);
            RATIO_9_16 = new PreviewRatio(9, 16);
            RATIO_3_4 = new PreviewRatio(3, 4);
            RATIO_1_1 = new PreviewRatio(1, 1);
        }
        
        public PreviewRatio(final int width, final int height) {
            this.width = width;
            this.height = height;
        }
    }
    
    /**
     * One camera image for uploadFrame: either buffer or bytes carries the pixels, described by
     * size, row stride, format, rotation and timestamp.
     */
    public static final class ImageFrame
    {
        public int width;
        public int height;
        public int rowStride;
        public byte[] bytes;
        public ByteBuffer buffer;
        public int timestamp;
        public int format;
        public int rotation;
        
        public ImageFrame() {
            // Rotation defaults to 1, not 0, when the caller does not set it.
            this.rotation = 1;
        }
    }
}
