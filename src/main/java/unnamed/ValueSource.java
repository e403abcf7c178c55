package unnamed;

import java.io.Serializable;

/** A source of a value. */
public abstract class ValueSource implements Serializable {

    /** Returns whether a value is present. */
    public abstract boolean hasValue();

    /** Returns the enclosed value. */
    public abstract Object getValue();
}
