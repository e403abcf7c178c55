package unnamed;

/**
 * What the custom makeup panel is shown in: the selfie camera's makeup controller.
 */
public interface MakeupPanelHost {
}
