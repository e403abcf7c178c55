package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.landafen.makeup.app.MainApplication;

import java.io.File;

/**
 * Runs when a download has ended: the task ends (its notification goes and its address may be
 * downloaded again), then the saved package is handed to the system's installer.
 */
public final class FailureRunnable implements Runnable {
    public final DownloadService.DownloadTask task;
    public final DownloadListener5 listener;

    public FailureRunnable(DownloadService.DownloadTask task, DownloadListener5 listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.task.removeTask();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(this.listener.filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.getInstance().startActivity(intent);
    }
}
