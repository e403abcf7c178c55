/*
 * Declares one accessor that hands out a StreamSource.
 */
package unnamed;

public interface StreamSourceProvider {
    StreamSource getStreamSource();
}
