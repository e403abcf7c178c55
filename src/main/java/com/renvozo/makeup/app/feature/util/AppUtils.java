/*
 * Groups static helpers used across the app: density-based dp and pixel conversion, screen size
 * and device info, network and package checks, file deletion with a media scan, opening a store
 * page, and sending share or feedback intents. The no-argument overloads pass BaseApplication.a()
 * to the Context versions, and the metric helpers read DisplayMetrics from the application
 * context's resources. deleteFile, goAppSetting, shareFile and shareFileWithSocial catch
 * exceptions and only print them or show a toast, so callers get no failure signal from them.
 */
package com.renvozo.makeup.app.feature.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.ToastUtils;

public class AppUtils {

    public static float getScreenDensity() {
        return getDensity(BaseApplication.a());
    }

    public static float dpToPx(float dp) {
        return dpToPx(BaseApplication.a(), dp);
    }

    public static float getDensity(Context context) {//ldpi:0.75	hdpi:1.5	mdpi:1	xhdpi:2	xxhdpi:3	xxxhdpi:4
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Multiplies dp by the display density without rounding; for example 10 dp at density 2.75
     * gives 27.5 px.
     */
    public static float dpToPx(Context context, float f) {
        return context.getApplicationContext().getResources().getDisplayMetrics().density * f;
    }


    public static float getDensityDpi(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static int dpToPxInt(float dp) {
        return dpToPxInt(BaseApplication.a(), dp);
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp at
     * density 2.75 is 27.5, plus 0.5 is 28.0, cast to 28. For negative input the cast truncates
     * toward zero instead.
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (context.getApplicationContext().getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int pxToDpInt(float px) {
        return pxToDpInt(BaseApplication.a(), px);
    }

    /**
     * Takes the larger of width and height, so the result does not depend on orientation; a 1080
     * by 2340 display gives 2340 either way.
     */
    public static int getMaxScreenSide(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }


    /**
     * Divides by density and rounds the same way: 100 px at density 3 is 33.33, plus 0.5 is 33.83,
     * cast to 33.
     */
    public static int pxToDpInt(Context context, float px) {
        return (int) (px / context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Smaller side of the display, 1080 for the 1080 by 2340 example, whatever the orientation.
     */
    public static int getMinScreenSide(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The media scan broadcast is sent only when the file existed and delete returned true; a
     * missing file or a failed delete does nothing, and a null path throws inside the try and is
     * only printed.
     */
    public static void deleteFile(Context context, String filePath) {
        File file;
        try {
            file = new File(filePath);
            if (file.exists()) {
                if (file.delete()) {
                    sendBroadcastScanFile(context, Uri.fromFile(file));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getDefaultDensityDpi() {
        return getDensityDpi(BaseApplication.a());
    }


    /**
     * Reads the status bar dimension id from the platform's internal R$dimen class by reflection,
     * then converts that resource to pixels. On any failure (class or field missing, parse error,
     * resource not found) a message with the exception's class name and text is passed to Debug.b
     * and 0 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Field statusBarField = dimenClass.getField("status_bar_height");
            Object dimenInstance = dimenClass.newInstance();
            int resourceId = Integer.parseInt(statusBarField.get(dimenInstance).toString());
            return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            Debug.b(new StringBuilder()
                    .append("getStatusHeight errors.")
                    .append(e.getClass().getSimpleName())
                    .append(" ")
                    .append(e.getMessage())
                    .toString());
        }
        return 0;
    }

    /**
     * Returns -1 when the package manager cannot find this app's own package.
     */
    public static int getCurrentAppVersionCode(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    /**
     * Yields null for a null context, a missing connectivity service, or no active network;
     * isConnected turns each of these into false.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    /**
     * Opens the system details screen for this app's own package; if the launch throws, the
     * exception is only printed.
     */
    public static void goAppSetting(Context context) {
        try {

            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addFlags(268435456);
            intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getMaxScreenSide() {
        return getMaxScreenSide(BaseApplication.a());
    }

    /**
     * is the network connected
     *
     * @param context Context
     * @return if the network is connected
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }


    /**
     * is the application installed
     *
     * @param packageName the application package name
     * @param context     Context
     * @return the application is installed
     */
    public static boolean isInstalledPackage(String packageName, Context context) {
        try {
            // Any non-null PackageInfo counts as installed; NameNotFoundException means not
            // installed and falls through to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (packageInfo != null)
                return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static int getMinScreenSide() {
        return getMinScreenSide(BaseApplication.a());
    }

    public static void loadImage(Context contextImage, String url, ImageView imageView) {
        ImageLoader.with(contextImage).load(url).into(imageView);
    }

    public static void openMarket(Context context, String appPackageName) {
        if (TextUtils.isEmpty(appPackageName)) return;

        Intent in = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isInstalledPackage("com.android.vending", context)) {
            in.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            in.setData(Uri.parse("market://details?id=" + appPackageName));
        } else if (isInstalledPackage("com.google.market", context)) {
            in.setClassName("com.google.market", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            in.setData(Uri.parse("market://details?id=" + appPackageName));
        } else {
            in.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        }

        // If the first launch fails, a plain web store intent is tried; an exception from this
        // second startActivity is not caught and reaches the caller.
        try {
            context.startActivity(in);
        } catch (Exception ex) {
            in = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(in);
            ex.printStackTrace();
        }
    }

    /**
     * Asks the media scanner to rescan the uri; deleteFile calls this only after a successful
     * delete.
     */
    public static void sendBroadcastScanFile(Context context, Uri uri) {
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(uri);
        context.sendBroadcast(scannerIntent);
    }


    /**
     * ACTION_SENDTO with a bare mailto: uri limits the chooser to mail apps; the subject string
     * resource is formatted with subject as its argument, and emails fills the recipient list.
     * Exceptions are not caught here.
     */
    public static void sendFeedbackMail(Context context, String subject, String[] emails, String text) {

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject, subject));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
        context.startActivity(Intent.createChooser(intent, "Send via"));
    }


    /**
     * share uri.
     *
     * @param activity context activity
     * @param uri      uri of file
     */
    public static void share(Activity activity, Uri uri) {
        // A null uri, or a null or finishing activity, returns without any message.
        if (uri != null) {
            if (null == activity || activity.isFinishing())
                return;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfo.isEmpty()) {
                ToastUtils.show(activity.getString(R.string.tip_no_more_sharing));
                return;
            }
            List<Intent> targetedShareIntents = new ArrayList<>();

            // Builds one explicit, labeled intent per resolved activity, carrying the uri as
            // EXTRA_STREAM, and skips activities in this app's own package so the app cannot share
            // to itself.
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo info = resInfo.get(i);

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");

                ActivityInfo activityInfo = info.activityInfo;
                String packageName = activityInfo.packageName;

                if (packageName.equals(activity.getPackageName())) {
                    continue;
                }

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share));
                shareIntent.setPackage(packageName);

                final CharSequence appLabel = info.loadLabel(activity.getPackageManager());
                activityInfo.loadLabel(activity.getPackageManager());
                shareIntent.setClassName(packageName, activityInfo.name);
                targetedShareIntents.add(new LabeledIntent(shareIntent, packageName, appLabel, info.icon));
            }

            try {
                if (targetedShareIntents.size() == 0) {
                    ToastUtils.show(activity.getString(R.string.tip_no_more_sharing));
                    return;
                }
                // The first targeted intent becomes the chooser's main intent and the rest go in
                // EXTRA_INITIAL_INTENTS; for example, three resolved activities with one from this
                // app leave two, one as main and one as extra. If only this app's activities
                // resolved, the list is empty and the toast is shown instead.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), activity.getString(R.string.share));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);
            } catch (Exception localException) {
                ToastUtils.show(activity.getString(R.string.tip_no_more_sharing));
            }
        }
    }

    public static void shareFile(Context context, String pathToImage, String mime) {
        Intent share;

        try {
            File imageFile = new File(pathToImage);

            Uri uri = Uri.fromFile(imageFile);

            share = new Intent(Intent.ACTION_SEND);
            share.setType(mime);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // setFlags replaces all flags with the read grant, and the addFlags call below adds
            // the write grant on top, so this order keeps both.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_TEXT, BaseApplication.a().getString(R.string.share_content_default));
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Reset the VM policy so a file:// URI can be passed to other apps
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            context.startActivity(Intent.createChooser(share, "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A non-null result from getLaunchIntentForPackage is taken to mean the target app is
     * installed, and the intent then goes straight to that package without a chooser. Otherwise
     * notInstallPakage is shown as toast text, so it is a message rather than a package name.
     * Exceptions are printed with no toast.
     */
    public static void shareFileWithSocial(Context context, String pathToImage, String pakage, String notInstallPakage, String mime) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pakage);
            if (intent != null) {
                // The application exists
                Uri uri = Uri.fromFile(new File(pathToImage));
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                share.setType(mime);
                share.setPackage(pakage);
                share.putExtra(Intent.EXTRA_TEXT, BaseApplication.a().getString(R.string.share_content_default));
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Reset the VM policy so a file:// URI can be passed to other apps
                StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(b.build());
                context.startActivity(share);
            } else {
                Toast.makeText(context, notInstallPakage, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
