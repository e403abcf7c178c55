package com.landafen.makeupselfie.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.Clicks;
import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeup.app.feature.album.AlbumActivity;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupcamera.CameraTopFragment;
import com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupselfie.camera.customconcrete.SelfieCustomConcreteManagerActivity;
import com.landafen.makeupselfie.save.SelfieCameraShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Collections;

import unnamed.BeautyType;
import unnamed.CameraPrefs;
import unnamed.CaptureResultHolder;
import unnamed.CustomConcreteRepository;
import unnamed.CustomMakeupPanel;
import unnamed.MakeupPanel;
import unnamed.MakeupPanelController;
import unnamed.MakeupType;
import unnamed.PermissionConstants;
import unnamed.SavePathProvider;
import unnamed.SelfieCameraFragment;

/**
 * The selfie camera from home on Robolectric's camera shadows: home's Camera opens it on the front
 * camera, a look chosen in its looks panel goes on, its shutter (here the volume key) turns the next
 * preview frame into the picture, and the share screen saves that picture into the save folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieCameraActivityTest {

    @After
    public void tearDown() throws Exception {
        ShadowCamera.clearCameraInfo();
        CaptureResultHolder.Store.INSTANCE.picture = null;
        // The looks panels opened here would reload their lists on a later test class's events.
        com.landafen.makeupmaterialcenter.MaterialStoreTest.freshBus();
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Camera threads of earlier test classes may still wait on the static open lock; each one that wakes
     * takes it for a camera it never releases. Let them all pass, then leave the lock open.
     */
    public static void openCameraLock() throws InterruptedException {
        for (int round = 0; round < 100 && cameraThreadWaits(); round++) {
            unnamed.CameraController.cameraLock.open();
            Thread.sleep(20);
        }
        unnamed.CameraController.cameraLock.open();
    }

    private static boolean cameraThreadWaits() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("unnamed.CameraController") && frame.getMethodName().equals("run")
                        && stack[0].getClassName().equals(Object.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(unnamed.CameraController device) {
        for (int i = 0; i < 200; i++) {
            if (device != null && !shadowOf(device.cameraThread.getLooper()).isIdle()) {
                shadowOf(device.cameraThread.getLooper()).runOneTask();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File[] savedFiles() {
        File[] files = new File(SavePathProvider.getSaveDir()).listFiles((d, n) -> n.endsWith("_save.jpg"));
        return files == null ? new File[0] : files;
    }

    /** Front and back cameras, the permissions granted, and no camera or tap left by earlier tests. */
    private static void prepareCamera() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        // Static state an earlier test class may leave behind: a camera it never released keeps the
        // open lock shut, and its last tap makes the shutter key look like a fast repeat.
        openCameraLock();
        unnamed.BaseActivity.lastClickTime = 0;
    }

    private static SelfieCameraActivity openFromHome() throws Exception {
        return openFromHome(() -> { });
    }

    /**
     * Home's Camera opens the selfie camera (see {@link #openCamera}); afterHome runs once home has
     * started, whose start seeds the database.
     */
    private static SelfieCameraActivity openFromHome(Runnable afterHome) throws Exception {
        prepareCamera();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        afterHome.run();
        Clicks.click(home.findViewById(R.id.layout_camera));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SelfieCameraActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("MAIN_TO_SELFIE", ((CameraExtra) open.getParcelableExtra("CameraExtra")).taskId);
        return openCamera(open);
    }

    /**
     * The selfie camera opens on the front camera; its first preview frame marks the camera ready
     * (until then it counts as busy), and the shutter's enter animation, which advances a step each
     * time it is drawn, ends in the bottom bar and the looks panel.
     */
    private static SelfieCameraActivity openCamera(Intent open) throws Exception {
        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class, open).setup().get();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        unnamed.CameraController device = (unnamed.CameraController) fragment.cameraController.stateMachine.camera;
        idle(device);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle(device);

        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        View bottomBar = activity.findViewById(R.id.selfie_camera_bottom_fl);
        for (int i = 0; i < 100 && bottomBar.getVisibility() != View.VISIBLE; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.themePanel.panelView.getVisibility());
        return activity;
    }

    /** A tap past the app's guard against taps closer than 300 ms apart. */
    private static void tap(View view) {
        unnamed.BaseActivity.lastClickTime = 0;
        Clicks.click(view);
    }

    private static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Whether the app's lipstick (880011) is on the renderer, with the given lip finish (null: any). */
    private static boolean lipstickOn(SelfieCameraFragment fragment, unnamed.MouthType finish) {
        java.util.List<? extends unnamed.ARPlistDataBase> parts = fragment.makeupPresenter.renderer.plistData;
        return !parts.isEmpty() && "material/880011/configuration.plist".equals(parts.get(0).plistDataPath)
                && (finish == null || ((unnamed.MouthPartData) parts.get(0)).mouthType == finish);
    }

    /** Home's Camera -> the Parts tab -> the lips strip's lipstick, which goes on. */
    private static SelfieCameraFragment lipstickFromParts() throws Exception {
        DatabaseManager.getCustomMakeupConcreteDao().deleteAll();
        SelfieCameraActivity activity = openFromHome(SelfieCameraActivityTest::saveAppLipstick);
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        CustomMakeupPanel panel = fragment.customPanelController.makeupManager;
        activity.findViewById(R.id.custom_makeup_mode_tv).performClick();
        waitFor(() -> panel.categoryPresenter.loadTask != null
                && panel.categoryPresenter.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        layout(activity);
        tap(panel.partMaterialRv.getChildAt(1));
        waitFor(() -> lipstickOn(fragment, null));
        assertTrue(lipstickOn(fragment, null));
        return fragment;
    }

    @Test
    public void homeCameraALookAndTheShutterGiveAPictureInTheSaveFolderThatTheStudioLists() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        for (File file : savedFiles()) {
            file.delete();
        }
        SelfieCameraActivity activity = openFromHome();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        unnamed.CameraController device = (unnamed.CameraController) fragment.cameraController.stateMachine.camera;
        // The shutter is placed: the enter animation ends in a button of the shutter's size.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.camera_take_photo_ibtn_size) / 2,
                fragment.animPresenter.animationView.radius);

        // The looks panel lists the looks from the database, "none" first; the look tapped (Rose Day)
        // is parsed by the presenter's task and its parts reach the renderer: its lips, and its blush
        // (880012), whose shape goes on once its colour (880013) is there.
        unnamed.ThemeMakeupFragment2 looks = fragment.themePanel.themeFragment;
        waitFor(() -> looks.concreteAdapter.concretes.size() > 1);
        View root = activity.getWindow().getDecorView();
        root.layout(0, 0, root.getWidth(), root.getHeight());
        assertEquals("88001", looks.concreteAdapter.getConcrete(1).getMakeupId());
        unnamed.BaseActivity.lastClickTime = 0;
        looks.concreteRecyclerView.getChildAt(1).performClick();
        unnamed.MakeupPresenter presenter = fragment.makeupPresenter;
        waitFor(() -> !presenter.renderer.plistData.isEmpty()
                && presenter.renderer.plistData.get(0).plistType == unnamed.PartDataType.MOUTH);
        assertEquals("material/880011/configuration.plist", presenter.renderer.plistData.get(0).plistDataPath);
        assertEquals(unnamed.PartDataType.BLUSHER, presenter.renderer.plistData.get(1).plistType);
        assertEquals("material/880012/configuration.plist", presenter.renderer.plistData.get(1).plistDataPath);
        assertEquals(View.VISIBLE, fragment.themePanel.favoriteView.getVisibility());

        unnamed.BaseActivity.lastClickTime = 0;
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle(device);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelfieCameraShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(640, CaptureResultHolder.Store.INSTANCE.picture.bitmap.getWidth());

        SelfieCameraShareActivity share = Robolectric.buildActivity(SelfieCameraShareActivity.class, next).setup().get();
        share.findViewById(R.id.selfie_camera_share_save_iv).performClick();
        // The picture is written on a background thread; the saved toast follows on the main one.
        waitFor(() -> share.shareStarted);
        assertEquals(1, savedFiles().length);
        assertTrue(savedFiles()[0].length() > 0);

        // The studio lists it.
        AlbumActivity studio = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        waitFor(() -> studio.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertTrue(studio.adapter.files.contains(savedFiles()[0]));
    }

    /**
     * Home's Camera -> the camera, once built, hands itself to its detect provider, which joins its face
     * detection to the camera's nodes and to the face engine, where the face module is registered.
     */
    @Test
    public void theBuiltCameraJoinsItsFaceDetectionToTheFaceEngine() throws Exception {
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        openCameraLock();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(home.findViewById(R.id.layout_camera));
        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        unnamed.FaceDetectProcessor faces = fragment.faceDetectProcessor;
        assertTrue(fragment.cameraController.featureHost.sources.contains(faces));
        assertNotNull(faces.aiEngine);
        waitFor(() -> faces.moduleReady.get());
        assertTrue(faces.moduleReady.get());
    }

    /** A touch on the seek bar at a fraction of its track, as the user moves it. */
    private static void touch(android.widget.SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /**
     * The bottom bar's beauty toggle opens the beauty panel: a beauty type tapped and the seek bar
     * moved reach the camera's makeup presenter.
     */
    @Test
    public void theBeautyToggleOpensTheBeautyPanelWhoseTypesTakeTheSeekBar() throws Exception {
        CameraPrefs.putBoolean("MAKEUP_CAMERA", "IS_BEAUTY_PANEL_BEAUTY_CHECKED", true);
        SelfieCameraActivity activity = openFromHome();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        MakeupPanel panel = fragment.beautyPanel;
        assertEquals(View.GONE, panel.panelContainer.getVisibility());
        Clicks.click(activity.findViewById(R.id.camera_beauty_toggle_iv));
        assertEquals(View.VISIBLE, panel.panelContainer.getVisibility());
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        // Big eye, behind the reset header, smooth and whiten; the bar at 80 gives the effect 0.8.
        unnamed.BaseActivity.lastClickTime = 0;
        panel.beautyFragment.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(BeautyType.BIG_EYE, panel.beautyFragment.selectedType);
        touch(panel.seekBar, 0.8f);
        assertEquals(80, panel.beautyFragment.beautyState.getValue(BeautyType.BIG_EYE));
        assertEquals(0.8f, fragment.makeupPresenter.faceLiftAlphas.get(BeautyType.BIG_EYE), 0.001f);
    }

    /**
     * On a fresh install the beauty panel's filter tab lists the bundled filters by name after the
     * original; the one tapped goes to the filter renderer with its configuration and default strength,
     * the bar sets its strength, and the camera opened again starts with it.
     */
    @Test
    public void theFilterTabPutsTheChosenFilterOnTheRendererAndTheCameraStartsWithItAgain() throws Exception {
        CameraPrefs.put("MAKEUP_FILTER", "LAST_USED_FILTER_ID", "original");
        CameraPrefs.putBoolean("MAKEUP_CAMERA", "IS_BEAUTY_PANEL_BEAUTY_CHECKED", false);
        SelfieCameraActivity activity = openFromHome();
        MakeupPanel panel = ((SelfieCameraFragment) activity.fragment).beautyPanel;
        Clicks.click(activity.findViewById(R.id.camera_beauty_toggle_iv));
        assertTrue(panel.filterFragment.isVisible());
        RecyclerView filters = panel.filterFragment.recyclerView;
        waitFor(() -> filters.getAdapter().getItemCount() == 4);
        assertEquals(null, panel.presenter.controller.filterConfig);
        layout(activity);
        String[] names = {"Original", "Warm", "Cool", "Mono"};
        for (int i = 0; i < names.length; i++) {
            View item = filters.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((android.widget.TextView) item.findViewById(R.id.filter_name_tv)).getText().toString());
        }
        tap(filters.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("warm", panel.currentFilter.getFilterId());
        assertEquals("makeup_filter/config/warm/filterConfig.plist", panel.presenter.controller.filterConfig);
        assertEquals(0.7f, panel.presenter.controller.alpha, 0.001f);
        assertEquals(70, panel.seekBar.getProgress());
        touch(panel.seekBar, 0.5f);
        assertEquals(0.5f, panel.presenter.controller.alpha, 0.001f);
        assertEquals(Integer.valueOf(50), DatabaseManager.getFilterDao().load("warm").getUserAlpha());

        activity.finish();
        MakeupPanel again = ((SelfieCameraFragment) openFromHome().fragment).beautyPanel;
        waitFor(() -> again.currentFilter != null);
        assertEquals("warm", again.currentFilter.getFilterId());
        assertEquals("makeup_filter/config/warm/filterConfig.plist", again.presenter.controller.filterConfig);
        assertEquals(0.5f, again.presenter.controller.alpha, 0.001f);
    }

    /**
     * Store -> a look of the trend list, downloaded from the material server -> Use now opens the
     * selfie camera, whose looks list puts that look on the renderer.
     */
    @Test
    public void aLookDownloadedInTheStoreAndUsedOpensTheCameraWithItOnTheRenderer() throws Exception {
        com.landafen.stubs.MaterialServer server;
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("theme_makeup/makeup.json")) {
            server = new com.landafen.stubs.MaterialServer(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        System.setProperty("makeup.api.url", server.baseUrl());
        try {
            com.landafen.makeupcore.bean.ThemeMakeupConcrete sun = ThemeMakeupConcreteQuery.getConcreteById("39001");
            DownloadStateUtil.setDownloadState(sun, DownloadState.INIT);
            ThemeMakeupConcreteQuery.updateConcrete(sun);
            MaterialCenterActivity center = FromHome.tap(R.id.layout_store, MaterialCenterActivity.class);
            RecyclerView trend = center.findViewById(R.id.trend_rv);
            trend.measure(0, 0);
            trend.layout(0, 0, 1080, 600);
            tap(trend.findViewHolderForAdapterPosition(0).itemView);
            MaterialDetailActivity detail = FromHome.next(center, MaterialDetailActivity.class);
            com.landafen.makeupcore.bean.ThemeMakeupCategory coral = detail.materialDetailFragment.themeCategory;
            tap(detail.findViewById(R.id.material_download_inside_dlcl));
            waitFor(() -> coral.getDownloadState() == DownloadState.FINISH);
            tap(detail.findViewById(R.id.material_download_inside_dlcl));

            prepareCamera();
            SelfieCameraFragment fragment = (SelfieCameraFragment) openCamera(shadowOf(detail).getNextStartedActivity()).fragment;
            unnamed.MakeupPresenter presenter = fragment.makeupPresenter;
            waitFor(() -> !presenter.renderer.plistData.isEmpty());
            assertEquals("39001", fragment.themePanel.themeFragment.concreteAdapter.selectedConcrete.getMakeupId());
            assertTrue(presenter.renderer.plistData.get(0).plistDataPath.contains("390011"));
        } finally {
            server.stop();
            System.clearProperty("makeup.api.url");
        }
    }

    /** The lipstick tapped again opens its finishes strip; the finish tapped there goes on. */
    @Test
    public void theMaterialsStripPutsTheTappedLipFinishOn() throws Exception {
        SelfieCameraFragment fragment = lipstickFromParts();
        MakeupPanelController controller = fragment.customPanelController;
        tap(controller.makeupManager.partMaterialRv.getChildAt(1));
        assertEquals(View.VISIBLE, controller.materialList.getVisibility());
        layout(fragment.getActivity());
        assertEquals(3, controller.materialList.getAdapter().getItemCount());
        tap(controller.materialList.getChildAt(2));
        waitFor(() -> lipstickOn(fragment, unnamed.MouthType.BIT));
        assertTrue(lipstickOn(fragment, unnamed.MouthType.BIT));
    }

    /** Clean takes the makeup off the renderer, and the same lipstick then goes on again. */
    @Test
    public void cleanTakesTheMakeupOffAndTheSameLipstickGoesOnAgain() throws Exception {
        SelfieCameraFragment fragment = lipstickFromParts();
        tap(fragment.getView().findViewById(R.id.part_clean_makeup_tv));
        waitFor(() -> !lipstickOn(fragment, null));
        assertTrue(!lipstickOn(fragment, null));
        tap(fragment.customPanelController.makeupManager.partMaterialRv.getChildAt(1));
        waitFor(() -> lipstickOn(fragment, null));
        assertTrue(lipstickOn(fragment, null));
    }

    /** The top bar: the more popup opens, the album opens, the camera switches to the back, home goes back. */
    @Test
    public void theTopBarOpensTheMorePopupAndTheAlbumSwitchesTheCameraAndGoesHome() throws Exception {
        SelfieCameraActivity activity = openFromHome();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        CameraTopFragment top = fragment.topBar;
        tap(top.moreButton);
        assertTrue(fragment.morePopup.isShowing());
        assertTrue(top.moreButton.isSelected());
        fragment.morePopup.dismiss();
        tap(top.albumView);
        assertEquals(com.landafen.makeupalbum.activity.AlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(top.switchCameraButton);
        idle((unnamed.CameraController) fragment.cameraController.stateMachine.camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        tap(top.homeButton);
        assertTrue(activity.isFinishing());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A lipstick that comes with the app (its files are in the assets), downloaded and shown in the
     * parts panel's lips strip.
     */
    public static void saveAppLipstick() {
        ThemeMakeupMaterial lips = new ThemeMakeupMaterial();
        lips.setMaterialId(880011);
        lips.setIsLocal(true);
        lips.setPartPosition(MakeupType.MOUTH.getValue());
        lips.setIsSelfie(true);
        lips.setNeedShow(true);
        DownloadStateUtil.setDownloadState(lips, DownloadState.FINISH);
        CameraPrefs.saveMaterials(Collections.singletonList(lips));
    }

    @Test
    public void aLookMadeInThePartsPanelGoesOnWithItsStrengthIsSavedAndListedByTheManager() throws Exception {
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        openCameraLock();
        DatabaseManager.getCustomMakeupConcreteDao().deleteAll();
        saveAppLipstick();

        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class).setup().get();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        MakeupPanelController controller = fragment.customPanelController;
        CustomMakeupPanel panel = controller.makeupManager;
        // The bottom bar's Parts tab switches to this panel.
        activity.findViewById(R.id.custom_makeup_mode_tv).performClick();
        assertEquals(View.VISIBLE, controller.bottomPanel.getVisibility());
        waitFor(() -> panel.categoryPresenter.loadTask != null
                && panel.categoryPresenter.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        // The lips' strip: "none" first, then the downloaded lipstick.
        RecyclerView strip = panel.partMaterialRv;
        unnamed.BaseActivity.lastClickTime = 0;
        strip.getChildAt(1).performClick();
        assertTrue(controller.makeupState.hasMaterial());
        assertEquals(View.VISIBLE, controller.actionButton.getVisibility());
        // The presenter's task parses it and the renderer gets the lips; the strength bar sets them.
        unnamed.MakeupPresenter presenter = fragment.makeupPresenter;
        waitFor(() -> !presenter.renderer.plistData.isEmpty()
                && presenter.renderer.plistData.get(0).plistType == unnamed.PartDataType.MOUTH);
        assertEquals(View.VISIBLE, controller.alphaSeekBar.getVisibility());
        shadowOf(controller.alphaSeekBar).getOnSeekBarChangeListener().onProgressChanged(controller.alphaSeekBar, 30, true);
        assertEquals(0.3f, ((unnamed.ParamSyncPart) presenter.renderer.plistData.get(0)).sliderValue, 0.001f);
        assertEquals(30, controller.currentPart.getSelectedMaterial().getAlphaForRealTimeMakeup());

        unnamed.BaseActivity.lastClickTime = 0;
        controller.actionButton.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_et)).setText("Rose");
        dialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rose", CustomConcreteRepository.Holder.INSTANCE.loadAll().get(0).getName());

        SelfieCustomConcreteManagerActivity manager =
                Robolectric.buildActivity(SelfieCustomConcreteManagerActivity.class).setup().get();
        waitFor(() -> manager.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertEquals(1, manager.items.size());
        assertEquals("Rose", manager.items.get(0).concrete.getName());
    }

    /**
     * The looks panel's store button opens the material center, and the look it hands back goes on;
     * the bottom bar's mode tabs swap the looks panel and the parts panel.
     */
    @Test
    public void aLookFromTheStoreGoesOnAndTheModeTabsSwapThePanels() throws Exception {
        SelfieCameraActivity activity = openFromHome();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        unnamed.ThemeMakeupFragment2 looks = fragment.themePanel.themeFragment;
        waitFor(() -> looks.concreteAdapter.concretes.size() > 1);
        unnamed.MakeupPresenter presenter = fragment.makeupPresenter;
        assertTrue(presenter.renderer.plistData.isEmpty());
        unnamed.BaseActivity.lastClickTime = 0;
        activity.findViewById(R.id.theme_makeup_material_center_ifv).performClick();
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MaterialCenterActivity.class.getName(), store.getComponent().getClassName());
        // The center hands back the look's category and id.
        android.app.Activity center = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MaterialCenterActivity.setResultAndFinish(center, ThemeMakeupConcreteQuery.getConcreteById("88001").getCategoryId(), "88001");
        shadowOf(activity).receiveResult(store, shadowOf(center).getResultCode(), shadowOf(center).getResultIntent());
        waitFor(() -> !presenter.renderer.plistData.isEmpty());
        assertEquals("88001", looks.concreteAdapter.selectedConcrete.getMakeupId());
        assertEquals(unnamed.PartDataType.MOUTH, presenter.renderer.plistData.get(0).plistType);

        activity.findViewById(R.id.custom_makeup_mode_tv).performClick();
        assertEquals(View.VISIBLE, fragment.customPanelController.bottomPanel.getVisibility());
        assertEquals(View.GONE, fragment.themePanel.panelView.getVisibility());
        // The tabs take a tap again once their scroll has ended.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.theme_mode_tv).performClick();
        assertEquals(View.VISIBLE, fragment.themePanel.panelView.getVisibility());
        assertEquals(View.GONE, fragment.customPanelController.bottomPanel.getVisibility());
    }
}
