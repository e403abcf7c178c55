package unnamed;

/**
 * Names of the download events the app reports.
 */
public final class DownloadEvent {
    public static final String ZIP_DOWNLOAD_FAILED = "zip_download_failed";
}
