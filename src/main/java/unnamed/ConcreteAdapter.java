/*
 * Adapter for the makeup grid, built on BaseRecyclerAdapter. A full bind sets the name, the
 * thumbnail and the progress bar, while a bind with payloads only refreshes the progress bar, so a
 * progress tick does not reload the thumbnail. The progress bar is the only part of a row that
 * depends on download state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;

import java.util.List;

/**
 * The grid of a category's makeups on the detail screen: thumbnail, name, and the download
 * progress while the makeup downloads. The "UPDATE_PROGRESS" payload refreshes the progress only.
 */
public final class ConcreteAdapter extends BaseRecyclerAdapter<ThemeMakeupConcrete> {

    public interface Listener {
    }

    public Listener listener;

    public ConcreteAdapter(List<ThemeMakeupConcrete> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.material_detail_concrete_item;
    }

    @Override
    public void bindData(ItemHolder itemHolder, int i, ThemeMakeupConcrete concrete) {
        itemHolder.getTextView(R.id.name_tv).setText(concrete.getName());
        ImageView thumbIv = itemHolder.getImageView(R.id.thumb_iv);
        // Glide ties the load to the image view, so a recycled row drops its old request and shows
        // the new thumbnail.
        Glide.with(thumbIv).load(concrete.getThumbnail()).into(thumbIv);
        bindProgress(itemHolder, concrete);
    }

    @Override
    public void bindItemWithPayloads(ItemHolder itemHolder, int i, ThemeMakeupConcrete concrete, List<Object> list) {
        // The payload contents are not read: any bind with payloads refreshes the progress only,
        // and the name and thumbnail stay as they were.
        bindProgress(itemHolder, concrete);
    }

    public final void bindProgress(ItemHolder itemHolder, ThemeMakeupConcrete concrete) {
        RoundProgressBar progressBar = itemHolder.getView(R.id.download_pb);
        boolean downloading = DownloadStateUtil.getDownloadState(concrete) == DownloadState.DOWNLOADING;
        // The bar shows only while the state is DOWNLOADING; every other state hides it.
        progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
        // The value is set even while hidden, so the bar already holds the current number when it
        // next appears.
        progressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
    }
}
