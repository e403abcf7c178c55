/*
 * Typed getters and setters for camera settings, all kept in one SharedPreferences file named by
 * MAKEUP_CAMERA and read and written through MakeupEditorPref. Each getter supplies its own
 * default, which applies when the key was never written or has been cleared. Enum settings are
 * stored as ints and turned back into constants on read. PreviewRatio and DelayMode are stored by
 * their value, and FaceLiftPart by its ordinal. Face-lift strengths use one key per part, built
 * from the "BEAUTY_" prefix and the part's position.
 */
package com.renvozo.makeup.app.feature;

import android.hardware.Camera;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeupcamera.component.CameraRealTimeMakeupManager;
import com.renvozo.makeupcamera.util.CamProperty;
import com.renvozo.makeupcore.config.FeatureFlags;

import unnamed.AnalyticsLogger;

public class MakeupCameraPref {
    /**
     * Name of the preferences file behind every setting here; changing it would leave stored
     * settings under the old name unread.
     */
    private static final String MAKEUP_CAMERA = "MAKEUP_CAMERA";

    public static void clearMakeupCameraPrefs() {
        // Empties the whole file, so every getter below falls back to its own default afterwards.
        MakeupEditorPref.clearPrefs(BaseApplication.getAppContext(), MAKEUP_CAMERA);
    }

    /* ---------- Camera realtime makeup -------------------------- */
    public static boolean isEnableRealTime() {
        // Real-time makeup is on by default until the user turns it off.
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "ENABLE_REAL_TIME", true);
    }


    public static void setEnableRealTime(boolean enable) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "ENABLE_REAL_TIME", enable);
    }

    /* ---------- Camera picker -------------------------- */

    public static CamProperty.PreviewRatio getPreviewRatio() {
        // Stored as the ratio's int value, with full screen as the default; PreviewRatio.get turns
        // the int back into a constant.
        int value = MakeupEditorPref.getPrefInt(MAKEUP_CAMERA, "PREVIEW_RATIO", CamProperty.PreviewRatio.FULL_SCREEN.getValue());
        return CamProperty.PreviewRatio.get(value);
    }

    public static void setSelfPhotoType(CamProperty.DelayMode selfPhotoType) {
        // Stored by the mode's value field rather than its ordinal; DelayMode.get maps it back on
        // read.
        MakeupEditorPref.setPrefInt(MAKEUP_CAMERA, "SELF_PHOTO_TYPE", selfPhotoType.value);
    }

    public static CamProperty.DelayMode getSelfPhotoType() {
        int selfPhotoType = MakeupEditorPref.getPrefInt(MAKEUP_CAMERA, "SELF_PHOTO_TYPE", CamProperty.DelayMode.NORMAL.value);
        return CamProperty.DelayMode.get(selfPhotoType);
    }

    public static void setSelfTouchPhoto(boolean selfTouchPhoto) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "SELF_TOUCH_PHOTO", selfTouchPhoto);
    }

    public static boolean isSelfTouchPhoto() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "SELF_TOUCH_PHOTO", false);
    }

    public static void setFlashMode(String flashMode) {
        MakeupEditorPref.setPrefString(MAKEUP_CAMERA, "FLASH_MODE", flashMode);
    }

    public static String getFlashMode() {
        // Defaults to the platform's flash-off constant when no mode has been saved.
        return MakeupEditorPref.getPrefString(MAKEUP_CAMERA, "FLASH_MODE", Camera.Parameters.FLASH_MODE_OFF);
    }

    /* ---------- Camera setting -------------------------- */

    public static void setCameraQuick(boolean cameraQuick) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "CAMERA_QUICK", cameraQuick);
    }

    public static boolean isCameraQuick() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "CAMERA_QUICK", false);
    }

    public static void setCameraShutterSound(boolean shutterSound) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "CAMERA_SHUTTER_SOUND", shutterSound);
    }

    public static boolean isCameraShutterSound() {
        // Reads the same way as the getPrefBoolean2 calls elsewhere; both helpers call getBoolean
        // with the given default.
        return MakeupEditorPref.getPrefBoolean(MAKEUP_CAMERA, "CAMERA_SHUTTER_SOUND", true);
    }

    public static void setBeautySound(boolean beautySound) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "BEAUTY_SOUND", beautySound);
    }

    public static boolean isBeautySound() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "BEAUTY_SOUND", true);
    }

    public static void setAutoSaveOriginalPicture(boolean original) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "AUTO_SAVE_ORIGINAL_PICTURE", original);
    }

    public static boolean isAutoSaveOriginalPicture() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "AUTO_SAVE_ORIGINAL_PICTURE", false);
    }

    public static void setAutoFlipFrontPic(boolean autoFlip) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "AUTO_FLIP_FRONT_PIC", autoFlip);
    }

    public static boolean isAutoFlipFrontPic() {
        // The default depends on the device: it is false when the model string equals "M032" and
        // true for every other model, and a saved value overrides both.
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "AUTO_FLIP_FRONT_PIC", !"M032".equals(AppUtils.getDeviceModel()));
    }

    public static void setSettingShowWater(boolean showWater) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "SETTING_SHOW_WATER", showWater);
    }

    public static boolean isSettingShowWater() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "SETTING_SHOW_WATER", true);
    }

    /* ---------- Camera beauty -------------------------- */

    public static void setBeautyPanelBeautyChecked(boolean beauty) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "IS_BEAUTY_PANEL_BEAUTY_CHECKED", beauty);
    }

    public static boolean isBeautyPanelBeautyChecked() {
        return MakeupEditorPref.getPrefBoolean(MAKEUP_CAMERA, "IS_BEAUTY_PANEL_BEAUTY_CHECKED", true);
    }

    public static void setFaceLiftPart(CameraRealTimeMakeupManager.FaceLiftPart part) {
        // Stored by ordinal, so reordering FaceLiftPart constants would change which part a saved
        // number refers to.
        MakeupEditorPref.setPrefInt(MAKEUP_CAMERA, "BEAUTY_PANEL_FACE_LIFT_PART", part.ordinal());
    }

    public static CameraRealTimeMakeupManager.FaceLiftPart getFaceLiftPart() {
        int part = MakeupEditorPref.getPrefInt(MAKEUP_CAMERA, "BEAUTY_PANEL_FACE_LIFT_PART", CameraRealTimeMakeupManager.FaceLiftPart.SMOOTH.ordinal());
        // The stored ordinal indexes values() directly; a saved number outside the current
        // constant range would throw an ArrayIndexOutOfBoundsException. With nothing saved,
        // SMOOTH's ordinal is used and SMOOTH is returned.
        return CameraRealTimeMakeupManager.FaceLiftPart.values()[part];
    }

    public static void setBeautyWhitenTeeth(boolean whitenTeeth) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "BEAUTY_WHITNING_TEETH", whitenTeeth);
    }

    public static boolean isBeautyWhitenTeeth() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "BEAUTY_WHITNING_TEETH", true);
    }

    public static void setBeautyDiluteBlackEye(boolean diluteBlackEye) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "BEAUTY_DILUTEBLACKEYE", diluteBlackEye);
    }

    public static boolean isBeautyDiluteBlackEye() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "BEAUTY_DILUTEBLACKEYE", true);
    }

    public static void setBeautyBrisk(boolean brisk) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "BEAUTY_BRISK", brisk);
    }

    public static boolean isBeautyBrisk() {
        // Default comes from FeatureFlags.isEnabled() at the time of the read, until a value is
        // saved.
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "BEAUTY_BRISK", FeatureFlags.isEnabled());
    }

    public static void setBeautyQubanqudou(boolean beautyQubanqudou) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "BEAUTY_QUBANQUDOU", beautyQubanqudou);
    }

    public static boolean isBeautyQubanqudou() {
        return MakeupEditorPref.getPrefBoolean2(MAKEUP_CAMERA, "BEAUTY_QUBANQUDOU", true);
    }

    public static int getFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart part) {
        // Each part carries its own default, used when no value is stored under that part's key.
        int defaultValue = part.getDefaultValue();
        return MakeupEditorPref.getPrefInt(MAKEUP_CAMERA, AnalyticsLogger.buildKeyPrefix("BEAUTY_").append(part.getPosition()).toString(), defaultValue);
    }

    /**
     * Stores the value for the part; a null value is written as a null string under the same key.
     */
    public static void setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart part, Integer value) {
        // A null part is silently ignored.
        if (part == null) {
            return;
        }

        if (value != null) {
            MakeupEditorPref.setPrefInt(MAKEUP_CAMERA, AnalyticsLogger.buildKeyPrefix("BEAUTY_").append(part.getPosition()).toString(), value);
        } else {
            // Passing null to SharedPreferences.putString removes the key, so getFaceLiftValue
            // goes back to the part's default.
            MakeupEditorPref.setPrefString(MAKEUP_CAMERA, AnalyticsLogger.buildKeyPrefix("BEAUTY_").append(part.getPosition()).toString(), null);
        }
    }

    public static void resetFaceLiftParts() {
        // Removes the stored strengths of the eleven parts listed here; the selected panel part
        // stored under BEAUTY_PANEL_FACE_LIFT_PART is not touched.
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.SMOOTH, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.WHITEN, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.BIG_EYE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.THIN_FACE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.CHIN, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.NOSE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.MOUTH, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.NARROW_FACE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.SMALL_FACE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.HAIR_LINE, null);
        setFaceLiftValue(CameraRealTimeMakeupManager.FaceLiftPart.EYE_DISTANCE, null);
    }

    /* ---------- Camera filter -------------------------- */

    public static void setNeedFillLight(boolean needFillLight) {
        MakeupEditorPref.setPrefBoolean(MAKEUP_CAMERA, "IS_NEED_FILL_LIGHT", needFillLight);
    }

    public static boolean isNeedFillLight() {
        // Fill light is off unless it has been saved as on.
        return MakeupEditorPref.getPrefBoolean(MAKEUP_CAMERA, "IS_NEED_FILL_LIGHT", false);
    }
}
