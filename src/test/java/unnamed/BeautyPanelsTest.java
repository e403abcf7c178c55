/*
 * Drives the editor's panels the way a user reaches them from home's Touch-up with a photo picked.
 * It covers the Adjust panel's eraser stroke and key-point drag, the looks panel's strength
 * slider, and the face-shape part's slider and reset. Before each test, AsyncTask work is set to
 * run inline and a face photo is put in place. openEditor picks that photo and waits until the
 * editor has rendered it. Each step is then a tap, a touch or a slider release followed by
 * idleUntil on a state flag, and the asserts read fields of the panel, the editor and the shared
 * holders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupalbum.activity.AlbumActivity;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupsenior.BeautyMakeupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The editor's panels, from home's Touch-up: the adjust panel's rubber, the looks' strength, face shape. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyPanelsTest {

    @Before
    public void placePhoto() {
        // With Runnable::run as the executor, each AsyncTask's background work runs on the calling
        // thread before the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs before every test so that openEditor has a photo to pick as the album grid's first
        // item.
        com.landafen.makeupsenior.BeautyMakeupActivityTest.placeFacePhoto();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 250 rounds of a 20 ms real sleep plus 100 ms of main-looper time.
        // That is about 5 s of wall time and 25 s of looper time, and it returns quietly on
        // timeout, so the caller's asserts report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A tap; the screens ignore taps closer than half a second to the last (a static time). */
    private static void tap(android.view.View view) {
        // Setting the static last-click time to 0 puts every tap more than half a second after the
        // last one, so none is ignored.
        BaseActivity.lastClickTime = 0;
        view.performClick();
    }

    /** Home's Touch-up, a photo picked: the editor opens on it with its face found. */
    private static BeautyMakeupActivity openEditor() throws Exception {
        AlbumActivity picker = FromHome.tap(R.id.layout_photo_makeup, AlbumActivity.class);
        GridView grid = picker.findViewById(R.id.album_grid);
        // Clicks position 0 with a freshly made item view and an item id of 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The picker hands the photo on by starting the next activity, so FromHome.next can only
        // find the editor after this.
        idleUntil(() -> shadowOf(picker).peekNextStartedActivity() != null);
        BeautyMakeupActivity editor = FromHome.next(picker, BeautyMakeupActivity.class);
        // The editor loads its session only once it has the focus, so without this call the wait
        // below would time out.
        editor.onWindowFocusChanged(true);
        idleUntil(() -> !editor.processing && editor.resultBitmap != null && editor.functionFragment.getView() != null);
        return editor;
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the meta state is 0; the event is
        // recycled only after dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Adjust, Eraser, a stroke over the photo, Done: the editor gets the eraser's mask and the panel closes. */
    @Test
    public void rubberStrokeIsHandedToTheEditorAsItsEraserMask() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        tap(editor.functionFragment.getView().findViewById(R.id.v3_beauty_adjust_btn));
        idleUntil(() -> editor.adjustFragment != null && editor.adjustFragment.getView() != null);
        BeautyAdjustFragment panel = editor.adjustFragment;
        tap(panel.getView().findViewById(R.id.v3_beauty_adjust_rubber));
        // The mask bitmap only exists once the eraser is chosen, so the stroke has to wait for it.
        idleUntil(() -> panel.maskLayer.maskBitmap != null);
        assertNotNull(panel.maskLayer.baseBitmap);
        // The panel zooms onto the face; touches count once the zoom is over.
        idleUntil(() -> !panel.makeupView.touchLock);

        // The stroke goes from the view's centre 30 px right and down. One DOWN-MOVE-UP sequence
        // is expected to add exactly one mask entry and enable undo.
        float cx = panel.makeupView.getWidth() / 2f;
        float cy = panel.makeupView.getHeight() / 2f;
        touch(panel.makeupView, MotionEvent.ACTION_DOWN, cx, cy);
        touch(panel.makeupView, MotionEvent.ACTION_MOVE, cx + 30, cy + 30);
        touch(panel.makeupView, MotionEvent.ACTION_UP, cx + 30, cy + 30);
        assertEquals(1, panel.maskLayer.maskBeans.size());
        assertTrue(panel.undoButton.isEnabled());

        // Done closes the panel, and the wait below lasts until the editor has dropped its
        // adjustFragment.
        tap(panel.getView().findViewById(R.id.v3_beauty_adjust_sure_ibtn));
        idleUntil(() -> editor.adjustFragment == null);
        assertNull(editor.adjustFragment);
        // The editor is expected to hold the panel's own mask bitmap as its eraser mask.
        assertEquals(panel.maskLayer.maskBitmap, editor.lastEraserBitmap);
    }

    /** Adjust, a key point dragged: the face keeps it moved; back leaves the panel with the point where it was. */
    @Test
    public void draggedPointIsKeptAndBackPutsItBack() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        tap(editor.functionFragment.getView().findViewById(R.id.v3_beauty_adjust_btn));
        idleUntil(() -> editor.adjustFragment != null && editor.adjustFragment.getView() != null);
        BeautyAdjustFragment panel = editor.adjustFragment;
        idleUntil(() -> !panel.makeupView.touchLock);
        // The first base point name is taken, and its x before the drag is read from face 0's
        // stored points.
        String name = KeyPointOverlay.BASE_POINT_NAMES[0];
        float before = FaceStore.Holder.instance.facePoints.get(0).get(name).getPointX();
        com.landafen.makeupcore.bean.PointBean point = (com.landafen.makeupcore.bean.PointBean) panel.pointOverlay.pointMap.get(name);
        float[] xy = {point.getPointX(), point.getPointY()};
        // The point is in bitmap coordinates; mapping it through the view's bitmap matrix gives
        // the view coordinates where the touch has to land to hit it.
        panel.makeupView.getBitmapMatrix().mapPoints(xy);
        touch(panel.makeupView, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // The main looper is advanced 300 ms with the finger down before the move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A 20 px drag to the right in view coordinates should raise the point's x in bitmap
        // coordinates, as the assert after the save checks.
        touch(panel.makeupView, MotionEvent.ACTION_MOVE, xy[0] + 20, xy[1]);
        touch(panel.makeupView, MotionEvent.ACTION_UP, xy[0] + 20, xy[1]);
        // The moved point is only in MakeupPointCache once the panel's save task has finished.
        idleUntil(() -> panel.saveTask != null && panel.saveTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertTrue(MakeupPointCache.Holder.INSTANCE.getFacePoints(0).get(name).getPointX() > before);
        assertTrue(panel.undoButton.isEnabled());

        tap(panel.getView().findViewById(R.id.v3_beauty_adjust_back_ibtn));
        idleUntil(() -> editor.adjustFragment == null);
        // After back, face 0's point must be at its earlier x again, within 0.0001.
        assertEquals(before, MakeupPointCache.Holder.INSTANCE.getFacePoints(0).get(name).getPointX(), 0.0001f);
    }

    /** Looks, a look picked, its strength slid to 40: each part of the look is drawn at 40% of its own strength. */
    @Test
    public void lookStrengthSliderRedrawsTheLooksPartsAtThatStrength() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        tap(editor.findViewById(R.id.v3_beauty_theme_tv));
        idleUntil(() -> editor.functionFragment.isVisible());
        androidx.recyclerview.widget.RecyclerView looks = editor.functionFragment.themeMakeupFragment.concreteRv;
        // The list is measured and laid out by hand at 1000x200 so that getChildAt(1) returns a
        // real child to tap.
        looks.measure(0, 0);
        looks.layout(0, 0, 1000, 200);
        // Adapter item 1 is the look shown by child 1, which is the child tapped next.
        ThemeMakeupConcrete look = (ThemeMakeupConcrete) ((BaseRecyclerAdapter) looks.getAdapter()).items.get(1);
        tap(looks.getChildAt(1));
        idleUntil(() -> !editor.processing && !editor.makeupSession.rendering);
        BeautyMakeupFragment panel = editor.functionFragment;
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        assertEquals(look, session.themeConcrete);
        // 0 is View.VISIBLE, so the strength slider shows once a look is picked, starting at the
        // look's own alpha.
        assertEquals(0, panel.alphaBar.getVisibility());
        assertEquals(look.getMakeupAlpha(), panel.alphaBar.getProgress());
        Bitmap before = editor.resultBitmap;
        panel.alphaBar.setProgress(40);
        // setProgress alone is not a release, so the release callback is called directly to make
        // the panel redraw.
        panel.onStopTrackingTouch(panel.alphaBar);
        idleUntil(() -> !editor.makeupSession.rendering);
        assertEquals(Integer.valueOf(40), session.themeAlphas.get(look.getMakeupId()));
        for (com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig config : look.getThemeMakeupConcreteConfigList()) {
            // Each part is expected at 40 * filter / 100 in integer arithmetic; a part with filter
            // 80 gives 32, and one with filter 55 gives 22.
            assertEquals(40 * config.getFilter() / 100, session.getLevel(config.getPartMaterialId()));
        }
        // A reference comparison: the redraw is expected to produce a new result bitmap object.
        assertTrue(before != editor.resultBitmap);
    }

    /**
     * The part bar's Beauty, the chin picked: the slider shows the chin's value; slid to 30, the chin is 30;
     * Reset, OK: the chin is back at its default, on the slider too.
     */
    @Test
    public void faceShapePartIsShownSetAndReset() throws Exception {
        BeautyMakeupActivity editor = openEditor();
        com.landafen.makeupsenior.widget.PartSwitchRecyclerView bar = editor.partSwitchView;
        bar.measure(0, 0);
        // Laid out 2000 px wide so the Beauty item has a child view at the position found by its
        // id.
        bar.layout(0, 0, 2000, 200);
        tap(bar.getChildAt(bar.findPositionById(MakeupPart.BEAUTY.getId())));
        idleUntil(() -> editor.seniorFragment.faceLiftFragment != null && editor.seniorFragment.faceLiftFragment.partRecyclerView != null);
        com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView parts = editor.seniorFragment.faceLiftFragment.partRecyclerView;
        parts.measure(0, 0);
        parts.layout(0, 0, 3000, 200);
        FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
        FaceLiftConfig.FaceLiftPart chin = FaceLiftConfig.FaceLiftPart.CHIN;
        // Children include the header views, so the chin's child index is its face-lift index plus
        // the header count.
        tap(parts.getChildAt(parts.indexOfFaceLift(chin.getFaceLiftId()) + parts.getHeaderViewsCount()));
        idleUntil(() -> !editor.processing);
        com.landafen.makeupcore.widget.seekbar.MTSeekBar slider = editor.seniorFragment.alphaBar;
        assertEquals(chin, config.currentPart);
        // Picking the chin makes it the config's current part and moves the slider to the chin's
        // stored value.
        assertEquals(config.getValue(chin), slider.getProgress());

        slider.setProgress(30);
        // Calling the release callback applies the value of 30 just set.
        editor.seniorFragment.onStopTrackingTouch(slider);
        idleUntil(() -> !editor.processing && !editor.makeupSession.rendering);
        assertEquals(30, config.getValue(chin));

        // Child 0 opens a confirm dialog, and only its positive button resets the values.
        tap(parts.getChildAt(0));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> !editor.processing && !editor.makeupSession.rendering);
        assertEquals(config.getDefault(chin), config.getValue(chin));
        // After the reset, the config and the slider both show the chin's default.
        assertEquals(config.getDefault(chin), slider.getProgress());
    }
}
