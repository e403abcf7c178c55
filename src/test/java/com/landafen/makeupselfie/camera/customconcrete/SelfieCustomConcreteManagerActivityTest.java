/*
 * Robolectric tests for the custom look manager screen. saveLooks clears the static database and
 * inserts the looks, each test builds the activity, and loaded waits for its load task and lays
 * out the grid so rows exist to click. The tests check the tap, delete and confirm path, including
 * the database, the list order and the change event. They also check that check-all selects every
 * row and a second press clears them.
 */
package com.landafen.makeupselfie.camera.customconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.dao.CustomMakeupConcreteDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.BaseActivity;
import unnamed.ConcreteChangedEvent;
import unnamed.CustomConcreteRepository;

@RunWith(RobolectricTestRunner.class)
public class SelfieCustomConcreteManagerActivityTest {

    /**
     * Counts each ConcreteChangedEvent posted on the default EventBus while registered; the first
     * test reads it after destroy and then unregisters it.
     */
    public static class Changes {
        public int count;

        @Subscribe
        public void onChanged(ConcreteChangedEvent event) {
            count++;
        }
    }

    /**
     * Names are inserted in argument order with ids "id0", "id1" and so on, and the index passed
     * as the third argument. With ("Rose", "Coral", "Plum") the screen lists Plum first, so
     * deleting row 0 leaves Coral, Rose.
     */
    private static void saveLooks(String... names) {
        // The database session is static, so it keeps the looks of earlier tests.
        CustomMakeupConcreteDao dao = DatabaseManager.getDaoSession().getCustomMakeupConcreteDao();
        dao.deleteAll();
        for (int i = 0; i < names.length; i++) {
            dao.insert(new CustomMakeupConcrete("id" + i, names[i], i, 0, true));
        }
    }

    /**
     * Polls up to 100 times with 10 ms sleeps, about one second, until loadTask is FINISHED. Each
     * poll idles the main looper so the task's results posted there run. The fixed 1080x1920
     * measure and layout afterwards give the RecyclerView child views; without it getChildAt(0)
     * has nothing to return.
     */
    private static void loaded(SelfieCustomConcreteManagerActivity activity) {
        for (int i = 0; i < 100 && activity.loadTask.getStatus() != android.os.AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs anything posted after the last poll saw the task finish.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void checkedLooksAreDeletedAfterConfirmation() {
        saveLooks("Rose", "Coral", "Plum");
        Changes changes = new Changes();
        EventBus.getDefault().register(changes);
        ActivityController<SelfieCustomConcreteManagerActivity> controller =
                Robolectric.buildActivity(SelfieCustomConcreteManagerActivity.class).setup();
        SelfieCustomConcreteManagerActivity activity = controller.get();
        loaded(activity);
        assertEquals(3, activity.adapter.getItemCount());
        assertFalse(activity.deleteLayout.isEnabled());

        // The newest look comes first; tapping it checks it.
        activity.recyclerView.getChildAt(0).performClick();
        assertTrue(activity.items.get(0).selected);
        assertEquals(activity.getString(R.string.material_manage_del, 1), activity.deleteCountTv.getText().toString());

        // The click time is a shared static, so zeroing it before each click keeps an earlier
        // click from blocking this one.
        BaseActivity.lastClickTime = 0;
        activity.deleteLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        // Runs the main-looper work the confirm button posts, so items and the database reflect
        // the delete before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Coral", "Rose"), Arrays.asList(activity.items.get(0).concrete.getName(), activity.items.get(1).concrete.getName()));
        // Reading the repository shows the row was removed from the database too, not just from
        // the adapter's list.
        assertEquals(2, CustomConcreteRepository.Holder.INSTANCE.loadAll().size());
        controller.destroy();
        // Read after destroy, so it checks that exactly one change event was posted over both the
        // delete and the teardown.
        assertEquals(1, changes.count);
        EventBus.getDefault().unregister(changes);
    }

    @Test
    public void checkAllSelectsEveryLookAndAgainClearsThem() {
        saveLooks("Rose", "Coral");
        SelfieCustomConcreteManagerActivity activity =
                Robolectric.buildActivity(SelfieCustomConcreteManagerActivity.class).setup().get();
        loaded(activity);
        BaseActivity.lastClickTime = 0;
        activity.checkAllBtn.performClick();
        assertTrue(activity.items.get(0).selected && activity.items.get(1).selected);
        assertTrue(activity.checkAllBtn.isSelected());

        // Reset again, because the second press comes at once after the first.
        BaseActivity.lastClickTime = 0;
        activity.checkAllBtn.performClick();
        assertFalse(activity.items.get(0).selected || activity.items.get(1).selected);
        // With nothing checked, the delete button goes back to disabled.
        assertFalse(activity.deleteLayout.isEnabled());
    }
}
