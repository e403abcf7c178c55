package unnamed;

import java.util.ArrayList;

/**
 * Makes the face-lift part the selfie camera keeps in its effect list; its strengths are set per
 * part (MakeupPresenter.adjustFaceLift2).
 */
public final class FaceLiftParser {
    public final boolean camera;

    public FaceLiftParser(boolean camera) {
        this.camera = camera;
    }

    public BaseParseResult parse(Object source) {
        PlistData faceLift = new PlistData();
        faceLift.plistType = PartDataType.FACE_LIFT;
        ArrayList<ARPlistDataBase> list = new ArrayList<>(1);
        list.add(faceLift);
        BaseParseResult result = new BaseParseResult();
        result.dataList = list;
        return result;
    }
}
