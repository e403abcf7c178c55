/*
 * Loads the makeup parts for a category screen and helps the screen find and download materials.
 * LoadCategoryTask fills every MakeupPart3 constant with its materials in the background and
 * passes the parts to the view. A loading dialog shows from the start of the load until it
 * finishes or is cancelled. findMaterialLocation later searches such a part list for a part
 * position and a downloaded material id. The lists are stored on shared enum constants, so each
 * load replaces what an earlier one set.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public final class MakeupCategoryPresenter extends BasePresenter<MakeupCategoryView> {
    /**
     * Log tag with a "Debug_" prefix, used when the load task is cancelled.
     */
    public static final String TAG = LogTagBuilder.build(MakeupCategoryPresenter.class, new StringBuilder("Debug_"));

    public MakeupCategoryPresenter(MakeupCategoryView pv) {
        super(pv);
    }

    public LoadCategoryTask loadTask;

    /**
     * Returns null for UNKNOWN or when no part has that position. Otherwise it returns the first
     * matching part and its index, plus the material and its index if that part holds the id with
     * download state FINISH. Example: parts [A, B, C], where C matches and id 7 is finished at
     * slot 3, give categoryIndex 2 and materialIndex 3. If id 7 is still downloading,
     * materialIndex stays -1.
     */
    public final MaterialLocation findMaterialLocation(List<MakeupPart3> partList, MakeupType partType,
                                                       long materialId) {
        MaterialLocation location = null;

        if (partType == MakeupType.UNKNOWN) {
            return location;
        }

        for (int index = 0; index < partList.size(); ++index) {
            MakeupPart3 part = partList.get(index);
            if (part.getPartPosition() == partType) {
                location = new MaterialLocation();
                location.part = part;
                location.categoryIndex = index;

                List<ThemeMakeupMaterial> materialList = part.getMaterialList();
                // A part with a null or empty list still yields a location, with no material set.
                if (CommonUtils.isNullOrEmpty(materialList)) {
                    break;
                }

                for (int internalIndex = 0; internalIndex < materialList.size(); ++internalIndex) {
                    ThemeMakeupMaterial internalMaterial = materialList.get(internalIndex);
                    // A match needs both the id and a finished download. The first entry that
                    // meets both wins.
                    if (internalMaterial.getMaterialId() == materialId &&
                            DownloadStateUtil.getState(internalMaterial) == DownloadState.FINISH) {
                        location.materialIndex = internalIndex;
                        location.material = internalMaterial;
                        break;
                    }
                }

                // Only the first part at the requested position is searched, even when it has no
                // match.
                break;
            }
        }

        return location;
    }

    public static final class LoadCategoryTask extends PresenterTask<Boolean, Void, List<MakeupPart3>, MakeupCategoryPresenter> {
        /**
         * Shows the loading dialog only when a view is still attached.
         */
        @Override
        public final void onStart(MakeupCategoryPresenter pv) {
            MakeupCategoryView view = pv.getView();
            if (view != null) {
                view.showLoadingDialog();
            }
        }

        /**
         * Ignores its Boolean arguments and walks every MakeupPart3 constant in declaration order,
         * adding each one to the result. CUSTOM_CONCRETE gets a concrete list. GLASSES, HEADWEAR
         * and EARRING get lists by category. All other parts get a list by part position, plus
         * optional extra wrappers.
         */
        @Override
        public final List<MakeupPart3> doInBackground(Boolean... loadAllArr) {
            List<MakeupPart3> partList = new ArrayList<>();
            for (MakeupPart3 part : MakeupPart3.values()) {
                switch (part) {
                    case CUSTOM_CONCRETE: {
                        ConcreteMakeupSource source = ConcreteMakeupSource.Holder.INSTANCE;
                        part.setConcreteList(source.loadConcreteList());
                        break;
                    }

                    case GLASSES: {
                        part.setMaterialList(collectMaterials(part.getPartPosition(),
                                MakeupCategory.GLASSES
                        ));
                        break;
                    }

                    case HEADWEAR: {
                        // Hat and headwear materials go into one list, hats first.
                        List<ThemeMakeupMaterial> materialList = collectMaterials(part.getPartPosition(), MakeupCategory.HAT, MakeupCategory.HEADWEAR);
                        part.setMaterialList(materialList);
                        break;
                    }

                    case EARRING: {
                        part.setMaterialList(collectMaterials(part.getPartPosition(), MakeupCategory.EARRING));
                        break;
                    }

                    default: {
                        MaterialUtils materialUtils = MaterialUtils.Holder.INSTANCE;
                        List<ThemeMakeupMaterial> materialList = materialUtils.loadMaterials(part.getPartPosition());
                        // An empty result is padded with five references to a single placeholder
                        // object, so the list is never empty.
                        if (materialList.isEmpty()) {
                            ThemeMakeupMaterial placeholder = materialUtils.createPlaceholderMaterial();
                            for (int index = 0; index < 5; ++index) {
                                materialList.add(placeholder);
                            }
                        }

                        // Wrappers for the additional part are stored on the AdditionalPartType,
                        // not on the part.
                        if (part.containsAdditionalPart()) {
                            AdditionalPartType type = part.getAdditionalPart();

                            ArrayList<MaterialWrapper> wrappers = new ArrayList<>();
                            if (type == AdditionalPartType.MOUTH_TYPE) {
                                MouthType[] mouthTypes = MouthType.values();
                                for (MouthType mouthType : mouthTypes) {
                                    // WATER is skipped. Every other MouthType gets its own wrapper
                                    // flagged as a mouth.
                                    if (mouthType == MouthType.WATER) {
                                        continue;
                                    }
                                    MaterialWrapper wrapper = new MaterialWrapper();
                                    wrapper.isMouth = true;
                                    wrapper.mouthType = mouthType;
                                    wrappers.add(wrapper);
                                }
                            } else {
                                // Other additional parts list selfie materials at that position
                                // that are marked to be shown, sorted by realSort ascending.
                                int positionInt = type.getPartPosition().getValue();
                                QueryBuilder<ThemeMakeupMaterial> query = CameraPrefs.materialQueryBuilder();
                                query.where(ThemeMakeupMaterialDao.Properties.IsSelfie.eq(true),
                                        ThemeMakeupMaterialDao.Properties.partPosition.eq(positionInt),
                                        ThemeMakeupMaterialDao.Properties.needShow.eq(true));
                                query.orderAsc(ThemeMakeupMaterialDao.Properties.realSort);
                                List<ThemeMakeupMaterial> materials = query.list();
                                for (ThemeMakeupMaterial material : materials) {
                                    MaterialWrapper wrapper = new MaterialWrapper();
                                    wrapper.material = material;
                                    wrappers.add(wrapper);
                                }
                            }

                            // With no wrappers, five copies of one placeholder wrapper are added.
                            // That wrapper is created once and kept on the MaterialUtils instance
                            // for later loads.
                            if (wrappers.isEmpty()) {
                                for (int index = 0; index < 5; ++index) {
                                    if (materialUtils.placeholder == null) {
                                        MaterialWrapper placeholder = new MaterialWrapper();
                                        placeholder.placeholder = true;
                                        materialUtils.placeholder = placeholder;
                                    }
                                    wrappers.add(materialUtils.placeholder);
                                }
                            }

                            type.setAdditionalMaterialWrappers(wrappers);
                        }

                        // The header goes in at index 0 after any padding, so a padded list holds
                        // six entries with the header first.
                        ThemeMakeupMaterial headerMaterial = materialUtils.createHeaderMaterial();
                        materialList.add(0, headerMaterial);
                        part.setMaterialList(materialList);
                        break;
                    }
                }
                partList.add(part);
            }
            return partList;
        }

        /**
         * Hides the dialog and gives the filled parts to the view. With no view attached, the
         * result is dropped.
         */
        @Override
        public final void onFinish(MakeupCategoryPresenter pv, List<MakeupPart3> partList) {
            MakeupCategoryView view = pv.getView();
            if (view != null) {
                view.dismissLoadingDialog();
                view.updatePartRv(partList);
            }
        }

        /**
         * Logs the cancel and only closes the dialog. No list reaches the view.
         */
        @Override
        public final void onCancel(MakeupCategoryPresenter pv) {
            XLog.info(TAG, "LoadCategoryTask onCancelled()...");
            MakeupCategoryView view = pv.getView();
            if (view != null) {
                view.dismissLoadingDialog();
            }
        }

        /**
         * Joins the materials for each category at the given position, in argument order. An empty
         * result is padded with five copies of one placeholder, and a header always goes at index
         * 0. Example: HEADWEAR with 2 hats and 3 headwear items returns 6 entries: the header,
         * then the hats, then the headwear.
         */
        public final List<ThemeMakeupMaterial> collectMaterials(MakeupType type, MakeupCategory... categories) {
            List<ThemeMakeupMaterial> materialList = new ArrayList<>();
            for (MakeupCategory category : categories) {
                int materialType = category.getType();
                List<ThemeMakeupMaterial> materials = CameraPrefs.findMaterials(materialType, type.getValue());
                materialList.addAll(materials);
            }

            MaterialUtils materialUtils = MaterialUtils.Holder.INSTANCE;
            if (materialList.isEmpty()) {
                ThemeMakeupMaterial placeholder = materialUtils.createPlaceholderMaterial();
                for (int index = 0; index < 5; ++index) {
                    materialList.add(placeholder);
                }
            }

            ThemeMakeupMaterial headerMaterial = materialUtils.createHeaderMaterial();
            materialList.add(0, headerMaterial);
            return materialList;
        }

        public LoadCategoryTask(MakeupCategoryPresenter pv) {
            super(pv);
        }
    }

    /**
     * Checks the connection once. When offline it only shows a network error toast. When online it
     * starts a MaterialDownloadTask with a null argument.
     */
    public final void downloadMaterial(ThemeMakeupMaterial material) {
        boolean isConnected = NetworkUtils.isNetworkConnected(App.instance);
        if (!isConnected) {
            ToastHelper.show(R.string.net_error_content);
        }
        if (isConnected) {
            new MaterialDownloadTask(material).start(null);
        }
    }

    /**
     * Where a material stands among the loaded parts.
     */
    public static final class MaterialLocation {
        public MakeupPart3 part;
        public int categoryIndex;
        /**
         * Stays -1 when no finished material with the wanted id was found in the part.
         */
        public int materialIndex = -1;
        public ThemeMakeupMaterial material;
    }
}
