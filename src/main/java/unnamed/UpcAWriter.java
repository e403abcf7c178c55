package unnamed;

import java.util.Map;

/**
 * This object encodes a UPC-A code as a {@link BarcodeMatrix}.
 */
public final class UpcAWriter implements BarcodeWriter {

  public final Ean13Writer subWriter = new Ean13Writer();

  @Override
  public BarcodeMatrix encode(String contents,
                              BarcodeType format,
                              Map hints) throws EncodeException {
    // Any other format is rejected before encoding.
    if (format != BarcodeType.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // Encode as the equivalent EAN-13 code with a leading zero.
    return subWriter.encode('0' + contents, BarcodeType.EAN_13, hints);
  }

}
