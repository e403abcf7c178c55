/*
 * Identifies an API client by the combination of an api object, its options and a tag, so
 * instances can serve as map or set keys; equality compares all three fields and the hash is
 * computed once from the same three values.
 */
package unnamed;

import java.util.Arrays;

public final class ApiKey<O extends com.google.android.gms.common.api.a.d> {

    public final com.google.android.gms.common.api.a<O> api;
    public final O options;
    public final String tag;
    public final int hash;

    public ApiKey(com.google.android.gms.common.api.a<O> api, O options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is fixed here, so equal keys get equal hashes because Arrays.hashCode covers
        // exactly the fields that equals compares.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null)
            return false;
        if (object == this)
            return true;
        if (!(object instanceof ApiKey))
            return false;
        ApiKey<?> oApiKey = (ApiKey<?>) object;
        return Preconditions2.equal(api, oApiKey.api)
                && Preconditions2.equal(options, oApiKey.options)
                && Preconditions2.equal(tag, oApiKey.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

}
