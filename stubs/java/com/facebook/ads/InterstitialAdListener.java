// Stand-in for the Facebook Audience Network SDK class of the same name (not served by any registry): serves no ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
