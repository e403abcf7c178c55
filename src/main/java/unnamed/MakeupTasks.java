/*
 * Presenter that turns makeup selections into parsed render data off the main thread and reports
 * back to a MakeupParseView. Each task stores its MakeupDataParser result on the request object in
 * doInBackground. onFinish reads that field to decide whether to deliver the parsed item, so the
 * background step must complete before the view callback. ApplyMakeupTask builds its input from a
 * custom makeup's material map, while ParseMakeupConfigTask filters a theme's config list. Both
 * hand lost materials to GlUtils.
 */
package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MakeupTasks extends BasePresenter<MakeupParseView> {
    public MakeupTasks(MakeupParseView view) {
        super(view);
    }

    /**
     * Parses a custom makeup made of one material per entry in the request's map.
     */
    public static final class ApplyMakeupTask extends PresenterTask {
        public CustomMakeupItem request;

        public ApplyMakeupTask(MakeupTasks makeupTasks, CustomMakeupItem request) {
            super(makeupTasks);
            this.request = request;
        }

        /**
         * Runs before the background work and, unlike onFinish, does not check for a missing view,
         * so the view must be attached when the task starts.
         */
        @Override
        public final void onStart(Object obj) {
            ((MakeupParseView) ((MakeupTasks) obj).getView()).onParseStarted();
        }

        @Override
        public final void onFinish(Object obj, Object obj2) {
            MakeupTasks makeupTasks = (MakeupTasks) obj;
            Void result = (Void) obj2;
            MakeupParseView view = (MakeupParseView) makeupTasks.getView();
            // The view may have been detached while parsing ran, and then nothing is reported.
            // Otherwise onParseFinished always fires, but the parsed callback fires only when a
            // result was stored.
            if (view != null) {
                view.onParseFinished();
                if (this.request.parseResult != null) {
                    view.onCustomMakeupParsed(this.request);
                }
            }
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            CustomMakeupItem customMakeupItem = this.request;
            Objects.requireNonNull(customMakeupItem);
            ArrayList arrayList = new ArrayList();
            // Iterates over a copy of the map, so the loop walks a snapshot of the entries present
            // when it started.
            for (Map.Entry entry : new HashMap<>(customMakeupItem.materials).entrySet()) {
                ThemeMakeupMaterial themeMakeupMaterial = (ThemeMakeupMaterial) entry.getValue();
                int alphaForRealTimeMakeup = themeMakeupMaterial.getAlphaForRealTimeMakeup();
                // Only mouth parts carry the request's mouth type; every material keeps its own
                // real-time alpha.
                arrayList.add(new MakeupDataParser.MaterialItem(themeMakeupMaterial, MakeupType.get(themeMakeupMaterial.getPartPosition()) == MakeupType.MOUTH ? customMakeupItem.mouthType : null, alphaForRealTimeMakeup));
            }
            MakeupDataParser.ParseInput parseInput = new MakeupDataParser.ParseInput(arrayList);
            MakeupDataParser.ParseResult parseMakeupData = new MakeupDataParser().parseMakeupData(parseInput);
            // Stored here because onFinish later checks this field to decide whether to report the
            // item.
            customMakeupItem.parseResult = parseMakeupData;
            // When materials are missing and a saved custom makeup exists, it is marked INIT and
            // written back to the database, and then each lost material goes to GlUtils. Without a
            // saved entry, only the lost materials are handled.
            if (parseMakeupData.materialLost) {
                CustomMakeupConcrete customMakeupConcrete = customMakeupItem.concrete;
                if (customMakeupConcrete != null) {
                    List<ThemeMakeupMaterial> list = parseMakeupData.lostMaterials;
                    DownloadStateUtil.setState(customMakeupConcrete, DownloadState.INIT);
                    DatabaseManager.getCustomMakeupConcreteDao().update(customMakeupConcrete);
                    if (list != null) {
                        for (ThemeMakeupMaterial themeMakeupMaterial2 : list) {
                            GlUtils.handleLostMaterial(themeMakeupMaterial2);
                        }
                    }
                } else {
                    List<ThemeMakeupMaterial> list2 = parseMakeupData.lostMaterials;
                    if (list2 != null) {
                        for (ThemeMakeupMaterial themeMakeupMaterial3 : list2) {
                            GlUtils.handleLostMaterial(themeMakeupMaterial3);
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Parses a theme's makeup configs into render data, skipping parts that cannot be rendered in
     * real time.
     */
    public static final class ParseMakeupConfigTask extends PresenterTask {
        public MakeupItem request;

        public ParseMakeupConfigTask(MakeupTasks makeupTasks, MakeupItem makeupItem) {
            super(makeupTasks);
            this.request = makeupItem;
        }

        @Override
        public final void onStart(Object obj) {
            ((MakeupParseView) ((MakeupTasks) obj).getView()).onParseStarted();
        }

        @Override
        public final void onFinish(Object obj, Object obj2) {
            MakeupTasks makeupTasks = (MakeupTasks) obj;
            Void result = (Void) obj2;
            MakeupParseView view = (MakeupParseView) makeupTasks.getView();
            if (view != null) {
                view.onParseFinished();
                if (this.request.parseResult != null) {
                    view.onMakeupParsed(this.request);
                }
            }
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            MakeupDataParser.ParseResult parseResult;
            Void[] voidArr = (Void[]) objArr;
            MakeupItem makeupItem = this.request;
            Objects.requireNonNull(makeupItem);
            Object tag = DebugParser.debugTag;
            List<ThemeMakeupConcreteConfig> list = makeupItem.configList;
            int alpha = makeupItem.getAlpha();
            // A null config list yields an empty ParseResult, so onFinish still sees a non-null
            // result and calls onMakeupParsed.
            if (list == null) {
                XLog.warning(DebugParser.debugTag, "parse return, configList is null", null);
                parseResult = new MakeupDataParser.ParseResult();
            } else {
                ArrayList arrayList = new ArrayList();
                for (ThemeMakeupConcreteConfig themeMakeupConcreteConfig : list) {
                    // Configs without real-time support are logged and skipped.
                    if (!themeMakeupConcreteConfig.getSupportReal()) {
                        XLog.warning(DebugParser.debugTag, "parse nonsupport real part,skip parse materialId=" + themeMakeupConcreteConfig.getPartMaterialId(), null);
                    } else {
                        ThemeMakeupMaterial themeMakeupMaterial = themeMakeupConcreteConfig.getThemeMakeupMaterial();
                        MakeupType byNativeValue = MakeupType.getByNativeValue(themeMakeupMaterial.getNativePosition());
                        MakeupType makeupType = MakeupType.UNKNOWN;
                        // Fall back to the part position when the native position is unknown
                        if (byNativeValue == makeupType) {
                            byNativeValue = MakeupType.get(themeMakeupMaterial.getPartPosition());
                        }
                        long materialId = themeMakeupMaterial.getMaterialId();
                        // Parts still unknown after the fallback, and the BEAUTY_DEGREE and AR
                        // types, are logged and left out of the parse input.
                        if (byNativeValue == makeupType) {
                            XLog.warning(DebugParser.debugTag, "parse unknown part,partPosition=" + themeMakeupMaterial.getPartPosition() + ",nativePosition=" + themeMakeupMaterial.getNativePosition() + "materialId=" + materialId, null);
                        } else if (byNativeValue == MakeupType.BEAUTY_DEGREE || byNativeValue == MakeupType.AR) {
                            XLog.warning(DebugParser.debugTag, "parse deprecated part:" + byNativeValue, null);
                        } else {
                            // Mouth parts take the mouth type stored on the config. The alpha
                            // comes from KotlinChecks.getFilterValue applied to the item alpha and
                            // the config's real filter value.
                            arrayList.add(new MakeupDataParser.MaterialItem(themeMakeupMaterial, byNativeValue == MakeupType.MOUTH ? MouthType.get(themeMakeupConcreteConfig.getMouthType()) : null, KotlinChecks.getFilterValue(alpha, themeMakeupConcreteConfig.getRealFilter())));
                        }
                    }
                }
                parseResult = new MakeupDataParser().parseMakeupData(new MakeupDataParser.ParseInput(arrayList));
            }
            makeupItem.parseResult = parseResult;
            // Lost materials are handed over in one call, together with the item's concrete.
            if (parseResult.materialLost) {
                GlUtils.handleLostMaterials(makeupItem.concrete, parseResult.lostMaterials);
            }
            return null;
        }
    }
}
