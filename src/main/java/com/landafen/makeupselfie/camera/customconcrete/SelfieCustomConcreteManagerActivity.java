/*
 * Lists the saved custom makeup concretes in a four-column grid so the user can select and delete
 * them. LoadTask reads every concrete from the repository on TaskExecutor, wraps each one in a
 * ConcreteItem, and on completion hands the list to setItems and then updateDeleteState. Selection
 * lives on each item's selected flag. The check-all button flips every flag, and the delete bar
 * opens a confirmation dialog whose positive button is handled by ConfirmDeleteListener. When the
 * screen is destroyed, the load is cancelled, the dialog is dismissed, and a ConcreteChangedEvent
 * is posted if needsRefresh is set.
 */
package com.landafen.makeupselfie.camera.customconcrete;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.widget.bar.MDTopBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.ConcreteChangedEvent;
import unnamed.ConcreteItem;
import unnamed.CustomConcreteRepository;
import unnamed.ConfirmDeleteListener;
import unnamed.CustomItemClickListener;
import unnamed.ItemHolder;
import unnamed.MakeupUtils2;
import unnamed.MessageDialog;
import unnamed.TaskExecutor;

public class SelfieCustomConcreteManagerActivity extends BaseActivity {
    /**
     * Value read for the "from" extra when the intent does not carry one.
     */
    public static final int DEFAULT_FROM = 0;
    private static final String FROM_INTENT_KEY = "from";

    public TextView deleteCountTv;
    public Button checkAllBtn;
    public LinearLayout deleteLayout;

    public View emptyView;
    public RecyclerView recyclerView;
    public LinearLayout checkAllLayout;
    /**
     * When true at onDestroy, a ConcreteChangedEvent is posted on the default EventBus.
     */
    public boolean needsRefresh;

    /**
     * setItems clears and refills this list in place rather than replacing it, then notifies the
     * adapter that was built over it.
     */
    public ArrayList<ConcreteItem> items = new ArrayList<>();

    public ConcreteAdapter adapter = new ConcreteAdapter(items);

    public LoadTask loadTask;
    public MessageDialog confirmDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfie_custom_concrete_manager_activity);
        if (getIntent() != null) {
            getIntent().getIntExtra(FROM_INTENT_KEY, DEFAULT_FROM);
        }
        initViews();
        // The load starts after initViews because onPostExecute writes to the views created there.
        loadTask = new LoadTask(this);
        loadTask.executeOnExecutor(TaskExecutor.executor, new Void[0]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadTask != null && !loadTask.isCancelled()) {
            // Stops a still-running load when the screen is destroyed. The dialog is also
            // dismissed so it does not outlive the window.
            loadTask.cancel(true);
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (needsRefresh) {
            EventBus.getDefault().post(new ConcreteChangedEvent());
        }
    }

    public final void initViews() {
        MDTopBarView topBar = findViewById(R.id.top_bar);
        applyStatusBarStyle(topBar, false, true);
        topBar.setOnLeftClickListener(v -> finish());
        deleteLayout = findViewById(R.id.manager_delete_ll);
        deleteLayout.setOnClickListener(clickListener);
        deleteCountTv = findViewById(R.id.manager_delete_count_tv);
        checkAllLayout = findViewById(R.id.manager_check_all_ll);
        checkAllBtn = findViewById(R.id.manager_check_all_btn);
        checkAllBtn.setOnClickListener(clickListener);
        emptyView = findViewById(R.id.empty_tv);
        recyclerView = findViewById(R.id.manager_rv);
        // Each grid row holds four items.
        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new CustomItemClickListener(this);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, notifyDataSetChanged after a selection toggle redraws the
        // check marks without cross-fading.
        animator.setSupportsChangeAnimations(false);
    }

    public final void setItems(List<ConcreteItem> data) {
        // If the caller passes this same list, clearing it first would empty the source before
        // addAll, so the copy is skipped.
        if (items != data) {
            items.clear();
            // Null or empty data leaves the list empty, which switches the screen to the empty
            // view.
            if (!MakeupUtils2.isNullOrEmpty(data)) {
                items.addAll(data);
            }
        }
        adapter.notifyDataSetChanged();
        // With no items, only the empty view stays visible. Otherwise the grid, the delete bar and
        // the check-all bar are shown and the empty view is hidden.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            checkAllLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            checkAllLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example with five items: three selected enables the delete bar, shows a count of 3 and
     * leaves check-all unselected, while five selected also selects check-all. Zero selected,
     * including an empty list, shows the normal text and disables the bar.
     */
    public final void updateDeleteState() {
        int checkCount = 0;
        for (ConcreteItem item : items) {
            if (item.selected) {
                checkCount++;
            }
        }
        String text;
        boolean btnState;
        boolean isAllCheck;
        if (checkCount > 0) {
            btnState = true;
            isAllCheck = checkCount == items.size();
            text = getString(R.string.material_manage_del, checkCount);
        } else {
            btnState = false;
            isAllCheck = false;
            text = getString(R.string.material_manage_del_normal);
        }
        checkAllBtn.setSelected(isAllCheck);
        deleteCountTv.setText(text);
        deleteLayout.setEnabled(btnState);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (BaseActivity.isFastClick(300)) {
                return;
            }
            int id = v.getId();
            if (id == R.id.manager_check_all_btn) {
                // updateDeleteState sets the button's selected state, so a selected button means
                // every item is checked and a press clears them all.
                boolean isCheckAll = checkAllBtn.isSelected();
                if (isCheckAll) {
                    for (ConcreteItem item : items) {
                        item.selected = false;
                    }
                } else {
                    for (ConcreteItem item : items) {
                        item.selected = true;
                    }
                }
                adapter.notifyDataSetChanged();
                updateDeleteState();
            } else if (id == R.id.manager_delete_ll) {
                // The confirmation dialog is built once and reused. It cannot be dismissed by
                // touching outside it.
                if (confirmDialog == null) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(
                      SelfieCustomConcreteManagerActivity.this
                    );
                    builder.cancelableOutside = false;
                    builder.setMessageRes(R.string.selfie_custom_concrete_manager_delete_tip);
                    builder.setPositiveButtonRes(R.string.sure,
                      new ConfirmDeleteListener(SelfieCustomConcreteManagerActivity.this)
                    );
                    builder.setCancelButton();
                    confirmDialog = builder.create();
                }
                confirmDialog.show();
            }
        }
    };

    /**
     * Loads on the executor. onPostExecute receives the activity as its first argument, and the
     * result is cast back to the item list.
     */
    public static final class LoadTask extends ActivityTask {
        public LoadTask(SelfieCustomConcreteManagerActivity activity) {
            super(activity);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Each stored concrete is wrapped in exactly one ConcreteItem, in repository order.
            List<CustomMakeupConcrete> concretes = CustomConcreteRepository.Holder.INSTANCE.loadAll();
            List<ConcreteItem> list = new ArrayList<>();
            for (CustomMakeupConcrete c : concretes) {
                ConcreteItem concreteItem = new ConcreteItem(c);
                list.add(concreteItem);
            }
            return list;
        }

        @Override
        public final void onPostExecute(Object activityObj, Object resultObj) {
            SelfieCustomConcreteManagerActivity activity = (SelfieCustomConcreteManagerActivity) activityObj;
            List<ConcreteItem> data = (List<ConcreteItem>) resultObj;
            activity.setItems(data);
            activity.updateDeleteState();
        }
    }

    /**
     * An inner class, so every adapter instance is bound to this activity.
     */
    public final class ConcreteAdapter extends BaseRecyclerAdapter {
        public ConcreteAdapter(List<ConcreteItem> items) {
            super(items);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.selfie_custom_concrete_manager_item;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, Object o) {
            ConcreteItem item = (ConcreteItem) o;
            // Tags the item view with its concrete's id.
            holder.itemView.setTag(item.concrete.getConcreteId());
            ImageView checkIv = (ImageView) holder.getView(R.id.selected_iv);
            // The check mark is GONE rather than invisible when the item is not selected.
            checkIv.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            holder.setText(R.id.name_tv, item.concrete.getName());
        }
    }
}
