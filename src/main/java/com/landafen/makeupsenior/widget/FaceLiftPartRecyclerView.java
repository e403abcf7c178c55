/*
 * Shows face-reshaping parts as a horizontal strip with a reset header, tracks the selected part
 * and flags parts whose progress differs from their default. A tap arrives as an adapter position
 * and is mapped to a list index by subtracting the header count. It then updates the shared
 * FaceLiftConfig current part and optionally the saved preferences, rebinds the old and new items,
 * and scrolls near the tapped one. partProgressMap supplies progress by part id, and each time it
 * is set the reset header follows whether FaceLiftConfig matches it.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.IconFontView;
import com.landafen.makeupcore.widget.loadmore.HeaderFooterRecyclerView;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BaseRecyclerAdapter;
import unnamed.CameraPrefs;
import unnamed.FaceLiftConfig;
import unnamed.FaceLiftPartSelectionHandler;
import unnamed.FaceLiftResetClickListener;
import unnamed.ItemHolder;
import unnamed.Logger4;
import unnamed.MessageDialog;
import unnamed.ModeType;
import unnamed.RecyclerScrollHelper;

public class FaceLiftPartRecyclerView extends HeaderFooterRecyclerView {

  public ArrayList faceLifts = new ArrayList<>();
  public FaceLiftAdapter adapter;
  public View restContainer;
  public View restView;
  public ItemClickListener itemClickListener2;
  public ResetListener resetListener;
  public ConcurrentHashMap<Integer, Integer> partProgressMap;
  public int currentIndex = -1;
  public int previousIndex = -1;
  public MessageDialog dialog;
  public MTLinearLayoutManager layoutManager;

  /**
   * Field initializers such as faceLifts and itemTouchListener run before this body, so the
   * adapter receives a non-null list and listener.
   */
  public FaceLiftPartRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    layoutManager = new MTLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL);
    layoutManager.flingSpeed = 200.0F;
    setLayoutManager(layoutManager);
    adapter = new FaceLiftAdapter(faceLifts);
    adapter.itemClickListener = itemTouchListener;
    setAdapter(adapter);
    addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelOffset(
        R.dimen.beauty_face_lift_item_padding),
        getResources().getDimensionPixelOffset(R.dimen.beauty_face_lift_item_padding_left)));
    ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    restContainer = LayoutInflater.from(context)
        .inflate(R.layout.beauty_face_lift_reset_item, this,
            false);
    restView = restContainer.findViewById(R.id.beauty_face_lift_part_reset_forehead);

    restContainer.setOnClickListener(new FaceLiftResetClickListener(this));
    FaceLiftConfig instance = FaceLiftConfig.Holder.INSTANCE;
    // partProgressMap is still null here, so this first state comes from comparing the config with
    // null. setPartProgressMap recomputes it.
    if (!instance.isSameAs(partProgressMap)) {
      setRestViewClickable(true);
    } else {
      setRestViewClickable(false);
    }
    addHeaderView(restContainer);
  }

  public int getCurrentFaceLiftId() {
    return FaceLiftConfig.Holder.INSTANCE.currentPart.getFaceLiftId();
  }

  public void setPartProgressMap(ConcurrentHashMap<Integer, Integer> partProgressMap) {
    if (partProgressMap == null) return;
    this.partProgressMap = partProgressMap;
    adapter.notifyDataSetChanged();
    FaceLiftConfig instance = FaceLiftConfig.Holder.INSTANCE;
    if (!instance.isSameAs(this.partProgressMap)) {
      setRestViewClickable(true);
    } else {
      setRestViewClickable(false);
    }
  }

  public static void disableRestView(FaceLiftPartRecyclerView view) {
    view.setRestViewClickable(false);
  }

  /**
   * A clickable reset goes with restView hidden, and a disabled reset shows it; the two always
   * flip together.
   */
  private void setRestViewClickable(boolean clickable) {

    restContainer.setClickable(clickable);
    restView.setVisibility(clickable ? View.INVISIBLE : View.VISIBLE);
  }

  public final void refreshPart(FaceLiftConfig.FaceLiftPart faceLiftPart, boolean emptyProgress) {
    // A part absent from faceLifts changes nothing, not even the reset state.
    int i = indexOfFaceLift(faceLiftPart.getFaceLiftId());
    if (i != -1) {
      adapter.notifyItemChanged(i);
      setRestViewClickable(!emptyProgress);
    }
  }

  public ConcurrentHashMap<Integer, Integer> getPartProgressMap() {
    return partProgressMap;
  }

  public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int rightSpacing;
    public int firstLeftSpacing;

    public SpacingDecoration(int right, int firstLeftSpacing1) {
      this.rightSpacing = right;
      this.firstLeftSpacing = firstLeftSpacing1;
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      // The child at adapter position 0 gets firstLeftSpacing on its left. Every other child gets
      // rightSpacing on both sides.
      outRect.left = parent.getChildAdapterPosition(view) == 0 ? firstLeftSpacing : rightSpacing;
      outRect.right = rightSpacing;
    }
  }

  public BaseRecyclerAdapter.OnItemClickListener itemTouchListener = new BaseRecyclerAdapter.OnItemClickListener() {
    @Override public void onItemClick(int position) {
      // Positions include header views, so subtracting them gives the index into faceLifts.
      // Results below 0 or past the list end are ignored.
      int h = position - getHeaderViewsCount();
      if (faceLifts != null && h < faceLifts.size() && h >= 0) {
        FaceLiftConfig.FaceLiftPart faceLiftPart = (FaceLiftConfig.FaceLiftPart) faceLifts.get(h);
        if (faceLiftPart != null) {
          // Re-tapping the current part skips selection and notification but still scrolls to it.
          if (getCurrentFaceLiftId() != faceLiftPart.getFaceLiftId()) {
            previousIndex = currentIndex;
            currentIndex = h;
            FaceLiftConfig instance = FaceLiftConfig.Holder.INSTANCE;
            instance.currentPart = faceLiftPart;
            if (instance.saveToPrefs) {
              CameraPrefs.putInt("MAKEUP_EDIT",
                  "BEAUTY_CURRENT_TYPE", faceLiftPart.getFaceLiftId());
            }
            adapter.notifyItemChanged(previousIndex);
            adapter.notifyItemChanged(currentIndex);
            if (itemClickListener2 != null) {
              ((FaceLiftPartSelectionHandler) itemClickListener2).onPartSelected(faceLiftPart);
              String s = faceLiftPart.getStatisticsValue();
              if (!TextUtils.isEmpty(s)) {
                Logger4.log(1, "美型", s);
                ModeType mode = ModeType.ACTION;
              }
            }
          }
          int index = h + getHeaderViewsCount();
          if (layoutManager != null) {
            RecyclerScrollHelper.scrollNear(layoutManager, FaceLiftPartRecyclerView.this, index);
          }
        }
      }
    }
  };

  public void setCurrentFaceLift(FaceLiftConfig.FaceLiftPart part) {
    // Unlike a tap, this neither changes FaceLiftConfig's current part nor notifies listeners. The
    // scroll is posted, so it runs on a later pass of the UI thread after this call returns.
    int index = indexOfFaceLift(part.getFaceLiftId());
    if (index != -1) {
      previousIndex = currentIndex;
      currentIndex = index;
      adapter.notifyItemChanged(previousIndex);
      adapter.notifyItemChanged(currentIndex);
      post(new Runnable() {
        @Override public void run() {
          int index1 = index + getHeaderViewsCount();
          if (layoutManager != null) {
            RecyclerScrollHelper.scrollNear(layoutManager, FaceLiftPartRecyclerView.this, index1);
          }
        }
      });
    }
  }

  /**
   * A linear scan that returns the first list index with a matching id, or -1 when the list is
   * null or has no match. The index does not count header views.
   */
  public final int indexOfFaceLift(int id) {
    if (faceLifts != null) {
      for (int i = 0; i < faceLifts.size(); i++) {
        if (id == ((FaceLiftConfig.FaceLiftPart) faceLifts.get(i)).getFaceLiftId()) {
          return i;
        }
      }
    }
    return -1;
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener2 = itemClickListener;
  }

  public void setOnResetListener(ResetListener resetListener) {
    this.resetListener = resetListener;
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * A null list is ignored. Otherwise the contents are replaced in place, so faceLifts stays the
   * same list instance that was passed to the adapter.
   */
  public void setPartData(List<FaceLiftConfig.FaceLiftPart> parts) {
    if (parts != null) {
      this.faceLifts.clear();
      faceLifts.addAll(parts);
      adapter.notifyDataSetChanged();
    }
  }

  public interface ItemClickListener {
  }

  public interface ResetListener {
  }

  public final class FaceLiftAdapter extends BaseRecyclerAdapter {

    public FaceLiftAdapter(List<FaceLiftConfig.FaceLiftPart> data) {
      super(data);
    }

    @Override public final int getItemLayoutId() {
      return R.layout.beauty_face_lift_part_item;
    }

    @Override public final void bindData(ItemHolder holder, int position, Object object) {
      FaceLiftConfig.FaceLiftPart part = (FaceLiftConfig.FaceLiftPart) object;
      if (part != null) {
        TextView iv = (IconFontView) holder.getView(R.id.beauty_face_lift_part_iv);
        TextView tv = holder.getTextView(R.id.beauty_face_lift_part_tv);
        ImageView tipIv = holder.getImageView(R.id.beauty_face_lift_tip_iv);
        tv.setText(getResources().getString(part.getStrId()));
        iv.setText(getResources().getString(part.getIconStringId()));
        // Highlighting compares with FaceLiftConfig's current part, not with currentIndex.
        if (getCurrentFaceLiftId() == part.getFaceLiftId()) {
          iv.setTextColor(getResources().getColor(R.color.colorPrimary));
          tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
          iv.setTextColor(getResources().getColor(R.color.color262626));
          tv.setTextColor(getResources().getColor(R.color.color262626));
        }
        if (partProgressMap != null) {
          // The tip shows when the part is away from its default progress
          boolean twoWayAdjust = part.isTwoWayAdjust();
          // Two-way parts default to 50 and other parts to 0, and a part missing from the map
          // counts as default. Example: a two-way part at 50 hides the tip, and one at 70 shows
          // it.
          int progress = twoWayAdjust ? 50 : 0;
          Integer val = partProgressMap.get(part.getFaceLiftId());
          int vvV = val == null ? progress : val.intValue();
          tipIv.setVisibility(vvV == progress ? View.INVISIBLE : View.VISIBLE);
        }
      }
    }
  }
}
