/*
 * Opens AlbumDetailsActivity for one album entry when its view is clicked, passing the file path,
 * type and video flag captured at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.landafen.makeup.app.feature.album.AlbumDetailsActivity;

import java.io.File;

public final class AlbumItemClickListener implements View.OnClickListener {

    public final File file;
    public final String fileType;
    public final boolean isVideo;
    public final AlbumAdapter adapter;

    public AlbumItemClickListener(AlbumAdapter adapter, File file, String fileType, boolean isVideo){
        this.file = file;
        this.fileType = fileType;
        this.isVideo = isVideo;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The launch uses the adapter's context, and the receiving activity has to read the same
        // three extra keys, file_path, file_type and is_video.
        adapter.context.startActivity(new Intent(adapter.context, AlbumDetailsActivity.class).putExtra("file_path", file.getPath()).putExtra("file_type", fileType).putExtra("is_video", isVideo));
    }
}
