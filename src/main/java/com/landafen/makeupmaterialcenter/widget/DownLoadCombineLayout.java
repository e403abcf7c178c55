/*
 * Shows a material's download status as one unit: a progress bar view under a label and an icon,
 * all inflated from a layout resource. Callers jump to a state with setDownloadState, feed
 * progress with setStateLoading, or play the finish sequence with setStateFinished. That sequence
 * reveals the icon through its clip level over 300 ms and leaves the label fade-in to
 * CombineFinishListener. Each path ends by passing a progress and a state to progressButton, which
 * redraws itself.
 */
package com.landafen.makeupmaterialcenter.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.media.tools.java.R;

import unnamed.DownloadProgressListener;

/**
 * 平铺进度控件整体
 */
public class DownLoadCombineLayout extends FrameLayout {

    public TextView downloadText;
    public ImageView downloadIcon;
    public DownLoadProgressButton progressButton;
    /**
     * Shared upper bound for progress; FINISH and setStateFinished pass this full value to
     * progressButton.
     */
    public int maxProgress = 100;
    /**
     * Set only when a finish state installs the clip icon; null before that.
     */
    public ClipDrawable clipDrawable;

    public DownLoadCombineLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this layout as root attaches the children to it, so the lookups below
        // find them; the view starts with the download-all label and the start icon.
        View combine = LayoutInflater.from(context).inflate(com.landafen.beautymakeup.selfiecamera.R.layout.material_download_combine_layout, this);
        downloadText = (TextView) combine.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_download_inside_download_tv);
        downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_download_all));
        downloadIcon = (ImageView) combine.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_download_inside_download_iv);
        downloadIcon.setImageResource(com.landafen.beautymakeup.selfiecamera.R.drawable.material_download_inside_start);
        progressButton = (DownLoadProgressButton) combine.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_download_inside_pb);
    }

    public void setDownloadState(DownloadState state) {
        int currentProgress = 0;
        switch (state) {
            case INIT:
                downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_download_all));
                downloadText.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
                downloadIcon.setVisibility(VISIBLE);
                downloadIcon.setImageResource(com.landafen.beautymakeup.selfiecamera.R.drawable.material_download_inside_start);
                break;
            case DOWNLOADING:
                downloadIcon.setVisibility(GONE);
                downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_downloading));
                downloadText.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.color999999));
                break;
            case FINISH:
                currentProgress = maxProgress;
                downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_use_now));
                downloadText.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
                downloadIcon.setVisibility(VISIBLE);
                downloadIcon.setImageResource(com.landafen.beautymakeup.selfiecamera.R.drawable.material_download_inside_combine_ivclip);
                // The finish drawable must be a ClipDrawable, or this cast throws; level 10000 is
                // the full level and shows the whole icon.
                clipDrawable = (ClipDrawable) downloadIcon.getDrawable();
                clipDrawable.setLevel(10000);
                break;
            default:
                // Any other state returns before touching the progress button, leaving the whole
                // view unchanged.
                return;
        }
        progressButton.setProgressState(currentProgress, state);
    }

    public void setStateFinished(final ThemeMakeupCategory makeupCategory) {
        // The label starts invisible here and is faded in by CombineFinishListener once the icon
        // reveal ends.
        downloadText.setAlpha(0);
        downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_use_now));
        downloadText.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
        downloadIcon.setVisibility(VISIBLE);
        downloadIcon.setImageResource(com.landafen.beautymakeup.selfiecamera.R.drawable.material_download_inside_combine_ivclip);
        clipDrawable = (ClipDrawable) downloadIcon.getDrawable();
        // Level 0 hides the icon completely before the 0 to 10000 animation below starts.
        clipDrawable.setLevel(0);
        progressButton.setProgressState(maxProgress, DownloadState.FINISH);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10000);
        valueAnimator.setDuration(300);
        // Is given this layout and gets each animated value from 0 to 10000; CombineFinishListener
        // runs when the 300 ms end.
        valueAnimator.addUpdateListener(new DownloadProgressListener(this));
        valueAnimator.addListener(new CombineFinishListener(this, makeupCategory));
        valueAnimator.start();
    }

    public void setStateLoading(int readyProgress) {
        // Only values strictly between 0 and maxProgress are applied; 0, 100 and anything outside
        // are ignored, so the start and finish looks come only from the other setters.
        if (readyProgress > 0 && readyProgress < maxProgress) {
            downloadIcon.setVisibility(GONE);
            downloadText.setText(getResources().getString(com.landafen.beautymakeup.selfiecamera.R.string.material_center_inside_downloading));
            downloadText.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.color999999));
            progressButton.setProgressState(getRealProgress(readyProgress), DownloadState.DOWNLOADING);
        }
    }


    private int getRealProgress(int currentProgress) {
        float max = maxProgress;
        // Divides by and multiplies by the same maximum, then rounds half up; e.g. 37 gives 37 /
        // 100 * 100 + 0.5 = 37.5, truncated to 37.
        return (int) (currentProgress / max * max + 0.5f);
    }
}
