/*
 * Key manager for EncryptedDataProto that builds a KeyData from a key's parameter value and raw
 * key bytes; the key must be a KeyFormatProto, or the cast throws.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerImpl extends KeyManagerBase {
   @Override
   public final Object createPrimitive(FilterTarget key) throws GeneralSecurityException {
      KeyFormatProto keyFormat = (KeyFormatProto)key;
      return new KeyData(keyFormat.getParams().getValue(), keyFormat.getKeyValue().getBytes());
   }

   public KeyManagerImpl() {
      super(EncryptedDataProto.class);
   }
}
