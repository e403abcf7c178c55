/*
 * Reports the larger or smaller display side in pixels, using the given context's resources or,
 * when the context is null, the system resources. It also builds join point records for calls to
 * network interface, Wi-Fi, runtime exec and secure settings APIs, but keeps only three of them in
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class
DeviceInfoUtils

{
  public static final JoinPoint.StaticPart MAC_ADDRESS_SITE;

  public static final JoinPoint.StaticPart EXEC_SITE;

  public static final JoinPoint.StaticPart SECURE_SETTING_SITE;

  // Join point sites for the woven calls of this class.
  static {
    // Each makeSJP call records the kind "method-call", a method signature (modifiers, declaring
    // type, parameter types and names, exceptions, return type) and a position. The records not
    // assigned to a field are built and then dropped.
    Factory factory = new Factory("MakeupDeviceUtils.java", DeviceInfoUtils.class);
    factory.makeSJP("method-call", factory.makeMethodSig("9", "getNetworkInterfaces", "java.net.NetworkInterface", "", "",
        "java.net.SocketException", "java.util.Enumeration"), 80);
    factory.makeSJP("method-call", factory.makeMethodSig("1", "getHardwareAddress", "java.net.NetworkInterface", "", "",
        "java.net.SocketException", "[B"), 86);
    MAC_ADDRESS_SITE = (JoinPoint.StaticPart) factory.makeSJP("method-call", factory.makeMethodSig("1", "getMacAddress",
        "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 119);
    EXEC_SITE = (JoinPoint.StaticPart) factory.makeSJP("method-call", factory.makeMethodSig("1", "exec",
        "java.lang.Runtime", "java.lang.String", "command", "java.io.IOException", "java.lang.Process"), 127);
    factory.makeSJP("method-call", factory.makeMethodSig("9", "getNetworkInterfaces", "java.net.NetworkInterface", "", "",
        "java.net.SocketException", "java.util.Enumeration"), 154);
    factory.makeSJP("method-call", factory.makeMethodSig("1", "getInetAddresses", "java.net.NetworkInterface", "", "", "",
        "java.util.Enumeration"), 157);
    SECURE_SETTING_SITE = (JoinPoint.StaticPart) factory.makeSJP("method-call", factory.makeMethodSig("9", "getString",
        "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "",
        "java.lang.String"), 351);
  }

  /**
   * Returns the longer side, so the result does not depend on rotation: a 1080x2340 display gives
   * 2340 in either orientation.
   */
  public static
  int getMaxScreenDimension(Context context){
    // A null context falls back to the system display metrics rather than failing.
    if (context == null) {
      return getDefaultMaxDimension();
    }else {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();

      return  Math.max(metrics.widthPixels,metrics.heightPixels);
    }
  }

  /**
   * Returns the shorter side, so a 1080x2340 display gives 1080 whether portrait or landscape.
   */
  public static
  int getMinScreenDimension(Context context){
    if (context == null) {
      return getDefaultMinDimension();
    }else {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();

      return  Math.min(metrics.widthPixels,metrics.heightPixels);
    }
  }

  /**
   * The longest side of the device's display, for a caller without a context.
   */
  public static int getDefaultMaxDimension() {
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    return Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  /**
   * The shortest side of the device's display, for a caller without a context.
   */
  public static int getDefaultMinDimension() {
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    return Math.min(metrics.widthPixels, metrics.heightPixels);
  }
}
