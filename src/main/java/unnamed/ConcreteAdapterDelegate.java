/*
 * Drives the horizontal list of looks for ThemeMakeupFragment2. The concretes list is the same
 * object the inner adapter draws from, so callers change concretes and then notify the adapter. A
 * row's selected mark comes from comparing its look with selectedConcrete by reference.
 * toAdapterPosition, positionOf and the scroll helpers convert and move between list rows, and
 * showNoneItem decides whether row 0 is the extra "none" look.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The selfie camera looks panel's list of looks (ThemeMakeupFragment2): the looks of the chosen
 * category, after the "none" look when showNoneItem; each with its thumbnail, name, download state
 * or favourite mark, and the chosen one marked.
 */
public final class ConcreteAdapterDelegate {
    public final ThemeMakeupFragment2 fragment;
    public final RecyclerView recyclerView;
    public final MTLinearLayoutManager layoutManager;
    /**
     * Declared before the adapter so it already exists when the adapter's initializer passes it
     * in; moving it below would hand the adapter null.
     */
    public final ArrayList<ThemeMakeupConcrete> concretes = new ArrayList<>();
    public final ConcreteAdapter adapter = new ConcreteAdapter(concretes);
    /**
     * Compared by reference in bindData, so it must be the same object that is in concretes.
     */
    public ThemeMakeupConcrete selectedConcrete;
    public ThemeMakeupCategory currentCategory;
    public ThemeMakeupCategory previousCategory;
    /**
     * When true, row 0 is the "none" look, which shifts every index by one in toAdapterPosition
     * and isShowingAll.
     */
    public boolean showNoneItem = true;
    /** The panel has been shown once; until then the rows are not drawn. */
    public boolean visibleToUser;
    public ViewGroup container;
    /** The favourite animation over the list, made on the first favourite. */
    public FavoriteAnimView favoriteAnimView;
    public CategoryIndicatorDelegate categoryIndicator;

    public ConcreteAdapterDelegate(ThemeMakeupFragment2 fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        // The list scrolls sideways, and the rows come from concretes through the adapter set
        // below.
        layoutManager = new MTLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final ThemeMakeupConcrete getConcrete(int position) {
        // Out of range, including -1, gives null instead of throwing.
        return position >= 0 && position < concretes.size() ? concretes.get(position) : null;
    }

    public final int positionOf(ThemeMakeupConcrete concrete) {
        // Uses equals and gives -1 when the look is absent; the scroll methods below skip that -1.
        return concretes.indexOf(concrete);
    }

    /** A look's place in the category's list, as a row of this list (after the "none" look). */
    public final int toAdapterPosition(int position) {
        // For example, with showNoneItem the category's first look (0) is row 1; without it, row
        // 0.
        return showNoneItem ? position + 1 : position;
    }

    /** The list holds no look besides the "none" one. */
    public final boolean isShowingAll() {
        // With showNoneItem a size of 0 or 1 counts; without it only a size of 0 does.
        return concretes.size() <= (showNoneItem ? 1 : 0);
    }

    public final void scrollToPosition(int position) {
        // Negative positions, such as -1 from positionOf, do nothing.
        if (position >= 0) {
            layoutManager.scrollToPositionCenter(position);
        }
    }

    public final void smoothScrollToPosition(int position) {
        // Same guard as scrollToPosition, with the RecyclerView's animated scroll.
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * An inner class, so each bind reads the delegate's current selectedConcrete.
     */
    public final class ConcreteAdapter extends BaseRecyclerAdapter<ThemeMakeupConcrete> {
        public ConcreteAdapter(List<ThemeMakeupConcrete> data) {
            super(data);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.theme_makeup_concrete_item;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, ThemeMakeupConcrete concrete) {
            boolean selected = concrete == selectedConcrete;
            holder.getView(R.id.selected_iv).setVisibility(selected ? View.VISIBLE : View.GONE);
            ImageView thumbIv = (ImageView) holder.getView(R.id.thumb_iv);
            Glide.with(thumbIv).load(concrete.getThumbnail()).into(thumbIv);
            TextView nameTv = holder.getTextView(R.id.name_tv);
            nameTv.setSelected(selected);
            nameTv.setText(concrete.getName());
            // The time-limit badge depends only on the look's flag, not on its download state.
            holder.getImageView(R.id.time_limit_iv).setVisibility(concrete.getIsTimeLimit() ? View.VISIBLE : View.GONE);
            RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.download_pb);
            ImageView stateIv = (ImageView) holder.getView(R.id.state_iv);
            DownloadState state = DownloadStateUtil.getDownloadState(concrete);
            // Icon order: a download in progress shows the progress bar and no icon, INIT shows
            // the download icon, any other state shows the favourite icon if the look is a
            // favourite, and otherwise no icon.
            if (state == DownloadState.DOWNLOADING) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
                // Cleared because recycled rows would otherwise keep the previous look's icon.
                stateIv.setImageBitmap(null);
            } else {
                progressBar.setVisibility(View.GONE);
                if (state == DownloadState.INIT) {
                    stateIv.setImageResource(R.drawable.theme_makeup_download_ic);
                } else if (concrete.getIsFavorite()) {
                    stateIv.setImageResource(R.drawable.theme_makeup_favorite_ic);
                } else {
                    stateIv.setImageBitmap(null);
                }
            }
        }
    }
}
