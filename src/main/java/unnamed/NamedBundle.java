package unnamed;

import android.os.Bundle;

/** A wrapper class for {@code Bundle} extra parameters */
@SuppressWarnings("WeakerAccess")
public final class NamedBundle {

    public final String name;
    public final Bundle params;

    public NamedBundle(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
