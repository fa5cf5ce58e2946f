/*
 * Shows a grid of picked or uploaded images followed by a trailing "add" cell, which is the
 * literal string "R.drawable.img_add" in the display list. It lets the user pick gallery images or
 * take a photo, then compresses and uploads them through ImageUploadTask or, in check mode,
 * ImageUploadCheckTask. The host activity must call an initData overload first, then forward
 * onActivityResult and onSaveInstanceState, because the lists are null until initialised. Several
 * pieces of state are edited together by position: adapterList (display), checkImgList (per-cell
 * flags), listImageUpload (server paths), imageTargetId, and the comma-joined images string. A
 * gallery batch is uploaded one image at a time: the background UploadHandler prepares each file,
 * and each success queues the next path while the main handler updates the progress dialog.
 */
package net.brasarex.framwork.widget.uploadView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.utils.FiledUtil;
import net.brasarex.task.ImageUtil;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.common.LogUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.ImageUploadCheckTask;
import net.brasarex.framwork.task.ImageUploadTask;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.resp.bean.RespCheckUploadImg;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.G;

/**
 * 图片选择、拍照与上传的网格控件
 */
public class UploadImgView extends GridView implements TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage {

	/**
	 * Message codes: UPLOADIMG_TOSAVE is handled by the background UploadHandler, while START,
	 * FINISH, SUCCED and STATU_SAVEIMGTOGALLERY_SUCCED are handled by the main-thread handler.
	 */
	public static final int UPLOADIMG_TOSAVE = 96;
	public static final int UPLOADIMG_FAILED = 97;
	public static final int UPLOADIMG_FINISH = 98;
	public static final int UPLOADIMG_START = 99;
	public static final int UPLOADIMG_SUCCED = 100;
	public static final int STATU_SAVEIMGTOGALLERY_SUCCED = 6;
	Activity mActivity;

	/**
	 * Upper bound on grid entries; setImage, deleteImage and the upload paths compare
	 * adapterList.size() against it to decide whether the add placeholder belongs at the end.
	 */
	int ImgMaxNum = 9;
	/**
	 * Request codes are always sent and matched with type added, so two views in one activity can
	 * be told apart; with type 10 the camera, gallery and crop codes become 11, 12 and 13.
	 */
	public static final int P_CAMERA = 1;
	public static final int PHOTO_CHOICE = 2;
	public static final int P_RESULT = 3;

	/**
	 * Bundle keys are used with type appended, so each view instance saves and restores its own
	 * entries.
	 */
	private static final String SAVE_BUNDLE_IMG_INDEX = "savae.bundle.img.index";
	private static final String SAVE_BUNDLE_CHECK_LIST = "save.bundle.check.list";
	private static final String SAVE_BUNDLE_UPLOAD_LIST = "save.bundle.upload.list";
	private static final String SAVE_BUNDLE_ADAPTER_LIST = "save.bundle.adapter.list";
	private static final String SAVE_BUNDLE_UPLOAD_IMGS = "saves.bundle.upload.imgs";
	private static final String SAVE_BUNDLE_TEMP_FILE = "save.bundle.temp.file";
	/**
	 * Tags handed to the upload tasks and passed back as urlLocalPath, so the listeners can tell a
	 * gallery batch (PHOTO) from a single camera or crop upload (CAMER).
	 */
	private static final String TYPE_UPLOAD_PHOTO = "type.upload.photo";
	private static final String TYPE_UPLOAD_CAMER = "type.upload.camer";
	int type = 0;
	private TaskImageGridUploadedAdapter adapter;
	boolean e_enble = true;
	/**
	 * Backing list of the adapter: local file URIs or given URLs, normally ending with the
	 * "R.drawable.img_add" placeholder; checkImgList holds one flag per entry.
	 */
	private ArrayList<String> adapterList;
	private boolean isCheckImg;

	ChoosePhotoUtil choosePhotoUtil;
	private File tempFile;
	/**
	 * Position in adapterList where the next uploaded image is inserted; changePhotos sets it to
	 * the tapped cell and each batch success advances it by one.
	 */
	private int index = 0;
	/**
	 * Directory for the compressed copies that are written before upload.
	 */
	private static String imageDir = Environment
			.getExternalStorageDirectory()+"/imageloader/Cache";
	/**
	 * Comma-joined copy of listImageUpload, rebuilt after every change and returned by
	 * getUploadData.
	 */
	private StringBuilder images = new StringBuilder();

	private ArrayList<String> listImageUpload;
	private ArrayList<Boolean> checkImgList;
	private File filestb;
	private String imageDirs;
	private String imageNames;
	/**
	 * Target ids from check-mode uploads, inserted at the same index as the matching
	 * listImageUpload entry.
	 */
	private List<String> imageTargetId = new ArrayList<>();
	/**
	 * Path from sImgDatas currently being uploaded in a batch; its position there decides which
	 * path is sent next and whether the batch is done.
	 */
	private String startImgPath = null;
	private DialogView dialog;
	private UploadHandler uploadHandler;
	private SharedPreferencesDB sharedDB;
	/**
	 * True from UPLOADIMG_START until the first success of a batch, so only that first result
	 * removes the existing cell at index.
	 */
	private AtomicBoolean startUpload;
	/**
	 * Paths returned by PhotoChoiceActivity under "mSelectedImage"; the batch walks this list in
	 * order.
	 */
	private ArrayList<String> sImgDatas;
    public boolean isSydImg;

    /**
     * The constructors do no setup; the lists, adapter and activity stay null until an initData
     * overload runs.
     */
    public UploadImgView(Context context) {
		super(context);
	}

	public UploadImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadImgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Adds or removes the trailing placeholder to match the flag, then rebuilds the adapter and
	 * upload listener. adapterList must be non-empty, because its last entry is read without a
	 * size check.
	 */
	public void setEenble(boolean e_enble) {
		this.e_enble = e_enble;
		if (!e_enble && TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			int last = adapterList.size() - 1;
			adapterList.remove(last);
			checkImgList.remove(last);
		}
		if (e_enble && !TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Same placeholder adjustment as setEenble, but each step is guarded by
	 * G.isListNullOrEmpty(adapterList) before the last entry is read; the adapter is rebuilt so it
	 * picks up the new maximum.
	 */
	public void setMaxNum(int MaxNum) {
		this.ImgMaxNum = MaxNum;
		if (!e_enble && !G.isListNullOrEmpty(adapterList)&&TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			int last = adapterList.size() - 1;
			adapterList.remove(last);
			checkImgList.remove(last);
		}
		if (e_enble && !G.isListNullOrEmpty(adapterList)&&!TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}
	
	/**
	 * Restores the lists and index from the bundle using the current type, which is 0 unless set
	 * earlier; with no bundle, it starts with only the placeholder. This overload does not restore
	 * images.
	 */
	public void initData(Activity context, Bundle savedInstanceState) {
		mActivity = context;
		startUpload = new AtomicBoolean(false);
		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {
			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + type);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + type);
			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + type, 0);
			restoreTempFile(savedInstanceState);
			checkImgList = (ArrayList<Boolean>) savedInstanceState.getSerializable(SAVE_BUNDLE_CHECK_LIST + type);
			// A restored empty list gets its placeholder and flag back, so the user still has a
			// cell to tap.
			if (adapterList != null && adapterList.size() == 0 ) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);
		} else {
			listImageUpload = new ArrayList<>();
			checkImgList = new ArrayList<>();
			adapterList = new ArrayList<>();
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Seeds the view from urlList when there is no saved state. For example, with urlList
	 * ["a","b"], ImgMaxNum 9 and e_enble true: listImageUpload becomes [a,b], index 2, images
	 * "a,b", adapterList [a,b,placeholder] and checkImgList [true,true,true].
	 */
	public void initData(Activity context, Bundle savedInstanceState,
			int MaxNum, int typeFlag, ArrayList<String> urlList,boolean e_enble) {
		type = typeFlag;
		mActivity = context;
		ImgMaxNum = MaxNum;
		startUpload = new AtomicBoolean(false);
		this.e_enble = e_enble;
		
		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {
			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + typeFlag);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + typeFlag);
			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + typeFlag,
					0);
			images = (StringBuilder) savedInstanceState
					.getSerializable(SAVE_BUNDLE_UPLOAD_IMGS + typeFlag);
			restoreTempFile(savedInstanceState);
			checkImgList = (ArrayList<Boolean>) savedInstanceState.getSerializable(SAVE_BUNDLE_CHECK_LIST + typeFlag);
			if (adapterList != null && adapterList.size() == 0 && adapterList.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);
		} else {
			listImageUpload = new ArrayList<>();
			if (urlList != null) {
				for (String src : urlList) {
					if (!TextUtils.isEmpty(src)) {
						// A fixed URL prefix is stripped before storing, so listImageUpload and
						// images keep only the remaining path, while adapterList keeps the full
						// URL for display.
						src = src.replace(
								"http://img.example/show_min_pic.aspx?source_path=/",
								"");
					}
					listImageUpload.add(src);
				}
				// Setting index to the count of existing images makes the next upload go in after
				// them.
				index = urlList.size();
				// 将listImageUpload拼接为逗号分隔的字符串
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					String src = listImageUpload.get(i);
					if (!TextUtils.isEmpty(src)) {
						src = src.replace(
								"http://img.example/show_min_pic.aspx?source_path=/",
								"");
					}
					images.append(src).append(",");
				}
				// Drops the trailing comma; with an empty urlList no comma was added and images
				// stays empty.
				if (images.length() > 0) {
					images.deleteCharAt(images.length() - 1).toString();
				}
			}

			adapterList = new ArrayList<>();
			checkImgList = new ArrayList<>();
			if (urlList != null) {
				for (int i = 0; i < urlList.size(); i++ ) {
					checkImgList.add(true);
				}
				adapterList.addAll(urlList);
			}
			// Both branches append the placeholder whenever e_enble is true, whatever the size of
			// urlList.
			if (e_enble && urlList != null && urlList.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			} else if (e_enble) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
		}

		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Same flow as the previous overload, plus isSydImg and sharedDB. Restoring needs the
	 * SAVE_BUNDLE_UPLOAD_IMGS entry in the bundle, because its value is converted with toString.
	 */
	public void initData(Activity context, Bundle savedInstanceState,
			int MaxNum, int typeFlag, ArrayList<String> urlList,boolean e_enble,boolean isSydImg) {
        this.isSydImg = isSydImg;
		type = typeFlag;
		mActivity = context;
		ImgMaxNum = MaxNum;
		startUpload = new AtomicBoolean(false);
		sharedDB = SharedPreferencesDB.getInstance(mActivity);
		this.e_enble = e_enble;
		
		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {
			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + typeFlag);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + typeFlag);
			checkImgList = (ArrayList<Boolean>) savedInstanceState.getSerializable(SAVE_BUNDLE_CHECK_LIST + typeFlag);
			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + typeFlag,
					0);
			images = new StringBuilder(savedInstanceState
					.getSerializable(SAVE_BUNDLE_UPLOAD_IMGS + typeFlag)
					.toString());
			restoreTempFile(savedInstanceState);
			if (adapterList != null && adapterList.size() == 0 ) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);
		} else {
			listImageUpload = new ArrayList<>();
			if (urlList != null) {
				for (String src : urlList) {
					if (!TextUtils.isEmpty(src)) {
						src = src.replace(
								"http://img.example/show_min_pic.aspx?source_path=/",
								"");
					}
					listImageUpload.add(src);
				}
				index = urlList.size();
				// 将listImageUpload拼接为逗号分隔的字符串
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					String src = listImageUpload.get(i);
					if (!TextUtils.isEmpty(src)) {
						src = src.replace(
								"http://img.example/show_min_pic.aspx?source_path=/",
								"");
					}
					images.append(src).append(",");
				}
				if (images.length() > 0) {
					images.deleteCharAt(images.length() - 1).toString();
				}
			}

			adapterList = new ArrayList<>();
			checkImgList = new ArrayList<>();
			if (urlList != null) {
				for (int i = 0; i < urlList.size(); i++ ) {
					checkImgList.add(true);
				}
				adapterList.addAll(urlList);
			}
			if (e_enble && urlList != null && urlList.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			} else if (e_enble) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
		}

		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Replaces all content with urlList using the same seeding as initData, then adds or removes
	 * the trailing placeholder to match e_enble. With e_enble false, urlList must be non-empty,
	 * because the last adapterList entry is read.
	 */
	public void setList(List<String> urlList,boolean e_enble) {
		listImageUpload = new ArrayList<>();
		if (urlList != null) {
			for (String src : urlList) {
				if (!TextUtils.isEmpty(src)) {
					src = src.replace(
							"http://img.example/show_min_pic.aspx?source_path=/",
							"");
				}
				listImageUpload.add(src);
			}
			index = urlList.size();
			// 将listImageUpload拼接为逗号分隔的字符串
			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				String src = listImageUpload.get(i);
				if (!TextUtils.isEmpty(src)) {
					src = src.replace(
							"http://img.example/show_min_pic.aspx?source_path=/",
							"");
				}
				images.append(src).append(",");
			}
			if (images.length() > 0) {
				images.deleteCharAt(images.length() - 1).toString();
			}
		}
		adapterList = new ArrayList<>();
		checkImgList = new ArrayList<>();
		if (urlList != null) {
			for (int i = 0; i < urlList.size(); i++ ) {
				checkImgList.add(true);
			}
			adapterList.addAll(urlList);
		}
		if (e_enble && urlList != null && urlList.size() < ImgMaxNum) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		} else if (e_enble) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		this.e_enble = e_enble;
		
		if (!e_enble && TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			int last = adapterList.size() - 1;
			adapterList.remove(last);
			checkImgList.remove(last);
		}
		if (e_enble && !TextUtils.equals(adapterList.get(adapterList.size() - 1), "R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList, this,
				this, ImgMaxNum, e_enble);
		this.setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	
	 /**
	  * Created on the thread that builds the view, so upload callbacks and the background thread
	  * route all dialog and adapter updates through it; returning false leaves no further
	  * handling.
	  */
	 Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj is a file name under app_images on external storage: the file is added to
			// MediaStore, a media scan broadcast is sent for it, and any progress dialog is
			// closed.
			case STATU_SAVEIMGTOGALLERY_SUCCED:
				String name = (String) msg.obj;
				try {
					MediaStore.Images.Media.insertImage(
							mActivity.getContentResolver(),
							Environment.getExternalStorageDirectory()+"/app_images/"+name, name,
							null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// 最后通知图库更新
				mActivity.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/app_images/"+name))));
				if(dialog!=null){
					dialog.close();
				}
				UiUtil.showToast(mActivity, "保存完成");
			
				break;
			case UPLOADIMG_START:
				// Below the limit the last entry is the placeholder, so removing it lets batch
				// images fill from the end. Cancelling the dialog quits the background thread and
				// puts the placeholder back through setImage.
				if(adapterList.size() < ImgMaxNum){
					int index = adapterList.size() - 1;
					adapterList.remove(index);
					checkImgList.remove(index);
				}
				startUpload.set(true);
				dialog=new DialogView(mActivity);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						if(uploadHandler!=null&&uploadHandler.isAlive()){
							uploadHandler.quit();
							setImage();
						}
						
					}
				});
				dialog.show();
				dialog.setMessage("开始上传图片");
				break;
			case UPLOADIMG_FINISH:
				startUpload.set(false);
				if(dialog!=null){
					dialog.dismiss();
				}
				setImage();
				break;
			// msg.obj is the zero-based position in sImgDatas; the message shows it plus one, so
			// obj 0 reads as image 1.
			case UPLOADIMG_SUCCED:
				adapter.notifyDataSetChanged();
				dialog.setMessage("第"+(((Integer)msg.obj)+1)+"张图片上传完成");
				break;
			}
			return false;
		}
	}) ;

	// 把本身的一些数据存起来
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(SAVE_BUNDLE_IMG_INDEX + type, index);
		outState.putSerializable(SAVE_BUNDLE_UPLOAD_LIST + type, listImageUpload);
		outState.putSerializable(SAVE_BUNDLE_ADAPTER_LIST + type, adapterList);
		outState.putSerializable(SAVE_BUNDLE_UPLOAD_IMGS + type, images);
		outState.putSerializable(SAVE_BUNDLE_CHECK_LIST + type, checkImgList);
		if (tempFile != null) {
			outState.putString(SAVE_BUNDLE_TEMP_FILE + type, tempFile.getPath());
		}

		LogUtils.logd("onSaveInstanceState2: adapterList:" + adapterList
				+ "    listImageUpload:" + listImageUpload);
	}

	/**
	 * Reads the key with the current type, so type must already be assigned; the typed initData
	 * overloads assign it before calling this.
	 */
	private void restoreTempFile(Bundle savedInstanceState) {
		String tempPath = savedInstanceState.getString(SAVE_BUNDLE_TEMP_FILE + type);
		if (tempPath != null) {
			tempFile = new File(tempPath);
		}
	}

	/**
	 * index is set after the chooser opens, but the choice only takes effect later in
	 * onActivityResult, so index is in place by then.
	 */
	@Override
	public void changePhotos(int index) {
		changePhotos();
		this.index = index;
	}

	@Override
	public void deleteImage(int position) {
		adapterList.remove(position);
		checkImgList.remove(position);
		// After the last image is removed, the placeholder is added here, and the later check sees
		// it as the last entry and does not add a second one.
		if (adapterList.size() == 0) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		listImageUpload.remove(position);
		if (position < imageTargetId.size()) {
			imageTargetId.remove(position);
		}
		if (adapterList.size() < ImgMaxNum && !adapterList.get(adapterList.size()-1).equalsIgnoreCase("R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		index--;
		// 将listImageUpload拼接为逗号分隔的字符串
		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		if (images.length() > 0) {
			images.deleteCharAt(images.length() - 1).toString();
		}
	}

	/**
	 * The chooser is built once and reused; the option picked is matched against the fromphoto and
	 * takephoto string resources to start the gallery or the camera.
	 */
	private void changePhotos() {
		if (choosePhotoUtil == null) {
			choosePhotoUtil = new ChoosePhotoUtil(mActivity,
					new ChooseDilogListener() {
		
						@Override
						public void getText(String text) {
							if (mActivity.getResources().getString(R.string.fromphoto).equals(text)) {
								choicephotos();
							} else if (mActivity.getResources().getString(R.string.takephoto).equals(text)) {
								takephotos();
							}
						}

						@Override
						public void getIntCode(int codeInt) {
							
						}
					});
		}
		choosePhotoUtil.showDialog();
	}
	
	/**
	 * Turns on check-mode uploads (ImageUploadCheckTask with per-image flags) and hands this view
	 * and the notifier to the adapter, so initData must have created the adapter first.
	 */
	public void setCheckImg(boolean b,TaskImageGridUploadedAdapter.AdapterNotify adapterNotify) {
		 this.isCheckImg = b;
		 adapter.setUploadImgView(this);
		 adapter.setAdapterNotify(adapterNotify);
	}
	
	public ArrayList<Boolean> getCheckList() {
		return checkImgList;
	}

	/**
	 * Caps how many images the picker may return. Replacing an existing cell allows 1; otherwise
	 * the free slots are allowed, except at index ImgMaxNum-1, which allows 1. For example, with
	 * ImgMaxNum 9, 3 uploaded and index 3, the cap is 6.
	 */
	public void choicephotos() {
		Intent intent = new Intent(mActivity, PhotoChoiceActivity.class);
		if(listImageUpload.size()>0&&index<=listImageUpload
                .size()-1){
			intent.putExtra("select.img.num.max", 1);
		}else{
			if(index!=ImgMaxNum-1){
				intent.putExtra("select.img.num.max", ImgMaxNum-listImageUpload.size());
			}else{
			    intent.putExtra("select.img.num.max", 1);
			}
		}
        if(isSydImg){
            intent.putExtra("SchJpg", "SchJpg");
        }
		mActivity.startActivityForResult(intent , PHOTO_CHOICE + type);
	}
	
	/**
	 * tempFile is set before launching so the camera writes there, and onSaveInstanceState keeps
	 * its path across recreation.
	 */
	public void takephotos() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		tempFile = getPhotoFile();
		// 限定拍的照片的存储位置
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		mActivity.startActivityForResult(intent, P_CAMERA + type);
	}

	/**
	 * Uploads remove the placeholder when they start; this puts it back at the end while the list
	 * is under the limit, then redraws.
	 */
	private void setImage() {
		if (adapterList.size() < ImgMaxNum) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		adapter.notifyDataSetChanged();
		invalidate();
	}

	public StringBuilder getUploadData() {
		return images;
	}

	/**
	 * Maps EXIF orientation to clockwise degrees; mirrored or unknown orientations and unreadable
	 * files give 0.
	 */
	private int getBitmapDegree(String path) {  
        int degree = 0;  
        try {  
            // 从指定路径下读取图片，并获取其EXIF信息  
            ExifInterface exifInterface = new ExifInterface(path);  
            // 获取图片的旋转信息  
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
                    ExifInterface.ORIENTATION_NORMAL);  
            switch (orientation) {  
            case ExifInterface.ORIENTATION_ROTATE_90:  
                degree = 90;  
                break;  
            case ExifInterface.ORIENTATION_ROTATE_180:  
                degree = 180;  
                break;  
            case ExifInterface.ORIENTATION_ROTATE_270:  
                degree = 270;  
                break;  
            default:  
                break;  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        }
        
        return degree;  
    }  
      
    /** 
     * 将图片按照某个角度进行旋转 
     *  
     * @param bm 
     *            需要旋转的图片 
     * @param degree 
     *            旋转角度 
     * @return 旋转后的图片 
     */  
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {  
        Bitmap returnBm = null;  
        // 根据旋转角度，生成旋转矩阵  
        Matrix matrix = new Matrix();  
        matrix.postRotate(degree);  
        try {  
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片  
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);  
        } catch (OutOfMemoryError e) {  
        }  
        // If createBitmap ran out of memory, the original bitmap is returned unrotated.
        if (returnBm == null) {  
            returnBm = bm;  
        }  
        // The source is recycled only when a new bitmap was made, so callers must use the returned
        // bitmap and not the argument; with degree 0 createBitmap can return bm itself, and this
        // check keeps it from being recycled.
        if (bm != returnBm) {  
            bm.recycle();  
        }  
        return returnBm;  
    } 
	
	// 处理从相机和相册中得到的数据
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		LogUtils.logd("uploadImgView onActivityResult requestCode:"
				+ requestCode + "   resultCode:" + resultCode);
		if (resultCode != Activity.RESULT_OK)
			return;

		if (requestCode == P_CAMERA +type) {
			
			Bitmap bitmap = ImageUtils.decodeImageFormLocalFile(mActivity, tempFile.getPath());
			int degree = getBitmapDegree(tempFile.getPath()); // 获取原角度
			bitmap = rotateBitmapByDegree(bitmap, degree); // 生成旋转后的新图片
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
			
			imageDirs = Environment.getExternalStorageDirectory()+"/imageloader/Cache"+"/";
	        // The name combines the date string and the current milliseconds, so each camera
	        // capture gets its own file.
	        imageNames = "_"+DateUtils.getTodayStr()+"_"+System.currentTimeMillis()+".jpg";
			File file = new File(imageDirs, imageNames);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			FiledUtil.saveBitmap(bitmap, file);
			uploadImgCamer(file);
		} 

		if (data == null) {
			return;
		}
			// A gallery result starts a batch only when at least one path came back.
			if (requestCode == PHOTO_CHOICE +type) {

				sImgDatas = (ArrayList<String>) data
						.getSerializableExtra("mSelectedImage");
				if (sImgDatas != null && sImgDatas.size() > 0) {
					UploadSelectImgStart();
				}
				return;
			}

		// A crop result comes either as a content URI or as an inline "data" bitmap; either goes
		// to captureBitmap, and any failure is only logged.
		if (requestCode == P_RESULT +type) {
			if (data != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				Uri uri = data.getData();
				try {
					if (uri != null) {
						Bitmap bitmap = MediaStore.Images.Media.getBitmap(
								this.mActivity.getContentResolver(), uri);
						captureBitmap(stream, bitmap);
					} else {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
							captureBitmap(stream, bitmap);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
	}
	}
	
	/**
	 * Lets the host route a result here only when its code matches one of this view's type-offset
	 * codes.
	 */
	public boolean isActivityResult(int requestCode){
		if (requestCode == P_RESULT +type || requestCode == PHOTO_CHOICE +type || requestCode == P_CAMERA +type) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requests a 2:3 crop scaled to 250x400, returned inline because "return-data" is true; the
	 * result comes back under P_RESULT + type.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 3);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		mActivity.startActivityForResult(intent, P_RESULT +type);
	}
	
	/**
	 * Resets the grid to the placeholder alone and index to 0; images and imageTargetId are not
	 * changed here.
	 */
	public void clear() {
		if(adapterList!=null)
		{
			adapterList.clear();
			adapterList.add("R.drawable.img_add");
			checkImgList.clear();
			checkImgList.add(true);
		}
		if(adapter!=null)
		{
			adapter.notifyDataSetChanged();
		}
		index = 0;
		if(listImageUpload!=null)
		{
			listImageUpload.clear();
		}
	}

	/**
	 * Removes the placeholder, writes the cropped bitmap to imageDir under a name built from
	 * accountId and today's date string, then starts the check or plain upload with the CAMER tag.
	 */
	private void captureBitmap(ByteArrayOutputStream stream, Bitmap photo)
			throws Exception {
		LogUtils.logd("captureBitmap");
		if (photo != null) {
			if (adapterList.size() < ImgMaxNum) {
				int index = adapterList.size() - 1;
				adapterList.remove(index);
				checkImgList.remove(index);
			}

			int quality = 50;
			photo.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			String imageName = SharedPreferencesDB.getInstance(mActivity).getString("accountId", "") + "_"+DateUtils.getTodayStr()+".jpg"; 
			tempFile = new File(imageDir, imageName);
			if (!tempFile.getParentFile().exists()) {
				tempFile.getParentFile().mkdirs();
			}
			ArrayList<File> list = new ArrayList<>();
			FiledUtil.saveBitmap(photo, tempFile);
			list.add(tempFile);
			if (isCheckImg) {
				if(uploadCheckImageListener ==null){
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, list.get(0),
						uploadCheckImageListener, TYPE_UPLOAD_CAMER + type)
						.executeOnExecutor(
								Executors.newCachedThreadPool());
			} else {
				if(uploadImageListener ==null){
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, list, uploadImageListener,
						TYPE_UPLOAD_CAMER + type).executeOnExecutor(
						Executors.newCachedThreadPool());
			}
			
		}
	}
	
	/**
	 * Uploads an existing file with the PHOTO tag, so the listener handles the result on its batch
	 * branch; it returns without changes when the file is missing.
	 */
	private void uploadImg(File mFile) {
		LogUtils.logd("captureBitmap");
        if(mFile==null||!mFile.exists()){return;}
			if (adapterList.size() < ImgMaxNum) {
				int index = adapterList.size() - 1;
				adapterList.remove(index);
				checkImgList.remove(index);
			}
			tempFile = mFile;
			ArrayList<File> list = new ArrayList<>();
			list.add(tempFile);
			if (isCheckImg) {
				if(uploadCheckImageListener ==null){
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, list.get(0),
						uploadCheckImageListener, TYPE_UPLOAD_PHOTO + type)
						.executeOnExecutor(Executors.newCachedThreadPool());
			} else {
				if(uploadImageListener ==null){
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, list, uploadImageListener,
						TYPE_UPLOAD_PHOTO + type).executeOnExecutor(Executors
						.newCachedThreadPool());
			}
	}
	
	/**
	 * Same as uploadImg but with the CAMER tag, so on success the listener fills the cell at index
	 * and calls setImage instead of continuing a batch.
	 */
	private void uploadImgCamer(File mFile) {
		LogUtils.logd("captureBitmap");
        if(mFile==null||!mFile.exists()){return;}
			if (adapterList.size() < ImgMaxNum) {
				int index = adapterList.size() - 1;
				adapterList.remove(index);
				checkImgList.remove(index);
			}
			tempFile = mFile;
			ArrayList<File> list = new ArrayList<>();
			list.add(tempFile);
			if (isCheckImg) {
				if(uploadCheckImageListener ==null){
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, list.get(0),
						uploadCheckImageListener, TYPE_UPLOAD_CAMER + type)
						.executeOnExecutor(Executors.newCachedThreadPool());
			} else {
				if(uploadImageListener ==null){
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, list, uploadImageListener,
						TYPE_UPLOAD_CAMER + type).executeOnExecutor(Executors
						.newCachedThreadPool());
			}
	}

	// 在后台线程中逐张处理并上传选中的图片
	public void UploadSelectImgStart() {
		try {
			HandlerThread handlerThread = new HandlerThread("uploadThread");
			handlerThread.start();
			uploadHandler = new UploadHandler(handlerThread);
			startImgPath = sImgDatas.get(0);
			handler.sendEmptyMessage(UPLOADIMG_START);
			uploadHandler.sendMessage(uploadHandler.obtainMessage(
					UPLOADIMG_TOSAVE, startImgPath));
		} catch (Exception e) {
			e.printStackTrace();
			if (uploadHandler != null) {
				uploadHandler.quit();
				handler.sendEmptyMessage(UPLOADIMG_FINISH);
			}
		}
	}

	public void setImageTargetId(List<String> imageTargetId) {
		this.imageTargetId = imageTargetId;
	}

	public List<String> getImageTargetId() {
		return imageTargetId;
	}

	/**
	 * Names the file after the current milliseconds in the external storage root.
	 */
	public File getPhotoFile() {
		File dir = Environment.getExternalStorageDirectory();
		return new File(dir, "/" + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * Check-mode listener; its own dialog is shown only for single camera uploads, while batches
	 * use the main handler's dialog.
	 */
	class MyUploadCheckImageListener implements ImageUploadCheckTask.UploadImageListener {
		private DialogView mDialogView;

		@Override
		public void uploadPre(String urlLocalPath, boolean isCheck) {
			if (TextUtils.equals(TYPE_UPLOAD_CAMER + type, urlLocalPath)) {
				mDialogView = new DialogView(mActivity);
				mDialogView.show();
				mDialogView.setMessage("开始上传");
			}

		}

		@Override
		public void uploadSucess(RespCheckUploadImg result,
				String urlLocalPath, boolean isCheck) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}
			// Batch branch. The first success removes the cell at index, which replaces a tapped
			// image; each result is then inserted at index, and index is advanced. Starting at
			// index 2 with three images, they land at 2, 3 and 4, and index ends at 5.
			if (TextUtils.equals(urlLocalPath, TYPE_UPLOAD_PHOTO
					+ type)) {
				String resultUpload = result.getUrl()[0];
				int statrTag = sImgDatas.indexOf(startImgPath);
				if (startUpload.get()) {
					if(index <= adapterList.size()-1){
						adapterList.remove(index);// 移除占位图片，再添加新图片
						checkImgList.remove(index);
					}
					if (listImageUpload.size() > 0&&index <= listImageUpload
                            .size()-1) {
						listImageUpload.remove(index);
					}
					startUpload.set(false);
				}
				try {
					LogUtils.logd("imageLoader", "Add "+index+ tempFile.toString());
					adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
					checkImgList.add(index, isCheck);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Inserted at index, the same position as the listImageUpload entry, so ids and
				// paths stay aligned.
				imageTargetId.add(index, result.getTargetId());
				listImageUpload.add(index, resultUpload);
				index++;
				// 将listImageUpload拼接为逗号分隔的字符串
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++)
					images.append(listImageUpload.get(i)).append(",");
				// listImageUpload has just gained an entry, so images is non-empty and the
				// trailing comma exists.
				images.deleteCharAt(images.length() - 1).toString();
				handler.sendMessage(handler.obtainMessage(UPLOADIMG_SUCCED,
						statrTag));
				// After the last selected path, FINISH is posted 500 ms later and the thread
				// quits; otherwise the next path goes to UploadHandler.
				if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
					handler.sendEmptyMessageDelayed(UPLOADIMG_FINISH, 500);
					uploadHandler.quit();
				} else {
					startImgPath = sImgDatas.get(statrTag + 1);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(
							UPLOADIMG_TOSAVE, startImgPath));
				}
			} else {
				if(index <= adapterList.size()-1){
					adapterList.remove(index);// 移除占位图片，再添加新图片
					checkImgList.remove(index);
				}
				if (listImageUpload.size() > 0&&index <= listImageUpload
                        .size()-1) {
					listImageUpload.remove(index);
				}
				try {
					LogUtils.logd("imageLoader", "Add "+index+ tempFile.toString());
					adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
					checkImgList.add(index, isCheck);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				imageTargetId.add(index, result.getTargetId());
				listImageUpload.add(index, result.getUrl()[0]);
				// 将listImageUpload拼接为逗号分隔的字符串
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				setImage();
			}

		}

		/**
		 * A batch error ends the batch and quits the thread, so the remaining selected images are
		 * not uploaded; a single error just restores the placeholder.
		 */
		@Override
		public void uploadOnError(String errMsg, String urlLocalPath,
				boolean isCheck) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}
			if (TextUtils.equals(TYPE_UPLOAD_PHOTO + type, urlLocalPath)) {
				handler.sendEmptyMessage(UPLOADIMG_FINISH);
				uploadHandler.quit();
			} else {
				setImage();
			}
			Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Plain-upload listener with the same flow as the check listener; the result is the server
	 * path itself, and there are no target ids. Its flag list receives an appended true rather
	 * than an insert at index.
	 */
	class MyUploadImageListener implements ImageUploadTask.UploadImageListener {
		@Override
		public void uploadPre(String urlLocalPath) {
            if (TextUtils.equals(TYPE_UPLOAD_CAMER + type, urlLocalPath)) {
            }
        }

        @Override
        public void uploadSucess(String result, String urlLocalPath) {
            if (TextUtils.equals(urlLocalPath, TYPE_UPLOAD_PHOTO + type)) {
                int statrTag = sImgDatas.indexOf(startImgPath);
                if (startUpload.get()) {
                    if(index <= adapterList.size()-1){
                        adapterList.remove(index);// 移除占位图片，再添加新图片
                        checkImgList.remove(index);
                    }
                    if (listImageUpload.size() > 0&&index <= listImageUpload
                            .size()-1) {
                        listImageUpload.remove(index);
                    }
                    startUpload.set(false);
                }
                try {
                    LogUtils.logd("imageLoader", "Add "+index+ tempFile.toString());
                    adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
                    checkImgList.add(true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                listImageUpload.add(index, result);
                index++;
                // 将listImageUpload拼接为逗号分隔的字符串
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++)
                    images.append(listImageUpload.get(i)).append(",");
                images.deleteCharAt(images.length() - 1).toString();
                handler.sendMessage(handler.obtainMessage(UPLOADIMG_SUCCED,
                        statrTag));
                if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
                    handler.sendEmptyMessageDelayed(UPLOADIMG_FINISH, 500);
                    uploadHandler.quit();
                } else {
                    startImgPath = sImgDatas.get(statrTag + 1);
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(
                            UPLOADIMG_TOSAVE, startImgPath));
                }
            } else {

                if(index <= adapterList.size()-1){
                    adapterList.remove(index);// 移除占位图片，再添加新图片
                    checkImgList.remove(index);
                }
                if (listImageUpload.size() > 0 && index <= listImageUpload
                        .size()-1) {
                    listImageUpload.remove(index);
                }
                try {
                    LogUtils.logd("imageLoader", "Add "+index+ tempFile.toString());
                    adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
                    checkImgList.add(true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                listImageUpload.add(index, result);
                // 将listImageUpload拼接为逗号分隔的字符串
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++) {
                    images.append(listImageUpload.get(i)).append(",");
                }
                images.deleteCharAt(images.length() - 1).toString();
                setImage();
            }

        }

		@Override
		public void uploadOnError(String errMsg, String urlLocalPath) {
			if (TextUtils.equals(TYPE_UPLOAD_PHOTO + type, urlLocalPath)) {
				handler.sendEmptyMessage(UPLOADIMG_FINISH);
				uploadHandler.quit();
			} else {
				setImage();
			}
			Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Created in setEenble, setMaxNum, initData and setList, or lazily before an upload starts.
	 */
	ImageUploadTask.UploadImageListener uploadImageListener;
	ImageUploadCheckTask.UploadImageListener uploadCheckImageListener;
	
	/**
	 * Runs on the batch HandlerThread's looper. For each UPLOADIMG_TOSAVE it compresses one
	 * selected image with ImageUtil.comp, saves it to imageDir and starts the upload task; the
	 * listener's result decides whether another message follows.
	 */
	class UploadHandler extends Handler {

		private HandlerThread mUploadThread;

		public UploadHandler(HandlerThread uploadThread) {
			super(uploadThread.getLooper());
			if (uploadThread == null) {
				throw new RuntimeException(
						"this uploadHandler must HandlerThread");
			}
			mUploadThread = uploadThread;

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == UPLOADIMG_TOSAVE) {
				String imagePath = (String) msg.obj;
				try {
					
					// The current index is appended to the name so consecutive batch images get
					// different files; for example, with accountId "u1" and index 3 the name is
					// "u1_" plus the date string plus "3.jpg".
					String imageName = SharedPreferencesDB.getInstance(mActivity).getString("accountId", "") + "_"+ DateUtils.getTodayStr()+index+".jpg";
					Bitmap bitmap = ImageUtil.comp(new File(imagePath));
					tempFile = new File(imageDir, imageName);
					if (!tempFile.getParentFile().exists()) {
						tempFile.getParentFile().mkdirs();
					}
					ArrayList<File> list = new ArrayList<>();
					FiledUtil.saveBitmap(bitmap, tempFile);
					// The bitmap is recycled once written, because the upload task reads the saved
					// file.
					bitmap.recycle();
					list.add(tempFile);
					if (isCheckImg) {
						if(uploadCheckImageListener ==null){
							uploadCheckImageListener = new MyUploadCheckImageListener();
						}
						new ImageUploadCheckTask(mActivity, list.get(0),
								uploadCheckImageListener, TYPE_UPLOAD_PHOTO + type)
								.executeOnExecutor(
										Executors.newCachedThreadPool());
					} else {
						if(uploadImageListener ==null){
							uploadImageListener = new MyUploadImageListener();
						}
						new ImageUploadTask(mActivity, list, uploadImageListener,
								TYPE_UPLOAD_PHOTO + type).executeOnExecutor(Executors
								.newCachedThreadPool());
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(UPLOADIMG_FINISH);
					mUploadThread.quit();
				}
			}
		}

		public void start() {
			mUploadThread.start();
		}

		/**
		 * HandlerThread.quit drops pending messages, so a queued next image is discarded.
		 */
		public void quit() {
			mUploadThread.quit();
		}

		public boolean isAlive() {
			return mUploadThread.isAlive();
		}

	}

	// 以最大高度测量，使全部条目都展开显示
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
