/*
 * Lazily created, process-wide configuration that holds the IM SDK config and the user data. Both
 * parts start as fresh defaults and can be swapped through setters that chain.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * TUIKit's configuration, one per process: the IM SDK config handed to initSDK and the
 * GeneralConfig with the logged-in user's data.
 */
public class TUIKitConfigs {
    private static TUIKitConfigs sConfigs;
    private GeneralConfig generalConfig = new GeneralConfig();
    private V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

    /**
     * Private, so getConfigs is the only way to get an instance.
     */
    private TUIKitConfigs() {
    }

    /**
     * Synchronized, so two threads calling it first at the same moment still get one instance.
     */
    public static synchronized TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    /**
     * Returns this, so setters can be chained.
     */
    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }
}
