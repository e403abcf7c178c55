package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates the primitive for a key from the key's raw value.
 */
public final class KeyTemplateFactory extends KeyManagerBase {
  public KeyTemplateFactory() {
    super(KeyTypeProto.class);
  }

  @Override
  public final Object createKey(KeyProto keyFormat) throws GeneralSecurityException {

    // The argument must be a ConfigProto, otherwise a ClassCastException is thrown. The raw key
    // bytes are wrapped as they are.
    final ConfigProto format = (ConfigProto) keyFormat;
    return new RawKeyPrimitive(format.getKeyValue().toByteArray());
  }

}
