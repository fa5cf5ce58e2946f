/*
 * Provides the form for publishing or re-editing a share task. The form holds link or text
 * content, remarks, optional start and end times and a grid of images, and is checked before it is
 * sent. onCreate reads the intent extras to choose between a fresh form and loading an existing
 * order through GetReEditTask; the loaded order comes back as handler message 7 and fills the form
 * in setOrderData. Picked images are compressed and uploaded one after another on a HandlerThread.
 * Their server paths stay index-aligned with the display list `list` and with mSelectedImage, and
 * `images` is rebuilt as a comma-joined string after each change. The static Constant.maxImgNum
 * switches between 1 and 9 with the task kind and decides whether the trailing "add" placeholder
 * appears. Publishing either updates an existing order (handler case 8) or requests the account
 * total, after which handler case 33 opens the confirmation screen.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetReEditTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.hongbaoTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DES3Util;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * 任务发布
 */
public class ActivityTaskDemands extends BaseActivity implements View.OnClickListener,
		TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage {
	private ImageView back;
	private Button btn_Redenvelope;// 发布按钮
	private  ClearEditText et_link;// 链接
	private  ClearEditText et_name;
	private  ClearEditText et_Content;
	private  ClearEditText et_Remarks;
	public  TextView et_starttime, et_endtime, text_title, tv_zfy, tv_image;// 开始时间,
	private  RadioButton btn1, btn2, rbAdded, rbCommon;
	private  LinearLayout LinearLayout31, LinearLayout32, lltpt, lltstarttime, lltendtime; // 视图;
	public  LinearLayout llfxy;// 是否有合作方
	/**
	 * Request codes for the picture flow: P_CAMERA returns from the camera, P_ZOOM returns an
	 * album pick that is then cropped, and P_RESULT returns the cropped bitmap.
	 */
	public final static int P_NONE = 0;
	public final static int P_CAMERA = 1;
	public final static int P_ZOOM = 2;
	public final static int P_RESULT = 3;
	
	/**
	 * Read from the "AgainOrderId" extra. When it is non-null, onCreate takes the re-publish
	 * branch and setOrderData leaves both task-type buttons enabled.
	 */
	public  String AgainOrderId;
	/**
	 * Read from the "OrderId" extra. When it is set and AgainOrderId is null, the order is loaded
	 * and setOrderData disables both task-type buttons, so the task kind stays as loaded.
	 */
	public  String OrderId;// 领取红包传过来的值
	public  String SumPrice;
	public  String selecttype, mtype, task;// 选择红包入口
	public  String taskname, taskid;// 包名
	WheelMain wheelMain;
	/**
	 * Hold times as "yyyy-MM-dd HH:mm:ss". The pickers slice these strings at fixed offsets, so
	 * any other format breaks them.
	 */
	private  String startTimeText, endTimeText;
	public  View lltview;
	public  TextView tv_shili;
	private  RadioGroup rgInvoice;
	LayoutInflater inflater;
	private  String initStartDateTime = "2013年9月3日 14:44"; // 初始化开始时间
	private  String initEndDateTime = "2014年8月23日 17:44"; // 初始化结束时间
	
	// for upload image grid
	private  List<String> list = new ArrayList<String>();
	/**
	 * A reusable one-element list handed to the upload tasks. It is cleared before each new file
	 * is added, so each upload sends only the current file.
	 */
	private  List<File> files;
	
	private  int imageCount = 0; // the count of selected image
	/**
	 * Comma-joined server paths from listImageUpload, rebuilt after every image change and stored
	 * as the img field of the order or entity.
	 */
	private  StringBuffer images = new StringBuffer();// The string of the
												// selected image URLs,
	private  MyGridView gridViewUpload;// 画面展示图片的grid view
	public  boolean ShowState = true;
	/**
	 * "3" means a link share with one icon and "1" means text with up to 9 pictures. The default
	 * "3" matches the maxImgNum of 1 set in onCreate.
	 */
	public  String strtype = "3";
	public  ArrayAdapter<String> adapter1 = null;
	private  TaskImageGridUploadedAdapter adapter;// 需要上传的图片的GridView的Adapter
	/**
	 * Grid position where the next uploaded image goes. changePhotos sets it, each batch upload
	 * increments it and deleteImage decrements it.
	 */
	private  int index = 0;// 记录每个图片的位置
	private  ArrayList<ResourceInformation> checkedData = new ArrayList<ResourceInformation>();
	private  ArrayList<ResourceInformation> ResourceInformations = new ArrayList<ResourceInformation>();
	private  String imageName;
	private  ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The last compressed file written. Handler case 4 and the upload runnable read it afterwards
	 * to build the display URI, so it must still point at the file just uploaded.
	 */
	private  File f;
	private  Bitmap image;
	private  FriendsOrder PYQEntity;
	private  Order Orderdata;
	/**
	 * True while the cooperative option (rb_added) is checked. Only then are the user-chosen times
	 * checked and sent.
	 */
	private  Boolean bool = false;
	/**
	 * Server-relative paths kept in the same order as the real images in `list` and in
	 * mSelectedImage. Inserts and removes always touch all three lists at the same index.
	 */
	private  List<String> listImageUpload, listImages;// 需要上传的图片uri列表;
	private  String imageDir;
	private  SharedPreferencesDB sharedDB;

	/**
	 * Finishes the activity on the dialog's positive button; every other button does nothing.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, because window features must be set before the content
		// is installed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task_demand);
		this.getWindow().setSoftInputMode(  
				   WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); 
		inflater = LayoutInflater.from(this);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		listImageUpload = new ArrayList<String>();
		mtype = this.getIntent().getStringExtra("type");
		//图片数量
		Constant.maxImgNum = 1;
		selecttype = this.getIntent().getStringExtra(
				"selecttype");// 党会场跟红包来判断的字符串；
		this.getIntent().getExtras();
		// 赋值
		initview();
		// This string is a sentinel for the "add" slot. setImage, deleteImage and the type buttons
		// test the last element against it so the list never holds two placeholders.
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);
		gridViewUpload.setAdapter(adapter);

		// 再次编辑
		AgainOrderId = this.getIntent().getStringExtra("AgainOrderId");
		OrderId = this.getIntent().getStringExtra("OrderId");
		taskname = this.getIntent().getStringExtra("taskname");
		// Re-publish only loads the order when selecttype is "huichang", mtype is absent and
		// taskname is non-empty, so selecttype and taskname must be non-null here.
		if (AgainOrderId != null) {// 已发布重新编辑
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			if (selecttype.toString().equals("huichang") && mtype == null) {
				if (!taskname.toString().equals("")) {
					text_title.setText("再次发布(会场任务)");
					try {
						new GetReEditTask(ActivityTaskDemands.this,
								AgainOrderId, handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (OrderId != null) {// 未通过重新编辑
			rbAdded.setChecked(true);
			text_title.setText("重新编辑(会场任务)");
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(ActivityTaskDemands.this, OrderId, handler)
						.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (OrderId != null && mtype == null
				&& selecttype.toString().equals("huichang")) {
			if (!taskname.toString().equals("")) {
				text_title.setText("重新编辑(会场任务)");
				lltpt.setVisibility(View.GONE);
				rbAdded.setChecked(true);
				lltstarttime.setVisibility(View.VISIBLE);
				lltendtime.setVisibility(View.VISIBLE);
				try {
					new GetReEditTask(ActivityTaskDemands.this, OrderId,
							handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Sets default times now. The order loaded by GetReEditTask reaches the form later through
		// handler message 7, where setOrderData replaces these defaults with the order's own
		// times.
		setdatetime();
	}

	/**
	 * 时间赋值
	 */
	private  void setdatetime() {
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		Date d1 = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr1 = sdf1.format(d1);
		Date et_time1 = null;
		try {
			// Formatting and re-parsing drops the milliseconds, so the calendars below start from
			// a whole second.
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar1 = new GregorianCalendar();
		calendar1.setTime(et_time1);
		// Start defaults to one hour from now, for example 14:20:05 becomes 15:20:05.
		calendar1.add(calendar1.HOUR_OF_DAY, 1);// 把日期往后增加一个小时.
		Date startDate = calendar1.getTime();
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		startTimeText = sft1.format(startDate);
		et_starttime.setText(startTimeText.toString());
		// 结束时间默认为开始时间两天后

		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(calendar2.HOUR_OF_DAY, 1);// 把日期往后增加一个小时.
		// End defaults to the start plus two days, so 14:20:05 gives 15:20:05 two days later.
		calendar2.add(calendar2.DAY_OF_MONTH, 2);
		Date endDate = calendar2.getTime();
		SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	/**
	 * 给会场重新编辑使用的方法
	 */
	private  void addUpLoadedImg(String url) {
		// Empty URLs add nothing; setOrderData skips them, so list and listImageUpload stay aligned.
		if (url.isEmpty() || url.length() < 1) {
			return;
		}
		// Keeps only the server-relative path. For example, "…source_path=/up/a.jpg" gives
		// "up/a.jpg". A known host prefix is cut off instead. Other URLs are kept unchanged.
		String sPath = "source_path=/";
		int index = url.indexOf(sPath);
		if (index >= 0) {
			listImageUpload.add(url.substring(url.indexOf(sPath) + sPath.length(), url.length()));
		} else if (url.startsWith("http://showimg.app.example")) {
			listImageUpload.add(url.substring("http://showimg.app.example".length()));
		} else if (url.startsWith("http://rs.app.example")) {
			listImageUpload.add(url.substring("http://rs.app.example".length()));
		} else {
			listImageUpload.add(url);
		}
	}


	/**
	 * 再次发布或重新编辑时赋值
	 * 
	 * @param data
	 */
	@SuppressLint("ResourceAsColor")
	private  void setOrderData(Order data) {
		// Copies the order's times and remarks straight into the fields. startTimeText and
		// endTimeText are not updated here.
		et_starttime.setText(data.getTaskStartTime());
		et_endtime.setText(data.getTaskEndTime());
		et_Remarks.setText(data.getRek());
	
		// Re-publish lets the user switch task kind; re-edit of an order (OrderId only) locks both
		// buttons.
		if (AgainOrderId != null) {
			btn1.setEnabled(true);
			btn2.setEnabled(true);
		} else {
			if (OrderId != null) {
				btn1.setEnabled(false);
				btn2.setEnabled(false);
			} else {
				btn1.setEnabled(true);
				btn2.setEnabled(true);
			}
		}
		// 去掉末尾的添加按钮

		if (list.size() > 0) {
			list.remove(list.size() - 1);
		}
		
		// Each non-empty URL goes to three places at the same position: `list` for display,
		// listImageUpload as a server path (through addUpLoadedImg) and mSelectedImage.
		for (String url : data.getTaskImg()) {
			if (url.isEmpty()) continue;
			list.add(url);
			addUpLoadedImg(url);
			mSelectedImage.add(url);
			// 拼接已选择的图片
			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				images.append(listImageUpload.get(i)).append(",");
			}
			images.deleteCharAt(images.length() - 1).toString();
			imageCount++;
		}
		// maxImgNum may change just below, so handler case 7 calls setImage again after this
		// method returns, with the final limit.
		setImage();
		if (OrderId != null && selecttype.toString().equals("huichang")) {

			// Task type 0 maps to text with pictures (strtype "1", up to 9 images). Task type 1
			// maps to a link with one icon (strtype "3").
			if (data.getTaskType().intValue() == 0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				tv_image.setText("内容配图:(最多9张，可为空)");
				lltpt.setVisibility(View.VISIBLE);
				Constant.maxImgNum = 9;
			} else if (data.getTaskType().intValue() == 1) {
				strtype = "3";
				et_link.setText(data.getLink());
				if (data.getMessage() != null) {
					et_name.setText(data.getMessage());
				}
				tv_image.setText("请上传链接图标");
				Constant.maxImgNum = 1;
			}
		} else if (AgainOrderId != null && selecttype.toString().equals("huichang")) {

			if (!taskname.toString().equals("")) {
				if (data.getTaskType().intValue() == 0) {
					strtype = "1";
					Constant.maxImgNum = 9;
					et_Content.setText(data.getMessage());
					btn1.setChecked(true);
					btn2.setChecked(false);
					btn2.setBackgroundResource(R.drawable.fxljb);
					btn1.setBackgroundResource(R.drawable.fxtw);
					strtype = "1";
					LinearLayout31.setVisibility(View.GONE);
					LinearLayout32.setVisibility(View.VISIBLE);
					lltpt.setVisibility(View.VISIBLE);
				} else if (data.getTaskType().intValue() == 1) {
					strtype = "3";
					et_link.setText(data.getLink());
					if (data.getMessage() != null) {
						et_name.setText(data.getMessage());
					}
					tv_image.setText("请上传链接图标");
					Constant.maxImgNum = 1;
				}
			}
		} 		
	}

	/**
	 * 设置图片显示
	 */
	private  void setImage() {
		// Appends the "add" slot only when there is room and the last item is not already the
		// slot. With a limit of 9 and 3 images the list becomes 4 entries; with 9 images, or 1
		// image at a limit of 1, nothing is added.
		if (list.size() > 0) {
			if (list.size() < Constant.maxImgNum
					&& !list.get(list.size() - 1).equalsIgnoreCase(
							"R.drawable.img_add")) {
				list.add("R.drawable.img_add");
			}
		} else {
			if (list.size() < Constant.maxImgNum) {
				list.add("R.drawable.img_add");
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public  void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putAll(savedInstanceState);
	}

	@Override
	public  void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Asks a crop activity for a 2:3 crop scaled to 250×400. With return-data the bitmap comes
	 * back in the "data" extra, under request code P_RESULT.
	 */
	public  void startPhotoZoom(Uri uri) {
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
		startActivityForResult(intent, P_RESULT);
	}

	/**
	 * Local file paths chosen in the picker (result code 81). The upload loop walks them in order,
	 * using the position of `uri` in this list.
	 */
	private  ArrayList<String> selectedImage;
	/**
	 * Created for each batch and quit when the batch ends, fails or the progress dialog is
	 * cancelled.
	 */
	private  HandlerThread uploadThread;
	private  Handler uploadHandler;

	@Override
	protected  void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Compressed copies are written to this cache folder on external storage before upload.
		imageDir = Environment.getExternalStorageDirectory()
				+ "/imageloader/Cache";
		// Result code 81 is the picker returning its selection in the "mSelectedImage" extra; an
		// empty selection starts nothing.
		if (resultCode == 81) {
			try {
				selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
				if (selectedImage.size() > 0) {
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					// Runs on uploadThread. Message 96 compresses and uploads one path. Message 4
					// carries the uploaded server path and is handed to the UI thread. Message 97
					// ends the batch as a failure.
					uploadHandler = new Handler(uploadThread.getLooper(),
							new Handler.Callback() {
								@Override
								public boolean handleMessage(Message msg) {
									switch (msg.what) {
									case 96: {
										String uri = (String) msg.obj;
										try {
											// The name combines the stored accountId, the day
											// string and index. For example, account 42 at index 3
											// gives "42_<day>3.jpg", so files within one batch get
											// different names.
											imageName = SharedPreferencesDB.getInstance(ActivityTaskDemands.this)
											.getString("accountId", "")
											+ "_"
											+ DatetimeUtil.getTodayStr()
											+ index + ".jpg";
											Bitmap loadedImage = ImageUtil.comp(new File(uri));
											f = new File(imageDir, imageName);
											if (!f.exists()) {
												f.getParentFile().mkdirs();
											}
											// Clearing before each add keeps exactly one file in
											// the list handed to this upload.
											if (files.size() > 0) {
												files.clear();
											}
											FiledUtil.saveBitmap(loadedImage, f);
											// Only the saved file is needed from here on, so the
											// bitmap is recycled to free its memory at once.
											loadedImage.recycle();
											files.add(f);
											new NightImageUploadTask(ActivityTaskDemands.this,files,uploadHandler).executeOnExecutor(Executors.newCachedThreadPool());
										} catch (Exception e) {
											e.printStackTrace();
											// On failure, UI message 98 closes the dialog and
											// restores the placeholder, and quitting the thread
											// stops any further queued work.
											handler.sendEmptyMessage(98);
											uploadThread.quit();
										}
										break;
									}
									case 4:
										final String sPath = (String) msg.obj;
										// `list`, the adapter and the path lists are also changed
										// by UI callbacks, so this step runs on the UI thread.
										runOnUiThread(new Runnable() {
										@Override
										public void run() {
										// dex is the position of the current path in the
										// selection; it is used for the progress text and to find
										// the next path.
										int dex =selectedImage.indexOf(uri);
										// startUpload is true only for the first result of a
										// batch, so the first image replaces the tapped slot and
										// later ones are inserted after it. For example, tapping
										// position 2 and picking two images replaces position 2
										// and inserts the second at 3.
										if(startUpload.get()){
											// 如果超过9张时,覆盖被编辑的图片
											if (index <= list.size() - 1) {
												list.remove(index);
											}
											if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) {
												listImageUpload.remove(index);
											}
			                    
											if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {//9
												mSelectedImage.remove(index);
											}
											startUpload.set(false);
										}
										try {
											LogUtil.d("imageLoader", "Add " + index	+ f.toString());
											// The grid shows the local compressed copy, decoded
											// from its file URI, while the server path goes to
											// listImageUpload.
											list.add(index,URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}
										// Inserted at the same index in both lists so they stay
										// aligned with `list`.
										listImageUpload.add(index, sPath);
										mSelectedImage.add(index, uri);
										index++;
										// 拼接已选择的图片
										images.delete(0, images.length());
										for (int i = 0; i < listImageUpload.size(); i++) {
											images.append(listImageUpload.get(i)).append(",");
										}
										images.deleteCharAt(images.length() - 1).toString();
										imageCount++;
										// Message 100 refreshes the grid and shows progress for
										// position dex.
										handler.sendMessage(handler.obtainMessage(100,dex));
										// After the last path, message 98 is delayed 500 ms so the
										// last progress text can be seen, and the thread is quit.
										// Otherwise the next path is queued as 96, so only one
										// upload is in flight at a time.
										if(selectedImage.indexOf(uri)==(selectedImage.size()-1)){
											handler.sendEmptyMessageDelayed(98, 500);
											uploadThread.quit();
										}else{
											uri=selectedImage.get(++dex);
											uploadHandler.sendMessage(uploadHandler.obtainMessage(96,uri));
										}
										}
										});
										break;
									case 97:
										handler.sendEmptyMessage(98);
										uploadThread.quit();
										break;
									}
									return false;
								}
							});
					// `uri` holds the path being processed and is shared with the runnable above.
					// Message 99 is queued on the UI thread before any result can be posted there,
					// so startUpload is already set when the first result arrives.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,uri));
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (uploadThread != null) {
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
		} else if (resultCode == 161) {
			checkedData = (ArrayList<ResourceInformation>) data
					.getSerializableExtra("checkedRes");
		} else {
			// Camera output was written to temp.jpg by takephotos, so the crop starts from that
			// file. This comes before the null check because a camera result can carry no data.
			if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
				// 用相机
				File picture = new File(
						Environment.getExternalStorageDirectory() + "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}

			if (data == null) {
				return;
			}

			// 用相册
			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}
			// The crop returns either a URI to read through MediaStore or a bitmap in the "data"
			// extra; both paths end in captureBitmap.
			if (requestCode == P_RESULT) {// 取得裁剪后的图片
				if (data != null) {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Uri mImageCaptureUri = data.getData();
					try {
						if (mImageCaptureUri != null) {
							image = MediaStore.Images.Media.getBitmap(
									getContentResolver(), mImageCaptureUri);
							captureBitmap(stream);
						} else {
							Bundle extras = data.getExtras();
							if (extras != null) {
								image = extras.getParcelable("data");
								captureBitmap(stream);
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 压缩并上传图片
	 */
	private  void captureBitmap(ByteArrayOutputStream stream)
			throws Exception {
		// Does nothing when no bitmap was obtained. Otherwise it drops the placeholder, saves the
		// bitmap to the cache folder and uploads it with the UI handler.
		if (image != null) {
			// 先检查原来的集合，删除末尾图片，放入新图片
			if (list.size() < Constant.maxImgNum) {
				list.remove(list.size() - 1);
			}
			image.compress(Bitmap.CompressFormat.JPEG, 50, stream);

			// Unlike the batch names, this name has no index, so captures on the same day and
			// account reuse one file name.
			imageName = SharedPreferencesDB
					.getInstance(ActivityTaskDemands.this).getString(
							"accountId", "")
					+ "_" + DatetimeUtil.getTodayStr() + ".jpg";

			f = new File(imageDir, imageName);

			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}

			if (files.size() > 0) {
				files.clear();
			}

			FiledUtil.saveBitmap(image, f);
			files.add(f);
			new TaskDetailImageUploadTask(ActivityTaskDemands.this, files, 2,
					handler).execute();
		}

	}

	private  String toDES(String json) throws Exception {
		// Encrypts the share link through DES3Util. Both publish paths store the link only in this
		// encrypted form.
		return DES3Util.encrypt(json);
	}

	private  void initview() {
		sharedDB = SharedPreferencesDB.getInstance(this);
		// --------------------------------对界面展示图片的List类赋值-----------------------------------------------
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
		list = new ArrayList<String>();
		// ------------------------------- 对界面展示图片的集合和视图赋值完毕 --------------------------------------------
		files = new ArrayList<File>();// 保存被选图片的路径用以发送到服务器上！
		back = (ImageView) findViewById(R.id.btn_back);
		et_starttime = (TextView) findViewById(R.id.et_starttime);
		et_endtime = (TextView) findViewById(R.id.et_endtime);
		btn_Redenvelope = (Button) findViewById(R.id.btn_Redenvelope);
		et_link = (ClearEditText) findViewById(R.id.et_link);
		et_name = (ClearEditText) findViewById(R.id.et_name);
		et_Content = (ClearEditText) findViewById(R.id.et_Content);
		et_Remarks = (ClearEditText) findViewById(R.id.et_Remarks);
		btn1 = (RadioButton) findViewById(R.id.rbtn_new);
		btn2 = (RadioButton) findViewById(R.id.rbtn_my);
		text_title = (TextView) findViewById(R.id.text_title);
		LinearLayout31 = (LinearLayout) findViewById(R.id.LinearLayout31);
		LinearLayout32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		llfxy = (LinearLayout) findViewById(R.id.llfxy);
		lltpt = (LinearLayout) findViewById(R.id.lltpt);
		tv_zfy = (TextView) findViewById(R.id.tv_zfy);
		tv_image = (TextView) findViewById(R.id.tv_image);
		lltview = findViewById(R.id.lltview);
		tv_shili = (TextView) findViewById(R.id.tv_shili);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
		tv_shili.setOnClickListener(this);
		// PYQEntity is read from the extras only when mtype is absent and selecttype is present.
		// The non-update publish path writes into it, so it relies on that case.
		if (mtype == null) {
			if (selecttype != null) {
				PYQEntity = (FriendsOrder) this.getIntent().getExtras()
						.getSerializable("PYQEntity");
				et_Remarks.setHint("任务要求，请提出您对红人提交任务的要求，为保证投放效果，请尽量明确");
			}
			
		}
		// Toggling the end-time option shows or hides the time rows. setdatetime resets both times
		// on every switch, discarding any picked values.
		rgInvoice
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_common:// 普通结束方
							bool = false;
							lltstarttime.setVisibility(View.GONE);
							lltendtime.setVisibility(View.GONE);
							setdatetime();
							break;
						case R.id.rb_added:// 合作结束方
							bool = true;
							lltstarttime.setVisibility(View.VISIBLE);
							lltendtime.setVisibility(View.VISIBLE);
							setdatetime();
							break;
						}
					}
				});
		
		back.setOnClickListener(this);
		et_endtime.setOnClickListener(this);
		btn_Redenvelope.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String yyyy = formatter.format(curDate);

		inflater = LayoutInflater.from(this);
		Log.e("-------------", yyyy);
	
		et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityTaskDemands.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// Offsets follow "yyyy-MM-dd HH:mm:ss": year 0–4, month 5–7 (minus 1 because the
				// picker months count from 0), day 8–10, hour 11–13 and minute 14–16.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0,4)).intValue(),Integer.valueOf(startTimeText.substring(5,7)).intValue() - 1,Integer.valueOf(startTimeText.substring(8,10)).intValue(),Integer.valueOf(startTimeText.substring(11,13)).intValue(),Integer.valueOf(startTimeText.substring(14,16)).intValue());
				new AlertDialog.Builder(ActivityTaskDemands.this).setTitle("选择时间").setView(timepickerview).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								String startTime = wheelMain.getTime();
								// The picker gives minutes only, so ":00" restores the seconds
								// format that the substring offsets and the publish-time parsing
								// expect.
								et_starttime.setText(startTime + ":00");
								startTimeText = et_starttime.getText().toString();
								
								SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
							}
						}).setNegativeButton("取消", null).show();
			}
		});
		
		et_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityTaskDemands.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// With no end time yet, the end picker opens at the start time.
				if (TextUtils.isEmpty(endTimeText)) {
					wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)).intValue(),Integer.valueOf(startTimeText.substring(5, 7)).intValue() - 1,Integer.valueOf(startTimeText.substring(8, 10)).intValue(),Integer.valueOf(startTimeText.substring(11, 13)).intValue(),Integer.valueOf(startTimeText.substring(14, 16)).intValue());
				} else {
					wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)).intValue(),Integer.valueOf(endTimeText.substring(5, 7)).intValue() - 1,Integer.valueOf(endTimeText.substring(8, 10)).intValue(),Integer.valueOf(endTimeText.substring(11, 13)).intValue(),Integer.valueOf(endTimeText.substring(14, 16)).intValue());
				}
				new AlertDialog.Builder(ActivityTaskDemands.this).setTitle("选择时间").setView(timepickerview).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								et_endtime.setText(wheelMain.getTime() + ":00");
								endTimeText = et_endtime.getText().toString();
								
							}
						}).setNegativeButton("取消", null).show();
			}
		});
		
	}

	static Toast toast;
	/**
	 * Cancels the previous toast so quick messages replace each other instead of queuing; empty or
	 * null text is shown as "".
	 */
	public static void show(Context context, String text) {
		if (context != null) {
			if (toast != null) {
				toast.cancel();
			}
			toast = Toast.makeText(context,TextUtils.isEmpty(text)?"":text , Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public  void onClick(View v) {
		// The outer catch also absorbs ParseException from the time checks, so a malformed time
		// only logs and nothing is sent.
		try {
			switch (v.getId()){
			case R.id.btn_back: 
				//空为会场从任务详情中进入  
				//非空为会场任务的再次编辑或者是重新编辑从任务详情中进入
				if (AgainOrderId != null && mtype != null) {
					DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}, null);
				} else if (OrderId != null && mtype != null) {
					DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}, null);
				} else if (OrderId != null && mtype == null && selecttype.toString().equals("hongbao")) {
					if (!taskname.toString().equals("")) {
						finish();
					} else {
						finish();
					}
				} else {
					finish();
				}
				break;
			case R.id.rbtn_my:
				// 我已加工
				Constant.maxImgNum = 1;
				list.clear();
				list.add("R.drawable.img_add");
				listImageUpload.clear();
				mSelectedImage.clear();
				index = 0;
				adapter.notifyDataSetChanged();
				btn2.setBackgroundResource(R.drawable.fxlj);
				btn1.setBackgroundResource(R.drawable.fxtwb);
				strtype = "3";
				tv_image.setText("请上传链接图标");
				LinearLayout31.setVisibility(View.VISIBLE);
				LinearLayout32.setVisibility(View.GONE);
				break;
			case R.id.rbtn_new:
				// Switching to text with pictures keeps the current images, raises the limit to 9
				// and appends the placeholder if there is room.
				Constant.maxImgNum = 9;
				if (list.size() < Constant.maxImgNum&& !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
					list.add("R.drawable.img_add");
				}
				adapter.notifyDataSetChanged();
				// 朋友圈文字配图
				btn1.setBackgroundResource(R.drawable.fxtw);
				btn2.setBackgroundResource(R.drawable.fxljb);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				tv_image.setText("内容配图:(最多9张，可为空)");
				break;
			case R.id.tv_shili:
				// Shows the example dialog matching the selected task kind.
				if (btn2.isChecked()) {
					DialogUtil.showExampleDialog(ActivityTaskDemands.this,
							"fen");
				} else {
					DialogUtil.showExampleDialog(ActivityTaskDemands.this,
							"zhi");
				}
				break;
			case R.id.btn_Redenvelope:
				// 点击发布任务
				if (OrderId != null && mtype == null&& selecttype.toString().equals("huichang")) {

					// 对会场的限制
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(ActivityTaskDemands.this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(ActivityTaskDemands.this, "请输入结束时间");
						return;
					}
				
					
					DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime3 = df3.parse(et_starttime.getText().toString());
					Date et_endtime3 = df3.parse(et_endtime.getText().toString());
					
					Date d3 = new Date();
					SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr3 = sdf3.format(d3);
					Date et_time3 = df3.parse(dateNowStr3);
					
		
					Calendar calendar3 = new GregorianCalendar();
					calendar3.setTime(et_starttime3);
					// The end must be at least three hours after the start. A start of 10:00
					// rejects 12:59 and accepts 13:00.
					calendar3.add(calendar3.HOUR_OF_DAY, 3);// 把日期往后增加三个小时.
					Date et_time33 = calendar3.getTime();
					
					if (et_endtime3.getTime() < et_time33.getTime()) {
						ToastUtil.show(ActivityTaskDemands.this, "结束日期必须大于开始时间3小时!");
						return;
					}

					// The start may not lie before the current time, compared to the second.
					if (et_starttime3.getTime() < et_time3.getTime()) {
						ToastUtil.show(ActivityTaskDemands.this, "起始日期必须大于当前时间!");
						return;
					}
					if (et_starttime3.getTime() >= et_endtime3.getTime()) {
						ToastUtil.show(ActivityTaskDemands.this, "起始日期必须小于结束日期!");
						return;
					}
					
					
					// Orderdata is set only by handler cases 7 and 8, so this path needs the order
					// load to have finished first.
					Orderdata.setpName(taskname.toString().trim());
					Orderdata.setTaskStartTime(et_starttime.getText().toString());
					Orderdata.setTaskEndTime(et_endtime.getText().toString());
					Orderdata.setRek(et_Remarks.getText().toString().trim());
					// The order keeps its loaded task type; only the fields for that type are
					// checked and copied.
					if (Orderdata.getTaskType().intValue() == 0) {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this,"请输入要分享的文字");
							return;
						} else {
							//阅读广告
							Orderdata.setTaskType(0);
							Orderdata.setMessage(et_Content.getText().toString().trim());
							Orderdata.setImg(images.toString());
						}
					} else if (Orderdata.getTaskType().intValue() == 1) {
						//朋友转发
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "请输入分享链接");
							return;
						} else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "分享链接格式不正确");
							return;
						} else {
							Orderdata.setImg(images.toString());
							// The link is stored encrypted through toDES, while the title from
							// et_name is stored as plain text.
							Orderdata.setLink(toDES(et_link.getText().toString().trim()));
							Orderdata.setTaskType(1);
							Orderdata.setType("1");
							Orderdata.setMessage(et_name.getText().toString().trim());
						}
					}
					// 上传到服务器
					new hongbaoTask(ActivityTaskDemands.this, Orderdata, handler)
							.execute("http://android.app.example/redSkinOrderAction/updateTask.do");

				} else {
					// Custom times are checked only when the cooperative option is on; otherwise
					// times are computed when the entity is filled below.
					if (bool) {// 合作方
						// 对会场的限制
						if (TextUtils.isEmpty(et_starttime.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "请输入开始时间");
							return;
						}
						if (TextUtils.isEmpty(et_endtime.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "请输入结束时间");
							return;
						}
					
						DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date et_starttime1 = df1.parse(et_starttime.getText()
								.toString());
						Date et_endtime1 = df1.parse(et_endtime.getText()
								.toString());
						
						Date d1 = new Date();
						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d1);
						Date et_time1 = df1.parse(dateNowStr1);
						
						
						Calendar calendar1 = new GregorianCalendar();
						calendar1.setTime(et_starttime1);
						calendar1.add(calendar1.HOUR_OF_DAY, 3);// 把日期往后增加三个小时.
						Date et_time12 = calendar1.getTime();
						
						if (et_endtime1.getTime() < et_time12.getTime()) {
							ToastUtil.show(ActivityTaskDemands.this, "结束日期必须大于开始时间3小时!");
							return;
						}

						if (et_starttime1.getTime() < et_time1.getTime()) {
							ToastUtil.show(ActivityTaskDemands.this, "起始日期必须大于当前时间!");
							return;
						}
						if (et_starttime1.getTime() >= et_endtime1.getTime()) {
							ToastUtil.show(ActivityTaskDemands.this, "起始日期必须小于结束日期!");
							return;
						}
					}

					if (strtype == "3") {
						// 判断分享链接
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "请输入分享链接");
							return;
						} else if (!CheckMobileAndEmail.isWebsiteChain(et_link
								.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						// 圈文字的判断
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(ActivityTaskDemands.this, "请输入要分享的文字");
							return;
						}
					}

					try {
						if(strtype == "3"){
							// Link tasks set activity type 1 with the encrypted link and its
							// title; text tasks set activity type 0 with the shared text.
							PYQEntity.setActivityType(1);
							PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
							PYQEntity.setShareWord(et_name.getText().toString().trim());
						}else if(strtype == "1"){
							PYQEntity.setActivityType(0);
							PYQEntity.setLanguage(et_Content.getText().toString()
									.trim());
						}
						PYQEntity.setImg(images.toString());
						if (bool) {
							PYQEntity.setStartTime(et_starttime.getText()
									.toString());
							PYQEntity.setEndTime(et_endtime.getText()
									.toString());
						}else{
							// Without the cooperative option, the start is now and the end is now
							// plus one hour plus two days. For example, 14:20:05 gives a start of
							// 14:20:05 and an end two days later at 15:20:05.
							DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
							Date d1 = new Date();
							SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr1 = sdf1.format(d1);
							Date et_time1 = null;
							try {
								et_time1 = df1.parse(dateNowStr1);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String startTime = sft1.format(et_time1);
							PYQEntity.setStartTime(startTime);
							

							Calendar calendar2 = new GregorianCalendar();
							calendar2.setTime(et_time1);
							calendar2.add(calendar2.HOUR_OF_DAY, 1);// 把日期往后增加一个小时.
							calendar2.add(calendar2.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();
							SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft.format(endDate);
							PYQEntity.setEndTime(endTime);
							
						}
						PYQEntity.setRemark(et_Remarks.getText().toString().trim());
						PYQEntity.setIsChoose(2);
						// 查用户的账户余额
						
						new DialogAccountAllMoneyTask(ActivityTaskDemands.this, handler).execute("http://android.app.example/accountSystemAction/accountAllMoney.do");
						
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * 保存图片到相册
	 */
	private void mThread(final int position) {

		// Runs off the UI thread and passes handler to SaveImagesUtil; handler case 6 registers a
		// saved file with the media store.
		new Thread() {
			public void run() {
				Bitmap url = SaveImagesUtil.getBitMap(listImages.get(position));
				SaveImagesUtil.saveImageToGallery(ActivityTaskDemands.this, url,
						handler);
			}
		}.start();
	}

	/**
	 * 更换图片对视图的展示效果
	 */
	
	private void changePhotos() {
		View view = this.getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		radio1.setText("拍照");
		radio2.setText("相册");
		final AlertDialog builder = new AlertDialog.Builder(ActivityTaskDemands.this).create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takephotos();
				builder.dismiss();
			}
		});
		radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choicephotos();
				builder.dismiss();
			}
		});
		Window w = builder.getWindow();
		// The window size is changed after show(), and the custom view is installed after show()
		// as well. The width is 87% of the display, so a 1080 px display gives 939 px.
		w.setWindowAnimations(R.style.mystyle1);
		builder.show();
		builder.getWindow().setContentView(view);
		final WindowManager windowManager = getWindowManager();
		final Display display = windowManager.getDefaultDisplay();
		final WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}

	
	public void choicephotos() {// 选择相册中的图片
		Intent intent = new Intent(ActivityTaskDemands.this,NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());
		// When index points at an existing image, or equals 8, the picker gets the limit minus one
		// as its count, which leaves it room for one image to replace. Otherwise it gets the
		// current image count.
		if((mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1)  || (index == 8)){
			intent.putExtra("selectedAmount", Constant.maxImgNum-1);
		}else{
			intent.putExtra("selectedAmount", mSelectedImage.size());
		}
		
		// Request code 80; the picker's answer comes back with result code 81 in onActivityResult.
		ActivityTaskDemands.this.startActivityForResult(intent, 80);
	}

	public void takephotos() {//启动相机
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The camera writes to temp.jpg, which onActivityResult reads back for P_CAMERA.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp.jpg")));
		ActivityTaskDemands.this.startActivityForResult(intent, P_CAMERA);
	}

	/**
	 * gridView中的图片点击事件
	 */
	class UploadedItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			changePhotos();
			// index is only read when a picked image arrives, so setting it after the dialog opens
			// is early enough.
			index = position;
		}
	}

	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	/**
	 * Runs on the UI thread and receives results from the upload, load and save tasks as well as
	 * the upload thread's progress messages.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 6:
				try {
					// msg.obj is a file name inside brasarex_images. The file is inserted into the
					// gallery and a media-scan broadcast is sent for it.
					MediaStore.Images.Media.insertImage(getContentResolver(),Environment.getExternalStorageDirectory()+ "/brasarex_images/" + msg.obj,(String) msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory()+ "/brasarex_images/" + msg.obj))));
				if(dialog!=null){
					dialog.close();
				}
				ToastUtil.show(ActivityTaskDemands.this, "保存完成");
				break;
			case 99:
				// At batch start the placeholder is dropped when below the limit, so uploaded
				// images take its place. Cancelling the dialog quits the thread and setImage
				// restores the slot.
				if(list.size()<Constant.maxImgNum){
					list.remove(list.size()-1);
				}
				startUpload.set(true);
				dialog = new DialogView(ActivityTaskDemands.this);
				dialog.setOnCancelListener(
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							if (uploadThread != null && uploadThread.isAlive()) {
								uploadThread.quit();
								setImage();
							}
						}
					});

				dialog.show();
				dialog.setMessage("开始上传图片");
				break;
			case 100:
				adapter.notifyDataSetChanged();
				int dex=(Integer)msg.obj;
				// dex counts from 0, so the first image is reported as 1.
				dialog.setMessage("第" + (dex + 1)+ "张图片上传完成");
				break;
				
			case 98://end
				// Ends a batch: the replace flag is cleared, the dialog closes and setImage
				// restores the placeholder if there is room.
				startUpload.set(false);
				if(dialog!=null){
					dialog.dismiss();
				}
				setImage();
				break;
			case 4:
				// 如果超过9张时,覆盖被编辑的图片
				if (index <= list.size() - 1) {
					list.remove(index);
				}
				if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}
				if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {//9
					mSelectedImage.remove(index);
				}
				try {
					LogUtil.d("imageLoader", "Add " + index	+ f.toString());
					list.add(index,URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
				listImageUpload.add(index, (String) msg.obj);
				// mSelectedImage receives the `uri` field, which still holds the last path set by
				// a batch upload, or null if no batch has run.
				mSelectedImage.add(index, uri);
				// 拼接已选择的图片
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;
				setImage();
				break;
			case 7:
				Orderdata = (Order) msg.obj;
				// setImage runs again after setOrderData because maxImgNum may only change partway
				// through setOrderData.
				setOrderData(Orderdata);
				setImage();
				break;
			case 8:
				ToastUtil.show(ActivityTaskDemands.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				// After a successful update the order detail screen opens and the related screens
				// are finished. ConferenceTaskActivity.instance must be non-null here.
				Intent intent = new Intent(ActivityTaskDemands.this,OrderDetailActivity.class);
				intent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(intent);
				if (ActivityRedenvelopeTask.instance != null) {
					if (!ActivityRedenvelopeTask.instance.isFinishing()) {
						ActivityRedenvelopeTask.instance.finish();
					}
				}
				ActivityTaskDemands.this.finish();
				ConferenceTaskActivity.instance.finish();
				if (OrderDetailActivity.instance != null) {
					if (!OrderDetailActivity.instance.isFinishing()) {
						OrderDetailActivity.instance.finish();
					}
				}
				break;
			case 33:
				Object SumPrice = msg.obj;
				Intent platformConfirmIntent = new Intent(ActivityTaskDemands.this,ActivityPlatformConfirm.class);
				Bundle mBundle2 = new Bundle();
				PYQEntity.setIsChoose(2);
				mBundle2.putSerializable("PYQEntity",PYQEntity);// 朋友圈的
				platformConfirmIntent.putExtras(mBundle2);
				platformConfirmIntent.putExtra("btnrelease", "Reward");
				// bool is passed as the string "true" or "false", together with the amount from
				// msg.obj and a fixed selecttype of "huichang".
				if (bool.toString().equals("true")) {
					platformConfirmIntent.putExtra("bool", "true");
				} else {
					platformConfirmIntent.putExtra("bool", "false");
				}
				platformConfirmIntent.putExtra("SumPrice", SumPrice.toString());
				platformConfirmIntent.putExtra("selecttype", "huichang");
				ActivityTaskDemands.this.startActivity(platformConfirmIntent);
				break;
			default:
				break;
			}
			return false;
		}
	});
	/**
	 * Path being uploaded. It is written on the upload thread and on the UI thread, and later
	 * reused by handler case 4.
	 */
	private String uri=null;
	private DialogView dialog;
	/**
	 * True from batch start until the first result has replaced the tapped slot or the batch ends.
	 */
	private AtomicBoolean startUpload=new AtomicBoolean(false);

	@Override
	public  void changePhotos(int position) {
		changePhotos();
		index = position;
	}

	@Override
	public  void deleteImage(int position) {
		// Removes the same position from all three lists. If `list` becomes empty the placeholder
		// is added, and the later check then sees it last and adds no second one.
		list.remove(position);
		if (list.size() == 0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
			list.add("R.drawable.img_add");
		}
		// index moves back one so the next batch insert lands after the remaining images.
		index--;

		images.delete(0, images.length());

		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		// Guarded because deleting the only image leaves no paths and an empty string. For
		// example, deleting position 1 of a, b, c turns the paths pa, pb, pc into "pa,pc".
		if (images.length() > 0) {
			images.deleteCharAt(images.length() - 1).toString();
		}
		imageCount--;

	}

}
