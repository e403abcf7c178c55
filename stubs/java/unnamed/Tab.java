// Stand-in for the MagicIndicator library's PositionData (no registry serves the library).
package unnamed;

/**
 * A title's place in a tab row, as the row hands it to its indicator (IndicatorView.tabs).
 */
public final class Tab {
}
