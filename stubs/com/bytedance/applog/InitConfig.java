// Stand-in for ByteDance AppLog's start-up configuration: keeps what it is given.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    int uriConfig;
    /**
     * These are only stored, and this stub's AppLog never reads them, unlike the real SDK.
     */
    boolean autoActive, abEnable, enablePlay, autoStart;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoActive(boolean autoActive) {
        this.autoActive = autoActive;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
