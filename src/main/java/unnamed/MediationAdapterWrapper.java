/*
 * Forwards pause, resume and destroy lifecycle events to a mediation adapter's delegate. Any
 * Throwable, errors included, is wrapped in MediationException and logged as a warning rather than
 * passed to the caller. Resume also hands a non-null context to the delegate after resuming it.
 */
package unnamed;

import android.content.Context;

public final class MediationAdapterWrapper implements LifecycleListener {
    public final MediationAdapter adapter;

    @Override
    public final void onPause(Context context) {
        try {
            MediationAdapter adapter = this.adapter;
            try {
                adapter.delegate.pause();
            } catch (Throwable e) {
                // Wrapping and catching within the same method turns any delegate failure into a
                // single logged warning.
                throw new MediationException(e);
            }
        } catch (MediationException e) {
            LogUtil.logWarning("Cannot invoke onPause for the mediation adapter.", e);
        }
    }

    @Override
    public final void onDestroy(Context context) {
        try {
            MediationAdapter adapter = this.adapter;
            try {
                adapter.delegate.destroy();
            } catch (Throwable e) {
                throw new MediationException(e);
            }
        } catch (MediationException e) {
            LogUtil.logWarning("Cannot invoke onDestroy for the mediation adapter.", e);
        }
    }

    @Override
    public final void onResume(Context context) {
        try {
            MediationAdapter adapter = this.adapter;
            try {
                adapter.delegate.resume();
            } catch (Throwable e) {
                throw new MediationException(e);
            }

            // With a null context only resume runs and updateContext is skipped.
            if (context == null) {
                return;
            }

            MediationAdapter adapter2 = this.adapter;
            try {
                // The context is passed inside a WrappedObject. If resume threw, this step is
                // never reached.
                adapter2.delegate.updateContext(new WrappedObject<>(context));
            } catch (Throwable e) {
                throw new MediationException(e);
            }
        } catch (MediationException e) {
            LogUtil.logWarning("Cannot invoke onResume for the mediation adapter.", e);
        }
    }

    public MediationAdapterWrapper(MediationAdapter adapter) {
        this.adapter = adapter;
    }
}
