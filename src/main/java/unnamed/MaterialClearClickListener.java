/*
 * Handles the confirming click of a clear dialog on the material manager screen. It walks every
 * category group of the activity and unselects each group and its selected items, resetting those
 * items' download and favourite state. Categories are marked not downloaded when their group was
 * selected in editable mode and none of their items is finished. The changed items and categories
 * are then saved, a refresh event and a face-makeup delete event are posted on the default
 * EventBus, the activity reloads, and the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 清除
 */
public final class MaterialClearClickListener implements DialogInterface.OnClickListener {
    public final MaterialManagerActivity activity;

    public MaterialClearClickListener(MaterialManagerActivity materialManagerActivity) {
        this.activity = materialManagerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean hasFinished;
        Log.e("MaterialManagerActivity", "");
        ArrayList categories = new ArrayList();
        ArrayList concretes = new ArrayList();
        Iterator<MaterialCategoryGroup> it = this.activity.categories.iterator();
        while (true) {
            // Reset on every pass, so each group's check starts from true; it only turns false
            // inside the category scan below.
            hasFinished = true;
            if (!it.hasNext()) {
                break;
            }
            MaterialCategoryGroup next = it.next();
            // Read before the group is unselected, so the later category check still sees whether
            // the group was chosen.
            boolean expanded = next.selected;
            int selectedCount = next.selectedCount;
            if (expanded) {
                next.setSelected(false);
            }
            // Every selected item is unselected and queued for the database update. Its theme,
            // when present, goes back to the initial download state, status 0, flagged deleted and
            // not a favourite.
            for (SelectionState selectionState : next.concretes) {
                if (selectionState.selected) {
                    selectionState.setSelected(false);
                    ThemeMakeupConcrete themeMakeupConcrete = selectionState.theme;
                    if (themeMakeupConcrete != null) {
                        DownloadStateUtil.setState(themeMakeupConcrete, DownloadState.INIT);
                        themeMakeupConcrete.setDownloadStatus(0);
                        themeMakeupConcrete.setDeleteFlag(true);
                        themeMakeupConcrete.setIsFavorite(false);
                    }
                    concretes.add(selectionState.theme);
                }
            }
            ThemeMakeupCategory themeMakeupCategory = next.category;
            // Only selected groups are scanned, and only in editable mode. A category with no item
            // in the FINISH state is marked not downloaded and queued for saving.
            if (expanded && this.activity.extra.editable) {
                // A category stays downloaded while any of its concretes is still fully downloaded
                Iterator<ThemeMakeupConcrete> it2 = themeMakeupCategory.getConcreteList().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (DownloadStateUtil.getState(it2.next()) == DownloadState.FINISH) {
                            break;
                        }
                    } else {
                        hasFinished = false;
                        break;
                    }
                }
                if (!hasFinished) {
                    themeMakeupCategory.setIsDownloaded(false);
                    categories.add(themeMakeupCategory);
                }
            }
            // Any group with a positive selected count gets its download and finish-animation
            // state reset, unless its category is still downloading.
            if (selectedCount > 0 && themeMakeupCategory.getDownloadState() != DownloadState.DOWNLOADING) {
                themeMakeupCategory.setDownloadState(DownloadState.INIT);
                themeMakeupCategory.setFinishAnimState(0);
            }
        }

        boolean flag = false;
        // Each save is wrapped separately, so a failing item update still lets the categories be
        // saved and the rest of the handler run.
        try {
            ThemeMakeupConcreteQuery.updateConcretes(concretes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ComponentConfig.saveCategories(categories);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!flag) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        this.activity.loadData(false);
        EventBus bus = EventBus.getDefault();
        MakeupSelection repository = MakeupSelection.Holder.INSTANCE;
        List<MaterialManageExtra.FaceMakeup> list2;
        // Selected face makeups are removed from the shared holder through the iterator, which
        // avoids a concurrent modification error, and are collected for the delete event. When the
        // holder has none, the event carries null.
        if (repository.faceMakeups == null || repository.faceMakeups.isEmpty()) {
            list2 = null;
        } else {
            list2 = new ArrayList<>();
            Iterator<MaterialManageExtra.FaceMakeup> iterator = repository.faceMakeups.iterator();
            while (iterator.hasNext()) {
                MaterialManageExtra.FaceMakeup makeup = iterator.next();
                if (makeup.selected) {
                    iterator.remove();
                    list2.add(makeup);
                }
            }
        }
        bus.post(new FaceMakeupDeleteEvent(list2));
        dialogInterface.dismiss();
    }
}
