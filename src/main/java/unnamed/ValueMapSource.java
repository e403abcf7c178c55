package unnamed;

import java.util.Map;

/**
 * A ValueSource that can also expose its values as a raw Map.
 */
public interface ValueMapSource extends ValueSource {
    Map getValueMap();
}
