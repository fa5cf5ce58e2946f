/*
 * Presents a bottom sheet with two share targets and a cancel button, and sends a product share
 * image to a messaging app. showDialog stores the share data, inflates and binds the layout, then
 * sets this object as the click listener. onClick routes the first target to the local share
 * method, which saves the image, registers it with the media store and fires an explicit send
 * intent; the second target goes to TJPddShareUtils. The context is captured in ShowView, so share
 * and the media-store helpers work only after showDialog has run.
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
import android.support.annotation.NonNull;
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

public class NewPddShareDialog implements View.OnClickListener {
	private Context context;
	private Dialog chooseDialog;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_pyq)
	TextView tvPyq;
	@BindView(R.id.tv_wxhy)
	TextView tvWxhy;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	private TaskShareInfo shareInfo;
	private TaskShareInfo shareInfo1;

	private View ShowView(Context context) {
		this.context = context;
		View baseView = LayoutInflater.from(context).inflate(R.layout.home_share_dialog, null);
		ButterKnife.bind(this, baseView);
		return baseView;
	}

	/**
	 * Each call builds a new Dialog and rebinds the fields, replacing the previous chooseDialog
	 * reference; the returned dialog is already showing.
	 */
	public Dialog showDialog(@NonNull Context context, TaskShareInfo shareInfo, TaskShareInfo shareInfo1) {
		this.shareInfo = shareInfo;
		this.shareInfo1 = shareInfo1;
		//创建自定义样式Dialog
		chooseDialog = new Dialog(context, R.style.dialog_style);
		chooseDialog.setContentView(ShowView(context));
		//设置窗口属性（位置，大小）
		Window dialogWin = chooseDialog.getWindow();
		dialogWin.setGravity(Gravity.BOTTOM);  //设置位置在底部
		dialogWin.setWindowAnimations(R.style.dialogWindowAnim);  //把动画添加上
		//设置Dialog大小为填满屏幕宽度   wrap_content则高度自动适应
		dialogWin.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		chooseDialog.setCanceledOnTouchOutside(true);
		// The title row of the shared layout is hidden here.
		tvTitle.setVisibility(View.GONE);
		tvPyq.setOnClickListener(this);
		tvWxhy.setOnClickListener(this);
		tvCancel.setOnClickListener(this);

		chooseDialog.show();
		return chooseDialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_pyq:
				share(1);
				// Dismissal is posted to the view's message queue, so it runs after the current
				// click handling, and the share intent it fired, have finished.
				tvPyq.post(new Runnable() {
					@Override
					public void run() {
						chooseDialog.dismiss();
					}
				});
				break;
			case R.id.tv_wxhy:
				// The second target hands the share off with way 2 and then closes the dialog the
				// same way as the first target.
				new TJPddShareUtils(shareInfo, 2, context).share();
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

	private void share(int type) {
		// Package of the messaging app whose share screens are targeted below.
		String pkg = "com.tencent.mm";
		// 查看是否安装微信
		boolean isInstalled = G.checkAppExist(context, pkg, true);
		// If that app is missing, the method returns without starting anything.
		if (!isInstalled) {
			return;
		}
		Intent imageIntent = new Intent(Intent.ACTION_SEND);
		imageIntent.setType("image/jpg");
		// 分享图片
		Uri imageUri = getUriForImage(TakePhotoUtil.bitmapToFileName(shareInfo.getShareBm()));
		// A null Uri means the media-store insert failed or returned nothing, so the user sees a
		// save-failure toast instead of an empty share.
		if (imageUri == null) {
			G.toast(context, "图片保存失败");
			return;
		}
		imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		G.look("shareInfo1.getTitle()=" + shareInfo.getTitle());
		imageIntent.putExtra("Kdescription", shareInfo.getTitle());
		// The title goes into three extras, so whichever one the receiving screen reads carries
		// the caption.
		imageIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle());
		imageIntent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
		imageIntent.setPackage(pkg);
		// Type 1 selects the timeline share screen; any other value selects the share-to-contact
		// screen.
		if (type == 1) {
			// 分享到朋友圈
			imageIntent.setClassName(pkg, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
		} else {
			//分享到微信好友
			imageIntent.setClassName(pkg, "com.tencent.mm.ui.tools.ShareImgUI");
		}
		// NEW_TASK lets the launch work when the context is not an Activity.
		imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If the explicit target class is not found, the failure is only logged.
		try {
			context.startActivity(imageIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same insert as getUriForImage but returns a list. An exception leaves the list
	 * empty, and a null result from insert is added as a null element.
	 */
	private ArrayList<Uri> getUriListForImages(String path) {
		ArrayList<Uri> myList = new ArrayList<>();
		try {
			ContentValues values = new ContentValues(7);
			values.put(MediaStore.Images.Media.TITLE, path);
			values.put(MediaStore.Images.Media.DISPLAY_NAME, path);
			values.put(MediaStore.Images.Media.DATE_TAKEN, new Date().getTime());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
			values.put(MediaStore.Images.ImageColumns.BUCKET_ID, RedContant.DIR_PATH.hashCode());
			values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, path);
			values.put("_data", path);
			ContentResolver cr = context.getContentResolver();
			Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			myList.add(uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		G.look("myList=" + myList.size());
		return myList;
	}

	/**
	 * Inserts an image row whose _data column holds the given file path, so the returned content
	 * Uri points at that existing file. The path also serves as title, display name and bucket
	 * name, and the bucket id is the hash of the app's image directory path. Returns null on any
	 * exception.
	 */
	private Uri getUriForImage(String path) {
		ContentValues values = null;
		try {
			values = new ContentValues(7);
			values.put(MediaStore.Images.Media.TITLE, path);
			values.put(MediaStore.Images.Media.DISPLAY_NAME, path);
			values.put(MediaStore.Images.Media.DATE_TAKEN, new Date().getTime());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
			values.put(MediaStore.Images.ImageColumns.BUCKET_ID, RedContant.DIR_PATH.hashCode());
			values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, path);
			values.put("_data", path);
			ContentResolver cr = context.getContentResolver();
			return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
