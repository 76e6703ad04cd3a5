// Stand-in for the Tencent TPNS push SDK's long-connection settings (com.tencent.tpns, not served): there
// is no push connection here, so the keep-alive interval is only accepted.
package com.tencent.tpns.mqttchannel.api;

import android.content.Context;

public class MqttConfig {

    public static void setKeepAliveInterval(Context context, int seconds) {
    }
}
