/*
 * Keeps six public static strings that init overwrites with values returned by CipherClient
 * methods; code reading them before init runs sees the initial literals instead.
 */
package com.renvozo.makeup.app.feature.util;

import net.idik.lib.cipher.so.CipherClient;

public class XClassLoader {
  public static String thememakeup_c = "0";
  public static String thememakeup_c_d = "2";
  public static String toast_ss = "3";
  public static String material_manager_A_A_f = "4";
  public static String material_manager_THEME_BC_c = "5";
  public static String material_library_util_c_d = "6";

  public static void init() {
    thememakeup_c = CipherClient.c();
    thememakeup_c_d = CipherClient.d();
    toast_ss = CipherClient.t();
    material_manager_A_A_f = CipherClient.aa();
    material_manager_THEME_BC_c = CipherClient.bb();
    material_library_util_c_d = CipherClient.cd();
  }

}
