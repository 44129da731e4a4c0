// Stand-in for the AnyThink ad info handed to ad listeners.
package com.anythink.core.api;

public class ATAdInfo {
    final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }
}
