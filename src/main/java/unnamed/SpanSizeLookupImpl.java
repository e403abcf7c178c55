package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;

/**
 * The manager's grid: a category row spans the four columns, a material takes one.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final MaterialManagerActivity activity;

    public SpanSizeLookupImpl(MaterialManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.isCategoryRow(position) ? 4 : 1;
    }
}
