/*
 * Static helpers that share no required call order: locale-fixed date-time patterns, a size limit
 * derived from the VM heap, MediaStore insertion and media-scan broadcasts, quiet closing, string
 * interleaving, HashMap capacity sizing and small conversions. The only state used across calls is
 * lastTime, which three timing methods move forward; timeEnabled gates one of them. Most methods
 * are pure and leave their inputs untouched, except fillDefaults, which writes into the array it
 * is given.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Closeable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MakeupUtils2
{
  public static final MakeupUtils2 DEFAULT = new MakeupUtils2();
  public static volatile MakeupUtils2 instance;
  /**
   * When false, refreshTimeIfEnabled returns without touching lastTime.
   */
  public static boolean timeEnabled;
  public static String cachedInfo;
  /**
   * Holds wall-clock millis from System.currentTimeMillis and only moves forward, because each
   * updater skips a reading earlier than the stored one.
   */
  public static long lastTime;

  public static final MakeupUtils2 secondary = new MakeupUtils2();

  /**
   * Styles 0..3 match the java.text.DateFormat constants FULL, LONG, MEDIUM and SHORT. The date
   * and time patterns are joined with a space and always use Locale.US, so (2, 3) gives "MMM d,
   * yyyy h:mm a".
   */
  public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
    String format = "";
    StringBuilder sb = new StringBuilder();
    String d_s;
    switch (dateStyle)
    {
      case 0:
        d_s = "EEEE, MMMM d, yyyy";
        break;
      case 1:
        d_s = "MMMM d, yyyy";
        break;
      case 2:
        d_s = "MMM d, yyyy";
        break;
      case 3:
        d_s = "M/d/yy";
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
    }

    sb.append(d_s).append(" ");

    switch (timeStyle)
    {
      // FULL and LONG share one pattern, and both end with the zone name.
      case 0:
      case 1:
        format = "h:mm:ss a z";
        break;
      case 2:
        format = "h:mm:ss a";
        break;
      case 3:
        format = "h:mm a";
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
    }

    sb.append(format);

    return new SimpleDateFormat(sb.toString(), java.util.Locale.US);
  }

  // Caps the limit by the memory (in MB) still available to the VM.
  public static long limitByMemory(int maxMb, Context context) {
    // Without a context, the requested maxMb is returned unchanged.
    long index = maxMb;
    if (context != null)
    {

      Runtime currentRuntime = Runtime.getRuntime();
      long bytesPerMb = 1048576L;
      long freeMemory = currentRuntime.freeMemory() / bytesPerMb;
      long totalMemory = currentRuntime.totalMemory() / bytesPerMb;
      // Headroom: how far the heap may still grow beyond what the VM has already reserved.
      long maxMemory = currentRuntime.maxMemory() / bytesPerMb - totalMemory;

      if (maxMemory <= 0) {
        // With 2 MB or less free the limit drops to 1, and with 3..10 MB free it is capped at 10.
        if (freeMemory > 2) {
          if (freeMemory <= 10) {
            index = Math.min(maxMb, 10);
          } else {
            index = Math.min(freeMemory / 2 * 10, maxMb);
          }
        } else {
          index = 1L;
        }
      }
      else {
        // Takes half of free plus headroom after a 10 MB reserve, then scales it by 10 under
        // maxMb. For example, free 30 and headroom 50 give (30+50-10)/2 = 35, so the result is
        // min(350, maxMb).
        long minFreeMb = (freeMemory + maxMemory - 10L) / 2;
        if (minFreeMb > 2L) {
          if (minFreeMb <= 10L) {
            index = Math.min(maxMb, 10);
          } else {
            index = Math.min(minFreeMb * 10L, maxMb);
          }
        } else {
          index = 1L;
        }
      }
    }
    XLog.debug("ad limit by memory:" + index);
    return index;
  }

  public static void reportConfirmResult(boolean confirm)
  {
    Map data = new HashMap(1);
    data.put("是否确定返回", confirm ? "确定" : "取消");
    ModeType action = ModeType.ACTION;
  }

  public static void reportDialogResult(boolean confirm)
  {
    Map data = new HashMap(1);
    data.put("确认弹窗", confirm ? "确定" : "取消");
    ModeType action = ModeType.ACTION;
  }

  public static void updateTime()
  {
    long now = System.currentTimeMillis();
    // If the clock was set backwards the difference is negative, and lastTime stays as it was.
    if (now - lastTime >= 0L) {
      lastTime = now;
    }
  }

  public static void refreshTimeIfEnabled()
  {
    if (!timeEnabled) {
      return;
    }
    long now = System.currentTimeMillis();
    if (now - lastTime >= 0L) {
      lastTime = now;
    }
  }

  public static void updateTimeNow()
  {
    long now = System.currentTimeMillis();
    if (now - lastTime >= 0L) {
      lastTime = now;
    }
  }

  /**
   * Null is ignored. Checked exceptions from close are swallowed, while runtime exceptions
   * propagate to the caller.
   */
  public static void closeQuietly(Closeable closeable)
  {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    }
    catch (RuntimeException rethrown)
    {
      throw rethrown;
    }
    catch (Exception localException) {
    }
  }

  public static Uri insertImage(String picPath, Context context)
  {
    // Takes the text after the last '/', or the whole path when there is none, since lastIndexOf
    // then returns -1.
    String title = picPath.substring(picPath.lastIndexOf("/") + 1);
    ContentValues cv = new ContentValues();
    cv.put("title", title);
    cv.put("_display_name", title);
    cv.put("mime_type", "image/jpg");
    cv.put("_data", picPath);
    cv.put("datetaken", Long.valueOf(System.currentTimeMillis()));

    // Any insert failure is printed and returned as a null Uri.
    try {
      return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }

  }

  public static void scanMediaFile(String picdir, Context context)
  {
    try {
      Uri data = Uri.parse("file://" + picdir);
      Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
      context.sendBroadcast(scanIntent);
      return;
    }
    catch (Exception ex)
    {
      XLog.error(ex);
    }
  }

  /**
   * Writes a fixed key-to-long table into out, and keys already present take these values.
   */
  public static void fillDefaults(SparseArray out) {
    out.append(1, -1L);
    out.append(2, -1L);
    out.append(201, 0L);
    out.append(3, 3000003L);
    out.append(6, -1L);
    out.append(4, -1L);
    out.append(401, 40001L);
    out.append(5, -1L);
    out.append(7, -1L);
    out.append(601, -1L);
    out.append(8, -1L);
    out.append(9, -1L);
    out.append(10, -1L);
    out.append(1001, 20000L);
    out.append(11, -1L);
    out.append(1101, 30000L);
  }

  public static String interleave(String src, String pad) {
    // src must be as long as pad or exactly one character longer, and any other difference throws.
    // Characters alternate starting with src, so "ace" and "bd" give "abcde".
    int sb = src.length() - pad.length();
    if ((sb >= 0) && (sb <= 1)) {
      StringBuilder out = new StringBuilder(src.length() + pad.length());
      for (int i = 0; i < src.length(); i++)
      {
        out.append(src.charAt(i));
        if (pad.length() > i) {
          out.append(pad.charAt(i));
        }
      }

      return out.toString();
    }

    throw new IllegalArgumentException("Invalid input received");
  }

  public static boolean isMediaUri(Uri uri)
  {
    // Null, non-content schemes and any other authority all return false.
    return (uri != null) && ("content".equals(uri.getScheme())) && ("media".equals(uri.getAuthority()));
  }

  public static boolean isNullOrEmpty(List list)
  {
    return list == null || list.isEmpty();
  }

  public static final Map firstEntryAsMap(Map map) {
    KotlinChecks.checkNotNullParameter(map, "<this>");
    // Reads the first entry in the map's iteration order; an empty map makes next() throw
    // NoSuchElementException. The result is a new single-entry map that cannot be modified.
    Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
    Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
    KotlinChecks.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
    return singletonMap;
  }

  // Initial HashMap capacity that holds the expected number of entries without rehashing.
  public static final int computeCapacity(int expectedSize) {
    // Negative sizes pass through unchanged, and sizes 0..2 get one extra slot. Larger sizes are
    // divided by the 0.75 load factor, so 12 gives 12/0.75+1 = 17. From 2^30 upward the result
    // saturates at Integer.MAX_VALUE.
    if (expectedSize < 0) return expectedSize;
    if (expectedSize < 3) return expectedSize + 1;
    if (expectedSize < 1073741824) {
      return (int) ((float) expectedSize / 0.75f + 1.0f);
    }
    return Integer.MAX_VALUE;
  }

  // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
  public static boolean isNotContinuationByte(byte value) {
    // As signed bytes, 0x80..0xBF are -128..-65, so every value above -65 passes.
    return value > -65;
  }

  /**
   * Null converts to 0, and any Number is narrowed by intValue, so 3.9 gives 3. Any other type
   * throws ClassCastException naming its class.
   */
  public static int toInt(Object value) {
    int result;
    if (value == null) {
      result = 0;
    } else {
      if (!(value instanceof Number)) {
        StringBuffer buffer = new StringBuffer().append(value.getClass().getName())
            .append(" can not be converted to int");
        throw new ClassCastException(buffer.toString());
      }
      result = ((Number) value).intValue();
    }
    return result;
  }
}
