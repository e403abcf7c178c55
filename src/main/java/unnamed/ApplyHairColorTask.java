package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;

/**
 * On the render thread: dyes the hair parts of the presenter's AR renderer with the colour (an
 * ARGB value): every colour control of each HAIR layer takes its RGBA. The colour type and the
 * lightness steps are kept with the task.
 */
public final class ApplyHairColorTask implements Runnable {
    public final HairColorPresenter presenter;
    public final long colorValue;
    public final int colorType;
    public final float[] lightnessValues;

    public ApplyHairColorTask(HairColorPresenter presenter, long colorValue, int colorType, float[] lightnessValues) {
        this.presenter = presenter;
        this.colorValue = colorValue;
        this.colorType = colorType;
        this.lightnessValues = lightnessValues;
    }

    @Override
    public void run() {
        ArFaceRenderer renderer = presenter.faceRenderer;
        if (renderer == null) {
            return;
        }
        int argb = (int) colorValue;
        float[] rgba = {
                ((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f, ((argb >>> 24) & 0xFF) / 255f
        };
        for (ARPlistDataBase layer : renderer.pipeline.getLayers()) {
            ARKernelPartControlInterfaceJNI[] parts = layer.plistType == PartDataType.HAIR ? layer.getPartControls() : null;
            if (parts == null) {
                continue;
            }
            for (ARKernelPartControlInterfaceJNI part : parts) {
                ARKernelParamControlJNI[] params = part.getParamControl();
                for (int i = 0; params != null && i < params.length; i++) {
                    if (params[i] instanceof ARKernelParamColorControlJNI) {
                        ((ARKernelParamColorControlJNI) params[i]).setCurrentRGBAValue(rgba);
                        params[i].dispatch();
                    }
                }
            }
        }
    }
}
