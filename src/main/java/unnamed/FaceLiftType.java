package unnamed;

/**
 * The face-lift parts of the AR kernel that the beauty types and the face-lift settings drive; their strengths are kept by
 * part.
 */
public enum FaceLiftType {
    BIG_EYE, EYE_DISTANCE, THIN_FACE, SMALL_FACE, NARROW_FACE, CHIN, NOSE, NOSE_BRIDGE, NOSE_TIP, MOUTH, MOUTH_HEIGHT,
    FOREHEAD
}
