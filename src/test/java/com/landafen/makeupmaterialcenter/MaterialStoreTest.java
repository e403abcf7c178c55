/*
 * Exercises the material store's center, detail and manager activities under Robolectric against a
 * local MaterialServer fed with the app's seed JSON asset. setUp starts that server and points the
 * makeup.api.url property at it; tearDown stops it, clears the property, forgets the database
 * session and drops the EventBus default instance. Tests first edit seed rows, then open screens
 * from ModuleInterface intents or through FromHome. They tap with tap, wait on background work
 * with waitFor, and read stored rows again after detaching the DAO's cached entities.
 */
package com.landafen.makeupmaterialcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity;
import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;
import com.landafen.stubs.MaterialServer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MakeupCategoryFragment;
import unnamed.MaterialCenterRecommendFragment;

/** The material store's screens, opened the way home opens them (ModuleInterface). */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreTest {
    /**
     * Serves the seed JSON for the tests' downloads; a new one per test, stopped in tearDown.
     */
    public MaterialServer server;
    /**
     * Used only as a context: the intents for the screens under test are built from it, and it is
     * never tapped.
     */
    public Activity home;

    @Before
    public void setUp() throws Exception {
        // Try-with-resources closes the asset stream; the whole file is read and decoded as UTF-8
        // before the server is built.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("theme_makeup/makeup.json")) {
            server = new MaterialServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Points makeup.api.url at the local server's base URL, which the store downloads in these
        // tests use.
        System.setProperty("makeup.api.url", server.baseUrl());
        // setup() runs create, start and resume, giving a live activity that can serve as the
        // starting context.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Reverses setUp: the server is stopped before the property naming its URL is cleared.
        server.stop();
        System.clearProperty("makeup.api.url");
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
        freshBus();
    }

    /** The screens a test opens stay subscribed on the default bus: a fresh bus keeps later tests' events from them. */
    public static void freshBus() throws ReflectiveOperationException {
        // EventBus.getDefault returns the instance held in the private static defaultInstance
        // field; once that is null, the next call builds a new bus with no subscribers.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // Needed because the field is private.
        bus.setAccessible(true);
        // A null target is used because the field is static.
        bus.set(null, null);
    }

    /**
     * Polls done up to 200 times, idling the main looper and sleeping 25 ms between checks, which
     * gives background threads about five seconds. It never fails on its own; the caller's next
     * assertion reports a condition that never held.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle runs main-looper work posted after the last check, such as UI updates that
        // follow the state change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, after the app's guard against taps closer than 300 ms apart. */
    public static void tap(android.view.View view) throws InterruptedException {
        // 350 ms clears the 300 ms guard with 50 ms to spare, counted from the previous tap.
        Thread.sleep(350);
        // performClick calls the click listener directly, without touch events or hit testing.
        view.performClick();
    }

    @Test
    public void theCenterListsEachTabsCategoriesFromTheDatabase() throws Exception {
        // Started with the intent ModuleInterface gives callers, carrying a default
        // MaterialCenterExtra.
        MaterialCenterActivity center = Robolectric.buildActivity(MaterialCenterActivity.class,
                ModuleInterface.getCenterIntent(home, new MaterialCenterExtra())).setup().get();
        // Robolectric's main looper is paused, so the fragments' posted loads run only when it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        MaterialCenterRecommendFragment recommend = center.recommendFragment;
        // In the seed data, Rose leads the hot list and Coral leads the trend list.
        assertEquals("Rose", recommend.hotCategories.get(0).getName());
        assertEquals("Coral", recommend.trendCategories.get(0).getName());
        // The second page holds the style categories; selecting it and idling lets its fragment
        // fill its list.
        center.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MakeupCategoryFragment style = (MakeupCategoryFragment) center.fragments.get(1);
        assertEquals(1, style.categories.size());
        assertEquals("Rose", style.categories.get(0).getName());

        // Tapping a style package opens its detail, which lists the package's looks (here the
        // ones for the live camera).
        style.recyclerView.measure(0, 0);
        style.recyclerView.layout(0, 0, 1080, 1920);
        tap(style.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail from that intent itself.
        Intent opened = shadowOf(center).getNextStartedActivity();
        MaterialDetailExtra extra = opened.getParcelableExtra("MaterialDetailExtra");
        // 88 is the material id the other tests pass to open Rose's detail.
        assertEquals(88, extra.materialId);
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only Rose Day is listed, although the night look 88002 also counts toward Rose's
        // download state.
        assertEquals(1, detail.makeupDetailFragment.concreteAdapter.getItemCount());
        assertEquals("Rose Day", detail.makeupDetailFragment.concreteAdapter.items.get(0).getName());
    }

    @Test
    public void theDetailDownloadsTheLookAndOffersIt() throws Exception {
        // Marking the night look 88002 as not downloaded and storing it makes Rose's category read
        // as INIT in the detail.
        ThemeMakeupConcrete night = ThemeMakeupConcreteQuery.getConcreteById("88002");
        DownloadStateUtil.setDownloadState(night, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(night);
        MaterialDetailExtra extra = new MaterialDetailExtra();
        extra.materialId = 88;
        extra.downloaded = true;
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                ModuleInterface.getDetailIntent(home, extra)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The header shows the name of the category loaded for id 88.
        assertEquals("Rose", ((TextView) detail.findViewById(R.id.material_detail_category_name_tv)).getText().toString());
        ThemeMakeupCategory rose = detail.materialDetailFragment.themeCategory;
        assertEquals(DownloadState.INIT, rose.getDownloadState());

        // The same inside button first downloads; once the category is FINISH, it returns the
        // look.
        tap(detail.findViewById(R.id.material_download_inside_dlcl));
        // The wait ends once the state leaves DOWNLOADING; the next assertion requires FINISH
        // rather than a failed state.
        waitFor(() -> rose.getDownloadState() != DownloadState.DOWNLOADING);

        assertEquals(DownloadState.FINISH, rose.getDownloadState());
        // detachAll drops the DAO's cached entities, so the lookup below reads the stored row, not
        // the object the screen changed in memory.
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("88002")));

        // Downloaded, the same button hands the shown look back to the caller.
        tap(detail.findViewById(R.id.material_download_inside_dlcl));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        ThemeMakeupExtra chosen = shadowOf(detail).getResultIntent().getParcelableExtra("ThemeMakeupExtra");
        // The result carries the category id 88 in updateTime and the shown look's id, 88001, in
        // themeName.
        assertEquals(88, chosen.updateTime);
        assertEquals("88001", chosen.themeName);
    }

    @Test
    public void theGridDetailDownloadsThePackageAfterItsButtonShrinks() throws Exception {
        ThemeMakeupConcrete night = ThemeMakeupConcreteQuery.getConcreteById("88002");
        DownloadStateUtil.setDownloadState(night, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(night);
        MaterialDetailExtra extra = new MaterialDetailExtra();
        extra.materialId = 88;
        // With favorite set, the category is read from makeupDetailFragment and the download
        // starts from the download-all button.
        extra.favorite = true;
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                ModuleInterface.getDetailIntent(home, extra)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeMakeupCategory rose = detail.makeupDetailFragment.category;
        assertEquals(DownloadState.INIT, rose.getDownloadState());

        tap(detail.findViewById(R.id.material_detail_download_all_btn));
        // Moves the looper clock a second ahead so the shrinking button's delayed work runs before
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Unlike the other detail test, this waits for FINISH itself, so a state still at INIT
        // keeps polling.
        waitFor(() -> rose.getDownloadState() == DownloadState.FINISH);

        assertEquals(DownloadState.FINISH, rose.getDownloadState());
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("88002")));
    }

    @Test
    public void theDetailOpensAPackageWithNoLookForTheCamera() throws Exception {
        ThemeMakeupConcrete day = ThemeMakeupConcreteQuery.getConcreteById("88001");
        // With isSupportReal cleared on Rose Day, the detail lists no look for Rose, yet the page
        // still opens and shows the category name.
        day.setIsSupportReal(false);
        ThemeMakeupConcreteQuery.updateConcrete(day);
        MaterialDetailExtra extra = new MaterialDetailExtra();
        extra.materialId = 88;
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                ModuleInterface.getDetailIntent(home, extra)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rose", ((TextView) detail.findViewById(R.id.material_detail_category_name_tv)).getText().toString());
        assertEquals(0, detail.materialDetailFragment.adapter.getCount());
    }

    @Test
    public void theDetailListsEachLookOnceAfterItsViewIsRebuiltOrItsPackageChanges() throws Exception {
        MaterialDetailExtra extra = new MaterialDetailExtra();
        extra.materialId = 88;
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                ModuleInterface.getDetailIntent(home, extra)).setup().get();
        unnamed.MaterialDetailFragment2 fragment = detail.materialDetailFragment;
        // Detaching and then attaching with commitNow tears down and rebuilds the fragment's view
        // at once; the count must stay 1, not list the same look again.
        detail.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, fragment.adapter.getCount());

        MaterialDetailExtra coral = new MaterialDetailExtra();
        coral.materialId = 39;
        // Material 39 is Coral, delivered to the same fragment. 2 is Coral's looks alone, so
        // Rose's look is replaced rather than kept alongside.
        detail.onNewIntent(ModuleInterface.getDetailIntent(home, coral));
        assertEquals(2, fragment.adapter.getCount());
    }

    @Test
    public void aCategoryBoxStillChoosesAfterTheAllBoxSetIt() throws Exception {
        Intent intent = new Intent(home, MaterialManagerActivity.class);
        // Opened directly with a default MaterialManageExtra under its class-name key.
        intent.putExtra("MaterialManageExtra", new MaterialManageExtra());
        MaterialManagerActivity manager = Robolectric.buildActivity(MaterialManagerActivity.class, intent).setup().get();
        // Categories load in the background; the list is non-empty once they arrive.
        waitFor(() -> !manager.categories.isEmpty());
        manager.checkAllBox.setChecked(true);
        // Idling lets the rows rebind with the all box's choice before they are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        manager.recyclerView.measure(0, 0);
        manager.recyclerView.layout(0, 0, 1080, 1920);

        android.widget.CheckBox roseBox = manager.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.manager_category_cb);
        assertTrue(roseBox.isChecked());
        // Unchecking one row must still reach its category and clear the all box, since not every
        // category is selected anymore.
        roseBox.setChecked(false);

        assertFalse(manager.categories.get(0).selected);
        assertFalse(manager.checkAllBox.isChecked());
    }

    /**
     * From home's Store entry: a look of the trend list is downloaded from the material server,
     * stored as downloaded with its materials unpacked, offered to the selfie camera, and the
     * manager (the center's top-bar button) deletes it.
     */
    @Test
    public void fromHomeALookDownloadsAndTheManagerDeletesIt() throws Exception {
        // The seed brings every look as downloaded: Coral's first look stands here as not fetched yet.
        ThemeMakeupConcrete sun = ThemeMakeupConcreteQuery.getConcreteById("39001");
        // 39001 is Coral's first look; it is stored as INIT so Coral shows as not downloaded.
        DownloadStateUtil.setDownloadState(sun, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(sun);
        // Taps home's Store entry and gets the center activity it starts.
        MaterialCenterActivity center = FromHome.tap(R.id.layout_store, MaterialCenterActivity.class);

        MaterialCenterRecommendFragment recommend = center.recommendFragment;
        assertEquals("Coral", recommend.trendCategories.get(0).getName());
        androidx.recyclerview.widget.RecyclerView trend = center.findViewById(R.id.trend_rv);
        trend.measure(0, 0);
        // A 1080x600 layout binds the trend list's first row.
        trend.layout(0, 0, 1080, 600);
        tap(trend.findViewHolderForAdapterPosition(0).itemView);
        MaterialDetailActivity detail = FromHome.next(center, MaterialDetailActivity.class);
        ThemeMakeupCategory coral = detail.materialDetailFragment.themeCategory;
        assertEquals(39, coral.getCategoryId());
        assertEquals(DownloadState.INIT, coral.getDownloadState());

        tap(detail.findViewById(R.id.material_download_inside_dlcl));
        waitFor(() -> coral.getDownloadState() != DownloadState.DOWNLOADING);
        assertEquals(DownloadState.FINISH, coral.getDownloadState());
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("39001")));
        // The look's material 390011 was unpacked into its material folder, which now holds files.
        assertTrue(unnamed.MaterialDownloadTask.getMaterialDir(390011).list().length > 0);
        // Downloaded, the button opens the selfie camera with the shown look.
        tap(detail.findViewById(R.id.material_download_inside_dlcl));
        // Here the downloaded button starts the selfie camera, with a CameraExtra naming 39001,
        // instead of setting a result.
        Intent selfie = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.landafen.makeupselfie.camera.SelfieCameraActivity", selfie.getComponent().getClassName());
        assertEquals("39001", ((com.landafen.makeupcore.modular.extra.CameraExtra) selfie.getParcelableExtra("CameraExtra")).themeMakeup.themeName);
        // The detail's back button finishes it, leaving the center to open the manager.
        tap(detail.findViewById(R.id.material_detail_ibtn));
        assertTrue(detail.isFinishing());

        tap(((com.landafen.makeupcore.widget.bar.MDTopBarView) center.findViewById(R.id.header)).rightButton);
        MaterialManagerActivity manager = FromHome.next(center, MaterialManagerActivity.class);
        waitFor(() -> !manager.categories.isEmpty());
        // Two downloaded categories: Rose and the newly downloaded Coral.
        assertEquals(2, manager.categories.size());
        manager.recyclerView.measure(0, 0);
        manager.recyclerView.layout(0, 0, 1080, 1920);
        // The seeded looks' thumbnails are the app's assets.
        android.widget.ImageView roseDay = manager.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumb_iv);
        // Thumbnails load asynchronously, so the test waits until the image view has a drawable.
        waitFor(() -> roseDay.getDrawable() != null);
        assertTrue(roseDay.getDrawable() != null);
        assertEquals(39, manager.categories.get(1).category.getCategoryId());
        // Coral's row follows Rose's section (its row and its looks).
        int coralRow = manager.adapter.getSectionForPosition(0).getItemCount();
        ((android.widget.CheckBox) manager.recyclerView.findViewHolderForAdapterPosition(coralRow)
                .itemView.findViewById(R.id.manager_category_cb)).setChecked(true);
        tap(manager.findViewById(R.id.material_manage_del_rl));
        // Delete asks for confirmation in an AlertDialog, and its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion runs in the background; the list shrinks to one category when it is done.
        waitFor(() -> manager.categories.size() == 1);

        assertEquals(88, manager.categories.get(0).category.getCategoryId());
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        ThemeMakeupConcrete deleted = ThemeMakeupConcreteQuery.getConcreteById("39001");
        // The deleted look is kept in the table, reset to INIT and with its delete flag set.
        assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(deleted));
        assertTrue(deleted.getDeleteFlag());
        // Rose Day, in the category left unchecked, stays downloaded.
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("88001")));
    }
}
