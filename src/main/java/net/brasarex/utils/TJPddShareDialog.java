/*
 * Shows a bottom-anchored share sheet with two share rows. Each share row turns the share bitmap
 * into a path, inserts that path into the external images MediaStore to get a content Uri, and
 * sends the Uri with ACTION_SEND to a fixed activity in the com.tencent.mm package. showDialog
 * stores the TaskShareInfo and calls ShowView, which stores the Context and binds the views;
 * share, pyqshare and the Uri helpers read those fields later, so showDialog must run before any
 * click. A share-row click starts the share and then posts the dismissal, while the cancel row
 * dismisses at once.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.bean.TaskShareInfo;

/**
 * A single onClick serves all three rows, told apart by view id.
 */
public class TJPddShareDialog implements View.OnClickListener{
    /**
     * Assigned by TJPddShareDialog_ViewBinding when ButterKnife.bind runs in ShowView; these
     * fields stay null until showDialog has been called.
     */
    TextView tvTitle;
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvCancel;
    /**
     * Holds the dialog from the latest showDialog call; onClick always dismisses this one, so
     * calling showDialog again replaces the reference.
     */
    private Dialog chooseDialog;
    private  Context context;
    private TaskShareInfo shareInfo;

    /**
     * Inflates with no parent, so the layout's root size is set by the dialog window, not by a
     * parent. Binding here must finish before showDialog touches the TextView fields.
     */
    private View ShowView(Context mcontext) {
        context=mcontext;
        View ContentView = LayoutInflater.from(context).inflate(R.layout.home_share_dialog, null);
        ButterKnife.bind(this,ContentView);
        return ContentView;
    }
    /**
     * 分享对话框
     *
     */
    public Dialog showDialog(Context mcontext,TaskShareInfo taskShareInfo) {
        shareInfo=taskShareInfo;
        chooseDialog = new Dialog(mcontext, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(mcontext));
        Window w = chooseDialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet
        // whose height fits its rows.
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        tvTitle.setVisibility(View.GONE);
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        chooseDialog.show();
        return chooseDialog;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through and do nothing.
        switch (view.getId()){
            case R.id.tv_pyq:
                //分享朋友圈
               share();
                // The dismissal runs on a later pass of the UI thread's message loop, after this
                // click handler and the share call have returned.
                tvPyq.post(new Runnable() {
                    @Override
                    public void run() {
                        chooseDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_wxhy:
                //分享好友
                pyqshare();
                // Posting through tvPyq works for this row too, because both rows sit in the same
                // window and share one UI thread queue.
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


    /**
     * Does nothing when G.checkAppExist reports false, and only shows a toast when no image Uri
     * can be made. Otherwise it sends the bitmap as a single image stream to one fixed activity
     * of com.tencent.mm.
     */
    private  void pyqshare(){
        if(G.checkAppExist(context, "com.tencent.mm",true)){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpg");

            // Without a Uri from getUriForImage there is nothing to share.
            Uri imageUri = getUriForImage( TakePhotoUtil.bitmapToFileName(shareInfo.getShareBm()));
            if (imageUri == null) {
                G.toast(context, "图片保存失败");
                return;
            }
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setPackage("com.tencent.mm");
            intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as pyqshare but targets ShareToTimeLineUI and adds empty caption
     * extras.
     */
    private  void share(){
        if(G.checkAppExist(context, "com.tencent.mm",true)){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpg");

            // The String from TakePhotoUtil.bitmapToFileName becomes the title, display name and
            // DATA column of the new MediaStore row.
            Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(shareInfo.getShareBm()));
            if (imageUri == null) {
                G.toast(context, "图片保存失败");
                return;
            }
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);;

            // All three caption extras are empty strings, so the receiving screen gets no
            // prefilled text.
            intent.putExtra("Kdescription", "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_SUBJECT,"");
            intent.setPackage("com.tencent.mm");
            intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            // startActivity from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // If the target activity is missing, the exception is only printed and the posted
                // dismissal still closes the sheet.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same row as getUriForImage but returns the result in a list. If the insert
     * throws, the list is empty. If the insert returns null, the list holds one null entry.
     */
    private ArrayList<Uri> getUriListForImages(String uri) {
        ArrayList<Uri> myList=new ArrayList<Uri>();
        Uri result=null;
        try {
            ContentValues values = new ContentValues(7);
            values.put(Media.TITLE, uri);
            values.put(Media.DISPLAY_NAME,  uri);
            values.put(Media.DATE_TAKEN, new Date().getTime());
            values.put(Media.MIME_TYPE, "image/jpg");
            values.put(Media.BUCKET_ID, (RedContant.DIR_PATH).hashCode());
            values.put(Media.BUCKET_DISPLAY_NAME, uri);
            values.put(Media.DATA,   uri);
            result = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            myList.add(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        G.look("myList="+myList.size());
        return myList;
    }


    /**
     * Returns the content Uri of the new row, or null when the insert returns null or throws.
     * ContentValues(7) sizes the map for the seven columns put below.
     */
    private Uri getUriForImage(String uri) {
        Uri result=null;
        try {
            ContentValues values = new ContentValues(7);
            values.put(Media.TITLE, uri);
            values.put(Media.DISPLAY_NAME,  uri);
            values.put(Media.DATE_TAKEN, new Date().getTime());
            values.put(Media.MIME_TYPE, "image/jpg");
            // BUCKET_ID is the String.hashCode of RedContant.DIR_PATH, so every inserted row gets
            // the same bucket id, while BUCKET_DISPLAY_NAME changes with each path.
            values.put(Media.BUCKET_ID, (RedContant.DIR_PATH).hashCode());
            values.put(Media.BUCKET_DISPLAY_NAME, uri);
            values.put(Media.DATA,   uri);
            result = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
