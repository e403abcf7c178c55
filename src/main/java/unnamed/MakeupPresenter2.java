package unnamed;

/**
 * The filter list's presenter.
 */
public interface MakeupPresenter2 {
}
