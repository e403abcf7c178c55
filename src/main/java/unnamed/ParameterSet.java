/*
 * Copies the back end's optional focus, metering, exposure-compensation and exposure-lock values
 * onto a camera2 request builder whenever apply runs. Each setting has its own ValueHolder, and a
 * missing holder or a null value leaves that key as the builder already had it. toAfMode turns
 * focus mode names into camera2 AF constants.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * The camera2 preview request's focus mode, metering regions, exposure compensation and exposure
 * lock, read from the back end's holders each time a request is built.
 */
public final class ParameterSet extends CaptureRequestBuilder {
    /**
     * Each holder's value must have the type apply casts it to: String here, MeteringRectangle[]
     * for both region holders, Integer for compensation and Boolean for the lock. Any other type
     * fails with ClassCastException.
     */
    public ValueHolder focusModeHolder;
    public ValueHolder afRegionsHolder;
    public ValueHolder aeRegionsHolder;
    public ValueHolder exposureCompHolder;
    public ValueHolder lockHolder;

    public ParameterSet(CaptureRequestBuilder parent) {
        super(parent);
    }

    @Override
    public void apply(CaptureRequest.Builder builder) {
        // The null check has to come before toAfMode, because a switch on a null String throws.
        String focusMode = focusModeHolder == null ? null : (String) focusModeHolder.value;
        if (focusMode != null) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, toAfMode(focusMode));
        }
        if (afRegionsHolder != null && afRegionsHolder.value != null) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, (MeteringRectangle[]) afRegionsHolder.value);
        }
        if (aeRegionsHolder != null && aeRegionsHolder.value != null) {
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, (MeteringRectangle[]) aeRegionsHolder.value);
        }
        if (exposureCompHolder != null && exposureCompHolder.value != null) {
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (Integer) exposureCompHolder.value);
        }
        if (lockHolder != null && lockHolder.value != null) {
            builder.set(CaptureRequest.CONTROL_AE_LOCK, (Boolean) lockHolder.value);
        }
    }

    /** The camera2 AF mode of a focus mode name. */
    public static int toAfMode(String focusMode) {
        switch (focusMode) {
            case "auto":
                return CaptureRequest.CONTROL_AF_MODE_AUTO;
            case "macro":
                return CaptureRequest.CONTROL_AF_MODE_MACRO;
            case "continuous-video":
                return CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
            case "continuous-picture":
                return CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            // Any other name, such as "fixed", turns autofocus off instead of failing.
            default:
                return CaptureRequest.CONTROL_AF_MODE_OFF;
        }
    }
}
