/*
 * Creates a TransportImpl for each requested scope, encoding and transformer. Every instance
 * shares one converter context and one internal transport, and encodings outside the configured
 * set are refused.
 */
package unnamed;

import java.util.Set;

/** Implementation of {@link TransportFactory}. */
public final class EncoderFactory implements TransportFactory {
  public final Set<Encoding> supportedEncodings;
  public final TransportContext converterFactory;
  public final TransportInternal transport;

  public EncoderFactory(
      Set<Encoding> supportedEncodings,
      TransportContext converterFactory,
      TransportInternal transport) {
    this.supportedEncodings = supportedEncodings;
    this.converterFactory = converterFactory;
    this.transport = transport;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Transport a(
      String scope, Encoding encoding, Transformer transformer) {
    // An unsupported encoding throws IllegalArgumentException, and its message lists the supported
    // set.
    if (supportedEncodings.contains(encoding)) {
      return new TransportImpl<>(converterFactory, scope, encoding, transformer, transport);
    }
    throw new IllegalArgumentException(
        String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, supportedEncodings));
  }
}
