/*
 * Translates a flash mode string into Camera2 auto-exposure and flash settings on a capture
 * request builder. The mode is fetched from the supplier at every apply call, so a change made
 * between requests takes effect on the next one. Strings other than the four handled, and null,
 * leave the builder as it was.
 */
package unnamed;

import java.util.function.Supplier;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

/**
 * Contributes the capture configuration required by the flash strategy.
 */
public final class FlashCaptureRequest extends CaptureRequestBuilder {

    /**
     * Queried once per apply; its string is matched case-sensitively against the four known modes.
     */
    public Supplier<String> flashModeSupplier;

    public FlashCaptureRequest(CameraDevice cameraDevice,
                        Supplier<String> flashStrategy) {
        super(cameraDevice);
        this.flashModeSupplier = flashStrategy;
    }

    @Override
    public final void apply(CaptureRequest.Builder builder) {
        // Read once into a local so the null check and the switch see the same value.
        String flashMode = flashModeSupplier.get();
        if (flashMode == null) {
            return;
        }
        switch (flashMode) {
            // Auto-exposure stays on without flash, and the flash unit is explicitly off.
            case "off":
                builder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_OFF);
                break;
            // Auto-exposure that always fires the flash, paired with a single flash pulse per
            // capture.
            case "on":
                builder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_SINGLE);
                break;
            // Plain auto-exposure with the flash held on continuously as a torch.
            case "torch":
                builder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_TORCH);
                break;
            // Flash mode stays off because, with automatic-flash exposure, Camera2 lets the
            // exposure routine decide when to fire.
            case "auto":
                builder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_OFF);
                break;
            // Unknown modes change nothing, matching the null case above.
            default:
                break;
        }
    }
}
