/*
 * Drives a form for creating, re-editing or republishing a promotional task. The user picks
 * share-link mode (strtype "2", one icon) or text-and-image mode (strtype "1", up to nine images),
 * fills in title, text, link, phone, remarks and an optional time window, and attaches images.
 * Images live in three parallel lists plus a comma-joined string of server paths, and every add,
 * replace and delete keeps them in step. Background tasks report through the main Handler, whose
 * message codes fill the form from an order, confirm an edit, or open a confirmation screen with a
 * total. Gallery picks upload one at a time on a HandlerThread, and each finished step queues the
 * next.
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
import net.brasarex.html.common.UiUtil;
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
import net.brasarex.task.ZCFBDialogAccountAllMoneyTask;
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
 * 选择资源活动 设置任务活动
 */
public class ActivityResourcesTypeTask extends BaseActivity implements
		View.OnClickListener, TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage {

	/**
	 * Resources returned by a child screen that finishes with result code 161, read from its
	 * "checkedRes" extra.
	 */
	private ArrayList<ResourceInformation> checkedData = new ArrayList<ResourceInformation>();

	public String sdklogintype = "";

	/**
	 * Resources passed in through the "das" extra when the screen is not republishing; handler
	 * case 33 forwards this list to the confirmation screen.
	 */
	private ArrayList<ResourceInformation> ResourceInformations = new ArrayList<ResourceInformation>();

	private ArrayList<ResourceInformation> ResourceInformations2 = new ArrayList<ResourceInformation>();

	ResourceInformation rinfo = new ResourceInformation();

	static Toast toast;

	private LinearLayout LinearLayout31;

	private LinearLayout LinearLayout32;

	public String SumPrice;

	private Order Orderdata;

	private LinearLayout llttitle, lltpt, lltstarttime, lltendtime;

	public LinearLayout llfxy;

	public View lltview;

	public TextView et_starttime, et_endtime, tv_shili;

	TextView tv1, tv2, tv3, tv4;

	public TextView text_title, tv_image, tv_image1, tv_tv6;

	private TextView tv_tsy;

	public TextView tv_sm;

	private RadioButton btn1, btn2;

	private Button btn_tasknext, btn_Preview;

	private ImageView back, iv_okmodify;

	private EditText et_link, et_mobile;

	WheelMain wheelMain;

	/**
	 * On submit, true becomes agreeOrder 0 and false becomes agreeOrder 1. The llt_ptyh row
	 * toggles it, and setOrderData seeds it from a loaded order.
	 */
	public Boolean boolwenan = true;

	/**
	 * Offsets that the four text watchers add to each length. They stay 0 in this code, so each
	 * counter shows the plain length of its field.
	 */
	int num1 = 0, num2 = 0, num3 = 0, num4 = 0;

	private int id;

	private int categoryid;

	public String selecttype;

	public String taskid, taskname;

	ClearEditText et_name, et_Task, et_Content, et_Remarks;

	LayoutInflater inflater;

	private String startTimeText, endTimeText;

	private String initStartDateTime = "2013年9月3日 14:44"; // 初始化开始时间

	private String initEndDateTime = "2014年8月23日 17:44"; // 初始化结束时间

	/**
	 * list backs the grid and may end with the "R.drawable.img_add" placeholder entry.
	 * listImageUpload holds the server path for each real image at the same position, so both must
	 * change together or positions drift.
	 */
	private List<String> listImages, list, listImageUpload;

	private List<File> files;

	private Bitmap image;

	public Intent intent;

	private File f;

	private String imageName;

	private String imageDir;

	private TaskImageGridUploadedAdapter adapter;

	private MyGridView gridViewUpload;

	/**
	 * images is listImageUpload joined with commas. It is rebuilt after every change and sent as
	 * the image field, e.g. paths a and b give "a,b".
	 */
	private int imageCount = 0;
	private StringBuffer images = new StringBuffer();

	public boolean ShowState = true;

	/**
	 * "2" means share-link mode and "1" means text-and-image mode; preview and submit branch on
	 * it. The screen starts in share-link mode.
	 */
	public String strtype = "2";

	public ArrayAdapter<String> adapter1 = null;

	/**
	 * Worker thread for gallery uploads. A new one is created for each batch in onActivityResult
	 * and quit when the batch ends, fails or is cancelled.
	 */
	private HandlerThread uploadThread;

	private RadioButton rbAdded, rbCommon;

	private RadioGroup rgInvoice;

	private SharedPreferencesDB sharedDB;

	private ScrollView sview;

	/**
	 * 记录选择的图片下标
	 */
	private int index = 0;

	/**
	 * Closes the screen when the positive button of a dialog that uses this listener is pressed;
	 * other buttons do nothing.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			switch (arg1) {
			case DialogInterface.BUTTON_POSITIVE:// "确认"按钮关闭当前页面
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Order matters here: initview must run before anything touches list, sharedDB or the views,
	 * and the grid adapter is built only after list holds the placeholder. Constant.maxImgNum is
	 * static, so it is reset to 1 for the share-link mode the screen starts in.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityresourcestypetask);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		inflater = LayoutInflater.from(ActivityResourcesTypeTask.this);
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(ActivityResourcesTypeTask.this));

		listImageUpload = new ArrayList<String>();
		// When neither republish id is set, the extras are expected to carry the "das" resource
		// list.
		Bundle bundleObject = getIntent().getExtras();
		initview();


		UiUtil.setServicePhone(tv_tv6, "5.如有疑问请致电咨询，电话","转订单。");

		Constant.maxImgNum = 1;
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);
		gridViewUpload.setAdapter(adapter);

		setdatetime();

		// With AgainOrderId or OrderId present, GetReEditTask loads the order and handler case 7
		// fills the form. Checking the specify-time radio also fires its listener, which sets bool
		// and resets both time fields.
		AgainOrderId = getIntent().getStringExtra("AgainOrderId");
		if (AgainOrderId != null) {
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			text_title.setText("再次发布(按指定红人)");
			try {
				new GetReEditTask(ActivityResourcesTypeTask.this, AgainOrderId,
						handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ResourceInformations = (ArrayList<ResourceInformation>) bundleObject
					.getSerializable("das");
		}
		OrderId = getIntent().getStringExtra("OrderId");
		if (OrderId != null) {
			rbAdded.setChecked(true);
			text_title.setText("重新编辑(按指定红人)");
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(ActivityResourcesTypeTask.this, OrderId,
						handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Prefill from shared preferences happens only for new tasks when a login type is stored.
		// It copies title, link and share text, then uses the stored thumbnail, or a fixed default
		// image URL when none is stored, as the single icon.
		if (OrderId == null && !sharedDB.getString("sdklogintype", "").toString().equals("")) {
           if (!sharedDB.getString("shareTitle", "").toString().equals("")) {
        	   et_Task.setText(sharedDB
						.getString("shareTitle", "").toString());
		}
			if (!sharedDB.getString("shareLink", "").toString().equals("")) {
				et_link.setText(sharedDB
						.getString("shareLink","").toString());
			}
			if (!sharedDB.getString("shareWord", "").toString().equals("")) {
				et_name.setText(sharedDB
						.getString("shareWord","").toString());
				et_Content.setText(sharedDB
						.getString("shareWord","").toString());
			}

			if (!sharedDB.getString("shareThumb", "").toString().equals("")) {
				ArrayList<String> listsdk = new ArrayList<String>();

				listsdk.add(sharedDB
						.getString("shareThumb","").toString()); // 网络url
				// The placeholder is dropped so the icon takes its slot. With maxImgNum at 1,
				// setImage does not add the placeholder back, because one image already meets the
				// limit.
				if (list.size() > 0) {
					list.remove(list.size() - 1);// 移除最后一个添加
				}
				for (String url : listsdk) {
					list.add(url);
					addUpLoadedImg(url);
					mSelectedImage.add(url);
					// images is rebuilt from scratch and then loses its trailing comma, so one
					// path "p" becomes "p".
					images.delete(0, images.length());
					for (int i = 0; i < listImageUpload.size(); i++) {
						images.append(listImageUpload.get(i)).append(",");
					}
					images.deleteCharAt(images.length() - 1)
							.toString();
					imageCount++;
				}
				setImage();
			} else {
				// Same steps as the branch above, but with a fixed default image URL.
				ArrayList<String> listsdk = new ArrayList<String>();

				listsdk.add("http://app.example/images/ppp_03.jpg"); // 网络url
				if (list.size() > 0) {
					list.remove(list.size() - 1);// 移除最后一个添加
				}
				for (String url : listsdk) {
					list.add(url);
					addUpLoadedImg(url);
					mSelectedImage.add(url);
					images.delete(0, images.length());
					for (int i = 0; i < listImageUpload.size(); i++) {
						images.append(listImageUpload.get(i)).append(",");
					}
					images.deleteCharAt(images.length() - 1)
							.toString();
					imageCount++;
				}
				setImage();
			}
			
		}

	}
	
	/**
	 * Back asks for confirmation when editing or republishing and closes at once otherwise. The
	 * method returns true for every key code, so other keys are consumed as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AgainOrderId != null) {
				DialogUtil
				.createDialog(
						ActivityResourcesTypeTask.this,
						-1,
						"温馨提示",
						"您确认要放弃当前正在编辑的内容么？",
						"确定",
						"取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			}	else if (OrderId != null) {
				DialogUtil
				.createDialog(
						ActivityResourcesTypeTask.this,
						-1,
						"温馨提示",
						"您确认要放弃当前正在编辑的内容么？",
						"确定",
						"取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						}, null);
			}	else {
				finish();
			}
		}
		return true;
	}

	/**
	 * Seeds both time fields: start is now and end is now plus seven days, as "yyyy-MM-dd
	 * HH:mm:ss". startTimeText and endTimeText hold the same text for the pickers. This runs again whenever the
	 * time-mode radio changes, which discards any picked times.
	 */
	private void setdatetime() {
		// 获取系统时间
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1 = new Date();

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr1 = sdf1.format(d1); // 当期日期

		Date et_time1 = null;
		try {
			// Formatting and then parsing back drops the milliseconds, so both times are whole
			// seconds.
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar1 = new GregorianCalendar();
		calendar1.setTime(et_time1);
		Date startDate = calendar1.getTime();
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		startTimeText = sft1.format(startDate);
		et_starttime.setText(startTimeText.toString());

		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(Calendar.DATE, 7);
		Date endDate = calendar2.getTime(); // 当前时间往后推7天
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft1.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	/**
	 * Reduces an image URL to the path the server expects and appends it to listImageUpload. The
	 * text after the first "source_path=/" marker wins; otherwise one of two fixed host prefixes
	 * is stripped; otherwise the whole URL is kept. For example, "x?source_path=/up/a.jpg" yields
	 * "up/a.jpg". Empty input adds nothing.
	 */
	private void addUpLoadedImg(String url) {
		if (url.isEmpty() || url.length() < 1) return;
        String path;
        int index;
        boolean find = false;

        path = "source_path=/";
        index = url.indexOf(path);
        if (index>=0) {
            listImageUpload.add(url.substring(url.indexOf(path)+path.length(),url.length()));
            find = true;
        }
        if (!find) {
            path = "http://showimg.example";
            if (url.startsWith(path)) {
            	listImageUpload.add(url.substring(path.length()));
                find = true;
            }
        }
        if (!find) {
            path = "http://rs.example";
            if (url.startsWith(path)) {
            	listImageUpload.add(url.substring(path.length()));
                find = true;
            }
        }
		if (!find)
			listImageUpload.add(url);
	}

	/**
	 * Restores the trailing add placeholder when there is room. It is appended when the list is
	 * below Constant.maxImgNum and does not already end with it, or when the list is empty and the
	 * limit is positive. With limit 9 and three images the placeholder becomes a fourth entry;
	 * with limit 1 and one image nothing is added.
	 */
	private void setImage() {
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

	/**
	 * Fills the form from an order loaded for editing or republishing. Task type 0 selects
	 * text-and-image mode with up to 9 images, and type 1 selects share-link mode with one icon.
	 * Constant.maxImgNum changes only after setImage has run on the old limit, so handler case 7
	 * runs setImage again afterwards. In edit mode the mode radios are disabled, so the type
	 * cannot change.
	 */
	@SuppressLint("ResourceAsColor")
	private void setOrderData(Order data) {
		if (data.getAgreeOrder() != null) {
			if (data.getAgreeOrder() == 0) {
				boolwenan = true;
				iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
			} else if (data.getAgreeOrder() == 1) {
				boolwenan = false;
				iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
			}
		}

		et_starttime.setText(data.getTaskStartTime());
		et_endtime.setText(data.getTaskEndTime());
		et_Remarks.setText(data.getRek());
		et_Remarks.setText(data.getRek());
		et_Task.setText(data.getpName());
		
		if (!TextUtils.isEmpty(data.getTelPhone())) {
			et_mobile.setText(data.getTelPhone());
		}
		if (OrderId != null) {
			btn1.setEnabled(false);
			btn2.setEnabled(false);
		}
		// The order's image URLs take the placeholder's slot.
		if (list.size() > 0) {
			list.remove(list.size() - 1);// 移除最后一个添加
		}
		// The order's image URLs take the placeholder's slot, and each is reduced to a server path
		// by addUpLoadedImg. Empty URLs are skipped.
		for (String url : data.getTaskImg()) {
			if (url.isEmpty()) continue;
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

		// Edit and republish use the same mode setup: task type 0 becomes strtype "1" and type 1
		// becomes strtype "2".
		if (OrderId != null) {
			if (data.getTaskType() == 0) {
				et_Content.setText(data.getMessage());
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
			} else if (data.getTaskType() == 1) {
				strtype = "2";
				et_link.setText(data.getLink());
				if (!(data.getMessage() == null)) {
					et_name.setText(data.getMessage());
				}
				tv_image.setText("请上传分享图标");
				tv_image1.setText("(选填)");
				Constant.maxImgNum = 1;
			}
		} else if (AgainOrderId != null) {
			if (data.getTaskType() == 0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				tv_image.setText("内容配图");
				tv_image1.setText("(最多9张,可为空)");
				lltpt.setVisibility(View.VISIBLE);
				Constant.maxImgNum = 9;
			} else if (data.getTaskType() == 1) {
				strtype = "2";
				et_link.setText(data.getLink());
				if (!(data.getMessage() == null)) {
					et_name.setText(data.getMessage());
				}
				tv_image.setText("请上传分享图标");
				tv_image1.setText("(选填)");
				Constant.maxImgNum = 1;
			}
		}
	}

	private LinearLayout llt_zsbgl, llt_smgzl, llt_dczcl, llt_zcxzl, llt_ptyh;

	private int stateInt;

	private ImageView iv1, iv2, iv3, iv4;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private FriendsOrder PYQEntity;

	private Boolean bool = false;

	/**
	 * Binds views and wires listeners. onCreate calls it once before any other setup, because it
	 * creates list, files and sharedDB.
	 */
	private void initview() {
		sharedDB = SharedPreferencesDB.getInstance(ActivityResourcesTypeTask.this);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);

		list = new ArrayList<String>();
		files = new ArrayList<File>();

		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		sview = (ScrollView) findViewById(R.id.sview);

		text_title = (TextView) findViewById(R.id.text_title);
		et_starttime = (TextView) findViewById(R.id.et_starttime);
		et_endtime = (TextView) findViewById(R.id.et_endtime);
		btn_tasknext = (Button) findViewById(R.id.btn_tasknext);
		btn_Preview = (Button) findViewById(R.id.btn_Preview);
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

		rgInvoice = (RadioGroup) this.findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);

		lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
		back = (ImageView) findViewById(R.id.btn_back);
		tv_image = (TextView) findViewById(R.id.tv_image);
		tv_image1 = (TextView) findViewById(R.id.tv_image1);
		tv_tv6 = (TextView) findViewById(R.id.tv_tv6);
		tv_sm = (TextView) findViewById(R.id.tv_sm);
		
		tv_shili.setOnClickListener(this);

		llt_zsbgl = (LinearLayout) findViewById(R.id.llt_zsbgl);
		llt_smgzl = (LinearLayout) findViewById(R.id.llt_smgzl);
		llt_dczcl = (LinearLayout) findViewById(R.id.llt_dczcl);
		llt_zcxzl = (LinearLayout) findViewById(R.id.llt_zcxzl);
		llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);

		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView) findViewById(R.id.iv4);
		iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);

		llt_zsbgl.setOnClickListener(this);
		llt_smgzl.setOnClickListener(this);
		llt_dczcl.setOnClickListener(this);
		llt_zcxzl.setOnClickListener(this);
		llt_ptyh.setOnClickListener(this);

		tv_tsy = (TextView) findViewById(R.id.tv_tsy);

		PYQEntity = new FriendsOrder();

		// Specify-time shows the start and end rows, and the other choice hides them. Both reset
		// the fields to now and now plus seven days, and bool records which choice is active for
		// submit.
		rgInvoice
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_added:
							bool = true;
							lltstarttime.setVisibility(View.VISIBLE);
							lltendtime.setVisibility(View.VISIBLE);
							setdatetime();
							break;

						case R.id.rb_common:
							bool = false;
							lltstarttime.setVisibility(View.GONE);
							lltendtime.setVisibility(View.GONE);
							setdatetime();
							break;
						}

					}
				});

		// While a finger is down in this multiline field, the ScrollView is told not to steal the
		// gesture, so the field can scroll its own text. Lifting the finger restores normal
		// scrolling, and returning false leaves the event to the field.
		et_Remarks.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_UP)) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		// Same scroll hand-off as the remarks field.
		et_name.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_UP)) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		// Same scroll hand-off as the remarks field.
		et_Content.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_UP)) {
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
		btn_Preview.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis());
		String yyyy = formatter.format(curDate);
		Log.e("-------------", yyyy);

		// Focusing the title shows a popup below the title row, created once at 250 by 160 dp. The
		// popup is non-focusable so the title field keeps focus and typing continues; losing focus
		// dismisses it.
		et_Task.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (popWinShare== null) {
						popWinShare = new PopWinShare(ActivityResourcesTypeTask.this,dip2px(ActivityResourcesTypeTask.this, 250),dip2px(ActivityResourcesTypeTask.this, 160));
						popWinShare.getContentView().setOnFocusChangeListener(
								new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (!hasFocus) {
											popWinShare.dismiss();
										}
									}
								});
					}
					popWinShare.setFocusable(false);
					popWinShare.showAsDropDown(llttitle, 0, 0);
				} else {
					popWinShare.dismiss();
				}
			}
		});

		
		// Any drag over the form closes the popup. Returning false lets the ScrollView still
		// scroll.
		sview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_MOVE)){
					if (popWinShare != null) {
						popWinShare.dismiss();
					}
				}
				return false;
			}
		});
		
		// The counter beside the title shows num2 plus the text length after every edit.
		et_Task.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				int number = num2 + s.length();
				tv2.setText("" + number);
			}
		});

		// The remarks counter shows num4 plus the length.
		et_Remarks.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num4 + s.length();
				tv4.setText("" + number);
			}
		});

		// The content counter shows num1 plus the length.
		et_Content.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num1 + s.length();
				tv1.setText("" + number);
			}
		});

		// The share-text counter shows num3 plus the length.
		et_name.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num3 + s.length();
				tv3.setText("" + number);
			}
		});

		inflater = LayoutInflater.from(ActivityResourcesTypeTask.this);

		et_starttime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				View timepickerview = inflater.inflate(
						R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(
						ActivityResourcesTypeTask.this);
				// startTimeText has the form "yyyy-MM-dd HH:mm:ss", and the picker is seeded from fixed
				// offsets. Characters 0–3 are the year, 5–6 the month, 8–9 the day, 11–12 the hour
				// and 14–15 the minute. One is taken from the month because Calendar months start
				// at 0.
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// 初始化
				wheelMain.initDateTimePicker(
						Integer.valueOf(startTimeText.substring(0, 4)).intValue(),
						Integer.valueOf(startTimeText.substring(5, 7)).intValue() - 1,
						Integer.valueOf(startTimeText.substring(8, 10)).intValue(),
						Integer.valueOf(startTimeText.substring(11, 13)).intValue(),
						Integer.valueOf(startTimeText.substring(14, 16)).intValue());

				new AlertDialog.Builder(
						ActivityResourcesTypeTask.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										String startTime = wheelMain
												.getTime();
										// The picker yields minutes only, so ":00" keeps the text
										// in the seconds pattern that the submit checks parse.
										// startTimeText is updated so the next opening starts from the
										// chosen time.
										et_starttime.setText(startTime
												+ ":00");

										startTimeText = et_starttime.getText()
												.toString();
										SimpleDateFormat sdf1 = new SimpleDateFormat(
												"yyyy-MM-dd HH:mm");

									}
								}).setNegativeButton("取消", null).show();
			}
		});

		et_endtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				View timepickerview = inflater.inflate(
						R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(
						ActivityResourcesTypeTask.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();

				// The end picker opens at the last chosen end and falls back to the start text
				// when no end is set. Both strings must keep the "yyyy-MM-dd HH:mm:ss" layout, or
				// the fixed-offset substrings fail to parse.
				if (TextUtils.isEmpty(endTimeText)) {
					wheelMain
							.initDateTimePicker(
									Integer.valueOf(startTimeText.substring(0, 4))
											.intValue(),
									Integer.valueOf(startTimeText.substring(5, 7))
											.intValue() - 1,
									Integer.valueOf(startTimeText.substring(8, 10))
											.intValue(),
									Integer.valueOf(startTimeText.substring(11, 13))
											.intValue(),
									Integer.valueOf(startTimeText.substring(14, 16))
											.intValue());
				} else {
					wheelMain
							.initDateTimePicker(
									Integer.valueOf(endTimeText.substring(0, 4))
											.intValue(),
									Integer.valueOf(endTimeText.substring(5, 7))
											.intValue() - 1,
									Integer.valueOf(endTimeText.substring(8, 10))
											.intValue(),
									Integer.valueOf(endTimeText.substring(11, 13))
											.intValue(),
									Integer.valueOf(endTimeText.substring(14, 16))
											.intValue());
				}

				new AlertDialog.Builder(
						ActivityResourcesTypeTask.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										// ":00" keeps the seconds pattern. endTimeText seeds the next
										// opening of this picker.
										et_endtime.setText(wheelMain
												.getTime() + ":00");
										endTimeText = et_endtime.getText().toString();
									}
								}).setNegativeButton("取消", null).show();

			}
		});

		// Prefills the contact phone from the saved "phone" preference, or empty if there is none.
		if (sharedDB.getString("phone", "") != null) {
			et_mobile.setText(sharedDB.getString("phone", ""));
		}

	}

	/**
	 * Cancels the previous toast so that rapid calls show only the newest text; null or empty text
	 * shows as empty. Duration 0 equals Toast.LENGTH_SHORT.
	 */
	public static void show(Context context, String d) {
		if (context != null) {
			if (toast != null)
				toast.cancel();
			toast = Toast
					.makeText(context, TextUtils.isEmpty(d) ? "" : d, 0);
			toast.show();
		}
	}

	/**
	 * Handles every click on the screen. Any exception, including a ParseException from a time
	 * field, is caught at the end and only printed, so a failed submit gives no visible result.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_back:

				if (AgainOrderId != null) {
					DialogUtil
							.createDialog(
									ActivityResourcesTypeTask.this,
									-1,
									"温馨提示",
									"您确认要放弃当前正在编辑的内容么？",
									"确定",
									"取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									}, null);
				}	else if (OrderId != null) {
					DialogUtil
							.createDialog(
									ActivityResourcesTypeTask.this,
									-1,
									"温馨提示",
									"您确认要放弃当前正在编辑的内容么？",
									"确定",
									"取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									}, null);
				}	else {
					finish();
				}
				break;
			// Toggles the agree flag and its icon; submit sends agreeOrder 0 when it is true and 1
			// when it is false.
			case R.id.llt_ptyh:
				if (boolwenan) {
					boolwenan = false;
					iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
				} else {
					boolwenan = true;
					iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
				}
				break;
			// In share-link mode, preview shows the share text with the joined server paths.
			// Text-and-image mode first requires non-blank content.
			case R.id.btn_Preview:
				if (strtype.toString().equals("2")) {
					Intent intent = new Intent(ActivityResourcesTypeTask.this,
							ActivityPreview.class);
					intent.putExtra("et_Content", et_name.getText().toString()
							.trim());
					intent.putExtra("images", images.toString());
					ActivityResourcesTypeTask.this.startActivity(intent);
				} else if (strtype.toString().equals("1")) {
					// 内容

					if (TextUtils.isEmpty(et_Content.getText().toString()
							.trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入要分享的文字");
						return;
					}

					Intent intent = new Intent(ActivityResourcesTypeTask.this,
							ActivityPreviewimagetext.class);
					intent.putExtra("et_Content", et_Content.getText()
							.toString().trim());
					intent.putExtra("images", images.toString());
					ActivityResourcesTypeTask.this.startActivity(intent);
				}
				break;
			// The four template rows each fill remarks and the tip and check one icon, but only
			// for new tasks; while editing they do nothing.
			case R.id.llt_zsbgl:
				if (OrderId == null) {
					iv1.setImageResource(R.drawable.iconfont_chenggong);
					iv2.setImageResource(R.drawable.iconfont_tuoyuan);
					iv3.setImageResource(R.drawable.iconfont_tuoyuan);
					iv4.setImageResource(R.drawable.iconfont_tuoyuan);
					et_Remarks
							.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.至少收集一条非发布者的赞或评论。");
					tv_tsy.setText("提示:增加文章、网页、品牌等业务的用户查看次数");
				}
				break;
			case R.id.llt_smgzl:
				if (OrderId == null) {
					iv1.setImageResource(R.drawable.iconfont_tuoyuan);
					iv2.setImageResource(R.drawable.iconfont_chenggong);
					iv3.setImageResource(R.drawable.iconfont_tuoyuan);
					iv4.setImageResource(R.drawable.iconfont_tuoyuan);
					et_Remarks
							.setText("1.转发对全部好友可见，发布2小时后上传分享截图。\n2.上传扫描或者关注成功的截图。");
					tv_tsy.setText("提示:增加公众号的粉丝数");
				}
				break;
			case R.id.llt_dczcl:
				if (OrderId == null) {
					iv1.setImageResource(R.drawable.iconfont_tuoyuan);
					iv2.setImageResource(R.drawable.iconfont_tuoyuan);
					iv3.setImageResource(R.drawable.iconfont_chenggong);
					iv4.setImageResource(R.drawable.iconfont_tuoyuan);
					et_Remarks
							.setText("1.无需转发。\n2.输入手机号码或第三方登录直接注册。\n3.上传注册成功或者账号id的截图。");
					tv_tsy.setText("提示:增加注册用户数\n         投放数量最低100个");
				}
				break;
			case R.id.llt_zcxzl:
				if (OrderId == null) {
					iv1.setImageResource(R.drawable.iconfont_tuoyuan);
					iv2.setImageResource(R.drawable.iconfont_tuoyuan);
					iv3.setImageResource(R.drawable.iconfont_tuoyuan);
					iv4.setImageResource(R.drawable.iconfont_chenggong);
					et_Remarks
							.setText("1.无需转发。\n2.扫描二维码或者进入应用市场搜索并下载。\n3.注册时输入对应邀请码。\n4.上传下载注册成功截图。");
					tv_tsy.setText("提示:增加APP的注册用户数和下载数\n         投放数量最低100个");
				}
				break;
			// Switching to share-link mode allows one image. It resets list, upload paths and
			// selections to only the placeholder with index 0, so earlier picks are dropped.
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
				tv_sm.setVisibility(View.VISIBLE);
				break;

			// Text-and-image mode allows nine images. After a preference-based login, the
			// prefilled thumbnail preference and images are cleared. Otherwise existing images
			// stay, and a placeholder is added only when missing.
			case R.id.rbtn_new:
				et_Content.setFocusable(true);
				et_Content.setFocusableInTouchMode(true);
				et_Content.requestFocus();
				et_Content.requestFocusFromTouch();

				Constant.maxImgNum = 9;
                if (!sharedDB.getString("sdklogintype", "").toString().equals("")) {
                	sharedDB.setString("shareThumb","");
                	images.delete(0, images.length());
                	list.clear();
					list.add("R.drawable.img_add");
					listImageUpload.clear();
					mSelectedImage.clear();
					index = 0;
					adapter.notifyDataSetChanged();
				}
				
				if (list.size() < Constant.maxImgNum
						&& !list.get(list.size() - 1).equalsIgnoreCase(
								"R.drawable.img_add")) {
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
				tv_sm.setVisibility(View.GONE);
				break;
			case R.id.tv_shili:
				// Shows the example dialog that matches the checked mode.
				if (btn2.isChecked()) {
					DialogUtil.showExampleDialog(ActivityResourcesTypeTask.this,
							"fen");
				} else {
					DialogUtil.showExampleDialog(ActivityResourcesTypeTask.this,
							"zhi");
				}				
				break;

			case R.id.btn_tasknext:
				// Edit path: validates the form, writes the changes into the loaded Orderdata and
				// sends it with NewhongbaoTask, returning before the create path. Orderdata must
				// already have been set by handler case 7.
				if (OrderId != null) {
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入结束时间");
						return;
					}

					// Time rules, checked in order and here even without a specified time: start
					// no earlier than today's midnight, end at least two days after start, and end
					// at most two months after start. A start at 10:00 on some day needs an end
					// from 10:00 two days later up to the same time two months on. Text that fails
					// to parse throws and ends the click.
					DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime3 = df3.parse(et_starttime.getText()
							.toString());
					Date et_endtime3 = df3.parse(et_endtime.getText()
							.toString());
					Date d3 = new Date();

					SimpleDateFormat sdf3 = new SimpleDateFormat(
							"yyyy-MM-dd 00:00:00");
					String dateNowStr3 = sdf3.format(d3); // 当期日期

					Date et_time3 = df3.parse(dateNowStr3);

					Calendar calendar3 = new GregorianCalendar();
					calendar3.setTime(et_starttime3);
					calendar3.add(calendar3.DATE, 2);

					Date et_time33 = calendar3.getTime();

					Calendar calendar4 = new GregorianCalendar();
					calendar4.setTime(et_starttime3);
					calendar4.add(calendar4.MONTH, 2);

					Date et_time44 = calendar4.getTime();

					if (et_starttime3.getTime() < et_time3.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"起始日期必须大于当前时间!");
						return;
					} else if (et_endtime3.getTime() < et_time33.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"结束日期必须大于开始时间2天!");
						return;
					} else if (et_endtime3.getTime() > et_time44.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"开始时间与结束日期间隔不能超过2个月!");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入联系电话");
						return;
					}

					if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText()
							.toString().trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "联系电话格式错误");
						return;
					}

					Orderdata.setpName(et_Task.getText().toString().trim());
					Orderdata.setTelPhone(et_mobile.getText().toString().trim());

					// Without a specified time, an edit runs from now until seven days and one
					// hour later, while the create path below uses seven days only.
					if (bool) {
						Orderdata.setTaskStartTime(et_starttime.getText().toString());
						Orderdata.setTaskEndTime(et_endtime.getText().toString());
					} else {
						// 获取系统时间
						DateFormat df1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						Date d1 = new Date();

						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d1); // 当期日期

						Date et_time1 = null;
						try {
							et_time1 = df1.parse(dateNowStr1);
						} catch (ParseException e) {
							e.printStackTrace();
						}

						SimpleDateFormat sft1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String startTime = sft1.format(et_time1);
						Orderdata.setTaskStartTime(startTime);

						Calendar calendar2 = new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(calendar2.HOUR_OF_DAY, 1);
						calendar2.add(calendar2.DATE, 7);
						Date endDate = calendar2.getTime(); // 当前时间往后推7天零1小时
						SimpleDateFormat sft2 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						Orderdata.setTaskEndTime(endTime);
					}
					Orderdata.setRek(et_Remarks.getText().toString().trim());

					// 内容
					if (Orderdata.getTaskType() == 0) {
						if (TextUtils.isEmpty(et_Content.getText()
								.toString())) {
							ToastUtil.show(ActivityResourcesTypeTask.this, "请输入要分享的文字");
							return;
						}

						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
						Orderdata.setImg(images.toString());
					} else if (Orderdata.getTaskType() == 1) {
						// 分享
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(ActivityResourcesTypeTask.this, "请输入分享链接");
							return;
						}

						if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText()
								.toString())) {
							ToastUtil
									.show(ActivityResourcesTypeTask.this, "分享链接格式不正确");
							return;
						}

						if (TextUtils.isEmpty(et_name.getText().toString()
								.trim())) {
							ToastUtil.show(ActivityResourcesTypeTask.this, "请输入分享语");
							return;
						}

						Orderdata.setImg(images.toString());
						// The link is encrypted with toDES before being stored on the order.
						Orderdata.setLink(toDES(et_link.getText().toString()
								.trim()));
						Orderdata.setTaskType(1);
						Orderdata.setType("1");
						Orderdata.setMessage(et_name.getText().toString()
								.trim());
					}
					Orderdata.setOrderType(1);
					
					if (boolwenan) {
						Orderdata.setAgreeOrder(0);
					} else {
						Orderdata.setAgreeOrder(1);
					}
					
					new NewhongbaoTask(ActivityResourcesTypeTask.this,
							Orderdata, handler)
							.execute("http://api.example/redSkinOrderAction/updateTask.do");
					return;
				}
				// Create path: the time checks match the edit path but run only when a time is
				// specified.
				if (bool) {
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入结束时间");
						return;
					}

					DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime1 = df1.parse(et_starttime.getText()
							.toString());
					Date et_endtime1 = df1.parse(et_endtime.getText().toString());
					Date d1 = new Date();

					SimpleDateFormat sdf1 = new SimpleDateFormat(
							"yyyy-MM-dd 00:00:00");
					String dateNowStr1 = sdf1.format(d1); // 当期日期

					Date et_time1 = df1.parse(dateNowStr1);

					Calendar calendar1 = new GregorianCalendar();
					calendar1.setTime(et_starttime1);
					calendar1.add(calendar1.DATE, 2);

					Date et_time12 = calendar1.getTime();

					Calendar calendar4 = new GregorianCalendar();
					calendar4.setTime(et_starttime1);
					calendar4.add(calendar4.MONTH, 2);

					Date et_time44 = calendar4.getTime();

					if (et_starttime1.getTime() < et_time1.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"起始日期必须大于当前时间!");
						return;
					}

					else if (et_endtime1.getTime() < et_time12.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"结束日期必须大于开始时间2天!");
						return;
					}

					else if (et_endtime1.getTime() > et_time44.getTime()) {
						ToastUtil.show(ActivityResourcesTypeTask.this,
								"开始时间与结束日期间隔不能超过2个月!");
						return;
					}

				}

				if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
					ToastUtil.show(ActivityResourcesTypeTask.this, "请输入联系电话");
					return;
				}

				if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText()
						.toString().trim())) {
					ToastUtil.show(ActivityResourcesTypeTask.this, "联系电话格式错误");
					return;
				}

				// Share-link mode needs a link, a valid link format and share text; text-and-image
				// mode needs content.
				if (strtype.toString().equals("2")) {

					// 分享
					if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入分享链接");
						return;
					}

					if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText()
							.toString().trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "分享链接格式不正确");
						return;
					}

					if (TextUtils
							.isEmpty(et_name.getText().toString().trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入分享语");
						return;
					}
				} else if (strtype.toString().equals("1")) {
					// 内容

					if (TextUtils.isEmpty(et_Content.getText().toString()
							.trim())) {
						ToastUtil.show(ActivityResourcesTypeTask.this, "请输入要分享的文字");
						return;
					}
				}

				// Fills PYQEntity for the confirmation screen. Start and end are first copied from
				// the fields and then set again by the bool branch, so the branch decides the
				// final values.
				try {
					PYQEntity.setActivityName(et_Task.getText().toString()
							.trim());

					if (strtype.toString().equals("2")) {
						PYQEntity.setActivityType(1);
						PYQEntity.setShareLink(toDES(et_link.getText()
								.toString().trim()));
						PYQEntity.setZfType("0");
						PYQEntity.setShareWord(et_name.getText().toString()
								.trim().trim());
					} else if (strtype.toString().equals("1")) {
						PYQEntity.setActivityType(0);
						PYQEntity.setLanguage(et_Content.getText().toString()
								.trim());
					}

					// images carries the comma-joined server paths.
					PYQEntity.setImg(images.toString());

					PYQEntity.setStartTime(et_starttime.getText().toString());
					PYQEntity.setEndTime(et_endtime.getText().toString());

					PYQEntity.setPhone(et_mobile.getText().toString().trim());
					PYQEntity.setRemark(et_Remarks.getText().toString().trim());

					PYQEntity.setIsChoose(1);

					if (bool) {
						PYQEntity.setStartTime(et_starttime.getText().toString());
						PYQEntity.setEndTime(et_endtime.getText().toString());
					} else {
						// 获取系统时间
						DateFormat df1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						Date d1 = new Date();

						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d1); // 当期日期

						Date et_time1 = null;
						try {
							et_time1 = df1.parse(dateNowStr1);
						} catch (ParseException e) {
							e.printStackTrace();
						}

						SimpleDateFormat sft1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String startTime = sft1.format(et_time1);
						PYQEntity.setStartTime(startTime);

						Calendar calendar2 = new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(calendar2.DATE, 7);
						Date endDate = calendar2.getTime(); // 当前时间往后推7天
						SimpleDateFormat sft2 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						PYQEntity.setEndTime(endTime);
					}

					// Republishing and new tasks use different tasks to fetch the account total.
					// Both are given handler, whose cases 33 and 290 take a total from msg.obj and
					// open a confirmation screen.
					if (AgainOrderId != null) {
						new ZCFBDialogAccountAllMoneyTask(
								ActivityResourcesTypeTask.this, handler)
								.execute("http://api.example/accountSystemAction/accountAllMoney.do");
					} else {
						new DialogAccountAllMoneyTask(
								ActivityResourcesTypeTask.this, handler)
								.execute("http://api.example/accountSystemAction/accountAllMoney.do");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.

		savedInstanceState.putAll(savedInstanceState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Always call the superclass so it can restore the view hierarchy
		super.onRestoreInstanceState(savedInstanceState);

	}

	/**
	 * Saves the image at position in listImages to the gallery on a new thread. SaveImagesUtil is
	 * given handler, whose case 6 registers the file name in msg.obj with the gallery.
	 */
	private void mThread(final int position) {
		new Thread() {
			@Override
			public void run() {
				SaveImagesUtil.saveImageToGallery(ActivityResourcesTypeTask.this,
						SaveImagesUtil.getBitMap(listImages.get(position)),
						handler);

			}
		}.start();
	}

	/** 照片更换 */
	public void changePhotos() {

		// Shows a custom two-button dialog: camera, which needs mounted external storage for
		// temp.jpg, or gallery. The content view is set after show(), and the width is 87% of the
		// display, so 1080 px gives 939.
		View view = getLayoutInflater().inflate(R.layout.choicesex_dialog,
				null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		final AlertDialog builder = new AlertDialog.Builder(
				ActivityResourcesTypeTask.this).create();
		radio1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 拍照
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(ActivityResourcesTypeTask.this, "SD卡不可用，无法使用拍照功能");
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
				// 相册
				choicephotos();
				builder.dismiss();

			}
		});
		Window w = builder.getWindow();
		w.setWindowAnimations(R.style.mystyle1);
		builder.show();
		builder.getWindow().setContentView(view);
		// 获取屏幕宽度
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87); // 设置宽度
		builder.getWindow().setAttributes(lp);
	}

	private void changePhotosold() {
		// List-dialog variant of the same camera-or-gallery choice.
		String[] pai = { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				ActivityResourcesTypeTask.this);
		dialog.setTitle("请选择：").setItems(pai,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						if (which == 0) {
							// 拍照
							if (!Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								ToastUtil.show(ActivityResourcesTypeTask.this,
										"SD卡不可用，无法使用拍照功能");
								dialog.dismiss();
							} else {
								takephotos();
							}

						} else if (which == 1) {
							// 相册
							choicephotos();
						}
					}
				});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	/** 相册选择多张照片 */
	public void choicephotos() {
		// Opens the gallery picker with request code 80, and selectedAmount tells it how many
		// slots are taken. Replacing an existing image, or tapping index 8, reports maxImgNum - 1;
		// otherwise the current count is sent. With limit 9 and three images, tapping image 1
		// reports 8 and tapping the add tile at 3 reports 3.
		Intent intent = new Intent(this, NightImgUploadActivity.class);
		// 传递当前已选择图片总数
		intent.putExtra("selectedAmount", mSelectedImage.size());
		if ((mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1)
				|| index == 8) {
			intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
		} else {
			intent.putExtra("selectedAmount", mSelectedImage.size());
		}
		startActivityForResult(intent, 80);
	}

	/** 拍照 */
	public void takephotos() {
		// The camera writes a full-size image to temp.jpg at the storage root, and
		// onActivityResult reads it back for cropping.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 81 starts a batch upload of the returned gallery paths, and 161 stores the
		// chosen resources. Any other result drives the camera flow: capture, then crop, then
		// upload of the cropped bitmap.
		super.onActivityResult(requestCode, resultCode, data);

		// Compressed copies are written to this directory before upload.
		imageDir = Environment.getExternalStorageDirectory()
				+ "/imageloader/Cache";
		if (resultCode == 81) {
			try {
				selectedImage = (ArrayList<String>) data
						.getSerializableExtra("mSelectedImage");

				if (selectedImage.size() > 0) {
					// A fresh HandlerThread runs each batch. Each START message compresses one
					// file and starts its upload, and case 4 receives the server path, then posts
					// to the UI thread to insert the image and queue the next path. Only one
					// upload is in flight at a time.
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					uploadHandler = new Handler(uploadThread.getLooper(),
							new Handler.Callback() {

								@Override
								public boolean handleMessage(Message msg) {
									switch (msg.what) {
									case 4:
										final String sPath = (String) msg.obj;
										runOnUiThread(new Runnable() {
										@Override
										public void run() {
										// dex is the position of the current path in the batch,
										// used for the progress text; indexOf finds the first
										// match.
										final int dex = selectedImage
												.indexOf(uri);
										// startUpload is true only for the first image of a batch.
										// That image replaces the entry at index, such as the
										// tapped tile, and later images are inserted after it.
										if (startUpload.get()) {

											if (index <= list.size() - 1) {
												list.remove(index);
											}
											if (listImageUpload.size() > 0
													&& index <= listImageUpload
															.size() - 1) {
												listImageUpload.remove(index);
											}
											if (mSelectedImage.size() > 0
													&& index <= mSelectedImage
															.size() - 1) {
												mSelectedImage.remove(index);
											}
											startUpload.set(false);
										}
										try {
											LogUtil.d(
													"imageLoader",
													"Add "
															+ index
															+ f.toString());

											// The grid shows the local compressed file,
											// listImageUpload gets the server path and
											// mSelectedImage the source path, all at index. index
											// then advances, so the next image lands after this
											// one.
											list.add(
													index,
													URLDecoder.decode(
															Uri.fromFile(f)
																	.toString(),
															"UTF-8"));
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}
										listImageUpload.add(index, sPath);
										mSelectedImage.add(index, uri);
										index++;

										images.delete(0, images.length());
										for (int i = 0; i < listImageUpload
												.size(); i++) {
											images.append(
													listImageUpload.get(i))
													.append(",");
										}
										images.deleteCharAt(
												images.length() - 1).toString();
										imageCount++;

										handler.sendMessage(handler
												.obtainMessage(
														UpLoadResource_SUCCESS,
														Integer.valueOf(dex)));

										// After the last path, END is sent 500 ms later to close
										// the dialog and restore the placeholder, and the thread
										// quits. Otherwise the next path is queued on the same
										// thread.
										if (selectedImage.indexOf(uri) == selectedImage
												.size() - 1) {

											handler.sendEmptyMessageDelayed(
													UpLoadResource_END, 500);
											uploadThread.quit();
										} else {
											int a = selectedImage.indexOf(uri) + 1;
											uri = selectedImage.get(a);
											uploadHandler
													.sendMessage(uploadHandler
															.obtainMessage(UpLoadResource_START,
																	uri));
										}

										}
										});
										break;
									case UpLoadResource_START:
										String uri = (String) msg.obj;
										try {
											// The file name joins the account id, today's text and
											// index, so id 42 at index 2 gives "42_" + today +
											// "2.jpg" and each slot in a batch gets its own file.
											imageName = SharedPreferencesDB
													.getInstance(
															ActivityResourcesTypeTask.this)
													.getString("accountId", "")
													+ "_"
													+ DatetimeUtil
															.getTodayStr()
													+ index + ".jpg";
											Bitmap b = ImageUtil.comp(
													new File(uri));
											f = new File(imageDir, imageName);

											if (!f.exists()) {
												f.getParentFile().mkdirs();
											}

											// files 中每次只放一张图片，一张张保存，一张张上传
											if (files.size() > 0) {
												files.clear();
											}
											FiledUtil.saveBitmap(b, f);

											b.recycle();

											files.add(f);
											new NightImageUploadTask(
													ActivityResourcesTypeTask.this,
													files, uploadHandler)
													.executeOnExecutor(Executors
															.newCachedThreadPool());

										} catch (Exception e) {
											e.printStackTrace();
											handler.sendEmptyMessage(UpLoadResource_END);
											uploadThread.quit();
										}
										break;
									case UpLoadResource_ERROR:
										// An upload error ends the batch the same way.
										handler.sendEmptyMessage(UpLoadResource_END);
										uploadThread.quit();
										break;
									default:
										break;
									}
									return false;
								}

							});

					// Starts the chain: BEGIN on the main thread opens the progress dialog, then
					// the first path goes to the worker.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(UpLoadResource_BEGIN);
					uploadHandler
							.sendMessage(uploadHandler.obtainMessage(
									UpLoadResource_START, uri));
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (uploadThread != null) {
					uploadThread.quit();
					handler.sendEmptyMessage(UpLoadResource_END);
				}
			}
		} else if (resultCode == 161) {
			checkedData = (ArrayList<ResourceInformation>) data.getSerializableExtra("checkedRes");

		} else {
			// Camera result: the full-size temp.jpg is sent to cropping, and the crop result comes
			// back as P_RESULT.
			if (requestCode == P_CAMERA && resultCode == RESULT_OK) {// 拍照
				File picture = new File(Environment.getExternalStorageDirectory()
						+ "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}

			if (data != null) {
				if (requestCode == P_ZOOM) {
					startPhotoZoom(data.getData());
				}
				// A crop result carries either a content URI or a bitmap in the "data" extra, and
				// either one is uploaded through captureBitmap.
				if (requestCode == P_RESULT) {
					if (data != null) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						try {
							Uri mImageCaptureUri = data.getData();

							if (mImageCaptureUri != null) {

								image = MediaStore.Images.Media.getBitmap(
										this.getContentResolver(),
										mImageCaptureUri);
								captureBitmap(baos);

							} else {
								Bundle extra = data.getExtras();
								if (extra != null) {
									image = (Bitmap) extra
											.getParcelable("data");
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

	/**
	 * Source path of the image currently uploading in a gallery batch.
	 */
	private String uri = null;

	/**
	 * Set by handler BEGIN and cleared after the first replacement or at END; read on the UI
	 * thread by the upload step.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);

	private Handler uploadHandler;

	/**
	 * Saves the cropped bitmap as accountId_today.jpg and uploads it with
	 * TaskDetailImageUploadTask, which reports to handler. Case 4 then puts the image at index.
	 * The last entry is removed first whenever the list is below the limit.
	 */
	private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
		if (image != null) {
			if (list.size() < Constant.maxImgNum)
			{
				list.remove(list.size() - 1);// 移除最后一个添加
			}

			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);

			imageName = SharedPreferencesDB.getInstance(
					ActivityResourcesTypeTask.this).getString("accountId", "")
					+ "_" + DatetimeUtil.getTodayStr() + ".jpg";
			f = new File(imageDir, imageName);

			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}

			// files 中每次只放一张图片
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);

			files.add(f);
			new TaskDetailImageUploadTask(ActivityResourcesTypeTask.this, files, 2,
					handler).execute();
		}
	}

	/**
	 * 触发系统图片编辑板块
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Requests the crop activity with a 2:3 frame scaled to 250 by 400 px and the bitmap
		// returned inline; the answer arrives as P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪切
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 3);
		// outputX,outputY 是剪切的图片的宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	// 3DES加密
	private String toDES(String des) throws Exception {
		// Encrypts share links with DES3Util before they are sent; failures propagate to the catch
		// in the click handler.
		String str = DES3Util.encrypt(des);
		return str;
	}

	/**
	 * Dropdown shown under the title row, created on the title field's first focus.
	 */
	public PopWinShare popWinShare;
	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(ActivityResourcesTypeTask context, float dpValue) {
        // Rounds to the nearest pixel: 250 dp at density 3.0 gives 750.5, which the cast turns
        // into 750.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
    public int px2dip(ActivityResourcesTypeTask context, float pxValue) {  
        // Inverse of dip2px: 750 px at density 3.0 gives 250.
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (pxValue / scale + 0.5f);  
    } 

	/**
	 * The grid adapter calls this when a tile is tapped. index records which slot the next camera
	 * or gallery result fills; show() returns at once, so index is set before any choice is made.
	 */
	@Override
	public void changePhotos(int position) {
		this.changePhotos();
		this.index = position;
	}

	/**
	 * Removes the image at this position from all three lists, keeps a placeholder at the end when
	 * there is room, moves index back by one and rebuilds images. Removing b from paths a,b,c
	 * leaves "a,c"; removing the only image leaves the placeholder and an empty images string.
	 */
	@Override
	public void deleteImage(int position) {
		list.remove(position);
		if (list.size() == 0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if (list.size() < Constant.maxImgNum
				&& !list.get(list.size() - 1).equalsIgnoreCase(
						"R.drawable.img_add")) {
			list.add("R.drawable.img_add");
		}
		index--;
		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		if (images.length() > 0) {
			images.deleteCharAt(images.length() - 1).toString();
		}
		imageCount--;
	}

	/**
	 * Item-click version of changePhotos(int) for grids that use a plain item listener.
	 */
	class UploadedItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			changePhotos();
			index = position;
		}

	}

	/**
	 * Main-thread handler shared by the upload chain and the network tasks; each case either
	 * updates the image lists and grid or moves to another screen.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// Starts a gallery batch: removes the trailing entry when below the limit and marks
			// the first upload as replacing index. Cancelling the progress dialog quits the worker
			// and restores the placeholder.
			case UpLoadResource_BEGIN:
				if (list.size() < Constant.maxImgNum)
				{
					list.remove(list.size() - 1);// 移除最后一个添加
				}
				startUpload.set(true);
				dialog = new DialogView(ActivityResourcesTypeTask.this);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						if (uploadThread!=null&&uploadThread.isAlive()) {
							uploadThread.quit();
							setImage();
						}
					}
				});
				dialog.show();
				dialog.setMessage("开始上传图片");
				break;
			// Ends a batch: clears the flag, closes the dialog and restores the placeholder.
			case UpLoadResource_END:
				startUpload.set(false);
				if (dialog!=null) {
					dialog.dismiss();
				}
				setImage();
				break;
			// Refreshes the grid and shows which image of the batch finished, counting from one.
			case UpLoadResource_SUCCESS:
				adapter.notifyDataSetChanged();
				dialog.setMessage("第" + (((Integer) msg.obj).intValue() + 1)+ "张图片上传完成");
				break;
			// Single-image upload reply with the server path in msg.obj. It replaces whatever sits
			// at index with the saved file and stores the path and the current uri, then rebuilds
			// images and restores the placeholder.
			case 4:
				if (index <= list.size() - 1) {
					list.remove(index);
				}
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}
				if (mSelectedImage.size() > 0
						&& index <= mSelectedImage.size() - 1) {
					mSelectedImage.remove(index);
				}

				try {
					LogUtil.d("imageLoader", "Add " + index + f.toString());
					list.add(index,
							URLDecoder.decode(Uri.fromFile(f).toString(),
									"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);

				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1)
						.toString();
				imageCount++;
				setImage();
				break;
			case 6:
				try {
					// Registers the saved file under brasarex_images with the gallery, then
					// broadcasts a media scan for it.
					MediaStore.Images.Media.insertImage(getContentResolver(),
							Environment.getExternalStorageDirectory()
									+ "/brasarex_images/" + ((String) msg.obj),
							((String) msg.obj), null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				// 最后通知图库更新
				ActivityResourcesTypeTask.this.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(new File(Environment
										.getExternalStorageDirectory()
										+ "/brasarex_images/"
										+ (String) msg.obj))));
				if (dialog != null) {
					dialog.close();
				}
				ToastUtil.show(ActivityResourcesTypeTask.this, "保存完成");
				break;
			// Receives an Order in msg.obj and fills the form. setImage runs again here because
			// setOrderData may have changed the image limit.
			case 7:
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				setImage();
				break;
			// After a successful edit, opens the order's detail screen and closes both this screen
			// and the earlier detail screen, so only the new one remains.
			case 8:
				ToastUtil.show(ActivityResourcesTypeTask.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				Intent orderDetailIntent = new Intent(ActivityResourcesTypeTask.this,
						OrderDetailActivity.class);
				orderDetailIntent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(orderDetailIntent);
				ActivityResourcesTypeTask.this.finish();

				if (OrderDetailActivity.instance != null	&& !OrderDetailActivity.instance.isFinishing()) {
					OrderDetailActivity.instance.finish();
				}
				break;
			// Opens the confirmation screen for a new task. It passes the resources from the
			// extras, PYQEntity, the time flag, the total from msg.obj, order type 1 and the agree
			// flag, with flags and numbers as strings.
			case 33:
				Object SumPrice = msg.obj;
				Intent intent = new Intent(ActivityResourcesTypeTask.this,
						ActivityNewPlatformConfirm.class);
				Bundle mBundle1 = new Bundle();
				mBundle1.putSerializable("das", ResourceInformations);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PYQEntity", PYQEntity);
				intent.putExtras(mBundle1);
				intent.putExtras(mBundle);
				if (bool) {
					intent.putExtra("bool", "true");
				} else {
					intent.putExtra("bool", "false");
				}
				intent.putExtra("SumPrice", SumPrice.toString());

				intent.putExtra("orderType", "1");
				if (boolwenan){
					intent.putExtra("agreeOrder", "0");
				}	else{
					intent.putExtra("agreeOrder", "1");
				}
					
				startActivity(intent);
				break;

			// Same hand-off for a republished order, but with the order's own sources and product
			// category instead of the extras list.
			case 290:
				Object SumPrice2 = msg.obj;
				Intent platformConfirmIntent = new Intent(ActivityResourcesTypeTask.this,
						ActivityNewZDHRPlatformConfirm.class);
				Bundle mBundle2 = new Bundle();
				mBundle2.putSerializable("das", Orderdata.getSources());
				Bundle mBundle3 = new Bundle();
				mBundle3.putSerializable("PYQEntity", PYQEntity);
				platformConfirmIntent.putExtras(mBundle2);
				platformConfirmIntent.putExtras(mBundle3);
				platformConfirmIntent.putExtra("ProductCategoryId",
						"" + Orderdata.getProductCategoryId());
				if (bool) {
					platformConfirmIntent.putExtra("bool", "true");
				} else {
					platformConfirmIntent.putExtra("bool", "false");
				}

				platformConfirmIntent.putExtra("SumPrice", SumPrice2.toString());

				platformConfirmIntent.putExtra("orderType", "1");

				if (boolwenan)
					platformConfirmIntent.putExtra("agreeOrder", "0");
				else
					platformConfirmIntent.putExtra("agreeOrder", "1");

				startActivity(platformConfirmIntent);
				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * Request codes for startActivityForResult: camera capture, crop source and crop result.
	 */
	public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;

	/**
	 * Message codes for the gallery upload chain; they share the handler with the raw codes 4, 6,
	 * 7, 8, 33 and 290, so values must stay distinct.
	 */
	private static final int UpLoadResource_BEGIN = 99;
	private static final int UpLoadResource_START = 96;
	private static final int UpLoadResource_ERROR = 97;
	private static final int UpLoadResource_END = 98;
	private static final int UpLoadResource_SUCCESS = 100;

	private DialogView dialog;

	/**
	 * OrderId marks editing an existing order and AgainOrderId marks republishing one. Both are
	 * null for a new task, and they drive every mode branch.
	 */
	public String OrderId, AgainOrderId;
	/**
	 * Paths returned by the gallery picker for the current batch.
	 */
	private ArrayList<String> selectedImage;
	/**
	 * Source path for each real image, kept at the same positions as listImageUpload.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();

}
