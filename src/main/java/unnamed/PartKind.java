package unnamed;

/**
 * The parts of the picture, besides the face, that an AR part may need the kernel's data for
 * (PartLayerManager keeps one flag each).
 */
public enum PartKind {
    BODY, SKY, HAIR
}
