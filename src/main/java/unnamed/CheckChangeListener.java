/*
 * Reacts to a category row's check box in the material manager by finding that row's section
 * adapter and marking its category.
 */
package unnamed;

import android.widget.CompoundButton;

import com.landafen.makeupmaterialcenter.manager.MaterialItemAdapter;
import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;

/**
 * A category row's box: selects or clears every material of that category.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MaterialItemAdapter.CategoryViewHolder holder;

    public CheckChangeListener(MaterialItemAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MaterialManagerActivity activity = (MaterialManagerActivity) holder.itemView.getContext();
        // The holder's current binding position picks the section, so the lookup follows the row
        // even after items above it have moved.
        MaterialItemAdapter section = (MaterialItemAdapter) activity.adapter.getSectionForPosition(holder.getBindingAdapterPosition());
        section.category.setSelected(isChecked);
        section.category.syncConcretes();
        // Runs after setSelected and syncConcretes, so the activity recomputes its selection state
        // from the changed category.
        MaterialManagerActivity.updateSelectionState(activity);
    }
}
