package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every layer to a freshly started kernel: each configuration is parsed by it before the
 * parts reload, and each part's settings are pushed after.
 */
public final class AttachUpdate extends DecorationOp implements DecorationOp.PreReload, DecorationOp.PostReload {
    public final List<ARPlistDataBase> layers = new ArrayList<>();

    @Override
    public void applyTo(List<ARPlistDataBase> layers) {
        synchronized (layers) {
            this.layers.addAll(layers);
        }
    }

    @Override
    public void beforeReload(ARKernelInterfaceJNI kernel) {
        for (ARPlistDataBase layer : layers) {
            layer.plistData = kernel.parserMTDataConfiguration(layer.plistDataPath, layer.plistBasePath, "", -1);
        }
    }

    @Override
    public void afterReload(ARKernelInterfaceJNI kernel) {
        for (ARPlistDataBase layer : layers) {
            layer.applyPartSettings();
        }
    }
}
