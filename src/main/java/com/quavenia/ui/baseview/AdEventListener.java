/*
 * Callbacks reporting an ad's visibility, load, show, click, close, and error message.
 */
package com.quavenia.ui.baseview;

public interface AdEventListener {
    public void onVisibilityChanged(boolean visible);

    public void onLoaded();

    public void onShown();

    public void onClicked();

    public void onClosed();

    public void onError(String error);
}
