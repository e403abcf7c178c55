/*
 * Bundles six per-module result objects from one engine run into a single container, each field
 * starting as null. clone first makes a shallow copy of the container, then replaces each non-null
 * field with the value returned by that field's own clone, so the copy does not point at the
 * original's top-level module results.
 */
package com.landafen.mtlab.MTAiInterface;

import com.landafen.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;
import com.landafen.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.landafen.mtlab.MTAiInterface.MTSkinMicroModule.MTSkinMicroResult;
import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinResult;

public class MTAiEngineResult implements Cloneable {
    public MTFaceResult faceResult = null;
    public MTBodyResult bodyResult = null;
    public MTSegmentResult segmentResult = null;
    public MTSkinResult skinResult = null;
    public MTSkinMicroResult skinMicroResult = null;
    public MTDL3DResult dl3dResult = null;

    @Override
	public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field reference as is, so fields that are null stay null, and
        // the checks below call clone only on modules that are present.
        MTAiEngineResult m = (MTAiEngineResult)super.clone();
        if (faceResult != null) {
            m.faceResult = (MTFaceResult)faceResult.clone();
        }
        if (bodyResult != null) {
            m.bodyResult = (MTBodyResult)bodyResult.clone();
        }
        if (segmentResult != null) {
            m.segmentResult = (MTSegmentResult)segmentResult.clone();
        }
        if (skinResult != null) {
            m.skinResult = (MTSkinResult)skinResult.clone();
        }
        if (skinMicroResult != null) {
            m.skinMicroResult = (MTSkinMicroResult)skinMicroResult.clone();
        }
        if (dl3dResult != null) {
            m.dl3dResult = (MTDL3DResult)dl3dResult.clone();
        }
        return m;
    }
}
