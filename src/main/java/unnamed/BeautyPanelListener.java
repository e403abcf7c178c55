package unnamed;

/**
 * The beauty list's listener: the panel (MakeupPanel) whose seek bar and host it reaches.
 */
public final class BeautyPanelListener implements FaceLiftFragment.FaceLiftListener {
    public final MakeupPanel beautyPanel;

    public BeautyPanelListener(MakeupPanel beautyPanel) {
        this.beautyPanel = beautyPanel;
    }
}
