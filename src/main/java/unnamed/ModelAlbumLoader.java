/*
 * Presenter that loads album data in the background for an IBucketImageView. Its task can parse a
 * list of model images through a reflected, cached method and turn the list into a model bucket.
 * It also reads device albums and one album's images under a lock on AlbumCache, updating that
 * class's static fields. The two results come back as a ResultPair, arranged by includeTemp and by
 * whether the current bucket is the model bucket. onPostExecute hands the pair to the view if the
 * view still exists.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ModelAlbumBean;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ModelAlbumLoader extends BasePresenter<IBucketImageView> {

    public ModelAlbumLoader(IBucketImageView view) {
        super(view);
    }

    /**
     * first and second reach the view in that order, and either may be null.
     */
    public static final class ResultPair {

        public BucketResult first;
        public BucketResult second;

        public ResultPair(BucketResult first, BucketResult second) {
            this.first = first;
            this.second = second;
        }
    }

    public static final class ModelAlbumAsyncTask extends BaseAsyncTask<ModelAlbumLoader, Void, ResultPair> {

        /**
         * bucket is the selected album, or null for the default album. loadModels turns on model
         * parsing, includeTemp selects the merged return path, and refresh reloads the album list.
         */
        public MediaInfo bucket;
        public boolean loadModels;
        public boolean includeTemp;
        public boolean refresh;

        public ModelAlbumAsyncTask(ModelAlbumLoader presenter, MediaInfo bucket, boolean loadModels, boolean includeTemp, boolean refresh) {
            super(presenter);
            this.bucket = bucket;
            this.loadModels = loadModels;
            this.includeTemp = includeTemp;
            this.refresh = refresh;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final ResultPair doInBackground(Void... voids) {

            BucketResult modelResult = null;
            BucketResult result = null;

            if (loadModels) {

                List<ModelAlbumBean> list;
                try {
                    // 反射调用 parseModelXml，方法对象缓存复用
                    Method method = (Method) ReflectCache.methods.get("parseModelXml");
                    if (method == null) {
                        method = ModelXmlParser.class.getMethod("parseModelXml");
                        method.setAccessible(true);
                        ReflectCache.methods.put("parseModelXml", method);
                    }
                    list = (List<ModelAlbumBean>) method.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any reflection or parse failure leaves list null, and the toast only appears
                    // when this code runs on the main thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        Toast.makeText(ActivityHolder.appContext, "module[ Temp ] not fount", Toast.LENGTH_LONG).show();
                    }
                    list = null;
                }
                if (!ListUtil.isNullOrEmpty(list)) {
                    if (AlbumCache.tempBucket == null)
                        AlbumCache.tempBucket = new MediaInfo();
                    // The model bucket reuses the cached MediaInfo, takes its uri from the first
                    // model's file and stores the model count in mediaType, so 3 models give 3.
                    AlbumCache.tempBucket.uri = Uri.fromFile(new File(list.get(0).getPath()));
                    AlbumCache.tempBucket.displayName = ActivityHolder.appContext.getString(R.string.album_bucket_model);
                    AlbumCache.tempBucket.mediaType = list.size();
                    MediaInfo tempBucket = AlbumCache.tempBucket;
                    modelResult = new BucketResult();
                    modelResult.bucket = tempBucket;
                    modelResult.models = list;
                    modelResult.temp = true;
                } else {
                    // With no models the cached bucket is cleared, and the later identity checks
                    // against tempBucket then cannot match.
                    AlbumCache.tempBucket = null;
                }
            }

            MediaInfo bucket = this.bucket;
            boolean refresh = this.refresh;
            boolean loadModels = this.loadModels;

            // Holding the AlbumCache class lock keeps concurrent tasks from interleaving their
            // writes to AlbumCache.albums.
            synchronized (AlbumCache.class) {

                if (bucket == null) {
                    // 显示默认相册
                    List<MediaInfo> albums = ImageProvider.getImageAlbums(ActivityHolder.appContext);
                    AlbumCache.albums = (ArrayList<MediaInfo>) albums;
                    if (!ListUtil.isNullOrEmpty(albums)) {
                        MediaInfo bk = (MediaInfo) AlbumCache.albums.get(0);
                        List<ImageItem> images = ImageProvider.getImagesInBucket(ActivityHolder.appContext, bk.label);
                        if (!ListUtil.isNullOrEmpty(images)) {
                            result = BucketResult.of(bk, images);
                        }
                    }

                } else {

                    if (refresh) {
                        // 刷新当前相册
                        List<MediaInfo> albums = ImageProvider.getImageAlbums(ActivityHolder.appContext);
                        AlbumCache.albums = (ArrayList<MediaInfo>) albums;
                        if (!ListUtil.isNullOrEmpty(albums)) {
                            boolean currentDeleted = true;
                            for (Object item : AlbumCache.albums) {
                                MediaInfo bk = (MediaInfo) item;
                                // An empty label never matches, so it falls through to the first
                                // album just like a deleted one.
                                if (!TextUtils.isEmpty(bucket.label) && bucket.label.equals(bk.label)) {
                                    // 当前相册未被删除
                                    currentDeleted = false;
                                    List<ImageItem> images = ImageProvider.getImagesInBucket(ActivityHolder.appContext, bk.label);
                                    if (!ListUtil.isNullOrEmpty(images)) {
                                        result = BucketResult.of(bk, images);
                                    }
                                    break;
                                }
                            }

                            // albums is non-empty at this point, so index 0 exists for the
                            // fallback.
                            if (currentDeleted) {
                                // 当前相册被删除
                                MediaInfo bk = (MediaInfo) AlbumCache.albums.get(0);
                                List<ImageItem> images = ImageProvider.getImagesInBucket(ActivityHolder.appContext, bk.label);
                                if (images != null && !images.isEmpty()) {
                                    result = BucketResult.of(bk, images);
                                }
                            }

                        }
                    } else {
                        // 显示点击相册
                        List<ImageItem> images = ImageProvider.getImagesInBucket(ActivityHolder.appContext, bucket.label);
                        if (images != null && !images.isEmpty()) {
                            result = BucketResult.of(bucket, images);
                        }
                    }
                }

                // The model bucket goes to index 0 only when the album list was just reloaded, so
                // a plain album switch does not add it again.
                if (loadModels && (bucket == null || refresh)) {
                    // 模型加到第一位
                    if (AlbumCache.tempBucket != null) {
                        if (AlbumCache.albums == null)
                            AlbumCache.albums = new ArrayList<MediaInfo>();
                        AlbumCache.albums.add(0, AlbumCache.tempBucket);
                    }
                }
            }

            // 模型发生变化，若当前为模型相册，返回新的模型相册; 否则保持原相册
            if (!includeTemp) {
                // This uses identity, not equality: the current bucket counts as the model bucket
                // only if it is the same MediaInfo object. In that case, or when no images loaded,
                // models are returned as second and first is null.
                if (modelResult != null && (bucket != null && bucket == AlbumCache.tempBucket || result == null)) {
                    return new ResultPair(null, modelResult);
                }
                return new ResultPair(modelResult, result);
            }

            // Unless the current bucket is the model bucket with models present, loaded images get
            // AlbumCache.tempItem prepended, or the shared tempResult stands in when none loaded.
            if (bucket == null || bucket != AlbumCache.tempBucket || modelResult == null) {

                if (result != null) {
                    result.images.add(0, AlbumCache.tempItem);
                } else {

                    // tempResult is a shared static object, so each such call overwrites its
                    // bucket field.
                    result = AlbumCache.tempResult;
                    result.bucket = modelResult != null ? AlbumCache.tempBucket : null;
                }
                return new ResultPair(modelResult, result);
            }

            result = AlbumCache.tempResult;
            result.bucket = modelResult != null ? AlbumCache.tempBucket : null;
            return new ResultPair(modelResult, result);
        }

        @Override
        public final void onPostExecute(ModelAlbumLoader presenter, ResultPair resultPair) {
            IBucketImageView iView = presenter.getView();
            // Skips delivery, including finishLoading, when the view is gone or destroyed.
            if (iView == null || iView.isDestroyed()) {
                DebugLog2.w("IBucketImageView not exist or has destroyed");
                return;
            }

            if (refresh) {
                iView.showRefreshResult(resultPair.first, resultPair.second);
            } else {

                iView.showResult(resultPair.first, resultPair.second);
            }

            iView.finishLoading();
        }
    }
}
