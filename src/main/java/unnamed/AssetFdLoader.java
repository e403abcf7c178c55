/*
 * Opens a named asset through an AssetManager as a ParcelFileDescriptor and closes it again,
 * filling in the open, type and close steps that AssetLoader declares.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** {@link AssetLoader} for file descriptors. */
public final class AssetFdLoader extends AssetLoader {

    public AssetFdLoader(AssetManager assetManager, String asset) {
        super(assetManager, asset);
    }

    @Override
    public final Object openResource(AssetManager assetManager, String asset)
            throws IOException {
        // openFd throws an IOException when the asset cannot be opened as a descriptor, as with
        // assets stored compressed.
        return assetManager.openFd(asset).getParcelFileDescriptor();
    }

    @Override
    public final Class<ParcelFileDescriptor> getResourceType() {
        return ParcelFileDescriptor.class;
    }

    /**
     * The cast requires the object from openResource; any other type throws ClassCastException.
     */
    @Override
    public final void closeResource(Object fileDescriptor) throws IOException {
        ((ParcelFileDescriptor) fileDescriptor).close();
    }
}
