/*
 * Describes the IronSource network to the mediators through the classes that build its ads. Only
 * the interstitial ad and its options are given, and every other getter, the native mapper
 * included, returns null.
 */
package ad.mediator.channel.ironsource;

import ad.mediator.Network;

/**
 * IronSource network. It has interstitial ads; the ad unit id is the placement name.
 */
public class IronSource extends Network {
    @Override public String getName()                       { return Network.Type.IRONSOURCE.getName(); }

    @Override public Class getNativeMapperClass()           { return null; }
    @Override public Class getBannerClass()                 { return null; }
    @Override public Class getBannerOptionClass()           { return null; }
    @Override public Class getInterstitialClass()           { return IronSourceInterstitialAd.class; }
    @Override public Class getInterstitialOptionsClass()    { return IronSourceInterstitialOptions.class; }
    @Override public Class getNativeClass()                 { return null; }
    @Override public Class getNativeOptionsClass()          { return null; }
    @Override public Class getRewardClass()                 { return null; }
    @Override public Class getRewardOptionClass()           { return null; }
}
