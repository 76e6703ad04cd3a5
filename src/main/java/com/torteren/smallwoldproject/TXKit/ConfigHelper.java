/*
 * Puts a default GeneralConfig and an SDK config at INFO log level into TUIKitConfigs for the
 * kit's start-up.
 */
package com.torteren.smallwoldproject.TXKit;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/** Builds the TUIKit configuration the application starts the kit with. */
public class ConfigHelper {

    public ConfigHelper() {
    }

    public TUIKitConfigs getConfigs() {
        V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
        sdkConfig.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        // Each call builds a new default GeneralConfig and SDK config and sets both through the
        // chained setters.
        return TUIKitConfigs.getConfigs()
                .setGeneralConfig(new GeneralConfig())
                .setSdkConfig(sdkConfig);
    }
}
