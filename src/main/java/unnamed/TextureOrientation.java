package unnamed;

/**
 * Whether a frame's texture lies as the screen does or turned a quarter.
 */
public enum TextureOrientation {
    NORMAL,
    ROTATED
}
