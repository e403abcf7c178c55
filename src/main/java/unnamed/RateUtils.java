package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Rating, sharing and the network gate of the app's prompts.
 */
public final class RateUtils {

    /**
     * The splash's app open ad needs the network; offline the user goes straight on.
     */
    public static boolean shouldShowRate(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * The subscription reminder leads to the store, so it is shown only online.
     */
    public static boolean shouldShowReminder(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Opens the app's page in the Play Store app, or on the web when the store app is missing.
     */
    public static void rateApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Shares the file with one app; when that app is not installed, notInstalled is toasted.
     */
    public static void shareToApp(Context context, String path, String packageName, String notInstalled, String mime) {
        try {
            if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
                return;
            }
            context.startActivity(buildShareIntent(path, mime).setPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareToAny(Context context, String path, String mime) {
        try {
            context.startActivity(Intent.createChooser(buildShareIntent(path, mime), "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file:// URI is passed on, so the VM policy that forbids it is reset first.
     */
    public static Intent buildShareIntent(String path, String mime) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(mime);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return share;
    }
}
