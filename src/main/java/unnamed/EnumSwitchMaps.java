/*
 * Builds lookup tables from enum ordinals to small case numbers for MakeupType, PreviewRatio and
 * the bottom panel type, so code can switch on a plain int.
 */
package unnamed;

import com.landafen.makeupselfie.camera.SelfieCameraBottomFragment;

public final class EnumSwitchMaps {
    /**
     * Each table is sized by values().length; any constant not assigned below keeps 0.
     */
    public static final int[] MAKEUP_TYPE = new int[MakeupType.values().length];
    public static final int[] PREVIEW_RATIO;
    public static final int[] BOTTOM_PANEL_TYPE;

    static {
        // A constant missing at run time throws NoSuchFieldError. That error is swallowed, so
        // class setup still completes and the slot stays 0.
        try {
            MAKEUP_TYPE[MakeupType.BEAUTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_TYPE[MakeupType.PART_MATERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_TYPE[MakeupType.THEME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_TYPE[MakeupType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Example: PREVIEW_RATIO[PreviewRatio._4_3.ordinal()] reads 3, whatever that constant's
        // ordinal is.
        PREVIEW_RATIO = new int[PreviewRatio.values().length];
        try {
            PREVIEW_RATIO[PreviewRatio.FULL_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PREVIEW_RATIO[PreviewRatio._1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PREVIEW_RATIO[PreviewRatio._4_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        BOTTOM_PANEL_TYPE = new int[SelfieCameraBottomFragment.PanelType.values().length];
        try {
            BOTTOM_PANEL_TYPE[SelfieCameraBottomFragment.PanelType.THEME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BOTTOM_PANEL_TYPE[SelfieCameraBottomFragment.PanelType.CUSTOM_MAKEUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
