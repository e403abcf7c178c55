// Stand-in for the AppLovin MAX SDK class of the same name: the served SDK never answers a load under Robolectric.
package com.applovin.mediation;

public interface MaxAd {
}
