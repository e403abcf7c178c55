package unnamed;

/**
 * A presenter of one view; its background tasks report back to that view.
 */
public abstract class BasePresenter<V> {
    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
