/*
 * Drives a horizontal RecyclerView of makeup materials, tracking a single selection and showing
 * each item's thumbnail, color swatch and download state. The constructor wires the layout manager
 * and adapter and registers a subscriber on the default EventBus. Material update events refresh
 * the matching row, with a progress payload while downloading. When the download the shared
 * tracker waits for finishes, the subscriber auto-selects that item through the selection handler.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final public class MaterialPanel {
    public RecyclerView recyclerView;
    public MaterialAdapter adapter;

    /**
     * Part type being shown; null or MOUTH_TYPE makes update events skip row refreshes, and
     * BLUSHER forces the default swatch color.
     */
    public AdditionalPartType makeupType;
    public ArrayList<MaterialWrapper> materials = new ArrayList<>();
    public MaterialUpdateSubscriber eventSubscriber = new MaterialUpdateSubscriber();
    /**
     * Compared with equals, so any equal wrapper counts as selected; may be null for no selection.
     */
    public MaterialWrapper selectedMaterial;

    /**
     * Must be a MaterialSelectionHandler for auto-selection to work, because the update subscriber
     * casts it to that type.
     */
    public SelectionListener selectionListener;

    public MaterialPanel(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        MTLinearLayoutManager layoutManager = new MTLinearLayoutManager(recyclerView.getContext(),
                RecyclerView.HORIZONTAL);
        // Horizontal list with a custom fling speed of 200.
        layoutManager.flingSpeed = 200F;
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MaterialAdapter(materials);
        this.recyclerView.setAdapter(adapter);
        // From here on, material update events reach eventSubscriber on the main thread.
        EventBus.getDefault().register(eventSubscriber);
    }

    /**
     * Rebinds both the previously selected row and the newly selected one so only the new one
     * shows the marker. Items not in the list, found via indexOf returning -1, are skipped.
     * Reselecting the same item refreshes its row twice.
     */
    public final void setSelectedMaterial(MaterialWrapper materialItem) {
        if (selectedMaterial != null) {
            int index = materials.indexOf(selectedMaterial);
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
        selectedMaterial = materialItem;
        int index = materials.indexOf(selectedMaterial);
        if (index != -1) {
            adapter.notifyItemChanged(index);
        }
    }

    public final class MaterialAdapter extends BaseRecyclerAdapter<MaterialWrapper> {
        public RequestOptions placeholderDrawable = RequestOptions.placeholderOf(R.color.color_f7f7f7);
        public int defaultColor;

        public MaterialAdapter(List<MaterialWrapper> items) {
            super(items);
            defaultColor = recyclerView.getResources().getColor(R.color.black60);
        }

        @Override
        public final void bindData(ItemHolder holder, int position, MaterialWrapper materialItem) {
            ThemeMakeupMaterial material = materialItem.material;
            // Tag is the native mouth type for mouth items and the material id for the rest.
            holder.itemView.setTag(materialItem.isMouth ? materialItem.mouthType.getNativeType() : material.getMaterialId());
            ImageView thumbIv = (ImageView) holder.findView(R.id.thumb_iv);
            if (materialItem.isMouth) {
                // Clears any pending Glide load first, so a recycled view cannot later be
                // overwritten by an old thumbnail request.
                Glide.with(thumbIv).clear(thumbIv);
                thumbIv.setImageResource(materialItem.mouthType.getIconRes());
            } else {
                String url = materialItem.material.getRealThumbnail();
                Glide.with(thumbIv).load(url).apply(placeholderDrawable).into(thumbIv);
            }
            boolean selected = false;
            // Selected only if equal to the current selection and, for items with a material, its
            // download has finished; mouth items have no material and pass on equality alone.
            if (materialItem.equals(selectedMaterial) && (material == null || DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH)) {
                selected = true;
            }
            ImageView selectedIv = (ImageView) holder.findView(R.id.selected_iv);
            ImageView colorIv = holder.findTypedView(R.id.selected_color_iv);
            // Only downloaded materials outside the blusher part show their own color
            int color;
            try {
                // Parsing a null or malformed color string throws, and the catch below falls back
                // to the default color instead of failing the bind.
                color = !materialItem.isMouth && AdditionalPartType.BLUSHER != makeupType ? Color.parseColor(materialItem.material.getColor()) : defaultColor;
            } catch (Exception e) {
                e.printStackTrace();
                color = defaultColor;
            }
            colorIv.setImageDrawable(new ColorDrawable(color));
            selectedIv.setVisibility(selected ? View.VISIBLE : View.GONE);
            colorIv.setVisibility(selected ? View.VISIBLE : View.GONE);

            RoundProgressBar progressPb = (RoundProgressBar) holder.findView(R.id.download_pb);
            ImageView downloadIv = (ImageView) holder.findView(R.id.download_iv);
            // Both download indicators are hidden first because holders are recycled and may still
            // show a previous item's state.
            downloadIv.setVisibility(View.GONE);
            progressPb.setVisibility(View.GONE);

            if (!materialItem.isMouth) {
                DownloadState state = DownloadStateUtil.getDownloadState(material);
                // DOWNLOADING shows the progress ring with its current value, INIT shows the
                // download icon, and every other state shows neither.
                switch (state) {
                    case DOWNLOADING:
                        progressPb.setVisibility(View.VISIBLE);
                        progressPb.setProgress(DownloadStateUtil.getDownloadProgress(material));
                        break;
                    case INIT:
                        downloadIv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public final void bindItemWithPayloads(ItemHolder holder, int position, MaterialWrapper item, List<Object> payloads) {
            for (Object payload : payloads) {
                if (payload.equals("UPDATE_PROGRESS") && !item.isMouth) {
                    holder.findView(R.id.download_iv).setVisibility(View.GONE);
                    RoundProgressBar progressPb = (RoundProgressBar) holder.findView(R.id.download_pb);
                    progressPb.setVisibility(View.VISIBLE);
                    progressPb.setProgress(DownloadStateUtil.getDownloadProgress(item.material));
                    holder.findView(R.id.selected_iv).setVisibility(View.GONE);
                    holder.findView(R.id.selected_color_iv).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.selfie_part_material_item;
        }
    }

    public final class MaterialUpdateSubscriber {

        /**
         * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the adapter can be
         * notified directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMaterialUpdate(MaterialUpdateEvent materialUpdateEvent) {
            ThemeMakeupMaterial material = materialUpdateEvent.material;
            // Mouth-type panels skip the row refresh, and so does a null type.
            if (makeupType != null && makeupType != AdditionalPartType.MOUTH_TYPE) {
                int index = -1;
                for (int i = 0; i < materials.size(); i++) {
                    if (materials.get(i).material.equals(material)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    boolean downloading = DownloadStateUtil.getDownloadState(material) == DownloadState.DOWNLOADING;
                    // Passes the progress marker while downloading; otherwise the null payload
                    // carries no marker.
                    adapter.notifyItemChanged(index, downloading ? "UPDATE_PROGRESS" : null);
                }
            }
            // Select the material automatically once the download the tracker waits for has finished
            ConcreteDownloadTracker tracker = ConcreteDownloadTracker.getInstance();
            // Identity comparison: only the exact material object the tracker holds triggers
            // auto-selection, and only after its download has finished.
            boolean success = material != null && tracker.material != null && tracker.material == material
                    && DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH;
            if (success && selectionListener != null) {
                int index = -1;
                for (int i = 0; i < materials.size(); i++) {
                    if (material.equals(materials.get(i).material)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    MaterialWrapper materialItem = materials.get(index);
                    MaterialSelectionHandler handler = (MaterialSelectionHandler) selectionListener;
                    // Stops if the item is already selected in the owner's adapter, so a repeat
                    // event causes no reselection.
                    if (materialItem == null || materialItem.equals(handler.owner.materialAdapter.selectedMaterial)) {
                        return;
                    }
                    // Updates the part's stored selection, then the owner's adapter, then applies
                    // the part; all three are kept in step for the owner.
                    AdditionalPartType additionalPart = handler.owner.currentPart.getAdditionalPart();
                    additionalPart.setSelectedMaterialWrapper(materialItem);
                    handler.owner.materialAdapter.setSelectedMaterial(materialItem);
                    MakeupPanelController.applyPartSelection(handler.owner, additionalPart);
                }
            }
        }
    }

    /**
     * Declares no methods; the subscriber relies on the concrete handler type instead.
     */
    public interface SelectionListener {
    }
}
