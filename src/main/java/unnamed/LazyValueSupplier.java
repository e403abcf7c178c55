/*
 * Supplies the transformer's bitmapTransformer, cast to AdConfig2 and passed to
 * Preconditions3.checkNotNull on each call. getValue and getTypedValue differ only in return type.
 * A non-AdConfig2 value fails with ClassCastException.
 */
package unnamed;

public final class LazyValueSupplier implements Provider2 {
    public final DrawableTransformer transformer;

    public LazyValueSupplier(DrawableTransformer drawableTransformer) {
        this.transformer = drawableTransformer;
    }

    @Override
    public final Object getValue() {
        AdConfig2 adConfig2 = (AdConfig2) this.transformer.bitmapTransformer;
        Preconditions3.checkNotNull(adConfig2);
        return adConfig2;
    }

    public final AdConfig2 getTypedValue() {
        AdConfig2 adConfig2 = (AdConfig2) this.transformer.bitmapTransformer;
        Preconditions3.checkNotNull(adConfig2);
        return adConfig2;
    }
}
