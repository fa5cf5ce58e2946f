/*
 * Runs a screen that shows one resource's profile and lets the user pick a screenshot as proof,
 * upload it, and then apply with the uploaded path, or delete the resource. The resource bean
 * comes in through the intent extra "zmt", and its details are loaded through the presenter and
 * arrive in setWxPyq. The field path links the steps: a gallery pick fills it, uploadImage turns
 * it into a file, and a successful upload replaces it with the returned path before applyWechatRz
 * runs. The presenter reads path through getPzUrl and the resource id through getRelId.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.presenter.WechatPresenter;
import net.brasarex.activity.main.mine.addzmt.view.IWechatView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.FloatUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.TakePhotoUtil;

public class WXFriendsActivity extends BaseMvpActivity<IWechatView, WechatPresenter> implements IWechatView {
	TextView		tvTitle;
	RoundCornerImageView	ivIcon;
	TextView		tvNickname;
	TextView		tvBjb;
	TextView		tvJds;
	TextView		tvJdfinish;
	TextView		tvSes;
	TextView		tvFriendnums;
	TextView		tvAdsprice;
	TextView		tvAdd;
	TextView		tvDel;
	TextView		tvPf;
	TextView		tvAddr;
	TextView		tvGetaddr;
	TextView		tvPz;
	ImageView		ivYyaddimage;
	TextView		tvGptips1;
	LinearLayout		llGpfront;
	TextView		getfromphoto;
	TextView		gotowechat;
	TextView		btnCancel;
	LinearLayout		llFront;
	/**
	 * Starts as the intent extra and is replaced by the loaded info in setWxPyq; getRelId falls
	 * back to 0 while it is null.
	 */
	private ZMediaInfoBean		bean;
	List<File>				fileList;
	Bitmap headBm;
	/**
	 * Empty means nothing has been picked. Otherwise it holds a local path or a content URI, and
	 * after an upload it holds the first returned path.
	 */
	private String			path	= "";
	/** Uploads the screenshot proof, then applies for verification with the uploaded path. */
	private BinImageUploadTask.UploadImageListener	uploadImageListener	= new BinImageUploadTask.UploadImageListener() {
		
		@Override
		public void uploadPre(String tag) {
			loading("", 0L);
		}
		
		@Override
		public void uploadSucess(List<String> prefile, String tag) {
			// The spinner is dismissed first, so it also closes when the list is empty. In that
			// case nothing is applied.
			missLoad();
			if (!G.isListNullOrEmpty(prefile)) {
				path = prefile.get(0);
				presenter.applyWechatRz(context,getRelId(), path);
			}
		}
		
		@Override
		public void uploadOnError(String e, String tag) {
			missLoad();
			G.toast(e);
		}
	};

	@Override
	public String getPzUrl() {
		return path;
	}

	@Override
	public void delSuccess() {
		sendBroadcast(new Intent("net.brasarex.action.refreshzmt"));
		G.toast("\u5220\u9664\u5fae\u4fe1\u670b\u53cb\u5708\u8d44\u6e90\u6210\u529f");
		finish();
	}

	@Override
	public void updateSuccess() {
		finish();
	}

	@Override
	public long getRelId() {
		if (bean != null) {
			return bean.getResId();
		}
		return 0;
	}

	@Override
	protected void init() {
		ButterKnife.bind(context);
		// Details are requested only when the extra is present. Without it the fields keep their
		// layout defaults.
		bean = (ZMediaInfoBean) getIntent().getSerializableExtra("zmt");
		if (bean != null) {
			presenter.getZmt(context);
		}
	}

	@Override
	public WechatPresenter initPresenter() {
		return new WechatPresenter();
	}

	@Override
	public int getRelType() {
		return 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_wxfriends;
	}

	/**
	 * Clicks arrive here from the view binding; ids without a case, such as iv_icon, fall through
	 * with no effect.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_yyaddimage:
			llFront.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_cancel:
			llFront.setVisibility(View.GONE);
			break;
		case R.id.getfromphoto:
			TakePhotoUtil.startChoosePhotoIntent(context);
			break;
		case R.id.gotowechat:
			// The app is launched only when the package check passes.
			if (G.checkAppExist(context, "com.tencent.mm", true)) {
				startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
			}
			break;
		case R.id.tv_add:
			// Adding needs a picked screenshot; the upload is the step that leads to the apply
			// call.
			if(G.isEmpty(path)){
				G.toast("\u8bf7\u4e0a\u4f20\u622a\u56fe\u51ed\u8bc1");
				return;
			}
			uploadImage();
			break;
		case R.id.tv_del:// 删除按钮
			presenter.delZmt(context);
			break;
		}
	}

	private void uploadImage() {
		if (!G.isEmpty(path)) {
			fileList = new ArrayList<>();
			File f;
			// Media-store URIs are resolved to a file path through getRealPathFromUri. A missing
			// file stops here with the same prompt and no upload.
			if (path.indexOf("content://media")!=-1) {
				f=new File(getRealPathFromUri(context,Uri.parse(path)));
			} else {
				f=new File(path);
			}
			if (!f.exists()) {
				G.toast("\u8bf7\u4e0a\u4f20\u622a\u56fe\u51ed\u8bc1");
				return;
			}
			fileList.add(f);
		}
		// The upload reports back through uploadImageListener, which drives the apply call.
		new BinImageUploadTask(context, fileList, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool(), new Void[] {});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 8497:// 来自图库
			// Returning here also skips the super.onActivityResult call at the end.
			if (data == null) {
				return;
			}
			llFront.setVisibility(View.GONE);
			G.lookBundleInfo(data.getExtras());
			Uri selectedImageUri = data.getData();
			G.look("uri:" + selectedImageUri);
			String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION };
			// A null cursor or an empty result throws before the assignment; path is then cleared
			// and the user is prompted to pick again.
			try {
				// managedQuery ties the cursor to the activity's lifecycle.
				Cursor picCursor = managedQuery(selectedImageUri, projection, null, null, null);
				int column_index = picCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				picCursor.moveToFirst();
				path = picCursor.getString(column_index);
				Glide.with(context).load(path).into(ivYyaddimage);
			} catch (Exception e) {
				e.printStackTrace();
				G.look("e.getMessage():" + e.getMessage());
				path = "";
				G.toast("\u8bf7\u4e0a\u4f20\u622a\u56fe\u51ed\u8bc1");
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Returns the DATA column of the first row. Exceptions go to the caller, and the finally
	 * closes the cursor only when the query returned one.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
	/**
	 * These presenter callbacks are left empty, so those states change nothing on this screen.
	 */
	@Override
	public void onSuccess() {
		
	}

	@Override
	public void onErrorMsg(String msg) {
		
	}

	@Override
	public void isEmpty() {
		
	}

	@Override
	public void noNetWork() {
	}
	@Override
	public void setWxPyq(ZMediaInfoBean info) {
		if (info != null) {
			bean=info;
			Glide.with(context).load(bean.getIcon()).into(ivIcon);
			tvPf.setText(bean.getResScore()+"");
			G.look("bean.getNickname()="+bean.getNickname());
			tvNickname.setText(bean.getNickname());
			tvJds.setText(bean.getTakeOrders()+"");
			// The 100.0 forces double division: 6 finished of 8 taken gives 75.0 before formatting
			// and the appended "%". The zero check keeps a zero count from producing Infinity or
			// NaN.
			if (bean.getTakeOrders()!=0) {
				tvJdfinish.setText(FloatUtils.get2Float((float) (bean.getFinishOrders()*100.0/bean.getTakeOrders()))+"%");
			}else {
				tvJdfinish.setText("0%");
			}
			tvFriendnums.setText(bean.getFansCount()+"");
			tvAdsprice.setText(""+bean.getCostPrice());
		}
	}

}
