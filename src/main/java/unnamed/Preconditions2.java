/*
 * Provides a null-tolerant equality check, plus a builder that renders an object as its simple
 * class name followed by name=value pairs in braces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class Preconditions2 {
    public static boolean equal(Object a, Object b) {
        // The same reference, including two nulls, is equal. A null a with a non-null b is not,
        // and otherwise a.equals(b) decides.
        if (a == b) {
            return true;
        } else {
            return a == null ? false : a.equals(b);
        }
    }

    public static final class ToStringHelper {
        public final Object reference;
        public final ArrayList valueList;

        public ToStringHelper(Object reference) {
            Objects.requireNonNull(reference, "null reference");
            this.reference = reference;
            this.valueList = new ArrayList();
        }

        public final Preconditions2.ToStringHelper add(String name, Object value) {
            // The value goes through string concatenation, so a null value prints as "null".
            this.valueList.add(name + "=" + value);
            return this;
        }

        @Override
        public final String toString() {
            // For example, add("x", 1).add("y", null) on an instance of Foo gives Foo{x=1,
            // y=null}. The capacity 100 is only the starting size.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.reference.getClass().getSimpleName());
            sb.append('{');
            int valueCount = this.valueList.size();

            for(int i = 0; i < valueCount; ++i) {
                sb.append((String)this.valueList.get(i));
                // The separator goes between entries only, so an empty helper gives Foo{}.
                if (i < valueCount - 1) {
                    sb.append(", ");
                }
            }

            return sb.append('}').toString();
        }
    }
}
