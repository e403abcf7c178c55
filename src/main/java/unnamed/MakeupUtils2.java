package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.io.Closeable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class MakeupUtils2 implements ExtractorFactory, ValueSupplier
{
  public static final MakeupUtils2 DEFAULT = new MakeupUtils2();
  public static final TaskQueue executor = new TaskQueue(1);
  public static volatile MakeupUtils2 instance;
  public static boolean timeEnabled;
  public static String cachedInfo;
  public static long lastTime;

  public static final MakeupUtils2 secondary = new MakeupUtils2();

  /**
   * Each hasConfig check is false when no ConfigSet is loaded or its value is null or empty.
   */
  public static boolean hasConfigA() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigA()));
  }

  public static boolean hasConfigB() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigB()));
  }

  public static boolean hasConfigC() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigC()));
  }

  public static boolean hasConfigD() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigD()));
  }

  public static boolean hasConfigE() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigE()));
  }

  public static boolean hasConfigF() {
    ConfigSet get = AppContextHolder.getInstance().config;
    return (get != null) && (!TextUtils.isEmpty(get.getConfigF()));
  }

  /**
   * Styles 0 to 3 follow DateFormat FULL, LONG, MEDIUM and SHORT. Time styles 0 and 1 share one
   * pattern. For example, (2, 3) gives "MMM d, yyyy h:mm a" in the US locale.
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
        throw new IllegalArgumentException(Texts.concat("Unknown DateFormat style: ", dateStyle));
    }

    sb.append(d_s).append(" ");

    switch (timeStyle)
    {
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
        throw new IllegalArgumentException(Texts.concat("Unknown DateFormat style: ", timeStyle));
    }

    sb.append(format);

    return new SimpleDateFormat(sb.toString(), java.util.Locale.US);
  }

  // Caps the limit by the memory (in MB) still available to the VM.
  public static long limitByMemory(int maxMb, Context context) {
    long index = maxMb;
    // With a null context, maxMb is returned unchanged.
    if (context != null)
    {

      Runtime currentRuntime = Runtime.getRuntime();
      long l1 = 1048576L;
      long freeMemory = currentRuntime.freeMemory() / l1;
      long totalMemory = currentRuntime.totalMemory() / l1;
      // This is how far the heap may still grow; zero or less means it is already at its maximum.
      long maxMemory = currentRuntime.maxMemory() / l1 - totalMemory;

      // At the maximum heap only free memory counts. For example, 30 MB free gives min(15 * 10,
      // maxMb).
      if (maxMemory <= 0) {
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
        // Free memory plus growth headroom, less a 10 MB reserve, halved. For example, 20 free and
        // 100 headroom gives 55, so the limit is min(550, maxMb).
        long minFreeMb = (freeMemory + maxMemory - 10L) / 2;
        // A value of 2 or less yields 1, and up to 10 yields at most 10.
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
    EmptyIterator.debug("ad limit by memory:" + index);
    return index;
  }

  public static void reportMakeup(ThemeMakeupConcrete makeupConcrete, int faceCount, int slideValue)
  {
    // Returns early when there is no concrete, no face, or the makeup id is "-1".
    if ((makeupConcrete == null) || (faceCount <= 0) || ("-1".equals(makeupConcrete.getMakeupId()))) {
      return;
    }

    Map<String, String> reportData = new HashMap(4);

    String faceDetect;
    String slideDesc;
    String favoriteDesc;

    String makeupName;
    faceDetect = faceCount == 1 ? "单人脸" : "多人脸";
    if ("-1".equals(makeupConcrete.getMakeupId())) {
      makeupName = "原图";
      favoriteDesc = "";
      slideDesc = favoriteDesc;
    } else {
      makeupName = makeupConcrete.getMakeupId();
      favoriteDesc = makeupConcrete.getIsFavorite() ? "是" : "否";
      // faceCount is reused to hold the makeup alpha, and slideValue is compared against it.
      faceCount = makeupConcrete.getMakeupAlpha();
      if (slideValue > faceCount) {
        slideDesc = "滑竿调高";
      } else if (slideValue == faceCount) {
        slideDesc = "滑竿不调";
      } else {
        slideDesc = "滑竿调低";
      }
    }
    reportData.put("主题妆容", makeupName);
    // Empty descriptions are left out of the map rather than stored as empty values.
    if (!TextUtils.isEmpty(favoriteDesc)) {
      reportData.put("是否来自我的最爱", favoriteDesc);
    }
    if (!TextUtils.isEmpty(slideDesc)) {
      reportData.put("妆容滑竿值", slideDesc);
    }
    reportData.put("人脸识别", faceDetect);

    ModeType action = ModeType.ACTION;
  }

  /**
   * Slots read with a -1 default report any id that is not positive with the same placeholder
   * label.
   */
  public static void reportMakeupStats(SparseArray idValueMap)
  {
    if (idValueMap == null) {
      return;
    }
    Map reportData = new HashMap(15);

    long id = (long) idValueMap.get(1, -1L);
    String foundationDesc;
    if (id > 0L) {
      foundationDesc = String.valueOf(id);
    } else {
      foundationDesc = "无";
    }
    reportData.put("粉底", foundationDesc);

    id = (long) idValueMap.get(2, -1L);
    String lipDesc;
    if (id > 0L) {
      lipDesc = String.valueOf(id);
    } else {
      lipDesc = "无";
    }
    reportData.put("唇彩", lipDesc);

    // Slot 201 defaults to 0. Values 0, 1 and 2 map to three styles, and any other value falls to
    // the fourth.
    id = (long) idValueMap.get(201, 0L);
    String lipEffectDesc;
    if (id == 0L) {
      lipEffectDesc = "滋润";
    } else if (id == 1L) {
      lipEffectDesc = "亮泽";
    } else if (id == 2L) {
      lipEffectDesc = "雾面";
    } else {
      lipEffectDesc = "咬唇";
    }
    reportData.put("唇彩样式", lipEffectDesc);

    id = (long) idValueMap.get(601, -1L);
    String bitColorDesc;
    if (id > 0L) {
      bitColorDesc = String.valueOf(id);
    } else {
      bitColorDesc = "无";
    }
    reportData.put("腮红颜色", bitColorDesc);

    id = (long) idValueMap.get(3, -1L);
    String pinkDesc;
    if (id > 0L) {
      pinkDesc = String.valueOf(id);
    } else {
      pinkDesc = "无";
    }
    reportData.put("腮红样式", pinkDesc);

    id = (long) idValueMap.get(6, -1L);
    String b3dDesc;
    if (id > 0L) {
      b3dDesc = String.valueOf(id);
    } else {
      b3dDesc = "无";
    }
    reportData.put("五官立体", b3dDesc);

    id = (long) idValueMap.get(4, -1L);
    String eyebrowDesc;
    if (id > 0L) {
      eyebrowDesc = String.valueOf(id);
    } else {
      eyebrowDesc = "无";
    }
    reportData.put("眉毛", eyebrowDesc);

    id = (long) idValueMap.get(5, -1L);
    String eyeshadowDesc;
    if (id > 0L) {
      eyeshadowDesc = String.valueOf(id);
    } else {
      eyeshadowDesc = "无";
    }
    reportData.put("眼影", eyeshadowDesc);

    id = (long) idValueMap.get(7, -1L);
    String nailDesc;
    if (id > 0L) {
      nailDesc = String.valueOf(id);
    } else {
      nailDesc = "无";
    }
    reportData.put("美瞳", nailDesc);

    id = (long) idValueMap.get(8, -1L);
    String earringsDesc;
    if (id > 0L) {
      earringsDesc = String.valueOf(id);
    } else {
      earringsDesc = "无";
    }
    reportData.put("装扮", earringsDesc);

    id = (long) idValueMap.get(9, -1L);
    String hairpieceDesc;
    if (id > 0L) {
      hairpieceDesc = String.valueOf(id);
    } else {
      hairpieceDesc = "无";
    }
    reportData.put("双眼皮", hairpieceDesc);

    id = (long) idValueMap.get(10, -1L);
    String eyelineDesc;
    if (id > 0L) {
      eyelineDesc = String.valueOf(id);
    } else {
      eyelineDesc = "无";
    }
    reportData.put("眼线", eyelineDesc);

    id = (long) idValueMap.get(11, -1L);
    String eyelashDesc;
    if (id > 0L) {
      eyelashDesc = String.valueOf(id);
    } else {
      eyelashDesc = "无";
    }
    reportData.put("睫毛", eyelashDesc);

    // Slot 12 comes from the current selection, not from idValueMap.
    id = (long) MakeupSelection.Holder.INSTANCE.getSelectedId(12);
    String dyeDesc;
    if (id > 0L) {
      dyeDesc = String.valueOf(id);
    } else {
      dyeDesc = "无";
    }
    reportData.put("染发", dyeDesc);

    if (reportData.size() > 0) {
      ModeType action = ModeType.ACTION;
    }
  }

  public static void reportFunction(String category)
  {
    if ((TextUtils.isEmpty(category)) || (category.equals("一键美颜"))) {
      return;
    }
    Logger4.log(1, "功能", category);
    ModeType action = ModeType.ACTION;
  }

  public static void reportTip(String category)
  {
    Logger4.log(1, "提示的妆品", category);
    ModeType action = ModeType.ACTION;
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

  /**
   * lastTime only moves forward; if the wall clock is set back, it stays unchanged.
   */
  public static void updateTime()
  {
    long now = System.currentTimeMillis();
    if (now - lastTime >= 0L) {
      lastTime = now;
    }
  }

  /**
   * Same update, skipped while timeEnabled is false.
   */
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
   * Type 1 selects AlternateProcessor; 0 and any other value get DefaultProcessor.
   */
  public static Processor createProcessor(int type)
  {
    switch (type)
    {
      case 0:
        return new DefaultProcessor();
      case 1:
        return new AlternateProcessor();
    }
    return new DefaultProcessor();
  }

  /**
   * Null is ignored. Runtime exceptions from close propagate, and checked ones are swallowed.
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

  /**
   * The title is the text after the last slash, or the whole path if there is none. An insert
   * failure is printed and returns null.
   */
  public static Uri insertImage(String picPath, Context context)
  {
    String title = picPath.substring(picPath.lastIndexOf("/") + 1);
    ContentValues cv = new ContentValues();
    cv.put("title", title);
    cv.put("_display_name", title);
    cv.put("mime_type", "image/jpg");
    cv.put("_data", picPath);
    cv.put("datetaken", Long.valueOf(System.currentTimeMillis()));

    try {
      return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }

  }

  /**
   * Asks the media scanner to index the path by broadcast; failures are logged, not thrown.
   */
  public static void scanMediaFile(String picdir, Context context)
  {
    try {
      Uri data = Uri.parse("file://" + picdir);
      Intent str1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", data);
      context.sendBroadcast(str1);
      return;
    }
    catch (Exception ex)
    {
      XLog.error(ex);
    }
  }

  /**
   * Seeds the default slot ids, with -1 meaning nothing selected. SparseArray.append falls back to
   * put for out-of-order keys such as 3 after 201, so lookups still work.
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

  public static String getCachedInfo()
  {
    String str;
    // Built once and cached in cachedInfo; an empty result is rebuilt on the next call.
    if (!TextUtils.isEmpty(cachedInfo)) {
      str = cachedInfo;
    } else {
      MakeupStateCache cache = new MakeupStateCache();
      cache.selectedConcrete = ThemeUtils.Holder.INSTANCE.getCurrentConcrete();
      SparseArray<Long> array = new SparseArray<>();
      fillDefaults(array);
      cache.mergeTimestamps(array);
      cache.mergeIndexes(new SparseIntArray());
      str = cache.toString();
      cachedInfo = str;
    }
    return str;
  }

  /**
   * src must be as long as pad or one character longer, or this throws IllegalArgumentException.
   * For example, ("ace", "bd") gives "abcde".
   */
  public static String interleave(String src, String pad) {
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
    // True only for content URIs whose authority is "media".
    return (uri != null) && ("content".equals(uri.getScheme())) && ("media".equals(uri.getAuthority()));
  }

  /**
   * Does nothing unless the settings exist and are enabled.
   */
  public static void accumulateScrollOffset(View view, ShadowDrawable drawable)
  {
    OverlaySettings state = drawable.state.settings;
    boolean supportPadding = (state != null) && (state.enabled);
    if (!supportPadding) {
      return;
    }

    float offset = 0.0f;
    ViewParent parent = view.getParent();

    // Sums the offsets of every View ancestor up to the first parent that is not a View.
    while ((parent instanceof View)) {
      View parentView = (View)parent;
      WeakHashMap<View, ViewAnimatorWrapper> animatorMap = ViewCompatTags.animatorMap;
      float scrollY = ViewCompatTags.Impl.getOffset(parentView);
      offset += scrollY;
      parent = parent.getParent();
    }

    ShadowDrawable.State info = drawable.state;
    // The drawable is notified only when the total actually changes.
    if (info.parentOffset != offset) {
      info.parentOffset = offset;
      drawable.onOffsetChanged();
    }
  }

  public static boolean isNullOrEmpty(List list)
  {
    return list == null || list.isEmpty();
  }

  @Override
  public Object getValue() {
    FlagGroup flags = AdFlags.defaults;
    return AdRuntime.INSTANCE.getSettings().getFlagValue();
  }

  @Override
  public Extractor[] createExtractors() {
    int registryFlags = ExtractorRegistry.flags;
    return new Extractor[]{new PrimaryExtractor(), new SecondaryExtractor()};
  }

  /**
   * Returns a map holding only the first entry in iteration order; an empty map throws
   * NoSuchElementException.
   */
  public static final Map firstEntryAsMap(Map map) {
    KotlinChecks.checkNotNullParameter(map, "<this>");
    Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
    Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
    KotlinChecks.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
    return singletonMap;
  }

  // Initial HashMap capacity that holds the expected number of entries without rehashing.
  public static final int computeCapacity(int expectedSize) {
    // Negative sizes are returned unchanged.
    if (expectedSize < 0) return expectedSize;
    // Sizes 0 to 2 get size + 1.
    if (expectedSize < 3) return expectedSize + 1;
    if (expectedSize < 1073741824) {
      // Divides by the 0.75 load factor. For example, 12 entries give 17.
      return (int) ((float) expectedSize / 0.75f + 1.0f);
    }
    // At 2^30 and above, the capacity saturates at Integer.MAX_VALUE.
    return Integer.MAX_VALUE;
  }

  // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
  public static boolean isNotContinuationByte(byte value) {
    // As signed bytes, 0x80..0xBF are -128..-65, so only values above -65 pass.
    return value > -65;
  }

  /**
   * Null gives 0, a Number is truncated by intValue, and anything else throws ClassCastException
   * naming its class.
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
