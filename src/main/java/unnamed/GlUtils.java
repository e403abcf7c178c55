package unnamed;

import android.opengl.GLES20;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.List;

/**
 * GL helpers of the render layer, and what a parse does with materials whose files are gone.
 */
public final class GlUtils {
    /**
     * Makes the textures, each bound to target with linear filtering and clamped edges.
     */
    public static void createTexture(int[] ids, int target) {
        GLES20.glGenTextures(ids.length, ids, 0);
        for (int id : ids) {
            GLES20.glBindTexture(target, id);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    /**
     * A material whose files are gone is downloaded again.
     */
    public static void handleLostMaterial(ThemeMakeupMaterial material) {
        DownloadStateUtil.setDownloadState(material, DownloadState.INIT);
        CameraPrefs.saveMaterial(material);
    }

    /**
     * A look with lost materials is downloaded again, with them; none lost (null) leaves it.
     */
    public static void handleLostMaterials(ThemeMakeupConcrete concrete, List<ThemeMakeupMaterial> lostMaterials) {
        if (lostMaterials == null) {
            return;
        }
        DownloadStateUtil.setDownloadState(concrete, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(concrete);
        for (ThemeMakeupMaterial material : lostMaterials) {
            handleLostMaterial(material);
        }
    }
}
