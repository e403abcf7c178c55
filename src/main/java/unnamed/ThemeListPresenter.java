/*
 * load starts a LoadTask on TaskExecutor.executor. The task's doInBackground collects the looks,
 * and onFinish then passes either the list or the error text to the presenter's view. The task's
 * error field is the only state shared between the background step and onFinish.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the operating camera's looks from the database off the main thread: the looks that go on
 * live, category by category in the categories' order, handed to its ThemeListView.
 */
public final class ThemeListPresenter extends BasePresenter<ThemeListView> {
    public ThemeListPresenter(ThemeListView view) {
        super(view);
    }

    public final void load() {
        new LoadTask(this).executeOnExecutor(TaskExecutor.executor);
    }

    public static final class LoadTask extends PresenterTask<Void, Void, List<ThemeMakeupConcrete>, ThemeListPresenter> {
        public String error;

        public LoadTask(ThemeListPresenter presenter) {
            super(presenter);
        }

        @Override
        public final void onStart(ThemeListPresenter presenter) {
        }

        @Override
        public final List<ThemeMakeupConcrete> doInBackground(Void... voids) {
            ArrayList<ThemeMakeupConcrete> looks = new ArrayList<>();
            try {
                List<ThemeMakeupCategory> categories;
                // The category query runs under MakeupCategoryFactory.categoryLock, so it cannot
                // interleave with other code holding that lock. Only the query is guarded; walking
                // each category's looks happens after the lock is released.
                synchronized (MakeupCategoryFactory.categoryLock) {
                    categories = ComponentConfig.queryBuilder().orderAsc(ThemeMakeupCategoryDao.Properties.ThemeMakeupSort).list();
                }
                for (ThemeMakeupCategory category : categories) {
                    looks.addAll(category.getConcreteList(true));
                }
            } catch (RuntimeException e) {
                // String.valueOf turns a null message into the text "null", so error is set after
                // any RuntimeException.
                error = String.valueOf(e.getMessage());
            }
            return looks;
        }

        @Override
        public final void onFinish(ThemeListPresenter presenter, List<ThemeMakeupConcrete> looks) {
            // A set error wins even when some looks were added before the failure, so those
            // partial looks are not shown. An empty list with no error still goes to showThemes.
            if (error != null) {
                presenter.getView().showError(error);
            } else {
                presenter.getView().showThemes(looks);
            }
        }
    }
}
