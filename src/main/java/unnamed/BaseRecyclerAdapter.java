/*
 * Adapts a list to RecyclerView rows that all inflate from the one layout id a subclass supplies.
 * onCreateViewHolder inflates the row and wraps it in an ItemViewHolder. Full binds go through
 * bindItem, which attaches the click listeners and then calls the subclass's bindData. Binds that
 * carry payloads go to bindItemWithPayloads instead, which does nothing unless overridden. A null
 * list counts as zero items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<Type> extends RecyclerView.Adapter<BaseRecyclerAdapter.ItemViewHolder> {
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public List<Type> items;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemHolder itemHolder;

        public ItemViewHolder(View view) {
            super(view);
            // A view that already carries an ItemHolder in its tag keeps that holder; otherwise a
            // new one is built from the view.
            ItemHolder itemHolder = (ItemHolder) view.getTag();
            itemHolder = itemHolder == null ? new ItemHolder(view) : itemHolder;
            this.itemHolder = itemHolder;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int i);
    }

    public abstract int getItemLayoutId();

    public abstract void bindData(ItemHolder itemHolder, int i, Type item);

    public BaseRecyclerAdapter(List<Type> list) {
        this.items = list;
    }

    /**
     * A non-empty payload list skips bindItem, so neither the click listeners nor bindData are
     * applied again on this path.
     */
    public void bindItemWithPayloads(ItemHolder itemHolder, int i, Type item, List<Object> list) {
    }

    @Override
    public final int getItemCount() {
        List<Type> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        bindItem(itemViewHolder, i);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = getItemLayoutId();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        if (inflate != null) {
            return new ItemViewHolder(inflate);
        }
        throw new RuntimeException("itemView inflate failed, viewType=" + i + ",itemLayoutId=" + layoutId);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
        // Null or empty payloads fall back to a full bind.
        if (list != null && !list.isEmpty()) {
            bindItemWithPayloads(itemViewHolder.itemHolder, i, this.items.get(i), list);
        } else {
            bindItem(itemViewHolder, i);
        }
    }

    public final void bindItem(final ItemViewHolder itemViewHolder, int i) {
        // Positions at or past the current count return without binding, e.g. position 5 when only
        // 5 items remain.
        if (i >= getItemCount()) {
            return;
        }
        final View view = itemViewHolder.itemView;
        if (this.itemClickListener != null) {
            // The handler reads getAdapterPosition when the click happens rather than capturing i,
            // so the reported index stays correct after inserts or removals shift the row. A
            // listener field that is null here leaves any handler already on a recycled view in
            // place.
            view.setOnClickListener(clicked -> itemClickListener.onItemClick(itemViewHolder.getAdapterPosition()));
        }
        if (this.itemLongClickListener != null) {
            view.setOnLongClickListener(clicked -> itemLongClickListener.onItemLongClick(itemViewHolder.getAdapterPosition()));
        }
        bindData(itemViewHolder.itemHolder, i, this.items.get(i));
    }
}
