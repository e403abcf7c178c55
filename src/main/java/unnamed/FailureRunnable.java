package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.landafen.makeup.app.MainApplication;

import java.io.File;

/**
 * Runs when a download has ended: hands the saved package to the system's installer.
 */
public final class FailureRunnable implements Runnable {
    public final DownloadListener5 listener;

    public FailureRunnable(DownloadListener5 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(this.listener.filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.getInstance().startActivity(intent);
    }
}
