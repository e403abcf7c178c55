package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.io.File;
import java.util.Objects;

/**
 * Makes the AR part of a material's plist and parses it through the AR kernel: the watermark part,
 * the lips (with their finish), the other parts, and the colour half of a paired part.
 */
public final class PlistDataFactory {

    public static ARPlistDataBase createPart(PartDataType type, String path, String rootPath) {
        ARPlistDataBase part = type == PartDataType.WATERMARK ? new WatermarkProvider() : new ParamSyncPart();
        return parse(part, type, path, rootPath);
    }

    public static MouthPartData createMouthPart(MouthType mouthType, String path, String rootPath) {
        MouthPartData part = new MouthPartData();
        part.mouthType = mouthType;
        return (MouthPartData) parse(part, MakeupType.MOUTH.getARPlistDataType(), path, rootPath);
    }

    public static MakeupColorPack createColorPart(String path) {
        KernelManager kernel = KernelManager.Holder.instance;
        Objects.requireNonNull(kernel);
        String parent = new File(path).getParent();
        ARKernelPlistDataInterfaceJNI data = kernel.kernel.parserMTDataConfiguration(path, parent == null ? "" : parent, "", -1);
        return new MakeupColorPack(path, data);
    }

    private static ARPlistDataBase parse(ARPlistDataBase part, PartDataType type, String path, String rootPath) {
        part.plistType = type;
        part.plistDataPath = path;
        part.plistBasePath = rootPath;
        part.defaultPlistData = part.parseConfiguration();
        return part;
    }
}
