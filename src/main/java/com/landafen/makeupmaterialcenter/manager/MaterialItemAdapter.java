/*
 * Adapts one MaterialCategoryGroup for the material manager grid as a category row with the group
 * name and a checkbox, plus one thumbnail cell per SelectionState in the group. LoadStateAdapter
 * takes the AdapterConfig built here and calls back into the create, count and bind methods below.
 * Item cells read the selection and favorite flags from each state, and each thumbnail carries its
 * state as a tag and routes taps to ClickRouter. The category checkbox is kept in step with the
 * group's selected flag.
 */
package com.landafen.makeupmaterialcenter.manager;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.widget.IconFontView;
import com.landafen.makeupcore.widget.text.MagicTextView;

import java.util.List;

import unnamed.AdapterConfig;
import unnamed.CheckChangeListener;
import unnamed.ClickRouter;
import unnamed.LoadStateAdapter;
import unnamed.MaterialCategoryGroup;
import unnamed.SelectionState;

public final class MaterialItemAdapter extends LoadStateAdapter {
    /**
     * Same list object as category.concretes at construction; a null list yields zero content
     * items.
     */
    public List<SelectionState> concretes;
    public MaterialCategoryGroup category;
    public ItemSelectionListener selectionListener;
    public Context context;

    public MaterialItemAdapter(Context context, MaterialCategoryGroup category) {
        // The config is built in a static method because it is passed to super before any field is
        // set.
        super(createAdapterConfig());
        this.category = category;
        this.concretes = category.concretes;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder createContentViewHolder(View view) {
        return new ConcreteViewHolder(view);
    }

    @Override
    public final int getContentItemCount() {
        // Null-safe count, so a group without concretes contributes no item cells.
        return concretes == null ? 0 : concretes.size();
    }

    /**
     * Puts material_manager_item in the header slot and material_manager_category_item in the
     * footer slot; createFooterViewHolder pairs the latter with CategoryViewHolder.
     */
    private static AdapterConfig createAdapterConfig() {
        AdapterConfig.AdapterConfigBuilder builder = new AdapterConfig.AdapterConfigBuilder();
        builder.headerLayoutId = com.landafen.beautymakeup.selfiecamera.R.layout.material_manager_item;
        builder.footerLayoutId = com.landafen.beautymakeup.selfiecamera.R.layout.material_manager_category_item;
        return new AdapterConfig(builder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // With no group there is nothing to mirror, so the holder is left as it is.
        if (category == null) {
            return;
        }
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        vh.nameText.setText(category.category.getName());
        // The listener is detached while the box is set, so that syncing it to category.selected
        // does not fire CheckChangeListener as if the user had tapped it. When the two already
        // match, nothing is touched.
        if (category.selected != vh.checkBox.isChecked()) {
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.checkBox.setChecked(category.selected);
            vh.checkBox.setOnCheckedChangeListener(new CheckChangeListener(vh));
        }
    }

    @Override
    public final void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConcreteViewHolder vh = (ConcreteViewHolder) holder;
        SelectionState state = concretes.get(position);
        ThemeMakeupConcrete concrete = state.theme;
        boolean selected = state.selected;
        vh.nameText.setText(concrete.getName());
        vh.nameText.setSelected(selected);
        // GONE removes the favorite icon from the layout, while the selection overlay below uses
        // INVISIBLE and keeps its space.
        vh.stateIcon.setVisibility(concrete.getIsFavorite() ? View.VISIBLE : View.GONE);
        // Ties the thumbnail to the state bound at this position; holders are reused, so the tag
        // is reset on every bind.
        vh.thumbImage.setTag(state);
        // Any exception from setting the overlay or from the Glide load is printed and swallowed,
        // so one failing thumbnail does not stop the bind.
        try {
            vh.selectedImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            Glide.with(context).load(concrete.getThumbnail()).into(vh.thumbImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ItemSelectionListener {
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.manager_category_name_tv);
            checkBox = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.manager_category_cb);
            // Attached once per holder; onViewRecycled detaches and reattaches it around
            // programmatic changes.
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        }
    }

    public final class ConcreteViewHolder extends RecyclerView.ViewHolder {
        public MagicTextView nameText;
        public ImageView thumbImage;
        public ImageView selectedImage;
        public IconFontView stateIcon;

        public ConcreteViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_item_name);
            thumbImage = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.thumb_iv);
            selectedImage = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.selected_iv);
            stateIcon = itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.state_iv);
            // Taps on the thumbnail go to ClickRouter with this holder and code 0.
            thumbImage.setOnClickListener(new ClickRouter(this, 0));
        }
    }
}
