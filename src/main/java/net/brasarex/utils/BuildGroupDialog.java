/*
 * Shows a bottom sheet with two share buttons and a cancel button, and sends the share bitmap to
 * the com.tencent.mm package. showDialog must be called first: it stores the share info, inflates
 * the layout, saves the context and lets ButterKnife fill the TextView fields before listeners are
 * attached. Each share path writes the bitmap to a file through TakePhotoUtil, registers that path
 * in MediaStore to get a content Uri, and fires an ACTION_SEND intent at one fixed activity of
 * that package.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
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

public class BuildGroupDialog implements View.OnClickListener {
	private Dialog chooseDialog;
	private Context context;
	/**
	 * Package-private so the generated BuildGroupDialog_ViewBinding can assign them directly.
	 */
	TextView tvPyq, tvWxhy, tvCancel,tv_title;
	private Bitmap bm;

	private TaskShareInfo shareInfo;

	/**
	 * Also stores the context used later by the share methods; ButterKnife.bind fills the view
	 * fields from the inflated layout.
	 */
	private View ShowView(Context context) {
		this.context = context;
		View dialogContentView = LayoutInflater.from(context).inflate(
				R.layout.home_share_dialog, null);
		ButterKnife.bind(this, dialogContentView);
		return dialogContentView;
	}

	public Dialog showDialog(Context context,TaskShareInfo info) {
		shareInfo = info;
		chooseDialog = new Dialog(context, R.style.dialog_style);
		chooseDialog.setContentView(ShowView(context));
		Window window = chooseDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		
		chooseDialog.setCanceledOnTouchOutside(true);
		tv_title.setVisibility(View.GONE);
		tvPyq.setOnClickListener(this);
		tvWxhy.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		chooseDialog.show();
		return chooseDialog;
	}
	


	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// tv_pyq runs share(), which targets ShareToTimeLineUI with title text; tv_wxhy runs
		// pyqshare(), which targets ShareImgUI with the image only.
		case R.id.tv_pyq:
			share();
			// Dismissal is posted to the view's message queue, so it runs after the click handler
			// and its startActivity call return; both branches post through tvPyq.
			tvPyq.post(new Runnable() {
				@Override
				public void run() {
					chooseDialog.dismiss();
				}
			});

			break;

		case R.id.tv_wxhy:
			pyqshare();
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
		default:
			break;
		}

	}

	private void pyqshare() {
		// Returns without sharing when G.checkAppExist reports the package as missing.
		if (!G.checkAppExist(context, "com.tencent.mm", true)) {			
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpg");
		// getUriForImage returns null if the MediaStore insert throws, and then the stream extra
		// is null.
		intent.putExtra(Intent.EXTRA_STREAM,
				this.getUriForImage(TakePhotoUtil
						.bitmapToFileName(shareInfo.getShareBm())));
		/*********************** 指定微信 ***********************/
		intent.setPackage("com.tencent.mm");// 这里填微信包名
		// An explicit class name sends the intent to that one activity, with no app chooser.
		intent.setClassName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareImgUI");
		// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 分享：标题和图片
	 */
	private void share() {
		if (!G.checkAppExist(context, "com.tencent.mm", true)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpg");
		intent.putExtra(
				Intent.EXTRA_STREAM,
				this.getUriForImage(TakePhotoUtil.bitmapToFileName(shareInfo.getShareBm())));
		G.look("shareInfo1.getTitle()="+shareInfo.getTitle());
		// The same title goes into three extras, so the receiving activity can read it under any
		// of those keys.
		intent.putExtra("Kdescription", shareInfo.getTitle());
		intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle());
		intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
		/*********************** 指定微信 ***********************/
		intent.setPackage("com.tencent.mm");// 这里填微信包名
        intent.setClassName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Does the same MediaStore insert as getUriForImage but returns a list: one entry (possibly
	 * null) on success, or an empty list if an exception is thrown.
	 */
	private ArrayList<Uri> getUriListForImages(String data) {
		ArrayList<Uri> myList = new ArrayList<>();
		try {
			ContentValues values = new ContentValues(7);
			values.put(MediaStore.Images.ImageColumns.TITLE, data);
			values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, data);
			values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
					new Date().getTime());
			values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg");
			// BUCKET_ID is the hash of RedContant.DIR_PATH, so inserted images are grouped under
			// one bucket for that directory.
			values.put(MediaStore.Images.ImageColumns.BUCKET_ID,
					RedContant.DIR_PATH.hashCode());
			values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
					data);
			// The file path also serves as the title, display name and bucket name.
			values.put(MediaStore.Images.ImageColumns.DATA, data);

			Uri uri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			myList.add(uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		G.look("myList=" + myList.size());
		return myList;
	}

	private Uri getUriForImage(String data) {
		Uri uri=null;
		try {
			ContentValues values = new ContentValues(7);
			values.put(MediaStore.Images.ImageColumns.TITLE, data);
			values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, data);
			values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
					new Date().getTime());
			values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg");
			values.put(MediaStore.Images.ImageColumns.BUCKET_ID,
					RedContant.DIR_PATH.hashCode());
			values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
					data);
			values.put(MediaStore.Images.ImageColumns.DATA, data);

			// Returns the new row's content Uri; on any exception the Uri stays null.
			uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}
}
