package unnamed;

/**
 * The base of the app's listed items; NamedItem adds a title and a subtitle.
 */
public interface ItemBase {
}
