/*
 * Set of operations for a card's corner radius, elevation, maximum elevation, background color,
 * padding and minimum size, where every method takes the CardViewImpl it acts on as its first
 * argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    void setRadius(CardViewImpl cardViewImpl, float radius);

    float getRadius(CardViewImpl cardViewImpl);

    void initStatic(CardViewImpl cardViewImpl);

    void updatePadding(CardViewImpl cardViewImpl);

    float getElevation(CardViewImpl cardViewImpl);

    ColorStateList getBackgroundColor(CardViewImpl cardViewImpl);

    float getMaxElevation(CardViewImpl cardViewImpl);

    void setMaxElevation(CardViewImpl cardViewImpl, float value);

    float getMinWidth(CardViewImpl cardViewImpl);

    void refreshPadding(CardViewImpl cardViewImpl);

    float getMinHeight(CardViewImpl cardViewImpl);

    /**
     * Sets up a card with its context, background color, radius, elevation and maximum elevation
     * in one call.
     */
    void initialize(
            CardViewImpl cardViewImpl,
            Context context,
            ColorStateList backgroundColor,
            float radius,
            float elevation,
            float maxElevation);

    void setBackgroundColor(CardViewImpl cardViewImpl, ColorStateList color);

    void setElevation(CardViewImpl cardViewImpl, float elevation);
}
