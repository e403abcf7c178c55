/*
 * Runs a photo makeup editor. It loads a picture into a BitmapTask (the makeupSession field),
 * reacts to that task's callbacks as faces are found, beautified and rendered, and switches the
 * bottom area between a theme panel (the fragment tagged "k") and a per-part panel (tagged
 * "BeautySeniorFragment"). onCreate builds the views and the task. The first window focus
 * registers the event subscriber and starts loading. onSourceLoaded then branches on the face
 * count, and onBeautyFinished shows the result and, 800 ms later, opens the configured part.
 * Editing state lives in shared singletons (MakeupSession, FaceLiftConfig, PartRegistry, the
 * material cache) as well as in this activity's flags; onDestroy resets most of it. The confirm
 * button either renders and saves through onMakeupSaved or goes straight to saveOrShare, which
 * returns a saved file to an external caller or opens the share screen.
 */
package com.landafen.makeupsenior;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landafen.library.util.file.FileUtils;
import com.landafen.makeupcore.bean.MaterialCourseAd;
import com.landafen.makeupcore.bean.PointBean;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.BeautyCommonExtra;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupcore.modular.extra.PartMakeupExtra;
import com.landafen.makeupcore.widget.text.AutofitTextView;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupeditor.widget.BeautyMakeupView;
import com.landafen.makeupsenior.bean.HairColorExtra;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareExtra;
import com.landafen.makeupsenior.widget.BeautyTipsAnimatorView;
import com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView;
import com.landafen.makeupsenior.widget.MaskFaceView;
import com.landafen.makeupsenior.widget.PartMakeupRecyclerView;
import com.landafen.makeupsenior.widget.PartSwitchRecyclerView;
import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import unnamed.AppHelper;
import unnamed.AdjustResultTask;
import unnamed.App;
import unnamed.AppModuleRouter;
import unnamed.ArpParser;
import unnamed.ArpResourceManager;
import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.BaseFaceActivity;
import unnamed.BaseParseResult;
import unnamed.BeautyAdjustFragment;
import unnamed.BeautyAppliedTask;
import unnamed.BeautyMakeupFragment;
import unnamed.BeautyPartMakeupFragment;
import unnamed.BitmapHolder;
import unnamed.BitmapTask;
import unnamed.BitmapTransformView;
import unnamed.BitmapUtils;
import unnamed.ARPlistDataBase;
import unnamed.CameraPrefs;
import unnamed.CommonUtils;
import unnamed.DensityUtils;
import unnamed.DeviceChecker;
import unnamed.DialogPresenter;
import unnamed.DecorationUpdate;
import unnamed.EglReleaseTask;
import unnamed.EraserFilter;
import unnamed.FaceLiftConfig;
import unnamed.FaceLiftPartFragment;
import unnamed.MaskDrawView;
import unnamed.FaceMakeupState;
import unnamed.FaceMaskEvent;
import unnamed.FaceResult;
import unnamed.FaceStore;
import unnamed.FaceMakeupDeleteEvent;
import unnamed.SavePathProvider;
import unnamed.FilterRenderer;
import unnamed.GlEngineThread;
import unnamed.HairMaskEvent;
import unnamed.FinishEvent;
import unnamed.HairMaskEvent;
import unnamed.ImageHolder;
import unnamed.MakeupHelper;
import unnamed.MakeupItem2;
import unnamed.MaterialCourseAdCache;
import unnamed.MaterialUpdateEvent;
import unnamed.MakeupMaterialCache;
import unnamed.MakeupPart;
import unnamed.MakeupPointCache;
import unnamed.MakeupSession;
import unnamed.MakeupType;
import unnamed.MakeupUtils;
import unnamed.MakeupUtils2;
import unnamed.MessageDialog;
import unnamed.NotchScreenCompat;
import unnamed.OffscreenRenderEngine;
import unnamed.OperateAdDialog;
import unnamed.ModeType;
import unnamed.PartDataType;
import unnamed.PartRegistry;
import unnamed.PopupHost;
import unnamed.ReleaseTask;
import unnamed.ResultEvent;
import unnamed.RenderBitmapTask;
import unnamed.SaveRenderTask;
import unnamed.ScreenUtils;
import unnamed.TaskExecutor;
import unnamed.TempFiles;
import unnamed.ThemeMakeupFragment;
import unnamed.ThemeMakeupManager;
import unnamed.ThemeUtils;
import unnamed.XLog;

/**
 * Button clicks arrive through onClick, face taps from the mask view through the face listener,
 * and the load, detect, render and save steps report back through the FilterRenderer callbacks
 * overridden below.
 */
public class BeautyMakeupActivity extends BaseFaceActivity implements View.OnClickListener, BeautyMakeupView.OnTouchBitmapListener, FilterRenderer, MaskFaceView.SelectFaceListener {
    public static final int DEFAULT_PART_INDEX;
    /**
     * Loaded in onCreate from the TIPS_HELP_DOUBLE_ZOOM preference, which defaults to false. When
     * it is false, showHelpTips shows the zoom tip and writes the preference; when it is true,
     * applyOnlinePart also opens the material dialog.
     */
    public boolean showZoomTips;
    /**
     * Set to 0 when exactly one face is found or when the face is located by hand.
     */
    public int selectedFace;
    /**
     * Created in onCreate and used for loading, face work, effect lists and rendering. Several
     * methods still check it for null before use.
     */
    public BitmapTask makeupSession;
    public BeautyMakeupExtra beautyExtra;
    public BeautyPartMakeupFragment seniorFragment;
    public BeautyMakeupFragment functionFragment;
    public BeautyAdjustFragment adjustFragment;
    public ViewGroup animContainer;
    public PartSwitchRecyclerView partSwitchView;
    public CheckedTextView themeCheckBox;
    public DialogPresenter materialHelper;
    public ImageView seniorAdImage;
    public ThemeMakeupConcrete themeMakeup;
    public RequestOptions displayOptions;
    public MakeupPart currentPart;
    public Bitmap lastEraserBitmap;
    public BeautyMakeupView displayView;
    public AutofitTextView titleTextView;
    public ObjectAnimator titleAnimator;
    public MaskFaceView faceMaskView;
    public RelativeLayout faceMaskLayout;
    public String selectFaceTips;
    public TextView faceMaskTextView;
    public String multiFaceTips;
    public BeautyTipsAnimatorView helpTipAnimatorView;
    public boolean hasStarted = false;
    /**
     * Handed to AdjustResultTask when an adjust render comes back in onAdjustRendered.
     */
    public ArrayList pendingItems = new ArrayList<>();
    /**
     * Set when the loaded picture has no face. onBeautyFinished reads it after a face is placed by
     * hand: it then applies a stored hair mask or renders the makeup, instead of taking the normal
     * first-display path.
     */
    public boolean needsFaceDetection = false;
    /**
     * Set when a hair mask was produced while no face was known and the manual locate screen was
     * opened. onBeautyFinished then applies the stored mask rather than rendering.
     */
    public boolean materialDownloadPending = false;
    /**
     * Holds the rotation taken from a confirmed ResultEvent. When it is non-zero, onBeautyFinished
     * rotates the stored hair mask by this amount before applying it.
     */
    public int faceLiftLevel = 0;
    /**
     * Raised by closeAdjustFragment(true). The confirm button turns it into makeupChanged, so a
     * fine-tuning edit counts as a change at save time.
     */
    public boolean hasPendingAdjust = false;
    /**
     * Copied from FaceMaskEvent.pending. The confirm button clears it only once multiFaceReady is
     * true.
     */
    public boolean pendingHairMask = false;
    /**
     * Becomes true in onRenderReady, after the render path has reported that it is ready.
     */
    public boolean multiFaceReady = false;
    /**
     * Registered on the first window focus and unregistered in onDestroy. Its handlers therefore
     * only run between those two points.
     */
    public MakeupEventSubscriber eventSubscriber = new MakeupEventSubscriber();
    /**
     * True after onCreate so that onWindowFocusChanged does its one-time registration and load
     * start on the first focus gain only.
     */
    public boolean firstFocus = false;
    /**
     * Makes adjustLayout do its work once per activity. Later calls return at once.
     */
    public boolean layoutAdjusted = false;
    /**
     * True until the first result is put on screen. It selects the second argument given to
     * displayView.setBitmap in the render callbacks.
     */
    public boolean showingPreview = true;
    /**
     * Tracks whether the original or the result is on screen, so that repeated switchPreview calls
     * with the same value do nothing.
     */
    public boolean isShowingOriginal = false;
    /**
     * Handles taps in the part switch list. Taps are ignored while processing is true or when the
     * part is null.
     */
    public PartSwitchRecyclerView.ItemClickListener partItemClickListener = new PartSwitchRecyclerView.ItemClickListener() {
        @Override
        public void onPartClick(MakeupPart part) {
            if (!BeautyMakeupActivity.this.processing && part != null) {
                int partId = part.getId();
                BeautyMakeupActivity.this.currentPart = part;
                // This runs first because showSeniorFragment looks up or creates seniorFragment,
                // so the field is set before updatePartVisibility is called on it.
                BeautyMakeupActivity.this.showSeniorFragment(true);
                BeautyMakeupActivity.this.seniorFragment.updatePartVisibility(partId);
                PartRegistry.Holder.INSTANCE.markPartShown(partId);
                BeautyMakeupActivity.this.partSwitchView.setPartId(partId);
            }
        }
    };

    static {
        DEFAULT_PART_INDEX = 0;
    }

    /**
     * Opens the part that the extras name, or the theme panel when the part id is -1. It does
     * nothing unless the part panel, the switch list and the theme panel all exist. After choosing
     * a panel it fixes the layout and, if the zoom tip has already been seen, opens the material
     * dialog. showGuide is true after the first display and false on the no-face path.
     */
    public static void applyOnlinePart(BeautyMakeupActivity beautyMakeupActivity, boolean showGuide) {
        if (beautyMakeupActivity.seniorFragment != null && beautyMakeupActivity.partSwitchView != null && beautyMakeupActivity.functionFragment != null) {
            int partId = beautyMakeupActivity.beautyExtra.partMakeup.partId;
            if (partId == -1) {
                beautyMakeupActivity.showFunctionFragment(true);
                if (showGuide) {
                    beautyMakeupActivity.showGuideTips();
                }
            } else {
                XLog.debug("\u7ebf\u4e0a\u914d\u7f6ePartId:" + partId);
                int nativeValue = MakeupType.get(partId).getNativeValue();
                // The switch list is searched by native value, and a native value of 601 is looked
                // up as 3 instead. For example, a part whose native value is 601 selects the id 3
                // row and passes 3 to onPartSelected.
                if (nativeValue == 601) {
                    nativeValue = 3;
                }
                // An id with no row in the switch list leaves the panels as they are, but the
                // layout and dialog steps below still run.
                if (beautyMakeupActivity.partSwitchView.findPositionById(nativeValue) != -1) {
                    beautyMakeupActivity.showSeniorFragment(true);
                    PartRegistry.Holder.INSTANCE.markPartShown(nativeValue);
                    beautyMakeupActivity.partSwitchView.setPartId(nativeValue);
                    beautyMakeupActivity.currentPart = MakeupPart.getPartEntity(nativeValue);
                    beautyMakeupActivity.seniorFragment.onPartSelected(nativeValue, beautyMakeupActivity.beautyExtra.partMakeup.materialId);
                }
            }
            // Runs on both branches. adjustLayout only acts on its first call.
            beautyMakeupActivity.adjustLayout();
            if (beautyMakeupActivity.showZoomTips) {
                DialogPresenter helper = beautyMakeupActivity.materialHelper;
                if (helper != null) {
                    helper.showDialog();
                }
            }
        }
    }

    /**
     * Nothing happens when there is no session or the bitmap is not usable. On the first call for
     * a session it builds the eraser filter and loads its start and end data. Each call then
     * queues the bitmap on the render engine and keeps it as lastEraserBitmap, which the hair
     * colour screen receives and onDestroy recycles.
     */
    public final void applyEraserMask(Bitmap bitmap) {
        if (this.makeupSession != null && BitmapUtils.isAvailable(bitmap)) {
            BitmapTask task = this.makeupSession;
            // The filter is built once per session. Later calls skip straight to queueing the
            // bitmap, and they do not retry loading the data even if the first attempt failed.
            if (task.eraserFilter == null) {
                task.eraserFilter = new EraserFilter(task.renderContext.pipeline);
                ArpParser parser = new ArpParser();
                ArpResourceManager manager = ArpResourceManager.INSTANCE;
                ARPlistDataBase startData = (ARPlistDataBase) manager.get(ArpResourceManager.Key.of(PartDataType.ERASER_START, "arcorekit/arplistdata/eraser/eraser_start.mtdata"));
                ARPlistDataBase endData = (ARPlistDataBase) manager.get(ArpResourceManager.Key.of(PartDataType.ERASER_END, "arcorekit/arplistdata/eraser/eraser_end.mtdata"));
                boolean startResolved = parser.canResolve(startData);
                BaseParseResult parseResult = null;
                // Both the start and the end entries must resolve. If either fails, parseResult
                // stays null and the filter keeps whatever data it had.
                if (startResolved && parser.canResolve(endData)) {
                    XLog.info(ArpParser.TAG, "resolve()...success");
                    ArrayList<ARPlistDataBase> list = new ArrayList<>(2);
                    list.add(startData);
                    list.add(endData);
                    parseResult = new BaseParseResult();
                    parseResult.dataList = list;
                } else {
                    XLog.error(ArpParser.TAG, "resolve()...error", null);
                }
                if (parseResult != null) {
                    ARPlistDataBase newStartData = (ARPlistDataBase) parseResult.dataList.get(0);
                    ARPlistDataBase newEndData = (ARPlistDataBase) parseResult.dataList.get(1);
                    EraserFilter eraserFilter = task.eraserFilter;
                    // The old pair is read before the fields are overwritten, so the update can
                    // name both the decorations being replaced and the new ones.
                    ARPlistDataBase oldStartData = eraserFilter.startData;
                    ARPlistDataBase oldEndData = eraserFilter.endData;
                    eraserFilter.startData = newStartData;
                    eraserFilter.endData = newEndData;
                    DecorationUpdate.DecorationUpdateBuilder builder = new DecorationUpdate.DecorationUpdateBuilder();
                    builder.setOldDecoration(oldStartData);
                    builder.setOldDecoration(oldEndData);
                    DecorationUpdate.DecorationUpdateBuilder updatedBuilder = builder.setNewDecoration(newStartData).setNewDecoration(newEndData);
                    DecorationUpdate update = new DecorationUpdate(updatedBuilder);
                    eraserFilter.renderer.applyUpdates(update, false);
                }
            }
            OffscreenRenderEngine renderEngine = task.renderEngine;
            // Runs on the engine's own queue rather than on the calling thread. The bitmap
            // reference is kept just below so it stays reachable for the hair colour hand-off.
            renderEngine.queueEvent(new RenderBitmapTask(renderEngine, bitmap));
            this.lastEraserBitmap = bitmap;
        }
    }

    /**
     * While a render is running, effects wait in pendingEffects, and onMakeupRendered merges them
     * and renders again. Otherwise the effect goes straight into the active list and its typeKey
     * is stored as the session's last part id.
     */
    public final void addMakeupItem(MakeupItem2 effect) {
        BitmapTask task = this.makeupSession;
        if (task != null) {
            if (task.rendering) {
                // The remove-then-add moves an equal effect to the end, so the pending list holds
                // at most one copy of it. For example, queueing lipstick, then blush, then
                // lipstick again leaves the order blush, lipstick.
                task.pendingEffects.remove(effect);
                task.pendingEffects.add(effect);
            } else {
                // The active list is appended to without an equality check, unlike the pending
                // list.
                task.effects.add(effect);
                MakeupSession.Holder.INSTANCE.lastPartId = effect.typeKey;
                XLog.debug(new StringBuilder("set makeup").append(effect.toString()).toString());
            }
        }
    }

    /**
     * Takes down the adjust panel, if one is in its container, with a fade-in and slide-out
     * animation, and clears the field so showAdjustPanel will build a new one. changed=true defers
     * the edit flag until confirm. With more than one face, the visible panels are refreshed so
     * they show the selected face's state.
     */
    public final void closeAdjustFragment(boolean changed) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_fragment_adjust);
        if (fragment != null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(com.landafen.beautymakeup.selfiecamera.R.anim.fade_in_400,
                    com.landafen.beautymakeup.selfiecamera.R.anim.slide_bottom_out);
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            this.adjustFragment = null;
        }
        if (changed) {
            this.hasPendingAdjust = true;
        }
        if (this.faceCount > 1) {
            refreshFragments();
        }
    }

    /**
     * Chooses between two exits. An external caller that asked for a result gets resultBitmap
     * written to a file by SaveBitmapTask; note that this branch saves resultBitmap, not the
     * argument. Otherwise the bitmaps go into BitmapHolder and the share screen opens with a
     * SaveAndShareExtra. When makeupChanged is set, label maps describing the edit are built
     * first, and makeupChanged is then cleared.
     */
    public final void saveOrShare(Bitmap shareBitmap) {
        if (isExternalRequest() && this.commonExtra.saveOption.returnResult) {
            String savePath = this.beautyExtra.saveOption.savePath;
            // An empty path is replaced by the app picture folder, a generated file name and a
            // .jpg suffix. The folder is created first.
            if (TextUtils.isEmpty(savePath)) {
                String saveDir = MakeupHelper.getPicSavePath();
                FileUtils.makeDirs(saveDir);
                savePath = saveDir + SavePathProvider.createFileName() + ".jpg";
            }
            new SaveBitmapTask(this, this.resultBitmap, savePath).executeOnExecutor(TaskExecutor.Pools.BACKGROUND, new Object[0]);
        } else {
            BitmapHolder bitmapHolder = BitmapHolder.Holder.INSTANCE;
            bitmapHolder.originalBitmap = this.originalBitmap;
            bitmapHolder.resultBitmap = this.resultBitmap;
            bitmapHolder.shareBitmap = shareBitmap;
            MaterialCourseAd ad = null;
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            ThemeMakeupConcrete theme = session.themeConcrete;
            boolean hasAd;
            // An ad is looked up only when a theme is set. When it is not, ad stays null and hasAd
            // stays false, which keeps the later ad fields from being read.
            if (theme != null && (ad = MaterialCourseAdCache.Holder.INSTANCE.get(theme.getMakeupId())) != null) {
                hasAd = true;
            } else {
                hasAd = false;
            }
            Intent intent = new Intent(this, SaveAndShareActivity.class);
            SaveAndShareExtra extra = new SaveAndShareExtra();
            BeautyMakeupExtra makeupExtra = this.beautyExtra;
            extra.entrance = makeupExtra.entrance;
            // The label maps below are built only when something changed since the last save.
            if (this.makeupChanged) {
                extra.makeupChanged = true;
                int count = this.faceCount;
                boolean fromAlbum = makeupExtra.fromAlbum;
                boolean manual = this.manualLocated;
                // With more than one face, every face's state string is compared with face 0's. A
                // face with no stored state is compared using a fresh FaceMakeupState. For
                // example, with three faces where face_1 matches and face_2 has no state while
                // face_0 has makeup, face_2 differs and sameMakeup becomes false.
                if (count > 1) {
                    HashMap<String, String> multiFaceMap = new HashMap<>(1);
                    // Creating the map here means the lookups below never meet a null map.
                    if (session.faceStates == null) {
                        session.faceStates = new HashMap<>(8);
                    }
                    HashMap<String, FaceMakeupState> multiFaceStates = session.faceStates;
                    boolean sameMakeup = false;
                    if (multiFaceStates != null) {
                        String firstMakeup;
                        if (multiFaceStates.containsKey("face_0")) {
                            firstMakeup = multiFaceStates.get("face_0").toString();
                        } else {
                            firstMakeup = new FaceMakeupState().toString();
                        }
                        sameMakeup = true;
                        for (int i = 1; i < count; i++) {
                            boolean differs = multiFaceStates.containsKey("face_" + i)
                                    ? !firstMakeup.equals(multiFaceStates.get("face_" + i).toString())
                                    : !firstMakeup.equals(new FaceMakeupState().toString());
                            if (differs) {
                                sameMakeup = false;
                                break;
                            }
                        }
                    }
                    multiFaceMap.put("\u591a\u4eba\u4e0a\u5986",
                            sameMakeup ? "\u591a\u4eba\u4f7f\u7528\u540c\u4e00\u5986\u5bb9"
                            : "\u591a\u4eba\u4f7f\u7528\u4e0d\u540c\u5986\u5bb9");
                    ModeType multiFaceAction = ModeType.ACTION;
                }
                HashMap<String, String> entranceMap = new HashMap<>(3);
                int entrance = makeupExtra.entrance;
                // Entrance 0 and entrance 2 each get their own label; any other entrance is
                // labelled by fromAlbum. The face label covers one face, split by manual location;
                // several faces, formatted with the count (for example 3); and no face.
                String entranceName = entrance == 0 ? "\u7f8e\u5986\u81ea\u62cd"
                        : entrance == 2 ? "\u4e94\u5b98\u5206\u6790" : fromAlbum ? "\u76f8\u518c" : "\u62cd\u7167";
                String faceName = count == 1 ? manual ? "\u624b\u52a8\u5b9a\u4f4d" : "\u5355\u4eba\u8138"
                        : count > 1 ? String.format(Locale.US, "%d\u4eba\u8138", Integer.valueOf(count))
                        : "\u8bc6\u522b\u4e0d\u5230\u4eba\u8138";
                entranceMap.put("\u5165\u53e3", entranceName);
                entranceMap.put("\u4eba\u8138\u8bc6\u522b", faceName);
                // For entrance 2 only, the label records whether the recommended material id still
                // equals the session's current material for that native part.
                if (makeupExtra.entrance == 2) {
                    PartMakeupExtra partMakeup = makeupExtra.partMakeup;
                    int nativePartId = partMakeup.nativePartId;
                    entranceMap.put("\u662f\u5426\u4f7f\u7528\u4e94\u5b98\u5206\u6790\u63a8\u8350\u5986\u5bb9",
                            partMakeup.materialId == MakeupSession.Holder.INSTANCE.getMaterialId(nativePartId) ? "\u662f" : "\u5426");
                }
                ModeType entranceAction = ModeType.ACTION;
                MakeupSession statsSession = MakeupSession.Holder.INSTANCE;
                if (statsSession.faceStates == null) {
                    statsSession.faceStates = new HashMap<>(8);
                }
                HashMap<String, FaceMakeupState> faceStates = statsSession.faceStates;
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder categoryBuilder = new StringBuilder();
                StringBuilder alphaBuilder = new StringBuilder();
                // Walks every face index from 0 to faceCount-1. Indexes with no stored state take
                // the else branch and add nothing to the builders.
                for (int i = 0; i < count; i++) {
                    if (faceStates != null && faceStates.containsKey("face_" + i)) {
                        FaceMakeupState state = faceStates.get("face_" + i);
                        ThemeMakeupConcrete faceTheme = state.themeMakeup;
                        ThemeMakeupConcrete editedMakeup = state.editedMakeup;
                        SparseArray<Long> materialIds = state.materialIds;
                        HashMap<String, Integer> themeAlphas = state.themeAlphas;
                        // Theme ids, categories and strengths are joined with commas across faces.
                        // A theme with no stored strength counts as 0. For example, face 0 with
                        // theme A at 80 and face 1 with theme B and no entry give "A,B" and
                        // "80,0".
                        if (faceTheme != null) {
                            String makeupId = faceTheme.getMakeupId();
                            int alpha;
                            if (themeAlphas.containsKey(makeupId)) {
                                alpha = themeAlphas.get(makeupId).intValue();
                            } else {
                                alpha = 0;
                            }
                            ModeType themeAction = ModeType.ACTION;
                            if (idBuilder.length() != 0) {
                                idBuilder.append(",");
                            }
                            idBuilder.append(makeupId);
                            if (categoryBuilder.length() != 0) {
                                categoryBuilder.append(",");
                            }
                            categoryBuilder.append(faceTheme.getCategoryType().getStatisticsValue());
                            if (alphaBuilder.length() != 0) {
                                alphaBuilder.append(",");
                            }
                            alphaBuilder.append(alpha);
                        }
                        ModeType materialAction = ModeType.ACTION;
                        SparseArray partMaterials = state.partMaterials;
                        MakeupSession faceSession = MakeupSession.Holder.INSTANCE;
                        RecentMakeupConcrete recentMakeup = faceSession.recentConcrete;
                        boolean lipStyleChanged = state.lipStyleChanged;
                        boolean blusherStyleChanged = state.blusherStyleChanged;
                        HashMap<String, String> partMap = new HashMap<>(19);
                        if (partMaterials != null) {
                            // Material lookups default to -1, so the > 0 tests treat a missing
                            // part and an unset part alike.
                            long foundationId = (Long) partMaterials.get(1, Long.valueOf(-1L));
                            if (foundationId > 0L) {
                                partMap.put("\u7c89\u5e95", "" + foundationId);
                            }
                            long lipId = (Long) partMaterials.get(2, Long.valueOf(-1L));
                            String blusherStyle = "\u9ed8\u8ba4";
                            if (lipId > 0L) {
                                partMap.put("\u5507\u5f69\u8272\u53f7", "" + lipId);
                                // The style is labelled only when the lip style-changed flag is
                                // set. Values 0, 1 and 2 get their own labels, and any other value
                                // gets the fourth.
                                long lipStyle = (Long) partMaterials.get(201, Long.valueOf(0L));
                                partMap.put("\u5507\u5f69\u6837\u5f0f",
                                        !lipStyleChanged ? "\u9ed8\u8ba4"
                                        : lipStyle == 0L ? "\u6ecb\u6da6"
                                        : lipStyle == 1L ? "\u4eae\u6cfd"
                                        : lipStyle == 2L ? "\u96fe\u9762" : "\u54ac\u5507");
                            }
                            long blusherColorId = (Long) partMaterials.get(601, Long.valueOf(-1L));
                            if (blusherColorId > 0L) {
                                partMap.put("\u816e\u7ea2\u989c\u8272", "" + blusherColorId);
                                // A missing style entry defaults to 3000003. The style label keeps
                                // its default text unless the id differs from 3000003 or the
                                // style-changed flag is set. For example, with no entry and no
                                // change the default text is written.
                                long blusherStyleId = (Long) partMaterials.get(3, Long.valueOf(3000003L));
                                if (blusherStyleId > 0L) {
                                    if (blusherStyleId != 3000003L || blusherStyleChanged) {
                                        blusherStyle = "" + blusherStyleId;
                                    }
                                    partMap.put("\u816e\u7ea2\u6837\u5f0f", blusherStyle);
                                }
                            }
                            long contourId = (Long) partMaterials.get(6, Long.valueOf(-1L));
                            if (contourId > 0L) {
                                partMap.put("\u4e94\u5b98\u7acb\u4f53", "" + contourId);
                            }
                            long eyebrowId = (Long) partMaterials.get(4, Long.valueOf(-1L));
                            if (eyebrowId > 0L) {
                                partMap.put("\u7709\u6bdb", "" + eyebrowId);
                                // The colour entry under key 401 is read with a default of 40000
                                // when absent. The eyeline (1001) and eyelash (1101) colours below
                                // use 20000 and 30000 the same way.
                                partMap.put("\u7709\u6bdb\u989c\u8272",
                                        "" + ((Long) partMaterials.get(401, Long.valueOf(40000L))).longValue());
                            }
                            long eyeShadowId = (Long) partMaterials.get(5, Long.valueOf(-1L));
                            if (eyeShadowId > 0L) {
                                partMap.put("\u773c\u5f71", "" + eyeShadowId);
                            }
                            long pupilId = (Long) partMaterials.get(7, Long.valueOf(-1L));
                            if (pupilId > 0L) {
                                partMap.put("\u7f8e\u77b3", "" + pupilId);
                            }
                            long accessoryId = (Long) partMaterials.get(8, Long.valueOf(-1L));
                            if (accessoryId > 0L) {
                                partMap.put("\u88c5\u626e", "" + accessoryId);
                            }
                            long eyelidId = (Long) partMaterials.get(9, Long.valueOf(-1L));
                            if (eyelidId > 0L) {
                                partMap.put("\u53cc\u773c\u76ae", "" + eyelidId);
                            }
                            long eyelineId = (Long) partMaterials.get(10, Long.valueOf(-1L));
                            if (eyelineId > 0L) {
                                partMap.put("\u773c\u7ebf", "" + eyelineId);
                                partMap.put("\u773c\u7ebf\u989c\u8272",
                                        "" + ((Long) partMaterials.get(1001, Long.valueOf(20000L))).longValue());
                            }
                            long eyelashId = (Long) partMaterials.get(11, Long.valueOf(-1L));
                            if (eyelashId > 0L) {
                                partMap.put("\u776b\u6bdb", "" + eyelashId);
                                partMap.put("\u776b\u6bdb\u989c\u8272",
                                        "" + ((Long) partMaterials.get(1101, Long.valueOf(30000L))).longValue());
                            }
                            // Read from the session rather than from the face state, so every face
                            // reports the same hair colour id.
                            long hairColorId = faceSession.hairColorId;
                            if (hairColorId > 0L) {
                                partMap.put("\u67d3\u53d1", "" + hairColorId);
                            }
                        }
                        // Records whether the session has a recent-makeup entry, independent of
                        // this face's materials.
                        partMap.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9", recentMakeup != null ? "\u662f" : "\u5426");
                        ModeType faceAction = ModeType.ACTION;
                        if (editedMakeup != null && !"-1".equals(editedMakeup.getMakeupId())) {
                            ModeType editedAction = ModeType.ACTION;
                        }
                    } else {
                        ModeType emptyAction = ModeType.ACTION;
                    }
                }
                if (idBuilder.length() > 0) {
                    ModeType appliedAction = ModeType.ACTION;
                }
                HashMap<String, FaceLiftConfig.FaceLiftSnapshot> partStates = FaceLiftConfig.Holder.INSTANCE.mGroups;
                if (partStates != null) {
                    for (Map.Entry<String, FaceLiftConfig.FaceLiftSnapshot> entry : partStates.entrySet()) {
                        FaceLiftConfig.FaceLiftSnapshot value = entry.getValue();
                        if (value != null && value.mValues != null) {
                            ModeType beautyAction = ModeType.ACTION;
                        }
                    }
                }
                // For each part with a material id above 0, the material's position in the session
                // list is looked up, and a negative position is skipped. Hair colour (part 12)
                // uses the separate hair colour index.
                HashMap<String, String> indexMap = new HashMap<>(13);
                MakeupSession indexSession = MakeupSession.Holder.INSTANCE;
                long foundationId = indexSession.getMaterialId(1);
                if (foundationId > 0L) {
                    int index = indexSession.indexOfMaterial(foundationId);
                    if (index >= 0) {
                        indexMap.put("\u7c89\u5e95", String.valueOf(index));
                    }
                }
                long lipId = indexSession.getMaterialId(2);
                if (lipId > 0L) {
                    int index = indexSession.indexOfMaterial(lipId);
                    if (index >= 0) {
                        indexMap.put("\u5507\u5f69", String.valueOf(index));
                    }
                }
                long blusherColorId = indexSession.getMaterialId(601);
                if (blusherColorId > 0L) {
                    int index = indexSession.indexOfMaterial(blusherColorId);
                    if (index >= 0) {
                        indexMap.put("\u816e\u7ea2\u989c\u8272", String.valueOf(index));
                    }
                }
                long eyebrowId = indexSession.getMaterialId(4);
                if (eyebrowId > 0L) {
                    int index = indexSession.indexOfMaterial(eyebrowId);
                    if (index >= 0) {
                        indexMap.put("\u7709\u6bdb", String.valueOf(index));
                    }
                }
                long hairColorId = indexSession.getMaterialId(12);
                if (hairColorId > 0L) {
                    int index = indexSession.indexOfHairColor(hairColorId);
                    if (index >= 0) {
                        indexMap.put("\u67d3\u53d1", String.valueOf(index));
                    }
                }
                long eyeShadowId = indexSession.getMaterialId(5);
                if (eyeShadowId > 0L) {
                    int index = indexSession.indexOfMaterial(eyeShadowId);
                    if (index >= 0) {
                        indexMap.put("\u773c\u5f71", String.valueOf(index));
                    }
                }
                long eyelashId = indexSession.getMaterialId(11);
                if (eyelashId > 0L) {
                    int index = indexSession.indexOfMaterial(eyelashId);
                    if (index >= 0) {
                        indexMap.put("\u776b\u6bdb", String.valueOf(index));
                    }
                }
                long eyelineId = indexSession.getMaterialId(10);
                if (eyelineId > 0L) {
                    int index = indexSession.indexOfMaterial(eyelineId);
                    if (index >= 0) {
                        indexMap.put("\u773c\u7ebf", String.valueOf(index));
                    }
                }
                long pupilId = indexSession.getMaterialId(7);
                if (pupilId > 0L) {
                    int index = indexSession.indexOfMaterial(pupilId);
                    if (index >= 0) {
                        indexMap.put("\u7f8e\u77b3", String.valueOf(index));
                    }
                }
                long eyelidId = indexSession.getMaterialId(9);
                if (eyelidId > 0L) {
                    int index = indexSession.indexOfMaterial(eyelidId);
                    if (index >= 0) {
                        indexMap.put("\u53cc\u773c\u76ae", String.valueOf(index));
                    }
                }
                long contourId = indexSession.getMaterialId(6);
                if (contourId > 0L) {
                    int index = indexSession.indexOfMaterial(contourId);
                    if (index >= 0) {
                        indexMap.put("\u4e94\u5b98\u7acb\u4f53", String.valueOf(index));
                    }
                }
                long accessoryId = indexSession.getMaterialId(8);
                if (accessoryId > 0L) {
                    int index = indexSession.indexOfMaterial(accessoryId);
                    if (index >= 0) {
                        indexMap.put("\u88c5\u626e", String.valueOf(index));
                    }
                }
                // The theme index is added only when the current theme has a non-empty makeup id
                // and is found in the list.
                ThemeMakeupConcrete currentTheme = indexSession.themeConcrete;
                if (currentTheme != null && !TextUtils.isEmpty(currentTheme.getMakeupId())) {
                    int themeIndex = indexSession.indexOfTheme(currentTheme.getMakeupId());
                    if (themeIndex >= 0) {
                        indexMap.put("\u4e3b\u9898\u5986\u5bb9", "" + themeIndex);
                    }
                }
                if (!indexMap.isEmpty()) {
                    ModeType materialIndexAction = ModeType.ACTION;
                }
                HashMap<String, String> countMap = new HashMap<>(2);
                ThemeMakeupConcrete baseTheme = indexSession.baseTheme;
                String countValue;
                String countKey;
                // With a non-empty base theme, the count is the number of adjusted parts with a
                // positive value, leaving out the style and colour keys 201, 1101, 1001, 3, 401
                // and 402, plus one if a hair colour is set. For example, {2:5, 201:1, 4:7} with
                // hair colour 9 counts 2, then 3.
                if (baseTheme != null && !ThemeMakeupManager.isEmptyMakeup(baseTheme)) {
                    SparseArray<Long> adjustedMaterials = indexSession.adjustedMaterials;
                    int adjustedCount;
                    if (adjustedMaterials == null) {
                        adjustedCount = 0;
                    } else {
                        int size = adjustedMaterials.size();
                        int counted = 0;
                        for (int i = 0; i < size; i++) {
                            int keyAt = indexSession.adjustedMaterials.keyAt(i);
                            if (keyAt != 201 && keyAt != 1101 && keyAt != 1001 && keyAt != 3 && keyAt != 401
                                    && keyAt != 402 && ScreenUtils.unboxLong(indexSession.adjustedMaterials.valueAt(i)) > 0L) {
                                counted++;
                            }
                        }
                        // The hair colour adds one because it is not stored in adjustedMaterials.
                        adjustedCount = indexSession.hairColorId > 0L ? counted + 1 : counted;
                    }
                    countValue = "" + adjustedCount;
                    countKey = "\u6574\u5986\u8c03\u6574\u5b50\u9879\u4e2a\u6570";
                } else {
                    // The count starts at 1 and drops to 0 when no foundation is set, so the
                    // foundation is counted by the starting value. For example, no foundation with
                    // lip and eyebrow set gives 2.
                    int materialCount = 1;
                    if (indexSession.getMaterialId(1) <= 0L) {
                        materialCount = 0;
                    }
                    if (indexSession.getMaterialId(2) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(601) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(4) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(12) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(5) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(11) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(10) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(7) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(9) > 0L) {
                        materialCount++;
                    }
                    if (indexSession.getMaterialId(6) > 0L) {
                        materialCount++;
                    }
                    // The accessory part is counted in this final expression rather than with a
                    // separate if.
                    countValue = "" + (indexSession.getMaterialId(8) > 0L ? materialCount + 1 : materialCount);
                    countKey = "\u7d20\u6750\u4e2a\u6570";
                }
                countMap.put(countKey, countValue);
                ModeType materialCountAction = ModeType.ACTION;
            }
            // Ad fields are filled only when the ad has both a picture and a makeup id. The id is
            // passed through ScreenUtils.toLong before being turned back into text.
            if (hasAd && !TextUtils.isEmpty(ad.getPic()) && !TextUtils.isEmpty(ad.getMakeupId())) {
                extra.adId = String.valueOf(ScreenUtils.toLong(ad.getId()));
                extra.adUrl = ad.getUrl();
                extra.adPicture = ad.getPic();
            }
            // Cleared so that saving again without a new edit skips the label maps above.
            this.makeupChanged = false;
            if (theme != null) {
                extra.makeupId = theme.getMakeupId();
            }
            ModeType shareAction = ModeType.ACTION;
            // The extra is attached under the key "SaveAndShareExtra". The bitmaps are not in the
            // intent; they were placed in BitmapHolder above.
            intent.putExtra("SaveAndShareExtra", extra);
            startActivity(intent);
        }
    }

    /**
     * Shows the theme panel and hides the part panel, creating the theme panel if the fragment
     * manager has no "k" tag. It sets the face button when there are several faces and shows the
     * adjust button only when at least one face exists. After that it marks the theme tab and
     * clears the selection in the part switch list. Exceptions in the fragment work are printed
     * and the method carries on.
     */
    public final void showFunctionFragment(boolean animate) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            int defaultTab = BeautyMakeupFragment.DEFAULT_POSITION;
            // The lookup result is written to functionFragment first, so an existing instance
            // replaces whatever the field held.
            if ((this.functionFragment = (BeautyMakeupFragment) getSupportFragmentManager().findFragmentByTag("k")) == null) {
                BeautyMakeupFragment fragment = new BeautyMakeupFragment();
                this.functionFragment = fragment;
                fragment.themeMakeupGroup = this.animContainer;
                transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_function_fl, fragment, "k");
                transaction.commitAllowingStateLoss();
            }
            this.functionFragment.reselectCategory(false);
            this.functionFragment.checkAlphaBarVisibility();
            if (this.faceCount > 1) {
                BeautyMakeupFragment fragment = this.functionFragment;
                fragment.faceButtonVisible = true;
                View multiFaceTip = fragment.faceButton;
                if (multiFaceTip != null) {
                    multiFaceTip.setVisibility(View.VISIBLE);
                }
            }
            // Fine-tuning needs a face, so the adjust button is hidden when faceCount is 0 or
            // below.
            if (this.faceCount <= 0) {
                this.functionFragment.setAdjustButtonVisible(false);
            } else {
                this.functionFragment.setAdjustButtonVisible(true);
            }
            if (animate) {
                transaction.setCustomAnimations(com.landafen.beautymakeup.selfiecamera.R.anim.slide_bottom_in, 0);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            transaction.hide(this.seniorFragment);
            transaction.show(this.functionFragment);
            transaction.commitAllowingStateLoss();
            this.functionFragment.reportCategoryImpression();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the fragment transaction threw, so the tab and the switch list always
        // leave the part selection.
        this.themeCheckBox.setChecked(true);
        PartSwitchRecyclerView view = this.partSwitchView;
        // The old position is notified before it is reset to -1, so the previously selected row
        // redraws without its highlight.
        view.selectedPartId = -1;
        view.recyclerAdapter.notifyItemChanged(view.selectedPosition);
        view.selectedPosition = -1;
    }

    /**
     * Drops every effect with typeKey 12 from the active list. It is called before a re-render
     * when a hair mask could not be used.
     */
    public final void removeHairColorItems() {
        BitmapTask task = this.makeupSession;
        if (task != null) {
            // An Iterator is used so items can be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<MakeupItem2> iterator = task.effects.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().typeKey == 12) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Only acts with more than one face. It resets the view's rotation, brings the session's face
     * data up to date, passes each face rectangle through mapRelativeRect, and shows the mask in
     * SELECT mode keyed by face index.
     */
    public final void showSelectFaceMask() {
        if (this.faceCount > 1) {
            ModeType action = ModeType.ACTION;
            this.displayView.autoRotate(false, true, 0.0F);
            this.displayView.invalidate();
            this.makeupSession.syncFaceState();
            SparseArray<RectF> faceRects = new SparseArray<>();
            for (int i = 0; i < this.faceCount; i++) {
                RectF rect = this.makeupSession.getFaceRect(i);
                this.displayView.mapRelativeRect(rect);
                faceRects.put(i, rect);
            }
            this.faceMaskView.setFaceType(MaskFaceView.FaceType.SELECT);
            this.faceMaskView.setFaceMap(faceRects);
            this.faceMaskTextView.setText(this.selectFaceTips);
            this.faceMaskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the part panel and hides the theme panel, creating the part panel if no fragment
     * carries its tag. The face and adjust button flags are set from faceCount before the switch.
     * If the panel is already visible no transition is made, but the theme tab is still unchecked.
     */
    public final void showSeniorFragment(boolean animate) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if ((this.seniorFragment = (BeautyPartMakeupFragment) getSupportFragmentManager().findFragmentByTag("BeautySeniorFragment")) == null) {
                transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_function_fl, this.seniorFragment = new BeautyPartMakeupFragment(),
                        "BeautySeniorFragment");
                transaction.commitAllowingStateLoss();
            }
            // Only set to true here. A later face count of 1 does not reset showFaceButton.
            int count = this.faceCount;
            if (count > 1) {
                this.seniorFragment.showFaceButton = true;
            }
            if (count <= 0) {
                this.seniorFragment.showAdjustButton = false;
            } else {
                this.seniorFragment.showAdjustButton = true;
            }
            if (!this.seniorFragment.isVisible()) {
                if (animate) {
                    transaction.setCustomAnimations(com.landafen.beautymakeup.selfiecamera.R.anim.slide_bottom_in, 0);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                }
                transaction.hide(this.functionFragment);
                transaction.show(this.seniorFragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.themeCheckBox.setChecked(false);
    }

    /**
     * Asks for confirmation only when there are edits and at least one face; otherwise it exits at
     * once. The dialog is built once, cannot be closed by an outside touch, and is reused on later
     * calls. Its positive button exits, and cancelling leaves the editor open.
     */
    public final void confirmExit() {
        if (this.makeupChanged && this.faceCount > 0) {
            if (this.exitDialog == null) {
                MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.cancelableOutside = false;
                builder.setMessageRes(com.landafen.beautymakeup.selfiecamera.R.string.makeup_unsave_tip);
                builder.messageSize = 17.0F;
                builder.setPositiveButtonRes(com.landafen.beautymakeup.selfiecamera.R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        BeautyMakeupActivity.this.exit();
                        ModeType exitAction = ModeType.ACTION;
                    }
                });
                builder.setCancelButton();
                (this.exitDialog = builder.create()).setOnCancelListener(new CancelListener());
            }
            this.exitDialog.show();
        } else {
            exit();
        }
    }

    /**
     * One face opens the fine-tuning fragment in its own container. Several faces open the face
     * mask in ADJUST mode so the user picks a face first. No face does nothing.
     */
    public final void showAdjustPanel() {
        int count = this.faceCount;
        boolean hasPupil = true;
        if (count == 1) {
            if (this.adjustFragment == null) {
                // The pupil flag is true only when part 7 has a material above 0. It is fixed when
                // the fragment is first built and is not updated while the same instance is
                // reused.
                this.adjustFragment = BeautyAdjustFragment.newInstance(0, MakeupSession.Holder.INSTANCE.getMaterialId(7) <= 0L ? false : hasPupil);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(com.landafen.beautymakeup.selfiecamera.R.anim.slide_bottom_in, 0);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_fragment_adjust, this.adjustFragment, "BeautyAdjustFragment");
            transaction.commitAllowingStateLoss();
        } else if (count > 1) {
            this.displayView.autoRotate(false, true, 0.0F);
            this.displayView.invalidate();
            this.makeupSession.syncFaceState();
            SparseArray<RectF> faceRects = new SparseArray<>();
            for (int i = 0; i < this.faceCount; i++) {
                RectF rect = this.makeupSession.getFaceRect(i);
                this.displayView.mapRelativeRect(rect);
                faceRects.put(i, rect);
            }
            this.faceMaskView.setFaceType(MaskFaceView.FaceType.ADJUST);
            this.faceMaskView.setFaceMap(faceRects);
            this.faceMaskTextView.setText(this.multiFaceTips);
            this.faceMaskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the fine-tuning panel is closed. Without a mask layer it only hides
     * loading. Otherwise the fragment's two previous bitmaps are recycled and replaced by the new
     * ones, which the fragment then holds. The mask bitmap is recycled if usable, and the result
     * is posted to the UI thread with pendingItems.
     */
    @Override
    public final void onAdjustRendered(Bitmap adjustedBitmap, Bitmap sourceBitmap) {
        BeautyAdjustFragment fragment = this.adjustFragment;
        if (fragment != null) {
            ArrayList list = this.pendingItems;
            // The fragment is read once into a local, which also covers the fragment being closed
            // while this callback runs.
            if (fragment.maskLayer == null) {
                BeautyMakeupActivity activity = fragment.makeupActivity;
                if (activity != null) {
                    activity.hideLoading();
                }
            } else {
                BitmapUtils.recycle(fragment.cachedBitmap);
                BitmapUtils.recycle(fragment.rubberBitmap);
                fragment.cachedBitmap = sourceBitmap;
                fragment.rubberBitmap = adjustedBitmap;
                MaskDrawView adjustPanel = fragment.maskLayer;
                if (BitmapUtils.isAvailable(adjustPanel.maskBitmap)) {
                    BitmapUtils.recycle(adjustPanel.maskBitmap);
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new AdjustResultTask(fragment, list));
                }
            }
        }
    }

    /**
     * Stores the face count, with a null result counting as 0, and builds a label for how the
     * photo came in. It sets single-face mode for 0 or 1 faces. With at least one face, it hands
     * the source bitmap to the session and may remove blemishes. Smoothing and whitening are then
     * applied in every case, with BeautyAppliedTask as the follow-up.
     */
    @Override
    public final void onFaceDetected(FaceResult faceResult) {
        int count;
        if (faceResult != null) {
            count = faceResult.getFaceCount();
        } else {
            count = 0;
        }
        this.faceCount = count;
        BeautyCommonExtra extra = this.beautyExtra;
        boolean fromAlbum = extra.fromAlbum;
        boolean modelImage = extra.modelImage;
        HashMap<String, String> map = new HashMap<>(1);
        String source;
        if (fromAlbum) {
            if (modelImage) {
                source = "\u76f8\u518c\u5bfc\u5165\u6a21\u7279\u56fe";
            } else if (count == 1) {
                source = "\u76f8\u518c\u5bfc\u5165\u5355\u4eba\u7167";
            } else if (count <= 1) {
                source = "\u76f8\u518c\u5bfc\u5165\u8bc6\u522b\u4e0d\u5230\u4eba\u8138";
            } else {
                source = String.format(Locale.US, "\u5bfc\u5165%d\u4eba\u7167", new Object[]{count});
            }
        } else if (count == 1) {
            source = "\u62cd\u6444\u5355\u4eba\u7167";
        } else if (count <= 1) {
            source = "\u62cd\u6444\u8bc6\u522b\u4e0d\u5230\u4eba\u8138";
        } else {
            source = String.format(Locale.US, "\u62cd\u6444%d\u4eba\u7167", new Object[]{count});
        }
        map.put("\u5bfc\u5165\u7167\u7247\u65b9\u5f0f", source);
        ModeType action = ModeType.ACTION;
        BeautyMakeupExtra makeupExtra = this.beautyExtra;
        if (makeupExtra.fromAlbum) {
            int entrance = makeupExtra.entrance;
            new HashMap<String, String>(1)
                    .put("\u4f4d\u7f6e",
                    entrance == 0 ? "\u7f8e\u5986\u81ea\u62cd"
                    : entrance == 2 ? "\u4e94\u5b98\u5206\u6790" : "\u9ad8\u7ea7\u7f8e\u5986");
        }
        FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
        int detected = this.faceCount;
        // True for zero faces as well as one.
        config.singleFace = detected <= 1;
        if (detected >= 1) {
            Bitmap sourceBitmap = this.makeupSession.renderEngine.sourceBitmap;
            // If the engine's source bitmap is unusable, the failure path runs and smoothing is
            // not applied.
            if (!BitmapUtils.isAvailable(sourceBitmap)) {
                onRenderFailed();
                return;
            }
            this.makeupSession.setFaceBitmap(sourceBitmap);
            // The preference is read with a default of true, so blemishes are removed unless the
            // user turned this off.
            if (CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_QUBANQUDOU", true)) {
                this.makeupSession.removeBlemishes();
            }
        }
        // The current smoothing and whitening values are read here. onCreate sets both to 0 for
        // external requests.
        int smooth = config.getValue(FaceLiftConfig.FaceLiftPart.SMOOTH);
        int whiten = config.getValue(FaceLiftConfig.FaceLiftPart.WHITEN);
        BitmapTask task = this.makeupSession;
        task.applyBeauty(smooth, whiten, new BeautyAppliedTask(task));
    }

    /**
     * Ignores input while processing is true or within 500 ms of the previous click. The theme tab
     * acts only when it is not already checked. The confirm button saves, and the back button asks
     * before leaving.
     */
    @Override
    public void onClick(View view) {
        if (!this.processing && !BaseActivity.isFastClick(500L)) {
            int id = view.getId();
            if (id == com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_theme_tv) {
                if (!this.themeCheckBox.isChecked()) {
                    showFunctionFragment(false);
                    showGuideTips();
                    ModeType tabAction = ModeType.ACTION;
                    adjustLayout();
                }
            } else if (id == com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_sure_iv) {
                // A fine-tuning edit made earlier now counts as a change.
                if (this.hasPendingAdjust) {
                    this.hasPendingAdjust = false;
                    this.makeupChanged = true;
                }
                if (this.pendingHairMask && this.multiFaceReady) {
                    this.pendingHairMask = false;
                }
                // Face state is synced before reading the per-face makeup list, so the list
                // reflects the latest edits.
                this.makeupSession.syncFaceState();
                ArrayList<MaterialManageExtra.FaceMakeup> list = (ArrayList) MakeupSession.Holder.INSTANCE.getFaceMakeups();
                boolean hasMakeup = false;
                // Makeup counts as present when any face's makeupPath differs from "-1". An empty
                // list leaves it false.
                if (!list.isEmpty()) {
                    for (MaterialManageExtra.FaceMakeup faceMakeup : list) {
                        if (!"-1".equals(faceMakeup.makeupPath)) {
                            hasMakeup = true;
                            break;
                        }
                    }
                }
                // A fresh render happens only when there is makeup and it changed. Otherwise the
                // current result goes straight to saveOrShare.
                if (hasMakeup && this.makeupChanged) {
                    showLoading(true, 0L);
                    BitmapTask task = this.makeupSession;
                    // A full render runs on the task executor and ends in onMakeupSaved. Otherwise
                    // the current result bitmap goes straight to the same callback.
                    if (task.needsFullRender && task.decorationEngine != null) {
                        TaskExecutor.execute(new SaveRenderTask(task));
                    } else {
                        task.getRenderer().onMakeupSaved(task.result.bitmap);
                    }
                } else {
                    saveOrShare(this.resultBitmap);
                }
            } else if (id == com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_back_iv) {
                confirmExit();
            }
        }
    }

    /**
     * Works out the starting part from the intent extras before calling super.onCreate, with
     * commonExtra assigned first. It then builds the views, the title animation, both bottom
     * panels, hidden, and the part switch list, and creates the BitmapTask. Loading does not start
     * here; it waits for the first window focus.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The session singleton is reset first, so state from an earlier editor is dropped before
        // the extras write into it.
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        session.reset();
        // A missing extra falls back to a default BeautyMakeupExtra, so the code below never reads
        // a null extra.
        if ((this.beautyExtra = (BeautyMakeupExtra) getIntent().getParcelableExtra("BeautyMakeupExtra")) == null) {
            this.beautyExtra = new BeautyMakeupExtra();
        }
        PartMakeupExtra partMakeup = (this.commonExtra = this.beautyExtra).partMakeup;
        // With no part id and no native id, the mouth part becomes the default, unless recent
        // makeup exists and its guide has not been shown. In that case the id stays -1 and the
        // theme panel opens. A native id maps through MakeupType. Unknown values leave -1, and a
        // mapped -1 falls back to the mouth part.
        if (partMakeup.partId == -1) {
            int nativePartId = partMakeup.nativePartId;
            if (nativePartId == -1) {
                if (!AppHelper.hasRecentMakeup() || CameraPrefs.getBoolean("THEME_MAKEUP", "RECENT_MAKEUP_GUIDE_SHOWN", false)) {
                    this.beautyExtra.partMakeup.partId = MakeupType.MOUTH.getValue();
                }
            } else {
                MakeupType byNativeValue = MakeupType.getByNativeValue(nativePartId);
                if (byNativeValue != null && byNativeValue != MakeupType.UNKNOWN) {
                    this.beautyExtra.partMakeup.partId = byNativeValue.getValue();
                    if (this.beautyExtra.partMakeup.partId == -1) {
                        this.beautyExtra.partMakeup.partId = MakeupType.MOUTH.getValue();
                    }
                }
            }
        }
        // When the starting part is the blusher colour entry and a colour material is given, it is
        // stored under part id 3 in the session.
        if (this.beautyExtra.partMakeup.partId == MakeupType.BLUSHER_COLOR.getValue()) {
            long colorMaterialId = this.beautyExtra.partMakeup.colorMaterialId;
            if (colorMaterialId > 0L) {
                session.putMaterialId(3, colorMaterialId);
            }
        }
        super.onCreate(bundle);
        setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.beauty_makeup_activity);
        NotchScreenCompat.setCutoutModeShortEdges(getWindow());
        NotchScreenCompat.addNotchPadding(findViewById(com.landafen.beautymakeup.selfiecamera.R.id.beauty_root));
        (this.displayView = (BeautyMakeupView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_display_v)).setBitmap(this.originalBitmap, true);
        this.displayView.setOnTouchBitmapInterface(this);
        findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_sure_iv).setOnClickListener(this);
        findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_back_iv).setOnClickListener(this);
        AutofitTextView titleView = this.titleTextView = (AutofitTextView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_title_anim_tv);
        // Over the 800 ms set below, the title fades in during the first 100 ms (0.125), stays
        // opaque until 500 ms (0.625), and fades out by 800 ms. Its scale goes from 2.5 to 1 in
        // the first 100 ms and then holds.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0.0F, 0.0F),
                Keyframe.ofFloat(0.125F, 1.0F), Keyframe.ofFloat(0.625F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F));
        Keyframe scaleStart = Keyframe.ofFloat(0.0F, 2.5F);
        Keyframe scaleMiddle = Keyframe.ofFloat(0.125F, 1.0F);
        Keyframe scaleEnd = Keyframe.ofFloat(1.0F, 1.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(titleView, alphaHolder,
                PropertyValuesHolder.ofKeyframe("scaleX", scaleStart, scaleMiddle, scaleEnd),
                PropertyValuesHolder.ofKeyframe("scaleY", scaleStart, scaleMiddle, scaleEnd));
        animator.setDuration(800L);
        this.titleAnimator = animator;
        this.blingView = (ImageView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_makeup_bling_iv);
        this.faceMaskLayout = (RelativeLayout) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_senior_mask_rl);
        this.faceMaskTextView = (TextView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_senior_mask_tv);
        (this.faceMaskView = (MaskFaceView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_makeup_face_mask_view))
                .setSelectFaceListener(this);
        this.selectFaceTips = getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.v3_beauty_select_face_tips_tv);
        this.multiFaceTips = getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.beauty_multi_face_fine_tuning);
        // false means the zoom tip has not been shown yet.
        this.showZoomTips = CameraPrefs.getBoolean("MAKEUP_DATA", "TIPS_HELP_DOUBLE_ZOOM", false);
        (this.helpTipAnimatorView = (BeautyTipsAnimatorView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btav_beauty_help_tip_animator))
                .setOnTouchListener(new TipTouchListener(this));
        this.seniorAdImage = (ImageView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.beauty_senior_ad_civ);
        (this.themeCheckBox = (CheckedTextView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_theme_tv))
                .setOnClickListener(this);
        this.animContainer = (ViewGroup) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.anim_container);
        if (this.functionFragment == null) {
            (this.functionFragment = new BeautyMakeupFragment()).themeMakeupGroup = this.animContainer;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        BeautyMakeupFragment fragment = this.functionFragment;
        int defaultTab = BeautyMakeupFragment.DEFAULT_POSITION;
        // Both panels are added to the same container in one transaction, under the tags that
        // showFunctionFragment and showSeniorFragment look up. They are hidden before the commit
        // so neither shows until a part or the theme tab is chosen.
        transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_function_fl, fragment, "k");
        if (this.seniorFragment == null) {
            this.seniorFragment = new BeautyPartMakeupFragment();
        }
        transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_function_fl, this.seniorFragment, "BeautySeniorFragment");
        (this.partSwitchView = (PartSwitchRecyclerView) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_senior_part_switch_v))
                .setPartItemClick(this.partItemClickListener);
        PartSwitchRecyclerView partSwitchRecyclerView = this.partSwitchView;
        PartRegistry registry = PartRegistry.Holder.INSTANCE;
        // The registry is a singleton, so the thirteen parts are added only when it is empty.
        // Their order here is the order in the switch list.
        if (registry.parts == null) {
            registry.parts = new ArrayList<>();
        }
        if (registry.parts.size() <= 0) {
            registry.parts.add(MakeupPart.BEAUTY);
            registry.parts.add(MakeupPart.MOUTH);
            registry.parts.add(MakeupPart.EYELASH);
            registry.parts.add(MakeupPart.EYELINE);
            registry.parts.add(MakeupPart.EYEBROW);
            registry.parts.add(MakeupPart.EYEPUPIL);
            registry.parts.add(MakeupPart.BRONZERS);
            registry.parts.add(MakeupPart.BlUSHER);
            registry.parts.add(MakeupPart.FOUNDATION);
            registry.parts.add(MakeupPart.DOUBLEEYELID);
            registry.parts.add(MakeupPart.EYE);
            registry.parts.add(MakeupPart.HAIRCOLOR);
            registry.parts.add(MakeupPart.ACCESSORIES);
        }
        // Each part is marked selected when MakeupHelper reports it enabled, with the extra check
        // for part 3 shown below.
        if (!CommonUtils.isNullOrEmpty(registry.parts)) {
            for (MakeupPart part : (ArrayList<MakeupPart>) registry.parts) {
                boolean enabled = MakeupHelper.isPartEnabled(part.getId());
                int id = part.getId();
                // The blusher entry is also marked when only its colour material is set.
                if (!enabled && id == 3) {
                    enabled = MakeupHelper.isPartEnabled(601);
                }
                part.setIsSelect(enabled);
            }
        }
        partSwitchRecyclerView.setPartItemData(registry.parts);
        transaction.hide(this.seniorFragment);
        transaction.hide(this.functionFragment);
        transaction.commitAllowingStateLoss();
        // For an external request, the current and saved smoothing and whitening are set to 0, so
        // onFaceDetected applies neither.
        if (isExternalRequest()) {
            FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
            FaceLiftConfig.FaceLiftPart smoothPart = FaceLiftConfig.FaceLiftPart.SMOOTH;
            config.setValue(smoothPart, 0);
            config.setSaved(smoothPart, 0);
            FaceLiftConfig.FaceLiftPart whitenPart = FaceLiftConfig.FaceLiftPart.WHITEN;
            config.setValue(whitenPart, 0);
            config.setSaved(whitenPart, 0);
        }
        // The task is created after the views exist. Its load starts in onWindowFocusChanged, not
        // here.
        this.makeupSession = new BitmapTask(this);
        this.firstFocus = true;
        this.materialHelper = new DialogPresenter(this, "MakeupBeautySeniorActivity");
        this.displayOptions = RequestOptions.placeholderOf(com.landafen.beautymakeup.selfiecamera.R.color.transet);
    }

    /**
     * Calls super first, then stops the tip animation, cancels the load and save tasks, and queues
     * the release work on the render engine before calling release(true). It releases the
     * detection thread's EGL state, resets the shared editing state to defaults, and recycles the
     * display and eraser bitmaps. Finally it clears croutons, unregisters the subscriber and
     * dismisses the ad dialog.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        View tipView = this.helpTipAnimatorView;
        // The animation is cancelled only while the tip is visible. A hidden tip view keeps its
        // reference.
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            this.helpTipAnimatorView.cancelAnimation();
            this.helpTipAnimatorView = null;
        }
        BitmapTask task = this.makeupSession;
        if (task != null) {
            AsyncTask loadTask = task.loadTask;
            if (loadTask != null) {
                loadTask.cancel(true);
                task.loadTask = null;
            }
            // The release task is queued before release(true) is called.
            task.renderEngine.queueEvent(new ReleaseTask(task));
            task.renderEngine.release(true);
            GlEngineThread detectThread = task.faceDetectThread;
            detectThread.postToHandler(new EglReleaseTask(detectThread));
            AsyncTask saveTask = task.saveTask;
            if (saveTask != null) {
                saveTask.cancel(true);
                task.saveTask = null;
            }
            // This singleton outlives the activity, so every per-edit collection is cleared and
            // the theme fields go back to the empty makeup. Otherwise the next editor would start
            // with this one's choices.
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            HashMap<String, FaceMakeupState> faceStates = session.faceStates;
            if (faceStates != null) {
                faceStates.clear();
            }
            ThemeMakeupManager themeManager = ThemeMakeupManager.Holder.INSTANCE;
            session.themeConcrete = themeManager.getEmptyMakeup();
            session.pendingTheme = null;
            session.baseTheme = themeManager.getEmptyMakeup();
            SparseArray<Long> selectedMaterials = session.selectedMaterials;
            if (selectedMaterials != null) {
                selectedMaterials.clear();
            }
            SparseIntArray colorIndexes = session.colorIndexes;
            if (colorIndexes != null) {
                colorIndexes.clear();
            }
            HashMap<String, Integer> themeAlphas = session.themeAlphas;
            if (themeAlphas != null) {
                themeAlphas.clear();
            }
            session.selectedThemeId = -1L;
            SparseIntArray partAlphas = session.partAlphas;
            if (partAlphas != null) {
                partAlphas.clear();
            }
            SparseArray<Long> themeMaterials = session.themeMaterials;
            if (themeMaterials != null) {
                themeMaterials.clear();
            }
            session.hairColorId = -1L;
            SparseArray<Long> adjustedMaterials = session.adjustedMaterials;
            if (adjustedMaterials != null) {
                adjustedMaterials.clear();
            }
            SparseBooleanArray partFlags = session.partFlags;
            if (partFlags != null) {
                partFlags.clear();
            }
            session.selectedMaterial = null;
            ThemeMakeupCategory recentCategory = themeManager.recentCategory;
            if (recentCategory != null) {
                recentCategory.setRecentConcreteList(null);
            }
            MakeupPointCache.Holder.INSTANCE.points.clear();
            SparseArray<HashMap<String, PointBean>> facePoints = FaceStore.Holder.instance.facePoints;
            if (facePoints != null) {
                facePoints.clear();
            }
            // Current, saved and group values are cleared. The current part is then taken from the
            // beauty type, defaults are reloaded, and single-face mode is restored.
            FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
            ConcurrentHashMap<Integer, Integer> progressMap = config.mCurrentValues;
            if (progressMap != null) {
                progressMap.clear();
            }
            ConcurrentHashMap<Integer, Integer> partProgressMap = config.mSavedValues;
            if (partProgressMap != null) {
                partProgressMap.clear();
            }
            HashMap<String, FaceLiftConfig.FaceLiftSnapshot> partStates = config.mGroups;
            if (partStates != null) {
                partStates.clear();
            }
            config.currentPart = FaceLiftConfig.FaceLiftPart.getFaceLiftPart(MakeupHelper.getCurrentBeautyType());
            config.loadDefaults();
            config.singleFace = true;
            MakeupMaterialCache materialCache = MakeupMaterialCache.Holder.INSTANCE;
            // Locked because the background event handler adds to the same per-type map under this
            // lock.
            synchronized (materialCache.lock) {
                SparseArray<List<ThemeMakeupMaterial>> materials = materialCache.materialsByType;
                if (materials != null) {
                    materials.clear();
                }
            }
        }
        BitmapTransformView transformView = this.displayView;
        if (transformView != null) {
            BitmapUtils.recycle(transformView.bitmap);
            transformView.bitmap = null;
        }
        Crouton.clearCroutonsForActivity(this);
        BitmapUtils.recycle(this.lastEraserBitmap);
        this.lastEraserBitmap = null;
        // Matches the register call in onWindowFocusChanged. If the activity never gained focus,
        // this unregister has no matching register.
        EventBus.getDefault().unregister(this.eventSubscriber);
        DialogPresenter helper = this.materialHelper;
        if (helper != null) {
            OperateAdDialog adDialog = helper.dialog;
            if (adDialog != null) {
                adDialog.dismiss();
            }
        }
    }

    /**
     * Passes the pause on to the ad dialog, then builds a map of how often each kind of edit was
     * used, keyed by session ids (0, -8 and the part ids) with 0 for a missing key. onResume
     * clears the counts, so each map covers one visible period. For example, two lip uses give
     * "2".
     */
    @Override
    public final void onPause() {
        super.onPause();
        DialogPresenter helper = this.materialHelper;
        if (helper != null) {
            OperateAdDialog adDialog = helper.dialog;
            if (adDialog != null) {
                adDialog.onPause();
            }
        }
        SparseIntArray usageCounts = MakeupSession.Holder.INSTANCE.usageCounts;
        if (usageCounts != null) {
            HashMap<String, String> map = new HashMap<>(14);
            map.put("\u4e3b\u9898\u5986\u5bb9", "" + usageCounts.get(0, 0));
            map.put("\u81ea\u5b9a\u4e49\u5986\u5bb9", "" + usageCounts.get(-8, 0));
            map.put("\u5507\u5f69", "" + usageCounts.get(2, 0));
            map.put("\u816e\u7ea2", "" + usageCounts.get(601, 0));
            map.put("\u776b\u6bdb", "" + usageCounts.get(11, 0));
            map.put("\u7709\u6bdb", "" + usageCounts.get(4, 0));
            map.put("\u773c\u7ebf", "" + usageCounts.get(10, 0));
            map.put("\u4e94\u5b98\u7acb\u4f53", "" + usageCounts.get(6, 0));
            map.put("\u7c89\u5e95", "" + usageCounts.get(1, 0));
            map.put("\u7f8e\u77b3", "" + usageCounts.get(7, 0));
            map.put("\u773c\u5f71", "" + usageCounts.get(5, 0));
            map.put("\u53cc\u773c\u76ae", "" + usageCounts.get(9, 0));
            map.put("\u67d3\u53d1", "" + usageCounts.get(12, 0));
            map.put("\u88c5\u626e", "" + usageCounts.get(8, 0));
            ModeType action = ModeType.ACTION;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DialogPresenter helper = this.materialHelper;
        if (helper != null) {
            OperateAdDialog adDialog = helper.dialog;
            if (adDialog != null) {
                adDialog.onResume();
            }
        }
        // Clears the counts at every resume. Unlike onPause, there is no null check on the array
        // here.
        MakeupSession.Holder.INSTANCE.usageCounts.clear();
    }

    /**
     * On the first focus gain after onCreate, registers the event subscriber and starts the
     * background load once. processing is set true before the load, which blocks clicks until a
     * later step clears it.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && this.firstFocus) {
            this.firstFocus = false;
            EventBus.getDefault().register(this.eventSubscriber);
            if (!this.hasStarted) {
                this.hasStarted = true;
                this.processing = true;
                BitmapTask task = this.makeupSession;
                (task.loadTask = task.new LoadTask()).executeOnExecutor(TaskExecutor.Pools.BACKGROUND, new Void[0]);
            }
        }
    }

    /**
     * Runs when smoothing and whitening are done. It shows the result and sends the handler
     * messages. When no face was found at load time, it either applies the stored hair mask or
     * renders the makeup. Otherwise it shows the help tips, swaps in the result, and opens the
     * configured part after 800 ms.
     */
    @Override
    public final void onBeautyFinished() {
        showLoading(false, 0L);
        this.resultBitmap = this.makeupSession.result.bitmap;
        // The progress animation is loaded and message 9 is sent only on devices not flagged as
        // low end.
        if (!DeviceChecker.isLowEndDevice()) {
            this.progressDrawable = (AnimationDrawable) getResources()
                    .getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.beauty_progress);
            this.handler.obtainMessage(9).sendToTarget();
        }
        // Message 8 follows 550 ms after message 6.
        this.handler.obtainMessage(6).sendToTarget();
        this.handler.sendEmptyMessageDelayed(8, 550L);
        if (this.needsFaceDetection) {
            // This path runs after a hair mask was made for a photo that had no face when it was
            // loaded.
            if (this.materialDownloadPending) {
                String maskPath = TempFiles.getHairMaskPath();
                // If the stored mask file is gone, the part selection is cleared on the UI thread
                // and nothing is applied.
                if (!FileUtils.exists(maskPath)) {
                    showLoading(false, 0L);
                    this.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            ToastHelper.show(BeautyMakeupActivity.this.getResources()
                                    .getString(com.landafen.beautymakeup.selfiecamera.R.string.material_download_failed));
                            BeautyPartMakeupFragment fragment = BeautyMakeupActivity.this.seniorFragment;
                            if (fragment != null) {
                                fragment.selectNoneItem(false);
                            }
                        }
                    });
                } else {
                    // A rotation from the manual locate screen is also applied to the stored mask.
                    // The mask is decoded, rotated by faceLiftLevel, and written back as JPEG to
                    // the same path, but only if the rotated bitmap is usable.
                    if (this.faceLiftLevel != 0) {
                        Bitmap bitmap = null;
                        if (FileUtils.exists(maskPath)) {
                            FileInputStream stream = null;
                            try {
                                stream = new FileInputStream(maskPath);
                                bitmap = BitmapFactory.decodeStream(stream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        Bitmap rotated = BitmapUtils.rotate(bitmap, this.faceLiftLevel, true);
                        if (BitmapUtils.isAvailable(rotated)) {
                            BitmapUtils.save(rotated, maskPath, Bitmap.CompressFormat.JPEG);
                        }
                    }
                    // Runs whether or not the mask was rotated.
                    this.makeupSession.applyHairMask(maskPath);
                }
            } else {
                // With no pending mask, the makeup is rendered right away and the flag is cleared,
                // so the next call takes the normal path.
                this.makeupSession.renderMakeup(0L);
                this.needsFaceDetection = false;
            }
        } else {
            // Normal path: a face was found when the photo was loaded.
            showHelpTips();
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                    activity.showingPreview = false;
                    BitmapTransformView transformView = activity.displayView;
                    if (transformView != null) {
                        transformView.setBitmap(activity.resultBitmap, true);
                    }
                    BeautyMakeupActivity.this.onDisplayReady();
                }
            });
            // processing stays true until this runs 800 ms later, so clicks are ignored until the
            // configured part has been opened.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BeautyMakeupActivity.applyOnlinePart(BeautyMakeupActivity.this, true);
                    BeautyMakeupActivity.this.processing = false;
                }
            }, 800L);
        }
    }

    /**
     * Called when a makeup render finishes. It clears the rendering flag under the task lock.
     * Effects queued meanwhile are merged and rendered again right away, and loading stays visible
     * until that render is done. The posted block then unlocks the view, shows the result, updates
     * an open fine-tuning preview, and marks the edit as changed.
     */
    @Override
    public final void onMakeupRendered() {
        BitmapTask task = this.makeupSession;
        this.resultBitmap = task.result.bitmap;
        if (task != null) {
            // rendering is also checked by addMakeupItem, so it is cleared under the same lock the
            // task uses.
            synchronized (task.lock) {
                task.rendering = false;
            }
            // Effects added during the render were held in pendingEffects. They are moved to the
            // active list on the UI thread, and a render with delay -1 follows.
            if (!this.makeupSession.pendingEffects.isEmpty()) {
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BitmapTask bitmapTask = BeautyMakeupActivity.this.makeupSession;
                        if (!bitmapTask.pendingEffects.isEmpty()) {
                            bitmapTask.effects.addAll(bitmapTask.pendingEffects);
                            bitmapTask.pendingEffects.clear();
                        }
                        BeautyMakeupActivity.this.makeupSession.renderMakeup(-1L);
                    }
                });
            } else {
                showLoading(false, 0L);
            }
        } else {
            showLoading(false, 0L);
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                XLog.debug("set Bitmap");
                BeautyMakeupActivity.this.displayView.setLock(false);
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                // The first result is shown with the true flag and then fixes the layout. Later
                // results use false.
                if (activity.showingPreview) {
                    activity.displayView.setBitmap(activity.resultBitmap, true);
                    BeautyMakeupActivity.this.onDisplayReady();
                } else {
                    activity.displayView.setBitmap(activity.resultBitmap, false);
                }
                BeautyMakeupActivity adjustActivity = BeautyMakeupActivity.this;
                BeautyAdjustFragment fragment = adjustActivity.adjustFragment;
                // An open fine-tuning panel also gets the new result as its source bitmap and
                // preview.
                if (fragment != null) {
                    Bitmap result = adjustActivity.resultBitmap;
                    BitmapTransformView previewView = fragment.makeupView;
                    if (previewView != null) {
                        fragment.sourceBitmap = result;
                        previewView.setBitmap(result, false);
                    }
                }
                BeautyMakeupActivity resultActivity = BeautyMakeupActivity.this;
                resultActivity.makeupChanged = true;
                resultActivity.showingPreview = false;
            }
        });
    }

    /**
     * On the first visit, which the preference tracks, it writes the preference and shows the zoom
     * tip after one second. Later visits go straight to the guide tips. The showZoomTips field
     * itself is not changed here.
     */
    public final void showHelpTips() {
        if (!this.showZoomTips) {
            CameraPrefs.putBoolean("MAKEUP_DATA", "TIPS_HELP_DOUBLE_ZOOM", true);
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    View tipView = BeautyMakeupActivity.this.helpTipAnimatorView;
                    if (tipView != null) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000L);
        } else {
            showGuideTips();
        }
    }

    /**
     * Called when a face is tapped in the mask view. With stored face data, the converted result
     * goes to the render engine. Without it, the task's rendering flag is cleared and its renderer
     * reports failure. Without a task, only the loading indicator is hidden.
     */
    public final void onFaceSelected(int faceIndex) {
        BitmapTask task = this.makeupSession;
        if (task != null) {
            FaceResult faceResult = FaceStore.Holder.instance.faceResult;
            if (faceResult != null) {
                task.renderEngine.setFaceData(MakeupUtils.toSecurityResult(faceResult));
            } else {
                task.rendering = false;
                FilterRenderer renderer = task.getRenderer();
                if (renderer != null) {
                    renderer.onRenderFailed();
                }
            }
        } else {
            showLoading(false, 0L);
        }
    }

    /**
     * Ignored while processing or when the request matches what is already shown. true shows the
     * original, false shows the result. The flag is updated before the bitmap check, so if that
     * bitmap is unusable the flag changes but the screen does not.
     */
    @Override
    public final void switchPreview(boolean show) {
        if (!this.processing && this.isShowingOriginal != show) {
            this.isShowingOriginal = show;
            BitmapTransformView transformView;
            Bitmap bitmap;
            if (show) {
                if (!BitmapUtils.isAvailable(this.originalBitmap)) {
                    return;
                }
                transformView = this.displayView;
                bitmap = this.originalBitmap;
            } else {
                if (!BitmapUtils.isAvailable(this.resultBitmap)) {
                    return;
                }
                transformView = this.displayView;
                bitmap = this.resultBitmap;
            }
            transformView.setBitmap(bitmap, false);
        }
    }

    /**
     * The first result is on screen: the display area is fixed to its frame.
     */
    public final void onDisplayReady() {
        // adjustLayout acts only on its first call, so later first-result events change nothing.
        adjustLayout();
    }

    /**
     * Sets the text first. When visible, a non-animated call forces full opacity, while an
     * animated one leaves opacity to the animator. When not visible, opacity goes to 0 but
     * visibility is left unchanged. animate=true starts the 800 ms fade and scale run in either
     * case.
     */
    public final void showTitle(boolean animate, String title, boolean visible) {
        this.titleTextView.setText(title);
        if (visible) {
            if (!animate) {
                this.titleTextView.setAlpha(1.0F);
            }
            this.titleTextView.setVisibility(View.VISIBLE);
        } else {
            this.titleTextView.setAlpha(0.0F);
        }
        if (animate) {
            this.titleAnimator.start();
        }
    }

    /**
     * With at least one face, the session renders after the given delay. With no face, the manual
     * locate screen opens once. adjustOpened stays true until a ResultEvent clears it, so repeated
     * calls do not open it twice.
     */
    public final void renderMakeup(long delay) {
        if (this.faceCount > 0) {
            BitmapTask task = this.makeupSession;
            if (task != null) {
                task.renderMakeup(delay);
            }
        } else if (!this.adjustOpened) {
            this.adjustOpened = true;
            MakeupAdjustActivity.start(this);
        }
    }

    /**
     * Shows loading only after the first load has started in onWindowFocusChanged.
     */
    public final void showLoadingIfStarted() {
        if (this.hasStarted) {
            showLoading(true, 0L);
        }
    }

    public final void hideLoading() {
        showLoading(false, 0L);
    }

    /**
     * Segments hair from the original photo on the task executor and writes the mask to the
     * temporary hair mask path as PNG. It reports the outcome with a HairMaskEvent, which the
     * subscriber handles on the main thread. An unusable original shows a read-failure toast and
     * starts no work.
     */
    public final void detectHairMask() {
        if (BitmapUtils.isAvailable(this.originalBitmap)) {
            showLoading(true, 0L);
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    Bitmap source = BeautyMakeupActivity.this.originalBitmap;
                    boolean available = BitmapUtils.isAvailable(source);
                    Bitmap bitmap = null;
                    if (available) {
                        // The engine is created, used and unregistered within this one run. If the
                        // image cannot be created, the engine is never set up and bitmap stays
                        // null.
                        MTAiEngineImage image = MTAiEngineImage.createImageFromBitmap(source);
                        if (image != null) {
                            MeituAiEngine engine = new MeituAiEngine(App.instance, 0);
                            MTSegmentOption option = new MTSegmentOption();
                            option.mode = 0;
                            option.option = 4L;
                            engine.registerModule(option.detectorType(), option);
                            MTAiEngineFrame frame = new MTAiEngineFrame();
                            frame.colorImage = image;
                            MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
                            enableOption.segmentOption = option;
                            MTAiEngineResult result = engine.run(frame, enableOption);
                            if (result != null) {
                                MTSegmentResult segmentResult = result.segmentResult;
                                if (segmentResult != null) {
                                    MTSegment hairSegment = segmentResult.hairSegment;
                                    if (hairSegment != null) {
                                        // The mask bitmap takes the segment's width and height.
                                        // copyPixelsFromBuffer throws if the buffer holds fewer
                                        // pixels than the bitmap, so the mask data must cover
                                        // width times height values.
                                        bitmap = Bitmap.createBitmap(hairSegment.width, hairSegment.height,
                                                Bitmap.Config.ARGB_8888);
                                        IntBuffer buffer = IntBuffer.allocate(hairSegment.maskData.length);
                                        int i = 0;
                                        while (true) {
                                            byte[] maskData = hairSegment.maskData;
                                            if (i >= maskData.length) {
                                                break;
                                            }
                                            // The & 0xff reads the byte as unsigned, and the value
                                            // goes into all four channels. For example, byte -1
                                            // becomes 255, opaque white, and byte 64 gives a grey
                                            // at alpha 64.
                                            int value = maskData[i] & 0xff;
                                            buffer.put(Color.argb(value, value, value, value));
                                            i++;
                                        }
                                        ((Buffer) buffer).rewind();
                                        // The buffer was rewound on the previous line, because
                                        // each put moved its position to the end and the copy
                                        // reads from the current position.
                                        bitmap.copyPixelsFromBuffer(buffer);
                                    }
                                }
                            }
                            // Native resources are released whether or not a hair segment came
                            // back.
                            image.release();
                            frame.clearFrame();
                            engine.unregisterModule(option.detectorType());
                        }
                    }
                    // The file is written and the bitmap recycled before the event is posted. The
                    // event carries whether the save worked, and a failed segmentation also posts
                    // false.
                    if (BitmapUtils.isAvailable(bitmap)) {
                        String maskPath = TempFiles.getHairMaskPath();
                        FileUtils.prepareFile(maskPath);
                        boolean saved = BitmapUtils.save(bitmap, maskPath, Bitmap.CompressFormat.PNG);
                        BitmapUtils.recycle(bitmap);
                        EventBus.getDefault().post(new HairMaskEvent(saved));
                    } else {
                        XLog.error("BeautyMakeupActivity", "hair segment failed", null);
                        EventBus.getDefault().post(new HairMaskEvent(false));
                    }
                }
            });
        } else {
            ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.picture_read_fail);
        }
    }

    /**
     * Showing sends message 5. Hiding first removes any queued message 5, then sends message 8.
     */
    @Override
    public final void showProcessing(boolean show) {
        int what = 5;
        Handler messageHandler;
        if (show) {
            messageHandler = this.handler;
        } else {
            this.handler.removeMessages(5);
            messageHandler = this.handler;
            what = 8;
        }
        messageHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * May be called from any thread, so the update is posted to the UI thread. The alpha bar
     * changes only while the part panel is visible and the current part id is not -2.
     */
    @Override
    public final void updatePartProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Fragment fragment = BeautyMakeupActivity.this.seniorFragment;
                if (fragment != null && fragment.isVisible() && BeautyMakeupActivity.this.partSwitchView.getCurrentPartId() != -2) {
                    BeautyMakeupActivity.this.seniorFragment.updateAlphaBar(progress);
                }
            }
        });
    }

    /**
     * Reached from the confirm button after rendering. Loading is hidden here, and saveOrShare
     * runs on the UI thread because it starts an activity or an AsyncTask.
     */
    @Override
    public final void onMakeupSaved(final Bitmap bitmap) {
        showLoading(false, 0L);
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                int defaultIndex = BeautyMakeupActivity.DEFAULT_PART_INDEX;
                activity.saveOrShare(bitmap);
            }
        });
    }

    /**
     * Opens the hair colour screen once a hair mask is ready. The intent carries only a
     * HairColorExtra. The result, the hair mask and the last eraser bitmap travel through the
     * BitmapHolder and ImageHolder singletons.
     */
    @Override
    public final void onHairMaskReady(final Bitmap hairMask, final float[] hairPoints) {
        showLoading(false, 0L);
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                HairColorExtra extra = new HairColorExtra();
                MakeupSession session = MakeupSession.Holder.INSTANCE;
                // colorValue is set to the session's part 12 material id first. That same value is
                // then looked up to get its index in colorType.
                extra.colorType = session.indexOfHairColor(extra.colorValue = session.getMaterialId(12));
                extra.hairPoints = hairPoints;
                ModeType action = ModeType.ACTION;
                BitmapHolder bitmapHolder = BitmapHolder.Holder.INSTANCE;
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                bitmapHolder.resultBitmap = activity.resultBitmap;
                ImageHolder imageHolder = ImageHolder.INSTANCE;
                imageHolder.hairMask = hairMask;
                imageHolder.eraserMask = activity.lastEraserBitmap;
                int defaultMode = MakeupHairColorActivity.DEFAULT_MODE;
                Intent intent = new Intent(activity, MakeupHairColorActivity.class);
                intent.putExtra("HairColorExtra", extra);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Show with a positive delay schedules message 17 for later. Hide removes every pending 17,
     * delayed ones included, and sends 18. For example, a show with a 300 ms delay followed by a
     * hide at 100 ms never shows the indicator.
     */
    @Override
    public final void showLoading(boolean show, long delay) {
        Message message;
        if (show) {
            if (delay > 0L) {
                this.handler.sendEmptyMessageDelayed(17, delay);
                return;
            }
            message = this.handler.obtainMessage(17);
        } else {
            this.handler.removeMessages(17);
            message = this.handler.obtainMessage(18);
        }
        message.sendToTarget();
    }

    /**
     * Key code 4 is KEYCODE_BACK. Back first commits and closes an open fine-tuning panel, then
     * closes a visible face mask when nothing is processing, and otherwise asks before leaving.
     * Back is always reported as handled; other keys go to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == 4) {
            BeautyAdjustFragment fragment = this.adjustFragment;
            if (fragment != null) {
                fragment.commitChanges(true);
            } else if (this.faceMaskLayout.getVisibility() == View.VISIBLE && !this.processing) {
                this.faceMaskLayout.setVisibility(View.GONE);
            } else {
                confirmExit();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Called when the source has loaded and faces are known. The work is posted to the handler,
     * and the branch depends on faceCount: no face, exactly one face, or several faces.
     */
    @Override
    public final void onSourceLoaded() {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                BitmapTask bitmapTask = activity.makeupSession;
                Bitmap bitmap = activity.resultBitmap = bitmapTask.result.bitmap;
                int count = activity.faceCount;
                // No face: the result is shown and the flag for later face work is set. processing
                // is cleared so the user can act, a no-face tip appears, and the configured part
                // opens without the guide.
                if (count == 0) {
                    activity.displayView.setBitmap(bitmap, true);
                    BeautyMakeupActivity noFaceActivity = BeautyMakeupActivity.this;
                    noFaceActivity.needsFaceDetection = true;
                    noFaceActivity.processing = false;
                    noFaceActivity.handler.removeMessages(5);
                    BeautyMakeupActivity.this.handler.obtainMessage(7).sendToTarget();
                    BeautyMakeupActivity.this.handler.sendEmptyMessageDelayed(8, 600L);
                    BeautyMakeupActivity tipActivity = BeautyMakeupActivity.this;
                    Crouton.showText(tipActivity,
                            tipActivity.getResources()
                            .getText(com.landafen.beautymakeup.selfiecamera.R.string.no_face_tip_to_adjust),
                            Style.INFO, BeautyMakeupActivity.this.animContainer);
                    BeautyMakeupActivity.this.showHelpTips();
                    BeautyMakeupActivity.applyOnlinePart(BeautyMakeupActivity.this, false);
                } else if (count == 1) {
                    activity.selectedFace = 0;
                    bitmapTask.selectFace(0);
                } else if (count > 1) {
                    activity.handler.obtainMessage(6).sendToTarget();
                    BeautyMakeupActivity.this.handler.sendEmptyMessageDelayed(8, 550L);
                    SparseArray<RectF> faceRects = new SparseArray<>();
                    int i = 0;
                    BeautyMakeupActivity maskActivity;
                    while (true) {
                        maskActivity = BeautyMakeupActivity.this;
                        if (i >= maskActivity.faceCount) {
                            break;
                        }
                        RectF rect = maskActivity.makeupSession.getFaceRect(i);
                        BeautyMakeupActivity.this.displayView.mapRelativeRect(rect);
                        faceRects.put(i, rect);
                        i++;
                    }
                    maskActivity.faceMaskView.setFaceMap(faceRects);
                    BeautyMakeupActivity.this.faceMaskLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        this.handler.post(task);
    }

    /**
     * Hides both indicators and clears processing, so the UI accepts input again after any render
     * failure.
     */
    @Override
    public final void onRenderFailed() {
        showProcessing(false);
        showLoading(false, 0L);
        this.processing = false;
    }

    /**
     * Called when rendering can begin. Each visible panel gets its buttons updated and triggers a
     * render through its host activity. Both panels are flagged even when hidden, and
     * multiFaceReady is raised at the end. The work is posted to the UI thread.
     */
    @Override
    public final void onRenderReady() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BeautyPartMakeupFragment fragment = BeautyMakeupActivity.this.seniorFragment;
                if (fragment != null) {
                    // Set before the visibility check, so a hidden part panel also knows rendering
                    // is ready.
                    fragment.pendingPermission = true;
                    if (fragment.isVisible()) {
                        fragment.adjustButton.setVisibility(View.VISIBLE);
                        fragment.updateFaceButton(fragment.getCurrentPartId(), MakeupSession.Holder.INSTANCE.getMaterialId(fragment.getCurrentPartId()));
                        if (fragment.showFaceButton) {
                            fragment.faceButton.setBackgroundResource(com.landafen.beautymakeup.selfiecamera.R.drawable.v3_beauty_face_press);
                            fragment.faceButton.setVisibility(View.VISIBLE);
                        }
                        BeautyMakeupActivity activity = fragment.hostActivity;
                        if (activity != null) {
                            activity.renderMakeup(0L);
                        }
                    }
                }
                // Only one panel is normally visible, because the two show methods hide each
                // other, so usually only one of these renders fires.
                BeautyMakeupFragment functionFragment = BeautyMakeupActivity.this.functionFragment;
                if (functionFragment != null) {
                    functionFragment.renderReady = true;
                    if (functionFragment.isVisible()) {
                        BeautyMakeupActivity host = functionFragment.activity;
                        if (host != null) {
                            host.renderMakeup(0L);
                        }
                    }
                }
                BeautyMakeupActivity.this.multiFaceReady = true;
            }
        });
    }

    /**
     * Called when a material the render needed is missing. It hides loading, puts the current
     * result back with the same flag rule as the render callbacks, shows a toast, and makes the
     * visible panel re-apply its selection.
     */
    @Override
    public final void onMaterialLost() {
        showLoading(false, 0L);
        BitmapTransformView transformView = this.displayView;
        if (transformView != null) {
            if (this.showingPreview) {
                transformView.setBitmap(this.resultBitmap, true);
            } else {
                transformView.setBitmap(this.resultBitmap, false);
            }
        }
        ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.v3_beauty_material_lost);
        Fragment fragment = this.functionFragment;
        if (fragment != null && fragment.isVisible()) {
            this.functionFragment.reselectCategory(false);
        }
        Fragment partFragment = this.seniorFragment;
        if (partFragment != null && partFragment.isVisible()) {
            this.seniorFragment.applyPart(this.partSwitchView.getCurrentPartId(), true);
        }
    }

    /**
     * Runs 100 ms later and only while the theme panel is active. If the recent-makeup guide is
     * not showing and has never been shown, it shows that guide and saves the preference that
     * onCreate reads. Otherwise, if that guide is not showing, the clean-makeup guide is shown
     * once. So the first call shows the recent guide and a later call shows the clean guide.
     */
    public final void showGuideTips() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                if (activity.functionFragment != null && activity.themeCheckBox.isChecked()) {
                    BeautyMakeupFragment fragment = BeautyMakeupActivity.this.functionFragment;
                    ThemeMakeupFragment themeFragment = fragment.themeMakeupFragment;
                    boolean recentGuideShowing;
                    if (themeFragment.getActivity() != null) {
                        PopupWindow recentGuide = themeFragment.recentGuide;
                        // A guide that is already on screen counts as showing, which keeps the
                        // clean guide from appearing over it.
                        if (recentGuide == null || !recentGuide.isShowing()) {
                            if (themeFragment.recentGuideShown) {
                                recentGuideShowing = false;
                            } else {
                                themeFragment.recentGuideShown = true;
                                CameraPrefs.putBoolean("THEME_MAKEUP", "RECENT_MAKEUP_GUIDE_SHOWN", true);
                                FragmentActivity host = themeFragment.getActivity();
                                (themeFragment.recentGuide = new PopupHost(host,
                                        com.landafen.beautymakeup.selfiecamera.R.layout.theme_makeup_recent_guide_popup,
                                        false, 1, 3)).showAt(themeFragment.recentConcreteRv);
                                recentGuideShowing = true;
                            }
                        } else {
                            recentGuideShowing = true;
                        }
                    } else {
                        recentGuideShowing = false;
                    }
                    if (!recentGuideShowing) {
                        ThemeMakeupFragment cleanFragment = fragment.themeMakeupFragment;
                        if (cleanFragment.getActivity() != null && !cleanFragment.cleanGuideShown) {
                            cleanFragment.cleanGuideShown = true;
                            CameraPrefs.putBoolean("THEME_MAKEUP", "CLEAN_MAKEUP_GUIDE_SHOWN", true);
                            FragmentActivity host = cleanFragment.getActivity();
                            (cleanFragment.cleanGuide = new PopupHost(host,
                                    com.landafen.beautymakeup.selfiecamera.R.layout.theme_makeup_clean_guide_popup,
                                    false, 1, 3)).showAt(cleanFragment.cleanMakeupIv);
                        }
                    }
                }
            }
        }, 100L);
    }

    /**
     * Re-applies the selection in each visible panel after the selected face changes.
     */
    public final void refreshFragments() {
        Fragment fragment = this.functionFragment;
        if (fragment != null && fragment.isVisible()) {
            this.functionFragment.reselectCategory(true);
            this.functionFragment.checkAlphaBarVisibility();
        }
        Fragment partFragment = this.seniorFragment;
        if (partFragment != null && partFragment.isVisible()) {
            this.seniorFragment.applyPart(this.partSwitchView.getCurrentPartId(), true);
        }
    }

    /**
     * Runs once, posted so it acts after layout. It sets the drawing height to four thirds of the
     * screen width, keeps the original ratio, recentres the view on the drawing area plus its
     * offset, and re-runs auto rotation.
     */
    public final void adjustLayout() {
        if (!this.layoutAdjusted) {
            this.layoutAdjusted = true;
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The display area keeps a 3:4 ratio of the screen width.
                    float height = DensityUtils.getScreenWidth(BeautyMakeupActivity.this) * 4.0F / 3.0F;
                    BeautyMakeupView view = BeautyMakeupActivity.this.displayView;
                    // The extra 0.5 is added to the derived height. For example, a 1080 px wide
                    // screen gives 1440 + 0.5 = 1440.5.
                    float viewHeight = view.drawHeight = height + 0.5F;
                    view.isKeepOriginalRatio = true;
                    PointF center = view.viewCenter;
                    // The centre is half the drawing size plus the stored offset, so a 1080 by
                    // 1440.5 area with no offset is centred at (540, 720.25).
                    float halfWidth = view.drawWidth / 2.0F;
                    PointF offset = view.drawOffset;
                    center.set(halfWidth + offset.x, viewHeight / 2.0F + offset.y);
                    view.autoRotate(true, true, -1.0F);
                    view.invalidate();
                }
            });
        }
    }

    /**
     * A touch on the zoom tip ends it and goes on to the guide tips.
     */
    public static final class TipTouchListener implements View.OnTouchListener {
        public final BeautyMakeupActivity activity;

        public TipTouchListener(BeautyMakeupActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            BeautyTipsAnimatorView tipView = activity.helpTipAnimatorView;
            if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
                tipView.cancelAnimation();
                tipView.setVisibility(View.GONE);
                activity.showGuideTips();
            }
            // Every touch on the tip view is consumed, even once the tip is hidden.
            return true;
        }
    }

    private final class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Cancelling only closes the dialog and keeps the editor open.
        }
    }

    /**
     * Receives EventBus events for this activity while it is registered. Material updates arrive
     * on both a background handler and a main-thread handler; the other events are handled on the
     * main thread.
     */
    public final class MakeupEventSubscriber {
        /**
         * Only downloaded, displayable materials are handled. A new one refreshes its row in the
         * switch list, or is marked seen if it is the current part. It is then added to the cached
         * list for its native position and the list is re-sorted with the cache comparator.
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onEventBackgroundThread(MaterialUpdateEvent event) {
            if (event != null) {
                ThemeMakeupMaterial material = event.material;
                if (material != null && material.getNeedShow()) {
                    DownloadState state = DownloadStateUtil.getState(material);
                    DownloadState finishState = DownloadState.FINISH;
                    if (state == finishState) {
                        // The switch list belongs to the UI thread, so the row update is posted to
                        // the handler.
                        if (ScreenUtils.isNew(material)) {
                            final int position = material.getNativePosition();
                            BeautyMakeupActivity.this.handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    PartSwitchRecyclerView view = BeautyMakeupActivity.this.partSwitchView;
                                    if (view != null) {
                                        int currentPartId = view.getCurrentPartId();
                                        if (currentPartId != position) {
                                            if (view.recyclerAdapter != null) {
                                                int itemPosition = view.findPositionById(position);
                                                if (itemPosition != -1) {
                                                    view.recyclerAdapter.notifyItemChanged(itemPosition);
                                                }
                                            }
                                        } else {
                                            PartRegistry.Holder.INSTANCE.markPartShown(position);
                                        }
                                    }
                                }
                            });
                        }
                        MakeupMaterialCache cache = MakeupMaterialCache.Holder.INSTANCE;
                        if (material.getNeedShow()) {
                            material.getMaxVersion();
                            material.getMinVersion();
                            if (DownloadStateUtil.getState(material) == finishState) {
                                int nativePosition = material.getNativePosition();
                                List list = cache.getMaterials(nativePosition);
                                // The contains check keeps the same material from being added
                                // twice when the event repeats.
                                if (!list.contains(material)) {
                                    list.add(material);
                                    Collections.sort(list, cache.comparator);
                                    // The write is locked because onDestroy clears this map under
                                    // the same lock.
                                    synchronized (cache.lock) {
                                        cache.materialsByType.append(nativePosition, list);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Handles the result of detectHairMask. A null event is treated as a failure. With no face
         * yet, a successful mask waits: the manual locate screen opens and onBeautyFinished
         * applies the mask later. With a face and a mask file, the mask is applied and the method
         * returns. A missing file or a failure drops the hair colour effects and renders again.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(HairMaskEvent event) {
            // A null event only hides loading and clears the selection. Unlike the failure
            // branches below, it does not re-render.
            if (event == null) {
                BeautyMakeupActivity.this.showLoading(false, 0L);
                ToastHelper.show(BeautyMakeupActivity.this.getResources()
                        .getString(com.landafen.beautymakeup.selfiecamera.R.string.material_download_failed));
                BeautyPartMakeupFragment fragment = BeautyMakeupActivity.this.seniorFragment;
                if (fragment != null) {
                    fragment.selectNoneItem(false);
                }
            } else {
                if (event.success) {
                    BaseFaceActivity baseActivity = BeautyMakeupActivity.this;
                    // No face yet: message 18 hides loading and materialDownloadPending makes
                    // onBeautyFinished apply this mask after a face is placed.
                    if (baseActivity.faceCount <= 0) {
                        baseActivity.handler.obtainMessage(18).sendToTarget();
                        BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                        activity.materialDownloadPending = true;
                        MakeupAdjustActivity.start(activity);
                        return;
                    }
                    String maskPath = TempFiles.getHairMaskPath();
                    if (FileUtils.exists(maskPath)) {
                        BeautyMakeupActivity.this.makeupSession.applyHairMask(maskPath);
                        return;
                    }
                    BeautyMakeupActivity.this.showLoading(false, 0L);
                    ToastHelper.show(BeautyMakeupActivity.this.getResources()
                            .getString(com.landafen.beautymakeup.selfiecamera.R.string.material_download_failed));
                    Fragment fragment = BeautyMakeupActivity.this.seniorFragment;
                    if (fragment != null && fragment.isVisible()) {
                        BeautyMakeupActivity.this.seniorFragment.selectNoneItem(false);
                    }
                } else {
                    BeautyMakeupActivity.this.handler.obtainMessage(18).sendToTarget();
                    ToastHelper.show(BeautyMakeupActivity.this.getResources()
                            .getString(com.landafen.beautymakeup.selfiecamera.R.string.material_download_failed));
                    Fragment fragment = BeautyMakeupActivity.this.seniorFragment;
                    if (fragment != null && fragment.isVisible()) {
                        BeautyMakeupActivity.this.seniorFragment.selectNoneItem(false);
                    }
                }
                // Reached only after a failure. Hair colour effects are removed so the re-render
                // shows the makeup without them.
                BeautyMakeupActivity.this.removeHairColorItems();
                BeautyMakeupActivity.this.renderMakeup(0L);
            }
        }

        /**
         * A missing mask file sends message 18. Otherwise the task applies the mask and the
         * event's pending flag is kept for the confirm button.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(FaceMaskEvent event) {
            XLog.debug("get hair mask");
            if (event != null) {
                if (!FileUtils.exists(event.path)) {
                    BeautyMakeupActivity.this.handler.obtainMessage(18).sendToTarget();
                } else {
                    BitmapTask task = BeautyMakeupActivity.this.makeupSession;
                    if (task != null) {
                        task.applyHairMask(event.path);
                    }
                    BeautyMakeupActivity.this.pendingHairMask = event.pending;
                }
            }
        }

        /**
         * Handles the result of the manual locate screen, after clearing adjustOpened so it can
         * open again. If the original bitmap is gone, it shows a toast and leaves for the main
         * screen. A confirmed result treats the photo as one located face and starts face work. A
         * cancelled result restores the part or theme panel. Both paths can end by resetting the
         * session, but the confirmed path returns before that when a task exists.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ResultEvent event) {
            if (!BitmapUtils.isAvailable(BeautyMakeupActivity.this.originalBitmap)) {
                ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.data_lost);
                AppModuleRouter.startMainActivity(BeautyMakeupActivity.this);
            } else {
                BeautyMakeupActivity activity = BeautyMakeupActivity.this;
                activity.adjustOpened = false;
                if (event.confirmed) {
                    // The rotation is stored for onBeautyFinished. When it is non-zero, the
                    // display rotates at once with a 1 ms animation.
                    boolean rotated = (activity.faceLiftLevel = event.rotation) != 0;
                    if (rotated) {
                        activity.displayView.setAnimationTime(1L);
                        BeautyMakeupActivity rotateActivity = BeautyMakeupActivity.this;
                        rotateActivity.displayView.autoRotate(false, true, rotateActivity.faceLiftLevel);
                        BeautyMakeupActivity.this.displayView.postInvalidate();
                    }
                    BeautyMakeupActivity faceActivity = BeautyMakeupActivity.this;
                    // A hand-placed face counts as one face. manualLocated also changes the face
                    // label used when saving.
                    faceActivity.faceCount = 1;
                    faceActivity.selectedFace = 0;
                    faceActivity.manualLocated = true;
                    faceActivity.functionFragment.setAdjustButtonVisible(true);
                    BeautyPartMakeupFragment fragment = BeautyMakeupActivity.this.seniorFragment;
                    fragment.showAdjustButton = true;
                    fragment.adjustButton.setVisibility(View.VISIBLE);
                    BeautyPartMakeupFragment partFragment = BeautyMakeupActivity.this.seniorFragment;
                    // The face lift part list is reloaded from the saved values and its current
                    // part refreshed, so it matches the values now in effect.
                    FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
                    FaceLiftConfig.FaceLiftPart selectedPart = config.currentPart;
                    FaceLiftPartFragment faceLiftFragment = partFragment.faceLiftFragment;
                    if (faceLiftFragment != null) {
                        FaceLiftPartRecyclerView partView = faceLiftFragment.partRecyclerView;
                        if (partView != null) {
                            partView.setPartProgressMap(config.mSavedValues);
                            FaceLiftPartRecyclerView currentPartView = faceLiftFragment.partRecyclerView;
                            currentPartView.refreshPart(selectedPart, config.isSameAs(currentPartView.getPartProgressMap()));
                        }
                    }
                    BeautyMakeupActivity renderActivity = BeautyMakeupActivity.this;
                    if (renderActivity.makeupSession != null) {
                        renderActivity.showLoading(true, 0L);
                        // A rotated result replaces the original bitmap and the task's source
                        // before setFaceBitmap reads originalBitmap.
                        if (rotated) {
                            BeautyMakeupActivity sourceActivity = BeautyMakeupActivity.this;
                            Bitmap bitmap = sourceActivity.originalBitmap = event.bitmap;
                            sourceActivity.makeupSession.resetSource(bitmap, null);
                        }
                        FaceResult faceResult = FaceStore.Holder.instance.faceResult;
                        BeautyMakeupActivity sessionActivity = BeautyMakeupActivity.this;
                        sessionActivity.makeupSession.setFaceBitmap(sessionActivity.originalBitmap);
                        if (CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_QUBANQUDOU", true)) {
                            BeautyMakeupActivity.this.makeupSession.removeBlemishes();
                        }
                        // Face 0 is selected and the method returns, skipping the reset below.
                        BeautyMakeupActivity.this.makeupSession.selectFace(0);
                        return;
                    }
                } else {
                    BeautyPartMakeupFragment fragment = activity.seniorFragment;
                    if (fragment != null) {
                        MakeupPart part = activity.currentPart;
                        boolean partShown;
                        // A cancelled result with a known part re-selects that part and returns
                        // without resetting the session. With no part, the theme panel is shown
                        // instead.
                        if (fragment.partMakeupPresenter != null && part != null) {
                            fragment.updatePartVisibility(part.getId());
                            partShown = true;
                        } else {
                            partShown = false;
                        }
                        if (partShown) {
                            BeautyMakeupActivity partActivity = BeautyMakeupActivity.this;
                            partActivity.partSwitchView.setPartId(partActivity.currentPart.getId());
                            return;
                        }
                        BeautyMakeupActivity themeActivity = BeautyMakeupActivity.this;
                        if (themeActivity.currentPart == null) {
                            themeActivity.showFunctionFragment(false);
                        }
                    }
                }
                // Reached after a cancel without a known part, or after a confirm when no task
                // exists. The effects and session are cleared and the visible panels re-applied.
                BitmapTask task = BeautyMakeupActivity.this.makeupSession;
                if (task != null) {
                    task.effects.clear();
                }
                MakeupSession session = MakeupSession.Holder.INSTANCE;
                session.reset();
                Fragment partFragment = BeautyMakeupActivity.this.seniorFragment;
                if (partFragment != null && partFragment.isVisible()) {
                    BeautyMakeupActivity refreshActivity = BeautyMakeupActivity.this;
                    refreshActivity.seniorFragment.applyPart(refreshActivity.partSwitchView.getCurrentPartId(), true);
                }
                // The theme panel also drops its current and pending theme before it reselects its
                // category.
                Fragment themeFragment = BeautyMakeupActivity.this.functionFragment;
                if (themeFragment != null && themeFragment.isVisible()) {
                    session.themeConcrete = ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup();
                    session.pendingTheme = null;
                    BeautyMakeupActivity.this.functionFragment.reselectCategory(false);
                }
            }
        }

        /**
         * For each selected entry, the theme is removed from the face state stored under that
         * entry's makeupId, and a new state is stored if none existed. Nothing happens while the
         * session has no face state map.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(FaceMakeupDeleteEvent event) {
            if (event != null) {
                List<MaterialManageExtra.FaceMakeup> faceMakeups = event.faceMakeups;
                if (faceMakeups != null) {
                    for (MaterialManageExtra.FaceMakeup makeup : faceMakeups) {
                        if (makeup.selected) {
                            MakeupSession session = MakeupSession.Holder.INSTANCE;
                            String faceKey = makeup.makeupId;
                            // Locked on the session object for the read and write of the shared
                            // face state map.
                            synchronized (session) {
                                HashMap<String, FaceMakeupState> faceStates = session.faceStates;
                                if (faceStates != null) {
                                    FaceMakeupState state = new FaceMakeupState();
                                    if (faceStates.containsKey(faceKey)) {
                                        state = session.faceStates.get(faceKey);
                                    }
                                    state.themeMakeup = null;
                                    session.faceStates.put(faceKey, state);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(MaterialUpdateEvent event) {
            if (event != null) {
                ThemeMakeupMaterial material = event.material;
                if (material != null) {
                    BeautyPartMakeupFragment fragment = BeautyMakeupActivity.this.seniorFragment;
                    if (fragment != null) {
                        PartMakeupRecyclerView view = fragment.partRecyclerView;
                        if (view != null) {
                            int indexOf = view.materials.indexOf(material);
                            if (indexOf != -1) {
                                // While downloading, the row is updated with the "UPDATE_PROGRESS"
                                // payload for a partial bind. Any other state passes null, which
                                // rebinds the whole row.
                                String payload = DownloadStateUtil.getState(material) == DownloadState.DOWNLOADING ? "UPDATE_PROGRESS" : null;
                                view.adapter.notifyItemChanged(indexOf, payload);
                            }
                        }
                    }
                }
            }
        }

        /**
         * A non-null FinishEvent closes the activity.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(FinishEvent event) {
            if (event != null) {
                BeautyMakeupActivity.this.finish();
            }
        }
    }

    /**
     * Writes the result for an external caller on the background pool and hands the path back as
     * the activity result. The activity is reached through activityRef, whose get() can return
     * null, so onPreExecute checks for null.
     */
    public static final class SaveBitmapTask extends ActivityTask {
        public Bitmap bitmap;
        public String savePath;

        /**
         * Saves as JPEG, then adds the file to the media store and scans it. On failure the path
         * becomes null, and onTaskResult shows an error toast instead of finishing.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            String path = savePath;
            if (BitmapUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                MakeupUtils2.insertImage(path, App.instance);
                MakeupUtils2.scanMediaFile(path, App.instance);
            } else {
                path = null;
            }
            return path;
        }

        public SaveBitmapTask(BeautyMakeupActivity activity, Bitmap bitmap, String savePath) {
            super(activity);
            this.bitmap = bitmap;
            this.savePath = savePath;
        }

        @Override
        public final void onPreExecute() {
            BeautyMakeupActivity activity = (BeautyMakeupActivity) activityRef.get();
            if (activity != null) {
                activity.showLoading(true, 0L);
            }
        }

        @Override
        public final void onPostExecute(Object activityObject, Object result) {
            onTaskResult((BeautyMakeupActivity) activityObject, (String) result);
        }

        /**
         * Hides loading in either case. An empty or null path shows the save-failed toast and
         * leaves the editor open. Otherwise the path goes back under "ResultSavePath" with result
         * code -1, which is RESULT_OK, and the activity finishes.
         */
        public final void onTaskResult(BeautyMakeupActivity activity, String path) {
            activity.showLoading(false, 0L);
            if (TextUtils.isEmpty(path)) {
                ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.beauty_makeup_activity_save_failed);
            } else {
                Intent intent = new Intent();
                intent.putExtra("ResultSavePath", path);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
}
