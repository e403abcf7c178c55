/*
 * Opens a content Uri as a read-only AssetFileDescriptor for the fetcher base class, which holds
 * the resolver and Uri, and closes it again through closeData. If the resolver returns a null
 * descriptor, openData throws a FileNotFoundException. Any checked exception is rethrown
 * unchecked, so openData need not declare it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends LocalUriFetcher2 {

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openData(Uri data, ContentResolver contentResolver) {
        try {
            AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(data, "r");
            // ContentResolver can return null instead of throwing, so a null result is reported as
            // a missing file that names the Uri.
            if (openAssetFileDescriptor != null) {
                return openAssetFileDescriptor;
            }
            throw new FileNotFoundException("FileDescriptor is null for: " + data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
