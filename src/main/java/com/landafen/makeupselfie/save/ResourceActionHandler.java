/*
 * Holds the share activity so that SaveResourceFragment.onFileSaved can cast its listener to this
 * type and reach the activity's fields.
 */
package com.landafen.makeupselfie.save;

public final class ResourceActionHandler implements SaveResourceFragment.ResourceListener {
    public final SelfieCameraShareActivity activity;

    public ResourceActionHandler(SelfieCameraShareActivity activity) {
        this.activity = activity;
    }
}
