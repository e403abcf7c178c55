package unnamed;

/**
 * Stateless singleton value; all instances are equal to each other.
 */
public final class EmptySignature extends ValueNode {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Deprecated
    public EmptySignature() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EmptySignature;
    }

    @Override
    public int hashCode() {
        return EmptySignature.class.hashCode();
    }
}
