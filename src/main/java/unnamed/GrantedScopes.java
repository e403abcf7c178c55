/*
 * Exposes a set of Scope objects through a read-only view that wraps the given set rather than
 * copying it.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class GrantedScopes {
    public final Set<Scope> scopes;

    public GrantedScopes(final Set<Scope> scopes) {
        this.scopes = Collections.unmodifiableSet(scopes);
    }
}
