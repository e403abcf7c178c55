package unnamed;

/**
 * Callbacks from the studio grid to its activity; the grid opens details itself, so it has none.
 */
public interface AlbumListener {
}
