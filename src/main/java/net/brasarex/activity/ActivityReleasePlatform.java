/*
 * Builds the screen that composes, re-edits or republishes a sharing task of type "68", "69" or
 * "88", or a "hongbao" task when no type is passed. onCreate picks the mode from the intent
 * extras. For edits it starts GetReEditTask, whose Order reaches handler case 7 and fills the form
 * through setOrderData. Images are kept in three parallel lists plus the comma-joined images
 * string; list also holds a trailing "R.drawable.img_add" slot for the grid. Picked images upload
 * one at a time on uploadThread, chained by messages 96 and 4, while main-thread messages 99, 100
 * and 98 drive the progress dialog. onClick checks the input, fills WeiboOrder, FriendsOrder or
 * Order, then starts the matching task or screen.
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
import net.brasarex.config.Constant;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.AccountAllMoneyTask;
import net.brasarex.task.GetReEditTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.ReleasePYQTask;
import net.brasarex.task.ReleaseWeiBoTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.hongbaoTask2;
import net.brasarex.task.updateTask;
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
 * 发布平台
 */
public class ActivityReleasePlatform extends BaseActivity implements View.OnClickListener,TaskImageGridUploadedAdapter.ChangePhotos,TaskImageGridUploadedAdapter.DeleteImage {
	private static final String[] cities = {"转发类型", "指定转发语", "博主自拟", "无转发语"};
	private static final String[] cities1 = {"分享类型", "指定转发语", "博主自拟", "无转发语"};
	private MyGridView gridViewUpload;
	private ImageView back;
	private Button btn_next, btn_Preview,btn_Reward,btn_resource,btn_Redenvelope,btn_tasknext;
	
	private ClearEditText et_name,et_Content;
	private RadioButton btn1, btn2;
	public TextView text_title,et_starttime,et_endtime;
	public  TextView spinner;
	TextView tv1;
	TextView tv2;
	private EditText et_Task, et_mobile, et_qq, et_Remarks, et_link;
	private ScrollView sview;
	private LinearLayout LinearLayout31, LinearLayout32, LinearLayout9, llttitle, lltqq,lltRedenvelope,lltmobile,lltpt,lltstarttime,lltendtime;
	public LinearLayout llfxy;
	public View lltview;
	LayoutInflater inflater;
	public Intent intent;
	/**
	 * Local paths returned by the picker under result code 81. The batch upload walks them in
	 * order, using each path's position here both to report progress and to find the next one to
	 * send.
	 */
	private ArrayList<String> selectedImage;
	
	/**
	 * P_CAMERA, P_ZOOM and P_RESULT are the request codes checked in the last branch of
	 * onActivityResult. The camera result leads to a crop, and the crop comes back under P_RESULT.
	 */
	public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;
	private Bitmap image;
	/**
	 * mtype is the "type" extra. When it is null, the screen runs in a "hongbao" mode, where
	 * selecttype holds "hongbao". task is the "task" extra, read only for a new typed task. taskid
	 * and SumPrice are split out of handler message 1.
	 */
	public String task, taskid, mtype,SumPrice,selecttype;
	/**
	 * Read from the "agreeOrder" extra, defaulting to true. The hongbao edit path stores it in the
	 * order as 0 when true and 1 when false. Message 33 forwards it unchanged to ActivityConfirm.
	 */
	public Boolean agreeOrder;
	public TextView tv_image,tv_shili;
	private String imageDir, imageName;
	private File f;
	private DialogView dialog;
	private List<File> files;
	/**
	 * Which of these extras is non-null selects the mode. AgainOrderId means republish an old
	 * order. OrderId means re-edit a saved one. Both are loaded through GetReEditTask.
	 */
	public String OrderId,AgainOrderId,taskname,pwd;//订单编号
	private int categoryid,id;
	private int stateInt;
	/**
	 * list backs the grid adapter and may end with the "R.drawable.img_add" slot. listImageUpload
	 * holds the server paths of the same images without that slot, and it is the only source of
	 * the images string.
	 */
	private List<String> list,listImageUpload,listImages;
	/**
	 * weiboEntity carries type "68" submissions. PYQEntity carries "69", "88" and hongbao
	 * submissions. Orderdata is the order loaded for an edit; the save and hongbao-update paths
	 * write the form back into it before sending.
	 */
	private WeiboOrder weiboEntity;
	private FriendsOrder PYQEntity;
	private Order Orderdata;
	private RadioGroup rgInvoice;
	private RadioButton rbAdded;
	private RadioButton rbCommon;
	//时间控件
	WheelMain wheelMain;
	private String initStartDateTime = "2013年9月3日 14:44"; // 初始化开始时间
	private String initEndDateTime = "2014年8月23日 17:44"; // 初始化结束时间
	private int imageCount = 0;
	/**
	 * Offsets added to the text lengths shown in tv1 and tv2. Both stay 0 here, so the counters
	 * show the plain character count of et_name and et_Content.
	 */
	int num1  = 0;
	int num2  = 0;
	/**
	 * Rebuilt after every image change by joining listImageUpload with commas and dropping the
	 * last comma. For example, ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". It is the value sent as the
	 * img field of every entity.
	 */
	private StringBuffer images = new StringBuffer();
	private SharedPreferencesDB sharedDB;
	public boolean ShowState = true;
	/**
	 * Content mode. "1" is image plus text and reads et_Content. "2" is the "68" link mode and "3"
	 * the link mode of "69", "88" and hongbao; both read et_link and the wording spinner. The
	 * radio buttons and setOrderData switch it, and it decides which fields the submit paths check
	 * and fill.
	 */
	public String strtype = "2";
	public ArrayAdapter<String> adapter1=null;
	/**
	 * Grid position where the next picked, captured or uploaded image goes. changePhotos(position)
	 * sets it, each finished batch upload advances it by one, deleteImage lowers it, and switching
	 * "69" to link mode resets it to 0.
	 */
	private int index = 0;
	private LinearLayout LinearLayout10;
	/**
	 * Kept in "yyyy-MM-dd HH:mm:ss" form so the time pickers can cut fixed character ranges out of
	 * them. setdatetime and each picker confirmation rewrite them.
	 */
	private String startTimeText,endTimeText;
	/**
	 * Resources chosen in ActivitySelectResource. They come back under its ResultCODE and are sent
	 * again as "checkedRes" on the next launch, so earlier picks are shown again.
	 */
	private ArrayList<ResourceInformation> checkedData=new ArrayList<ResourceInformation>();
	/**
	 * Resources passed in as "das" when the task extra is set. Message 1 forwards them to
	 * ActivityConfirm without opening the selector.
	 */
	private ArrayList<ResourceInformation> ResourceInformations=new ArrayList<ResourceInformation>();
	private ImageLoader imageLoader = ImageLoader.getInstance(); 
	private TaskImageGridUploadedAdapter adapter;
	
	/**
	 * Background looper that runs the batch upload. It is quit after the last image, on any upload
	 * error or failure message, and when the progress dialog is cancelled.
	 */
	private  HandlerThread uploadThread;
	/**
	 * True while rb_added is checked. Only then are the start and end fields validated and sent.
	 * When false, the submit paths use the current time as the start and the current time plus 2
	 * days 1 hour as the end.
	 */
	private Boolean bool=false;
	/**
	 * Main-thread handler that every background task started here reports to. The what codes used
	 * are: 1 to route a created task, 4 for a single uploaded image, 6 for a gallery save, 7 for a
	 * loaded order, 8 for an updated order, 33 for the hongbao confirm, and 98, 99 and 100 for
	 * batch-upload progress.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		

		@SuppressLint({ "ResourceAsColor", "SimpleDateFormat" })
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj is "taskid,SumPrice". For example, "123,45.00" gives taskid "123" and
			// SumPrice "45.00". When task is set, the resources already came in with the intent,
			// so the screen goes straight to ActivityConfirm. The entity keys differ between the
			// two targets: "68" goes to ActivityConfirm as "mWeiboOrder" and to the selector as
			// "weiboEntity".
			case 1:
				Object obj = msg.obj;
				String[] ids = ((String) obj).split("\\,");
				taskid=ids[0].toString();
				SumPrice=ids[1].toString();
				if (task != null) {
					Bundle das=new Bundle();
					das.putSerializable("das", ResourceInformations);
					Bundle SerializableBundle=new Bundle();
					if (mtype.equals("68")) {
						SerializableBundle.putSerializable("mWeiboOrder",weiboEntity);
					}else if(mtype.equals("69")) {
						SerializableBundle.putSerializable("PYQEntity",PYQEntity);
					}else if (mtype.equals("88")) {
						SerializableBundle.putSerializable("PYQEntity",PYQEntity);
					}
					Intent intent =new Intent();
					intent.setClass(ActivityReleasePlatform.this, ActivityConfirm.class);
					intent.putExtras(das);
					intent.putExtras(SerializableBundle);
					intent.putExtra("task", "tasklist");
					intent.putExtra("taskid", taskid.toString());
					intent.putExtra("mtype",mtype);
					intent.putExtra("btnrelease","Selected");
					intent.putExtra("SumPrice",SumPrice);
					startActivity(intent);
				}else {
					Intent intent =new Intent(ActivityReleasePlatform.this,ActivitySelectResource.class);
					Bundle SerializableBundle=new Bundle();
					if (mtype.equals("68")) {
						SerializableBundle.putSerializable("weiboEntity",weiboEntity);
					}else if(mtype.equals("69")) {
						SerializableBundle.putSerializable("PYQEntity",PYQEntity);
					}else if (mtype.equals("88")) {
						SerializableBundle.putSerializable("PYQEntity",PYQEntity);
					}
					intent.putExtras(SerializableBundle);
					intent.putExtra("taskid", taskid.toString());
					intent.putExtra("mtype",mtype);
					intent.putExtra("iszf",strtype);
					intent.putExtra("btnrelease","Selected");
					intent.putExtra("SumPrice",SumPrice);
					intent.putExtra("checkedRes",checkedData);
					startActivityForResult(intent,2);
				}
			
				break;
			// msg.obj is a file name under "brasarex_images" on external storage. The file is
			// inserted into MediaStore and a media-scan broadcast is sent for it, so it appears in
			// the gallery before the dialog closes and the toast shows.
			case 6:
				try {
					MediaStore.Images.Media.insertImage(getContentResolver(),
							Environment.getExternalStorageDirectory()+ "/brasarex_images/" + msg.obj, (String)msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				sendBroadcast(new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment .getExternalStorageDirectory()+ "/brasarex_images/" + msg.obj))));
				if (dialog != null) {
					dialog.close();		
				}
				ToastUtil.show(ActivityReleasePlatform.this, "保存完成");
				break;
			// Opens ActivityConfirm in "Reward" mode with selecttype "hongbao", the PYQEntity
			// filled by the hongbao submit path, and msg.obj as the sum. bool travels as the
			// string "true" or "false", not as a boolean extra.
			case 33: {
					Object sumPriceValue = msg.obj;
					Intent intent = new Intent(ActivityReleasePlatform.this,ActivityConfirm.class);
					Bundle das1=new Bundle();
					das1.putSerializable("PYQEntity", PYQEntity);
					intent.putExtras(das1);
					intent.putExtra("btnrelease","Reward");
					if (bool) {
						intent.putExtra("bool", "true");
					}else {
						intent.putExtra("bool", "false");
					}
					intent.putExtra("SumPrice",sumPriceValue.toString());
					intent.putExtra("selecttype", "hongbao");
					intent.putExtra("agreeOrder", agreeOrder);
					startActivity(intent);
				break;
			}
			// After an order update, this opens OrderDetailActivity for the updated order id and
			// finishes this screen. It also finishes whatever activities the static
			// ActivityRedenvelopeTask.instance and OrderDetailActivity.instance fields point to,
			// if they are not already finishing.
			case 8: {//修改订单成功
				ToastUtil.show(ActivityReleasePlatform.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				Intent intent= new Intent(ActivityReleasePlatform.this, OrderDetailActivity.class);
				intent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(intent);
				if(ActivityRedenvelopeTask.instance!=null){
					if(!ActivityRedenvelopeTask.instance.isFinishing()){
						ActivityRedenvelopeTask.instance.finish();
					}
				}
				finish(); 
				if(OrderDetailActivity.instance!=null){
					if(!OrderDetailActivity.instance.isFinishing()){
						OrderDetailActivity.instance.finish();
					}
				}
				break;
			}
			// End of a batch upload, whether it succeeded or failed. startUpload is cleared so a
			// later batch starts with replacement again, and setImage puts the add slot back when
			// there is room.
			case 98:
				startUpload.set(false);
				if (dialog != null)
					dialog.dismiss();
				setImage();
				break;
			// Start of a batch upload. Below the limit, the trailing add slot is removed so new
			// images can be inserted at index. startUpload makes the first finished image replace
			// the entry at index. Cancelling the dialog quits uploadThread and restores the add
			// slot.
			case 99:
				if (list.size()<Constant.maxImgNum) {
					list.remove(list.size() - 1);
				}
				startUpload.set(true);
				dialog = new DialogView(ActivityReleasePlatform.this);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface arg0) {
						if (uploadThread != null && uploadThread.isAlive()) {
							uploadThread.quit();
							setImage();
						}			
					}
				});
				dialog.show();
				dialog.setMessage("开始上传图片");
				break;
			// msg.obj is the zero-based position in selectedImage of the image just finished, so
			// the dialog shows it plus one. For example, 0 is reported as the first image.
			case 100:
				adapter.notifyDataSetChanged();
				dialog.setMessage("第"+((int)msg.obj+1)+"张图片上传完成");
				break;
			// Keeps the loaded order in Orderdata, because the save and hongbao-update paths later
			// write into that same object rather than creating a new one.
			case 7:
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				break;
			// Single-image result from captureBitmap. It replaces the entry at index in all three
			// lists. Example: list [a, b, add] with index 1 → captureBitmap drops add → [a, b] → b
			// is removed and the new file x is inserted at 1 → [a, x] → setImage → [a, x, add].
			// With index 2, nothing is removed and x is appended.
			case 4://上传编辑图片之后
				//更改集合
				if (index<=list.size()-1) {
					list.remove(index);
				}
				if (listImageUpload.size()>0&&index<=listImageUpload.size()-1) {
					listImageUpload.remove(index);
				}
				if (mSelectedImage.size()>0&&index<=mSelectedImage.size()-1) {
					mSelectedImage.remove(index);
				}
				try {
					LogUtil.d("imageLoader", "Add "+index
							+ f.toString() );
					list.add(index, URLDecoder.decode(
							Uri.fromFile(f).toString(), "UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);
				// images must be rebuilt from listImageUpload after any change, because that
				// string, not the lists, is what the submit paths send.
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length()-1).toString();
				imageCount++;
				setImage();
				break;
			default:
				break;
			}
			return false;
		}
	});
  /**
   * Handler on uploadThread's looper. The upload task reports 4 or 97 to it, and each 4 queues the
   * next 96, so images upload strictly one after another.
   */
  private  Handler uploadHandler;

	/**
	 * Local path of the image currently uploading. The upload runnable reads it to find its
	 * position and then advances it to the next entry of selectedImage.
	 */
	private String uri = null;

	/**
	 * Set by message 99 and cleared by the first completed upload of a batch or by message 98.
	 * Only the first image of a batch replaces the entry at index; later ones are inserted after
	 * it.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	/**
	 * Local sources of the images, in the same order as listImageUpload. Its size tells the picker
	 * in choicephotos how many images are already chosen.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_releaseplatform);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		inflater = LayoutInflater.from(this);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		listImageUpload = new ArrayList<String>();
		
		// A null type sends the screen into the hongbao branches below, which also test
		// selecttype.
		mtype = getIntent().getStringExtra("type");//mtype!=null判断从微博、微信方圆等的发布

		// Constant.maxImgNum is a static field, so this one-image limit applies to every reader
		// until setOrderData, rbtn_new or rbtn_my assigns it again.
		if (mtype!=null&&mtype.equals("69")) {
			Constant.maxImgNum =1;
		}
		agreeOrder = getIntent().getBooleanExtra("agreeOrder", true);//发布红包
		selecttype = getIntent().getStringExtra("selecttype");//红包发布
		Bundle das=getIntent().getExtras();
		// initview creates list and files, so it must run before the add slot is appended and the
		// adapter is built.
		initview();

		// The add slot is the grid cell the user taps to add images. setImage and deleteImage keep
		// at most one of them, at the end, while below the limit.
		list.add("R.drawable.img_add");
		// The activity is passed as both the ChangePhotos and the DeleteImage callback, so grid
		// taps land in changePhotos(int) and deleteImage.
		adapter = new TaskImageGridUploadedAdapter(this, list,this,this);
		gridViewUpload.setAdapter(adapter);
		//重新编辑
		AgainOrderId=getIntent().getStringExtra("AgainOrderId");
		OrderId = getIntent().getStringExtra("OrderId");
		taskname = getIntent().getStringExtra("taskname");
		pwd	= getIntent().getStringExtra("pwd");
		// Republish mode. Both time rows are shown and the old order is loaded. The hongbao branch
		// needs a null type and a non-empty taskname; otherwise the title follows the type.
		if (AgainOrderId!=null) {
			rbAdded.setChecked(true);//按钮被选中
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			if(selecttype!=null&&selecttype.toString().equals("hongbao")&&mtype==null&&!taskname.toString().equals("")){//判断再次发布(红包)
				text_title.setText("再次发布(红包)");
				tv_image.setText("内容配图:（最多上传9张）");
				btn_resource.setVisibility(View.GONE);
				btn_Reward.setVisibility(View.GONE);
				try {
					new GetReEditTask(this, AgainOrderId, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				try {
					if (mtype.equals("68")) {
						text_title.setText("再次发布(微博)");
					}else if(mtype.equals("69")) {
						text_title.setText("再次发布(朋友圈)");
						et_name.setHint("请输入分享语\t");
					}else if (mtype.equals("88")) {
						text_title.setText("再次发布(QQ空间)");
						et_name.setHint("请输入分享语\t");
						lltpt.setVisibility(View.GONE);
					}
					new GetReEditTask(this, AgainOrderId, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if (OrderId!=null&&mtype!=null) {//点击保存显示的数据
			btn_next.setVisibility(View.VISIBLE);
			btn_resource.setVisibility(View.GONE);
			btn_Reward.setVisibility(View.GONE);
			rbAdded.setChecked(true);//按钮被选中
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				if (mtype.equals("68")) {
					text_title.setText("重新编辑(微博)");
				}else if(mtype.equals("69")) {
					text_title.setText("重新编辑(朋友圈)");
					et_name.setHint("请输入分享语\t");
				}else if (mtype.equals("88")) {
					text_title.setText("重新编辑(QQ空间)");
					et_name.setHint("请输入分享语\t");
					lltpt.setVisibility(View.GONE);
				}
				new GetReEditTask(this, OrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (OrderId==null&&mtype!=null&&selecttype==null) {
			task =getIntent().getStringExtra("task");
			if (task!=null) {
				ResourceInformations = (ArrayList<ResourceInformation>) das.getSerializable("das");
				btn_tasknext.setVisibility(View.VISIBLE);
				btn_next.setVisibility(View.GONE);
				btn_resource.setVisibility(View.GONE);
				btn_Reward.setVisibility(View.GONE);
			}
			// Each type starts in its link mode, "2" for "68" and "3" for the others, matching
			// btn2. rbtn_new switches to image-text mode "1".
			if (mtype.equals("68")) {
				text_title.setText("发布任务(微博)");//微博
				strtype = "2";
				
			}else if (mtype.equals("69")) {//朋友圈
				text_title.setText("发布任务(朋友圈)");
				strtype = "3";
				
			}else if (mtype.equals("88")) {
				text_title.setText("发布任务(QQ空间)");
				strtype = "3";
				lltpt.setVisibility(View.GONE);
			
			}
		}else if(OrderId ==null&&mtype==null&&selecttype.toString().equals("hongbao")){//红包任务
			text_title.setText("发布红包");
			et_name.setHint("红人分享链接时，要说点什么呢");
			strtype = "3";
			lltpt.setVisibility(View.GONE);
			btn_resource.setVisibility(View.GONE);
			btn_Reward.setVisibility(View.GONE);
			et_Content.setHint("请输入要分享的文字，不超过140字");
		}else if(OrderId !=null&&mtype==null&&selecttype.toString().equals("hongbao")&&!taskname.toString().equals("")){//红包编辑
			text_title.setText("重新编辑(红包)");
			tv_image.setText("内容配图:（最多上传9张）");
			lltpt.setVisibility(View.GONE);
			btn_resource.setVisibility(View.GONE);
			btn_Reward.setVisibility(View.GONE);
			rbAdded.setChecked(true);//按钮被选中
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetReEditTask(this, OrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs last so startTimeText and endTimeText hold a start and an end before either time field can be
		// tapped.
		setdatetime();
		
	}

	/**
	 * Sets start to now plus 1 hour and end to now plus 2 days 1 hour, in both the fields and the
	 * text copies. For example, at 14:20:05.789 the start is 15:20:05 and the end is 15:20:05 two
	 * days later. The radio group calls it again, which discards any picked times.
	 */
	private void setdatetime() {
	// 开始时间初始化为当前时间后1小时
		DateFormat df1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1=new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr1 = sdf1.format(d1);
		Date et_time1 = null;
		try {
			// Formatting and parsing through the same seconds pattern drops the milliseconds from
			// the current time.
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar1=new GregorianCalendar();
		calendar1.setTime(et_time1);
		calendar1.add(Calendar.HOUR_OF_DAY, 1);
		Date startDate = calendar1.getTime();					
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
		startTimeText = sft1.format(startDate);
		et_starttime.setText(startTimeText.toString());
		// 结束时间初始化为当前时间后2天1小时
		Calendar calendar2=new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(Calendar.HOUR_OF_DAY, 1);
		calendar2.add(Calendar.DAY_OF_MONTH, 2);
		Date endDate = calendar2.getTime();					
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft1.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	// 上传成功的图片
	private void addUpLoadedImg(String imgPath) {//加载上传的图片
		// Turns a full image address into the server path stored in listImageUpload. After
		// "source_path=/", the rest is kept; for example, "x?source_path=/img/a.jpg" gives
		// "img/a.jpg". Otherwise one of two fixed host prefixes is cut off. Any other address adds
		// nothing.
		if (imgPath.isEmpty() || imgPath.length() < 1)
			return;
		String token = "source_path=/";
		int p = imgPath.indexOf(token);
		if (p >= 0) {
			listImageUpload.add(imgPath.substring(imgPath.indexOf(token)+ token.length(), imgPath.length()));
		} else if (imgPath.startsWith("http://images.example")) {
			listImageUpload.add(imgPath.substring("http://images.example"
					.length()));
		} else if (imgPath.startsWith("http://res.example")) {
			listImageUpload.add(imgPath.substring("http://res.example".length()));
		}
	}
	
	/**
	 * Fills the form from a loaded order. The image limit becomes 1 for a "69" link order and 9
	 * otherwise. The server images go into all three lists, and each category branch then restores
	 * strtype and the wording label from the order's task type and type code.
	 */
	@SuppressLint("ResourceAsColor")
	private void setOrderData(Order data) {//数据重编
		if (mtype!=null&&mtype.equals("69")&&data.getTaskType()==1) {
			Constant.maxImgNum =1;
		}else{
			Constant.maxImgNum=9;
		}
		et_Task.setText(data.getpName());
		et_starttime.setText( data.getTaskStartTime());
		et_endtime.setText(data.getTaskEndTime());
		et_mobile.setText(data.getTelPhone());
		et_qq.setText(data.getQq());
		et_Remarks.setText(data.getRek());
		// The content-mode radio buttons are disabled when a saved order is edited by OrderId. A
		// republish with a type keeps them enabled.
		if (AgainOrderId==null||mtype==null) {
			if (OrderId!=null&&mtype!=null) {
				btn1.setEnabled(false);
				btn2.setEnabled(false);
			}else if (OrderId!=null&&mtype==null) {
				btn1.setEnabled(false);
				btn2.setEnabled(false);
			}
		}
		
		// The add slot is removed first, so the loaded images are appended in order and setImage
		// can put the slot back after them.
		if(list.size()>0){
			list.remove(list.size()-1);
		}
		// Each url goes to list for display, through addUpLoadedImg for the server path, and to
		// mSelectedImage. images is rebuilt on every pass.
		for (String url : data.getTaskImg()) {
			list.add(url);
			addUpLoadedImg(url);
			mSelectedImage.add(url);
			images.delete(0, images.length());
			for (int i = 0; i < listImageUpload.size(); i++) {
				images.append(listImageUpload.get(i)).append(",");
			}
			images.deleteCharAt(images.length()-1).toString();
			imageCount++;
		}
		setImage();
		// The type code set read here is offset by one between "68" ("1" to "3") and the other
		// categories ("0" to "2"). The label text chosen here is what wordingType reads back when
		// saving.
		if (data.getProductCategoryId()==68) {//数据重编微博
			if (data.getTaskType()==0) {
				strtype = "1";
				Drawable nav_up=getResources().getDrawable(R.drawable.fxljb); //把图片添加到绘制驱动上。  
				nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); 
				Drawable nav_up1=getResources().getDrawable(R.drawable.fxtw); //把图片添加到绘制驱动上。  
				nav_up1.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); 
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
				tv_image.setText("请上传任务图片（最多9张）");
			}else if(data.getTaskType()==1){
				lltpt.setVisibility(View.GONE);
				strtype = "2";
				et_link.setText(data.getLink());
				if (data.getType().toString().equals("1")) {
					llfxy.setVisibility(View.VISIBLE);
					spinner.setText("指定转发语");
					et_name.setText(data.getMessage());
				}else if (data.getType().toString().equals("2")) {
					spinner.setText("博主自拟");
				}else if (data.getType().toString().equals("3")) {
					spinner.setText("无转发语");
				}
			}
		}else if (data.getProductCategoryId()==88){//数据重编QQ空间
			if (data.getTaskType()==0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
			}else if(data.getTaskType()==1){
				lltpt.setVisibility(View.GONE);
				strtype = "3";
				et_link.setText(data.getLink());
				if (data.getType().toString().equals("0")) {
					llfxy.setVisibility(View.VISIBLE);
					spinner.setText("指定分享语");
					et_name.setText(data.getMessage());
				}else if (data.getType().toString().equals("1")) {
					spinner.setText("博主自拟");
				}else if (data.getType().toString().equals("2")) {
					spinner.setText("无分享语");
				}
			}
		}else if (data.getProductCategoryId()==69){//朋友圈
			if (data.getTaskType()==0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn1.setBackgroundResource(R.drawable.fxtw);
				btn2.setBackgroundResource(R.drawable.fxljb);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
			}else if(data.getTaskType()==1){
				lltpt.setVisibility(View.GONE);
				strtype = "3";
				et_link.setText(data.getLink());
				if (data.getType().toString().equals("0")) {
					llfxy.setVisibility(View.VISIBLE);
					spinner.setText("指定分享语");
					et_name.setText(data.getMessage());
				}else if (data.getType().toString().equals("1")) {
					spinner.setText("博主自拟");
				}else if (data.getType().toString().equals("2")) {
					spinner.setText("无分享语");
				}
			}
		}else if(OrderId!=null&&mtype==null&&selecttype.toString().equals("hongbao")) {//红包保存数据重编
			if (data.getTaskType()==0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
			}else if(data.getTaskType()==1){
				lltpt.setVisibility(View.GONE);
				strtype = "3";
				et_link.setText(data.getLink());
				if (data.getType().toString().equals("0")) {
					llfxy.setVisibility(View.VISIBLE);
					spinner.setText("指定分享语");
					et_name.setText(data.getMessage());
				}else if (data.getType().toString().equals("1")) {
					spinner.setText("博主自拟");
				}else if (data.getType().toString().equals("2")) {
					spinner.setText("无分享语");
				}
			}
		}else if(AgainOrderId!=null&&mtype==null&&selecttype.toString().equals("hongbao")&&!taskname.toString().equals("")) {//再次发布红包
			if (data.getTaskType()==0) {
				strtype = "1";
				et_Content.setText(data.getMessage());
				btn1.setChecked(true);
				btn2.setChecked(false);
				btn2.setBackgroundResource(R.drawable.fxljb);
				btn1.setBackgroundResource(R.drawable.fxtw);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
			}else if(data.getTaskType()==1){
				lltpt.setVisibility(View.GONE);
				strtype = "3";
				et_link.setText(data.getLink());
				if (data.getType().toString().equals("0")) {
					llfxy.setVisibility(View.VISIBLE);
					spinner.setText("指定分享语");
					et_name.setText(data.getMessage());
				}else if (data.getType().toString().equals("1")) {
					spinner.setText("博主自拟");
				}else if (data.getType().toString().equals("2")) {
					spinner.setText("无分享语");
				}
			}
		}
	}
	/**
	 * 分享/转发方式的选择弹出框
	 */
	private void showHongbaoShareTypeDialog() {
		 // The item order of this list is the order the cases in HBItemOnClickListener expect.
		 AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityReleasePlatform.this);
		 dialog.setTitle("请选择：").setItems(new String[]{"指定分享语", "博主自拟", "无分享语"},
               new HBItemOnClickListener());
         dialog.setNegativeButton("取消", null);
         dialog.show();
	}
	/**
	 * The share and forward dialogs share ItemOnClickListener, which picks the label wording from
	 * mtype. Only the titles of the items differ.
	 */
	private void showShareTypeDialog() {
		 AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityReleasePlatform.this);
		 dialog.setTitle("请选择：").setItems(new String[]{"指定分享语", "博主自拟", "无分享语"},
                new ItemOnClickListener());
          dialog.setNegativeButton("取消", null);
          dialog.show();
	}
	private void showForwardTypeDialog() {
		 AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityReleasePlatform.this);
		 dialog.setTitle("请选择：").setItems(new String[]{"指定转发语", "博主自拟", "无转发语"},
               new ItemOnClickListener());
         dialog.setNegativeButton("取消", null);
         dialog.show();
	}

	/**
	 * The row the spinner shows as chosen, for the order's wording type: 0 specified text (also
	 * when none is chosen), 1 the blogger writes, 2 none. Weibo sends it plus 1.
	 */
	private int wordingType() {
		String s = spinner.getText().toString();
		// Only the exact "博主自拟" label gives 1, and any label starting with "无" gives 2. The empty,
		// hint-only text counts as 0. For example, for "68", "无转发语" is sent as 3.
		return s.equals("博主自拟") ? 1 : s.startsWith("无") ? 2 : 0;
	}
	/**
	 * Item 0 shows the wording input (llfxy and lltview). Items 1 and 2 hide lltview, since the
	 * blogger writes their own text or no text is used.
	 */
	class ItemOnClickListener implements android.content.DialogInterface.OnClickListener {//微博、微信发布
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				if (mtype.equals("68")) {//微博
					spinner.setText("指定转发语");
				}else if (mtype.equals("69")) {//朋友圈
					spinner.setText("指定分享语");
				}else if (mtype.equals("88")) {//qq空间
					spinner.setText("指定分享语");
				}
				llfxy.setVisibility(View.VISIBLE);
				lltview.setVisibility(View.VISIBLE);
				break;
			case 1:
				spinner.setText("博主自拟");
				lltview.setVisibility(View.GONE);
				break;
			case 2:
				if (mtype.equals("68")) {
					spinner.setText("无转发语");
				}else if (mtype.equals("69")) {//朋友圈
					spinner.setText("无分享语");
				}else if (mtype.equals("88")) {//qq空间
					spinner.setText("无分享语");
				}
				lltview.setVisibility(View.GONE);
				break;
			}
		}
	}
	/**
	 * The same mapping as ItemOnClickListener, but always with the share wording, because hongbao
	 * has no type.
	 */
	class HBItemOnClickListener implements android.content.DialogInterface.OnClickListener {//红包
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				spinner.setText("指定分享语");
				llfxy.setVisibility(View.VISIBLE);
				lltview.setVisibility(View.VISIBLE);
				break;
			case 1:
				spinner.setText("博主自拟");
				lltview.setVisibility(View.GONE);
				break;
			case 2:
				spinner.setText("无分享语");
				lltview.setVisibility(View.GONE);
				break;
			}
		}
	}
	/**
	 * Keeps the rule that list ends with exactly one add slot while it has fewer than maxImgNum
	 * entries. With a limit of 9: [a, b] → [a, b, add]; an empty list → [add]; nine images →
	 * unchanged. The grid is refreshed in every case.
	 */
	private void setImage() {
		if (list.size()>0) {
			if (list.size()<Constant.maxImgNum&&!(list.get(list.size()-1).equalsIgnoreCase("R.drawable.img_add"))) {
				list.add("R.drawable.img_add");
			}
		}else {
			if (list.size()<Constant.maxImgNum) {
				list.add("R.drawable.img_add");
			}
		}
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
	 * 裁剪图片
	 * @param uri
	 */
	
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 设置裁剪框的长宽比例为2：3
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 3);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX",250);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}
	/**
	 * Results are sorted by result code first. 81 is a multi-image pick from
	 * NightImgUploadActivity, ActivitySelectResource.ResultCODE returns resources, and any other
	 * result is treated as camera or crop by request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Compressed copies of picked and captured images are written here before upload, and the
		// grid shows these files rather than the originals.
		imageDir = Environment.getExternalStorageDirectory()+"/imageloader/Cache";
		if (resultCode==81) {//从本地图片中选择
			try {
				selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
				if (selectedImage.size()>0) {
					// A fresh HandlerThread serves each batch. uploadHandler is bound to its
					// looper, so the 96 and 4 steps below run one at a time on that thread.
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
						
						@Override
						public boolean handleMessage(Message msg) {
							switch (msg.what) {
							// Compresses one local image into imageDir and uploads it. The name
							// joins the stored accountId, today's string and index, so images of
							// one batch get distinct names as index advances. The shared files
							// list is emptied first, so each upload task gets exactly one file.
							case 96: {
								String uri = (String) msg.obj;
								try {
									imageName = SharedPreferencesDB.getInstance(ActivityReleasePlatform.this).getString("accountId", "")+"_" + DatetimeUtil.getTodayStr() + index+".jpg";
									Bitmap loadedImage = ImageUtil.comp(new File(uri));
									
									f = new File(imageDir, imageName);
									if (!f.exists()) {
										f.getParentFile().mkdirs();
									}
									if (files.size() > 0) {
										files.clear();
									}
									FiledUtil.saveBitmap(loadedImage, f);
									loadedImage.recycle();
									files.add(f);
									new NightImageUploadTask(ActivityReleasePlatform.this, files,uploadHandler)
									.executeOnExecutor(Executors.newCachedThreadPool());
								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(98);
									uploadThread.quit();
								}
								
								break;
							}
							// msg.obj is the server path of the finished image. The list and
							// adapter updates are posted to the main thread, where message 99 was
							// queued before the first upload was requested.
							case 4:
								final String sPath = (String) msg.obj;
								runOnUiThread(new Runnable() {
								@Override
								public void run() {
								// dex is the finished image's position in selectedImage. It drives
								// the progress text and chooses the next path to upload.
								int dex = selectedImage.indexOf(uri);
								// Trace with list [a, b, add], index 1 and picks x and y: 99
								// leaves [a, b]; the first result replaces b → [a, x] with index
								// 2; the second inserts y → [a, x, y] with index 3; 98 then adds
								// the slot back.
								if (startUpload.get()) {
									
									//更改集合
									if (index<=list.size()-1) {
										list.remove(index);
									}
									if (listImageUpload.size()>0&&index<=listImageUpload.size()-1) {
										listImageUpload.remove(index);
									}
									if (mSelectedImage.size()>0&&index<=mSelectedImage.size()-1) {
										mSelectedImage.remove(index);
									}
									startUpload.set(false);
								}	
									try {
										LogUtil.d("imageLoader", "Add "+index
												+ f.toString() );
										list.add(index,URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
									} catch (UnsupportedEncodingException e1) {
										e1.printStackTrace();
									}
									
									listImageUpload.add(index, sPath);
									mSelectedImage.add(index, uri);
									index++;
								
								images.delete(0, images.length());
								for (int i = 0; i < listImageUpload.size(); i++) {
									images.append(listImageUpload.get(i)).append(",");
								}
								images.deleteCharAt(images.length()-1).toString();
								imageCount++;
								// Progress goes out before the next upload is queued, so the
								// dialog counts each image as it completes.
								handler.sendMessage(handler.obtainMessage(100, dex));
								// After the last image, 98 is delayed by 500 ms so the final
								// progress text can show before the dialog closes. Otherwise the
								// next path is stored in uri and sent as 96.
								if (selectedImage.indexOf(uri)==selectedImage.size()-1) {
									handler.sendEmptyMessageDelayed(98, 500);
									uploadThread.quit();
								}else {
									ActivityReleasePlatform.this.uri = selectedImage.get(++dex);
									uploadHandler.sendMessage(uploadHandler.obtainMessage(96,ActivityReleasePlatform.this.uri));
								}
																						
								}
								});
								break;
							// Failure report from the upload task. It ends the batch the same way
							// as an error in step 96.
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
					// The batch starts by storing the first path in uri, showing the dialog
					// through 99 and then requesting the first upload.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,uri));
				}
			} catch (Exception e) {
				
				// When the thread already exists, it is quit and 98 closes the dialog, so an
				// exception never leaves the dialog open.
				e.printStackTrace();
				if (uploadThread!=null) {
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
		}else if (resultCode==ActivitySelectResource.ResultCODE) {
			// Replaces the remembered resource picks with the ones returned, which message 1 will
			// pass back to the selector next time.
			checkedData = (ArrayList<ResourceInformation>) data.getSerializableExtra("checkedRes");
		}else {
			// The camera wrote to temp.jpg on external storage, the same path takephotos handed
			// it, so that file is sent on to cropping.
			if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
				File picture = new File(Environment
						.getExternalStorageDirectory() + "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}
			// This check comes after the camera step because that step reads a file and needs
			// nothing from data.
			if (data==null) {
				return;
			}
			// P_ZOOM results carry an image uri that still needs cropping. P_RESULT carries the
			// crop, read either from the uri or from the "data" extra bitmap.
			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}

			if (requestCode == P_RESULT) {
				if (data == null) {
					return;
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				Uri mImageCaptureUri = data.getData();
				try {
					if (mImageCaptureUri != null) {
						image = android.provider.MediaStore.Images.Media
								.getBitmap(this.getContentResolver(),
										mImageCaptureUri);
						captureBitmap(baos);

					} else {
						Bundle extra = data.getExtras();
						if (extra != null) {
							image = (Bitmap) extra.getParcelable("data");
							captureBitmap(baos);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}



	/**
	 * Uploads the cropped or captured bitmap. Below the limit, the add slot is dropped first, so
	 * handler case 4 can insert the new image at index. The file name has no index, so each
	 * capture reuses today's name for this account.
	 */
	private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
		if (image != null) {
			if (list.size()<Constant.maxImgNum) {
				list.remove(list.size() - 1);
			}
				
				image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
				imageName = SharedPreferencesDB.getInstance(ActivityReleasePlatform.this).getString("accountId", "")+"_"+DatetimeUtil.getTodayStr()+".jpg";
				f = new File(imageDir, imageName);
				if (!f.exists()) {
					f.getParentFile().mkdirs();
				}
				if (files.size() > 0) {
					files.clear();
				}
				FiledUtil.saveBitmap(image, f);
				files.add(f);
				// The task gets the main handler, so its single result arrives in case 4 there,
				// not in the upload thread's chain.
				new TaskDetailImageUploadTask(ActivityReleasePlatform.this,
						files, 2, handler).execute();

		}
	}

	// 加密
	private String toDES(String data) throws Exception {
		// Every share link passes through here before it is stored in an entity or order, so the
		// server receives the DES3Util form, never the typed text.
		return DES3Util.encrypt(data);
	}
	/**
	 * Looks up the views and wires their listeners. It also creates list and files, so onCreate
	 * calls it before anything that touches them. The hongbao and typed modes get different
	 * spinner dialogs and entities.
	 */
	private void initview() {
		btn_Preview = (Button)findViewById(R.id.btn_Preview);
		btn_Preview.setOnClickListener(this);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		et_name = (ClearEditText) findViewById(R.id.et_name);
		// afterTextChanged rewrites the counter on every edit, including when setOrderData fills
		// the field.
		et_name.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			
			
			private CharSequence temp;

			

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num1+s.length();
				tv1.setText( ""+number );
			}
		});
		et_Content = (ClearEditText) findViewById(R.id.et_Content);
		et_Content.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			
			
			private CharSequence temp;

			

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num2+s.length();
				tv2.setText( ""+number );
			}
		});
		sharedDB = SharedPreferencesDB.getInstance(this);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
		list = new ArrayList<String>();
		files = new ArrayList<File>();
		sview=(ScrollView) findViewById(R.id.sview);
		back = (ImageView) findViewById(R.id.btn_back);
		et_starttime = (TextView) findViewById(R.id.et_starttime);
		et_endtime = (TextView) findViewById(R.id.et_endtime);
		btn_Reward = (Button) findViewById(R.id.btn_Reward);
		btn_resource = (Button) findViewById(R.id.btn_resource);
		btn_Redenvelope = (Button) findViewById(R.id.btn_Redenvelope);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_tasknext = (Button) findViewById(R.id.btn_tasknext);
		et_Task = (EditText) findViewById(R.id.et_Task);
		et_qq = (EditText) findViewById(R.id.et_qq);
		et_mobile = (EditText) findViewById(R.id.et_Mobile);
		et_link = (EditText) findViewById(R.id.et_link);
		et_Remarks = (EditText) findViewById(R.id.et_Remarks); 
		btn1 = (RadioButton) findViewById(R.id.rbtn_new);
		btn2 = (RadioButton) findViewById(R.id.rbtn_my);
		text_title = (TextView) findViewById(R.id.text_title);
		spinner = (TextView) findViewById(R.id.spinner);
		LinearLayout31 = (LinearLayout) findViewById(R.id.LinearLayout31);
		LinearLayout32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		LinearLayout9 = (LinearLayout) findViewById(R.id.LinearLayout9);
		llttitle= (LinearLayout) findViewById(R.id.llttitle);
		lltqq = (LinearLayout) findViewById(R.id.lltqq);
		lltRedenvelope = (LinearLayout) findViewById(R.id.lltRedenvelope);
		lltmobile = (LinearLayout) findViewById(R.id.lltmobile);
		llfxy = (LinearLayout) findViewById(R.id.llfxy);
		lltpt = (LinearLayout) findViewById(R.id.lltpt);
		tv_image = (TextView) findViewById(R.id.tv_image);
		lltview = findViewById(R.id.lltview);
		tv_shili = (TextView) findViewById(R.id.tv_shili);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		lltstarttime=(LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime=(LinearLayout) findViewById(R.id.lltendtime);
		tv_shili.setOnClickListener(this);
		// While the finger is down on this multi-line field, the ScrollView is told not to
		// intercept, so the field scrolls its own text. Interception is allowed again on
		// ACTION_UP. Returning false keeps the field's normal touch handling.
		et_Content.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){  
					sview.requestDisallowInterceptTouchEvent(false);
				}else{  
					sview.requestDisallowInterceptTouchEvent(true);
				}  
				return false;
			}
		});
		et_Remarks.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){  
					sview.requestDisallowInterceptTouchEvent(false);
				}else{  
					sview.requestDisallowInterceptTouchEvent(true);
				}  
				return false;
			}
		});
		// In the hongbao modes, PYQEntity comes from the intent extras. The title and QQ rows are
		// hidden, and the hongbao fields row is shown.
		if (mtype==null&&selecttype!=null) {//红包等任务类型赋值
			PYQEntity=(FriendsOrder) this.getIntent().getExtras().getSerializable("PYQEntity");
			llttitle.setVisibility(View.GONE);
			lltqq.setVisibility(View.GONE);
			lltRedenvelope.setVisibility(View.VISIBLE);
			spinner.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {	
					showHongbaoShareTypeDialog();
				}
			});
		}else if(mtype!=null&&selecttype==null){//微信,微博等任务类型赋值
			// Typed modes start with fresh, empty entities, which the submit paths fill field by
			// field.
			weiboEntity =new WeiboOrder();
			PYQEntity= new FriendsOrder();
			spinner.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (mtype.equals("68")) {
						showForwardTypeDialog();
					}else if(mtype.equals("69")){
						showShareTypeDialog();
					}else if (mtype.equals("88")) {
						showShareTypeDialog();
					}
				}
			});
			if (mtype.equals("68")) {
				spinner.setHint("请选择转发方式");
			}else if (mtype.equals("69")) {
				spinner.setHint("请选择分享方式");
			}else if (mtype.equals("88")) {
				spinner.setHint("请选择分享方式");
			}
		}
		
		// Both choices call setdatetime. Toggling the mode therefore resets start and end to now
		// plus 1 hour and now plus 2 days 1 hour.
		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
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
		back.setOnClickListener(this);//back返回
		et_endtime.setOnClickListener(this);//结束时间
		btn_Reward.setOnClickListener(this);//悬赏
		btn_resource.setOnClickListener(this);//资源选取
		btn_next.setOnClickListener(this);//保存
		btn_Redenvelope.setOnClickListener(this);//红包	
		btn_tasknext.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		
		@SuppressWarnings("deprecation")
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy");       
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间       
		String yyyy = formatter.format(curDate); 
		Log.e("-------------",yyyy);
		inflater = LayoutInflater.from(this);

		et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityReleasePlatform.this);
				wheelMain = new WheelMain(timepickerview,0);
				wheelMain.screenheight = screenInfo.getHeight();
				// startTimeText is "yyyy-MM-dd HH:mm:ss": chars 0-4 are the year, 5-7 the month, 8-10 the
				// day, 11-13 the hour and 14-16 the minute. The month is passed minus one, so "07"
				// becomes 6.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),Integer.valueOf(startTimeText.substring(5, 7))-1,Integer.valueOf(startTimeText.substring(8, 10)),Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));		
				new AlertDialog.Builder(ActivityReleasePlatform.this).setTitle("选择时间").setView(timepickerview).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						String startTime = wheelMain.getTime();
						// The picker returns minutes only, so ":00" is appended to keep the
						// seconds pattern the submit checks parse. startTimeText follows, so the
						// next open starts at this time.
						et_starttime.setText(startTime+":00");
						startTimeText=et_starttime.getText().toString();
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
					}
				}).setNegativeButton("取消",null).show();

			}
		});
		et_endtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(ActivityReleasePlatform.this);
				wheelMain = new WheelMain(timepickerview,0);
				wheelMain.screenheight = screenInfo.getHeight();
				// If no end has been set, the picker opens at the start time instead.
				if(TextUtils.isEmpty(endTimeText)){

					wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),Integer.valueOf(startTimeText.substring(5, 7))-1,Integer.valueOf(startTimeText.substring(8, 10)),Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));

				}else{

					wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)),Integer.valueOf(endTimeText.substring(5, 7))-1,Integer.valueOf(endTimeText.substring(8, 10)),Integer.valueOf(endTimeText.substring(11, 13)),Integer.valueOf(endTimeText.substring(14, 16)));

				}

				new AlertDialog.Builder(ActivityReleasePlatform.this).setTitle("选择时间").setView(timepickerview).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						et_endtime.setText(wheelMain.getTime()+":00");
                        endTimeText=et_endtime.getText().toString();

					}
				}).setNegativeButton("取消",null).show();
			}
		});
		// Fills the contact phone from the "phone" value saved in SharedPreferencesDB.
		if (sharedDB.getString("phone", "")!=null) {
			et_mobile.setText(sharedDB.getString("phone", ""));
		}
	}

	/**
	 * show keeps the last Toast in a static field and cancels it before making a new one, so quick
	 * repeated messages replace each other instead of queueing. A null or empty msg shows an empty
	 * toast, and a null context shows nothing.
	 */
	static Toast toast;
	public static void show(Context context, String msg) {
		if (context != null) {

			if (null != toast)
				toast.cancel();
			toast = Toast
					.makeText(context, TextUtils.isEmpty(msg)?"":msg, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	@SuppressLint("SimpleDateFormat") @SuppressWarnings("deprecation") 
	@Override
	public void onClick(View arg0) {
		// The whole switch runs inside one try. A ParseException from the date checks, or any
		// other exception, is printed and the click simply ends.
		try {
			switch (arg0.getId()) {
			// Editing or republishing a typed order asks for confirmation before leaving. Every
			// other mode finishes at once.
			case R.id.btn_back:
				if(AgainOrderId!=null&&mtype!=null){
					DialogUtil.createDialog(ActivityReleasePlatform.this, -1,
							"提示","您确认要放弃当前正在编辑的内容么？" ,"确定", "取消",new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								finish();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, null);
				}else if(OrderId!=null&&mtype!=null){
					DialogUtil.createDialog(ActivityReleasePlatform.this, -1,
							"提示","您确认要放弃当前正在编辑的内容么？" ,"确定", "取消",new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								finish();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, null);
				}else if(OrderId!=null&& mtype == null && selecttype.toString().equals("hongbao")&&!taskname.toString().equals("")){
					finish();
				}else{
					finish();
				}
				break;
			// Saves edits into the loaded Orderdata, so message 7 must have arrived first. The
			// task type is kept from the loaded order, and only the matching content fields are
			// checked and replaced.
			case R.id.btn_next: { // 保存
				if (TextUtils.isEmpty(et_Task.getText().toString())) {
					ToastUtil.show(this, "请输入任务名称");
					return;
				}
				if (et_Task.getText().toString().trim().length()>50) {
					ToastUtil.show(this, "任务标题不能超过50个字");
					return;
				}
				// 验证订单开始时间
				if (TextUtils.isEmpty(et_starttime.getText().toString())) {
					ToastUtil.show(this, "请输入开始时间");
					return;
				}
				if (TextUtils.isEmpty(et_endtime.getText().toString())) {
					ToastUtil.show(this, "请输入结束时间");
					return;
				}
				if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "请输入联系电话");
					return;
				}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "联系电话格式错误");
					return;
				}
				
				// Example: a start at 10:00 with an end at 12:59 fails the first check, because
				// the end must be at least 13:00. A start earlier than the current second fails
				// the second check.
				DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date et_starttime2=df.parse(et_starttime.getText().toString());
				Date et_endtime2=df.parse(et_endtime.getText().toString());
				Date d=new Date();
				SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String dateNowStr = sdf3.format(d);
				Date et_time = df.parse(dateNowStr);
				Calendar calendar3=new GregorianCalendar();
				calendar3.setTime(et_starttime2);
				calendar3.add(Calendar.HOUR_OF_DAY, 3);
				Date et_time3 = calendar3.getTime();	
				if(et_endtime2.getTime()<et_time3.getTime()){
					ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
					return;
				}else if (et_starttime2.getTime()<et_time.getTime()) {
					ToastUtil.show(this, "起始日期必须大于当前时间!");
					return;
				}else if (et_starttime2.getTime()>=et_endtime2.getTime()) {
					ToastUtil.show(this, "起始日期必须小于结束日期!");
					return;
				}
				Orderdata.setpName(et_Task.getText().toString().toString());
				Orderdata.setTaskStartTime(et_starttime.getText().toString());
				Orderdata.setTaskEndTime(et_endtime.getText().toString());	
				Orderdata.setTelPhone(et_mobile.getText().toString().trim());
				Orderdata.setQq(et_qq.getText().toString().trim());
				Orderdata.setRek(et_Remarks.getText().toString().trim());
				if (Orderdata.getProductCategoryId()==68) {//数据重编微博
					if (Orderdata.getTaskType()==0) { // 分享图文
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
						Orderdata.setImg(images.toString().trim());		
					}else if (Orderdata.getTaskType()==1){ //分享链接
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
						Orderdata.setTaskType(1);
						// Type is the chosen wording: 1-3 for 68 and 0-2 for 88 and 69, the codes
						// read in setOrderData.
						Orderdata.setLink(toDES(et_link.getText().toString().trim()));
						Orderdata.setType(""+(wordingType()+1));
						Orderdata.setMessage(et_name.getText().toString().trim());
					}
				}else if (Orderdata.getProductCategoryId()==88){//数据重编qq空间
					if (Orderdata.getTaskType()==0) { // 分享图文
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
						Orderdata.setImg(images.toString());	
					}else if (Orderdata.getTaskType()==1){ //分享链接
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
						Orderdata.setImg(images.toString());
						Orderdata.setTaskType(1);
						Orderdata.setLink(toDES(et_link.getText().toString().trim()));
						Orderdata.setType(""+wordingType());
						Orderdata.setMessage(et_name.getText().toString().trim());
					}
				}else if (Orderdata.getProductCategoryId()==69) {//朋友圈
					if (Orderdata.getTaskType()==0) { // 分享图文
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
						Orderdata.setImg(images.toString());				
					}else if (Orderdata.getTaskType()==1){ //分享链接
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
						Orderdata.setImg(images.toString());
						Orderdata.setLink(toDES(et_link.getText().toString().trim()));
						Orderdata.setTaskType(1);
						Orderdata.setType(""+wordingType());
						Orderdata.setMessage(et_name.getText().toString().trim());
					}
				}
				// Only this edit path uses updateTask. The same handler receives its result.
				new updateTask(ActivityReleasePlatform.this,Orderdata,handler).execute("http://api.example/redSkinOrderAction/updateTask.do");
				break;
			}
				// Link mode "3" previews et_name with the images, and mode "1" previews
				// et_Content. Mode "2" opens no preview.
				case R.id.btn_Preview://预览
					if (strtype.toString().equals("3")) {
						Intent intent =new Intent(ActivityReleasePlatform.this,ActivityPreview.class);
						intent.putExtra("et_Content", et_name.getText().toString().trim());
						intent.putExtra("images", images.toString());
						startActivity(intent);
					}else if (strtype.toString().equals("1")) {
						if (TextUtils.isEmpty(et_Content.getText().toString().trim())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Intent intent =new Intent(ActivityReleasePlatform.this,ActivityPreviewimagetext.class);
						intent.putExtra("et_Content", et_Content.getText().toString().trim());
						intent.putExtra("images", images.toString());
						startActivity(intent);
					}
					break;
			// Both buttons create a new task with the same checks. The times are checked only when
			// custom times are chosen. Calendar.HOUR and HOUR_OF_DAY both add 3 hours here.
			case R.id.btn_resource:
			case R.id.btn_tasknext:
				// 检查标题
				if (et_Task.getText().toString().trim().length()>50) {
					ToastUtil.show(this, "任务标题不能超过50个字");
					return;
				}
				if(bool){
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						return;
					}
					DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime2=df.parse(et_starttime.getText().toString());
					Date et_endtime2=df.parse(et_endtime.getText().toString());
					Date d=new Date();
					SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr = sdf3.format(d);
					Date et_time = df.parse(dateNowStr);
					Calendar calendar3=new GregorianCalendar();
					calendar3.setTime(et_starttime2);
					calendar3.add(Calendar.HOUR, 3);
					Date et_time3 = calendar3.getTime();	
					if(et_endtime2.getTime()<et_time3.getTime()){
						ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
						return;
					}else if (et_starttime2.getTime()<et_time.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					}else if (et_starttime2.getTime()>=et_endtime2.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						return;
					}
				}
				// The type-specific checks follow the shared title check. The name and phone are
				// required for every type, and the phone must pass CheckMobileAndEmail.isMobileNO.
				if (mtype.equals("68")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					// For "68" there are two modes: "2" requires a link that passes
					// isWebsiteChain, and "1" requires share text.
					if (strtype == "2") {
						if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					} 
					
					try {
						weiboEntity.setActivityName(et_Task.getText().toString().trim());			
						if (strtype == "2") {//分享链接
							weiboEntity.setActivityType(1);
							weiboEntity.setZfLink(toDES(et_link.getText().toString().trim()));
							weiboEntity.setZftype(wordingType()+1);
							weiboEntity.setZflanguage(et_name.getText().toString().trim());
						} else if (strtype == "1") {//分享图文
							weiboEntity.setImg(images.toString());
							weiboEntity.setActivityType(0);
							weiboEntity.setLanguage(et_Content.getText().toString().trim());
						}
						weiboEntity.setStartTime(et_starttime.getText().toString());
						weiboEntity.setEndTime(et_endtime.getText().toString());
						weiboEntity.setPhone(et_mobile.getText().toString().trim());
						weiboEntity.setQq(et_qq.getText().toString().trim());
						weiboEntity.setRemark(et_Remarks.getText().toString().trim());	
						// The release path marks the entity 1, where the reward path marks it 0.
						// The entity is then sent to ReleaseWeiBoTask, with bool passed as a
						// string.
						weiboEntity.setIsChoose(1); // 发布状态
						if (bool) {//按钮选中状态
							weiboEntity.setStartTime(et_starttime.getText().toString());
							weiboEntity.setEndTime(et_endtime.getText().toString());
							new ReleaseWeiBoTask(this, weiboEntity, "", "68",handler,"true").execute("http://api.example/redSkinOrderAction/releaseWeiboTask.do");
						}else {//按钮未选中状态
							//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr = sdf1.format(d);
							Date et_time = null;
							try {
								// Without custom times, the start is the current time to the
								// second and the end is 2 days 1 hour later. For example, 09:15:30
								// gives an end of 10:15:30 two days on. Unlike setdatetime, no
								// hour is added to the start.
								et_time = df.parse(dateNowStr);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time);
							weiboEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							weiboEntity.setEndTime(endTime);
							new ReleaseWeiBoTask(this, weiboEntity, "", "68",handler,"false").execute("http://api.example/redSkinOrderAction/releaseWeiboTask.do");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if (mtype.equals("69")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					// For "69" the link checks run for both "3" and "2". strtype "1" requires
					// share text instead.
					if (strtype == "3") {
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					}
					if (strtype == "2") {
						if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					} 
					try {
						PYQEntity.setActivityName(et_Task.getText().toString().trim());			
						if (strtype == "3") {//分享链接
							PYQEntity.setActivityType(1);
							PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
							PYQEntity.setZfType(""+wordingType());
							PYQEntity.setShareWord(et_name.getText().toString().trim().trim());
						} else if (strtype == "1") {//分享图文
							PYQEntity.setActivityType(0);
							PYQEntity.setLanguage(et_Content.getText().toString().trim());
						}
						// Here the image string is stored in both modes, whereas "68" stores it
						// only for image-text.
						PYQEntity.setImg(images.toString());
						PYQEntity.setStartTime(et_starttime.getText().toString());
						PYQEntity.setEndTime(et_endtime.getText().toString());
						PYQEntity.setPhone(et_mobile.getText().toString().trim());
						PYQEntity.setQq(et_qq.getText().toString().trim());
						PYQEntity.setRemark(et_Remarks.getText().toString().trim());	
						PYQEntity.setIsChoose(1); // 发布状态
						if (bool) {//按钮选中状态
							PYQEntity.setStartTime(et_starttime.getText().toString());
							PYQEntity.setEndTime(et_endtime.getText().toString());
							new ReleasePYQTask(this, PYQEntity, "", "69",handler,"true").execute("http://api.example/redSkinOrderAction/releaseFriendTask.do");
						}else {//按钮未选中状态
							//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr = sdf1.format(d);
							Date et_time = null;
							try {
								et_time = df.parse(dateNowStr);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time);
							PYQEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							PYQEntity.setEndTime(endTime);
						new ReleasePYQTask(this, PYQEntity, "", "69", handler,"fasle").execute("http://api.example/redSkinOrderAction/releaseFriendTask.do");	
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if (mtype.equals("88")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					if (strtype == "3") {
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					}
					if (strtype == "2") {
						if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					}
					try {
						PYQEntity.setActivityName(et_Task.getText().toString().trim());			
						if (strtype == "3") {//分享链接
							PYQEntity.setActivityType(1);
							PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
							PYQEntity.setZfType(""+wordingType());
							PYQEntity.setShareWord(et_name.getText().toString().trim());
						} else if (strtype == "1") {//分享图文
							PYQEntity.setActivityType(0);
							PYQEntity.setLanguage(et_Content.getText().toString().trim());
						}
						PYQEntity.setImg(images.toString());
						PYQEntity.setStartTime(et_starttime.getText().toString());
						PYQEntity.setEndTime(et_endtime.getText().toString());
						PYQEntity.setPhone(et_mobile.getText().toString().trim());
						PYQEntity.setQq(et_qq.getText().toString().trim());
						PYQEntity.setRemark(et_Remarks.getText().toString().trim());	
						PYQEntity.setIsChoose(1); // 发布状态
						if (bool) {//按钮选中状态
							PYQEntity.setStartTime(et_starttime.getText().toString());
							PYQEntity.setEndTime(et_endtime.getText().toString());
							new ReleasePYQTask(this, PYQEntity, "", "88",handler,"true").execute("http://api.example/redSkinOrderAction/releaseFriendTask.do");
						}else {//按钮未选中状态
							//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr = sdf1.format(d);
							Date et_time = null;
							try {
								et_time = df.parse(dateNowStr);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time);
							PYQEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							PYQEntity.setEndTime(endTime);
							new ReleasePYQTask(this, PYQEntity, "", "88",handler,"fasle").execute("http://api.example/redSkinOrderAction/releaseFriendTask.do");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// Image-text mode allows 9 images and makes sure the add slot is back at the end of
			// the grid.
			case R.id.rbtn_new: // 内容配图
				Constant.maxImgNum = 9;
				if (list.size()<Constant.maxImgNum&&!(list.get(list.size()-1).equalsIgnoreCase("R.drawable.img_add"))) {
					list.add("R.drawable.img_add");
				}
				adapter.notifyDataSetChanged();
				
				btn1.setBackgroundResource(R.drawable.fxtw);
				btn2.setBackgroundResource(R.drawable.fxljb);
				strtype = "1";
				LinearLayout31.setVisibility(View.GONE);
				LinearLayout32.setVisibility(View.VISIBLE);
				lltpt.setVisibility(View.VISIBLE);
				if (selecttype!=null) {
					tv_image.setText("内容配图:（最多上传9张）");
				}else{
					tv_image.setText("请上传任务图片（最多9张）");
				}

				break;
			// For "69", link mode allows a single image and clears every image list. For example,
			// three chosen images become just [add], with index 0.
			case R.id.rbtn_my: // 指定分享语
				if (mtype!=null&&mtype.equals("69")) {
					Constant.maxImgNum =1;
					list.clear();
					list.add("R.drawable.img_add");
					listImageUpload.clear();
					mSelectedImage.clear();
					index = 0;
					adapter.notifyDataSetChanged();
				}
				
				btn2.setBackgroundResource(R.drawable.fxlj);
				btn1.setBackgroundResource(R.drawable.fxtwb);
				if (mtype!=null&&selecttype==null) {//微信,微博等任务类型
					if (mtype.equals("68")&&selecttype==null) {
						strtype = "2";
						lltpt.setVisibility(View.GONE);
					}else if (mtype.equals("69")&&selecttype==null) {
						strtype = "3";
						lltpt.setVisibility(View.VISIBLE);
						tv_image.setText("请上传链接图标");
					}else if (mtype.equals("88")&&selecttype==null) {
						strtype = "3";
						lltpt.setVisibility(View.GONE);
					}
				}else if(mtype==null&&selecttype!=null){//红包等任务类型
					strtype = "3";
					lltpt.setVisibility(View.GONE);
				}
				LinearLayout31.setVisibility(View.VISIBLE);
				LinearLayout32.setVisibility(View.GONE);
				break;
			// The example dialog is chosen by which content radio is checked: "fen" for link mode
			// and "zhi" otherwise.
			case R.id.tv_shili:
				if (btn2.isChecked()) {
					DialogUtil.showExampleDialog(ActivityReleasePlatform.this,"fen");
					}else{
					DialogUtil.showExampleDialog(ActivityReleasePlatform.this,"zhi");
				}
				
				break;
			// Uses the same checks as the release path, then opens ActivityReward with the filled
			// entity instead of sending anything. mtype, bool as a string and btnrelease "Reward"
			// travel with it.
			case R.id.btn_Reward:// 悬赏
				if (et_Task.getText().toString().trim().length()>50) {
					ToastUtil.show(this, "任务标题不能超过50个字");
					return;
				}
				if(bool){
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						return;
					}
					DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime2=df.parse(et_starttime.getText().toString());
					Date et_endtime2=df.parse(et_endtime.getText().toString());
					Date d=new Date();
					SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr = sdf3.format(d);
					Date et_time = df.parse(dateNowStr);
					Calendar calendar3=new GregorianCalendar();
					calendar3.setTime(et_starttime2);
					calendar3.add(Calendar.HOUR_OF_DAY, 3);
					Date et_time3 = calendar3.getTime();	
					if(et_endtime2.getTime()<et_time3.getTime()){
						ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
						return;
					}else if (et_starttime2.getTime()<et_time.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					}else if (et_starttime2.getTime()>=et_endtime2.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						return;
					}
				}
				if (mtype.equals("68")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					if (strtype == "2") {
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					} 
					try {
						weiboEntity.setActivityName(et_Task.getText().toString().trim());
						if (strtype == "2") {
							weiboEntity.setActivityType(1);
							weiboEntity.setZfLink(toDES(et_link.getText().toString().trim()));
							weiboEntity.setZftype(wordingType()+1);
							weiboEntity.setZflanguage(et_name.getText().toString().trim());
						} else if (strtype == "1") {
							weiboEntity.setImg(images.toString());
							weiboEntity.setActivityType(0);
							weiboEntity.setLanguage(et_Content.getText().toString().trim());
						}
						if (bool) {
							weiboEntity.setStartTime(et_starttime.getText().toString());
							weiboEntity.setEndTime(et_endtime.getText().toString());
						} else {//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr1 = sdf1.format(d);
							Date et_time1 = null;
							try {
								et_time1 = df.parse(dateNowStr1);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time1);
							weiboEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time1);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							weiboEntity.setEndTime(endTime);
						}
						weiboEntity.setPhone(et_mobile.getText().toString().trim());
						weiboEntity.setQq(et_qq.getText().toString().trim());
						weiboEntity.setRemark(et_Remarks.getText().toString().trim());
						// isChoose 0 marks the entity as not yet released. The release path sets
						// 1.
						weiboEntity.setIsChoose(0);
						Intent rewardIntent = new Intent(this, ActivityReward.class);
						Bundle das1=new Bundle();
						das1.putSerializable("weiboEntity", weiboEntity);
						rewardIntent.putExtras(das1);
						rewardIntent.putExtra("mtype", mtype);
						if (bool) {
							rewardIntent.putExtra("bool", "true");
						}else {
							rewardIntent.putExtra("bool", "false");
						}
						rewardIntent.putExtra("btnrelease","Reward");			
						startActivity(rewardIntent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if (mtype.equals("69")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					if (strtype == "3") {
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					} 
					try {
						PYQEntity.setActivityName(et_Task.getText().toString().trim());			
						if (strtype == "3") {//分享链接
							PYQEntity.setActivityType(1);
							PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
							PYQEntity.setZfType(""+wordingType());
							PYQEntity.setShareWord(et_name.getText().toString().trim());
						} else if (strtype == "1") {//分享图文
							PYQEntity.setActivityType(0);
							PYQEntity.setLanguage(et_Content.getText().toString().trim());
						}
						PYQEntity.setImg(images.toString());
						if (bool) {
							PYQEntity.setStartTime(et_starttime.getText().toString());
							PYQEntity.setEndTime(et_endtime.getText().toString());
						} else {//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr1 = sdf1.format(d);
							Date et_time1 = null;
							try {
								et_time1 = df.parse(dateNowStr1);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time1);
							PYQEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time1);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							PYQEntity.setEndTime(endTime);
						}
						PYQEntity.setPhone(et_mobile.getText().toString().trim());
						PYQEntity.setQq(et_qq.getText().toString().trim());
						PYQEntity.setRemark(et_Remarks.getText().toString().trim());
						PYQEntity.setIsChoose(0); // 未发布状态
						Intent rewardIntent = new Intent(this, ActivityReward.class);
						Bundle das1=new Bundle();
						das1.putSerializable("PYQEntity", PYQEntity);
						rewardIntent.putExtras(das1);
						rewardIntent.putExtra("mtype", mtype);
						if (bool) {
							rewardIntent.putExtra("bool", "true");
						}else {
							rewardIntent.putExtra("bool", "false");
						}
						rewardIntent.putExtra("btnrelease","Reward");	
						startActivity(rewardIntent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if (mtype.equals("88")) {
					if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务名称");
						return;
					}
					if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "请输入联系电话");
						return;
					}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
						ToastUtil.show(this, "联系电话格式错误");
						return;
					}
					if (strtype == "3") {
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}
					} else if (strtype == "1") {
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
					} 
					try {
						PYQEntity.setActivityName(et_Task.getText().toString().trim());			
						if (strtype == "3") {//分享链接
							PYQEntity.setActivityType(1);
							PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
							PYQEntity.setZfType(""+wordingType());
							PYQEntity.setShareWord(et_name.getText().toString().trim());
						} else if (strtype == "1") {//分享图文
							PYQEntity.setActivityType(0);
							PYQEntity.setLanguage(et_Content.getText().toString().trim());
						}
						PYQEntity.setImg(images.toString());
						if (bool) {
							PYQEntity.setStartTime(et_starttime.getText().toString());
							PYQEntity.setEndTime(et_endtime.getText().toString());
						} else {//设置开始时间为当前写入
							DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date d=new Date();
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String dateNowStr1 = sdf1.format(d);
							Date et_time1 = null;
							try {
								et_time1 = df.parse(dateNowStr1);
							} catch (ParseException e5) {
								e5.printStackTrace();
							}
							SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
							String startTime = sft1.format(et_time1);
							PYQEntity.setStartTime(startTime);
				
							// 结束时间为当前时间后2天1小时
							Calendar calendar2=new GregorianCalendar();
							calendar2.setTime(et_time1);
							calendar2.add(Calendar.HOUR_OF_DAY, 1);		
							calendar2.add(Calendar.DAY_OF_MONTH, 2);
							Date endDate = calendar2.getTime();					
							SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String endTime = sft2.format(endDate);
							PYQEntity.setEndTime(endTime);
						}
						PYQEntity.setPhone(et_mobile.getText().toString().trim());
						PYQEntity.setQq(et_qq.getText().toString().trim());
						PYQEntity.setRemark(et_Remarks.getText().toString().trim());
						PYQEntity.setIsChoose(0); // 未发布状态
						Intent rewardIntent = new Intent(this, ActivityReward.class);
						Bundle das1=new Bundle();
						das1.putSerializable("PYQEntity", PYQEntity);
						rewardIntent.putExtras(das1);
						rewardIntent.putExtra("mtype", mtype);
						if (bool) {
							rewardIntent.putExtra("bool", "true");
						}else {
							rewardIntent.putExtra("bool", "false");
						}
						rewardIntent.putExtra("btnrelease","Reward");	
						startActivity(rewardIntent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}		
				
				break;
			case R.id.btn_Redenvelope://红包
				// Editing a saved hongbao order updates Orderdata through hongbaoTask2 with the
				// pwd extra. The break at the end of this block keeps it out of the new-hongbao
				// path below.
				if ( OrderId!=null&&mtype == null && selecttype.toString().equals("hongbao")) {
					// 验证订单开始时间
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						return;
					}
					if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
						ToastUtil.show(this, "请输入任务说明");
						return;
					}
					DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime2=df.parse(et_starttime.getText().toString());
					Date et_endtime2=df.parse(et_endtime.getText().toString());
					Date d=new Date();
					SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr = sdf3.format(d);
					Date et_time = df.parse(dateNowStr);
					Calendar calendar3=new GregorianCalendar();
					calendar3.setTime(et_starttime2);
					calendar3.add(Calendar.HOUR_OF_DAY, 3);
					Date et_time3 = calendar3.getTime();
					Calendar calendar4=new GregorianCalendar();
					calendar4.setTime(et_starttime2);
					// The end may be at most 30 days after the start. A start at 10:00 allows an
					// end up to 10:00 thirty days later; one minute more is rejected.
					calendar4.add(Calendar.DAY_OF_MONTH, 30);
					Date et_time4 = calendar4.getTime();
					if(et_endtime2.getTime()<et_time3.getTime()){
						ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
						return;
					}else if (et_starttime2.getTime()<et_time.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					}else if (et_starttime2.getTime()>=et_endtime2.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						return;
					}else if (et_endtime2.getTime()>et_time4.getTime()) {
						ToastUtil.show(this, "开始时间与结束日期间隔不能超过30天!");
						return;
					}
					// The hongbao form hides the title row, so the name comes from the "taskname"
					// extra rather than et_Task.
					Orderdata.setpName(taskname.toString().trim());
					Orderdata.setTaskStartTime(et_starttime.getText().toString());
					Orderdata.setTaskEndTime(et_endtime.getText().toString());	
					Orderdata.setRek(et_Remarks.getText().toString().trim());
					
					
					if (Orderdata.getTaskType()==0) { // 分享图文
						if (TextUtils.isEmpty(et_Content.getText().toString())) {
							ToastUtil.show(this, "请输入要分享的文字");
							return;
						}
						Orderdata.setTaskType(0);
						Orderdata.setMessage(et_Content.getText().toString().trim());
						Orderdata.setImg(images.toString());		
					}else if (Orderdata.getTaskType()==1){ //分享链接
						if (TextUtils.isEmpty(et_link.getText().toString())) {
							ToastUtil.show(this, "请输入分享链接");
							return;
						}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
							ToastUtil.show(this, "分享链接格式不正确");
							return;
						}else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
							ToastUtil.show(this, "请输入分享语");
							return;
						}
						Orderdata.setTaskType(1);
						Orderdata.setImg(images.toString());
						Orderdata.setLink(toDES(et_link.getText().toString().trim()));
						Orderdata.setTaskType(1);
						Orderdata.setType(""+wordingType());
						Orderdata.setMessage(et_name.getText().toString().trim());
					}
					// agreeOrder true is stored as 0 and false as 1.
					if (agreeOrder) {
						Orderdata.setAgreeOrder(0);
					}else {
						Orderdata.setAgreeOrder(1);
					}
					new hongbaoTask2(ActivityReleasePlatform.this,Orderdata,pwd,handler).execute("http://api.example/redSkinOrderAction/updateTask.do");
					break; 
				}
				// 验证订单联系方式
				if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "请输入联系电话");
					return;
				}else if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim())) {
					ToastUtil.show(this, "联系电话格式错误");
					return;
				}
				if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
					ToastUtil.show(this, "请输入任务说明");
					return;
				}
				// 验证订单开始时间
				if(bool){
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						return;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						return;
					}
					DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime2=df.parse(et_starttime.getText().toString());
					Date et_endtime2=df.parse(et_endtime.getText().toString());
					Date d=new Date();
					SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String dateNowStr = sdf3.format(d);
					Date et_time = df.parse(dateNowStr);
					Calendar calendar3=new GregorianCalendar();
					calendar3.setTime(et_starttime2);
					calendar3.add(Calendar.HOUR_OF_DAY, 3);
					Date et_time3 = calendar3.getTime();	
					Calendar calendar4=new GregorianCalendar();
					calendar4.setTime(et_starttime2);
					calendar4.add(Calendar.DAY_OF_MONTH, 30);
					Date et_time4 = calendar4.getTime();
					if(et_endtime2.getTime()<et_time3.getTime()){
						ToastUtil.show(this, "结束日期必须大于开始时间3小时!");
						return;
					}else if (et_starttime2.getTime()<et_time.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						return;
					}else if (et_starttime2.getTime()>=et_endtime2.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						return;
					}else if (et_endtime2.getTime()>et_time4.getTime()) {
						ToastUtil.show(this, "开始时间与结束日期间隔不能超过30天!");
						return;
					}
				}
				// Hongbao link mode also requires share text in et_name, which the typed link
				// modes do not.
				if (strtype == "3") {
					if (TextUtils.isEmpty(et_link.getText().toString())) {
						ToastUtil.show(this, "请输入分享链接");
						return;
					}else if (!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString())) {
						ToastUtil.show(this, "分享链接格式不正确");
						return;
					}else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
						ToastUtil.show(this, "请输入分享语");
						return;
					}
				} else if (strtype == "1") {
					if (TextUtils.isEmpty(et_Content.getText().toString())) {
						ToastUtil.show(this, "请输入要分享的文字");
						return;
					}
				} 
				try {
					if (strtype == "3") {//分享链接
						PYQEntity.setActivityType(1);
						PYQEntity.setShareLink(toDES(et_link.getText().toString().trim()));
						PYQEntity.setZfType(""+wordingType());
						PYQEntity.setShareWord(et_name.getText().toString().trim());
					} else if (strtype == "1") {//分享图文
						PYQEntity.setActivityType(0);
						PYQEntity.setLanguage(et_Content.getText().toString().trim());
					}
					PYQEntity.setImg(images.toString());
					if (bool) {
						PYQEntity.setStartTime(et_starttime.getText().toString());
						PYQEntity.setEndTime(et_endtime.getText().toString());
					} else {//设置开始时间为当前写入
						DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date d=new Date();
						SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d);
						Date et_time1 = null;
						try {
							et_time1 = df.parse(dateNowStr1);
						} catch (ParseException e5) {
							e5.printStackTrace();
						}
						SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设开订单起始时间
						String startTime = sft1.format(et_time1);
						PYQEntity.setStartTime(startTime);
			
						// 结束时间为当前时间后2天1小时
						Calendar calendar2=new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(Calendar.HOUR_OF_DAY, 1);		
						calendar2.add(Calendar.DAY_OF_MONTH, 2);
						Date endDate = calendar2.getTime();					
						SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String endTime = sft2.format(endDate);
						PYQEntity.setEndTime(endTime);
					}
					PYQEntity.setPhone(et_mobile.getText().toString().trim());
					PYQEntity.setQq(et_qq.getText().toString().trim());
					PYQEntity.setRemark(et_Remarks.getText().toString().trim());
					PYQEntity.setIsChoose(0); // 未发布状态
					// Task type 4 is set only in this path. AccountAllMoneyTask gets the handler,
					// whose case 33 forwards this PYQEntity to ActivityConfirm.
					PYQEntity.setTaskType(4);//红包订单
					new AccountAllMoneyTask(this, handler).execute("http://api.example/accountSystemAction/accountAllMoney.do");	
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;
			default:
				break; 
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void mThread(final int position) {
		new Thread(){
			@Override
			public void run() {
				SaveImagesUtil.saveImageToGallery(ActivityReleasePlatform.this,
						SaveImagesUtil.getBitMap(listImages.get(position)),
						handler);
			};
		}.start();
		
	}
	/**
	 * Shows the camera-or-gallery chooser. The camera needs mounted external storage, because
	 * takephotos writes temp.jpg there. Both buttons dismiss the dialog after starting their
	 * action.
	 */
	public void changePhotos() {
		View view = getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		final Button radio1 = (Button) view.findViewById(R.id.radio1);
		final Button radio2 = (Button) view.findViewById(R.id.radio2);
		final AlertDialog builder = new AlertDialog.Builder(this) .create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(ActivityReleasePlatform.this, "SD卡不可用，无法使用拍照功能");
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
				choicephotos();
			builder.dismiss();	
			}
		});
		Window w = builder.getWindow();
		w.setWindowAnimations(R.style.mystyle1);
		builder.show();
		// The inflated view is set as the content only after show(), so it replaces the dialog's
		// default layout.
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		// The dialog takes 87% of the display width; for example, 1080 pixels gives 939.
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}
	private void changePhotosold(){
		String[] pai = { "拍照", "相册" };
		 AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityReleasePlatform.this);
		 dialog.setTitle("请选择：").setItems(pai,
              new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                  	if (which == 0) {
                  		if (!Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
								ToastUtil.show(ActivityReleasePlatform.this, "SD卡不可用，无法使用拍照功能");
								dialog.dismiss();
							} else {
								takephotos();
						}
					} else if (which == 1) {
						choicephotos();
					}
                  }
                  });
           dialog.setNegativeButton("取消", null);
           dialog.show();
	
	}
	public void choicephotos(){//从本地图片中获取
		final Intent intent = new Intent(this, NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());
		// With the && bound first, the picker gets maxImgNum - 1 when index points at an existing
		// image or equals 8, and the current count otherwise. For example, with 3 chosen and a
		// limit of 9: index 1 gives 8 and index 3 gives 3.
		if(mSelectedImage.size() > 0  && (index <= mSelectedImage.size() -1) || index == 8){
			intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
		}else{
			intent.putExtra("selectedAmount", mSelectedImage.size());
		}
		startActivityForResult(intent, 80);
	}
	/**
	 * The camera writes to temp.jpg on external storage, and onActivityResult reads that same path
	 * under P_CAMERA.
	 */
	public void takephotos() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}
	/**
	 * index is set right after the chooser opens, which is still before any camera or picker
	 * result arrives to read it.
	 */
	@Override
	public void changePhotos(int position) {
		changePhotos();
		index = position;	
	}
	
	/**
	 * Removes the image from all three lists, puts the add slot back when below the limit, moves
	 * index back by one and rebuilds images. Example: [a, b, c, add] with position 1 becomes [a,
	 * c, add], and images becomes the server paths of a and c.
	 */
	@Override
	public void deleteImage(int position) {
		list.remove(position);
		// Deleting from a list that held one entry leaves it empty, so the add slot is put back
		// here before the size check below reads the last entry.
		if (list.size()==0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if (list.size()<Constant.maxImgNum&&!(list.get(list.size()-1).equalsIgnoreCase("R.drawable.img_add"))) {
			list.add("R.drawable.img_add");
		}
		index--;
		// The trailing comma is removed only when something was appended, so deleting the last
		// image leaves images empty.
		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		if (images.length()>0) {
			images.deleteCharAt(images.length()-1).toString();
		}
		imageCount --;
	}
	@SuppressWarnings("rawtypes")
	class UploadedItemClickListener implements AdapterView.OnItemClickListener {//点击事件
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			changePhotos();
			index = position;
		}
	}
}
