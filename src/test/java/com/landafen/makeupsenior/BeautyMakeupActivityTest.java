package com.landafen.makeupsenior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupalbum.activity.AlbumActivity;
import com.landafen.makeupalbum.activity.AlbumActivityTest;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupeditor.widget.BeautyMakeupView;
import com.landafen.makeupsenior.bean.HairColorExtra;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;
import com.landafen.makeupsenior.hairdaub.PushHistoryRunnable;
import com.landafen.makeupsenior.saveshare.SaveAndShareActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareExtra;
import com.landafen.makeupsenior.widget.PartMakeupRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import unnamed.BaseActivity;
import unnamed.BeautyPartMakeupFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.BitmapHolder;
import unnamed.ImageHolder;
import unnamed.MakeupSession;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyMakeupActivityTest {

    @Before
    public void placePhoto() {
        placeFacePhoto();
    }

    /** The picker's media store with three photos of a face, as the editor tests open them. */
    public static void placeFacePhoto() {
        Robolectric.setupContentProvider(AlbumActivityTest.Media.class, "media");
        // A light face-like oval on a dark background: the face engine's stand-in finds it.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 200, 180));
        new Canvas(photo).drawOval(30, 40, 90, 120, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        byte[] jpeg = out.toByteArray();
        for (long id = 1; id <= 3; id++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    () -> new ByteArrayInputStream(jpeg));
        }
    }

    private BeautyMakeupActivity editor;

    @After
    public void leaveTheBus() {
        // The editor listens on the app's one event bus until it is destroyed.
        if (editor != null && EventBus.getDefault().isRegistered(editor.eventSubscriber)) {
            EventBus.getDefault().unregister(editor.eventSubscriber);
        }
    }

    /** Home's Touch-up, a photo picked: the editor opens on it and finds its face. */
    private BeautyMakeupActivity openEditor() throws Exception {
        AlbumActivity picker = FromHome.tap(R.id.layout_photo_makeup, AlbumActivity.class);
        GridView grid = picker.findViewById(R.id.album_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        for (int i = 0; i < 250 && shadowOf(picker).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor = FromHome.next(picker, BeautyMakeupActivity.class);
        editor.onWindowFocusChanged(true);
        settle(editor);
        return editor;
    }

    /** A tap; the screens ignore taps closer than half a second to the last (a static time). */
    private static void tap(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
    }

    /** Lets the session's engine thread and the screen's timed steps run until the screen is idle. */
    private static void settle(BeautyMakeupActivity editor) throws Exception {
        for (int i = 0; i < 100 && (i < 10 || editor.processing || editor.makeupSession.rendering); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The theme tab, then its second look: the editor renders the photo with it. */
    private static ThemeMakeupConcrete applyLook(BeautyMakeupActivity editor) throws Exception {
        tap(editor.findViewById(R.id.v3_beauty_theme_tv));
        settle(editor);
        RecyclerView looks = editor.functionFragment.themeMakeupFragment.concreteRv;
        looks.measure(0, 0);
        looks.layout(0, 0, 1000, 200);
        ThemeMakeupConcrete look = (ThemeMakeupConcrete) ((BaseRecyclerAdapter) looks.getAdapter()).items.get(1);
        tap(looks.getChildAt(1));
        settle(editor);
        return look;
    }

    @Test
    public void aLookIsAppliedToThePhoto() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        Bitmap before = editor.resultBitmap;
        ThemeMakeupConcrete look = applyLook(editor);
        assertEquals(look, MakeupSession.Holder.INSTANCE.themeConcrete);
        assertTrue(editor.makeupChanged);
        assertNotSame(before, editor.resultBitmap);
        assertEquals(editor.resultBitmap, editor.displayView.bitmap);
    }

    /** Compare: holding a finger on the photo shows the original, letting go the made-up one. */
    @Test
    public void holdingThePhotoComparesWithTheOriginal() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        applyLook(editor);
        BeautyMakeupView view = editor.displayView;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(editor.originalBitmap, view.bitmap);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(editor.resultBitmap, view.bitmap);
    }

    @Test
    public void saveOpensTheSaveScreenWithTheResult() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        applyLook(editor);
        tap(editor.findViewById(R.id.v3_beauty_sure_iv));
        settle(editor);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), intent.getComponent().getClassName());
        SaveAndShareExtra extra = intent.getParcelableExtra("SaveAndShareExtra");
        assertTrue(extra.makeupChanged);
        assertEquals(editor.originalBitmap, BitmapHolder.Holder.INSTANCE.originalBitmap);
        assertNotNull(BitmapHolder.Holder.INSTANCE.shareBitmap);
    }

    /**
     * The parts: the hair list binds its colour swatches (the "none" entry has no colour); a hair
     * colour tapped is drawn, and Adjust opens the hair colour screen on the session's hair mask.
     */
    @Test
    public void aHairColourTappedOpensTheHairColourScreen() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        EditorLooksAndPartsTest.tapRow(editor.partSwitchView, editor.partSwitchView.findPositionById(12));
        settle(editor);
        BeautyPartMakeupFragment panel = editor.seniorFragment;
        assertEquals(12, panel.getCurrentPartId());
        PartMakeupRecyclerView colours = panel.partRecyclerView;
        EditorLooksAndPartsTest.tapRow(colours, 1);
        settle(editor);
        assertEquals(2, colours.getChildCount());
        assertEquals(700121L, MakeupSession.Holder.INSTANCE.getMaterialId(12));

        tap(panel.adjustButton);
        settle(editor);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(MakeupHairColorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(700121L, ((HairColorExtra) intent.getParcelableExtra("HairColorExtra")).colorValue);
        assertEquals(editor.originalBitmap.getWidth(), ImageHolder.INSTANCE.hairMask.getWidth());

        MakeupHairColorActivity hair = Robolectric.buildActivity(MakeupHairColorActivity.class, intent).setup().get();
        assertEquals(ImageHolder.INSTANCE.hairMask, hair.originalBitmap);
        assertEquals(editor.resultBitmap, hair.resultBitmap);

        // Undo and redo walk the strokes' history: what the brush's surface posts after each stroke.
        new PushHistoryRunnable(hair).run();
        String afterFirstStroke = hair.currentImagePath;
        new PushHistoryRunnable(hair).run();
        String afterSecondStroke = hair.currentImagePath;
        hair.backButton.performClick();
        assertEquals(afterFirstStroke, hair.currentImagePath);
        assertTrue(hair.nextButton.isEnabled());
        hair.nextButton.performClick();
        assertEquals(afterSecondStroke, hair.currentImagePath);
        assertFalse(hair.nextButton.isEnabled());
        assertTrue(hair.backButton.isEnabled());
    }

    /**
     * Adjust points on a fresh install: a look on a photo with no face opens them, with their
     * guide, whose hands loop until it is closed; then the points are confirmed.
     */
    @Test
    public void aPhotoWithoutAFaceOpensAdjustPointsWithTheirGuide() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap blank = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        blank.compress(Bitmap.CompressFormat.JPEG, 95, out);
        for (long id = 1; id <= 3; id++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    () -> new ByteArrayInputStream(out.toByteArray()));
        }
        BeautyMakeupActivity editor = openEditor();
        assertEquals(0, editor.faceCount);
        applyLook(editor);
        // Robolectric's frames run as the looper's clock is moved, not at once without end.
        ShadowChoreographer.setPaused(true);
        MakeupAdjustActivity adjust = FromHome.next(editor, MakeupAdjustActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(adjust.helpDialog.isVisible());
        // Three seconds on, the guide's hands still loop.
        assertTrue(adjust.helpDialog.animatorSet.isStarted());
        tap(adjust.helpDialog.getView().findViewById(R.id.common_dialog_close_btn_id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(adjust.helpDialog.isAdded());
        tap(adjust.findViewById(R.id.v3_beauty_adjust_sure_ibtn));
        // The face check runs on a background thread.
        for (int i = 0; i < 100 && !adjust.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(adjust.isFinishing());
    }

    /**
     * Two faces on the mask, as the editor shows them: a face tapped just after another tap is not
     * taken, and the user's next tap on it picks it.
     */
    @Test
    public void aFaceTappedTooSoonCanBeTappedAgain() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        SparseArray<RectF> faces = new SparseArray<>();
        faces.put(0, new RectF(0, 0, 100, 100));
        faces.put(1, new RectF(200, 0, 300, 100));
        editor.faceMaskView.setFaceMap(faces);
        editor.faceMaskLayout.setVisibility(View.VISIBLE);
        BaseActivity.lastClickTime = System.currentTimeMillis();
        editor.faceMaskView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 50, 0));
        editor.faceMaskView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250, 50, 0));
        assertEquals(View.VISIBLE, editor.faceMaskLayout.getVisibility());

        BaseActivity.lastClickTime = 0;
        editor.faceMaskView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 50, 0));
        editor.faceMaskView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250, 50, 0));
        assertEquals(View.GONE, editor.faceMaskLayout.getVisibility());
        assertEquals(1, editor.selectedFace);
        settle(editor);
    }

    @Test
    public void touchUpOpensTheEditorOnThePickedPhoto() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        assertNotNull(editor.beautyExtra);
        assertEquals(120, editor.originalBitmap.getWidth());
        assertEquals(1, editor.faceCount);
        assertNotNull(editor.resultBitmap);
        assertEquals(editor.resultBitmap, editor.displayView.bitmap);
    }
}
