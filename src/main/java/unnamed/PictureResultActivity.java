/*
 * Shares the preview bitmap between the activity and a background SaveImageTask. A synchronized
 * flag pair in the task decides which of the two recycles it, so neither recycles it while the
 * other still needs it. Tapping save builds a task that writes the file off the main thread. On
 * success, finishWithFile returns the path; on failure, only the loading dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.landafen.makeupcore.widget.text.MagicTextView;
import com.landafen.makeupeditor.widget.BitmapRecycledImageView;
import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The operating camera's result screen: previews the picture held by CaptureResultHolder's store. Save writes it as a JPEG and returns RESULT_OK with
 * FILE_PATH and materialId to the caller.
 */
public class PictureResultActivity extends BaseActivity implements View.OnClickListener {

    private Bitmap bitmap;
    private String materialId = null;
    private SaveImageTask saveTask;

    public static void start(Activity activity, String materialId) {
        final Intent intent = new Intent(activity, PictureResultActivity.class);
        intent.putExtra("materialId", materialId);
        // The caller receives the result under request code 1, with FILE_PATH and the materialId
        // passed here unchanged.
        activity.startActivityForResult(intent, 1);
    }

    public static void returnFilePath(final PictureResultActivity activity, final String filePath) {
        activity.finishWithFile(filePath);
    }

    private void finishWithFile(final String filePath) {
        // If the screen is already closing, for example because cancel was tapped while the save
        // ran, no result is set.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("materialId", materialId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operating_camera_save_activity);
        final Intent intent = getIntent();
        materialId = intent.getStringExtra("materialId");
        setupViews();
        showPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap that showPreview took from SaveSession, or leaves that to a save still
        // running. It must not be drawn after this activity is destroyed.
        if (saveTask == null || !saveTask.recycleWhenDone()) {
            // recycleWhenDone returns true only while the task is still saving, and in that case
            // the task recycles the bitmap itself when it finishes.
            BitmapUtils.recycle(bitmap);
        }
    }

    private void setupViews() {
        findViewById(R.id.operating_camera_save_iv).setOnClickListener(this);
        findViewById(R.id.operating_camera_share_cancel_iv).setOnClickListener(this);
        MagicTextView cancelTextView = (MagicTextView) findViewById(R.id.operating_camera_share_cancel_iv);
        cancelTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selfie_camera_save_back_white_sel, 0, 0);
        cancelTextView.setShowStroke(true);
        cancelTextView.setTextColor(getResources().getColor(R.color.white));
    }

    private void showPreview() {
        BitmapRecycledImageView imageView = (BitmapRecycledImageView) findViewById(R.id.operating_camera_save_pic_iv);
        bitmap = CaptureResultHolder.Store.INSTANCE.picture.bitmap;
        // An unusable bitmap leaves the view empty but the field still set, so onDestroy still
        // passes it to recycle.
        if (BitmapUtils.isAvailable(bitmap)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float rate = 1.0f * height / width;
            // Images not taller than 3:4 get a fixed 3:4 preview height
            if (rate <= 4f / 3f) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                // With a 1080 px screen width the height becomes (int)(1440 + 0.5) = 1440; the
                // +0.5 makes the cast round to nearest instead of truncating.
                int realHeightByRatio = (int) (4d * DensityUtils.getScreenWidth() / 3d + 0.5d);
                lp.height = realHeightByRatio;
                imageView.setLayoutParams(lp);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    public void saveImage() {
        SaveImageTask task = new SaveImageTask(this, bitmap);
        // Stored so that onDestroy can ask this task whether it still needs the bitmap.
        saveTask = task;
        task.executeOnExecutor(TaskExecutor.executor, new Void[0]);
    }

    @Override
    public void onClick(View v) {
        // Clicks for which isFastClick(500L) returns true are dropped, so a quick double tap does
        // not start two save tasks.
        if (isFastClick(500L)) {
            return;
        }
        if (v.getId() == R.id.operating_camera_save_iv) {
            saveImage();
        } else if (v.getId() == R.id.operating_camera_share_cancel_iv) {
            finish();
        }
    }

    public static class SaveImageTask extends BaseAsyncTask<PictureResultActivity, Void, String> {

        private Bitmap bitmap;
        private boolean saving = true;
        private boolean recycleAfterSave = false;

        /**
         * Runs from onDestroy and can race with doInBackground. The shared lock means either the
         * task sees recycleAfterSave and recycles the bitmap, or this returns false and the
         * activity does.
         */
        private synchronized boolean recycleWhenDone() {
            if (saving) {
                recycleAfterSave = true;
            }
            return saving;
        }

        private SaveImageTask(PictureResultActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        public String saveBitmapToFile(Void... Void) {
            try {
                String path = null;
                boolean isSuc = false;
                if (BitmapUtils.isAvailable(bitmap)) {
                    // The file path is the save directory joined directly with a generated file
                    // name. The result is null if the bitmap is unusable, saving fails or an
                    // exception is thrown.
                    path = MakeupHelper.getPicSavePath() + ShareImagePaths.getSaveImagePath();
                    isSuc = BitmapUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                }
                if (isSuc) {
                    return path;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        public void prepareSave(PictureResultActivity activity) {
            if (activity != null) {
                activity.showLoadingDialog(false, false);
            }
        }

        public void onSaveFinished(PictureResultActivity activity, String result) {
            activity.dismissLoadingDialog();
            // An empty or null path means the save failed: the dialog closes and the screen stays
            // open.
            if (!TextUtils.isEmpty(result)) {
                returnFilePath(activity, result);
            }
        }

        @Override
        public void onPreExecute(PictureResultActivity activity) {
            prepareSave(activity);
        }

        @Override
        public void onPostExecute(PictureResultActivity activity, String result) {
            onSaveFinished(activity, result);
        }

        @Override
        public String doInBackground(Void... params) {
            String result = saveBitmapToFile(params);
            // Clearing saving and checking recycleAfterSave under one lock pairs with
            // recycleWhenDone, so the bitmap is recycled by one side only, and only after the file
            // write.
            synchronized (this) {
                saving = false;
                if (recycleAfterSave) {
                    BitmapUtils.recycle(bitmap);
                }
            }
            return result;
        }
    }

}
