/*
 * Shows the edited selfie bitmap from SaveSession and writes it to a JPEG file on request. save
 * starts SaveImageAsync, which shows a loading dialog and compresses the bitmap on a background
 * thread into the save directory. It then registers the file with the media store and passes the
 * path to onSaveFileSuccess, or shows an error toast when the write fails. Compression and the
 * recycling in onDestroyView lock the fragment, so the edited bitmap is not recycled while it is
 * being compressed.
 */
package com.renvozo.makeupselfie.save;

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

import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeupcore.util.MediaStoreUtils;
import com.renvozo.makeupeditor.widget.BitmapRecycledImageView;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePictureFragment extends BaseShareFragment{

    /**
     * Both bitmaps are read from SaveSession in onViewCreated and recycled here in onDestroyView.
     */
    private Bitmap editorImage;
    private Bitmap orginalImage;

    @Override
    public void setEnableSound(boolean isEnableSound) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selfie_camera_save_picture_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BitmapRecycledImageView imageView = view.findViewById(R.id.camera_save_pic_iv);
        editorImage = SaveSession.getInstance().getEditorImage();
        orginalImage = SaveSession.getInstance().getOriginalImage();

        // radio is height over width. At 4:3 portrait or wider (1080x1440 gives 1.333), the view
        // height becomes 4/3 of the shorter screen side, so a 1080x2340 screen gives 1440 px;
        // taller images keep the layout's own height.
        if (editorImage != null && !editorImage.isRecycled()) {
            float radio = (float)editorImage.getHeight() * 1.0f / (float)editorImage.getWidth();
            if (radio <= 4.0f / 3f) {
                int imageHeight = getImageHeight(requireActivity());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = (int) ((imageHeight * 4.0) / 3 + 0.5);
                imageView.setLayoutParams(layoutParams);
            }
            imageView.setImageBitmap(editorImage);
        }
    }

    /**
     * Returns the shorter screen side, so the result is the same in portrait and landscape.
     */
    private int getImageHeight(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return Math.min(width, height);
    }

    @Override
    public void save() {
        (new SaveImageAsync()).execute();
    }

    public class SaveImageAsync extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialogLoading();
        }

        @Override
        public String doInBackground(Void... params) {
            String path = "";
            boolean isSave = false;
            // A missing or already recycled bitmap leaves isSave false, and the task then returns
            // an empty string.
            if (editorImage != null && !editorImage.isRecycled()) {
                path = XFaceDir.getSavePath();

                XFaceDir.created(path);
                path += XFaceDir.getFileSaveName();

                try {
                    isSave = saveBitmapFile(editorImage, path, Bitmap.CompressFormat.JPEG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The empty string is the failure signal that onPostExecute checks.
            if (!isSave) {
                return "";
            }

            {
                MediaStoreUtils.insertImage(path, MakeupApplication.application);
            }

            // The file is registered through both media store helpers before its path is returned.
            MediaStoreUtils.scanFile(path, MakeupApplication.application);
            return path;
        }

        @Override
        public void onPostExecute(String result) {
            dismissDialogLoading();
            // Runs on the main thread; getActivity is checked because the fragment may already be
            // detached by the time the task ends.
            if (TextUtils.isEmpty(result)) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Save error, Try again!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            onSaveFileSuccess(result);
        }

        /**
         * Writes at quality 100. Returns false if the file can't be created or opened, if compression
         * fails, or if flush or close fails.
         */
        public boolean saveBitmapFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
            // The result of createNewFile is ignored; FileOutputStream truncates an existing file
            // at that path anyway.
            File file = new File(path);
            FileOutputStream out = null;
            boolean compressed = false;
            try {
                file.createNewFile();
                out = new FileOutputStream(file);
                // Holds the fragment lock so onDestroyView cannot recycle the bitmap between the
                // recycled check and the compress call.
                synchronized (SharePictureFragment.this) {
                    if (bitmap.isRecycled()) {
                        out.close();
                        return false;
                    }
                    compressed = bitmap.compress(format, 100, out);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // Flush and close run outside the lock; if either fails, the save is reported as
            // failed even though compression succeeded.
            try {
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            return compressed;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same lock as saveBitmapFile, so recycling waits for any compression in progress
        // to finish.
        synchronized (this) {
            if (editorImage != null && !editorImage.isRecycled()) {
                editorImage.recycle();
            }
        }

        if (orginalImage != null && !orginalImage.isRecycled()) {
            orginalImage.recycle();
        }
    }
}
