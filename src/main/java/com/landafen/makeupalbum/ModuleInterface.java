/*
 * Opens the album screen through AlbumActivity.createIntent, filling in default extras, flags and
 * request code for callers that leave them out. It also reports whether the device matches a known
 * gallery problem.
 */
package com.landafen.makeupalbum;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.landafen.makeupalbum.activity.AlbumActivity;
import com.landafen.makeupcore.modular.extra.AlbumExtra;

import unnamed.App;
import unnamed.XLog;

public class ModuleInterface {
   public static void start(Activity activity) {
      // A negative request code means no result comes back to the caller.
      activity.startActivityForResult(AlbumActivity.createIntent(activity, new AlbumExtra(), 603979776), -1);
   }

   public static void start(Activity activity, AlbumExtra albumExtra, int requestCode) {
      // Uses the same fixed flag value as the no-argument overload and getSingleTopStartIntent.
      activity.startActivityForResult(AlbumActivity.createIntent(activity, albumExtra, 603979776), requestCode);
   }

   public static void start(Activity activity, AlbumExtra albumExtra, int requestCode, int flags) {
      activity.startActivityForResult(AlbumActivity.createIntent(activity, albumExtra, flags), requestCode);
   }

   public static Class getCls() {
      return AlbumActivity.class;
   }

   public static Intent getStartIntent(Activity activity, AlbumExtra albumExtra, int flags) {
      return AlbumActivity.createIntent(activity, albumExtra, flags);
   }

   public static Intent getSingleTopStartIntent(Activity activity, AlbumExtra albumExtra) {
      return AlbumActivity.createIntent(activity, albumExtra, 603979776);
   }

   public static boolean isMeizuMediaGalleryError() {
      boolean isError = false;

      // True only when the device brand matches (ignoring case) and the named gallery package is
      // installed at or above the fixed version code; a missing package throws, is logged, and
      // yields false.
      try {
         if ("Meizu".equalsIgnoreCase(Build.BRAND)) {
            PackageInfo galleryPkgInfo = App.instance.getPackageManager().getPackageInfo("com.meizu.media.gallery", 0);
            if (galleryPkgInfo.versionCode >= 54020000) {
               isError = true;
            }
         }
      } catch (Exception e) {
         XLog.warning(e);
      }

      return isError;
   }
}
