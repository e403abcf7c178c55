/*
 * Checks that loading the bundled part materials stores each one under its id with its title, its
 * part position, the local flag and a FINISH download state, all read back through CameraPrefs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeupMaterialLoaderTest {

    /** Home's data task stores the bundled part materials, each under its part, ready to use. */
    @Test
    public void bundledPartMaterialsAreStored() {
        // Called directly, so every material is stored before the reads below.
        MakeupMaterialLoader.loadMakeupMaterials();
        ThemeMakeupMaterial lips = CameraPrefs.getMaterial(700021);
        assertEquals("Rose", lips.getTitle());
        assertEquals(MakeupType.MOUTH.getValue(), lips.getPartPosition());
        assertTrue(lips.getIsLocal());
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(lips));
        // A second id shows another part is filed under its own position, not only the lips.
        assertEquals(MakeupType.BRONZERS.getValue(), CameraPrefs.getMaterial(700061).getPartPosition());
    }
}
