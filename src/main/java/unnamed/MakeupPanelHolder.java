package unnamed;

/**
 * Hands the custom makeup panel its controller.
 */
public final class MakeupPanelHolder implements MakeupPanelHost {
    public final MakeupPanelController panel;

    public MakeupPanelHolder(MakeupPanelController panel) {
        this.panel = panel;
    }
}
