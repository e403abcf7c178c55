package unnamed;

/** Posted on the EventBus when the bundled materials of one single-item category were saved. */
public class ArCategoryLoadedEvent {
    public final int categoryId;

    public ArCategoryLoadedEvent(int categoryId) {
        this.categoryId = categoryId;
    }
}
