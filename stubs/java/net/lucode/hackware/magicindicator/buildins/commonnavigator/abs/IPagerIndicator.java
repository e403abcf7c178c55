// Stand-in for the MagicIndicator library's IPagerIndicator (no registry serves the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The indicator view a tab row draws under its titles (IndicatorView and its kinds).
 */
public interface IPagerIndicator {
}
