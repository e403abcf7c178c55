/*
 * Builds a before/after comparison poster and shares it. onCreate shows a loading dialog and
 * points the PosterLayoutHelper singleton at this activity's layout and callback. It then loads
 * PosterData and, if the helper is already ready, resets the layout and runs the callback itself.
 * The callback gives each PosterItemView from PendingCallbacks a bitmap, reusing a cached one of
 * the same type or taking BitmapHolder's result or original picture. It recycles the cache entries
 * nobody claimed and posts a LayoutRunnable. ShareSaveTask writes the poster to a JPEG only when
 * an item is mirrored, then passes sharePath to RateUtils according to shareTarget.
 */
package com.landafen.makeupsenior.saveshare.compare;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.landafen.library.util.file.FileUtils;
import com.landafen.makeupsenior.saveshare.compare.pic.MetaInfo;
import com.landafen.makeupsenior.saveshare.compare.pic.PosterLayout;
import com.landafen.media.tools.java.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapUtils;
import unnamed.ClickAction;
import unnamed.ClickCallback;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.ClickRouter;
import unnamed.LayoutRunnable;
import unnamed.OrientationHolder;
import unnamed.PendingCallbacks;
import unnamed.PosterBitmap;
import unnamed.PosterData;
import unnamed.PosterItem;
import unnamed.PosterItemView;
import unnamed.PosterLayoutHelper;
import unnamed.PosterLayoutListener;
import unnamed.RateUtils;
import unnamed.SavePathProvider;
import unnamed.ShareImagePaths;
import unnamed.ToastUtils;
import unnamed.XLog;

public class ShareCompareActivity extends BaseActivity {

  /**
   * In onPostExecute, 0 shares to any app, 1 to 3 each name one app package, and any other value
   * shares nothing.
   */
  public static final int DEFAULT_SHARE_TYPE = 0;
  public int shareTarget = DEFAULT_SHARE_TYPE;
  /**
   * Set only by ShareSaveTask when some item is mirrored.
   */
  public String sharePath;
  public PosterLayout posterLayout;

  /**
   * Replaced in onLayoutReady by the list held in PendingCallbacks.
   */
  public ArrayList<PosterItem> posterItems = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog is dismissed at the end of PosterRefreshCallback.onLayoutReady.
    showLoadingDialog(false, true);
    setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.compare_puzzle_activity);
    PosterLayout layout = findViewById(com.landafen.beautymakeup.selfiecamera.R.id.poster_layout);
    posterLayout = layout;
    PosterLayoutHelper helper = PosterLayoutHelper.instance;
    PosterRefreshCallback callback = new PosterRefreshCallback();
    XLog.debug("i", "init", null);
    // The callback and layout are set before prepare and before the ready check, so that a direct
    // call below finds them in place.
    helper.callback = callback;
    helper.posterLayout = layout;
    layout.setPosterLayoutSizeChangedListener(new PosterLayoutListener());
    helper.prepare();
    PosterData configLoader = new PosterData();
    // A load failure is only printed, and the helper still receives this loader.
    try {
      configLoader.load();
    } catch (Exception e) {
      e.printStackTrace();
    }
    helper.posterData = configLoader;
    // When the helper is not ready yet, nothing in onCreate calls the callback.
    if (helper.ready) {
      helper.resetPosterLayout();
      PosterLayoutHelper.Callback listener = helper.callback;
      if (listener != null) {
        listener.onLayoutReady();
      }
    }
    findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_close).setOnClickListener(new ClickDispatcher(this, 1));
    findViewById(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_more).setOnClickListener(new ClickRouter(this, 1));
    findViewById(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_fb).setOnClickListener(new ClickHandler(this, 1));
    findViewById(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_insta).setOnClickListener(new ClickCallback(this, 1));
    findViewById(com.landafen.beautymakeup.selfiecamera.R.id.iv_share_twitter).setOnClickListener(new ClickAction(this, 1));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clearing the singleton's callback and layout stops it from holding this activity's views
    // after destruction. removeAllViews empties the poster first.
    PosterLayoutHelper helper = PosterLayoutHelper.instance;
    helper.callback = null;
    ViewGroup container = helper.posterLayout;
    if (container != null) {
      container.removeAllViews();
      helper.posterLayout = null;
    }
  }

  private final class PosterRefreshCallback implements PosterLayoutHelper.Callback {

    /**
     * Runs on the UI thread's flow. With a null or empty item list it loads nothing and shows no
     * toast, but the dialog is still dismissed.
     */
    public void onLayoutReady() {
      ArrayList<PosterItem> items = PendingCallbacks.INSTANCE.posterItems;
      ShareCompareActivity.this.posterItems = items;
      if (items != null && items.size() > 0) {
        ArrayList<PosterItem> currentItems = ShareCompareActivity.this.posterItems;
        boolean resourceLoaded = false;

        if (currentItems != null) {
          try {
            // Breaking out of this block skips storing the new list, so resourceLoaded stays false
            // and the read-failure toast shows.
            loadBitmaps:
            {
              int count = currentItems.size();
              ArrayList<PosterBitmap> posterBitmaps = new ArrayList<>();
              ArrayList<PosterBitmap> cachedBitmaps = PendingCallbacks.INSTANCE.bitmaps;

              // Only PosterItemView items get a bitmap, and other items are skipped.
              for (int i = 0; i < count; i++) {
                if (currentItems.get(i) instanceof PosterItemView) {
                  PosterItemView posterItemView = (PosterItemView) currentItems.get(i);
                  MetaInfo metaInfo = posterItemView.getMetaInfo();

                  // Take the last cached bitmap of the same type out of the cache
                  PosterBitmap bitmapItem = null;
                  boolean notCached = true;
                  // Scans the cache from its end and, through notCached, removes only the first
                  // match. For example, with cache types [1, 2, 1] and an item of type 1, index 2
                  // is taken and the cache becomes [1, 2]. Scanning backward keeps the remaining
                  // indices valid after each removal.
                  for (int j = cachedBitmaps.size() - 1; j >= 0; j--) {
                    if (notCached && cachedBitmaps.get(j).type == metaInfo.type) {
                      bitmapItem = cachedBitmaps.get(j);
                      cachedBitmaps.remove(j);
                      XLog.debug("PosterBitmapManager", "posterBitmap = " + bitmapItem, null);
                      notCached = false;
                    }
                  }

                  if (notCached) {
                    bitmapItem = new PosterBitmap();
                    int orientation = OrientationHolder.Holder.INSTANCE.getOrientation();
                    Bitmap bitmap;
                    // Type 1 takes the edited result, and any other type takes the original.
                    if (metaInfo.type == 1) {
                      bitmap = BitmapHolder.Holder.INSTANCE.resultBitmap;
                    } else {
                      bitmap = BitmapHolder.Holder.INSTANCE.originalBitmap;
                    }
                    boolean shared;
                    // shared is false when the bitmap went through adjustOrientation, and true
                    // when the holder's bitmap is used as it is.
                    if (orientation == 1) {
                      bitmap = BitmapUtils.adjustOrientation(bitmap);
                      shared = false;
                    } else {
                      shared = true;
                    }
                    int[] size = {bitmap.getWidth(), bitmap.getHeight()};
                    // An unusable bitmap aborts the whole load. Bitmaps already collected this
                    // pass are dropped and the cache keeps its remaining entries.
                    if (!BitmapUtils.isAvailable(bitmap)) {
                      XLog.debug("PosterBitmapManager", "isAvailableBitmap false", null);
                      break loadBitmaps;
                    }
                    XLog.debug("PosterBitmapManager", "isAvailableBitmap", null);
                    bitmapItem.width = size[0];
                    bitmapItem.height = size[1];
                    bitmapItem.type = metaInfo.type;
                    bitmapItem.bitmap = bitmap;
                    bitmapItem.shared = shared;
                  }

                  posterBitmaps.add(bitmapItem);
                  XLog.debug("PosterBitmapManager", "newCacheBitmapList posterBitmap = " + bitmapItem, null);
                  posterItemView.setPosterBitmap(bitmapItem);
                }
              }

              // Entries still in the cache matched no item in this pass, so they are recycled.
              int bitmapCount = cachedBitmaps.size();
              XLog.debug("PosterBitmapManager", "cacheBitmapCount = " + bitmapCount, null);

              for (int i = 0; i < bitmapCount; i++) {
                PosterBitmap cachedBitmap = cachedBitmaps.get(i);
                if (cachedBitmap != null) {
                  cachedBitmap.recycle();
                }
              }

              // The bitmaps used now become the cache, ready for the next onLayoutReady to reuse.
              PendingCallbacks.INSTANCE.bitmaps = posterBitmaps;
              resourceLoaded = true;
            }
          } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
          }
        }

        if (resourceLoaded) {
          // Posting defers the runnable until after the layout's pending work on the UI thread.
          posterLayout.post(new LayoutRunnable(this));
        } else {
          Toast.makeText(ShareCompareActivity.this, com.landafen.beautymakeup.selfiecamera.R.string.picture_read_fail, Toast.LENGTH_SHORT).show();
        }
      }

      dismissLoadingDialog();
    }
  }

  /**
   * Its String parameters are ignored. onPreExecute and onPostExecute bracket the background save
   * with the loading dialog.
   */
  public final class ShareSaveTask extends AsyncTask<String, String, Boolean> {

    public final void onPreExecute() {
      super.onPreExecute();
      showLoadingDialog(false, true);
    }

    /**
     * Reports success straight away when no item is mirrored, without writing a file. Otherwise it
     * returns whatever saveViewToFile returns, or false if that throws.
     */
    public final Boolean doInBackground(String[] params) {
      PosterItem item;
      MetaInfo metaInfo;
      boolean mirrored = false;
      ArrayList<PosterItem> posterItems = PendingCallbacks.INSTANCE.posterItems;

      for (int i = 0; i < posterItems.size(); i++) {
        item = posterItems.get(i);
        metaInfo = item.getMetaInfo();
        if (metaInfo != null && metaInfo.mirrored) {
          mirrored = true;
          break;
        }
      }
      if (mirrored) {
        // The name is a file stamp followed by _XFACE_COMPARE_SHARE.jpg inside SHARE_DIR, and
        // prepareFile runs before the view is drawn into it.
        sharePath = ShareImagePaths.SHARE_DIR + "/" + SavePathProvider.getFileStamp()
            + "_XFACE_COMPARE_SHARE.jpg";
        FileUtils.prepareFile(sharePath);
        try {
          return ToastUtils.saveViewToFile(posterLayout, sharePath);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        return true;
      }
      return false;
    }

    /**
     * Runs on the UI thread. A false result only shows a retry toast.
     */
    public final void onPostExecute(Boolean result) {
      dismissLoadingDialog();
      if (result) {
        switch (shareTarget) {
          case 1:
            RateUtils.shareToApp(ShareCompareActivity.this, sharePath, "com.facebook.katana",
                "Facebook app not found!", "image/*");
            break;
          case 2:
            RateUtils.shareToApp(ShareCompareActivity.this, sharePath, "com.instagram.android",
                "Instagram app not found!", "image/*");
            break;
          case 3:
            RateUtils.shareToApp(ShareCompareActivity.this, sharePath, "com.twitter.android",
                "Twitter app not found!", "image/*");
            break;
          case 0:
            RateUtils.shareToAny(ShareCompareActivity.this, sharePath, "image/*");
        }
      } else {
        Toast.makeText(ShareCompareActivity.this, "Error, Try again!", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
