/*
 * Drives a makeup-part panel made of a recycler of materials for the current part, an alpha seek
 * bar, face and adjust buttons, a menu layout with blusher, mouth and color sub-modes, and a
 * container that swaps child fragments. Requests from updatePartVisibility, onPartSelected and
 * applyPart go to MakeupPartLoader, which answers through onPartDataChanged. That callback refills
 * the recycler, picks the selected item, refreshes the bar, buttons and menu, and may apply the
 * material itself. Applying a material records its id in the shared MakeupSession and hands a
 * MakeupItem2 to the host activity to render. Releasing the seek bar renders either a part alpha
 * or a face-lift value, and requests made before onCreateView are parked and replayed there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.seekbar.MTSeekBar;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupsenior.BeautyMakeupActivity;
import com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView;
import com.landafen.makeupsenior.widget.PartMakeupMenuLayout;
import com.landafen.makeupsenior.widget.PartMakeupRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.FaceLiftConfig.FaceLiftPart;

/**
 * Part ids used throughout: 3 and 601 are the two blusher ids and are swapped according to the
 * menu's blusher mode, 2 uses the mouth layout, 4, 10 and 11 use the color layout, 12 takes the
 * hair paths, and the recycler reports -1 while the face-lift panel is shown.
 */
public class BeautyPartMakeupFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PartDataListener {
    /**
     * Returned by getCurrentPartId while partRecyclerView is null, so before onCreateView every
     * part check sees 0.
     */
    public static final int DEFAULT_PART_INDEX = 0;
    /**
     * Its current part id is the source of getCurrentPartId; this fragment also writes its
     * materials, selection and positions directly in onPartDataChanged and selectNoneItem.
     */
    public PartMakeupRecyclerView partRecyclerView;
    /**
     * Created in onCreateView with this fragment as its listener; every load goes through loadPart
     * and answers through onPartDataChanged. While it is null, load requests are parked.
     */
    public MakeupPartLoader partMakeupPresenter;
    /**
     * Shown only while a downloaded material with a positive id is active (see updateAlphaBar) or
     * the face-lift panel is open; releasing it drives the render in onStopTrackingTouch.
     */
    public MTSeekBar alphaBar;
    /**
     * Used with String.format and the progress to build the title while a part's alpha is dragged.
     */
    public String alphaLabel;
    /**
     * Prefix of the title while dragging in face-lift mode, followed by a space and the possibly
     * shifted progress.
     */
    public String intensityLabel;
    public Button faceButton;
    /**
     * Not assigned in this class; the face button is only made visible or restyled while it is
     * true.
     */
    public boolean showFaceButton;
    public Button adjustButton;
    /**
     * Gates showing the adjust button; when false, onCreateView hides it and updateFaceButton
     * never shows it.
     */
    public boolean showAdjustButton;
    /**
     * Holds the blusher, mouth and color mode flags read by onPartSelected, updatePartVisibility,
     * applyPart and refreshMenuLayout; refreshMenuLayout also decides which of its inner layouts
     * is visible.
     */
    public PartMakeupMenuLayout menuLayout;
    /**
     * Assigned only in onAttach; every render path checks it for null first and does nothing
     * without it.
     */
    public BeautyMakeupActivity hostActivity;
    /**
     * Created by showHairColorTipsPopup and anchored to the adjust button; dismissed when that
     * button is clicked on part 12 and in onDestroy.
     */
    public PopupHost hairColorTipsPopup;
    public String blusherTypeLabel;
    public String blusherColorLabel;
    /**
     * pendingPartId and isPartReady hold a part request made before onCreateView creates the
     * presenter. onCreateView replays it with a null select mode, so a requested material id is not kept.
     */
    public int pendingPartId;
    /**
     * True only after updatePartVisibility(-2); any other id passed there sets it false.
     */
    public boolean isFaceLiftMode;
    public LinearLayout menuContainer;
    public FrameLayout subFragmentContainer;
    /**
     * The child now shown in subFragmentContainer, so switchSubFragment hides just that one before
     * showing the next.
     */
    public BaseFragment currentSubFragment;
    /**
     * Looked up by tag before a new one is created, so a child kept by the FragmentManager is
     * reused rather than added twice.
     */
    public FaceLiftPartFragment faceLiftFragment;
    public MouthMakeupFragment mouthFragment;
    public ColorMakeupFragment colorFragment;
    /**
     * Not set true in this class; its effect is on the part 12 branch of onMaterialSelected.
     */
    public boolean pendingPermission = false;
    /**
     * Loaded from preferences in onCreateView and cleared permanently the first time the hair tips popup is
     * shown.
     */
    public boolean showHairColorTips = false;
    /**
     * False while a request waits in pendingPartId; onCreateView replays only in that case.
     */
    public boolean isPartReady = true;

    /**
     * Set on the recycler in onCreateView and also called directly by onPartDataChanged, which
     * passes cached as true to apply a material without a tap.
     */
    public PartMakeupRecyclerView.ItemClickListener itemClickListener = new PartMakeupRecyclerView.ItemClickListener() {
        @Override
        public void onMaterialSelected(final ThemeMakeupMaterial material, boolean cached) {
            // The shared singleton from which refreshMenuLayout and onStopTrackingTouch later read
            // each part's selected id.
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            session.selectedMaterial = null;
            BeautyPartMakeupFragment parentFragment = BeautyPartMakeupFragment.this;
            MakeupPartLoader presenter = parentFragment.partMakeupPresenter;
            int selectedPartId = parentFragment.getCurrentPartId();
            Objects.requireNonNull(presenter);
            // Stores the id under the current part, for example 601 while blusher color is active,
            // before anything renders; refreshMenuLayout reads it back to choose sub-modes.
            session.putMaterialId(selectedPartId, material.getMaterialId());
            long delay = 0L;
            // A user tap passes cached as false; a replay from onPartDataChanged passes true and
            // skips this block.
            if (!cached) {
                String staticsId;
                if (!TextUtils.isEmpty(material.getStaticsId())) {
                    staticsId = material.getStaticsId();
                } else {
                    // Falls back to the id as text, so material 305 with no statics id gives
                    // "305".
                    staticsId = "" + material.getMaterialId();
                }
                int partId = parentFragment.getCurrentPartId();
                HashMap<String, String> map = new HashMap<>(2);
                String key = "睫毛";
                if (partId != 601) {
                    switch (partId) {
                        case 1:
                            key = "粉底";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 2:
                            key = "唇彩色号";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 3:
                            key = "腮红样式";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 4:
                            key = "眉毛";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 5:
                            key = "眼影";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 6:
                            key = "五官立体";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 7:
                            key = "美瞳";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 8:
                            key = "装扮";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 9:
                            key = "双眼皮";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 10:
                            key = "眼线";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 11:
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        case 12:
                            key = "染发";
                            if (TextUtils.isEmpty(staticsId)) {
                                staticsId = "无";
                            }
                            map.put(key, staticsId);
                            break;
                        default:
                            break;
                    }
                } else {
                    key = "腮红颜色";
                    if (TextUtils.isEmpty(staticsId)) {
                        staticsId = "无";
                    }
                    map.put(key, staticsId);
                }
                if (!map.isEmpty()) {
                    map.put("是否来自我的妆容", "否");
                    ModeType type = ModeType.ACTION;
                }
                // Ids of zero or below, such as the -1 item that selectNoneItem looks for, are not
                // marked.
                if (material.getMaterialId() > 0L) {
                    session.markSelected(parentFragment.getCurrentPartId());
                }
            }
            // Without a host activity the id is still recorded in the session, but nothing is
            // rendered.
            if (parentFragment.hostActivity != null) {
                int mappedPartId;
                // A negative id makes the scheme lookup below use -1 instead of the current part.
                if (material.getMaterialId() < 0L) {
                    mappedPartId = -1;
                } else {
                    mappedPartId = parentFragment.getCurrentPartId();
                }
                // Blusher color shares the blusher scheme: current part 601 with material 88 looks
                // up part 3.
                if (601 == mappedPartId) {
                    mappedPartId = 3;
                }
                int currentPartId = parentFragment.getCurrentPartId();
                // Each menu sub-mode toggle is enabled only while a positive material is chosen
                // for its part, so picking a negative-id item turns it off.
                if (currentPartId == 2) {
                    parentFragment.menuLayout.setMouthModeEnable(material.getMaterialId() > 0L);
                } else if (ModeTracker.isColorMode(parentFragment.getCurrentPartId())) {
                    parentFragment.menuLayout.setColorModeEnable(material.getMaterialId() > 0L);
                } else {
                    int blusherPartId = parentFragment.getCurrentPartId();
                    if (blusherPartId == 601 || blusherPartId == 3) {
                        parentFragment.menuLayout.setBlusherModeEnable(material.getMaterialId() > 0L);
                    }
                }
                // If no part or processor exists for the mapped id, nothing is rendered and no
                // title is shown.
                MakeupPart2 part = MakeupPart2.getPartMakeup(mappedPartId);
                if (part != null) {
                    MakeupItem2 item = part.getSchemeProcessor();
                    if (item != null) {
                        item.material = material;
                        // priority keeps the unmapped id, so a blusher color item carries 601 even
                        // though it was looked up under 3.
                        item.priority = parentFragment.getCurrentPartId();
                        String title = material.getTitle();
                        parentFragment.hostActivity.showTitle(true, title, true);
                        Objects.requireNonNull(parentFragment.hostActivity);
                        // The item must be added before renderMakeup runs at the end of this
                        // block.
                        parentFragment.hostActivity.addMakeupItem(item);
                        BeautyMakeupActivity beautyMenu;
                        if (parentFragment.getCurrentPartId() == 12) {
                            if (material.getMaterialId() < 0L) {
                                // A negative id on part 12 hides both buttons; renderMakeup below
                                // still runs with no delay.
                                parentFragment.adjustButton.setVisibility(View.INVISIBLE);
                                if (parentFragment.showFaceButton) {
                                    parentFragment.faceButton.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Unless pendingPermission is set and the device is not a low-end
                                // one (DeviceChecker), hair detection starts and the method returns
                                // here, skipping applyAdjustIntensity.
                                if (!parentFragment.pendingPermission || DeviceChecker.isLowEndDevice()) {
                                    // This path returns before renderMakeup, so that call is not
                                    // made here.
                                    BeautyMakeupActivity hairActivity = parentFragment.hostActivity;
                                    if (hairActivity == null) {
                                        return;
                                    }
                                    hairActivity.detectHairMask();
                                    return;
                                }
                                parentFragment.adjustButton.setVisibility(View.VISIBLE);
                                // Shows the one-time tips popup anchored to the adjust button made
                                // visible just above.
                                parentFragment.showHairColorTipsPopup();
                                if (parentFragment.showFaceButton) {
                                    parentFragment.faceButton.setBackgroundResource(R.drawable.v3_beauty_face_press);
                                    parentFragment.faceButton.setVisibility(View.VISIBLE);
                                }
                            }
                            beautyMenu = parentFragment.hostActivity;
                        } else {
                            beautyMenu = parentFragment.hostActivity;
                            // Other parts render after 500 ms when the session holds no hair
                            // material (id below zero) and MakeupConfig enables the delay;
                            // otherwise they render at once.
                            if (session.getMaterialId(12) < 0L && MakeupConfig.isDelayEnabled()) {
                                delay = 500L;
                            }
                        }
                        beautyMenu.renderMakeup(delay);
                    }
                }
            }
        }

        @Override
        public void onMaterialDownload(ThemeMakeupMaterial material) {
            if (!NetworkUtils.isNetworkConnected(App.instance)) {
                ToastHelper.show(R.string.error_network);
                return;
            }
            if (TextUtils.isEmpty(material.getDownUrl())) {
                return;
            }

            MaterialDownloadTask task = new MaterialDownloadTask(material);
            task.start(null);
        }
    };

    /**
     * Shows the bar at a value or hides it when that value is -1. The active material must have a
     * positive id and a finished download, or the bar is hidden whatever alpha says. For a
     * material at native position 12 the value comes from MakeupSession.getLevel for its id
     * instead of alpha. Example: alpha 70 for a downloaded material at another position shows 70,
     * while the same material still downloading hides the bar.
     */
    public final void updateAlphaBar(int alpha) {
        if (alphaBar != null) {
            int partId = getCurrentPartId();
            alphaBar.setCenterStartProgress(false);
            ThemeMakeupMaterial themeMakeupMaterial = partRecyclerView.getActiveMaterial(partId == 3);
            int n;
            if (themeMakeupMaterial != null && themeMakeupMaterial.getMaterialId() > 0L
                    && DownloadStateUtil.getDownloadState(themeMakeupMaterial) == DownloadState.FINISH) {
                if (themeMakeupMaterial.getNativePosition() == 12) {
                    n = MakeupSession.Holder.INSTANCE.getLevel(themeMakeupMaterial.getMaterialId());
                } else {
                    n = alpha;
                }
            } else {
                n = -1;
            }
            if (n >= 0) {
                alphaBar.setVisibility(View.VISIBLE);
                alphaBar.setProgress(n);
            } else {
                alphaBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Normalizes the blusher ids against the menu's mode before loading: 601 first becomes 3, then
     * 3 becomes 601 only while blusher mode is on. Example: 601 with blusher mode off loads 3, and
     * 3 with blusher mode on loads 601. After this, loadPartId always equals the normalized
     * partId.
     */
    public final void onPartSelected(int partId, long materialId) {
        int loadPartId = 601;
        if (partId == 601) {
            partId = 3;
        }
        XLog.debug("转换后PartId:" + partId);
        if (partId == 3 && menuLayout.getIsBlusherMode()) {
            partId = 601;
        }

        if (partMakeupPresenter != null) {
            if (partId != 3 || !menuLayout.getIsBlusherMode()) {
                loadPartId = partId;
            }
            MakeupPartLoader.SelectMode mode;
            // A positive materialId asks the loader to select that material; zero or below only
            // selects the part.
            if (materialId > 0L) {
                mode = MakeupPartLoader.SelectMode.SELECT_PART_MAKEUP;
                mode.makeupId = materialId;
            } else {
                mode = MakeupPartLoader.SelectMode.SELECT_PART;
            }
            partMakeupPresenter.loadPart(loadPartId, mode, true);
        } else {
            // There is no presenter before onCreateView, so the request is parked and replayed there.
            isPartReady = false;
            pendingPartId = partId;
        }
    }

    /**
     * Does nothing when target is already current. Otherwise it hides the current child and shows
     * target if it is already added, or adds it under its simple class name, the same tag that
     * updatePartVisibility and refreshMenuLayout pass to findFragmentByTag.
     * commitAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public final void switchSubFragment(BaseFragment target) {
        if (currentSubFragment != target) {
            FragmentManager fm = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            if (currentSubFragment != null) {
                transaction.hide(currentSubFragment);
            }
            if (target.isAdded()) {
                transaction.show(target);
            } else {
                transaction.add(R.id.v3_beauty_part_fragment_fl, target, target.getClass().getSimpleName());
            }
            transaction.commitAllowingStateLoss();
            currentSubFragment = target;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_part_makeup_fragment, container, false);
        alphaBar = view.findViewById(R.id.v3_beauty_alpha_bar);
        alphaLabel = getResources().getString(R.string.beauty_makeup_alpha);
        intensityLabel = getResources().getString(R.string.try_makeup_color_pick_intensity);
        alphaBar.setOnSeekBarChangeListener(this);
        faceButton = view.findViewById(R.id.v3_beauty_face_btn);
        faceButton.setOnClickListener(this);
        // When the flag is false the button keeps the visibility set in the layout.
        if (showFaceButton) {
            faceButton.setVisibility(View.VISIBLE);
        }

        adjustButton = view.findViewById(R.id.v3_beauty_adjust_btn);
        adjustButton.setOnClickListener(this);
        if (showAdjustButton) {
            adjustButton.setVisibility(View.VISIBLE);
        } else {
            adjustButton.setVisibility(View.INVISIBLE);
        }
        menuContainer = view.findViewById(R.id.v3_beauty_senior_part_makeup_menu_ll);
        // Consumes every touch on the menu container so touches do not reach views behind it.
        menuContainer.setOnTouchListener(new ConsumeTouchListener());
        // Needs menuContainer, assigned just above; it sizes the container from the screen
        // dimensions.
        updateMenuHeight();

        partRecyclerView = view.findViewById(R.id.v3_beauty_senior_part_makeup_v);
        partRecyclerView.setPartMakeupItemClick(itemClickListener);

        subFragmentContainer = view.findViewById(R.id.v3_beauty_part_fragment_fl);
        menuLayout = view.findViewById(R.id.v3_beauty_senior_part_menu_v);
        // The same listener type serves the makeup, mouth and color clicks of the menu.
        menuLayout.setOnMakeupBeanClickListener(new BlusherClickListener(this));
        menuLayout.setOnMouthClickListener(new BlusherClickListener(this));
        menuLayout.setOnColorClickListener(new BlusherClickListener(this));

        blusherTypeLabel = getResources().getString(R.string.beauty_switch_blusher_type);
        blusherColorLabel = getResources().getString(R.string.beauty_switch_blusher_color);
        // Defaults to true, so the hair tips popup is shown until it has been shown once.
        showHairColorTips = CameraPrefs.getBoolean("MAKEUP_DATA", "TIPS_HAIR_COLOR_ADJUST_NET", true);

        partMakeupPresenter = new MakeupPartLoader(this);
        if (!isPartReady) {
            partMakeupPresenter.loadPart(pendingPartId,
                    null, true);
        }
        return view;
    }

    /**
     * Switches between the face-lift panel and normal part loading. In face-lift mode the
     * recycler's part id becomes -1, so getCurrentPartId returns -1 and the seek bar handlers
     * treat the bar as face-lift intensity. The container shows the face-lift child, the menu is
     * hidden and the bar is shown.
     */
    public final void updatePartVisibility(int partId) {
        // -2 selects the face-lift panel
        isFaceLiftMode = partId == -2;
        if (partRecyclerView != null) {
            if (isFaceLiftMode) {
                partRecyclerView.setCurrentPartId(-1);
                if (subFragmentContainer != null) {
                    subFragmentContainer.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.GONE);
                    alphaBar.setVisibility(View.VISIBLE);
                    faceLiftFragment = (FaceLiftPartFragment) getChildFragmentManager()
                            .findFragmentByTag(FaceLiftPartFragment.class.getSimpleName());
                    if (faceLiftFragment == null) {
                        faceLiftFragment = new FaceLiftPartFragment();
                        // A new child gets its callback before switchSubFragment adds it; a child
                        // found by tag keeps its own and is only refreshed.
                        faceLiftFragment.callback = new FaceLiftCallback(this);
                    } else {
                        faceLiftFragment.refreshFaceLift();
                    }
                    switchSubFragment(faceLiftFragment);
                }
                // -2 is not 12, so this takes the non-hair branch of updateFaceButton.
                updateFaceButton(partId, -1L);
                return;
            }
            if (partMakeupPresenter != null) {
                // Part 3 loads as 601 while the menu is in blusher mode, as in onPartSelected.
                partId = partId == 3 && menuLayout.getIsBlusherMode() ? 601 : partId;
                partMakeupPresenter.loadPart(partId, null, true);
                return;
            }
        }
        // Reached when the recycler or presenter is missing; the request is replayed in onCreateView.
        isPartReady = false;
        pendingPartId = partId;
    }

    /**
     * Picks what the menu and the child container show for partId, using the selected id stored in
     * MakeupSession. For 601 and 3 the menu shows the material cover, for 2 the mouth layout or
     * the cover, and for 4, 10 and 11 the color swatch or the cover; any other part hides the
     * menu. A selected id below zero always picks the mouth or color layout over the cover.
     */
    public final void refreshMenuLayout(int partId) {
        menuLayout.setMakeupBean(partRecyclerView.getActiveMaterial(true));
        menuLayout.setColorMaterial(partRecyclerView.getCurrentColorMaterial());
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        long selectedId = session.getMaterialId(partId);
        PartMakeupMenuLayout layout = menuLayout;
        // Each branch breaks out of this block, so partId is stored once below.
        bind: {
            if (partId != 601) {
                if (partId == 2) {
                    layout.setVisibility(View.VISIBLE);
                    layout.colorLayout.setVisibility(View.GONE);
                    // Mouth layout when mouth mode is on or nothing is selected; the mouth type
                    // comes from the session under id 201, defaulting to 0.
                    if (layout.getIsMouthMode() || selectedId < 0L) {
                        layout.makeupCoverLayout.setVisibility(View.GONE);
                        layout.setMouthType((int) session.getMaterialId(201, 0L));
                        layout.mouthLayout.setVisibility(View.VISIBLE);
                        break bind;
                    }
                    layout.bindMaterial(layout.makeupBean, partId);
                    layout.makeupCoverLayout.setVisibility(View.VISIBLE);
                    layout.mouthLayout.setVisibility(View.GONE);
                    break bind;
                }
                if (partId != 3) {
                    if (partId != 4 && partId != 10 && partId != 11) {
                        layout.setVisibility(View.GONE);
                        break bind;
                    }
                    layout.setVisibility(View.VISIBLE);
                    layout.mouthLayout.setVisibility(View.GONE);
                    // The color swatch shows when the part is in its initial state or nothing is
                    // selected; without a color material the swatch image is left as it is.
                    if (layout.isPartInitial(partId) || selectedId < 0L) {
                        layout.makeupCoverLayout.setVisibility(View.GONE);
                        layout.colorLayout.setVisibility(View.VISIBLE);
                        ThemeMakeupMaterial colorMaterial = layout.colorMaterial;
                        if (colorMaterial == null) {
                            break bind;
                        }
                        String thumbnail = colorMaterial.getThumbnail();
                        // A valid URL thumbnail is loaded as is, any other non-empty one as a file
                        // in the senior_materials assets folder, and an empty one shows a plain
                        // drawable of the material's color.
                        if (!TextUtils.isEmpty(thumbnail)) {
                            if (URLUtil.isValidUrl(thumbnail)) {
                                Glide.with(layout.colorImage).load(thumbnail).apply(layout.colorOptions).into(layout.colorImage);
                            } else if (TextUtils.isEmpty(thumbnail)) {
                                layout.colorImage.setImageDrawable(ObjectReleaser.createColorDrawable(layout.colorMaterial.getColor()));
                            } else {
                                Glide.with(layout.colorImage).load("file:///android_asset/senior_materials/" + thumbnail).apply(layout.colorOptions).into(layout.colorImage);
                            }
                        } else {
                            layout.colorImage.setImageDrawable(ObjectReleaser.createColorDrawable(layout.colorMaterial.getColor()));
                        }
                        break bind;
                    }
                    layout.bindMaterial(layout.makeupBean, partId);
                    layout.makeupCoverLayout.setVisibility(View.VISIBLE);
                    layout.colorLayout.setVisibility(View.GONE);
                    break bind;
                }
            }
            // Reached for 601 and 3, which share the cover layout bound to the active material.
            layout.setVisibility(View.VISIBLE);
            layout.mouthLayout.setVisibility(View.GONE);
            layout.makeupCoverLayout.setVisibility(View.VISIBLE);
            layout.colorLayout.setVisibility(View.GONE);
            layout.bindMaterial(layout.makeupBean, partId);
        }
        layout.partId = partId;
        // Enabled by default; only the blusher ids below can turn it off.
        menuLayout.setBlusherModeEnable(true);
        if (partId == 601 || partId == 3) {
            subFragmentContainer.setVisibility(View.GONE);
            // In blusher mode with no positive selection the toggle is disabled; otherwise it
            // stays enabled.
            if (menuLayout.getIsBlusherMode() && selectedId <= 0L) {
                menuLayout.setBlusherModeEnable(false);
            } else {
                menuLayout.setBlusherModeEnable(true);
            }
        } else if (partId == 2) {
            // Outside mouth mode, a positive selection shows the mouth child with the session's
            // mouth type, while no selection hides the container and calls toggleMouthInitial on
            // the menu.
            if (!menuLayout.getIsMouthMode()) {
                if (selectedId > 0L) {
                    subFragmentContainer.setVisibility(View.VISIBLE);
                    mouthFragment = (MouthMakeupFragment) getChildFragmentManager().findFragmentByTag(MouthMakeupFragment.class.getSimpleName());
                    if (mouthFragment == null) {
                        mouthFragment = new MouthMakeupFragment();
                        mouthFragment.listener = new MouthTypeHandler(this);
                    }
                    mouthFragment.applyMouthType((int) session.getMaterialId(201, 0L));
                    switchSubFragment(mouthFragment);
                } else {
                    subFragmentContainer.setVisibility(View.GONE);
                    menuLayout.toggleMouthInitial();
                }
            } else {
                subFragmentContainer.setVisibility(View.GONE);
            }

            // The mouth toggle follows whether a positive material is selected.
            if (selectedId > 0L) {
                menuLayout.setMouthModeEnable(true);
            } else {
                menuLayout.setMouthModeEnable(false);
            }
        } else if (ModeTracker.isColorMode(partId)) {
            // Mirrors the mouth logic for color parts: a positive selection outside the initial
            // state shows the color child, otherwise the container is hidden.
            if (!menuLayout.isPartInitial(partId)) {
                if (selectedId > 0L) {
                    subFragmentContainer.setVisibility(View.VISIBLE);
                    colorFragment = (ColorMakeupFragment) getChildFragmentManager().findFragmentByTag(ColorMakeupFragment.class.getSimpleName());
                    if (this.colorFragment == null) {
                        colorFragment = new ColorMakeupFragment();
                        colorFragment.callback = new ColorCallback(this);
                    }
                    ColorMakeupFragment fragment = this.colorFragment;
                    Objects.requireNonNull(fragment);
                    // the color panels use their own sub-part ids
                    if (partId == 4) {
                        partId = 401;
                    } else if (partId == 10) {
                        partId = 1001;
                    } else if (partId == 11) {
                        partId = 1101;
                    }
                    // Example: partId 10 becomes 1001, so both the color list and the selected id
                    // are read for 1001, not 10.
                    fragment.setColorData(MakeupMaterialCache.Holder.INSTANCE.getMaterials(partId), session.getMaterialId(partId));
                    switchSubFragment(this.colorFragment);
                } else {
                    menuLayout.toggleInitial(partId);
                    subFragmentContainer.setVisibility(View.GONE);
                }
            } else {
                subFragmentContainer.setVisibility(View.GONE);
            }
            // selectedId was read before the remapping, so it is still the id stored for the
            // original part.
            if (selectedId > 0L) {
                menuLayout.setColorModeEnable(true);
            } else {
                menuLayout.setColorModeEnable(false);
            }
        } else {
            subFragmentContainer.setVisibility(View.GONE);
        }
    }

    public final void showHairColorTipsPopup() {
        // Shown at most once. The flag is cleared and persisted before showing, and only when getActivity()
        // is non-null.
        if (getActivity() != null && showHairColorTips) {
            this.showHairColorTips = false;
            CameraPrefs.putBoolean("MAKEUP_DATA", "TIPS_HAIR_COLOR_ADJUST_NET", false);
            androidx.fragment.app.FragmentActivity baseActivity = getActivity();
            hairColorTipsPopup = new PopupHost(baseActivity,
                    R.layout.beauty_hair_color_tips_popup, true, 1, 3);
            hairColorTipsPopup.showAt(adjustButton);
        }
    }

    @Override
    public final void onPartDataChanged(MakeupPartState makeupPartState) {
        if (makeupPartState != null) {
            PartMakeupRecyclerView partView = partRecyclerView;
            int partId = makeupPartState.getPartId();
            List<ThemeMakeupMaterial> partItem = makeupPartState.getPartItem();
            Objects.requireNonNull(partView);
            if (partItem != null) {
                partView.currentPartId = partId;
                partView.setSelectedType(partId);
                // The adapter is built once around the list; later calls clear and refill the same
                // list so the adapter keeps seeing it.
                if (partView.materials == null) {
                    ArrayList list = partView.materials = new ArrayList<>();
                    PartMakeupRecyclerView.MakeupAdapter adapter = partView.new MakeupAdapter(list, null);
                    partView.adapter = adapter;
                    adapter.itemClickListener = partView.selectListener;
                    partView.setAdapter(adapter);
                }
                partView.materials.clear();
                partView.materials.addAll(partItem);
            }
            if (hostActivity != null) {
                makeupPartState.getPartId();
                makeupPartState.getPartItem();
            }
            PartMakeupRecyclerView relationView = partRecyclerView;
            List<ThemeMakeupMaterial> relationItem = makeupPartState.getRelationItem();
            long partRelationSelectId = makeupPartState.getPartRelationSelectId();
            Objects.requireNonNull(relationView);
            if (relationItem != null) {
                // The current color material is reset, then set to the first related item whose id
                // equals the state's relation selection id; if none matches it stays null.
                relationView.currentColorMaterial = null;
                relationView.backupMaterials.clear();
                relationView.backupMaterials.addAll(relationItem);
                int size = relationView.backupMaterials.size();
                for (int i = 0; i < size; i++) {
                    ThemeMakeupMaterial material = relationItem.get(i);
                    if (ToastUtils.getLongValue(Long.valueOf(material.getMaterialId())) == partRelationSelectId) {
                        relationView.currentColorMaterial = material;
                        break;
                    }
                }
            }
            // Same lookup for the main list. Example: id 42 at index 3 selects position 3, while
            // an id not in the list selects position 0 with no selected material.
            PartMakeupRecyclerView selectView = partRecyclerView;
            long partSelectItemId = makeupPartState.getPartSelectItemId();
            boolean autoScroll = makeupPartState.isAutoScroll();
            selectView.selectedMaterial = null;
            int size = selectView.materials.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    index = 0;
                    break;
                }
                ThemeMakeupMaterial material = (ThemeMakeupMaterial) selectView.materials.get(index);
                if (ToastUtils.getLongValue(Long.valueOf(material.getMaterialId())) == partSelectItemId) {
                    selectView.selectedMaterial = material;
                    break;
                }
                index++;
            }
            // The old position is kept before the new one is stored; notifyDataSetChanged redraws
            // the whole list.
            selectView.previousPosition = selectView.selectedPosition;
            selectView.selectedPosition = index;
            selectView.adapter.notifyDataSetChanged();
            if (autoScroll) {
                selectView.scrollToPosition(index);
            }
            // Passes -1 when nothing positive is selected, which hides the bar.
            updateAlphaBar(makeupPartState.getPartSelectItemId() > 0L
                    ? makeupPartState.getAlpha() : -1);
            updateFaceButton(makeupPartState.getPartId(), makeupPartState.getPartSelectItemId());
            refreshMenuLayout(getCurrentPartId());
            // When the state asks for makeup, the active material is applied as if tapped. A
            // downloading material stops here. One never downloaded starts its download, and the
            // part is loaded again with useDefault false. The -1 item skips the download check,
            // and anything else is applied with cached true, which skips the fresh-pick block in
            // onMaterialSelected.
            if (makeupPartState.getIsMakeup()) {
                ThemeMakeupMaterial material = partRecyclerView.getActiveMaterial(false);
                if (material != null) {
                    material.getMaxVersion();
                    material.getMinVersion();
                    if (material.getMaterialId() != -1L) {
                        DownloadState state = DownloadStateUtil.getDownloadState(material);
                        if (state == DownloadState.DOWNLOADING) {
                            return;
                        }

                        if (state == DownloadState.INIT) {
                            itemClickListener.onMaterialDownload(material);
                            applyPart(makeupPartState.getPartId(), false);
                            return;
                        }
                    }
                    PartMakeupRecyclerView.ItemClickListener listener = this.itemClickListener;
                    partRecyclerView.getCurrentPosition();
                    listener.onMaterialSelected(material, true);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped.
        if (BaseActivity.isFastClick(500)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.v3_beauty_adjust_btn) {
            // On part 12 the adjust button dismisses the tips popup and, when a render session
            // exists, shows loading and renders the hair mask; on other parts it opens the
            // activity's adjust panel.
            if (getCurrentPartId() == 12) {
                if (hairColorTipsPopup != null) {
                    hairColorTipsPopup.dismiss();
                }
                BeautyMakeupActivity makeupActivity = hostActivity;
                if (makeupActivity != null) {
                    BitmapTask renderer = makeupActivity.makeupSession;
                    // The session's hair render opens the hair colour screen on its hair mask.
                    if (renderer != null) {
                        makeupActivity.showLoading(true, 0L);
                        renderer.renderHairMask();
                    }
                }
            } else {
                BeautyMakeupActivity makeupActivity = hostActivity;
                if (makeupActivity != null) {
                    makeupActivity.showAdjustPanel();
                }
            }
        } else if (id == R.id.v3_beauty_face_btn) {
            // On part 12 the face button only shows a toast; other parts open face selection.
            if (getCurrentPartId() == 12) {
                ToastHelper.show(R.string.v3_beauty_hair_no_support);
            } else {
                BeautyMakeupActivity makeupActivity = hostActivity;
                if (makeupActivity != null) {
                    makeupActivity.showSelectFaceMask();
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen dimensions can change with the configuration, so the menu height is computed
        // again.
        updateMenuHeight();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.v3_beauty_alpha_bar && fromUser) {
            if (hostActivity != null) {
                String title;
                if (getCurrentPartId() == -1) {
                    FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
                    if (config.currentPart.isTwoWayAdjust()) {
                        progress -= 50;
                    }
                    title = intensityLabel + " " + progress;
                } else {
                    title = String.format(alphaLabel, Integer.valueOf(progress));
                }
                hostActivity.showTitle(false, title, true);
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (hostActivity != null) {
            hostActivity.showTitle(false, "", false);
            if (seekBar.getId() == R.id.v3_beauty_alpha_bar) {
                int progress = seekBar.getProgress();

                if (getCurrentPartId() == -1) {
                    FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
                    config.setSaved(config.currentPart, progress);
                    FaceLiftPart part = config.currentPart;
                    BeautyMakeupActivity makeupActivity = hostActivity;
                    Objects.requireNonNull(makeupActivity);
                    FaceLiftPart smooth = FaceLiftPart.SMOOTH;
                    // Parts other than SMOOTH and WHITEN render through an ARFaceLiftEffect after
                    // 300 ms. For those two, the saved value is copied into the current value, and
                    // both values are applied together through the session's applyBeauty while
                    // loading shows.
                    if (part != smooth && part != FaceLiftPart.WHITEN) {
                        ARFaceLiftEffect faceLiftEffect = new ARFaceLiftEffect();
                        faceLiftEffect.part = part;
                        makeupActivity.addMakeupItem(faceLiftEffect);
                        makeupActivity.renderMakeup(300L);
                    } else {
                        int saved = config.getSaved(part);
                        config.setValue(config.currentPart, saved);
                        makeupActivity.showLoading(true, 300L);
                        int smoothValue = config.getValue(smooth);
                        int whitenValue = config.getValue(FaceLiftPart.WHITEN);
                        BitmapTask renderer = makeupActivity.makeupSession;
                        renderer.applyBeauty(smoothValue, whitenValue, new BeautyAppliedTask(renderer));
                    }
                    // Syncs the face-lift list through the activity's fragment reference: it gets
                    // the current values, and the part's row is refreshed with the result of
                    // isSameAs on its progress map.
                    BeautyPartMakeupFragment fragment = makeupActivity.seniorFragment;
                    if (fragment != null) {
                        FaceLiftPartFragment fl = fragment.faceLiftFragment;
                        if (fl != null) {
                            FaceLiftPartRecyclerView recyclerView = fl.partRecyclerView;
                            if (recyclerView != null) {
                                recyclerView.setPartProgressMap(config.mCurrentValues);
                                FaceLiftPartRecyclerView currentRecyclerView = fl.partRecyclerView;
                                currentRecyclerView.refreshPart(part,
                                        config.isSameAs(currentRecyclerView.getPartProgressMap()));
                            }
                        }
                    }

                    HashMap<String, Object> map = new HashMap<>(1);
                    map.put("调整过美颜美型参数", part.getStatisticsValue());
                    ModeType type = ModeType.ACTION;
                } else {
                    MakeupSession session = MakeupSession.Holder.INSTANCE;
                    session.selectedMaterial = null;

                    // The alpha effect is rendered at once, with no delay.
                    PartAlphaEffect effect = new PartAlphaEffect();
                    effect.partId = getCurrentPartId();
                    effect.alpha = progress;
                    Objects.requireNonNull(hostActivity);
                    hostActivity.addMakeupItem(effect);
                    hostActivity.renderMakeup(0L);

                    int partId = getCurrentPartId();
                    long selectionId;
                    // For part 3 the selection is read under 601 instead; either way the block
                    // below runs only for a positive id.
                    if (partId == 3) {
                        selectionId = session.getMaterialId(601);
                    } else {
                        selectionId = session.getMaterialId(partId);
                    }
                    if (selectionId > 0L) {
                        String value = "" + selectionId;
                        HashMap<String, String> stringMap = new HashMap<>(1);
                        String key;
                        if (partId == 601) {
                            key = "腮红颜色";
                            stringMap.put(key, value);
                        } else {
                            switch (partId) {
                                case 1:
                                    key = "粉底";
                                    stringMap.put(key, value);
                                    break;
                                case 2:
                                    key = "唇彩";
                                    stringMap.put(key, value);
                                    break;
                                case 3:
                                    key = "腮红颜色";
                                    stringMap.put(key, value);
                                    break;
                                case 4:
                                    key = "眉毛";
                                    stringMap.put(key, value);
                                    break;
                                case 5:
                                    key = "眼影";
                                    stringMap.put(key, value);
                                    break;
                                case 6:
                                    key = "五官立体";
                                    stringMap.put(key, value);
                                    break;
                                case 7:
                                    key = "美瞳";
                                    stringMap.put(key, value);
                                    break;
                                case 8:
                                    key = "装扮";
                                    stringMap.put(key, value);
                                    break;
                                case 9:
                                    key = "双眼皮";
                                    stringMap.put(key, value);
                                    break;
                                case 10:
                                    key = "眼线";
                                    stringMap.put(key, value);
                                    break;
                                case 11:
                                    key = "睫毛";
                                    stringMap.put(key, value);
                                    break;
                                case 12:
                                    key = "染发";
                                    stringMap.put(key, value);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (!stringMap.isEmpty()) {
                            ModeType type = ModeType.ACTION;
                        }
                    }
                }
            }
        }
    }

    /**
     * -2 refreshes the face-lift panel instead of loading. This needs the presenter, so call it
     * only after onCreateView.
     */
    public final void applyPart(int partId, boolean useDefault) {
        if (partId != -2) {
            // Same blusher mapping as updatePartVisibility; useDefault goes to loadPart unchanged.
            if (partId == 3 && menuLayout.getIsBlusherMode()) {
                partId = 601;
            }
            partMakeupPresenter.loadPart(partId, null, useDefault);
        } else {
            FaceLiftPartFragment liftFragment = faceLiftFragment;
            if (liftFragment != null) {
                liftFragment.refreshFaceLift();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof BeautyMakeupActivity) {
                hostActivity = (BeautyMakeupActivity) context;
            }
        } catch (Exception e) {
            XLog.error(e);
            hostActivity = null;
        }
    }

    /**
     * Shows or hides the adjust and face buttons for a part and its selected material. Part 12
     * shows them only for a positive material, with the face button's pressed drawable, and
     * otherwise hides them. Other parts use the common selection drawable and only ever show the
     * buttons here. Showing each button also needs its show flag.
     */
    public final void updateFaceButton(int partId, long materialId) {
        if (12 == partId) {
            if (materialId > 0L && this.showAdjustButton) {
                adjustButton.setVisibility(View.VISIBLE);
                if (this.showFaceButton) {
                    faceButton.setBackgroundResource(R.drawable.v3_beauty_face_press);
                    faceButton.setVisibility(View.VISIBLE);
                }
            } else {
                adjustButton.setVisibility(View.INVISIBLE);
                if (this.showFaceButton) {
                    faceButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (this.showAdjustButton) {
                adjustButton.setVisibility(View.VISIBLE);
            }
            if (this.showFaceButton) {
                faceButton.setBackgroundResource(R.drawable.v3_beauty_common_select_face_bg_sel);
                faceButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selects the item whose id is -1 without reloading the part. When no such item exists,
     * position 0 is marked and selectedMaterial stays null. Only the new and old positions are
     * redrawn.
     */
    public final void selectNoneItem(boolean isFinished) {
        partRecyclerView.selectedMaterial = null;
        int size = partRecyclerView.materials.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            ThemeMakeupMaterial material = (ThemeMakeupMaterial) partRecyclerView.materials.get(i);
            if (ToastUtils.getLongValue(Long.valueOf(material.getMaterialId())) == -1L) {
                partRecyclerView.selectedMaterial = material;
                index = i;
                break;
            }
        }
        partRecyclerView.previousPosition = partRecyclerView.selectedPosition;
        partRecyclerView.selectedPosition = index;
        partRecyclerView.adapter.notifyItemChanged(index);
        partRecyclerView.adapter.notifyItemChanged(partRecyclerView.previousPosition);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped so the popup does not outlive the fragment.
        if (hairColorTipsPopup != null) {
            hairColorTipsPopup.dismiss();
            hairColorTipsPopup = null;
        }
    }

    /**
     * Sizes the menu container to the space left after an area 4/3 of the shorter screen side, and
     * never below a minimum dimension. Using the shorter and longer sides keeps the result the
     * same in either orientation. Example: on 1080×2340 the area is 1080×4/3 = 1440, so the height
     * is 2340 − 1440 − padding, or the minimum height when that is larger.
     */
    public final void updateMenuHeight() {
        if (menuContainer != null) {
            ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            int videoHeight = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 4.0F / 3.0F + 0.5F);
            params.height = Math.max(Math.max(metrics.widthPixels, metrics.heightPixels) - videoHeight
                    - getResources().getDimensionPixelSize(R.dimen.camera_bottom_theme_makeup_concrete_height_for_beauty_padding),
                    getResources().getDimensionPixelSize(R.dimen.camera_bottom_theme_makeup_concrete_height_for_beauty));
            menuContainer.setLayoutParams(params);
        }

    }

    /**
     * Reads the recycler's part id, which is -1 in face-lift mode, or 0 before the recycler
     * exists.
     */
    public final int getCurrentPartId() {
        return partRecyclerView != null ? partRecyclerView.getCurrentPartId() : DEFAULT_PART_INDEX;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

}
