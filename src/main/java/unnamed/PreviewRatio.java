package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * The camera's preview ratio setting. value is what is stored under MAKEUP_CAMERA / PREVIEW_RATIO;
 * the camera size config is the camera's aspect ratio for it.
 */
public enum PreviewRatio {
    FULL_SCREEN(0, MTCamera.AspectRatios.FULL_SCREEN),
    _1_1(1, MTCamera.AspectRatios.RATIO_1_1),
    _4_3(2, MTCamera.AspectRatios.RATIO_3_4);

    public final int value;
    public final MTCamera.AspectRatio cameraSizeConfig;

    PreviewRatio(int value, MTCamera.AspectRatio cameraSizeConfig) {
        this.value = value;
        this.cameraSizeConfig = cameraSizeConfig;
    }

    public int getValue() {
        return value;
    }

    public MTCamera.AspectRatio getCameraSizeConfig() {
        return cameraSizeConfig;
    }

    /**
     * The largest preview the makeup render draws at full scale: 720 wide, so a 1440 wide preview
     * renders at half its size.
     */
    public MTCamera.Size getMaxRenderSize() {
        return new MTCamera.Size(720, 1280);
    }

    /** The ratio stored as value; an unknown value reads as full screen. */
    public static PreviewRatio get(int value) {
        for (PreviewRatio ratio : values()) {
            if (ratio.value == value) {
                return ratio;
            }
        }
        return FULL_SCREEN;
    }
}
