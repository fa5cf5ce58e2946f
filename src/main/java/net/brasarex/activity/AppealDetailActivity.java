/*
 * Collects appeal or statement text plus photos and submits them as one request. Photos come
 * either from the camera, followed by a crop step, or from a picker activity. Each photo lands in
 * imags at the slot in index, which is set by the grid cell the user tapped. On submit, the images
 * upload one at a time through handler, and each success appends its returned value to images.
 * Only after the last upload does submint send the form. A success message sets RESULT_CODE and
 * closes the activity.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.AppealDetailAdapter;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.framwork.widget.MyGridView;

/**
 *描述:申诉界面
 *
 */
public class AppealDetailActivity extends Activity implements
		View.OnClickListener,AdapterView.OnItemClickListener{
   private Context mContext;
   private EditText edit_appeal_content;//申诉内容编辑框
   private AppealDetailAdapter appealDetailAdapter;
   public static final int RESULT_CODE = 9;//申诉返回码
   private int taskId;//申诉任务id
   /**
    * Holds upload results joined with a trailing comma, for example "a,b,"; submint strips the
    * last character.
    */
   private StringBuffer images=new StringBuffer();
   private SharedPreferencesDB sharedDB;
   private ExecutorThread executorThread;
   private List<String>imags;
   private CheckBox cb_appeal;
   /**
    * Camera file name, kept so onActivityResult can find the photo the camera wrote.
    */
   private String temp;//拍照文件名
   private int supplement;
   private int reportMerchantsNum;//是否有可供提报的商家，1表示没有
   private int userType;//提交时作为type，1表示陈述
   private static final int SUBMIT_REPRESEN_SUCCEED_CODE = 0x7;//提交申诉成功码
   private static final int SUBMIT_REPRESEN_ERROR_CODE = 0x8;//提交申诉失败码
   private String imageDir;
   public static final int P_CAMERA = 0x01;  //打开相机
   public static final int P_ZOOM = 0x02;//进行裁剪
   public static final int P_RESULT = 0x03; //裁剪结果
   private Bitmap image ;    //待保存的图片
   private String imageName;
   private File f;
   public static final int IMAGE_UPLOAD_ERROR = 0x04;//图片上传失败标志
   public static final int IMAGE_UPLOAD_SUCCEED = 0x05;//图片上传成功标志
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=AppealDetailActivity.this;
		sharedDB=SharedPreferencesDB.getInstance(mContext);
		imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
		setContentView(R.layout.appeal_detail_layout);
		Intent intent=getIntent();
		// With no extra, taskId is -1 and is still sent as orderSourceId.
		taskId=intent.getIntExtra("taskId", -1);
		supplement=intent.getIntExtra("supplement", 0);
		reportMerchantsNum=intent.getIntExtra("reportMerchantsNum", 0);
		userType=intent.getIntExtra("userType", 0);
		LogUtil.d("  taskId   "+taskId+"   reportMerchantsNum "+reportMerchantsNum);
		// Must follow the extras reads, because initView branches on reportMerchantsNum and
		// userType.
		initView();
		executorThread=ExecutorThread.getExecutorThread();
	}
    /**
     * 
     *描述:View控件初始化
     */
    private void initView(){
    	cb_appeal=(CheckBox) findViewById(R.id.cb_appeal);
    	edit_appeal_content=(EditText) findViewById(R.id.edit_appeal_content);
    	findViewById(R.id.btn_back).setOnClickListener(this);
    	findViewById(R.id.btn_submit).setOnClickListener(this);
    	final MyGridView task_img_grid_upload = (MyGridView) findViewById(R.id.task_img_grid_upload);
    	imags=new ArrayList<String>();
    	if(reportMerchantsNum==1){//如果没有可提交的商家
    		cb_appeal.setVisibility(View.GONE);
    	}else{
    		cb_appeal.setVisibility(View.VISIBLE);
    	}
    	appealDetailAdapter=new AppealDetailAdapter(mContext, imags);
    	task_img_grid_upload.setAdapter(appealDetailAdapter);
    	task_img_grid_upload.setOnItemClickListener(this);
    	// Runs after the report check, so for userType 1 the checkbox is hidden whatever
    	// reportMerchantsNum is. For other types it is shown unless reportMerchantsNum is 1.
    	if(userType==1){
    		cb_appeal.setVisibility(View.GONE);
    		((TextView)findViewById(R.id.text_title)).setText("我要陈述");
    		edit_appeal_content.setHint("请输入陈述内容");
    	}else{
    		cb_appeal.setVisibility(reportMerchantsNum==1?View.GONE:View.VISIBLE);
    	}
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit:
			submit();
			break;
		}
	}
	/**
	 * Builds the form and hands it to the executor. The success reply is code 0x7 and the failure
	 * reply is code 0x8; both arrive on handler.
	 */
	private void submint(){
		Map<String, String> map=new HashMap<String, String>();
		map.put("accountId", sharedDB.getString("accountId", ""));
		map.put("orderSourceId",taskId+"");//关联ID
		map.put("supplement",supplement+"");
		map.put("type",userType+"");
		map.put("appealContent", edit_appeal_content.getText().toString().trim());
		if(cb_appeal.isChecked()){
			map.put("isReport","1");//是否提报 1:是 0 ：否
		}else{
			map.put("isReport","0");//是否提报 1:是 0 ：否
		}
		// The length check needs at least one value plus its comma. For "a,b," (length 4),
		// substring(0, 3) gives "a,b".
		if(images.length()>1)
			map.put("apperlPictureurl",images.toString().substring(0, images.length()-1));//图片
		executorThread.SubmitRepresentationTask(mContext, map, SUBMIT_REPRESEN_SUCCEED_CODE, SUBMIT_REPRESEN_ERROR_CODE, handler,supplement,userType);
	}
	
	/**
	 * 
	*  描述:选择拍照或者相册图片
	 */
	public void changePhotos(){
		View view=this.getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		final Button radio1=(Button) view.findViewById(R.id.radio1);
        final Button radio2=(Button) view.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        radio1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					ToastUtil.show(mContext, "SD卡不可用，无法使用拍照功能");
					builder.dismiss();
				}else{
					takephotos();
					builder.dismiss();
				}
			}
        });
        radio2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				choicephotos();
				builder.dismiss();
			}
        });
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.mystyle1);  //添加动画 
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 87% of the display, so a 1080-pixel-wide screen gives a dialog 939 pixels
        // wide.
        lp.width = (int) (display.getWidth() * 0.87); // 设置宽度 
		builder.getWindow().setAttributes(lp);
	}
	/**
	 * Returns true when the path is non-null and the file exists, and also when the check throws;
	 * a null path gives false.
	 */
	public static boolean isFileExit(String filePath)  
	{  
        Boolean result = false;  
        if (filePath!=null) {
        	try{
                  File file=new File(filePath);  
                  if(file.exists()){  
                                result=true;  
                  }
        	}catch(Exception e){
        		result=true;
        	}
		}   
        return result;  
   }  
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//相册选择返回
		if(resultCode==81){
			List<String> list = data.getStringArrayListExtra("mSelectedImage");
			LogUtil.d("list :  "+list);
			if(list.size()>0){
				if(index==imags.size()){
					imags.addAll(list);
				}else{
					imags.set(index, list.get(0));
				}
				appealDetailAdapter.notifyDataSetChanged();
			}			
		}
		if (requestCode==P_CAMERA) {    //拍照返回
			// Rebuilds the camera file path from the saved name at the root of external storage,
			// then starts cropping only if the camera actually wrote the file.
			File temp=new File(Environment.getExternalStorageDirectory()+"/"+this.temp);
			if(temp.exists()){
				ViewUits.startPhotoZoom(this,Uri.fromFile(temp));
			}
		}
		if(data!=null){
			if (requestCode==P_ZOOM) {
				ViewUits.startPhotoZoom(this,data.getData());
			}
			if(data!=null&&requestCode==P_RESULT){
				if(data!=null){
					ByteArrayOutputStream stream=new ByteArrayOutputStream();
					Uri mImageCaptureUri = data.getData();
					LogUtil.d("  mImageCaptureUri  "+mImageCaptureUri);
					try {
						// A full-size bitmap is read from the returned URI when there is one;
						// otherwise the bitmap comes from the "data" extra.
						if (mImageCaptureUri != null) {  
						image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);  //这个是全大小的  
						captureBitmap(stream);
					} else {   
						Bundle extras = data.getExtras();     
						if (extras != null) {
							image = extras.getParcelable("data");
							captureBitmap(stream);
						} 
					}
					} catch (Exception e) {	e.printStackTrace();
					}
				}
			}
		}
	}
	private void captureBitmap(ByteArrayOutputStream stream)throws Exception {
		if (image!=null) {
			// The name combines the accountId, today's string and the slot index. The file is
			// written under imageDir, and missing directories are created first.
			imageName = sharedDB.getString("accountId", "") + "_"
					+ DatetimeUtil.getTodayStr() + index + ".jpg";
			f = new File(imageDir, imageName);
			 if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			FiledUtil.saveBitmap(image, f);
			// The same rule as the picker: when index equals the list size a new entry is
			// appended, otherwise the tapped slot is overwritten.
			if(index==imags.size()){
				imags.add(f.getAbsolutePath());
			}else{
				imags.set(index, f.getAbsolutePath());
			}
			LogUtil.d("f.getAbsolutePath() " + f.getAbsolutePath());
			appealDetailAdapter.notifyDataSetChanged();
		}
		
	}
	public void takephotos() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");  
		temp=System.currentTimeMillis()+".jpg";
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),temp)));  
		this.startActivityForResult(intent, P_CAMERA);  
	}
	
	public void choicephotos() {
		Intent intent = new Intent(AppealDetailActivity.this, NightImgUploadActivity.class);
		// Tells the picker how many images already count. Replacing a slot before the last one, or
		// slot 2, sends 2; otherwise the current count is sent. For example, with 3 images and
		// index 0 the value is 2, and with 1 image and index 1 it is 1.
		if((imags.size()>0&&index<imags.size()-1)||index==2){
			intent.putExtra("selectedAmount", 2);
		}else{
			intent.putExtra("selectedAmount", imags.size());
		}
		intent.putExtra("max", 3);
		// 0x51 is the request code; the returned resultCode is what onActivityResult checks.
		startActivityForResult(intent,0x51);
	}
	/**
	 * The grid slot being filled. A value equal to imags.size() means a new photo is added rather
	 * than an existing one replaced.
	 */
	private int index=0;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Must be set before the chooser opens, because every later result handler writes into
		// imags at this index.
		index=position;
		changePhotos();
	}
	/**
	 * Runs on the main thread. Code 0x7 closes the activity with RESULT_CODE, code 0x8 shows the
	 * error text, and code 0x1 only logs.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			 switch (msg.what) {
			case 0x7:
				setResult(RESULT_CODE);
				finish();
				break;
			case 0x8:
				ToastUtil.show(mContext, ""+msg.obj);
				break;
			case 0x1:
				LogUtil.e("TAG", msg.obj.toString());
				break;
			case IMAGE_UPLOAD_SUCCEED:
				// Drives the sequential upload chain. With 3 images, the successes at indices 0
				// and 1 each start the next upload; after index 2, upload_index is no longer below
				// 2, so submint runs.
				images.append(msg.obj.toString()).append(",");
				if(upload_index<imags.size()-1){
					upload_index++;
					uploadImage(upload_index);
				}else{
					submint();
				}
				break;
			}
			 return false;
		}
	});
	/**
	 * Index of the image currently uploading; submit resets it to 0 before each run.
	 */
	private int upload_index=0;
    private void uploadImage(int index){
    	LogUtil.d("  imags  "+imags);
    	Map<String,File> filMap=new HashMap<String,File>();
    	Map<String,String> parms=new HashMap<String,String>();
		parms.put("fileType","2");
		// Sends a single file per call, keyed by its own path, with fileType "2".
		filMap.put(imags.get(index),new File(imags.get(index)));
		executorThread.ImageUploadTask(
				mContext, parms, filMap, IMAGE_UPLOAD_SUCCEED, IMAGE_UPLOAD_ERROR, handler,index);
    }
    /**
     * 
     *描述:提交申诉
     */
    private void submit() {
    	String content=edit_appeal_content.getText().toString().trim();
    	if(TextUtils.isEmpty(content)){
    		ToastUtil.show(this, "请输入申述内容");
    	}else{
    		// The buffer and counter are cleared so that a repeated submit does not keep URLs from
    		// an earlier attempt. With no images, the form is sent at once.
    		if(imags.size()>0){
    			images.setLength(0);
    			upload_index=0;
    			uploadImage(0);
    		}else{
    			submint();
    		}
    	}
	}
}
