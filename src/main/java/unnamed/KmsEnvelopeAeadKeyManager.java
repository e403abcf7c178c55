/*
 * Key manager for KmsEnvelopeAead keys. It reports the key's type URL and version and supplies its
 * factory. It parses stored bytes into SettingsProto and checks the parsed key's version before
 * use.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Key manager for KmsEnvelopeAead keys. */
public final class KmsEnvelopeAeadKeyManager
    extends KeyManager {
  public KmsEnvelopeAeadKeyManager() {
    super(
        SettingsProto.class,
        new KeyFactory(KeyTypeProto.class, 0));
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public final int getKeyVersion() {
    return 6;
  }

  @Override
  public final KeyTypeManagerBase createKeyFactory() {
    return new KmsEnvelopeAeadKeyFactory();
  }

  @Override
  public final FilterTarget parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    // Parsing uses the shared extension registry instance.
    return SettingsProto.parseFrom(byteString, ExtensionRegistry.getInstance());
  }

  @Override
  public final void validateKey(FilterTarget key) throws GeneralSecurityException {
    // Any key that is not a SettingsProto fails this cast. The version check itself is delegated
    // to KeyValidators.
    KeyValidators.validateVersion(((SettingsProto) key).getVersion());
  }}
