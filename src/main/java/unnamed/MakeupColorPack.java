package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

/**
 * The colour half of a paired part (blusher, brows, liner, lashes): its plist as the AR kernel parsed it.
 */
public final class MakeupColorPack {
    public final String path;
    public final ARKernelPlistDataInterfaceJNI plistData;

    public MakeupColorPack(String path, ARKernelPlistDataInterfaceJNI plistData) {
        this.path = path;
        this.plistData = plistData;
    }
}
