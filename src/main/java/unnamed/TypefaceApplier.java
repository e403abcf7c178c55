/*
 * BaseParser wrapper that, for each typeface it receives, first applies it to the TextPaint
 * through TypefaceLoader with the stored context, then passes the typeface and flag to the
 * delegate; text size requests go straight to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceApplier extends BaseParser {
    public final TypefaceLoader renderer;
    public final BaseParser delegate;
    public final TextPaint paint;
    public final Context context;

    public TypefaceApplier(TypefaceLoader fontRenderer, Context context, TextPaint textPaint, BaseParser iFontCallback) {
        this.renderer = fontRenderer;
        this.context = context;
        this.paint = textPaint;
        this.delegate = iFontCallback;
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean z) {
        this.renderer.apply(this.context, this.paint, typeface);
        this.delegate.applyTypeface(typeface, z);
    }

    @Override // unnamed.BaseParser
    public final void setTextSize(int i) {
        this.delegate.setTextSize(i);
    }
}
