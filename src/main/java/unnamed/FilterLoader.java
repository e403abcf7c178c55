package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;
import com.landafen.makeupcore.bean.dao.MakeupFilterDao;

import java.util.List;

/**
 * The filter list's loader: the filters of the database in their order, read on a background
 * thread and handed to the list. An empty table (a fresh install) first takes the bundled filters,
 * whose names, thumbnails and configurations are the app's resources and assets by id.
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
            MakeupFilterDao dao = DatabaseManager.getMakeupFilterDao();
            if (dao.count() == 0) {
                // id, thumbnail (none: the bundled one), name (none: the filter_<id> string), default strength, order
                dao.insertInTx(new MakeupFilter("warm", null, null, 70, null, 1),
                        new MakeupFilter("cool", null, null, 60, null, 2),
                        new MakeupFilter("mono", null, null, 80, null, 3));
            }
            return dao.queryBuilder().orderAsc(MakeupFilterDao.Properties.insertOrder).list();
        }

        @Override
        public void onFinish(FilterLoader loader, List<MakeupFilter> filters) {
            loader.getView().onLoadEnd();
            loader.getView().showFilters(filters);
        }
    }
}
