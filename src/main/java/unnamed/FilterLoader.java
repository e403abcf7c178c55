package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;

import java.util.List;

/**
 * The filter list's loader: the filters of the database, read on a background thread and handed
 * to the list.
 */
public final class FilterLoader extends BasePresenter<FilterListView> {
    public FilterLoader(FilterListView view) {
        super(view);
    }

    public final class LoadTask extends PresenterTask<Void, Void, List<MakeupFilter>, FilterLoader> {
        public LoadTask() {
            super(FilterLoader.this);
        }

        @Override
        public void onStart(FilterLoader loader) {
            loader.getView().onLoadStart();
        }

        @Override
        protected List<MakeupFilter> doInBackground(Void... params) {
            return DatabaseManager.getMakeupFilterDao().loadAll();
        }

        @Override
        public void onFinish(FilterLoader loader, List<MakeupFilter> filters) {
            loader.getView().onLoadEnd();
            loader.getView().showFilters(filters);
        }
    }
}
