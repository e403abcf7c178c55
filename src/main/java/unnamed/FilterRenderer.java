package unnamed;

import android.graphics.Bitmap;

/**
 * Lifecycle callbacks plus setters for face data, images, masks, filter type and mirroring.
 */
public interface FilterRenderer {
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
