/*
 * Turns a list of makeup materials into parsed part data and records every material whose data
 * fails its check as lost. Each material's path is resolved from whether it was downloaded or
 * bundled. Blush, brow, liner and lash arrive as a shape item and a separate color item; these are
 * held in per-type slots and parsed together once both paths are in a slot. Mouth parts use the
 * item's mouth type, the watermark goes straight to the result, and other types are parsed singly.
 * Any loss returns early; otherwise the result also records whether some part needs data type 15.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.ArrayList;
import java.util.List;

public final class MakeupDataParser extends ArpParser {

    public static final String logTag = LogTagBuilder.build(MakeupDataParser.class, new StringBuilder("Debug_"));

    public ParseResult parseMakeupData(ParseInput parseInput) {
        List<MaterialItem> materialList = parseInput.items;
        List<ARPlistDataBase> makeupDataList = new ArrayList<>();
        ParseResult result = new ParseResult();

        PartSlot slotBlush = new PartSlot(MakeupType.BLUSHER);
        PartSlot slotBrow = new PartSlot(MakeupType.EYE_BROW);
        PartSlot slotEyeLine = new PartSlot(MakeupType.EYE_LINER);
        PartSlot slotEyeLash = new PartSlot(MakeupType.EYE_LASH);
        // Sized to the item count, but a failed pair can add two materials for one item, so the
        // list may grow past it.
        List<ThemeMakeupMaterial> lostMaterials = new ArrayList<>(materialList.size());

        for (MaterialItem item : materialList) {
            ThemeMakeupMaterial material = item.material;
            MakeupType atmPartPos = MakeupType.get(material.getPartPosition());
            long id = material.getMaterialId();
            // Downloaded materials resolve under external files, bundled ones under assets; the
            // slot root paths below come from the same location.
            MaterialLocation location = material.downloadedFromOnline() ? MaterialLocation.EXTERNAL_FILES : MaterialLocation.ASSETS;

            String partPath = location.appendAbsolutePath(
                    MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.CAMERA, atmPartPos, id);

            XLog.info(logTag, "parse part:" + atmPartPos + ",id=" + id + ",materialPath=" + partPath);

            ARPlistDataBase data;
            boolean lost = false;
            // The item's position is what checkPart and checkPartPair validate against.
            int position = item.position;

            // Stays null except for the four paired types. When set, it triggers the pair step
            // below and suppresses the single-part error log at the end of the loop.
            PartSlot pairSlot = null;

            switch (atmPartPos) {
                case BLUSHER_COLOR:
                case BLUSHER:
                    // Blush takes its position from the color item, whereas brow, liner and lash
                    // take it from the shape item.
                    if (atmPartPos == MakeupType.BLUSHER) {
                        slotBlush.path = partPath;
                        slotBlush.rootPath = location.getRootPath();
                        slotBlush.material = material;
                    } else {
                        slotBlush.colorPath = partPath;
                        slotBlush.colorMaterial = material;
                        slotBlush.position = position;
                    }
                    pairSlot = slotBlush;
                    break;
                case EYE_BROW_COLOR:
                case EYE_BROW:
                    if (atmPartPos == MakeupType.EYE_BROW) {
                        slotBrow.path = partPath;
                        slotBrow.rootPath = location.getRootPath();
                        slotBrow.position = position;
                        slotBrow.material = material;
                    } else {
                        slotBrow.colorPath = partPath;
                        slotBrow.colorMaterial = material;
                    }
                    pairSlot = slotBrow;
                    break;
                case EYE_LINER_COLOR:
                case EYE_LINER:
                    if (atmPartPos == MakeupType.EYE_LINER) {
                        slotEyeLine.path = partPath;
                        slotEyeLine.rootPath = location.getRootPath();
                        slotEyeLine.position = position;
                        slotEyeLine.material = material;
                    } else {
                        slotEyeLine.colorPath = partPath;
                        slotEyeLine.colorMaterial = material;
                    }
                    pairSlot = slotEyeLine;
                    break;
                case EYE_LASH_COLOR:
                case EYE_LASH:
                    if (atmPartPos == MakeupType.EYE_LASH) {
                        slotEyeLash.path = partPath;
                        slotEyeLash.rootPath = location.getRootPath();
                        slotEyeLash.position = position;
                        slotEyeLash.material = material;
                    } else {
                        slotEyeLash.colorPath = partPath;
                        slotEyeLash.colorMaterial = material;
                    }
                    pairSlot = slotEyeLash;
                    break;
                case MOUTH:
                    MouthType mouthType = item.mouthType;
                    XLog.info(logTag, "parse part:" + atmPartPos + ",mouthType=" + mouthType);
                    // Mouth data is built from the item's mouth type; a failed check records the
                    // material as lost instead of adding the data.
                    data = PlistDataFactory.createMouthPart(mouthType, partPath, location.getRootPath());
                    lost = !checkPart(data, position);
                    if (lost) {
                        lostMaterials.add(material);
                    } else {
                        makeupDataList.add(data);
                    }
                    break;
                case WATERMARK:
                    data = PlistDataFactory.createPart(PartDataType.WATERMARK,
                                            partPath,
                                            location.getRootPath());
                    // Casting a null result gives null, so result.watermark is cleared in that
                    // case. The watermark is never checked or added to the data list, so it never
                    // counts as lost.
                    WatermarkProvider watermark = (WatermarkProvider) data;
                    result.watermark = watermark == null ? null : watermark.makeupWatermark;
                    break;
                default:
                    data = PlistDataFactory.createPart(atmPartPos.getARPlistDataType(), partPath,
                                            location.getRootPath());
                    // followFaceLift is copied from the material only for parts that pass the
                    // check.
                    if (checkPart(data, position)) {
                        data.followFaceLift = material.getFollowFaceLift();
                        makeupDataList.add(data);
                    } else {
                        lost = true;
                        lostMaterials.add(material);
                    }
                    break;
            }

            // A paired part is parsed once both its shape and its color are known.
            if (pairSlot != null && pairSlot.path != null && pairSlot.colorPath != null) {
                // Slot fields persist across iterations, so the pair is parsed when the second of
                // its two items arrives, in either order. For example, a brow shape at item 0 and
                // a brow color at item 3 are parsed at item 3. A later duplicate of either item
                // parses the pair again and can add it a second time.
                data = PlistDataFactory.createPart(pairSlot.part.getARPlistDataType(), pairSlot.path,
                                            pairSlot.rootPath);
                // The color part is built from its path alone; the slot's root path is used only
                // for the shape part.
                MakeupColorPack colorPart = PlistDataFactory.createColorPart(pairSlot.colorPath);
                boolean checkPair = checkPartPair(data, colorPart, pairSlot.position);
                if (checkPair) {
                    makeupDataList.add(data);
                } else {
                    // When the pair check fails, each side is checked alone so that only the
                    // failing side's material is reported. If both sides pass alone, the pair is
                    // dropped from the data list without being reported lost.
                    if (!checkPartOnly(data)) {
                        lostMaterials.add(pairSlot.material);
                        XLog.error(logTag,
                                   "parseError(material lost),partPath=[" + pairSlot.path + "]", null);
                    }
                    if (!checkColorOnly(colorPart)) {
                        lostMaterials.add(pairSlot.colorMaterial);
                        XLog.error(logTag,
                                   "parseError(material lost),partColorPath=[" + pairSlot.colorPath + "]", null);
                    }
                    lost = true;
                }
            }
            // Only single parts are logged here; pair failures were logged above with the path
            // that failed.
            if (lost && pairSlot == null) {
                XLog.error(logTag,
                           "parseError(material lost),partPosition=" + atmPartPos + ",materialId=" + id + "，materialPath=" + partPath, null);
            }
        }

        // Any lost material ends the parse early: dataList stays unset and has3D stays false,
        // though a parsed watermark is still returned.
        if (!lostMaterials.isEmpty()) {
            result.materialLost = true;
            result.lostMaterials = lostMaterials;
            return result;
        }

        boolean has3D = false;
        // checkParsed runs on each part in turn only until the first part that needs type 15;
        // later parts are not checked in this loop.
        for (ARPlistDataBase data : makeupDataList) {
            data.checkParsed();
            if (data.defaultPlistData.GetIsNeedDataType(15)) {
                has3D = true;
                break;
            }
        }

        XLog.info(logTag, "parse success,makeupDataList.size()=" + makeupDataList.size()
                + ",have3D=" + has3D + ",waterMark=" + result.watermark);
        result.has3D = has3D;
        result.dataList = makeupDataList;
        return result;
    }

    /**
     * Carries the material items to parse.
     */
    public static final class ParseInput {
        public List<MaterialItem> items;

        public ParseInput(List<MaterialItem> itemList) {
            this.items = itemList;
        }
    }

    /**
     * Filled by parseMakeupData; materialLost and dataList are inherited fields that are set here
     * as well.
     */
    public static final class ParseResult extends BaseParseResult {
        public ImageProcessor watermark;
        public boolean has3D;

        public List<ThemeMakeupMaterial> lostMaterials;
    }

    /**
     * One material to parse, with the mouth type used only for mouth parts and the position passed
     * to the checks.
     */
    public static final class MaterialItem {
        public ThemeMakeupMaterial material;
        public MouthType mouthType;
        public int position;

        public MaterialItem(ThemeMakeupMaterial material,
                     MouthType mouthType, int position) {
            this.material = material;
            this.mouthType = mouthType;
            this.position = position;
        }
    }

    /**
     * Collects the shape and color halves of one paired type across loop iterations; part is fixed
     * at construction and selects the shape's data type.
     */
    public static final class PartSlot {
        public MakeupType part;
        public String path;
        public String rootPath;
        public ThemeMakeupMaterial material;

        public String colorPath;
        public ThemeMakeupMaterial colorMaterial;

        public int position;

        public PartSlot(MakeupType part) {
            this.part = part;
        }
    }
}
