/*
 * Horizontal strip of saved looks for the custom panel. concretes is shared with the inner
 * adapter, and selectedConcrete marks one row. Changing the selection redraws only the old and the
 * new row. The "none" look is the singleton from ConcreteMakeupSource, recognised by reference. It
 * is drawn with the "none" text and counts as finished, so it never shows a progress bar or a
 * download icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of saved looks in the custom makeup panel, with one selected look.
 */
public final class CustomConcreteAdapter {
    public final RecyclerView recyclerView;
    public final MTLinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter in the constructor, so changes here must be
     * followed by an adapter notify.
     */
    public final ArrayList<CustomMakeupConcrete> concretes = new ArrayList<>();
    /**
     * May be null or the "none" look; both count as no selection in hasSelectedConcrete.
     */
    public CustomMakeupConcrete selectedConcrete;
    public final ConcreteAdapter adapter;

    public CustomConcreteAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = new MTLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Created only after concretes exists, so the adapter and this class share the one list.
        adapter = new ConcreteAdapter(concretes);
        recyclerView.setAdapter(adapter);
    }

    public final CustomMakeupConcrete getConcrete(int position) {
        return position >= 0 && position < concretes.size() ? concretes.get(position) : null;
    }

    public final boolean hasSelectedConcrete() {
        // The "none" look is checked by reference against the singleton, not by equals.
        return selectedConcrete != null && selectedConcrete != ConcreteMakeupSource.Holder.INSTANCE.emptyConcrete;
    }

    public final void scrollToSelected() {
        // A null or missing selection gives -1, and nothing scrolls.
        int index = concretes.indexOf(selectedConcrete);
        if (index != -1) {
            recyclerView.scrollToPosition(index);
        }
    }

    public final void selectIndex(int position) {
        // An out-of-range position gives null, which clears the mark from the old row.
        setSelected(getConcrete(position));
    }

    /**
     * Redraws the old and the new row so only one shows the mark.
     */
    public final void setSelected(CustomMakeupConcrete concrete) {
        // The old row is looked up before selectedConcrete is overwritten. For example, going from
        // row 2 to row 5 redraws rows 2 and 5; picking row 2 again redraws row 2 twice.
        int previous = concretes.indexOf(selectedConcrete);
        selectedConcrete = concrete;
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        int index = concretes.indexOf(concrete);
        if (index != -1) {
            adapter.notifyItemChanged(index);
        }
    }

    public final class ConcreteAdapter extends BaseRecyclerAdapter<CustomMakeupConcrete> {
        public ConcreteAdapter(List<CustomMakeupConcrete> items) {
            super(items);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.selfie_custom_concrete_item;
        }

        @Override
        public void bindData(ItemHolder holder, int position, CustomMakeupConcrete concrete) {
            boolean none = concrete == ConcreteMakeupSource.Holder.INSTANCE.emptyConcrete;
            // The "none" look has no name of its own, so it shows the string resource.
            holder.setText(R.id.name_tv, none ? recyclerView.getContext().getString(R.string.makeup_none) : concrete.getName());
            holder.findView(R.id.selected_iv).setVisibility(concrete == selectedConcrete ? View.VISIBLE : View.GONE);
            // The "none" look is bound as FINISH, which hides both the progress bar and the
            // download icon.
            bindProgress(holder, none ? DownloadState.FINISH : DownloadStateUtil.getDownloadState(concrete), concrete);
        }

        @Override
        public void bindItemWithPayloads(ItemHolder holder, int position, CustomMakeupConcrete concrete, List<Object> payloads) {
            // A bind with payloads updates only the download widgets and leaves the name and
            // selected mark as they were.
            bindProgress(holder, DownloadStateUtil.getDownloadState(concrete), concrete);
        }

        private void bindProgress(ItemHolder holder, DownloadState state, CustomMakeupConcrete concrete) {
            RoundProgressBar progressBar = holder.findView(R.id.download_pb);
            ImageView downloadView = holder.findView(R.id.download_iv);
            // DOWNLOADING shows only the bar, INIT shows only the download icon, and any other
            // state hides both.
            progressBar.setVisibility(state == DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE);
            downloadView.setVisibility(state == DownloadState.INIT ? View.VISIBLE : View.GONE);
            if (state == DownloadState.DOWNLOADING) {
                // The value is written only while downloading; a hidden bar keeps its old number.
                progressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
            }
        }
    }
}
