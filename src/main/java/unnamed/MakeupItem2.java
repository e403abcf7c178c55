/*
 * Base for one makeup slot, identified by typeKey. Subclasses create an effect and apply it to a
 * BeautyEffectManager. Material files are found by id through CameraPrefs and read from external
 * files when downloaded, otherwise from assets. Clearing the new marker persists the material
 * through the DAO. Equality and hashing use only typeKey.
 */
package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

public abstract class MakeupItem2 {
    public long materialId;
    public ThemeMakeupMaterial material;
    public int typeKey;
    public int position = -1;
    public boolean enabled = true;
    public boolean selected = true;
    public int priority = 1;

    public MakeupItem2(int typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * Returns null when no material exists for the materialId field. Otherwise a picture-module
     * path is built under the chosen location. The plist is read with that location's root path.
     */
    public final ParamSyncPart loadPlist(MakeupType type) {
        ThemeMakeupMaterial themeMakeupMaterial = CameraPrefs.findMaterial(this.materialId);
        if (themeMakeupMaterial == null) {
            return null;
        } else {
            boolean online = themeMakeupMaterial.downloadedFromOnline();
            // material 3000003 is always read from the assets
            if (3000003L == themeMakeupMaterial.getMaterialId()) {
                online = false;
            }

            MaterialLocation location;
            if (online) {
                location = MaterialLocation.EXTERNAL_FILES;
            } else {
                location = MaterialLocation.ASSETS;
            }

            String abs = location.appendAbsolutePath(MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.PICTURE, type, themeMakeupMaterial.getMaterialId());
            ParamSyncPart plist = PlistReader.read(type.getARPlistDataType(), abs, location.getRootPath());

            return plist;
        }
    }

    public abstract EffectConfig createEffect();

    public abstract boolean apply(BeautyEffectManager beautyEffectManager, EffectContext effectContext);

    /**
     * Uses the given id rather than the materialId field, and returns null when no material
     * matches it. Ids 40001, 20000 and 30000 always resolve under assets. Unlike loadPlist, only
     * the absolute path is passed to the reader.
     */
    public final ParamSyncPart loadPicture(MakeupType type, long materialId) {
        ThemeMakeupMaterial material = CameraPrefs.findMaterial(materialId);

        if (material == null) {
            return null;
        } else {
            boolean online = material.downloadedFromOnline();

            // these materials are always read from the assets
            if (materialId == 40001L || materialId == 20000L || materialId == 30000L) {
                online = false;
            }

            ParamSyncPart loadCallbackWrapper = PlistReader.readFile((online ? MaterialLocation.EXTERNAL_FILES : MaterialLocation.ASSETS).appendAbsolutePath(MaterialLocation.PathStyle.DEFAULT, MaterialLocation.ModuleType.PICTURE, type, materialId));

            return loadCallbackWrapper;
        }
    }

    /**
     * Does nothing without a material. A material needing the clear gets update flag "-1" and is
     * written with insertOrReplace.
     */
    public final void clearNewSign() {
        if (this.material != null) {
            if (this.material.isNeedClearNewSign()) {
                ThemeMakeupMaterial u = this.material;

                if (u != null) {
                    u.setUpdateFlag("-1");

                    try {
                        // Writes are serialized on the CameraPrefs class lock.
                        synchronized (CameraPrefs.class) {
                            DatabaseManager.getThemeMakeupMaterialDao().insertOrReplace(u);
                        }
                    } catch (Exception e) {
                        // A failed write is only printed. The in-memory flag below is still
                        // cleared, so the stored row may keep its old flag.
                        e.printStackTrace();
                    }
                }
            }

            this.material.setNeedClearNewSign(false);
        }

    }

    /**
     * Any two items with the same typeKey are equal, even with different material, state or
     * subclass. This keeps one item per type in hashed collections.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof MakeupItem2 && ((MakeupItem2) other).typeKey == this.typeKey;
    }

    @Override
    public final int hashCode() {
        return this.typeKey;
    }

    @Override
    public final String toString() {
        return this.getClass().getName() + '@' + this.typeKey;
    }
}
