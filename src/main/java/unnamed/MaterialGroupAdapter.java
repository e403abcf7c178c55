package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One list of several LoadStateAdapter sections, in the order they were put. A section's category
 * row (its footer) heads it, then come its items; each section owns six view types from its offset
 * on: the offset itself for the row, the next for the items.
 */
public final class MaterialGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LinkedHashMap<String, LoadStateAdapter> adapters = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> viewTypeOffsets = new LinkedHashMap<>();
    public int viewTypeCount;

    @Override
    public int getItemCount() {
        int count = 0;
        for (LoadStateAdapter section : adapters.values()) {
            count += section.getItemCount();
        }
        return count;
    }

    /** The section that shows the given position. */
    public final LoadStateAdapter getSectionForPosition(int position) {
        for (LoadStateAdapter section : adapters.values()) {
            int count = section.getItemCount();
            if (position < count) {
                return section;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** The position inside its section, where 0 is the category row when there is one. */
    public final int getPositionInSection(int position) {
        for (LoadStateAdapter section : adapters.values()) {
            int count = section.getItemCount();
            if (position < count) {
                return position;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    public final boolean isCategoryRow(int position) {
        return getSectionForPosition(position).hasFooter && getPositionInSection(position) == 0;
    }

    @Override
    public int getItemViewType(int position) {
        for (Map.Entry<String, LoadStateAdapter> entry : adapters.entrySet()) {
            int count = entry.getValue().getItemCount();
            if (position < count) {
                int offset = viewTypeOffsets.get(entry.getKey());
                return entry.getValue().hasFooter && position == 0 ? offset : offset + 1;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : viewTypeOffsets.entrySet()) {
            int offset = entry.getValue();
            if (viewType == offset || viewType == offset + 1) {
                LoadStateAdapter section = adapters.get(entry.getKey());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == offset) {
                    View view = inflater.inflate(section.footerLayout, parent, false);
                    return section.createFooterViewHolder(view);
                }
                View view = inflater.inflate(section.headerLayout, parent, false);
                return section.createContentViewHolder(view);
            }
        }
        throw new IllegalArgumentException("viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoadStateAdapter section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (section.hasFooter) {
            if (inSection == 0) {
                // The section binds its category row here.
                section.onViewRecycled(holder);
                return;
            }
            inSection--;
        }
        section.bindContentViewHolder(holder, inSection);
    }
}
