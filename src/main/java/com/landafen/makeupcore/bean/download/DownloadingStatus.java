/*
 * Mutable in-memory progress value and downloading flag held by a DownloadStateHolder; nothing
 * here limits progress to a range.
 */
package com.landafen.makeupcore.bean.download;

public class DownloadingStatus {
    private int progress;

    private boolean downloading;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
