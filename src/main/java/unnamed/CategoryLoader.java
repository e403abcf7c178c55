package unnamed;

import android.os.AsyncTask;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupWeight;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Loads the looks panel's categories from the database (in the panel's order) and hands them to
 * the panel; finds a look by category and look id; picks a random downloaded look, weighted by the
 * looks' weights.
 */
public final class CategoryLoader {
    public static final String TAG = LogTagBuilder.build(CategoryLoader.class, new StringBuilder("Debug_"));

    public final ThemeMakeupCallback callback;
    public boolean normalMode;
    public LoadCategoryTask loadCategoryTask;
    /** The random pick's weights, built on first use; dropped when the downloaded looks change. */
    public List<ThemeMakeupWeight> weightList;

    public CategoryLoader(ThemeMakeupCallback callback, boolean normalMode) {
        this.callback = callback;
        this.normalMode = normalMode;
    }

    /** A look can be downloaded only with a network; else the user is told. */
    public final boolean canDownload() {
        if (NetworkUtils.isNetworkConnected(App.instance)) {
            return true;
        }
        ToastHelper.show(R.string.error_network);
        return false;
    }

    /** The categories' load is on its way. */
    public final boolean isRunning() {
        return loadCategoryTask != null && loadCategoryTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    /** Downloads a look the user asked for, when there is a network. */
    public final void downloadConcrete(ThemeMakeupConcrete concrete, boolean normalMode) {
        if (canDownload()) {
            new MakeupDownloadTask(concrete, true).start();
        }
    }

    public static final class LoadCategoryTask extends AsyncTask<Boolean, Void, List<ThemeMakeupCategory>> {
        public final CategoryLoader loader;

        public LoadCategoryTask(CategoryLoader loader) {
            this.loader = loader;
        }

        @Override
        protected List<ThemeMakeupCategory> doInBackground(Boolean... normalMode) {
            List<ThemeMakeupCategory> categories;
            synchronized (MakeupCategoryFactory.categoryLock) {
                categories = ComponentConfig.filterByType(ComponentConfig.queryBuilder(), ThemeMakeupCategory.Type.NORMAL)
                        .orderAsc(ThemeMakeupCategoryDao.Properties.ThemeMakeupSort).list();
            }
            ArrayList<ThemeMakeupCategory> shown = new ArrayList<>(categories.size());
            for (ThemeMakeupCategory category : categories) {
                // Reads the looks now, off the main thread; a tab without looks is not shown.
                if (!category.getConcreteList(normalMode[0]).isEmpty()) {
                    shown.add(category);
                }
            }
            return shown;
        }

        @Override
        protected void onPostExecute(List<ThemeMakeupCategory> categories) {
            loader.callback.updateCategoryRv(categories);
        }
    }

    public static final class RandomMakeupTask extends AsyncTask<Void, Void, List<ThemeMakeupWeight>> {
        public final CategoryLoader loader;
        public final boolean normalMode;
        public final ThemeMakeupConcrete current;
        public final ArrayList<ThemeMakeupCategory> categories;

        public RandomMakeupTask(CategoryLoader loader, boolean normalMode, ThemeMakeupConcrete current,
                                ArrayList<ThemeMakeupCategory> categories) {
            this.loader = loader;
            this.normalMode = normalMode;
            this.current = current;
            this.categories = categories;
        }

        /** One weight a downloaded look of the tabs: its stored weight, else 1. */
        @Override
        protected List<ThemeMakeupWeight> doInBackground(Void... voids) {
            List<ThemeMakeupWeight> stored = DatabaseManager.getThemeMakeupWeightDao().loadAll();
            ArrayList<ThemeMakeupWeight> weights = new ArrayList<>();
            for (ThemeMakeupCategory category : categories) {
                for (ThemeMakeupConcrete concrete : category.getConcreteList(normalMode)) {
                    if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                        continue;
                    }
                    int weight = 1;
                    for (ThemeMakeupWeight w : stored) {
                        if (concrete.getMakeupId().equals(w.getId())) {
                            weight = w.getWeight();
                        }
                    }
                    weights.add(new ThemeMakeupWeight(concrete.getMakeupId(), weight));
                }
            }
            return weights;
        }

        @Override
        protected void onPostExecute(List<ThemeMakeupWeight> weights) {
            loader.weightList = weights;
            loader.applyRandom(loader.createRandom(), weights, normalMode, current, categories);
        }
    }

    public final Random createRandom() {
        return new Random();
    }

    /**
     * Picks a look other than the current one, each with a chance in proportion to its weight, and
     * has the panel select it. Nothing happens when no other look is downloaded.
     */
    public final void applyRandom(Random random, List<ThemeMakeupWeight> weights, boolean normalMode,
                                  ThemeMakeupConcrete current, ArrayList<ThemeMakeupCategory> categories) {
        String currentId = current == null ? null : current.getMakeupId();
        int total = 0;
        for (ThemeMakeupWeight weight : weights) {
            if (!weight.getId().equals(currentId)) {
                total += weight.getWeight();
            }
        }
        if (total <= 0) {
            return;
        }
        int pick = random.nextInt(total);
        for (ThemeMakeupWeight weight : weights) {
            if (weight.getId().equals(currentId)) {
                continue;
            }
            pick -= weight.getWeight();
            if (pick < 0) {
                for (ThemeMakeupCategory category : categories) {
                    for (ThemeMakeupConcrete concrete : category.getConcreteList(normalMode)) {
                        if (concrete.getMakeupId().equals(weight.getId())) {
                            callback.onMakeupSelected(category.getCategoryId(), concrete.getMakeupId());
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The category with this id and, in it, the look with this id. Null when the category is not
     * in the list; the concrete stays null (index -1) when the look is not in the category.
     */
    public final MakeupFinderResult findMakeup(List<ThemeMakeupCategory> categories, long categoryId, String makeupId) {
        for (int i = 0; i < categories.size(); i++) {
            ThemeMakeupCategory category = categories.get(i);
            if (category.getCategoryId() != categoryId) {
                continue;
            }
            MakeupFinderResult result = new MakeupFinderResult();
            result.category = category;
            result.mCategoryIndex = i;
            List<ThemeMakeupConcrete> concretes = category.getConcreteList(normalMode);
            for (int j = 0; j < concretes.size(); j++) {
                if (concretes.get(j).getMakeupId().equals(makeupId)) {
                    result.concrete = concretes.get(j);
                    result.mConcreteIndex = j;
                    break;
                }
            }
            return result;
        }
        return null;
    }
}
