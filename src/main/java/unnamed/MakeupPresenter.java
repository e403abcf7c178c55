/*
 * Turns parsed makeup results into the effect list handed to MakeupRenderer, and keeps the face
 * lift, spot removal and inner filter settings across reloads. applyMaterials rebuilds the shared
 * effectList from the caller's parts, or from lazily resolved default mouth and blusher parts. It
 * then appends the face lift and spot removal effects, each loaded once and kept. Face lift
 * strengths set before that effect exists are cached in faceLiftAlphas and replayed when it loads.
 * The parse callbacks toggle the fragment's loading view, and when materials are missing they
 * reset the affected selections instead of rendering.
 */
package unnamed;

import android.app.Activity;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MakeupPresenter implements MakeupParseView {
    /**
     * Tag for this presenter's own log calls; the default material lookups log under ArpParser.TAG
     * instead.
     */
    public static final String LOG_TAG = LogTagBuilder.build(MakeupPresenter.class, new StringBuilder("Debug_"));

    /**
     * Alpha per face lift part, reapplied once the face lift effect is loaded
     */
    public HashMap<BeautyType, Float> faceLiftAlphas = new HashMap<>(BeautyType.values().length);
    public Activity activity;
    /**
     * Cast to SelfieMakeupListener throughout to reach its fragment, so any other implementation
     * fails with ClassCastException.
     */
    public MakeupListener listener;

    public MakeupPresenter(
            Activity activity,
            FeatureCameraView cameraController,
            MakeupListener listener) {
        this.activity = activity;
        this.listener = listener;

        // The task runner gets this presenter. The renderer's callback reaches the fragment
        // through a CameraEventHandler built from the listener's fragment.
        effectManager = new MakeupTasks(this);
        CameraEventHandler eventHandler = new CameraEventHandler(((SelfieMakeupListener) listener).fragment);
        renderer = new MakeupRenderer(cameraController, this.activity, new RendererCallback(this, eventHandler));
    }

    public interface MakeupListener {
    }

    /**
     * Adjusts one face lift part and caches its alpha
     *
     * @param faceLiftPart face lift part to adjust
     * @param alpha        strength of the part
     */
    public final void adjustFaceLift2(BeautyType faceLiftPart, float alpha) {
        XLog.info(LOG_TAG, "adjustFaceLift() called with: faceLiftPart = [" + faceLiftPart + "], alpha = [" + alpha + "]");
        // The value is cached before the null check, so a strength set while the face lift effect
        // is not yet loaded is kept. applyMaterials replays every cached part once the effect
        // exists.
        faceLiftAlphas.put(faceLiftPart, alpha);
        PlistData _faceLiftEffect = faceLiftEffect;
        if (_faceLiftEffect == null) {
            XLog.warning(LOG_TAG, "adjustFaceLift,FaceLift control object unavailable!", null);
            return;
        }
        // The effect keys its values by the AR part rather than by BeautyType. dirtyFlags is
        // marked before applying, as the face lift, spot removal and inner filter setters all do.
        _faceLiftEffect.faceLiftValues.put(faceLiftPart.getARFaceLiftPart(), alpha);
        _faceLiftEffect.dirtyFlags.set(1);
        faceLiftEffect.applyPartSettings();
    }

    /**
     * Alpha is a percentage scaled to 0..1; for example, 75 becomes 0.75. Only the first
     * ParamSyncPart whose type matches the position is changed, and nothing happens before the
     * first applyMaterials call.
     */
    public final void adjustPartEffectAlpha2(MakeupType position, int alpha) {
        XLog.info(LOG_TAG, "adjustPartEffectAlpha()...position=" + position + ",alpha=" + alpha);
        if (effectList == null)
            return;
        for (ARPlistDataBase item : (ArrayList<ARPlistDataBase>) effectList) {
            if (item.plistType == position.getARPlistDataType() && item instanceof ParamSyncPart) {
                ParamSyncPart makeupPart = (ParamSyncPart) item;
                makeupPart.setSliderValue(alpha / 100f);
                makeupPart.applyPartSettings();
                break;
            }
        }
    }

    public String currentThemeId;
    /**
     * Face lift effect, parsed in applyMaterials and reused afterwards; it stays null until that
     * parse succeeds.
     */
    public PlistData faceLiftEffect = null;
    /**
     * Effect list last sent to the renderer. The same list object is kept across calls and
     * refilled from scratch each time.
     */
    public ArrayList effectList;
    public ImageProcessor pendingConfig;
    public RemoveSpotsPart removeSpotsEffect;
    public boolean isLoading;
    public boolean isUpdating;
    /**
     * Default mouth and blusher parts, cached after the first successful resolution. The field
     * stays null after a failure, so the next call tries again.
     */
    public List<ARPlistDataBase> defaultMaterials;
    /**
     * Last value given to enableInnerFilter2, reapplied whenever applyMaterials receives a caller
     * list.
     */
    public boolean innerFilterEnabled;
    public MakeupItem faceLiftHolder;

    public MakeupTasks effectManager;
    public MakeupRenderer renderer;

    /**
     * Applies the given materials, or the default ones, together with the face lift and spot removal effects
     *
     * @param dataList        If null will do Default Effect
     * @param imgConfig       ImageProcessor
     * @param detectFaceCount number of faces to detect, 3 when not positive
     */
    public final void applyMaterials(List<ARPlistDataBase> dataList, ImageProcessor imgConfig, int detectFaceCount) {
        if (effectList == null) {
            effectList = new ArrayList<>();
        } else {
            effectList.clear();
        }
        pendingConfig = imgConfig;
        // A null list selects the built-in default look of one mouth part and one blusher part.
        if (dataList == null) {
            if (defaultMaterials == null) {
                ArpParser parser = new ArpParser();
                // Each file is looked up in external files first and in assets second.
                MaterialLocation[] storages = {MaterialLocation.EXTERNAL_FILES, MaterialLocation.ASSETS};
                MouthPartData mouthPart = null;
                // Takes mouth material 2000053 from the first location where the file exists and
                // passes checkPartOnly.
                for (int index = 0; index < 2; index++) {
                    MaterialLocation storage = storages[index];
                    String path = storage.appendAbsolutePath(MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.CAMERA, MakeupType.MOUTH, 2000053L);
                    if (storage.isFileExist(path)) {
                        mouthPart = PlistDataFactory.createMouthPart(MouthType.getDefault(), path, storage.getRootPath());
                        if (!parser.checkPartOnly(mouthPart)) {
                            mouthPart = null;
                        }
                        if (mouthPart != null) {
                            break;
                        }
                    }
                }
                BaseParseResult result;
                // Blusher is looked for only when the mouth part passes the mouth check; otherwise
                // the defaults resolve to nothing on this call.
                if (!parser.checkPart(mouthPart, DefaultMakeupParser.MOUTH_CHECK)) {
                    XLog.error(ArpParser.TAG, "resolve()... parseError(material lost),materialId=2000053", null);
                    result = null;
                } else {
                    ParamSyncPart blusherPart = null;
                    MakeupColorPack blusherColor = null;
                    // Blusher part 3000007 and its color 10001 are found independently, each from
                    // the first location with a valid file. So the part may come from external
                    // files and the color from assets.
                    for (int index = 0; index < 2; index++) {
                        MaterialLocation storage = storages[index];
                        if (blusherPart == null) {
                            String path = storage.appendAbsolutePath(MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.CAMERA, MakeupType.BLUSHER, 3000007L);
                            if (storage.isFileExist(path)) {
                                blusherPart = (ParamSyncPart) PlistDataFactory.createPart(PartDataType.BLUSHER, path, storage.getRootPath());
                                if (!parser.checkPartOnly(blusherPart)) {
                                    blusherPart = null;
                                }
                            }
                        }
                        if (blusherColor == null) {
                            String path = storage.appendAbsolutePath(MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.CAMERA, MakeupType.BLUSHER_COLOR, 10001L);
                            if (storage.isFileExist(path)) {
                                blusherColor = PlistDataFactory.createColorPart(path);
                                if (!parser.checkColorOnly(blusherColor)) {
                                    blusherColor = null;
                                }
                            }
                        }
                    }
                    // Both pieces must pass the pair check. The cached list then holds the mouth
                    // part followed by the blusher part; the color itself is not added.
                    if (parser.checkPartPair(blusherPart, blusherColor, DefaultMakeupParser.BLUSHER_CHECK)) {
                        ArrayList<ARPlistDataBase> materials = new ArrayList<>();
                        materials.add(mouthPart);
                        materials.add(blusherPart);
                        XLog.info(ArpParser.TAG, "resolve()...success");
                        result = new BaseParseResult();
                        result.dataList = materials;
                    } else {
                        XLog.error(ArpParser.TAG, "resolve()... parseError(material lost),partId=[3000007]", null);
                        XLog.error(ArpParser.TAG, "resolve()... parseError(material lost),colorId=[10001]", null);
                        result = null;
                    }
                }
                if (result != null)
                    defaultMaterials = result.dataList;
            }
            // If resolution failed, the list starts without base materials, and only the face lift
            // and spot removal effects follow.
            if (defaultMaterials != null)
                effectList.addAll(defaultMaterials);
        } else {
            effectList.addAll(dataList);
            // For caller lists, the remembered inner filter setting is pushed onto any
            // InnerFilterPart they contain; the default list does not get this step.
            enableInnerFilter2(innerFilterEnabled);
        }

        // Face lift is parsed on each call until it succeeds. On success, every strength cached by
        // adjustFaceLift2 is replayed onto the new effect.
        if (faceLiftEffect == null) {
            BaseParseResult result = new FaceLiftParser(true).parse(null);
            if (result != null) {
                List<ARPlistDataBase> results = result.dataList;
                if (results == null) {
                    result = null;
                }
                if (result != null) {
                    // Only the first parsed entry is used.
                    faceLiftEffect = (PlistData) results.get(0);
                    for (BeautyType part : faceLiftAlphas.keySet()) {
                        adjustFaceLift2(part, faceLiftAlphas.get(part));
                    }
                }
            }
        }
        // The list order is materials, then face lift, then spot removal.
        if (faceLiftEffect != null)
            effectList.add(faceLiftEffect);
        if (removeSpotsEffect == null) {
            ArpParser parser = new ArpParser();
            // Spot removal is fetched from the shared resource manager only while no effect is
            // stored. When it passes checkPartOnly it is kept and set with both flags off.
            RemoveSpotsPart controlPart = (RemoveSpotsPart) ArpResourceManager.INSTANCE.get(ArpResourceManager.Key.of(PartDataType.REMOVE_SPOTS, "arcorekit/arplistdata/remove_spots.mtdata"));
            BaseParseResult result = null;
            if (parser.checkPartOnly(controlPart)) {
                XLog.info(ArpParser.TAG, "resolve()...success");
                ArrayList<ARPlistDataBase> list = new ArrayList<>(1);
                list.add(controlPart);
                result = new BaseParseResult();
                result.dataList = list;
            } else {
                XLog.error(ArpParser.TAG, "resolve()...error", null);
            }
            if (result != null) {
                List<ARPlistDataBase> list2 = result.dataList;
                if (list2 != null) {
                    removeSpotsEffect = (RemoveSpotsPart) list2.get(0);
                    setAutoRemoveSpots2(false, false);
                }
            }
        }
        ARPlistDataBase removeSpots = removeSpotsEffect;
        if (removeSpots != null) {
            effectList.add(removeSpots);
        }
        // Non-positive counts become 3, so 0 or -1 give 3. The result is then held to 1..5, so 8
        // gives 5.
        detectFaceCount = detectFaceCount <= 0 ? 3 : detectFaceCount;
        FaceDetectProcessor detector = ((SelfieMakeupListener) listener).fragment.faceDetectProcessor;

        // keep the face count within 1..5
        if (detectFaceCount < 1) {
            detector.maxFaceNum = 1;
        } else if (detectFaceCount > 5) {
            detector.maxFaceNum = 5;
        } else {
            detector.maxFaceNum = detectFaceCount;
        }

        // The whole rebuilt list goes to the renderer in one call.
        renderer.applyPlistData(effectList);

        // On low-end devices a toast warns if any hair part is in the list; the list has already
        // been rendered unchanged.
        if (DeviceChecker.isLowEndDevice()) {
            boolean show = false;
            for (ARPlistDataBase item : (ArrayList<ARPlistDataBase>) effectList) {
                if (item.plistType == PartDataType.HAIR) {
                    show = true;
                    break;
                }
            }

            if (show) {
                // 机型过低，不支持染发！
                ToastHelper.show(App.instance.getString(R.string.selfie_low_machine_toast));
            }
        }
    }

    /**
     * A null parse result is ignored. With missing materials nothing is rendered and a toast is
     * shown. A theme-based custom makeup then reloads its part materials, while one without a
     * theme has each lost part reset. Otherwise the materials are applied with a face count of 3.
     */
    @Override
    public final void onCustomMakeupParsed(CustomMakeupItem customMakeup) {
        MakeupDataParser.ParseResult result = customMakeup.parseResult;
        if (result != null) {
            if (result.materialLost) {
                // 部分资源丢失
                ToastHelper.show(R.string.v3_beauty_material_lost);
                SelfieMakeupListener makeupListener = (SelfieMakeupListener) listener;
                if (customMakeup.themeMakeup != null) {
                    makeupListener.fragment.customPanelController.makeupManager.loadPartMaterials();
                } else {
                    MakeupPanelController controller = makeupListener.fragment.customPanelController;
                    List<ThemeMakeupMaterial> lostMaterials = customMakeup.parseResult.lostMaterials;
                    ThemeMakeupMaterial emptyMaterial = MaterialUtils.Holder.INSTANCE.getDefaultMaterial();
                    for (ThemeMakeupMaterial lostMaterial : lostMaterials) {
                        // A lost material's native position maps to a makeup part either directly
                        // or through an additional part type; positions that map to neither are
                        // skipped.
                        MakeupType partPosition = MakeupType.getByNativeValue(lostMaterial.getNativePosition());
                        MakeupPart3 part = MakeupPart3.getByPartPosition(partPosition);
                        AdditionalPartType additionalPart;
                        if (part == null) {
                            additionalPart = AdditionalPartType.getByPartPosition(partPosition);
                            if (additionalPart != null) {
                                part = MakeupPart3.getByAdditionPart(additionalPart);
                            }
                        } else {
                            additionalPart = part.getAdditionalPart();
                        }
                        if (part != null) {
                            CustomMakeupPanel panel = controller.makeupManager;
                            // The part falls back to the panel's default material, and the shown
                            // selection changes only when the panel is showing that part.
                            ThemeMakeupMaterial noneMaterial = panel.getDefaultMaterial();
                            part.setSelectedMaterial(noneMaterial);
                            MakeupMaterialPanel adapter = panel.materialPanel;
                            if (adapter.currentPart == part) {
                                adapter.setSelected(noneMaterial);
                            }
                            // The saved state records the shared empty material for the part and,
                            // if present, for its additional part as well, so such a part gets two
                            // entries reset.
                            controller.makeupState.putMaterial(part.getPartPosition(), emptyMaterial);
                            if (additionalPart != null) {
                                additionalPart.setSelectedMaterialWrapper(null);
                                controller.makeupState.putMaterial(additionalPart.getPartPosition(), emptyMaterial);
                                if (controller.currentPart.getAdditionalPart() == additionalPart) {
                                    controller.materialAdapter.setSelectedMaterial(null);
                                }
                            }
                        }
                    }
                    // Listeners are notified once, after all lost parts are reset, not once per
                    // part.
                    controller.listener.onMakeupChanged(controller.makeupState);
                }
            } else {
                applyMaterials(result.dataList, result.watermark, 3);
            }
        }
    }

    /**
     * Missing materials switch the theme panel to its none choice. Otherwise the materials render
     * with the item's own maximum face count, which applyMaterials maps to 1..5.
     */
    @Override
    public final void onMakeupParsed(MakeupItem makeupItem) {
        MakeupDataParser.ParseResult result = makeupItem.parseResult;
        if (result != null) {
            if (result.materialLost) {
                // 部分资源丢失
                ToastHelper.show(R.string.v3_beauty_material_lost);
                ((SelfieMakeupListener) listener).fragment.themePanel.themeFragment.selectNoneConcrete(false);
            } else {
                applyMaterials(result.dataList, result.watermark, makeupItem.getMaxFaceCount());
            }
        }
    }

    @Override
    public final void onParseFinished() {
        SelfieCameraFragment.hideLoadingView(((SelfieMakeupListener) listener).fragment);
    }

    /**
     * True only for a non-null item that reports itself valid.
     */
    public final boolean isReady(MakeupItem makeupItem) {
        return makeupItem != null && makeupItem.isValid();
    }

    @Override
    public final void onParseStarted() {
        SelfieCameraFragment.showLoadingView(((SelfieMakeupListener) listener).fragment);
    }

    /**
     * The first flag sets the spot removal control's visibility and the second its mid-brow
     * protection. applyMaterials calls this with both false when it first loads the effect; before
     * that load, only a warning is logged.
     */
    public final void setAutoRemoveSpots2(boolean enlarge, boolean autoProtect) {
        XLog.info(LOG_TAG, "setAutoRemoveSpots() called with: autoRemoveSpots = [" + enlarge + "], midBrowProtect = [" + autoProtect + "]");
        if (removeSpotsEffect == null) {
            XLog.warning(LOG_TAG, "setAutoRemoveSpots,RemoveSpots control object unavailable!", null);
            return;
        }

        removeSpotsEffect.setPartControlVisible2(enlarge);
        removeSpotsEffect.midBrowProtect = autoProtect;
        removeSpotsEffect.dirtyFlags.set(1);
        removeSpotsEffect.applyPartSettings();
    }

    /**
     * The flag is stored even when there is no effect list yet, so the next applyMaterials with a
     * caller list applies it. Every InnerFilterPart in the list is updated, not just the first.
     */
    public final void enableInnerFilter2(boolean enable) {
        XLog.info(LOG_TAG, "enableInnerFilter() called with: enable = [" + enable + "]");
        innerFilterEnabled = enable;
        if (MakeupUtils2.isNullOrEmpty(effectList)) {
            return;
        }
        for (ARPlistDataBase item : (ArrayList<ARPlistDataBase>) effectList) {
            if (item instanceof InnerFilterPart) {
                InnerFilterPart beautyPart = (InnerFilterPart) item;
                beautyPart.innerFilterEnabled = enable;
                beautyPart.dirtyFlags.set(1);
                item.applyPartSettings();
            }
        }
    }
}
