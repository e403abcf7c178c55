/*
 * Base of each network's ad. It holds the placement options, the listener that receives load and
 * show events, and a loaded flag that subclasses set, and keeps the Context behind a weak
 * reference so a held ad doesn't keep an Activity alive.
 */
package ad.mediator;

import ad.mediator.options.GenericOptions;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * One network's ad for one placement. The context is held weakly.
 */
public abstract class GenericAd<O extends GenericOptions, L extends GenericAdListener> {
    private final WeakReference<Context> weakReference;
    protected O options;
    protected L listener;
    protected boolean isLoaded;

    public GenericAd(Context context, O options, L listener) {
        this.weakReference = new WeakReference<>(context);
        this.options = options;
        this.listener = listener;
    }

    /**
     * May return null once the Context has been garbage collected.
     */
    public Context getContext() {
        return weakReference.get();
    }

    public O getOptions() {
        return options;
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * With the listener gone, callbacks stop; subclasses call this first and then free their SDK
     * objects.
     */
    public void destroy() {
        listener = null;
    }

    public abstract void load();

    public boolean isAdLoaded() {
        return isLoaded;
    }

    public abstract Network.Type getNetwork();
}
