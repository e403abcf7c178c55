/*
 * Base screen for face-processing activities that coordinates a face-detection dialog, a
 * processing dialog, a shutter flash and the bitmaps being edited. Its UI steps go through
 * ActivityHandler messages rather than direct calls, so delayed or repeated requests can be
 * cancelled by removing messages. onCreate takes the shared bitmap from ImageHolder and builds the
 * dialogs and sound player. onDestroy removes pending messages and releases dialogs, icons and the
 * sound pool, while finish recycles the bitmaps and deletes the temp cache folder. Subclasses read
 * and write the public fields directly.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.util.file.FileUtils;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupeditor.widget.FaceIdentifyView;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class BaseFaceActivity extends BaseActivity {

    /**
     * Message codes for ActivityHandler; OK and FAIL also serve as the local result codes for the
     * detection animations.
     */
    protected static final int OK = 1;
    protected static final int FAIL = 2;
    protected static final int FACE_STATE = 5;
    protected static final int FACE_CANCEL = 8;
    protected static final int SNAPPED = 9;
    protected static final int PROCESSING_SHOW = 17;
    protected static final int PROCESSING_CANCEL = 18;
    /**
     * Posted 2000 ms after SNAPPED to hide the flash view; it is handled as message what 2, while
     * FAIL's value 2 is only compared as an animation result.
     */
    protected static final int CANCEL_CAMERA = 2;
    public int retryCount = 0;
    public int pendingState = -1;
    /**
     * Flash overlay shown on SNAPPED and hidden again on CANCEL_CAMERA.
     */
    public ImageView blingView;
    /**
     * Cleared to null by CANCEL_CAMERA, so later snaps show the overlay without an animation
     * unless a subclass assigns a new drawable.
     */
    public AnimationDrawable progressDrawable;
    public Bitmap resultBitmap;
    /**
     * Starts as the ImageHolder bitmap from onCreate; releaseBitmap compares the holder's current
     * bitmap against it to decide whether to recycle.
     */
    public Bitmap originalBitmap = null;
    public ImageHolder imageHolder = null;
    public MessageDialog exitDialog;
    public ShutterSoundPlayer soundPlayer = null;
    /**
     * Created with the activity, so showLoading and the message codes can be used as soon as the
     * instance exists.
     */
    public ActivityHandler handler = new ActivityHandler(this);
    public LoadingDialog progressDialog;
    public FaceDetectDialog faceDialog;

    public BeautyMakeupExtra commonExtra;

    public boolean primaryFlag = false;

    public boolean secondaryFlag = false;
    public boolean soundEnabled = true;
    public boolean vibrateEnabled = true;
    public int faceCount;
    public boolean processing;
    public boolean makeupChanged;
    public boolean adjustOpened;
    public boolean manualLocated;

    /**
     * Holds the activity through a WeakReference so queued or delayed messages do not keep a
     * destroyed activity alive.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<BaseFaceActivity> activityRef;

        public ActivityHandler(BaseFaceActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BaseFaceActivity activity = activityRef.get();
            // The activity may already have been collected while a delayed message waited; the
            // message is then dropped.
            if (activity == null) {
                return;
            }
            int result;
            switch (msg.what) {
                case CANCEL_CAMERA:
                    if (activity.blingView != null) {
                        activity.blingView.setBackgroundDrawable(null);
                        activity.blingView.setVisibility(View.GONE);
                        if (activity.progressDrawable != null) {
                            activity.progressDrawable.stop();
                            activity.progressDrawable = null;
                        }
                    }
                    return;
                case FACE_STATE: {
                    Dialog dialog = activity.faceDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
                // Codes 6 and 7 set the result to OK or FAIL and fall through to the animation
                // code after the switch; every other case returns.
                case 6: {
                    int state = FaceDetectDialog.state;
                    result = OK;
                    break;
                }
                case 7: {
                    int state = FaceDetectDialog.state;
                    result = FAIL;
                    break;
                }
                case FACE_CANCEL: {
                    Dialog dialog = activity.faceDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                case SNAPPED:
                    if (activity.blingView == null) {
                        return;
                    }
                    activity.blingView.setVisibility(View.VISIBLE);
                    if (activity.progressDrawable != null) {
                        activity.blingView
                            .setBackgroundDrawable(activity.progressDrawable);
                        activity.progressDrawable.start();
                    }
                    // The shutter sound plays only while the activity is not paused and the beauty
                    // sound setting is on; soundPlayer is created in onCreate.
                    if (!activity.paused && MakeupUtils.isBeautySoundEnabled()) {
                        activity.soundPlayer.playShutterSound();
                    }
                    activity.handler.sendEmptyMessageDelayed(CANCEL_CAMERA, 2000L);
                    return;
                case PROCESSING_SHOW:
                    // The processing dialog is not shown on top of a visible face dialog, so the
                    // two never appear together.
                    if ((activity.faceDialog == null || !activity.faceDialog.isShowing())
                            && activity.progressDialog != null) {
                        activity.progressDialog.show();
                    }
                    return;
                case PROCESSING_CANCEL:
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    return;
                default:
                    return;
            }
            Dialog shownDialog = activity.faceDialog;
            // Result animations run only while the face dialog is on screen; if it was dismissed
            // first, the result is ignored.
            if (shownDialog == null || !shownDialog.isShowing()) {
                return;
            }
            FaceDetectDialog faceDialog = activity.faceDialog;
            if (result == OK) {
                FaceIdentifyView faceView = faceDialog.faceView;
                if (faceView != null) {
                    faceView.cancelAnimation();
                    // Stops the view's running animation and switches it to the success icon
                    // before the status icon is animated.
                    faceView.currentBitmap = faceView.okIcon;
                    faceView.state = 2;
                    faceView.invalidate();
                    // fade the status icon out, then pop it back in with a slight overshoot
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(faceDialog.statusIcon, "alpha", new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(165L);
                    fadeOut.addListener(new SuccessAnimatorListener(faceDialog));
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe("alpha",
                            Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(1.0F, 1.0F));
                    Keyframe start = Keyframe.ofFloat(0.0F, 1.0F);
                    // Scale rises to 1.2 halfway through and settles at 1.0, so over 165 ms the
                    // icon peaks at about 82 ms.
                    Keyframe middle = Keyframe.ofFloat(0.5F, 1.2F);
                    Keyframe end = Keyframe.ofFloat(1.0F, 1.0F);
                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", start, middle, end);
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", start, middle, end);
                    ObjectAnimator popIn = ObjectAnimator.ofPropertyValuesHolder(faceDialog.statusIcon, alpha, scaleX,
                            scaleY);
                    popIn.setDuration(165L);
                    AnimatorSet set = new AnimatorSet();
                    set.play(fadeOut);
                    // The pop-in starts only after the fade-out ends, giving a 330 ms sequence in
                    // total.
                    set.play(popIn).after(fadeOut);
                    set.start();
                }
            } else if (result == FAIL) {
                FaceIdentifyView faceView = faceDialog.faceView;
                if (faceView != null) {
                    faceView.cancelAnimation();
                    faceView.currentBitmap = faceView.failIcon;
                    faceView.state = 2;
                    faceView.invalidate();
                    // fade the status icon out while the status text slides in from above
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(faceDialog.statusIcon, "alpha", new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(165L);
                    fadeOut.addListener(new FailAnimatorListener(faceDialog));
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(faceDialog.statusIcon, "alpha",
                            new float[]{0.0F, 1.0F});
                    fadeIn.setDuration(165L);
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F);
                    // The text starts dpToPx(7) pixels above its place; at density 3 that is
                    // (int)(21 + 0.5) = 21, so it moves from -21 to 0.
                    PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY",
                            -DensityUtils.dpToPx(7.0F), 0.0F);
                    ObjectAnimator slideIn = ObjectAnimator.ofPropertyValuesHolder(faceDialog.statusText, alpha, translationY);
                    slideIn.setDuration(165L);
                    AnimatorSet set = new AnimatorSet();
                    set.play(fadeOut);
                    // The slide-in and the icon fade-in run together for 165 ms.
                    set.play(slideIn).with(fadeIn);
                    set.start();
                }
            }
        }
    }

    /**
     * With directClose and closeEnabled both true, it just finishes with a fade. Otherwise, when
     * closeEnabled is true, it posts ClosePageEvent and opens the main activity with a slide-out
     * transition before finishing. When closeEnabled is false, it finishes with the default
     * transition.
     */
    public final void exit() {
        if (!commonExtra.options.directClose || !isCloseEnabled()) {
            if (isCloseEnabled()) {
                EventBus.getDefault().post(new ClosePageEvent());
                AppModuleRouter.startMainActivity(this);
                overridePendingTransition(R.anim.fade_in_300, R.anim.slide_right_out);
            }
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300);
        }
    }

    /** Another app started this screen for a result. */
    public final boolean isExternalRequest() {
        return getCallingActivity() != null;
    }

    /** Shows the processing dialog after the delay, or takes it away. */
    public void showLoading(boolean show, long delay) {
        // Dropping any pending show first means a hide that arrives before the delay runs out
        // stops the dialog from ever appearing; for example, show at 0 ms with a 500 ms delay,
        // then hide at 200 ms, shows nothing.
        handler.removeMessages(PROCESSING_SHOW);
        if (show) {
            handler.sendEmptyMessageDelayed(PROCESSING_SHOW, delay);
        } else {
            handler.sendEmptyMessage(PROCESSING_CANCEL);
        }
    }

    public final boolean isCloseEnabled() {
        return commonExtra.options.closeEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the screen was recreated from saved state; the user is told data
        // was lost and sent to the main activity, but setup below still runs.
        if (savedInstanceState != null) {
            ToastHelper.showBottom(R.string.data_lost);
            AppModuleRouter.startMainActivity(this);
        }

        faceDialog = new FaceDetectDialog(this);
        // Neither dialog can be dismissed by back or outside touches; only the handler's
        // FACE_CANCEL and PROCESSING_CANCEL messages close them.
        faceDialog.setCancelable(false);
        faceDialog.setCanceledOnTouchOutside(false);

        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.cancelable = false;
        builder.themeResId = R.style.FaceDialog;
        builder.cancelableOnTouchOutside = false;
        progressDialog = builder.build();

        imageHolder = ImageHolder.INSTANCE;
        // Both bitmaps start as the same shared object from ImageHolder; subclasses replace
        // resultBitmap when they produce output.
        originalBitmap = imageHolder.bitmap;
        resultBitmap = originalBitmap;
        soundPlayer = new ShutterSoundPlayer();
    }

    public final void releaseBitmap() {
        // Recycles the holder's bitmap only when it is not the original, clearing the holder
        // before recycling so it never points at a recycled bitmap. Because finish nulls
        // originalBitmap first, the check there passes whenever the holder still has a bitmap.
        if (imageHolder != null && imageHolder.bitmap != originalBitmap) {
            ImageHolder holder = imageHolder;
            Bitmap bitmap = holder.bitmap;
            holder.setBitmap(null);
            BitmapUtils.recycle(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removes every pending message first so a delayed CANCEL_CAMERA or PROCESSING_SHOW
            // cannot touch dialogs and views after teardown.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        if (faceDialog != null) {
            FaceIdentifyView faceView = faceDialog.faceView;
            if (faceView != null) {
                Animator animator = faceView.animatorSet;
                if (animator != null) {
                    // The listener is detached before the icons are recycled, so a late animation
                    // callback cannot act on recycled bitmaps.
                    FaceIdentifyAnimatorListener listener = faceView.animatorListener;
                    if (listener != null) {
                        animator.removeListener(listener);
                    }
                }
                BitmapUtils.recycle(faceView.currentBitmap);
                BitmapUtils.recycle(faceView.okIcon);
                BitmapUtils.recycle(faceView.failIcon);
                BitmapUtils.recycle(faceView.loadingIcon);
                BitmapUtils.recycle(faceView.loadingMask);
                faceView.currentBitmap = null;
                faceView.okIcon = null;
                faceView.failIcon = null;
                faceView.loadingIcon = null;
                faceView.loadingMask = null;
            }

            faceDialog.dismiss();
            faceDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The sound pool is released, but soundPlayer itself stays assigned.
        if (soundPlayer != null && soundPlayer.soundPool != null) {
            soundPlayer.soundPool.release();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    public final void finish() {
        // Cleanup runs after super.finish, so it happens even though the activity is still alive
        // until onDestroy.
        super.finish();
        BitmapHolder.Holder.INSTANCE.recycle();
        BitmapUtils.recycle(originalBitmap);
        BitmapUtils.recycle(resultBitmap);
        originalBitmap = null;
        resultBitmap = null;
        // Must follow the nulling of originalBitmap above, which makes releaseBitmap treat any
        // bitmap still in the holder as disposable.
        releaseBitmap();
        FileUtils.delete(new File(CacheDirs.tempPath), false);
    }

}
