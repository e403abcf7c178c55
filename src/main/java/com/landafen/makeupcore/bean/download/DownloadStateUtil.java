/*
 * Static helpers that turn a DownloadStateHolder's two flags into one DownloadState and back.
 * Every method goes through getDownloadingState(), so the holder must return a non-null
 * DownloadingStatus.
 */
package com.landafen.makeupcore.bean.download;

public class DownloadStateUtil {
    /**
     * The persisted flag is checked first, so FINISH wins even while the downloading flag is still
     * true; with persisted false and downloading true the result is DOWNLOADING.
     */
    public static DownloadState getDownloadState(DownloadStateHolder target) {
        if (target.getPersistentDownloaded()) {
            return DownloadState.FINISH;
        } else if (target.getDownloadingState().isDownloading()) {
            return DownloadState.DOWNLOADING;
        } else {
            return DownloadState.INIT;
        }
    }

    public static int getDownloadProgress(DownloadStateHolder target) {
        return target.getDownloadingState().getProgress();
    }

    /**
     * Sets both flags, so right after the call at most one is true; INIT clears both, and progress
     * is left unchanged.
     */
    public static void setDownloadState(DownloadStateHolder target, DownloadState state) {
        target.setPersistentDownloaded(state == DownloadState.FINISH);
        target.getDownloadingState().setDownloading(state == DownloadState.DOWNLOADING);
    }

    public static void setDownloadProgress(DownloadStateHolder target, int progress) {
        target.getDownloadingState().setProgress(progress);
    }

    public static DownloadState getState(DownloadStateHolder target) {
        return getDownloadState(target);
    }

    public static void setState(DownloadStateHolder target, DownloadState state) {
        setDownloadState(target, state);
    }
}
