package com.landafen.makeupcore.bean.download;

/**
 * Derived from a holder by DownloadStateUtil. FINISH wins over DOWNLOADING when both flags are
 * set.
 */
public enum DownloadState {
    INIT, // 初始状态，非下载中，未下载完成
    DOWNLOADING, // 下载中，未下载完成
    FINISH // 下载完成
}
