/*
 * Banner callbacks: the shared ad events plus a dismissal event.
 */
package ad.mediator.banner;

import ad.mediator.GenericAdListener;

public interface BannerAdListener<T> extends GenericAdListener<T> {
    void onAdDismissed(T ad);
}
