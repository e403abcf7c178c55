/*
 * Empty subclass binding BaseRequestBuilder's self type parameter to itself.
 */
package unnamed;

public final class ImageRequestBuilder<TranscodeType> extends BaseRequestBuilder<ImageRequestBuilder<TranscodeType>, TranscodeType> {


}
