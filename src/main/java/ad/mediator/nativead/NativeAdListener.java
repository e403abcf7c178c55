/*
 * Native ad callbacks; they add nothing to the shared ad events.
 */
package ad.mediator.nativead;

import ad.mediator.GenericAdListener;

public interface NativeAdListener<T> extends GenericAdListener<T> {
}
