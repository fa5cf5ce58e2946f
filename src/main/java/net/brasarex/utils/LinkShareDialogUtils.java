/*
 * Builds a bottom share sheet with five share buttons and a cancel button, and handles their taps
 * itself. Either showDialog overload inflates and binds the sheet through ShowView, sets up the
 * window and registers this object as every button's click listener. It then returns the dialog
 * without showing it, so the caller must call show. onClick fills RedShareContent's static title
 * and text before calling ShareUtils.share with a per-button code, and cancel dismisses the sheet.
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

import net.brasarex.R;
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.TaskShareInfo;

public class LinkShareDialogUtils implements View.OnClickListener {

    private Dialog chooseDialog;
    private Context context;
    private TaskShareInfo share;
    /**
     * Package-private so LinkShareDialogUtils_ViewBinding can assign these six views during
     * ButterKnife.bind.
     */
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvQqhy;
    TextView tvQqzone;
    TextView tvSina;
    TextView tvCancel;

    private View ShowView(Context mContext) {
        context = mContext;
        View dialog_view = LayoutInflater.from(mContext).inflate(
                R.layout.inviation_friend_dialog, null);
        ButterKnife.bind(this, dialog_view);
        return dialog_view;
    }

    public Dialog showDialog(Context context) {
        // Unlike the overload below, this one leaves the share field as it was.
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 触摸弹框之外关闭
        chooseDialog.setCanceledOnTouchOutside(true);
        // The listeners can only be set after ShowView has bound the views; before that, these
        // fields are null.
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvQqhy.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return chooseDialog;
    }

    /**
     * Works like showDialog(Context) but first stores share in the field.
     */
    public Dialog showDialog(Context context, TaskShareInfo share) {
        this.share = share;
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 触摸弹框之外关闭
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pyq:
                // Each share branch first sets the same title and text on RedShareContent, so the
                // static fields hold these values by the time ShareUtils.share runs; only the
                // numeric code passed differs.
                RedShareContent.title = "我在示例应用月赚18000";
                RedShareContent.text = "来示例应用app，省钱更赚钱。";
                ShareUtils.share(1, context);
                break;
            case R.id.tv_wxhy:
                RedShareContent.title = "我在示例应用月赚18000";
                RedShareContent.text = "来示例应用app，省钱更赚钱。";
                ShareUtils.share(2, context);
                break;
            case R.id.tv_qqhy:
                RedShareContent.title = "我在示例应用月赚18000";
                RedShareContent.text = "来示例应用app，省钱更赚钱。";
                ShareUtils.share(3, context);
                break;
            case R.id.tv_qqzone:
                RedShareContent.title = "我在示例应用月赚18000";
                RedShareContent.text = "来示例应用app，省钱更赚钱。";
                ShareUtils.share(4, context);
                break;
            case R.id.tv_sina:
                RedShareContent.title = "我在示例应用月赚18000";
                RedShareContent.text = "来示例应用app，省钱更赚钱。";
                ShareUtils.share(6, context);
                break;
            case R.id.tv_cancel:
                // Only the cancel button closes the sheet here; the share branches leave it open.
                chooseDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the Uri of a new external MediaStore image row for picLocalPath, or null when the
     * insert throws; the exception is printed and swallowed.
     */
    private Uri getUriForImage(String picLocalPath) {
        ContentValues values;
        Uri uri = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // Capacity 7 matches the seven values put below.
            values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, picLocalPath);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, picLocalPath);
            values.put(MediaStore.Images.Media.DATE_TAKEN,
                    System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            // Title, display name, bucket name and _data all take the same local path, while the
            // bucket id is the hash code of RedContant.DIR_PATH.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID,
                    RedContant.DIR_PATH.hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    picLocalPath);
            values.put("_data", picLocalPath);
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }
}
