/*
 * Lets the user tick downloaded makeup materials, grouped by category, and start their removal.
 * onCreate builds a four-column grid backed by MaterialGroupAdapter, seeds the shared
 * MakeupSelection with the face makeups from the extra, and starts LoadCategoriesTask. That task
 * queries categories on TaskExecutor and reuses group and selection objects held by the
 * CategoryManager singleton, so ticks survive non-forced reloads. On the main thread it then
 * rebuilds one MaterialItemAdapter per group. updateSelectionState derives the delete label, the
 * delete button state and the check-all box from the groups. Download events on the EventBus
 * trigger non-forced reloads while the activity is registered.
 */
package com.landafen.makeupmaterialcenter.manager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupcore.widget.bar.MDTopBarView;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.BaseAsyncTask;
import unnamed.CancelClickListener;
import unnamed.CategoryDownloadEvent;
import unnamed.CategoryManager;
import unnamed.ComponentConfig;
import unnamed.BackClickListener;
import unnamed.MakeupSelection;
import unnamed.MaterialCategoryGroup;
import unnamed.MaterialClearClickListener;
import unnamed.MaterialGroupAdapter;
import unnamed.SelectionState;
import unnamed.SpanSizeLookupImpl;
import unnamed.TaskExecutor;
import unnamed.MakeupCategoryFactory;
import unnamed.ThemeMakeupHolder;

public class MaterialManagerActivity extends BaseActivity {
    /**
     * Never null after onCreate. multiMode decides finish and empty-state behavior, and editable
     * decides which materials are filtered out.
     */
    public MaterialManageExtra extra;

    public ThemeEventSubscriber eventSubscriber = new ThemeEventSubscriber();

    public RecyclerView recyclerView;
    public MaterialGroupAdapter adapter;
    public LinearLayout deleteLayout;
    public TextView deleteCountText;
    public CheckBox checkAllBox;

    /**
     * Groups shown in the grid, refilled by each completed load; updateSelectionState and the
     * listeners all read it.
     */
    public ArrayList<MaterialCategoryGroup> categories = new ArrayList<>();
    /**
     * Looked up lazily on the first completed load.
     */
    public View emptyView;

    public RelativeLayout bottomWrapper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_manager_activity);
        EventBus.getDefault().register(eventSubscriber);
        extra = getIntent().getParcelableExtra("MaterialManageExtra");
        if (extra == null) {
            extra = new MaterialManageExtra();
        }
        bottomWrapper = findViewById(R.id.bottom_wrapper);
        MDTopBarView headerView = findViewById(R.id.header);
        applyStatusBarStyle(headerView, false, true);
        headerView.setOnLeftClickListener(new BackClickListener(this));

        deleteLayout = findViewById(R.id.material_manage_del_rl);
        // deleteLayout must be assigned before this call; delete starts disabled until something
        // is selected.
        setDeleteEnabled(false);
        deleteLayout.setOnClickListener(clickListener);
        deleteCountText = findViewById(R.id.opt_del);
        checkAllBox = findViewById(R.id.check_all_cb);
        checkAllBox.setOnCheckedChangeListener(checkAllListener);

        recyclerView = findViewById(R.id.manager_rv);
        adapter = new MaterialGroupAdapter();
        // Four columns; SpanSizeLookupImpl decides how many of them each row takes.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        glm.setSpanSizeLookup(new SpanSizeLookupImpl(this));
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);

        // the shared selection takes the face makeups passed in with the extra
        MakeupSelection selection = MakeupSelection.Holder.INSTANCE;
        selection.faceMakeups = null;
        selection.faceMakeups = extra.faceMakeups;

        // The first load is forced, which clears every group and selection left in the
        // CategoryManager maps from an earlier visit.
        loadData(true);
    }

    /**
     * Runs on TaskExecutor.executor. extra.editable is passed as skipUnsupported, so in editable
     * mode materials without real-person support are hidden.
     */
    public final void loadData(boolean forceReload) {
        (new LoadCategoriesTask(this, forceReload,
                extra.editable)).executeOnExecutor(TaskExecutor.executor, new Void[0]);
    }

    @Override
    public final void finish() {
        super.finish();
        // In multiMode, ActivityUtils.afterFinish runs after every finish, including the one after
        // a forwarded result and the one from the empty-state button.
        if (extra.multiMode) {
            ActivityUtils.afterFinish(this);
        }
    }

    /**
     * Loads category groups off the main thread and publishes them to the activity given to
     * BaseAsyncTask; onPostExecute receives that activity as its first argument.
     */
    public static final class LoadCategoriesTask extends BaseAsyncTask {
        public boolean forceReload;
        public boolean skipUnsupported;

        public LoadCategoriesTask(MaterialManagerActivity parent, boolean forceReload,
                                  boolean skipUnsupported) {
            super(parent);
            this.forceReload = forceReload;
            this.skipUnsupported = skipUnsupported;
        }

        @Override
        public final void onPostExecute(Object parent, Object result) {
            MaterialManagerActivity target = (MaterialManagerActivity) parent;
            List<MaterialCategoryGroup> categoryGroups = (List<MaterialCategoryGroup>) result;
            // The list is cleared and refilled rather than replaced, so the field keeps the same
            // list object.
            target.categories.clear();
            target.categories.addAll(categoryGroups);
            // Old item adapters are dropped; each group gets a new adapter under a fresh random
            // key.
            target.adapter.adapters.clear();
            for (MaterialCategoryGroup group : target.categories) {
                MaterialItemAdapter adapter = new MaterialItemAdapter(target, group);
                adapter.selectionListener = target.selectionListener;
                MaterialGroupAdapter groupAdapter = target.adapter;
                String key = UUID.randomUUID().toString();
                groupAdapter.adapters.put(key, adapter);
                // Each adapter's view types start at the running total, and this code does not
                // reset that total. For example, three groups with a starting total of 0 get
                // offsets 0, 6 and 12 and leave the total at 18.
                groupAdapter.viewTypeOffsets.put(key, groupAdapter.viewTypeCount);
                // every item adapter reserves six view types
                groupAdapter.viewTypeCount += 6;
            }
            // With no groups, the grid and bottom bar are hidden and the empty view is shown
            // instead.
            boolean isEmpty = target.categories.isEmpty();
            target.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            target.bottomWrapper.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (target.emptyView == null) {
                target.emptyView = target.findViewById(R.id.empty_view);
                Button emptyButton = target.emptyView.findViewById(R.id.btn_tip_empty);
                emptyButton.setOnClickListener(target.clickListener);
                TextView emptyText = target.emptyView.findViewById(R.id.tv_tip_empty);
                emptyText.setText(target.getString(R.string.material_manage_empty_tip));
            }
            target.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // Refreshes the adapter and derives the counts and check-all state from the new
            // groups.
            updateSelectionState(target);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // The singleton maps outlive this task, which is how a non-forced reload keeps earlier
            // selections.
            CategoryManager categoryManager = CategoryManager.Holder.INSTANCE;
            // a forced reload starts from fresh groups and selection states
            if (forceReload) {
                categoryManager.categoryGroups.clear();
                categoryManager.selectionStates.clear();
            }
            ArrayList<MaterialCategoryGroup> result = new ArrayList<>();
            List<ThemeMakeupCategory> downloadedCategories;
            // The category query and refreshCategories run under
            // MakeupCategoryFactory.categoryLock, so they do not interleave with other code
            // holding that lock.
            synchronized (MakeupCategoryFactory.categoryLock) {
                QueryBuilder<ThemeMakeupCategory> qb = ComponentConfig.queryBuilder();
                ComponentConfig.filterByType(qb, ThemeMakeupCategory.Type.NORMAL);
                qb.orderAsc(ThemeMakeupCategoryDao.Properties.ThemeMakeupSort);
                downloadedCategories = qb.list();
                categoryManager.refreshCategories(downloadedCategories, skipUnsupported);
            }
            for (ThemeMakeupCategory category : downloadedCategories) {
                // Only downloaded categories produce groups.
                if (!category.getIsDownloaded()) {
                    continue;
                }
                List<ThemeMakeupConcrete> concretes =
                        ThemeMakeupConcreteQuery.getConcretesByCategory(category.getCategoryId());
                boolean isNotSelected = false;
                int count = 0;
                // Groups are keyed by category and reused between loads.
                MaterialCategoryGroup group = categoryManager.categoryGroups.get(category);
                if (group == null) {
                    group = new MaterialCategoryGroup();
                    categoryManager.categoryGroups.put(category, group);
                }
                ArrayList<SelectionState> stateList = new ArrayList<>();
                for (ThemeMakeupConcrete concrete : concretes) {
                    //过滤掉不支持真人举例的素材
                    if (skipUnsupported && !concrete.getIsSupportReal()) {
                        continue;
                    }
                    // Only materials whose download state is FINISH are listed.
                    if (DownloadStateUtil.getDownloadState(concrete) !=
                            DownloadState.FINISH) {
                        continue;
                    }
                    // The state object for each concrete is reused from the map, while its theme
                    // and group are refreshed on every load.
                    SelectionState state = categoryManager.selectionStates.get(concrete);
                    if (state == null) {
                        state = new SelectionState();
                        categoryManager.selectionStates.put(concrete, state);
                    }
                    state.theme = concrete;
                    state.group = group;
                    if (forceReload) {
                        state.setSelected(false);
                    }
                    // count tallies selected states; isNotSelected records that at least one
                    // listed state is unselected.
                    if (state.selected) {
                        ++count;
                    } else {
                        isNotSelected = true;
                    }
                    stateList.add(state);
                }
                if (forceReload) {
                    group.setSelected(false);
                } else {
                    // On a non-forced reload a group is selected only if every listed state is.
                    // For example, three states with two selected set isNotSelected, so the group
                    // is deselected with selectedCount 2.
                    if (isNotSelected) {
                        group.setSelected(false);
                    } else {
                        group.setSelected(true);
                    }
                    group.selectedCount = count;
                }
                // A category with no listed material is left out of the result, though its group
                // stays in the map.
                if (!stateList.isEmpty()) {
                    group.concretes = stateList;
                    group.category = category;
                    result.add(group);
                }
            }
            return result;
        }
    }

    /**
     * Called after every load and every check-all change.
     */
    public static void updateSelectionState(MaterialManagerActivity activity) {
        activity.adapter.notifyDataSetChanged();
        int checkedCount = 0;
        for (MaterialCategoryGroup mcg : activity.categories) {
            // Total ticked materials across groups; for example, counts of 2 and 3 give 5, shown
            // through the material_manage_del format.
            checkedCount += mcg.selectedCount;
        }
        if (checkedCount == 0) {
            activity.deleteCountText.setText(activity.getString(R.string.material_manage_del_normal));
            activity.setDeleteEnabled(false);
        } else {
            activity.setDeleteEnabled(true);
            activity.deleteCountText.setText(String.format(activity.getResources().getString(R.string.material_manage_del),
                    checkedCount));
        }

        // Check-all is on only when every group is selected; with no groups it counts as all
        // checked.
        boolean isCheckAll = true;
        for (MaterialCategoryGroup cg : activity.categories) {
            if (!cg.selected) {
                isCheckAll = false;
                break;
            }
        }
        // The listener is removed while the box is set, so this sync does not trigger
        // checkAllListener and select or clear every group.
        if (isCheckAll != activity.checkAllBox.isChecked()) {
            activity.checkAllBox.setOnCheckedChangeListener(null);
            activity.checkAllBox.setChecked(isCheckAll);
            activity.checkAllBox.setOnCheckedChangeListener(activity.checkAllListener);
        }
    }

    public MaterialItemAdapter.ItemSelectionListener selectionListener = new MaterialItemAdapter.ItemSelectionListener() {
    };

    public CompoundButton.OnCheckedChangeListener checkAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Applies the box state to every group and has each group sync its concretes, then
            // recounts through updateSelectionState.
            for (MaterialCategoryGroup group : categories) {
                group.setSelected(checkAllBox.isChecked());
                group.syncConcretes();
            }
            updateSelectionState(MaterialManagerActivity.this);
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that BaseActivity.isFastClick(300L) reports as too fast are dropped.
            if (BaseActivity.isFastClick(300L)) {
                return;
            }
            int id = v.getId();
            if (id == R.id.material_manage_del_rl) {
                // Delete is disabled as soon as it is tapped.
                setDeleteEnabled(false);
                for (MaterialCategoryGroup group : categories) {
                    for (SelectionState state : group.concretes) {
                        MakeupSelection selection = MakeupSelection.Holder.INSTANCE;
                        if (selection.faceMakeups != null && !selection.faceMakeups.isEmpty()) {
                            ThemeMakeupConcrete concrete = state.theme;
                            // Each face makeup in the shared selection whose makeupPath equals a
                            // listed concrete's makeupId takes that concrete's selected flag, so
                            // the selection records which makeups in use are ticked.
                            for (MaterialManageExtra.FaceMakeup faceMakeup : selection.faceMakeups) {
                                if (concrete.getMakeupId().equals(faceMakeup.makeupPath)) {
                                    faceMakeup.selected = state.selected;
                                    if (faceMakeup.selected) {
                                        String name = concrete.getName();
                                    }
                                }
                            }
                        }
                    }
                }
                Log.e("MaterialManagerActivity", "d f(): ");
                AlertDialog.Builder builder = new AlertDialog.Builder(MaterialManagerActivity.this);
                builder.setMessage(R.string.material_manage_del_multi_using_tip);
                MaterialClearClickListener clearListener = new MaterialClearClickListener(MaterialManagerActivity.this);
                builder.setPositiveButton(R.string.ok, clearListener);
                CancelClickListener cancelListener = new CancelClickListener(MaterialManagerActivity.this);
                builder.setNegativeButton(R.string.cancel, cancelListener);
                // Back and outside taps cannot dismiss the dialog; only the OK and cancel
                // listeners close it.
                builder.setCancelable(false);
                builder.create().show();
            } else if (id == R.id.btn_tip_empty) {
                // In multiMode the empty-state button opens the material center on tab index 2
                // with the same editable flag and waits for a result under request code 1;
                // otherwise it just closes this screen.
                if (extra.multiMode) {
                    MaterialCenterExtra myMaterialCenterExtra = new MaterialCenterExtra();
                    myMaterialCenterExtra.tabIndex = 2;
                    myMaterialCenterExtra.materialManage.editable = extra.editable;
                    startActivityForResult(MaterialCenterActivity.createIntent(
                            MaterialManagerActivity.this, myMaterialCenterExtra), 1);
                } else {
                    finish();
                }
            }
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from that material center request is passed on as this screen's
        // result before it finishes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }


    public final void setDeleteEnabled(boolean enabled) {
        deleteLayout.setEnabled(enabled);
    }

    public final class ThemeEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ThemeMakeupHolder holder) {
            ThemeMakeupConcrete concrete = holder.theme;
            if (concrete != null &&
                    DownloadStateUtil.getDownloadState(concrete) == DownloadState.FINISH) {
                // Non-forced, so current ticks carry over to the reloaded list.
                loadData(false);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(CategoryDownloadEvent event) {
            // Any category download event reloads the same way.
            loadData(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(eventSubscriber);
    }
}
