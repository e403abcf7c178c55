/*
 * Builds the AEAD primitive for an XChaCha20-Poly1305 key: getPrimitive casts the key message and
 * passes its raw key bytes and parameter value to the cipher constructor.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactoryManager extends KeyManagerBase {
   @Override
   public final Object getPrimitive(FilterTarget ch) throws GeneralSecurityException {
      XChaCha20Poly1305KeyProto key = (XChaCha20Poly1305KeyProto) ch;
      return new XChaCha20Poly1305Cipher(key.getKeyValue().toByteArray(),
            key.getParams().getValue());
   }

   public KeyFactoryManager() {
      super(AeadPrimitive.class);
   }
}
