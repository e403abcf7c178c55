/*
 * A collection of static helpers: gated logging, hex conversion in both directions, lenient string
 * formatting, JSON list parsing, preference reads and writes, the picture save path, and view
 * utilities. Each logging method does nothing unless sDebugEnabled is set and sLogLevel is at or
 * below that method's threshold (3, 4, 5 or 6). These match the android.util.Log priorities for
 * debug, info, warn and error. Preferences come from two places: CameraPrefs groups and the
 * private "setting_config" SharedPreferences read through getSettingsPrefs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landafen.makeupalbum.ModuleInterface;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;


@Deprecated
public class MakeupHelper {

    /**
     * The master switch for the logging methods; while it is false they return at once.
     */
    public static boolean sDebugEnabled;
    /**
     * The lowest threshold that passes. The default of 4 lets methods gated at 4, 5 or 6 log and
     * blocks those gated at 3.
     */
    public static int sLogLevel = 4;

    public static volatile MakeupHelper sInstance;
    public static MakeupHelper sLastInstance;

    public static final MakeupHelper sStaticInstance = new MakeupHelper();

    public static final MakeupHelper sSecondInstance = new MakeupHelper();

    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final MakeupHelper sThirdInstance = new MakeupHelper();

    /**
     * Digit lookup by nibble value 0..15: upper case for bytesToHex, lower case for
     * bytesToHexChars.
     */
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public MakeupHelper() {

    }

    public static String bytesToHex(byte[] bytes) {
        int length = bytes.length;
        // The capacity is exactly two characters per byte, so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(length + length);
        for (int x = 0; x < length; ++x) {
            // Masking before the shift keeps negative bytes in range, e.g. (byte)0xAB gives
            // 0xA0>>>4 = 10 and then 0xB, which prints "AB".
            stringBuilder.append(HEX_UPPER[(bytes[x] & 0xF0) >>> 4]).append(HEX_UPPER[bytes[x] & 0x0F]);
        }
        //  {0x48, 0x31, 0x44} --> 483144
        return stringBuilder.toString();
    }

    public static void logInfo(String tag, String msg) {
        if (!sDebugEnabled || msg == null) {
            return;
        }
        if (sLogLevel <= 4) {
            Log.i(tag, msg);
        }
    }

    public static void logInfoVar(String tag, Object... args) {
        if (!sDebugEnabled) {
            return;
        }
        if (sLogLevel <= 4) {
            // Logged at verbose priority even though it is gated at the info threshold of 4.
            Log.v(tag, joinArgs(args));
        }
    }

    /**
     * Whether the part has materials the user has not seen yet (its "new" tag).
     */
    public static boolean isPartEnabled(int nativePosition) {
        // Counts rows that match both the position and isNew=true, and any count above zero gives
        // true. The query runs synchronously on the calling thread.
        return DatabaseManager.getThemeMakeupMaterialDao().queryBuilder()
                .where(ThemeMakeupMaterialDao.Properties.nativePosition.eq(nativePosition),
                        ThemeMakeupMaterialDao.Properties.isNew.eq(true))
                .count() > 0;
    }

    public static String getPicSavePath() {
        // A stored path takes priority; only an empty or missing one falls back to a folder under
        // DCIM.
        String picSavePath = CameraPrefs.getString("MAKEUP_DATA", "PIC_SAVE_PATH", null);
        if (TextUtils.isEmpty(picSavePath)) {
            String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            picSavePath = dcimPath + "/Camera/";
            boolean success = false;
            try {
                // If the album module call throws, the flag stays false and the Camera folder is
                // kept. The toast (duration 1, i.e. LENGTH_LONG) is shown only on the main thread,
                // because Toast needs a looper.
                success = ModuleInterface.isMeizuMediaGalleryError();
            } catch (Exception e) {
                e.printStackTrace();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(App.instance, "module[ Album ] not fount", 1).show();
                }
            }
            // A true result switches the default to the MakeupPlus folder under DCIM; this branch
            // never replaces a stored path.
            if (success) {
                picSavePath = dcimPath + "/MakeupPlus/";
            }
        }
        File file = new File(picSavePath);
        // The directory and its parents are created if missing, and the path string is returned
        // unchanged either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return picSavePath;
    }

    /**
     * Reports whether threshold-3 logging would pass the level check; it ignores sDebugEnabled.
     */
    public static boolean isDebugLevel() {
        return sLogLevel <= 3;
    }

    public static void logAdEvent(Object... args) {
        if (!sDebugEnabled) {
            return;
        }
        if (sLogLevel <= 5) {
            Log.v("AdEvent", joinArgs(args));
        }
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable tr) {
        if (!sDebugEnabled) {
            return;
        }
        if (sLogLevel <= 3) {
            Log.d(tag, msg, tr);
        }
    }

    public static void logVerboseVar(String tag, Object... args) {
        if (!sDebugEnabled) {
            return;
        }
        if (sLogLevel <= 3) {
            Log.v(tag, joinArgs(args));
        }
    }

    public static void logWarning(String tag, String msg, Throwable t) {
        if (!sDebugEnabled) {
            return;
        }
        if (sLogLevel <= 5) {
            Log.w(tag, msg, t);
        }
    }

    public static void logWarningMessage(String tag, String msg) {
        if (!sDebugEnabled || msg == null) {
            return;
        }
        if (sLogLevel <= 5) {
            Log.w(tag, msg);
        }
    }

    public static void logErrorMessage(String tag, String msg) {
        if (!sDebugEnabled || msg == null) {
            return;
        }
        if (sLogLevel <= 6) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorException(String tag, String msg, Throwable tr) {
        // Skipped only when both the message and the throwable are null; either one alone is
        // enough to log.
        if (!sDebugEnabled || (msg == null && tr == null)) {
            return;
        }
        if (sLogLevel <= 6) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Every argument, the last included, is followed by a space, and null becomes " null ". For
     * example ("a", null, 3) gives "a  null  3 ", and no arguments give an empty string.
     */
    public static String joinArgs(Object... args) {
        if (args.length == 0) {
            return "";
        }
        StringBuilder svars = new StringBuilder();
        for (Object var : args) {
            if (var != null) {
                svars.append(var.toString());
            } else {
                svars.append(" null ");
            }
            svars.append(" ");
        }
        return svars.toString();
    }

    public static boolean isAutoMirror(Context context) {
        boolean isM032 = "M032".equals(Build.MODEL);
        SharedPreferences settingsPrefs = getSettingsPrefs(context);
        // The default is on for every model except "M032", where it is off; a null context gives
        // false rather than that default.
        return settingsPrefs != null && settingsPrefs.getBoolean("auto_mirror", !isM032);
    }

    @Deprecated
    public static boolean isMainProcess(Context context) {
        // Application.getProcessName needs API 28 or later. A name containing ':' returns false,
        // and otherwise only an exact match with the package name counts.
        String proName = Application.getProcessName();
        if (proName != null && proName.contains(":")) {
            return false;
        }
        return proName != null && proName.equals(context.getPackageName());
    }

    public static void logDebugMessage(String tag, String msg) {
        if (!sDebugEnabled || msg == null) {
            return;
        }
        if (sLogLevel <= 3) {
            Log.d(tag, msg);
        }
    }

    public static void logDebugSimple(String msg) {
        if (!sDebugEnabled) {
            return;
        }
        // Delegates with the fixed tag "Logger"; the callee drops a null message.
        logDebugMessage("Logger", msg);
    }

    public static void logErrorSimple(String msg) {
        if (!sDebugEnabled) {
            return;
        }
        logErrorMessage("Logger", msg);
    }

    /**
     * Replaces each "%s" in the template with the next argument, in order, and never throws on a
     * bad argument. A null becomes "null", a throwing toString becomes a "<Class@hash threw
     * Exception>" marker, and leftover arguments are appended in brackets.
     */
    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        // A null template becomes the text "null".
        template = String.valueOf(template);
        if (args == null) {
            // A null array is treated as one argument, so its marker fills the first placeholder
            // or appears as a bracketed extra.
            args = new Object[]{"(Object[])null"};
        }
        for (int i = 0; i < args.length; ++i) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for " + objectToString, e);
                    String exceptionName = e.getClass().getName();
                    // 9 is the combined length of "<", " threw " and ">" (1+7+1), so the builder
                    // is sized exactly.
                    StringBuilder errorBuilder = new StringBuilder(objectToString.length() + 9 + exceptionName.length());
                    errorBuilder.append("<").append(objectToString).append(" threw ").append(exceptionName);
                    arg = errorBuilder.append(">").toString();
                }
            }
            // The caller's array is overwritten with the string forms.
            args[i] = arg;
        }

        // Assumes about 16 characters per argument for the starting capacity; the builder grows if
        // needed.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;

        // Stops when either the arguments or the placeholders run out. For example "a%sb%s" with
        // one argument "X" gives "aXb%s", so unused placeholders stay literal.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            ++i;
        }

        builder.append(template, templateStart, template.length());
        // Extra arguments follow the text, e.g. ("x%s", 1, 2, 3) gives "x1 [2, 3]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    public MakeupHelper(int v) {

    }

    /**
     * Builds the runtime type ArrayList<elementType> so Gson creates elements of that class. Any
     * parse failure is printed and null is returned.
     */
    public static ArrayList readJsonList(String data, Class elementType) {
        Class<ArrayList> listClass = ArrayList.class;
        Type[] typeArguments = {elementType};
        ArrayList list = null;
        Type listType = TypeToken.getParameterized(listClass, typeArguments).getType();
        Gson mapper = new Gson();

        try {
            list = (ArrayList) mapper.fromJson(data, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static boolean isBeautyPartNew(int beautyType) {
        // The key is the prefix with the type number appended, e.g. type 5 reads
        // "BEAUTY_PART_NEW_SIGN5" in group MAKEUP_EDIT; an unset key means false.
        return CameraPrefs.getBoolean("MAKEUP_EDIT", "BEAUTY_PART_NEW_SIGN" + beautyType, false);
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001; any other value gives 0.
     */
    public static int mapOrientation(int uiType) {
        switch (uiType) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 1000: {
                return 1001;
            }
        }
        return 0;
    }

    public static void setBeautyPartNew(int beautyType, boolean isNew) {
        CameraPrefs.putBoolean("MAKEUP_EDIT", "BEAUTY_PART_NEW_SIGN" + beautyType, isNew);
    }

    public static String getAdNetworks() {
        AdConfig settings = AdConfig.instance;
        // The first key wins when set; otherwise the second key is used, and then the fixed
        // comma-separated default list.
        return settings.getString("p_it_ad", settings.getString("p_ad", "admob,applovin,ironsource"));
    }

    /**
     * Turns off motion-event splitting on this group and, recursively, on every nested ViewGroup.
     * Plain child views are skipped, and null is ignored.
     */
    public static void disableMotionSplitting(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setMotionEventSplittingEnabled(false);

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    disableMotionSplitting((ViewGroup)child);
                }
            }
        }
    }

    public static byte[] hexToBytes(String hex) throws IllegalArgumentException {
        int len = hex.length();
        // Odd lengths are rejected up front. A non-hex pair makes parseInt throw
        // NumberFormatException, which is also an IllegalArgumentException.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        } else {
            byte[] result = new byte[len / 2];

            for (int i = 0; i < len; i += 2) {
                String v = hex.substring(i, i + 2);
                // Pairs above 7F wrap on the byte cast, e.g. "FF" parses to 255 and is stored as
                // -1.
                result[i / 2] = (byte) Integer.parseInt(v, 16);
            }

            return result;
        }
    }

    public static Rect getViewRect(View view, boolean exclusiveStatusBar) {
        if (view == null) {
            return null;
        }

        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (!exclusiveStatusBar) {
            // With the flag false, the top edge moves up by the status bar height, e.g. window Y
            // 100 with a 24 px bar gives 76.
            location[1] -= NotchScreenCompat.getStatusBarHeight(view.getContext());
        }
        // Uses the measured size, so the rectangle is only meaningful after a measure pass.
        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static String bytesToHexChars(byte[] data) {
        char[] buff = new char[data.length << 1];
        int i = 0;
        for (byte b : data) {
            // Masking to 0..255 lets v>>>4 index the table, e.g. byte -1 becomes 255, which prints
            // "ff".
            int v = b & 0xFF;
            buff[i++] = HEX_LOWER[v >>> 4];
            buff[i++] = HEX_LOWER[v & 0x0f];
        }
        return new String(buff);
    }

    public static int getCurrentBeautyType() {
        return CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_CURRENT_TYPE", 0);
    }

    public static int getImageOrientation(Context ctx, String mode) {
        SharedPreferences sp = getSettingsPrefs(ctx);
        if (sp != null) {
            // Only the exact string "FRONT_FACING" selects the front key; anything else, null
            // included, reads the rear key, and a missing value gives 0.
            return sp.getInt("FRONT_FACING".equals(mode) ? "NEW_FRONT_IMAGE_ORITATION_NEW" : "NEW_REAR_IMAGE_ORITATION_NEW", 0);
        }
        return 0;
    }

    public static SharedPreferences getSettingsPrefs(Context ctx) {
        // A null context yields null, and the callers here check for that and fall back.
        return ctx == null ? null : ctx.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
    }
}
