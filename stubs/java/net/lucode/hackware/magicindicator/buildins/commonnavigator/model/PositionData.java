// Stand-in for the MagicIndicator library's PositionData (no registry serves the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * A title's place in a tab row, as the row hands it to its indicator (IndicatorView.tabs).
 */
public final class PositionData {
}
