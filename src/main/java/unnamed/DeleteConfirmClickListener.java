/*
 * Closes the confirm dialog, deletes the activity's current file, posts UpdateDataEvent so
 * listeners reload, and finishes the details screen. The event and the finish happen even when the
 * delete fails.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.landafen.makeup.app.feature.album.AlbumDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Deletes the shown file, tells the media scanner and the studio grid, and closes the details.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final AlbumDetailsActivity activity;
    public final Dialog dialog;

    public DeleteConfirmClickListener(AlbumDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        File file = new File(activity.filePath);
        if (file.delete()) {
            // Only a file that was actually removed goes to the media scanner, so the media store
            // can update its record.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        EventBus.getDefault().post(new UpdateDataEvent());
        activity.finish();
    }
}
