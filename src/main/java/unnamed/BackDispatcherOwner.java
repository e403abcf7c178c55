/*
 * Adds access to an androidx back-press dispatcher to ComponentOwner.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackDispatcherOwner extends ComponentOwner
{
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
