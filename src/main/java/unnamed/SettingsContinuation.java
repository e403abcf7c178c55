/*
 * A continuation that runs once app settings arrive at startup. With settings present, it prepares
 * the crash report controller, sends cached reports on the given executor and marks unsent reports
 * as handled. With null, it only logs a warning. Both paths return a completed task holding null.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class SettingsContinuation implements SuccessContinuation {
    public final SendReportsHandler settingsHandler;
    public final Executor executor;

    @Override
    public final Task then(Object settingsData) throws Exception {
        AppSettingsData settingsData2 = (AppSettingsData) settingsData;
        if (settingsData2 == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports",
                    null);
            // Null settings still produce a successful task so the chain continues, but
            // unsentReportsHandled is not completed on this path.
            return Tasks.forResult(null);
        } else {
            SendReportsHandler handler = this.settingsHandler;
            CrashReportController.prepare(handler.callback.this$0);
            handler.callback.this$0.reportUploader.sendReports(this.executor);
            // trySetResult leaves an already completed source untouched instead of throwing, so
            // calling it again is harmless.
            handler.callback.this$0.unsentReportsHandled.trySetResult(null);
            return Tasks.forResult(null);
        }
    }

    public SettingsContinuation(SendReportsHandler settingsHandler, Executor executor) {
        this.settingsHandler = settingsHandler;
        this.executor = executor;
    }
}
