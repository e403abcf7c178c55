/*
 * Loads the bundled makeup category list from the asset theme_makeup/makeup.json once and persists
 * it through MakeupCategoryFactory. A flag in CameraPrefs records that this has succeeded, so
 * later calls return at once.
 */
package com.landafen.makeupeditor.material.thememakeup.preload;

import java.io.IOException;
import java.io.InputStream;

import unnamed.App;
import unnamed.CameraPrefs;
import unnamed.MakeupHelper;
import unnamed.StringUtils;
import unnamed.MakeupCategoryFactory;
import unnamed.ThemeMakeupCategoryBean;
import unnamed.ThemeUtils;

/**
 * 从本地加载异形素材包
 */
public class ThemeMakeupLocalParser {

	/**
	 * Set while a parse runs. Because the body is synchronized, a second caller normally waits and
	 * then sees the prefs flag instead.
	 */
	private static volatile boolean isParsing = false;

	public static String getThumbnailPath(String categoryName) {
		return StringUtils.concat("theme_makeup/thumbnails/asia/", categoryName, ".jpg");
	}

	public static void parseLocalMakeup() {
		synchronized (ThemeMakeupLocalParser.class) {
			// Returns early if the data has already been persisted or a parse is running.
			if (isLocalParsed() || isParsing) {
				return;
			}
			isParsing = true;
			InputStream categoriesIs = null;
			try {
				// save categories
				categoriesIs = ThemeUtils.openAsset(App.instance, "theme_makeup/makeup.json");
				MakeupCategoryFactory.persistCategories(MakeupHelper
						.readJsonList(ThemeUtils.readString(categoriesIs),
								ThemeMakeupCategoryBean.class));
				// The flag is set only after persistCategories returns. On an IOException it stays
				// false, and the next call tries again.
				CameraPrefs.putBoolean("THEME_MAKEUP", "IS_LOCAL_PARSED", true);
			} catch (IOException e2) {
				e2.printStackTrace();
			} finally {
				ThemeUtils.closeQuietly(categoriesIs);
				// Cleared in finally so that a failed parse does not block later attempts.
				isParsing = false;
			}
		}
	}

	public static boolean isLocalParsed() {
		return CameraPrefs.getBoolean("THEME_MAKEUP", "IS_LOCAL_PARSED", false);
	}
}
