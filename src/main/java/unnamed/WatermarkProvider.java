package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import java.util.Objects;

/**
 * Parses an effect configuration through the shared kernel and takes the makeup watermark
 * description from the first static part control found. The watermark's location code becomes an
 * alignment, its float rectangle is truncated to integers, and its file path is copied. The result
 * goes into makeupWatermark, and the parsed plist data is returned to the caller.
 */
public final class WatermarkProvider extends ParamSyncPart {
    /**
     * Changed only when a static part control is found: set to the parsed watermark, or to null if
     * that control has none. Otherwise it keeps its previous value.
     */
    public ImageProcessor makeupWatermark;

    @Override
    public final ARKernelPlistDataInterfaceJNI parseConfiguration() {
        KernelManager kernel = KernelManager.Holder.instance;
        // A missing kernel instance fails with NullPointerException before any parsing.
        Objects.requireNonNull(kernel);
        ARKernelPlistDataInterfaceJNI plistDataInterfaceJNI = kernel.kernel.parserMTDataConfiguration(this.plistDataPath, this.plistBasePath, "", -1);
        ARKernelPartControlInterfaceJNI[] partControls = plistDataInterfaceJNI.getPartControl();
        // With no part controls, the loop is skipped and makeupWatermark keeps its previous value.
        if (partControls != null) {
            for (ARKernelPartControlInterfaceJNI partControl : partControls) {
                if (partControl instanceof ARKernelStaticPartControlInterfaceJNI) {
                    ARKernelStaticPartControlInterfaceJNI.WaterMarkDescriptor waterMarkDescriptor = ((ARKernelStaticPartControlInterfaceJNI) partControl).getMakeupInfoWaterMark();
                    ImageProcessor watermark;
                    if (waterMarkDescriptor == null) {
                        watermark = null;
                    } else {
                        watermark = new ImageProcessor();
                        // Codes 1, 2, 4, 5 and 6 each map to their own alignment; 3 and any
                        // unknown code fall back to left-bottom.
                        switch (waterMarkDescriptor.location) {
                            case 1:
                                watermark.alignment = ImageProcessor.Align.ALIGN_LEFT_TOP;
                                break;
                            case 2:
                                watermark.alignment = ImageProcessor.Align.ALIGN_RIGHT_TOP;
                                break;
                            case 4:
                                watermark.alignment = ImageProcessor.Align.ALIGN_RIGHT_BOTTOM;
                                break;
                            case 5:
                                watermark.alignment = ImageProcessor.Align.ALIGN_MIDDLE_TOP;
                                break;
                            case 6:
                                watermark.alignment = ImageProcessor.Align.ALIGN_MIDDLE_BOTTOM;
                                break;
                            default:
                                watermark.alignment = ImageProcessor.Align.ALIGN_LEFT_BOTTOM;
                                break;
                        }
                        RectF rect = waterMarkDescriptor.rect;
                        // The casts truncate toward zero, so 10.7 to 20.9 becomes 10 to 20.
                        watermark.rect = new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                        watermark.filePath = waterMarkDescriptor.filePath;
                    }
                    this.makeupWatermark = watermark;
                    // Only the first static part control is used; later ones are never examined.
                    break;
                }
            }
        }
        return plistDataInterfaceJNI;
    }
}
