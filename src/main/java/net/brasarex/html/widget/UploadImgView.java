/*
 * Shows a grid of image cells that the user fills from the camera or the gallery, uploads each
 * chosen image through ImageUploadTask or ImageUploadCheckTask, and keeps the resulting server
 * paths as a comma-joined string for the caller. The host activity calls one initData overload
 * first, then forwards onActivityResult and onSaveInstanceState to this view. A tap reaches
 * changePhotos, whose chooser launches the camera, the crop screen or PhotoChoiceActivity;
 * onActivityResult then saves a bitmap and starts an upload. A gallery pick of several images
 * uploads them one at a time from an UploadHandler thread, with the main-thread handler showing
 * progress and each success queuing the next image.
 */
package net.brasarex.html.widget;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.sina.weibo.sdk.utils.LogUtil;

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
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.html.common.ImageUtil;
import net.brasarex.html.common.LogUtils;
import net.brasarex.view.DialogView;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.html.common.ToastUtil;
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.html.framwork.task.ImageUploadCheckTask;
import net.brasarex.framwork.task.ImageUploadTask;
import net.brasarex.framwork.util.ImageUtils;

/**
 * adapterList backs the grid and may end with the placeholder entry "R.drawable.img_add" that
 * draws the add cell. checkImgList is kept the same length as adapterList, so each add or remove
 * on one is paired with one on the other. listImageUpload holds the uploaded paths in grid order
 * and never contains the placeholder.
 */
public class UploadImgView extends GridView implements
		TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage {

	/**
	 * Base request codes; each launch adds type, and isActivityResult and onActivityResult compare
	 * against the same sums.
	 */
	public static final int P_CAMERA = 1;
	public static final int PHOTO_CHOICE = 2;
	public static final int P_RESULT = 3;

	/**
	 * Bundle keys; each use appends type, so views with different type values write separate
	 * entries into one Bundle, e.g. type 2 gives "save.bundle.upload.list2".
	 */
	private static final String SAVE_BUNDLE_UPLOAD_LIST = "save.bundle.upload.list";
	private static final String SAVE_BUNDLE_CHECK_LIST = "save.bundle.check.list";

	private static final String SAVE_BUNDLE_ADAPTER_LIST = "save.bundle.adapter.list";

	private static final String SAVE_BUNDLE_IMG_INDEX = "savae.bundle.img.index";

	private static final String SAVE_BUNDLE_UPLOAD_IMGS = "saves.bundle.upload.imgs";

	/**
	 * Receipt strings passed to the upload tasks and echoed back to the listeners, with type
	 * appended; the listeners treat the camera receipt as a single upload and the photo receipt as
	 * one step of a gallery batch.
	 */
	private static final String TYPE_UPLOAD_CAMER = "type.upload.camer";

	private static final String TYPE_UPLOAD_PHOTO = "type.upload.photo";

	private TaskImageGridUploadedAdapter adapter;

	private ArrayList<String> adapterList;

	private ArrayList<String> listImageUpload;

	/**
	 * Comma-joined copy of listImageUpload, rebuilt by the init, delete and upload-success paths
	 * and returned by getUploadData; paths a.jpg and b.jpg give "a.jpg,b.jpg".
	 */
	private StringBuilder images = new StringBuilder();

	private ArrayList<Boolean> checkImgList;

	/**
	 * Image limit, default 9; the overloads taking mMaxSize replace it, and the placeholder checks
	 * compare adapterList's size against it.
	 */
	int ImgMaxNum = 9;

	/**
	 * Editable flag; it is passed to the adapter and decides whether the trailing add placeholder
	 * is kept.
	 */
	boolean e_enble;

	/**
	 * Suffix added to request codes, bundle keys and upload receipts.
	 */
	int type = 0;

	/**
	 * Set by setCheckImg; when true, uploads go through ImageUploadCheckTask, whose callbacks
	 * carry a check flag that is stored in checkImgList.
	 */
	private boolean isCheckImg;

	Activity mActivity;

	private DialogView dialog;

	/**
	 * Folder for bitmaps saved before upload by captureBitmap and UploadHandler; the isFull camera
	 * path writes the same folder through its own path string.
	 */
	private static String imageDir = Environment.getExternalStorageDirectory()
			+ "/imageloader/Cache";

	/**
	 * The file most recently saved or picked; the success listeners read it to put a local file
	 * URI into the grid, so it must still name the uploaded file when the callback runs.
	 */
	private File tempFile;
	
	private File filestb;//补充文件
	//代表自己的账号
	private String accountId;
	//拍照图片存放的文件夹
	private String imageDirs;
	//拍照图片的名字
	private String imageNames;

	ImageUploadTask.UploadImageListener uploadImageListener;

	ImageUploadCheckTask.UploadImageListener uploadCheckImageListener;

	private UploadHandler uploadHandler;

	/**
	 * Paths returned by PhotoChoiceActivity, uploaded in order as one batch.
	 */
	private ArrayList<String> sImgDatas;

	/**
	 * Grid position for the next uploaded image; changePhotos sets it to the tapped cell, each
	 * batch success advances it by one, and deleteImage lowers it by one.
	 */
	private int index = 0;
	
	public boolean isFull;//为true时拍照后不裁剪直接上传
	
	private SharedPreferencesDB sharedDB;//这个应该是取值的工具类

	public UploadImgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public UploadImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadImgView(Context context) {
		super(context);
	}

	/***
	 * 上传进度及保存结果的处理
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			// Main-thread messages: 99 opens a batch, 100 reports one finished image with its
			// batch position in obj, 98 closes the batch, and 6 publishes a saved file to the
			// gallery.
			switch (msg.what) {
			case 100:

				adapter.notifyDataSetChanged();
				// obj is the zero-based batch position, so position 0 is shown as the first image.
				dialog.setMessage("第" + (((Integer) msg.obj) + 1) + "张图片上传完成");

				invalidate();

				break;
			case 98:

				// Clearing the flag ends replacement for this batch, and setImage puts the add
				// placeholder back when the grid is below the limit.
				startUpload.set(false);
				if (dialog != null) {
					dialog.dismiss();
				}
				setImage();

				break;
			case 99:

				// Below the limit the last entry is the add placeholder; it is taken out so
				// uploaded images are inserted without it, and message 98 restores it at the end.
				if (adapterList.size() < ImgMaxNum) {
					int i = adapterList.size() - 1;
					adapterList.remove(i);
					checkImgList.remove(i);
				}

				// Marks that the first success of this batch may replace the entry at index
				// instead of only inserting.
				startUpload.set(true);
				dialog = new DialogView(mActivity);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog stops the upload thread's looper, so queued images
						// are not processed, and restores the add cell.
						if (uploadHandler != null && uploadHandler.isAlive()) {
							uploadHandler.quit();
							setImage();
						}
					}
				});
				dialog.show();
				dialog.setMessage("开始上传图片");

				break;
			case 6:

				// msg.obj is a file name under brasarex_images on external storage. The file is
				// added to the media store, and a scan broadcast makes it show in the gallery.
				try {
					MediaStore.Images.Media.insertImage(mActivity
							.getContentResolver(), Environment
							.getExternalStorageDirectory()
							+ "/brasarex_images/"
							+ (String) msg.obj, (String) msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				mActivity.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(new File(Environment
										.getExternalStorageDirectory()
										+ "/brasarex_images/"
										+ (String) msg.obj))));

				if (dialog != null) {
					dialog.close();
				}

				ToastUtil.show(mActivity, "保存完成");

				break;

			default:
				break;
			}

			return false;
		}
	});

	/**
	 * True from batch start until the first upload success of that batch or message 98.
	 */
	private AtomicBoolean startUpload;

	/**
	 * Simplest setup: keeps the current limit and type, always builds an editable adapter, and
	 * restores the lists from savedInstanceState when present or starts with only the add
	 * placeholder.
	 */
	public void initData(Activity activity, Bundle savedInstanceState) {

		this.mActivity = activity;

		startUpload = new AtomicBoolean(false);

		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {

			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + type);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + type);
			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + type, 0);
			Object savedImages = savedInstanceState
					.getSerializable(SAVE_BUNDLE_UPLOAD_IMGS + type);
			// The saved value is read as a Serializable and copied into a new builder; a missing
			// entry leaves the current builder in place.
			if (savedImages != null) {
				images = new StringBuilder(savedImages.toString());
			}
			checkImgList = (ArrayList<Boolean>) savedInstanceState
					.getSerializable(SAVE_BUNDLE_CHECK_LIST + type);

			// An empty restored list gets the add placeholder back so the grid still has a cell to
			// tap.
			if (adapterList != null && adapterList.size() == 0) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}

			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);

		} else {

			listImageUpload = new ArrayList<String>();

			checkImgList = new ArrayList<Boolean>();

			adapterList = new ArrayList<String>();
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);

		}
		// The adapter receives this view as both callbacks, so taps and deletions come back to
		// changePhotos and deleteImage.
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList,
				this, this, ImgMaxNum, true);
		setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Toggles editing: drops the trailing placeholder when disabled, appends it when enabled and
	 * absent, then builds a new adapter with the flag passed through its constructor.
	 */
	public void setEenble(boolean e_enble) {

		this.e_enble = e_enble;

		if (!e_enble
				&& TextUtils.equals(adapterList.get(adapterList.size() - 1),
						"R.drawable.img_add")) {
			int i = adapterList.size() - 1;
			adapterList.remove(i);
			checkImgList.remove(i);
		}

		if (e_enble
				&& !TextUtils.equals(adapterList.get(adapterList.size() - 1),
						"R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList,
				this, this, ImgMaxNum, e_enble);
		setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Full setup with a limit, a type and a starting image list. Without saved state, adapterList
	 * shows imgs exactly as given, while listImageUpload and images hold them with the
	 * image-server URL prefix removed, and index points past them so new uploads are appended.
	 */
	public void initData(Activity activity, Bundle savedInstanceState,
			int mMaxSize, int type, ArrayList<String> imgs, boolean e_enble) {

		this.type = type;
		this.mActivity = activity;
		this.ImgMaxNum = mMaxSize;

		startUpload = new AtomicBoolean(false);

		this.e_enble = e_enble;

		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {

			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + type);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + type);

			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + type, 0);

			images = (StringBuilder) savedInstanceState
					.getSerializable(SAVE_BUNDLE_UPLOAD_IMGS + type);

			checkImgList = (ArrayList<Boolean>) savedInstanceState
					.getSerializable(SAVE_BUNDLE_CHECK_LIST + type);

			if (adapterList != null && adapterList.size() == 0
					&& adapterList.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}

			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);

		} else {

			listImageUpload = new ArrayList<String>();

			if (imgs != null) {
				// An entry made of the prefix followed by a.jpg is stored as a.jpg; entries
				// without the prefix, empty entries and nulls are kept as they are.
				for (String imgUrl : imgs) {
					if (!TextUtils.isEmpty(imgUrl)) {
						imgUrl = imgUrl
								.replace(
										"http://showimg.example/show_min_pic.aspx?source_path=/",
										"");
					}
					listImageUpload.add(imgUrl);
				}

				index = imgs.size();

				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					String imgUrl = listImageUpload.get(i);
					if (!TextUtils.isEmpty(imgUrl)) {
						imgUrl = imgUrl
								.replace(
										"http://showimg.example/show_min_pic.aspx?source_path=/",
										"");
					}
					images.append(imgUrl).append(",");
				}
				// Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; an empty list
				// leaves the builder empty.
				if (images.length() > 0) {
					images.deleteCharAt(images.length() - 1).toString();
				}
			}

			adapterList = new ArrayList<String>();

			checkImgList = new ArrayList<Boolean>();

			if (imgs != null) {
				for (int i = 0; i < imgs.size(); i++) {
					checkImgList.add(true);
				}
				adapterList.addAll(imgs);
			}

			// The add placeholder appears only when editable and below the limit; with limit 9,
			// eight images gain it and nine do not.
			if (e_enble && imgs != null && imgs.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			} else if (e_enble && imgs == null) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
		}
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList,
				this, this, ImgMaxNum, e_enble);
		setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * @param activity
	 * @param savedInstanceState
	 * @param mMaxSize
	 * @param type
	 * @param imgs
	 * @param e_enble
	 * @param isFull
	 */
	public void initData(Activity activity, Bundle savedInstanceState,
			int mMaxSize, int type, ArrayList<String> imgs, boolean e_enble,
			boolean isFull) {
		// Same as the previous overload, plus isFull, which makes camera photos upload without
		// cropping, and the account id that the isFull camera path puts in its file name.
		this.isFull = isFull;
		this.type = type;
		this.mActivity = activity;
		this.ImgMaxNum = mMaxSize;

		startUpload = new AtomicBoolean(false);

		this.sharedDB = SharedPreferencesDB.getInstance(mActivity);
		// 读取自己的账号信息
		accountId = sharedDB.getString("accountId", "");

		this.e_enble = e_enble;

		LogUtils.logd("initData:" + savedInstanceState);
		if (savedInstanceState != null) {

			listImageUpload = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST + type);
			adapterList = savedInstanceState
					.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST + type);

			checkImgList = (ArrayList<Boolean>) savedInstanceState
					.getSerializable(SAVE_BUNDLE_CHECK_LIST + type);

			index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX + type, 0);

			// Here the saved images entry must be present in the bundle, since toString is called
			// on it directly.
			images = new StringBuilder(savedInstanceState
					.getSerializable(SAVE_BUNDLE_UPLOAD_IMGS + type).toString());

			if (adapterList != null && adapterList.size() == 0) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}

			LogUtils.logd("savedInstanceState!=null:  adapterList:"
					+ adapterList + "    listImageUpload:" + listImageUpload);

		} else {

			listImageUpload = new ArrayList<String>();

			if (imgs != null) {
				for (String imgUrl : imgs) {
					if (!TextUtils.isEmpty(imgUrl)) {
						imgUrl = imgUrl
								.replace(
										"http://showimg.example/show_min_pic.aspx?source_path=/",
										"");
					}
					listImageUpload.add(imgUrl);
				}

				index = imgs.size();

				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					String imgUrl = listImageUpload.get(i);
					if (!TextUtils.isEmpty(imgUrl)) {
						imgUrl = imgUrl
								.replace(
										"http://showimg.example/show_min_pic.aspx?source_path=/",
										"");
					}
					images.append(imgUrl).append(",");
				}
				if (images.length() > 0) {
					images.deleteCharAt(images.length() - 1).toString();
				}
			}

			adapterList = new ArrayList<String>();

			checkImgList = new ArrayList<Boolean>();

			if (imgs != null) {
				for (int i = 0; i < imgs.size(); i++) {
					checkImgList.add(true);
				}
				adapterList.addAll(imgs);
			}

			if (e_enble && imgs != null && imgs.size() < ImgMaxNum) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			} else if (e_enble && imgs == null) {
				adapterList.add("R.drawable.img_add");
				checkImgList.add(true);
			}
		}
		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList,
				this, this, ImgMaxNum, e_enble);
		setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/**
	 * Replaces the grid contents after setup, rebuilding every list as the second initData does,
	 * then applying the editable flag as setEenble does, but only adding the placeholder while
	 * below the limit.
	 */
	public void setList(List<String> imgs, boolean e_enble) {

		listImageUpload = new ArrayList<String>();

		if (imgs != null) {
			for (String imgUrl : imgs) {
				if (!TextUtils.isEmpty(imgUrl)) {
					imgUrl = imgUrl
							.replace(
									"http://showimg.example/show_min_pic.aspx?source_path=/",
									"");
				}
				listImageUpload.add(imgUrl);
			}

			index = imgs.size();

			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				String imgUrl = listImageUpload.get(i);
				if (!TextUtils.isEmpty(imgUrl)) {
					imgUrl = imgUrl
							.replace(
									"http://showimg.example/show_min_pic.aspx?source_path=/",
									"");
				}
				images.append(imgUrl).append(",");
			}
			if (images.length() > 0) {
				images.deleteCharAt(images.length() - 1).toString();
			}
		}

		adapterList = new ArrayList<String>();

		checkImgList = new ArrayList<Boolean>();

		if (imgs != null) {
			for (int i = 0; i < imgs.size(); i++) {
				checkImgList.add(true);
			}
			adapterList.addAll(imgs);
		}

		if (e_enble && imgs != null && imgs.size() < ImgMaxNum) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		} else if (e_enble && imgs == null) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		this.e_enble = e_enble;

		if (!e_enble
				&& TextUtils.equals(adapterList.get(adapterList.size() - 1),
						"R.drawable.img_add")) {
			int i = adapterList.size() - 1;
			adapterList.remove(i);
			checkImgList.remove(i);
		}

		if (e_enble && adapterList.size() < ImgMaxNum
				&& !TextUtils.equals(adapterList.get(adapterList.size() - 1),
						"R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		adapter = new TaskImageGridUploadedAdapter(mActivity, adapterList,
				this, this, ImgMaxNum, e_enble);
		setAdapter(adapter);
		uploadImageListener = new MyUploadImageListener();
	}

	/***
	 * 保存数据
	 * 
	 * @param outState
	 */
	public void onSaveInstanceState(Bundle outState) {

		// The host activity must forward its own onSaveInstanceState here and later pass the same
		// Bundle to initData with the same type, since every key carries the type suffix.
		outState.putInt(SAVE_BUNDLE_IMG_INDEX + type, index);
		outState.putSerializable(SAVE_BUNDLE_UPLOAD_LIST + type,
				listImageUpload);
		outState.putSerializable(SAVE_BUNDLE_ADAPTER_LIST + type, adapterList);
		outState.putSerializable(SAVE_BUNDLE_UPLOAD_IMGS + type, images);
		outState.putSerializable(SAVE_BUNDLE_CHECK_LIST + type, checkImgList);

		LogUtils.logd("onSaveInstanceState2: adapterList:" + adapterList
				+ "    listImageUpload:" + listImageUpload);
	}

	/**
	 * Adapter callback for a tapped cell: shows the camera or gallery chooser and records the cell
	 * position as the insert point for the upload that follows.
	 */
	@Override
	public void changePhotos(int position) {
		changePhotos();
		this.index = position;
	}

	/**
	 * Adapter callback: removes the cell at position from both grid lists and from
	 * listImageUpload, so grid positions must match upload positions, then rebuilds images from
	 * what remains.
	 */
	@Override
	public void deleteImage(int position) {

		adapterList.remove(position);
		checkImgList.remove(position);

		// An emptied grid still shows the add cell.
		if (adapterList.size() == 0) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}

		listImageUpload.remove(position);
		// A full grid carries no placeholder; a deletion drops it below the limit and the add cell
		// returns, e.g. nine images with limit 9 become eight plus the add cell.
		if (adapterList.size() < ImgMaxNum
				&& !adapterList.get(adapterList.size() - 1)
						.equalsIgnoreCase("R.drawable.img_add")) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		this.index -= 1;

		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		if (images.length() > 0) {
			images.deleteCharAt(images.length() - 1).toString();
		}
	}

	/**
	 * Builds the chooser dialog from choicesex_dialog: radio1 starts the camera, radio2 the
	 * gallery picker, and each button dismisses the dialog.
	 */
	private void changePhotos() {
		LayoutInflater inflater = mActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.choicesex_dialog, null);
		Button radio1 = (Button) layout.findViewById(R.id.radio1);
		Button radio2 = (Button) layout.findViewById(R.id.radio2);
		final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
		radio1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera writes its output file to external storage, so it is not started
				// unless that storage is mounted.
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(mActivity, "SD卡不可用，无法使用拍照功能");
					builder.dismiss();
				} else {
					takephotos();
					builder.dismiss();
				}

			}
		});
		radio2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				choicephotos();
				builder.dismiss();
			}
		});

		Window w = builder.getWindow();
		w.setWindowAnimations(R.style.mystyle1);

		builder.show();
		// The content view is set after show(), since AlertDialog installs its own layout when
		// first shown and would replace a view set earlier.
		builder.getWindow().setContentView(layout);
		WindowManager windowManager = mActivity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Dialog width is 87% of the display width, e.g. 1080 px gives 939 px.
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);

	}

	/**
	 * Switches later uploads to the checking task when isCheckImg is true and hands the adapter
	 * this view and the notify callback; the adapter must already exist, so this is called after
	 * initData.
	 */
	public void setCheckImg(boolean isCheckImg,
			TaskImageGridUploadedAdapter.AdapterNotify adapterNotify) {

		this.isCheckImg = isCheckImg;

		adapter.setUploadImgView(UploadImgView.this);

		adapter.setAdapterNotify(adapterNotify);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Boolean> getCheckList() {
		return checkImgList;
	}

	/**
	 * 选择照片的方法
	 * 
	 */
	public void choicephotos() {
		// Tells the picker how many images it may return. With limit 9 and three uploaded images,
		// tapping the add cell at index 3 allows 6, while tapping image 1 allows 1, because the
		// first batch success replaces that image.
		Intent intent = new Intent(mActivity, PhotoChoiceActivity.class);
		if (listImageUpload.size() > 0) {
			if (index <= listImageUpload.size() - 1
					|| index == ImgMaxNum - 1) {
				intent.putExtra("select.img.num.max", 1);
			} else {
				intent.putExtra("select.img.num.max", ImgMaxNum
						- listImageUpload.size());
			}
		} else {
			// With no uploads yet the picker may return up to the full limit, unless the last cell
			// is being filled.
			if (index == ImgMaxNum - 1) {
				intent.putExtra("select.img.num.max", 1);
			} else {
				intent.putExtra("select.img.num.max", ImgMaxNum
						- listImageUpload.size());
			}
		}
		
		//isFull 时加上一个参数
		if (isFull ) {
			intent.putExtra("SchJpg", "SchJpg");
		}
		mActivity.startActivityForResult(intent, PHOTO_CHOICE + type);

	}

	
	/**
	 * 拍照的方法
	 * 
	 * 
	 */
	public void takephotos() {
		// Creates a new timestamped target file and asks the camera app to write the full photo
		// there; onActivityResult reads it back through tempFile, so tempFile must not change
		// before the result arrives.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		tempFile = getPhotoFile();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		mActivity.startActivityForResult(intent, P_CAMERA + type);
	}

	/***
	 * 设置图片
	 */
	private void setImage() {
		// Appends the placeholder whenever below the limit, without looking at the last entry;
		// restoreAddCell is the variant that first checks that the placeholder is missing.
		if (adapterList.size() < ImgMaxNum) {
			adapterList.add("R.drawable.img_add");
			checkImgList.add(true);
		}
		adapter.notifyDataSetChanged();
		invalidate();
	}

	/**
	 * Used after upload errors: with limit 9, three images and no placeholder get the add cell
	 * back, while a list already ending in the placeholder is left alone.
	 */
	private void restoreAddCell() {
		if (adapterList.size() < ImgMaxNum
				&& (adapterList.isEmpty() || !TextUtils.equals(
						adapterList.get(adapterList.size() - 1),
						"R.drawable.img_add"))) {
			setImage();
		}
	}

	/**
	 * Returns the live builder, e.g. "a.jpg,b.jpg", so later changes made by this view show
	 * through it.
	 */
	public StringBuilder getUploadData() {
		return images;
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	private int getBitmapDegree(String path) {
		// Maps the EXIF orientation tag to an angle: the three rotate tags give 90, 180 or 270,
		// and normal, flipped or missing tags and read failures give 0.
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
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
	 *            旋转的角度
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
		// If createBitmap runs out of memory the original is returned unrotated. The original is
		// recycled only when a different bitmap came back, so a returned bm is never recycled.
		Bitmap returnBm = null;
		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		
		matrix.postRotate(degree);
		try {
			// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
			returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
					bm.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		if (returnBm == null) {
			returnBm = bm;
		}
		if (bm != returnBm) {
			bm.recycle();
		}
		return returnBm;
	}
	
	/**
	 * The host activity must forward results here; only RESULT_OK results carrying this view's
	 * request codes are acted on, and any other result is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.logd("uploadImgView onActivityResult requestCode:"
				+ requestCode + "   resultCode:" + resultCode);
		// The camera branch does not need data, since the photo was
		// written to the EXTRA_OUTPUT file.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == P_CAMERA + type) {
				/***
				 * 这里就直接保存成功，不需要裁剪
				 */
				if (isFull) {
					// isFull path: decode the camera file, undo its EXIF rotation, save it into
					// the cache folder as the account id, an underscore and
					// DatetimeUtil.getTodayStr() plus .jpg, and upload it with the camera receipt.
					Bitmap bitmap = ImageUtils.decodeImageFormLocalFile(
							mActivity, tempFile.getPath());
					int degree = getBitmapDegree(tempFile.getPath());
					bitmap = rotateBitmapByDegree(bitmap, degree);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
					imageDirs=Environment.getExternalStorageDirectory()+"/imageloader/Cache/";
					imageNames=accountId+"_"+DatetimeUtil.getTodayStr()+".jpg";
					filestb=new File(imageDirs, imageNames);

					//判断一下是否存在
					if(!filestb.exists()){
						filestb.getParentFile().mkdirs();
					}
					
					FiledUtil.saveBitmap(bitmap, filestb);

					uploadImgCamer(filestb);
					
				}else{
					// Otherwise the photo goes to the crop screen, whose result returns with
					// P_RESULT + type.
					startPhotoZoom(Uri.fromFile(tempFile));
				}
			}
			// The camera result can arrive without data, so only the gallery and crop branches sit
			// under this null check.
			if (data != null) {
				if (requestCode == PHOTO_CHOICE + type) {
					//选择照片后返回的
					
					sImgDatas = (ArrayList<String>) data
							.getSerializableExtra("mSelectedImage");
					
					// An empty or missing selection starts nothing, so no batch thread is created.
					if(sImgDatas!=null && sImgDatas.size()>0){
						UploadSelectImgStart();
					}
					
				} else if (requestCode == P_RESULT + type && data != null) {
					// Crop results come either as a content Uri or, since return-data is set, as a
					// bitmap in the "data" extra; both end in captureBitmap.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					Uri mImageCaptureUri = data.getData();

					try {
						// 返回的resultCode是-1,则表示收到返回的数据
						if (mImageCaptureUri != null) {
							// 这个方法是根据Uri获取Bitmap图片的静态方法
							Bitmap image = MediaStore.Images.Media.getBitmap(
									mActivity.getContentResolver(),
									mImageCaptureUri);
							captureBitmap(baos, image);
						} else {
							Bundle extras = data.getExtras();
							if (extras != null) {
								// 取得extras中的图片
								Bitmap photo = (Bitmap) extras.getParcelable("data");
								captureBitmap(baos, photo);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// A failed decode or save puts the add cell back if captureBitmap had
						// already removed it.
						restoreAddCell();
					}
				}
			}
		}
	}
	
	/**
	 * Lets the host check whether a request code belongs to this view before forwarding it; with
	 * type 10 the codes are 11, 12 and 13.
	 */
	public boolean isActivityResult(int requestCode) {
		return requestCode == P_RESULT + type || requestCode == PHOTO_CHOICE + type || requestCode == P_CAMERA + type;
	}

	/**
	 * Asks a crop activity for a 2:3 selection scaled to 250 by 400 and returned inline as a
	 * bitmap; the result comes back with P_RESULT + type.
	 */
	public void startPhotoZoom(Uri uri) {
		// 裁剪图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 3);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		mActivity.startActivityForResult(intent, P_RESULT + type);
	}

	/**
	 * Resets to a grid holding only the add cell, with index 0 and an empty upload list; the
	 * images builder keeps its last contents.
	 */
	public void clear() {

		if (adapterList != null) {
			adapterList.clear();
			adapterList.add("R.drawable.img_add");

			checkImgList.clear();
			checkImgList.add(true);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		index = 0;

		if (listImageUpload != null) {
			listImageUpload.clear();
		}

	}

	// 这一段是拍照后保存下来的照片的地方
	private void captureBitmap(ByteArrayOutputStream baos, Bitmap image)
			throws Exception {
		// Saves a cropped bitmap into imageDir under the account id and
		// DatetimeUtil.getTodayStr(), removes the add placeholder while the upload runs, and
		// uploads the file with the camera receipt through the task that isCheckImg selects.
		LogUtils.logd("captureBitmap");
		if (image != null) {
			// Below the limit the last entry is the placeholder; the success listener's setImage,
			// or restoreAddCell on error, puts it back.
			if (adapterList.size() < ImgMaxNum) {
				int i = adapterList.size() - 1;
				adapterList.remove(i);
				checkImgList.remove(i);
			}

			image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			String imageName = SharedPreferencesDB.getInstance(mActivity)
					.getString("accountId", "")
					+ "_"
					+ DatetimeUtil.getTodayStr()
					+ ".jpg";
			tempFile = new File(imageDir, imageName);
			if (!tempFile.exists()) {
				tempFile.getParentFile().mkdirs();
			}

			ArrayList<File> files = new ArrayList<File>();
			FiledUtil.saveBitmap(image, tempFile);
			files.add(tempFile);

			// Each upload runs on a new cached thread pool; the listener is created once on first
			// use and then reused.
			if (isCheckImg) {
				if (uploadCheckImageListener == null) {
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, files,
						uploadCheckImageListener, TYPE_UPLOAD_CAMER + type)
						.executeOnExecutor(Executors.newCachedThreadPool(),
								new Void[0]);
			} else {
				if (uploadImageListener == null) {
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, files, uploadImageListener,
						TYPE_UPLOAD_CAMER + type).executeOnExecutor(
						Executors.newCachedThreadPool(), new Void[0]);
			}
		}
	}
	
	/**
	 * 上传选择的照片文件
	 * 
	 * @param file
	 */
	private void uploadImg(File file) {
		// Uploads an existing file without re-saving it, under the photo receipt, so the success
		// listener handles it as a step of a gallery batch using sImgDatas and startImgPath.
		LogUtils.logd("captureBitmap");
		if (file != null && file.exists()) {
			if (adapterList.size() < ImgMaxNum) {
				int i = adapterList.size() - 1;
				adapterList.remove(i);
				checkImgList.remove(i);
			}
			tempFile = file;

			ArrayList<File> files = new ArrayList<File>();
			files.add(tempFile);

			if (isCheckImg) {
				if (uploadCheckImageListener == null) {
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, files,
						uploadCheckImageListener, TYPE_UPLOAD_PHOTO + type)
						.executeOnExecutor(Executors.newCachedThreadPool(),
								new Void[0]);
			} else {
				if (uploadImageListener == null) {
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, files, uploadImageListener,
						TYPE_UPLOAD_PHOTO + type).executeOnExecutor(
						Executors.newCachedThreadPool(), new Void[0]);
			}

		}
	}
	
	/**
	 * 是拍照返回来之后做得事情
	 * 
	 * @param file
	 */
	private void uploadImgCamer(File file) {
		// Same as uploadImg but with the camera receipt, so the success listener replaces the
		// tapped cell and restores the add cell instead of continuing a batch.
		LogUtils.logd("captureBitmap");
		if (file != null && file.exists()) {
			if (adapterList.size() < ImgMaxNum) {
				int i = adapterList.size() - 1;
				adapterList.remove(i);
				checkImgList.remove(i);
			}
			tempFile = file;

			ArrayList<File> files = new ArrayList<File>();
			files.add(tempFile);
			
			//就是在这里进行的上传
			if (isCheckImg) {
				if (uploadCheckImageListener == null) {
					uploadCheckImageListener = new MyUploadCheckImageListener();
				}
				new ImageUploadCheckTask(mActivity, files,
						uploadCheckImageListener, TYPE_UPLOAD_CAMER + type)
						.executeOnExecutor(Executors.newCachedThreadPool(),
								new Void[0]);
			} else {
				if (uploadImageListener == null) {
					uploadImageListener = new MyUploadImageListener();
				}
				new ImageUploadTask(mActivity, files, uploadImageListener,
						TYPE_UPLOAD_CAMER + type).executeOnExecutor(
						Executors.newCachedThreadPool(), new Void[0]);
			}

		}
	}

	/**
	 * Listener for ImageUploadCheckTask; each callback carries checkImg, which is stored beside
	 * the image in checkImgList.
	 */
	class MyUploadCheckImageListener implements
			ImageUploadCheckTask.UploadImageListener {

		private DialogView mDialogView;

		@Override
		public void uploadPre(final String receipt, boolean checkImg) {
			// Only camera uploads get this spinner; a gallery batch already shows the dialog
			// opened by message 99.
			if (TextUtils.equals(TYPE_UPLOAD_CAMER + type, receipt)) {
				mDialogView = new DialogView(mActivity);
				mDialogView.show();
				mDialogView.setMessage(R.string.text_uploading);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void uploadSucess(final String imagePath, final String receipt,
				boolean checkImg) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}

			if (TextUtils.equals(receipt, TYPE_UPLOAD_PHOTO + type)) {

				String sPath = imagePath;
				// dex is the batch position of the image just uploaded, found as the first
				// occurrence of startImgPath in sImgDatas.
				int dex = sImgDatas.indexOf(startImgPath);

				// Only the first success of a batch may replace the entry at index. With three
				// images and index 1, the new image replaces image 1; with index 3 after the
				// placeholder was removed, nothing sits at 3 and the image is inserted.
				if (startUpload.get()) {
					if (index <= adapterList.size() - 1) {
						adapterList.remove(index);
						checkImgList.remove(index);
					}
					if (listImageUpload.size() > 0
							&& index <= listImageUpload.size() - 1) {
						listImageUpload.remove(index);
					}
					startUpload.set(false);
				}

				try {
					LogUtil.d("imageLoader", "Add " + index
							+ tempFile.toString());
					// The grid shows the local file that was uploaded, while listImageUpload gets
					// the server path, so both lists stay aligned by position.
					adapterList.add(index, URLDecoder.decode(
							Uri.fromFile(tempFile).toString(), "UTF-8"));
					
					checkImgList.add(index, checkImg);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				listImageUpload.add(index, sPath);
				// Advancing index keeps later batch images in pick order after the first one and
				// gives UploadHandler a new number for the next file name.
				index += 1;
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();

				// Progress is posted to the main handler; then either the next path is queued on
				// the upload thread or, after the last one, the batch is closed 500 ms later and
				// the thread stops.
				handler.sendMessage(handler.obtainMessage(100, dex));

				if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
					handler.sendEmptyMessageDelayed(98, 500);
					uploadHandler.quit();
				} else {
					startImgPath = sImgDatas.get(++dex);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,
							startImgPath));
				}
			} else {

				// 这里代表使用camer进行上传
				if (index <= adapterList.size() - 1) {
					// Camera upload: replace whatever sits at index, insert the new image there,
					// leave index unchanged, and let setImage add the placeholder back when below
					// the limit.
					adapterList.remove(index);
					checkImgList.remove(index);
				}
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}

				try {
					LogUtil.d("imageLoader", "Add " + index
							+ tempFile.toString());
					adapterList.add(index, URLDecoder.decode(
							Uri.fromFile(tempFile).toString(), "UTF-8"));
					
					checkImgList.add(index, checkImg);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// listImageUpload是这个界面准备上传的集合，这里是上传成功后添加了上传成功后的图片地址
				listImageUpload.add(index, imagePath);
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				setImage();
			}

		}

		@Override
		public void uploadOnError(final String errorMessage,
				final String receipt, boolean checkImg) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}

			// A failed batch image ends the whole batch, so the dialog closes, setImage restores
			// the add cell and the remaining picks are not uploaded; a failed camera upload only
			// restores the add cell.
			if (TextUtils.equals(TYPE_UPLOAD_PHOTO + type, receipt)) {
				handler.sendEmptyMessage(98);
				uploadHandler.quit();
			} else {
				restoreAddCell();
			}

			Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same flow as MyUploadCheckImageListener, for ImageUploadTask, whose callbacks carry no check
	 * flag.
	 */
	class MyUploadImageListener implements ImageUploadTask.UploadImageListener {

		private DialogView mDialogView;

		@Override
		public void uploadPre(final String receipt) {
			if (TextUtils.equals(TYPE_UPLOAD_CAMER + type, receipt)) {
				mDialogView = new DialogView(mActivity);
				mDialogView.show();
				mDialogView.setMessage(R.string.text_uploading);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void uploadSucess(final String imageUrl, final String receipt) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}
			
			if (TextUtils.equals(receipt, TYPE_UPLOAD_PHOTO + type)) {

				String sPath = imageUrl;
				
				int dex = sImgDatas.indexOf(startImgPath);

				if (startUpload.get()) {
					if (index <= adapterList.size() - 1) {
						adapterList.remove(index);
						checkImgList.remove(index);
					}
					if (listImageUpload.size() > 0
							&& index <= listImageUpload.size() - 1) {
						listImageUpload.remove(index);
					}
					startUpload.set(false);
				}

				try {
					LogUtil.d("imageLoader", "Add " + index
							+ tempFile.toString());
					adapterList.add(index, URLDecoder.decode(
							Uri.fromFile(tempFile).toString(), "UTF-8"));
					// With no check flag each image is marked true; appending still keeps
					// checkImgList the same length as adapterList.
					checkImgList.add(true);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				listImageUpload.add(index, sPath);
				index += 1;
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();

				handler.sendMessage(handler.obtainMessage(100, dex));

				if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
					handler.sendEmptyMessageDelayed(98, 500);
					uploadHandler.quit();
				} else {
					startImgPath = sImgDatas.get(++dex);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,
							startImgPath));
				}
			} else {

				// 这里处理是拍照后的照片
				if (index <= adapterList.size() - 1) {
					adapterList.remove(index);
					checkImgList.remove(index);
				}
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}

				try {
					LogUtil.d("imageLoader", "Add " + index
							+ tempFile.toString());
					adapterList.add(index, URLDecoder.decode(
							Uri.fromFile(tempFile).toString(), "UTF-8"));
					checkImgList.add(true);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				listImageUpload.add(index, imageUrl);
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				setImage();
			}

		}

		@Override
		public void uploadOnError(final String errorMessage,
				final String receipt) {
			if (mDialogView != null) {
				mDialogView.dismiss();
			}

			if (TextUtils.equals(TYPE_UPLOAD_PHOTO + type, receipt)) {
				handler.sendEmptyMessage(98);
				uploadHandler.quit();
			} else {
				restoreAddCell();
			}

			Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Starts a gallery batch: a new HandlerThread runs UploadHandler, message 99 prepares the grid
	 * and progress dialog on the main thread, and the first picked path is queued as message 96.
	 * sImgDatas must be non-empty.
	 */
	public void UploadSelectImgStart() {
		try {

			HandlerThread uploadThread = new HandlerThread("uploadThread");
			uploadThread.start();

			uploadHandler = new UploadHandler(uploadThread);

			startImgPath = sImgDatas.get(0);
			handler.sendEmptyMessage(99);
			uploadHandler.sendMessage(uploadHandler.obtainMessage(96,
					startImgPath));

		} catch (Exception e) {
			e.printStackTrace();
			// If setup fails after the handler exists, the thread is stopped and message 98
			// restores the grid.
			if (uploadHandler != null) {
				uploadHandler.quit();
				handler.sendEmptyMessage(98);
			}
		}
	}

	/**
	 * The batch path currently being uploaded; the listeners look it up in sImgDatas to find the
	 * next one.
	 */
	private String startImgPath = null;

	/**
	 * Handler bound to the batch HandlerThread's looper, so loading, saving and starting each
	 * upload run off the main thread; quit and isAlive forward to that thread.
	 */
	class UploadHandler extends Handler {

		private HandlerThread mUploadThread;

		public UploadHandler(HandlerThread mUploadThread) {
			super(mUploadThread.getLooper());
			if (mUploadThread == null) {
				throw new RuntimeException(
						"this uploadHandler must HandlerThread");
			}
			this.mUploadThread = mUploadThread;
		}

		public void start() {
			mUploadThread.start();
		}

		public void quit() {
			mUploadThread.quit();
		}

		public boolean isAlive() {
			return mUploadThread.isAlive();
		}

		@SuppressWarnings("resource")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 96:

				String uri = (String) msg.obj;
				try {
					// The name includes index so batch files differ: index 3 and then 4 give the
					// account id, an underscore, today's string and 3.jpg, then the same with
					// 4.jpg, since the success listener advances index before queuing the next
					// image.
					String imageName = SharedPreferencesDB.getInstance(
							mActivity).getString("accountId", "")
							+ "_"
							+ DatetimeUtil.getTodayStr()
							+ index
							+ ".jpg";
					// ImageUtil.comp produces the bitmap from the picked file; it is recycled
					// right after saving, as only the saved file is uploaded.
					Bitmap loadedImage = ImageUtil.comp(new File(uri));
					tempFile = new File(imageDir, imageName);
					if (!tempFile.exists()) {
						tempFile.getParentFile().mkdirs();
					}

					ArrayList<File> files = new ArrayList<File>();
					FiledUtil.saveBitmap(loadedImage, tempFile);
					loadedImage.recycle();
					files.add(tempFile);

					//从这里进行选择照片的上传
					if (isCheckImg) {
						if (uploadCheckImageListener == null) {
							uploadCheckImageListener = new MyUploadCheckImageListener();
						}
						new ImageUploadCheckTask(mActivity, files,
								uploadCheckImageListener, TYPE_UPLOAD_PHOTO
										+ type).executeOnExecutor(
								Executors.newCachedThreadPool(), new Void[0]);
					} else {
						if (uploadImageListener == null) {
							uploadImageListener = new MyUploadImageListener();
						}
						new ImageUploadTask(mActivity, files,
								uploadImageListener, TYPE_UPLOAD_PHOTO + type)
								.executeOnExecutor(
										Executors.newCachedThreadPool(),
										new Void[0]);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A failure closes the batch on the main thread and stops this thread, leaving
					// later picks unsent.
					handler.sendEmptyMessage(98);
					mUploadThread.quit();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * A new file named by the current time in milliseconds at the root of external storage, so
	 * each camera launch gets its own target.
	 */
	public File getPhotoFile() {
		return new File(Environment.getExternalStorageDirectory(), "/"
				+ System.currentTimeMillis() + ".jpg");
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the grid measure every row and take its full content
		// height inside a scrolling parent; the shift by 2 keeps the size clear of the two high
		// bits that MeasureSpec uses for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
