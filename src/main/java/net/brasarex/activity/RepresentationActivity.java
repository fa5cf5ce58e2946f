/*
 * Collects a written statement with up to three photos and submits it through
 * TaskSubmitRepresentationTask. Tapping a grid cell stores its position in index and opens a
 * camera-or-gallery dialog. Either source goes to the system crop activity, and the cropped bitmap
 * replaces that cell, is saved to a file and is uploaded by TaskDetailImageUploadTask. The handler
 * takes the uploaded address (what 4), rebuilds the comma-joined images string and redraws the
 * grid. After a submit it handles what 5 by setting a result and finishing. The handler and the
 * picker results share index, list, files and listImageUpload.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.ImageGridPickAdapter;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.TaskSubmitRepresentationTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * 陈述申请页面
 */

public class RepresentationActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	public static int START_REQUEST_CODE = 1002;

	private Button btnSubmit;
	public static final String INTENT_JSF_TASK_ID = "intent.jsf.task.id";
	public static final String INTENT_JSF_REP_ID = "intent.jsf.rep.id";
	/**
	 * Comma-separated uploaded image addresses. The handler rebuilds it with a trailing comma
	 * after each upload, and submit trims that comma.
	 */
	private StringBuffer images = new StringBuffer();
	/**
	 * Number of completed uploads, passed to ImageGridPickAdapter each time setImage rebuilds the
	 * grid.
	 */
	private int imageCount = 0 ;
	private MyGridView gridViewUpload;
	private ImageGridPickAdapter adapter;
	String jsfId;
	private int taskId;
	private EditText editText;
	/**
	 * Set by onItemClick and read later by onActivityResult and the handler, so a picked image
	 * lands in the cell tapped last.
	 */
	private int index = 0; // 点击了第几个
	/**
	 * Bitmaps shown in the grid. While the grid holds fewer than three photos, the last entry is
	 * the add tile appended by setImage.
	 */
	private List<Bitmap> list;
	/**
	 * Holds at most one file, the one being uploaded, because the previous file is dropped before
	 * each new one is added.
	 */
	private List<File> files;
	private String imageDir;
	private String imageName;
	private List<String> listImages;
	/**
	 * Uploaded addresses kept in grid order, so position index refers to the same cell here as in
	 * list.
	 */
	private List<String> listImageUpload;
	String repId;
	private ImageView back;
	private int supplement = 0;//补充申述
	private int replyType = 0;//被拒绝类型
	private int reportMerchantsNum;// 是否举报商家
	private DialogView dialog;
	
	private InputMethodManager imm;
	private CheckBox cb_appeal;

	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// what 1 only logs obj, what 4 carries an uploaded address as a String, and what 5
			// marks a finished submit.
			switch (msg.what) {
			case 1:
				LogUtil.e("TAG", msg.obj.toString());
				break;
			case 4:
				// 用上传后的图片地址替换点击位置的图片，并重新拼接图片串
				if (listImageUpload.size() > 0 && index < listImageUpload.size()) {
					listImageUpload.remove(index);
				}
				// Example: with [a, b] and index 1, b is removed and c inserted, giving [a, c] and
				// images "a,c,". When index equals the size, nothing is removed and the address is
				// appended.
				listImageUpload.add(index, (String) msg.obj);
				images = new StringBuffer();
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				imageCount++;
				// setImage re-adds the add tile while fewer than three images exist and rebuilds
				// the adapter with the new imageCount.
				setImage();
				break;
			case 5:
				// A new statement (empty repId) returns result code 19 with an intent naming
				// TaskDetailActivity. An existing one returns RESULT_OK.
				if (TextUtils.isEmpty(repId)) {
					Intent intent = new Intent();
					intent.setClass(RepresentationActivity.this, TaskDetailActivity.class);
					setResult(19, intent);
				} else {
					setResult(RESULT_OK);
				}
				finish();
				break;
			default:
				break;
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_representation);		
		// Keeps the keyboard hidden on entry. onClick also hides it before handling each tap.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);//获取系统服务InputMethodManager
		initView();
		// Puts the first add tile into the empty grid so there is a cell to tap.
		setImage();
	}

	private void initView() {
		list = new ArrayList<Bitmap>();
		files = new ArrayList<File>();
		listImageUpload = new ArrayList<String>();
		jsfId = getIntent().getStringExtra(INTENT_JSF_TASK_ID);
		taskId = getIntent().getIntExtra("id", 0);
		// repId chooses the submit path. When it is empty, taskId is sent; otherwise jsfId and
		// repId are sent.
		repId = getIntent().getStringExtra(INTENT_JSF_REP_ID);
		supplement = getIntent().getIntExtra("supplement", 0);
		replyType = getIntent().getIntExtra("replyType", 0);
		// 举报商家
		reportMerchantsNum = getIntent().getIntExtra("reportMerchantsNum", 0);
		cb_appeal = (CheckBox)findViewById(R.id.cb_appeal);
		gridViewUpload = (MyGridView)findViewById(R.id.task_img_grid_upload);
		editText=(EditText)findViewById(R.id.edit_representation_content);
		btnSubmit=(Button)findViewById(R.id.btn_submit);
		back = (ImageView)findViewById(R.id.btn_back);
		// Reply type 1 or a merchant report switches the title and hint to statement wording and
		// hides the report checkbox.
		if(replyType == 1 || reportMerchantsNum == 1){
			((TextView)findViewById(R.id.text_title)).setText("我要陈述");
			editText.setHint("请输入陈述内容");
			cb_appeal.setVisibility(View.GONE);
		}else{
			cb_appeal.setVisibility(View.VISIBLE);
		}
		//如果是补充申述，隐藏举报选项
		if(!TextUtils.isEmpty(repId) && supplement > 0){
			cb_appeal.setVisibility(View.GONE);
		}
		btnSubmit.setOnClickListener(this);
		back.setOnClickListener(this); 
		gridViewUpload.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_submit:// 提交申述信息接口
				submit();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Exceptions thrown by submit are printed here and the screen stays open.
			e.printStackTrace();
		}
	}

	private void submit() throws Exception {
		String content = editText.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show(this, "请输入申述内容");
			return;
		}
		// Drops the trailing comma left by the handler, so "a,c," becomes "a,c". A repeated submit
		// finds no trailing comma and leaves the string as it is.
		if (images.length() > 0 && images.charAt(images.length() - 1) == ',') {
			images.deleteCharAt(images.length() - 1);
		}
		int isReport = 0;
		// The checkbox becomes isReport, 1 when checked and 0 otherwise.
		if(cb_appeal.isChecked()){
			isReport=1;
		}
		if (TextUtils.isEmpty(repId)) {
			new TaskSubmitRepresentationTask(this, taskId + "", content, images.toString(),supplement,replyType ,isReport,
					handler).execute();
		} else {
			new TaskSubmitRepresentationTask(this, jsfId + "", content, images.toString(),supplement,replyType ,isReport,
					repId, handler).execute();
		}
	}

	/**
	 * Request codes for startActivityForResult: P_CAMERA for the capture, P_ZOOM for the gallery
	 * pick and P_RESULT for the crop.
	 */
	public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;

	private void setImage() {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_add);
		// Appends the add tile only while fewer than three cells exist, then builds a new adapter
		// over list. Three photos leave no add tile.
		if (list.size() < 3) {
			list.add(bmp);
		}
		adapter = new ImageGridPickAdapter(this, list, imageCount, 1);
		gridViewUpload.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Starts cropping from the fixed temp.jpg once the capture succeeded.
		if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
			// takephotos directs the capture into temp.jpg through EXTRA_OUTPUT, so the photo is
			// read back from that path and not from data.
			File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
			startPhotoZoom(Uri.fromFile(picture));
		}
		if (data != null) {
			// A gallery pick returns its content Uri in data, which is passed on to the crop
			// activity.
			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}
			//如果有照片返回值
			if (requestCode == P_RESULT && data != null) {
				//获取返回值
				Uri mImageCaptureUri = data.getData();

				//uri不为空， 裁剪了图片
				if (mImageCaptureUri != null) {

					Bitmap image = null;
					try {
						// 这个方法是根据Uri获取Bitmap图片的静态方法
						image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
						if (image != null) {
							//将最后一个（添加）修改为点击的对象
							if (list.size() < 3) {
								// Example: list [a, add] with index 1 becomes [a]. Index 1 is then
								// past the end, so nothing more is removed, and the new image is
								// inserted at 1. A full list [a, b, c] skips this removal and,
								// with index 2, has c replaced.
								list.remove(list.size() - 1);
							}
							if (index <= list.size() - 1) {
								list.remove(index);
							}
							//将图片添加到 集合里
							list.add(index, image);

							// 上传图片
							// 上传文件的地址
							imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
							// 判断是否存在,不存在的话 先创建
							imageName = SharedPreferencesDB.getInstance(this).getString("accountId", "") + "_" + DatetimeUtil.getTodayStr()
									+ ".jpg";
							// The name is built from the stored accountId and
							// DatetimeUtil.getTodayStr(). mkdirs creates the cache directory when
							// the file does not exist yet.
							File f = new File(imageDir, imageName);
							if (!f.exists()) {
								f.getParentFile().mkdirs();
							}
							// Only the newest file is kept, so each upload task receives a
							// one-element list.
							if(files.size()>0){
								files.remove(0);
							}

							FiledUtil.saveBitmap(image, f);
							files.add(f);

							try {
								// handler is passed so the upload can report back. Its what 4
								// branch expects the uploaded address as a String.
								new TaskDetailImageUploadTask(this, files, 2, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					//没有uri ，没有裁剪
					Bundle extras = data.getExtras();
					if (extras != null) {
						// Because startPhotoZoom sets return-data, the cropped bitmap arrives in
						// the "data" extra. The steps below mirror the Uri branch.
						Bitmap image = extras.getParcelable("data");
						if (image != null) {
							if (list.size() < 3) {
								list.remove(list.size() - 1);
							}
							if (index <= list.size() - 1) {
								list.remove(index);
							}
							list.add(index, image);

							// 上传图片
							// 上传文件的地址
							imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
							// 判断是否存在,不存在的话 先创建
							imageName = SharedPreferencesDB.getInstance(this).getString("accountId", "") + "_" + DatetimeUtil.getTodayStr()
									+ ".jpg";
							File f = new File(imageDir, imageName);
							if (!f.exists()) {
								f.getParentFile().mkdirs();
							}
							if(files.size()>0){
								files.remove(0);
							}
							FiledUtil.saveBitmap(image, f);
							files.add(f);

							try {
								new TaskDetailImageUploadTask(this, files, 2, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	// 裁剪图片
	public void startPhotoZoom(Uri uri) {
		// 这个方法是处理小图片的，系统提供的
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Requests a square 300 by 300 crop and asks for the bitmap in the result, which
		// onActivityResult reads under P_RESULT.
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		//图片大小
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	/**
	 * 提示框 选择拍照还是相册
	 */
	public void changePhotos() {
		View view = LayoutInflater.from(this).inflate(R.layout.choicesex_dialog,null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);// 拍照
		Button radio2 = (Button) view.findViewById(R.id.radio2);// 相册
		final AlertDialog builder = new AlertDialog.Builder(this).create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera option needs mounted external storage because the capture is written
				// to temp.jpg there. Otherwise a toast is shown and the dialog is closed.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					takephotos();
					builder.dismiss();
				} else {
					ToastUtil.show(RepresentationActivity.this, "SD卡不可用，无法使用拍照功能");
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
		w.setWindowAnimations(R.style.mystyle1);//动画效果
		builder.show();
		// The content view and width are applied after show(). The width is 87% of the display
		// width, so 1080 px gives 939.
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);

	}

	/**
	 * 选择图片去相册
	 */
	public void choicephotos() {
		// 激活系统图库，选择一张图片
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// 开启一个带有返回值的Activity
		startActivityForResult(intent, P_ZOOM);
	}

	/**
	 * 启动手机拍照
	 */
	public void takephotos() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}

	// 点击图片，选择拍照或相册
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		changePhotos();
		// show() does not block, so index is stored before any pick result can arrive.
		index = position;
	}
}
