/*
 * Native mediator callbacks, with no events beyond the shared mediator ones.
 */
package ad.mediator.nativead;

import ad.mediator.GenericAdMediatorListener;

public interface NativeAdMediatorListener extends GenericAdMediatorListener<NativeAdMediator> {
}
