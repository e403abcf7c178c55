/*
 * Provider that returns the callback's value cast to ResponseValue, reading it again on each get.
 */
package unnamed;

public final class ValueReader implements Provider2 {
    public final ResponseCallback source;

    public ValueReader(ResponseCallback source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return (ResponseValue) source.value;
    }
}
