package com.renvozo.makeup.app.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeupcore.util.MakeupPathUtil;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AnalyticsLogger;

public final class XFaceDir {

    public static final String SHARE_MAKEUP = "/.XFACE";
    /**
     * Evaluated once at class load. It ends with a slash, so file names are appended straight to
     * it.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/XFace/";

    public static void create() {
        try {
            PackageInfo packageInfo = MakeupApplication.application.getPackageManager().getPackageInfo(
                    MakeupApplication.application.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature item : packageInfo.signatures) {
                Log.i("xxx", "xxxxxx - " + item.hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when storage isn't mounted or the path is empty. Otherwise it returns the File
     * whether or not mkdirs succeeded. mounted(0) skips the free-space check.
     */
    public static File created(String path) {
        File mk_file = null;
        if (mounted(0) && !TextUtils.isEmpty(path)) {
            mk_file = new File(path);
            if (!mk_file.exists()) mk_file.mkdirs();
        }
        return mk_file;
    }

    public static String fileSavePattern() {
        // SS pads milliseconds to at least two digits (7 ms gives 07, 123 ms gives 123). Two calls
        // in the same millisecond give the same name.
        return AnalyticsLogger.newBuilder("XFace_").append(new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date(System.currentTimeMillis()))).toString();
    }

    public static String getComparePathShare() {
        return MakeupPathUtil.getComparePathShare();
    }

    /**
     * Free space on external storage in KB, or -1 unless the state is mounted and StatFs succeeds.
     */
    public static long getDirSize() {
        long size = -1;
        // 储存卡是否可用
        String storageState = Environment.getExternalStorageState();
        boolean canUseSdcard = Environment.MEDIA_CHECKING.equals(storageState);
        if (!canUseSdcard && Environment.MEDIA_MOUNTED.equals(storageState)) { // 得到存储卡空间

            String PATH = Environment.getExternalStorageDirectory().getPath();

            StatFs stat = null;
            try {
                stat = new StatFs(PATH);
                long blockSize = stat.getBlockSize();
                stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();
                // Both factors are long and the multiply comes first, e.g. 4096-byte blocks × 1000
                // free / 1024 = 4000 KB.
                size = blockSize * availableBlocks / 1024;
                new StringBuilder().append("available blocks count:").append(availableBlocks).append(",free space:").append(blockSize * availableBlocks / 1024).append("KB");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    public static String getFileSaveName() {
        return new StringBuilder().append(fileSavePattern()).append("_save.jpg").toString();
    }

    public static String getSavePath() {
        // Uses the stored save path if one was set, else ROOT_PATH. The path is returned even if
        // mkdirs fails.
        String savePath = MakeupEditorPref.getString("MAKEUP_DATA", "PIC_SAVE_PATH", ROOT_PATH);
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return savePath;
    }

    public static String getVideoPathNoVoice() {
        return getSavePath() + "XFace_video_no_voice" + new Date().getTime() + ".mp4";
    }

    public static String getVideoPathVoice() {
        return getSavePath() + "XFace_video_" + new Date().getTime() + ".mp4";
    }

    public static boolean isSpaceStore() {
        // getDirSize is in KB, so this asks for 25600 KB, i.e. 25 MB, free.
        if (!mounted(25600)) {
            Toast.makeText(MakeupApplication.application, R.string.sd_full, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * A size of 0 or less skips the space check. Since getDirSize gives -1 when storage is
     * unusable, any positive size fails then.
     */
    public static boolean mounted(int size_b) {
        if (size_b > 0 && getDirSize() < size_b) return false;
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
