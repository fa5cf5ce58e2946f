/*
 * Builds a bottom-anchored share dialog and sends each button tap to ShareUtils.share with a
 * numeric channel code; the cancel button dismisses. showDialog must run before anything else. It
 * calls ShowView, which stores the context and lets ButterKnife fill the six TextView fields, and
 * only then are listeners attached. The dialog comes back unshown, so the caller shows it.
 * getUriForImage uses the stored context to insert an image row into MediaStore.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Date;

import net.brasarex.R;
import net.brasarex.bean.TaskShareInfo;

/**
 * 邀请朋友用的分享弹框
 */

public class ShareToutiaoDialogUtils implements View.OnClickListener {
    /**
     * These stay null until ButterKnife.bind in ShowView fills them through the generated binding.
     */
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvQqhy;
    TextView tvQqzone;
    TextView tvSina;
    TextView tvCancel;
    private Dialog chooseDialog;
    private Context context;
    private TaskShareInfo share;

    private View ShowView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.inviation_friend_dialog, null);
        // showDialog attaches its click listeners right after this bind, so it depends on this
        // running first.
        ButterKnife.bind(this, view);
        return view;
    }

    public Dialog showDialog(Context context) {
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置对话框大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside the dialog cancels it, as the cancel button does.
        chooseDialog.setCanceledOnTouchOutside(true);
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvQqhy.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return chooseDialog;
    }

    @Override
    public void onClick(View v) {
        // The codes 1, 2, 3, 4 and 6 must match the cases in ShareUtils.share. A share tap leaves
        // the dialog open; only cancel dismisses it.
        switch (v.getId()) {
            case R.id.tv_pyq:
                // 分享给朋友圈
                ShareUtils.share(1, context);
                break;
            case R.id.tv_wxhy:
                // 分享给微信好友
                ShareUtils.share(2, context);
                break;
            case R.id.tv_qqhy:
                // 分享给QQ好友
                ShareUtils.share(3, context);
                break;
            case R.id.tv_qqzone:
                // 分享给QQ空间
                ShareUtils.share(4, context);
                break;
            case R.id.tv_sina:
                // 分享给微博
                ShareUtils.share(6, context);
                break;
            case R.id.tv_cancel:
                chooseDialog.dismiss();
                break;
        }
    }

    /**
     * 获取uri
     */
    private Uri getUriForImage(String path){

        // Stays null if the insert fails or throws, so callers must handle a null Uri.
        Uri uri = null;
        try {

            ContentValues values = new ContentValues(7);

            values.put( MediaStore.Images.ImageColumns.TITLE, path);

            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, path);

            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, new Date().getTime());

            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg");

            // Every row gets the same bucket id, the hash of RedContant.DIR_PATH, while the bucket
            // name is the path itself.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, RedContant.DIR_PATH.hashCode());

            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, path);

            // The raw "_data" column points the new row at the file on disk.
            values.put("_data", path);


            ContentResolver resolver = context.getContentResolver();

            // The resolver returns the content Uri of the new row, or null if the insert is
            // rejected.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {

            // Any exception is only printed and then swallowed, and the method still returns the
            // null Uri.
            e.printStackTrace();

        }

        return uri;

    }
}
