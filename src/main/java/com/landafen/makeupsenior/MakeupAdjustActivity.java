/*
 * Shows the bitmap held by ImageHolder in a BeautyMakeupView and lets the user drag three markers
 * (left eye, right eye, mouth). The markers start at fixed fractions of the image size.
 * PointAdjustHelper owns the markers and is added to the view as the "FacePositionLayer"
 * touchable, and facePoints keeps one marker map per rotation value. FaceCheckTask copies the
 * activity's state when built, maps the markers by orientation and rotates the bitmap. It then
 * derives a normalized face box, runs face detection and stores the result in FaceStore. The task
 * posts its outcome as a ResultEvent and finishes the activity; the back key and a FinishEvent
 * also end it.
 */
package com.landafen.makeupsenior;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.landafen.makeupcore.bean.PointBean;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupeditor.widget.BeautyMakeupView;
import com.landafen.media.tools.java.R;
import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityTask;
import unnamed.ActivityUtils;
import unnamed.AdjustPointsClickListener;
import unnamed.App;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.BeautyHelpDialogFragment;
import unnamed.BitmapTransformView;
import unnamed.BitmapUtils;
import unnamed.CameraPrefs;
import unnamed.FaceResult;
import unnamed.FaceStore;
import unnamed.FinishEvent;
import unnamed.HelpClickListener;
import unnamed.ImageHolder;
import unnamed.AppModuleRouter;
import unnamed.MakeupUtils;
import unnamed.ModeType;
import unnamed.NotchScreenCompat;
import unnamed.PointAdjustHelper;
import unnamed.ResultEvent;
import unnamed.SureClickListener;
import unnamed.Logger4;

/**
 * 一键美妆手动引导位置页
 */
public class MakeupAdjustActivity extends BaseActivity implements
        BitmapTransformView.TransformListener, PointAdjustHelper.Listener {
    public static final int zero = 0;
    public Bitmap bitmap;
    public BeautyMakeupView makeupView;
    public TextView locateTipsView;
    public PointAdjustHelper pointAdjustHelper;
    /**
     * Counted in quarter turns: checkFace rotates the bitmap by -rotation * 90 degrees, and
     * facePoints is keyed by this value.
     */
    public int rotation = 0;
    /**
     * Only the values 3, 6 and 8 remap the marker points in checkFace; any other value, including
     * this default of 1, leaves them unchanged.
     */
    public int orientation = 1;
    public boolean confirmed = false;
    /**
     * Set from the bitmap in onCreate; both stay 0 when the bitmap is invalid.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * onCreate fills only key 0, so the lookup in onAnimationEnd returns null for any other
     * rotation unless another entry was put there.
     */
    public SparseArray<HashMap<String, PointBean>> facePoints = new SparseArray<>();
    /**
     * Cancelled and cleared in onDestroy so a running detection is interrupted when the screen
     * goes away.
     */
    public FaceCheckTask faceCheckTask;
    public BeautyHelpDialogFragment helpDialog;
    /**
     * Registered on the EventBus in onCreate and unregistered in onDestroy.
     */
    public EventReceiver eventReceiver = new EventReceiver();

    /**
     * A negative request code means Android never delivers a result to onActivityResult; the
     * outcome is sent through EventBus as a ResultEvent instead.
     */
    public static void start(Activity activity) {
        Logger4.log(1, "入口", "高级美妆");
        ModeType modeType = ModeType.ACTION;
        activity.startActivityForResult(new Intent(activity, MakeupAdjustActivity.class), -1);
        ActivityUtils.afterModuleStart(activity);
    }

    @Override
    public final void onViewReady() {
    }

    /**
     * Creates the helper again if it is null, loads the marker map stored for the current rotation
     * and re-adds the layer. The view is then redrawn so the markers show at their new positions.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.pointAdjustHelper == null) {
            this.pointAdjustHelper = new PointAdjustHelper(this.makeupView);
            this.pointAdjustHelper.listener = this;
        }
        HashMap<String, PointBean> hashMap = this.facePoints.get(this.rotation);
        this.pointAdjustHelper.setPoints(hashMap);
        this.makeupView.addTouchable("FacePositionLayer", this.pointAdjustHelper);
        this.makeupView.invalidate();
    }

    @Override
    public final void finish() {
        // ActivityUtils.afterFinish runs after the platform finish on every exit path, including
        // the ones taken by FaceCheckTask and EventReceiver.
        super.finish();
        ActivityUtils.afterFinish(this);
    }

    /**
     * One dialog instance is reused across calls. commitAllowingStateLoss avoids the
     * IllegalStateException that commit throws once the activity state has been saved.
     */
    public final void showHelpDialog() {
        if (this.helpDialog == null) {
            this.helpDialog = new BeautyHelpDialogFragment();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(this.helpDialog, "");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.makeup_adjust_activity);
        NotchScreenCompat.setCutoutModeShortEdges(getWindow());
        NotchScreenCompat.addNotchPadding(findViewById(com.landafen.beautymakeup.selfiecamera.R.id.makeup_adjust_root_rl));
        this.makeupView = (BeautyMakeupView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.ppview);
        this.makeupView.setIsSupportGlass(true);
        this.makeupView.setBeautyMakeupViewListener(this);
        // The helper is created before the bitmap check, so it exists even on the failure path.
        this.pointAdjustHelper = new PointAdjustHelper(this.makeupView);
        this.pointAdjustHelper.listener = this;
        this.makeupView.addTouchable("FacePositionLayer", this.pointAdjustHelper);
        this.bitmap = ImageHolder.INSTANCE.bitmap;
        // On an invalid bitmap the user sees a toast and is routed to the main screen, and none of
        // the marker or button setup below runs.
        if (!BitmapUtils.isBitmapValid(this.bitmap)){
            ToastHelper.showBottom(com.landafen.beautymakeup.selfiecamera.R.string.data_lost);
            AppModuleRouter.startMainActivity(this);
        } else {
            this.makeupView.setBitmap(this.bitmap, true);
            this.imageWidth = this.bitmap.getWidth();
            this.imageHeight = this.bitmap.getHeight();
            findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_adjust_back_ibtn).setOnClickListener(new BackClickListener(this));
            findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_adjust_sure_ibtn).setOnClickListener(new SureClickListener(this));
            TextView textView = findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_adjust_help_tv);
            textView.setText(getString(com.landafen.beautymakeup.selfiecamera.R.string.hand_locate));
            textView.setOnClickListener(new HelpClickListener(this));
            this.locateTipsView = findViewById(com.landafen.beautymakeup.selfiecamera.R.id.tv_locate_tips);
            this.locateTipsView.setText(com.landafen.beautymakeup.selfiecamera.R.string.locate_tips);
            this.locateTipsView.setVisibility(View.VISIBLE);
            // Default markers for a 1000 x 800 image: left eye (300, 320), right eye (700, 320),
            // mouth (500, 560), stored under rotation 0.
            HashMap<String, PointBean> hashMap = new HashMap<>(8);
            float width = (float) this.imageWidth;
            float height = (float) this.imageHeight;
            PointBean pointBean = new PointBean(width * 0.3f, height * 0.4f);
            pointBean.setPointName("POINT_ADJUST_LEFT_EYE");
            hashMap.put("POINT_ADJUST_LEFT_EYE", pointBean);
            PointBean pointBean2 = new PointBean(width * 0.7f, height * 0.4f);
            pointBean2.setPointName("POINT_ADJUST_RIGHT_EYE");
            hashMap.put("POINT_ADJUST_RIGHT_EYE", pointBean2);
            PointBean pointBean3 = new PointBean(width * 0.5f, height * 0.7f);
            pointBean3.setPointName("POINT_ADJUST_MOUTH");
            hashMap.put("POINT_ADJUST_MOUTH", pointBean3);
            this.facePoints.put(0, hashMap);
            this.pointAdjustHelper.setPoints(hashMap);
            // The help dialog opens only on the first run; the flag is cleared right after so
            // later visits skip it.
            if (CameraPrefs.getBoolean("MAKEUP_DATA", "FIRST_RUN_LOCATE", true)) {
                showHelpDialog();
                CameraPrefs.putBoolean("MAKEUP_DATA", "FIRST_RUN_LOCATE", false);
            }
            findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_rotate).setOnClickListener(
                    new AdjustPointsClickListener(this));
        }
        // Registration happens in both branches, which matches the unconditional unregister in
        // onDestroy.
        EventBus.getDefault().register(this.eventReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FaceCheckTask faceCheckTask = this.faceCheckTask;
        if (faceCheckTask != null) {
            faceCheckTask.cancel(true);
            this.faceCheckTask = null;
        }
        BaseDialogFragment baseDialogFragment = this.helpDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissDialog();
            this.helpDialog = null;
        }
        // Only the reference is dropped; the bitmap is not recycled here.
        this.bitmap = null;
        EventBus.getDefault().unregister(this.eventReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back posts an empty ResultEvent, meaning no adjusted result,
        // and then finishes. The key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ResultEvent());
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Runs face detection off the UI thread on copies of the activity's fields taken in the
     * constructor. The helper is shared by reference, so its points are read when the task runs,
     * not when it is built.
     */
    public static final class FaceCheckTask extends ActivityTask {
        public Bitmap bitmap;
        public int orientation;
        public PointAdjustHelper pointAdjustHelper;
        public int width;
        public int height;
        public int rotation;

        public FaceCheckTask(MakeupAdjustActivity makeupAdjustActivity) {
            super(makeupAdjustActivity);
            this.bitmap = makeupAdjustActivity.bitmap;
            this.orientation = makeupAdjustActivity.orientation;
            this.pointAdjustHelper = makeupAdjustActivity.pointAdjustHelper;
            this.width = makeupAdjustActivity.imageWidth;
            this.height = makeupAdjustActivity.imageHeight;
            this.rotation = makeupAdjustActivity.rotation;
        }

        /**
         * Returns TRUE only when detection reports at least one face; a missing helper, an invalid
         * bitmap or a failed rotation returns FALSE.
         */
        private Boolean checkFace(Void[] voids) {
            FaceResult faceResult;
            if (this.pointAdjustHelper == null || !BitmapUtils.isBitmapValid(this.bitmap)) {
                return Boolean.FALSE;
            }
            PointAdjustHelper helper = this.pointAdjustHelper;
            int width = this.width;
            int height = this.height;
            int index = MakeupAdjustActivity.zero;
            Objects.requireNonNull(helper);
            MTAiEngineResult engineResult = null;
            ArrayList<PointF> points = new ArrayList<>();
            PointF leftEye = new PointF();
            PointF rightEye = new PointF();
            PointF mouth = new PointF();
            HashMap<String, PointBean> hashMap = helper.points;
            if (hashMap != null && !hashMap.isEmpty()) {
                // Any entry whose name is neither eye name is treated as the mouth.
                for (Map.Entry<String, PointBean> entry : helper.points.entrySet()) {
                    PointBean value = entry.getValue();
                    if ("POINT_ADJUST_LEFT_EYE".equals(value.getPointName())) {
                        leftEye.set(value.getPointX(), value.getPointY());
                    } else if ("POINT_ADJUST_RIGHT_EYE".equals(value.getPointName())) {
                        rightEye.set(value.getPointX(), value.getPointY());
                    } else {
                        mouth.set(value.getPointX(), value.getPointY());
                    }
                }
                // The fixed order left eye, right eye, mouth matters because the face box code
                // below reads them by index 0, 1 and 2.
                points.add(leftEye);
                points.add(rightEye);
                points.add(mouth);
            }
            // Map the points according to the image orientation
            int orientation = this.orientation;
            // Maps (x, y) to (y, width - x); with width 1000, (300, 320) becomes (320, 700).
            if (orientation == 8) {
                Iterator<PointF> it = points.iterator();
                while (it.hasNext()) {
                    PointF pointF = it.next();
                    pointF.set(pointF.y - 0.0f, ((float) width) - pointF.x);
                }
            } else if (orientation == 3) {
                Iterator<PointF> it2 = points.iterator();
                while (it2.hasNext()) {
                    PointF pointF2 = it2.next();
                    pointF2.set(((float) width) - pointF2.x, ((float) height) - pointF2.y);
                }
            } else if (orientation == 6) {
                Iterator<PointF> it3 = points.iterator();
                while (it3.hasNext()) {
                    PointF pointF3 = it3.next();
                    pointF3.set(((float) height) - pointF3.y, pointF3.x - 0.0f);
                }
            }
            Bitmap bitmap = this.bitmap;
            // rotation 1 gives -90 degrees. The rotated bitmap replaces this.bitmap, width and
            // height, so onPostExecute passes the rotated image on and the box below is normalized
            // against its size.
            int angle = (-this.rotation) * 90;
            if (angle != 0) {
                bitmap = BitmapUtils.rotateBitmap(bitmap, angle, false);
                if (!BitmapUtils.isBitmapValid(bitmap)) {
                    return Boolean.FALSE;
                }
                this.bitmap = bitmap;
                this.width = bitmap.getWidth();
                this.height = bitmap.getHeight();
            }
            // Estimate normalized face bounds from the eyes and mouth
            RectF faceBounds;
            // With no markers the list is empty and a null box is passed to the detector.
            if (points.size() < 3) {
                faceBounds = null;
            } else {
                PointF firstEye = points.get(0);
                PointF secondEye = points.get(1);
                PointF mouthPoint = points.get(2);
                // Example on 1000 x 800 with eyes (300, 320), (700, 320) and mouth (500, 560): eye
                // centre (500, 320), face centre (500, 440), eye distance 400. The box is left
                // 100, top 40, right 900 and bottom 840, clamped to 800, giving the normalized box
                // (0.1, 0.05, 0.9, 1.0).
                PointF eyeCenter = new PointF((firstEye.x + secondEye.x) * 0.5f, (firstEye.y + secondEye.y) * 0.5f);
                PointF faceCenter = new PointF((eyeCenter.x + mouthPoint.x) * 0.5f, (mouthPoint.y + eyeCenter.y) * 0.5f);
                double dx = firstEye.x - secondEye.x;
                float dy = firstEye.y - secondEye.y;
                double dySquared = dy * dy;
                float eyeDistance = (float) Math.sqrt(dx * dx + dySquared);
                float imageW = this.width;
                float imageH = this.height;
                float boundsLeft = Math.min(imageW, Math.max(0.0f, faceCenter.x - eyeDistance));
                float boundsTop = Math.min(imageH, Math.max(0.0f, faceCenter.y - eyeDistance));
                float boundsRight = Math.min(imageW, Math.max(0.0f, faceCenter.x + eyeDistance));
                float boundsBottom = Math.min(imageH, Math.max(0.0f, eyeDistance + faceCenter.y));
                // Fall back to the central half when the box is too small
                if (boundsRight <= boundsLeft || boundsRight - boundsLeft < 20.0f) {
                    boundsLeft = imageW / 4.0f;
                    boundsRight = imageW * 3.0f / 4.0f;
                }
                if (boundsTop >= boundsBottom || boundsBottom - boundsTop < 20.0f) {
                    boundsTop = imageH / 4.0f;
                    boundsBottom = 3.0f * imageH / 4.0f;
                }
                faceBounds = new RectF(boundsLeft / imageW, boundsTop / imageH, boundsRight / imageW, boundsBottom / imageH);
            }
            // If no engine image can be made, engineResult stays null and the task reports no
            // face.
            MTAiEngineImage engineImage = MTAiEngineImage.createImageFromBitmap(bitmap);
            if (engineImage != null) {
                // A new engine is built for each check, and the face module is registered, run and
                // unregistered within this block. maxFaceNum limits the detection to one face, and
                // the computed box goes in as the single face datum.
                MeituAiEngine meituAiEngine = new MeituAiEngine(App.instance, 1);
                MTFaceOption faceOption = new MTFaceOption();
                faceOption.option = 12582913L;
                faceOption.mode = 5;
                faceOption.maxFaceNum = 1;
                faceOption.killThreshold = 1e-10f;
                faceOption.asyncFd = false;
                faceOption.faceQualityFilterMode = 0;
                ArrayList<MTFaceOption.MTFdFaFaceData> faceDatas = new ArrayList<>();
                MTFaceOption.MTFdFaFaceData faceData = new MTFaceOption.MTFdFaFaceData();
                faceData.faceBounds = faceBounds;
                faceDatas.add(faceData);
                faceOption.fdfaFaceDatas = faceDatas;
                meituAiEngine.registerModule(0, faceOption);
                MTAiEngineFrame frame = new MTAiEngineFrame();
                frame.colorImage = engineImage;
                MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
                enableOption.faceOption = faceOption;
                MTAiEngineResult result = meituAiEngine.run(frame, enableOption);
                // The engine image and frame are released after the result is taken.
                meituAiEngine.unregisterModule(0);
                engineImage.release();
                frame.clearFrame();
                engineResult = result;
            }
            if (engineResult != null) {
                faceResult = MakeupUtils.toFaceResult(engineResult.faceResult);
            } else {
                faceResult = null;
            }
            // The store is updated even with a null result, so any earlier face data is replaced
            // before commit.
            FaceStore faceStore = FaceStore.Holder.instance;
            faceStore.setResult(faceResult);
            faceStore.commit();
            boolean hasFace = faceResult != null && faceResult.getFaceCount() > 0;
            // A bitmap is recycled only when rotateBitmap produced it and no face was found. The
            // unrotated bitmap comes from ImageHolder, and a rotated bitmap with a face is passed
            // on in ResultEvent.
            if (!hasFace && angle != 0) {
                BitmapUtils.recycleBitmap(bitmap);
            }
            return Boolean.valueOf(hasFace);
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            return checkFace((Void[]) objects);
        }

        @Override
        public final void onPostExecute(Object activity, Object resultObject) {
            MakeupAdjustActivity makeupAdjustActivity = (MakeupAdjustActivity) activity;
            Boolean bool = (Boolean) resultObject;
            if (bool == null ? false : bool.booleanValue()) {
                EventBus.getDefault().post(new ResultEvent(this.rotation * -90, this.bitmap));
            } else {
                EventBus.getDefault().post(new ResultEvent());
            }
            makeupAdjustActivity.finish();
        }
    }

    /**
     * An inner class holds the subscriber method so the activity itself is not what gets
     * registered. ThreadMode.MAIN delivers the event on the UI thread, where finish must run.
     */
    public final class EventReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(FinishEvent finishEvent) {
            if (finishEvent != null) {
                MakeupAdjustActivity.this.finish();
            }
        }
    }
}
