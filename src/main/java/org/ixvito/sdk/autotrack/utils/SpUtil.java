package org.ixvito.sdk.autotrack.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import org.ixvito.sdk.autotrack.IxvitoAppState;

/**
 * 保存可视化按钮的位置
 */
public class SpUtil {
    private static final String SP_NAME = "ixvito_circle";
    private static SpUtil sInstance;

    public static void init() {
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
    }

    public static SpUtil getInstance() {
        init();
        return sInstance;
    }

    private SharedPreferences getSp() {
        return IxvitoAppState.getInstance().getGlobalContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 未保存过时为 (-1, -1)
     */
    public Point getFloatPosition() {
        return new Point(getSp().getInt("float_x", -1), getSp().getInt("float_y", -1));
    }

    public void saveFloatPosition(int x, int y) {
        getSp().edit().putInt("float_x", x).putInt("float_y", y).apply();
    }
}
