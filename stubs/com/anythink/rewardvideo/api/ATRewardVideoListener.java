// Stand-in for the AnyThink rewarded video listener; methods as the callers implement them.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    /** Loaded: the ad is ready to show. */
    void onRewardedVideoAdLoaded();

    /** Load failed (not fired: the stand-in always loads). */
    void onRewardedVideoAdFailed(AdError error);

    /** Video starts playing. */
    void onRewardedVideoAdPlayStart(ATAdInfo info);

    /** Video played to its end. */
    void onRewardedVideoAdPlayEnd(ATAdInfo info);

    /** The user earned the reward. */
    void onReward(ATAdInfo info);

    /** The ad was closed. */
    void onRewardedVideoAdClosed(ATAdInfo info);

    /** The user clicked the ad (not fired: no one clicks). */
    void onRewardedVideoAdPlayClicked(ATAdInfo info);

    /** Show failed. */
    void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info);
}
