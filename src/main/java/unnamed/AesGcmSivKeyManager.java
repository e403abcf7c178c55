package unnamed;

import java.security.GeneralSecurityException;

/** This key manager produces new instances of {@code PayloadMessage}. */
public final class AesGcmSivKeyManager extends KeyTypeManager {

  public AesGcmSivKeyManager() {
    super(PayloadMessage.class, new AesGcmSivPrimitiveFactory());
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
  }

  @Override
  public final int getVersion() {
    return 3;
  }

  @Override
  public final void validateKey(FilterTarget keyProto) throws GeneralSecurityException {
    // The cast requires a PayloadMessage; any other FilterTarget throws ClassCastException before
    // any check runs.
    PayloadMessage key = (PayloadMessage) keyProto;
    Validators.validateVersion(key.getVersion());
    // The length of the stored key value is what gets checked against the allowed AES sizes.
    Validators.validateAesKeySize(key.getKeyValue().size());
  }

  @Override
  public final FilterTarget parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    return PayloadMessage.parseFrom(byteString, ExtensionRegistry.getInstance());
  }

  @Override
  public final KeyTypeManagerBase createKeyFactory() {
    return new AesGcmSivKeyFactory();
  }


  /** @return a {@link ProtoKey} for AES GCM SIV keys of the given size and output prefix type. */
  public static ProtoKey createKey(int keySize, int outputPrefixType) {
    MessageBuilder builder = AesGcmSivKeyFormat.newBuilder();
    // An already built message is copied before it is changed.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    AesGcmSivKeyFormat.setKeySize((AesGcmSivKeyFormat) builder.instance, keySize);
    // keySize is stored as given and is not checked when the format is built.
    AesGcmSivKeyFormat format = (AesGcmSivKeyFormat) builder.build();
    return new ProtoKey(format, outputPrefixType);
  }
}
