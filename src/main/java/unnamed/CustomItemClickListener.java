/*
 * Flips the selection of a tapped look in the manager activity's item list, redraws that one cell,
 * and lets the activity refresh its delete control.
 */
package unnamed;

import com.landafen.makeupselfie.camera.customconcrete.SelfieCustomConcreteManagerActivity;

/**
 * A tap on a look in the manager's grid toggles its check mark.
 */
public final class CustomItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final SelfieCustomConcreteManagerActivity activity;

    public CustomItemClickListener(SelfieCustomConcreteManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ConcreteItem item = activity.items.get(position);
        item.selected = !item.selected;
        // Only this position is redrawn, so the rest of the grid keeps its state; position must be
        // a valid index into activity.items.
        activity.adapter.notifyItemChanged(position);
        // This runs after the flip so the delete state matches the new selection.
        activity.updateDeleteState();
    }
}
