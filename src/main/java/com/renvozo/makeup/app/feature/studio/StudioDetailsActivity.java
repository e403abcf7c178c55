/*
 * Shows one saved studio file passed in through the "file_path", "file_type" and "is_video" intent
 * extras, as a video thumbnail or a loaded image plus its file name. Buttons let the user play a
 * video in an external app, share to a specific social app or through the general share sheet, or
 * delete the file after confirmation. Any failure during setup prints the error and finishes the
 * activity.
 */
package com.renvozo.makeup.app.feature.studio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvozo.makeup.app.feature.util.AppUtils;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

import unnamed.AppAlertDialog;
import unnamed.BaseActivity;
import unnamed.DialogCancelClickListener;
import unnamed.FileDeleteRunnable;

public class StudioDetailsActivity extends BaseActivity {
    public static final int DEFAULT_ZERO_MODE = 0;
    @BindView(R.id.iv_detail_studio)
    public AppCompatImageView ivDetailStudio;
    @BindView(R.id.iv_play)
    public AppCompatImageView ivPlay;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_name_file)
    public TextView tvNameFile;

    private String filePath;
    private String fileType;

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_studio_details);
            ButterKnife.bind(this);
            if (getIntent() == null) {
                return;
            }

            filePath = getIntent().getStringExtra("file_path");
            fileType = getIntent().getStringExtra("file_type");
            boolean isVideo = getIntent().getBooleanExtra("is_video", false);
            ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);

            // Shows the text after the last slash, so "/x/y/a.jpg" becomes "a.jpg". A path with no
            // slash is shown whole, because lastIndexOf returns -1 and the substring starts at 0.
            // A missing file_path extra throws here, and the catch finishes the activity.
            tvNameFile.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            if (isVideo) {
                // Videos get a small thumbnail decoded from the file, while images go through
                // AppUtils.loadImage.
                Bitmap bitmapVideo = ThumbnailUtils.createVideoThumbnail(filePath,
                        MediaStore.Video.Thumbnails.MICRO_KIND);
                ivDetailStudio.setImageBitmap(bitmapVideo);
            } else {
                AppUtils.loadImage(this, filePath, ivDetailStudio);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteClicked() {
        View viewDelete = View.inflate(this, R.layout.dialog_delete_file, null);
        AppAlertDialog.AlertDialogBuilder builder = new AppAlertDialog.AlertDialogBuilder(this);
        builder.setView(viewDelete);
        AppAlertDialog dialogDelete = builder.create();
        dialogDelete.show();
        dialogDelete.setCanceledOnTouchOutside(false);
        // Dismisses the dialog, deletes the file and shows the progress bar. One second later it
        // runs FileDeleteRunnable on a handler bound to the current thread's looper.
        viewDelete.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            dialogDelete.dismiss();
            AppUtils.deleteFile(this, filePath);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new FileDeleteRunnable(this), 1000);
        });
        viewDelete.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClickListener(dialogDelete));
    }

    @OnClick(R.id.iv_share_twitter)
    public void onIvShareTwitterClicked() {
        // Each social share passes that app's package name and the message to show when the app is
        // not installed.
        AppUtils.shareFileWithSocial(StudioDetailsActivity.this, filePath,
                "com.twitter.android", "Twitter app not found!", fileType);
    }

    @OnClick(R.id.iv_play)
    public void onPlayClicked() {
        try {
            Uri uri = Uri.fromFile(new File(filePath));
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.setDataAndType(uri, fileType);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            startActivity(mIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "No app found to play this file!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_share_fb)
    public void onShareFbClicked() {
        AppUtils.shareFileWithSocial(StudioDetailsActivity.this, filePath,
                "com.facebook.katana", "Facebook app not found!", fileType);
    }

    @OnClick(R.id.iv_share_insta)
    public void onShareInstaClicked() {
        AppUtils.shareFileWithSocial(StudioDetailsActivity.this, filePath,
                "com.instagram.android", "Instagram app not found!", fileType);
    }

    @OnClick(R.id.iv_share_more)
    public void onShareMoreClicked() {
        AppUtils.shareFile(StudioDetailsActivity.this, filePath, fileType);
    }
}
