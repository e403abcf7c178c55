/*
 * Holds a BottomSheetBehavior and a fit-to-contents flag in final fields, in a type that
 * implements InsetsUtils.InsetsListener.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHolder implements InsetsUtils.InsetsListener {

    public BottomSheetHolder(BottomSheetBehavior behavior, boolean fitToContents) {
        this.behavior = behavior;
        this.fitToContents = fitToContents;
    }


    public final BottomSheetBehavior behavior;
    public final boolean fitToContents;
}
