/*
 * Enum listing the ad networks the mediator can use, each with a lowercase text key. For each ad
 * format (banner, interstitial, native, native manager, reward, native ad mapper), static maps
 * link a network to the fully qualified class-name strings of its ad and options classes. Each
 * getter looks the current constant up in one map and returns an empty string when that network
 * has no entry. fromString turns a text key back into a constant. FAN and ADMOB appear in every
 * map; the other networks appear only in some.
 */
package ad.mediator;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum constants are constructed before the static maps below are initialized, so the constructor
 * must not read those maps.
 */
public enum Channel {
    /**
     * 包含了相关AdChannel的主要类信息
     */
    FAN("fan"),
    ADMOB("admob"),
    MOPUB("mopub"),
    UNITY("unity"),

    INMOBI("inmobi"),

    DFP("dfp");

    /**
     * Lowercase key that fromString compares without regard to case, so each constant needs a key
     * no other constant shares in order to be reachable.
     */
    private String name;

    Channel(String name) {
        this.name = name;
    }

    // 条幅广告 和 插页广告 的 广告、广告选项类
    private static final Map<Channel, String> bannerAdClassNames = new HashMap<Channel,String>(){{
       // Banner support lists only FAN, ADMOB and UNITY; other constants get an empty string from
       // getBannerClassName.
       put(FAN, "ad.mediator.channel.fan.FANBannerAd");
       put(ADMOB, "ad.mediator.channel.admob.AdMobBannerAd");
       put(UNITY, "ad.mediator.channel.unity.UnityBannerAd");
    }};
    /**
     * Holds the same three keys as the banner ad map, pairing each banner ad class with its
     * options class.
     */
    private static final Map<Channel, String> bannerOptionsClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANBannerOptions");
        put(ADMOB, "ad.mediator.channel.admob.AdMobBannerOptions");
        put(UNITY, "ad.mediator.channel.unity.UnityBannerOptions");
    }};
    /**
     * Interstitial is the only format whose maps list all six constants.
     */
    private static final Map<Channel, String> interstitialAdClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANInterstitialAd");
        put(ADMOB, "ad.mediator.channel.admob.AdMobInterstitialAd");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubInterstitialAd");
        put(UNITY, "ad.mediator.channel.unity.UnityInterstitialAd");
        put(DFP, "ad.mediator.channel.dfp.DfpInterstitialAd");
        put(INMOBI, "ad.mediator.channel.inmobi.InMobiInterstitialAd");
    }};
    private static final Map<Channel, String> interstitialOptionsClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANInterstitialOptions");
        put(ADMOB, "ad.mediator.channel.admob.AdMobInterstitialOptions");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubInterstitialOptions");
        put(UNITY, "ad.mediator.channel.unity.UnityInterstitialOptions");
        put(DFP, "ad.mediator.channel.dfp.DfpInterstitialOptions");
        put(INMOBI, "ad.mediator.channel.inmobi.InMobiInterstitialOptions");
    }};

    // 原生广告
    private static final Map<Channel, String> nativeAdClassNames = new HashMap<Channel,String>(){{
        // UNITY has no native entry, so both native getters return an empty string for it.
        put(FAN, "ad.mediator.channel.fan.FANNativeAd");
        put(ADMOB, "ad.mediator.channel.admob.AdMobNativeAd");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubNativeAd");
        put(DFP, "ad.mediator.channel.dfp.DfpNativeAd");
        put(INMOBI, "ad.mediator.channel.inmobi.InMobiNativeAd");
    }};
    private static final Map<Channel, String> nativeOptionsClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANNativeOptions");
        put(ADMOB, "ad.mediator.channel.admob.AdMobNativeOptions");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubNativeOptions");
        put(DFP, "ad.mediator.channel.dfp.DfpNativeOptions");
        put(INMOBI, "ad.mediator.channel.inmobi.InMobiNativeOptions");
    }};

    // 原生广告列表
    private static final Map<Channel, String> nativeManagerAdClassNames = new HashMap<Channel,String>(){{
        // Manager classes are listed only for FAN, ADMOB and MOPUB.
        put(FAN, "ad.mediator.channel.fan.FANNativeManagerAd");
        put(ADMOB, "ad.mediator.channel.admob.AdMobNativeManagerAd");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubNativeAd");
    }};
    private static final Map<Channel, String> nativeManagerOptionsClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANNativeManagerOptions");
        put(ADMOB, "ad.mediator.channel.admob.AdMobNativeManagerOptions");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubNativeAd");
    }};

    // 激励视频广告
    private static final Map<Channel, String> rewardAdClassNames = new HashMap<Channel,String>(){{
        // Rewarded classes are listed only for FAN, ADMOB and UNITY.
        put(FAN, "ad.mediator.channel.fan.FANRewardAd");
        put(ADMOB, "ad.mediator.channel.admob.AdMobRewardAd");
        put(UNITY, "ad.mediator.channel.unity.UnityRewardAd");
    }};
    private static final Map<Channel, String> rewardOptionsClassNames = new HashMap<Channel,String>(){{
        put(FAN, "ad.mediator.channel.fan.FANRewardOptions");
        put(ADMOB, "ad.mediator.channel.admob.AdMobRewardOptions");
        put(UNITY, "ad.mediator.channel.unity.UnityRewardOptions");
    }};

    // Ad Mapper
    private static final Map<Channel, String> adMapperClassNames = new HashMap<Channel,String>() {{
        // The mapper keys match the native ad map's keys: every constant except UNITY.
        put(ADMOB, "ad.mediator.channel.admob.AdMobNativeAdMapper");
        put(FAN, "ad.mediator.channel.fan.FANNativeAdMapper");
        put(MOPUB, "ad.mediator.channel.mopub.MoPubNativeAdMapper");
        put(DFP, "ad.mediator.channel.dfp.DfpNativeAdMapper");
        put(INMOBI, "ad.mediator.channel.inmobi.InMobiNativeAdMapper");
    }};

    /**
     * Scans the constants in declaration order and returns the first whose key equals text
     * ignoring case, so "AdMob" and "ADMOB" both give ADMOB. Null or unknown text matches nothing
     * and ends in IllegalArgumentException, so the method never returns null.
     */
    public static Channel fromString(String text) {
        for (Channel c : Channel.values()) {
            if (c.getName().equalsIgnoreCase(text)) {
                return c;
            }
        }
        throw new IllegalArgumentException("No constant with text " + text + " found!");
    }

    public String getAdMapperClassName() {
        // Every getter returns an empty string instead of null for a constant missing from its
        // map, so callers test for an empty name; for example, UNITY.getNativeClassName() gives an
        // empty string.
        return adMapperClassNames.containsKey(this) ? adMapperClassNames.get(this) : "";
    }

    public String getBannerClassName() {
        return bannerAdClassNames.containsKey(this) ? bannerAdClassNames.get(this) : "";
    }

    public String getBannerOptionsClassName() {
        return bannerOptionsClassNames.containsKey(this) ? bannerOptionsClassNames.get(this) : "";
    }

    public String getInterstitialClassName() {
        return interstitialAdClassNames.containsKey(this) ? interstitialAdClassNames.get(this) : "";
    }

    public String getInterstitialOptionsClassName() {
        return interstitialOptionsClassNames.containsKey(this) ? interstitialOptionsClassNames.get(this) : "";
    }

    public String getName() {
        return name;
    }

    public String getNativeClassName() {
        return nativeAdClassNames.containsKey(this) ? nativeAdClassNames.get(this) : "";
    }

    public String getNativeManagerClassName() {
        return nativeManagerAdClassNames.containsKey(this) ? nativeManagerAdClassNames.get(this) : "";
    }

    public String getNativeManagerOptionsClassName() {
        return nativeManagerOptionsClassNames.containsKey(this) ? nativeManagerOptionsClassNames.get(this) : "";
    }

    public String getNativeOptionsClassName() {
        return nativeOptionsClassNames.containsKey(this) ? nativeOptionsClassNames.get(this) : "";
    }

    public String getRewardClassName() {
        return rewardAdClassNames.containsKey(this) ? rewardAdClassNames.get(this) : "";
    }

    public String getRewardOptionClassName() {
        return rewardOptionsClassNames.containsKey(this) ? rewardOptionsClassNames.get(this) : "";
    }
}
