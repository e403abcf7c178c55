package unnamed;

/**
 * Applies a material of the additional strip that the user waited for once its download ends.
 */
public final class MaterialSelectionHandler implements MaterialPanel.SelectionListener {
    public final MakeupPanelController owner;

    public MaterialSelectionHandler(MakeupPanelController owner) {
        this.owner = owner;
    }
}
