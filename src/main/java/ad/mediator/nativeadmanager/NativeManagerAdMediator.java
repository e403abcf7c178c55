/*
 * Mediates a native ad manager for one channel: createAd instantiates the channel's manager class
 * by name through reflection and registers this mediator as its listener, and getNativeAdList
 * later wraps each native ad that manager holds in a NativeAdMediator tied to the same context,
 * channel and placement. Instances are only made through Builder, whose build passes itself to the
 * private constructor.
 */
package ad.mediator.nativeadmanager;

import ad.mediator.AdMediatorLogger;
import ad.mediator.GenericAdMediator;
import ad.mediator.nativead.GenericNativeAd;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.options.GenericOptions;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class NativeManagerAdMediator extends GenericAdMediator<GenericNativeManagerAd, NativeManagerAdMediatorListener> implements NativeManagerAdListener<GenericNativeManagerAd> {
    private final String logTag = getClass().getSimpleName();

    private NativeManagerAdMediator(Builder builder) {
        super(builder);
    }

    @Override
    public GenericNativeManagerAd createAd() {
        GenericNativeManagerAd ad = null;
        try {
            // Both class names come from the channel. A failed lookup, a missing constructor or a
            // throwing constructor is caught below, logged, and yields null. The classes are
            // loaded before the options check, so a bad name is logged even for a channel that has
            // no options.
            Class<?> nativeManagerAdClass = getContext().getClassLoader().loadClass(channel.getNativeManagerClassName());
            Class<?> optionsClass = getContext().getClassLoader().loadClass(channel.getNativeManagerOptionsClassName());
            Constructor<?> adConstructor = nativeManagerAdClass.getDeclaredConstructor(Context.class, optionsClass, NativeManagerAdListener.class);
            if (!options.containsKey(channel)) {
                return null;
            }
            GenericOptions loadOptions = options.get(channel);
            if (loadOptions == null) {
                return null;
            }
            // Passing this as the listener routes the manager's callbacks back into this mediator.
            Object[] args = {getContext(), loadOptions, this};
            if (!adConstructor.isAccessible()) {
                adConstructor.setAccessible(true);
            }
            ad = (GenericNativeManagerAd) adConstructor.newInstance(args);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
        return ad;
    }

    @Override
    public String getType() {
        return "nm";
    }

    @Override
    public String getEventPrefix(boolean updated) {
        if (updated) {
            // For a channel named x this yields x_nm_; when updated is false it is just nm_.
            return channel.getName() + "_nm_";
        } else {
            return "nm_";
        }
    }

    public List<NativeAdMediator> getNativeAdList() {
        List<NativeAdMediator> nativeAdMediatorList = new ArrayList<>();
        for (int i = 0; i < ad.getNativeAdList().size(); ++i) {
            GenericNativeAd genericNativeAd = ad.getNativeAdList().get(i);
            NativeAdMediator nativeAdMediator = new NativeAdMediator(getContext(), genericNativeAd, getChannel());
            nativeAdMediator.setAdPlacementName(getAdPlacementName());
            nativeAdMediatorList.add(nativeAdMediator);
        }
        return nativeAdMediatorList;
    }

    public static class Builder extends GenericAdMediator.Builder<NativeManagerAdMediator, Builder, NativeManagerAdMediatorListener> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public NativeManagerAdMediator build() {
            return new NativeManagerAdMediator(this);
        }
    }
}
