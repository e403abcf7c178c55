/*
 * Concrete request builder whose option handling all comes from TranscodeOptions, with itself as
 * the self type.
 */
package unnamed;

public final class RequestBuilder<TranscodeType> extends TranscodeOptions<RequestBuilder<TranscodeType>, TranscodeType>{
}
