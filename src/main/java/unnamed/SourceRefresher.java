/*
 * Calls V on the f field of the wrapped j20 each time refresh runs.
 */
package unnamed;

public final class SourceRefresher {

    public final j20<?> source;

    public final void refresh() {
        source.f.V();
    }


    public SourceRefresher(j20<?> source) {
        this.source = source;
    }
}
