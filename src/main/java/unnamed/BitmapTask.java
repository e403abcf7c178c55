package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's makeup session (BeautyMakeupActivity.makeupSession). It renders the photo on
 * its engine thread (faceDetectThread, which EglReleaseTask ends) through an OffscreenRenderEngine
 * whose AR renderer (renderContext) draws the makeup parts, and tells the editor, when it is a
 * FilterRenderer, on the main thread. The makeup items the editor adds (effects) are applied to
 * the selected face's effect manager before the next render.
 */
public final class BitmapTask {
    public final Activity activity;
    public final GlEngineThread faceDetectThread;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OffscreenRenderEngine renderEngine;
    public final ArFaceRenderer renderContext;
    /**
     * The engine that renders the photo at full size for saving, when the preview is rendered
     * smaller (needsFullRender); this session renders the full photo, so it needs none.
     */
    public OffscreenRenderEngine decorationEngine;
    public boolean needsFullRender;
    public final Result result = new Result();
    public final Object lock = new Object();
    public boolean rendering;
    public EraserFilter eraserFilter;
    public AsyncTask<Void, Void, FaceResult> loadTask;
    public AsyncTask<Void, Void, Bitmap> saveTask;
    public FaceResult faceResult;
    public int selectedFace;
    public Bitmap faceBitmap;
    public Bitmap hairMask;
    public int smoothValue;
    public int whitenValue;
    public final List<MakeupItem2> effects = new ArrayList<>();
    /** The items added while a render runs; the editor moves them to effects once it is done. */
    public final List<MakeupItem2> pendingEffects = new ArrayList<>();
    public final EffectProvider effectProvider;
    public final EffectContext hairEffect;
    /** The layer of each part's data type, which orders the parts the renderer draws. */
    public final LayerFactory.Default partIds = (LayerFactory.Default) LayerFactory.DEFAULT;

    public BitmapTask(Activity activity) {
        this.activity = activity;
        faceDetectThread = new GlEngineThread();
        EglThread thread = new EglThread(faceDetectThread.sTag);
        faceDetectThread.sEglThread = thread;
        faceDetectThread.sHandler = thread.handler;
        faceDetectThread.setState(EngineState.THREAD_RUNNING);
        TaskScheduler scheduler = new TaskScheduler() {
            @Override
            public void execute(Runnable runnable) {
                faceDetectThread.runOnEngineThread(runnable);
            }

            @Override
            public void enqueue(Runnable runnable) {
                faceDetectThread.postToHandler(runnable);
            }
        };
        renderContext = new ArFaceRenderer(activity.getApplicationContext(), new RenderScheduler(scheduler), partIds);
        effectProvider = new EffectProvider(renderContext.pipeline);
        hairEffect = new EffectContext(activity, renderContext.pipeline);
        renderEngine = new OffscreenRenderEngine(null, scheduler);
        renderEngine.addRenderer(renderContext);
        renderEngine.queueEvent(new EngineInitTask(renderEngine));
    }

    /**
     * The editor that is told of the session's results, or null.
     */
    public final FilterRenderer getRenderer() {
        return activity instanceof FilterRenderer ? (FilterRenderer) activity : null;
    }

    /**
     * The box of face index on the photo, in its pixels; empty when there is no such face.
     */
    public final RectF getFaceRect(int index) {
        FaceResult faces = faceResult;
        if (faces == null || faces.faces == null || index < 0 || index >= faces.faces.length) {
            return new RectF();
        }
        return new RectF(faces.faces[index].bounds);
    }

    /**
     * The face the makeup is drawn on; the renderer takes the photo's faces, and the editor is
     * told when it has them.
     */
    public final void selectFace(int index) {
        selectedFace = index;
        if (faceResult != null) {
            renderEngine.setFaceData(MakeupUtils.toSecurityResult(faceResult));
        }
        renderEngine.addCompletion(new OffscreenRenderEngine.Completion() {
            @Override
            public void onComplete() {
                FilterRenderer renderer = getRenderer();
                if (renderer != null) {
                    renderer.onRenderReady();
                }
            }
        });
    }

    /**
     * The photo the faces are read from.
     */
    public final void setFaceBitmap(Bitmap bitmap) {
        faceBitmap = bitmap;
    }

    /**
     * Renders the photo with the makeup after delay milliseconds (none when negative): the items
     * in effects (taken out of it now) are made and applied to the selected face's effect manager,
     * then, once the renderer's layers have reloaded, the photo is rendered. The result goes to
     * result.bitmap and the editor is told it is rendered, or that it failed. Once the engine
     * thread has ended, nothing is rendered.
     */
    public final void renderMakeup(long delay) {
        final Handler handler = faceDetectThread.sHandler;
        if (handler == null) {
            return;
        }
        synchronized (lock) {
            rendering = true;
        }
        final ArrayList<MakeupItem2> applying = new ArrayList<>(effects);
        effects.clear();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BeautyEffectManager manager = effectProvider.getEffectManager(selectedFace);
                for (MakeupItem2 effect : applying) {
                    effect.createEffect();
                    effect.apply(manager, hairEffect);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        renderPass();
                    }
                });
            }
        }, Math.max(delay, 0L));
    }

    private void renderPass() {
        final Bitmap rendered = renderEngine.render();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FilterRenderer renderer = getRenderer();
                if (rendered == null) {
                    synchronized (lock) {
                        rendering = false;
                    }
                    if (renderer != null) {
                        renderer.onRenderFailed();
                    }
                    return;
                }
                result.bitmap = rendered;
                if (renderer != null) {
                    renderer.onMakeupRendered();
                }
            }
        });
    }

    /**
     * Keeps the makeup the selected face wears now (the session's look, its alphas, the look's
     * and each part's materials) under "face_<index>", where the face switch and the save read it.
     */
    public final void syncFaceState() {
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        synchronized (session) {
            FaceMakeupState state = new FaceMakeupState();
            state.themeMakeup = session.themeConcrete;
            state.editedMakeup = session.baseTheme;
            state.materialIds = session.themeMaterials.clone();
            state.partMaterials = session.selectedMaterials.clone();
            state.themeAlphas.putAll(session.themeAlphas);
            session.faceStates.put("face_" + selectedFace, state);
        }
    }

    /**
     * Makes the face photo (setFaceBitmap) the engine's source with its blemishes removed. The
     * removal is the vendor's beauty renderer's work, which is not here: the photo passes as it is.
     */
    public final void removeBlemishes() {
        renderEngine.queueEvent(new SetSourceBitmapTask(renderEngine, faceBitmap, null));
    }

    /**
     * Renders the photo with the skin smoothing and whitening levels (0-100) of the beauty
     * renderer; then done runs on the main thread.
     */
    public final void applyBeauty(int smooth, int whiten, final Runnable done) {
        smoothValue = smooth;
        whitenValue = whiten;
        renderEngine.queueEvent(new Runnable() {
            @Override
            public void run() {
                final Bitmap rendered = renderEngine.render();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rendered != null) {
                            result.bitmap = rendered;
                        }
                        if (done != null) {
                            done.run();
                        }
                    }
                });
            }
        });
    }

    /**
     * The hair mask found on the photo or painted on the hair colour screen, read from path,
     * becomes the session's: the hair colour is drawn within it (by the vendor's renderer, a
     * stand-in here), and the photo is rendered with the makeup. A mask that can't be read fails
     * the render.
     */
    public final void applyHairMask(final String path) {
        renderEngine.queueEvent(new Runnable() {
            @Override
            public void run() {
                final Bitmap mask = path == null ? null : BitmapFactory.decodeFile(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mask == null) {
                            FilterRenderer renderer = getRenderer();
                            if (renderer != null) {
                                renderer.onRenderFailed();
                            }
                            return;
                        }
                        hairMask = mask;
                        renderMakeup(0L);
                    }
                });
            }
        });
    }

    /**
     * The session's hair-mask step (HairMaskRenderTask) on the engine thread: it hands the editor a
     * mask of the photo's size and the hair's mid-points for the hair colour screen.
     */
    public final void renderHairMask() {
        renderEngine.queueEvent(new HairMaskRenderTask(this));
    }

    /**
     * Makes bitmap the photo the session draws on, and its result until the next render; done (if
     * any) runs once the engine has it.
     */
    public final void resetSource(Bitmap bitmap, OffscreenRenderEngine.Completion done) {
        result.bitmap = bitmap;
        renderEngine.queueEvent(new SetSourceBitmapTask(renderEngine, bitmap, done));
    }

    /**
     * Loads the session: the photo being edited and its faces, which the face engine finds on it
     * (photo mode, at most MAX_FACES) and FaceStore keeps for the editor's later steps. Once the
     * engine has the photo as its source, the editor is told that it is loaded and of its faces.
     */
    public final class LoadTask extends AsyncTask<Void, Void, FaceResult> {
        @Override
        protected FaceResult doInBackground(Void... params) {
            FaceResult faces = detectFaces(ImageHolder.INSTANCE.bitmap);
            FaceStore store = FaceStore.Holder.instance;
            store.setResult(faces);
            store.commit();
            return faces;
        }

        @Override
        protected void onPostExecute(final FaceResult faces) {
            loadTask = null;
            faceResult = faces;
            // The editor reads the engine's source when told of the faces: it is told once the
            // engine has it.
            resetSource(ImageHolder.INSTANCE.bitmap, new OffscreenRenderEngine.Completion() {
                @Override
                public void onComplete() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            FilterRenderer renderer = getRenderer();
                            if (renderer != null) {
                                // The editor posts its loaded-photo work and starts the beauty
                                // pass on the faces at once: told of the photo first, its work
                                // comes before that pass ends.
                                renderer.onSourceLoaded();
                                renderer.onFaceDetected(faces);
                            }
                        }
                    });
                }
            });
        }
    }

    public static final int MAX_FACES = 5;

    /**
     * The faces the face engine finds on the photo, or null when it is unusable or the engine
     * answers nothing.
     */
    public static FaceResult detectFaces(Bitmap photo) {
        MTAiEngineImage image = BitmapUtils.isBitmapValid(photo) ? MTAiEngineImage.createImageFromBitmap(photo) : null;
        if (image == null) {
            return null;
        }
        MeituAiEngine engine = new MeituAiEngine(App.instance, 1);
        MTFaceOption faceOption = new MTFaceOption();
        faceOption.option = 12582913L;
        faceOption.mode = 5;
        faceOption.maxFaceNum = MAX_FACES;
        faceOption.asyncFd = false;
        engine.registerModule(0, faceOption);
        MTAiEngineFrame frame = new MTAiEngineFrame();
        frame.colorImage = image;
        MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
        enableOption.faceOption = faceOption;
        MTAiEngineResult result = engine.run(frame, enableOption);
        engine.unregisterModule(0);
        image.release();
        frame.clearFrame();
        return result == null ? null : MakeupUtils.toFaceResult(result.faceResult);
    }

    /**
     * The session's latest rendered photo.
     */
    public static final class Result {
        public Bitmap bitmap;
    }
}
