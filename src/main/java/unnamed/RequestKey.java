/*
 * Immutable key made of a name, two Formats and a major/minor version pair, compared by value. The
 * constructor requires a non-empty name and non-null formats, and it accepts a non-zero major
 * version only when the minor version is zero. equals and hashCode both use all five fields, so
 * equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

public final class RequestKey {
    public final String name;

    public final Format left;
    public final Format right;

    public final int majorVersion;
    public final int minorVersion;

    public RequestKey(String name, Format left, Format right, int majorVersion, int minorVersion) {
        boolean valid = false;
        // For example, versions (0, 3) and (2, 0) pass, while (2, 1) fails checkArgument.
        if(majorVersion != 0) {
            if(minorVersion == 0) {
                minorVersion = 0;
                valid = true;
            }
        } else {
            valid = true;
        }

        Assertions.checkArgument(valid);
        Assertions.checkNotEmpty(name);
        this.name = name;
        Objects.requireNonNull(left);
        this.left = left;
        Objects.requireNonNull(right);
        this.right = right;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(RequestKey.class != obj.getClass()) {
            return false;
        } else {
            RequestKey other = (RequestKey)obj;
            // The integer versions are compared first, and the name and formats are compared only
            // when both versions match.
            return this.majorVersion != other.majorVersion? false:(this.minorVersion != other.minorVersion? false:(!this.name.equals(other.name)? false:(!this.left.equals(other.left)? false:this.right.equals(other.right))));
        }
    }

    @Override
    public final int hashCode() {
        // The hash folds each field in with multiplier 31 from a seed of 17 (17 * 31 = 527). The
        // name step is handed to HashCodes.combine.
        int i = ((this.majorVersion + 527) * 31 + this.minorVersion) * 31;
        int nameHash = HashCodes.combine(this.name, i, 31);
        i = (this.left.hashCode() + nameHash) * 31;
        return i + this.right.hashCode();
    }
}
