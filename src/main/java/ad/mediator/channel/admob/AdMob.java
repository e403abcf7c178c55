/*
 * Describes the AdMob network to the shared Network base. getName() takes its name from
 * Network.Type.ADMOB. Each other getter returns the AdMob-specific class for one ad format: the ad
 * wrapper or its options type for banner, interstitial, native and reward ads, plus the mapper
 * that fills a native ad view.
 */
package ad.mediator.channel.admob;

import ad.mediator.Network;

/**
 * AdMob network.
 *
 */

public class AdMob extends Network {
    @Override public String getName()                       { return Network.Type.ADMOB.getName(); }

    @Override public Class getNativeMapperClass()           { return AdMobNativeAdMapper.class; }
    @Override public Class getBannerClass()                 { return AdMobBannerAd.class; }
    @Override public Class getBannerOptionClass()           { return AdMobBannerOptions.class; }
    @Override public Class getInterstitialClass()           { return AdMobInterstitialAd.class; }
    @Override public Class getInterstitialOptionsClass()    { return AdMobInterstitialOptions.class; }
    @Override public Class getNativeClass()                 { return AdMobNativeAd.class; }
    @Override public Class getNativeOptionsClass()          { return AdMobNativeOptions.class; }
    @Override public Class getRewardClass()                 { return AdMobRewardAd.class; }
    @Override public Class getRewardOptionClass()           { return AdMobRewardOptions.class; }
}
