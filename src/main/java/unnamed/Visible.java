/*
 * Combines Hideable and Showable with a query for whether the item is shown.
 */
package unnamed;

public interface Visible extends Hideable, Showable {

    // 是否显示
    boolean isVisible();
}
