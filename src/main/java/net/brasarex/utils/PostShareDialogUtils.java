/*
 * Shows a bottom-anchored share sheet and turns each tap into a share action. Either showDialog
 * overload inflates the layout, binds the six TextView fields through ButterKnife, styles the
 * window and makes this object the click listener for every option; the second overload also
 * stores a TaskShareInfo. onClick branches on that stored value: when present, the two messaging
 * options save its bitmap, register it with MediaStore through getUriForImage and send it straight
 * to a fixed activity of one app; when absent, they hand off to ShareUtils with a numeric code.
 * The context from the latest showDialog call serves every later click.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.TaskShareInfo;

public class PostShareDialogUtils implements View.OnClickListener {
    /**
     * These six fields are assigned by PostShareDialogUtils_ViewBinding when ButterKnife.bind
     * runs. They are package-private so that class can set them, and they stay null until the
     * first showDialog call.
     */
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvQqhy;
    TextView tvQqzone;
    TextView tvSina;
    TextView tvCancel;
    /**
     * Replaced on every showDialog call, so the cancel option dismisses whichever dialog was
     * created last.
     */
    private Dialog chooseDialog;
    /**
     * Non-null only after the two-argument showDialog, and onClick uses it to pick direct image
     * sending over ShareUtils. The one-argument overload leaves it holding whatever an earlier
     * call set.
     */
    private TaskShareInfo share;

    /**
     * Set in ShowView, then used by onClick and getUriForImage for toasts, for starting activities
     * and for the content resolver.
     */
    private Context context;

    /**
     * Must run before any tv* field is read, because ButterKnife.bind is what assigns them. A
     * layout lacking one of the six ids makes the bind throw.
     */
    private View ShowView(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.inviation_friend_dialog, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Builds a new dialog on each call without showing it, so the caller must call show() on the
     * returned Dialog.
     */
    public Dialog showDialog(Context context) {
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画 (如果需要添加动画)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置窗口高度为包裹内容
        chooseDialog.setCanceledOnTouchOutside(true); //设置触摸对话框意外的地方取消对话框
        // The three hidden options still get listeners below. A GONE view takes no taps, though,
        // so only the two messaging options and cancel can be reached.
        tvQqhy.setVisibility(View.GONE);
        tvQqzone.setVisibility(View.GONE);
        tvSina.setVisibility(View.GONE);
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvQqhy.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return chooseDialog;
    }

    /**
     * Same setup as the one-argument overload. It first records share, so both messaging options
     * send its bitmap and title instead of delegating to ShareUtils.
     */
    public Dialog showDialog(Context context, TaskShareInfo share) {
        this.share = share;
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画 (如果需要添加动画)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置窗口高度为包裹内容
        chooseDialog.setCanceledOnTouchOutside(true); //设置触摸对话框意外的地方取消对话框
        tvQqhy.setVisibility(View.GONE);
        tvQqzone.setVisibility(View.GONE);
        tvSina.setVisibility(View.GONE);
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
        // The codes passed to ShareUtils.share here are 1, 2, 3, 4 and 6. They equal
        // PYQ_SHARE_CODE, WECHATE_SHARE_CODE, QQ_SHARE_CODE, QQZONE_SHARE_CODE and SINA_SHARE_CODE
        // in RedContant.
        switch (view.getId()) {
            case R.id.tv_pyq:
                if(share != null){
                    // When this check returns false, nothing else in this branch runs and no
                    // intent is built.
                    if (G.checkAppExist(context, RedContant.weixin_packagename, true)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpg");
                        // The bitmap is written to a file and then registered in MediaStore to get
                        // a content URI. If registration fails, nothing is shared.
                        Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(share.getShareBm()));
                        if (imageUri == null) {
                            G.toast(context, "图片保存失败");
                            // This break leaves the whole switch, so no intent is sent when the
                            // image could not be registered.
                            break;
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        G.look("shareInfo1.getTitle()=" + share.getTitle());
                        // The same title goes under a custom key and under the standard text and
                        // subject keys. The tv_wxhy branch puts no text extras at all.
                        intent.putExtra("Kdescription", share.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, share.getTitle());
                        intent.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
                        intent.setPackage(RedContant.weixin_packagename);
                        // Targets one fixed activity inside the package. If that activity is not
                        // present, nothing is started.
                        intent.setClassName(RedContant.weixin_packagename,RedContant.weixinpyq_zone_package);
                        // Needed because context may not be an Activity, and starting an activity
                        // from a non-Activity context without NEW_TASK throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // A missing target activity is only printed. The user sees no message
                            // and the dialog stays showing.
                            e.printStackTrace();
                        }
                    }

                }else {
                    ShareUtils.share(1, context);
                }
                break;
            case R.id.tv_wxhy:
                if(share != null){
                    if (G.checkAppExist(context, RedContant.weixin_packagename, true)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpg");
                        Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(share.getShareBm()));
                        if (imageUri == null) {
                            G.toast(context, "图片保存失败");
                            break;
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        G.look("shareInfo1.getTitle()=" + share.getTitle());
                        intent.setPackage(RedContant.weixin_packagename);
                        // Same flow as the tv_pyq branch, except that it addresses the activity
                        // named by weixinhy_package and sends no title.
                        intent.setClassName(RedContant.weixin_packagename,RedContant.weixinhy_package);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                }else {
                    ShareUtils.share(2, context);
                }
                break;
            case R.id.tv_qqhy:
                // These three options write a static RedShareContent field just before the share
                // call. That field is shared by every user of the class and keeps the value
                // afterwards.
                RedShareContent.title = "我在星点优选月赚18000";
                ShareUtils.share(3, context);
                break;
            case R.id.tv_qqzone:
                RedShareContent.text = "让社交圈创造价值！";
                ShareUtils.share(4, context);
                break;
            case R.id.tv_sina:
                RedShareContent.text = "来星点优选app，省钱更赚钱。";
                ShareUtils.share(6, context);
                break;
            case R.id.tv_cancel:
                // Only this option dismisses the dialog; every share option leaves it showing.
                chooseDialog.dismiss();
                break;
        }
    }

    /**
     * Gets a content URI for a file path by inserting a MediaStore image row whose _data column
     * holds that path. It returns null when the insert throws or the resolver returns null, and
     * onClick reports that case with a toast.
     */
    private Uri getUriForImage(String filePath) {
        Uri uri=null;
        try{
            // The capacity 7 matches the seven columns put below and is only a sizing hint.
            ContentValues values = new ContentValues(7);
            values.put("title", filePath);
            values.put("_display_name", filePath);
            // Current time in milliseconds since the epoch.
            values.put("datetaken", new Date().getTime());
            values.put("mime_type", "image/jpg");
            // Every row inserted by this method gets the same bucket id, taken from the hash of
            // the DIR_PATH string rather than from the file path.
            values.put("bucket_id", RedContant.DIR_PATH.hashCode());
            values.put("bucket_display_name", filePath);
            values.put("_data", filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }catch (Exception e){
            // Any exception is printed and leaves uri null, so the caller sees the same result as
            // a failed insert.
            e.printStackTrace();
        }


        return  uri;

    }


}
