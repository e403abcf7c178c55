/*
 * Runs the album picking screen: onCreate reads the AlbumExtra from the intent, builds image
 * request options and attaches a single AlbumFragment under its tag. Picks arrive through
 * loadResult or loadModel. A pick either ends the activity with a FILE_PATH result, or starts
 * LoadBitmapTask, which decodes and EXIF-rotates the image in the background, then caches the
 * bitmap and launches the beauty makeup screen. The launchingBeauty flag is set on that launch and
 * cleared in onResume, and picks are dropped while it is set. closeListener is attached in
 * onCreate, detached in onDestroy, and finishes the activity on close events.
 */
package com.renvozo.makeupalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.renvozo.library.analytics.annotation.TeemoPage;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.device.DeviceUtils;
import com.renvozo.library.util.io.IoUtils;
import com.renvozo.makeupalbum.bean.PickedImage;
import com.renvozo.makeupalbum.loader.ImageLoader;
import com.renvozo.makeupalbum.util.AlbumReporter;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.bean.ModelAlbumBean;
import com.renvozo.makeupcore.dialog.LoadingDialog;
import com.renvozo.makeupcore.glide.GlideImageLoader;
import com.renvozo.makeupcore.glide.GlideOptionsBuilder;
import com.renvozo.makeupcore.modular.cache.BitmapCache;
import com.renvozo.makeupcore.modular.event.AlbumCloseEvent;
import com.renvozo.makeupcore.modular.extra.AlbumExtra;
import com.renvozo.makeupcore.modular.extra.BeautyMakeupExtra;
import com.renvozo.makeupcore.modular.router.BeautyMakeupLauncher;
import com.renvozo.makeupcore.util.BaseAsyncTask;
import com.renvozo.makeupcore.util.DisplayUtils;
import com.renvozo.makeupcore.util.ThreadUtils;
import com.renvozo.makeupcore.util.WindowUtils;
import com.renvozo.makeupcore.widget.toast.ToastUtils;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ce;
import unnamed.eg7;
import unnamed.ge;
import unnamed.i97;
import unnamed.og7;

@TeemoPage("albumlist")
public class AlbumActivity extends MTBaseActivity implements ImageLoader {

    /**
     * Never null after initExtra; onNewIntent replaces it, so readers see the latest launch's
     * options.
     */
    public AlbumExtra extra;

    private AlbumFragment albumFragment;

    private boolean statsReported = false;

    private LoadingDialog loadingDialog;

    private CloseEventSubscriber closeListener = new CloseEventSubscriber();

    /**
     * True from the beauty launch until the next onResume; while set, loadResult and loadModel
     * ignore picks, so a second pick cannot start another load and launch.
     */
    private boolean launchingBeauty;

    private i97 requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called first so extra is never null once super.onCreate begins; it falls back to a
        // default AlbumExtra when the intent has none.
        initExtra();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        WindowUtils.setTransparentStatusBar(getWindow());

        // Paired with the eg7.b().l(closeListener) call in onDestroy, so the listener stays
        // attached for the activity's created lifetime.
        eg7.b().j(closeListener);

        int windowWidth = DeviceUtils.getScreenWidth();
        // A third of the screen width is passed for both arguments, e.g. a 1080 px wide screen
        // gives 360 and 360; loadImage reuses these options for every image it loads.
        requestOptions = GlideOptionsBuilder.placeholder(R.drawable.album_default_drawable).c(windowWidth / 3, windowWidth / 3);

        // Uses AlbumFragment.TAG, the same tag used when adding below; a new fragment is created
        // and added only when this returns null.
        albumFragment = (AlbumFragment) getSupportFragmentManager().I(AlbumFragment.TAG);
        if (albumFragment == null) {
            albumFragment = new AlbumFragment();
            // add the fragment to the content container (op 1) and commit
            ge transaction = new ge(getSupportFragmentManager());
            transaction.g(R.id.album_content, albumFragment, AlbumFragment.TAG, 1);
            transaction.f();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible fragment gets the back key first; if it consumes it, the activity neither
        // runs default handling nor finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (albumFragment != null && albumFragment.isVisible()) {
                if (albumFragment.handleBackPressed()) {
                    return true;
                }
            }
        }

        boolean handled = super.onKeyDown(keyCode, event);

        // After default back handling, the activity finishes itself when the list read from the
        // fragment manager is null or empty. Before that, it posts a close event only for an
        // other-app launch that expects no result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ArrayList<ge> transactions = getSupportFragmentManager().d;
            int stackSize = transactions != null ? transactions.size() : 0;
            if (stackSize == 0) {
                if (extra.mFromOtherAppExtra.mFromOtherApp && !extra.mFromOtherAppExtra.mFromOtherAppNeedResult) {
                    postCloseEvent();
                }
                finish();
            }
        }

        return handled;
    }

    public static Intent getSingleTopIntent(Activity context, AlbumExtra extra) {
        // CLEAR_TOP plus SINGLE_TOP make Android reuse a running AlbumActivity at the top and
        // deliver the intent to onNewIntent instead of creating a new instance.
        return createIntent(context, extra, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static void start(Activity caller) {
        // Request code -1 means startActivityForResult delivers no result, so this acts as a plain
        // launch with default options.
        startForResult(caller, new AlbumExtra(), -1);
    }

    public static void startForResult(Activity caller, AlbumExtra extra, int requestCode) {
        Intent intent = getSingleTopIntent(caller, extra);
        caller.startActivityForResult(intent, requestCode);
    }

    public static void startWithFlags(Activity caller, AlbumExtra extra, int requestCode, int flags) {
        Intent intent = createIntent(caller, extra, flags);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * These static helpers are what LoadBitmapTask's callbacks call to reach the activity's
     * private loading dialog and bitmap cache steps.
     */
    public static void showLoading(AlbumActivity activity) {
        activity.showLoadingDialog();
    }

    public static void hideLoading(AlbumActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static void cacheBitmap(AlbumActivity activity, Bitmap bitmap, boolean isModel) {
        activity.cacheBitmapAndGo(bitmap, isModel);
    }

    private void cacheBitmapAndGo(Bitmap bitmap, boolean isModel) {
        // The shared cache is cleared before the instance is fetched and filled, so it holds only
        // this bitmap and the camera-front flag when startBeautyMakeup runs.
        BitmapCache.clear();
        BitmapCache cache = BitmapCache.getInstance();
        cache.setBitmap(bitmap);
        cache.setCameraFrontOpen(extra.mIsCameraFrontOpen);
        startBeautyMakeup(isModel);
    }

    private void startBeautyMakeup(boolean isModel) {
        launchingBeauty = true;
        // request code 8 is used when the calling app waits for a result
        int requestCode = extra.mFromOtherAppExtra.mFromOtherAppNeedResult ? 8 : -1;
        BeautyMakeupExtra mBeautyMakeupExtra = extra.mBeautyMakeupExtra;
        mBeautyMakeupExtra.mIsModel = isModel;
        mBeautyMakeupExtra.mFromAlbum = true;
        BeautyMakeupLauncher.launch(this, mBeautyMakeupExtra, requestCode);
    }

    public static Intent createIntent(Activity context, AlbumExtra extra, int intentFlags) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.setFlags(intentFlags);
        // The key is the AlbumExtra simple class name, matching the key initExtra reads; changing
        // one without the other makes the activity fall back to a default AlbumExtra.
        intent.putExtra(AlbumExtra.class.getSimpleName(), extra);
        return intent;
    }

    private void initExtra() {
        extra = getIntent().getParcelableExtra(AlbumExtra.class.getSimpleName());
        if (extra == null) {
            extra = new AlbumExtra();
        }
    }

    private void finishWithResult(PickedImage image) {
        if (image == null) {
            return;
        }

        Intent intent = new Intent();
        // The picked image's path is returned under the FILE_PATH key with RESULT_OK.
        intent.putExtra("FILE_PATH", image.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void postCloseEvent() {
        eg7.b().f(new AlbumCloseEvent());
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .build();
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful request-8 result with data, which comes from the beauty screen, is
        // forwarded unchanged to this activity's caller before closing; other results keep the
        // album open.
        if (requestCode == 8 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Called on every onStart, but statsReported limits the report to once per activity instance,
     * and it is sent only when mFrom is 1 or 2.
     */
    private void reportPageEntry() {
        if (extra != null) {
            int from = extra.mFrom;
            if (from == 1 || from == 2) {
                if (!statsReported) {
                    statsReported = true;
                    AlbumReporter.report();
                }
            }
        }
    }

    @Override
    public void loadImage(Uri uri, ImageView imageView) {
        GlideImageLoader.with(imageView).load(uri, requestOptions);
    }

    public void loadResult(PickedImage image) {
        if (launchingBeauty) {
            return;
        }
        // A pick made when mFrom is 5 returns the image path to the caller; any other pick is
        // decoded at screen width and launched with isModel false.
        if (isFromModelAlbum()) {
            finishWithResult(image);
        } else {
            int size = DisplayUtils.getScreenWidth();
            new LoadBitmapTask(this, image.getUri(), size, false).executeOnExecutor(ThreadUtils.getTaskExecutor());
        }
    }

    public void loadModel(ModelAlbumBean bean) {
        if (launchingBeauty) {
            return;
        }
        int size = DisplayUtils.getScreenWidth();
        new LoadBitmapTask(this, bean.getUriFromPath(), size, true).executeOnExecutor(ThreadUtils.getTaskExecutor());
    }


    public static class LoadBitmapTask extends BaseAsyncTask<AlbumActivity, Bitmap> {
        private Uri imageUri;
        private int targetSize;
        private boolean isModel;

        public LoadBitmapTask(AlbumActivity activity, Uri uri, int targetSize, boolean isModel) {
            super(activity);
            this.imageUri = uri;
            this.targetSize = targetSize;
            this.isModel = isModel;
        }

        @Override
        public void showProgress(AlbumActivity activity) {
            AlbumActivity.showLoading(activity);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Uri uri = imageUri;
            Bitmap bitmap = null;
            try {
                // Decodes with targetSize as both bounds, then converts any non-ARGB_8888 result
                // to a mutable ARGB_8888 copy and recycles the original.
                Bitmap loaded = BitmapUtils.loadBitmap(BaseApplication.getApplication(), uri, targetSize, targetSize);
                if (loaded != null && loaded.getConfig() != Bitmap.Config.ARGB_8888) {
                    bitmap = loaded.copy(Bitmap.Config.ARGB_8888, true);
                    loaded.recycle();
                } else {
                    bitmap = loaded;
                }

                InputStream inputStream = null;

                try {
                    // A second stream is opened on the same uri just to read EXIF metadata;
                    // failures here are caught separately, so the unrotated bitmap is still
                    // returned.
                    inputStream = BaseApplication.getApplication().getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        // read the EXIF orientation and rotate the bitmap upright
                        ce reader = new ce(inputStream);
                        ce.b orientationTag = reader.d("Orientation");
                        // Defaults to 1 when the tag is missing or unparsable, which leaves angle
                        // at 0.
                        int orientation = 1;
                        if (orientationTag != null) {
                            try {
                                orientation = orientationTag.f(reader.H);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        int angle = 0;
                        // Example: orientation 6 gives angle 90, and the bitmap is replaced by the
                        // result of rotating it 90 degrees; 1, 2 and unlisted values keep angle 0
                        // and skip rotation.
                        switch (orientation) {
                            case 6:
                            case 7:
                                angle = 90;
                                break;
                            case 3:
                            case 4:
                                angle = 180;
                                break;
                            case 5:
                            case 8:
                                angle = 270;
                                break;
                        }
                        if (angle != 0) {
                            Bitmap rotated = BitmapUtils.rotateBitmap(bitmap, angle, true);
                            bitmap = rotated;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
            } catch (Throwable t) {
                // Any failure is logged, and whatever bitmap was reached so far is returned,
                // possibly null.
                t.printStackTrace();
            }

            return bitmap;
        }

        @Override
        public void onBitmapLoaded(AlbumActivity activity, Bitmap result) {
            AlbumActivity.hideLoading(activity);

            // Failed or unusable decodes show a read-failure toast and stop, leaving
            // launchingBeauty unset so the user can pick again.
            if (!BitmapUtils.isAvailable(result)) {
                ToastUtils.showToast(R.string.picture_read_fail);
                return;
            }

            AlbumActivity.cacheBitmap(activity, result, isModel);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before initExtra so the reused instance reads the new intent's AlbumExtra
        // rather than the first one.
        setIntent(intent);
        initExtra();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancelToast();
    }

    @Override
    public void onResume() {
        super.onResume();
        launchingBeauty = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        reportPageEntry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener attached in onCreate and closes any open dialog.
        eg7.b().l(closeListener);
        dismissLoadingDialog();
    }

    public class CloseEventSubscriber {

        private CloseEventSubscriber() {
        }

        @og7(threadMode = ThreadMode.MAIN)
        public void onEvent(AlbumCloseEvent event) {
            // An event whose isFor matches this activity's class is skipped; every other event,
            // and a null one, finishes the activity.
            if (event != null && event.isFor(AlbumActivity.this.getClass())) {
                return;
            }
            AlbumActivity.this.finish();
        }
    }

    public boolean isFromModelAlbum() {
        // True only for mFrom 5; a null extra counts as not from the model album.
        return extra != null && extra.mFrom == 5;
    }
}
