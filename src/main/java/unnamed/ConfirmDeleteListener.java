/*
 * Dialog click handler for the custom look manager. It moves every checked item out of the
 * activity's item list, deletes those looks through the repository in one call, and then refreshes
 * the grid and the delete state.
 */
package unnamed;

import android.content.DialogInterface;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupselfie.camera.customconcrete.SelfieCustomConcreteManagerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Confirming the manager's dialog deletes the checked looks from the database and the grid.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final SelfieCustomConcreteManagerActivity activity;

    public ConfirmDeleteListener(SelfieCustomConcreteManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<CustomMakeupConcrete> deleted = new ArrayList<>();
        // An explicit iterator lets items be removed while looping without a
        // ConcurrentModificationException.
        Iterator<ConcreteItem> iterator = activity.items.iterator();
        while (iterator.hasNext()) {
            ConcreteItem item = iterator.next();
            if (item.selected) {
                deleted.add(item.concrete);
                iterator.remove();
            }
        }
        // The repository is called only when something was checked, and needsRefresh records that
        // the saved looks changed.
        if (!deleted.isEmpty()) {
            CustomConcreteRepository.Holder.INSTANCE.delete(deleted);
            activity.needsRefresh = true;
        }
        // The grid and the delete state are refreshed even when nothing was removed.
        activity.adapter.notifyDataSetChanged();
        activity.setItems(activity.items);
        activity.updateDeleteState();
    }
}
