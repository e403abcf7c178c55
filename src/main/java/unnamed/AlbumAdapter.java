/*
 * Shows each file in its files list as one grid thumbnail. Binding an item loads the file's
 * picture into it, marks videos with a play icon, and gives the item a click listener that carries
 * the file, its MIME type and whether it is a video.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over saved files. Tapping an item opens AlbumDetailsActivity.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so the grid shows nothing until files are added; getItemCount reads this
     * list's size directly.
     */
    public List<File> files = new ArrayList<>();
    public AlbumListener listener;

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final File file = files.get(i);
        boolean isVideo = file.getPath().contains(".mp4");
        String fileType = isVideo ? "video/*" : "image/*";
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Clips the thumbnail to the view's outline, so a rounded item shape also rounds the
        // picture.
        holder.ivFileSave.setClipToOutline(true);
        RateUtils.loadImage(context, file.getPath(), holder.ivFileSave);
        holder.ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new AlbumItemClickListener(this, file, fileType, isVideo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_studio, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFileSave;
        private ImageView ivPlay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivFileSave = itemView.findViewById(R.id.iv_file_save);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }
}
