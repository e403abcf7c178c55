/*
 * Holds the share activity so that SaveToolFragment's click handlers can cast their listener to
 * this type and reach it.
 */
package com.landafen.makeupselfie.save;

public final class ToolActionHandler implements SaveToolFragment.ToolListener {
    public final SelfieCameraShareActivity activity;

    public ToolActionHandler(SelfieCameraShareActivity activity) {
        this.activity = activity;
    }
}
