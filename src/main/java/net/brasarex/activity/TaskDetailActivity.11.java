package net.brasarex.activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.presenter.TaskDetailPresenter;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NewFindSourceNumTask;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.TaskDetailWeiBoTask;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.GoFinishDialog;
import net.brasarex.view.JiedanDialog;

/*
 *  任务详情
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnLongClickListener,TaskImageGridUploadedAdapter.ChangePhotos,TaskImageGridUploadedAdapter.DeleteImage,DialogListener,TaskDetailView,GestureDetector.OnGestureListener, View.OnTouchListener {
	private List<String> list = new ArrayList<String>();
	private TaskImageGridUploadedAdapter adapter;
	private String imageDir;
	private File f;
	private Bitmap image;
	private String imageName;
	private String uri=null;
	// 替换当前位置图片标识
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	private HandlerThread uploadThread;
	private Handler uploadHandler;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private ArrayList<String> selectedImage;
	// 保存每次上传成功的图片路径
	private List<String> listImageUpload;
	private List<String> listImages;
	private int index;
	private SharedPreferencesDB sharedDB;
	// 图片解码选项
	private  BitmapFactory.Options options = new BitmapFactory.Options();
	private Button btn_end;
	private String introduceOrderId;
	private FriendsOrder weixinEntity;
	private WeiboOrder weiboEntity;
	private int categoryid;
	private int choose;
	private TaskDetailWeiXinTask taskDetailWeiXinTask;
	private SsoHandler mSsoHandler;
	private TaskDetailWeiBoTask taskDetailWeiBoTask;
	IUiListener loginListener;
	private TaskDetailWeiXinTask taskDetailQQTask;
	private TextView shareContent;
	private String shareLinkHidden="";
	private Context mContext;
	private ClipboardManager clipboardManager;
	private LinearLayout layout;
	private int id;
	private String accountId;
	private ExecutorThread executorThread;
	private TaskDetailPresenter taskDetailPresenter;
	private int supplement;
	private int sourceId;
	private String sourceName;
	private String[] urls;
	private List<File> files = new ArrayList<File>();
	private StringBuffer images = new StringBuffer();
	private int imageCount = 0;
	Handler handler;
	private ArrayList<Uri> uris;

	/**
	 * Uploads the picked images one at a time on a private HandlerThread. Message 96 compresses
	 * and saves one image, then starts an upload task that reports back to uploadHandler; case 4
	 * stores the result and queues the next 96. Only one upload is in flight, and the thread quits
	 * after the last image or on the first failure.
	 */
	private void imageUpload(Intent data) {
		try {
			selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
			options.inJustDecodeBounds = true;
			if (selectedImage.size() > 0) {
				uploadThread = new HandlerThread("uploadThread");
				uploadThread.start();
				// The message codes below are only handled on uploadThread. The parallel lists
				// list, listImageUpload and mSelectedImage are edited only here and in
				// deleteImage, and must stay aligned by position.
				uploadHandler = new Handler(uploadThread.getLooper(),new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						switch (msg.what) {
						case 4:
							// 存入上传成功的图片路径
							String sPath = (String)msg.obj;
							int dex = selectedImage.indexOf(uri);
							// 替换当前位置的图片
							if (startUpload.get()) {
								if(index<=list.size()-1)
									list.remove(index);
								if (listImageUpload.size() > 0 && index <= listImageUpload.size()-1) {
									listImageUpload.remove(index);
								}
								if (mSelectedImage.size() > 0 && index <= mSelectedImage.size()-1) {
									mSelectedImage.remove(index);
								}
								startUpload.set(false);
							}
							try {
								LogUtil.d("imageLoader","Add "+index+f.toString());
								// The file's URI is URL-decoded before it is shown, so an escape
								// such as %20 becomes a space.
								list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
							mSelectedImage.add(index, uri);
							listImageUpload.add(index, sPath);
							index++;
							// Rebuilds the comma-joined upload paths, e.g. ["a.jpg","b.jpg"] gives
							// "a.jpg,b.jpg". listImageUpload has just gained an entry, so the
							// trailing comma always exists to delete.
							images.delete(0, images.length());
							for (int i = 0; i < listImageUpload.size(); i++) {
								images.append(listImageUpload.get(i)).append(",");
							}
							images.deleteCharAt(images.length()-1);
							imageCount++;
							handler.sendMessage(handler.obtainMessage(100, dex));
							// The batch ends when the current uri is the last element of
							// selectedImage. 98 is sent 500 ms late, after the 100 message above.
							if (selectedImage.indexOf(uri) == selectedImage.size()-1) {// 图片上传完毕
								handler.sendEmptyMessageDelayed(98, 500);// 通知图片上传成功
								uploadThread.quit();
							}else {
								uri = selectedImage.get(++dex);
								uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
							}
							break;
						case 96:
							String path = (String) msg.obj;
							try {
								// index is part of the name, so each image in a batch gets its own
								// file, e.g. accountId_<today>0.jpg, then accountId_<today>1.jpg.
								imageName = sharedDB.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + index + ".jpg";
								Bitmap loadedImage = ImageUtil.comp(new File(path));
								f = new File(imageDir,imageName);
								LogUtil.d("imageLoader","TOSAVE "+f.toString());
								if (!f.exists()) {
									f.mkdirs();
								}
								// files is reused for every upload, so it is emptied first and
								// each task gets exactly one file.
								if (files.size() > 0) {
									files.clear();
								}
								FiledUtil.saveBitmap(loadedImage, f);
								loadedImage.recycle();
								files.add(f);
								new NightImageUploadTask(TaskDetailActivity.this,files,uploadHandler).executeOnExecutor(Executors.newCachedThreadPool());
							} catch (Exception e) {
								e.printStackTrace();
								handler.sendEmptyMessage(98);
								uploadThread.quit();
							}
							break;
						case 97:
							handler.sendEmptyMessage(98);
							uploadThread.quit();
							break;
						default:
							break;
						}
						return false;
					}
				});

				// 99 reaches handler before the first 96 is queued on the upload thread.
				uri = selectedImage.get(0);
				handler.sendEmptyMessage(99);
				uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
			}
			} catch (Exception e) {
				e.printStackTrace();
				// Only a started thread needs quitting. If the thread was never created, 98 is not
				// sent either.
				if(uploadThread!=null){
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
	}
	/**
	 * 图片上传及处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10098&&resultCode == RESULT_OK) {
			String vocation = data.getStringExtra("intent.jsf.vocation");
			String tel = data.getStringExtra("intent.jsf.tel");
			String nickName = data.getStringExtra("intent.jsf.name");
			Map<String, String> param = new HashMap<String, String>();
			param.put("introduceType","0");
			param.put("accountId", accountId);
			param.put("orderId", introduceOrderId);
			param.put("industry", vocation);
			param.put("userName", nickName);
			param.put("telPhone", tel);
			executorThread.submitIntroduceUserInfo(param,handler);
		}else{
			// imageDir must be set before imageUpload or captureBitmap runs, because both save
			// into it.
			imageDir = Environment.getExternalStorageDirectory()+"/"+"imageloader" + "/Cache";
			// Result code 81 starts a batch upload whatever the request code was.
			if (resultCode == 81) {
				selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
				imageUpload(data);
			}
			if(mSsoHandler!=null){
				mSsoHandler.authorizeCallBack(requestCode,resultCode,data);
			}
			if (requestCode == 11101) {
	            // -1 is RESULT_OK. Only a successful login result is handed to the Tencent
	            // listener.
	            if(resultCode == -1) {
	                Tencent.handleResultData(data, loginListener);
	            }
	            super.onActivityResult(requestCode, resultCode, data);
	        }
			if(requestCode == 9&&data!=null){
				sourceId = data.getExtras().getInt("sourceId",0);
				sourceName = data.getExtras().getString("sourceName");
				LogUtil.d("sourceId : "+sourceId+" sourceName "+sourceName);
				// A sourceId of 0 means nothing was chosen, so no follow-up request is made.
				if(sourceId!=0)
				getDidiNo(96);
			}
			if(requestCode == 19){
				supplement = 0;
				taskDetailPresenter.getData();
			}
			if (requestCode == 1) {
				// The camera wrote its photo to temp.jpg through EXTRA_OUTPUT, so the image is
				// read from that file rather than from data, which may be null here.
				File tempFile = new File(Environment.getExternalStorageDirectory() + "/" + "temp.jpg");
				ViewUits.startPhotoZoom(TaskDetailActivity.this, Uri.fromFile(tempFile));
			}
			if (data != null) {
				if (requestCode == 2) {
					ViewUits.startPhotoZoom(TaskDetailActivity.this, data.getData());
				}
				// 处理结果
				if (requestCode == 3) {
					if (data != null) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// The crop result comes either as a content URI or as a "data" bitmap
						// extra; both are checked.
						Uri mImageCaptureUri = data.getData();
						try {
							if (mImageCaptureUri != null) {
								image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
								captureBitmap(baos);
							} else {
								Bundle extras = data.getExtras();
								if (extras != null) {
									image = extras.getParcelable("data");
									captureBitmap(baos);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
	}

	private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
		if (image != null) {
			// Below Constant.maxImgNum the last entry of list is dropped before the upload. list
			// must not be empty here.
			if(list.size()< Constant.maxImgNum){
				list.remove(list.size()-1);
			}
			imageName = sharedDB.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + ".jpg";
			f = new File(imageDir,imageName);
			if (!f.exists()) {
				f.mkdirs();
			}
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);
			files.add(f);
			// Unlike the batch path, this single upload reports to handler, not uploadHandler.
			new TaskDetailImageUploadTask(TaskDetailActivity.this,files,2,handler).execute();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		imageBrower(position, urls);
	}
	private void imageBrower(int position, String[] urls2) {
		Intent intent = new Intent(TaskDetailActivity.this,ImagePagerActivity.class);
		intent.putExtra("image_urls",urls2);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}	
	/**
	 * 弹出选择  拍照或本地图片上传
	 */
	public void changePhotos() {
		final android.app.AlertDialog dialog;
		View view =  getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
	    Button radio2 = (Button) view.findViewById(R.id.radio2);
	    // The content view and width are set after show(), because the dialog window is applied at
	    // show time.
	    dialog = new AlertDialog.Builder(mContext).create();
		radio1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(mContext, "SD卡不可用，无法使用拍照功能");	
						dialog.dismiss();//关闭对话框
				}else{
					takephotos();
					dialog.dismiss();//关闭对话框
				}	
				
			}
		});
		radio2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				choicephotos();
				dialog.dismiss();
			}
		});
		Window w=dialog.getWindow();
		w.setWindowAnimations(R.style.mystyle1);
		// 如果不用WindowManager 来确定Window的大小，Window的大小则是 WRAP_CONTENT
		
	    dialog.show();
	    dialog.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Dialog width is 87% of the screen width, e.g. 1080 px gives 939 px.
        lp.width = (int)(display.getWidth() * 0.87); //定义宽度
        //添加属性
        dialog.getWindow().setAttributes(lp);
	}
	/**
	 * 多选图片上传
	 */
	public void choicephotos(){
		Intent intent = new Intent(TaskDetailActivity.this,NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());
		// The second putExtra overwrites the first. The picker gets 8 when an existing slot is
		// being replaced or index is 8; otherwise it gets the current image count.
		if(mSelectedImage.size()>0&&index<=mSelectedImage.size()-1||index==8)
			intent.putExtra("selectedAmount", 8);
		else
			intent.putExtra("selectedAmount", mSelectedImage.size());
		startActivityForResult(intent, 80);
		
	}
	/**
	 * 拍照功能
	 */
	public void takephotos(){
		 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		 intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp.jpg")));
		 startActivityForResult(intent, 1);
	}
	@Override
	public boolean onLongClick(View v) {
		boolean handled;
		switch (v.getId()) {
			case R.id.task_detail_link:
				// Returning true consumes the long press on the link, so no normal click follows
				// it.
				handled = true;
				break;
			default:
				handled = false;
				break;
		}
		return handled;
	}
	public void showJiedanWindow(){		//弹出对话框
		JiedanDialog dialog = new JiedanDialog(this);
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					goFinish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	/**
	 * 弹出对话框，确认后保存图片
	 */
	public void showGoFinishPopupwindow() {
		GoFinishDialog dialog = new GoFinishDialog(this);
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				savepictures();
				
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	/**
	 * 去完成任务对话框
	 */
	public void showTaskDialog() {
		GoFinishDialog dialog = new GoFinishDialog(this);
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtils.logd("去完成 choose:"+choose);
				if(choose == 0){
					new NewFindSourceNumTask(TaskDetailActivity.this,categoryid,"","","",handler).execute("http://api.example/redSkinTaskAction/findSourceNum.do");
				}
				else if(choose == 2){
					showcommanddialog();
				}else if(choose == 1){
					getDidiNo(99);
				}
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	
	
	private void straitghtShare() {
		Intent intent = new Intent();
		if(categoryid == 69){	//微信
			if(Tools.isAvilible(this,"com.tencent.mm")){
				if(weixinEntity.getActivityType() == 0){
					// For activity type 0, images are saved locally first when no share URIs exist
					// yet but listImages has entries.
					if(uris.size()==0&&listImages.size()>0){
						savepictures();
					}
					btn_end.setVisibility(View.GONE);
					LogUtil.e("intnet", "去微信");
					shareToTimeLine(shareContent.getText()+"",uris);
				}else if(weixinEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装微信");
			}
		
		}else if(categoryid == 88){		//QQ
			if(Tools.isAvilible(this,"com.tencent.mobileqq")){
				if(weixinEntity.getActivityType() == 0){
					if(uris.size()==0&&listImages.size()>0){
						savepictures();
					}
					// Trimmed share text goes to the clipboard; when that text is empty, the
					// hidden link is copied instead.
					if(!shareContent.getText().toString().isEmpty()){
						clipboardManager.setText(shareContent.getText().toString().trim());
					}else{
						clipboardManager.setText(shareLinkHidden);
					}
					LogUtil.e("intnet", "去QQ");
					Intent mIntent = new Intent(Intent.ACTION_MAIN);
					ComponentName cmp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
					mIntent.setAction(Intent.ACTION_MAIN);
					mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mIntent.setComponent(cmp);
					startActivity(mIntent);
					btn_end.setVisibility(View.GONE);
				}else if(weixinEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装QQ");
			}
		}else if(categoryid == 68){	//微博
			if(Tools.isAvilible(this,"com.sina.weibo")){
				if(weiboEntity.getActivityType() == 0){
					if(uris.size()==0&&listImages.size()>0){
						savepictures();
					}
					if(!shareContent.getText().toString().isEmpty()){
						clipboardManager.setText(shareContent.getText().toString().trim());
					}else{
						clipboardManager.setText(shareLinkHidden);
					}
					LogUtil.e("intnet", "去微博");
					ComponentName cmp = new ComponentName("com.sina.weibo","com.sina.weibo.MainTabActivity");
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(cmp);
					startActivity(intent);
					btn_end.setVisibility(View.GONE);
				}else if(weiboEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装微博");
			}
		}
		
		
	}
	@Override
	public void deleteImage(int position) {
		list.remove(position);
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		// Steps index back so the next insert follows the shortened list.
		index = index - 1;
		images.delete(0, images.length());
		for (int j = 0; j < listImageUpload.size(); j++) {
			images.append(listImageUpload.get(j)).append(",");
		}
		// The guard matters here: after deleting the last image the buffer is empty.
		if(images.length()>0){
			images.deleteCharAt(images.length()-1);
		}
		imageCount--;
		setImage(adapter);
		
	}

	@Override
	public void changePhotos(int position) {
		changePhotos();
		// index is set after the dialog opens; the chosen images are inserted at this position.
		index = position;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(taskDetailWeiXinTask!=null){
			// cancel(true) also interrupts a running task, so it does not keep working after the
			// screen is gone.
			taskDetailWeiXinTask.cancel(true);
		}
		if(taskDetailQQTask!=null){
			taskDetailQQTask.cancel(true);
		}
		if(taskDetailWeiBoTask!=null){
			taskDetailWeiBoTask.cancel(true);
		}

	}
}
