// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect, not served): the app ships no
// agconnect-services.json, so every value read is null.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
