/*
 * Hosts an editor for one face in which the user either drags facial key points or paints eraser
 * strokes, and a radio group switches between the two modes. Point drags go through
 * SaveHistoryTask, which scales overlay positions to the bitmap size, writes them to
 * MakeupPointCache for faceIndex and keeps a bounded undo history. Eraser strokes are kept as
 * MaskBean lists in MaskDrawView, with their own undo and redo stacks. The back button runs
 * ApplyMakeupTask to restore the original points and the kept strokes, while confirm pushes the
 * current mask to the host activity; both paths end by asking the activity to close this fragment.
 * The mode and click handlers use the views and layers that onCreateView builds, so that method
 * must run first.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.MaskBean;
import com.landafen.makeupcore.bean.PointBean;
import com.landafen.makeupeditor.widget.BeautyMakeupView;
import com.landafen.makeupsenior.BeautyMakeupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeautyAdjustFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, BitmapTransformView.TransformListener, KeyPointOverlay.PointSelectListener, MaskDrawView.Host {
    /**
     * Created on first use by showHelpDialog, reused after that, and dismissed and cleared in
     * onDestroy.
     */
    public BeautyHelpDialog helpDialog;
    public BeautyMakeupView makeupView;
    public BeautyMakeupActivity makeupActivity;
    public Button undoButton;
    public Button redoButton;
    public Button compareButton;
    /**
     * Posted by onViewReady and removed from makeupView in onDestroy, so it cannot run against a
     * destroyed fragment.
     */
    public DelayedRefreshRunnable refreshRunnable;
    public ApplyMakeupTask applyTask;
    public View rubberMenu;
    public TextView tipsText;
    /**
     * Shown in key point mode; onCreateView sets it from the activity's resultBitmap.
     */
    public Bitmap sourceBitmap;
    public SaveHistoryTask saveTask;
    public KeyPointOverlay pointOverlay;
    public Bitmap cachedBitmap;
    /**
     * Shown in eraser mode when no session refresh is requested; isBitmapSizeChanged compares its
     * size with sourceBitmap.
     */
    public Bitmap rubberBitmap;
    public MaskDrawView maskLayer;
    public BrushBallLayer ballLayer;
    /**
     * Copy of the view's strokes made by commitChanges on confirm; ApplyMakeupTask puts it back
     * into the mask layer when the user leaves with back.
     */
    public List<MaskBean> savedMaskBeans;

    /**
     * True while key point mode is selected; undo, redo and updateButtonStates use it to choose
     * between point history and eraser stacks.
     */
    public boolean isAdjustMode = true;

    /**
     * Key into MakeupPointCache for the edited face, read from the "face" argument.
     */
    public int faceIndex = 0;

    public boolean isEyePupil = false;
    public HashMap<String, PointBean> currentPoints = new HashMap<>(8);
    /**
     * Clone taken in onCreateView; ApplyMakeupTask writes it back to the cache when the user
     * leaves with back after touching a point.
     */
    public HashMap<String, PointBean> originalPoints = new HashMap<>(8);
    // Set once a key point has been touched.
    public boolean isStopped = false;
    /**
     * True from onPointSelected until onPointReleased; onClick ignores every click in that time.
     */
    public boolean isInputLocked = false;
    /**
     * Capacity of undoHistory; once it is reached, each new snapshot pushes out the oldest one.
     */
    public int maxHistorySize = 10;
    /**
     * Normalized points from the last save. A recorded save appends this snapshot before replacing
     * it, so each undo entry holds the points as they were before that save.
     */
    public HashMap<String, PointBean> currentSnapshot = new HashMap<>(8);
    public ArrayList<HashMap<String, PointBean>> undoHistory = new ArrayList<>();
    public ArrayList<HashMap<String, PointBean>> redoHistory = new ArrayList<>();
    /**
     * Set after point edits. While it is true, entering eraser mode clears the eraser stacks and
     * asks the activity's session to refresh instead of showing rubberBitmap.
     */
    public boolean rubberDirty = true;
    public boolean isFirstEnter = true;
    /**
     * Both eraser stacks hold MaskBean strokes, and the newest stroke is last.
     */
    public ArrayList rubberUndoStack = new ArrayList<>();
    public ArrayList rubberRedoStack = new ArrayList<>();
    /**
     * Set by eraser undo and redo; on the next switch to key point mode the mask is pushed to the
     * activity and rendered once, and the flag is cleared.
     */
    public boolean needsSync = false;
    /**
     * When set, commitChanges and ApplyMakeupTask send the mask bitmap to the activity.
     */
    public boolean maskChanged = false;

    /**
     * Loads this face's cached points into makeupView and redraws; onViewReady posts it with a 400
     * ms delay.
     */
    public final class DelayedRefreshRunnable implements Runnable {
        @Override
        public final void run() {
            BeautyAdjustFragment fragment = BeautyAdjustFragment.this;
            fragment.makeupView.updateFaceData(MakeupPointCache.Holder.INSTANCE.getFacePoints(fragment.faceIndex));
            BeautyAdjustFragment.this.makeupView.invalidate();
        }
    }

    /**
     * Back path: runs off the main thread, then closes the fragment. The result is true only when
     * it restored points or reapplied a mask.
     */
    public final class ApplyMakeupTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public final Boolean doInBackground(Void... voidArr) {
            BeautyAdjustFragment fragment = BeautyAdjustFragment.this;
            if (fragment.makeupActivity == null) {
                return Boolean.FALSE;
            }
            boolean z = false;
            // The cache is rewritten only if a point was touched, so a session with no point edits
            // leaves the cached points as they are.
            if (fragment.isStopped) {
                // Restore the key points as they were before editing.
                MakeupPointCache.Holder.INSTANCE.savePoints(fragment.originalPoints, fragment.faceIndex);
                fragment.makeupActivity.onFaceSelected(fragment.faceIndex);
                z = true;
            }
            MaskDrawView maskDrawView;
            // The kept strokes from the last confirm replace the view's strokes before the mask is
            // rebuilt. If nothing was confirmed, savedMaskBeans is null and the current strokes
            // are used.
            if (fragment.maskChanged && (maskDrawView = fragment.maskLayer) != null) {
                List<MaskBean> list = fragment.savedMaskBeans;
                if (list != null) {
                    maskDrawView.maskBeans = list;
                }
                fragment.makeupActivity.applyEraserMask(maskDrawView.getMaskBitmap());
                z = true;
            }
            return Boolean.valueOf(z);
        }

        @Override
        public final void onPreExecute() {
            if (BeautyAdjustFragment.this.makeupActivity != null) {
                BeautyAdjustFragment.this.makeupActivity.showLoadingIfStarted();
            }
        }

        @Override
        public final void onPostExecute(Boolean bool) {
            if (!bool.booleanValue()) {
                if (BeautyAdjustFragment.this.makeupActivity != null) {
                    BeautyAdjustFragment.this.makeupActivity.hideLoading();
                }
                if (BeautyAdjustFragment.this.makeupActivity == null) {
                    return;
                }
            } else if (BeautyAdjustFragment.this.makeupActivity == null) {
                return;
            } else {
                BeautyAdjustFragment.this.makeupActivity.renderMakeup(0L);
            }
            BeautyAdjustFragment.this.makeupActivity.closeAdjustFragment(false);
        }
    }

    /**
     * Saves the overlay's points as normalized coordinates. With recordHistory true, it first
     * appends the previous snapshot to undoHistory.
     */
    public final class SaveHistoryTask extends AsyncTask<Void, Void, Void> {
        public boolean recordHistory;

        public SaveHistoryTask(boolean z) {
            recordHistory = z;
        }

        @Override
        public final void onPreExecute() {
            if (BeautyAdjustFragment.this.makeupActivity != null) {
                BeautyAdjustFragment.this.makeupActivity.showLoadingIfStarted();
            }
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            if (recordHistory && BeautyAdjustFragment.this.undoHistory != null) {
                // Example: when maxHistorySize is 10 and 10 snapshots are held, index 0 is removed
                // and the new one is appended, so the size stays at 10.
                if (BeautyAdjustFragment.this.undoHistory.size() >= BeautyAdjustFragment.this.maxHistorySize) {
                    if (BeautyAdjustFragment.this.undoHistory.size() >= BeautyAdjustFragment.this.maxHistorySize) {
                        BeautyAdjustFragment.this.undoHistory.remove(0);
                        BeautyAdjustFragment.this.undoHistory.add((HashMap) BeautyAdjustFragment.this.currentSnapshot.clone());
                    }
                } else {
                    BeautyAdjustFragment.this.undoHistory.add((HashMap) BeautyAdjustFragment.this.currentSnapshot.clone());
                }
            }
            // Convert the overlay's points to coordinates relative to the bitmap size.
            KeyPointOverlay overlay = BeautyAdjustFragment.this.pointOverlay;
            HashMap<String, PointBean> hashMap = new HashMap<>(8);
            float bitmapWidth = overlay.view.getBitmapWidth();
            float bitmapHeight = overlay.view.getBitmapHeight();
            // A zero bitmap width or height leaves the map empty, and then the cache and the
            // snapshot are not touched.
            if (bitmapWidth != 0.0f && bitmapHeight != 0.0f) {
                HashMap pointMap = overlay.pointMap;
                if (pointMap != null && !pointMap.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) overlay.pointMap.entrySet()) {
                        String str = (String) entry.getKey();
                        PointBean value = (PointBean) entry.getValue();
                        if (value != null) {
                            // Example: a point at (540, 960) on a 1080x1920 bitmap is stored as
                            // (0.5, 0.5).
                            PointBean point = new PointBean(value.getPointX() / bitmapWidth, value.getPointY() / bitmapHeight);
                            point.setPointName(value.getPointName());
                            hashMap.put(str, point);
                        }
                    }
                }
            }
            // The new points are merged into currentPoints, so keys missing from the overlay keep
            // their old values. New PointBean objects are put in, which leaves the beans shared
            // with originalPoints unchanged.
            if (!hashMap.isEmpty()) {
                for (Map.Entry<String, PointBean> entry : hashMap.entrySet()) {
                    String str = entry.getKey();
                    PointBean pointBean = entry.getValue();
                    if (pointBean != null) {
                        BeautyAdjustFragment.this.currentPoints.put(str, pointBean);
                    }
                }

                MakeupPointCache.Holder.INSTANCE.savePoints(BeautyAdjustFragment.this.currentPoints, BeautyAdjustFragment.this.faceIndex);
                // The snapshot holds only the freshly normalized points, not the merged map.
                BeautyAdjustFragment.this.currentSnapshot = hashMap;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void void1) {

            if (BeautyAdjustFragment.this.undoHistory == null || BeautyAdjustFragment.this.undoHistory.size() <= 0) {
                BeautyAdjustFragment.this.undoButton.setEnabled(false);
            } else {
                BeautyAdjustFragment.this.undoButton.setEnabled(true);
            }

            BeautyAdjustFragment.this.rubberDirty = true;
            if (BeautyAdjustFragment.this.makeupActivity != null) {
                BeautyAdjustFragment.this.makeupActivity.onFaceSelected(BeautyAdjustFragment.this.faceIndex);
                BeautyAdjustFragment.this.makeupActivity.renderMakeup(0L);
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof BeautyMakeupActivity) {
                this.makeupActivity = (BeautyMakeupActivity) context;
            }
        } catch (Exception e) {
            XLog.error(e);

            this.makeupActivity = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, faceIndex stays 0 and isEyePupil stays false.
            this.faceIndex = arguments.getInt("face");
            this.isEyePupil = arguments.getBoolean("isEyePupil");
        }
        ModeType eventType = ModeType.ACTION;
    }

    @Override
    public final void onClick(View view) {
        // Back sets z to true and confirm leaves it false; both fall through to commitChanges.
        // Every other button returns early.
        if (!this.isInputLocked) {
            boolean z = false;
            if (view.getId() == R.id.v3_beauty_adjust_back_ibtn) {

                z = true;
            } else if (view.getId() != R.id.v3_beauty_adjust_sure_ibtn) {
                if (view.getId() == R.id.v3_beauty_adjust_help_tv) {
                    // A second tap within 500 ms, as isFastClick judges it, is ignored.
                    if (!BaseActivity.isFastClick(500)) {
                        showHelpDialog();
                    }
                    return;
                } else if (view.getId() == R.id.v3_beauty_adjust_operate_back) {
                    if (isAdjustMode) {
                        XLog.debug(">>>clickUndo=");
                        if (redoHistory == null) {
                            redoHistory = new ArrayList<>();
                        }
                        if (undoHistory != null && undoHistory.size() > 0) {
                            // Undo in point mode: the newest snapshot goes back into the overlay
                            // and is saved without recording, and the state shown before the undo
                            // moves to redo.
                            HashMap<String, PointBean> hashMap = undoHistory.get(undoHistory.size() - 1);
                            pointOverlay.setPoints(hashMap);
                            (saveTask = new SaveHistoryTask(false)).executeOnExecutor(TaskExecutor.executor, new Void[0]);
                            redoHistory.add(currentSnapshot);
                            undoHistory.remove(undoHistory.size() - 1);

                            if (undoHistory.size() <= 0) {
                                undoButton.setEnabled(false);
                            }

                            if (redoHistory.size() <= 0) {
                                redoButton.setEnabled(false);
                            } else {
                                redoButton.setEnabled(true);
                            }
                        }
                        return;
                    }
                    XLog.debug(">>>clickRubberUndo=");
                    // Undo in eraser mode: the newest stroke moves to the redo stack and the last
                    // MaskBean is dropped from the view. needsSync and maskChanged make sure the
                    // mask is applied again later.
                    if (rubberUndoStack != null && rubberUndoStack.size() != 0) {
                        rubberRedoStack.add(rubberUndoStack.get(rubberUndoStack.size() - 1));
                        redoButton.setEnabled(true);

                        rubberUndoStack.remove(rubberUndoStack.size() - 1);

                        if (rubberUndoStack.size() <= 0) {
                            undoButton.setEnabled(false);
                        }

                        needsSync = true;
                        maskChanged = true;
                        MaskDrawView maskDrawView = maskLayer;
                        List<MaskBean> maskBeans = maskDrawView.maskBeans;
                        if (maskBeans != null && maskBeans.size() > 0) {
                            maskBeans.remove(maskBeans.size() - 1);
                            maskDrawView.view.invalidate();
                        }

                        return;
                    }

                    // If there is nothing to undo, the button is only disabled.
                    undoButton.setEnabled(false);
                    return;
                } else if (view.getId() == R.id.v3_beauty_adjust_operate_next) {
                    if (isAdjustMode) {
                        XLog.debug(">>>clickUndoBack=");
                        // Redo in point mode saves with recording, so the snapshot shown before
                        // the redo goes back onto undoHistory.
                        if (redoHistory != null && redoHistory.size() > 0) {
                            HashMap<String, PointBean> hashMap2 = redoHistory.get(redoHistory.size() - 1);
                            pointOverlay.setPoints(hashMap2);
                            (saveTask = new SaveHistoryTask(true)).executeOnExecutor(TaskExecutor.executor, new Void[0]);
                            redoHistory.remove(redoHistory.size() - 1);
                            if (redoHistory.size() <= 0) {
                                redoButton.setEnabled(false);
                            }
                        }
                        return;
                    } else {
                        XLog.debug(">>>clickRubberUndoBack=");
                        if (rubberRedoStack != null && rubberRedoStack.size() > 0) {
                            // Redo in eraser mode: the top stroke is appended to the view again
                            // and returned to the undo stack.
                            MaskBean bean = (MaskBean) rubberRedoStack.get(rubberRedoStack.size() - 1);
                            MaskDrawView maskDrawView = maskLayer;
                            if (maskDrawView.maskBeans != null && bean != null) {
                                maskDrawView.maskBeans.add(bean);
                                maskDrawView.view.invalidate();
                            }
                            rubberUndoStack.add(bean);

                            undoButton.setEnabled(true);
                            rubberRedoStack.remove(rubberRedoStack.size() - 1);

                            if (rubberRedoStack.size() <= 0) {
                                redoButton.setEnabled(false);
                            }

                            maskChanged = true;

                            needsSync = true;
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            commitChanges(z);
        }
    }

    /**
     * With isBack true, the restore work runs in ApplyMakeupTask. Otherwise the mask is applied on
     * this thread, and nothing happens if no activity is attached.
     */
    public final void commitChanges(boolean isBack) {
        if (isBack) {
            (this.applyTask = new ApplyMakeupTask()).executeOnExecutor(TaskExecutor.executor, new Void[0]);
        } else if (this.makeupActivity != null) {
            if (maskChanged) {
                MaskDrawView maskDrawView = this.maskLayer;
                // Makes sure the view has a list, so the copy below and later undo and redo work
                // on a non-null list.
                if (maskDrawView.maskBeans == null) {
                    maskDrawView.maskBeans = new ArrayList<>();
                }
                List<MaskBean> maskBeansCopy = maskDrawView.maskBeans;
                // The kept list (restored on back) is replaced only when the view holds strokes; an empty view
                // list leaves it unchanged.
                if (maskBeansCopy != null && maskBeansCopy.size() > 0) {
                    if (this.savedMaskBeans == null) {
                        this.savedMaskBeans = new ArrayList<>();
                    }
                    List<MaskBean> list = this.savedMaskBeans;
                    list.clear();
                    list.addAll(maskBeansCopy);
                }
                // Sends the mask to the activity and renders again only if strokes changed during
                // this visit.
                this.makeupActivity.applyEraserMask(this.maskLayer.getMaskBitmap());
                this.makeupActivity.renderMakeup(0L);
            }
            // Tells the activity whether any key point was touched.
            this.makeupActivity.closeAdjustFragment(this.isStopped);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Both tasks are cancelled with interruption and the fields are cleared.
        AsyncTask historyTask = this.saveTask;
        if (historyTask != null) {
            historyTask.cancel(true);
            this.saveTask = null;
        }
        AsyncTask makeupTask = this.applyTask;
        if (makeupTask != null) {
            makeupTask.cancel(true);
            this.applyTask = null;
        }
        BitmapUtils.recycle(this.cachedBitmap);
        BitmapUtils.recycle(this.rubberBitmap);

        // Clearing the activity makes any task callback still pending skip the work that goes
        // through the activity.
        if (this.makeupActivity != null) {
            this.makeupActivity = null;
        }
        DelayedRefreshRunnable delayedRefreshRunnable = this.refreshRunnable;
        if (!(delayedRefreshRunnable == null || this.makeupView == null)) {
            this.makeupView.removeCallbacks(delayedRefreshRunnable);
        }
        BaseDialogFragment beautyHelpDialog = this.helpDialog;
        if (beautyHelpDialog != null) {
            beautyHelpDialog.dismissDialog();
            this.helpDialog = null;
        }
    }

    @Override
    public final void onViewReady() {
        this.makeupView.setLock(true);
        this.refreshRunnable = new DelayedRefreshRunnable();
        this.makeupView.postDelayed(this.refreshRunnable, 400L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stored flag is turned off before the dialog is shown, so help opens by itself only
        // on the first visit.
        if (CameraPrefs.getBoolean("MAKEUP_DATA", "FIRST_RUN_WEITIAO", true)) {
            CameraPrefs.putBoolean("MAKEUP_DATA", "FIRST_RUN_WEITIAO", false);
            showHelpDialog();
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        boolean isSizeDiff = isBitmapSizeChanged();
        if (checkedId == R.id.v3_beauty_adjust_adjust) {
            this.rubberMenu.setVisibility(View.GONE);
            this.isAdjustMode = true;
            updateButtonStates(needsSync);
            this.compareButton.setVisibility(View.GONE);

            // Tips fade back in only if no point has been touched yet.
            if (!this.isStopped) {
                this.tipsText.animate().alpha(1.0f).setDuration(300L).setListener(new TipsShowListener(this));
            }
            if (this.pointOverlay == null) {
                KeyPointOverlay overlay = new KeyPointOverlay(this.makeupView);
                this.pointOverlay = overlay;
                if (overlay.listeners == null) {
                    overlay.listeners = new ArrayList<>();
                }
                overlay.listeners.add(this);
                this.pointOverlay.setPoints(this.currentPoints);
            }
            // Touch layers are cleared so that only the point layer gets touches in this mode.
            this.makeupView.clearTouchables();

            BeautyMakeupView view = this.makeupView;

            String[] basePointNames = KeyPointOverlay.BASE_POINT_NAMES;

            view.addTouchable("MakeupPointLayer", this.pointOverlay);

            this.makeupView.setIsNeedDrawBase(true);
            this.makeupView.setBitmap(this.sourceBitmap, isSizeDiff);

            // Applies eraser undo or redo changes once, then clears the flag.
            if (this.needsSync && this.makeupActivity != null && maskLayer != null) {
                this.needsSync = false;
                this.makeupActivity.applyEraserMask(maskLayer.getMaskBitmap());
                this.makeupActivity.renderMakeup(0L);
            }

        } else if (checkedId == R.id.v3_beauty_adjust_rubber) {
            this.rubberMenu.setVisibility(View.VISIBLE);
            this.isAdjustMode = false;

            // When rubberDirty is true, this clears both eraser stacks, because the base image has
            // changed since those strokes were recorded.
            updateButtonStates(rubberDirty);
            this.compareButton.setVisibility(View.VISIBLE);

            this.tipsText.animate().alpha(0.0f).setDuration(300L).setListener(new HideOnAnimationEndListener(this));

            this.makeupView.clearTouchables();
            if (this.maskLayer == null) {
                this.maskLayer = new MaskDrawView(this.makeupView);
                this.maskLayer.host = this;
            }
            if (this.ballLayer == null) {
                this.ballLayer = new BrushBallLayer(this.makeupView);
            }

            this.makeupView.addTouchable("com.landafen.makeupsenior.widget.a.c", this.maskLayer);
            this.makeupView.addTouchable("BallLayer", this.ballLayer);
            this.makeupView.setIsNeedDrawBase(false);
            // The flag is cleared and a refresh event is queued on the session's render engine
            // while loading shows. If the flag is off or there is no activity, the cached
            // rubberBitmap is shown instead.
            if (this.makeupActivity != null && rubberDirty) {
                rubberDirty = false;
                if (this.makeupActivity.makeupSession != null) {
                    this.makeupActivity.showLoading(true, 0L);
                    BitmapTask session = this.makeupActivity.makeupSession;
                    session.renderEngine.queueEvent(new SessionRefreshTask(session));
                }
            } else {
                this.makeupView.setBitmap(this.rubberBitmap, isSizeDiff);
            }
        } else {
            // Each size button does nothing until the mask layer exists.
            float size;
            if (checkedId == R.id.v3_beauty_adjust_paint_size1) {
                if (this.maskLayer == null) {
                    return;
                }
                size = 15.0F;
            } else if (checkedId == R.id.v3_beauty_adjust_paint_size2) {
                if (this.maskLayer == null) {
                    return;
                }
                size = 26.25F;
            } else if (checkedId == R.id.v3_beauty_adjust_paint_size3) {
                if (this.maskLayer == null) {
                    return;
                }
                size = 37.5F;
            } else if (checkedId == R.id.v3_beauty_adjust_paint_size4) {
                if (this.maskLayer == null) {
                    return;
                }
                size = 48.75F;
            } else {
                if (checkedId != R.id.v3_beauty_adjust_paint_size5 || this.maskLayer == null) {
                    return;
                }
                size = 60.0F;
            }
            // The value becomes the brush size, the stroke width and the preview ball radius.
            // Example: size5 (60) at density 3 gives 3 * 60 / 2 = 90 pixels.
            float brushSize = DensityUtils.getDensity() * size / 2.0F;
            MaskDrawView maskDrawView = this.maskLayer;
            maskDrawView.brushSize = brushSize;
            maskDrawView.strokePaint.setStrokeWidth(brushSize);
            BrushBallLayer ballView = this.ballLayer;
            ballView.radius = brushSize;
            ballView.visible = true;
            // The preview ball is centred in the view, and hideRunnable is posted to run 200 ms
            // later.
            ballView.center.set(ballView.view.getViewWidth() / 2.0F, ballView.view.getViewHeight() / 2.0F);
            ballView.view.invalidate();
            ballView.handler.postDelayed(ballView.hideRunnable, 200L);
        }
    }

    public final void showHelpDialog() {
        if (this.helpDialog == null) {
            this.helpDialog = new BeautyHelpDialog();
        }
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(this.helpDialog, "");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onPointSelected() {
        // Start of a drag: tips are hidden, a point is marked as touched, and clicks are blocked
        // until release.
        this.tipsText.setVisibility(View.GONE);
        this.isStopped = true;
        this.isInputLocked = true;
    }

    @Override
    public final void onPointReleased() {
        // End of a drag: clicks are allowed again and the points are saved with history. The redo
        // list is cleared because a new edit starts a new branch.
        this.rubberDirty = true;
        this.isInputLocked = false;

        (this.saveTask = new SaveHistoryTask(true)).executeOnExecutor(TaskExecutor.executor, new Void[0]);

        ArrayList<HashMap<String, PointBean>> arrayList = this.redoHistory;
        if (arrayList != null) {
            arrayList.clear();

            this.redoButton.setEnabled(false);
        }

    }

    /**
     * In point mode the buttons follow the point history. In eraser mode, a true z first clears
     * both eraser stacks.
     */
    public final void updateButtonStates(boolean z) {
        if (this.isAdjustMode) {
            if (this.undoHistory == null || this.undoHistory.size() <= 0) {
                this.undoButton.setEnabled(false);
            } else {
                this.undoButton.setEnabled(true);
            }
            if (this.redoHistory != null && this.redoHistory.size() > 0) {
                this.redoButton.setEnabled(true);
                return;
            }
        } else if (z) {
            this.rubberUndoStack.clear();
            this.rubberRedoStack.clear();
            this.undoButton.setEnabled(false);
        } else {
            if (this.rubberUndoStack == null || this.rubberUndoStack.size() <= 0) {
                this.undoButton.setEnabled(false);
            } else {
                this.undoButton.setEnabled(true);
            }
            if (this.rubberRedoStack != null && this.rubberRedoStack.size() > 0) {
                this.redoButton.setEnabled(true);
                return;
            }
        }
        // Reached by every path that did not enable redo.
        this.redoButton.setEnabled(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.beauty_adjust_fragment, viewGroup, false);
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.v3_beauty_adjust_back_ibtn);
        imageButton.setOnClickListener(this);
        ImageButton imageButton2 = (ImageButton) inflate.findViewById(R.id.v3_beauty_adjust_sure_ibtn);
        imageButton2.setOnClickListener(this);
        TextView textView = (TextView) inflate.findViewById(R.id.v3_beauty_adjust_help_tv);
        textView.setOnClickListener(this);
        this.tipsText = (TextView) inflate.findViewById(R.id.v3_beauty_adjust_tips_tv);
        this.undoButton = (Button) inflate.findViewById(R.id.v3_beauty_adjust_operate_back);
        this.undoButton.setOnClickListener(this);
        this.redoButton = (Button) inflate.findViewById(R.id.v3_beauty_adjust_operate_next);
        this.redoButton.setOnClickListener(this);
        this.compareButton = (Button) inflate.findViewById(R.id.v3_beauty_adjust_operate_compare);
        this.compareButton.setOnTouchListener(new CompareTouchListener(this));
        this.makeupView = (BeautyMakeupView) inflate.findViewById(R.id.v3_beauty_adjust_v);
        this.makeupView.setIsSupportGlass(true);
        this.makeupView.setBeautyMakeupViewListener(this);
        // The point overlay is registered as a listener so drags call onPointSelected and
        // onPointReleased.
        KeyPointOverlay overlay = new KeyPointOverlay(this.makeupView);
        this.pointOverlay = overlay;
        if (overlay.listeners == null) {
            overlay.listeners = new ArrayList<>();
        }
        overlay.listeners.add(this);
        this.maskLayer = new MaskDrawView(this.makeupView);
        this.maskLayer.host = this;
        this.ballLayer = new BrushBallLayer(this.makeupView);
        RadioGroup switchGroup = (RadioGroup) inflate.findViewById(R.id.v3_beauty_adjust_switch_rl);
        switchGroup.setOnCheckedChangeListener(this);
        RadioGroup sizeGroup = (RadioGroup) inflate.findViewById(R.id.v3_beauty_adjust_paint_size_gp);
        sizeGroup.setOnCheckedChangeListener(this);
        BeautyMakeupView layerView = this.makeupView;

        String[] strArr = KeyPointOverlay.BASE_POINT_NAMES;

        layerView.addTouchable("MakeupPointLayer", this.pointOverlay);
        // Loads the activity's resultBitmap into the makeupView of the fragment the activity holds
        // as adjustFragment, and records it as that fragment's sourceBitmap.
        if (this.makeupActivity != null) {
            BeautyAdjustFragment beautyAdjustFragment = this.makeupActivity.adjustFragment;
            if (beautyAdjustFragment != null) {
                Bitmap bitmap = this.makeupActivity.resultBitmap;
                BitmapTransformView transformView = beautyAdjustFragment.makeupView;
                if (transformView != null) {
                    beautyAdjustFragment.sourceBitmap = bitmap;
                    transformView.setBitmap(bitmap, true);
                }
            }
        }
        this.rubberMenu = inflate.findViewById(R.id.v3_beauty_adjust_menu_ll);
        ViewGroup animatorLayout = (ViewGroup) inflate.findViewById(R.id.beauty_adjust_rubber_animator_fl);
        float dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.beauty_adjust_rubber_height);
        LayoutTransition layoutTransition = new LayoutTransition();
        // The rubber menu slides down by its height when hidden and back up when shown, over
        // 100 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((Object) null, "translationY", new float[]{0.0f, dimensionPixelSize});
        ofFloat.setDuration(100L);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, ofFloat);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat((Object) null, "translationY", new float[]{dimensionPixelSize, 0.0f});
        ofFloat2.setDuration(100L);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, ofFloat2);
        animatorLayout.setLayoutTransition(layoutTransition);

        MakeupPointCache store = MakeupPointCache.Holder.INSTANCE;
        int face = this.faceIndex;
        HashMap<String, PointBean> points;
        // With no face result the points are empty. Otherwise the cached map for this face is
        // used, then getFacePoints, then an empty map.
        if (FaceStore.Holder.instance.faceResult == null) {
            points = new HashMap<>(0);
        } else {
            SparseArray<HashMap<String, PointBean>> cache = store.points;
            if (cache == null || (points = cache.get(face)) == null) {
                if (store.getFacePoints(face) != null) {
                    points = store.getFacePoints(face);
                } else {
                    points = new HashMap<>(0);
                }
            }
        }

        // When the map comes from store.points, currentPoints is that cached map itself, so merges
        // in SaveHistoryTask change it directly.
        this.currentPoints = points;
        // Shallow clones: the PointBean objects are shared, but later saves put new beans in and
        // never change the cloned ones.
        this.originalPoints = (HashMap) points.clone();
        this.currentSnapshot = (HashMap) this.currentPoints.clone();

        KeyPointOverlay pointsDraw = this.pointOverlay;
        // isEyePupil controls which point set the overlay uses.
        pointsDraw.useExtendedPoints = this.isEyePupil;
        pointsDraw.setPoints(this.currentPoints);
        this.makeupView.invalidate();
        return inflate;
    }

    public final boolean isBitmapSizeChanged() {
        // True when either bitmap is missing or their sizes differ; setBitmap gets this flag.
        return this.sourceBitmap == null || this.rubberBitmap == null || this.sourceBitmap.getWidth() != this.rubberBitmap.getWidth() || this.sourceBitmap.getHeight() != this.rubberBitmap.getHeight();
    }

    /**
     * The arguments are read back in onCreate.
     */
    public static BeautyAdjustFragment newInstance(int i, boolean z) {
        BeautyAdjustFragment beautyAdjustFragment = new BeautyAdjustFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("face", i);
        bundle.putBoolean("isEyePupil", z);
        beautyAdjustFragment.setArguments(bundle);
        return beautyAdjustFragment;
    }
}
