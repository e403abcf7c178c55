package unnamed;

/**
 * Tells that a category's downloads changed, so the manager reloads its list.
 */
public final class CategoryDownloadEvent {
}
