package com.renvozo.makeup.app.feature.studio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.makeup.app.feature.util.AppUtils;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.util.List;

/**
 * Grid adapter over saved files. Tapping an item opens StudioDetailsActivity; delete and share go
 * to the optional StudioListener.
 */
public class StudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<File> listPath;
    private StudioListener studioListener;

    public StudioAdapter(Context context, List<File> listPath) {
        this.context = context;
        this.listPath = listPath;
    }

    @Override
    public int getItemCount() {
        return listPath.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final File file = listPath.get(i);
        boolean isVideo = file.getPath().contains(".mp4");
        String fileType = isVideo ? "video/*" : "image/*";
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Clips the thumbnail to the view's outline shape.
        holder.ivFileSave.setClipToOutline(true);
        AppUtils.loadImage(context, file.getPath(), holder.ivFileSave);
        holder.ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled holder acts on its current file.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, StudioDetailsActivity.class)
                        .putExtra("file_path", file.getPath())
                        .putExtra("file_type", fileType)
                        .putExtra("is_video", isVideo)));
        holder.ivDelete.setOnClickListener(v -> {
            // With no listener set, delete and share taps do nothing.
            if (studioListener != null) {
                studioListener.onDeleteClick(file.getPath());
            }
        });
        holder.ivShare.setOnClickListener(v -> {
            if (studioListener != null) {
                studioListener.onShareClick(file.getPath(), fileType);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_studio, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFileSave;
        private ImageView ivPlay;
        private ImageView ivDelete;
        private ImageView ivShare;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivFileSave = itemView.findViewById(R.id.iv_file_save);
            ivPlay = itemView.findViewById(R.id.iv_play);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivShare = itemView.findViewById(R.id.iv_share);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public StudioAdapter setStudioListener(StudioListener studioListener) {
        this.studioListener = studioListener;
        return this;
    }
}
