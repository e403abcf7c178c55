package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;

/**
 * The process-wide AR kernel that makeup parts parse their configurations with and delete them
 * through.
 */
public final class KernelManager {
    public final ARKernelInterfaceJNI kernel = new ARKernelInterfaceJNI();

    public static final class Holder {
        public static final KernelManager instance = new KernelManager();
    }
}
