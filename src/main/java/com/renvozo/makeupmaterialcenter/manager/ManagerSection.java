/*
 * Turns one CategoryGroup into a header row plus one cell per ConcreteItem for a sectioned
 * RecyclerView, using the two layouts handed to hz6 by buildConfig. The header shows the category
 * name and a check box. Each cell shows a thumbnail, a name, a favorite mark and a selection mark.
 * Tapping a thumbnail toggles that item's checked flag in place and reports it through
 * SectionListener, which the owning screen uses to redraw and recount.
 */
package com.renvozo.makeupmaterialcenter.manager;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.makeupcore.bean.ThemeMakeupConcrete;
import com.renvozo.makeupcore.widget.IconFontView;
import com.renvozo.makeupcore.widget.text.MagicTextView;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.List;

import unnamed.HeaderCheckListener;
import unnamed.hz6;
import unnamed.iz6;
import unnamed.nx;

public class ManagerSection extends hz6 {
    private List<ConcreteItem>  items;
    public  CategoryGroup       section;
    private Context             context;
    public  SectionListener     listener;

    public ManagerSection(Context context, CategoryGroup section) {
        super(buildConfig());
        this.section = section;
        items = section.getItems();
        this.context = context;
    }

    private static iz6 buildConfig() {
        iz6.b builder = new iz6.b(null);
        // builder.a receives the child cell layout and builder.b receives the group header layout.
        builder.a   = R.layout.material_manager_child_item;
        builder.b   = R.layout.material_manager_group_item;
        return new iz6(builder, null);
    }

    @Override
    public int getContentItemsTotal() {
        // A group that returned no item list reports zero cells instead of failing on size().
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ConcreteItem item    = items.get(pos);
        ThemeMakeupConcrete t = item.getConcrete();
        boolean selected      = item.isChecked();
        viewHolder.nameView.setText(t.getName());
        viewHolder.nameView.setSelected(selected);
        viewHolder.favoriteView.setVisibility(t.getIsFavorite() ? View.VISIBLE : View.GONE);

        // The item is stored as the thumbnail's tag because the click listener is created only
        // once, in the holder constructor, and must read whichever item the holder is currently
        // bound to.
        viewHolder.thumbView.setTag(item);
        // INVISIBLE rather than GONE keeps the selection mark's space reserved in the cell while
        // it is hidden.
        viewHolder.selectedView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        // nx.d(context) is given the thumbnail and the none shape drawable twice, ending at
        // thumbView; the same shape is used in both j and e.
        nx.d(context)
                .g(t.getThumbnail())
                .j(R.drawable.theme_makeup_concrete_none_shape)
                .e(R.drawable.theme_makeup_concrete_none_shape)
                .w(viewHolder.thumbView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (section == null) {
            return;
        }
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.titleView.setText(section.getCategory().getName());
        boolean checked = section.isChecked();
        // The check box is touched only when it disagrees with the group. Its listener is removed
        // while setChecked runs, so this programmatic change does not reach HeaderCheckListener. A
        // fresh listener is attached afterwards.
        if (checked != viewHolder.checkBox.isChecked()) {
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(section.isChecked());
            viewHolder.checkBox.setOnCheckedChangeListener(new HeaderCheckListener(viewHolder));
        }
    }

    public interface SectionListener {
        void onHeaderChecked(boolean checked);
        void onItemChecked(boolean checked);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView    titleView;
        private CheckBox    checkBox;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView   = itemView.findViewById(R.id.manager_category_name_tv);
            checkBox    = itemView.findViewById(R.id.manager_category_cb);
            // The listener is attached once per holder. onBindHeaderViewHolder replaces it only
            // when it has to correct the box state.
            checkBox.setOnCheckedChangeListener(new HeaderCheckListener(this));
        }
    }

    public void setListener(SectionListener mListener) {
        listener = mListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private MagicTextView   nameView;
        private ImageView       thumbView;
        private ImageView       selectedView;
        private IconFontView    favoriteView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView        = itemView.findViewById(R.id.material_item_name);
            thumbView       = itemView.findViewById(R.id.thumb_iv);
            selectedView    = itemView.findViewById(R.id.selected_iv);
            favoriteView    = itemView.findViewById(R.id.state_iv);

            // Updates the mark and the name directly instead of waiting for a rebind. For example,
            // an unchecked item becomes checked, its mark turns VISIBLE, the name becomes
            // selected, and onItemChecked(true) is sent if a listener is set.
            thumbView.setOnClickListener(v -> {
                ConcreteItem item = (ConcreteItem) v.getTag();
                boolean selected = !item.isChecked();
                item.setChecked(selected);
                selectedView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                nameView.setSelected(selected);
                if (listener != null) {
                    listener.onItemChecked(selected);
                }
            });
        }
    }
}
