/*
 * One class that plays several roles, chosen by the constructor and the kind field. As a converter
 * it unwraps a drawable resource. Bitmap drawables are rewrapped with primary as the BitmapPool
 * and passed to bitmapTransformer. Animated frame drawables go unchanged to fallbackTransformer.
 * As a consumer, only kind 3 forwards the Format held in bitmapTransformer to a ByteSink. The
 * three-argument constructor makes a kind 2 instance whose getConfig() reads the adapter config
 * from its SettingsStore.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableTransformer implements ResourceConverter, ValueConsumer {
    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Holds a BitmapPool in the converter role and a SettingsStore in the kind 2 role; the two
     * other fields are retyped the same way per role.
     */
    public final Object primary;
    public Object fallbackTransformer;
    public Object bitmapTransformer;

    public DrawableTransformer(Object via, Object bitmapTransformer, Object drawableTransformer, int kind) {
        super();
        this.kind = kind;
        this.primary = via;
        this.bitmapTransformer = bitmapTransformer;
        this.fallbackTransformer = drawableTransformer;
    }

    @Override
    public final Resource convert(Resource resource, Options2 options) {
        Drawable drawable = (Drawable) resource.get();
        // Drawables that are neither bitmap nor animated frame drawables yield null rather than a
        // converted resource.
        if ((drawable instanceof BitmapDrawable)) {
            return ((ResourceConverter) this.bitmapTransformer).convert(BitmapResourceFactory.create(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.primary), options);
        } else if (drawable instanceof AnimatedFrameDrawable) {
            return ((ResourceConverter) this.fallbackTransformer).convert(resource, options);
        } else {
            return null;
        }
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        // Every kind other than 3 ignores the value.
        switch (kind) {
            case 3: {
                Format format = (Format) this.bitmapTransformer;
                ((ByteSink) value).onFormat(format);
                break;
            }
            default: {
            }
        }
    }


    public DrawableTransformer(SettingsStore context, AdConfig2 displayConfig, String cmp) {
        this.kind = 2;
        this.primary = context;
        this.bitmapTransformer = displayConfig;
        this.fallbackTransformer = cmp;
        // A null adapter class name is replaced by a fixed default, so fallbackTransformer is
        // never null for a kind 2 instance.
        if(cmp == null) {
            this.fallbackTransformer = "com.google.ads.mediation.admob.AdMobAdapter";
        }
    }


    public final AdapterConfig getConfig() {
        // The cast holds only when primary is a SettingsStore, as the three-argument constructor
        // sets it.
        return (AdapterConfig) ((SettingsStore) this.primary).state.adapterConfig;
    }

}
