package com.landafen.media.tools.editor.util;

/** Stand-in for the media tools SDK's precondition helper (no vendor jar). */
public class Preconditions {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
