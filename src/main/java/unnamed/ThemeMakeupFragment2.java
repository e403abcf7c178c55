/*
 * Drives the live-camera theme makeup picker: a category tab strip above a RecyclerView of
 * concretes (makeup looks) for the selected category, with flows for loading, downloading,
 * selecting and favoriting them. CategoryLoader loads categories off the main thread and calls
 * back updateCategoryRv. That method first serves any deferred request: a makeup asked for through
 * arguments or the material center result, or a default concrete. Otherwise it restores the
 * previous selection. selectConcrete always moves the list highlight, and with fromStore true it
 * also pushes the concrete to the camera panel and makeup presenter. Boolean pending flags hold
 * requests made before the view or the category data exist. EventBus events refresh data and
 * download progress while the view is alive.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment state is shared through public fields with ConcreteAdapterDelegate,
 * CategoryIndicatorDelegate and CategoryLoader, which read and write them directly; the
 * ThemeMakeupCallback methods are the entry points those collaborators call back into.
 */
public class ThemeMakeupFragment2 extends BaseFragment implements ThemeMakeupCallback {
    public static final String TAG = LogTagBuilder.build(ThemeMakeupFragment2.class, new StringBuilder("Debug_"));

    /**
     * Created in onViewCreated, so null before the view exists; isCategoryEmpty and loadCategory4
     * test this field to tell whether the view is ready.
     */
    public CategoryIndicatorDelegate categoryIndicator;
    public ConcreteAdapterDelegate concreteAdapter;
    /**
     * Created in onCreate with a back reference to this fragment; it runs the category load task
     * and the concrete lookups (findMakeup) used by every selection path.
     */
    public CategoryLoader categoryLoader;

    /**
     * Handed to the adapter delegate as its container; setConcreteFavorite only adds and plays the
     * favorite animation view when that container is non-null.
     */
    public ViewGroup concreteContainer;
    /**
     * New-content badge on the material center entry. Its visibility follows
     * AppHelper.isNewMakeupThemeEnabled in onResume and on RefreshEvent, and clicking the entry
     * hides it and clears that flag.
     */
    public ImageView materialCenterNewIv;
    public RecyclerView concreteRecyclerView;
    public TextView emptyTextView;
    /**
     * Every use casts this to ThemeMakeupCallbackImpl, so whatever is assigned must be that type;
     * while it is null, no panel, loading view, download-start or statistics updates happen.
     */
    public MakeupCallback listener;

    /**
     * Read from the "ThemeMakeupExtra" argument, or a fresh instance when absent, so it is never
     * null after onCreate. updateTime and themeName carry a requested makeup; themeType decides
     * the default mode.
     */
    public ThemeMakeupExtra extra;
    /**
     * Chooses which variant of each category's concrete list is shown
     * (getConcreteList(isRealMode)) in selectCategory and the favorites checks.
     */
    public boolean isRealMode;
    /**
     * Id of the view inside the activity that the long-click Crouton alert attaches to.
     */
    public int rootViewId;

    /**
     * Once true, useOrDownloadDefaultConcrete skips its work. Every selectConcrete call with
     * fromStore true sets it, so a user or intent choice is never overridden by the default.
     */
    public boolean noDefaultConcrete;
    /**
     * Set by loadCategory4 when the indicator is not built yet; onActivityCreated consumes it and
     * runs the load.
     */
    public boolean pendingLoadRequest;
    /**
     * Set in onCreate for a valid argument request, or in onActivityResult while data is missing
     * or loading; updateCategoryRv consumes it and applies this.extra.
     */
    public boolean pendingMakeupRequest;
    /**
     * Set when a default concrete is asked for before categories exist; updateCategoryRv handles
     * it only when no makeup request is pending, since that request takes priority.
     */
    public boolean pendingDefaultMakeupRequest;
    /**
     * onVisibleChanged sets it and nothing in this class clears it, so each later onViewCreated
     * replays the visible state on the new views.
     */
    public boolean pendingVisibleRequest;

    /**
     * Subscriber object registered with EventBus; ThreadMode.MAIN makes each handler run on the
     * main thread, so it may touch views and adapters directly.
     */
    public final class ThemeEventListener {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onThemeDataUpdate(RefreshEvent event){
            // Reloads only after a first load has filled the tabs; before that (no indicator or no
            // categories) the event is ignored because the initial load will fetch current data
            // anyway.
            if (!isCategoryEmpty()){
                loadCategory4();
            }

            // Only events flagged showNewTip re-evaluate the material center badge.
            if (event.showNewTip){
                if (materialCenterNewIv != null){
                    materialCenterNewIv.setVisibility(AppHelper.isNewMakeupThemeEnabled() ? View.VISIBLE : View.GONE);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSpecialDataUpdate(InfluencerSelectedEvent event){
            if (!isCategoryEmpty()){
                loadCategory4();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onThemeDownloadUpdate(ThemeMakeupHolder event){
            if (concreteAdapter != null){
                ThemeMakeupConcrete concrete = event.theme;
                // indexOf finds the concrete only if it sits in the list currently shown;
                // concretes from other categories need no rebind.
                int index = concreteAdapter.concretes.indexOf(concrete);
                if (index != -1) {
                    // A "UPDATE_PROGRESS" payload lets the adapter do a partial rebind for
                    // progress while downloading; any other state gets a null payload and thus a
                    // full rebind.
                    String payload = DownloadStateUtil.getState(concrete) == DownloadState.DOWNLOADING
                            ? "UPDATE_PROGRESS" : null;
                    concreteAdapter.adapter.notifyItemChanged(index, payload);
                }
            }
            ConcreteDownloadTracker concreteDownloadTracker = ConcreteDownloadTracker.getInstance();
            ThemeMakeupConcrete concrete = event.theme;
            // pendingConcrete is the concrete whose download the user (or the default flow)
            // started last; taps on a finished concrete and onPause clear it.
            ThemeMakeupConcrete pendingConcrete = concreteDownloadTracker.pendingConcrete;
            // the concrete the user was waiting for has finished downloading
            boolean pendingFinished = concrete != null && pendingConcrete != null && pendingConcrete == concrete
                    && DownloadStateUtil.getState(concrete) == DownloadState.FINISH;
            if (pendingFinished){
                int position = concreteAdapter.positionOf(event.theme);
                if (position != -1){
                    // fromStore true applies the freshly downloaded look to the camera, as if the
                    // user had tapped it after download.
                    selectConcrete(position, event.theme, true);
                }
            }
        }
    }

    /**
     * One instance for the fragment's lifetime, so unregister in onDestroyView removes the same
     * object registered in onCreateView.
     */
    public ThemeEventListener themeEventListener = new ThemeEventListener();

    /**
     * Tab taps rebuild the concrete list for the chosen category; the concrete selection itself is
     * left as it is.
     */
    public CategoryIndicatorDelegate.OnCategorySelectListener categorySelectListener = new CategoryIndicatorDelegate.OnCategorySelectListener() {

        @Override
        public void onCategorySelect(View view, int position, ThemeMakeupCategory category) {
            selectCategory(position, category);
        }
    };

    /**
     * The show-all click is accepted but does nothing here.
     */
    public CategoryIndicatorDelegate.OnShowAllClickListener categoryScrollListener = new CategoryIndicatorDelegate.OnShowAllClickListener() {

        @Override
        public void onShowAllClick() {
        }
    };

    /**
     * Taps within 500 ms of the previous click and taps on the already selected concrete are
     * ignored. A not-yet-downloaded concrete (INIT) starts a download and is recorded as pending;
     * a finished one is applied at once. Any other state, such as one mid-download, does nothing.
     */
    public BaseRecyclerAdapter.OnItemClickListener concreteClickListener = new BaseRecyclerAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            if (!BaseActivity.isFastClick(500)) {
                ThemeMakeupConcrete concrete = concreteAdapter.getConcrete(position);
                if (concrete != null){
                    if (concrete != concreteAdapter.selectedConcrete){
                        DownloadState state = DownloadStateUtil.getState(concrete);
                        switch (state){
                            case INIT:
                                concrete.getMaxVersion();
                                concrete.getMinVersion();
                                // isDefaultMode reads extra.themeType now, while isRealMode was
                                // fixed in onCreate.
                                categoryLoader.downloadConcrete(concrete, isDefaultMode());
                                if (listener != null) {
                                    ((ThemeMakeupCallbackImpl) listener).onDownloadStart();
                                }
                                concreteAdapter.smoothScrollToPosition(position);
                                ConcreteDownloadTracker concreteDownloadTracker = ConcreteDownloadTracker.getInstance();
                                // Recording it lets onThemeDownloadUpdate apply the concrete when
                                // the download completes; a later tap on another INIT concrete
                                // overwrites it, so only the latest one auto-applies.
                                concreteDownloadTracker.pendingConcrete = concrete;
                                break;
                            case FINISH:
                                selectConcrete(position, concrete, true);
                                concreteAdapter.smoothScrollToPosition(position);
                                concreteDownloadTracker = ConcreteDownloadTracker.getInstance();
                                // Clearing the pending download after a direct choice keeps an
                                // earlier download that finishes later from replacing what the
                                // user just picked.
                                concreteDownloadTracker.reset();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Long-press toggles the favorite state of a downloaded concrete. The empty makeup is ignored,
     * a not-downloaded one only shows an alert, and the handler returns true in every case so the
     * long press is always consumed.
     */
    public BaseRecyclerAdapter.OnItemLongClickListener concreteLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(int position) {
            ThemeMakeupConcrete concrete= concreteAdapter.getConcrete(position);
            if(!ThemeMakeupManager.isEmptyMakeup(concrete)){
                boolean isCanFavorite= DownloadStateUtil.getState(concrete)== DownloadState.FINISH;
                if(!isCanFavorite){
                    FragmentActivity activity= ThemeMakeupFragment2.this.getActivity();
                    int rootId= rootViewId;
                    if(activity!=null){
                        String tips=activity.getString(R.string.theme_makeup_not_allow_favorite_tip);
                        Crouton.showText(activity, tips, Style.ALERT, (ViewGroup) activity.findViewById(rootId));
                    }
                    return true;
                }
                if(listener!=null){
                    ThemeMakeupCallbackImpl callback=(ThemeMakeupCallbackImpl) listener;
                    // The new state is the inverse of the current flag: long-pressing a favorite
                    // removes it.
                    boolean isFavorite=!concrete.getIsFavorite();
                    MakeupPanel2 panel=callback.panel;
                    // The panel's favorite indicator changes only when the long-pressed concrete
                    // is the one currently applied to the camera.
                    if(panel.currentConcrete==concrete){
                        MakeupPanel2.updateFavoriteState(panel,isFavorite);
                    }
                    // Goes through the panel's themeFragment reference, which performs the list
                    // update, animation and persistence in setConcreteFavorite.
                    callback.panel.themeFragment.setConcreteFavorite(concrete,isFavorite);
                    if(!isFavorite){
                        MakeupUtils.reportDeleteModule(true);
                    }
                }
            }
            return true;
        }
    };

    /**
     * A request counts only with a non-zero updateTime and a non-empty themeName; for example (0,
     * "abc") and (5, "") are both rejected. updateTime is used as a category id when the makeup is
     * looked up, as onMakeupSelected shows.
     */
    public static boolean isValidExtra(long updateTime,String themeName){
        return updateTime!=0&& !TextUtils.isEmpty(themeName);
    }

    /**
     * True before onViewCreated (indicator null) and before the first load fills the tabs, which
     * callers use to tell whether work must be deferred.
     */
    public final boolean isCategoryEmpty() {
        return categoryIndicator == null || categoryIndicator.categories.isEmpty();
    }

    /**
     * Tab 0 is the default mode. isRealMode captures this once in onCreate and does not follow later
     * changes to extra.
     */
    public final boolean isDefaultMode() {
        return extra.themeType == 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args!=null){
            // The key matches the extra name read back in onActivityResult, so both routes carry
            // the same request type.
            extra=args.getParcelable("ThemeMakeupExtra");
        }
        if(extra==null){
            extra=new ThemeMakeupExtra();
        }
        // Taken once here, so the mode CategoryLoader is built with and the list variant
        // selectCategory shows stay fixed for the fragment's lifetime.
        isRealMode=isDefaultMode();
        categoryLoader= new CategoryLoader(ThemeMakeupFragment2.this, isRealMode);
        // Categories are never loaded at this point, so a valid request is always deferred to
        // updateCategoryRv.
        if(isValidExtra(extra.updateTime,extra.themeName)){
            pendingMakeupRequest=true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events only reach the fragment while it has a
        // view.
        EventBus.getDefault().register(themeEventListener);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.selfie_theme_makeup_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are wired before any data arrives, so the first updateCategoryRv already
        // routes tab selection through selectCategory.
        categoryIndicator = new CategoryIndicatorDelegate((MagicIndicator) view.findViewById(R.id.theme_makeup_category_indicator));
        categoryIndicator.selectListener = categorySelectListener;
        categoryIndicator.scrollListener = categoryScrollListener;

        concreteRecyclerView = view.findViewById(R.id.theme_makeup_concrete_rv);
        // The delegate keeps a reference to this fragment and to the category indicator;
        // setConcreteFavorite relies on both to re-run selection after a favorite is removed.
        concreteAdapter = new ConcreteAdapterDelegate(this, concreteRecyclerView);
        concreteAdapter.categoryIndicator = categoryIndicator;
        concreteAdapter.container = concreteContainer;
        concreteAdapter.adapter.itemClickListener = concreteClickListener;
        concreteAdapter.adapter.itemLongClickListener = concreteLongClickListener;


        View materialCenterIfv = view.findViewById(R.id.theme_makeup_material_center_ifv);
        // clickListener is a field initializer, so it is already set at construction even though
        // it is declared lower in the class.
        materialCenterIfv.setOnClickListener(clickListener);
        materialCenterNewIv = view.findViewById(R.id.selfie_theme_material_center_new_iv);
        emptyTextView = view.findViewById(R.id.theme_empty_tv);

        // Replays a visibility request that arrived before the views existed.
        if(pendingVisibleRequest){
            onVisibleChanged(true);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The loading view is hidden while the panel reference is still reachable through
        // listener.
        hideLoading();
        EventBus.getDefault().unregister(themeEventListener);
        // Posted after unregistering, so other subscribers refresh their theme data while this
        // fragment no longer receives the event.
        EventBus.getDefault().post(new RefreshEvent());
        FragmentActivity activity = getActivity();
        Crouton.clearCroutonsForActivity(activity);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ConcreteDownloadTracker concreteDownloadTracker = ConcreteDownloadTracker.getInstance();
        // A download that finishes while the fragment is paused or after it returns will not
        // auto-select its concrete.
        concreteDownloadTracker.reset();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (materialCenterNewIv != null) {
            // Refreshes the badge on return, since the material center may have changed the flag.
            materialCenterNewIv.setVisibility(AppHelper.isNewMakeupThemeEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                // Request code 1 is the one used when clickListener opens the material center.
                case 1:
                    if(data!=null){
                        ThemeMakeupExtra extra= data.getParcelableExtra("ThemeMakeupExtra");
                        if(extra!=null){
                            long updateTime= extra.updateTime;
                            String themeName= extra.themeName;
                            if(isValidExtra(updateTime,themeName)){
                                // Copied into this.extra so a deferred request, applied later by
                                // updateCategoryRv, uses the new values.
                                this.extra.updateTime= updateTime;
                                this.extra.themeName= themeName;
                                // Applied at once only when categories exist and no load is in
                                // flight; a running load will replace the categories and call
                                // updateCategoryRv, which serves the pending request on fresh
                                // data.
                                if(!isCategoryEmpty() && !categoryLoader.isRunning()){
                                    applyIntentMakeup(extra);
                                }else{
                                    XLog.info(TAG,"onActivityResult()...isLoadCategoryTaskRunning,mark mPendingMakeupRequest=true");
                                    pendingMakeupRequest=true;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the indicator exists and the deferred
        // load can proceed.
        if(pendingLoadRequest){
            pendingLoadRequest=false;
            XLog.info(TAG,"onActivityCreated()...mPendingLoadRequest=true,loadCategory");
            loadCategory4();
        }
    }

    public final void showLoading() {
        if (listener != null) {
            // The cast chain requires listener to be ThemeMakeupCallbackImpl whose panel callback
            // is a CameraMakeupCallback; any other type throws ClassCastException.
            SelfieCameraFragment.showLoadingView(((CameraMakeupCallback) ((ThemeMakeupCallbackImpl) listener).panel.callback).fragment);
        }
    }

    public final void hideLoading() {
        if (listener != null) {
            SelfieCameraFragment.hideLoadingView(((CameraMakeupCallback) ((ThemeMakeupCallbackImpl) listener).panel.callback).fragment);
        }
    }

    /**
     * Without the indicator the load is only marked pending. Otherwise a running task is cancelled
     * without interrupting its thread and a new task replaces it, so the loader always tracks the
     * newest load.
     */
    public final void loadCategory4() {
        if (categoryIndicator == null) {
            XLog.info(TAG, "loadCategory()...mCategoryRVDelegate not init,mark mPendingLoadRequest=true");
            pendingLoadRequest = true;
        } else {
            CategoryLoader categoryLoader = this.categoryLoader;
            if (categoryLoader.isRunning()) {
                XLog.info(CategoryLoader.TAG, "loadCategoryList()...isLoadCategoryTaskRunning,cancel task");
                categoryLoader.loadCategoryTask.cancel(false);
            }
            categoryLoader.loadCategoryTask = new CategoryLoader.LoadCategoryTask(categoryLoader);
            // The loader's normalMode is passed as the task's single parameter.
            categoryLoader.loadCategoryTask.executeOnExecutor(TaskExecutor.executor, new Boolean[]{categoryLoader.normalMode});
        }
    }

    public final void onVisibleChanged(boolean visible) {
        // Set before the readiness check so a call made too early is replayed from onViewCreated.
        pendingVisibleRequest = true;
        if (categoryIndicator != null && isAdded()) {
            // The visibleToUser flags make the refresh happen only once per delegate; later calls
            // find them set and do nothing.
            if (!categoryIndicator.visibleToUser) {
                categoryIndicator.visibleToUser = true;
                // Every tab item is rebound before the indicator refreshes, so tabs drawn before
                // the fragment was visible are redrawn.
                for (int i = 0; i < categoryIndicator.navigatorAdapter.getCount(); i++) {
                    categoryIndicator.refreshItem(i);
                }
                categoryIndicator.refresh();
            }
            if (!concreteAdapter.visibleToUser) {
                concreteAdapter.visibleToUser = true;
                concreteAdapter.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void updateCategoryRv(List<ThemeMakeupCategory> categories) {
        // The list is refilled in place rather than replaced, since the adapter delegate and other
        // code keep a reference to this same list object.
        categoryIndicator.categories.clear();
        categoryIndicator.categories.addAll(categories);
        categoryIndicator.navigatorAdapter.notifyDataSetChanged();
        // indexOf gives -1 when the previous selected category is not in the new list; the
        // branches below then pick the category explicitly.
        categoryIndicator.selectPosition(categoryIndicator.categories.indexOf(categoryIndicator.selectedCategory));
        categoryIndicator.dataLoaded = true;
        // Priority is a pending makeup request, then a pending default request, then restoring the
        // previous selection.
        if (pendingMakeupRequest) {
            XLog.info(TAG, "updateCategoryRv()...mPendingMakeupRequest=true,processIntentMakeupRequest");
            pendingMakeupRequest = false;
            applyIntentMakeup(extra);
        } else if (pendingDefaultMakeupRequest) {
            XLog.info(TAG, "updateCategoryRv()...mPendingDefaultMakeupRequest=true,useOrDownloadDefaultConcrete");
            pendingDefaultMakeupRequest = false;
            useOrDownloadDefaultConcrete();
        } else {
            ThemeMakeupCategory selectedCategory = categoryIndicator.selectedCategory;
            ThemeMakeupCategory previousCategory = concreteAdapter.previousCategory;
            ThemeMakeupConcrete selectedConcrete = concreteAdapter.selectedConcrete;
            if (selectedCategory != null) {
                int index;
                // A concrete selected earlier is searched for again among the new categories, by
                // the category it was chosen from and its makeup id.
                if (selectedConcrete != null && previousCategory != null) {
                    MakeupFinderResult result = categoryLoader.findMakeup(categories, previousCategory.getCategoryId(), selectedConcrete.getMakeupId());

                    if (result != null && result.concrete != null) {
                        // -1001: favorites category
                        if (selectedCategory.getCategoryId() == -1001L &&
                              selectedCategory.getConcreteList(isRealMode).isEmpty()) {
                            selectDefaultCategory();
                        } else {
                            // When the selected category is still present it is kept and the
                            // concrete selection is left alone.
                            index = categories.indexOf(selectedCategory);
                            if (index != -1) {
                                selectCategory(index, categories.get(index));
                                categoryIndicator.selectPosition(index);

                            } else {
                                selectCategory(result.mCategoryIndex, result.category);
                                categoryIndicator.selectPosition(result.mCategoryIndex);
                                index = concreteAdapter.toAdapterPosition(result.mConcreteIndex);
                                selectedConcrete = result.concrete;
                                // fromStore is false: the concrete is already applied to the
                                // camera, so only the list highlight is restored.
                                selectConcrete(index, selectedConcrete, false);
                                concreteAdapter.scrollToPosition(index);
                            }
                        }
                    } else {
                        // If the concrete was not under the category it was picked from, it is
                        // searched again under its own category id, but only when the two ids
                        // differ.
                        if (previousCategory.getCategoryId() != selectedConcrete.getCategoryId() && (result = categoryLoader.findMakeup(categories, selectedConcrete.getCategoryId(), selectedConcrete.getMakeupId())) != null && result.concrete != null) {
                            selectCategory(result.mCategoryIndex, result.category);
                            categoryIndicator.selectPosition(result.mCategoryIndex);
                            index = concreteAdapter.toAdapterPosition(result.mConcreteIndex);
                            selectedConcrete = result.concrete;
                            selectConcrete(index, selectedConcrete, false);
                            concreteAdapter.scrollToPosition(index);
                        } else {
                            if (selectedCategory.getCategoryId() == -1001L &&
                                  selectedCategory.getConcreteList(isRealMode).isEmpty()) {
                                selectDefaultCategory();
                            } else {
                                index = categories.indexOf(selectedCategory);
                                if (index == -1) {
                                    selectDefaultCategory();
                                } else {
                                    selectCategory(index, categories.get(index));
                                    categoryIndicator.selectPosition(index);
                                }
                            }

                            // fromStore true clears the camera effect, since the previously
                            // applied concrete no longer exists in the loaded data.
                            selectNoneConcrete(true);
                        }
                    }
                } else if (selectedCategory.getCategoryId() == -1001L &&
                      selectedCategory.getConcreteList(isRealMode).isEmpty()) {
                    selectDefaultCategory();
                } else {
                    index = categories.indexOf(selectedCategory);
                    if (index == -1) {
                        selectDefaultCategory();
                    } else {
                        selectCategory(index, categories.get(index));
                        categoryIndicator.selectPosition(index);
                    }

                }
            } else {
                // First load with nothing selected: fromStore false leaves the camera and
                // noDefaultConcrete untouched, so a default concrete can still be applied later.
                selectDefaultCategory();
                selectNoneConcrete(false);
            }

            // The favorite indicator is synced with the reloaded data of the concrete applied to
            // the camera.
            if (listener != null) {
                MakeupPanel2 panel = ((ThemeMakeupCallbackImpl) listener).panel;
                ThemeMakeupConcrete concrete = panel.currentConcrete;
                if (concrete != null) {
                    MakeupPanel2.updateFavoriteState(panel, concrete.getIsFavorite());
                }
            }
        }
    }

    @Override
    public final void onMakeupSelected(long categoryId, String themeName) {
        ThemeMakeupExtra request = new ThemeMakeupExtra();
        // The category id goes into updateTime because applyIntentMakeup passes updateTime to
        // findMakeup as the category id.
        request.updateTime = categoryId;
        request.themeName = themeName;
        // No emptiness check happens here, so callers must invoke this only after categories are
        // loaded.
        applyIntentMakeup(request);
    }

    @Override
    public final void onPanelShow() {
        // The camera's looks panel is shown through onVisibleChanged.
    }

    @Override
    public final void onPanelHide() {
        // Nothing changes here when the camera's looks panel hides.
    }

    /**
     * Three outcomes: nothing found shows the default category with no makeup; the category found
     * without the concrete opens that category with no makeup; both found selects, applies and
     * scrolls to the concrete. Each path passes fromStore true, so the camera is updated and
     * noDefaultConcrete becomes true.
     */
    public final void applyIntentMakeup(ThemeMakeupExtra extra) {
        long updateTime = extra.updateTime;
        String themeName = extra.themeName;
        int index;
        ThemeMakeupConcrete concrete;
        boolean updateConcrete = false;
        MakeupFinderResult result = categoryLoader.findMakeup(categoryIndicator.categories, updateTime, themeName);
        if (result == null) {
            selectDefaultCategory();
            selectNoneConcrete(true);
        } else {
            selectCategory(result.mCategoryIndex, result.category);
            categoryIndicator.selectPosition(result.mCategoryIndex);
            concrete = result.concrete;
            if (concrete != null) {
                updateConcrete = true;
                // result.mConcreteIndex indexes the category's own list; toAdapterPosition
                // converts it to a list position that accounts for any leading none item.
                index = concreteAdapter.toAdapterPosition(result.mConcreteIndex);
                selectConcrete(index, concrete, updateConcrete);
                concreteAdapter.scrollToPosition(index);
            } else {
                selectNoneConcrete(true);
                updateConcrete = false;
            }
        }
        if (!updateConcrete) {
            concrete = ThemeMakeupConcreteQuery.queryByMakeupId(extra.themeName);
            if (concrete != null) {
                concrete.getMaxVersion();
                concrete.getMinVersion();
            }
        }
    }

    /**
     * Applies a default look once. With no categories yet, the request waits for updateCategoryRv.
     * Otherwise the first NORMAL concrete from the database is searched for among loaded
     * categories as a finished download and applied if found; if not, the default category is
     * shown with no makeup and that concrete's download starts, so its completion can apply it.
     */
    public final void useOrDownloadDefaultConcrete() {
        boolean useNoneConcrete = true;
        if (isCategoryEmpty()) {
            XLog.info(TAG, "useOrDownloadDefaultConcrete()...has makeup request,but data did not loaded,mark mPendingDefaultMakeupRequest=true");
            pendingDefaultMakeupRequest = true;
        } else {

            if (!noDefaultConcrete) {

                List<ThemeMakeupConcrete> selectNormalConcretes = ThemeMakeupConcreteQuery.getConcretesByTypes(java.util.Collections.singletonList(ThemeMakeupCategory.Type.NORMAL));
                // Only the first concrete returned by the NORMAL-type query is considered.
                ThemeMakeupConcrete concrete = MakeupUtils2.isNullOrEmpty(selectNormalConcretes) ? null : selectNormalConcretes.get(0);
                MakeupFinderResult result = null;

                if (concrete != null) {
                    // look for the downloaded default concrete in the loaded categories
                    List<ThemeMakeupCategory> categories = categoryIndicator.categories;
                    String makeupId = concrete.getMakeupId();
                    if (!TextUtils.isEmpty(makeupId)) {
                        // The labelled break ends both loops on the first match, so category order
                        // decides which entry wins when the makeup appears in several categories.
                        search:
                        for (int i = 0; i < categories.size(); i++) {
                            ThemeMakeupCategory category = categories.get(i);
                            // Uses the loader's normalMode variant of each list, the same mode the
                            // categories were loaded for.
                            List<ThemeMakeupConcrete> concreteList = category.getConcreteList(categoryLoader.normalMode);
                            if (!MakeupUtils2.isNullOrEmpty(concreteList)) {
                                for (int j = 0; j < concreteList.size(); j++) {
                                    ThemeMakeupConcrete candidate = concreteList.get(j);
                                    if (makeupId.equals(candidate.getMakeupId())
                                            && DownloadStateUtil.getState(candidate) == DownloadState.FINISH) {
                                        result = new MakeupFinderResult();
                                        result.mCategoryIndex = i;
                                        result.category = category;
                                        // Makeup id "-1" maps to the shared empty makeup with
                                        // concrete index -1 instead of the list entry.
                                        if (makeupId.equals("-1")) {
                                            result.mConcreteIndex = -1;
                                            result.concrete = ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup();
                                        } else {
                                            result.mConcreteIndex = j;
                                            result.concrete = candidate;
                                        }
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }

                XLog.debug(TAG, "makeupDefaultConcrete---finderResult==" + result, null);

                if (result != null) {
                    selectCategory(result.mCategoryIndex, result.category);
                    categoryIndicator.selectPosition(result.mCategoryIndex);
                    ThemeMakeupConcrete resultConcrete = result.concrete;
                    int newPosition = concreteAdapter.toAdapterPosition(result.mConcreteIndex);
                    // fromStore true applies the look and sets noDefaultConcrete, which stops
                    // further default attempts.
                    selectConcrete(newPosition, resultConcrete, true);
                    concreteAdapter.scrollToPosition(newPosition);
                } else {
                    selectDefaultCategory();
                    // fromStore false leaves noDefaultConcrete false here, so a download started
                    // below can still be applied when it completes.
                    selectNoneConcrete(false);
                    useNoneConcrete = false;
                }

                if (!useNoneConcrete) {

                    List<ThemeMakeupConcrete> selectNormalConcretes1 = ThemeMakeupConcreteQuery.getConcretesByTypes(java.util.Collections.singletonList(ThemeMakeupCategory.Type.NORMAL));
                    ThemeMakeupConcrete concrete1 = MakeupUtils2.isNullOrEmpty(selectNormalConcretes1) ? null : selectNormalConcretes1.get(0);

                    // A concrete flagged deleted is not downloaded; the default flow then stops
                    // for good via noDefaultConcrete.
                    if (concrete1 != null && !concrete1.getDeleteFlag()) {
                        categoryLoader.downloadConcrete(concrete1, isDefaultMode());
                        if (listener != null) {
                            ((ThemeMakeupCallbackImpl) listener).onDownloadStart();
                        }
                        int position = concreteAdapter.positionOf(concrete1);
                        // positionOf returns -1 when the concrete is not in the list now shown, so
                        // scrolling happens only for a visible entry.
                        if (position >= 0) {
                            concreteAdapter.smoothScrollToPosition(position);
                        }
                        ConcreteDownloadTracker concreteDownloadTracker = ConcreteDownloadTracker.getInstance();
                        // Same pending mechanism as a user tap: onThemeDownloadUpdate selects it
                        // when its download finishes.
                        concreteDownloadTracker.pendingConcrete = concrete1;
                    } else {
                        noDefaultConcrete = true;
                    }

                } else
                    noDefaultConcrete = true;
            }
        }
    }

    /**
     * Position -1 makes selectConcrete store the shared empty makeup; scrolling to 0 shows the
     * start of the list, where the none item sits when showNoneItem is set.
     */
    public final void selectNoneConcrete(boolean fromStore) {
        selectConcrete(-1, ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup(), fromStore);
        concreteAdapter.scrollToPosition(0);
    }

    /**
     * Expects a non-empty category list, since index 0 is read when the hot category is missing.
     */
    public final void selectDefaultCategory() {
        // -1002: hot category
        int index = ThemeUtils.indexOfCategory(categoryIndicator.categories, -1002L);
        if (index == -1) {
            index = 0;
        }
        selectCategory(index, (ThemeMakeupCategory) categoryIndicator.categories.get(index));
        categoryIndicator.selectPosition(index);
    }

    /**
     * Clicks within 300 ms of the previous one are ignored. The material center opens through the
     * panel's themeFragment with request code 1, so the result arrives in onActivityResult, and
     * the new-content badge and its flag are cleared on the way.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!BaseActivity.isFastClick(300)) {
                int id= view.getId();
                if (id == R.id.theme_makeup_clean_makeup_iv) {
                    cleanMakeup();
                } else if (id == R.id.theme_makeup_material_center_ifv
                        || id == R.id.selfie_theme_makeup_material_center_btn) {
                    // The badge is cleared only if it was showing, so the flag is not rewritten on
                    // every click.
                    boolean newTipShow=materialCenterNewIv.getVisibility()==View.VISIBLE;
                    if(newTipShow){
                        materialCenterNewIv.setVisibility(View.GONE);
                        AppHelper.setMakeupThemeEnabled(false);
                    }
                    if(listener!=null){
                        ThemeMakeupCallbackImpl callback=(ThemeMakeupCallbackImpl) listener;
                        MaterialCenterExtra materialCenterExtra=new MaterialCenterExtra();
                        materialCenterExtra.from=0;
                        materialCenterExtra.fromCamera=true;
                        // The current tab index is passed so the material center can open on the
                        // matching tab.
                        materialCenterExtra.tabIndex=callback.getTabIndex();
                        callback.panel.themeFragment.startActivityForResult(com.landafen.makeupmaterialcenter.ModuleInterface.getCenterIntent(callback.panel.activity, materialCenterExtra), 1);
                        callback.panel.activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
                        new HashMap<String, String>(1).put("\u5165\u53e3", "\u5b9e\u65f6\u7f8e\u5986");
                    }
                }
            }
        }
    };

    /**
     * Does nothing when the empty makeup is already selected; otherwise selects it with fromStore
     * true, which also clears the camera effect.
     */
    public final void cleanMakeup(){
        if(!ThemeMakeupManager.isEmptyMakeup(concreteAdapter.selectedConcrete)){
            selectConcrete(-1,ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup(),true);
        }
    }

    /**
     * The empty text and the concrete list are shown one at a time, never together.
     */
    public final void setEmptyVisible(boolean visible){
        emptyTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        concreteRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the shown list for the category: an optional none item first, then the category's
     * concretes for the current mode. Also clears the category's update mark and reports a tab
     * switch. Callers pass a position and a category taken from the same list.
     */
    public final void selectCategory(int position, ThemeMakeupCategory category) {
        // The update mark is cleared on first open and saved through ComponentConfig, so it is not
        // shown again.
        if (category.getIsUpdate()) {
            category.setIsUpdate(false);
            ComponentConfig.updateCategory(category);
        }

        // The selected category comes from the indicator at this position, not from the argument;
        // a mismatched pair would leave the tab and the list disagreeing.
        categoryIndicator.selectedCategory = categoryIndicator.getCategory(position);
        categoryIndicator.refreshItem(position);

        List<ThemeMakeupConcrete> concreteList = category.getConcreteList(isRealMode);
        concreteAdapter.currentCategory = category;
        concreteAdapter.concretes.clear();
        if (concreteAdapter.showNoneItem) {
            concreteAdapter.concretes.add(ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup());
        }
        // A null concrete list leaves only the optional none item.
        if (concreteList != null) {
            concreteAdapter.concretes.addAll(concreteList);
        }
        concreteAdapter.adapter.notifyDataSetChanged();

        // Only the favorites category can show the empty text, and there it follows
        // concreteAdapter.isShowingAll(); every other category always shows the list.
        if(category.getCategoryId() == -1001L){
            setEmptyVisible(concreteAdapter.isShowingAll());
        } else {
            setEmptyVisible(false);
        }
        if(listener!=null){
            ThemeMakeupCallbackImpl callback = (ThemeMakeupCallbackImpl) listener;
            // Reporting happens only when the category differs from the one last recorded on the
            // callback, so reselecting the same tab after a reload is not reported again.
            if (callback.currentCategory != category) {
                callback.currentCategory = category;
                MakeupUtils.reportTabSwitch(category.getCategoryId(), "\u5b9e\u65f6\u7f8e\u5986");
            }
        }
    }

    /**
     * position is a list position from toAdapterPosition or positionOf, and -1 means no makeup.
     * The highlight always moves. With fromStore true the concrete argument is also applied to the
     * camera panel, counted in statistics and shown in the ad and favorite views; with false only
     * the list changes.
     */
    public final void selectConcrete(final int position, ThemeMakeupConcrete concrete, boolean fromStore) {
        if (fromStore) {
            noDefaultConcrete = true;
        }

        // The previously selected row is rebound before selectedConcrete is replaced, so its
        // highlight is removed.
        ThemeMakeupConcrete previousConcrete = concreteAdapter.selectedConcrete;
        if(previousConcrete!=null){
            int index = concreteAdapter.concretes.indexOf(previousConcrete);
            if(index!=-1){
                concreteAdapter.adapter.notifyItemChanged(index);
            }
        }
        if(position==-1){
            concreteAdapter.selectedConcrete = ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup();
            concreteAdapter.previousCategory=concreteAdapter.currentCategory;
            if (concreteAdapter.showNoneItem) {
                concreteAdapter.adapter.notifyItemChanged(0);
            }
        }else{
            // The highlighted entry is read from the list at position, not taken from the concrete
            // argument, so both must refer to the same row.
            concreteAdapter.selectedConcrete=concreteAdapter.getConcrete(position);
            concreteAdapter.previousCategory=concreteAdapter.currentCategory;
            if(concreteAdapter.selectedConcrete!=null){
                // The new mark is cleared in memory first and saved on the executor, off the main
                // thread.
                if(concreteAdapter.selectedConcrete.getIsNew()){
                    concreteAdapter.selectedConcrete.setIsNew(false);
                    TaskExecutor.executor.execute(new SaveConcreteNewStateTask(concreteAdapter));
                }
                concreteAdapter.adapter.notifyItemChanged(position);
            }
        }
        if (fromStore && listener != null) {
            ThemeMakeupCallbackImpl callback = (ThemeMakeupCallbackImpl) listener;
            MakeupPanel2 panel = callback.panel;
            panel.currentConcrete = concrete;
            // The empty makeup is neither counted nor reported to statistics.
            if (!ThemeMakeupManager.isEmptyMakeup(concrete)) {
                String no = "\u5426";
                if (concrete.getIsAR()) {
                    String makeupId = concrete.getMakeupId();
                    boolean isFavorite = concrete.getIsFavorite();
                    if (!TextUtils.isEmpty(makeupId) && !"-1".equals(makeupId)) {
                        HashMap<String, String> map = new HashMap<>(3);
                        map.put("\u7d20\u6750", makeupId);
                        map.put("\u5986\u5bb9\u7c7b\u522b", "\u9020\u578b");
                        map.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9", isFavorite ? "\u662f" : no);
                    }
                    MakeupUsageCounter counter = MakeupUsageCounter.getInstance();
                    // saved = false marks the usage counters as changed since they were last
                    // stored; AR looks and theme looks are counted separately.
                    counter.arCount++;
                    counter.saved = false;
                } else {
                    String makeupId = concrete.getMakeupId();
                    boolean isFavorite = concrete.getIsFavorite();
                    boolean isRecommend = concrete.getIsRecommend();
                    if (!TextUtils.isEmpty(makeupId) && !"-1".equals(makeupId)) {
                        HashMap<String, String> map = new HashMap<>(3);
                        map.put("\u7d20\u6750", makeupId);
                        map.put("\u5986\u5bb9\u7c7b\u522b", "\u4e3b\u9898\u5986\u5bb9");
                        map.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9",
                                isFavorite ? "\u662f" : "\u5426");
                        map.put("\u662f\u5426\u6765\u81eaHOT", isRecommend ? "\u662f" : no);
                    }
                    MakeupUsageCounter counter = MakeupUsageCounter.getInstance();
                    counter.themeCount++;
                    counter.saved = false;
                }
                MakeupStatistics.onConcreteSelected(concrete.getMakeupId());
            }
            // The panel refreshes and takes the concrete before the record is reset; the record
            // keeps only a real concrete, so clearing makeup leaves it empty.
            panel.refreshState();
            panel.selectedItem.setConcrete(concrete);
            SelectedConcreteRecord record = panel.record;
            record.reset();
            if (!ThemeMakeupManager.isEmptyMakeup(concrete)) {
                record.concrete = concrete;
            }

            // hand the new effect configuration to the camera's makeup presenter
            MakeupPanel2.Callback panelCallback = panel.callback;
            MakeupItem config = panel.selectedItem;
            MakeupPresenter effectLoader = ((CameraMakeupCallback) panelCallback).fragment.makeupPresenter;
            effectLoader.faceLiftHolder = config;
            // isUpdating is reset on every call and set again only when the config key differs from
            // the last one. isLoading is cleared only then, so reselecting an identical config keeps
            // the applied state.
            effectLoader.isUpdating = false;
            if (config != null) {
                String key = config.getKey();
                if (!key.equals(effectLoader.currentThemeId)) {
                    effectLoader.isUpdating = true;
                    effectLoader.currentThemeId = key;
                }
            }
            if (effectLoader.isUpdating) {
                effectLoader.isLoading = false;
            }
            // A ready config is parsed on the executor; otherwise applyMaterials is called with
            // null inputs.
            if (effectLoader.isReady(config)) {
                MakeupTasks resourceLoader = effectLoader.effectManager;
                new MakeupTasks.ParseMakeupConfigTask(resourceLoader, config).executeOnExecutor(TaskExecutor.executor, new Void[0]);
            } else {
                effectLoader.applyMaterials(null, null, 3);
            }

            // A concrete with an ad picture loads it through Glide into AdImageTarget, but only
            // while the activity is not finishing. Without one, a visible ad view is hidden
            // through its animator.
            if (!TextUtils.isEmpty(concrete.getAdPic())) {
                Activity activity = panel.activity;
                if (activity != null && !activity.isFinishing()) {
                    Activity context = panel.activity;
                    RequestManager requestManager = Glide.with(context);
                    String adPic = concrete.getAdPic();
                    RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(adPic);
                    requestBuilder.apply(panel.adOptions).into(new AdImageTarget(panel, panel.adView, concrete));
                }
            } else if (panel.adView.getVisibility() == View.VISIBLE) {
                Animator animator = panel.adHideAnimator;
                if (animator != null) {
                    animator.start();
                }
            }

            MakeupPanel2 favoritePanel = callback.panel;
            // currentConcrete was set to the concrete above, so the favorite state shown is that
            // of the concrete just applied.
            MakeupPanel2.updateFavoriteState(favoritePanel, favoritePanel.currentConcrete.getIsFavorite());
            MakeupPanel2 statePanel = callback.panel;
            ThemeMakeupConcrete current = statePanel.currentConcrete;
            // The favorite controls are hidden when no concrete or only the empty makeup is
            // applied.
            int visibility = current != null && !ThemeMakeupManager.isEmptyMakeup(current) ? View.VISIBLE : View.GONE;
            statePanel.favoriteView.setVisibility(visibility);
            statePanel.favoriteTextView.setVisibility(visibility);
        }
    }

    /**
     * isSave true adds a favorite and false removes it. In the favorites category the shown list
     * is edited directly, and removing an entry re-runs selection. In any other category the
     * favorites category's lists are updated in memory and the row is rebound. The flag, the
     * timestamp and an executor save happen in every case.
     */
    public final void setConcreteFavorite(ThemeMakeupConcrete concrete, boolean isSave){
        ConcreteAdapterDelegate concreteAdapter = this.concreteAdapter;
        if(concrete!=null){
            // position is the concrete's row in the list currently shown.
            int position = concreteAdapter.positionOf(concrete);
            if (isSave) {
                if (concreteAdapter.container != null) {
                    if (concreteAdapter.favoriteAnimView == null) {
                        // The animation view is created once, filling the container (-1 is
                        // MATCH_PARENT), and reused for later favorites.
                        concreteAdapter.favoriteAnimView = new FavoriteAnimView(concreteAdapter.recyclerView.getContext());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                        concreteAdapter.container.addView(concreteAdapter.favoriteAnimView, params);
                    }
                    ValueAnimator animator = concreteAdapter.favoriteAnimView.animator;
                    // A running animation is cancelled first so a rapid second favorite restarts
                    // it instead of overlapping.
                    if (animator != null && animator.isRunning()) {
                        FavoriteAnimView animView = concreteAdapter.favoriteAnimView;
                        ValueAnimator runningAnimator = animView.animator;
                        if (runningAnimator != null && runningAnimator.isRunning()) {
                            animView.animator.cancel();
                        }
                    }
                    concreteAdapter.favoriteAnimView.playFavoriteAnimation();
                }
                concrete.setIsNew(false);
            }
            concrete.setIsFavorite(isSave);
            // The timestamp is set for both adding and removing.
            concrete.setFavoriteTime(System.currentTimeMillis());
            if (concreteAdapter.currentCategory.getCategoryId() == -1001L) {
                if (!isSave) {
                    // The row is removed from the shown list and from the category's lists: the
                    // full list always, the real-mode list only for concretes that support it.
                    ThemeMakeupConcrete removed = (ThemeMakeupConcrete) concreteAdapter.concretes.remove(position);
                    concreteAdapter.currentCategory.getConcreteList().remove(removed);
                    if (removed.getIsSupportReal()) {
                        concreteAdapter.currentCategory.getConcreteList(true).remove(removed);
                    }
                    concreteAdapter.adapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound because their positions shifted; with
                    // 5 items left and position 2, indices 2 to 4 (3 rows) are rebound.
                    concreteAdapter.adapter.notifyItemRangeChanged(position, concreteAdapter.concretes.size() - position);
                    if (concreteAdapter.fragment != null && concreteAdapter.isShowingAll()) {
                        ThemeMakeupConcrete selected = concreteAdapter.selectedConcrete;
                        long categoryId;
                        String makeupId;
                        // The selected concrete, if any, is found again by category id and makeup
                        // id; with no real selection the ids are 0 and null.
                        if (selected != null && !ThemeMakeupManager.isEmptyMakeup(selected)) {
                            categoryId = concreteAdapter.selectedConcrete.getCategoryId();
                            makeupId = concreteAdapter.selectedConcrete.getMakeupId();
                        } else {
                            makeupId = null;
                            categoryId = 0L;
                        }
                        ThemeMakeupFragment2 fragment = concreteAdapter.fragment;
                        if (fragment.concreteAdapter != null && !fragment.categoryIndicator.categories.isEmpty()) {
                            MakeupFinderResult result = fragment.categoryLoader.findMakeup(fragment.categoryIndicator.categories, categoryId, makeupId);
                            if (result != null && result.concrete != null) {
                                // Mirrors updateCategoryRv: a now-empty favorites category falls
                                // back to the default category, otherwise the found concrete is
                                // reselected without re-applying it to the camera.
                                if (result.category.getCategoryId() == -1001L && result.category.getConcreteList(fragment.isRealMode).isEmpty()) {
                                    fragment.selectDefaultCategory();
                                } else {
                                    fragment.selectCategory(result.mCategoryIndex, result.category);
                                    fragment.categoryIndicator.selectPosition(result.mCategoryIndex);
                                    int index = fragment.concreteAdapter.toAdapterPosition(result.mConcreteIndex);
                                    fragment.selectConcrete(index, result.concrete, false);
                                    fragment.concreteAdapter.scrollToPosition(index);
                                }
                            } else {
                                MakeupFinderResult retryResult;
                                if (categoryId != 0L && categoryId != categoryId
                                        && (retryResult = fragment.categoryLoader.findMakeup(fragment.categoryIndicator.categories, categoryId, makeupId)) != null
                                        && retryResult.concrete != null) {
                                    fragment.selectCategory(retryResult.mCategoryIndex, retryResult.category);
                                    fragment.categoryIndicator.selectPosition(retryResult.mCategoryIndex);
                                    int index = fragment.concreteAdapter.toAdapterPosition(retryResult.mConcreteIndex);
                                    fragment.selectConcrete(index, retryResult.concrete, false);
                                    fragment.concreteAdapter.scrollToPosition(index);
                                } else {
                                    // Falls back to the default category, scrolling to the top
                                    // only when a makeup id existed.
                                    fragment.selectDefaultCategory();
                                    if (!TextUtils.isEmpty(makeupId)) {
                                        fragment.concreteAdapter.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Read before insertion, so the empty text is hidden only when the list goes
                    // from empty to one entry.
                    boolean wasEmpty = concreteAdapter.isShowingAll();
                    concreteAdapter.currentCategory.getConcreteList().add(0, concrete);
                    if (concrete.getIsSupportReal()) {
                        concreteAdapter.currentCategory.getConcreteList(true).add(0, concrete);
                    }
                    // toAdapterPosition(0) is the position of the first real concrete, after any
                    // leading none item.
                    int index = concreteAdapter.toAdapterPosition(0);
                    concreteAdapter.concretes.add(index, concrete);
                    concreteAdapter.adapter.notifyItemInserted(index);
                    // Rows from the insertion point to the end are rebound; with 6 items after
                    // inserting at 1, 5 rows are rebound.
                    concreteAdapter.adapter.notifyItemRangeChanged(index, concreteAdapter.concretes.size() - index);
                    if (wasEmpty) {
                        concreteAdapter.fragment.setEmptyVisible(false);
                    }
                }
            } else {
                // Outside the favorites category, the favorites category's lists are kept in sync
                // in memory so opening that tab shows the change without a reload; new favorites
                // go to the front.
                CategoryIndicatorDelegate categoryIndicator = concreteAdapter.categoryIndicator;
                if (categoryIndicator != null) {
                    int index = ThemeUtils.indexOfCategory(categoryIndicator.categories, -1001L);
                    if (index != -1) {
                        ThemeMakeupCategory category = (ThemeMakeupCategory) categoryIndicator.categories.get(index);
                        if (concrete.getIsFavorite()) {
                            category.getConcreteList().add(0, concrete);
                            if (concrete.getIsSupportReal()) {
                                category.getConcreteList(true).add(0, concrete);
                            }
                        } else {
                            category.getConcreteList().remove(concrete);
                            if (concrete.getIsSupportReal()) {
                                category.getConcreteList(true).remove(concrete);
                            }
                        }
                    }
                }
                // Rebinds the row so its favorite mark matches the new state.
                concreteAdapter.adapter.notifyItemChanged(position);
            }
            if (isSave) {
                // Logs which of the two actions happened, with the makeup id.
                Logger4.log(1, "\u6700\u7231\u5986\u5bb9", concrete.getMakeupId());
            } else {
                Logger4.log(1, "\u53d6\u6d88\u5986\u5bb9", concrete.getMakeupId());
            }
            // The new favorite state is stored on the executor, off the main thread.
            TaskExecutor.executor.execute(new SaveFavoriteTask(concrete));
        }
    }

}
