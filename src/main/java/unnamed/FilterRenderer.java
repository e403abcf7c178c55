package unnamed;

import android.graphics.Bitmap;

/**
 * Lifecycle callbacks plus setters for face data, images, masks, filter type and mirroring, and
 * what the editor's makeup session (BitmapTask) tells the editor.
 */
public interface FilterRenderer {
   void onFaceDetected(FaceResult faceResult);

   void onSourceLoaded();

   void onBeautyFinished();

   void onRenderReady();

   void onMakeupRendered();

   void onRenderFailed();

   void onMakeupSaved(Bitmap bitmap);

   void onHairMaskReady(Bitmap hairMask, float[] hairPoints);

   void onPause2();

   void onRelease();

   void onReset();

   void onResume2();

   void onStart2();

   void onStop2();

   void setFaceData(FaceResult faceResult);

   void setFaceDetected(boolean detected, long timestamp);

   void setFilterType(int type);

   void setImage(Bitmap bitmap);

   void setImageWithPoints(Bitmap bitmap, float[] points);

   void setMaskedImage(Bitmap image, Bitmap mask);

   void setMirrored(boolean mirrored);
}
