/*
 * Integer constants for the engine's processing mode (image, video, or both), with a
 * source-retained Params annotation that marks parameters taking one of them.
 */
package com.landafen.mtlab.MTAiInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTAiEngineMode {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Params {}

    public final static int IMAGE = 0;
    public final static int VIDEO = 1;
    public final static int VIDEO_IMAGE = 2;
}
