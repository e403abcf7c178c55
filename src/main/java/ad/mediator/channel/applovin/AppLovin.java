/*
 * Describes the AppLovin MAX network to the mediators through the classes that build its ads. It
 * gives interstitial and native ads with their options, plus a mapper for native ads, while the
 * banner and reward getters return null.
 */
package ad.mediator.channel.applovin;

import ad.mediator.Network;

/**
 * AppLovin MAX network. It has interstitial and native ads.
 */
public class AppLovin extends Network {
    @Override public String getName()                       { return Network.Type.APPLOVIN.getName(); }

    @Override public Class getNativeMapperClass()           { return AppLovinNativeAdMapper.class; }
    /**
     * A null class stands for a format this network doesn't serve.
     */
    @Override public Class getBannerClass()                 { return null; }
    @Override public Class getBannerOptionClass()           { return null; }
    @Override public Class getInterstitialClass()           { return AppLovinInterstitialAd.class; }
    @Override public Class getInterstitialOptionsClass()    { return AppLovinInterstitialOptions.class; }
    @Override public Class getNativeClass()                 { return AppLovinNativeAd.class; }
    @Override public Class getNativeOptionsClass()          { return AppLovinNativeOptions.class; }
    @Override public Class getRewardClass()                 { return null; }
    @Override public Class getRewardOptionClass()           { return null; }
}
