// Stand-in for MobTech's com.mob.tools.utils.ResHelper: looks a resource id up by type and name
// in the app's package (0 when absent).
package com.mob.tools.utils;

import android.content.Context;

public final class ResHelper {
    private ResHelper() {
    }

    public static int getResId(Context context, String resType, String resName) {
        return context.getResources().getIdentifier(resName, resType, context.getPackageName());
    }
}
