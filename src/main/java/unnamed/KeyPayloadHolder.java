/*
 * Immutable holder of an alias, data, key and payload, filled in one of two ways. One constructor
 * takes an EC private key with its bytes and wraps the key in a PrivateKeyWrapper. The other takes
 * a payload provider, a dependency container and a Long id.
 */
package unnamed;

import java.io.Serializable;
import java.security.interfaces.ECPrivateKey;

public final class KeyPayloadHolder implements KeyedPayload {
    public final String alias;
    // byte[] or DependencyContainer
    public final Object data;
    // ECPrivateKey or Long
    public final Serializable key;

    public final Object payload;

    public KeyPayloadHolder(ECPrivateKey serializable, byte[] content, String alias) {
        super();
        this.key = serializable;
        // The same key object is stored as key and also inside the wrapped payload.
        this.payload = new PrivateKeyWrapper(serializable, 3);
        this.data = content;
        this.alias = alias;
    }

    public KeyPayloadHolder(PayloadProvider provider, DependencyContainer container, Long oid, String api) {
        super();
        this.payload = provider;
        this.data = container;
        this.key = oid;
        this.alias = api;
    }
}
