/*
 * Callable that reports, as a Boolean, whether external storage is mounted read-write. A read-only
 * mount returns false.
 */
package unnamed;

import android.os.Environment;

import java.util.concurrent.Callable;

public final class StorageMountChecker implements Callable {
    public static final StorageMountChecker INSTANCE = new StorageMountChecker();

    @Override
    public Object call() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
