// Stand-in for the AnyThink interstitial listener; methods as the callers implement them.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    /** Loaded: the ad is ready to show. */
    void onInterstitialAdLoaded();

    /** Load failed (not fired: the stand-in always loads). */
    void onInterstitialAdLoadFail(AdError error);

    /** The ad is shown. */
    void onInterstitialAdShow(ATAdInfo info);

    /** Its video starts. */
    void onInterstitialAdVideoStart(ATAdInfo info);

    /** Its video ends. */
    void onInterstitialAdVideoEnd(ATAdInfo info);

    /** The ad was closed. */
    void onInterstitialAdClose(ATAdInfo info);

    /** Video failed (not fired). */
    void onInterstitialAdVideoError(AdError error);

    /** The user clicked the ad (not fired: no one clicks). */
    void onInterstitialAdClicked(ATAdInfo info);
}
