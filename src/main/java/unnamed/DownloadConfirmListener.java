package unnamed;

import android.content.DialogInterface;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.List;

/**
 * The button of a recommended category's intro dialog: downloads the category's missing looks
 * ("download all"), or, when all are there, puts on its first look ("use now").
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final ThemeMakeupFragment fragment;
    public final boolean needsDownload;
    public final ThemeMakeupCategory category;

    public DownloadConfirmListener(ThemeMakeupFragment fragment, boolean needsDownload, ThemeMakeupCategory category) {
        this.fragment = fragment;
        this.needsDownload = needsDownload;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (needsDownload) {
            if (fragment.categoryLoader.canDownload()) {
                new CategoryDownloadTask(category).start();
            }
            return;
        }
        List<ThemeMakeupConcrete> concretes = category.getConcreteList(fragment.isNormalMode);
        if (!concretes.isEmpty()) {
            fragment.selectConcrete(0, concretes.get(0), true);
        }
    }
}
