/*
 * One click listener serves two screens, chosen by the integer passed with its target: type 0
 * toggles selection of a material cell, and any other type starts saving for sharing on the
 * compare screen. The target is cast to the holder or activity that matches the type, so the
 * object and type given to the constructor must agree.
 */
package unnamed;

import android.view.View;

import com.landafen.makeupmaterialcenter.manager.MaterialItemAdapter;
import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;
import com.landafen.makeupsenior.saveshare.compare.ShareCompareActivity;

import java.util.Objects;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int visibility = 0;
        // Any nonzero type means the target is the share screen. shareTarget is reset to 0 before
        // the save task starts with an empty argument array.
        if (type != 0) {
            ShareCompareActivity shareCompareActivity = (ShareCompareActivity) this.target;
            shareCompareActivity.shareTarget = 0;
            shareCompareActivity.new ShareSaveTask().execute(new String[0]);
            return;
        }
        MaterialItemAdapter.ConcreteViewHolder concreteViewHolder = (MaterialItemAdapter.ConcreteViewHolder) this.target;
        Objects.requireNonNull(concreteViewHolder);
        // The clicked view's tag must hold its SelectionState. Flipping that shared state comes
        // first, and the check mark and name text are then set to match the new value.
        SelectionState selectionState = (SelectionState) view.getTag();
        boolean z = !selectionState.selected;
        selectionState.setSelected(z);
        View imageView = concreteViewHolder.selectedImage;
        if (!z) {
            // 4 is View.INVISIBLE, so an unselected check mark keeps its layout space.
            visibility = 4;
        }
        imageView.setVisibility(visibility);
        concreteViewHolder.nameText.setSelected(z);
        // The manager screen hands its selection listener to the adapter; the cell's context is that screen.
        MaterialManagerActivity activity = (MaterialManagerActivity) view.getContext();
        MaterialItemAdapter.ItemSelectionListener itemSelectionListener = activity.selectionListener;
        // The screen's selection state is refreshed only when the screen has a selection listener.
        if (itemSelectionListener != null) {
            MaterialManagerActivity.updateSelectionState(activity);
        }
    }
}
