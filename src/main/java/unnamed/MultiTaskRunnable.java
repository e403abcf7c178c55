/*
 * Runs one of several deferred jobs from a single Runnable type, picking the job by taskType and
 * casting target to the class that job needs; a target of the wrong class throws
 * ClassCastException. Types 0 to 6 each handle one target class, and any other value cleans a
 * VersionedFileStore.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((DeferredTask) this.target).execute();
                return;
            case 1:
                ((UpdateTarget) this.target).update();
                return;
            case 2:
                AdSettingsChecker checker = (AdSettingsChecker) this.target;
                Objects.requireNonNull(checker);
                // If the first library check is true and the stored value fails the comparison
                // against checker.context and checker.config.value, the stored flag and string are
                // reset to false and empty.
                if (zzt.zzp().c().zzO()) {
                    String storedValue = zzt.zzp().c().zzl();
                    if (!zzt.zzt().zzj(checker.context, storedValue, checker.config.value)) {
                        zzt.zzp().c().zzB(false);
                        zzt.zzp().c().zzA("");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((AdTask) this.target).perform();
                return;
            case 4:
                ((DestroyableView) this.target).destroy();
                return;
            case 5:
                ((StatusTask) this.target).owner.callback.onResult(StatusInfo.of(4, null, null));
                return;
            case 6:
                CountdownTask task = (CountdownTask) this.target;
                synchronized (task.lock) {
                    // Decrements under task.lock until the task is finished: reaching exactly 0
                    // finishes it, going below 0 records an IllegalStateException instead, and a
                    // count of 3 needs three runs to finish.
                    if (!task.finished) {
                        long remaining = task.pendingCount - 1;
                        task.pendingCount = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                // Re-enters the lock already held by this thread.
                                synchronized (task.lock) {
                                    task.error = exception;
                                }
                            } else {
                                task.finish();
                            }
                        }
                    }
                }
                return;
            default:
                VersionedFileStore store = (VersionedFileStore) this.target;
                for (File file : (ArrayList<File>) store.listDirectories()) {
                    // Directories whose listFiles returns null are skipped entirely.
                    if (file.listFiles() != null) {
                        VersionedFileStore.cleanUp(file);
                        long version = VersionedFileStore.getNewestVersion(file, false);
                        // When the newest version on disk differs from the current one, a
                        // stale.tmp marker is created in that version's folder; a failed write
                        // only logs a warning and cleanup goes on.
                        if (store.versionProvider.currentVersion() != version) {
                            // Mark the outdated version directory as stale
                            File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                VersionedFileStore.LOGGER.warn("Could not write staleness marker.");
                            }
                        }
                        // Every child entry is then cleaned, whether or not a marker was written.
                        for (File child : file.listFiles()) {
                            VersionedFileStore.cleanUp(child);
                        }
                    }
                }
                return;
        }
    }
}
