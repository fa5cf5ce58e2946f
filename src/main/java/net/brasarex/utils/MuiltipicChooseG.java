package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 多图选择：日志，及把已选图片(ChooseUtils.chooses)广播给发起选择的页面
 */
public class MuiltipicChooseG {
    public static final String ACTION_IMAGE_CHOOSE = "self.image.muilt.choose";

    public static void look(String msg) {
        G.look(msg);
    }

    public static void sendImageBoardCast(Context context) {
        context.sendBroadcast(new Intent(ACTION_IMAGE_CHOOSE).putExtra("images", ChooseUtils.chooses));
    }
}
