/*
 * Dialog button handler that hands a picture URL to the system DownloadManager, saving it under
 * the given file name in the public Pictures folder.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.internal.zzt;

public final class DownloadPictureClickListener
  implements DialogInterface.OnClickListener
{
  public final PictureStorePrompt host;
  public final String fileName;
  public final String url;

  /**
   * The second argument is the URL and the third the file name, the reverse of the field order
   * above.
   */
  public DownloadPictureClickListener(PictureStorePrompt paramPrompt, String paramString1, String paramString2)
  {
    this.host = paramPrompt;
    this.url = paramString1;
    this.fileName = paramString2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    DownloadManager localDownloadManager = (DownloadManager)this.host.context.getSystemService("download");
    try
    {
      String str1 = this.url;
      String str2 = this.fileName;
      DownloadManager.Request localRequest = new DownloadManager.Request(Uri.parse(str1));
      localRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, str2);
      zzt.zzq();
      localRequest.allowScanningByMediaScanner();
      // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the download
      // finishes.
      localRequest.setNotificationVisibility(1);
      localDownloadManager.enqueue(localRequest);
      return;
    }
    catch (IllegalStateException localIllegalStateException)
    {
      // Setting the destination throws IllegalStateException when the external Pictures directory
      // cannot be used; only that exception becomes this message.
      this.host.showError("Could not store picture.");
    }
  }
}
