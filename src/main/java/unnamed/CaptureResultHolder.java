package unnamed;

import android.graphics.Bitmap;

/**
 * The last capture, handed from the camera to the save and share screens: a picture, or a
 * recorded video's path and whether it has sound. The callers name it ResultHolder, which is
 * another class here (unnamed/ResultHolder), so it stands under this name.
 */
public final class CaptureResultHolder {
    public Extra extra;
    public ResultData data;

    public Bitmap getBitmap() {
        Picture picture = Store.INSTANCE.picture;
        return picture != null ? picture.bitmap : null;
    }

    public static final class Picture {
        public Bitmap bitmap;
    }

    public static final class Extra {
        public Bitmap thumbnail;
    }

    public static final class ResultData {
        public String path;
        public boolean hasAudio;
    }

    public enum Store {
        INSTANCE;
        public Picture picture;
    }

    public static final class ResultWrapper {
        public static final ResultWrapper current = new ResultWrapper();
        public final CaptureResultHolder holder = new CaptureResultHolder();
        public final CaptureResultHolder result = holder;

        public Bitmap getBitmap() {
            return holder.getBitmap();
        }

        public boolean hasAudio() {
            return holder.data != null && holder.data.hasAudio;
        }
    }
}
