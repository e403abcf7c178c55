/*
 * Screen for daubing hair color onto a photo in a GL surface view. onCreate reads the color extra,
 * takes the photo and result bitmaps from process-wide stores, wires buttons, radio groups and
 * gestures, and installs a renderer holding the initializer that builds the render engine. Touch
 * gestures become runnables queued on the GL thread, and each lifted stroke posts a history push
 * back to the UI thread; brush size, zoom and pan are passed to the presenter as they change.
 * UiHandler shows and hides the loading dialog and the size preview, and onDestroy releases the
 * engine and empties the shared stores.
 */
package com.landafen.makeupsenior.hairdaub;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupeditor.widget.BitmapRecycledImageView;
import com.landafen.makeupsenior.bean.HairColorExtra;
import com.landafen.makeupsenior.hairdaub.widget.MakeupHairSurfaceView;
import com.landafen.makeupsenior.widget.PathBallView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppModuleRouter;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.BitmapHolder;
import unnamed.BitmapUtils;
import unnamed.ConfirmClickListener;
import unnamed.DensityUtils;
import unnamed.FinishEvent;
import unnamed.HairColorCheckListener;
import unnamed.HairColorGuideFragment;
import unnamed.HairColorPresenter;
import unnamed.HairColorRenderer;
import unnamed.HairColorTouchListener;
import unnamed.HelpClickListener;
import unnamed.ImageHolder;
import unnamed.LoadingDialog;
import unnamed.MakeupPathUtils;
import unnamed.NotchScreenCompat;
import unnamed.OffscreenRenderEngine;
import unnamed.RotatedBitmapStore;
import unnamed.ScaleTask;
import unnamed.TranslateTask;
import unnamed.ZoomableGLSurfaceView;

public class MakeupHairColorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Zoom and pan from the surface view. Scale and translate tasks are queued only once the
     * background renderer exists, but the brush size is updated on every scale: dividing by scale
     * keeps the brush the same size on screen, e.g. 40 px at 2x zoom becomes 20 px in image space.
     */
    public ZoomableGLSurfaceView.ScaleTranslateListener scaleTranslateListener = new ZoomableGLSurfaceView.ScaleTranslateListener() {
        @Override
        public void onScale(float scale) {
            HairColorPresenter scalePresenter = MakeupHairColorActivity.this.presenter;
            if (scalePresenter.backgroundRenderer != null) {
                scalePresenter.renderEngine.queueEvent(new ScaleTask(scalePresenter, scale));
            }
            ((MakeupHairColorActivity) MakeupHairColorActivity.this).presenter.setPaintSize(((MakeupHairColorActivity) MakeupHairColorActivity.this).paintSize / scale);
        }

        @Override
        public void onTranslate(float offsetX, float offsetY) {
            HairColorPresenter translatePresenter = MakeupHairColorActivity.this.presenter;
            if (translatePresenter.backgroundRenderer != null) {
                translatePresenter.renderEngine.queueEvent(new TranslateTask(translatePresenter, offsetX, offsetY));
            }
        }
    };
    public Button nextButton;

    /**
     * Creates the guide fragment on first use and reuses it afterwards; each call adds it with an
     * empty tag in a new transaction.
     */
    public static void showGuideFragment(MakeupHairColorActivity activity) {
        if (activity.guideFragment == null) {
            activity.guideFragment = new HairColorGuideFragment();
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(activity.guideFragment, "").commit();
    }
    public Button backButton;
    public static final int DEFAULT_MODE = 0;
    /**
     * Image paths appended by PushHistoryRunnable, kept to at most 10 entries.
     */
    public ArrayList<String> historyPaths = new ArrayList<>();
    public LoadingDialog loadingDialog2;
    public float paintSize;
    public PathBallView paintBallView;
    public HairColorGuideFragment guideFragment;
    /**
     * Emptied by every new stroke, which also disables the next button.
     */
    public ArrayList<String> redoPaths = new ArrayList<>();
    /**
     * File names of an 11-slot ring of saved images; it grows until it holds 11 names, and then
     * those names are reused by slot.
     */
    public ArrayList<String> savedPaths = new ArrayList<>();
    /**
     * Starts at -1; PushHistoryRunnable increments it before use, so the first stroke saves to
     * slot 0.
     */
    public int historyIndex = -1;
    public String initialImagePath;
    public UiHandler uiHandler = new UiHandler(this);
    public MakeupHairSurfaceView surfaceView;
    /**
     * Compared with the current thread by the initializer's scheduler to decide whether a task
     * runs inline or is queued.
     */
    public Thread renderThread;
    /**
     * Becomes true in the initializer's completion callback, after the engine has received all its
     * start-up tasks.
     */
    public boolean isReady = false;
    public boolean hasEdited = false;
    public boolean isDrawing = false;
    public long lastTimestamp;
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public String lastImagePath;
    public String currentImagePath;
    public Bitmap resultBitmap;
    public Bitmap originalBitmap;
    public FinishSubscriber finishSubscriber = new FinishSubscriber();
    public HairColorPresenter presenter = new HairColorPresenter();
    public BitmapRecycledImageView layerView;
    public HairColorExtra colorExtra;

    public HairColorPresenter.SaveCallback presenterListener = new HairColorPresenter.SaveCallback() {
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.makeup_hair_color_activity);
        // A saved state means the activity is being recreated; a data-lost toast is shown and the
        // main activity started, while setup below still continues.
        if (bundle != null) {
            ToastHelper.showBottom(R.string.data_lost);
            AppModuleRouter.startMainActivity(this);
        }
        if (getIntent() != null) {
            colorExtra = getIntent().getParcelableExtra("HairColorExtra");
        }
        // Falls back to an empty extra so later field reads do not hit a null object; its arrays
        // then stay null.
        if (colorExtra == null) {
            colorExtra = new HairColorExtra();
        }
        isReady = false;
        BitmapHolder bitmapStore = BitmapHolder.Holder.INSTANCE;
        // Bitmaps come from process-wide stores (the editor's onHairMaskReady hands the mask its
        // hair step rendered and its result). onDestroy clears them again.
        originalBitmap = ImageHolder.INSTANCE.hairMask;
        resultBitmap = bitmapStore.resultBitmap;
        // One preview path seeds the initial, last and current paths; history pushes later replace
        // currentImagePath with numbered files.
        String makeupPreviewImageFilename = MakeupPathUtils.getPreviewImagePath();
        initialImagePath = makeupPreviewImageFilename;
        lastImagePath = makeupPreviewImageFilename;
        currentImagePath = makeupPreviewImageFilename;
        NotchScreenCompat.setCutoutModeShortEdges(getWindow());
        NotchScreenCompat.addNotchPadding(findViewById(R.id.beauty_adjust_top_layout_container));
        NotchScreenCompat.addNotchTopMargin(findViewById(R.id.beauty_hair_color_gl_view));
        NotchScreenCompat.addNotchTopMargin(findViewById(R.id.beauty_hair_paint_size_iv));
        NotchScreenCompat.addNotchTopMargin(findViewById(R.id.beauty_hair_layer_v));
        findViewById(R.id.v3_beauty_adjust_back_ibtn).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.v3_beauty_adjust_sure_ibtn).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.v3_beauty_adjust_help_tv).setOnClickListener(new HelpClickListener(this));
        surfaceView = findViewById(R.id.beauty_hair_color_gl_view);
        // The initializer is handed to the renderer, which builds the render engine and loads the
        // images through it.
        HairColorRenderer myRenderer = new HairColorRenderer(this, new HairColorInitializer(this));
        // Requests a GLES 2 context, asks to keep it across pause, and draws frames only on
        // request, such as requestRender after a history push.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setPreserveEGLContextOnPause(true);
        surfaceView.setRenderer(myRenderer);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.setGestureListener(gestureListener);
        surfaceView.setScaleTranslatePainter(scaleTranslateListener);
        // Initial brush of 20 dp in pixels, equal to the middle radio size: 10 + 2/4 * 20 = 20 dp.
        paintSize = 20.0f * DensityUtils.getDensity(this);
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        // The user cannot cancel the loading dialog; it is shown and hidden through UiHandler
        // messages 0 and 1, and dismissed in onDestroy.
        builder.translucent = true;
        builder.cancelable = false;
        loadingDialog2 = builder.build();

        RadioGroup sizeGroup = findViewById(R.id.v3_beauty_adjust_paint_size_gp);
        sizeGroup.setOnCheckedChangeListener(this);

        backButton = findViewById(R.id.v3_beauty_adjust_operate_back);
        backButton.setOnClickListener(new UndoClickListener(this));

        nextButton = findViewById(R.id.v3_beauty_adjust_operate_next);
        nextButton.setOnClickListener(new RedoClickListener(this));

        RadioGroup modeGroup = findViewById(R.id.beauty_hair_mode_gp);
        modeGroup.setOnCheckedChangeListener(new HairColorCheckListener(this));

        Button compareButton = findViewById(R.id.v3_beauty_adjust_operate_compare);
        compareButton.setVisibility(View.VISIBLE);
        compareButton.setOnTouchListener(new HairColorTouchListener(this));

        paintBallView = findViewById(R.id.beauty_hair_paint_size_iv);
        paintBallView.setPaintSize(paintSize);
        paintBallView.setPosition(-paintSize / 2.0f, -paintSize / 2.0f);
        layerView = findViewById(R.id.beauty_hair_layer_v);
        Bitmap rotatedBitmap = RotatedBitmapStore.Holder.INSTANCE.rotatedBitmap;
        // The cover layer shows the rotated photo when the store holds a valid one, otherwise a
        // flat light gray.
        if (BitmapUtils.isValid(rotatedBitmap)) {
            layerView.setImageBitmap(rotatedBitmap);
        } else {
            layerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        // Registered here and unregistered in onDestroy; a FinishEvent posted on the bus closes
        // this screen.
        EventBus.getDefault().register(finishSubscriber);
    }

    /**
     * Single-finger gestures are queued on the GL thread as touch runnables in arrival order,
     * while isDrawing is updated on the UI thread. Two-finger moves are ignored here.
     */
    public MakeupHairSurfaceView.GestureListener gestureListener = new SurfaceGestureListener() {
        @Override
        public void onSingleTapDown(PointF p, MotionEvent event) {
            surfaceView.queueEvent(new TouchBeginRunnable(MakeupHairColorActivity.this, p, event));
            isDrawing = true;
        }

        @Override
        public void onSingleTapUp(PointF point, MotionEvent event) {
            surfaceView.queueEvent(new TouchEndRunnable(MakeupHairColorActivity.this, point, event));
            // Queued behind the end touch, so the history push reaches the UI thread only after
            // the GL thread has ended the stroke.
            surfaceView.queueEvent(new PostRunnable(MakeupHairColorActivity.this, new PushHistoryRunnable(MakeupHairColorActivity.this)));
            isDrawing = false;
        }

        @Override
        public void onSingleMove(PointF point, MotionEvent event) {
            surfaceView.queueEvent(new TouchMoveRunnable(MakeupHairColorActivity.this, point, event));
        }

        @Override
        public void onDoubleMove(PointF p1, PointF p2) {

        }
    };

    @Override
    public final void onPause() {
        super.onPause();
        // GLSurfaceView needs the activity's pause and resume forwarded so its render thread stops
        // and restarts with the screen.
        surfaceView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceView.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The engine is released first, then the process-wide stores are emptied so they no longer
        // hold this screen's bitmaps.
        OffscreenRenderEngine renderEngine = this.presenter.renderEngine;
        if (renderEngine != null) {
            renderEngine.release(false);
        }
        RotatedBitmapStore.Holder.INSTANCE.clear();
        BitmapHolder bitmapStore = BitmapHolder.Holder.INSTANCE;
        ImageHolder.INSTANCE.hairMask = null;
        bitmapStore.resultBitmap = null;
        LoadingDialog loadingDialog2 = this.loadingDialog2;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        BitmapUtils.recycle(originalBitmap);
        resultBitmap = null;
        originalBitmap = null;
        EventBus.getDefault().unregister(finishSubscriber);
        // Drops pending dialog and size-preview messages so handleMessage does not touch views
        // after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        BaseDialogFragment baseDialogFragment = guideFragment;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissDialog();
            guideFragment = null;
        }
    }

    /**
     * Maps the five size buttons to indexes 0 to 4; any other checked id returns with nothing
     * changed.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        int index = -1;
        if (checkedId == R.id.v3_beauty_adjust_paint_size1) {
            index = 0;
        } else if (checkedId == R.id.v3_beauty_adjust_paint_size2) {
            index = 1;
        } else if (checkedId == R.id.v3_beauty_adjust_paint_size3) {
            index = 2;
        } else if (checkedId == R.id.v3_beauty_adjust_paint_size4) {
            index = 3;
        } else if (checkedId == R.id.v3_beauty_adjust_paint_size5) {
            index = 4;
        }
        if (index == -1) return;
        // sizes 10..30 dp in five steps
        float size = 10.0f + ((float) index / 4.0f) * 20.0f;
        // Example: index 3 gives 10 + 3/4 * 20 = 25 dp, which is 75 px at density 3.
        float px = size * DensityUtils.getDensity(this);
        paintBallView.setVisibility(View.VISIBLE);
        // Message 2 hides the size preview 200 ms after each change.
        uiHandler.sendEmptyMessageDelayed(2, 200);
        paintBallView.setPaintSize(px);
        paintBallView.setPosition(paintBallView.viewWidth / 2.0f, paintBallView.viewHeight / 2.0f);
        // The presenter gets the size in bitmap pixels, while paintSize keeps screen pixels, which
        // the zoom listener divides by scale again.
        presenter.setPaintSize(px / surfaceView.getBitmapScale());
        paintSize = px;
    }

    public MakeupHairColorActivity() {
    }

    /**
     * A static class holding only a weak reference, so queued messages do not keep the activity
     * alive; messages arriving after it is collected are dropped. what 0 shows the loading dialog,
     * 1 dismisses it and 2 hides the size preview.
     */
    public static final class UiHandler extends Handler {
        public final WeakReference<MakeupHairColorActivity> activityRef;

        public UiHandler(MakeupHairColorActivity makeupHairColorActivity) {
            this.activityRef = new WeakReference<>(makeupHairColorActivity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            MakeupHairColorActivity makeupHairColorActivity = activityRef.get();
            if (makeupHairColorActivity != null) {
                if (msg.what == 0) {
                    if (makeupHairColorActivity.loadingDialog2 != null) {
                        makeupHairColorActivity.loadingDialog2.show();
                    }
                } else if (msg.what == 1) {
                    if (makeupHairColorActivity.loadingDialog2 != null) {
                        makeupHairColorActivity.loadingDialog2.dismiss();
                    }
                } else if (msg.what == 2) {
                    makeupHairColorActivity.paintBallView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The gesture listener that the surface view reaches this screen through.
     */
    public abstract class SurfaceGestureListener implements MakeupHairSurfaceView.GestureListener {
        /**
         * Gives subclasses a handle on the enclosing screen.
         */
        public final MakeupHairColorActivity activity = MakeupHairColorActivity.this;
    }

    /**
     * Receives FinishEvent on the main thread and closes this activity; as an inner class it holds
     * the activity until onDestroy unregisters it.
     */
    public final class FinishSubscriber {
        FinishSubscriber() {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(FinishEvent finishEvent) {
            MakeupHairColorActivity.this.finish();
        }
    }
}
