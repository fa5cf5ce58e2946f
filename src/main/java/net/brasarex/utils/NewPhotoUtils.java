package net.brasarex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import net.brasarex.utils.photo.CropImageUtils;

/**
 * 选择图片来源(拍照/相册)的弹框，结果回到页面的onActivityResult(CropImageUtils)
 */
public class NewPhotoUtils {

    public static void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            CropImageUtils.getInstance().takePhoto(activity);
                        } else {
                            CropImageUtils.getInstance().openAlbum(activity);
                        }
                    }
                })
                .show();
    }
}
