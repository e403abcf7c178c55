package unnamed;

import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * A camera node that wants the face detection's results: it gives the option flags it needs and
 * is handed each frame's faces.
 */
public interface FaceResultSource extends ExtendedSource {
    long getFaceOptionFlags();

    void onFaceResult(MTFaceResult faceResult);
}
