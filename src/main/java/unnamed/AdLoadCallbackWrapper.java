/*
 * Holds two untyped slots, first and second, whose meaning depends on which constructor filled
 * them, and each method casts them to the types it needs. The BannerCallback/AdCallback pairing
 * serves the mediation callbacks, which report a load result to the banner callback and wrap the
 * ad. The ExtractorLoader pairing serves createExtractor, which builds extractors reflectively and
 * stops trying once the class is missing. The Handler pairing serves postResult. The two-supplier
 * pairing serves getRenderer, and checkParsed expects parsed data in second. Calling a method
 * whose constructor was not used fails with a ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.landafen.mtlab.arkernelinterface.core.ParseData.ARKernelMakeupPartColorData;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadCallbackWrapper implements MediationAdLoadCallback, ValueConsumer, ResultSupplier3 {
    /**
     * The type held here depends on the constructor: a loader, a banner callback, a handler or a
     * result supplier.
     */
    public Object first;
    public Object second;

    public AdLoadCallbackWrapper() {
    }

    /**
     * The flag starts false, meaning the extension may still be available. createExtractor needs
     * this constructor.
     */
    public AdLoadCallbackWrapper(ExtractorLoader extractorLoader) {
        this.first = extractorLoader;
        this.second = new AtomicBoolean(false);
    }

    public AdLoadCallbackWrapper(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * onFailure and onSuccess cast first to BannerCallback and second to AdCallback, so they need
     * this pairing.
     */
    public AdLoadCallbackWrapper(BannerCallback bannerCallback, AdCallback adCallback) {
        this.first = bannerCallback;
        this.second = adCallback;
    }

    @Override
    public void onFailure(AdError adError) {
        // A RemoteException from the callback is logged and swallowed, so the failure report never
        // reaches the calling adapter as an exception.
        try {
            ((BannerCallback) this.first).onAdFailed(adError.zza());
        } catch (RemoteException e) {
            LogUtil.error("", e);
        }
    }

    @Override
    public void onFailure(String str) {
        // A plain message is wrapped with code 0 and the domain "undefined", then takes the same
        // path as an AdError.
        onFailure(new AdError(0, str, "undefined"));
    }

    @Override
    public Object getRenderer() {
        // Both slots must be ResultSupplier3 here. The renderer from first is paired with a lazy
        // value built from second.
        Object firstResult = ((ResultSupplier3) this.first).getRenderer();
        LazyValue lazyValue = RendererFactory.create((ResultSupplier3) this.second);
        return new RendererPair((ResultCallback) firstResult, lazyValue);
    }

    @Override
    public void accept(Object obj) {
        ByteSink byteSink = (ByteSink) obj;
    }

    public AdLoadCallbackWrapper(Handler handler, ExtractorConfig extractorConfig) {
        // A null handler fails here at construction rather than later, when postResult tries to
        // post.
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = extractorConfig;
    }

    @Override
    public Object onSuccess(Object obj) {
        MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
        // A null ad is reported as a failure and null is returned, so no AdWrapper is created.
        if (mediationInterscrollerAd == null) {
            LogUtil.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((BannerCallback) this.first).onAdFailedWithMessage("Adapter returned null.");
                return null;
            } catch (RemoteException e) {
                LogUtil.error("", e);
                return null;
            }
        } else {
            try {
                ((BannerCallback) this.first).onAdLoaded(new MediationInterscrollerAdWrapper(mediationInterscrollerAd));
            } catch (RemoteException e2) {
                LogUtil.error("", e2);
            }
            // The wrapper is returned even if onAdLoaded threw, because that exception is only
            // logged.
            return new AdWrapper((AdCallback) this.second);
        }
    }

    /**
     * Returns null when the extension class cannot be found, so callers must handle null.
     */
    public final Extractor createExtractor(Object... objArr) {
        AtomicBoolean unavailable = (AtomicBoolean) this.second;
        Constructor constructor;
        // The constructor is looked up once; a missing class disables later attempts
        synchronized (unavailable) {
            // The flag is read under the lock, so only one thread asks the loader at a time. While
            // the flag is false, loadConstructor runs on every call. Once it is true, every later
            // call returns null at once.
            if (((AtomicBoolean) this.second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtractorLoader) this.first).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // Instantiation runs outside the lock. Any reflective failure, including arguments in
        // objArr that match no parameter list, becomes an IllegalStateException.
        try {
            return (Extractor) constructor.newInstance(objArr);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    public final void checkParsed() {
        // second must already hold the parsed data. Null means it was never set.
        if (((ARKernelMakeupPartColorData) this.second) == null) {
            throw new RuntimeException("method[parse] never invoked");
        }
    }

    /**
     * The runnable runs on the handler's thread, not the caller's.
     */
    public final void postResult(Counter counter) {
        ((Handler) this.first).post(new PostResultRunnable(this, counter, 0));
    }
}
