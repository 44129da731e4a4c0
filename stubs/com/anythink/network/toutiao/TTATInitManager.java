// Stand-in for AnyThink's Pangle (toutiao) network adapter setup: keeps the direct-download switch.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    boolean openDirectDownload = true;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
        openDirectDownload = open;
    }
}
