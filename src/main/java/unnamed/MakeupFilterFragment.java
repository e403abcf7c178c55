package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty panel's filter tab: the original, then the filters of the database. Choosing one
 * makes it the panel's current filter, whose strength the panel's seek bar shows and sets.
 */
public class MakeupFilterFragment extends BaseFragment {
    public MakeupPanel panel;
    public final List<MakeupFilter> filters = new ArrayList<>();
    public FilterAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        filters.add(OriginalFilterHolder.InstanceHolder.INSTANCE.getOrCreateOriginal());
        filters.addAll(DatabaseManager.getFilterDao().loadAll());
        adapter = new FilterAdapter(filters);
        adapter.itemClickListener = position -> selectFilter(filters.get(position));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * The original has no strength, so the seek bar and title hide for it.
     */
    public final void selectFilter(MakeupFilter filter) {
        panel.currentFilter = filter;
        adapter.notifyDataSetChanged();
        if (OriginalFilterHolder.isOriginal(filter)) {
            panel.presenter.controller.setAlpha(0f);
            panel.setControlsVisible(false);
        } else {
            int alpha = panel.getAlphaValue(filter);
            panel.presenter.controller.setAlpha(alpha / 100f);
            panel.setControlsVisible(true);
            panel.updateProgress(alpha);
        }
    }

    public final class FilterAdapter extends BaseRecyclerAdapter<MakeupFilter> {
        public FilterAdapter(List<MakeupFilter> list) {
            super(list);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.selfie_filter_item;
        }

        @Override
        public final void bindData(ItemHolder itemHolder, int i, MakeupFilter filter) {
            TextView name = itemHolder.getView(R.id.selfie_filter_name_tv);
            name.setText(OriginalFilterHolder.isOriginal(filter) ? getString(R.string.selfie_filter_original) : filter.getName());
            name.setSelected(filter == panel.currentFilter);
        }
    }
}
