/*
 * A NamedItem that also exposes a current value and whether that value is ready to be read.
 */
package unnamed;

public interface ValueProvider extends NamedItem {
    Object getValue();

    boolean isReady();
}
