package unnamed;

/**
 * The panels the selfie camera's bottom bar opens.
 */
public enum PanelType {
    BEAUTY,
    THEME,
    PART_MATERIAL
}
