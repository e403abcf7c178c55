package unnamed;

import android.content.Context;

import com.landafen.libmt3dface.MTFace2DInterface;
import com.landafen.libmt3dface.MTFace3DInterface;
import com.landafen.mtlab.arkernelinterface.core.ARKernelFace2DReconstructorInterfaceJNI;

/**
 * The 3D face model and the 2D face meshes that the AR renderer hands to the kernel when it asks
 * for them. ArFaceRenderer loads the model once and fills it with the faces of each frame.
 */
public final class FaceReconstructionHelper {
    public boolean modelLoaded;
    public final MTFace3DInterface faceModel;
    public final MTFace2DInterface face2DModel;
    public final ARKernelFace2DReconstructorInterfaceJNI reconstructor25d = new ARKernelFace2DReconstructorInterfaceJNI();
    public final ARKernelFace2DReconstructorInterfaceJNI backgroundReconstructor = new ARKernelFace2DReconstructorInterfaceJNI();

    public FaceReconstructionHelper(Context context) {
        faceModel = new MTFace3DInterface(context);
        face2DModel = new MTFace2DInterface(context);
    }

    /**
     * Builds each face's 2D mesh of the given mode from its landmarks, in image pixels, and hands
     * the meshes to the reconstructor. Without faces the reconstructor gets a count of 0.
     */
    public void reconstruct(MTFace2DInterface.Reconstruct2DMode mode, SecurityResult result, ARKernelFace2DReconstructorInterfaceJNI reconstructor) {
        SecurityResult.SecurityFace[] faces = result == null ? null : result.faces;
        int count = faces == null ? 0 : faces.length;
        reconstructor.setFaceCount(count);
        for (int i = 0; i < count; i++) {
            float[] landmarks = new float[faces[i].points.length * 2];
            for (int p = 0; p < faces[i].points.length; p++) {
                landmarks[p * 2] = faces[i].points[p].x;
                landmarks[p * 2 + 1] = faces[i].points[p].y;
            }
            reconstructor.setFace2DMesh(i, face2DModel.getFace2DMesh(landmarks, result.width, result.height, result.width, result.height, mode));
        }
    }
}
