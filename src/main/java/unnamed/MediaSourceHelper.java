/*
 * Static helper that calls c on the given source and returns its result.
 */
package unnamed;

public final class MediaSourceHelper extends Object {
    public static com.applovin.exoplayer2.k.i toMediaSource(com.applovin.exoplayer2.k.t.b source) {
        return source.c();
    }
}
