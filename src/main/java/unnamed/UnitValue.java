/*
 * A value type with no state. equals is true for any UnitValue and hashCode is always 0, so every
 * instance, not only INSTANCE, compares equal.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UnitValue others = (UnitValue) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

}
