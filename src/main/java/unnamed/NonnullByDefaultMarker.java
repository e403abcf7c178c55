/*
 * Empty interface carrying the annotation that makes parameters non-null by default; it declares
 * nothing.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullByDefaultMarker {}
