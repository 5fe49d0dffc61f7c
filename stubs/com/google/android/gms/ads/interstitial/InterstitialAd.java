// Stand-in for the ad service's full-screen ad, which no registry here serves; the app only names
// the type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
