/*
 * Runs a screen for reviewing makeup materials grouped by category and deleting a chosen subset.
 * LoadSectionsTask loads the categories through an executor; its result is turned into
 * ManagerSection objects and registered with the jz6 adapter shown in a four-column grid. Every
 * change to a check box, whether the select-all box, a header or a cell, ends in refreshUi, which
 * redraws the list, recounts the selection for the delete button and resyncs the select-all box.
 * Deleting disables the button and asks for confirmation. On confirm it clears the checks, updates
 * category state, passes the chosen items to a reflectively loaded method and reloads.
 */
package com.renvozo.makeupmaterialcenter.manager;

import android.app.Activity;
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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.makeup.app.feature.util.XClassLoader;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.bean.ThemeMakeupCategory;
import com.renvozo.makeupcore.bean.ThemeMakeupConcrete;
import com.renvozo.makeupcore.bean.download.DownloadState;
import com.renvozo.makeupcore.bean.download.DownloadStateHelper;
import com.renvozo.makeupcore.modular.event.MaterialDeleteEvent;
import com.renvozo.makeupcore.modular.extra.MaterialCenterExtra;
import com.renvozo.makeupcore.modular.extra.MaterialManageExtra;
import com.renvozo.makeupcore.util.ActivityUtils;
import com.renvozo.makeupcore.util.BaseAsyncTask;
import com.renvozo.makeupcore.util.ThreadUtils;
import com.renvozo.makeupcore.widget.bar.MDTopBarView;
import com.renvozo.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackClickListener;
import unnamed.DownloadEvent;
import unnamed.RefreshEvent;
import unnamed.eg7;
import unnamed.jz6;
import unnamed.og7;
import unnamed.s0;

/**
 * 素材管理
 */
public class MaterialManagerActivity extends MTBaseActivity {
    private RecyclerView                recyclerView;
    private jz6                         adapter;
    /**
     * Holds the loaded groups. LoadSectionsTask refills it in place, and the select-all, count and
     * delete loops all walk it.
     */
    private List<CategoryGroup> sections    = new ArrayList<>();

    private LinearLayout del;
    private TextView     delText;
    private CheckBox     checkAllCb;

    private MaterialManageExtra                 extra;
    private ManagerEventReceiver                eventReceiver = new ManagerEventReceiver();
    private CompoundButton.OnCheckedChangeListener checkAllListener;
    private ManagerSection.SectionListener      sectionListener;
    private View                                emptyView;
    private View.OnClickListener                clickListener;
    private RelativeLayout                      bottomWrapper;

    {
        // Copies the select-all state onto every group and lets syncItems align that group's
        // items, then calls refreshUi once. syncCheckAll detaches this listener while it sets the
        // box, so its own updates do not land here.
        checkAllListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (CategoryGroup section : sections) {
                    section.setChecked(checkAllCb.isChecked());
                    section.syncItems();
                }
                refreshUi();
            }
        };

        // Headers and cells report through the same path: whatever changed, the screen redraws and
        // recounts from the groups' flags.
        sectionListener = new ManagerSection.SectionListener() {
            @Override
            public void onHeaderChecked(boolean checked) {
                refreshUi();
            }

            @Override
            public void onItemChecked(boolean checked) {
                refreshUi();
            }
        };

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MTBaseActivity.isFastClick(300L)) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.material_manage_del_rl) {
                    // The button is disabled first. It is enabled again only by the dialog's
                    // cancel handler or by a later updateDeleteCount with a nonzero total.
                    // removeSelectedFromDb runs before the dialog is shown, so it takes effect
                    // even if the user cancels.
                    setDeleteEnabled(false);
                    removeSelectedFromDb();
                    showDeleteConfirm();
                } else if (id == R.id.btn_tip_empty) {
                    // When the screen was opened from theme makeup, the empty-state button opens
                    // the material center with mFrom 2 and request code 1, and onActivityResult
                    // forwards an OK result from it. Otherwise the button just closes this screen.
                    if (extra.mFromThemeMakeup) {
                        MaterialCenterExtra centerExtra = new MaterialCenterExtra();
                        centerExtra.mFrom = 2;
                        centerExtra.mOnlySupportReal = extra.mOnlySupportReal;
                        MaterialCenterActivity.startForResult(MaterialManagerActivity.this, centerExtra, 1);
                    } else {
                        finish();
                    }
                }
            }
        };
    }

    private void setDeleteEnabled(boolean enabled) {
        del.setEnabled(enabled);
    }

    /**
     * Called after every selection change and after each load, so the list, the delete button and
     * the select-all box all reflect the groups' current flags.
     */
    private void refreshUi() {
        adapter.notifyDataSetChanged();
        updateDeleteCount();

        syncCheckAll();
    }

    private void syncCheckAll() {
        // The box counts as all-checked only when every group header is checked. With no groups
        // the loop never runs and the result stays true.
        boolean allChecked = true;
        for (CategoryGroup section : sections) {
            if (!section.isChecked()) {
                allChecked = false;
                break;
            }
        }
        // Changing the box only on a mismatch, with checkAllListener removed during setChecked,
        // keeps this sync from rerunning the select-all loop and recursing into refreshUi.
        if (allChecked != checkAllCb.isChecked()) {
            checkAllCb.setOnCheckedChangeListener(null);
            checkAllCb.setChecked(allChecked);
            checkAllCb.setOnCheckedChangeListener(checkAllListener);
        }
    }

    public static void start(Activity activity, MaterialManageExtra extra) {
        // A negative request code makes startActivityForResult behave like a plain start with no
        // result delivered.
        startForResult(activity, extra, -1);
    }

    public static void startForResult(Activity activity, MaterialManageExtra extra, int requestCode) {
        Intent intent = new Intent(activity, MaterialManagerActivity.class);
        intent.putExtra(MaterialManageExtra.class.getSimpleName(), extra);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, MaterialManageExtra extra, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MaterialManagerActivity.class);
        intent.putExtra(MaterialManageExtra.class.getSimpleName(), extra);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        bottomWrapper = findViewById(R.id.bottom_wrapper);

        MDTopBarView header = findViewById(R.id.header);
        initTopBar(header, false, true);
        header.setOnLeftClickListener(new BackClickListener(this));

        del         = findViewById(R.id.material_manage_del_rl);
        del.setEnabled(false);
        del.setOnClickListener(clickListener);
        delText     = findViewById(R.id.opt_del);

        checkAllCb  = findViewById(R.id.check_all_cb);
        checkAllCb.setOnCheckedChangeListener(checkAllListener);

        recyclerView = findViewById(R.id.manager_rv);
        adapter        = new jz6();

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // A view type that is a multiple of 6 gets all four spans, and any other type gets one.
        // This matches LoadSectionsTask, which advances c by 6 for each section. For example, a
        // type of 12 fills a whole row, while 13 takes one of the four columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果是header则它的宽度占满屏幕,否则宽度占1
                return (adapter.getItemViewType(position) % 6 == 0) ? 4 : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadSections(boolean forceRefresh) {
        // forceRefresh and extra.mOnlySupportReal go to MaterialManager.loadCategories, and the
        // task runs on ThreadUtils' executor.
        new LoadSectionsTask(this, forceRefresh, extra.mOnlySupportReal).executeOnExecutor(ThreadUtils.getExecutor());
    }

    private void readExtraFromIntent() {
        // A missing extra falls back to a default MaterialManageExtra, so the click handler,
        // loadSections and finish always have flags to read.
        extra = getIntent().getParcelableExtra(MaterialManageExtra.class.getSimpleName());
        extra = (extra == null) ? new MaterialManageExtra() : extra;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_manager_activity);

        eg7.b().j(eventReceiver);

        readExtraFromIntent();

        initViews();

        // The selection manager is a shared instance, so it is cleared and then seeded with
        // extra.mFaceMakeupList before the first load. Only this first load forces a refresh;
        // later reloads pass false.
        MaterialSelectionManager.getInstance().clear();
        MaterialSelectionManager.getInstance().init(extra.mFaceMakeupList);

        loadSections(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eg7.b().l(eventReceiver);
    }

    public class ManagerEventReceiver {
        private ManagerEventReceiver() {}

        @og7(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(DownloadEvent event) {
            ThemeMakeupConcrete concrete = event.concrete;
            // Only a download that has reached FINISH triggers a reload. Events with no concrete
            // or in any other state are ignored.
            if (concrete == null || DownloadStateHelper.getState(concrete) != DownloadState.FINISH) {
                return;
            }
            loadSections(false);
        }

        @og7(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent event) {
            loadSections(false);
        }
    }

    private void showDeleteConfirm() {
        Log.e("MaterialManagerActivity", "d f(): ");
        // The handler stored in h runs deleteSelected and then posts a MaterialDeleteEvent built
        // from the selection manager's current selection. The handler in j restores the delete
        // button that the click disabled. k is set to false.
        s0.a builder = new s0.a(this);
        AlertController.AlertParams params = builder.a;
        params.f = params.a.getText(R.string.material_manage_del_multi_using_tip);
        params.g = params.a.getText(R.string.ok);
        params.h = (dialog, which) -> {
            deleteSelected();
            eg7.b().f(new MaterialDeleteEvent(MaterialSelectionManager.getInstance().getSelectedMaterials()));
            dialog.dismiss();
        };
        params.i = params.a.getText(R.string.cancel);
        params.j = (dialog, which) -> {
            setDeleteEnabled(true);
            dialog.dismiss();
        };
        params.k = false;
        builder.a().show();
    }

    private void deleteSelected() {
        Log.e("MaterialManagerActivity", "d g(): ");
        // Walks every group once: it unchecks headers and checked items, marks each checked item
        // removed and collects it, and adjusts each category before the collected list is handed
        // off.
        ArrayList<ThemeMakeupCategory> changedSections = new ArrayList<>();
        ArrayList<ThemeMakeupConcrete> concretes = new ArrayList<>();
        for (CategoryGroup section : sections) {
            boolean checked = section.isChecked();
            if (checked) {
                section.setChecked(false);
            }
            // Read before the item loop below unchecks the items; this count decides the reset
            // further down.
            int selectedCount = section.getSelectedCount();
            for (ConcreteItem item : section.getItems()) {
                if (item.isChecked()) {
                    item.setChecked(false);
                    item.markRemoved();
                    concretes.add(item.getConcrete());
                }
            }
            ThemeMakeupCategory category = section.getCategory();
            // Applies only when the whole group was checked and extra.mOnlySupportReal is set. In
            // that case a category whose concrete list has no FINISH entry is flagged as not
            // downloaded and collected for canDeleteAll.
            if (checked && extra.mOnlySupportReal) {
                // 整个类别被选中且 mOnlySupportReal 时,检查该类别下是否还有下载完成的素材
                boolean downloaded = false;
                List<ThemeMakeupConcrete> s = category.getConcreteList();
                for (ThemeMakeupConcrete t : s) {
                    if (DownloadStateHelper.getState(t) == DownloadState.FINISH) {
                        downloaded = true;
                        break;
                    }
                }
                // 如果一个都没有下载完成,则标记为未下载
                if (!downloaded) {
                    category.setIsDownloaded(false);
                    changedSections.add(category);
                }
            }
            // 如果该分类下有选中的素材且不在下载中,恢复到初始状态
            if (selectedCount > 0) {
                if (category.getDownloadState() != DownloadState.DOWNLOADING) {
                    category.setDownloadState(DownloadState.INIT);
                    category.setFinishAnimState(0);
                }
            }
        }
        deleteLocalMaterials(concretes);

        // A false result, including the false returned when the reflective call throws, posts a
        // RefreshEvent. The list is then reloaded without forcing a refresh.
        if (!canDeleteAll(changedSections)) {
            eg7.b().f(new RefreshEvent());
        }

        loadSections(false);
    }

    private void removeSelectedFromDb() {
        // Every item of every group is passed to MaterialSelectionManager.remove, whether it is
        // checked or not.
        for (CategoryGroup section : sections) {
            for (ConcreteItem item : section.getItems()) {
                MaterialSelectionManager.getInstance().remove(item);
            }
        }
    }

    private boolean canDeleteAll(ArrayList<ThemeMakeupCategory> changedSections) {
        try {
            // Loads the class named by XClassLoader.material_manager_THEME_BC_c and invokes its
            // static method a with the changed categories. Any exception, including a missing
            // class, a null result on unboxing or a non-Boolean result, is printed and yields
            // false.
            return (Boolean) Class.forName(XClassLoader.material_manager_THEME_BC_c).getDeclaredMethod("a", List.class)
                    .invoke(null, changedSections);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void deleteLocalMaterials(ArrayList<ThemeMakeupConcrete> concretes) {
        try {
            // Uses the same reflective pattern for the collected items. A failure is only printed,
            // so deleteSelected still goes on to the refresh check and the reload.
            Class.forName(XClassLoader.material_manager_A_A_f).getDeclaredMethod("a", List.class).invoke(null, concretes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDeleteCount() {
        // Sums the selected counts across groups. For example, groups with 2 and 3 selected give
        // 5, which enables the button and fills the material_manage_del format. A total of 0 shows
        // the normal label and disables the button.
        int totalCount = 0;
        for (CategoryGroup section : sections) {
            totalCount += section.getSelectedCount();
        }
        if (totalCount == 0) {
            delText.setText(getString(R.string.material_manage_del_normal));
            setDeleteEnabled(false);
        } else {
            setDeleteEnabled(true);
            delText.setText(String.format(getResources().getString(R.string.material_manage_del), totalCount));
        }
    }

    public void setEmptyState(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottomWrapper.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The empty view is looked up and wired only on first use. Its button shares
        // clickListener, whose btn_tip_empty branch decides between opening the material center
        // and finishing.
        if (emptyView == null) {
            emptyView = findViewById(R.id.empty_view);
            Button btn = emptyView.findViewById(R.id.btn_tip_empty);
            btn.setOnClickListener(clickListener);
            TextView tip = emptyView.findViewById(R.id.tv_tip_empty);
            tip.setText(getString(R.string.material_manage_empty_tip));
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // When the screen was opened from theme makeup, ActivityUtils.onFinish also runs after the
        // normal finish.
        if (extra.mFromThemeMakeup) {
            ActivityUtils.onFinish(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the material center launch from the empty state. Its OK result and
            // data become this screen's result before it closes.
            if (requestCode == 1) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * doInBackground loads the groups, and onPostExecute, which receives the activity from
     * BaseAsyncTask, applies them.
     */
    public static class LoadSectionsTask extends BaseAsyncTask<MaterialManagerActivity, Void, Void, List<CategoryGroup>> {
        private boolean onlySupportReal;
        private boolean forceRefresh;

        public LoadSectionsTask(MaterialManagerActivity activity, boolean forceRefresh, boolean onlySupportReal) {
            super(activity);
            this.forceRefresh = forceRefresh;
            this.onlySupportReal = onlySupportReal;
        }

        @Override
        public List<CategoryGroup> doInBackground(Void... params) {
            return MaterialManager.getInstance().loadCategories(forceRefresh, onlySupportReal);
        }

        @Override
        public void onPostExecute(MaterialManagerActivity activity, List<CategoryGroup> sections) {
            activity.sections.clear();
            activity.sections.addAll(sections);

            // adapter.a is cleared and rebuilt with one ManagerSection per group. Each section
            // gets the shared sectionListener, so cell taps reach refreshUi.
            activity.adapter.a.clear();
            for (CategoryGroup section : activity.sections) {
                ManagerSection managerSection = new ManagerSection(activity, section);
                managerSection.setListener(activity.sectionListener);
                // 以随机 tag 注册分区,每个分区占用 6 个 view type
                jz6 adapter = activity.adapter;
                // Each section gets a fresh UUID tag, b records the current c under that tag, and
                // c then grows by 6. If c starts at 0, three groups get 0, 6 and 12.
                String tag = UUID.randomUUID().toString();
                adapter.a.put(tag, managerSection);
                adapter.b.put(tag, adapter.c);
                adapter.c += 6;
            }
            // The empty state is set before refreshUi, so a load with no groups hides the list and
            // the bottom bar. refreshUi then resets the delete count and the select-all box.
            activity.setEmptyState(activity.sections.isEmpty());
            activity.refreshUi();
        }
    }
}
