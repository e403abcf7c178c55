package com.renvozo.makeupselfie.operating;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DisplayUtils;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.util.BaseAsyncTask;
import com.renvozo.makeupcore.util.FilePathUtils;
import com.renvozo.makeupcore.util.ThreadUtils;
import com.renvozo.makeupcore.widget.text.MagicTextView;
import com.renvozo.makeupeditor.widget.BitmapRecycledImageView;
import com.renvozo.makeupselfie.save.SaveSession;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ModuleR;

/**
 * Previews the bitmap held by SaveSession. Save writes it as a JPEG and returns RESULT_OK with
 * FILE_PATH and materialId to the caller.
 */
public class OperatingCameraSaveActivity extends MTBaseActivity implements View.OnClickListener {

    private Bitmap bitmap;
    private String materialId = null;

    public static void start(Activity activity, String materialId) {
        final Intent intent = new Intent(activity, OperatingCameraSaveActivity.class);
        intent.putExtra("materialId", materialId);
        activity.startActivityForResult(intent, 1);
    }

    public static void returnFilePath(final OperatingCameraSaveActivity activity, final String filePath) {
        activity.finishWithFile(filePath);
    }

    private void finishWithFile(final String filePath) {
        // The save finishes asynchronously and may land after the user has already backed out.
        // Skipping then avoids setting a result on a closing activity or finishing it twice.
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
        setContentView(ModuleR.layout.operating_camera_save_activity);
        final Intent intent = getIntent();
        materialId = intent.getStringExtra("materialId");
        setupViews();
        showPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap that showPreview took from SaveSession. It must not be drawn after
        // this activity is destroyed.
        BitmapUtils.recycle(bitmap);
    }

    private void setupViews() {
        findViewById(ModuleR.id.operating_camera_save_iv).setOnClickListener(this);
        findViewById(ModuleR.id.operating_camera_share_cancel_iv).setOnClickListener(this);
        MagicTextView cancelTextView = (MagicTextView) findViewById(ModuleR.id.operating_camera_share_cancel_iv);
        cancelTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selfie_camera_save_back_white_sel, 0, 0);
        cancelTextView.setShowStroke(true);
        cancelTextView.setTextColor(getResources().getColor(R.color.white));
    }

    private void showPreview() {
        BitmapRecycledImageView imageView = (BitmapRecycledImageView) findViewById(ModuleR.id.operating_camera_save_pic_iv);
        bitmap = SaveSession.getInstance().getBitmap();
        if (BitmapUtils.isAvailable(bitmap)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The 1.0f makes this float division. For example, 1080x1440 gives 1.333 and takes the
            // fixed height, while 1080x1920 gives 1.78 and keeps the layout's height.
            float rate = 1.0f * height / width;
            // Images not taller than 3:4 get a fixed 3:4 preview height
            if (rate <= 4f / 3f) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                // Rounds to the nearest pixel. For example, a 1080 px wide screen gives 4 * 1080 /
                // 3 + 0.5 = 1440.5, which becomes 1440.
                int realHeightByRatio = (int) (4d * DisplayUtils.getScreenWidth() / 3d + 0.5d);
                lp.height = realHeightByRatio;
                imageView.setLayoutParams(lp);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    public void saveImage() {
        SaveImageTask task = new SaveImageTask(this, bitmap);
        task.executeOnExecutor(ThreadUtils.getExecutor(), new Void[0]);
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are dropped, so a double tap cannot start two
        // saves.
        if (isFastClick(500L)) {
            return;
        }
        if (v.getId() == ModuleR.id.operating_camera_save_iv) {
            saveImage();
        } else if (v.getId() == ModuleR.id.operating_camera_share_cancel_iv) {
            finish();
        }
    }

    /**
     * Background JPEG save. onPrepare shows the loading indicator and onFinish hides it, then
     * returns the path.
     */
    public static class SaveImageTask extends BaseAsyncTask {

        private Bitmap bitmap;

        private SaveImageTask(OperatingCameraSaveActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        /**
         * Returns the saved path only when the write succeeded. It returns null for an unavailable
         * bitmap, a failed write or any exception.
         */
        public String saveBitmapToFile(Void... Void) {
            try {
                String path = null;
                boolean isSuc = false;
                if (BitmapUtils.isAvailable(bitmap)) {
                    path = FilePathUtils.getSavePath();
                    isSuc = BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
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

        public void prepareSave(OperatingCameraSaveActivity activity) {
            if (activity != null) {
                activity.showLoading();
            }
        }

        public void onSaveFinished(OperatingCameraSaveActivity activity, String result) {
            activity.hideLoading();
            // On failure the loading indicator is hidden and the screen stays open with no
            // message.
            if (!TextUtils.isEmpty(result)) {
                returnFilePath(activity, result);
            }
        }

        @Override
        public void onPrepare(Object activity) {
            prepareSave((OperatingCameraSaveActivity) activity);
        }

        @Override
        public void onFinish(Object activity, Object result) {
            onSaveFinished((OperatingCameraSaveActivity) activity, (String) result);
        }

        @Override
        public Object doInBackground(Object[] params) {
            return saveBitmapToFile((Void[]) params);
        }
    }

}
