/*
 * Exposes a persisted finished flag and a live DownloadingStatus, which DownloadStateUtil combines
 * into one DownloadState.
 */
package com.landafen.makeupcore.bean.download;

public interface DownloadStateHolder {
    boolean getPersistentDownloaded();

    void setPersistentDownloaded(boolean persistentDownloaded);

    DownloadingStatus getDownloadingState();
}
