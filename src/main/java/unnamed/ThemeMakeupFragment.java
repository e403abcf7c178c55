/*
 * Runs the bottom panel of a makeup editor: category tabs over a list of looks, plus a separate
 * list of recently used looks, with buttons to clear the look and open the material center.
 * onCreate reads the ThemeMakeupExtra argument and builds the CategoryLoader, and onViewCreated
 * wires CategoryTabs, MakeupConcreteListPanel and RecentMakeupPanel to the listeners declared
 * here. The loader reports categories through updateCategoryRv, which replays a parked intent or
 * random request or restores the previous tab and look. Requests that arrive before the views or
 * data exist are parked in the pending flags and replayed later. A chosen look is written into the
 * MakeupSession singleton and applied through the host's PanelListener, while download progress
 * arrives on the EventBus through BusSubscriber, which refreshes the affected rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.ThemeMakeupWeight;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupsenior.BeautyMakeupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:高级美妆底部面板
 */
public class ThemeMakeupFragment extends BaseFragment implements ThemeMakeupCallback {
    /**
     * Log tag passed to XLog calls made from this fragment.
     */
    public static final String TAG = LogTagBuilder.build(ThemeMakeupFragment.class, new StringBuilder("Debug_"));
    /**
     * Launch options for the panel, never null after onCreate. themeType 0 means normal mode, and
     * updateTime with themeName form a requested look, replaced by onActivityResult when a valid
     * result arrives.
     */
    public ThemeMakeupExtra mExtra;

    /**
     * Built on first use in showCleanTip and reused after that; cancelled in onDestroyView so it
     * cannot outlive the view.
     */
    public Toast mToast;
    public MessageDialog mDialog;

    /**
     * Read only in onViewCreated, so it must be set before the view is created to get the
     * transparent drawables and colours.
     */
    public boolean mIsTransparent;
    /**
     * Every use casts this to BeautyMakeupFragment.PanelListener, so another implementation would
     * fail with ClassCastException; when null, selections only change highlights and apply
     * nothing.
     */
    public MakeupPanelListener panelListener;
    /**
     * When non-zero, onViewCreated forces the look list to this height; in non-normal mode
     * updateLayoutHeight then sets the height again.
     */
    public int panelHeight;
    /**
     * Confirmation dialog for clearing the look, built once by cleanMakeup and reused on later
     * taps.
     */
    public MessageDialog cleanDialog;

    /**
     * Handed to concreteDelegate.container in onViewCreated, so it must be assigned before the
     * view is created.
     */
    public ViewGroup bottomContainer;

    public RecyclerView concreteRv;
    public ImageView materialCenterNewIv;
    public RecyclerView recentConcreteRv;
    /**
     * Panel for the recent category's list; null until onViewCreated, which is why
     * selectRecentConcrete checks it.
     */
    public RecentMakeupPanel recentAdapter;

    /**
     * Created in onCreate with the mode flag; owns the category AsyncTask and the cached
     * random-weight list shared by randomMakeup and the bus handlers.
     */
    public CategoryLoader categoryLoader;

    /**
     * Set when a look request arrives before categories are loaded; consumed by updateCategoryRv.
     */
    public boolean pendingMakeupRequest;
    /**
     * Set by loadCategory when it runs before categoryDelegate exists; onActivityCreated clears it
     * and reloads.
     */
    public boolean pendingLoadRequest;
    /**
     * Set by randomMakeup while no categories are loaded; updateCategoryRv replays the random
     * pick, but only when no look request is also pending.
     */
    public boolean pendingRandomRequest;


    /**
     * Loaded from CameraPrefs in onCreate; after the first clean with a tip, showCleanTip sets it
     * and persists it.
     */
    public boolean cleanGuideShown;
    public boolean recentGuideShown;

    /**
     * Cached in onCreate from mExtra.themeType, so later changes to mExtra do not switch the
     * lists' mode.
     */
    public boolean isNormalMode;

    public CategoryTabs categoryDelegate;
    public MakeupConcreteListPanel concreteDelegate;


    public PopupHost recentGuide;
    public PopupHost cleanGuide;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so bus events only reach it
     * while a view exists.
     */
    public BusSubscriber busSubscriber = new BusSubscriber();

    public ImageView cleanMakeupIv;
    public ImageView materialCenterIv;
    public TextView materialCenterTv;
    public View separateLineView;


    /**
     * Shared by the clean button and both material center buttons; taps within 300 ms of the
     * previous one are dropped.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (BaseActivity.isFastClick(300)) {
                return;
            }

            final int id = view.getId();
            if (id == R.id.theme_makeup_clean_makeup_iv) {
                //清除美妆
                cleanMakeup(true);
            } else if (id == R.id.theme_makeup_material_center_iv || id == R.id.selfie_theme_makeup_material_center_btn) {
                //素材中心
                if (materialCenterNewIv.getVisibility() == View.VISIBLE) {
                    materialCenterNewIv.setVisibility(View.GONE);
                    AppHelper.setMakeupThemeEnabled(false);
                }
                if (panelListener != null) {
                    BeautyMakeupFragment.PanelListener listener = (BeautyMakeupFragment.PanelListener) panelListener;
                    MaterialCenterExtra extra = new MaterialCenterExtra();
                    // Opens on tab 0 with management enabled, listing the looks of the photo's
                    // faces.
                    extra.tabIndex = 0;
                    extra.showAll = true;
                    MaterialManageExtra manageExtra = new MaterialManageExtra();
                    manageExtra.editable = true;
                    // The session's face list is cast to ArrayList for the extra; a list of any
                    // other type would throw here.
                    manageExtra.faceMakeups = (ArrayList) MakeupSession.Holder.INSTANCE.getFaceMakeups();
                    manageExtra.multiMode = true;
                    extra.materialManage = manageExtra;
                    // The activity is started through the host's themeMakeupFragment reference,
                    // and the bottom slide-in animation replaces the default transition.
                    MaterialCenterModuleRouter.startCenterActivity(listener.fragment.themeMakeupFragment, extra);
                    listener.fragment.getActivity().overridePendingTransition(R.anim.slide_bottom_in, 0);
                    new HashMap<>(1).put("\u5165\u53e3", "\u9ad8\u7ea7\u7f8e\u5986");
                }
            } else if (id == R.id.theme_makeup_part_toggle_btn) {
                //合图拆图切换
            }
        }
    };

    /**
     * Ends without a change when the selected look is the empty look. With no look selected it
     * asks for confirmation first, and the dialog's OK button always shows the tip; otherwise it
     * applies the empty look at once, showing the tip only when asked.
     */
    public final void cleanMakeup(boolean isShowCleanMakeupTip) {
        boolean makeupEnabled = concreteDelegate.selectedConcrete != null;
        if (ThemeMakeupManager.isEmptyMakeup(concreteDelegate.selectedConcrete)) {
            return;
        }
        if (!makeupEnabled) {
            if (cleanDialog == null) {
                final MessageDialog.Builder builder = new MessageDialog.Builder(requireContext());
                builder.setMessageRes(R.string.theme_makeup_clean_makeup_dialog_content);
                // The confirm path passes true, so the tip and the guide flag follow even when the
                // caller passed false.
                builder.setPositiveButtonRes(R.string.sure, (dialog, which) -> showCleanTip(true));
                builder.setCancelButton();
                cleanDialog = builder.create();
            }
            cleanDialog.show();
            return;
        }
        showCleanTip(isShowCleanMakeupTip);
    }


    public CategoryTabs.CategoryClickListener categorySelectListener = new CategoryClickHandler(this);


    public CategoryTabs.CategorySelectListener categoryScrollListener = new CategorySelectHandler(this);

    /** The category strip's taps; CategoryTabs handles them on this panel. */
    public static final class CategoryClickHandler implements CategoryTabs.CategoryClickListener {
        public final ThemeMakeupFragment fragment;

        public CategoryClickHandler(ThemeMakeupFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The category strip's scrolls; CategoryTabs reports the visible categories to this panel's host. */
    public static final class CategorySelectHandler implements CategoryTabs.CategorySelectListener {
        public final ThemeMakeupFragment fragment;

        public CategorySelectHandler(ThemeMakeupFragment fragment) {
            this.fragment = fragment;
        }
    }


    /**
     * Returning true consumes the long press, so a look whose download is not finished cannot
     * start the favourite drag and an alert is shown instead; finished looks return false and the
     * adapter goes on.
     */
    public BaseRecyclerAdapter.OnItemLongClickListener favoriteListener = new BaseRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public final boolean onItemLongClick(final int position) {
            final ThemeMakeupConcrete concrete = concreteDelegate.getConcreteAt(position);
            final boolean isNotComplete = DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH;
            if (isNotComplete) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    String tip = activity.getString(R.string.theme_makeup_not_allow_favorite_tip);
                    Crouton.showText(activity, tip, Style.ALERT, (ViewGroup) activity.findViewById(0));
                }
            }
            return isNotComplete;
        }
    };

    /**
     * Taps within 500 ms, taps during a drag drop, taps on missing rows and taps on the already
     * selected look are ignored.
     */
    public BaseRecyclerAdapter.OnItemClickListener concreteClickListener = new BaseRecyclerAdapter.OnItemClickListener() {

        @Override
        public final void onItemClick(final int position) {
            if (BaseActivity.isFastClick(500)) {
                return;
            }
            if (concreteDelegate.dragCallback.isDropping) {
                return;
            }
            final ThemeMakeupConcrete concrete = concreteDelegate.getConcreteAt(position);
            if (null == concrete) {
                return;
            }
            if (concrete == concreteDelegate.selectedConcrete) {
                // 重复选择同一个美妆不再处理
                return;
            }
            final DownloadState state = DownloadStateUtil.getDownloadState(concrete);
            // Only INIT and FINISH act: INIT starts a download when the loader allows it, FINISH
            // applies the look, and any other state, such as a running download, does nothing.
            switch (state) {
                case INIT:
                    concrete.getMaxVersion();
                    concrete.getMinVersion();
                    CategoryLoader loader = categoryLoader;
                    isNormalmodeValue();
                    if (loader.canDownload()) {
                        // The download task runs on its own; progress comes back through
                        // ThemeMakeupHolder events handled by BusSubscriber.
                        new MakeupDownloadTask(concrete, true).start();
                    }
                    if (panelListener != null) {
                        ((BeautyMakeupFragment.PanelListener) panelListener).logDownloadStart();
                    }
                    break;
                case FINISH:
                    //下载完毕直接切换美妆
                    selectConcrete(position, concrete, true);
                    MakeupConcreteListPanel panel = concreteDelegate;
                    // After applying, the list scrolls so that the tapped row and its neighbours
                    // are in view.
                    RecyclerScrollHelper.scrollNear(panel.layoutManager, panel.recyclerView, position);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Same throttling and duplicate checks as the main list, but a download for a recent look is
     * run inline: all its materials are fetched, or the progress bar is simulated when none are
     * missing.
     */
    public BaseRecyclerAdapter.OnItemClickListener recentClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            if (BaseActivity.isFastClick(500)) {
                return;
            }

            RecentMakeupConcrete concrete = recentAdapter.getConcreteAt(position);
            if (null == concrete) {
                return;
            }

            if (concrete == recentAdapter.selectedConcrete) {
                return;
            }

            final DownloadState state = DownloadStateUtil.getDownloadState(concrete);
            switch (state) {
                case INIT: {
                    if (!categoryLoader.canDownload()) {
                        break;
                    }
                    // task.concreteId holds the tapped concrete; when it is null, nothing is
                    // marked and no download begins.
                    ConcreteDownloadTask task = new ConcreteDownloadTask(concrete);
                    if (task.concreteId == null) {
                        XLog.info(ConcreteDownloadTask.TAG, "CustomConcreteDownloadTask start()... mConcrete is null");
                        break;
                    }
                    String tag = ConcreteDownloadTask.TAG;
                    XLog.info(tag, new StringBuilder("CustomConcreteDownloadTask start()... concreteId=")
                            .append(task.concreteId.getConcreteId()).append(",name=").append(task.concreteId.getName()).toString());
                    // Marking DOWNLOADING with progress 0 and posting before any work starts makes
                    // the row show an empty progress bar at once.
                    DownloadStateUtil.setDownloadState(task.concreteId, DownloadState.DOWNLOADING);
                    RecentMakeupConcrete target = task.concreteId;
                    int progress = 0;
                    DownloadStateUtil.setDownloadProgress(target, 0);
                    task.postEvent();
                    List<ThemeMakeupConcreteConfig> configList = task.concreteId.getConfigList();
                    XLog.debug(tag, new StringBuilder("filterIncompleteMaterials,concreteConfigs = ").append(configList.size())
                            .toString(), null);
                    // Only materials that are not finished and have a non-empty download URL are
                    // queued; a material without a URL is never waited for.
                    ArrayList<ThemeMakeupMaterial> downloadList = new ArrayList<>();
                    for (int i = 0; i < configList.size(); i++) {
                        ThemeMakeupMaterial material = configList.get(i).getThemeMakeupMaterial();
                        if (DownloadStateUtil.getDownloadState(material) != DownloadState.FINISH
                                && !TextUtils.isEmpty(material.getDownUrl())) {
                            downloadList.add(material);
                            XLog.debug(ConcreteDownloadTask.TAG,
                                    new StringBuilder("materialDownloadList add item,id=")
                                            .append(material.getMaterialId()).append(",downUrl=")
                                            .append(material.getDownUrl()).toString(), null);
                        }
                    }
                    if (downloadList.isEmpty()) {
                        XLog.debug(ConcreteDownloadTask.TAG,
                                new StringBuilder("materialDownloadList isEmpty,mark finish,makeupItem Id = ")
                                        .append(task.concreteId.getConcreteId()).append(",name=").append(task.concreteId.getName())
                                        .toString(), null);
                        // 素材都已下载，模拟进度直至完成
                        new Thread(() -> {
                            int simulated = 0;
                            while (simulated <= 100) {
                                DownloadStateUtil.setDownloadProgress(task.concreteId, simulated);
                                task.postEvent();
                                simulated += 3;
                                try {
                                    Thread.sleep(36L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            DownloadStateUtil.setDownloadProgress(task.concreteId, 100);
                            DownloadStateUtil.setDownloadState(task.concreteId, DownloadState.FINISH);
                            DownloadRecorder.record(task.concreteId);
                            task.postEvent();
                        }).start();
                        break;
                    }
                    XLog.debug(ConcreteDownloadTask.TAG,
                            new StringBuilder("start to download materialList size = ").append(downloadList.size()).toString(),
                            null);
                    // task.taskId receives the number of queued materials and sizes the map, which
                    // each RecentMaterialCallback shares with the task as its material finishes.
                    task.taskId = downloadList.size();
                    ConcurrentHashMap map = new ConcurrentHashMap<>(task.taskId);
                    Iterator<ThemeMakeupMaterial> iterator = downloadList.iterator();
                    while (iterator.hasNext()) {
                        new MaterialDownloadTask(iterator.next()).start(new RecentMaterialCallback(task, map));
                    }
                    break;
                }
                // Moves the highlight in the recent list: the old row, if any is still in the
                // list, and the tapped row are both rebound.
                case FINISH: {
                    //下载完毕直接切换美妆
                    RecentMakeupPanel panel = recentAdapter;
                    RecentMakeupConcrete lastSelected = panel.selectedConcrete;
                    int last;
                    if (lastSelected != null) {
                        last = panel.concreteList.indexOf(lastSelected);
                    } else {
                        last = -1;
                    }
                    panel.selectedConcrete = panel.getConcreteAt(position);
                    if (last != -1) {
                        panel.adapter.notifyItemChanged(last);
                    }
                    panel.adapter.notifyItemChanged(position);
                    // Taken before the session changes, so the recent look is stored with the tab
                    // that was showing.
                    ThemeMakeupCategory category = categoryDelegate.selectedCategory;
                    if (panelListener != null) {
                        BeautyMakeupFragment.PanelListener listener = (BeautyMakeupFragment.PanelListener) panelListener;
                                                List<ThemeMakeupConcreteConfig> configList = concrete.getConfigList();
                        // Nothing is applied when the look has no configs or the host has no
                        // activity; the highlight and scroll still happen.
                        if (!MakeupUtils2.isNullOrEmpty(configList) && listener.fragment.activity != null) {
                            new HashMap<>(1).put("\u4f4d\u7f6e", "" + (position + 1));
                            ModeType event = ModeType.ACTION;
                            List<ThemeMakeupConcreteConfig> statisticsConfigs = concrete.getConfigList();
                            if (!MakeupUtils2.isNullOrEmpty(statisticsConfigs)) {
                                HashMap<String, String> map = new HashMap<>(8);
                                for (ThemeMakeupConcreteConfig config : statisticsConfigs) {
                                    ThemeMakeupMaterial material = config.getThemeMakeupMaterial();
                                    int nativePosition = material.getNativePosition();
                                    String materialId = "" + material.getMaterialId();
                                    if (!TextUtils.isEmpty(materialId)) {
                                        String partName;
                                        switch (nativePosition) {
                                            case 1:
                                                partName = "\u7c89\u5e95";
                                                break;
                                            case 2:
                                                partName = "\u5507\u5f69\u8272\u53f7";
                                                break;
                                            case 3:
                                                partName = "\u816e\u7ea2\u6837\u5f0f";
                                                break;
                                            case 4:
                                                partName = "\u7709\u6bdb";
                                                break;
                                            case 5:
                                                partName = "\u773c\u5f71";
                                                break;
                                            case 6:
                                                partName = "\u4e94\u5b98\u7acb\u4f53";
                                                break;
                                            case 7:
                                                partName = "\u7f8e\u77b3";
                                                break;
                                            case 8:
                                                partName = "\u88c5\u626e";
                                                break;
                                            case 9:
                                                partName = "\u53cc\u773c\u76ae";
                                                break;
                                            case 10:
                                                partName = "\u773c\u7ebf";
                                                break;
                                            case 11:
                                                partName = "\u776b\u6bdb";
                                                break;
                                            case 12:
                                                partName = "\u67d3\u53d1";
                                                break;
                                            case 401:
                                                partName = "\u7709\u6bdb\u989c\u8272";
                                                break;
                                            case 601:
                                                partName = "\u816e\u7ea2\u989c\u8272";
                                                break;
                                            case 1001:
                                                partName = "\u773c\u7ebf\u989c\u8272";
                                                break;
                                            case 1101:
                                                partName = "\u776b\u6bdb\u989c\u8272";
                                                break;
                                            default:
                                                // Materials whose nativePosition has no label are
                                                // skipped and add nothing to the map.
                                                continue;
                                        }
                                        map.put(partName, materialId);
                                    }
                                }
                                if (!map.isEmpty()) {
                                    map.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9", "\u662f");
                                    ModeType mapEvent = ModeType.ACTION;
                                }
                            }
                            // Switching to a recent look drops the theme look: its highlight in
                            // the main list is cleared and themeConcrete is reset, while
                            // recentConcrete and the tab's category are stored.
                            MakeupSession manager = MakeupSession.Holder.INSTANCE;
                            ThemeMakeupConcrete selected = manager.themeConcrete;
                            ThemeMakeupFragment fragment = listener.fragment.themeMakeupFragment;
                            if (fragment != null && selected != null) {
                                fragment.selectMakeupConcrete(null);
                            }
                            listener.fragment.updateAlphaBar(-1);
                            manager.recentConcrete = concrete;
                            manager.themeCategory = category;
                            manager.themeConcrete = null;
                            listener.fragment.activity.showTitle(true, concrete.getName(), true);
                            BeautyMakeupFragment.clearMakeup(listener.fragment);
                            // Key -5 receives 1 for a half-face look and 0 otherwise, as in
                            // selectConcrete.
                            manager.putMaterialId(-5, concrete.getIsHalfFace() ? 1L : 0L);
                            listener.fragment.activity.showLoadingIfStarted();
                            // Recent looks are applied with a fixed value of 70 where
                            // selectConcrete passes the stored or default alpha.
                            listener.applyConfigs(configList, 70);
                        }
                    }
                    RecentMakeupPanel recentPanel = recentAdapter;
                    RecyclerScrollHelper.scrollNear(recentPanel.layoutManager, recentPanel.recyclerView, position);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Moves the recent-list highlight to concrete, where null clears it; rows not found in the
     * list (index -1) are not rebound.
     */
    public final void selectRecentConcrete(RecentMakeupConcrete concrete) {
        if (recentAdapter != null) {
            final int last = recentAdapter.selectedConcrete == null ? -1 : recentAdapter.concreteList.indexOf(recentAdapter.selectedConcrete);
            recentAdapter.selectedConcrete = concrete;
            if (last != -1) {
                recentAdapter.adapter.notifyItemChanged(last);
            }
            final int current = recentAdapter.concreteList.indexOf(concrete);
            if (current != -1) {
                recentAdapter.adapter.notifyItemChanged(current);
            }
        }
    }

    /**
     * Moves the main-list highlight; null or a look outside the current list clears the old row
     * without highlighting a new one.
     */
    public final void selectMakeupConcrete(ThemeMakeupConcrete concrete) {
        if (concreteDelegate != null) {
            if (concreteDelegate.selectedConcrete != null) {
                final int last = concreteDelegate.concreteList.indexOf(concreteDelegate.selectedConcrete);
                if (last != -1) {
                    concreteDelegate.adapter.notifyItemChanged(last);
                }
            }
            concreteDelegate.selectedConcrete = concrete;
            final int pos = concreteDelegate.concreteList.indexOf(concrete);
            if (pos != -1) {
                concreteDelegate.selectConcrete(pos);
            }
        }
    }

    /**
     * Mode 0 is normal mode; reads mExtra, so it is valid only after onCreate.
     */
    public final boolean isNormalmodeValue() {
        return mExtra.themeType == 0;
    }


    /**
     * 加载分类标签
     */
    public final void loadCategory() {
        // Before onViewCreated creates categoryDelegate, loading is deferred and replayed in onActivityCreated.
        if (categoryDelegate == null) {
            XLog.info(TAG, "loadCategory()...mCategoryRVDelegate not init,mark mPendingLoadRequest=true");
            pendingLoadRequest = true;
        } else {
            CategoryLoader loader = categoryLoader;
            AsyncTask task = loader.loadCategoryTask;
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                XLog.info(CategoryLoader.TAG, "loadCategoryList()...isLoadCategoryTaskRunning,cancel task");
                loader.loadCategoryTask.cancel(false);
            }
            (loader.loadCategoryTask = new CategoryLoader.LoadCategoryTask(loader))
                    .executeOnExecutor(TaskExecutor.executor, new Boolean[]{loader.normalMode});
        }
    }

    /**
     * Deferred while no categories are loaded. The weight list is cached on the loader: when
     * absent it is built in a background task, otherwise the pick is made at once with a fresh
     * random source over the cached weights.
     */
    public final void randomMakeup() {
        if (isCategoryEmpty()) {
            XLog.info(TAG, "randomMakeup()...data did not loaded,mark mPendingRandomMakeupRequest=true");
            pendingRandomRequest = true;
        } else {
            boolean normalMode = isNormalmodeValue();
            ThemeMakeupConcrete concrete = concreteDelegate.selectedConcrete;
            CategoryLoader loader = categoryLoader;
            ArrayList<ThemeMakeupCategory> categories = categoryDelegate.categories;
            if (loader.weightList == null) {
                new CategoryLoader.RandomMakeupTask(loader, normalMode, concrete, categories)
                        .executeOnExecutor(TaskExecutor.executor, new Void[0]);
            } else {
                loader.applyRandom(loader.createRandom(), loader.weightList, normalMode, concrete, categories);
            }
        }
    }

    /**
     * Uses the extra's updateTime as the category id and themeName as the makeup id when searching
     * the loaded categories.
     */
    public final void processIntentMakeupRequest(ThemeMakeupExtra data) {
        boolean processed = selectMakeupById(data.updateTime, data.themeName);
        if (!processed) {
            ThemeMakeupConcrete concrete = ThemeMakeupConcreteQuery.getConcreteById(data.themeName);
            if (concrete != null) {
                concrete.getMaxVersion();
                concrete.getMinVersion();
            }
        }
    }

    /**
     * True both before onViewCreated and while the category list is empty, which is what the
     * pending-request logic waits on.
     */
    public final boolean isCategoryEmpty() {
        return (categoryDelegate == null || categoryDelegate.categories.isEmpty());
    }

    /**
     * Returns true only when the look is found, highlighted, applied and scrolled to. Otherwise it
     * selects the found category or the default one, then runs finishSelection(true), which calls
     * cleanMakeup(false) and scrolls to the first row.
     */
    public final boolean selectMakeupById(long targetCategoryId, String targetMakeupId) {
        MakeupFinderResult result = null;

        // Reads categoryDelegate directly, so this must not run before onViewCreated.
        result = categoryLoader.findMakeup(categoryDelegate.categories, targetCategoryId, targetMakeupId);

        if (result == null) {
            selectDefaultCategory();
        } else {
            //选中匹配的
            selectCategory(result.mCategoryIndex, result.category);
            categoryDelegate.selectTab(result.mCategoryIndex);
            if (result.concrete != null) {
                selectConcrete(result.mConcreteIndex, result.concrete, true);
                concreteDelegate.scrollToConcrete(result.mConcreteIndex);
                return true;
            }
        }
        finishSelection(true);
        return false;
    }

    /**
     * Used for external selection: a found look is highlighted and scrolled to but not applied
     * (selectConcrete gets false). Nothing happens before the views and categories exist.
     */
    public final void handleMakeupRequest(long requestCategoryId, String requestMakeupId, long id) {

        if (concreteDelegate == null || categoryDelegate.categories.isEmpty()) {
            return;
        }
        MakeupFinderResult result = categoryLoader.findMakeup(categoryDelegate.categories, requestCategoryId, requestMakeupId);

        if (result == null || result.concrete == null) {
            // When the first lookup misses and a different non-zero fallback category id was
            // given, the same makeup id is searched there.
            if (id != 0 && requestCategoryId != id) {
                //未找到的情况下，根据另一个categoryId再次查找
                MakeupFinderResult result2 = categoryLoader.findMakeup(categoryDelegate.categories, id, requestMakeupId);
                if (result2 != null && result2.concrete != null) {
                    //找到了该美妆
                    selectCategory(result2.mCategoryIndex, result2.category);
                    categoryDelegate.selectTab(result2.mCategoryIndex);
                    selectConcrete(result2.mConcreteIndex, result2.concrete, false);
                    concreteDelegate.scrollToConcrete(result2.mConcreteIndex);
                    return;
                }
            }

            // Still not found: the default tab is shown, and the list is reset to the first row
            // when a specific look was asked for.
            selectDefaultCategory();
            if (!TextUtils.isEmpty(requestMakeupId)) {
                concreteDelegate.scrollToConcrete(0);
            }
        } else if (result.category.getCategoryId() == -1001L && result.category.getConcreteList(isNormalMode).isEmpty()) {
            //该分类下没有美妆时选中默认分类
            selectDefaultCategory();
        } else {
            //选中匹配的
            selectCategory(result.mCategoryIndex, result.category);
            categoryDelegate.selectTab(result.mCategoryIndex);
            selectConcrete(result.mConcreteIndex, result.concrete, false);
            concreteDelegate.scrollToConcrete(result.mConcreteIndex);
        }

    }

    /**
     * 设置默认选中的分类
     */
    public final void selectDefaultCategory() {
        int index = ThemeUtils.indexOfCategory(categoryDelegate.categories, -1002L);
        if (index == -1) {
            index = 0;
        }
        selectCategory(index, (ThemeMakeupCategory) categoryDelegate.categories.get(index));
        categoryDelegate.selectTab(index);
    }

    /**
     * 选中美妆分类，加载其下属美妆
     *
     * @param position 分类所在的位置
     * @param category 分类
     */
    public final void selectCategory(int position, ThemeMakeupCategory category) {

        if (-1004L == category.getCategoryId()) {
            recentAdapter.recyclerView.setVisibility(View.VISIBLE);
            concreteDelegate.recyclerView.setVisibility(View.INVISIBLE);
            categoryDelegate.selectedCategory = categoryDelegate.getCategory(position);
            categoryDelegate.refreshTab(position);

            RecentMakeupPanel recentMakeupPanel = recentAdapter;
            List<RecentMakeupConcrete> list = category.getRecentConcreteList();

            recentMakeupPanel.concreteList.clear();
            if (list != null) {
                recentMakeupPanel.concreteList.addAll(list);
            }
            recentMakeupPanel.adapter.notifyDataSetChanged();

        } else {
            recentAdapter.recyclerView.setVisibility(View.GONE);
            concreteDelegate.recyclerView.setVisibility(View.VISIBLE);
            // The update mark is cleared once the category is opened and stored again through
            // ComponentConfig.
            if (category.getIsUpdate()) {
                category.setIsUpdate(false);
                ComponentConfig.updateCategory(category);
            }
            categoryDelegate.selectedCategory = categoryDelegate.getCategory(position);
            categoryDelegate.refreshTab(position);

            MakeupConcreteListPanel panel = concreteDelegate;
            List<ThemeMakeupConcrete> concreteList = category.getConcreteList(isNormalMode);

            panel.category = category;
            panel.concreteList.clear();
            if (concreteList != null) {
                panel.concreteList.addAll(concreteList);
            }
            panel.adapter.notifyDataSetChanged();
        }

        // The session keeps its category unless the current look is empty, belongs to this
        // category, or the recent tab is opened; this way browsing other tabs does not detach the
        // applied look from its category.
        if (panelListener != null) {
            BeautyMakeupFragment.PanelListener listener = (BeautyMakeupFragment.PanelListener) panelListener;
            MakeupSession manager = MakeupSession.Holder.INSTANCE;
            ThemeMakeupConcrete selected = manager.themeConcrete;
            if (ThemeMakeupManager.isEmptyMakeup(selected) || category.getConcreteList().contains(selected)
                    || category.getCategoryId() == -1004L) {
                manager.themeCategory = category;
            }
            if (!ThemeMakeupManager.isEmptyMakeup(selected) && selected != null) {
                // The alpha bar gets the stored value for the applied look, or -1 when there is
                // none or the look is empty.
                int alpha = manager.themeAlphas.containsKey(selected.getMakeupId()) ? manager.themeAlphas.get(selected.getMakeupId()) : -1;
                listener.fragment.updateAlphaBar(alpha);
            } else {
                listener.fragment.updateAlphaBar(-1);
            }
            if (listener.lastCategory != category) {
                listener.lastCategory = category;
            }
        }
    }

    /**
     * 选中美妆
     *
     * @param position    美妆的位置
     * @param scrollToPos 为 true 时同时应用该美妆
     */
    public final void selectConcrete(final int position, final ThemeMakeupConcrete concrete, boolean scrollToPos) {

        concreteDelegate.selectConcrete(position);
        if (scrollToPos) {
            // Takes the category from the list panel, not the tab strip, so the session records
            // the category the list was filled from.
            ThemeMakeupCategory category = concreteDelegate.currentCategory;
            if (panelListener != null) {
                BeautyMakeupFragment.PanelListener listener = (BeautyMakeupFragment.PanelListener) panelListener;
                MakeupSession manager = MakeupSession.Holder.INSTANCE;
                RecentMakeupConcrete recent = manager.recentConcrete;
                ThemeMakeupFragment fragment = listener.fragment.themeMakeupFragment;
                if (fragment != null && recent != null) {
                    fragment.selectRecentConcrete(null);
                }
                manager.themeCategory = category;
                manager.themeConcrete = concrete;
                new HashMap<>(1)
                        .put("\u5986\u5bb9ID", !"-1".equals(concrete.getMakeupId()) ? concrete.getMakeupId() : "\u539f\u56fe");
                ModeType event = ModeType.ACTION;
                // A theme look and a recent look are mutually exclusive in the session; setting
                // one clears the other.
                manager.recentConcrete = null;
                boolean isOriginal = ThemeMakeupManager.isEmptyMakeup(concrete);
                long halfFace = 0L;
                if (!isOriginal) {
                    MakeupStatistics.onConcreteSelected(concrete.getMakeupId());
                    List<ThemeMakeupConcreteConfig> configList = concrete.getThemeMakeupConcreteConfigList();
                    // A look without configs, or a host without an activity, ends here with the
                    // alpha bar reset; the session fields above stay set and loadAdPic is not
                    // called.
                    if (configList == null || configList.size() == 0) {
                        listener.fragment.updateAlphaBar(-1);
                        return;
                    }
                    BeautyMakeupActivity activity = listener.fragment.activity;
                    if (activity == null) {
                        listener.fragment.updateAlphaBar(-1);
                        return;
                    }
                    activity.showTitle(true, concrete.getName(), true);
                    // An alpha stored earlier for the same makeup id wins over the look's default.
                    // The first selection stores the default, for example 80, so every later
                    // selection of that id reads 80 back from the map rather than the default.
                    int alpha = manager.themeAlphas.containsKey(concrete.getMakeupId()) ? manager.themeAlphas.get(concrete.getMakeupId()) : -1;
                    if (alpha == -1) {
                        alpha = concrete.getMakeupAlpha();
                        String makeupId = concrete.getMakeupId();
                        manager.themeAlphas.put(makeupId, alpha);
                    }
                    listener.fragment.updateAlphaBar(alpha);
                    BeautyMakeupFragment.clearMakeup(listener.fragment);
                    // halfFace is 0 here, so key -5 gets 1 only for half-face looks.
                    manager.putMaterialId(-5, concrete.getIsHalfFace() ? 1L : halfFace);
                    listener.fragment.activity.showLoadingIfStarted();
                    listener.applyConfigs(configList, alpha);
                } else {
                    // The empty look clears all makeup and renders 0; with no activity nothing is
                    // cleared and loadAdPic is skipped.
                    BeautyMakeupFragment host = listener.fragment;
                    if (host.activity == null) {
                        return;
                    }
                    host.updateAlphaBar(-1);
                    BeautyMakeupFragment.clearMakeup(listener.fragment);
                    manager.putMaterialId(-5, 0L);
                    listener.fragment.activity.showLoadingIfStarted();
                    listener.fragment.activity.renderMakeup(0L);
                }
                listener.fragment.loadAdPic(concrete);
            }
        }
    }

    /**
     * Applies the empty look at position -1, so no row is highlighted. When asked, it shows a
     * toast above the panel and marks the guide as shown once.
     */
    public final void showCleanTip(boolean shouldShowCleanGuide) {
        selectConcrete(-1, ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup(), true);
        if (shouldShowCleanGuide) {
            if (isAdded()) {
                if (mToast == null) {
                    mToast = new Toast(requireContext());

                    View makePageTipView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.theme_makeup_clean_tip_toast, null);
                    mToast.setView(makePageTipView);

                }

                // The toast's bottom offset stacks list height, tab height, 30 dp and the bottom
                // area; for example 300 + 120 + 90 (30 dp at 3x) + 200 gives 710 px above the
                // screen's bottom edge.
                int height = concreteRv.getLayoutParams().height;
                int categoryHeight = getResources().getDimensionPixelSize(R.dimen.camera_bottom_theme_makeup_category_height);
                int margin = DensityUtils.dp2px(30.0F);

                Resources resources;
                int dimenId;
                // themeType 1 uses the beauty padding height below the list; every other mode uses
                // the capture button container height.
                if (mExtra.themeType == 1) {
                    resources = getResources();
                    dimenId = R.dimen.camera_bottom_theme_makeup_concrete_height_for_beauty_padding;
                } else {
                    resources = getResources();
                    dimenId = R.dimen.camera_bottom_take_photo_ibtn_container_height;
                }
                int bottomHeight = resources.getDimensionPixelSize(dimenId);

                mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                        0, height + categoryHeight + margin + bottomHeight);
                mToast.show();
            }
            // The persisted flag is written only once; later calls still show the toast.
            if (!cleanGuideShown) {
                // 引导提示只要显示过一次就算了
                cleanGuideShown = true;
                CameraPrefs.putBoolean("THEME_MAKEUP", "CLEAN_MAKEUP_GUIDE_SHOWN", true);
            }
        }
    }

    /**
     * Falls back to a default ThemeMakeupExtra when no argument was given, so mExtra is never null
     * afterwards.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExtra = arguments.getParcelable("ThemeMakeupExtra");
        }
        if (mExtra == null) {
            mExtra = new ThemeMakeupExtra();
        }
        isNormalMode = isNormalmodeValue();
        cleanGuideShown = CameraPrefs.getBoolean("THEME_MAKEUP", "CLEAN_MAKEUP_GUIDE_SHOWN", false);
        // The recent guide counts as shown when there is no recent makeup, in normal mode, or when
        // the stored flag is set.
        recentGuideShown = !AppHelper.hasRecentMakeup() || isNormalMode
                || CameraPrefs.getBoolean("THEME_MAKEUP", "RECENT_MAKEUP_GUIDE_SHOWN", false);
        categoryLoader = new CategoryLoader(this, isNormalMode);
        ThemeMakeupExtra extra = mExtra;
        // A valid launch request cannot run yet because categories are not loaded;
        // updateCategoryRv replays it.
        if (isValidRequest(extra.updateTime, extra.themeName)) {
            pendingMakeupRequest = true;
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // categoryDelegate is created first because the list panel below keeps a reference to it
        // as categoryManager.
        categoryDelegate = new CategoryTabs((MagicIndicator) view.findViewById(R.id.theme_makeup_category_indicator));
        categoryDelegate.clickListener = categorySelectListener;
        categoryDelegate.selectListener = categoryScrollListener;

        concreteRv = (RecyclerView) view.findViewById(R.id.theme_makeup_concrete_rv);

        concreteDelegate = new MakeupConcreteListPanel(this, concreteRv, isNormalMode);
        concreteDelegate.cancelView = view.findViewById(R.id.favorite_cancel_ll);
        concreteDelegate.categoryManager = categoryDelegate;
        concreteDelegate.container = bottomContainer;
        concreteDelegate.adapter.itemClickListener = concreteClickListener;
        concreteDelegate.adapter.itemLongClickListener = favoriteListener;

        recentConcreteRv = (RecyclerView) view.findViewById(R.id.theme_recent_makeup_concrete_rv);
        recentAdapter = new RecentMakeupPanel(recentConcreteRv);
        recentAdapter.adapter.itemClickListener = recentClickListener;


        cleanMakeupIv = (ImageView) view.findViewById(R.id.theme_makeup_clean_makeup_iv);
        cleanMakeupIv.setOnClickListener(clickListener);

        materialCenterIv = (ImageView) view.findViewById(R.id.theme_makeup_material_center_iv);
        materialCenterIv.setOnClickListener(clickListener);

        materialCenterTv = (TextView) view.findViewById(R.id.theme_makeup_material_center_tv);
        separateLineView = view.findViewById(R.id.theme_makeup_separate_line_view);

        // Transparent styling changes the button art and text colour, switches the tab strip to
        // its selected style with each tab refreshed, switches the list to its dark style and
        // raises the separator drawable's level.
        if (mIsTransparent) {
            mIsTransparent = true;
            if (categoryDelegate != null && isAdded()) {
                cleanMakeupIv.setImageResource(R.drawable.theme_makeup_transparent_clean_makeup_ibtn_sel);
                materialCenterIv.setBackgroundResource(R.drawable.theme_makeup_transparent_material_center_bg_shape);
                materialCenterIv.setImageResource(R.drawable.theme_makeup_transparent_material_center_sel);
                materialCenterTv.setTextColor(getResources().getColor(R.color.beauty_theme_makeup_transparent_text));

                if (!categoryDelegate.selected) {
                    categoryDelegate.selected = true;
                    for (int i = 0; i < categoryDelegate.adapter.getCount(); i++) {
                        categoryDelegate.refreshTab(i);
                    }
                    categoryDelegate.updateIndicator();
                }

                if (!concreteDelegate.isDarkTheme) {
                    concreteDelegate.isDarkTheme = true;
                    concreteDelegate.adapter.notifyDataSetChanged();
                }
                separateLineView.getBackground().setLevel(1);
            }
        }


        // An explicit panel height from the host takes precedence over the layout height of the
        // list.
        if (panelHeight != 0 && concreteRv != null) {
            ViewGroup.LayoutParams layoutParams = concreteRv.getLayoutParams();
            layoutParams.height = panelHeight;
            concreteRv.setLayoutParams(layoutParams);
        }

        // Normal mode shows the part toggle and uses the alternate material center button and
        // badge; other modes show the side material center button, set backgrounds and size the
        // lists from the screen.
        if (isNormalmodeValue()) {
            view.findViewById(R.id.theme_makeup_part_toggle_cl).setVisibility(View.VISIBLE);
            view.findViewById(R.id.theme_makeup_part_toggle_btn).setOnClickListener(clickListener);
            view.findViewById(R.id.selfie_theme_makeup_material_center_btn).setOnClickListener(clickListener);
            materialCenterNewIv = (ImageView) view.findViewById(R.id.selfie_theme_makeup_material_center_new_iv);
        } else {
            materialCenterNewIv = (ImageView) view.findViewById(R.id.theme_makeup_material_center_new_iv);
            View category = view.findViewById(R.id.theme_makeup_category_ll);
            category.setBackgroundResource(R.color.white60);
            View materialCenterBtn = view.findViewById(R.id.theme_makeup_material_center_ll);
            materialCenterBtn.setVisibility(View.VISIBLE);
            materialCenterBtn.setBackgroundResource(R.color.color_f7f7f7);
            concreteRv.setBackgroundResource(R.color.color_f7f7f7);
            updateLayoutHeight();
        }
    }

    /**
     * Fills the space under a 4:3 camera preview. With width 1080 the preview is 1440; a longer
     * side of 2340 minus 1440 and a padding of 150 gives 750, kept unless the default height is
     * larger. Both lists get the same height, so switching to the recent tab does not resize the
     * panel.
     */
    public final void updateLayoutHeight() {
        if (concreteRv == null || recentConcreteRv == null) {
            return;
        }
        int cameraPreviewHeight = (int) (DensityUtils.getScreenWidth() * 4.0F / 3.0F + 0.5F);
        // The longer of width and height is used, so the result is the same in either orientation.
        int height = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) - cameraPreviewHeight
                - getResources().getDimensionPixelSize(R.dimen.camera_bottom_theme_makeup_concrete_height_for_beauty_padding);
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.camera_bottom_theme_makeup_concrete_height_for_beauty);

        ViewGroup.LayoutParams rvLayoutParams = concreteRv.getLayoutParams();
        rvLayoutParams.height = Math.max(height, defaultHeight);
        concreteRv.setLayoutParams(rvLayoutParams);

        // 最近使用的布局高度也要跟随改变
        ViewGroup.LayoutParams rvLayoutParamsHistory = recentConcreteRv.getLayoutParams();
        rvLayoutParamsHistory.height = Math.max(height, defaultHeight);
        recentConcreteRv.setLayoutParams(rvLayoutParamsHistory);
    }


    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs in every mode, so the height set from panelHeight in normal mode is replaced on a
        // configuration change.
        updateLayoutHeight();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // busSubscriber is registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(busSubscriber);
        return inflater.inflate(R.layout.theme_makeup_fragment,
                container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays a load parked by loadCategory before the views existed.
        if (pendingLoadRequest) {
            pendingLoadRequest = false;
            XLog.info(TAG, "onActivityCreated()...mPendingLoadRequest=true,loadCategory");
            loadCategory();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 carrying a ThemeMakeupExtra is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            ThemeMakeupExtra extra = data.getParcelableExtra("ThemeMakeupExtra");
            if (extra != null) {
                long updateTime = extra.updateTime;
                String themeName = extra.themeName;
                if (isValidRequest(updateTime, themeName)) { //有效选项  更新当前选项的并加载
                    // The request is copied into mExtra so that a deferred replay in
                    // updateCategoryRv uses it.
                    mExtra.updateTime = updateTime;
                    mExtra.themeName = themeName;

                    // Handled at once only when categories are loaded and no load task is running;
                    // otherwise the running load would replace the lists afterwards.
                    if (!isCategoryEmpty()) {
                        AsyncTask task = categoryLoader.loadCategoryTask;
                        if (!(task != null && task.getStatus() != AsyncTask.Status.FINISHED)) {
                            processIntentMakeupRequest(extra);
                            return;
                        }
                    }
                    //分类加载完成后再处理该请求
                    XLog.info(TAG, "onActivityResult()...isLoadCategoryTaskRunning,mark mPendingMakeupRequest=true");
                    pendingMakeupRequest = true;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The badge follows the stored flag each time the panel resumes, such as after returning
        // from the material center.
        if (materialCenterNewIv != null) {
            materialCenterNewIv.setVisibility(AppHelper.isNewMakeupThemeEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        // The drag overlay is added to the window manager directly, so it must be removed by hand
        // before the view goes away.
        MakeupConcreteListPanel.DragOverlay overlay = concreteDelegate.dragCallback.overlay;
        if (overlay.container != null) {
            overlay.getWindowManager().removeViewImmediate(overlay.container);
        }
        super.onDestroyView();
        onPanelHide();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (cleanDialog != null) {
            cleanDialog.dismiss();
        }
        if (recentGuide != null) {
            recentGuide.dismiss();
        }
        if (cleanGuide != null) {
            cleanGuide.dismiss();
        }
        // Unregistering before posting means this panel's own subscriber does not receive the
        // RefreshEvent; only other registered subscribers do.
        EventBus.getDefault().unregister(busSubscriber);
        EventBus.getDefault().post(new RefreshEvent());

        final FragmentActivity activity = getActivity();
        // Clears pending Croutons, such as the favourite alert, for the host activity.
        Crouton.clearCroutonsForActivity(activity);
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public final void onPanelShow() {
        // The photo editor has nothing to change when its looks panel shows.
    }

    @Override
    public final void onPanelHide() {
        // The photo editor has nothing to change when its looks panel hides.
    }

    /**
     * Selection from the host goes through selectMakeupById, which applies the look when found.
     */
    @Override
    public final void onMakeupSelected(long categoryId, String themeName) {
        selectMakeupById(categoryId, themeName);
    }

    /**
     * Callback from the loader with a new category list. It refreshes the tabs and reselects the
     * previous tab by identity. After that, a pending look request wins over a pending random
     * pick, and otherwise the earlier tab and look are restored as far as they still exist.
     */
    @Override
    public final void updateCategoryRv(List<ThemeMakeupCategory> list) {
        CategoryTabs tabs = categoryDelegate;
        tabs.categories.clear();
        tabs.categories.addAll(list);
        tabs.adapter.notifyChanged();
        // indexOf returns -1 when the old tab is no longer in the list or none was selected, and
        // that -1 goes to selectTab unchanged.
        tabs.selectTab(tabs.categories.indexOf(tabs.selectedCategory));
        boolean byDefault = true;
        tabs.pendingRefresh = true;
        if (pendingMakeupRequest) {
            XLog.info(TAG, "updateCategoryRv()...mPendingMakeupRequest=true,processIntentMakeupRequest");
            pendingMakeupRequest = false;
            processIntentMakeupRequest(mExtra);
        } else if (pendingRandomRequest) {
            XLog.info(TAG, "updateCategoryRv()...mPendingRandomMakeupRequest=true,randomMakeup");
            pendingRandomRequest = false;
            randomMakeup();
        } else {
            ThemeMakeupCategory selectedCategory = categoryDelegate.selectedCategory;
            MakeupConcreteListPanel panel = concreteDelegate;
            ThemeMakeupCategory concreteCategory = panel.currentCategory;
            ThemeMakeupConcrete selectedConcrete = panel.selectedConcrete;
            if (selectedCategory != null) {
                int index;
                // No applied look to follow: the old tab is kept when it still exists, unless it
                // is an empty category -1001, in which case the default tab is used.
                if (selectedConcrete == null || concreteCategory == null) {
                    if (selectedCategory.getCategoryId() != -1001L || !selectedCategory.getConcreteList(isNormalMode).isEmpty()) {
                        index = list.indexOf(selectedCategory);
                        if (index != -1) {
                            selectCategory(index, list.get(index));
                            categoryDelegate.selectTab(index);
                            return;
                        }
                    }
                    selectDefaultCategory();
                    return;
                }
                // The applied look is looked up under the category the list was filled from.
                MakeupFinderResult result = categoryLoader.findMakeup(list, concreteCategory.getCategoryId(), selectedConcrete.getMakeupId());
                if (result != null && result.concrete != null) {
                    if (selectedCategory.getCategoryId() != -1001L || !selectedCategory.getConcreteList(isNormalMode).isEmpty()) {
                        index = list.indexOf(selectedCategory);
                        // The old tab is gone, so the tab holding the look is opened and
                        // highlighted without applying it again.
                        if (index == -1) {
                            selectCategory(result.mCategoryIndex, result.category);
                            categoryDelegate.selectTab(result.mCategoryIndex);
                            selectConcrete(result.mConcreteIndex, result.concrete, false);
                            concreteDelegate.scrollToConcrete(result.mConcreteIndex);
                            return;
                        }
                        selectCategory(index, list.get(index));
                        categoryDelegate.selectTab(index);
                        return;
                    }
                    selectDefaultCategory();
                    return;
                }
                MakeupFinderResult result2;
                // The look may have moved: it is searched again under its own category id when
                // that differs from the list's category.
                if (concreteCategory.getCategoryId() != selectedConcrete.getCategoryId()
                        && (result2 = categoryLoader.findMakeup(list, selectedConcrete.getCategoryId(), selectedConcrete.getMakeupId())) != null
                        && result2.concrete != null) {
                    selectCategory(result2.mCategoryIndex, result2.category);
                    categoryDelegate.selectTab(result2.mCategoryIndex);
                    selectConcrete(result2.mConcreteIndex, result2.concrete, false);
                    concreteDelegate.scrollToConcrete(result2.mConcreteIndex);
                    return;
                }
                // The look is gone from all categories; the tab is kept or replaced by the
                // default, and finishSelection(true) below then clears the applied look.
                if (selectedCategory.getCategoryId() == -1001L && selectedCategory.getConcreteList(isNormalMode).isEmpty()) {
                    selectDefaultCategory();
                } else {
                    int categoryIndex = list.indexOf(selectedCategory);
                    if (categoryIndex != -1) {
                        selectCategory(categoryIndex, list.get(categoryIndex));
                        categoryDelegate.selectTab(categoryIndex);
                    } else {
                        selectDefaultCategory();
                    }
                }
            } else {
                // With no tab selected before, such as on the first load, the default tab is shown
                // and finishSelection only scrolls, leaving any applied look alone.
                byDefault = false;
                selectDefaultCategory();
            }
            finishSelection(byDefault);
        }
    }

    /**
     * byDefault true clears the applied look through cleanMakeup(false); the list is always
     * scrolled back to its first row.
     */
    public final void finishSelection(boolean byDefault) {
        if (byDefault) {
            cleanMakeup(false);
        }
        concreteDelegate.scrollToConcrete(0);
    }


    /**
     * Both parts must be present: (0, "a") and (5, "") are rejected, (5, "a") is accepted.
     */
    public static boolean isValidRequest(long updateTime, String themeName) {
        return updateTime != 0L && !TextUtils.isEmpty(themeName);
    }

    /**
     * Inner class registered on the default EventBus; every handler runs on the main thread and
     * reads the fragment's current panels, which are null before onViewCreated.
     */
    public final class BusSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ThemeMakeupHolder event) {
            MakeupConcreteListPanel panel = concreteDelegate;
            if (panel != null) {
                ThemeMakeupConcrete concrete = event.theme;
                int position = panel.concreteList.indexOf(concrete);
                if (position != -1) {
                    // While downloading, the "UPDATE_PROGRESS" payload lets the adapter rebind
                    // only the progress bar; any other state sends a null payload, which rebinds
                    // the whole row.
                    String payload = DownloadStateUtil.getDownloadState(concrete) == DownloadState.DOWNLOADING ? "UPDATE_PROGRESS" : null;
                    panel.adapter.notifyItemChanged(position, payload);//只刷新进度条显示
                }
            }
            // A finished download changes which looks are available, so the cached weights are
            // dropped and the next random pick rebuilds them.
            if (DownloadStateUtil.getDownloadState(event.theme) == DownloadState.FINISH) {
                // 重置排序结果 待下次重新生成排序
                CategoryLoader loader = categoryLoader;
                List<ThemeMakeupWeight> list = loader.weightList;
                if (list != null) {
                    list.clear();
                    loader.weightList = null;
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSpecialDataUpdate(InfluencerSelectedEvent event) {
            //网络红人
            if (event.type == ThemeMakeupCategory.Type.INFLUENCER) {
                if (!isCategoryEmpty()) {
                    loadCategory();
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent event) {
            // A reload after a refresh also drops the cached random weights so they match the new
            // categories.
            if (!isCategoryEmpty()) {
                loadCategory();
                // 重置排序结果 待下次重新生成排序
                CategoryLoader loader = categoryLoader;
                List<ThemeMakeupWeight> list = loader.weightList;
                if (list != null) {
                    list.clear();
                    loader.weightList = null;
                }
            }
            // The badge is updated only when the event asks for it.
            if (event.showNewTip) {
                if (materialCenterNewIv != null) {
                    materialCenterNewIv.setVisibility(AppHelper.isNewMakeupThemeEnabled() ? View.VISIBLE : View.GONE);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RecentProgressEvent event) {
            RecentMakeupPanel panel = recentAdapter;
            if (panel != null) {
                RecentMakeupConcrete concrete = event.concrete;
                int pos = panel.concreteList.indexOf(concrete);
                if (pos != -1) {
                    String payload = DownloadStateUtil.getDownloadState(concrete) == DownloadState.DOWNLOADING ? "UPDATE_PROGRESS" : null;
                    panel.adapter.notifyItemChanged(pos, payload);
                }
            }
        }
    }
}
