/*
 * Loads saved package-version info from a JSON file in the resource base directory into
 * PackageInfoHolder. It then marks the manager's initialization as finished and, when a network
 * component exists and is connected, posts an InitCompleteCallback to its handler. Read and parse
 * errors are logged and caught, so the finishing steps run whatever happens with the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

public final class VersionInitTask extends NamedTask {
    public final ResourceManager manager;

    public VersionInitTask(ResourceManager manager) {
        super("init");
        this.manager = manager;
    }

    @Override
    public void run() {
        FileInputStream fileInputStream = null;
        try {
            File filesDir = ResourceManager.getBaseDir();
            File file = new File(filesDir, "temp_pkg_info.json");
            long fileLength = file.length();
            // length() is checked first, and a zero-length file takes the does-not-exist branch
            // just like a missing one.
            if (fileLength > 0 && file.exists() && file.isFile()) {
                byte[] buffer = new byte[(int) fileLength];
                fileInputStream = new FileInputStream(file);
                fileInputStream.read(buffer);

                String jsonString = new String(buffer, "utf-8");
                JSONObject jsonObject = new JSONObject(jsonString);

                PackageInfo2 packageInfo = PackageInfo2.fromJson(jsonObject);
                // A null from fromJson leaves any earlier PackageInfoHolder value in place.
                if (packageInfo != null) {
                    PackageInfoHolder.packageInfo = packageInfo;
                    MakeupHelper.logDebugMessage("Version", "old version read success: " +
                            PackageInfoHolder.packageInfo.version);
                }
            } else {
                MakeupHelper.logDebugMessage("Version", "version pkg json file does not exist");
            }
        } catch (Throwable e) {
            MakeupHelper.logError("Version", "version init error", e);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        // These steps sit after the try/finally and run even when reading failed: the initializing
        // flag is cleared, the manager is notified, and then ready is set to false.
        manager.initializing.set(false);
        manager.onInitFinished();
        manager.setReady(false);
        if (AppContext.getInstance().network != null && ConnectivityChecker.isConnected(AppContext.getInstance().network.getNetworkInfo())) {
            AppContext.getInstance().network.getHandler().post(new InitCompleteCallback());
        }
    }
}
