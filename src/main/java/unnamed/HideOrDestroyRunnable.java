/*
 * Runnable whose integer id picks one of two actions on the held object. Id 0 hides the overlay
 * panel of an OverlayHost and posts a follow-up PanelTask; any other id destroys the object as an
 * AdView2.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzs;

public final class HideOrDestroyRunnable implements Runnable
{
    public final Object object;
    public final int   methodIdId;
    
    public HideOrDestroyRunnable(final Object object, final int methodId)
    {
        methodIdId = methodId;
        this.object = object;
    }
    
    @Override
    public final void run()
    {
        final int methodId = methodIdId;
        // Only 0 is tested, so every other id, not just 1, reaches the destroy branch and requires
        // an AdView2.
        switch (methodId)
        {
            case 0:
            {
                final NonnullByDefaultMarker h = ((OverlayHost) object).overlay;
                // A host with no overlay is left as is and nothing is posted.
                if (h == null)
                {
                    return;
                }
                final OverlayPanel panel = (OverlayPanel) h;
                // 4 is View.INVISIBLE: the view stops drawing but keeps its layout space, and
                // PanelTask mode 1 is queued rather than run inline.
                panel.view.setVisibility(4);
                zzs.zza.post(new PanelTask(panel, 1));
                break;
            }
            default:
            {
                ((AdView2) object).destroy();
                break;
            }
        }
    }
}
