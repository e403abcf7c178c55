/*
 * Drives a horizontal RecyclerView of makeup materials and tracks which material is selected and
 * which makeup part is current. The constructor sets up layout, dividers, adapter and item
 * animation over the materials list. Selection changes call notifyItemChanged for the old and new
 * rows, and bindData reads selectedMaterial and currentPart to draw the mark, colour swatch,
 * thumbnail, title and download state. Payload binds with "UPDATE_PROGRESS" update only the
 * progress bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class MakeupMaterialPanel
{
    public MakeupPart3 defaultPart;

    public MakeupPart3 currentPart;

    /**
     * Starts with the default material from MaterialUtils before any list is loaded.
     */
    public ThemeMakeupMaterial selectedMaterial = MaterialUtils.Holder.INSTANCE.getDefaultMaterial();

    public RecyclerView recyclerView;

    public Context context;

    public MTLinearLayoutManager layoutManager;

    public ArrayList<ThemeMakeupMaterial> materials;

    public MaterialAdapter adapter;

    public MakeupMaterialPanel(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = this.context = recyclerView.getContext();
        MTLinearLayoutManager manager = new MTLinearLayoutManager(context, 0);
        this.layoutManager = manager;
        manager.flingSpeed = 200.0F;
        this.recyclerView.setLayoutManager(manager);
        // The rows do not change the RecyclerView's own size, so adapter updates need no relayout
        // of the view itself.
        this.recyclerView.setHasFixedSize(true);
        // 0 is DividerItemDecoration.HORIZONTAL, drawing dividers between items laid out side by
        // side.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this.context, 0);
        itemDecoration.setDrawable(this.recyclerView.getResources().getDrawable(R.drawable.theme_makeup_concrete_item_divider));
        this.recyclerView.addItemDecoration(itemDecoration);
        ArrayList<ThemeMakeupMaterial> list = this.materials = new ArrayList<>();
        MaterialAdapter materialAdapter = this.adapter = new MaterialAdapter(list);
        this.recyclerView.setAdapter(materialAdapter);
        // Assumes the default item animator, a SimpleItemAnimator; if the view had no animator the
        // next line would throw.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged rebinds the row in place instead of
        // cross-fading two views.
        itemAnimator.setSupportsChangeAnimations(false);
        // Moves animate over 360 ms.
        itemAnimator.setMoveDuration(360L);
    }

    public final ThemeMakeupMaterial getMaterial(final int n) {
        // Out-of-range positions give null, e.g. -1 or materials.size().
        return n >= 0 && n < this.materials.size() ? this.materials.get(n) : null;
    }

    /**
     * Refreshes the old row first, then the new one. With five items, old selection at 2 and n =
     * 4, rows 2 and 4 are redrawn; n = -1 clears the selection, and n = 7 leaves it null with no
     * new row redrawn. Both branches reset currentPart to defaultPart.
     */
    public final void selectIndex(final int n) {
        ThemeMakeupMaterial previous = this.selectedMaterial;
        if (previous != null) {
            final int index = this.materials.indexOf(previous);
            if (index != -1) {
                this.adapter.notifyItemChanged(index);
            }
        }
        if (n == -1) {
            this.selectedMaterial = null;
            this.currentPart = this.defaultPart;
        } else {
            ThemeMakeupMaterial material = this.selectedMaterial = this.getMaterial(n);
            this.currentPart = this.defaultPart;
            if (material != null) {
                this.adapter.notifyItemChanged(n);
            }
        }
    }

    /**
     * A material not in the list is still stored as selected, but no row redraws and currentPart
     * is left as it was; a listed one goes through selectIndex, which resets currentPart and
     * redraws its row.
     */
    public final void setSelected(final ThemeMakeupMaterial selectedMaterial) {
        ThemeMakeupMaterial previous = this.selectedMaterial;
        if (previous != null) {
            final int index = this.materials.indexOf(previous);
            if (index != -1) {
                this.adapter.notifyItemChanged(index);
            }
        }
        this.selectedMaterial = selectedMaterial;
        final int index2 = this.materials.indexOf(selectedMaterial);
        if (index2 != -1) {
            this.selectIndex(index2);
        }
    }

    /**
     * Jumps without animation, and does nothing when the selection is null or not in the list.
     */
    public final void scrollToSelected() {
        final int index = this.materials.indexOf(this.selectedMaterial);
        if (index != -1) {
            this.recyclerView.scrollToPosition(index);
        }
    }

    public final void smoothScrollTo(final int n) {
        // Hands the target position to RecyclerScrollHelper.scrollNear together with this panel's
        // layout manager and view.
        RecyclerScrollHelper.scrollNear(this.layoutManager, this.recyclerView, n);
    }

    /**
     * Binds one material per row; each bind resets every view it touches, because rows are
     * recycled.
     */
    public final class MaterialAdapter extends BaseRecyclerAdapter
    {
        /**
         * Shown while Glide loads a thumbnail.
         */
        public RequestOptions thumbOptions = RequestOptions.placeholderOf(R.color.color_f7f7f7);

        /**
         * Swatch colour whenever the material's own colour is not used or fails to parse.
         */
        public int defaultColor = MakeupMaterialPanel.this.context.getResources().getColor(R.color.black60);

        public MaterialAdapter(final List<ThemeMakeupMaterial> list) {
            super(list);
        }

        @Override
        public final void bindData(final ItemHolder recyclerViewHolder, final int n, final Object item) {
            final ThemeMakeupMaterial material = (ThemeMakeupMaterial) item;
            recyclerViewHolder.itemView.setTag(material.getMaterialId());
            // Compared by identity, and only a finished download counts as selected, so a chosen
            // item still downloading shows no mark.
            final boolean selected = material == MakeupMaterialPanel.this.selectedMaterial
                    && DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH;
            final ImageView selectedView = (ImageView) recyclerViewHolder.getView(R.id.selected_iv);
            final ImageView selectedColorView = recyclerViewHolder.getImageView(R.id.selected_color_iv);
            int color;
            try {
                final MakeupPart3 currentPart = MakeupMaterialPanel.this.currentPart;
                // The material's colour is used only when the part is not eyebrow, eyelash or eye
                // line, single type is 0 or less, and it is not the none material; for example
                // "#FF0000" gives red, while a malformed string throws and the catch below falls
                // back to defaultColor.
                color = currentPart != MakeupPart3.EYEBROW && currentPart != MakeupPart3.EYELASH && currentPart != MakeupPart3.EYE_LINE
                        && material.getSingleType() <= 0 && !MaterialUtils.isNoneMaterial(material)
                        ? Color.parseColor(material.getColor()) : this.defaultColor;
            } catch (Exception ex) {
                color = this.defaultColor;
            }
            selectedColorView.setImageDrawable(new ColorDrawable(color));
            selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
            if (selected) {
                // The additional-part icon appears only for a real material when the current part
                // contains an additional part.
                selectedView.setImageResource(!MaterialUtils.isNoneMaterial(material) && MakeupMaterialPanel.this.currentPart.containsAdditionalPart()
                        ? R.drawable.selfie_part_material_additional_ic : R.drawable.theme_makeup_select_ic);
            }
            selectedColorView.setVisibility(selected ? View.VISIBLE : View.GONE);
            final ImageView thumbView = (ImageView) recyclerViewHolder.getView(R.id.thumb_iv);
            // Cleared on every bind so a white background set for a single-type item does not
            // carry over to a recycled row.
            thumbView.setBackgroundColor(0);
            if (MaterialUtils.isNoneMaterial(material)) {
                // Clears any pending Glide load so it cannot overwrite the resource set next.
                Glide.with(thumbView).clear(thumbView);
                thumbView.setImageResource(selected ? R.color.white : R.drawable.selfie_part_material_none_shape);
            } else {
                final boolean single = material.getSingleType() > 0;
                // Single-type items load getThumbnail, others getRealThumbnail.
                final String thumbnail = single ? material.getThumbnail() : material.getRealThumbnail();
                if (single) {
                    thumbView.setBackgroundColor(-1);
                }
                Glide.with(thumbView).load(thumbnail).apply(this.thumbOptions).into(thumbView);
            }
            recyclerViewHolder.setText(R.id.material_name_tv,
                    MaterialUtils.isNoneMaterial(material) ? MakeupMaterialPanel.this.context.getString(R.string.makeup_none) : material.getTitle());
            final RoundProgressBar roundProgressBar = (RoundProgressBar) recyclerViewHolder.getView(R.id.download_pb);
            final ImageView downloadView = (ImageView) recyclerViewHolder.getView(R.id.download_iv);
            // Both indicators are hidden first; DOWNLOADING then shows the progress bar, INIT the
            // download icon, and any other state neither.
            downloadView.setVisibility(View.GONE);
            roundProgressBar.setVisibility(View.GONE);
            final DownloadState downloadState = DownloadStateUtil.getDownloadState(material);
            switch (downloadState) {
                case DOWNLOADING:
                    roundProgressBar.setVisibility(View.VISIBLE);
                    roundProgressBar.setProgress(DownloadStateUtil.getDownloadProgress(material));
                    break;
                case INIT:
                    downloadView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.selfie_part_material_item;
        }

        @Override
        public final void bindItemWithPayloads(final ItemHolder recyclerViewHolder, final int n, final Object item, final List list) {
            final ThemeMakeupMaterial material = (ThemeMakeupMaterial) item;
            for (final Object next : list) {
                if (next.equals("UPDATE_PROGRESS")) {
                    recyclerViewHolder.getView(R.id.download_iv).setVisibility(View.GONE);
                    final RoundProgressBar roundProgressBar = (RoundProgressBar) recyclerViewHolder.getView(R.id.download_pb);
                    roundProgressBar.setVisibility(View.VISIBLE);
                    roundProgressBar.setProgress(DownloadStateUtil.getDownloadProgress(material));
                    recyclerViewHolder.getView(R.id.selected_iv).setVisibility(View.GONE);
                    recyclerViewHolder.getView(R.id.selected_color_iv).setVisibility(View.GONE);
                }
            }
        }
    }
}
