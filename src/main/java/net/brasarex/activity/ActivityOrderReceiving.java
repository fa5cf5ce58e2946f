/*
 * Lets the user re-edit or republish an order, or fill a new one, and then send it on. A fetched
 * order arrives on the main handler as message 7 and fills the form. Images come from the camera,
 * the system crop or a multi-image picker. They are compressed, saved and uploaded, and the
 * results are written into three parallel lists at the cursor index: the grid entries in list, the
 * server paths in listImageUpload and the source paths in mSelectedImage. The comma-joined images
 * string is rebuilt from listImageUpload after every change. On "next", a re-edit updates the
 * fetched Order through NewhongbaoTask (message 8); otherwise the form fills PYQEntity, asks for
 * the account balance (message 33) and opens LaunchOlderActivity.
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
 * 编辑任务的界面
 */
public class ActivityOrderReceiving extends BaseActivity implements
		View.OnClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage {

	/**
	 * Request codes for onActivityResult: P_CAMERA returns a photo written to temp.jpg, P_ZOOM
	 * returns a picked image Uri that is passed on to the crop screen, and P_RESULT returns the
	 * cropped image.
	 */
	public static final int P_CAMERA = 1;
	public static final int P_NONE = 0;
	public static final int P_RESULT = 3;
	public static final int P_ZOOM = 2;
	private ScrollView sview;
	/**
	 * Set from the intent; when non-null the screen republishes that order, and this case takes
	 * precedence over OrderId in onCreate.
	 */
	public String AgainOrderId;
	/**
	 * Set from the intent; when non-null (and AgainOrderId is null) the screen re-edits that
	 * order, and "next" updates it instead of creating one.
	 */
	public String OrderId;
	private int id;
	private int categoryid;
	/**
	 * Toggled by the llt_ptyh row and loaded from the order's agreeOrder; true is sent as
	 * agreeOrder 0 and false as 1.
	 */
	public  Boolean boolwenan = true;
	public String SumPrice;
	public String taskid;
	public String mtype;
	public View lltview;
	public TextView tv_shili;
	private TextView tv_tsy;
	private LinearLayout llt_ptyh;//平台优化
	private ImageView iv1;//第一张图
	private ImageView iv2;//第二张图
	private ImageView iv3;//第三张图
	private ImageView iv4;//第四张图
	private  ImageView iv_okmodify;//确定对号
	private RadioGroup rgInvoice;
	private RadioButton rbAdded, rbCommon;
	private LinearLayout lltstarttime,lltendtime;
	private ImageView back;
	private LinearLayout llttitle;
	public TextView tv_image,tv_image1;
	public TextView tv_tv4;
	public LinearLayout llfxy;
	
	LayoutInflater inflater;
	int num1=0,num2=0,num3=0,num4=0;
	
	private Button btn_Preview;
	public TextView et_endtime;// 结束。。。。
	public TextView et_starttime;// 开始。。。
	public TextView text_title;// 文本框内容
	private Button btn_tasknext;// "下一步"按钮
	private LinearLayout lltpt;// "平台优惠"
	/**
	 * Compared against "jiedan" in onCreate, setOrderData and onClick to pick the order-taking
	 * branches.
	 */
	public String selecttype = "jiedan";// 接任务
	public Intent intent;
	private SharedPreferencesDB sharedDB;
	WheelMain wheelMain;
	//默认时间
	private String initStartDateTime = "2013年9月3日 14:44"; // 初始化开始时间
	private String initEndDateTime = "2014年8月23日 17:44"; // 初始化结束时间
	/**
	 * Grid entries shown by the adapter. When there is room, the last entry is the marker string
	 * "R.drawable.img_add" for the add cell, and the code finds it by string comparison. initview
	 * replaces this list before the adapter is built on it.
	 */
	private List<String> list = new ArrayList<String>();
	private List<String> listImages;
	private File f;
	private List<File> files;
	/**
	 * Counts images added (incremented per insert, decremented in deleteImage); it is reset to
	 * nothing when the share type changes.
	 */
	private int imageCount = 0;
	/**
	 * listImageUpload joined with commas and without a trailing comma, for example "a.jpg,b.jpg".
	 * It is rebuilt from scratch after each insert or delete and sent as the order's image field.
	 */
	private StringBuffer images = new StringBuffer();// 任务图片的路径
	ClearEditText et_Task,et_name,et_Content,et_Remarks;//任务的标题
	private EditText et_mobile;// 联系电话
	private EditText et_link;// 分享链接
// 截图上传的变量
	private Bitmap image;
	
	/**
	 * 临时图像目录
	 */
	private String imageDir;

	/**
	 * 临时图像名
	 */
	private String imageName;
	
	private int stateInt;

	private TaskImageGridUploadedAdapter adapter;
	public ArrayAdapter<String> adapter1 = null;
	private MyGridView gridViewUpload;
	/**
	 * Server-side image paths, kept at the same positions as list and mSelectedImage so one index
	 * addresses the same image in all three.
	 */
	private List<String> listImageUpload;
	private RadioButton btn1, btn2;
	private LinearLayout LinearLayout31, LinearLayout32;
	/**
	 * Share type: "1" is picture-and-text (up to 9 images, et_Content), "2" is link sharing (one
	 * icon, et_link and et_name). It selects the checks and the preview screen in onClick.
	 */
	public String strtype = "2";
	/**
	 * True while rb_added is checked. Then the chosen start and end times are validated and sent;
	 * otherwise "next" substitutes times computed from now.
	 */
	private Boolean bool= false;
	public boolean ShowState = true;
	
	/**
	 * 惠分享对象
	 */
	private FriendsOrder PYQEntity;
	
	private String startTimeText,endTimeText;
	TextView tv1,tv2,tv3,tv4;
	public PopWinShare popWinShare;

	private DialogView dialog;
	/**
	 * Position in the three image lists where the next uploaded image goes. It is set by
	 * changePhotos(int), advanced once per image in a batch upload and decremented by deleteImage.
	 */
	private int index = 0;
	private ArrayList<ResourceInformation> checkedData = new ArrayList<ResourceInformation>();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Source path of the image currently being uploaded in a batch; it is advanced to the next
	 * picked path on the UI thread after each success.
	 */
	private String uri = null;
	/**
	 * Set by message 99 at the start of a batch. The first image that finishes replaces the entry
	 * at index, clears the flag, and later images are inserted instead.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	/**
	 * Paths returned by the picker under result code 81; the batch walks them in order.
	 */
	private ArrayList<String> selectedImage;
	/**
	 * Source paths parallel to list. Its size tells the picker how many images are already chosen.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	
	/**
	 * Dialog callback that closes the screen on the positive button and ignores the others.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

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

	/**
	 * Created on the thread that builds the activity, the main thread, so every case below may
	 * touch views and the image lists. Background tasks and the upload thread post their results
	 * here by msg.what.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// A single cropped image finished uploading; msg.obj is its server path. The entry at
			// index is removed from each list, if present, and replaced by the saved file, the
			// server path and uri. Example: with maxImgNum 1 and list holding only the add marker,
			// index 0 drops the marker and inserts the file, and setImage then adds nothing since
			// size 1 is not below 1.
			case 4:// 截图上传完成
				if (index <= list.size() - 1) {
					list.remove(index);
				}
				if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) {
					listImageUpload.remove(index);
				}
				if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {
					mSelectedImage.remove(index);
				}
				try {
					LogUtil.d("imageLoader", "Add " + index + f.toString());
					// The file Uri string is URL-decoded so escaped characters such as %20 appear
					// as plain characters in the stored path.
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
				// Drops the trailing comma; the buffer is not empty here because an element was
				// just inserted into listImageUpload.
				images.deleteCharAt(images.length() - 1).toString();//删除,
				imageCount++;
				setImage();
				break;
			// msg.obj is a file name under brasarex_images on external storage. It is registered
			// with MediaStore and a scan broadcast is sent so the gallery lists it.
			case 6:// 图片已保存，通知相册刷新
				try {
					MediaStore.Images.Media.insertImage(getContentResolver(),
							Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj,
							(String) msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
						Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/"
								+ (String) msg.obj))));
				// The progress dialog may not exist when saving starts elsewhere, hence the null
				// check.
				if (dialog != null) {
					dialog.close();
				}
				ToastUtil.show(ActivityOrderReceiving.this, "保存完成");
				break;
			// The order fetched by GetReEditTask; it is kept in Orderdata because "next" edits and
			// resends this same object.
			case 7:// 获取到订单详情
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				setImage();
				break;
			// The update was accepted. The detail screen for the returned order id is started
			// before this screen finishes. The running ActivityRedenvelopeTask and
			// OrderDetailActivity instances, if alive, are closed as well.
			case 8:// 订单修改成功
			{
				ToastUtil.show(ActivityOrderReceiving.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				Intent orderDetailIntent = new Intent(ActivityOrderReceiving.this, OrderDetailActivity.class);
				orderDetailIntent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(orderDetailIntent);
				if (ActivityRedenvelopeTask.instance != null && !ActivityRedenvelopeTask.instance.isFinishing()) {
					ActivityRedenvelopeTask.instance.finish();
				}
				finish();
				if (OrderDetailActivity.instance != null && !OrderDetailActivity.instance.isFinishing()) {
					OrderDetailActivity.instance.finish();
				}
				break;
			}
			// Balance returned by DialogAccountAllMoneyTask; PYQEntity was filled by the "next"
			// click just before that task started. The local SumPrice shadows the field, and the
			// flags travel as the strings "true"/"false" and agreeOrder "0"/"1".
			case 33:// 获取到账户余额，进入下单页
			{
				Object SumPrice = msg.obj;
				Intent intent = new Intent(ActivityOrderReceiving.this, LaunchOlderActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PYQEntity", PYQEntity);
				intent.putExtras(mBundle);
				if (bool) {
					intent.putExtra("bool", "true");
				} else {
					intent.putExtra("bool", "false");
				}
				intent.putExtra("orderType", "1");
				if (boolwenan) {
					intent.putExtra("agreeOrder", "0");
				} else {
					intent.putExtra("agreeOrder", "1");
				}
				intent.putExtra("SumPrice", SumPrice.toString());
				intent.putExtra("selecttype", "jiedan");
				startActivity(intent);
				break;
			}
			// End of a batch, on success or failure: the flag is cleared, the dialog closes, and
			// setImage restores the add marker if there is room.
			case 98:// 上传结束
				startUpload.set(false);
				if (dialog != null) {
					dialog.dismiss();
				}
				setImage();
				break;
			// Start of a batch. The trailing entry is dropped while below the limit (normally the
			// add marker) so new images are placed behind real ones. The cancellable dialog stops
			// the upload thread if the user backs out.
			case 99:// 开始上传
				if (list.size() < Constant.maxImgNum) {
					list.remove(list.size() - 1);
				}
				startUpload.set(true);
				dialog = new DialogView(ActivityOrderReceiving.this);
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
			// msg.obj is the image's position in selectedImage, shown 1-based: position 0 reads as
			// the first image done.
			case 100:// 单张图片上传完成
				adapter.notifyDataSetChanged();
				dialog.setMessage("第" + (((Integer) msg.obj).intValue() + 1) + "张图片上传完成");
				break;
			default:
				break;
			}
			// Returning false also lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});

	/**
	 * 从服务器获取的订单详情
	 */
	private Order Orderdata;

	/**
	 * Background looper created anew for each picker batch in onActivityResult; uploadHandler runs
	 * on it, compressing and uploading one image per message 96.
	 */
	private HandlerThread uploadThread;
	private Handler uploadHandler;

	/**
	 * Fills the start with now and the end with now plus 7 days, both as "yyyy-MM-dd HH:mm:ss".
	 * The format/parse round trip drops milliseconds. startTimeText and endTimeText must keep this layout because
	 * the time pickers read fixed character positions from them. For example, day 3 14:44:00 gives
	 * an end of day 10 14:44:00.
	 */
	private void setdatetime() {
		
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        
       
        //当前时间字符串--并转换成Date类型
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
        Date startDate = calendar1.getTime();
        
        SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTimeText = sft1.format(startDate);
        et_starttime.setText(startTimeText.toString());
		
		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(Calendar.DATE, 7);  //把日期往后推7天
		Date endDate = calendar2.getTime();
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft1.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature below must be called before setContentView, otherwise Android
		// rejects the feature request at runtime.
		super.onCreate(savedInstanceState);
		//没有标题栏效果
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_receiving);
		
   		/**
		 * 处理键盘遮挡事件
		 */
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		inflater = LayoutInflater.from(this);
		//使用ImageLoaderConfiguration类创建用于ImageLoader的配置
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
		//初始化ImageLoader
		imageLoader.init(configuration);
		// Created before initview and before any branch below that adds uploaded paths.
		listImageUpload = new ArrayList<String>();
		
		mtype = getIntent().getStringExtra("type");
		// Binds all views and creates sharedDB, list and files; everything after this line depends
		// on those.
		initview();
				
		UiUtil.setServicePhone(tv_tv4, "5.如有疑问请致电咨询，电话", "转订单。");

		// Constant.maxImgNum is a static shared limit: one image for link sharing. setOrderData
		// and the picture-text button raise it to 9.
		Constant.maxImgNum = 1;
		// The add marker becomes the first grid cell before the adapter is bound to list.
		list.add("R.drawable.img_add");

		adapter = new TaskImageGridUploadedAdapter(
				this, list, this, this);

		gridViewUpload.setAdapter(adapter);
		AgainOrderId = getIntent().getStringExtra("AgainOrderId");
		OrderId = getIntent().getStringExtra("OrderId");
		// Republish and re-edit both fetch the existing order asynchronously; the result comes
		// back as message 7 and fills the form through setOrderData.
		if(AgainOrderId!=null){
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			if(selecttype.toString().equals("jiedan")){//接任务
				
				text_title.setText("再次发布(按接单数)");
				try {
					new GetReEditTask(this, AgainOrderId, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		}else if(OrderId != null){//jiedan
			rbAdded.setChecked(true);
			text_title.setText("重新编辑(按接单数)");
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(this, OrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(OrderId != null && selecttype.toString().equals("jiedan")){//jiedan
			text_title.setText("重新编辑(按接单人数)");
			lltpt.setVisibility(View.GONE);
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(this, OrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Fills default times now. When message 7 arrives, setOrderData overwrites the shown times
		// with the fetched ones.
		setdatetime();	
		// New order only, and only when sdklogintype is stored: the title, link, share words and
		// thumbnail saved in preferences pre-fill the form.
		if (OrderId == null && AgainOrderId==null && !sharedDB.getString("sdklogintype", "").toString().equals("")) {
			if(!sharedDB.getString("shareTitle", "").toString().equals("")){
				et_Task.setText(sharedDB.getString("shareTitle", "").toString());
			}
			if(!sharedDB.getString("shareLink", "").toString().equals("")){
				et_link.setText(sharedDB.getString("shareLink", "").toString());
				
			}
			if(!sharedDB.getString("shareWord", "").toString().equals("")){
				et_name.setText(sharedDB.getString("shareWord", "").toString());
		    	et_Content.setText(sharedDB.getString("shareWord", "").toString());
			}
			// A stored thumbnail becomes the single image; without one, a fixed default image
			// address is used the same way. In both cases the add marker is removed first so the
			// image takes slot 0.
			if(!sharedDB.getString("shareThumb", "").toString().equals("")){
			   ArrayList<String> listsdk = new ArrayList<String>();
			   listsdk.add(sharedDB.getString("shareThumb", "").toString());
			   if (list.size() > 0){
	 	           list.remove(list.size() - 1);
			   }
	           for (String url : listsdk) {
	        	   list.add(url);
                   // addUpLoadedImg strips the host part, so listImageUpload stores a path while
                   // list keeps the full address for display.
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
			}else{
				   ArrayList<String> listsdk = new ArrayList<String>();
				   listsdk.add("http://app.sample.example/images/ppp_03.jpg");
				   if (list.size() > 0){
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

	/**
	 * 添加已上传图像的 URL
	 * 
	 * @param url
	 */
	private void addUpLoadedImg(String url) {


		if (!url.isEmpty() && url.length() >= 1) {
			String path = "source_path=/";
			int index = url.indexOf(path);
			if (index >= 0) {
				listImageUpload
						.add(url.substring(url.indexOf(path) + path.length(),
								url.length()));

			} else {
				if (url.startsWith("http://showimg.sample.example")) {
					listImageUpload.add(url.substring("http://showimg.sample.example"
							.length()));
				} else {
					if (url.startsWith("http://rs.sample.example")) {
						listImageUpload.add(url
								.substring("http://rs.sample.example".length()));
					} else {
						listImageUpload.add(url);
					}
				}
			}

		}
		
	}

	/**
	 * Re-appends the add marker only when the list is below Constant.maxImgNum and does not
	 * already end with it, then refreshes the grid. Example: limit 9 and three images give four
	 * cells; limit 1 and one image gives no add cell.
	 */
	private void setImage() {
		//单笔最大图片数 Constant.maxImgNum
		//判断list是否已经存储的有添加按钮（R.drawable.img_add）
		if (list.size() > 0){
			if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
              list.add("R.drawable.img_add");
			}
		} else {
			if (list.size() < Constant.maxImgNum){
				list.add("R.drawable.img_add");
			}
		}
		adapter.notifyDataSetChanged();
	}


   @Override
public void onSaveInstanceState(Bundle savedInstanceState) {
	   super.onSaveInstanceState(savedInstanceState);
	   savedInstanceState.putAll(savedInstanceState);
}
   @Override
public void onRestoreInstanceState(Bundle savedInstanceState) {
	   super.onRestoreInstanceState(savedInstanceState);
}
   /**
    * Starts the system crop on the image with a 2:3 frame and a 250x400 output. return-data asks
    * for the bitmap in the "data" extra, and the result comes back under P_RESULT.
    */
   public void startPhotoZoom(Uri uri) {// 调用系统裁剪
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
	   // Set on every result because both captureBitmap and the upload thread save into this
	   // directory.
	   imageDir = Environment.getExternalStorageDirectory() + "/imageloader" + "/Cache";
	   if( resultCode == 81 ){
			try {
				// The picker returns its chosen file paths in the "mSelectedImage" extra; an empty
				// list starts nothing.
				selectedImage = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
				if(selectedImage.size() > 0){
					// Each batch gets a fresh HandlerThread, so images are compressed and uploaded
					// strictly one after another. NightImageUploadTask reports back to
					// uploadHandler with 4 on success or 97 on failure.
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
						
						@Override
						public boolean handleMessage(Message msg) {
							switch (msg.what) {
							// One image uploaded; msg.obj is its server path. List changes are
							// posted to the UI thread because the adapter reads these lists there.
							case 4:// 单张图片上传完成
								final String sPath = (String) msg.obj;
								runOnUiThread(new Runnable() {
								@Override
								public void run() {
								// Position of the finished image in the selection, taken before
								// uri moves on; it drives the progress text and the end-of-batch
								// test.
								int dex = selectedImage.indexOf(uri);
								// Only the first finished image of a batch replaces the tapped
								// cell. Example: index 2 and three picks: the first replaces slot
								// 2, and the next two are inserted at 3 and 4 because index
								// advances after each.
								if( startUpload.get()){
									// 替换当前位置的图片
									if (index <= list.size() - 1) {
										list.remove(index);
									}
									if( listImageUpload.size() > 0 ){
									if (index <= listImageUpload.size() - 1) {
										listImageUpload.remove(index);
										}
									}
									if( mSelectedImage.size() > 0 ){
 										if (index <= mSelectedImage.size() - 1) {
 											mSelectedImage.remove(index);
 										}
 									}
									startUpload.set(false);
								}
								try {
									LogUtil.d("imageLoader", "Add " + index+f.toString());
									list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								listImageUpload.add(index, sPath);
								mSelectedImage.add(index, uri);
								++index;
								images.delete(0, images.length());
								for ( int i = 0 ; i < listImageUpload.size(); i ++){
									images.append(listImageUpload.get(i)).append(",");
								}
								images.deleteCharAt(images.length()-1).toString();//删除,
								imageCount ++;
								handler.sendMessage(handler.obtainMessage(
										100, dex));
								// The last picked path ends the batch: message 98 goes out after
								// 500 ms and the looper stops. Otherwise uri advances to the next
								// path and message 96 is queued for it.
								if( selectedImage.indexOf(uri) == (selectedImage.size() - 1 )){
									handler.sendEmptyMessageDelayed(98, 500);
									uploadThread.quit();
								}else{
									
									uri = selectedImage.get(++dex);
									uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
								}
								}
								});
								break;
							// Compresses one picked image, saves it under imageDir as accountId_
							// plus today's string plus index plus ".jpg", and uploads it. The
							// message's local uri shadows the field.
							case 96:// 压缩并上传一张图片
								String uri = (String) msg.obj;
								try {

									imageName = SharedPreferencesDB.getInstance(ActivityOrderReceiving.this).getString("accountId", "") + "_"
													+ DatetimeUtil.getTodayStr()
													+ index
													+ ".jpg";
									Bitmap loadedImage = ImageUtil.comp(new File(uri));
									f = new File(imageDir, imageName);
									// Creates the cache directory on first use; the file itself is
									// written by FiledUtil.saveBitmap.
									if (!f.exists()) {
										f.getParentFile().mkdirs();
									}
									// files is emptied so the upload task sends only this one
									// file.
									if (files.size() > 0) {
										files.clear();
									}
									FiledUtil.saveBitmap(loadedImage, f);
									// The compressed bitmap is freed right after saving because
									// only the saved file is uploaded.
									loadedImage.recycle();
									files.add(f);
									new NightImageUploadTask(ActivityOrderReceiving.this, files, uploadHandler).
									executeOnExecutor(Executors.newCachedThreadPool());
								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(98);
									uploadThread.quit();
								}
								break;
							// Upload failure reported by the task ends the batch the same way.
							case 97:// 上传失败
								handler.sendEmptyMessage(98);
								uploadThread.quit();
								break;
							}
							return false;
						}
					});
					// The first path is set before message 99 shows the dialog on the main thread,
					// and message 96 then starts the chain.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(
							96, uri));	
				}
			} catch (Exception e) {
				e.printStackTrace();
				if( uploadThread != null ){
					uploadThread.quit();
					handler.sendEmptyMessage(
							98);
				}
			}
		} else if (resultCode == 161) {
			checkedData = (ArrayList<ResourceInformation>) data
					.getSerializableExtra("checkedRes");
		} else {
   		// The camera wrote its photo to temp.jpg at the storage root (see takephotos), and that
   		// file goes to the crop screen.
   		if (requestCode == P_CAMERA && resultCode == RESULT_OK) {//这个是调用相机意图的返回码
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");
			startPhotoZoom(Uri.fromFile(picture));
   		}
   		if (data != null) {
   			if (requestCode == P_ZOOM) {// 这个是从相册获得图片以后的返回码时2，数据是以Uri形式传过来的
   				startPhotoZoom(data.getData());
   			}
   			// The crop result arrives either as a Uri or as a bitmap in the "data" extra. Both end
   			// in captureBitmap, which saves and uploads the image.
   			if (requestCode == P_RESULT && data != null) {// 这个是截图以后的返回码时3，数据是以Uri形式传过来的
   				ByteArrayOutputStream stream = new ByteArrayOutputStream();
   				Uri mImageCaptureUri = data.getData();
   				try {
   					if (mImageCaptureUri != null) {
   						image = MediaStore.Images.Media.getBitmap(this
   								.getContentResolver(), mImageCaptureUri);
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

//将服务器返回的订单数据显示到界面上
	@SuppressLint("ResourceAsColor")
	private void setOrderData(Order Orderdata) {
			if(Orderdata.getAgreeOrder() != null){
				if(Orderdata.getAgreeOrder() == 0){
					boolwenan = true;
					iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
				}else if(Orderdata.getAgreeOrder() == 1){
					boolwenan = false;
					iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
				}
			
			}
			
			// Only the shown texts change; startTimeText and endTimeText, which the pickers read,
			// keep their setdatetime values.
			et_starttime.setText(Orderdata.getTaskStartTime());// 开始。。。
		    et_endtime.setText(Orderdata.getTaskEndTime());
			et_Remarks.setText(Orderdata.getRek());
		    et_Task.setText(Orderdata.getpName());
		    if(!TextUtils.isEmpty(Orderdata.getTelPhone())){//联系电话
		    	et_mobile.setText(Orderdata.getTelPhone());
		    }
			// Republishing may switch the share type; re-editing locks both type buttons.
			if (AgainOrderId != null) {
				// 再次发布，可切换分享类型
				btn1.setEnabled(true);
				btn2.setEnabled(true);
			} else {
			// 重新编辑时不可切换分享类型
			   if (OrderId != null) {
				btn1.setEnabled(false);
				btn2.setEnabled(false);
			} else {
				btn1.setEnabled(true);
				btn2.setEnabled(true);
			}
			}
			
			// The trailing add marker is dropped, and each task image is appended to all three
			// lists with images rebuilt each time. setImage then decides about the marker with the
			// limit in force at that moment.
			if (list.size() > 0){
		         list.remove(list.size() - 1);
				}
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
	
             setImage(); 
			
             
			// Re-edit: task type 0 maps to picture-text (strtype "1", up to 9 images, text in
			// et_Content), and type 1 maps to link sharing (strtype "2", one icon, link and share
			// words).
			if (OrderId != null && selecttype.toString().equals("jiedan")) {// jiedan

				if (Orderdata.getTaskType() == 0) {
					strtype = "1";
					et_Content.setText(Orderdata.getMessage());
					btn1.setChecked(true);
					btn2.setChecked(false);
					btn2.setBackgroundResource(R.drawable.fxljb);
					btn1.setBackgroundResource(R.drawable.fxtw);
					LinearLayout31.setVisibility(View.GONE);
					LinearLayout32.setVisibility(View.VISIBLE);
					tv_image.setText("内容配图:(最多9张，可为空)");
					lltpt.setVisibility(View.VISIBLE);
					Constant.maxImgNum = 9;
				} else if (Orderdata.getTaskType() == 1) {
					strtype = "2";
					et_link.setText(Orderdata.getLink());
					if(  Orderdata.getMessage() != null ){
					et_name.setText(Orderdata.getMessage());
					}
					tv_image.setText("请上传链接图标");
					Constant.maxImgNum = 1;

				}
				
			}else if(AgainOrderId != null  && selecttype.toString().equals("jiedan")){

				if (Orderdata.getTaskType() == 0) {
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
					strtype = "2";
					et_link.setText(Orderdata.getLink());
					if(  Orderdata.getMessage() != null ){
					et_name.setText(Orderdata.getMessage());
					}
					tv_image.setText("请上传链接图标");
					Constant.maxImgNum = 1;

				}

			}
	}

	/**
	 * 把从相机或相册获得的图片压缩保存并上传
	 * 
	 * @param outputStream
	 *            图片压缩的输出流
	 * @throws Exception
	 */
	private void captureBitmap(ByteArrayOutputStream outputStream)
			throws Exception {
		if (image != null) {
			//移除末尾的添加按钮
			if (list.size() < Constant.maxImgNum){
			     // While below the limit the trailing entry, normally the add marker, is dropped
			     // so case 4 can insert at index.
			     list.remove(list.size() - 1);
			}
			image.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);// 可调质量
			imageName = SharedPreferencesDB.getInstance(this).getString("accountId", "")
					+ "_"
					+ DatetimeUtil.getTodayStr()
					 + ".jpg";
			f = new File(imageDir, imageName);
			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);//保存到sd卡
			files.add(f);
			new TaskDetailImageUploadTask(this, files, 2, handler).execute();
		}
	}
	
   

	/**
	 * 使用DES加密
	 * 
	 * @param input
	 * @return
	 * @throws Exception
	 */
	private String toDES(String input) throws Exception {
		// The share link is passed through this before being stored on Orderdata or PYQEntity.
		return DES3Util.encrypt(input);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */

	public static int dip2px(ActivityOrderReceiving context, float dpValue) {

		// Adding 0.5 before the int cast rounds to the nearest pixel: 250 dp at density 2.0 gives
		// 500.5, then 500.
		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (dpValue * scale + 0.5f);

	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */

	public int px2dip(ActivityOrderReceiving context, float pxValue) {

		// Same rounding the other way: 300 px at density 1.5 gives 200.5, then 200 dp.
		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (pxValue / scale + 0.5f);

	}
	private void initview() {

		btn_Preview = (Button) findViewById(R.id.btn_Preview);
		sharedDB = SharedPreferencesDB.getInstance(this);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
		// list is replaced here, so onCreate must add the marker and build the adapter only after
		// initview.
		list = new ArrayList<String>();

		files = new ArrayList<File>();
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		sview=(ScrollView)findViewById(R.id.sview);
		et_starttime = (TextView) findViewById(R.id.et_starttime);// 开始。。。
		text_title = (TextView) findViewById(R.id.text_title);
		et_endtime = (TextView) findViewById(R.id.et_endtime);// 结束。。。。
		btn_tasknext = (Button) findViewById(R.id.btn_tasknext);// 下一步
		et_Task = (ClearEditText) findViewById(R.id.et_Task);// 任务名称

		et_mobile = (EditText) findViewById(R.id.et_mobile);// 联系电话
		et_link = (EditText) findViewById(R.id.et_link);// 链接
		et_name = (ClearEditText) findViewById(R.id.et_name);// 分享语
		et_Content = (ClearEditText) findViewById(R.id.et_Content);

		et_Remarks = (ClearEditText) findViewById(R.id.et_Remarks);// 任务要求

		btn1 = (RadioButton) findViewById(R.id.rbtn_new);
		btn2 = (RadioButton) findViewById(R.id.rbtn_my);
		LinearLayout31 = (LinearLayout) findViewById(R.id.LinearLayout31);
		LinearLayout32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		llttitle = (LinearLayout) findViewById(R.id.llttitle);
		llfxy = (LinearLayout) findViewById(R.id.llfxy);
		lltpt = (LinearLayout) findViewById(R.id.lltpt);//"平台优惠"
		lltview = findViewById(R.id.lltview);
		tv_shili = (TextView)findViewById(R.id.tv_shili);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);//重新编辑 “开始时间”
		lltendtime = (LinearLayout) findViewById(R.id.lltendtime);//重新编辑 “结束时间”
		back = (ImageView) findViewById(R.id.btn_back);
		tv_image = (TextView) findViewById(R.id.tv_image);
		tv_image1= (TextView) findViewById(R.id.tv_image1);
		tv_tv4= (TextView) findViewById(R.id.tv_tv4);
		tv_shili.setOnClickListener(this);
		btn_Preview.setOnClickListener(this);
		
		 llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
		iv1 = (ImageView) findViewById(R.id.iv1);//第一张图
		iv2 = (ImageView) findViewById(R.id.iv2);//第二张图
		iv3 = (ImageView) findViewById(R.id.iv3);//第三张图
		iv4 = (ImageView) findViewById(R.id.iv4);//第四张图
		iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);//确定对号
		llt_ptyh.setOnClickListener(this);
		 
	
		tv_tsy = (TextView) findViewById(R.id.tv_tsy);
		PYQEntity = new FriendsOrder();
		
		// Either choice resets the times via setdatetime. rb_added shows the time rows and makes
		// "next" use them, while rb_common hides them.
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

		/**
		 * 解决ScrollView中多个EditText的触摸滚动冲突
		 */
		et_Remarks.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		et_name.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		et_Content.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else {
					sview.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		// "返回" 按钮
		back.setOnClickListener(this);
		et_endtime.setOnClickListener(this);// "结束"
		btn_tasknext.setOnClickListener(this);// "下一步"
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");     
		Date curDate =   new Date(System.currentTimeMillis());//获取当前时间     
		String   yyyy   =   formatter.format(curDate);  
		Log.e("-------------", yyyy);
		
		// On focus, the title suggestion popup (250x160 dp, created once) appears below the title
		// row. It is made non-focusable so the keyboard stays with et_Task, and losing focus
		// dismisses it.
		et_Task.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if(popWinShare == null){
						popWinShare = new PopWinShare(ActivityOrderReceiving.this, dip2px(ActivityOrderReceiving.this,250), dip2px(ActivityOrderReceiving.this,160));
					    popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus){
						popWinShare.dismiss();
					}
				}
			}); 
				}
				
			// 设置popwindow不能获取焦点，以便于弹出输入法
			popWinShare.setFocusable(false);
			
			popWinShare.showAsDropDown(llttitle, 0, 0);
				}else{
					popWinShare.dismiss();
				}
				
			}
		});
		
  // Any drag on the scroll view closes the popup so it does not float over moved content;
  // returning false lets the scroll proceed.
  sview.setOnTouchListener(new View.OnTouchListener() {
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			if(popWinShare != null){
				popWinShare.dismiss();
			}
		}
		return false;
	}
});
  
  et_Task.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
		
		private CharSequence temp;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		// tv2 shows num2 plus the title's length; with num2 at 0 and 12 characters it shows 12.
		public void afterTextChanged(Editable s) {
			int number = num2+s.length();
			 tv2.setText(number+"");
		}
	});
  
  et_Remarks.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
		
		private CharSequence temp;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			int length=s.length();

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			int length=s.length();
		}

		// tv4 shows num4 plus the length of the task requirements.
		public void afterTextChanged(Editable s) {
			int number = num4+s.length();
			 tv4.setText(number+"");
		}
	});
  
  et_Content.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
		
		private CharSequence temp;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		// tv1 shows num1 plus the length of the picture-text content.
		public void afterTextChanged(Editable s) {
			int number = num1+s.length();
			 tv1.setText(number+"");
		}
	});
  
  et_name.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
		
		private CharSequence temp;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		// tv3 shows num3 plus the length of the share words.
		public void afterTextChanged(Editable s) {
			int number = num3+s.length();
			 tv3.setText(number+"");
		}
	});
		// "开始时间"--日期的选择
		inflater = LayoutInflater.from(this);
		// The picker starts from startTimeText, which must keep the yyyy-MM-dd HH:mm:ss layout
		// because its fields are read by fixed positions.
		et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(
						R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityOrderReceiving.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// Reads fixed positions of "yyyy-MM-dd HH:mm:ss": 0-4 year, 5-7 month, 8-10 day,
				// 11-13 hour, 14-16 minute. The month is passed minus one, so "09" becomes 8. Any
				// other layout in startTimeText fails here.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)), Integer.valueOf(startTimeText.substring(5, 7))-1, Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));//取默认时间
				new AlertDialog.Builder(ActivityOrderReceiving.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										String startTime=wheelMain.getTime();
										// ":00" supplies the seconds so the text keeps the
										// yyyy-MM-dd HH:mm:ss layout that the pickers read back
										// and the "next" checks parse.
										et_starttime.setText(startTime+":00");
										startTimeText=et_starttime.getText().toString();
										SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
									}
								}).setNegativeButton("取消", null).show();
			}

		});
		// "结束时间"--日期的选择
		et_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(
						R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityOrderReceiving.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// With no end text yet, the end picker starts from the start time instead.
				if(TextUtils.isEmpty(endTimeText)){
				   wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)), Integer.valueOf(startTimeText.substring(5, 7))-1, Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));//取默认时间
				}else{
				   wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)), Integer.valueOf(endTimeText.substring(5, 7))-1, Integer.valueOf(endTimeText.substring(8, 10)), Integer.valueOf(endTimeText.substring(11, 13)),Integer.valueOf(endTimeText.substring(14, 16)));//取默认时间
				}
							
				new AlertDialog.Builder(ActivityOrderReceiving.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										et_endtime.setText(wheelMain.getTime() + ":00");
										endTimeText=et_endtime.getText().toString();
									}
								}).setNegativeButton("取消", null).show();

			}
		});
		// Pre-fills the contact phone from the stored "phone" value.
		if(sharedDB.getString("phone", "") != null){
			et_mobile.setText(sharedDB.getString("phone", ""));
		}
		
	}

	static Toast toast;

	/**
	 * Cancels the previous toast before showing the next, so rapid calls replace each other
	 * instead of queueing; a null msg shows an empty toast.
	 */
	public static void show(Context context, String msg) {
		if (context != null) {
			if (toast != null) {
				toast.cancel();
			}
			toast = Toast.makeText(context, TextUtils.isEmpty(msg) ? "" : msg,
					Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}

    
	/**
	 * The outer try catches anything thrown below, for example a ParseException from time text
	 * that does not match the format; the click then only logs the stack trace.
	 */
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			
			//"返回键"
			case R.id.btn_back:
				// While editing an existing order (either id set), leaving asks for confirmation
				// first; a new order closes at once.
				if(AgainOrderId != null){
				   DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}

					}, null);
				}else if(OrderId != null){
					DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}

					}, null);
				}else{
					finish();
				}
				break;
			// Flips boolwenan and its tick icon; the value is sent later as agreeOrder.
			case R.id.llt_ptyh://显示"平台优化"图标
				if(boolwenan){
					boolwenan = false;
					iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
				}else{
					boolwenan = true;
					iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
				}
				break;
	
				
			// Link preview shows the share words; picture-text preview requires content. Both pass
			// the joined images string.
			case R.id.btn_Preview://点击“预览”的监听按钮
				
				if(strtype.toString().equals("2")){//链接分享
					Intent intent = new Intent(this, ActivityPreview.class);
					intent.putExtra("et_Content",et_name.getText().toString().trim());
					intent.putExtra("images",images.toString());
					startActivity(intent);
				
				}else if(strtype.toString().equals("1")){//图文分享
					if(TextUtils.isEmpty(et_Content.getText().toString().trim())){
						 ToastUtil.show(this, "请输入要分享的文字");
						 return;
					}
					Intent intent = new Intent(this, ActivityPreviewimagetext.class);
					intent.putExtra("et_Content",et_Content.getText().toString().trim());
					intent.putExtra("images",images.toString());
					startActivity(intent);
				}
				
				
				break;
			
			// Switching to link sharing resets every image state: limit 1, empty lists with only
			// the add marker, cursor 0 and a new images buffer.
			case R.id.rbtn_my://链接分享
				   et_link.setFocusable(true);  
				   et_link.setFocusableInTouchMode(true);  
				   et_link.requestFocus();  
				   et_link.requestFocusFromTouch();
				   Constant.maxImgNum = 1;
				   images = new StringBuffer();
			       list.clear();
			       list.add("R.drawable.img_add");
			       listImageUpload.clear();
				   mSelectedImage.clear();
				   ActivityOrderReceiving.this.index = 0;
			       adapter.notifyDataSetChanged(); 
				   btn2.setBackgroundResource(R.drawable.fxlj);
				   btn1.setBackgroundResource(R.drawable.fxtwb);
					  strtype = "2";
					  LinearLayout31.setVisibility(View.VISIBLE);
					  LinearLayout32.setVisibility(View.GONE);
					  tv_image.setText("请上传分享图标");
					  tv_image1.setText("(选填)");
				
				break;
			// Picture-text allows 9 images. After an SDK login the stored thumbnail is cleared and
			// the image state reset; otherwise the existing images stay and the marker is
			// re-added. Example: one image and limit 9 gives two cells.
			case R.id.rbtn_new://图文分享
				 et_Content.setFocusable(true);  
				  et_Content.setFocusableInTouchMode(true);  
				  et_Content.requestFocus();  
				  et_Content.requestFocusFromTouch();
				  Constant.maxImgNum = 9;
                  if(!sharedDB.getString("sdklogintype", "").toString().equals("")){
                      sharedDB.setString("shareThumb", "");
                      images.delete(0, images.length());
		              list.clear();
		              list.add("R.drawable.img_add");
		              listImageUpload.clear();
  				      mSelectedImage.clear();
  					  ActivityOrderReceiving.this.index = 0;
		              adapter.notifyDataSetChanged(); 	
                  }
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
			// The example dialog key depends on whether the link-share button is checked.
			case R.id.tv_shili:// 点击查看示例(添加点击)
				if(btn2.isChecked()){
					DialogUtil.showExampleDialog(this, "fen");
				}else{
					DialogUtil.showExampleDialog(this, "zhi");
				}

				break;
			case R.id.btn_tasknext://下一步
				
			    // Re-edit path: the times are always validated here, then the phone and
			    // requirements, then the fetched Orderdata is edited and resent. Orderdata comes
			    // from message 7; until it arrives it is null and the outer catch swallows the
			    // resulting exception.
			    if( OrderId != null  && selecttype.toString().equals("jiedan")){	
					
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
					//当前时间字符串--并转换成Date类型
					SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
					String dateNowStr3 = sdf3.format(d3);
					Date et_time3 = df3.parse(dateNowStr3);//当前时间
					//开始时间往后推2天
					Calendar calendar3 = new GregorianCalendar();
					calendar3.setTime(et_starttime3);
					// The end must lie between start plus 2 days and start plus 2 months. Example:
					// a start of Jan 10 10:00 allows ends from Jan 12 10:00 through Mar 10 10:00.
					calendar3.add(Calendar.DATE, 2);
					Date et_time33 = calendar3.getTime();
					//开始时间往后推2个月
					Calendar calendar4 = new GregorianCalendar();
					calendar4.setTime(et_starttime3);
					calendar4.add(Calendar.MONTH, 2);
					Date et_time44 = calendar4.getTime();
					if(et_starttime3.getTime() < et_time3.getTime()){
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					}else if(et_endtime3.getTime() < et_time33.getTime()){
						ToastUtil.show(this, "结束日期必须大于开始时间2天!");
						return;
					}else if(et_endtime3.getTime() > et_time44.getTime()){
						ToastUtil.show(this, "开始时间与结束日期间隔不能超过2个月!");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
			    		ToastUtil.show(this, "请输入联系电话");
						return;
					}
					if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
			    		ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务要求");
						return;
					}
					Orderdata.setpName(et_Task.getText().toString().trim());
					Orderdata.setTelPhone(et_mobile.getText().toString().trim());
					// Without chosen times the order runs from now to now plus 1 hour and 7 days.
					// Example: day 1 10:00 runs to day 8 11:00.
					if(bool){
						Orderdata.setTaskStartTime(et_starttime.getText().toString());
				    	Orderdata.setTaskEndTime(et_endtime.getText().toString());
					}else{
						DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date d1 = new Date();
						//当前时间字符串--并转换成Date类型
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
						Orderdata.setTaskStartTime(startTime);
						
						Calendar calendar2 = new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(Calendar.HOUR_OF_DAY, 1);
						calendar2.add(Calendar.DATE, 7);  //往后推1小时又7天
						Date endDate = calendar2.getTime();
						SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						Orderdata.setTaskEndTime(endTime);
					}
			    	
			    	Orderdata.setRek(et_Remarks.getText().toString().trim());
			    	
			    	//任务资源
			    	if(Orderdata.getTaskType()==0){
						if(TextUtils.isEmpty(et_Content.getText().toString())){
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
				    	Orderdata.setImg(images.toString());
				    	
					}else if(Orderdata.getTaskType()==1){
						if(TextUtils.isEmpty(et_link.getText().toString())){
							ToastUtil.show(this, "请输入分享链接");
							return;
						}
						if(!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())){
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
						if(TextUtils.isEmpty(et_name.getText().toString().trim())){
							ToastUtil.show(this, "请输入分享语");
							return;
						}
						Orderdata.setImg(images.toString());
						Orderdata.setLink(toDES(et_link.getText().toString().trim()));
						
						Orderdata.setTaskType(1);
						Orderdata.setType("1");
						Orderdata.setMessage(et_name.getText().toString().trim());
					}
			    	
			    	Orderdata.setOrderType(1);
			    	
			    	if(boolwenan){
			    		Orderdata.setAgreeOrder(0);	
			    	}else{
			    		Orderdata.setAgreeOrder(1);	
			    	}
					
					// The server's reply arrives on the handler as message 8.
					new NewhongbaoTask(this, Orderdata, handler).execute("http://android.api.sample.example/redSkinOrderAction/updateTask.do");
				
			    }else{//jiedan
			    	
			    	// New or republished order: the times are checked only when custom times are
			    	// chosen, then the common fields and the fields of the selected share type.
			    	if(bool){
			    	
			    		if(TextUtils.isEmpty(et_starttime.getText().toString())){
				    		ToastUtil.show(this, "请输入开始时间");
					        return;
					    }
					    if(TextUtils.isEmpty(et_endtime.getText().toString())){
					    	ToastUtil.show(this, "请输入结束时间");
							return;
					    }
					    DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					    Date et_starttime3 = df3.parse(et_starttime.getText().toString());
					    Date et_endtime3 = df3.parse(et_endtime.getText().toString());
					    Date d3 = new Date();
					    //当前时间字符串--并转换成Date类型
					    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
					    String dateNowStr3 = sdf3.format(d3);
					    Date et_time3 = df3.parse(dateNowStr3);//当前时间
					    //开始时间往后推2天
					    Calendar calendar3 = new GregorianCalendar();
					    calendar3.setTime(et_starttime3);
					    calendar3.add(Calendar.DATE, 2);
					    Date et_time33 = calendar3.getTime();
					    //开始时间往后推2个月
					    Calendar calendar4 = new GregorianCalendar();
					    calendar4.setTime(et_starttime3);
					    calendar4.add(Calendar.MONTH, 2);
					    Date et_time44 = calendar4.getTime();
					    if(et_starttime3.getTime() < et_time3.getTime()){
					    	ToastUtil.show(this, "起始日期必须大于当前时间!");
					    	return;
					    }else if(et_endtime3.getTime() < et_time33.getTime()){
					    	ToastUtil.show(this, "结束日期必须大于开始时间2天!");
					    	return;
					    }else if(et_endtime3.getTime() > et_time44.getTime()){
					    	ToastUtil.show(this, "开始时间与结束日期间隔不能超过2个月!");
					    	return;
					    }
				    	
			    	}
						
					//"联系电话"
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
			    		ToastUtil.show(this, "请输入联系电话");
						return;
					}
					if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
			    		ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					//判断任务要求
					if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务要求");
						return;
					}
					if(strtype.toString().equals("2")){//
						if(TextUtils.isEmpty(et_link.getText().toString().trim())){
							ToastUtil.show(this, "请输入分享链接");
							return;
						}
						if(!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())){
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
						if(TextUtils.isEmpty(et_name.getText().toString().trim())){
							ToastUtil.show(this, "请输入分享语");
							return;
						}
					
					}
					else if(strtype.toString().equals("1")){//
						if(TextUtils.isEmpty(et_Content.getText().toString().trim())){
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						
					}
					
	
		     // PYQEntity collects the form; the balance request then continues in handler case 33,
		     // which passes this entity to the order screen.
		     try {
		    	    
//		    	    "任务标题"
					PYQEntity.setActivityName(et_Task.getText().toString().trim());
					
					if(strtype.toString().equals("2")){//
						PYQEntity.setActivityType(1);
						PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
						PYQEntity.setZfType("0");
						PYQEntity.setShareWord(et_name.getText().toString().trim().trim());
					}
				    else if(strtype.toString().equals("1")){//
				    	PYQEntity.setActivityType(0);
						PYQEntity.setLanguage(et_Content.getText().toString().trim());
						
					}
					
				
					PYQEntity.setImg(images.toString());//上传图片
		    	
	//	    	    "交易开始时间"
					PYQEntity.setStartTime(et_starttime.getText().toString());
	//	    	    "结束时间"
					PYQEntity.setEndTime(et_endtime.getText().toString());
	//	    	    "联系电话"
					PYQEntity.setPhone(et_mobile.getText().toString().trim());
	//	    	    "备注说明"
					PYQEntity.setRemark(et_Remarks.getText().toString().trim());
					
	//	    	    "已选标识"
					PYQEntity.setIsChoose(0);
					
					
					// Without chosen times this path uses now to now plus 7 days, with no extra
					// hour unlike the re-edit path.
					if(bool){
						PYQEntity.setStartTime(et_starttime.getText().toString());
					    PYQEntity.setEndTime(et_endtime.getText().toString());
					}else{
						DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date d1 = new Date();
						//当前时间字符串--并转换成Date类型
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
						calendar2.add(Calendar.DATE, 7);  //把日期往后推7天
						Date endDate = calendar2.getTime();
						SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						PYQEntity.setEndTime(endTime);
					}
			    	
					new DialogAccountAllMoneyTask(this, handler).execute("http://android.api.sample.example/accountSystemAction/accountAllMoney.do");
					
				} catch (Exception e) {
					e.printStackTrace();
				}

					
			    }					
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启线程
	 * 
	 * @param position
	 */
	private void mThread(final int position) {
		new Thread() {
			public void run() {
				SaveImagesUtil.saveImageToGallery(ActivityOrderReceiving.this,
						SaveImagesUtil.getBitMap(listImages.get(position)),
						handler);

			};
		}.start();
	}

	/**
	 * Shows a two-button chooser, camera or album, sized to 87% of the display width: 1080 px
	 * gives 939.
	 */
	private void changePhotos() {

		View view = getLayoutInflater().inflate(
				R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		radio1.setText("拍照");
		radio2.setText("相册");
		final AlertDialog builder = new AlertDialog.Builder(this).create();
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
		w.setWindowAnimations(R.style.mystyle1);
		builder.show();
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87); // 设置宽度

		builder.getWindow().setAttributes(lp);

	}

	// 相册选择图片
	public void choicephotos() {
		// Opens the multi-image picker with request code 80, and its result comes back with result
		// code 81. selectedAmount is maxImgNum - 1 when replacing an existing image or when index
		// is 8, and otherwise the current count. Example: limit 9 and 3 chosen gives 8 for index 1
		// and 3 for index 3.
		Intent intent = new Intent(this, NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());//mSelectedImage 标识已经选择的图片
		if(mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1 || index == 8){//当前已经选择的图片
            intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
		}else{
 		    intent.putExtra("selectedAmount", mSelectedImage.size());
		}
			startActivityForResult(intent, 80);
	}

	// 拍照
	public void takephotos() {
		// The photo is written to temp.jpg at the storage root, the same path onActivityResult
		// reads for P_CAMERA.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE"); // 调用相机
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}

	/**
	 * Grid callback for tapping a cell; index is only read when a result comes back, so setting it
	 * after opening the chooser is in time.
	 */
	public void changePhotos(int position) {
		changePhotos();
		index = position;
	}

	@Override
	public void onBackPressed() {
		if(AgainOrderId != null){
			   DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				}, null);
			}else if(OrderId != null){
				DialogUtil.createDialog(this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				}, null);
			}else{
				finish();
			}
	}

	@Override
	public void deleteImage(int position) {
		list.remove(position);
		if (list.size() == 0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if (list.size() < Constant.maxImgNum && !(list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add"))) {
			list.add("R.drawable.img_add");
		}
		--index;
		images.delete(0, images.length());
		for ( int i = 0 ; i < listImageUpload.size(); i ++){
			images.append(listImageUpload.get(i)).append(",");
		}
		// Unlike the insert paths, the buffer can be empty here when the last image was removed,
		// so the trailing comma is dropped only if present.
		if( images.length()>0){
			images.deleteCharAt(images.length()-1).toString();//删除,
		}
		imageCount --;
	}

	/**
	 * Same effect as changePhotos(int) for grids that use an item click listener: opens the
	 * chooser and sets the target cell.
	 */
	class UploadedItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			changePhotos();
			index = position;

		}
	}
}
