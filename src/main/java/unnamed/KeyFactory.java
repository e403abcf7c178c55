/*
 * Key manager for KeyTypeProto that turns a stored key into a RawKeyPrimitive built from its raw
 * key bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactory extends KeyManagerBase
{
    
    public KeyFactory()
    {
        super(KeyTypeProto.class);
    }
    
    @Override
    public final Object createKey(final FilterTarget proto)
        throws GeneralSecurityException
    {
        // Any other FilterTarget type throws ClassCastException here.
        final StoredKey key = (StoredKey) proto;
        return new RawKeyPrimitive(key.getKeyValue().toBytes());
    }
}
