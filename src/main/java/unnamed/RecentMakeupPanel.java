/*
 * Drives a RecyclerView list of recent makeup items. The constructor wires up a layout manager, a
 * divider, an item animator and a ConcreteAdapter built over concreteList. The adapter draws each
 * item's thumbnail, name, selection mark and download state from its RecentMakeupConcrete and from
 * selectedConcrete. Rebinds that carry an "UPDATE_PROGRESS" payload refresh only the progress
 * ring, and getConcreteAt reads items back by position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;
import com.landafen.makeupeditor.material.thememakeup.preload.ThemeMakeupLocalParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecentMakeupPanel {
    public ConcreteAdapter adapter;
    public ArrayList concreteList;
    public Context context;
    public MTLinearLayoutManager layoutManager;
    public int normalTextColor;
    public RecyclerView recyclerView;
    /**
     * Compared by reference in bindData, so only this exact object shows as selected; null means
     * no item is selected.
     */
    public RecentMakeupConcrete selectedConcrete = null;

    public RecentMakeupPanel(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = recyclerView.getContext();
        this.context = context;
        MTLinearLayoutManager manager = new MTLinearLayoutManager(context, 0);
        this.layoutManager = manager;
        manager.flingSpeed = 200.0f;
        this.recyclerView.setLayoutManager(manager);
        // Declares that adapter changes do not change the RecyclerView's own size, so item updates
        // do not have to request a layout of its parent.
        this.recyclerView.setHasFixedSize(true);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, so the divider drawable is drawn
        // between items that sit side by side.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this.context, 0);
        dividerDecoration.setDrawable(this.recyclerView.getResources().getDrawable(R.drawable.theme_makeup_concrete_item_divider));
        this.recyclerView.addItemDecoration(dividerDecoration);
        ArrayList list = new ArrayList<>();
        this.concreteList = list;
        ConcreteAdapter concreteAdapter = new ConcreteAdapter(list);
        this.adapter = concreteAdapter;
        this.recyclerView.setAdapter(concreteAdapter);
        // The cast assumes the RecyclerView still has a SimpleItemAnimator subclass as its
        // animator, as the default one is. Turning change animations off lets progress rebinds
        // update an item in place without a cross-fade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setMoveDuration(360L);
        this.normalTextColor = this.recyclerView.getResources().getColor(R.color.beauty_theme_makeup_normal_text);
    }

    public final class ConcreteAdapter extends BaseRecyclerAdapter {
        public ConcreteAdapter(List<RecentMakeupConcrete> list) {
            super(list);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.theme_makeup_recent_item;
        }

        @Override
        public final void bindItemWithPayloads(ItemHolder itemHolder, int i, Object obj, List list) {
            RecentMakeupConcrete concrete = (RecentMakeupConcrete) obj;
            // Only the UPDATE_PROGRESS payload changes any views; other payloads are ignored.
            for (Object payload : list) {
                if (payload.equals("UPDATE_PROGRESS")) {
                    RoundProgressBar roundProgressBar = (RoundProgressBar) itemHolder.getView(R.id.download_pb);
                    ImageView imageView = (ImageView) itemHolder.getView(R.id.state_iv);
                    // While a download progresses, the ring shows the new value, the state icon is
                    // cleared and the selection mark is hidden, even for the selected item.
                    roundProgressBar.setVisibility(View.VISIBLE);
                    roundProgressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
                    imageView.setImageBitmap(null);
                    itemHolder.getView(R.id.selected_iv).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final void bindData(ItemHolder itemHolder, int i, Object obj) {
            RecentMakeupConcrete concrete = (RecentMakeupConcrete) obj;
            boolean z = concrete == RecentMakeupPanel.this.selectedConcrete;
            itemHolder.itemView.setVisibility(View.VISIBLE);
            ((ImageView) itemHolder.getView(R.id.selected_iv)).setVisibility(z ? View.VISIBLE : View.GONE);
            ImageView imageView = (ImageView) itemHolder.getView(R.id.thumb_iv);
            String thumbnail = concrete.getThumbnail();
            // A null or empty thumbnail falls back to a local file whose path
            // ThemeMakeupLocalParser derives from the concrete id; otherwise the thumbnail string
            // goes to Glide as given.
            if (TextUtils.isEmpty(thumbnail)) {
                Glide.with(imageView).load(new File(ThemeMakeupLocalParser.getThumbnailPath(concrete.getConcreteId()))).into(imageView);
            } else {
                Glide.with(imageView).load(thumbnail).into(imageView);
            }
            TextView textView = itemHolder.getTextView(R.id.name_tv);
            textView.setSelected(z);
            textView.setText(concrete.getShowName());
            textView.setTextColor(RecentMakeupPanel.this.normalTextColor);
            itemHolder.itemView.setTag(concrete.getConcreteId());
            itemHolder.findView(R.id.time_limit_iv).setVisibility(View.GONE);
            RoundProgressBar roundProgressBar = (RoundProgressBar) itemHolder.getView(R.id.download_pb);
            ImageView stateView = (ImageView) itemHolder.getView(R.id.state_iv);
            // DOWNLOADING shows the ring with the current progress and clears the state icon. INIT
            // hides the ring and shows the download icon, returning before the clear below. Any
            // other state hides the ring and clears the icon.
            DownloadState state = DownloadStateUtil.getDownloadState(concrete);
            switch (state) {
                case DOWNLOADING:
                    roundProgressBar.setVisibility(View.VISIBLE);
                    roundProgressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
                    break;
                default:
                    roundProgressBar.setVisibility(View.GONE);
                    if (state == DownloadState.INIT) {
                        stateView.setImageResource(R.drawable.theme_makeup_download_ic);
                        return;
                    }
                    break;
            }
            stateView.setImageBitmap(null);
        }
    }

    public final RecentMakeupConcrete getConcreteAt(int i) {
        // Returns the item at i, or null when i is outside 0..size-1; with three items, both i = 3
        // and i = -1 give null.
        return (i >= 0 && i < this.concreteList.size() ? 1 : 0) != 0 ? (RecentMakeupConcrete) this.concreteList.get(i) : null;
    }
}
