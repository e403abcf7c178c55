package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

/**
 * Rating, reminders, and sharing of saved files.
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

    public static void loadImage(Context contextImage, String url, ImageView imageView) {
        Glide.with(contextImage).load(url).into(imageView);
    }

    public static void shareToAny(Context context, String pathToImage, String mime) {
        Intent share;

        try {
            File imageFile = new File(pathToImage);

            Uri uri = Uri.fromFile(imageFile);

            share = new Intent(Intent.ACTION_SEND);
            share.setType(mime);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // setFlags replaces all flags, so it must come before addFlags or the write permission
            // is lost.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_default));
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

    public static void shareToApp(Context context, String pathToImage, String pakage, String notInstallPakage, String mime) {
        try {
            PackageManager pm = context.getPackageManager();
            // The launch intent serves only as a presence check. When it is null, notInstallPakage
            // is shown as toast text.
            Intent intent = pm.getLaunchIntentForPackage(pakage);
            if (intent != null) {
                // The application exists
                Uri uri = Uri.fromFile(new File(pathToImage));
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                share.setType(mime);
                share.setPackage(pakage);
                share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_default));
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // setFlags replaces all flags, so it must precede addFlags.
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
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
