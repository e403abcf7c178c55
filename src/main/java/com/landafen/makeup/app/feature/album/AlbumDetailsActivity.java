/*
 * Shows one saved album file: its name, a preview loaded through RateUtils.loadImage, and a play
 * button when the intent marks it as a video. onCreate copies file_path, file_type and is_video
 * from the intent, and the play and share handlers later read filePath and fileType. The click
 * handlers either confirm a delete in a dialog, open the file in an external viewer, or share it
 * to a named app package or to any app through RateUtils.
 */
package com.landafen.makeup.app.feature.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

import unnamed.DeleteConfirmClickListener;
import unnamed.DismissClickListener;
import unnamed.RateUtils;

public class AlbumDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.tv_name_file) public TextView tvNameFile;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.iv_detail_studio) public AppCompatImageView ivDetailStudio;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.iv_play) public AppCompatImageView ivPlay;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.progress_bar) public ProgressBar progressBar;

    /**
     * Set in onCreate from the intent extras and passed unchanged to the play and share handlers.
     */
    public String filePath;
    public String fileType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure during setup is caught and closes the screen; for example, a missing
        // file_path leaves filePath null, the substring call throws, and the catch calls finish.
        try {
            setContentView(R.layout.activity_studio_details);
            ButterKnife.bind(this);
            if (getIntent() == null) {
                return;
            }

            filePath = getIntent().getStringExtra("file_path");
            fileType = getIntent().getStringExtra("file_type");
            // A missing is_video extra counts as false, which hides the play button.
            final boolean isVideo = getIntent().getBooleanExtra("is_video", false);
            ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // Shows only the last path segment, so "/d/x/pic.jpg" becomes "pic.jpg"; a path
            // without "/" gives lastIndexOf -1, so the whole string is shown.
            tvNameFile.setText(
                    filePath.substring(filePath.lastIndexOf("/") + 1));
            if (isVideo) {
                RateUtils.loadImage(AlbumDetailsActivity.this, filePath, ivDetailStudio);
            } else {
                RateUtils.loadImage(AlbumDetailsActivity.this, filePath, ivDetailStudio);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Delete it file
     */
    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_delete) public void onDeleteClicked() {
        // Builds the delete confirmation from a custom layout; the delete button's listener gets
        // this activity and the dialog, while the cancel button's listener gets only the dialog.
        View mView = View.inflate(this, R.layout.dialog_delete_file, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(mView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Touches outside the dialog do not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        mView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_delete).setOnClickListener(new DeleteConfirmClickListener(this, alertDialog));
        mView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_cancel).setOnClickListener(new DismissClickListener(alertDialog));
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_play) public void onPlayClicked() {
        try {
            File file = new File(filePath);
            Uri uri = Uri.fromFile(file);
            Intent mInstallIntent = new Intent(Intent.ACTION_VIEW, uri);
            mInstallIntent.setDataAndType(uri, fileType);
            mInstallIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            startActivity(mInstallIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No app found to play this file!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_back) public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_twitter) public void onIvShareTwitterClicked() {
        // Each targeted share passes RateUtils.shareToApp an app package name and a not-found
        // message, along with the path and the MIME type.
        RateUtils.shareToApp(this, filePath, "com.twitter.android", "Twitter app not found!",
                fileType);
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_fb) public void onShareFbClicked() {
        RateUtils.shareToApp(this, filePath, "com.facebook.katana", "Facebook app not found!",
                fileType);
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_insta) public void onShareInstaClicked() {
        RateUtils.shareToApp(this, filePath, "com.instagram.android", "Instagram app not found!",
                fileType);
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_more) public void onShareMoreClicked() {
        // No package is given here, so choosing the receiving app is left to RateUtils.shareToAny.
        RateUtils.shareToAny(this, filePath, fileType);
    }
}
