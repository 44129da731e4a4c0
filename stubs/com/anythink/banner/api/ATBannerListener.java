// Stand-in for the AnyThink banner listener; methods as the callers implement them.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    /** Loaded. */
    void onBannerLoaded();

    /** Load failed (not fired: the stand-in always loads). */
    void onBannerFailed(AdError error);

    /** The banner is shown. */
    void onBannerShow(ATAdInfo info);

    /** The banner refreshed (not fired). */
    void onBannerAutoRefreshed(ATAdInfo info);

    /** The banner was clicked (not fired: no one clicks). */
    void onBannerClicked(ATAdInfo info);

    /** The banner was closed (not fired: the plain banner has no close button). */
    void onBannerClose(ATAdInfo info);

    /** Refresh failed (not fired). */
    void onBannerAutoRefreshFail(AdError error);
}
