/*
 * Immutable value that pairs an app id with a session token and exposes them through StringPair2
 * as first and second. Equality compares against any StringPair2 through those accessors, and the
 * hash mixes both fields.
 */
package unnamed;

public final class OverlayDisplayUpdateRequest extends StringPair2 {
    public final String appId;
    public final String sessionToken;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any StringPair2, not only this class; each field matches when both sides are
        // null or equal.
        if (!(obj instanceof StringPair2)) {
            return false;
        }
        StringPair2 other = (StringPair2) obj;
        String token = this.sessionToken;
        if (token == null) {
            if (other.getSecond() != null) {
                return false;
            }
        } else if (!token.equals(other.getSecond())) {
            return false;
        }
        String id = this.appId;
        if (id == null) {
            if (other.getFirst() != null) {
                return false;
            }
        } else if (!id.equals(other.getFirst())) {
            return false;
        }
        return true;
    }

    @Override // unnamed.StringPair2
    public final String getFirst() {
        return this.appId;
    }

    @Override // unnamed.StringPair2
    public final String getSecond() {
        return this.sessionToken;
    }

    @Override
    public final int hashCode() {
        String token = this.sessionToken;
        int idHash = 0;
        // The token hash is XORed with 1000003 and multiplied by 1000003, and the result is XORed
        // with the id hash; with both fields null this is 1000003 * 1000003 wrapped to int, which
        // is -721379959.
        int hashCode = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        String id = this.appId;
        if (id != null) {
            idHash = id.hashCode();
        }
        return hashCode ^ idHash;
    }

    @Override
    public final String toString() {
        String token = this.sessionToken;
        String id = this.appId;
        return StringFormatter.concat("OverlayDisplayUpdateRequest{sessionToken=", token, ", appId=", id, "}");
    }

    /**
     * The constructor takes sessionToken first and then appId, the reverse of the
     * getFirst/getSecond order.
     */
    public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }
}
