// Stand-in for the Google Mobile Ads SDK interface of the same name (not served at the version the app calls).
package com.google.android.gms.ads.nativead;

public interface MediaContent {
}
