/*
 * Checks how DownloadStateUtil combines a holder's persisted downloaded flag with its in-memory
 * DownloadingStatus.
 */
package com.landafen.makeupcore.bean.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DownloadStateUtilTest {
    /**
     * A minimal holder: the boolean stands for the stored flag and status for the state kept only
     * in memory.
     */
    private static class Holder implements DownloadStateHolder {
        boolean downloaded;
        final DownloadingStatus status = new DownloadingStatus();
        @Override public boolean getPersistentDownloaded() { return downloaded; }
        @Override public void setPersistentDownloaded(boolean d) { downloaded = d; }
        @Override public DownloadingStatus getDownloadingState() { return status; }
    }

    @Test
    public void persistedFlagWinsAndEachStateClearsTheOther() {
        Holder h = new Holder();
        DownloadStateUtil.setDownloadState(h, DownloadState.DOWNLOADING);
        DownloadStateUtil.setDownloadProgress(h, 40);
        assertEquals(DownloadState.DOWNLOADING, DownloadStateUtil.getDownloadState(h));

        h.status.setDownloading(true);
        h.downloaded = true;
        // With both the in-memory downloading flag and the persisted flag set, the result is
        // FINISH.
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(h));

        DownloadStateUtil.setDownloadState(h, DownloadState.INIT);
        // Setting INIT clears both flags but leaves the progress of 40 unchanged.
        assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(h));
        assertEquals(40, DownloadStateUtil.getDownloadProgress(h));
    }
}
