package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import java.util.Objects;

public final class WatermarkProvider extends ParamSyncPart {
    public Watermark makeupWatermark;

    @Override
    public final ARKernelPlistDataInterfaceJNI parseConfiguration() {
        KernelHolder kernel = KernelHolder.Instance.INSTANCE;
        Objects.requireNonNull(kernel);
        ARKernelPlistDataInterfaceJNI plistDataInterfaceJNI = kernel.kernelInterface.parserMTDataConfiguration(this.configPath, this.resourcePath, "", -1);
        ARKernelPartControlInterfaceJNI[] partControls = plistDataInterfaceJNI.getPartControl();
        if (partControls != null) {
            for (ARKernelPartControlInterfaceJNI partControl : partControls) {
                if (partControl instanceof ARKernelStaticPartControlInterfaceJNI) {
                    ARKernelStaticPartControlInterfaceJNI.WaterMarkDescriptor waterMarkDescriptor = ((ARKernelStaticPartControlInterfaceJNI) partControl).getMakeupInfoWaterMark();
                    Watermark watermark;
                    if (waterMarkDescriptor == null) {
                        watermark = null;
                    } else {
                        watermark = new Watermark();
                        switch (waterMarkDescriptor.location) {
                            case 1:
                                watermark.alignment = Watermark.Align.ALIGN_LEFT_TOP;
                                break;
                            case 2:
                                watermark.alignment = Watermark.Align.ALIGN_RIGHT_TOP;
                                break;
                            case 4:
                                watermark.alignment = Watermark.Align.ALIGN_RIGHT_BOTTOM;
                                break;
                            case 5:
                                watermark.alignment = Watermark.Align.ALIGN_MIDDLE_TOP;
                                break;
                            case 6:
                                watermark.alignment = Watermark.Align.ALIGN_MIDDLE_BOTTOM;
                                break;
                            default:
                                watermark.alignment = Watermark.Align.ALIGN_LEFT_BOTTOM;
                                break;
                        }
                        RectF rect = waterMarkDescriptor.rect;
                        watermark.rect = new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                        watermark.filePath = waterMarkDescriptor.filePath;
                    }
                    this.makeupWatermark = watermark;
                    break;
                }
            }
        }
        return plistDataInterfaceJNI;
    }
}
