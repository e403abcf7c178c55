/*
 * Writes stored part values to the kernel's parameter controls for the flags set in dirtyFlags2.
 * setSliderValue stores the slider value and sets flag 1. applyValues checks each flag group and
 * asks plistType for the matching parameter flag. It then fetches the slider or color controls for
 * that flag, sets their values and dispatches them. A missing plistType, a zero parameter flag or
 * an empty control list skips that group.
 */
package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;

import java.util.ArrayList;

public class ParamSyncPart extends ARPlistDataBase {

    public FlagSet dirtyFlags2 = new FlagSet();

    public Object partController;

    public float sliderValue;

    public float opacityValue;

    public float[] rgbaValue;

    public float lightenAlphaValue;

    @Override
    public void applyValues() {
        // Flag 1 sends sliderValue to every slider control for the part's alpha parameter.
        if (dirtyFlags2.isSet(1)) {

            if (plistType != null) {
                int flag = plistType.getPartAlphaParamFlag();
                if (flag != 0) {
                    ArrayList<ARKernelParamSliderControlJNI> sliderCons = getSliderControls(flag);
                    if (!CommonUtils.isNullOrEmpty(sliderCons)) {
                        for (ARKernelParamSliderControlJNI sliderCon : sliderCons) {
                            sliderCon.setCurrentValue(sliderValue);
                            sliderCon.dispatch();
                        }
                    }
                }
            }
        }

        // The color group is entered when flag 6 is set. Inside it, flags 2 and 4 decide
        // separately whether RGBA and opacity are written, and dispatch runs for every color
        // control either way.
        if (dirtyFlags2.isSet(6)) {

            if (plistType != null) {
                int flag = plistType.getColorParamFlag();
                if (flag != 0) {
                    ArrayList<ARKernelParamColorControlJNI> colorCons = getParamControls(flag, ARKernelParamColorControlJNI.class);
                    if (!CommonUtils.isNullOrEmpty(colorCons)) {
                        for (ARKernelParamColorControlJNI colorCon : colorCons) {
                            if (dirtyFlags2.isSet(2)) {
                                colorCon.setCurrentRGBAValue(rgbaValue);
                            }
                            if (dirtyFlags2.isSet(4)) {
                                colorCon.setCurrentOpacityValue(opacityValue);
                            }
                            colorCon.dispatch();
                        }
                    }
                }
            }
        }

        // Flag 8 sends lightenAlphaValue to the slider controls for the lighten-alpha parameter.
        if (dirtyFlags2.isSet(8)) {

            if (plistType != null) {
                int flag = plistType.getLightenAlphaParamFlag();
                if (flag != 0) {
                    ArrayList<ARKernelParamSliderControlJNI> sliderCons = getSliderControls(flag);
                    if (!CommonUtils.isNullOrEmpty(sliderCons)) {
                        for (ARKernelParamSliderControlJNI sliderCon : sliderCons) {
                            sliderCon.setCurrentValue(lightenAlphaValue);
                            sliderCon.dispatch();
                        }
                    }
                }
            }
        }
    }

    /** The slider's value as the strength (0-100) the part starts at. */
    public final int getDefaultPosition() {
        // For example, a slider value of 0.375 gives 37.5, which rounds to 38.
        return Math.round(sliderValue * 100.0F);
    }

    public final void setSliderValue(float sliderValue) {
        this.sliderValue = sliderValue;
        this.dirtyFlags2.set(1);
    }
}
