/*
 * Fragment panel that lists makeup categories in an indicator and shows either the material list
 * of the chosen category or a list of custom concretes. It applies picks to a host
 * MakeupPanelController. loadPartMaterials starts the presenter's load task, and the presenter
 * calls back updatePartRv with the category list. That callback then runs a pending intent
 * request, a pending default-material request, or a normal refresh, in that order of precedence. A
 * click on an item that is not yet downloaded starts its download and records it in the
 * ConcreteDownloadTracker singleton; a click on a finished item applies it at once.
 * EventSubscriber then refreshes rows on each progress event and auto-applies an item whose
 * download finishes while it is still the tracked one. Lifecycle order matters: onCreate sets the
 * request flags, onViewCreated builds the helpers, and a load requested before that is deferred to
 * onActivityCreated.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view. Besides updatePartRv it forwards the loading-dialog calls to the
 * host's camera fragment, but only when a host is set.
 */
public class CustomMakeupPanel extends BaseFragment implements MakeupCategoryView {

    public static final String TAG = LogTagBuilder.build(CustomMakeupPanel.class, new StringBuilder("Debug_"));

    /**
     * When this is nonzero at onViewCreated, it overrides the height of the part container. Zero
     * keeps the height from the layout, so it must be set before the view is created to take
     * effect.
     */
    public int viewHeight;
    /**
     * Read from the "ThemeMakeupExtra" argument in onCreate, which replaces a missing one with a
     * new empty instance. Its sortOrder and expireTime carry the intent makeup request.
     */
    public ThemeMakeupExtra makeupExtra;

    public FrameLayout partContainer;

    public CustomConcreteAdapter customConcreteAdapter;
    public RecyclerView customConcreteRv;
    public View emptyView;
    public MakeupMaterialPanel materialPanel;
    public RecyclerView partMaterialRv;

    /**
     * Built with this panel as its view, so the load task's result comes back through updatePartRv
     * and the loading-dialog callbacks.
     */
    public MakeupCategoryPresenter categoryPresenter = new MakeupCategoryPresenter(this);
    public CategoryIndicatorHelper categoryHelper;

    /**
     * Set when loadPartMaterials runs before categoryHelper exists; onActivityCreated clears it
     * and retries the load.
     */
    public boolean pendingLoadRequest;
    /**
     * Set in onCreate when the extras hold a valid request. The next updatePartRv consumes it, and
     * it takes precedence over pendingDefaultRequest.
     */
    public boolean pendingMakeupRequest;
    /**
     * Set when useOrDownloadDefaultMaterial runs before categories are loaded; consumed by the
     * next updatePartRv.
     */
    public boolean pendingDefaultRequest;
    /**
     * Every applyMaterialSelection call sets this to true. Once it is true,
     * useOrDownloadDefaultMaterial does nothing.
     */
    public boolean defaultApplied;
    /**
     * Set to MOUTH in onCreate; this is the part whose default material
     * useOrDownloadDefaultMaterial looks for.
     */
    public MakeupPart3 initialPart;
    /**
     * Chosen in onCreate from the overseas setting and the region code.
     */
    public long defaultMaterialId;
    /**
     * Optional host. Every host-side step is skipped while it is null, and the code casts it to
     * MakeupPanelHolder, so a host must be of that type.
     */
    public MakeupPanelHost panelHost;
    /**
     * Registered on the default EventBus in onCreateView and unregistered in onDestroyView.
     */
    public EventSubscriber eventSubscriber = new EventSubscriber();

    public CategoryIndicatorHelper.TitleClickListener titleListener = new PanelListener();

    /**
     * Given to categoryHelper as its title listener; the body shown here only exposes the owning
     * panel.
     */
    public final class PanelListener implements CategoryIndicatorHelper.TitleClickListener {
        public CustomMakeupPanel getOwner() {
            return CustomMakeupPanel.this;
        }
    }

    /**
     * Handles material taps, dropping taps that BaseActivity.isFastClick(300) flags and ignoring
     * null or the none material. INIT starts a download and tracks the material, while FINISH
     * selects it or, when it is already selected, toggles the additional-part list. Other states,
     * such as one still downloading, do nothing.
     */
    public BaseRecyclerAdapter.OnItemClickListener materialClickListener = position -> {
        if (BaseActivity.isFastClick(300)) return;
        ThemeMakeupMaterial material = materialPanel.getMaterial(position);
        if (material == null || material == MaterialUtils.Holder.INSTANCE.noneMaterial) return;

        DownloadState state = DownloadStateUtil.getDownloadState(material);
        switch (state) {
            case INIT:
                material.getMaxVersion();
                material.getMinVersion();
                categoryPresenter.downloadMaterial(material);
                materialPanel.smoothScrollTo(position);
                // Tracking the material lets onMaterialUpdate apply it automatically once its
                // download reaches FINISH.
                ConcreteDownloadTracker.getInstance().trackMaterial(material);
                break;

            case FINISH:
                // Tapping a finished material that differs from the selected one applies it.
                // Tapping the selected one again only affects the host's additional-part list, and
                // only for parts that have one.
                if (material != materialPanel.selectedMaterial) {
                    applyMaterialSelection(position, material);
                    materialPanel.smoothScrollTo(position);
                } else if (panelHost != null) {
                    MakeupPart3 currentPart = categoryHelper.currentCategory;
                    MakeupPanelHost host = panelHost;
                    if (currentPart.containsAdditionalPart() && !MaterialUtils.isNoneMaterial(material)) {
                        MakeupPanelController panel = ((MakeupPanelHolder) host).panel;
                        // Toggle: when the additional list is hidden, it hides the alpha bar,
                        // refills the list from the additional part's wrappers and restores its
                        // selected wrapper. When the list is visible, it hides the list and
                        // refreshes the alpha bar.
                        if (panel.materialList.getVisibility() == View.GONE) {
                            panel.setAlphaSeekBarVisible(false, 0);
                            panel.materialList.setVisibility(View.VISIBLE);
                            AdditionalPartType additionalPart = currentPart.getAdditionalPart();
                            MaterialPanel additionalPanel = panel.materialAdapter;
                            additionalPanel.makeupType = additionalPart;
                            // The list is replaced rather than merged and notified before the
                            // selection is set, so the restored selection refers to the new rows.
                            additionalPanel.materials.clear();
                            additionalPanel.materials.addAll(additionalPart.getAdditionalMaterialWrappers());
                            additionalPanel.adapter.notifyDataSetChanged();
                            additionalPanel.setSelectedMaterial(additionalPart.getSelectedMaterialWrapper());
                        } else {
                            panel.hideRecyclerView();
                            panel.refreshAlphaSeekBar();
                        }
                    }
                }
                // An explicit pick of a finished material resets the tracker, so an earlier
                // pending download does not auto-apply over this choice.
                ConcreteDownloadTracker.getInstance().reset();
                break;

            default:
                break;
        }
    };

    /**
     * Handles concrete taps with the same tap throttle, ignoring null and the already selected
     * concrete. The empty concrete clears the makeup at once. INIT starts a download of every
     * missing material and tracks the concrete, and FINISH applies it directly.
     */
    public BaseRecyclerAdapter.OnItemClickListener concreteClickListener = position -> {
        if (BaseActivity.isFastClick(300)) return;
        CustomMakeupConcrete concrete = customConcreteAdapter.getConcrete(position);
        if (concrete == null || concrete == customConcreteAdapter.selectedConcrete) return;

        // The empty concrete is selected locally even without a host. Cleaning the makeup and
        // resetting the tracker happen only when a host is set.
        if (concrete == ConcreteMakeupSource.Holder.INSTANCE.emptyConcrete) {
            customConcreteAdapter.selectIndex(position);
            MakeupPart3.CUSTOM_CONCRETE.setSelectedConcrete(concrete);
            if (panelHost != null) {
                ((MakeupPanelHolder) panelHost).panel.cleanMakeup();
                ConcreteDownloadTracker.getInstance().reset();
            }
            return;
        }
        DownloadState state = DownloadStateUtil.getDownloadState(concrete);
        switch (state) {
            case INIT: {
                boolean networkAvailable = NetworkUtils.isNetworkConnected(App.instance);
                // Offline, only a toast is shown and no task starts. The scroll and tracker update
                // after the switch still run.
                if (!networkAvailable) {
                    ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.net_error_content);
                }
                if (networkAvailable) {
                    CustomConcreteDownloadTask task = new CustomConcreteDownloadTask(concrete);
                    // A task without a concrete is only logged and nothing is downloaded.
                    if (task.concrete == null) {
                        XLog.info(CustomConcreteDownloadTask.TAG, "CustomConcreteDownloadTask start()... mConcrete is null");
                    } else {
                        String taskTag = CustomConcreteDownloadTask.TAG;
                        XLog.info(taskTag, new StringBuilder("CustomConcreteDownloadTask start()... concreteId=")
                                .append(task.concrete.getConcreteId()).append(",name=")
                                .append(task.concrete.getName()).toString());
                        // Marking DOWNLOADING at 0 and posting an update first lets the row show
                        // progress before any material download begins.
                        DownloadStateUtil.setDownloadState(task.concrete, DownloadState.DOWNLOADING);
                        DownloadStateUtil.setDownloadProgress(task.concrete, 0);
                        task.postUpdate();
                        List<ThemeMakeupConcreteConfig> configList = task.concrete.getConfigList();
                        XLog.debug(taskTag, new StringBuilder("filterIncompleteMaterials,concreteConfigs = ")
                                .append(configList.size()).toString(), null);
                        // collect the materials of the concrete that are not downloaded yet
                        List<ThemeMakeupMaterial> downloadList = new ArrayList<>();
                        // Only config materials whose state is not FINISH are queued, so already
                        // local materials are not fetched again.
                        for (int index = 0; index < configList.size(); index++) {
                            ThemeMakeupMaterial configMaterial = configList.get(index).getThemeMakeupMaterial();
                            if (DownloadStateUtil.getDownloadState(configMaterial) != DownloadState.FINISH) {
                                downloadList.add(configMaterial);
                                XLog.debug(CustomConcreteDownloadTask.TAG,
                                        new StringBuilder("materialDownloadList add item,id=")
                                                .append(configMaterial.getMaterialId())
                                                .append(",downUrl=")
                                                .append(configMaterial.getDownUrl()).toString(),
                                        null);
                            }
                        }
                        // When nothing is missing, a background thread fakes progress 0, 3, 6 …
                        // 99, which is 34 updates 36 ms apart, or about 1.2 s. It then posts the
                        // final step to the main thread.
                        if (downloadList.isEmpty()) {
                            XLog.debug(CustomConcreteDownloadTask.TAG,
                                    new StringBuilder("materialDownloadList isEmpty,mark finish,makeupItem Id = ")
                                            .append(task.concrete.getConcreteId()).append(",name=")
                                            .append(task.concrete.getName()).toString(), null);
                            // everything is already local: simulate the progress up to completion
                            new Thread(() -> {
                                int progress = 0;
                                while (progress <= 100) {
                                    DownloadStateUtil.setDownloadProgress(task.concrete, progress);
                                    task.postUpdate();
                                    progress += 3;
                                    try {
                                        Thread.sleep(36L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The final state is set on the main looper. It sets progress 100
                                // and FINISH, notifies ConcreteMakeupSource, then posts an update
                                // so onCustomConcreteUpdate sees FINISH and can auto-apply the
                                // tracked concrete.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    DownloadStateUtil.setDownloadProgress(task.concrete, 100);
                                    DownloadStateUtil.setDownloadState(task.concrete, DownloadState.FINISH);
                                    ConcreteMakeupSource.onConcreteDownloaded(task.concrete);
                                    task.postUpdate();
                                });
                            }).start();
                        } else {
                            XLog.debug(CustomConcreteDownloadTask.TAG,
                                    new StringBuilder("start to download materialList size = ")
                                            .append(downloadList.size()).toString(), null);
                            // pendingCount starts at the number of missing materials. Every
                            // MaterialDownloadTask gets its own ConcreteMaterialCallback, but all
                            // of them share this task and one result map sized to that count.
                            task.pendingCount = downloadList.size();
                            ConcurrentHashMap resultMap = new ConcurrentHashMap<>(task.pendingCount);
                            Iterator<ThemeMakeupMaterial> iterator = downloadList.iterator();
                            while (iterator.hasNext()) {
                                new MaterialDownloadTask(iterator.next())
                                        .start(new ConcreteMaterialCallback(task, resultMap));
                            }
                        }
                    }
                }
                // Tracking this concrete and clearing the tracked material makes
                // onCustomConcreteUpdate apply it when it finishes, and stops an earlier material
                // download from auto-applying.
                RecyclerScrollHelper.scrollNear(customConcreteAdapter.layoutManager, customConcreteAdapter.recyclerView, position);
                ConcreteDownloadTracker tracker = ConcreteDownloadTracker.getInstance();
                tracker.concrete = concrete;
                tracker.pendingConcrete = null;
                tracker.material = null;
                break;
            }
            case FINISH:
                // A concrete that is already downloaded is applied immediately, and the tracker is
                // reset so no pending download overrides it.
                selectConcreteMakeup(this, concrete);
                RecyclerScrollHelper.scrollNear(customConcreteAdapter.layoutManager, customConcreteAdapter.recyclerView, position);
                ConcreteDownloadTracker.getInstance().reset();
                break;
            default:
                break;
        }
    };

    /**
     * Applies a downloaded concrete. It marks it selected in the adapter, builds a
     * label-to-material-id map from its configs, bumps MakeupStatistics and stores the concrete on
     * CUSTOM_CONCRETE. When a host is set, it points the host controller at that part and applies
     * the concrete there.
     */
    public static void selectConcreteMakeup(CustomMakeupPanel panel, CustomMakeupConcrete concrete) {
        panel.customConcreteAdapter.setSelected(concrete);
        Map<String, String> materialIdMap = new HashMap<>(8);
        List<ThemeMakeupConcreteConfig> configList = concrete.getConfigList();
        for (ThemeMakeupConcreteConfig config : configList) {
            ThemeMakeupMaterial material = config.getThemeMakeupMaterial();
            // The type comes from the native position first and falls back to the part position. A
            // material that resolves to UNKNOWN both ways is skipped, and so is any type the
            // switch does not list.
            MakeupType nativeMakeupType = MakeupType.getByNativeValue(material.getNativePosition());
            if (nativeMakeupType == MakeupType.UNKNOWN) {
                nativeMakeupType = MakeupType.get(material.getPartPosition());
            }
            if (nativeMakeupType == MakeupType.UNKNOWN) continue;
            String key = "";
            switch (nativeMakeupType) {
                case EYE_SHADOW:
                    key = "眼影";
                    break;
                case EYE_LINER:
                    key = "眼线";
                    break;
                case EYE_LASH:
                    key = "睫毛";
                    break;
                case EYE_DECORATE:
                    key = "眼镜";
                    break;
                case EYE_PUPIL:
                    key = "美瞳";
                    break;
                case EYE_BROW:
                    key = "眉毛";
                    break;
                case FOUNDATION:
                    key = "粉底";
                    break;
                case BLUSHER_COLOR:
                // BLUSHER_COLOR and BLUSHER share one label, so a concrete with both keeps only
                // the id of whichever config comes later.
                case BLUSHER:
                    key = "腮红";
                    break;
                case MOUTH:
                    key = "唇彩";
                    break;
                case HAIR:
                    key = "染发";
                    break;
                case HEADWEAR:
                    key = "头饰";
                    break;
                case EARDROP:
                    key = "耳环";
                    break;
            }
            if (!TextUtils.isEmpty(key)) {
                materialIdMap.put(key, String.valueOf(material.getMaterialId()));
            }
        }
        ModeType modeType = ModeType.ACTION;
        MakeupStatistics mInstance = MakeupStatistics.getInstance();
        // Each applied concrete adds one to the shared count and clears reported.
        mInstance.count++;
        mInstance.reported = false;
        MakeupPart3 part = MakeupPart3.CUSTOM_CONCRETE;
        part.setSelectedConcrete(concrete);
        if (panel.panelHost != null) {
            MakeupPanelController controller = ((MakeupPanelHolder) panel.panelHost).panel;
            controller.currentPart = part;
            controller.applyConcreteMakeup(concrete, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroyView, so events reach this panel
        // only while its view exists.
        EventBus.getDefault().register(eventSubscriber);
        return inflater.inflate(com.landafen.beautymakeup.selfiecamera.R.layout.selfie_custom_makeup_panel, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MagicIndicator indicator = (MagicIndicator) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.part_category_indicator);
        categoryHelper = new CategoryIndicatorHelper(indicator);
        categoryHelper.listener = titleListener;
        partMaterialRv = (RecyclerView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.part_material_rv);
        materialPanel = new MakeupMaterialPanel(partMaterialRv);
        materialPanel.adapter.itemClickListener = materialClickListener;
        customConcreteRv = (RecyclerView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.custom_concrete_rv);
        customConcreteAdapter = new CustomConcreteAdapter(customConcreteRv);
        customConcreteAdapter.adapter.itemClickListener = concreteClickListener;
        emptyView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.empty_tv);
        partContainer = (FrameLayout) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.part_container_fl);
        int viewHeight = this.viewHeight;
        // A zero viewHeight leaves the container's height from the layout untouched.
        if (partContainer != null && viewHeight != 0) {
            ViewGroup.LayoutParams layoutParams = partContainer.getLayoutParams();
            layoutParams.height = this.viewHeight;
            partContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            makeupExtra = (ThemeMakeupExtra) arguments.getParcelable("ThemeMakeupExtra");
        }
        if (makeupExtra == null) {
            makeupExtra = new ThemeMakeupExtra();
        }
        initialPart = MakeupPart3.MOUTH;
        if (AppConfig.settings.isOverseas) {
            defaultMaterialId = 2100009L;
        } else {
            // The region code comes from the thumbnail field of the location info. Any value
            // outside the four listed codes, null included, selects the second id.
            String region = BitmapUtils.getLocationInfo().thumbnail;
            List<String> regionList = Arrays.asList(new String[]{"CN", "VN", "KR", "JP"});
            defaultMaterialId = regionList.contains(region) ? 2001020L : 2001019L;
        }
        if (isValidMakeupRequest(makeupExtra.sortOrder, makeupExtra.expireTime)) {
            pendingMakeupRequest = true;
        }
    }

    /**
     * A request is valid unless sortOrder is -1 or expireTime is 0; for example (3, 0) is rejected
     * and (3, 5) is accepted. expireTime is later used as a material id.
     */
    public static boolean isValidMakeupRequest(int sortOrder, long expireTime) {
        return sortOrder != -1 && expireTime != 0L;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (pendingLoadRequest) {
            pendingLoadRequest = false;
            XLog.info(TAG, "onActivityCreated()...mPendingLoadRequest=true,loadPartMaterials");
            loadPartMaterials();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ConcreteDownloadTracker.getInstance().reset();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(eventSubscriber);
        resetSelections(true);
    }

    /**
     * Resets every loaded category: non-concrete parts get the default material and lose their
     * additional wrapper. CUSTOM_CONCRETE is changed only when the flag is true. It needs
     * categoryHelper, which exists only after onViewCreated.
     */
    public final void resetSelections(boolean customConcreteSelected) {
        for (MakeupPart3 category : (ArrayList<MakeupPart3>) categoryHelper.categories) {

            if (category == MakeupPart3.CUSTOM_CONCRETE) {
                if (customConcreteSelected) {
                    ConcreteMakeupSource source = ConcreteMakeupSource.Holder.INSTANCE;
                    category.setSelectedConcrete(source.getNoneConcrete());
                    customConcreteAdapter.setSelected(source.getNoneConcrete());
                }
                continue;
            }

            ThemeMakeupMaterial noneMaterial = getDefaultMaterial();
            category.setSelectedMaterial(noneMaterial);
            if (category.containsAdditionalPart()) {
                category.getAdditionalPart().setSelectedMaterialWrapper(null);
            }

            // The visible material list is updated only when it is showing the category being
            // reset.
            if (materialPanel.currentPart == category) {
                materialPanel.setSelected(noneMaterial);
            }
        }
    }

    /**
     * If categoryHelper is not created yet, the load is deferred to onActivityCreated. Otherwise any unfinished
     * previous load is cancelled without interruption; AsyncTask then skips its onPostExecute. A
     * fresh task is started on the io executor.
     */
    public final void loadPartMaterials() {
        if (categoryHelper == null) {
            XLog.info(TAG, "loadPartMaterials()...mPartIndicatorDelegate not init,mark mPendingLoadRequest=true");
            pendingLoadRequest = true;
        } else {
            // presenter.loadTask holds the one tracked load, so after replacement only the newest
            // task can be cancelled by a later call.
            MakeupCategoryPresenter presenter = this.categoryPresenter;
            AsyncTask runningTask = presenter.loadTask;
            if (runningTask != null && runningTask.getStatus() != AsyncTask.Status.FINISHED) {
                XLog.info(MakeupCategoryPresenter.TAG, "loadPartMaterialList()...isLoadTaskRunning,cancel task");
                presenter.loadTask.cancel(false);
            }
            (presenter.loadTask = new MakeupCategoryPresenter.LoadCategoryTask(presenter))
                    .executeOnExecutor(TaskExecutor.executor, new Boolean[0]);
        }
    }

    @Override
    public final void updatePartRv(List<MakeupPart3> partList) {
        CategoryIndicatorHelper helper = this.categoryHelper;
        helper.categories.clear();
        helper.categories.addAll(partList);
        helper.adapter.notifyChanged();
        helper.scrollToCategory(helper.categories.indexOf(helper.currentCategory));
        if (pendingMakeupRequest) {
            XLog.info(TAG, "updatePartRv()...mPendingMakeupRequest=true,processIntentMakeupRequest");
            pendingMakeupRequest = false;
            processIntentMakeupRequest(makeupExtra);
        } else if (pendingDefaultRequest) {
            XLog.info(TAG, "updatePartRv()...mPendingDefaultMakeupRequest=true,useOrDownloadDefaultMaterial");
            pendingDefaultRequest = false;
            useOrDownloadDefaultMaterial();
        } else {
            // Normal refresh: any part whose selected material is not FINISH gets the default
            // material back. Those part types are collected so the host state can be reset once.
            List<MakeupType> needCleanMakeupList = new ArrayList<>();
            for (MakeupPart3 part : partList) {
                ThemeMakeupMaterial selectedMaterial = part.getSelectedMaterial();
                DownloadState downloadState = DownloadStateUtil.getDownloadState(selectedMaterial);
                if (downloadState != DownloadState.FINISH) {
                    part.setSelectedMaterial(getDefaultMaterial());
                    needCleanMakeupList.add(part.getPartPosition());
                }
            }
            // parts whose selected material is not available locally are reset
            if (!needCleanMakeupList.isEmpty()) {
                // With a host, the controller's selection and action button are reset and each
                // collected type is set to the default material. The listener is then notified
                // once with the whole state.
                if (panelHost != null) {
                    MakeupPanelHost host = panelHost;
                    MakeupPanelController panel = ((MakeupPanelHolder) host).panel;
                    panel.refreshAlphaSeekBar();
                    panel.resetSelection();
                    panel.updateActionButton(true);
                    panel.setActionVisible(true);
                    for (MakeupType needCleanMakeupItem : needCleanMakeupList) {
                        panel.makeupState.putMaterial(needCleanMakeupItem, MaterialUtils.Holder.INSTANCE.getDefaultMaterial());
                    }
                    MakeupPanelController.MakeupListener listener = panel.listener;
                    CustomMakeupItem makeupEffect = panel.makeupState;
                    listener.onMakeupChanged(makeupEffect);
                }
            }
            MakeupPart3 currentCategory = categoryHelper.currentCategory;
            // With no current category, the MOUTH part is shown, and its enum ordinal is used as
            // its position in the list. The default material is not applied here.
            if (currentCategory == null) {
                MakeupPart3 defaultPart = MakeupPart3.MOUTH;
                showPart(defaultPart.ordinal(), defaultPart);
                categoryHelper.scrollToCategory(defaultPart.ordinal());
                selectFirstMaterial(false);
            } else {
                // The current category is expected to be in the new list; its index there drives
                // both the page shown and the indicator scroll.
                int categoryPartIndex = partList.indexOf(currentCategory);
                showPart(categoryPartIndex, partList.get(categoryPartIndex));
                categoryHelper.scrollToCategory(categoryPartIndex);
                if (currentCategory == MakeupPart3.CUSTOM_CONCRETE) {
                    // When the concrete page has no selection, the host's concrete is cleared and
                    // the action shown before the none concrete is stored.
                    if (!customConcreteAdapter.hasSelectedConcrete()) {
                        if (panelHost != null) {
                            MakeupPanelHolder host = (MakeupPanelHolder) panelHost;
                            host.panel.setSelectedConcrete(null);
                            host.panel.updateActionButton(true);
                            host.panel.setActionVisible(true);
                        }
                        syncConcreteSelection();
                    }
                } else {
                    materialPanel.scrollToSelected();
                }
            }
        }
    }

    public final void processIntentMakeupRequest(ThemeMakeupExtra makeupExtra) {
        // Reads sortOrder as the part value and expireTime as the material id, then passes them to
        // applyPartMakeup.
        int sortPosition = makeupExtra.sortOrder;
        long expirationTime = makeupExtra.expireTime;
        if (applyPartMakeup(sortPosition, expirationTime)) {
            ThemeMakeupMaterial material = CameraPrefs.findMaterial(expirationTime);
            if (material != null) {
                material.getMaxVersion();
                material.getMinVersion();
            }
        }
    }

    /**
     * Locates materialId inside the part of type MakeupType.get(partIndex). It returns true only
     * when a material is found and applied. If no location is found, MOUTH is shown; if a location
     * has no material, its part is shown. In both cases the default material is applied at index 0
     * and false is returned.
     */
    public final boolean applyPartMakeup(int partIndex, long materialId) {
        MakeupCategoryPresenter.MaterialLocation selection = categoryPresenter.findMaterialLocation(categoryHelper.categories,
                MakeupType.get(partIndex), materialId);
        if (selection == null) {
            MakeupPart3 defaultPart = MakeupPart3.MOUTH;
            showPart(defaultPart.ordinal(), defaultPart);
            categoryHelper.scrollToCategory(defaultPart.ordinal());
        } else {
            int categoryIndex = selection.categoryIndex;
            showPart(categoryIndex, selection.part);
            categoryHelper.scrollToCategory(categoryIndex);

            ThemeMakeupMaterial bestMaterial = selection.material;
            if (bestMaterial != null) {
                int materialIndex = selection.materialIndex;
                applyMaterialSelection(materialIndex, bestMaterial);
                // scrollToPosition jumps without animation, so the applied material is on screen
                // at once.
                materialPanel.recyclerView.scrollToPosition(materialIndex);
                return true;
            }
        }
        selectFirstMaterial(true);
        return false;
    }

    /**
     * Scrolls the shown list to the top. With apply set, it selects index 0 with the default
     * material, which also sets defaultApplied.
     */
    public final void selectFirstMaterial(boolean apply) {
        materialPanel.recyclerView.scrollToPosition(0);
        if (apply) {
            applyMaterialSelection(0, getDefaultMaterial());
        }
    }

    /**
     * Selects the material at the given position of materialPanel.currentPart and stores it on
     * that part. It sets defaultApplied, so a later default request is skipped. With a host, it
     * also updates statistics, applies the makeup and rewrites the host's undo state.
     */
    public final void applyMaterialSelection(int position, ThemeMakeupMaterial material) {
        defaultApplied = true;
        materialPanel.selectIndex(position);
        MakeupPart3 part = materialPanel.currentPart;
        part.setSelectedMaterial(material);
        if (panelHost != null) {
            MakeupPanelHolder host = (MakeupPanelHolder) panelHost;
            host.panel.currentPart = part;
            String matId = String.valueOf(material.getMaterialId());
            if (!TextUtils.isEmpty(matId) && !"-1".equals(matId)) {
                Map<String, String> materialIdMap = new HashMap<>(2);
                materialIdMap.put("素材", matId);
                materialIdMap.put("妆容类别", part.getStatisticsName());
                ModeType modeType = ModeType.ACTION;
            }
            // Only positive ids are counted, once per part; for example, two picks in one part
            // leave that part's count at 2.
            if (material.getMaterialId() > 0L) {
                MakeupStatistics mInstance = MakeupStatistics.getInstance();
                if (mInstance.counts.containsKey(part)) {
                    int count = mInstance.counts.get(part).intValue();
                    mInstance.counts.put(part, count + 1);
                } else {
                    mInstance.counts.put(part, 1);
                }
                mInstance.reported = false;
            } else {
                ModeType modeType = ModeType.ACTION;
            }
            host.panel.hideRecyclerView();
            MakeupPanelController.selectMaterialToMakeup(host.panel, part, material, false);
            MakeupState makeupItem = host.panel.undoState;
            MakeupType partType = part.getPartPosition();
            AdditionalPartType additionalType = part.getAdditionalPart();
            // Picking the none material drops the part's id and color. For an additional part,
            // MOUTH_TYPE clears currentPart and other types drop their own id.
            if (MaterialUtils.isNoneMaterial(material)) {
                if (makeupItem.materialIdByPart.containsKey(partType)) {
                    makeupItem.materialIdByPart.remove(partType);
                }
                if (makeupItem.colorByPart.containsKey(partType)) {
                    makeupItem.colorByPart.remove(partType);
                }
                if (part.containsAdditionalPart()) {
                    MakeupType additionalPartType = additionalType.getPartPosition();
                    if (additionalType == AdditionalPartType.MOUTH_TYPE) {
                        makeupItem.currentPart = null;
                    } else if (makeupItem.materialIdByPart.containsKey(additionalPartType)) {
                        makeupItem.materialIdByPart.remove(additionalPartType);
                    }
                }
            } else {
                // A real material stores its id and its real-time alpha under the part. It then
                // reapplies the additional part's selected wrapper: a mouth wrapper sets
                // currentPart and any other wrapper applies its material.
                makeupItem.materialIdByPart.put(partType, material.getMaterialId());
                makeupItem.colorByPart.put(partType, material.getAlphaForRealTimeMakeup());

                if (part.containsAdditionalPart()) {
                    MaterialWrapper wrapper = additionalType.getSelectedMaterialWrapper();
                    if (wrapper != null) {
                        if (wrapper.isMouth) {
                            makeupItem.currentPart = wrapper.mouthType;
                        } else {
                            ThemeMakeupMaterial wrapperMaterial = wrapper.material;
                            if (wrapperMaterial != null) {
                                makeupItem.applyMaterial(additionalType, wrapperMaterial);
                            }
                        }
                    }
                }
            }
            // The pending entry for the part is always cleared. The additional part's entry is
            // cleared too unless it is MOUTH_TYPE, which is held in currentPart instead.
            makeupItem.pendingByPart.remove(partType);

            if (part.containsAdditionalPart()) {
                MakeupType additionalPartType = additionalType.getPartPosition();
                if (additionalType != AdditionalPartType.MOUTH_TYPE) {
                    makeupItem.pendingByPart.remove(additionalPartType);
                }
            }
            // hide the action when the default material is chosen and nothing else is applied
            if (material == MaterialUtils.Holder.INSTANCE.noneMaterial && !host.panel.hasSelectedMakeup()) {
                host.panel.updateActionButton(true);
                host.panel.setActionVisible(false);
            } else {
                host.panel.updateActionButton(true);
                host.panel.setActionVisible(true);
            }
        }
    }

    /**
     * Stores the none concrete on CUSTOM_CONCRETE and shows it in the adapter only when the
     * concrete page is the current one.
     */
    public final void syncConcreteSelection() {
        MakeupPart3 concretePart = MakeupPart3.CUSTOM_CONCRETE;
        ConcreteMakeupSource source = ConcreteMakeupSource.Holder.INSTANCE;
        concretePart.setSelectedConcrete(source.getNoneConcrete());
        if (categoryHelper.currentCategory == concretePart) {
            customConcreteAdapter.setSelected(source.getNoneConcrete());
        }
    }

    /**
     * Applies the default material once categories exist. Before that it only sets
     * pendingDefaultRequest so updatePartRv retries later.
     */
    public final void useOrDownloadDefaultMaterial() {
        if (isPartDataEmpty()) {
            XLog.info(TAG, "useOrDownloadDefaultMaterial()...has makeup request,but data did not loaded,mark mPendingDefaultMakeupRequest=true");
            pendingDefaultRequest = true;
        } else if (!defaultApplied) {
            boolean validMaterial = applyPartMakeup(initialPart.getPartPosition().getValue(), defaultMaterialId);
            // A false result has already applied the default material at index 0 through
            // selectFirstMaterial(true), which sets defaultApplied, so this method will not try
            // again.
            if (!validMaterial) {
                ThemeMakeupMaterial material = CameraPrefs.findMaterial(defaultMaterialId);
                if (material == null) {
                    defaultApplied = true;
                } else {
                    DownloadState state = DownloadStateUtil.getDownloadState(material);
                    // Only INIT starts a download. Any other state leaves the default material id
                    // unapplied for now.
                    if (state == DownloadState.INIT) {
                        material.getMaxVersion();
                        material.getMinVersion();
                        categoryPresenter.downloadMaterial(material);
                        // The initial part is shown only if it is among the loaded categories. The
                        // list then scrolls to the default id if it appears in that part's list.
                        int index = categoryHelper.categories.indexOf(initialPart);
                        if (index >= 0) {
                            showPart(index, initialPart);
                            categoryHelper.scrollToCategory(index);
                            List<ThemeMakeupMaterial> defryLst = initialPart.getMaterialList();
                            int defryIdx = -1;
                            if (!MakeupUtils2.isNullOrEmpty(defryLst)) {
                                for (int i = 0; i < defryLst.size(); i++) {
                                    if (defryLst.get(i).getMaterialId() == defaultMaterialId) {
                                        defryIdx = i;
                                        break;
                                    }
                                }
                            }
                            if (defryIdx != -1) {
                                materialPanel.smoothScrollTo(defryIdx);
                            }
                        }
                        // When this download reaches FINISH, onMaterialUpdate finds the material
                        // and applies it.
                        ConcreteDownloadTracker.getInstance().trackMaterial(material);
                    }
                }
            } else {
                defaultApplied = true;
            }
        }
    }

    /**
     * Sets the current category from the helper's entry at index and restyles that title. The list
     * contents come from part, so callers must pass a matching index and part. It also tells the
     * host which part is shown.
     */
    public final void showPart(int index, MakeupPart3 part) {
        CategoryIndicatorHelper helper = this.categoryHelper;
        helper.currentCategory = helper.getCategory(index);
        PageChangeListener titleView = helper.navigator.getTitleView(index);
        MakeupPart3 titlePart = helper.getCategory(index);
        if (titleView != null && titlePart != null && titleView instanceof View) {
            TextView nameView = (TextView) ((View) titleView).findViewById(com.landafen.beautymakeup.selfiecamera.R.id.part_name_tv);
            nameView.setText(titlePart.getNameStringRes());
            // The title color is transparentColor while followSelection is set and normalColor
            // otherwise.
            nameView.setTextColor(helper.followSelection ? helper.transparentColor : helper.normalColor);
        }
        // The concrete page fills the concrete adapter and hides the material list. With no
        // concretes, the empty view replaces the concrete list; a null list counts as empty.
        if (part == MakeupPart3.CUSTOM_CONCRETE) {
            List<CustomMakeupConcrete> concreteList = part.getConcreteList();
            customConcreteAdapter.concretes.clear();
            if (concreteList != null) {
                customConcreteAdapter.concretes.addAll(concreteList);
            }
            customConcreteAdapter.adapter.notifyDataSetChanged();
            CustomMakeupConcrete selectedConcrete = part.getSelectedConcrete();
            customConcreteAdapter.setSelected(selectedConcrete);
            partMaterialRv.setVisibility(View.GONE);
            if (customConcreteAdapter.concretes.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                customConcreteRv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                customConcreteRv.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other part fills the material panel, where a null list leaves it empty, and
            // restores the part's selected material.
            List<ThemeMakeupMaterial> materialList = part.getMaterialList();
            materialPanel.defaultPart = part;
            materialPanel.materials.clear();
            if (materialList != null) {
                materialPanel.materials.addAll(materialList);
            }
            materialPanel.adapter.notifyDataSetChanged();
            ThemeMakeupMaterial selectedMaterial = part.getSelectedMaterial();
            materialPanel.setSelected(selectedMaterial);
            customConcreteRv.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            partMaterialRv.setVisibility(View.VISIBLE);
        }
        if (panelHost != null) {
            MakeupPanelController panel = ((MakeupPanelHolder) panelHost).panel;
            panel.currentPart = part;
            panel.hideRecyclerView();
            panel.refreshAlphaSeekBar();
        }
    }

    /**
     * The default material stands for "nothing selected" in resets, refreshes and index-0 picks.
     */
    public final ThemeMakeupMaterial getDefaultMaterial() {
        return MaterialUtils.Holder.INSTANCE.getDefaultMaterial();
    }

    @Override
    public final void showLoadingDialog() {
        // The host listener is cast to CameraMakeupListener to reach its fragment, so the dialog
        // works only with that listener type.
        if (panelHost != null) {
            SelfieCameraFragment.showLoadingDialog(((CameraMakeupListener) ((MakeupPanelHolder) panelHost).panel.listener).fragment);
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        if (panelHost != null) {
            SelfieCameraFragment.dismissLoadingDialog(((CameraMakeupListener) ((MakeupPanelHolder) panelHost).panel.listener).fragment);
        }
    }

    /**
     * True before onViewCreated and until the first load fills the categories.
     */
    public final boolean isPartDataEmpty() {
        return categoryHelper == null || categoryHelper.categories.isEmpty();
    }

    /**
     * Receives download and data events on the main thread while the view exists.
     */
    public final class EventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCustomConcreteUpdate(CustomConcreteEvent event) {
            CustomConcreteAdapter adapter = customConcreteAdapter;
            if (adapter != null) {
                CustomMakeupConcrete concrete = event.concrete;
                int index = adapter.concretes.indexOf(concrete);
                if (index != -1) {
                    String payload = DownloadStateUtil.getDownloadState(concrete) == DownloadState.DOWNLOADING
                            ? "UPDATE_PROGRESS" : null;
                    adapter.adapter.notifyItemChanged(index, payload);
                }
            }
            ConcreteDownloadTracker tracker = ConcreteDownloadTracker.getInstance();
            CustomMakeupConcrete concrete = event.concrete;
            CustomMakeupConcrete trackedConcrete;
            boolean downloadFinish = concrete != null && (trackedConcrete = tracker.concrete) != null
                    && concrete == trackedConcrete
                    && DownloadStateUtil.getDownloadState(concrete) == DownloadState.FINISH;
            if (downloadFinish) {
                if (CustomMakeupPanel.this.customConcreteAdapter.concretes.indexOf(event.concrete) > -1) {
                    selectConcreteMakeup(CustomMakeupPanel.this, event.concrete);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMaterialUpdate(MaterialUpdateEvent event) {
            MakeupMaterialPanel panel = materialPanel;
            if (panel != null) {
                ThemeMakeupMaterial material = event.material;
                int index = panel.materials.indexOf(material);
                if (index != -1) {
                    String payload = DownloadStateUtil.getDownloadState(material) == DownloadState.DOWNLOADING
                            ? "UPDATE_PROGRESS" : null;
                    panel.adapter.notifyItemChanged(index, payload);
                }
                ConcreteDownloadTracker tracker = ConcreteDownloadTracker.getInstance();
                ThemeMakeupMaterial trackedMaterial;
                boolean downloadFinish = material != null && (trackedMaterial = tracker.material) != null
                        && trackedMaterial == material
                        && DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH;
                if (downloadFinish) {
                    MakeupCategoryPresenter.MaterialLocation location = categoryPresenter.findMaterialLocation(categoryHelper.categories,
                            MakeupType.get(material.getPartPosition()), material.getMaterialId());
                    if (location != null) {
                        int position = location.materialIndex;
                        if (position > -1) {
                            applyMaterialSelection(position, material);
                        }
                    }
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onDataUpdate(DataUpdateEvent event) {
            if (!isPartDataEmpty()) {
                loadPartMaterials();
            }
        }
    }
}
