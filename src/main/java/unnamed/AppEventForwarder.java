/*
 * Adapts the ads SDK's internal app-event callback to a public AppEventListener, passing each
 * event's two strings through unchanged and in the same order.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zzby;

public final class AppEventForwarder extends zzby
{
  public final AppEventListener listener;
  
  public AppEventForwarder(AppEventListener paramAppEventListener)
  {
    listener = paramAppEventListener;
  }
  
  @Override
  public final void zzc(String paramString1, String paramString2)
  {
    listener.onAppEvent(paramString1, paramString2);
  }
}
