/*
 * Gives each supported push vendor an integer code. The IntDef with source retention lets lint
 * check int parameters marked @Platforms. PushSDK also stores the chosen code in shared
 * preferences.
 */
package com.torteren.smallwoldproject.push;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({Platforms.XIAOMI, Platforms.HUAWEI, Platforms.OPPO, Platforms.VIVO, Platforms.MEIZU, Platforms.GOOGLE})
@Retention(RetentionPolicy.SOURCE)
public @interface Platforms {
    int XIAOMI = 1;
    int HUAWEI = 2;
    int OPPO = 3;
    int VIVO = 4;
    int MEIZU = 5;
    int GOOGLE = 6;
}
