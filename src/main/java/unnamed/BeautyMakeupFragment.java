/*
 * Hosts the theme makeup panel inside a BeautyMakeupActivity: it creates or reuses a child
 * ThemeMakeupFragment, hands it a PanelListener and asks it to load categories. When a theme is
 * applied, PanelListener records material ids and levels in the shared MakeupSession singleton and
 * queues makeup items on the activity, then either renders or runs hair detection. Releasing the
 * alpha seek bar rescales the current theme's per-part values and pushes them to the selected
 * face's effect manager. reselectCategory reconciles the session's theme and recent selections
 * with download state, reselects them in the panel and restores the alpha bar level.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landafen.library.util.state.StateChecker;

import com.bumptech.glide.Glide;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.ModuleInterface;
import com.landafen.makeupsenior.BeautyMakeupActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyMakeupFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Bound in onViewCreated, so they stay null until the view exists.
     */
    public Button adjustButton, faceButton;
    public ViewGroup themeMakeupGroup;
    /**
     * Visibility requested before the view exists, applied in onViewCreated; faceButtonVisible can
     * only turn the face button visible, while adjustButtonVisible picks between visible and
     * invisible.
     */
    public boolean adjustButtonVisible, faceButtonVisible;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach only when the host is a BeautyMakeupActivity; otherwise, or after an
     * exception there, it stays null.
     */
    public BeautyMakeupActivity activity;
    /**
     * Read by reportCategoryImpression; while it is null nothing is reported.
     */
    public List<ThemeMakeupCategory> categories;
    /** Set once the categories were reported; the theme strip reports them only until then. */
    public boolean categoriesCollected;
    public ThemeMakeupFragment themeMakeupFragment;

    public SeekBar alphaBar;
    /**
     * When false, a theme touching hair always goes to hair mask detection; when true, only if
     * StateChecker.check fails for the app.
     */
    public boolean needsVipCheck = false;
    public boolean renderReady;
    /**
     * Loaded in onViewCreated and filled with the seek bar progress in onProgressChanged.
     */
    public String alphaFormat;

    /**
     * Given to the theme fragment as its panelListener in onViewCreated.
     */
    public MakeupPanelListener categoryListener = new PanelListener();

    /**
     * The theme panel's listener; the panel reads its fragment and the category it last reported.
     */
    public final class PanelListener implements MakeupPanelListener {
        public final BeautyMakeupFragment fragment = BeautyMakeupFragment.this;
        public ThemeMakeupCategory lastCategory;

        /**
         * Walks the configs of an applied theme, where level is the theme alpha scaled per config
         * by KotlinChecks.getFilterValue; configs without a material are skipped. After the loop,
         * a theme with a hair config triggers hair mask detection unless the VIP check passes, and
         * any other theme renders at once with renderMakeup(0L).
         */
        @Override
        public void applyConfigs(List<ThemeMakeupConcreteConfig> configs, int level) {
            boolean dirtyHair = false;
            for (ThemeMakeupConcreteConfig config : configs) {
                ThemeMakeupMaterial mat = config.getThemeMakeupMaterial();
                if (mat == null) continue;
                int position = mat.getNativePosition();
                // Switch-type positions only store their material id
                switch (position) {
                    case 401:
                    case 1001:
                    case 1101: {
                        MakeupSession.Holder.INSTANCE.putMaterialId(position, mat.getMaterialId());
                        continue;
                    }
                }

                int value = KotlinChecks.getFilterValue(level, config.getFilter());
                // Position 601 records its id and level but leaves the loop before any makeup item
                // is queued.
                if (position == 601) {
                    MakeupSession session = MakeupSession.Holder.INSTANCE;
                    session.putMaterialId(position, mat.getMaterialId());
                    session.setLevel(mat.getMaterialId(), value);
                    continue;
                }
                // Mouth configs also store the mouth type under the separate key 201, next to the
                // material id stored under 2 below.
                if (position == 2) {
                    MakeupSession.Holder.INSTANCE.putMaterialId(201, config.getMouthType());
                }
                // Eyebrow configs store the remove-eyebrow flag as 1 or 0 under key 402.
                if (position == 4) {
                    MakeupSession.Holder.INSTANCE.putMaterialId(402, config.getRemoveEyebrow() ? 1L : 0L);
                }
                // Position 12 marks the theme as touching hair; both branches set the same level.
                if (position == 12) {
                    dirtyHair = true;
                    MakeupSession.Holder.INSTANCE.setLevel(mat.getMaterialId(), value);
                } else {
                    MakeupSession.Holder.INSTANCE.setLevel(mat.getMaterialId(), value);
                }

                // Every position that reaches here is stored under its own key, even when no part
                // or processor is found below.
                MakeupSession.Holder.INSTANCE.putMaterialId(position, mat.getMaterialId());
                MakeupPart2 part = MakeupPart2.getPartMakeup(position);
                // Positions without a part or a scheme processor keep their session entries but
                // queue no item.
                if (part == null) continue;
                MakeupItem2 makeupItem = part.getSchemeProcessor();
                if (makeupItem == null) continue;
                // Items are queued unselected and are shown only when the material asks for it.
                makeupItem.enabled = mat.getNeedShow();
                makeupItem.selected = false;
                makeupItem.material = mat;
                activity.addMakeupItem(makeupItem);
            }

            if (dirtyHair && (!needsVipCheck || !StateChecker.check(App.instance))) {
                activity.detectHairMask();
            } else {
                activity.renderMakeup(0L);
            }
        }

        /**
         * Calls the static logConcreteStartDownloadFromBeauty on ModuleInterface; once the Method
         * is in MaterialCenterModuleRouter.methodCache, later calls skip the lookup.
         */
        @Override
        public void logDownloadStart() {
            try {
                // Resolve the material center entry point reflectively and cache it
                Method method = MaterialCenterModuleRouter.methodCache.get("logConcreteStartDownloadFromBeauty");
                if (method == null) {
                    method = ModuleInterface.class.getMethod("logConcreteStartDownloadFromBeauty");
                    method.setAccessible(true);
                    MaterialCenterModuleRouter.methodCache.put("logConcreteStartDownloadFromBeauty", method);
                }
                // A null receiver works here only because the method is static.
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                // Toast needs a looper, so the message is shown only on the main thread; other
                // threads only print the stack trace.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // Pushes an empty item for every makeup part so the preview is cleared
    public static void clearMakeup(BeautyMakeupFragment fragment) {
        // Session ids and levels are cleared first, then fifteen unselected ClearMakeupProcessor
        // items are queued for type keys 1 to 14 and 17; fragment.activity must be non-null.
        MakeupSession.Holder.INSTANCE.clearAll();
        MakeupItem2 item1 = new ClearMakeupProcessor();
        item1.selected = false;
        item1.typeKey = 1;
        fragment.activity.addMakeupItem(item1);
        MakeupItem2 item2 = new ClearMakeupProcessor();
        item2.selected = false;
        item2.typeKey = 2;
        fragment.activity.addMakeupItem(item2);
        MakeupItem2 item3 = new ClearMakeupProcessor();
        item3.selected = false;
        item3.typeKey = 3;
        fragment.activity.addMakeupItem(item3);
        MakeupItem2 item4 = new ClearMakeupProcessor();
        item4.selected = false;
        item4.typeKey = 6;
        fragment.activity.addMakeupItem(item4);
        MakeupItem2 item5 = new ClearMakeupProcessor();
        item5.selected = false;
        item5.typeKey = 5;
        fragment.activity.addMakeupItem(item5);
        MakeupItem2 item6 = new ClearMakeupProcessor();
        item6.selected = false;
        item6.typeKey = 4;
        fragment.activity.addMakeupItem(item6);
        MakeupItem2 item7 = new ClearMakeupProcessor();
        item7.selected = false;
        item7.typeKey = 10;
        fragment.activity.addMakeupItem(item7);
        MakeupItem2 item8 = new ClearMakeupProcessor();
        item8.selected = false;
        item8.typeKey = 11;
        fragment.activity.addMakeupItem(item8);
        MakeupItem2 item9 = new ClearMakeupProcessor();
        item9.selected = false;
        item9.typeKey = 8;
        fragment.activity.addMakeupItem(item9);
        MakeupItem2 item10 = new ClearMakeupProcessor();
        item10.selected = false;
        item10.typeKey = 9;
        fragment.activity.addMakeupItem(item10);
        MakeupItem2 item11 = new ClearMakeupProcessor();
        item11.selected = false;
        item11.typeKey = 7;
        fragment.activity.addMakeupItem(item11);
        MakeupItem2 item12 = new ClearMakeupProcessor();
        item12.selected = false;
        item12.typeKey = 13;
        fragment.activity.addMakeupItem(item12);
        MakeupItem2 item13 = new ClearMakeupProcessor();
        item13.selected = false;
        item13.typeKey = 14;
        fragment.activity.addMakeupItem(item13);
        MakeupItem2 item14 = new ClearMakeupProcessor();
        item14.selected = false;
        item14.typeKey = 12;
        fragment.activity.addMakeupItem(item14);
        MakeupItem2 item15 = new ClearMakeupProcessor();
        item15.selected = false;
        item15.typeKey = 17;
        fragment.activity.addMakeupItem(item15);
    }

    /**
     * With any other host, activity stays null and the click and seek bar handlers do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            if (context instanceof BeautyMakeupActivity) {
                activity = (BeautyMakeupActivity) context;
            }
        } catch (Exception e) {
            XLog.error(e);
            activity = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.landafen.beautymakeup.selfiecamera.R.layout.beauty_makeup_fragment, container, false);
    }

    /**
     * Binds the alpha bar and the two buttons, applying the visibility flags stored before the
     * view existed, then reuses the theme fragment already held in the container or adds a new one
     * with theme type and id 1. The listener and bottom container are assigned on both paths, so a
     * reused fragment gets them too.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        alphaBar = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_alpha_bar);
        alphaFormat = getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.beauty_makeup_alpha);
        alphaBar.setOnSeekBarChangeListener(this);

        faceButton = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_face_btn);
        faceButton.setOnClickListener(this);
        // A false flag leaves the layout's own visibility for the face button.
        if (faceButtonVisible) {
            faceButton.setVisibility(View.VISIBLE);
        }
        adjustButton = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_adjust_btn);
        adjustButton.setOnClickListener(this);
        if (adjustButtonVisible) {
            adjustButton.setVisibility(View.VISIBLE);
        } else {
            adjustButton.setVisibility(View.INVISIBLE);
        }

        themeMakeupFragment = ((ThemeMakeupFragment) getChildFragmentManager().findFragmentById(com.landafen.beautymakeup.selfiecamera.R.id.beauty_makeup_theme_makeup_frag_fl));
        if (themeMakeupFragment == null) {
            ThemeMakeupExtra extra = new ThemeMakeupExtra();
            extra.themeType = 1;
            extra.themeId = 1;
            Bundle arguments = new Bundle();
            arguments.putParcelable("ThemeMakeupExtra", extra);
            ThemeMakeupFragment fragment = new ThemeMakeupFragment();
            fragment.setArguments(arguments);
            themeMakeupFragment = fragment;
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.beauty_makeup_theme_makeup_frag_fl, themeMakeupFragment);
            // Committing while allowing state loss means the add doesn't throw if state was
            // already saved; the commit runs later, yet loadCategory is called straight away on
            // the new instance.
            transaction.commitAllowingStateLoss();
        }
        themeMakeupFragment.panelListener = categoryListener;
        themeMakeupFragment.bottomContainer = themeMakeupGroup;
        themeMakeupFragment.loadCategory();
    }

    /**
     * A negative level hides the bar with GONE, while 0 or more shows it and sets the progress;
     * reselectCategory passes -1 when there is no non-empty theme.
     */
    public final void updateAlphaBar(int level) {
        if (alphaBar != null) {
            if (level >= 0) {
                if (alphaBar.getVisibility() != View.VISIBLE) {
                    alphaBar.setVisibility(View.VISIBLE);
                }
                alphaBar.setProgress(level);
            } else {
                alphaBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only user drags update the title, for example progress 60 fills alphaFormat with 60;
     * setProgress from updateAlphaBar shows nothing.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (activity != null) {
                String title = String.format(alphaFormat, progress);
                activity.showTitle(false, title, true);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * On release, hides the title, saves the progress as the current theme's alpha and builds
     * per-type values from the theme's configs scaled by that progress. If the activity has a
     * makeup task, each value becomes the level of that type's material and the alpha of hair or
     * of the selected face's decoration, and the task renders. The recent concrete is then cleared
     * from the session.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (activity != null) {
            activity.showTitle(false, "", false);
            BeautyMakeupActivity activity = this.activity;
            int progress = seekBar.getProgress();
            // Keyed by type, so when two configs map to one type only the last value is kept.
            Map<MakeupType, Integer> valueMap = new HashMap<>(8);
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            String makeupId;

            ThemeMakeupConcrete con = session.themeConcrete;
            if (con != null) {
                makeupId = con.getMakeupId();
                session.themeAlphas.put(makeupId, progress);

                List<ThemeMakeupConcreteConfig> configs = null;
                try {
                    // A failure here leaves configs null, which the emptiness check then skips.
                    configs = con.getThemeMakeupConcreteConfigList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!MakeupUtils2.isNullOrEmpty(configs)) {
                    for (ThemeMakeupConcreteConfig pr : configs) {
                        ThemeMakeupMaterial mat = pr.getThemeMakeupMaterial();
                        if (mat == null) continue;
                        final int position = mat.getNativePosition();
                        final MakeupType type = MakeupType.getByNativeValue(position);
                        // These types get no value of their own; BLUSHER_COLOR entries are mapped
                        // onto BLUSHER further down.
                        switch (type) {
                            case UNKNOWN:
                            case EYE_BROW_COLOR:
                            case EYE_LINER_COLOR:
                            case EYE_LASH_COLOR:
                            case BLUSHER:
                                break;
                            default:
                                int v = KotlinChecks.getFilterValue(progress, pr.getFilter());
                                valueMap.put(type, v);
                                break;
                        }
                    }
                }
            }

            if (activity.makeupSession != null) {
                activity.showLoading(true, 0L);
                final BitmapTask task = activity.makeupSession;
                // The effect manager is the one of the face being made up.
                BeautyEffectManager effectManager = task.effectProvider.getEffectManager(task.selectedFace);
                for (Map.Entry<MakeupType, Integer> entry : valueMap.entrySet()) {
                    MakeupType type = entry.getKey();
                    int v = entry.getValue();

                    session = MakeupSession.Holder.INSTANCE;
                    int natv = type.getNativeValue();
                    long id = session.getMaterialId(natv);
                    // A negative id means none is stored for this position, so the default id is
                    // tried; only ids above 0 get a level.
                    if (id < 0) {
                        id = MakeupSession.Holder.INSTANCE.getDefaultMaterialId(natv);
                    }
                    if (id > 0) {
                        if (type == MakeupType.HAIR) {
                            MakeupSession.Holder.INSTANCE.setLevel(id, v);
                        } else {
                            MakeupSession.Holder.INSTANCE.setLevel(id, v);
                        }
                    }

                    if (type == MakeupType.BLUSHER_COLOR) {
                        type = MakeupType.BLUSHER;
                    }
                    if (type == MakeupType.HAIR) {
                        // Values are percentages, so v = 60 gives alpha 0.6.
                        task.hairEffect.setHairAlpha(v / (float) 100);
                    } else {
                        effectManager.setDecorationValue(type.getARPlistDataType(), v / (float) 100);
                    }
                    XLog.debug("set part alpha" + " " + v + "@" + type);
                }
                task.renderMakeup(0L);
            }

            session = MakeupSession.Holder.INSTANCE;
            con = session.themeConcrete;
            // The theme id is logged only when a theme with a non-empty id is set.
            if (con != null && (makeupId = con.getMakeupId()) != null && !TextUtils.isEmpty(makeupId)) {
                Logger4.log(1, "主题妆容", makeupId);
                ModeType modeType = ModeType.ACTION;
            }
            // Runs on every release while activity is set, whether or not a theme was present.
            session.recentConcrete = null;
        }
    }

    /**
     * Nothing happens for a null concrete or one without an ad picture. Otherwise it becomes
     * activity.themeMakeup and its picture loads into seniorAdImage with displayOptions, so
     * activity must be non-null.
     */
    public final void loadAdPic(ThemeMakeupConcrete concrete) {
        if (concrete != null && !TextUtils.isEmpty(concrete.getAdPic())) {
            BeautyMakeupActivity activity = this.activity;
            activity.themeMakeup = concrete;
            String adPic = activity.themeMakeup.getAdPic();
            Glide.with(activity).load(adPic).apply(activity.displayOptions).into(activity.seniorAdImage);
        }
    }

    /**
     * Repeat taps judged too fast by BaseActivity.isFastClick(500) are ignored; each button then
     * forwards to the activity only if it is attached.
     */
    @Override
    public final void onClick(View view) {
        if (BaseActivity.isFastClick(500)) {
            return;
        }
        int id = view.getId();
        if (id == com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_adjust_btn) {
            if (activity != null) {
                activity.showAdjustPanel();
            }
        } else if (id == com.landafen.beautymakeup.selfiecamera.R.id.v3_beauty_face_btn) {
            if (activity != null) {
                activity.showSelectFaceMask();
            }
        }
    }

    /**
     * Stores the flag for onViewCreated and applies it now if the view exists; INVISIBLE keeps the
     * button's layout space.
     */
    public final void setAdjustButtonVisible(boolean visible) {
        adjustButtonVisible = visible;
        if (adjustButton != null) {
            adjustButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Reports every category id under a fixed tab label and sets categoriesCollected only after
     * reporting; while categories is null nothing happens.
     */
    public final void reportCategoryImpression() {
        if (categories != null) {
            List<Long> list = new ArrayList<>();
            for (ThemeMakeupCategory category : categories) {
                list.add(category.getCategoryId());
            }
            MakeupUtils.reportTabImpression(list, "高级美妆");
            categoriesCollected = true;
        }
    }

    public final void checkAlphaBarVisibility() {
        if (themeMakeupFragment != null) {
            RecentMakeupPanel recentAdapter = themeMakeupFragment.recentAdapter;
            if (recentAdapter != null) {
                recentAdapter.recyclerView.getVisibility();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isHidden()) {
            checkAlphaBarVisibility();
        }
    }

    /**
     * Drops session selections that are not fully downloaded or no longer stored, shows the
     * theme's ad picture, selects both concretes in the panel and, when reload is set, reopens the
     * category. The alpha bar is restored last from the saved alpha, the theme's default alpha, or
     * hidden.
     */
    public final void reselectCategory(final boolean reload) {
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        ThemeMakeupCategory category = session.themeCategory;
        ThemeMakeupConcrete concrete = session.themeConcrete;
        RecentMakeupConcrete recentConcrete = session.recentConcrete;

        // Drop the current concrete when it is not fully downloaded or no longer stored
        if (concrete != null && !ThemeMakeupManager.isEmptyMakeup(concrete)) {
            DownloadState state;
            if ((state = DownloadStateUtil.getDownloadState(concrete)) != DownloadState.FINISH) {
                session.themeConcrete = null;
                concrete = null;
            } else {
                ThemeMakeupConcrete con = ThemeMakeupConcreteQuery.getConcreteById(concrete.getMakeupId());
                boolean valid = con != null;
                if (!valid) {
                    session.themeConcrete = null;
                    concrete = null;
                }
            }
        }
        // Runs even when concrete was just cleared; loadAdPic ignores null, so
        // activity.themeMakeup and its image are left as they were.
        loadAdPic(concrete);

        // The recent concrete is only checked for a finished download, not against storage.
        if (recentConcrete != null) {
            DownloadState state = DownloadStateUtil.getDownloadState(recentConcrete);
            if (state != DownloadState.FINISH) {
                session.recentConcrete = null;
                recentConcrete = null;
            }
        }

        if (themeMakeupFragment != null) {
            // Both selections are pushed, possibly as null, before any reload.
            themeMakeupFragment.selectMakeupConcrete(concrete);
            themeMakeupFragment.selectRecentConcrete(recentConcrete);

            if (reload) {
                ThemeMakeupFragment fragment = themeMakeupFragment;
                long categoryId = category == null ? 0L : category.getCategoryId();
                // A null category counts as id 0; id -1004 switches to tab index 1 and scrolls to
                // the selected recent concrete.
                if (categoryId == -1004L) {
                    if (fragment.categoryDelegate != null && !fragment.categoryDelegate.categories.isEmpty()) {
                        fragment.selectCategory(1, (ThemeMakeupCategory) fragment.categoryDelegate.categories.get(1));
                        fragment.categoryDelegate.selectTab(1);
                        RecentMakeupPanel recentAdapter = fragment.recentAdapter;
                        int index = recentAdapter.concreteList.indexOf(recentAdapter.selectedConcrete);
                        // indexOf gives -1 when the selected concrete is not in the list, and then
                        // no scroll happens.
                        if (index != -1) {
                            recentAdapter.recyclerView.scrollToPosition(index);
                        }
                    }
                } else {
                    String makeupId = null;
                    long concreteCategoryId = 0L;
                    if (concrete != null) {
                        makeupId = concrete.getMakeupId();
                        concreteCategoryId = concrete.getCategoryId();
                    }
                    // Without a concrete this passes a null makeup id and category 0.
                    fragment.handleMakeupRequest(categoryId, makeupId, concreteCategoryId);
                }
            }

            int level = -1;
            if (concrete != null && !ThemeMakeupManager.isEmptyMakeup(concrete)) {
                final String makeupId = concrete.getMakeupId();
                // If the user earlier set 40 on this theme, 40 is restored; otherwise the theme's
                // getMakeupAlpha is used.
                level = session.themeAlphas.containsKey(makeupId) ? session.themeAlphas.get(makeupId) : concrete.getMakeupAlpha();
            }
            updateAlphaBar(level);
        }
    }
}
