/*
 * Reads per-placement ad switches from XFacePref and offers two helpers: a test-device list and
 * MD5 hex encoding. encodeMd5 hashes the UTF-8 bytes of its input and hands the digest to
 * encodeHex, which writes two lowercase hex characters per byte.
 */
package com.renvozo.makeup.app.feature.ads;

import android.content.Context;

import com.renvozo.makeup.app.feature.config.XFacePref;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class AdUtil {

  /**
   * Each switch below reads a boolean from XFacePref under its own key and falls back to true when
   * the key is unset, so a placement stays on unless it is turned off.
   */
  public static boolean isEnableNativeHomeAd() {
    return XFacePref.getInstance().getBoolean("is_enable_native_home_ad", Boolean.TRUE);
  }

  public static boolean isEnableNativeExitAd() {
    return XFacePref.getInstance().getBoolean("is_enable_native_exit_ad", Boolean.TRUE);
  }

  public static boolean isEnableNativeResultAd() {
    return XFacePref.getInstance().getBoolean("is_enable_native_result_ad", Boolean.TRUE);
  }

  public static boolean isEnableSplashAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_splash_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterMakeupAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_makeup_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterStoreAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_store_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterCameraSelfieAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_camera_selfie_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterPhotoMakeupAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_photo_makeup_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterAlbumAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_album_ad", Boolean.TRUE);
  }

  public static boolean isEnableInterSelfieAd() {
    return XFacePref.getInstance().getBoolean("is_enable_it_selfie_ad", Boolean.TRUE);
  }


  /**
   * Builds a one-element ArrayList through an anonymous subclass with an instance initializer; the
   * single entry is whatever getTestDevice returns.
   */
  public static List<String> getTestDevices(Context context) {
    return new ArrayList<String>() {{
      add(getTestDevice(context));
    }};
  }

  public static String getTestDevice(Context context) {
    return "";
  }

  /**
   * Any exception inside the try makes the method return the input unchanged instead of a hash,
   * including a null input, which fails at getBytes.
   */
  public static String encodeMd5(String text) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
      return md5Hex(bytes);
    } catch (Exception ignored) {
    }
    return text;
  }

  private static String md5Hex(byte[] data) {
    return new String(encodeHex(data));
  }

  private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
      'f'};

  private static char[] encodeHex(byte[] data) {
    int l = data.length;
    // The output is twice the input length because each byte yields two hex digits; a 16-byte MD5
    // digest gives 32 characters.
    char[] out = new char[l << 1];
    int i = 0;
    for (int j = 0; i < l; ++i) {
      // Masking before the unsigned shift drops sign extension from negative bytes: 0xAB is -85,
      // 240 & -85 is 160 and 160 >>> 4 is 10, giving 'a', then 15 & -85 is 11, giving 'b'.
      out[j++] = DIGITS_LOWER[(240 & data[i]) >>> 4];
      out[j++] = DIGITS_LOWER[15 & data[i]];
    }
    return out;
  }
}
