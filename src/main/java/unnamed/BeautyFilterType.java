package unnamed;

/**
 * The camera's beauty filters: skin smoothing and face colour.
 */
public enum BeautyFilterType {
    BLUR,
    FACE_COLOR
}
