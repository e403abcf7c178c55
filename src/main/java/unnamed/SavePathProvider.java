/*
 * Gives the save folder on external storage, creates folders on demand, names saved files by the
 * current time, and checks that the card is mounted with enough free space. directory, path and
 * picSavePath hold the same string, so getSavePath, getSaveDir and getVideoDir all return it.
 * isAvailable goes through mounted, which asks getDirSize for free space and shows a toast when
 * the check fails.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The one folder where the app saves pictures and videos, and the names of the files it saves.
 */
public final class SavePathProvider {

    public static final String directory = Environment.getExternalStorageDirectory().getPath() + "/XFace/";
    public static final String path = directory;
    public static final String picSavePath = directory;

    public static File ensureDir(String path) {
        File mk_file = null;
        // Returns null when the card is not mounted or path is empty; mounted(0) skips the
        // free-space check because size_b is not above 0.
        if (mounted(0) && !TextUtils.isEmpty(path)) {
            mk_file = new File(path);
            if (!mk_file.exists()) mk_file.mkdirs();
        }
        return mk_file;
    }

    public static File prepare(String path) {
        return ensureDir(path);
    }

    public static String createFileName() {
        // SS prints milliseconds with at least two digits (5 gives 05, 123 gives 123), so names
        // can differ in length; two calls in the same millisecond get the same name.
        return "XFace_" + new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date(System.currentTimeMillis()));
    }

    public static String nextName() {
        return createFileName();
    }

    public static String getFileStamp() {
        return createFileName();
    }

    public static long getDirSize() {
        long size = -1;
        // 储存卡是否可用
        String storageState = Environment.getExternalStorageState();
        // While the card is being checked no size is read and -1 is returned.
        boolean canUseSdcard = Environment.MEDIA_CHECKING.equals(storageState);
        if (!canUseSdcard && Environment.MEDIA_MOUNTED.equals(storageState)) { // 得到存储卡空间

            String PATH = Environment.getExternalStorageDirectory().getPath();

            StatFs stat = null;
            try {
                stat = new StatFs(PATH);
                long blockSize = stat.getBlockSize();
                stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();
                // Free space in KB, computed in long: 4096-byte blocks with 1000 available give
                // 4000.
                size = blockSize * availableBlocks / 1024;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * The save path is picSavePath, which MainActivity copies into the MAKEUP_DATA preferences on
     * each launch. The path is returned even if mkdirs fails.
     */
    public static String getSavePath() {
        File file = new File(picSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return picSavePath;
    }

    public static String getSaveDir() {
        return getSavePath();
    }

    /**
     * The name a saved file starts with; its callers put it after the save folder
     * (MakeupHelper.getPicSavePath()).
     */
    public static String getBasePath() {
        return createFileName();
    }

    public static String getVideoDir() {
        return getSavePath();
    }

    public static String createVideoPath() {
        // directory already ends with a slash, so the file name is appended directly.
        return getSavePath() + "XFace_video_" + new Date().getTime() + ".mp4";
    }

    public static boolean mounted(int size_b) {
        // A -1 from getDirSize fails any positive floor; isAvailable's 25600 needs 25600 KB free.
        if (size_b > 0 && getDirSize() < size_b) return false;
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isAvailable() {
        if (!mounted(25600)) {
            // Toast.makeText needs a thread with a Looper.
            Toast.makeText(App.instance, R.string.sd_full, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
