package unnamed;

import java.util.Arrays;

/**
 * An ordered set of transformations compared by content. The array is kept without copying, so it
 * must not change after construction or the cached hash goes stale.
 */
public final class TransformationSet {
    public static final TransformationSet EMPTY = new TransformationSet();

    public final int size;
    public final Transformation[] transformations;
    public int cachedHash;

    /**
     * Constructor to initialize the transformations array.
     *
     * @param transformations Variable number of Transformation objects.
     */
    public TransformationSet(Transformation... transformations) {
        this.transformations = transformations;
        this.size = transformations.length;
    }

    /**
     * Equals method to compare this object with another.
     *
     * @param obj The object to compare with.
     * @return True if the objects are equal, false otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            TransformationSet other = (TransformationSet) obj;
            // The size check is a quick reject. The elements are compared in order, so the same
            // transformations in a different order are unequal.
            return this.size == other.size && Arrays.equals(this.transformations, other.transformations);
        } else {
            return false;
        }
    }

    /**
     * HashCode method to generate a hash code for the object.
     *
     * @return The hash code for this object.
     */
    @Override
    public final int hashCode() {
        // 0 means not computed yet. A content hash that really is 0 is just recomputed each call,
        // and concurrent callers compute the same value.
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.transformations);
        }
        return this.cachedHash;
    }
}
