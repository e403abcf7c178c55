/*
 * Binds each category to one cell of a fixed layout, setting its name and loading its cover image
 * with Glide; refreshCategory redraws only the cell of a given category.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.List;

/**
 * The material center's makeup packages: one cell a category with its cover and name. itemSize,
 * when set, fixes the cell width.
 */
public final class CategoryAdapter extends BaseRecyclerAdapter<ThemeMakeupCategory> {

    public interface ItemListener {
        void onCategoryClick(ThemeMakeupCategory category);

        void onConcreteClick(ThemeMakeupConcrete concrete);
    }

    public final MaterialManageExtra config;
    public MakeupTab.LayoutStyle layout = MakeupTab.LayoutStyle.LINEAR;
    public int spanCount;
    public int itemSize;
    public ItemListener listener;

    public CategoryAdapter(List<ThemeMakeupCategory> list, MaterialManageExtra config) {
        super(list);
        this.config = config;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.material_center_category_item;
    }

    @Override
    public void bindData(ItemHolder itemHolder, int i, ThemeMakeupCategory category) {
        // At zero or below, the width from the layout is kept; a positive itemSize overrides it
        // for every cell that is bound.
        if (itemSize > 0) {
            ViewGroup.LayoutParams params = itemHolder.itemView.getLayoutParams();
            params.width = itemSize;
            itemHolder.itemView.setLayoutParams(params);
        }
        itemHolder.getTextView(R.id.category_name_tv).setText(category.getName());
        ImageView coverIv = itemHolder.getImageView(R.id.category_cover_iv);
        // Glide ties the load to the view, so a recycled cell's earlier cover request is replaced
        // by this one.
        Glide.with(coverIv).load(category.getCover()).into(coverIv);
    }

    public final void refreshCategory(ThemeMakeupCategory category) {
        // indexOf matches by equals, so a category equal to a listed one redraws that cell; an
        // absent one gives -1 and nothing is notified.
        int position = items.indexOf(category);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }
}
