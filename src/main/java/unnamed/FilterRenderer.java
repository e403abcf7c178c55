/*
 * Implementers must handle the twelve result and progress callbacks declared first. The lifecycle
 * hooks and setters after them default to no-ops.
 */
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

   void onAdjustRendered(Bitmap adjustedBitmap, Bitmap sourceBitmap);

   void showProcessing(boolean show);

   void updatePartProgress(int progress);

   void onMaterialLost();

   void onHairMaskReady(Bitmap hairMask, float[] hairPoints);

   /**
    * From here on every method has an empty default body, so implementers override only the
    * lifecycle steps and inputs they use.
    */
   default void onPause2() {
   }

   default void onRelease() {
   }

   default void onReset() {
   }

   default void onResume2() {
   }

   default void onStart2() {
   }

   default void onStop2() {
   }

   default void setFaceData(FaceResult faceResult) {
   }

   default void setFaceDetected(boolean detected, long timestamp) {
   }

   default void setFilterType(int type) {
   }

   default void setImage(Bitmap bitmap) {
   }

   default void setImageWithPoints(Bitmap bitmap, float[] points) {
   }

   default void setMaskedImage(Bitmap image, Bitmap mask) {
   }

   default void setMirrored(boolean mirrored) {
   }
}
