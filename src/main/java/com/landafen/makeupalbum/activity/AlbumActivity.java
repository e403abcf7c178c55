/*
 * Shows the photo album in a fragment and turns a picked image into either a file-path result for
 * the caller or a decoded bitmap for the makeup editor. In pick mode the path goes straight back.
 * Otherwise LoadBitmapTask decodes, converts and rotates the image, stores it in the ImageHolder
 * singleton and starts the editor. The loading flag blocks further picks from the editor launch
 * until the next onResume. Results with request code 8 are passed back to the caller, and a
 * ClassFilterEvent finishes the activity unless its class is excluded.
 */
package com.landafen.makeupalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentManager;

import com.landafen.makeupcore.modular.extra.AlbumExtra;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.App;
import unnamed.AlbumFragment;
import unnamed.BaseActivity;
import unnamed.BaseAsyncTask;
import unnamed.ClassFilterEvent;
import unnamed.BitmapUtils;
import unnamed.DensityUtils;
import unnamed.ImageHolder;
import unnamed.ImageItem;
import unnamed.ImageLoadCallback;
import unnamed.LoadingDialog;
import unnamed.MakeupCameraStrategy;
import unnamed.ModeType;
import unnamed.NotchScreenCompat;
import unnamed.SeniorMakeupRouter;
import unnamed.TaskExecutor;
import unnamed.ThemeUtils;

public class AlbumActivity extends BaseActivity implements ImageLoadCallback {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Registered on the default EventBus in onCreate and unregistered in onDestroy; the handler,
     * not the activity, receives the events.
     */
    public FinishEventHandler finishListener;
    /**
     * Lets the onStart branch run at most once per activity instance.
     */
    public boolean hasAutoStarted;
    /**
     * Never null after loadExtras, which falls back to a new AlbumExtra.
     */
    public AlbumExtra albumExtra;
    public LoadingDialog progressDialog;
    /**
     * Set when the editor is started and cleared in onResume; while it is set, onImagePicked
     * ignores picks.
     */
    public boolean loading;
    public AlbumFragment albumFragment;
    /**
     * Built in onCreate, so loadImage must not run before that.
     */
    public RequestOptions imageRequest;

    /**
     * The pre and post steps receive the activity given to the constructor, cast back from Object;
     * the decode step uses only the task's own fields and App.instance.
     */
    public static final class LoadBitmapTask extends BaseAsyncTask {
        public Uri imageUri;
        public int sampleSize;
        public boolean keepOriginal;

        @Override
        public final void onPreExecute(Object obj) {
            AlbumActivity albumActivity = (AlbumActivity) obj;
            // The dialog is built once, non-cancelable, and reused by later tasks of this
            // activity; onDestroy dismisses it.
            if (albumActivity.progressDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(albumActivity);
                builder.cancelable = false;
                albumActivity.progressDialog = builder.build();
            }
            albumActivity.progressDialog.show();
        }

        @Override
        public final void onPostExecute(Object activity, Object result) {
            AlbumActivity albumActivity = (AlbumActivity) activity;
            Bitmap bitmap = (Bitmap) result;
            if (albumActivity.progressDialog != null) {
                albumActivity.progressDialog.dismiss();
            }
            // A bitmap that BitmapUtils.isValid rejects only shows a toast; loading stays unset,
            // so another pick is accepted.
            if (!BitmapUtils.isValid(bitmap)) {
                ToastHelper.show(com.landafen.beautymakeup.selfiecamera.R.string.picture_read_fail);
            } else {
                boolean keepOriginal = this.keepOriginal;
                // A new holder replaces the shared instance each time, so only the latest bitmap
                // is held there.
                ImageHolder.INSTANCE = new ImageHolder();
                ImageHolder.INSTANCE.setBitmap(bitmap);
                AlbumExtra albumExtra = albumActivity.albumExtra;
                boolean multiSelect = albumExtra.multiSelect;
                albumActivity.loading = true;
                // Uses 8 when the caller asked to return to its app, so onActivityResult below
                // forwards the editor's result; otherwise uses -1.
                int requestCode = albumExtra.fromOtherApp.returnToApp ? 8 : -1;
                BeautyMakeupExtra beautyMakeup = albumExtra.beautyMakeup;
                beautyMakeup.hidden = keepOriginal;
                beautyMakeup.enabled = true;
                SeniorMakeupRouter.start(albumActivity, beautyMakeup, requestCode);
            }
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            Void[] params = (Void[]) objArr;
            InputStream inputStream = null;
            Bitmap bitmap = null;

            try {
                // The task's sampleSize is passed as both size arguments; onImagePicked supplies
                // the picture save maximum width.
                Bitmap decoded = BitmapUtils.decodeSampled(App.instance, this.imageUri, sampleSize, sampleSize);
                // Any other pixel format is copied to a mutable ARGB_8888 bitmap and the original
                // is recycled, so a non-null result always has that format.
                if (decoded != null && decoded.getConfig() != Bitmap.Config.ARGB_8888) {
                    bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                    decoded.recycle();
                } else {
                    bitmap = decoded;
                }

                // A second stream is opened only to read the EXIF orientation; a missing tag reads
                // as 1, which means no rotation.
                inputStream = App.instance.getContentResolver().openInputStream(imageUri);
                if (inputStream != null) {
                    ExifInterface parser = new ExifInterface(inputStream);
                    int orientation = parser.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                    int rotate = 0;
                    // Orientations 6 and 7 turn the image by 90 degrees, 3 and 4 by 180, and 5 and
                    // 8 by 270; for example, a photo tagged 6 is rotated 90 degrees.
                    switch (orientation) {
                        case 6:
                        case 7:
                            rotate = 90;
                            break;
                        case 3:
                        case 4:
                            rotate = 180;
                            break;
                        case 8:
                        case 5:
                            rotate = 270;
                            break;
                        default:
                            rotate = 0;
                            break;
                    }

                    if (rotate != 0) {
                        bitmap = BitmapUtils.rotate(bitmap, rotate, true);
                    }
                }
            } catch (Throwable e) {
                // Any failure is printed, and the bitmap reached so far is returned; it may be
                // null or not yet rotated, and onPostExecute decides what to do with it.
                e.printStackTrace();
            } finally {
                // Closes the EXIF stream on every path.
                ThemeUtils.closeQuietly(inputStream);
            }

            return bitmap;
        }

        public LoadBitmapTask(AlbumActivity albumActivity, Uri uri, int sampleSize, boolean keepOriginal) {
            super(albumActivity);
            this.imageUri = uri;
            this.sampleSize = sampleSize;
            this.keepOriginal = keepOriginal;
        }
    }

    public final void onImagePicked(ImageItem image) {
        // Picks are ignored while the editor launch is in progress.
        if (loading) {
            return;
        }
        // Pick mode returns the image path as FILE_PATH and finishes; a null image is ignored.
        if (isPickMode()) {
            if (image != null) {
                Intent data = new Intent();
                data.putExtra("FILE_PATH", image.path);
                setResult(-1, data);
                finish();
            }
        } else {
            // Other modes decode at the picture save maximum width, without keeping the original,
            // on the shared task executor.
            new LoadBitmapTask(this, image.uri, MakeupCameraStrategy.getPictureSaveMaxWidth(), false).executeOnExecutor(TaskExecutor.executor, new Void[0]);
        }
    }

    @Override
    public final void loadImage(Uri uri, ImageView imageView) {
        // Thumbnails use the placeholder and the square size set in onCreate.
        Glide.with(imageView).load(uri).apply(this.imageRequest).into(imageView);
    }

    public final boolean isPickMode() {
        // Album type 5 is pick mode; albumExtra is null only before loadExtras runs.
        return albumExtra != null && albumExtra.albumType == 5;
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 comes from LoadBitmapTask when the caller wants to return to its app; a
        // successful result with data is passed on and the album closes.
        if (requestCode == 8) {
            if (resultCode == -1 && data != null) {
                setResult(-1, data);
                finish();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        int backStackCount = 0;
        if (keyCode == KeyEvent.KEYCODE_BACK && this.albumFragment != null && this.albumFragment.isAdded()) {
            // Back first closes the fragment's open panel
            if (this.albumFragment.panelView.getVisibility() == View.VISIBLE) {
                this.albumFragment.hidePanel();
                return true;
            }
        }
        boolean onKeyDown = super.onKeyDown(keyCode, keyEvent);
        // After the default handling, back closes the album when the back stack is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackCount == 0) {
                // Callers from the makeup app that expect no result get a ClassFilterEvent, which
                // finishes other subscribers. This activity finishes as well.
                if (this.albumExtra.fromOtherApp.fromMakeupApp && !this.albumExtra.fromOtherApp.returnToApp) {
                    EventBus.getDefault().post(new ClassFilterEvent());
                }
                finish();
            }
        }
        return onKeyDown;
    }

    public final void loadExtras() {
        // Falls back to a default AlbumExtra when the intent carries none.
        Intent intent = getIntent();
        this.albumExtra = (AlbumExtra) intent.getParcelableExtra("AlbumExtra");
        if (this.albumExtra == null) {
            this.albumExtra = new AlbumExtra();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are loaded before super.onCreate, so albumExtra is already set while the base
        // class runs its own creation.
        loadExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        NotchScreenCompat.setCutoutModeShortEdges(getWindow());
        EventBus.getDefault().register(this.finishListener);
        // Thumbnails are requested at a third of the screen width in both dimensions; a
        // 1080-pixel-wide screen gives 360 by 360.
        this.imageRequest = RequestOptions.placeholderOf(com.landafen.beautymakeup.selfiecamera.R.drawable.album_default_drawable).override(DensityUtils.getScreenWidth(this) / 3, DensityUtils.getScreenWidth(this) / 3);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Tag c finds a fragment restored after recreation, so a second one is not added.
        this.albumFragment = (AlbumFragment) supportFragmentManager.findFragmentByTag("c");
        if (this.albumFragment == null) {
            this.albumFragment = new AlbumFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(com.landafen.beautymakeup.selfiecamera.R.id.album_content, this.albumFragment, "c").commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the dialog is dismissed because its window is
        // going away.
        EventBus.getDefault().unregister(this.finishListener);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before loadExtras reads it.
        setIntent(intent);
        loadExtras();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ToastHelper.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to the album turns picking back on.
        this.loading = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // For album types 1 and 2, only the first start sets hasAutoStarted; later starts of the
        // same instance skip this branch.
        if (this.albumExtra != null && ((this.albumExtra.albumType == 1 || this.albumExtra.albumType == 2) && !this.hasAutoStarted)) {
            this.hasAutoStarted = true;
            ModeType modeType = ModeType.ACTION;
        }
    }

    public AlbumActivity() {
        this.hasAutoStarted = false;
        this.finishListener = new FinishEventHandler();
    }
    public static Intent createIntent(Activity activity, AlbumExtra albumExtra, int i) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        // setFlags replaces any flags already on the intent with the given value.
        intent.setFlags(i);
        intent.putExtra("AlbumExtra", albumExtra);
        return intent;
    }

    public final class FinishEventHandler {
        FinishEventHandler() {
        }

        /**
         * Called on the main thread for every posted ClassFilterEvent, including the one onKeyDown
         * posts.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ClassFilterEvent finishEvent) {
            boolean excluded = false;
            if (finishEvent != null) {
                // Matching is by exact class identity, so a listed superclass does not match an
                // instance of a subclass.
                Class ownClass = AlbumActivity.this.getClass();
                Class[] excludedClasses = finishEvent.excludedClasses;
                if (excludedClasses != null) {
                    int length = excludedClasses.length;
                    boolean found = false;
                    int i = 0;
                    // The loop scans every entry, and found stays true once any entry matches; an
                    // array holding AlbumActivity.class keeps this activity open, while an empty
                    // or null array finishes it.
                    while (i < length) {
                        boolean match;
                        if (ownClass == excludedClasses[i]) {
                            match = true;
                        } else {
                            match = found;
                        }
                        i++;
                        found = match;
                    }
                    excluded = found;
                }
                if (excluded) {
                    return;
                }
            }
            // A null event also reaches this line and finishes the activity.
            AlbumActivity.this.finish();
        }
    }
}
