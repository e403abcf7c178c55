/*
 * Key type manager for XChaCha20-Poly1305 keys. It lists two named key formats, parses a
 * serialized format, and creates a new key holding 32 random bytes. Keys are built through a
 * message builder, and once a message has been built, the builder's shared instance is copied
 * before each field write.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class XChaCha20Poly1305KeyManager extends KeyTypeManagerBase {
   @Override
   public final Map keyFormats() throws GeneralSecurityException {
      // Both names map to entries built from the same template and differ only in the integer
      // passed with it; the map is returned read-only.
      Map<String, KeyFormatEntry> result = new HashMap();
      result.put("XCHACHA20_POLY1305",
            new KeyFormatEntry(ComponentFactory.keyTemplate(), 1));
      result.put("XCHACHA20_POLY1305_RAW",
            new KeyFormatEntry(ComponentFactory.keyTemplate(), 3));
      return Collections.unmodifiableMap(result);
   }

   @Override
   public final void validateKeyFormat(FilterTarget ch) throws GeneralSecurityException {
      ComponentFactory usage =
            (ComponentFactory) ch;
   }

   @Override
   public final FilterTarget parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
      return ComponentFactory.parseFrom(byteString, ExtensionRegistry.getInstance());
   }

   @Override
   public final FilterTarget createKey(FilterTarget ch) throws GeneralSecurityException {
      ComponentFactory format =
            (ComponentFactory) ch;
      MessageBuilder keyBuilder = XChaCha20Poly1305Key.newBuilder();
      // a built message is copied before it is changed
      if (keyBuilder.isBuilt) {
         keyBuilder.copyOnWrite();
         keyBuilder.isBuilt = false;
      }
      XChaCha20Poly1305Key.setDefaultVersion((XChaCha20Poly1305Key) keyBuilder.instance);
      // 32 bytes is the 256-bit XChaCha20 key size; the bytes are copied into a ByteString before
      // being set on the key.
      byte[] randomBytes = RandomBytes.generate(32);
      ByteString keyValue = ByteString.copyFrom(randomBytes, 0, randomBytes.length);
      if (keyBuilder.isBuilt) {
         keyBuilder.copyOnWrite();
         keyBuilder.isBuilt = false;
      }
      XChaCha20Poly1305Key.setKeyValue((XChaCha20Poly1305Key) keyBuilder.instance, keyValue);
      return (XChaCha20Poly1305Key) keyBuilder.build();
   }

   public XChaCha20Poly1305KeyManager() {
      super(ComponentFactory.class);
   }
}
