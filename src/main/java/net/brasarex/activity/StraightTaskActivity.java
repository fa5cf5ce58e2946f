/*
 * Runs the screen where a user composes or changes a posting task for one of the mtype codes "68",
 * "69" or "88", or a reward task, then checks the form and sends it. With no order id in the
 * intent the form starts empty, and the release buttons send weiboEntity or pyqEntity through
 * ReleaseWeiBoTask or ReleasePYQTask. With "AgainOrderId" or "OrderId", GetReEditTask loads an
 * Order that reaches the UI handler as message 7 and fills the form; btn_next then saves it with
 * updateTask. Images are kept in three position-aligned lists. list feeds the grid,
 * listImageUpload holds server paths, and mSelectedImage holds local paths. index is the cursor
 * where the next uploaded image goes. A picked batch uploads one image at a time on a
 * HandlerThread, and each result is merged back on the UI thread.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.GetReEditTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.ReleasePYQTask;
import net.brasarex.task.ReleaseWeiBoTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.updateTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * Implements the adapter's ChangePhotos and DeleteImage callbacks: a tapped grid cell reports its
 * position to changePhotos(int), and a delete reports it to deleteImage(int).
 */
@SuppressLint("SimpleDateFormat")
public class StraightTaskActivity extends BaseActivity implements View.OnClickListener,
		TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage {
	
	/**
	 * Grid that shows the entries of list through adapter.
	 */
	private MyGridView gridViewUpload;
	private TaskImageGridUploadedAdapter adapter;
	/**
	 * Grid model: local file URIs or server URLs, followed by the string "R.drawable.img_add" as
	 * an add slot whenever there are fewer than Constant.maxImgNum entries.
	 */
	private List<String> list;
	/**
	 * Progress dialog for an upload batch, created in message 99 and dismissed in message 98.
	 */
	private DialogView dialog;

	/**
	 * Both hold text in "yyyy-MM-dd HH:mm:ss", the only pattern the submit checks parse; other
	 * text makes parse throw into the onClick catch.
	 */
	public TextView et_starttime,et_endtime;//抢单时间
	private ImageView back;//返回按钮
	private SharedPreferencesDB sharedDB;
	private Button btn_Reward;//创建活动
	private Button btn_Redenvelope;//创建红包
	private Button btn_next;//重新编辑下一步
	private Button btn_tasknext;//发送微博下一步
	private EditText et_Task;//任务名称
	private EditText et_qq;//QQ
	private EditText et_mobile;//手机号
	private EditText et_Content;//发送内容
	private EditText et_Remarks;//备注
	private ScrollView sview;

    /**
     * Static, so show() can cancel the toast left by an earlier call before it shows a new one.
     */
    static Toast toast;
	public TextView text_title;
    private LinearLayout LinearLayout32;//活动类型
    private LinearLayout LinearLayout9;
    private LinearLayout llttitle;//标题
    private LinearLayout lltqq;//QQ
    private LinearLayout lltmobile;//手机
    private LinearLayout lltRedenvelope;//红包活动
    private RadioButton rbAdded,rbCommon;
    private RadioGroup rgInvoice;
    public TextView tv_shili;
    private LinearLayout lltstarttime;//开始时间
    private LinearLayout lltendtime;//结束时间
    public Intent intent;
    public ArrayAdapter<String> adapter1 = null;
    
	/**
	 * Used by the back-button confirmation: the positive button finishes the activity, and the
	 * other two only let the dialog close.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch(which){
			case AlertDialog.BUTTON_POSITIVE://确定
				StraightTaskActivity.this.finish();
				break;
			case AlertDialog.BUTTON_NEGATIVE://取消

				break;
			case AlertDialog.BUTTON_NEUTRAL://返回

				break;
			}
		}
	};
    /**
     * Insertion cursor shared by the three image lists. changePhotos(int) sets it to the tapped
     * cell, each finished upload in a batch raises it by one, and deleteImage lowers it by one.
     */
    private int index=0;
    /**
     * Resources returned by ActivitySelectResource; sent back as "checkedRes" when message 1 opens
     * that screen again, so earlier choices stay selected.
     */
    private ArrayList<ResourceInformation> checkedData=new ArrayList<ResourceInformation>();
	/**
	 * imageDir is set again on every onActivityResult. imageName is the file name of the
	 * compressed copy about to be uploaded.
	 */
	private String imageName,imageDir;
    /**
     * Sent as "das" to ActivityPlatformConfirm in message 1.
     */
    private ArrayList<ResourceInformation> ResourceInformations = new ArrayList<ResourceInformation>();
	/**
	 * Holds exactly one file per upload: it is cleared before each new file is added, so every
	 * upload task gets only the current image.
	 */
	private List<File> files;
	/**
	 * Last compressed file written. Both message 4 handlers build the grid entry from it, so it
	 * must still point to the file whose upload is being answered.
	 */
	private File f;
	private Bitmap image;
	/**
	 * Comma-joined copy of listImageUpload, rebuilt after every change and sent as the img field.
	 * For example, paths "a/1.jpg" and "b/2.jpg" become "a/1.jpg,b/2.jpg".
	 */
	private StringBuffer images = new StringBuffer();
    private WeiboOrder weiboEntity;
    private FriendsOrder pyqEntity;
	/**
	 * Server-side path of each image, at the same position as its entry in list.
	 */
	private List<String> listImageUpload;
    public String task;
    public String taskid;
    public String mtype;
    public boolean ShowState=true;
    public String strtype="1";//微博是转发or只发，朋友圈是图片or红包
    public String orderId;
    public String againOrderId;//重新发布的订单id
	/**
	 * Read only by mThread, which saves the entry at a given position to the gallery.
	 */
	private List<String> listImages;
    WheelMain wheelMain;
    public String selecttype;
    /**
     * Process-wide ImageLoader singleton, initialized in onCreate with the default configuration.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Must keep the "yyyy-MM-dd HH:mm:ss" layout, because the time pickers read year, month, day,
     * hour and minute from fixed character offsets.
     */
    private String startTimeText;
    private String endTimeText;
    /**
     * Request codes. P_NONE is also the mode given to WheelMain. P_ZOOM is used both when a crop
     * is started from a picked URI and when ActivitySelectResource is opened. P_RESULT is the
     * request code of the crop activity.
     */
    public static final int P_NONE=0;
    public static final int P_CAMERA=1;
    public static final int P_ZOOM=2;
    public static final int P_RESULT=3;
    LayoutInflater inflater;
    /**
     * Order being re-edited, set by message 7. btn_next writes the form back into this same object
     * before sending it.
     */
    private Order Orderdata;
	/**
	 * True while the urgent radio button is checked. Only then are the user-picked times validated
	 * and sent; otherwise the release paths compute times from now.
	 */
	private Boolean bool = false;
	/**
	 * Second comma field of a message 1 result, passed on as the "SumPrice" extra.
	 */
	public String SumPrice;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_straighttask);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		inflater = LayoutInflater.from(this);
		// The singleton is initialized with a default configuration before any grid image can
		// load.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		listImageUpload = new ArrayList<String>();
		// Caps the grid at 9 images; setImage, captureBitmap and deleteImage compare against this
		// value.
		Constant.maxImgNum = 9;
		mtype=getIntent().getStringExtra("type");
        selecttype=getIntent().getStringExtra("selecttype");
		// initview creates list and files, so it must run before the placeholder is added and the
		// adapter is built.
		initview();
		// Seeds the grid with the add slot only, the same string that setImage adds and
		// deleteImage looks for.
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list,this,this);
        gridViewUpload.setAdapter(adapter);
		// "AgainOrderId" is tested first, so when both ids are present the screen re-publishes and
		// does not re-edit.
		againOrderId=getIntent().getStringExtra("AgainOrderId");
		orderId=getIntent().getStringExtra("OrderId");
		// Re-publish: checking rbAdded fires the radio listener, which sets bool and resets the
		// times. The loaded order arrives later as message 7. With mtype null, equals throws, the
		// catch prints it, and GetReEditTask is not started.
		if(againOrderId!=null){//再次发布任务
            rbAdded.setChecked(true);
            lltstarttime.setVisibility(View.VISIBLE);
            lltendtime.setVisibility(View.VISIBLE);
			try {
                if(mtype.equals("68")){//微博
                    text_title.setText("再次发布(微博)");
                }else if(mtype.equals("69")){//朋友圈
                    text_title.setText("再次发布(朋友圈)");
                }else if(mtype.equals("88")){//QQ空间
                    text_title.setText("再次发布(QQ空间)");
                }
				new GetReEditTask(StraightTaskActivity.this, againOrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// Re-edit needs both an order id and a type. It swaps btn_Reward for btn_next, so
			// saving goes through updateTask instead of a new release.
			if(orderId!= null&&mtype != null){//重新编辑
                btn_next.setVisibility(View.VISIBLE);
                btn_Reward.setVisibility(View.GONE);
                rbAdded.setChecked(true);
                lltstarttime.setVisibility(View.VISIBLE);
                lltendtime.setVisibility(View.VISIBLE);
				try {
                    if(mtype.equals("68")){//微博
                        text_title.setText("重新编辑(微博)");
                    }else if(mtype.equals("69")){//朋友圈
                        text_title.setText("重新编辑(朋友圈)");
                    }else if(mtype.equals("88")){//QQ空间
                        text_title.setText("重新编辑(QQ空间)");
                    }
					new GetReEditTask(StraightTaskActivity.this, orderId, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        // Fills both time fields with the default window. When an order is loaded, setOrderData
        // replaces these values from the order.
        setdatetime();
	}

    /**
     * Default window: start is now plus one hour, and end is the same wall-clock time two calendar
     * days after start. For example, now 10:15:30 gives start 11:15:30 and end 11:15:30 two days
     * later.
     */
    private void setdatetime() {
        // startTimeText and endTimeText keep this text, which the time pickers slice by position.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1= new Date();
        String dateNowStr = df.format(d1);
        Date et_time = null;
        try {
            // Formatting and parsing back drops the milliseconds, so both results are whole
            // seconds.
            et_time = df.parse(dateNowStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = new GregorianCalendar();//加1小时
        c.setTime(et_time);
        c.add(Calendar.HOUR_OF_DAY, 1);
        Date starttime = c.getTime();
        startTimeText = df.format(starttime);
        et_starttime.setText(startTimeText.toString());

        Calendar c1 = new GregorianCalendar();//再加2天
        c1.setTime(et_time);
        // The same hour is added first, so the end stays exactly two calendar days after the start
        // and not after now.
        c1.add(Calendar.HOUR_OF_DAY, 1);
        c1.add(Calendar.DATE,2);
        Date startDate = c1.getTime();
        endTimeText = df.format(startDate);
        et_endtime.setText(endTimeText.toString());
    }

    /**
     * Turns an image reference into the server path kept in listImageUpload. A reference with
     * "source_path=/" yields everything after that marker, so "x?source_path=/img/a.jpg" gives
     * "img/a.jpg". A reference that starts with one of the two host prefixes yields the rest,
     * leading slash included. Any other form adds nothing, and listImageUpload ends up shorter
     * than list.
     */
    private void addUpLoadedImg(String img){
		// An empty string returns without adding; the length test repeats the isEmpty check.
		if(img.isEmpty() || img.length() <1){
			return;
		}
		String start = "source_path=/";
		int startIndex = img.indexOf(start);
		if(startIndex >= 0){
			listImageUpload.add(img.substring(img.indexOf(start)+start.length(), img.length()));
		}else if(img.startsWith("http://showimg.app.example")){
			listImageUpload.add(img.substring("http://showimg.app.example".length()));
		}else if(img.startsWith("http://rs.app.example")){
			listImageUpload.add(img.substring("http://rs.app.example".length()));
		}
	}

	/**
	 * Fills the form from a loaded Order, moves its images into the three image lists, and for
	 * task type 0 of categories 68, 88 or 69 (or the "hongbao" re-edit) shows the message and
	 * LinearLayout32 and sets strtype to "1".
	 */
	@SuppressLint("ResourceAsColor") private void setOrderData(Order Orderdata) {
		Constant.maxImgNum = 9;
		et_Task.setText(Orderdata.getpName());
        et_starttime.setText(Orderdata.getTaskStartTime());
        et_endtime.setText(Orderdata.getTaskEndTime());
		et_mobile.setText(Orderdata.getTelPhone());
		et_qq.setText(Orderdata.getQq());
		et_Remarks.setText(Orderdata.getRek());
		if(againOrderId != null && mtype != null){//再次发布

		}
		// Drops the last grid entry, expected to be the add slot, so the loaded images are
		// appended after the real images; setImage adds the slot back if there is room.
		if(list.size() > 0)
			list.remove(list.size()-1);
		// Each image is added to list and mSelectedImage, and its path to listImageUpload when
		// addUpLoadedImg recognises it. images is rebuilt on every pass, so it matches after the
		// last one.
		for (String img : Orderdata.getTaskImg()) {
			list.add(img);
			addUpLoadedImg(img);
			mSelectedImage.add(img);
			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				images.append(listImageUpload.get(i)).append(",");
			}
			// Removes the trailing comma left by the join loop, turning "a,b," into "a,b".
			images.deleteCharAt(images.length() - 1).toString();
		}
		setImage();
		if(Orderdata.getProductCategoryId() == 68){//微博
			if(Orderdata.getTaskType() == 0){//指发
				strtype="1";
				Drawable topzfdrawable = getResources().getDrawable(R.drawable.zhuanfa);
				topzfdrawable.setBounds(0, 0, topzfdrawable.getMinimumWidth(), topzfdrawable.getMinimumHeight());
				Drawable topzdrawable = getResources().getDrawable(R.drawable.zhifa1);
				topzdrawable.setBounds(0, 0, topzfdrawable.getMinimumWidth(), topzfdrawable.getMinimumHeight());
				et_Content.setText(Orderdata.getMessage());
				LinearLayout32.setVisibility(View.VISIBLE);
			}
		}else if(Orderdata.getProductCategoryId() == 88){//QQ
			if (Orderdata.getTaskType() == 0) {// 指发
				strtype="1";
				et_Content.setText(Orderdata.getMessage());
				Drawable topzfdrawable = getResources().getDrawable(R.drawable.zhifa1);
				topzfdrawable.setBounds(0, 0, topzfdrawable.getMinimumWidth(),topzfdrawable.getMinimumHeight());
				Drawable topzdrawable = getResources().getDrawable(R.drawable.zhuanfa);
				topzdrawable.setBounds(0, 0, topzdrawable.getMinimumWidth(),topzdrawable.getMinimumHeight());
				strtype="1";
				LinearLayout32.setVisibility(View.VISIBLE);
			}
		}else if(Orderdata.getProductCategoryId() == 69){//朋友圈
			if(Orderdata.getTaskType()==0){//指发
				strtype="1";
				et_Content.setText(Orderdata.getMessage());
				Drawable topzfdrawable = getResources().getDrawable(R.drawable.zhifa1);
				topzfdrawable.setBounds(0, 0, topzfdrawable.getMinimumWidth(),topzfdrawable.getMinimumHeight());
				Drawable topzdrawable = getResources().getDrawable(R.drawable.zhuanfa);
				topzdrawable.setBounds(0, 0, topzdrawable.getMinimumWidth(),topzdrawable.getMinimumHeight());
				strtype="1";
				LinearLayout32.setVisibility(View.VISIBLE);
			}
		}else if(orderId!= null&&mtype == null){//红包的重新编辑
			if (selecttype.equals("hongbao")) {
				if (Orderdata.getTaskType() == 0) {//指发
					strtype="1";
					et_Content.setText(Orderdata.getMessage());
					Drawable topzfdrawable = getResources().getDrawable(R.drawable.zhifa1);
					topzfdrawable.setBounds(0, 0, topzfdrawable.getMinimumWidth(),topzfdrawable.getMinimumHeight());
					Drawable topzdrawable = getResources().getDrawable(R.drawable.zhuanfa);
					topzdrawable.setBounds(0, 0, topzdrawable.getMinimumWidth(),topzdrawable.getMinimumHeight());
					strtype="1";
					LinearLayout32.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Adds the add slot only while there are fewer than Constant.maxImgNum entries, so a full grid
	 * of 9 shows none, then refreshes the adapter. It does not check for a slot already present,
	 * so it is meant to follow a step that removed the slot, such as message 99 before the message
	 * 98 that ends a batch.
	 */
	private void setImage(){
		if(list.size()<Constant.maxImgNum)
		list.add("R.drawable.img_add");
		adapter.notifyDataSetChanged();
	}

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
	 * Request code for the camera intent started by takephotos; it has the same value as P_CAMERA.
	 */
	private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
	/**
	 * Opens the system crop activity on uri with a 2:3 crop box and a 250 by 400 output.
	 * "return-data" asks for the cropped bitmap in the "data" extra, which the P_RESULT branch
	 * reads when no URI comes back.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 2);// 裁剪框比例
		intent.putExtra("aspectY", 3);
		intent.putExtra("outputX", 250);// 输出图片大小
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Computed before the branches because both the batch upload and captureBitmap save their
		// compressed copies here.
		imageDir = Environment.getExternalStorageDirectory()+"/imageloader/Cache";
		if (resultCode==81){
			try {
				// The picker returns local file paths under "mSelectedImage". A null data or extra
				// throws into the catch below, which also ends the batch.
				selectedImage= (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
				if(selectedImage.size() > 0){
					// A new HandlerThread per batch. It quits after the last image, on any
					// failure, on message 97, or when the progress dialog is cancelled.
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					// Runs on uploadThread. Message 96 carries a local path to compress and
					// upload, 4 carries the server path of a finished upload, and 97 reports a
					// failed one.
					uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
						@Override
						public boolean handleMessage(Message msg) {
							switch (msg.what) {
								case 96:
									String url = (String) msg.obj;
									try {
										// index is part of the name, so the images in one batch
										// get different files; with account "u1" and index 2 the
										// name is "u1_" + today's string + "2.jpg".
										imageName = SharedPreferencesDB.getInstance(StraightTaskActivity.this).getString("accountId","")+"_"+ DatetimeUtil.getTodayStr()+index+".jpg";
										Bitmap image=ImageUtil.comp(new File(url));
										f = new File(imageDir, imageName);
										if (!f.exists()){
											// Creates the cache directory on first use so
											// saveBitmap can write into it.
											f.getParentFile().mkdirs();
										}
										if (files.size() > 0) {
											files.clear();
										}
										FiledUtil.saveBitmap(image, f);
										// The bitmap is recycled once it is on disk; only the file
										// is uploaded.
										image.recycle();
										files.add(f);
										// The task is given uploadHandler, whose cases 4 and 97
										// handle a finished or failed upload on this same thread.
										new NightImageUploadTask(StraightTaskActivity.this,files,uploadHandler).executeOnExecutor(Executors.newCachedThreadPool(),new Void[]{});
									}catch (Exception e){
										e.printStackTrace();
										// Message 98 on the UI thread dismisses the dialog and
										// restores the add slot, and quitting the thread stops the
										// rest of the batch.
										handler.sendEmptyMessage(98);
										uploadThread.quit();
									}

									break;
								case 4:
									final String path = (String) msg.obj;
									// The three lists and the adapter data are changed on the UI
									// thread, the same thread that reads them for the grid.
									runOnUiThread(new Runnable() {
									@Override
									public void run() {
									// Position of the current image in the batch, used for the
									// progress text and to pick the next path.
									int dex=selectedImage.indexOf(uri);
									// startUpload is true only for the first result of a batch. If
									// index points at an existing image, that image is removed
									// from all three lists and replaced. Later images are inserted
									// after it. For example, with [A,B,C] and B tapped (index 1),
									// picking X and Y gives [A,X,Y,C]. With the add slot tapped,
									// index equals the size once message 99 drops the slot, so
									// nothing is removed and X is appended.
									if (startUpload.get()){
										 if (index<=list.size()-1){
											 list.remove(index);
										 }
										if (listImageUpload.size()>0 && index<=listImageUpload.size()-1){
											listImageUpload.remove(index);
										}
										if (mSelectedImage.size()>0&& index<=mSelectedImage.size()-1){
											mSelectedImage.remove(index);
										}

										startUpload.set(false);
									}
                                    try {
                                        LogUtil.d("imageLoader", "Add " + index + f.toString());
										// The grid shows the decoded URI of the local compressed
										// copy, while listImageUpload gets the server path at the
										// same position.
										list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
                                    }catch (UnsupportedEncodingException e){
										e.printStackTrace();
									}
									listImageUpload.add(index,path);
									mSelectedImage.add(index,uri);
									// Moves the cursor so the next image of the batch lands right
									// after this one.
									index++;
									images.delete(0, images.length());
									for (int i = 0; i < listImageUpload.size(); i++) {
										images.append(listImageUpload.get(i)).append(",");
									}
									images.deleteCharAt(images.length() - 1).toString();
									// Progress for the dialog; dex 0 is shown as image 1.
									handler.sendMessage(handler.obtainMessage(100,dex));
									// After the last image, the batch ends with message 98 half a
									// second later and the thread quits. Otherwise the next path
									// is posted as 96, so the images upload strictly one after
									// another.
									if(selectedImage.indexOf(uri)==selectedImage.size()-1){
										handler.sendEmptyMessageDelayed(98,500);
										uploadThread.quit();
									}else {
										uri=selectedImage.get(++dex);
										uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
									}

									}
									});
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
					// Starts the batch: message 99 prepares the UI, then message 96 uploads the
					// first path.
					uri=selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,uri));
				}
			}catch (Exception e){
				e.printStackTrace();
				if (uploadThread!=null){
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}

		}else if (resultCode==ActivitySelectResource.ResultCODE){
			checkedData= (ArrayList<ResourceInformation>) data.getSerializableExtra("checkedRes");
		}else {
			// The camera writes to temp.jpg, the file given as EXTRA_OUTPUT in takephotos, so the
			// crop starts from that file whether or not data is null.
			if (requestCode == PHOTO_REQUEST_CAREMA) {
				File temp = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				startPhotoZoom(Uri.fromFile(temp));
			}
			if (data!=null){
				// A P_ZOOM result that lacks ActivitySelectResource.ResultCODE lands here and
				// starts a crop of its URI.
				if (requestCode == P_ZOOM)
					startPhotoZoom(data.getData());
				// A crop result gives either a URI to load the bitmap from or the bitmap itself in
				// the "data" extra, the second because "return-data" was requested.
				if (requestCode == P_RESULT) {
					if (data != null) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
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

	/**
	 * Saves the captured bitmap under imageDir and uploads it with TaskDetailImageUploadTask,
	 * which is given the UI handler; message 4 there puts the result into the grid at index. The
	 * name has no index, so every capture on the same day is written to the same file name.
	 */
	private void captureBitmap(ByteArrayOutputStream baos) throws Exception{
		if (image != null) {
			// While the grid is not full, its last entry is the add slot, so it is dropped before
			// the new image is placed; message 4 adds it back through setImage.
			if (list.size()<Constant.maxImgNum){
				list.remove(list.size()-1);
			}
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			imageName =SharedPreferencesDB.getInstance(this).getString("accountId","")+"_"+ DatetimeUtil.getTodayStr()+ ".jpg";
			f = new File(imageDir, imageName);
			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);
			files.add(f);
			new TaskDetailImageUploadTask(this,files,2,handler).execute();
		}
	}

	/**
	 * Builds the view references and the default pyqEntity (activity type 0, isChoose 0) and wires
	 * every listener. list and files are created here, so onCreate relies on this running before
	 * it uses them.
	 */
	private void initview() {
		sharedDB = SharedPreferencesDB.getInstance(this);
		pyqEntity = new FriendsOrder();
		pyqEntity.setActivityType(0);
		pyqEntity.setIsChoose(0);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_upload);
        list = new ArrayList<String>();
		files = new ArrayList<File>();
		back = (ImageView) findViewById(R.id.btn_back);
		et_starttime= (TextView) findViewById(R.id.et_starttime);
		et_endtime= (TextView) findViewById(R.id.et_endtime);
		btn_Reward = (Button) findViewById(R.id.btn_Reward);
		btn_Redenvelope = (Button) findViewById(R.id.btn_Redenvelope);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_tasknext = (Button) findViewById(R.id.btn_tasknext);
		et_Task = (EditText) findViewById(R.id.et_Task);
		et_qq= (EditText) findViewById(R.id.et_qq);
		et_mobile= (EditText) findViewById(R.id.et_Mobile);
		et_Content= (EditText) findViewById(R.id.et_Content);
		sview = (ScrollView) findViewById (R.id.sview);
		// 内容框滑动时不让外层ScrollView拦截事件
		et_Content.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View arg0, MotionEvent event) {
	        	// The outer ScrollView is kept from intercepting while the finger is down, so the
	        	// content box can scroll itself, and is allowed again on ACTION_UP. Returning
	        	// false lets the EditText handle the touch normally.
	        	if ((event.getAction() ==  MotionEvent.ACTION_UP)) {
	        		sview.requestDisallowInterceptTouchEvent(false);
	        	} else {
	        		sview.requestDisallowInterceptTouchEvent(true);
	        	}
	        	return false;
	        }
		});
		et_Remarks= (EditText) findViewById(R.id.et_Remarks);
		text_title= (TextView) findViewById(R.id.text_title);
		LinearLayout32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		LinearLayout9 = (LinearLayout) findViewById(R.id.LinearLayout9);
		llttitle= (LinearLayout) findViewById(R.id.llttitle);
		lltqq= (LinearLayout) findViewById(R.id.lltqq);
		lltRedenvelope= (LinearLayout) findViewById(R.id.lltRedenvelope);//红包
		lltmobile= (LinearLayout) findViewById(R.id.lltmobile);//手机
		rgInvoice= (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded= (RadioButton) findViewById(R.id.rb_added);//加急
		rbCommon= (RadioButton) findViewById(R.id.rb_common);//普通
		tv_shili= (TextView) findViewById(R.id.tv_shili);
		lltstarttime= (LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime= (LinearLayout) findViewById(R.id.lltendtime);
		// Both choices call setdatetime, so switching between normal and urgent throws away any
		// times picked earlier.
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
				}
			}
		});
		// Prefills the phone field with the stored "phone" value, or with the empty default when
		// none is stored.
		if (sharedDB.getString("phone","")!=null){
			et_mobile.setText(sharedDB.getString("phone",""));
		}
		back.setOnClickListener(this);
		et_endtime.setOnClickListener(this);
		btn_Reward.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		tv_shili.setOnClickListener(this);
		btn_Redenvelope.setOnClickListener(this);
		btn_tasknext.setOnClickListener(this);
        //获取当前的时间//时间格式化的格式
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy");
        Date curDate =   new Date(System.currentTimeMillis());//获取当前时间
        String   yyyy   =   sDateFormat.format(curDate);
		Log.e("-------------",yyyy);
        inflater = LayoutInflater.from(this);
        // Opens a date-time wheel preset from startTimeText. Confirming sets the start and also
        // sets the end to three hours later, the smallest gap the submit checks accept.
        et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(StraightTaskActivity.this);
				StraightTaskActivity.this.wheelMain = new WheelMain(timepickerview,P_NONE);
				wheelMain.screenheight = screenInfo.getHeight();
				// Fixed offsets into "yyyy-MM-dd HH:mm:ss": year 0-4, month 5-7, day 8-10, hour
				// 11-13, minute 14-16. The month is lowered by 1 because Calendar months start at
				// 0. startTimeText must keep exactly this layout.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0,4)), Integer.valueOf(startTimeText.substring(5,7))-1, Integer.valueOf(startTimeText.substring(8,10)), Integer.valueOf(startTimeText.substring(11,13)), Integer.valueOf(startTimeText.substring(14,16)));
				new AlertDialog.Builder(StraightTaskActivity.this).setTitle("选择时间").setView(timepickerview)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
                                String startTime=wheelMain.getTime();
								// The wheel's text has no seconds, so ":00" keeps the field in
								// "yyyy-MM-dd HH:mm:ss". For example, picking 09:30 stores
								// "…09:30:00", and the end becomes "…12:30:00".
								et_starttime.setText(startTime+":00");
								startTimeText=et_starttime.getText().toString();
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date date= null;
                                try {
                                    date = format.parse(startTime);
									Calendar c = new GregorianCalendar();//结束时间默认为开始时间后3小时
									c.setTime(date);
									c.add(Calendar.HOUR_OF_DAY, 3);
									date = c.getTime();
									DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    String et_endtime1 = format1.format(date);
									et_endtime.setText(et_endtime1+":00");
                                    endTimeText=et_endtime.getText().toString();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
							}
						}).setNegativeButton("取消", null).show();
			}
		});
		// The end picker sets only the end time; the three-hour gap to the start is checked on
		// submit.
		et_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(StraightTaskActivity.this);
				StraightTaskActivity.this.wheelMain = new WheelMain(timepickerview,P_NONE);
				wheelMain.screenheight = screenInfo.getHeight();
				// Same fixed offsets as the start picker, read from endTimeText.
				wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0,4)), Integer.valueOf(endTimeText.substring(5,7))-1, Integer.valueOf(endTimeText.substring(8,10)), Integer.valueOf(endTimeText.substring(11,13)), Integer.valueOf(endTimeText.substring(14,16)));
				new AlertDialog.Builder(StraightTaskActivity.this).setTitle("选择时间").setView(timepickerview)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								et_endtime.setText(wheelMain.getTime()+":00");
								endTimeText=et_endtime.getText().toString();
							}
						}).setNegativeButton("取消", null).show();
			}
		});

	}
	/**
	 * Shows a short toast for context, replacing any toast an earlier call left on screen. A null
	 * or empty message becomes "", and a null context shows nothing.
	 */
	public static void show(Context context, String msg) {
		if (context != null) {
			if(toast!=null)
			{
				toast.cancel();
			}
			if (TextUtils.isEmpty(msg))
				msg="";
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Created with the activity, so it runs on the UI thread and receives the results of the
	 * background tasks. 1 is a release result, 33 a reward result, 7 a loaded order and 8 a saved
	 * order. 99 and 98 start and end an upload batch, 4 is a single captured-image upload, 100 is
	 * batch progress and 6 is a finished gallery save.
	 */
	Handler handler = new Handler(new android.os.Handler.Callback() {
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					String rs_task = (String) msg.obj;
					// The result is "taskid,price": "123,45.00" gives taskid "123" and SumPrice
					// "45.00". With no comma, ss[1] throws.
					String[] ss = rs_task.split("\\,");
					taskid = ss[0].toString();
					SumPrice = ss[1].toString();
					// With task set, the flow goes straight to ActivityPlatformConfirm. Otherwise
					// ActivitySelectResource is opened for a result under request code P_ZOOM.
					if (task != null) {
						Bundle mBundle1 = new Bundle();
						mBundle1.putSerializable("das", ResourceInformations);
						Bundle mBundle2 = new Bundle();
						if (mtype.equals("68"))// 微博
							mBundle2.putSerializable("mWeiboOrder", weiboEntity);
						else if (mtype.equals("69"))// 朋友圈
							mBundle2.putSerializable("PYQEntity", pyqEntity);
						else if (mtype.equals("88"))// QQ空间
							mBundle2.putSerializable("PYQEntity", pyqEntity);
						Intent mIntent = new Intent();
						mIntent.setClass(StraightTaskActivity.this, ActivityPlatformConfirm.class);
						mIntent.putExtras(mBundle1);
						mIntent.putExtras(mBundle2);
						mIntent.putExtra("task", "tasklist");
						mIntent.putExtra("taskid", taskid.toString());
						mIntent.putExtra("mtype", mtype);
						mIntent.putExtra("btnrelease", "Selected");
						mIntent.putExtra("SumPrice", SumPrice);
						StraightTaskActivity.this.startActivity(mIntent);
					} else {
						Intent mIntent = new Intent(StraightTaskActivity.this, ActivitySelectResource.class);
						Bundle mBundle1 = new Bundle();
						if (mtype.equals("68"))// 微博
							mBundle1.putSerializable("weiboEntity", weiboEntity);
						else if (mtype.equals("69"))// 朋友圈
							mBundle1.putSerializable("PYQEntity", pyqEntity);
						else if (mtype.equals("88"))// QQ空间
							mBundle1.putSerializable("PYQEntity", pyqEntity);
						mIntent.putExtras(mBundle1);
						mIntent.putExtra("taskid", taskid.toString());
						mIntent.putExtra("mtype", mtype);
						mIntent.putExtra("iszf", strtype);
						mIntent.putExtra("btnrelease", "Selected");
						mIntent.putExtra("SumPrice", SumPrice);
						mIntent.putExtra("checkedRes", checkedData);
						StraightTaskActivity.this.startActivityForResult(mIntent,P_ZOOM);
					}
					break;
				case 33:
					// This local variable hides the SumPrice field; only the message payload is
					// forwarded.
					Object SumPrice = msg.obj;
					Intent rewardIntent = new Intent(StraightTaskActivity.this, ActivityPlatformConfirm.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("PYQEntity", pyqEntity);
					rewardIntent.putExtras(mBundle);
					rewardIntent.putExtra("btnrelease", "Reward");
					if (bool) {
						rewardIntent.putExtra("bool", "true");
					} else {
						rewardIntent.putExtra("bool", "false");
					}
					rewardIntent.putExtra("SumPrice", SumPrice.toString());
					rewardIntent.putExtra("selecttype", "hongbao");
					StraightTaskActivity.this.startActivity(rewardIntent);
					break;
				case 7:
					Orderdata = (Order) msg.obj;
					// Fills the form from the order that GetReEditTask loaded.
					setOrderData(Orderdata);
					break;
				case 8:
					ToastUtil.show(StraightTaskActivity.this, "订单修改成功!");
					Orderdata = (Order) msg.obj;
					// After a successful save, a fresh OrderDetailActivity is opened for the
					// order, then this screen and the earlier detail instance are finished, so one
					// detail screen remains.
					Intent inten = new Intent(StraightTaskActivity.this, OrderDetailActivity.class);
					inten.putExtra("orderId", Orderdata.getOrderId().toString());
					startActivity(inten);
					StraightTaskActivity.this.finish();
					if (OrderDetailActivity.instance != null && !OrderDetailActivity.instance.isFinishing()) {
						OrderDetailActivity.instance.finish();
					}
					break;
                case 99:
                    // Drops the add slot before the batch, as long as the grid is not full;
                    // message 98 puts it back.
                    if (list.size()<Constant.maxImgNum){
                        list.remove(list.size()-1);
                    }
                    // Marks the next upload as the first of the batch, so it replaces the image at
                    // index when there is one.
                    startUpload.set(true);
                    dialog = new DialogView(StraightTaskActivity.this);
                    // Cancelling the dialog stops the batch thread and restores the add slot;
                    // images already placed stay in the grid.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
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
				case 98:
					// Ends a batch or a failure: the first-of-batch flag is cleared, the dialog
					// closes and the add slot returns.
					startUpload.set(false);
					if (dialog!=null){
						dialog.dismiss();
					}
					setImage();
					break;
				// Result of captureBitmap's upload. Unlike the batch path, it always replaces the
				// entry at index when one exists and does not move index.
				case 4:
					String path = (String) msg.obj;
					if (index<=list.size()-1){
						list.remove(index);
					}
					if (listImageUpload.size()>0 && index<=listImageUpload.size()-1){
						listImageUpload.remove(index);
					}
					if (mSelectedImage.size()>0&& index<=mSelectedImage.size()-1){
						mSelectedImage.remove(index);
					}
					try {
						LogUtil.d("imageLoader", "Add " + index + f.toString());
						list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
					}catch (UnsupportedEncodingException e){
						e.printStackTrace();
					}
					listImageUpload.add(index,path);
					mSelectedImage.add(index,uri);
					images.delete(0, images.length());
					for (int i = 0; i < listImageUpload.size(); i++) {
						images.append(listImageUpload.get(i)).append(",");
					}
					images.deleteCharAt(images.length() - 1).toString();
					setImage();
					break;
				case 100:
					adapter.notifyDataSetChanged();
					// Turns the zero-based batch position into a count from one.
					dialog.setMessage("第"+((Integer)msg.obj+1)+"张图片上传完成");
					break;
				// msg.obj is a file name under brasarex_images on external storage. It is inserted
				// into MediaStore and then scanned so the gallery shows it.
				case 6:
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory()+"/brasarex_images/"+(String)msg.obj, (String)msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    StraightTaskActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/brasarex_images/"+(String)msg.obj))));
                    if(dialog != null)
                        dialog.close();
                    ToastUtil.show(StraightTaskActivity.this, "保存完成");
                    break;
			}
			return false;
		}
	});
	private String uri=null;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private ArrayList<String> selectedImage;
	private AtomicBoolean startUpload=new AtomicBoolean(false);
	private HandlerThread uploadThread;
	private Handler uploadHandler;
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.tv_shili://查看示例
					DialogUtil.showExampleDialog(this,"zhi");
					break;
				case R.id.btn_back:// 返回键
					// Asks for confirmation only when leaving a re-publish or re-edit; a new task
					// closes at once.
					if(againOrderId != null && mtype != null){//再次发布
						AlertDialog isExit = new AlertDialog.Builder(this).create();
						isExit.setTitle("温馨提示");
						isExit.setMessage("您确认要放弃当前正在编辑的内容么？");
						isExit.setButton("确定", listener);
						isExit.setButton2("取消", listener);
						isExit.show();
					}else if(orderId!= null&&mtype != null){//重新编辑
						AlertDialog isExit = new AlertDialog.Builder(this).create();
						isExit.setTitle("温馨提示");
						isExit.setMessage("您确认要放弃当前正在编辑的内容么？");
						isExit.setButton("确定", listener);
						isExit.setButton2("取消", listener);
						isExit.show();
					}else{
						finish();
					}
					break;
				// Saves a re-edited order after checking, in this order: a name, a trimmed name of
				// at most 50 characters, both times, and the phone format when a phone is given.
				case R.id.btn_next:
                    if(TextUtils.isEmpty(et_Task.getText().toString())){
                        ToastUtil.show(StraightTaskActivity.this, "请输入任务名称");
                        break;
                    }
                    if (et_Task.getText().toString().trim().length() > 50) {
                        ToastUtil.show(this, "任务标题不能超过50个字");
                        break;
                    }
                    if (TextUtils.isEmpty(et_starttime.getText().toString())){
                        ToastUtil.show(StraightTaskActivity.this, "请输入开始时间");
                        break;
                    }
                    if ( TextUtils.isEmpty(et_endtime.getText().toString())) {
                        ToastUtil.show(StraightTaskActivity.this, "请输入结束时间");
                        break;
                    }
                    if (!et_mobile.getText().toString().trim().equals("")) {
                        if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString())) {
                            ToastUtil.show(StraightTaskActivity.this, "联系电话格式错误");
                            break;
                        }
                    }
                    // The times must satisfy end at least three hours after start, start not
                    // before now, and start before end. For example, start 10:00:00 fails with end
                    // 12:59:59 and passes with 13:00:00.
                    DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date et_starttime3=df3.parse(et_starttime.getText().toString());
                    Date et_endtime3=df3.parse(et_endtime.getText().toString());
                    Date d3= new Date();
                    SimpleDateFormat sdf3= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateNowStr3 = sdf3.format(d3);
                    // Formatting and parsing now back drops the milliseconds, so a start equal to
                    // the current second still passes.
                    Date et_time3 = df3.parse(dateNowStr3);
                    Calendar c3 = new GregorianCalendar();//开始时间加3小时
                    c3.setTime(et_starttime3);
                    c3.add(Calendar.HOUR_OF_DAY, 3);
                    Date et_time33 = c3.getTime();
                    if((et_endtime3.getTime())<(et_time33.getTime())){
                        ToastUtil.show(StraightTaskActivity.this, "结束日期必须大于开始时间3小时!");
                        break;
                    }
                    if(et_starttime3.getTime()<et_time3.getTime()){
                        ToastUtil.show(StraightTaskActivity.this, "起始日期必须大于当前时间!");
                        break;
                    }
                    if (et_starttime3.getTime() >= et_endtime3.getTime()) {
                        ToastUtil.show(StraightTaskActivity.this, "起始日期必须小于结束日期!");
                        break;
                    }
					// The form is written into Orderdata before the content check below, so a
					// failed check leaves the object changed but not sent.
					Orderdata.setpName(et_Task.getText().toString().toString());
					Orderdata.setTaskStartTime(et_starttime.getText().toString());
					Orderdata.setTaskEndTime(et_endtime.getText().toString());
					Orderdata.setTelPhone(et_mobile.getText().toString().trim());
					Orderdata.setQq(et_qq.getText().toString().trim());
					Orderdata.setRek(et_Remarks.getText().toString().trim());
                    // Only task type 0 of categories 68, 88 or 69 copies the message and the
                    // joined image paths into the order.
                    if (Orderdata.getProductCategoryId() == 68) {//微博
                        if (Orderdata.getTaskType() == 0) {//指发
                            if (TextUtils.isEmpty(et_Content.getText().toString())){
                                ToastUtil.show(StraightTaskActivity.this, "请输入发送内容");
                                break;
                            }else {
                                Orderdata.setTaskType(0);
                                Orderdata.setMessage(et_Content.getText().toString().trim());
                                Orderdata.setImg(images.toString().trim());
                            }
                        }
                    }else if(Orderdata.getProductCategoryId() == 88){//QQ
                        if (Orderdata.getTaskType() == 0) {//指发
                            if (TextUtils.isEmpty(et_Content.getText().toString())){
                                ToastUtil.show(StraightTaskActivity.this, "请输入发送内容");
                                break;
                            }else {
                                Orderdata.setTaskType(0);
                                Orderdata.setMessage(et_Content.getText().toString().trim());
                                Orderdata.setImg(images.toString());
                            }
                        }
                    }else if(Orderdata.getProductCategoryId() == 69){//朋友圈
                        if (Orderdata.getTaskType() == 0) {//指发
                            if (TextUtils.isEmpty(et_Content.getText().toString())){
                                ToastUtil.show(StraightTaskActivity.this, "请输入发送内容");
                                break;
                            }else {
                                Orderdata.setTaskType(0);
                                Orderdata.setMessage(et_Content.getText().toString().trim());
                                Orderdata.setImg(images.toString());
                            }
                        }
                    }
                    // On success, message 8 opens the order detail screen.
                    new updateTask(StraightTaskActivity.this, Orderdata, handler).execute(new String[] { "http://api.app.example/redSkinOrderAction/updateTask.do" });
					break;
			case R.id.btn_resource:
                // btn_resource and btn_tasknext share one release path; the mtype branch picks the
                // entity and the task.
                case R.id.btn_tasknext:
				if (et_Task.getText().toString().trim().length() > 50) {
					ToastUtil.show(this, "任务标题不能超过50个字");
					break;
				}
                // Time checks run only for urgent tasks; otherwise the times are computed from now
                // in the branch below.
                if (bool) {
                        //bool值为真则为加急,判断时间
                    if (TextUtils.isEmpty(et_starttime.getText().toString())){
                        ToastUtil.show(StraightTaskActivity.this, "请输入开始时间");
                        break;
					}
                    if ( TextUtils.isEmpty(et_endtime.getText().toString())) {
                        ToastUtil.show(StraightTaskActivity.this, "请输入结束时间");
                        break;
					}
                    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date et_starttime1=df1.parse(et_starttime.getText().toString());
                    Date et_endtime1=df1.parse(et_endtime.getText().toString());
                    Date d1= new Date();
                    SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateNowStr1 = sdf1.format(d1);
                    Date et_time1 = df1.parse(dateNowStr1);
                    Calendar c1 = new GregorianCalendar();//开始时间加3小时
                    c1.setTime(et_starttime1);
                    c1.add(Calendar.HOUR_OF_DAY, 3);
                    Date et_time11 = c1.getTime();
                    if((et_endtime1.getTime())<(et_time11.getTime())) {
                        ToastUtil.show(StraightTaskActivity.this, "结束日期必须大于开始时间3小时!");
                        break;
					}
                    if(et_starttime1.getTime()<et_time1.getTime()){
                        ToastUtil.show(StraightTaskActivity.this, "起始日期必须大于当前时间!");
                        break;
                    }
                    if (et_starttime1.getTime() >= et_endtime1.getTime()) {
                        ToastUtil.show(StraightTaskActivity.this, "起始日期必须小于结束日期!");
                        break;
                    }
                }
                if (mtype.equals("68")){//微博
                    if(TextUtils.isEmpty(et_Task.getText().toString())){
                        ToastUtil.show(StraightTaskActivity.this, "请输入任务名称");
                        break;
					}
                    if (!et_mobile.getText().toString().trim().equals("")) {
                        if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString())) {
                            ToastUtil.show(StraightTaskActivity.this, "联系电话格式错误");
                            break;
						}
					}
					// A content text is required when strtype is "1".
					if (strtype=="1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())){
                            ToastUtil.show(StraightTaskActivity.this, "请输入发送内容");
                            break;
						}
					}
					 try {
							weiboEntity.setActivityName(et_Task.getText().toString()
									.trim());
						if (strtype=="1") {
							weiboEntity.setImg(images.toString());
							weiboEntity.setActivityType(0);
							weiboEntity.setLanguage(et_Content.getText().toString().trim());
						}
						// The field times are set first. The urgent branch sets them again with
						// the same values; the normal branch replaces them.
						weiboEntity.setStartTime(et_starttime.getText().toString());
						weiboEntity.setEndTime(et_endtime.getText().toString());
						weiboEntity.setPhone(et_mobile.getText().toString().trim());
						weiboEntity.setQq(et_qq.getText().toString().trim());
						weiboEntity.setRemark(et_Remarks.getText().toString().trim());
						weiboEntity.setIsChoose(1);
							if (bool) {
								weiboEntity.setStartTime(et_starttime.getText().toString());
								weiboEntity.setEndTime(et_endtime.getText().toString());
								// The last argument passes the urgent state as the text "true" or
								// another string; the result comes back as message 1.
								new ReleaseWeiBoTask(StraightTaskActivity.this, weiboEntity, "", "68", handler, "true").execute(new String[] { "http://api.app.example/redSkinOrderAction/releaseWeiboTask.do" });
							}else {
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date d= new Date();
								SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String dateNowStr = sdf.format(d);
								Date et_time = null;
								try {
									et_time = df.parse(dateNowStr);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String str = sft.format(et_time);
								// For a normal task, start is the current second and end is now
								// plus one hour plus two days. For example, 10:15:30 gives end
								// 11:15:30 two days later. Unlike setdatetime, the start is not
								// moved an hour ahead.
								weiboEntity.setStartTime(str);//开始时间
								Calendar c = new GregorianCalendar();//再加2天
								c.setTime(et_time);
								c.add(Calendar.HOUR_OF_DAY, 1);
								c.add(Calendar.DATE,2);
								Date starttime = c.getTime();
								SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String  endTime = format.format(starttime);
								weiboEntity.setEndTime(endTime);//结束时间
								new ReleaseWeiBoTask(StraightTaskActivity.this, weiboEntity,"", "68", handler, "false").execute(new String[] {"http://api.app.example/redSkinOrderAction/releaseWeiboTask.do"});
							}
					} catch (Exception e) {
							e.printStackTrace();
					}
                }else if(mtype.equals("69")){//朋友圈
                    if (TextUtils.isEmpty(et_Task.getText().toString())) {
                        ToastUtil.show(this, "请输入任务名称");
                        break;
					}
                    if (!et_mobile.getText().toString().trim().equals("")) {
						if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString())) {
                            ToastUtil.show(this, "联系电话格式错误");
                            break;
						}
					}
					if (strtype=="1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())){
                            ToastUtil.show(this, "请输入发送内容");
                            break;
						}
					}
					try {
						pyqEntity.setActivityName(et_Task.getText().toString()
								.trim());
							if (strtype=="1") {
								pyqEntity.setActivityType(0);
								pyqEntity.setLanguage(et_Content.getText().toString().trim());
							}
							pyqEntity.setImg(images.toString());
							pyqEntity.setStartTime(et_starttime.getText().toString());
							pyqEntity.setEndTime(et_endtime.getText().toString());
						    pyqEntity.setPhone(et_mobile.getText().toString().trim());
						    pyqEntity.setQq(et_qq.getText().toString().trim());
						    pyqEntity.setRemark(et_Remarks.getText().toString().trim());
						    pyqEntity.setIsChoose(1);
							if (bool) {
								pyqEntity.setStartTime(et_starttime.getText().toString());
								pyqEntity.setEndTime(et_endtime.getText().toString());
								// Types "69" and "88" both send pyqEntity to the same endpoint,
								// and only the type code passed to ReleasePYQTask tells them
								// apart.
								new ReleasePYQTask(StraightTaskActivity.this, pyqEntity,"", "69",handler,"true").execute(new String[] {"http://api.app.example/redSkinOrderAction/releaseFriendTask.do"});
							}else{
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date d= new Date();
								SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String dateNowStr = sdf.format(d);
								Date et_time = null;
								try {
									et_time = df.parse(dateNowStr);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String str = sft.format(et_time);
								pyqEntity.setStartTime(str);//开始时间
								Calendar c = new GregorianCalendar();//再加2天
								c.setTime(et_time);
					    		c.add(Calendar.HOUR_OF_DAY, 1);
					    		c.add(Calendar.DATE,2);
					    		Date starttime = c.getTime();
					    		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					    		String  endTime = format.format(starttime);
								pyqEntity.setEndTime(endTime);//结束时间
								new ReleasePYQTask(StraightTaskActivity.this, pyqEntity,"", "69",handler,"fasle").execute(new String[] {"http://api.app.example/redSkinOrderAction/releaseFriendTask.do"});
							}
					} catch (Exception e) {
							e.printStackTrace();
					}
                }else if(mtype.equals("88")){//QQ空间
                    if (TextUtils.isEmpty(et_Task.getText().toString())){
                        ToastUtil.show(this, "请输入任务名称");
                        break;
					}
                    if (!et_mobile.getText().toString().trim().equals("")) {
						if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString())) {
                            ToastUtil.show(this, "联系电话格式错误");
                            break;
						}
					}
					if (strtype=="1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())){
                            ToastUtil.show(this, "请输入发送内容");
                            break;
						}
					}
					try {
						pyqEntity.setActivityName(et_Task.getText().toString().trim());
						if (strtype=="1") {
							pyqEntity.setActivityType(0);
							pyqEntity.setLanguage(et_Content.getText().toString().trim());
						}
							pyqEntity.setImg(images.toString());
							pyqEntity.setStartTime(et_starttime.getText().toString());
							pyqEntity.setEndTime(et_endtime.getText().toString());
							pyqEntity.setPhone(et_mobile.getText().toString().trim());
							pyqEntity.setQq(et_qq.getText().toString().trim());
							pyqEntity.setRemark(et_Remarks.getText().toString().trim());
							pyqEntity.setIsChoose(1);
							if (bool) {
								pyqEntity.setStartTime(et_starttime.getText().toString());
								pyqEntity.setEndTime(et_endtime.getText().toString());
								new ReleasePYQTask(StraightTaskActivity.this, pyqEntity,"", "88",handler,"true").execute(new String[] {"http://api.app.example/redSkinOrderAction/releaseFriendTask.do"});
							}else{
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date d= new Date();
								SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String dateNowStr = sdf.format(d);
								Date et_time = null;
								try {
								et_time = df.parse(dateNowStr);
								} catch (ParseException e) {
								e.printStackTrace();
								}
								SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String str = sft.format(et_time);
								pyqEntity.setStartTime(str);//开始时间
								Calendar c = new GregorianCalendar();//再加2天
								c.setTime(et_time);
								c.add(Calendar.HOUR_OF_DAY, 1);
								c.add(Calendar.DATE,2);
								Date starttime = c.getTime();
								SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String  endTime = format.format(starttime);
								pyqEntity.setEndTime(endTime);//结束时间
								new ReleasePYQTask(StraightTaskActivity.this, pyqEntity,"", "88",handler,"fasle").execute(new String[] {"http://api.app.example/redSkinOrderAction/releaseFriendTask.do"});
							}
					} catch (Exception e) {
							e.printStackTrace();
					}
                }
					break;
				// The reward path also requires a phone number, which the release paths leave
				// optional. It sends nothing itself: it fills pyqEntity and hands it to
				// ShareRegionActivity.
				case R.id.btn_Reward: //悬赏活动
					if (et_Task.getText().toString().trim().length() > 50) {
						ToastUtil.show(this, "任务标题不能超过50个字");
						break;
					}
					if (bool) {
						//bool值为真则为加急
						if (TextUtils.isEmpty(et_starttime.getText().toString())) {
							ToastUtil.show(StraightTaskActivity.this, "请输入开始时间");
							break;
						}
						if (TextUtils.isEmpty(et_endtime.getText().toString())) {
							ToastUtil.show(StraightTaskActivity.this, "请输入结束时间");
							break;
						}
						DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date et_starttime1 = df1.parse(et_starttime.getText().toString());
						Date et_endtime1 = df1.parse(et_endtime.getText().toString());
						Date d1 = new Date();
						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d1);
						Date et_time1 = df1.parse(dateNowStr1);
						Calendar c1 = new GregorianCalendar();//开始时间加3小时
						c1.setTime(et_starttime1);
						c1.add(Calendar.HOUR_OF_DAY, 3);
						Date et_time11 = c1.getTime();
						if ((et_endtime1.getTime()) < (et_time11.getTime())) {
							ToastUtil.show(StraightTaskActivity.this, "结束日期必须大于开始时间3小时!");
							break;
						}
						if (et_starttime1.getTime() < et_time1.getTime()) {
							ToastUtil.show(StraightTaskActivity.this, "起始日期必须大于当前时间!");
							break;
						}
						if (et_starttime1.getTime() >= et_endtime1.getTime()) {
							ToastUtil.show(StraightTaskActivity.this, "起始日期必须小于结束日期!");
							break;
						}
					}
                    if (TextUtils.isEmpty(et_Task.getText().toString())){
                        ToastUtil.show(this, "请输入任务名称");
                        break;
                    }
                    if (TextUtils.isEmpty(et_mobile.getText().toString().trim())){
                        ToastUtil.show(this, "请输入联系电话");
                        break;
                    } else {
                        if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString())) {
                            ToastUtil.show(this, "联系电话格式错误");
                            break;
                        }
					}
					if (strtype=="1"){
                        if (TextUtils.isEmpty(et_Content.getText().toString())){
                            ToastUtil.show(this, "请输入发送内容");
                            break;
                        }
                    }
                    try {
                        pyqEntity.setActivityName(et_Task.getText().toString().trim());
                        if (strtype=="1"){
                            pyqEntity.setActivityType(0);
                            pyqEntity.setLanguage(et_Content.getText().toString().trim());
                        }
                        pyqEntity.setImg(images.toString());
                        if(bool){
                            pyqEntity.setStartTime(et_starttime.getText().toString());
                            pyqEntity.setEndTime(et_endtime.getText().toString());
                        }else{
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date d= new Date();
                            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String dateNowStr = sdf.format(d);
                            Date et_time = df.parse(dateNowStr);
                            SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String str = sft.format(et_time);
                            pyqEntity.setStartTime(str);//开始时间
                            Calendar c = new GregorianCalendar();//再加2天
                            c.setTime(et_time);
                            c.add(Calendar.HOUR_OF_DAY, 1);
                            c.add(Calendar.DATE,2);
                            Date starttime = c.getTime();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String  endTime = format.format(starttime);
                            pyqEntity.setEndTime(endTime);//结束时间
                        }
					    pyqEntity.setPhone(et_mobile.getText().toString().trim());
					    pyqEntity.setQq(et_qq.getText().toString().trim());
					    pyqEntity.setRemark(et_Remarks.getText().toString().trim());
                        // isChoose is 0 here, while the release paths set 1.
                        pyqEntity.setIsChoose(0);
					    Intent Intent = new Intent(this, ShareRegionActivity.class);
					    Bundle mBundle = new Bundle();
					    mBundle.putSerializable("PYQEntity", pyqEntity);
						Intent.putExtras(mBundle);
					    Intent.putExtra("mtype", mtype);
						if (bool) {
							Intent.putExtra("bool", "true");
						} else {
							Intent.putExtra("bool", "false");
						}
						Intent.putExtra("btnrelease", "Reward");
					    startActivity(Intent);
                    }catch(Exception e) {
                        e.printStackTrace();
                    }

					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the image at position in listImages to the gallery on a new thread. SaveImagesUtil is
	 * given handler, whose message 6 registers the file with MediaStore.
	 */
	private void mThread(final int position) {

		new Thread() {
			@Override
			public void run() {
				SaveImagesUtil
						.saveImageToGallery(
								StraightTaskActivity.this,
								SaveImagesUtil
										.getBitMap(listImages.get(position)),
								handler);
			}
		}.start();

	}

	 /**
	  * Offers camera or album. The camera is offered only with external storage mounted, since the
	  * photo is written there as temp.jpg.
	  */
	 private void changePhotos() {
		 String pai[]={"拍照","相册"};
		 android.app.AlertDialog.Builder photoSourceBuilder=new android.app.AlertDialog.Builder(StraightTaskActivity.this);
		 photoSourceBuilder.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {

			 @Override
			 public void onClick(DialogInterface selectDialog, int which) {
				 if (which==0){
					 if(!Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)){
							ToastUtil.show(StraightTaskActivity.this, "SD卡不可用，无法使用拍照功能");
							selectDialog.dismiss();
					 }else {
						 takephotos();
					 }
                 }else if (which==1){
					 choicephotos();
                 }
			 }
		 });
		 photoSourceBuilder.setNegativeButton("取消", null);
		 photoSourceBuilder.show();
	}

	/**
	 * Opens the multi-picker with request code 80; onActivityResult acts on the batch by its
	 * resultCode 81. When index points at an existing image, or is 8, maxImgNum minus one is sent
	 * as the already-selected count. For example, with 3 images, tapping the second sends 8, while
	 * tapping the add slot (index 3) sends 3.
	 */
	public void choicephotos(){
		Intent mIntent = new Intent(this,NightImgUploadActivity.class);
		mIntent.putExtra("selectedAmount",mSelectedImage.size());
		if ((mSelectedImage.size()>0 && index<=mSelectedImage.size()-1) || index==8){
			mIntent.putExtra("selectedAmount",Constant.maxImgNum-1);
		}else {
			mIntent.putExtra("selectedAmount",mSelectedImage.size());
		}
		startActivityForResult(mIntent,80);
	}

	 /**
	  * The camera writes the full image to temp.jpg on external storage, and onActivityResult
	  * starts a crop from that same file.
	  */
	 public void takephotos(){
		 Intent i = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), "temp.jpg")));
			startActivityForResult(i, PHOTO_REQUEST_CAREMA);
	 }

	 @Override
	public void changePhotos(int position) {
		changePhotos();
		index = position;
	}
	@Override
		public void deleteImage(int position) {
		list.remove(position);
		// If the removed entry was the last one, the add slot is put back at once so the grid
		// never becomes empty.
		if (list.size()==0){
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if (list.size()<Constant.maxImgNum&&!list.get(list.size()-1).equalsIgnoreCase("R.drawable.img_add")){
			list.add("R.drawable.img_add");
		}
		// Moves the cursor back one place after the removal.
		index--;
		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}

		// With no uploaded paths left, images stays empty and no comma is removed.
		if (images.length()>0){
			images.deleteCharAt(images.length() - 1).toString();
		}

	}
}
