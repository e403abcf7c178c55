package unnamed;

/**
 * What took a picture: the shutter button, a tap on the screen or a volume key.
 */
public enum CameraAction {
    MAKEUP_BUTTON,
    TOUCH_SCREEN,
    VOLUME_KEY
}
