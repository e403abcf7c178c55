/*
 * Runs file downloads for URLs sent in start intents, each on its own DownloadTask thread. Each
 * download has a custom notification showing progress, time left, a pause/resume button and a
 * cancel button. Tasks are kept in tasks by notification id, and downloadingUrls allows one
 * download per URL. Button taps come back through onStartCommand as intents carrying action 1
 * (toggle) or 2 (cancel) and the id. A toggle calls execute, which steps the state chain (pending
 * to start, start or retry to cancel, cancel to retry) and then starts the thread, cancels the
 * HTTP call or replaces the task. Worker progress is posted to the main thread.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.landafen.library.util.file.FileUtils;
import com.landafen.makeup.app.MainApplication;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.io.File;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Response;

public final class DownloadService extends Service {
    private static final String CHANNEL_ID = "download";
    public static final String EXTRA_KEY_DOWNLOAD_URL = "EXTRA_KEY_DOWNLOAD_URL";
    public static final String EXTRA_KEY_NOTIFICATION_ID = "EXTRA_KEY_NOTIFICATION_ID";
    public static final String EXTRA_KEY_SAVE_DIRECTORY = "EXTRA_KEY_SAVE_DIRECTORY";
    public static final String EXTRA_KEY_SHOW_TOAST = "EXTRA_KEY_SHOW_TOAST";
    public static final String EXTRA_KEY_VERSION = "EXTRA_KEY_VERSION";
    public static final String EXTRA_MSG_BTN_CLICK = "EXTRA_MSG_BTN_CLICK";
    /**
     * Shared by every service instance in the process. Each new download takes the current value
     * and then bumps it, so notification ids and task keys stay distinct.
     */
    public static int nextNotificationId = 6000;
    /**
     * URLs that have a registered task. A URL is added when its task is created and removed only
     * by removeTask, and the service stops itself when this set is empty after a removal.
     */
    public HashSet<String> downloadingUrls = new HashSet<>();
    public NotificationManager notificationManager;
    /**
     * Request code for the next button PendingIntent, incremented on every createActionIntent
     * call.
     */
    public int requestCode = 1;
    /**
     * Live tasks by notification id, created in onCreate; a retry swaps in a new task under the
     * same id.
     */
    public SparseArray<DownloadTask> tasks;

    /**
     * Paused state, entered from start or retry. Handling it moves the task to retry, which
     * resumes with a new task.
     */
    public final class CancelState extends TaskState {
        public final DownloadTask task;

        @Override
        public final void handle() {
            this.task.setState(new RetryState(this.task));
        }

        public CancelState(DownloadTask task) {
            super();
            this.task = task;
        }
    }

    /**
     * One download attempt. A Thread can be started only once, so a paused task is not restarted
     * but replaced by a copy during retry handling.
     */
    public final class DownloadTask extends Thread {
        public static final int STATE_IDLE = 0;
        /**
         * Set only by the cancel button action. Once it is true, setState and ProgressUpdater no
         * longer touch the notification.
         */
        public boolean cancelled;
        public String fileName;
        public String filePath;
        public RequestBuilder3 httpRequest;
        public Handler mainHandler = new Handler(Looper.getMainLooper());
        public int notificationId;
        public Notification notification;
        /**
         * A single reused Runnable that holds the latest percent and timing. Posting the same
         * instance each time lets the cancel action drop any queued update with removeCallbacks.
         */
        public ProgressUpdater progressTask;
        public String saveDirectory;
        public TaskState state;
        public String url;
        public int version;

        public DownloadTask(int notificationId2, Notification notification2, String url2, String saveDirectory2, int version2) {
            this.notificationId = notificationId2;
            this.notification = notification2;
            this.progressTask = new ProgressUpdater(this);
            this.state = new PendingState(this);
            this.url = url2;
            this.saveDirectory = saveDirectory2;
            this.version = version2;
        }

        // Switches the state and updates the pause/resume button background
        public void setState(TaskState taskState) {
            this.state = taskState;
            if (!this.cancelled) {
                // Paused shows the resume icon and retry shows the pause icon again; any other
                // state leaves the button as it is.
                if (this.state instanceof CancelState) {
                    if (this.notification != null && DownloadService.this.notificationManager != null) {
                        RemoteViews remoteViews = this.notification.contentView;
                        remoteViews.setInt(R.id.download_pause,
                                "setBackgroundResource", R.drawable.download_resume);
                        DownloadService.this.notificationManager.notify(this.notificationId, this.notification);
                    }
                } else if ((this.state instanceof RetryState) && this.notification != null && DownloadService.this.notificationManager != null) {
                    RemoteViews remoteViews2 = this.notification.contentView;
                    remoteViews2.setInt(R.id.download_pause,
                            "setBackgroundResource", R.drawable.download_pause);
                    DownloadService.this.notificationManager.notify(this.notificationId, this.notification);
                }
            }
        }

        /**
         * Called on the main thread from button taps and from startDownload. A pending task with
         * no network shows a toast and stays pending, which startDownload checks before dropping
         * the task.
         */
        public final void execute() {
            if (this.state instanceof PendingState && !NetworkUtils.isNetworkConnected(DownloadService.this.getApplicationContext())) {
                ToastHelper.showBottom(2131493687);
                return;
            }
            // The state advances first, so the branches below act on the new state: pending
            // becomes start, start or retry becomes cancel, and cancel becomes retry.
            this.state.handle();
            if (this.state instanceof StartState) {
                start();
            } else if (this.state instanceof CancelState) {
                // Pausing only cancels the HTTP call; run() sees that the call was cancelled and
                // reports no error.
                cancelRequest();
            } else if (this.state instanceof RetryState) {
                // When resuming offline, the task stays in retry, so a later tap moves it to
                // cancel instead of resuming.
                if (!NetworkUtils.isNetworkConnected(DownloadService.this.getApplicationContext())) {
                    ToastHelper.showBottom(2131493687);
                    return;
                }
                // A finished thread cannot be restarted, so a fresh task replaces this one
                DownloadService.this.tasks.remove(this.notificationId);
                // The copy starts pending and keeps the notification, URL and directory. Path and
                // name are carried over so that a cancel before its run() still finds the file.
                DownloadTask downloadTask = new DownloadTask(this.notificationId, this.notification, this.url, this.saveDirectory, this.version);
                downloadTask.filePath = this.filePath;
                downloadTask.fileName = this.fileName;
                DownloadService.this.tasks.put(this.notificationId, downloadTask);
                // On the new task this steps pending to start, which starts its thread.
                downloadTask.execute();
            }
        }

        public final void cancelRequest() {
            RequestBuilder3 request = this.httpRequest;
            // cachedBody holds the OkHttp Call set in run(). Before that it is null and nothing is
            // cancelled.
            if (request != null && request.cachedBody != null) {
                XLog.debug(new StringBuilder("Cancel in HttpRequest :\u3000").append(request.url).toString());
                request.cachedBody.cancel();
            }
        }

        /**
         * Frees the id, the notification and the URL, so the same URL can be downloaded again
         * later.
         */
        public final void removeTask() {
            DownloadService.this.tasks.remove(this.notificationId);
            DownloadService.this.notificationManager.cancel(this.notificationId);
            DownloadService.this.downloadingUrls.remove(this.url);
        }

        @Override
        public final void run() {
            super.run();
            // Runs on the worker thread: builds the request, names the file, updates the
            // notification, then executes the call synchronously.
            this.httpRequest = new RequestBuilder3();
            this.httpRequest.setUrl(this.url);
            RequestBuilder3 requestBuilder = this.httpRequest;
            Application a = MainApplication.getInstance();
            requestBuilder.headers.put("RFBP", "enable");
            requestBuilder.context = a;
            DownloadManager downloadManager = DownloadManager.getInstance();
            // The name is guessed from the URL. An empty guess falls back to a fixed default;
            // otherwise every ".bin" becomes ".apk", e.g. a.bin becomes a.apk.
            this.fileName = URLUtil.guessFileName(this.url, null, null);
            if (TextUtils.isEmpty(this.fileName)) {
                this.fileName = "makeup_download.apk";
            } else {
                this.fileName = this.fileName.replace(".bin", ".apk");
            }
            // Plain concatenation, so saveDirectory must end with a separator, e.g. "dl/" plus
            // "a.apk" gives "dl/a.apk".
            this.filePath = this.saveDirectory + this.fileName;
            FileUtils.makeDirs(this.saveDirectory);
            // Title and toast changes go through the main-thread handler because this code runs on
            // the worker thread.
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    if (DownloadService.this.notificationManager != null && DownloadTask.this.notification != null) {
                        RemoteViews remoteViews = DownloadTask.this.notification.contentView;
                        if (remoteViews != null) {
                            remoteViews.setTextViewText(R.id.download_title,
                                    DownloadService.this.getString(2131493688) + DownloadTask.this.fileName);
                        }
                        DownloadTask.this.notification.contentView = remoteViews;
                        DownloadService.this.notificationManager.notify(DownloadTask.this.notificationId, DownloadTask.this.notification);
                        ToastHelper.showBottom(String.format(DownloadService.this.getString(2131494133), DownloadTask.this.fileName));
                    }
                }
            });
            RequestBuilder3 requestBuilder2 = this.httpRequest;
            DownloadListener5 listener = new DownloadListener5(this.filePath) {
                @Override
                public final void onStart(long total, long remaining) {
                    DownloadTask downloadTask = DownloadTask.this;
                    ProgressUpdater progressUpdater = downloadTask.progressTask;
                    // Starting percent from the counts: total 200 and remaining 150 give (200 -
                    // 150) / 200 * 100 = 25.
                    progressUpdater.percent = (int) ((total - remaining) * 1.0F / total * 100.0F);
                    downloadTask.mainHandler.post(progressUpdater);
                }

                @Override
                public final void onProgress(long total, long remaining, long downloaded) {
                    // With total 200, remaining 150 and downloaded 50 this gives 50. An update is
                    // posted only when the whole percent rises, so an unchanged percent posts
                    // nothing.
                    int i = (int) ((total - remaining + downloaded) * 1.0F / total * 100.0F);
                    ProgressUpdater progressUpdater = DownloadTask.this.progressTask;
                    int percent = progressUpdater.percent;
                    if (i > percent) {
                        // Shifts the previous percent and time into lastPercent and startTime, so
                        // ProgressUpdater can estimate speed over the latest step.
                        progressUpdater.lastPercent = percent;
                        progressUpdater.percent = i;
                        progressUpdater.startTime = progressUpdater.lastTime;
                        progressUpdater.lastTime = System.currentTimeMillis();
                        DownloadTask downloadTask = DownloadTask.this;
                        downloadTask.mainHandler.post(downloadTask.progressTask);
                    }
                }

                @Override
                public final void onComplete() {
                    // Completion handling is posted to the main thread.
                    DownloadTask.this.mainHandler.post(new FailureRunnable(DownloadTask.this, this));
                }

                @Override
                public final void onError(int i, Exception exc) {
                    DownloadTask downloadTask = DownloadTask.this;
                    // An error moves the task to the paused state and shows the resume icon, so a
                    // tap retries with a new task.
                    downloadTask.setState(new CancelState(downloadTask));
                }
            };
            try {
                downloadManager.prepare(requestBuilder2, listener);
                // The Call is stored before execute() blocks, so the main thread can cancel it
                // through cancelRequest while the download runs.
                Response response = (requestBuilder2.cachedBody =
                        downloadManager.httpClient.newCall(requestBuilder2.buildRequest())).execute();
                listener.handleResponse(new ResponseCallback(requestBuilder2, response, 5));
            } catch (Exception e) {
                Call httpCall = requestBuilder2.cachedBody;
                // A user-cancelled call is not reported as an error
                if (httpCall == null ? true : !httpCall.isCanceled()) {
                    // An error from a call that was never created, or was not cancelled, goes to
                    // onError with code -1.
                    listener.onError(-1, e);
                }
            }
        }
    }

    public final class PendingState extends TaskState {
        public final DownloadTask task;

        @Override
        public final void handle() {
            this.task.setState(new StartState(this.task));
        }

        public PendingState(DownloadTask task2) {
            super();
            this.task = task2;
        }
    }

    /**
     * Main-thread Runnable that draws the current percent and an estimate of time left into the
     * notification.
     */
    public final class ProgressUpdater implements Runnable {
        public int lastPercent;
        public long lastTime;
        public int percent;
        public long startTime;
        public final DownloadTask task;

        @Override
        public final void run() {
            int percent = this.percent;
            int lastPercent = this.lastPercent;
            long lastTime = this.lastTime;
            long startTime = this.startTime;
            String str;
            // No estimate is made until two progress steps are known: startTime stays 0 until the
            // second rise in percent, and a lastPercent of 0 is also skipped.
            if (lastPercent != 0 && startTime != 0L) {
                // Remaining seconds, estimated from the speed between the last two progress updates
                long remainingSeconds = (long) ((100 - percent) / ((float) (percent - lastPercent) / (lastTime - startTime))) / 1000L;
                // For example, percent 40 after 30 with 2000 ms between gives 10 / 2000 = 0.005
                // percent per ms. Then 60 / 0.005 = 12000 ms, which is 12 seconds with minutes 0,
                // so the seconds string is picked.
                int minutes = (int) remainingSeconds / 60;
                Context context = DownloadService.this;
                if (minutes > 0) {
                    str = context.getString(2131493431, Integer.valueOf(minutes));
                } else {
                    str = context.getString(2131493432, Long.valueOf(remainingSeconds));
                }
            } else {
                str = "";
            }
            DownloadTask downloadTask2 = this.task;
            int progress = this.percent;
            if (!downloadTask2.cancelled && downloadTask2.notification != null && DownloadService.this.notificationManager != null) {
                RemoteViews remoteViews = downloadTask2.notification.contentView;
                remoteViews.setProgressBar(R.id.download_progress, 100, progress, false);
                remoteViews.setTextViewText(R.id.download_percent, progress + "%");
                // An empty estimate keeps the previous remaining-time text.
                if (!TextUtils.isEmpty(str)) {
                    remoteViews.setTextViewText(R.id.download_remaining, str);
                }
                DownloadService.this.notificationManager.notify(downloadTask2.notificationId, downloadTask2.notification);
            }
        }

        public ProgressUpdater(DownloadTask task2) {
            this.task = task2;
        }
    }

    public final class StartState extends TaskState {
        public final DownloadTask task;

        @Override
        public final void handle() {
            this.task.setState(new CancelState(this.task));
        }

        public StartState(DownloadTask task2) {
            super();
            this.task = task2;
        }
    }

    public abstract class TaskState {
        public abstract void handle();
    }

    public final class RetryState extends TaskState {
        public final DownloadTask task;

        @Override
        public final void handle() {
            this.task.setState(new CancelState(this.task));
        }

        public RetryState(DownloadTask task2) {
            super();
            this.task = task2;
        }
    }

    /**
     * Needs non-empty URL and save directory extras, otherwise nothing happens. A URL that is
     * already downloading is ignored, with a toast only when the show-toast extra is true.
     */
    public final void startDownload(Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra(EXTRA_KEY_DOWNLOAD_URL);
            String stringExtra2 = intent.getStringExtra(EXTRA_KEY_SAVE_DIRECTORY);
            int intExtra = intent.getIntExtra(EXTRA_KEY_VERSION, -1);
            boolean booleanExtra = intent.getBooleanExtra(EXTRA_KEY_SHOW_TOAST, false);
            if (!TextUtils.isEmpty(stringExtra) && !TextUtils.isEmpty(stringExtra2)) {
                if (this.downloadingUrls.contains(stringExtra)) {
                    if (booleanExtra) {
                        ToastHelper.showBottom(2131493434);
                        return;
                    }
                    return;
                }
                // Notification channels exist only from API 26. Importance 2 is IMPORTANCE_LOW, so
                // the notification makes no sound.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, MainApplication.getInstance().getResources().getString(2131493811), 2);
                    notificationChannel.setDescription(MainApplication.getInstance().getResources().getString(2131493810));
                    this.notificationManager.createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
                builder.setContentTitle(getString(2131493692));
                long currentTimeMillis = System.currentTimeMillis();
                builder.setWhen(currentTimeMillis);
                builder.setSmallIcon(R.drawable.shell_logo);
                RemoteViews remoteViews = new RemoteViews(getPackageName(), 2131296575);
                // Both buttons carry the id this task is about to get. createActionIntent gives
                // each one a new request code, so the two PendingIntents stay separate.
                remoteViews.setOnClickPendingIntent(R.id.download_pause,
                        createActionIntent(1, nextNotificationId));
                remoteViews.setOnClickPendingIntent(R.id.download_cancel,
                        createActionIntent(2, nextNotificationId));
                builder.setChannelId(CHANNEL_ID);
                Notification build = builder.build();
                build.contentView = remoteViews;
                // 32 is FLAG_NO_CLEAR, so clearing all notifications does not remove the download
                // entry.
                build.flags |= 32;
                DownloadTask downloadTask = new DownloadTask(nextNotificationId, build, stringExtra, stringExtra2, intExtra);
                this.tasks.put(nextNotificationId, downloadTask);
                this.downloadingUrls.add(stringExtra);
                // Incremented only after the id has been used in the intents, the task and the
                // map.
                nextNotificationId++;
                downloadTask.execute();
                // A task that is still pending means execute found no network. The task is then
                // dropped at once, and the service stops if nothing else is downloading.
                if (downloadTask.state instanceof PendingState) {
                    downloadTask.removeTask();
                    if (this.downloadingUrls.isEmpty()) {
                        stopSelf();
                    }
                }
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int intExtra = intent.getIntExtra(EXTRA_MSG_BTN_CLICK, 0);
            if (intExtra == 1) {
                DownloadTask downloadTask = this.tasks.get(intent.getIntExtra(EXTRA_KEY_NOTIFICATION_ID, -1));
                if (downloadTask != null) {
                    int state = DownloadTask.STATE_IDLE;
                    // Toggles the task: it starts, pauses or resumes depending on the current
                    // state.
                    downloadTask.execute();
                }
            } else if (intExtra == 2) {
                DownloadTask downloadTask2 = this.tasks.get(intent.getIntExtra(EXTRA_KEY_NOTIFICATION_ID, -1));
                if (downloadTask2 != null) {
                    // Marked cancelled first so later setState and progress updates leave the
                    // notification alone. After that, queued progress is removed and the call is
                    // cancelled.
                    downloadTask2.cancelled = true;
                    downloadTask2.mainHandler.removeCallbacks(downloadTask2.progressTask);
                    downloadTask2.cancelRequest();
                    // Deletes the file at filePath, which a task copied on retry carries over.
                    FileUtils.delete(new File(downloadTask2.filePath), false);
                    downloadTask2.removeTask();
                    if (DownloadService.this.downloadingUrls.isEmpty()) {
                        DownloadService.this.stopSelf();
                    }
                }
            } else {
                startDownload(intent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds a button intent that comes back to this service. Extras are not part of PendingIntent
     * matching, so a shared request code would let FLAG_UPDATE_CURRENT overwrite one button's
     * action with another's; the counter keeps each one distinct.
     */
    public final PendingIntent createActionIntent(int action, int notificationId) {
        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
        intent.putExtra(EXTRA_MSG_BTN_CLICK, action);
        intent.putExtra(EXTRA_KEY_NOTIFICATION_ID, notificationId);
        int code = this.requestCode;
        this.requestCode = code + 1;
        return PendingIntent.getService(getApplicationContext(), code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set up before the first onStartCommand, which uses both.
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.tasks = new SparseArray<>();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
