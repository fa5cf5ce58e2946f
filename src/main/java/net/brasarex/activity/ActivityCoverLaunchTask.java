/*
 * Builds a share-task order priced by coverage: the user fills a title, either a link with share
 * text or free text with up to nine images, a contact phone, task requirements and an optional
 * start/end window. The intent extras "AgainOrderId" (publish again) or "OrderId" (re-edit) load
 * an existing Order through GetReEditTask, whose result reaches the main-thread handler and is
 * copied into the form by setOrderData. Without either extra, stored share preferences may prefill
 * the form. Images are tracked in parallel lists: list backs the grid adapter and ends with an
 * "R.drawable.img_add" placeholder while below Constant.maxImgNum, listImageUpload holds server
 * paths, mSelectedImage holds sources, and images is listImageUpload joined by commas. Picked
 * images upload one after another on a HandlerThread that posts progress codes back to the main
 * handler. Submitting either sends the edited Order or fetches the account balance and opens
 * LaunchQtyActivity for payment.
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
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import net.brasarex.task.NewhongbaoTask;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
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
import net.brasarex.view.PopWinShare;

/**
 * Implements the grid adapter's ChangePhotos and DeleteImage callbacks, so taps on a grid cell
 * come back as changePhotos(int) and deleteImage(int) with the cell position.
 */
@SuppressLint("SimpleDateFormat")
public class ActivityCoverLaunchTask extends BaseActivity implements
		View.OnClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage {
	/**
	 * Request code for the camera capture started by takephotos; its result is sent on to the crop
	 * screen.
	 */
	public static final int P_CAMERA = 1;
	/**
	 * Request code for the crop screen started by startPhotoZoom; its result is compressed and
	 * uploaded by captureBitmap.
	 */
	public static final int P_RESULT = 3;

	/**
	 * Results with this request code have their returned data URI passed to the crop screen.
	 */
	public static final int P_ZOOM = 2;

	public static final int P_NONE = 0;

	ClearEditText et_Task;

	private LinearLayout llt_ptyh;
	public LinearLayout llfxy;
	public View lltview;

	private TextView tv_tsy;
	private RadioButton rbAdded, rbCommon;
	private LinearLayout lltstarttime, lltendtime;

	private RadioGroup rgInvoice;
	private FriendsOrder PYQEntity;
	private LinearLayout LinearLayout31, LinearLayout32, llttitle;
	private ImageView  iv1, iv2, iv_okmodify;
	public TextView tv_shili;
	private LinearLayout llt_zsbgl, llt_smgzl, lltpt;

	public TextView et_starttime;
	public TextView et_endtime;
	private Button btn_tasknext;
	private EditText et_mobile;

	/**
	 * Share mode: "2" is link sharing (one icon image), "1" is image-text sharing (up to nine
	 * images); the default is link sharing.
	 */
	public String strtype = "2";

	private RadioButton btn1;
	private RadioButton btn2;
	private ImageView back;
	/**
	 * Preference key that records the demo popup was shown once, checked in onAttachedToWindow.
	 */
	public static final String SAVE_Cover_Launch_KEY = "save.cover.launch.key";

	private ScrollView sview;
	public String mtype;

	/**
	 * Set from the intent; when non-null the screen republishes that order and enables the
	 * task-type buttons.
	 */
	public String AgainOrderId;
	/**
	 * Set from the intent; when non-null the screen edits that order, locks the task-type buttons
	 * and submits through the update path.
	 */
	public String OrderId;
	private MyGridView gridViewUpload;
	private Bitmap image;
	/**
	 * Assigned at the start of every onActivityResult, before captureBitmap or the upload thread
	 * build files inside it.
	 */
	private String imageDir;
	private String imageName, startTimeText, endTimeText;
	/**
	 * Source paths returned by the multi-image picker (result code 81); uploaded strictly in this
	 * order.
	 */
	private ArrayList<String> selectedImage;
	/**
	 * Holds the single file of the current upload; it is cleared before each add so each upload
	 * task receives one file.
	 */
	private List<File> files;
	/**
	 * Most recently saved compressed image; the upload result handlers read it to build the local
	 * URI shown in the grid.
	 */
	private File f;
	/**
	 * Backing list of the grid adapter: one display URI per image plus a trailing placeholder
	 * entry while fewer than Constant.maxImgNum entries exist.
	 */
	private List<String> list;
	/**
	 * Server paths kept in the same positions as the image entries of list, without the
	 * placeholder.
	 */
	private List<String> listImageUpload;
	private List<String> listImages;
	/**
	 * Order loaded for republish or edit; the edit submit path writes the form back into it before
	 * sending.
	 */
	private Order Orderdata;
	private TaskImageGridUploadedAdapter adapter;
	private EditText et_link;
	ClearEditText et_name, et_Content, et_Remarks;
	/**
	 * strDdlx is the order type, 1 or 2, chosen by tapping llt_zsbgl or llt_smgzl and sent as
	 * "orderType".
	 */
	private int strDdlx = 1, id, categoryid, stateInt;
	/**
	 * true sends agreeOrder 0, false sends 1; toggled by llt_ptyh and shown with iv_okmodify.
	 */
	public Boolean boolwenan = true;
	public Intent intent;
	/**
	 * Offsets added to each text length by the character counters; all four stay 0, so the
	 * counters show the plain length.
	 */
	int num1 = 0;
	int num2 = 0;
	int num3 = 0;
	int num4 = 0;

	LayoutInflater inflater;

	private String initStartDateTime = "2013年9月3日 14:44"; // 初始化开始时间
	private String initEndDateTime = "2014年8月23日 17:44"; // 初始化结束时间

	TextView tv1, tv2, tv3, tv4;
	private Button btn_Preview;
	WheelMain wheelMain;
	public TextView tv_image, tv_image1;
	/**
	 * Incremented for every added image and decremented by deleteImage.
	 */
	private int imageCount = 0;
	/**
	 * Comma-joined copy of listImageUpload, rebuilt after every change and sent as the image field
	 * of the order.
	 */
	private StringBuffer images = new StringBuffer();

	
	public PopWinShare popWinShare;
	/**
	 * Static so show() can cancel the toast still on screen before showing the next one.
	 */
	static Toast toast;
	public String taskid;
	public boolean ShowState = true;
	public String taskname;

	private SharedPreferencesDB sharedDB;
	public String selecttype;
	private DialogView dialog;
	/**
	 * Created anew for each picker result and quit when that batch ends, fails or is cancelled.
	 */
	private HandlerThread uploadThread;
	private Handler uploadHandler;
	TextView text_title;
	public String SumPrice;
	public ArrayAdapter<String> adapter1 = null;
	/**
	 * Grid slot that the next uploaded image fills; set by changePhotos(int), advanced after each
	 * image of a batch, decremented by deleteImage.
	 */
	private int index = 0;
	/**
	 * Resources returned with result code 161.
	 */
	private ArrayList<ResourceInformation> checkedData = new ArrayList<ResourceInformation>();
	/**
	 * Shared ImageLoader instance; it is initialised with the default configuration in onCreate.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: initview creates list, files and the views, so it must run before
		// the placeholder is added, the adapter is built or setdatetime writes the time fields.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitycoverlaunchtask);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		inflater = LayoutInflater.from(this);
		// Initialises the shared ImageLoader with its default configuration for this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Created before initview; list and files are created inside initview.
		listImageUpload = new ArrayList<String>();
		getIntent().getExtras();
		initview();
		// Link sharing is the default mode, which allows one image.
		Constant.maxImgNum = 1;
		// Seeds the grid with the placeholder so the user has a cell to tap for adding an image.
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);
		gridViewUpload.setAdapter(adapter);
		setdatetime();
		// The demo link reopens the same popup that onAttachedToWindow shows on first launch.
		findViewById(R.id.tv_demo).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new CoverLaunchDialog(ActivityCoverLaunchTask.this).showAtLocation(
						getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			}
		});
		// 判断
		mtype = getIntent().getStringExtra("type");
		AgainOrderId = getIntent().getStringExtra("AgainOrderId");
		OrderId = getIntent().getStringExtra("OrderId");
		// Republish: the coverage option is checked and the time rows shown; GetReEditTask is
		// given the handler, whose case 7 applies a loaded Order through setOrderData.
		if (AgainOrderId != null) {
			// 若为再次发布(按照覆盖量)
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			text_title.setText("再次发布(按覆盖量)");
			// A failure to start the load is only logged and the form keeps its empty defaults.
			try {
				new GetReEditTask(ActivityCoverLaunchTask.this, AgainOrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (OrderId != null) {
			// 若为重新编辑（按照覆盖量）
			rbAdded.setChecked(true);
			text_title.setText("重新编辑(按覆盖量)");
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(ActivityCoverLaunchTask.this, OrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Fresh order: when the "sdklogintype" preference is non-empty, stored share title, link,
		// text and thumbnail prefill the form.
		if (OrderId == null && AgainOrderId == null) {
			if (!sharedDB.getString("sdklogintype", "").toString().equals("")) {
				if (!sharedDB.getString("shareTitle", "").toString().equals("")) {
					et_Task.setText(sharedDB.getString("shareTitle", "").toString());
				}
				if (!sharedDB.getString("shareLink", "").toString().equals("")) {
					et_link.setText(sharedDB.getString("shareLink", "").toString());
				}
				if (!sharedDB.getString("shareWord", "").toString().equals("")) {
					// The stored share text fills both the link-mode and the image-text field, so
					// either mode starts with text.
					et_name.setText(sharedDB.getString("shareWord", "").toString());
					et_Content.setText(sharedDB.getString("shareWord", "").toString());
				}

				// The thumbnail replaces the placeholder: the trailing entry is removed, the URL
				// appended to list and mSelectedImage, and its server path to listImageUpload.
				if (!sharedDB.getString("shareThumb", "").toString().equals("")) {
					ArrayList<String> listsdk = new ArrayList<String>();
					listsdk.add(sharedDB.getString("shareThumb", "").toString());
					if (list.size() > 0) {
						list.remove(list.size() - 1);
					}
					for (String url : listsdk) {
						list.add(url);
						addUpLoadedImg(url);
						mSelectedImage.add(url);
						images.delete(0, images.length());
						for (int i = 0; i < listImageUpload.size(); i++) {
							images.append(listImageUpload.get(i)).append(",");
						}
						// Drops the trailing comma of the rebuilt string; with listImageUpload
						// ["a.jpg"] the loop gives "a.jpg," and this leaves "a.jpg".
						images.deleteCharAt(images.length() - 1).toString();
						imageCount++;
					}
					// With maxImgNum 1 and one image the list is full, so setImage adds no
					// placeholder and only refreshes the grid.
					setImage();
				}
				//默认图片
				else { 
					// Without a stored thumbnail a fixed default image URL fills the single slot
					// the same way.
					ArrayList<String> listsdk = new ArrayList<String>();
					listsdk.add("http://app.mainsite.example/images/ppp_03.jpg");
					if (list.size() > 0) {
						list.remove(list.size() - 1);
					}
					for (String url : listsdk) {
						list.add(url);
						addUpLoadedImg(url);
						mSelectedImage.add(url);
						images.delete(0, images.length());
						for (int i = 0; i < listImageUpload.size(); i++) {
							images.append(listImageUpload.get(i)).append(",");
						}
						images.deleteCharAt(images.length() - 1).toString();
						imageCount++;
					}
					setImage();
				}
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		final SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(this);
		final boolean showDeme = sharedDB.getBoolean(SAVE_Cover_Launch_KEY, false);
		if (!showDeme) {
			new CoverLaunchDialog(ActivityCoverLaunchTask.this).showAtLocation(
					getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			sharedDB.setBoolean(SAVE_Cover_Launch_KEY, true);
		}
	}

	/**
	 * Default window: start one hour from now, end two days after that. Now 10:20:05 gives start
	 * 11:20:05 and end 11:20:05 two days later. Formatting and parsing again drops the
	 * milliseconds. startTimeText and endTimeText also seed the time pickers.
	 */
	private void setdatetime() {
		// 开始时间
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1 = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr1 = sdf1.format(d1);
		Date et_time1 = null;
		try {
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar1 = new GregorianCalendar();
		calendar1.setTime(et_time1);
		calendar1.add(calendar1.HOUR_OF_DAY, 1);
		Date startDate = calendar1.getTime();
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		startTimeText = sft1.format(startDate);
		et_starttime.setText(startTimeText.toString());

		// 结束时间
		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(calendar2.HOUR_OF_DAY, 1);
		calendar2.add(calendar2.DATE, 2);// 加2天
		Date endDate = calendar2.getTime();
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft1.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	/**
	 * Turns a display URL into the server path kept in listImageUpload; an empty URL adds nothing.
	 */
	private void addUpLoadedImg(String url) {
		if (url.isEmpty() || url.length() < 1) {
			return;
		}
		final String path = "source_path=/";
		final int index = url.indexOf(path);
		// A URL containing "source_path=/" keeps only what follows it, so
		// "x?source_path=/img/a.jpg" becomes "img/a.jpg".
		if (index >= 0) {
			String imgUrl = url.substring(url.indexOf(path) + path.length(), url.length());
			listImageUpload.add(imgUrl);
		} else {
			// Otherwise one of two known host prefixes is stripped, leaving the path that starts
			// with "/"; any other URL is stored whole.
			if (url.startsWith("http://showimg.taskhub.example")) {
				url = url.substring("http://showimg.taskhub.example".length());
			} else if (url.startsWith("http://rs.taskhub.example")) {
				url = url.substring("http://rs.taskhub.example".length());
			}
			listImageUpload.add(url);
		}
	}

	/**
	 * Re-appends the placeholder when the list is below the cap and does not already end with it,
	 * then refreshes the grid. Example: cap 9 and [a, b] gives [a, b, placeholder]; cap 1 and [a]
	 * stays [a].
	 */
	private void setImage() {
			if (list.size() > 0) {
				if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
					list.add("R.drawable.img_add");
				}
				
			} else {
				
				if (list.size() < Constant.maxImgNum) {
					list.add("R.drawable.img_add");
				}
			}
		
		adapter.notifyDataSetChanged();
	}

	@SuppressLint("ResourceAsColor")
	private void setOrderData(Order Orderdata) {
		// Order type 1 or null selects the first option with its default requirement text; type 2
		// selects the second.
		if (Orderdata.getOrderType() != null) {
			if (Orderdata.getOrderType() == 1) {
				strDdlx = 1;
				iv1.setImageResource(R.drawable.iconfont_chenggong);
				iv2.setImageResource(R.drawable.iconfont_tuoyuan);
				et_Remarks.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.至少收集一条非发布者的赞或评论。");
				tv_tsy.setText("提示:增加文章、网页、品牌等业务的用户查看次数");
			} else if (Orderdata.getOrderType() == 2) {
				strDdlx = 2;
				iv1.setImageResource(R.drawable.iconfont_tuoyuan);
				iv2.setImageResource(R.drawable.iconfont_chenggong);
				et_Remarks.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.上传扫描或者关注成功的截图。");
				tv_tsy.setText("提示:增加公众号的粉丝数");
			}
		} else {
			strDdlx = 1;
			iv1.setImageResource(R.drawable.iconfont_chenggong);
			iv2.setImageResource(R.drawable.iconfont_tuoyuan);
			et_Remarks.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.至少收集一条非发布者的赞或评论。");
			tv_tsy.setText("提示:增加文章、网页、品牌等业务的用户查看次数");
		}
		// agreeOrder 0 sets boolwenan true and 1 sets it false; a null or other value leaves the
		// current choice.
		if (Orderdata.getAgreeOrder() != null) {
			if (Orderdata.getAgreeOrder() == 0) {
				boolwenan = true;
				iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
			} else if (Orderdata.getAgreeOrder() == 1) {
				boolwenan = false;
				iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
			}
		}
		et_starttime.setText(Orderdata.getTaskStartTime());
		et_endtime.setText(Orderdata.getTaskEndTime());
		// The stored requirement text replaces the default text written above for the order type.
		et_Remarks.setText(Orderdata.getRek());
		et_Remarks.setText(Orderdata.getRek());
		et_Task.setText(Orderdata.getpName());
		if (!TextUtils.isEmpty(Orderdata.getTelPhone())) {
			et_mobile.setText(Orderdata.getTelPhone());
		}
		// Only re-edit locks the task-type radio buttons; republish and a fresh order leave them
		// usable.
		if (AgainOrderId != null) {
			btn1.setEnabled(true);
			btn2.setEnabled(true);
		} else if (OrderId != null) {
			btn1.setEnabled(false);
			btn2.setEnabled(false);
		} else {
			btn1.setEnabled(true);
			btn2.setEnabled(true);
		}
		// The trailing placeholder is removed so the order's images append in order before
		// setImage restores it.
		if(list.size()>0){
			list.remove(list.size() - 1);
		}
		// Each stored image goes to list and mSelectedImage as given and to listImageUpload as a
		// server path; getTaskImg must not return null, since the enhanced for loop would throw.
		for (String url : Orderdata.getTaskImg()) {
			list.add(url);
			addUpLoadedImg(url);
			mSelectedImage.add(url);
			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				images.append(listImageUpload.get(i)).append(",");
			}
			images.deleteCharAt(images.length() - 1).toString();
			imageCount++;
		}
		// Runs before maxImgNum is set for the task type below, so handler case 7 calls setImage
		// again afterwards against the new cap.
		setImage();
		// Re-edit: task type 0 is image-text (cap 9, content field shown), type 1 is link (cap 1,
		// link and share text filled).
		if (OrderId != null) {
			if (Orderdata.getTaskType() == 0) {
				strtype = "1";
				et_Content.setText(Orderdata.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				tv_image.setText("内容配图");
				tv_image1.setText("(最多9张,可为空)");
				lltpt.setVisibility(View.VISIBLE);
				Constant.maxImgNum = 9;
			} else if (Orderdata.getTaskType() == 1) {
				strtype = "2";
				et_link.setText(Orderdata.getLink());
				if (Orderdata.getMessage() != null) {
					et_name.setText(Orderdata.getMessage());
				}
				tv_image.setText("请上传分享图标");
				tv_image1.setText("(选填)");
				Constant.maxImgNum = 1;
			}

		}
		// Republish applies the same task-type mapping as re-edit.
		if (AgainOrderId != null) {
			if (Orderdata.getTaskType() == 0) {
				// 图文
				strtype = "1";
				Constant.maxImgNum = 9;
				et_Content.setText(Orderdata.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
			} else if (Orderdata.getTaskType() == 1) {
				// 链接
				strtype = "2";
				et_link.setText(Orderdata.getLink());
				if (Orderdata.getMessage() != null) {
					et_name.setText(Orderdata.getMessage());
				}
				tv_image.setText("请上传链接图标");
				Constant.maxImgNum = 1;
			}
		}
	}

	/**
	 * Main-thread handler; every screen update from background work goes through the message codes
	 * below.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 保存
			case 6:
				try {
					// Case 6 comes from SaveImagesUtil, which mThread gives this handler; msg.obj
					// is the file name inside the app's folder on external storage.
					MediaStore.Images.Media.insertImage(getContentResolver(),
							Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj,
							(String) msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// The media scan broadcast makes the saved file show up in the gallery.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj))));
				if (dialog != null) {
					dialog.close();
				}
				ToastUtil.show(ActivityCoverLaunchTask.this, "保存完成");
				break;
			// End of an upload batch or a failure: the started flag is cleared, the dialog
			// dismissed and the placeholder restored.
			case 98:
				startUpload.set(false);
				if (dialog != null) {
					dialog.dismiss();
				}
				setImage();
				break;
			// Start of an upload batch: the placeholder is removed only when the list is below the
			// cap, because a full list has none.
			case 99:
				if(list.size()<Constant.maxImgNum){
				list.remove(list.size() - 1);
				}
				// Marks that the first image of this batch must replace the slot at index instead
				// of being inserted.
				startUpload.set(true);
				dialog = new DialogView(ActivityCoverLaunchTask.this);
				// Cancelling the progress dialog quits the upload thread, so no further image of
				// the batch is started.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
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
				// msg.obj is the zero-based position of the finished image in the batch; position
				// 0 shows as image 1.
				dialog.setMessage("第" + (((int) msg.obj) + 1) + "张图片上传完成");
				break;
			case 7:
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				setImage();
				break;
			// The updated order is shown in OrderDetailActivity, and this screen plus any running
			// detail instance are closed so the old detail is not left behind.
			case 8:
				ToastUtil.show(ActivityCoverLaunchTask.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				Intent intent = new Intent(ActivityCoverLaunchTask.this, OrderDetailActivity.class);
				intent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(intent);
				finish();
				if (OrderDetailActivity.instance != null && !OrderDetailActivity.instance.isFinishing()) {
					OrderDetailActivity.instance.finish();
				}
				break;
				//订单支付
			case 33:
				Object SumPrice = msg.obj;
				Intent launchQtyIntent = new Intent(ActivityCoverLaunchTask.this, LaunchQtyActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PYQEntity", PYQEntity);
				launchQtyIntent.putExtras(mBundle);
				// "bool" tells the next screen whether the coverage window with user-chosen times
				// is in use.
				if (bool) {
					launchQtyIntent.putExtra("bool", "true");
				} else {
					launchQtyIntent.putExtra("bool", "false");
				}
				launchQtyIntent.putExtra("SumPrice", SumPrice.toString());
				launchQtyIntent.putExtra("orderType", strDdlx + "");
				if (boolwenan) {
					launchQtyIntent.putExtra("agreeOrder", "0");
				} else {
					launchQtyIntent.putExtra("agreeOrder", "1");

				}
				startActivity(launchQtyIntent);
				break;
			// A single cropped image finished uploading: the slot at index is replaced in all
			// three lists and msg.obj becomes its server path.
			case 4:
				if (index <= list.size() - 1) {
					list.remove(index);
				}
				if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}
				// 删除
				if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {
					mSelectedImage.remove(index);
				}
				try {
					LogUtil.d("imageLoader", "Add " + index + f.toString());
					// The grid shows the local file just saved, as a URL-decoded file URI.
					list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;

				setImage();
				break;
			}
			// Returning false lets the message fall through to the Handler's own handleMessage.
			return false;
		}
	});

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AgainOrderId != null) {
				DialogUtil.createDialog(ActivityCoverLaunchTask.this,
						DialogInterface.BUTTON_POSITIVE, "温馨提示",
						"您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			} else if (OrderId != null) {
				DialogUtil.createDialog(ActivityCoverLaunchTask.this,
						DialogInterface.BUTTON_POSITIVE, "温馨提示",
						"您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			} else {
				finish();
			}
		}
		// Returns true for every key code, so key events are consumed here.
		return true;
	}

	/**
	 * Closes the screen when the positive button of a dialog using this listener is pressed.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				finish();
			}
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putAll(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Opens the system crop screen for a 2:3 area scaled to 250 by 400 pixels; "return-data" asks
	 * for the bitmap in the result extras under "data".
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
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
	 * Source paths in the same positions as the image entries of list; its size tells the picker
	 * how many images are already chosen.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();

	/**
	 * Source path of the image now being uploaded; case 96 starts it and case 4 looks up its batch
	 * position.
	 */
	private String uri = null;
	/**
	 * true from message 99 until the first image of the batch lands, so only that image replaces
	 * the slot at index and the rest are inserted after it.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
		// Result code 81 is the multi-image picker returning its list under "mSelectedImage".
		if (resultCode == 81) {
			try {
				selectedImage = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
				if (selectedImage.size() > 0) {
					// Each batch gets its own HandlerThread, so compression and the upload start
					// run off the main thread.
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
						@Override
						public boolean handleMessage(Message msg) {
							switch (msg.what) {
							// Case 96 compresses one image, saves it as accountId + "_" + today's
							// string + index + ".jpg" in imageDir, then uploads it with a task
							// that reports back to this upload handler. Example: account "u1" and
							// index 2 give "u1_" + today's string + "2.jpg".
							case 96: {
								String uri = (String) msg.obj;
								try {
									imageName = SharedPreferencesDB.getInstance(ActivityCoverLaunchTask.this)
											.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + index + ".jpg";
									Bitmap image = ImageUtil.comp(new File(uri));
									f = new File(imageDir, imageName);
									if (!f.exists()) {
										f.getParentFile().mkdirs();
									}
									// files is emptied so the upload task sends only this one
									// image.
									if (files.size() > 0) {
										files.clear();
									}
									FiledUtil.saveBitmap(image, f);
									image.recycle();
									files.add(f);
									new NightImageUploadTask(ActivityCoverLaunchTask.this, files, uploadHandler)
											.executeOnExecutor(Executors.newCachedThreadPool());
								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(98);
									uploadThread.quit();
								}
								break;
							}
							// Case 4 means the upload succeeded with msg.obj as server path; list
							// changes run on the main thread because the adapter reads these
							// lists.
							case 4:
								final String sPath = (String) msg.obj;
								runOnUiThread(new Runnable() {
								@Override
								public void run() {
								// indexOf returns the first match, so a path chosen twice resolves
								// to its first position in the batch.
								final int dex = selectedImage.indexOf(uri);
								
								if (startUpload.get()) {
									if (index <= list.size() - 1) {
										list.remove(index);
									}
									if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) {
										listImageUpload.remove(index);
									}
									// 删除
									if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {
										mSelectedImage.remove(index);
									}
									startUpload.set(false);
								}
								try {
									LogUtil.d("imageLoader", "Add " + index + f.toString());
									String newUrl = URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8");
									// The new image is inserted at index and index is then
									// advanced, so the next image of the batch lands right after
									// it.
									list.add(index, newUrl);

								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								listImageUpload.add(index, sPath);
								mSelectedImage.add(index, uri);
								index++;
								images.delete(0, images.length());
								for (int i = 0; i < listImageUpload.size(); i++) {
									images.append(listImageUpload.get(i)).append(",");
								}
								images.deleteCharAt(images.length() - 1).toString();
								imageCount++;
								handler.sendMessage(handler.obtainMessage(100, dex));
								// Uploads are chained: the last image sends 98 after 500 ms and
								// quits the thread; any other sends the next path back as case 96.
								if (selectedImage.indexOf(uri) == selectedImage.size() - 1) {
									handler.sendEmptyMessageDelayed(98, 500);
									uploadThread.quit();
								} else {
									uri = selectedImage.get(dex + 1);
									uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
								}
								}
								});
								break;
							// Case 97 ends the batch the same way as a local failure.
							case 97:
								handler.sendEmptyMessage(98);
								uploadThread.quit();
								break;
							}
							return false;
						}
					});
					// The main handler's 99 sets up the dialog and state, and the upload thread
					// starts on the first path.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (uploadThread != null) {
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
		} else if (resultCode == 161) {
			checkedData = (ArrayList<ResourceInformation>) data.getSerializableExtra("checkedRes");
		}
		else {
			// 从相机
			if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
				File temp = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				startPhotoZoom(Uri.fromFile(temp)); // 需要看一下此处的时候的路径
			}

			if (data != null) {
				if (requestCode == P_ZOOM) {
					startPhotoZoom(data.getData());
				}
				// The crop result is read from its data URI when present, otherwise from the
				// bitmap in the "data" extra.
				if (requestCode == P_RESULT && data != null) {
					// 取回操作结果
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					Uri imageFileUri = data.getData();
					try {
						if (imageFileUri != null) {

							image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFileUri);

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

	/**
	 * Saves the cropped bitmap and uploads it; imageDir must already be set, which
	 * onActivityResult does before calling here.
	 */
	private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
		if (image != null) {
			// The placeholder is removed only while the list is below the cap, because a full list
			// has none.
			if (list.size() < Constant.maxImgNum) {
				list.remove(list.size() - 1);
			}

			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);

			// The file name is accountId + "_" + today's string + ".jpg", without the index used
			// by batch uploads.
			imageName = SharedPreferencesDB.getInstance(this).getString("accountId", "")
					+ "_"
					+ DatetimeUtil.getTodayStr() + ".jpg";

			f = new File(imageDir, imageName);
			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);
			files.add(f);
			// TaskDetailImageUploadTask gets the single file, the value 2 and the main handler for
			// its result.
			new TaskDetailImageUploadTask(this, files, 2, handler).execute();
		}
	}

	/**
	 * Link values are encrypted with DES3Util before being put into an order.
	 */
	private String toDES(String str) throws Exception {
		return DES3Util.encrypt(str);
	}

	/**
	 * Rounds to the nearest pixel: 250 dp at density 2.0 gives 500.5, stored as 500.
	 */
	public static int dip2px(ActivityCoverLaunchTask context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public int px2dip(ActivityCoverLaunchTask context, float pxValue) {
		// Same rounding in reverse: 301 px at density 2.0 gives 150.5 + 0.5 = 151.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Finds every view, creates list and files, and wires all listeners; onCreate calls it before
	 * any use of those fields.
	 */
	private void initview() {
		btn_Preview = (Button) findViewById(R.id.btn_Preview);
		btn_Preview.setOnClickListener(this);
		sharedDB = SharedPreferencesDB.getInstance(this);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
		list = new ArrayList<String>();
		files = new ArrayList<File>();
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		sview = (ScrollView) findViewById(R.id.sview);
		et_starttime = (TextView) findViewById(R.id.et_starttime);
		et_endtime = (TextView) findViewById(R.id.et_endtime);
		btn_tasknext = (Button) findViewById(R.id.btn_tasknext);
		et_Task = (ClearEditText) findViewById(R.id.et_Task);
		et_mobile = (EditText) findViewById(R.id.et_Mobile);
		et_link = (EditText) findViewById(R.id.et_link);
		et_name = (ClearEditText) findViewById(R.id.et_name);
		et_Content = (ClearEditText) findViewById(R.id.et_Content);
		et_Remarks = (ClearEditText) findViewById(R.id.et_Remarks);
		btn1 = (RadioButton) findViewById(R.id.rbtn_new);
		btn2 = (RadioButton) findViewById(R.id.rbtn_my);
		LinearLayout31 = (LinearLayout) findViewById(R.id.LinearLayout31);
		LinearLayout32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		llttitle = (LinearLayout) findViewById(R.id.llttitle);
		llfxy = (LinearLayout) findViewById(R.id.llfxy);
		lltpt = (LinearLayout) findViewById(R.id.lltpt);
		lltview = findViewById(R.id.lltview);

		tv_shili = (TextView) findViewById(R.id.tv_shili);

		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
		back = (ImageView) findViewById(R.id.btn_back);
		tv_image = (TextView) findViewById(R.id.tv_image);
		tv_image1 = (TextView) findViewById(R.id.tv_image1);
		text_title = (TextView) findViewById(R.id.text_title);
		tv_shili.setOnClickListener(this);
		llt_zsbgl = (LinearLayout) findViewById(R.id.llt_zsbgl);
		llt_smgzl = (LinearLayout) findViewById(R.id.llt_smgzl);
		llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
		llt_zsbgl.setOnClickListener(this);
		llt_smgzl.setOnClickListener(this);
		llt_ptyh.setOnClickListener(this);
		tv_tsy = (TextView) findViewById(R.id.tv_tsy);

		// Holds the new-order data filled on submit and passed on in case 33.
		PYQEntity = new FriendsOrder();
		// The two pricing options set bool, show or hide the time rows, and reset both times to
		// the defaults of setdatetime.
		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_common:
					bool = false;
					lltstarttime.setVisibility(View.GONE);
					lltendtime.setVisibility(View.GONE);
					setdatetime();
					break;
				case R.id.rb_added:
					bool = true;
					lltstarttime.setVisibility(View.VISIBLE);
					lltendtime.setVisibility(View.VISIBLE);
					setdatetime();
					break;

				default:
					break;
				}
			}
		});

		// While a finger is down the ScrollView is asked not to intercept, so the multi-line field
		// can scroll its own text; on ACTION_UP the ScrollView regains control.
		et_name.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ScrollView requestDisallowInterceptTouchEvent
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		et_Content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ScrollView requestDisallowInterceptTouchEvent
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		et_Remarks.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ScrollView requestDisallowInterceptTouchEvent
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		back.setOnClickListener(this);
		et_endtime.setOnClickListener(this);
		btn_tasknext.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis());
		String yyyy = formatter.format(curDate);
		Log.e("-------------", yyyy);
		// Focusing the title shows a dropdown popup under the title bar, 250 by 160 dp, created
		// once and dismissed when focus leaves.
		et_Task.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (popWinShare == null) {
						popWinShare = new PopWinShare(ActivityCoverLaunchTask.this, dip2px(ActivityCoverLaunchTask.this, 250),
								dip2px(ActivityCoverLaunchTask.this, 160));
						popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (!hasFocus) {
									popWinShare.dismiss();
								}
							}
						});
					}
					// A non-focusable popup leaves keyboard focus in the title field.
					popWinShare.setFocusable(false);
					popWinShare.showAsDropDown(llttitle, 0, 0);

				} else {
					popWinShare.dismiss();
				}
			}
		});
		// Any scroll movement hides the title popup; returning false still lets the ScrollView
		// scroll.
		sview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (popWinShare != null) {
						popWinShare.dismiss();
					}
				}
				return false;
			}
		});

		//标题文字监听器
		et_Task.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows num2 plus the text length; a 12-character title shows "12".
				int number = num2 + s.length();
				tv2.setText(number + "");
			}
		});
		//备注文字监听器
		et_Remarks.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num4 + s.length();
				tv4.setText(number + "");
			}
		});

		//内容文字监听器
		et_Content.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				int number = num1 + s.length();
				tv1.setText(number + "");
			}
		});

		//名称文字监听器
		et_name.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num3+  s.length();
				
				tv3.setText(number + "");
			}
		});

		inflater = LayoutInflater.from(this);
		// 开始时间
		et_starttime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityCoverLaunchTask.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();

				// startTimeText is read by position in yyyy-MM-dd HH:mm:ss: [0,4) year, [5,7) month, [8,10)
				// day, [11,13) hour, [14,16) minute. The month is made zero-based for the picker,
				// so month "03" opens on index 2.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)), Integer.valueOf(startTimeText.substring(5, 7)) - 1,
						Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),
						Integer.valueOf(startTimeText.substring(14, 16)));
				new AlertDialog.Builder(ActivityCoverLaunchTask.this).setTitle("选择时间").setView(timepickerview)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String startTime = wheelMain.getTime();
								// Appends ":00" as seconds; the submit checks parse this field
								// with the pattern yyyy-MM-dd HH:mm:ss.
								et_starttime.setText(startTime + ":00");
								startTimeText = et_starttime.getText().toString();
								DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
							}
						}).setNegativeButton("取消", null).show();
			}
		});

		// 结束时间
		et_endtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final View timepickerview1 = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityCoverLaunchTask.this);
				wheelMain = new WheelMain(timepickerview1, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// With no end text yet the end picker opens at the start time instead.
				if (TextUtils.isEmpty(endTimeText)) {
					wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)), Integer.valueOf(startTimeText.substring(5, 7)) - 1,
							Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),
							Integer.valueOf(startTimeText.substring(14, 16)));
				} else {
					wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)), Integer.valueOf(endTimeText.substring(5, 7)) - 1,
							Integer.valueOf(endTimeText.substring(8, 10)), Integer.valueOf(endTimeText.substring(11, 13)),
							Integer.valueOf(endTimeText.substring(14, 16)));
				}

				new AlertDialog.Builder(ActivityCoverLaunchTask.this).setTitle("选择时间").setView(timepickerview1)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								et_endtime.setText(wheelMain.getTime() + ":00");
								endTimeText = et_endtime.getText().toString();
							}
						}).setNegativeButton("取消", null).show();

			}
		});
		// Prefills the contact phone from the stored "phone" preference.
		if (sharedDB.getString("phone", "") != null) {
			et_mobile.setText(sharedDB.getString("phone", ""));

		}
	}

	/**
	 * Cancels any toast still showing so quick calls replace it instead of queuing; an empty or
	 * null message shows an empty toast.
	 */
	public static void show(Context context, String message) {
		if (context != null) {
			if (toast != null) {
				toast.cancel();
			}
			toast = Toast.makeText(context, TextUtils.isEmpty(message) ? "" : message, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * true when the coverage option with a chosen start/end window is selected; it switches on the
	 * time checks and the use of the entered times for a new order.
	 */
	private Boolean bool = false;

	@Override
	public void onClick(View v)  {
		// The whole dispatch is wrapped so a ParseException from the date fields or an encryption
		// error is only logged.
		try{
		switch (v.getId()) {
		case R.id.btn_back:
			if (AgainOrderId != null) {
				DialogUtil.createDialog(ActivityCoverLaunchTask.this,
						DialogInterface.BUTTON_POSITIVE, "温馨提示",
						"您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			} else if (OrderId != null) {
				DialogUtil.createDialog(ActivityCoverLaunchTask.this,
						DialogInterface.BUTTON_POSITIVE, "温馨提示",
						"您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			} else {
				finish();
			}
			break;
		// Toggles boolwenan and its icon.
		case R.id.llt_ptyh:
			if (boolwenan) {
				boolwenan = false;
				iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
			} else {
				boolwenan = true;
				iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
			}
			break;
		// Link mode previews the share text and images; image-text mode needs content before
		// previewing.
		case R.id.btn_Preview:
			if (strtype.toString().equals("2")) {
				Intent previewIntent = new Intent(this, ActivityPreview.class);
				previewIntent.putExtra("et_Content", et_name.getText().toString().trim());
				previewIntent.putExtra("images", images.toString());
				startActivity(previewIntent);
			} else if (strtype.toString().equals("1")) {
				if (TextUtils.isEmpty(et_Content.getText().toString().trim())) {
					ToastUtil.show(this, "请输入要分享的文字");
				} else {
					Intent previewImageTextIntent = new Intent(this, ActivityPreviewimagetext.class);
					previewImageTextIntent.putExtra("et_Content", et_Content.getText().toString().trim());
					previewImageTextIntent.putExtra("images", images.toString());
					startActivity(previewImageTextIntent);
				}

			}
			break;
		// The order type is fixed while re-editing; otherwise each option sets strDdlx and its
		// default requirement text.
		case R.id.llt_zsbgl:
			if (OrderId == null) {
				strDdlx = 1;
				iv1.setImageResource(R.drawable.iconfont_chenggong);
				iv2.setImageResource(R.drawable.iconfont_tuoyuan);
				et_Remarks.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.至少收集一条非发布者的赞或评论。");
				tv_tsy.setText("提示:增加文章、网页、品牌等业务的用户查看次数");
			}
			break;
		case R.id.llt_smgzl:
			if (OrderId == null) {
				strDdlx = 2;
				iv1.setImageResource(R.drawable.iconfont_tuoyuan);
				iv2.setImageResource(R.drawable.iconfont_chenggong);
				et_Remarks.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.上传扫描或者关注成功的截图。");
				tv_tsy.setText("提示:增加公众号的粉丝数");
			}
			break;
		// Switching to link mode allows one image and clears all three image lists and index,
		// leaving only the placeholder.
		case R.id.rbtn_my:
			et_link.setFocusable(true);
			et_link.setFocusableInTouchMode(true);
			et_link.requestFocus();
			et_link.requestFocusFromTouch();

			Constant.maxImgNum = 1;
			list.clear();
			list.add("R.drawable.img_add");
			listImageUpload.clear();
			mSelectedImage.clear();
			index = 0;
			adapter.notifyDataSetChanged();
			btn2.setBackgroundResource(R.drawable.fxlj);
			btn1.setBackgroundResource(R.drawable.fxtwb);
			strtype = "2";
			LinearLayout31.setVisibility(View.VISIBLE);
			LinearLayout32.setVisibility(View.GONE);
			tv_image.setText("请上传分享图标");
			tv_image1.setText("(选填)");

			break;
		// Switching to image-text raises the cap to 9; with the stored-share prefill active, the
		// stored thumbnail and all images are cleared first.
		case R.id.rbtn_new:
			et_Content.setFocusable(true);
			et_Content.setFocusableInTouchMode(true);
			et_Content.requestFocus();
			et_Content.requestFocusFromTouch();
			Constant.maxImgNum = 9;
			//清空默认图片
			if (!sharedDB.getString("sdklogintype", "").toString().equals("")) {
				sharedDB.setString("shareThumb", "");
				images.delete(0, images.length());
				list.clear();
				list.add("R.drawable.img_add");
				listImageUpload.clear();
				mSelectedImage.clear();
				adapter.notifyDataSetChanged();
				index = 0;
			}
			// A full single-image list gains a placeholder under the new cap: [thumb] with cap 9
			// becomes [thumb, placeholder].
			if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
				list.add("R.drawable.img_add");
			}
			adapter.notifyDataSetChanged();
			btn1.setBackgroundResource(R.drawable.fxtw);
			btn2.setBackgroundResource(R.drawable.fxljb);
			strtype = "1";
			LinearLayout31.setVisibility(View.GONE);
			LinearLayout32.setVisibility(View.VISIBLE);
			tv_image.setText("内容配图");
			tv_image1.setText("(最多9张,可为空)");

			break;
		case R.id.tv_shili:
			// The example dialog shown depends on which task-type button is checked.
			if (btn2.isChecked()) {
				DialogUtil.showExampleDialog(this, "fen");
			} else {
				DialogUtil.showExampleDialog(this, "zhi");
			}
			break;
		case R.id.btn_tasknext:
			// Re-edit submit: the window is always validated, then the form is written into the
			// loaded Orderdata and sent as an update.
			if (OrderId != null) {
				if (TextUtils.isEmpty(et_starttime.getText().toString())) {
					ToastUtil.show(this, "请输入开始时间");
					return;
				}
				if (TextUtils.isEmpty(et_endtime.getText().toString())) {
					ToastUtil.show(this, "请输入结束时间");
					return;
				}
				DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date et_starttime3 = df3.parse(et_starttime.getText().toString());
				Date et_endtime3 = df3.parse(et_endtime.getText().toString());
				Date d3 = new Date();
				SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String dateNowStr3 = sdf3.format(d3);
				// Now is cut to whole seconds by formatting and parsing, so a start within the
				// current second passes the "after now" check.
				Date et_time3 = df3.parse(dateNowStr3);

				// 3小时后时间
				Calendar calendar3 = new GregorianCalendar();
				calendar3.setTime(et_starttime3);
				calendar3.add(calendar3.HOUR_OF_DAY, 3);
				Date et_time33 = calendar3.getTime();

				// 30天后时间
				Calendar calendar4 = new GregorianCalendar();
				calendar4.setTime(et_starttime3);
				calendar4.add(calendar4.DATE, 30);
				Date et_time44 = calendar4.getTime();
				// 结束时间小于起始时间3小时
				if (et_endtime3.getTime() < et_time33.getTime()) {
					ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
					return;
				} else if (et_starttime3.getTime() < et_time3.getTime()) {
					ToastUtil.show(this, "起始日期必须大于当前时间!");
					return;
				} else if (et_starttime3.getTime() >= et_endtime3.getTime()) {
					ToastUtil.show(this, "起始日期必须小于结束日期!");
					return;
				} else if (et_endtime3.getTime() > et_time44.getTime()) {
					ToastUtil.show(this, "开始时间与结束日期间隔不能超过30天!");
					return;
				}
				if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "请输入联系电话");
					return;
				} else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "联系电话格式错误");
					return;
				} else if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
					ToastUtil.show(this, "请输入任务要求");
					return;
				}
				Orderdata.setpName(et_Task.getText().toString().trim());
				Orderdata.setTelPhone(et_mobile.getText().toString().trim());
				Orderdata.setTaskStartTime(et_starttime.getText().toString());
				Orderdata.setTaskEndTime(et_endtime.getText().toString());
				Orderdata.setRek(et_Remarks.getText().toString().trim());
				// The task type comes from the loaded order, not from the radio buttons, which
				// stay locked while re-editing.
				if (Orderdata.getTaskType() == 0) {
					// 图文
					if (TextUtils.isEmpty(et_Content.getText().toString())) {
						ToastUtil.show(this, "请输入要分享的文字");
						return;
					}
					Orderdata.setTaskType(0);
					Orderdata.setMessage(et_Content.getText().toString().trim());
					Orderdata.setImg(images.toString());
				} else if (Orderdata.getTaskType() == 1) {
					// 链接
					if (TextUtils.isEmpty(et_link.getText().toString())) {
						ToastUtil.show(this, "请输入分享链接");
						return;
					} else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
						ToastUtil.show(this, "分享链接格式不正确");
						return;
					} else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
						ToastUtil.show(this, "请输入分享语");
						return;
					}
					Orderdata.setImg(images.toString());
					Orderdata.setLink(toDES(et_link.getText().toString().trim()));
					Orderdata.setTaskType(1);
					Orderdata.setType("1");
					Orderdata.setMessage(et_name.getText().toString().trim());
				}
				Orderdata.setOrderType(strDdlx);
				if (boolwenan) {
					Orderdata.setAgreeOrder(0);
				} else {
					Orderdata.setAgreeOrder(1);
				}
				// The update request is given the main handler for its result.
				new NewhongbaoTask(ActivityCoverLaunchTask.this, Orderdata, handler)
						.execute("http://android.taskhub.example/redSkinOrderAction/updateTask.do");

			} else {
				/** 跳转支付页面 */
				if (bool) {
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						return;
					}
					DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime1 = df1.parse(et_starttime.getText().toString());
					Date et_endtime1 = df1.parse(et_endtime.getText().toString());
					Date d1 = new Date();
					SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr1 = sdf1.format(d1);
					Date et_time1 = df1.parse(dateNowStr1);

					// 3小时后时间
					Calendar calendar1 = new GregorianCalendar();
					calendar1.setTime(et_starttime1);
					calendar1.add(calendar1.HOUR_OF_DAY, 3);
					Date et_time12 = calendar1.getTime();

					// 30天后时间
					Calendar calendar4 = new GregorianCalendar();
					calendar4.setTime(et_starttime1);
					calendar4.add(calendar4.DATE, 30);
					Date et_time44 = calendar4.getTime();
					// 结束时间小于起始时间3小时
					if (et_endtime1.getTime() < et_time12.getTime()) {
						ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
						return;
					} else if (et_starttime1.getTime() < et_time1.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					} else if (et_starttime1.getTime() >= et_endtime1.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						return;
					} else if (et_endtime1.getTime() > et_time44.getTime()) {
						ToastUtil.show(this, "开始时间与结束日期间隔不能超过30天!");
						return;
					}
				}
				if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "请输入联系电话");
					return;
				} else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "联系电话格式错误");
					return;
				} else if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
					ToastUtil.show(this, "请输入任务要求");
					return;
				}
				if (strtype.toString().equals("2")) {
					if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
						ToastUtil.show(this, "请输入分享链接");
						return;
					} else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())) {
						ToastUtil.show(this, "分享链接格式不正确");
						return;
					} else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
						ToastUtil.show(this, "请输入分享语");
						return;
					}
				} else if (strtype.toString().equals("1")) {
					if (TextUtils.isEmpty(et_Content.getText().toString().trim())) {
						ToastUtil.show(this, "请输入要分享的文字");
						return;
					}
				}

				try {
					PYQEntity.setActivityName(et_Task.getText().toString().trim());
					if (strtype.toString().equals("2")) {
						PYQEntity.setActivityType(1);
						PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
						PYQEntity.setZfType("0");
						PYQEntity.setShareWord(et_name.getText().toString().trim().trim());
					} else if (strtype.toString().equals("1")) {
						PYQEntity.setActivityType(0);
						PYQEntity.setLanguage(et_Content.getText().toString().trim());
					}
					PYQEntity.setImg(images.toString());
					PYQEntity.setStartTime(et_starttime.getText().toString());
					PYQEntity.setEndTime(et_endtime.getText().toString());
					PYQEntity.setPhone(et_mobile.getText().toString().trim());
					PYQEntity.setRemark(et_Remarks.getText().toString().trim());
					PYQEntity.setIsChoose(0);
					// Without the coverage option the window is now (to the second) until one hour
					// plus two days later: now 09:15:30 gives end 10:15:30 two days later.
					if (bool) {
						PYQEntity.setStartTime(et_starttime.getText().toString());
						PYQEntity.setEndTime(et_endtime.getText().toString());
					} else {
						// 开始时间
						DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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

						// 结束时间
						Calendar calendar2 = new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(calendar2.HOUR_OF_DAY, 1);
						calendar2.add(calendar2.DATE, 2);// 加2天
						Date endDate = calendar2.getTime();
						SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						PYQEntity.setEndTime(endTime);
					}
					// Fetches the account balance; handler case 33 then opens the payment screen
					// with PYQEntity.
					new DialogAccountAllMoneyTask(this, handler)
							.execute("http://android.taskhub.example/accountSystemAction/accountAllMoney.do");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the image at position in listImages on a new thread and saves it to the gallery;
	 * completion arrives as handler case 6.
	 */
	private void mThread(final int position) {
		new Thread() {
			public void run() {
				Bitmap bitmap = SaveImagesUtil.getBitMap(listImages.get(position));
				SaveImagesUtil.saveImageToGallery(ActivityCoverLaunchTask.this, bitmap, handler);
			}
		}.start();
	}

	/**
	 * Opens the photo source dialog and records the tapped cell as the slot to fill.
	 */
	class UploadedItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			changePhotos();
			index = position;
		}
	}

	/**
	 * Custom two-button dialog: the first button takes a photo when external storage is mounted,
	 * the second opens the multi-image picker.
	 */
	public void changePhotos() {
		View view = getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		final Button radio1 = (Button) view.findViewById(R.id.radio1);
		final Button radio2 = (Button) view.findViewById(R.id.radio2);
		final AlertDialog builder = new AlertDialog.Builder(ActivityCoverLaunchTask.this).create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(ActivityCoverLaunchTask.this, "SD卡不可用，无法使用拍照功能");
					builder.dismiss();
				} else {
					takephotos();
					builder.dismiss();
				}
			}
		});
		radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityCoverLaunchTask.this.choicephotos();
				builder.dismiss();
			}
		});
		Window window = builder.getWindow();
		window.setWindowAnimations(R.style.mystyle1);
		builder.show();
		// The content view is set after show() so the dialog's own layout setup does not replace
		// it.
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog spans 87% of the display width: 1080 px gives 939.
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}

	/**
	 * List-style version of the same choice, with item 0 the camera and item 1 the picker.
	 */
	private void changePhotosold() {
		String[] pai = new String[] { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityCoverLaunchTask.this);
		dialog.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ToastUtil.show(ActivityCoverLaunchTask.this, "SD卡不可用，无法使用拍照功能");
						dialog.dismiss();
					} else {
						takephotos();
					}

				} else if (which == 1) {
					ActivityCoverLaunchTask.this.choicephotos();
				}
			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	/**
	 * The picker receives how many images count as already chosen, through "selectedAmount", and
	 * returns result code 81.
	 */
	public void choicephotos() {
		Intent imgUploadIntent = new Intent(ActivityCoverLaunchTask.this, NightImgUploadActivity.class);
		imgUploadIntent.putExtra("selectedAmount", mSelectedImage.size());
		// && binds before ||: replacing an existing slot, or index 8, reports maxImgNum - 1
		// chosen, so cap 9 gives 8.
		if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1 || index == 8) {
			imgUploadIntent.putExtra("selectedAmount", Constant.maxImgNum -1);
		} else {
			imgUploadIntent.putExtra("selectedAmount", mSelectedImage.size());
		}
		startActivityForResult(imgUploadIntent, 80);
	}

	public void takephotos() {
		// 拍照后把数据保存到SD卡
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// "output" is the capture extra that makes the camera write the full picture to temp.jpg
		// on external storage.
		intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}

	@Override
	public void changePhotos(int index) {
		changePhotos();
		this.index = index;
	}

	@Override
	public void deleteImage(int index) {
		list.remove(index);
		if (list.size() == 0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(index);
		mSelectedImage.remove(index);
		if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
			list.add("R.drawable.img_add");
		}
		this.index--;
		images.delete(0, images.length());
		
			for (int i = 0; i < listImageUpload.size(); i++) {
				images.append(listImageUpload.get(i)).append(",");
			}
		// When no images remain the string is empty, so no trailing comma is removed.
		if(images.length()>0){
			images.deleteCharAt(images.length() - 1).toString();
		}
		imageCount--;
	}
}
