package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;

import java.util.List;

/**
 * One change to the layers of a PartLayerManager. applyTo changes the layer list at once; an op
 * that is a PreReload or PostReload also works on the kernel before or after the parts reload.
 */
public abstract class DecorationOp {
    public abstract void applyTo(List<ARPlistDataBase> layers);

    public interface PreReload {
        void beforeReload(ARKernelInterfaceJNI kernel);
    }

    public interface PostReload {
        void afterReload(ARKernelInterfaceJNI kernel);
    }

    /**
     * Adds a part: its configuration is parsed by the kernel before the reload (once), and its
     * settings are pushed to the kernel after it.
     */
    public static final class Add extends DecorationOp implements PreReload, PostReload {
        public final ARPlistDataBase decoration;

        public Add(ARPlistDataBase decoration) {
            this.decoration = decoration;
        }

        @Override
        public void applyTo(List<ARPlistDataBase> layers) {
            if (!layers.contains(decoration)) {
                layers.add(decoration);
            }
        }

        @Override
        public void beforeReload(ARKernelInterfaceJNI kernel) {
            if (decoration.plistData == null) {
                decoration.plistData = kernel.parserMTDataConfiguration(decoration.plistDataPath, decoration.plistBasePath, "", -1);
            }
        }

        @Override
        public void afterReload(ARKernelInterfaceJNI kernel) {
            decoration.applyPartSettings();
        }
    }

    /**
     * Removes a part; once the kernel has reloaded without it, its configuration is released.
     */
    public static final class Remove extends DecorationOp implements PostReload {
        public final ARPlistDataBase decoration;

        public Remove(ARPlistDataBase decoration) {
            this.decoration = decoration;
        }

        @Override
        public void applyTo(List<ARPlistDataBase> layers) {
            layers.remove(decoration);
        }

        @Override
        public void afterReload(ARKernelInterfaceJNI kernel) {
            decoration.release();
        }
    }
}
