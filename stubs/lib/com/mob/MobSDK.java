// Stand-in for MobTech's com.mob.MobSDK: nothing to initialise.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }
}
