package unnamed;

/**
 * The filter list's presenter: the beauty panel whose filter tab the list is.
 */
public abstract class MakeupPresenter2 {
    public final MakeupPanel controller;

    public MakeupPresenter2(MakeupPanel controller) {
        this.controller = controller;
    }
}
