// Stand-in for the AnyThink ad error handed to ad listeners.
package com.anythink.core.api;

public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }
}
