/*
 * Shows a horizontal, selectable list of makeup materials for one face part, with a color swatch,
 * cover image, title, download state and new badge in each cell. The adapter is built over the
 * `materials` list, and `selectListener` indexes that same list by adapter position. A click
 * follows one of three paths. It asks the listener to download a material that is not yet fetched.
 * It scrolls to the material that is already selected. Otherwise it moves `selectedMaterial` and
 * `selectedPosition`, rebinds the old and new rows, scrolls, and reports the choice. `bindData`
 * draws each cell from the shared fields `selectedMaterial`, `colorMode` and `titleVisible`
 * together with the material's download state.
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
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseRecyclerView;
import unnamed.ItemHolder;
import unnamed.ObjectReleaser;
import unnamed.RecyclerScrollHelper;
import unnamed.ToastUtils;

/**
 * 美妆某个部位的美妆列表
 */
public class PartMakeupRecyclerView extends BaseRecyclerView {

    /**
     * Glide options with a placeholder drawable, applied by `loadThumbnail`; the field stays null
     * when the view is built in edit mode.
     */
    public RequestOptions imageOptions;
    /**
     * Holds `ThemeMakeupMaterial` items; the click handler casts entries by adapter position, so
     * this list must match what the adapter shows.
     */
    public ArrayList materials = new ArrayList();//需要显示的列表
    public ArrayList backupMaterials = new ArrayList<>();
    public int currentPartId;//当前的面部部位的id
    public MTLinearLayoutManager layoutManager;
    public MakeupAdapter adapter;
    public ItemClickListener itemClickListener;
    /**
     * Set by `setSelectedType`; `bindData` uses it to choose between the material's own color
     * swatch and a cover image.
     */
    public boolean colorMode = false;//是否是颜色类型的素材
    /**
     * Compared with other materials by material id only, both when handling clicks and when
     * deciding which cell is drawn as selected.
     */
    public ThemeMakeupMaterial selectedMaterial;//当前选中的素材
    public ThemeMakeupMaterial currentColorMaterial;//当前的颜色素材
    /**
     * -1 means nothing is selected yet; `previousPosition` keeps the last value so both rows can
     * be rebound.
     */
    public int selectedPosition = -1;//当前选中的宫格position
    public int previousPosition = -1;
    /**
     * When true, cells show a title with the smaller cover; when false, the title is hidden and
     * the full-size cover is used instead.
     */
    public boolean titleVisible = true;

    public PartMakeupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout preview `imageOptions` is left null, so no placeholder resource is
        // resolved there.
        if (!isInEditMode()) {
            // 美妆列表图片option
            imageOptions = RequestOptions.placeholderOf(R.drawable.v3_beauty_senior_part_default_drawable);
        }

        layoutManager = new MTLinearLayoutManager(getContext());
        layoutManager.setOrientation(MTLinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        adapter = new MakeupAdapter(materials, null);
        adapter.itemClickListener = selectListener;
        setAdapter(adapter);
        addItemDecoration(new BaseRecyclerView.SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.beauty_part_space),
                getResources().getDimensionPixelOffset(R.dimen.beauty_part_space_top)));

        // Turning off change animations lets `notifyItemChanged` for selection and progress
        // updates rebind in place without the default cross-fade.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * The listed type values turn color mode off and any other value turns it on; for example 3
     * gives false and 5 gives true. Rows already bound are not redrawn here.
     */
    public void setSelectedType(int type) {
        switch (type) {
            case 6:
            case 9:
            case 8:
            case 7:
            case 3:
            case 4:
            case 10:
            case 11:
                colorMode = false;
                break;
            default:
                colorMode = true;
                break;
        }
    }

    public void setCurrentPartId(int currentPartId) {
        this.currentPartId = currentPartId;
    }

    public int getCurrentPartId() {
        return currentPartId;
    }

    public void setPartMakeupItemClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks from `selectListener`: `onMaterialDownload` for a material still in INIT, and
     * `onMaterialSelected` for a new selection, always called with `cached` false from this class.
     */
    public interface ItemClickListener {
        void onMaterialSelected(ThemeMakeupMaterial material, boolean cached);

        void onMaterialDownload(ThemeMakeupMaterial material);
    }

    /**
     * Click handler installed on the adapter in the constructor; it turns a tapped position into a
     * download request, a scroll, or a selection change.
     */
    public BaseRecyclerAdapter.OnItemClickListener selectListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (isFastClick()) {
                return;
            }

            // Drops stale or out-of-range positions, such as a click that arrives after the list
            // has shrunk.
            if (materials == null || materials.size() <= position || position < 0) {
                return;
            }
            ThemeMakeupMaterial material = (ThemeMakeupMaterial) materials.get(position);
            if (material == null) {
                return;
            }

            material.getMaxVersion();
            material.getMinVersion();
            // An id of -1 marks the "no makeup" entry, which has nothing to download and so skips
            // the download-state check below.
            long id = material.getMaterialId();

            //有效的素材，检查下载状态
            if (id != -1) {
                DownloadState downState = DownloadStateUtil.getDownloadState(material);
                // A material that is still downloading ignores taps. One in INIT is handed to the
                // listener for download and is not selected yet.
                if (downState == DownloadState.DOWNLOADING) {//下载中,不处理
                    return;
                } else if (downState == DownloadState.INIT) {//初始化的素材，需要下载
                    if (itemClickListener != null) {
                        itemClickListener.onMaterialDownload(material);
                    }
                    return;
                }
            }
            //判断下是否是选中素材，如果是选中素材，跳到当前位置
            if (selectedMaterial != null && selectedMaterial.getMaterialId() == id) {
                if (layoutManager != null) {
                    RecyclerScrollHelper.scrollNear(layoutManager, PartMakeupRecyclerView.this, position);
                }
                return;
            } else {
                selectedMaterial = material;
                //更新选定item的“已更新”角标状态
                if (ToastUtils.hasNewSign(selectedMaterial)) {
                    selectedMaterial.setUpdateFlag("-1");
                    selectedMaterial.setNeedClearNewSign(true);
                }

                // The old position must be saved before it is overwritten. Example: with row 1
                // selected, tapping row 4 gives previous 1 and selected 4, and both rows are
                // rebound.
                previousPosition = selectedPosition;
                selectedPosition = position;
                adapter.notifyItemChanged(selectedPosition);
                adapter.notifyItemChanged(previousPosition);
                if (layoutManager != null) {
                    RecyclerScrollHelper.scrollNear(layoutManager, PartMakeupRecyclerView.this, position);
                }

                if (itemClickListener != null) {
                    itemClickListener.onMaterialSelected(material, false);
                }
            }
        }
    };

    public void setCurrentColorMaterial(ThemeMakeupMaterial currentColorMaterial) {
        this.currentColorMaterial = currentColorMaterial;
    }

    public ThemeMakeupMaterial getCurrentColorMaterial() {
        return currentColorMaterial;
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    /**
     * Returns `currentColorMaterial` only when `ifClearColor` is true and the part id is 3 or 601;
     * every other case returns `selectedMaterial`. Example: part 601 with true gives the color
     * material, and with false gives the selected one.
     */
    public final ThemeMakeupMaterial getActiveMaterial(boolean ifClearColor) {
        if (ifClearColor) {
            if (currentPartId == 3 || currentPartId == 601) {
                return currentColorMaterial;
            }
        }
        return selectedMaterial;
    }

    public final class MakeupAdapter extends BaseRecyclerAdapter {

        /**
         * Only `data` reaches the superclass; the click listener is assigned to the adapter's
         * `itemClickListener` field after construction, as the view's constructor does.
         */
        public MakeupAdapter(List data, BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
            super(data);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.beauty_part_makeup_item;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, Object data) {
            final ThemeMakeupMaterial material = (ThemeMakeupMaterial) data;
            if (material == null) {
                return;
            }
            ImageView colorIv = holder.getImageView(R.id.beauty_part_makeup_cover_iv);
            TextView titleTv = holder.getTextView(R.id.beauty_part_makeup_tv);
            ImageView selectedTagIv = holder.getImageView(R.id.beauty_part_makeup_select_iv);
            ImageView coverIv = holder.getImageView(R.id.beauty_part_makeup_iv);
            ImageView coverFullIv = holder.getImageView(R.id.beauty_part_makeup_full_iv);
            ImageView pickerIv = holder.getImageView(R.id.beauty_part_makeup_click_iv);
            ImageView downloadIv = holder.getImageView(R.id.beauty_part_makeup_download_iv);
            RoundProgressBar downloadPb = (RoundProgressBar) holder.getView(R.id.beauty_part_makeup_download_pb);
            ImageView newSignIv = holder.getImageView(R.id.beauty_part_makeup_new_iv);

            long id = material.getMaterialId();
            //根据素材id是否有效来设定素材默认色值
            String colorStr = "#e8e8e8";
            // In color mode the swatch is the material's color. Otherwise ids above 0 get white,
            // and the "none" entry (-1) or an id of 0 gets the grey default.
            colorIv.setImageDrawable(ObjectReleaser.getColorDrawable(colorMode ? material.getColor() : (id > 0 ? "#ffffff" : colorStr)));

            //设置素材id
            holder.itemView.setTag(id);
            // A cell counts as selected only when its id matches and it is either the "none" entry
            // or fully downloaded. A selected material that is still downloading is drawn as
            // unselected.
            boolean isSelect = (selectedMaterial != null && selectedMaterial.getMaterialId() == id && (id == -1 || DownloadStateUtil.getDownloadState(selectedMaterial) == DownloadState.FINISH));
            //设置标题
            titleTv.setTextColor(getResources().getColor(colorMode ? R.color.white : R.color.color98969c));
            String title = !TextUtils.isEmpty(material.getTitle()) ? material.getTitle() : "";
            titleTv.setText(title);
            if (isSelect) {
                // The selected "none" entry shows the none icon with the picker frame and hides
                // both the covers and the title.
                if (id == -1) {
                    pickerIv.setVisibility(View.VISIBLE);
                    coverIv.setVisibility(View.GONE);
                    coverFullIv.setVisibility(View.GONE);
                    selectedTagIv.setVisibility(View.VISIBLE);
                    selectedTagIv.setImageResource(R.drawable.v3_beauty_senior_none_ic);
                    titleTv.setVisibility(View.GONE);
                } else {
                    if (titleVisible) {
                        titleTv.setVisibility(View.VISIBLE);
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }
                    // A selected color swatch shows a check icon over the swatch instead of a
                    // cover image or picker frame.
                    if (colorMode) {
                        pickerIv.setVisibility(View.GONE);
                        coverIv.setVisibility(View.GONE);
                        coverFullIv.setVisibility(View.GONE);
                        selectedTagIv.setVisibility(View.VISIBLE);
                        selectedTagIv.setImageResource(R.drawable.v3_beauty_makeup_select_ic);
                    } else {
                        if (titleVisible) {
                            coverIv.setVisibility(View.VISIBLE);
                            coverFullIv.setVisibility(View.GONE);
                            loadThumbnail(PartMakeupRecyclerView.this, coverIv, material);
                        } else {
                            coverIv.setVisibility(View.GONE);
                            coverFullIv.setVisibility(View.VISIBLE);
                            loadThumbnail(PartMakeupRecyclerView.this, coverFullIv, material);
                        }
                        pickerIv.setVisibility(View.VISIBLE);
                        selectedTagIv.setVisibility(View.GONE);
                    }
                }
            } else {
                // The unselected "none" entry shows the same none icon but without the picker
                // frame.
                if (id == -1) {//无美妆
                    pickerIv.setVisibility(View.GONE);
                    coverIv.setVisibility(View.GONE);
                    coverFullIv.setVisibility(View.GONE);
                    selectedTagIv.setVisibility(View.VISIBLE);
                    selectedTagIv.setImageResource(R.drawable.v3_beauty_senior_none_ic);
                    titleTv.setVisibility(View.GONE);
                } else {
                    selectedTagIv.setVisibility(View.GONE);
                    if (titleVisible) {
                        titleTv.setVisibility(View.VISIBLE);
                        coverIv.setVisibility(View.VISIBLE);
                        coverFullIv.setVisibility(View.GONE);
                        loadThumbnail(PartMakeupRecyclerView.this, coverIv, material);
                    } else {
                        titleTv.setVisibility(View.GONE);
                        coverIv.setVisibility(View.GONE);
                        coverFullIv.setVisibility(View.VISIBLE);
                        loadThumbnail(PartMakeupRecyclerView.this, coverFullIv, material);
                    }
                    pickerIv.setVisibility(View.GONE);
                }
            }

            // A local material with no download URL is marked FINISH and the new state is written
            // back, so later taps skip the download prompt.
            if (id != -1) {
                DownloadState downloadState = DownloadStateUtil.getDownloadState(material);
                if (downloadState != DownloadState.FINISH && material.getIsLocal() && TextUtils.isEmpty(material.getDownUrl())) {
                    DownloadStateUtil.setDownloadState(material, DownloadState.FINISH);
                    downloadState = DownloadState.FINISH;
                }
                // DOWNLOADING shows the progress ring, INIT shows the download icon, and any other
                // state hides both.
                switch (downloadState) {
                    case DOWNLOADING:
                        downloadPb.setVisibility(View.VISIBLE);
                        downloadPb.setProgress(DownloadStateUtil.getDownloadProgress(material));
                        downloadIv.setVisibility(View.GONE);
                        break;
                    case INIT:
                        downloadPb.setVisibility(View.GONE);
                        downloadIv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        downloadPb.setVisibility(View.GONE);
                        downloadIv.setVisibility(View.GONE);
                        break;
                }
            } else {
                downloadPb.setVisibility(View.GONE);
                downloadIv.setVisibility(View.GONE);
            }
            //角标
            if (ToastUtils.hasNewSign(material)) {//显示new
                newSignIv.setVisibility(View.VISIBLE);
            } else {
                newSignIv.setVisibility(View.GONE);
            }
        }

        @Override
        public final void bindItemWithPayloads(ItemHolder holder, int position, Object itemData, List payloads) {
            final ThemeMakeupMaterial material = (ThemeMakeupMaterial) itemData;
            for (Object playload : payloads) {
                if (playload.equals("UPDATE_PROGRESS")) {
                    RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.beauty_part_makeup_download_pb);
                    ImageView ditchIv = (ImageView) holder.getView(R.id.beauty_part_makeup_download_iv);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(DownloadStateUtil.getDownloadProgress(material));
                    ditchIv.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void loadThumbnail(PartMakeupRecyclerView panelView, ImageView view, ThemeMakeupMaterial material) {
        String iconPath = material.getThumbnail();
        if (!TextUtils.isEmpty(iconPath) && !URLUtil.isValidUrl(iconPath)) {
            Glide.with(view).load("file:///android_asset/senior_materials/" + iconPath).apply(panelView.imageOptions).into(view);
        } else {
            Glide.with(view).load(iconPath).apply(panelView.imageOptions).into(view);
        }
    }
}
