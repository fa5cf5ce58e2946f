/*
 * Shows a bottom-anchored share sheet with two share targets and a cancel button, and carries out
 * the chosen share. showDialog stores the two share payloads and inflates the layout through
 * ShowView, which also binds the view fields and records the context. It then makes this object
 * the click listener for all three buttons. The first target saves the moments payload's bitmap,
 * registers it in MediaStore and sends it with an explicit ACTION_SEND intent to a fixed activity
 * in the com.tencent.mm package. The second hands a link share to PddShareUtils. showDialog must
 * run before any click, because onClick uses the context and dialog it sets.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.bean.TaskShareInfo;

public class PddShareDialog implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pyq)
    TextView tvPyq;
    @BindView(R.id.tv_wxhy)
    TextView tvWxhy;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context context;
    private TaskShareInfo shareInfo, momentsShareInfo;
    private PddShareUtils shareUtils;
    private Dialog chooseDialog;

    private View ShowView(Context context) {
        this.context = context;
        //加载布局
        View view_base = LayoutInflater.from(context).inflate(R.layout.home_share_dialog, null);
        ButterKnife.bind(this, view_base);
        return view_base;
    }

    public Dialog showDialog(Context context,
                             TaskShareInfo shareInfo, TaskShareInfo momentsShareInfo) {
        this.shareInfo = shareInfo;
        this.momentsShareInfo = momentsShareInfo;
        //创建dialog
        chooseDialog = new Dialog(context, R.style.dialog_style);
        // ShowView runs here, so the context is set and the views are bound before the listeners
        // below are attached.
        chooseDialog.setContentView(ShowView(context));
        //获取dialog所在的窗体
        Window dialogWindow = chooseDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //使用style样式
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // Full width and content height, so the sheet spans the bottom edge of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        chooseDialog.setCanceledOnTouchOutside(true);
        tvTitle.setVisibility(View.GONE);
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        chooseDialog.show();
        return chooseDialog;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_pyq:
                // When the package is not installed nothing is sent, but the dialog is still
                // dismissed below.
                if (G.checkAppExist(context, "com.tencent.mm", true)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpg");
                    // Each tap inserts a new MediaStore row for the saved bitmap. If the insert
                    // fails, nothing is shared.
                    Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(momentsShareInfo.getShareBm()));
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    G.look("shareInfo1.getTitle()="+momentsShareInfo.getTitle());
                    intent.putExtra("Kdescription", momentsShareInfo.getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, momentsShareInfo.getTitle());
                    intent.putExtra(Intent.EXTRA_SUBJECT, momentsShareInfo.getTitle());
                    intent.setPackage("com.tencent.mm");
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                    //当Intent需要打开一个新Activity的时候，就必须开辟一个新的Task
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is built either way; a null Uri only means no activity is started
                    // and a toast is shown. An ActivityNotFoundException is caught and only
                    // logged, so the user then gets no message.
                    if (imageUri == null) {
                        G.toast(context, "图片保存失败");
                    } else {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Posting the dismiss to the view's queue lets the current click dispatch finish
                // before the dialog window is removed.
                tvPyq.post(new Runnable() {
                    @Override
                    public void run() {
                        chooseDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_wxhy:
                // Way 2 selects the link-share path in PddShareUtils, and this path shares
                // shareInfo rather than momentsShareInfo.
                shareUtils = new PddShareUtils(shareInfo, 2, this.context);
                shareUtils.share();
                tvPyq.post(new Runnable() {
                    @Override
                    public void run() {
                        chooseDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_cancel:
                chooseDialog.dismiss();
                break;
        }
    }
    private ArrayList<Uri> getUriListForImages(String filePath) {
        ArrayList<Uri> myList = new ArrayList<Uri>();
        try {
            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, filePath);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filePath);
            values.put(MediaStore.Images.Media.DATE_TAKEN,
                    new Date().getTime());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            values.put(MediaStore.Images.Media.BUCKET_ID, RedContant.DIR_PATH
                    .hashCode());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, filePath);
            values.put("_data", filePath);
            ContentResolver cr = context.getContentResolver();
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            myList.add(uri);

        } catch (Exception e) {
            e.printStackTrace();
        }
        G.look("myList="+myList.size());
        return myList;
    }

    /**
     * Inserts a new image row whose _data column points at the given file path. The bucket id is
     * the hash code of RedContant.DIR_PATH, so every row inserted here gets the same bucket. The
     * initial capacity of 7 matches the seven columns put. Returns the content Uri, or null if the
     * insert throws.
     */
    private Uri getUriForImage(String filePath) {
        Uri uri;
        try {
            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, filePath);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filePath);
            values.put(MediaStore.Images.Media.DATE_TAKEN,
                    new Date().getTime());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            values.put(MediaStore.Images.Media.BUCKET_ID, RedContant.DIR_PATH
                    .hashCode());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, filePath);
            values.put("_data", filePath);
            ContentResolver cr = context.getContentResolver();
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            uri = null;
            e.printStackTrace();
        }
        return uri;
    }
}
