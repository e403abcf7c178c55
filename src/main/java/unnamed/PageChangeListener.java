/*
 * Listener for page selection, deselection, scrolling and dragging, each given the current and
 * previous positions.
 */
package unnamed;

public interface PageChangeListener {
    void onPageSelected(int position, int oldPosition);

    void onPageScrolled(int position, int oldPosition, float fraction, boolean byUser);

    void onPageDeselected(int position, int oldPosition);

    void onPageDragged(int position, int oldPosition, float fraction, boolean byUser);
}
