/*
 * Shows the captured photo and writes it to storage as a JPEG on request. onViewCreated takes the
 * bitmap and optional thumbnail from the current CaptureResultHolder, startSaving runs
 * SaveBitmapTask off the main thread, and onDestroy recycles both bitmaps. The fragment's own
 * monitor guards the bitmap, so the task cannot compress it while onDestroy recycles it. The task
 * returns the saved path, or an empty string on failure, and onPostExecute either reports the file
 * or shows a toast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.landafen.makeupeditor.widget.BitmapRecycledImageView;
import com.landafen.makeupselfie.save.SaveResourceFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveFragment extends SaveResourceFragment {

   /**
    * Read from the holder in onViewCreated and recycled in onDestroy under the fragment's lock.
    */
   public Bitmap bitmap;
   /**
    * Null when the holder has no extra; recycled in onDestroy.
    */
   public Bitmap thumbnail;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(com.landafen.media.tools.java.R.layout.selfie_camera_save_picture_fragment, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      BitmapRecycledImageView saveImage = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.camera_save_pic_iv);
      CaptureResultHolder.ResultWrapper wrapper = CaptureResultHolder.ResultWrapper.current;
      CaptureResultHolder resultHolder = wrapper.holder;
      bitmap = resultHolder.getBitmap();
      CaptureResultHolder.Extra extra = resultHolder.extra;
      thumbnail = extra != null ? extra.thumbnail : null;
      try {
         if (bitmap != null && !bitmap.isRecycled()) {
            // Resizes only when height over width is at most 4:3: a 1080x1080 bitmap (ratio 1.0)
            // gets a new height, while 1080x1920 (about 1.78) keeps its layout.
            if (((float) this.bitmap.getHeight()) * 1.0f / ((float) this.bitmap.getWidth()) <= 1.3333334f) {
               android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) saveImage.getLayoutParams();
               Context context = requireContext();
               int screen_width = 0;
               try {
                  DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
                  // The shorter display side gives the portrait width in either orientation; if
                  // reading the metrics fails, it stays 0 and the view gets height 0.
                  screen_width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
               // 4:3 height rounded to the nearest pixel: a screen width of 1080 gives 1440.
               layoutParams.height = (int) (((double) screen_width * 4.0D / 3.0D) + 0.5D);
               saveImage.setLayoutParams(layoutParams);
            }

            saveImage.setImageBitmap(bitmap);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void startSaving() {
      new SaveBitmapTask().execute();
   }

   @Override
   public final void setSoundOn(boolean isSoundOn) {
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      try {
         synchronized (this) {
            if (bitmap != null && !bitmap.isRecycled()) {
               bitmap.recycle();
            }
         }
         if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   public final class SaveBitmapTask extends AsyncTask<Void, Void, String> {

      @Override
      public final String doInBackground(Void... params) {
         // An empty string is the failure value that onPostExecute checks for.
         String path = "";
         boolean result = false;
         Bitmap bitmap;
         try {
            bitmap = ImageSaveFragment.this.bitmap;
            if (bitmap == null || bitmap.isRecycled()) {
               return "";
            }
            String saveDir = SavePathProvider.getSaveDir();
            SavePathProvider.ensureDir(saveDir);
            // The file name is the provider's generated name plus _save.jpg, joined directly onto
            // the directory string.
            String saveFileName = SavePathProvider.createFileName() + "_save.jpg";
            path = saveDir + saveFileName;
         } catch (Exception e) {
            e.printStackTrace();
            // the media helpers are still notified with the path built so far
            MakeupUtils2.insertImage(path, com.landafen.makeup.app.MainApplication.instance2);
            MakeupUtils2.scanMediaFile(path, com.landafen.makeup.app.MainApplication.instance2);
            return path;
         }

         try {
            File dir = new File(path);

            try {
               boolean newFile = dir.createNewFile();
               // FileOutputStream opens the file for writing whether or not createNewFile made it.
               java.io.OutputStream fos = new FileOutputStream(dir);
               try {
                  // Quality 100 is the highest JPEG setting. The result turns true only after the
                  // bitmap is compressed and the stream is flushed and closed without an exception.
                  boolean compressed;
                  // Holding the same lock as onDestroy keeps the bitmap from being recycled
                  // between the isRecycled check and compress; a recycled bitmap becomes an
                  // IOException and an empty result.
                  synchronized (ImageSaveFragment.this) {
                     if (bitmap.isRecycled()) {
                        throw new IOException("Bitmap recycled");
                     }
                     compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                  }

                  try {
                     fos.flush();
                     fos.close();
                     result = compressed;
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               } finally {
                  // This close also runs after the close above; closing a FileOutputStream a
                  // second time has no effect.
                  fos.close();
               }
            } catch (FileNotFoundException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Only a fully written file is passed to the media helpers and returned.
         if (result) {
            MakeupUtils2.insertImage(path, com.landafen.makeup.app.MainApplication.instance2);
            MakeupUtils2.scanMediaFile(path, com.landafen.makeup.app.MainApplication.instance2);
            return path;
         } else {
            return "";
         }
      }

      @Override
      public final void onPreExecute() {
         super.onPreExecute();
         // Runs on the main thread before doInBackground, so the progress indicator shows while
         // saving.
         ImageSaveFragment.this.showProgress();
      }

      @Override
      public final void onPostExecute(String path) {
         try {
            ImageSaveFragment.this.dismissProgress();
            // Any non-empty path counts as success.
            if (!TextUtils.isEmpty(path)) {
               ImageSaveFragment.this.onFileSaved(path);
            } else {
               Toast.makeText(ImageSaveFragment.this.getActivity(), "Save error, Try again!", Toast.LENGTH_SHORT).show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
