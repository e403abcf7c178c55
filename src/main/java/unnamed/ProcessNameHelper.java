/*
 * Returns the current process name, read from /proc/<pid>/cmdline, and caches both the name and
 * the pid in static fields. Only a non-null name is kept, so a failed read is tried again on the
 * next call.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Contains helpers for getting process information.
 */
public final class ProcessNameHelper {

    @Nullable
    public static String cachedProcessName;

    public static int cachedPid;

    @Nullable
    public static String getProcessName() {
        if (cachedProcessName == null) {
            // Attempt to get process name if it hasn't been retrieved before.
            final int pid = (cachedPid == 0) ? (cachedPid = android.os.Process.myPid()) : cachedPid;
            String processName = null;

            if (pid > 0) {
                BufferedReader input = null;

                try {
                    String processNamePpath =
                            "/proc/" + pid + "/cmdline";
                    // Permit the disk read under StrictMode while opening the file.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        input = new BufferedReader(new FileReader(processNamePpath));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    String str = input.readLine();
                    NullChecks.checkNotNull(str);
                    // trim removes leading and trailing characters at or below a space, which
                    // includes NUL bytes at the ends of the line.
                    processName = str.trim();
                } catch (IOException unused) {
                    // Fall through
                } finally {
                    StreamUtils.closeQuietly(input);
                }
            }
            // On an IOException, processName stays null, so the cache remains unset.
            cachedProcessName = processName;
        }
        return cachedProcessName;
    }
}
