/*
 * Creates the editor that callers use. createEditor passes the work to a private helper, which
 * throws InvalidParameterException for a null Context, logs a warning and returns a new
 * VideoFilterEdit typed as MTMVVideoEditor.
 */
package com.landafen.media.tools.editor;

import android.content.Context;

import com.landafen.media.tools.utils.debug.Logger;

import java.security.InvalidParameterException;

public class VideoEditorFactory {

    public static MTMVVideoEditor createEditor(Context context) {
        return newEditorInstance(context);
    }

    private static MTMVVideoEditor newEditorInstance(Context context) {
        if (context == null) {
            throw new InvalidParameterException("Context must not be null");
        }
        Logger.warn("newEditorInstance.");
        return new VideoFilterEdit(context);
    }
}
