package net.brasarex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.File;

/**
 * 旧版资料页：换头像(拍照存到SD卡temp.jpg，请求码1；相册，请求码2，页面再去裁剪)与选择性别
 */
public class ChangePhotosUtils {
    public static final int P_CAMERA = 1;
    public static final int P_ZOOM = 2;

    public static void changePhotos(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("设置头像")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                            activity.startActivityForResult(intent, P_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(intent, P_ZOOM);
                        }
                    }
                }).show();
    }

    public static void choiceSex(Activity activity, final TextView textView) {
        final String[] sexs = {"男", "女"};
        new AlertDialog.Builder(activity).setTitle("选择性别")
                .setItems(sexs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(sexs[which]);
                    }
                }).show();
    }
}
