/*
 * Shows a bottom-aligned share dialog and routes each tapped target to a share action. Both
 * showDialog overloads inflate the layout through ShowView, which stores the context and binds the
 * view fields, then point every target at onClick; only the second overload stores a
 * TaskShareInfo. When that info is present, the two WeChat targets save its bitmap, register the
 * file through getUriForImage and send an image intent straight to WeChat. Otherwise those
 * targets, and the remaining three share targets in every case, go through ShareUtils.share with a
 * channel code, some after setting a static RedShareContent field.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Date;

import net.brasarex.R;
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.TaskShareInfo;

public class ShareDialogUtils implements View.OnClickListener {
    /**
     * These view fields are filled by the ButterKnife.bind call in ShowView and stay null until it
     * runs.
     */
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvQqhy;
    TextView tvQqzone;
    TextView tvSina;
    TextView tvCancel;
    private Dialog chooseDialog;
    private Context context;
    /**
     * Set only by the two-argument showDialog and never cleared, so a later one-argument call
     * still sees any earlier share info.
     */
    private TaskShareInfo share;
    /**
     * Stores the context that onClick and getUriForImage later use, inflates the layout with no
     * parent, and binds it so the view fields are set before showDialog attaches listeners.
     */
    private View ShowView(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.inviation_friend_dialog, null);
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Builds a new dialog on each call and returns it without showing it, so the caller must call
     * show().
     */
    public Dialog showDialog(Context context){
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window dialogWindow = chooseDialog.getWindow();
        // Pins the window to the bottom at full width and content height; a touch outside the
        // dialog cancels it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        // Listeners are attached only after setContentView, because the ShowView call inside it is
        // what fills these fields.
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvQqhy.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return chooseDialog;
    }

    /**
     * Same setup as the one-argument overload, but it first stores the share info that switches
     * the WeChat targets to image sharing.
     */
    public Dialog showDialog(Context context,TaskShareInfo shareInfo){
        this.share = shareInfo;

        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window dialogWindow = chooseDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvQqhy.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return chooseDialog;
    }

        /**
         * Dispatches on the clicked view's id. Each case ends with break, so exactly one action
         * runs per tap.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_pyq:
                    // With share info this branch always ends here. It shares the image only when
                    // checkAppExist passes and otherwise does nothing, so ShareUtils.share(1) runs
                    // only when share is null.
                    if (share != null) {
                        if (G.checkAppExist(context, "com.tencent.mm", true)) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);//调用第三方应用
                            shareIntent.setType("image/jpg");
                            // TakePhotoUtil writes the bitmap to a file and returns its path,
                            // which is registered to get a content URI. A null URI means
                            // registration failed, and the share stops with a toast.
                            Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(share.getShareBm()));
                            if (imageUri == null) {
                                G.toast(context, "图片保存失败");
                                break;
                            }
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                            G.look("shareInfo1.getTitle()=" + share.getTitle());
                            //微信关键字
                            shareIntent.putExtra("Kdescription", share.getTitle());
                            shareIntent.putExtra(Intent.EXTRA_TEXT, share.getTitle());
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());

                            shareIntent.setPackage("com.tencent.mm");//WECHAT
                            // Sets an explicit component, so if that activity is absent
                            // startActivity throws ActivityNotFoundException, which is printed and
                            // dropped.
                            shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                            try {
                                context.startActivity(shareIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }

                    ShareUtils.share(1, context);
                    break;
                case R.id.tv_wxhy:
                    // Same flow as tv_pyq but aimed at a different WeChat activity, and only the
                    // image is attached, with no title extras.
                    if (share != null) {

                        if (G.checkAppExist(context, "com.tencent.mm", true)) {

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // 图片分享
                            shareIntent.setType("image/jpg");
                            Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(share.getShareBm()));
                            if (imageUri == null) {
                                G.toast(context, "图片保存失败");
                                break;
                            }
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            G.look("shareInfo1.getTitle()=" + share.getTitle());

                            shareIntent.setPackage("com.tencent.mm");
                            shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

                            try {
                                context.startActivity(shareIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    ShareUtils.share(2, context);
                    break;
                case R.id.tv_sina:
                    // Writes a static field, so the new text stays in place after this click for
                    // any later share.
                    RedShareContent.text = "来红人点点app，省钱更赚钱。";
                    ShareUtils.share(6, context);
                    break;
                case R.id.tv_qqhy:
                    // Sets the static title rather than the text before share code 3, and the
                    // value persists like the one above.
                    RedShareContent.title = "我在红人点点月赚18000";
                    ShareUtils.share(3, context);
                    break;
                case R.id.tv_qqzone:
                    RedShareContent.text = "让社交圈创造价值！";
                    ShareUtils.share(4, context);
                    break;
                case R.id.tv_cancel:
                    // Dismisses whichever dialog showDialog built most recently.
                    chooseDialog.dismiss();
                    break;
            }
        }

    /**
     * Inserts a MediaStore row for the file path and returns its content URI. It returns null when
     * anything throws, and then nothing is shared.
     */
    private Uri getUriForImage(String bitmapToFileName) {
        Uri uri = null;
        try {
            // The initial capacity of seven matches the seven values put below.
            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, bitmapToFileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, bitmapToFileName);
            values.put(MediaStore.Images.Media.DATE_TAKEN, new Date().getTime());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            // The bucket id comes from the hash of RedContant.DIR_PATH, so every image registered
            // here shares one bucket id, while the bucket name is set to the file path.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, RedContant.DIR_PATH.hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bitmapToFileName);
            // The raw "_data" column stores the file path, linking the new MediaStore row to the
            // file TakePhotoUtil wrote.
            values.put("_data", bitmapToFileName);
            ContentResolver cr;
            cr = context.getContentResolver();
            // insert returns the new row's content URI. If insert itself returns null, the result
            // is null here too, just as when an exception is caught.
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }
}
