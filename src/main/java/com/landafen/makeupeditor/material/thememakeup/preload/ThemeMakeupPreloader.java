/*
 * Starts background downloads for the first few concretes of a list, and only while the active
 * network is wifi. isNotWifi classifies the connection and also stores the active NetworkInfo in
 * the shared NetworkUtils.networkInfo. downloadFirst walks the head of the list, and
 * downloadIfNeeded starts a MakeupDownloadTask for each concrete still in INIT state and not
 * deleted.
 */
package com.landafen.makeupeditor.material.thememakeup.preload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.List;

import unnamed.App;
import unnamed.MakeupDownloadTask;
import unnamed.NetworkUtils;
import unnamed.XLog;

public class ThemeMakeupPreloader {

	/** 当前网络 非wifi */
	private static boolean isNotWifi() {
		// Returns true for every result except "wifi", including no connection, a failed lookup
		// (an empty string) and every mobile variant.
		boolean z = false;
		Context context = App.instance;
		String str = "wap";
		try {
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// Overwrites the shared NetworkUtils.networkInfo as a side effect of this check.
			NetworkUtils.networkInfo = activeNetworkInfo;
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
				if (NetworkUtils.networkInfo.getTypeName().toLowerCase().contains("wifi")) {
					str = "wifi";
				} else if (NetworkUtils.networkInfo.getExtraInfo() != null) {
					String extraInfo = NetworkUtils.networkInfo.getExtraInfo().toLowerCase();
					if (extraInfo.contains("3g")) {
						str = "3g";
					} else if (extraInfo.contains("net")) {
						str = "net";
					} else if (!extraInfo.contains("wap")) {
						str = extraInfo;
					}
				} else {
					str = "other";
				}
			} else {
				// If there is no connection, or the network is not connected, the label is empty,
				// which counts as not wifi.
				str = "";
			}
		} catch (Exception e) {
			XLog.LogLevel level = XLog.level;
			e.printStackTrace();
			str = "";
		}
		if (!"wifi".equalsIgnoreCase(str)) {
			z = true;
		}
		return z;
	}

	/** 预下载一些正常素材 */
	public static void preloadNormalConcretes() {
		if (!isNotWifi()) {
			// On wifi, this downloads up to the first 10 recommended NORMAL concretes, in
			// descending Sort order.
			downloadFirst(ThemeMakeupConcreteQuery
					.getDownloadedConcretes(ThemeMakeupCategory.Type.NORMAL), 10);
		}
	}

	private static void downloadIfNeeded(ThemeMakeupConcrete concrete) {
		boolean shouldSave;
		// Only concretes whose download never started (INIT) and that are not flagged deleted get
		// a task; concretes in any other state are left alone.
		if (DownloadStateUtil.getDownloadState(concrete) == DownloadState.INIT
				&& !concrete.getDeleteFlag()) {
			concrete.getMaxVersion();
			concrete.getMinVersion();
			shouldSave = true;
		} else {
			shouldSave = false;
		}
		if (shouldSave) {
			new MakeupDownloadTask(concrete, false).start();
		}
	}

	public static void preloadConcretes(List<ThemeMakeupConcrete> concretes) {
		if (!isNotWifi()) {
			// On wifi, this checks only the first 3 entries of the caller's list.
			downloadFirst(concretes, 3);
		}
	}

	private static void downloadFirst(List<ThemeMakeupConcrete> list, int count) {
		// Stops at whichever limit comes first; with a 2-element list and a count of 3, two
		// concretes are checked.
		for (int i = 0; i < list.size() && i < count; i++) {
			downloadIfNeeded(list.get(i));
		}
	}
}
