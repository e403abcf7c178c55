/*
 * Builds the camera screen's top bar and forwards its taps to an OnCameraTopActionListener. After
 * the layout is inflated, onViewCreated finds the four controls: home and album are wired to
 * navClickListener, and more and switch-camera to toolClickListener. Both listeners drop a tap
 * that BaseActivity.isFastClick(300L) reports as a repeat, and do nothing while actionListener is
 * null. applyRatioIcons and setAlbumBitmap touch the views found in onViewCreated, so they must be
 * called after it. applyRatioIcons records the album drawable in albumResId, and
 * setAlbumBitmap(null) falls back to that drawable.
 */
package com.landafen.makeupcamera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.App;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.PreviewRatio;
import unnamed.NotchScreenCompat;

public class CameraTopFragment extends BaseFragment {
    public ImageButton moreButton;
    public ImageButton switchCameraButton;
    public ImageButton homeButton;
    public ImageView albumView;

    public int albumResId;

    public OnCameraTopActionListener actionListener;

    @Override
    public final void onViewCreated(View view, Bundle state) {
        NotchScreenCompat.addNotchPadding(view.findViewById(R.id.camera_top_container));
        homeButton = view.findViewById(R.id.camera_home_ibtn);
        homeButton.setOnClickListener(navClickListener);
        albumView = view.findViewById(R.id.camera_album_civ);
        albumView.setOnClickListener(navClickListener);
        moreButton = view.findViewById(R.id.camera_more_ibtn);
        moreButton.setOnClickListener(toolClickListener);
        switchCameraButton = view.findViewById(R.id.camera_switch_camera_ibtn);
        // Starts false, so the button is hidden when App.instance is null or the camera query
        // throws; for example, a device reporting one camera gives 1 >= 2, which is false.
        boolean moreOneCamera = false;
        if (App.instance != null) {
            try {
                moreOneCamera = Camera.getNumberOfCameras() >= 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (moreOneCamera) {
            switchCameraButton.setOnClickListener(toolClickListener);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space; no click
            // listener is attached to it either.
            switchCameraButton.setVisibility(View.GONE);
        }
    }

    /**
     * Ratios 4:3 and full screen share one icon set and 1:1 uses another; any other ratio leaves
     * the icons and albumResId as they were.
     */
    public final void applyRatioIcons(PreviewRatio ratio) {
        switch (ratio) {
            case _4_3:
            case FULL_SCREEN:
                homeButton.setImageResource(R.drawable.common_back_white_ibtn_sel);
                // Kept in a field rather than only applied, so setAlbumBitmap(null) can bring back
                // the icon that matches the current ratio.
                albumResId = R.drawable.camera_top_album_ibtn_sel;
                moreButton.setImageResource(R.drawable.camera_top_more_ibtn_sel);
                switchCameraButton.setImageResource(R.drawable.camera_switch_camera_ibtn_sel);
                break;
            case _1_1:
                homeButton.setImageResource(R.drawable.camera_1_1_back_ibtn_sel);
                albumResId = R.drawable.camera_1_1_album_ibtn_sel;
                moreButton.setImageResource(R.drawable.camera_1_1_more_ibtn_sel);
                switchCameraButton.setImageResource(R.drawable.camera_1_1_switch_camera_ibtn_sel);
                break;
            default:
                break;
        }

        // Runs for every ratio and replaces any thumbnail shown by setAlbumBitmap, so a thumbnail
        // must be set again after a ratio change; the padding is left as it was.
        albumView.setImageResource(albumResId);
    }

    /**
     * A null bitmap shows the unpadded album icon; a real bitmap is shown as a thumbnail inset by
     * the same padding on all four sides.
     */
    public final void setAlbumBitmap(Bitmap bitmap) {
        if (null == bitmap) {
            albumView.setPadding(0, 0, 0, 0);
            albumView.setImageResource(albumResId);
        } else {
            int padding = getResources().getDimensionPixelSize(R.dimen.camera_top_album_width_padding);
            albumView.setPadding(padding, padding, padding, padding);
            albumView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.camera_top_fragment, container, false);
    }

    /**
     * Shared by the more and switch-camera buttons. A tap is dropped when
     * BaseActivity.isFastClick(300L) reports a repeat, or while the listener reports busy.
     */
    public View.OnClickListener toolClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (BaseActivity.isFastClick(300L)) {
                return;
            }

            if (null != actionListener &&  !actionListener.isBusy()) {
                int id = v.getId();
                if (id == R.id.camera_switch_camera_ibtn) {
                    actionListener.onSwitchCameraClick();
                } else if (id == R.id.camera_more_ibtn) {
                    actionListener.onMoreClick();
                }
            }
        }
    };

    /**
     * Uses the same 300 ms repeat filter as toolClickListener but never asks isBusy, so home and
     * album still respond while the listener reports busy.
     */
    public View.OnClickListener navClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (BaseActivity.isFastClick(300L)) {
                return;
            }

            if (null != actionListener) {
                int id = v.getId();
                if (id == R.id.camera_home_ibtn) {
                    actionListener.onHomeClick();
                } else if (id == R.id.camera_album_civ) {
                    actionListener.onAlbumClick();
                }
            }
        }
    };

    /**
     * isBusy is consulted only for the more and switch-camera buttons, just before the matching
     * callback runs.
     */
    public interface OnCameraTopActionListener {

        /**
         * 是否正忙
         */
        boolean isBusy();

        /**
         * 返回按钮
         */
        void onHomeClick();

        /**
         * 相册按钮
         */
        void onAlbumClick();

        /**
         * 切换摄像头
         */
        void onSwitchCameraClick();

        /**
         * 更多
         */
        void onMoreClick();
    }
}
