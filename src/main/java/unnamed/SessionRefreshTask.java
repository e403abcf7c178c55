package unnamed;

import android.graphics.Bitmap;

import com.landafen.makeupsenior.BeautyMakeupActivity;

/**
 * Queued on the session's engine when the adjust panel enters rubber mode: renders the photo with
 * its makeup and hands it, with the photo without makeup, to the editor's onAdjustRendered on the
 * main thread. Each is a copy, which the panel may recycle.
 */
public final class SessionRefreshTask implements Runnable {
    public final BitmapTask session;

    public SessionRefreshTask(BitmapTask session) {
        this.session = session;
    }

    @Override
    public void run() {
        // Copies: the panel recycles what it is handed, while the engine and the editor keep theirs.
        Bitmap result = session.renderEngine.render();
        final Bitmap rendered = result == null ? null : result.copy(Bitmap.Config.ARGB_8888, false);
        session.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session.activity instanceof BeautyMakeupActivity) {
                    BeautyMakeupActivity activity = (BeautyMakeupActivity) session.activity;
                    Bitmap source = activity.originalBitmap;
                    activity.onAdjustRendered(rendered, source == null ? null : source.copy(Bitmap.Config.ARGB_8888, false));
                }
            }
        });
    }
}
