/*
 * Updates download-related flags on theme makeup categories and tells listeners through an
 * EventBus RefreshEvent. The return value reports whether a refresh was posted. saveCategories
 * writes a batch. markConcreteDownloaded decides from the category's state and from its sibling
 * concretes whether a newly finished concrete changes what the category shows.
 */
package com.landafen.makeupeditor.material.thememakeup.download;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ComponentConfig;
import unnamed.RefreshEvent;

/**
 * make-up download help class
 */
public class ThemeMakeupDownloadHelper {

	// save categories
	public static boolean saveCategories(List<ThemeMakeupCategory> categories) {
		// A null or empty list writes nothing and posts no event.
		if (categories == null || categories.isEmpty()) {
			return false;
		}
		// Locks ComponentConfig.class, which is a different monitor from the one
		// ThemeMakeupConcreteQuery uses for its writes.
		synchronized (ComponentConfig.class) {
			DatabaseManager.getThemeMakeupCategoryDao().updateInTx(categories);
		}
		EventBus.getDefault().post(new RefreshEvent());
		return true;
	}

	/** mark model downloaded */
	public static boolean markConcreteDownloaded(ThemeMakeupConcrete concrete) {
		ThemeMakeupCategory category = ComponentConfig.getCategory(concrete.getCategoryId());
		// A concrete whose category can't be found is ignored.
		if (category == null) {
			return false;
		}
		if (category.getIsDownloaded()) {
			// For a category that is already downloaded, only concretes with getIsSupportReal true
			// can cause a refresh.
			if (!concrete.getIsSupportReal()) {
				return false;
			}
			boolean hasDownloadedState = false;
			List<ThemeMakeupConcrete> concreteList = category.getConcreteList(true);
			if (concreteList == null) {
				return false;
			}
			for (ThemeMakeupConcrete model : concreteList) {
				// Compares by reference, so the concrete being marked is skipped even if it
				// already shows FINISH.
				if (model != concrete
						&& DownloadStateUtil.getDownloadState(model) == DownloadState.FINISH) {
					hasDownloadedState = true;
					break;
				}
			}
			// A refresh is posted only when no other concrete in the category has finished, that
			// is, when this is the first one.
			if (!hasDownloadedState) {
				EventBus.getDefault().post(new RefreshEvent());
			} else {
				return false;
			}
		} else {
			category.setIsDownloaded(true);
			category.setDownloadTime(System.currentTimeMillis());
			// Recommended categories still save the downloaded flag and time, but they skip the
			// update flag and the refresh, and the method returns false.
			if (category.getIsRecommend()) {
				ComponentConfig.updateCategory(category);
				return false;
			}
			category.setIsUpdate(true);
			ComponentConfig.updateCategory(category);
			EventBus.getDefault().post(new RefreshEvent());
		}
		return true;
	}

}
