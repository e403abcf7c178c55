/*
 * Pairs a ParsableByteArray payload with the index kept by IndexedBase.
 */
package unnamed;

public final class IndexedPayload extends IndexedBase {
    public final ParsableByteArray payload;

    public IndexedPayload(int index, ParsableByteArray payload) {
        super(index);
        this.payload = payload;
    }
}
