/*
 * Robolectric tests that drive the makeup editor through its own screens. openEditor puts a white
 * 300x400 photo in ImageHolder, lets SeniorMakeupModule start from a blank album activity, and
 * builds the editor from the intent recorded on the album's shadow. tap and tapRow reset the
 * static click guard, click, and then run two seconds of main-looper work so posted steps settle.
 * One test picks a part, a material and a colour and checks the session's material ids and
 * effects. The other marks a look as not downloaded, points the API at a local material server,
 * and polls until the download finishes.
 */
package com.landafen.makeupsenior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupsenior.widget.PartColorRecyclerView;
import com.landafen.stubs.MaterialServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.BaseActivity;
import unnamed.BeautyPartMakeupFragment;
import unnamed.ImageHolder;
import unnamed.MakeupItem2;
import unnamed.MakeupMaterialLoader;
import unnamed.MakeupSession;
import unnamed.ThemeMakeupFragment;

@RunWith(RobolectricTestRunner.class)
public class EditorLooksAndPartsTest {

    @After
    public void forgetSession() throws Exception {
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    /** The album hands a photo to the editor as the app does: the photo holder, then the module's start. */
    public static BeautyMakeupActivity openEditor() {
        // Runs AsyncTask work inline on the calling thread, so background loads are done before
        // setup returns rather than waiting on an executor the test never drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // A new holder drops any bitmap an earlier test left in the static INSTANCE.
        ImageHolder.INSTANCE = new ImageHolder();
        ImageHolder.INSTANCE.setBitmap(photo);
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SeniorMakeupModule.start(album, new BeautyMakeupExtra(), -1);
        // The module's start is only recorded on the album's shadow, so the editor is built by
        // hand from that intent and keeps the extras the module put on it.
        Intent intent = shadowOf(album).getNextStartedActivity();
        BeautyMakeupActivity editor = Robolectric.buildActivity(BeautyMakeupActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    public static void idle() {
        // idleFor also runs tasks posted with delays of up to two seconds, which a plain idle()
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A tap, past the app's guard against taps too close together. */
    public static void tap(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    public static void tapRow(RecyclerView list, int position) {
        // The list must be measured and laid out before the tap, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out and
        // itemView would then throw; the 3000-pixel width gives a horizontal list room to bind its
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 3000, 300);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static boolean hasItemOfPart(BeautyMakeupActivity editor, int partId) {
        // Returns false on an empty effects list; any single item whose typeKey equals partId is
        // enough for true.
        for (MakeupItem2 item : editor.makeupSession.effects) {
            if (item.typeKey == partId) {
                return true;
            }
        }
        return false;
    }

    /** A part, one of its materials, then its colour row: the colour is kept and the part drawn again. */
    @Test
    public void aPartsColourChosenIsKeptAndDrawn() {
        // Home's data task stores the bundled part materials and colours.
        MakeupMaterialLoader.loadMakeupMaterials();
        BeautyMakeupActivity editor = openEditor();
        // Part id 4 is mapped to its row position, so the test does not depend on the order of the
        // part rows.
        tapRow(editor.partSwitchView, editor.partSwitchView.findPositionById(4));
        BeautyPartMakeupFragment panel = editor.seniorFragment;
        assertEquals(4, panel.getCurrentPartId());

        tapRow(panel.partRecyclerView, 1);
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        assertEquals(700041L, session.getMaterialId(4));

        // With effects emptied here, the hasItemOfPart check at the end can only pass if the
        // colour tap draws part 4 again.
        editor.makeupSession.effects.clear();
        tap(panel.menuLayout.colorLayout);
        PartColorRecyclerView colours = panel.colorFragment.colorRecyclerView;
        tapRow(colours, 0);

        // The colour is stored under id 401, not under part id 4, which still holds the material
        // chosen above.
        assertEquals(704011L, session.getMaterialId(401));
        assertTrue(hasItemOfPart(editor, 4));
    }

    /** A look not downloaded yet (Coral's first): a tap fetches it from the material server and does not put it on. */
    @Test
    public void aLookNotDownloadedIsFetchedWhenTapped() throws Exception {
        ThemeMakeupConcrete sun = ThemeMakeupConcreteQuery.getConcreteById("39001");
        // Saved as INIT so the editor treats this look as not downloaded, whatever state the
        // bundled data gave it.
        DownloadStateUtil.setDownloadState(sun, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(sun);
        MaterialServer server;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("theme_makeup/makeup.json")) {
            // The server answers with the bundled theme_makeup/makeup.json.
            server = new MaterialServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        System.setProperty("makeup.api.url", server.baseUrl());
        try {
            BeautyMakeupActivity editor = openEditor();
            tap(editor.findViewById(R.id.v3_beauty_theme_tv));
            ThemeMakeupFragment looks = editor.functionFragment.themeMakeupFragment;
            // Title 1 is expected to be the Coral category, as the next assertion checks.
            tap((View) looks.categoryDelegate.navigator.getTitleView(1));
            assertEquals("Coral", looks.concreteDelegate.category.getName());
            ThemeMakeupConcrete first = looks.concreteDelegate.getConcreteAt(0);
            assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(first));

            tapRow(looks.concreteRv, 0);
            assertFalse(ShadowToast.showedCustomToast("照片编辑页", R.id.toast_text));
            // The download runs on real threads, so this polls up to 200 times at 25 ms (about
            // five seconds), draining the main looper each time so completion callbacks can run.
            for (int i = 0; i < 200 && DownloadStateUtil.getDownloadState(first) != DownloadState.FINISH; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(first));
            ThemeMakeupConcrete worn = MakeupSession.Holder.INSTANCE.themeConcrete;
            // Null or a different look both pass; only wearing look 39001 fails.
            assertTrue(worn == null || !"39001".equals(worn.getMakeupId()));
        } finally {
            server.stop();
            // Cleared in finally, so later tests never resolve the API to a server that has
            // stopped.
            System.clearProperty("makeup.api.url");
        }
    }
}
