/*
 * Shows a horizontal strip of color materials for the current makeup part and applies the one the
 * user taps. This view and its ColorAdapter share the materials list, and selectedMaterial
 * together with selectedPosition decide which row shows the selection mark. Tapping a new material
 * repaints the old and new rows, scrolls near the item, and writes the material id into the
 * MakeupSession. It then clears the session's look and asks the host activity to add the part's
 * processor and render again. Tapping the material that is already selected only scrolls.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.widget.CircleImageView;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseRecyclerView;
import unnamed.BeautyPartMakeupFragment;
import unnamed.ColorCallback;
import unnamed.ColorMakeupFragment;
import unnamed.ModeType;
import unnamed.ItemHolder;
import unnamed.MakeupItem2;
import unnamed.MakeupPart2;
import unnamed.MakeupSession;
import unnamed.ObjectReleaser;
import unnamed.RecyclerScrollHelper;

public class PartColorRecyclerView extends BaseRecyclerView {

    public RequestOptions placeholderDrawable;

    public MTLinearLayoutManager layoutManager;

    /**
     * The adapter is built with this same list instance, so items added here show once the adapter
     * is notified.
     */
    public ArrayList materials = new ArrayList();

    /**
     * Adapter position of the selected row; -1 before any pick.
     */
    public int selectedPosition = -1;

    /**
     * Selection is matched by material id, not by object identity, both in the click handler and
     * in bindData.
     */
    public ThemeMakeupMaterial selectedMaterial;

    public OnColorSelectListener colorSelectListener;

    /**
     * Declared as a field initializer, so it already exists when the constructor hands it to the
     * adapter.
     */
    public BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int i) {
            // Taps that come too fast are dropped.
            if (!isFastClick()) {
                // Positions outside the list and null entries are ignored.
                if (materials != null && materials.size() > i && i >= 0) {
                    ThemeMakeupMaterial t = (ThemeMakeupMaterial) materials.get(i);
                    if (t != null) {
                        if (selectedMaterial == null
                                || t.getMaterialId() != selectedMaterial.getMaterialId()) {
                            selectedMaterial = t;
                            // The old position is kept so that both the row losing the mark and
                            // the row gaining it are rebound; on the first pick the old position
                            // is -1.
                            final int oldPosition = selectedPosition;
                            selectedPosition = i;
                            recyclerAdapter.notifyItemChanged(oldPosition);
                            recyclerAdapter.notifyItemChanged(selectedPosition);

                            if (layoutManager != null) {
                                RecyclerScrollHelper.scrollNear(layoutManager, PartColorRecyclerView.this, i);
                            }

                            if (colorSelectListener != null) {
                                // The listener must be a ColorMakeupFragment.ColorListener, or
                                // this cast throws ClassCastException; without a panel callback, a
                                // pick only updates this list.
                                ColorCallback callback =
                                        ((ColorMakeupFragment.ColorListener) colorSelectListener).panel.callback;
                                if (callback != null) {
                                    // Apply the picked color to the current part and render it again
                                    ColorCallback partColorCallback = callback;
                                    // The part list is told which color is now current before the
                                    // session is updated.
                                    partColorCallback.fragment.partRecyclerView.setCurrentColorMaterial(t);
                                    MakeupSession session = MakeupSession.Holder.INSTANCE;
                                    // The material id is stored under the material's own native
                                    // position, so later reads of that slot in the session return
                                    // it.
                                    session.putMaterialId(t.getNativePosition(), t.getMaterialId());
                                    int partId = partColorCallback.fragment.getCurrentPartId();
                                    HashMap map = new HashMap<>(2);
                                    long materialId;
                                    if (partId == 4) {
                                        materialId = session.getMaterialId(401);
                                        if (materialId != -1L) {
                                            map.put("\u7709\u6bdb\u989c\u8272", "" + materialId);
                                        }
                                    } else if (partId == 10) {
                                        materialId = session.getMaterialId(1001);
                                        if (materialId != -1L) {
                                            map.put("\u773c\u7ebf\u989c\u8272", "" + materialId);
                                        }
                                    } else if (partId == 11) {
                                        materialId = session.getMaterialId(1101);
                                        if (materialId != -1L) {
                                            map.put("\u776b\u6bdb\u989c\u8272", "" + materialId);
                                        }
                                    }
                                    if (!map.isEmpty()) {
                                        map.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9", "\u5426");
                                        ModeType eventType = ModeType.ACTION;
                                    }
                                    // Every color pick clears the session's look before
                                    // rendering.
                                    session.themeConcrete = null;
                                    BeautyPartMakeupFragment fragment = partColorCallback.fragment;
                                    // Rendering needs the host activity; without one, the session
                                    // change stays in place but nothing is redrawn.
                                    if (fragment.hostActivity != null) {
                                        MakeupPart2 partMakeup = MakeupPart2.getPartMakeup(fragment.getCurrentPartId());
                                        if (partMakeup != null) {
                                            MakeupItem2 schemeProcessor = partMakeup.getSchemeProcessor();
                                            if (schemeProcessor != null) {
                                                // The processor's priority is set to the current
                                                // part id before it is added, and renderMakeup(0L)
                                                // then redraws with it.
                                                schemeProcessor.priority = partColorCallback.fragment.getCurrentPartId();
                                                partColorCallback.fragment.hostActivity.addMakeupItem(schemeProcessor);
                                                partColorCallback.fragment.hostActivity.renderMakeup(0L);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Tapping the already selected color leaves all state alone and only
                            // scrolls it near the visible area.
                            if (layoutManager != null) {
                                RecyclerScrollHelper.scrollNear(layoutManager, PartColorRecyclerView.this, i);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Sets up a horizontal layout manager, the color adapter wired to itemClickListener, and item
     * spacing taken from dimension resources.
     */
    public PartColorRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);

        if (!isInEditMode()) {
            // Skipped in layout preview; bindData applies this placeholder to remote and asset
            // image loads.
            placeholderDrawable = RequestOptions.placeholderOf(R.drawable.beauty_color_default_shape);
        }

        layoutManager = new MTLinearLayoutManager(getContext());
        layoutManager.setOrientation(MTLinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        // The click listener is attached through the adapter's itemClickListener field.
        recyclerAdapter = new ColorAdapter(materials, null);
        ((BaseRecyclerAdapter)recyclerAdapter).itemClickListener = itemClickListener;
        setAdapter(recyclerAdapter);

        BaseRecyclerView.SpaceItemDecoration spaceItemDecoration = new BaseRecyclerView.SpaceItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.beauty_part_color_space),
                getResources().getDimensionPixelOffset(R.dimen.beauty_part_color_space_top));
        // Right after this, change animations are turned off so that notifyItemChanged rebinds the
        // two rows in place without a crossfade; the cast relies on the default animator being a
        // SimpleItemAnimator.
        addItemDecoration(spaceItemDecoration);

        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Binds each ThemeMakeupMaterial to the partition_color_item layout: icon, selection mark and
     * title.
     */
    public final class ColorAdapter extends BaseRecyclerAdapter {

        public ColorAdapter(List list, BaseRecyclerAdapter.OnItemClickListener listener) {
            super(list);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.partition_color_item;
        }

        /**
         * A null item leaves the holder showing whatever it was bound to before.
         */
        @Override
        public final void bindData(ItemHolder viewHolder, int i, Object t) {
            ThemeMakeupMaterial themeMaterial = (ThemeMakeupMaterial) t;
            if (themeMaterial != null) {
                CircleImageView iconIV = (CircleImageView) viewHolder.getView(R.id.beauty_color_show_civ);
                String iconUrl = themeMaterial.getThumbnail();
                // A valid URL loads remotely. Any other non-empty value is treated as an asset
                // under senior_materials/. An empty thumbnail shows the material's color.
                if (URLUtil.isValidUrl(iconUrl)) {
                    Glide.with(iconIV).load(iconUrl).apply(placeholderDrawable).into(iconIV);
                } else {
                    // The pending Glide request on this recycled view is cleared first, so a late
                    // image cannot replace the color drawable.
                    if (TextUtils.isEmpty(iconUrl)) {
                        Glide.with(iconIV).clear(iconIV);
                        iconIV.setImageDrawable(ObjectReleaser.createColorDrawable(themeMaterial.getColor()));
                    } else {
                        String assetsUrl = "file:///android_asset/senior_materials/" + iconUrl;
                        Glide.with(iconIV).load(assetsUrl).apply(placeholderDrawable).into(iconIV);
                    }
                }

                ImageView selectIV = viewHolder.getImageView(R.id.beauty_color_select_iv);
                // The selected row shows the selection image in place of the icon; every other row
                // shows the icon.
                if (selectedMaterial != null && selectedMaterial.getMaterialId() == themeMaterial.getMaterialId()) {
                    selectIV.setVisibility(View.VISIBLE);
                    iconIV.setVisibility(View.GONE);
                } else {
                    selectIV.setVisibility(View.GONE);
                    iconIV.setVisibility(View.VISIBLE);
                }

                TextView nameTV = viewHolder.getTextView(R.id.beauty_color_name_tv);
                String title = themeMaterial.getTitle();
                nameTV.setText(title);
            }
        }
    }

    /**
     * Declares no methods; the click handler only checks it for null and casts it.
     */
    public interface OnColorSelectListener {

    }

    /**
     * Without a listener, picks still update this list, but nothing reaches the session or the
     * renderer.
     */
    public void setOnColorSelectListener(OnColorSelectListener listener) {
        colorSelectListener = listener;
    }

}
