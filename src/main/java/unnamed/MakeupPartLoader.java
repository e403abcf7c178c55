/*
 * Presenter that loads one makeup part's materials on a background AsyncTask and fills a new
 * MakeupPartState. That state gets the linked part's selection and items, the selected item for
 * the chosen SelectMode, and the alpha level. The state then goes to the view on the main thread.
 * Starting a new load cancels the previous task.
 */
package unnamed;

import android.os.AsyncTask;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.List;

public final class MakeupPartLoader extends BasePresenter<PartDataListener>
{
    public LoadTask loadTask;

    /**
     * Cancelling the old task means its result goes to onCancelled rather than onPostExecute, so
     * only the latest load updates the view.
     */
    public final void loadPart(int partId, SelectMode mode, boolean autoScroll) {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadTask(partId, mode, autoScroll);
        // Runs on the shared TaskExecutor pool rather than AsyncTask's default serial executor.
        loadTask.executeOnExecutor(TaskExecutor.executor, new Void[0]);
    }

    public MakeupPartLoader(PartDataListener partView) {
        super(partView);
    }

    public enum SelectMode {
        NONE, SELECT_PART_MAKEUP, SELECT_PART;
        /**
         * A field on an enum constant is shared by every user of that constant, so setting
         * makeupId on SELECT_PART_MAKEUP affects every later load in that mode; it is -1 until
         * set.
         */
        public long makeupId = -1L;
    }

    /**
     * Every field is written in the constructor or in doInBackground and read in onPostExecute,
     * which runs after doInBackground finishes.
     */
    public final class LoadTask extends AsyncTask<Void, Void, List<ThemeMakeupMaterial>> {
        public MakeupPartState partState;
        public ThemeMakeupMaterial selectedMaterial;
        public SelectMode mode;

        @Override
        public final List<ThemeMakeupMaterial> doInBackground(Void[] params) {
            List<ThemeMakeupMaterial> materials;

            // For part 3 with any mode other than NONE, the list comes from part 601; for example,
            // loadPart(3, SELECT_PART, false) lists part 601's materials.
            if (mode == SelectMode.NONE || partState.getPartId() != 3) {
                materials = MakeupMaterialCache.Holder.INSTANCE.getMaterials(partState.getPartId());
            } else {
                materials = MakeupMaterialCache.Holder.INSTANCE.getMaterials(601);
            }
            MakeupMaterialCache.Holder.INSTANCE.getMaterials(partState.getPartId());
            // Part 601 is linked to part 3, with 3000003 used as the fallback id.
            if (601 == partState.getPartId()) {
                long selectId = MakeupSession.Holder.INSTANCE.getMaterialId(3, 3000003L);
                partState.setPartRelationSelectId(selectId);
                List<ThemeMakeupMaterial> items = MakeupMaterialCache.Holder.INSTANCE.getMaterials(3);
                partState.setRelationItem(items);
                // When picking a makeup, a linked part-3 material that is not fully downloaded is
                // reset to 3000003 in both the session and the state.
                if (mode == SelectMode.SELECT_PART_MAKEUP && selectId != 3000003L && !MakeupUtils2.isNullOrEmpty(items)) {
                    for (ThemeMakeupMaterial mat : items) {
                        if (selectId == mat.getMaterialId() && DownloadStateUtil.getDownloadState(mat) != DownloadState.FINISH) {
                            MakeupSession.Holder.INSTANCE.putMaterialId(3, 3000003L);
                            partState.setPartRelationSelectId(3000003L);
                            break;
                        }
                            }
                }
            }

            // Parts 3, 4, 10 and 11 are linked to parts 601, 401, 1001 and 1101, taking the
            // session's selection and materials for the linked part.
            if (3 == partState.getPartId()) {
                partState.setPartRelationSelectId(MakeupSession.Holder.INSTANCE.getMaterialId(601));
                partState.setRelationItem(MakeupMaterialCache.Holder.INSTANCE.getMaterials(601));
            }

            if (4 == partState.getPartId()) {
                partState.setPartRelationSelectId(MakeupSession.Holder.INSTANCE.getMaterialId(401));
                partState.setRelationItem(MakeupMaterialCache.Holder.INSTANCE.getMaterials(401));
            }

            if (10 == partState.getPartId()) {
                partState.setPartRelationSelectId(MakeupSession.Holder.INSTANCE.getMaterialId(1001));
                partState.setRelationItem(MakeupMaterialCache.Holder.INSTANCE.getMaterials(1001));
            }

            if (11 == partState.getPartId()) {
                partState.setPartRelationSelectId(MakeupSession.Holder.INSTANCE.getMaterialId(1101));
                partState.setRelationItem(MakeupMaterialCache.Holder.INSTANCE.getMaterials(1101));
            }

            // The selected item is set only when there are at least two materials; with zero or
            // one, it keeps whatever the new MakeupPartState starts with.
            if (materials.size() > 1) {
                boolean found = false;
                switch (mode) {
                    // Looks for the material whose id matches mode.makeupId and marks the part as
                    // a makeup selection; if none matches, only an error is logged.
                    case SELECT_PART_MAKEUP:
                        for (ThemeMakeupMaterial item : materials) {
                            if (item.getMaterialId() == mode.makeupId) {
                                partState.setPartSelectItemId(mode.makeupId);
                                partState.setIsMakeup(true);
                                selectedMaterial = item;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            XLog.error("MATERIAL_ID_ERROR " + mode.makeupId);
                        }
                        break;
                    case SELECT_PART:
                        // -1 means no selected item, which also skips the alpha step below.
                        partState.setPartSelectItemId(-1L);
                        partState.setIsMakeup(false);
                        break;
                    case NONE:
                        // Restores the selection stored in the session for this part.
                        partState.setPartSelectItemId(MakeupSession.Holder.INSTANCE.getMaterialId(partState.getPartId()));
                        partState.setIsMakeup(false);
                        break;
                }
            }

            if (partState.getPartSelectItemId() != -1L) {
                // Parts 601 and 3 take the level of the session's part-601 material; every other
                // part uses the selected item's level.
                if (partState.getPartId() == 601 || partState.getPartId() == 3) {
                            partState.setAlpha(MakeupSession.Holder.INSTANCE.getLevel(MakeupSession.Holder.INSTANCE.getMaterialId(601)));
                } else if (partState.getPartId() == 12) {
                    partState.setAlpha(MakeupSession.Holder.INSTANCE.getLevel(partState.getPartSelectItemId()));
                } else {
                    partState.setAlpha(MakeupSession.Holder.INSTANCE.getLevel(partState.getPartSelectItemId()));
                }
            }

            return materials;
        }

        /**
         * A null mode is treated as NONE; each task builds its own state object, so cancelled and
         * current tasks never share one.
         */
        public LoadTask(int partId, SelectMode mode, boolean autoScroll) {
            this.mode = mode;
            if (mode == null) {
                this.mode = SelectMode.NONE;
            }
            partState = new MakeupPartState();
            partState.setPartId(partId);
            partState.setAutoScroll(autoScroll);
        }

        @Override
        public final void onPostExecute(List<ThemeMakeupMaterial> result) {
            partState.setPartItem(result);
            if (selectedMaterial != null) {
                selectedMaterial.getMaxVersion();
                selectedMaterial.getMinVersion();
            }
            // The view may be gone by the time the task finishes, so delivery is skipped when it
            // is null.
            PartDataListener view = getView();
            if (view != null) {
                view.onPartDataChanged(partState);
            }
        }
    }
}
