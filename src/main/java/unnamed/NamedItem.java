/*
 * An ItemBase that also exposes a title and a subtitle.
 */
package unnamed;

public interface NamedItem extends ItemBase {
	String getTitle();

	String getSubtitle();
}
