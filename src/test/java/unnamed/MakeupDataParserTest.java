package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A look's materials parsed into the AR parts the camera renders: the lips with their finish, and a
 * paired part (blusher shape and colour) only once both halves are there.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupDataParserTest {

    private static MakeupDataParser.MaterialItem item(long id, MakeupType part, MouthType mouthType) {
        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
        material.setMaterialId(id);
        material.setPartPosition(part.getValue());
        material.setIsLocal(true);
        return new MakeupDataParser.MaterialItem(material, mouthType, 0);
    }

    @Test
    public void pairedPartsAreParsedOnlyWithBothHalves() {
        MakeupDataParser parser = new MakeupDataParser();
        MakeupDataParser.ParseResult result = parser.parseMakeupData(new MakeupDataParser.ParseInput(Arrays.asList(
                item(1, MakeupType.MOUTH, MouthType.MATT),
                item(2, MakeupType.BLUSHER, null),
                item(3, MakeupType.BLUSHER_COLOR, null),
                item(4, MakeupType.EYE_BROW, null))));

        assertFalse(result.materialLost);
        // The brows have no colour half, so they are left out.
        assertEquals(2, result.dataList.size());
        MouthPartData lips = (MouthPartData) result.dataList.get(0);
        assertSame(MouthType.MATT, lips.mouthType);
        assertEquals("material/1/configuration.plist", lips.plistDataPath);
        ARPlistDataBase blusher = result.dataList.get(1);
        assertSame(PartDataType.BLUSHER, blusher.plistType);
        assertEquals("material/2/configuration.plist", blusher.plistDataPath);
    }
}
