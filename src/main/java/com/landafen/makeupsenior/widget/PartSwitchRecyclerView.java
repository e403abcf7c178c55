/*
 * Shows a horizontal tab list of makeup parts and tracks which part is selected by its id. Cells
 * are highlighted by comparing each part's id with `selectedPartId`, not by position, so the
 * highlight survives when the list is replaced. `setPartId` selects a part from outside the view.
 * A tap changes the selection, rebinds the old and new cells, scrolls, logs a statistic and
 * notifies the listener. Both `setPartItemData` and `setPartId` refresh through `recyclerAdapter`,
 * which the constructor sets to the switch adapter.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseRecyclerView;
import unnamed.ItemHolder;
import unnamed.MakeupPart;
import unnamed.MakeupStatistics;
import unnamed.RecyclerScrollHelper;

/**
 * 高级美妆部位切换的面板列表
 */
public class PartSwitchRecyclerView extends BaseRecyclerView {
    public MTLinearLayoutManager layoutManager;
    public ArrayList<MakeupPart> items = new ArrayList<>();
    public ItemClickListener itemClickListener;
    /**
     * -1 means no part is selected; this is the id that `bindData` compares with to highlight a
     * cell.
     */
    public int selectedPartId = -1;
    public int selectedPosition = -1;

    public PartSwitchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutManager = new MTLinearLayoutManager(getContext());
        layoutManager.setOrientation(MTLinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        addItemDecoration(new BaseRecyclerView.SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.beauty_switch_item_padding),
                getResources().getDimensionPixelOffset(R.dimen.beauty_switch_item_padding_left)));

        BaseRecyclerAdapter switchAdapter = new SwitchAdapter(items, null);
        // Stores the adapter in the base class field, which `setPartId`, `setPartItemData` and the
        // click handler use to request rebinds.
        recyclerAdapter = switchAdapter;
        switchAdapter.itemClickListener = selectListener;
        setAdapter(switchAdapter);

        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * The id is stored before the lookup, so an id missing from `items` is still returned by
     * `getCurrentPartId`, but then nothing is redrawn or scrolled.
     */
    public void setPartId(int partId) {
        selectedPartId = partId;
        int position = findPositionById(selectedPartId);
        if (position == -1) {
            return;
        }

        if (recyclerAdapter != null) {
            selectedPosition = position;
            recyclerAdapter.notifyDataSetChanged();
        }
        scrollToPosition(position);
    }

    public int getCurrentPartId() {
        return selectedPartId;
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced and every cell rebinds; the
     * selection carries over by id.
     */
    public void setPartItemData(List<MakeupPart> itemData) {
        if (itemData == null) {
            return;
        }
        items.clear();
        items.addAll(itemData);
        recyclerAdapter.notifyDataSetChanged();
    }

    public void setPartItemClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onPartClick(MakeupPart part);
    }

    /**
     * Skips fast repeat taps and invalid positions, then either scrolls to the current part or
     * switches the selection to the tapped one.
     */
    public BaseRecyclerAdapter.OnItemClickListener selectListener = new BaseRecyclerAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            if (isFastClick()) { // 防止快速点击
                return;
            }

            if (items == null || items.size() <= position || position < 0) {
                return;
            }
            MakeupPart part = items.get(position);
            if (part == null) {
                return;
            }

            // Tapping the part that is already selected only scrolls it near the centre; the
            // listener is not called.
            if (selectedPartId == part.getId()) {
                if (layoutManager != null) {
                    RecyclerScrollHelper.scrollNear(layoutManager, PartSwitchRecyclerView.this, position);
                }
                return;
            }
            // Clears the flag that `bindData` uses to show the new badge, so this part's badge is
            // gone on the rebind below.
            part.setIsSelect(false);
            // The old position is looked up by id before `selectedPartId` changes. If the old id
            // is not in the list the result is -1, and that rebind is skipped.
            final int previousPosition = findPositionById(selectedPartId);
            selectedPartId = part.getId();
            selectedPosition = position;
            if (previousPosition != -1) {
                recyclerAdapter.notifyItemChanged(previousPosition);
            }
            recyclerAdapter.notifyItemChanged(selectedPosition);

            if (layoutManager != null) {
                RecyclerScrollHelper.scrollNear(layoutManager, PartSwitchRecyclerView.this, position);
            }

            // The statistic is logged only when a listener is set.
            if (itemClickListener != null) {
                MakeupStatistics.logPartClick(part.getStatisticName());
                // The activity opens the part's panel.
                itemClickListener.onPartClick(part);
            }
        }
    };

    public final class SwitchAdapter extends BaseRecyclerAdapter {

        public SwitchAdapter(List data, BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
            super(data);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.beauty_part_switch_item;
        }

        /**
         * Every cell uses the single layout from `getItemLayoutId`.
         */
        @Override
        public final int getItemViewType(int position) {
            return 0;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, Object data) {
            final MakeupPart item = (MakeupPart) data;
            if (item == null) {
                return;
            }
            final TextView nameTv = holder.getTextView(R.id.v3_beauty_switch_tv);
            final View iconIv = holder.getImageView(R.id.v3_beauty_switch_iv);
            final ImageView newIv = holder.getImageView(R.id.v3_beauty_switch_new_iv);

            if (nameTv != null) {
                nameTv.setText(item.getPartName());
            }

            // The pressed icon and primary text color mark the part whose id matches
            // `selectedPartId`; all other parts get the normal icon and a dark grey text color.
            if (selectedPartId == item.getId()) {
                iconIv.setBackgroundResource(item.getPress());
                if (nameTv != null) {
                    nameTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            } else {
                iconIv.setBackgroundResource(item.getNormal());
                if (nameTv != null) {
                    nameTv.setTextColor(getResources().getColor(R.color.color262626));
                }
            }

            // new标签显示
            if (newIv != null) {
                if (item.getIsSelect()) {
                    newIv.setVisibility(View.VISIBLE);
                } else {
                    newIv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Linear scan that returns the first index whose part id matches, or -1 when no part has that
     * id or the list is empty.
     */
    public final int findPositionById(int selectedPartId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedPartId) {
                return i;
            }
        }
        return -1;
    }
}
