/*
 * Lets the user create or re-edit a share task: a title, link, message, phone, remarks and an
 * optional start/end window, plus an image grid capped at one image. onCreate sets up the views
 * and, when a "type" extra comes with "AgainOrderId" or "OrderId", loads that order with
 * GetPlatformReEditTask, whose reply 37 fills the form. Images come from the camera, from a crop
 * or from NightImgUploadActivity; they are uploaded and spliced into three position-aligned lists,
 * and the comma-joined server paths are kept in images. btn_next checks the form and sends the
 * edited Order through UpdatePlatformTask; reply 8 opens its detail page. btn_Reward checks the
 * form and passes a FriendsOrder to ShareRegionActivity.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.GetPlatformReEditTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.UpdatePlatformTask;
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
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * Implements the grid adapter's ChangePhotos and DeleteImage callbacks, so taps on a grid cell
 * reach changePhotos(int) and deleteImage(int) here.
 */
public class ShareTaskActivity extends BaseActivity implements
		View.OnClickListener, TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage {
	private ImageView back;
	private Button btn_Reward;
	private Button btn_next;

	private EditText et_Task;
	public TextView et_endtime;
	public TextView et_starttime;
	private EditText et_mobile;
	private EditText et_link;
	private EditText et_name;
	private EditText et_Content;
	private EditText et_Remarks;

	private int id;
	private int categoryid;

	public TextView text_title;
	public LinearLayout llfxy;
	public TextView tv_image;
	public TextView tv_shili;// 示例

	/**
	 * In the OrderId path, the values 68, 69 and 88 choose the re-edit title.
	 */
	public String mtype;// 判断进入此界面是发布任务还是重新编辑任务
	public String OrderId;
	public String AgainOrderId;

	private int stateInt;

	public String SumPrice;

	/**
	 * True while rb_added is checked, which shows the time rows. btn_Reward then checks and sends
	 * the chosen times; otherwise it sends a window computed from the current time.
	 */
	private Boolean bool = false;

	private RadioGroup rgInvoice;
	private RadioButton rbAdded;

	private RadioButton rbCommon;
	private Order Orderdata;
	private Bitmap image;
	private File f;
	private String imageName;
	LayoutInflater inflater;
	private List<File> files;
	private ArrayList<String> selectedImage;
	private String imageDir;
	/**
	 * Goes up by one for each image added and down by one for each image deleted.
	 */
	private int imageCount = 0;
	/**
	 * Comma-joined copy of listImageUpload, rebuilt after every change and sent as the image field
	 * of the Order or FriendsOrder.
	 */
	private StringBuffer images = new StringBuffer();
	private String initStartDateTime = "2013年9月3日 14:44";
	private String initEndDateTime = "2014年8月23日 17:44";

	public final static int P_NONE = 0;
	/**
	 * Request codes for camera capture (P_CAMERA), picking an image for cropping (P_ZOOM) and
	 * receiving the cropped image (P_RESULT).
	 */
	public final static int P_CAMERA = 1;
	public final static int P_ZOOM = 2;
	public final static int P_RESULT = 3;

	// 上传图片
	private MyGridView gridViewUpload;
	private TaskImageGridUploadedAdapter adapter;
	/**
	 * Entries shown by the grid. setImage appends the placeholder "R.drawable.img_add" whenever
	 * the size is below Constant.maxImgNum.
	 */
	private List<String> list;

	public boolean ShowState = true;

	private LinearLayout lltstarttime;
	private LinearLayout lltendtime;

	WheelMain wheelMain;
	public String strtype = "2";
	public ArrayAdapter<String> adapter1 = null;
	public Intent intent;
	public String selecttype;
	public View lltview;

	private FriendsOrder PYQEntity;
	private WeiboOrder weiboEntity;
	private SharedPreferencesDB sharedDB;

	private ScrollView sview;

	private DialogView dialog;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	public String taskname;
	public String taskid;

	public String task;

	/**
	 * Fills the default window. The start is one hour from now and the end is two days after that.
	 * For example, at 10:15:30 the start reads 11:15:30 today and the end 11:15:30 two days later.
	 * Formatting and then parsing drops the milliseconds. startTimeText and endTimeText keep the same text for the
	 * pickers.
	 */
	private void setdatetime() {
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

		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(calendar2.HOUR_OF_DAY, 1);
		calendar2.add(calendar2.DATE, 2);
		Date endDate = calendar2.getTime();
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		endTimeText = sft1.format(endDate);
		et_endtime.setText(endTimeText.toString());
	}

	/**
	 * Main-thread handler for the background tasks. 37 delivers the loaded order, 8 a successful
	 * update, 6 a saved image and 4 a single uploaded path. 99, 100 and 98 start, report and end a
	 * batch upload.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 37:
				// Keeps the loaded Order, because btn_next later writes the edited fields back
				// into this same object before sending it.
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				break;
			case 8:
				ToastUtil.show(ShareTaskActivity.this, "订单修改成功!");
				Orderdata = (Order) msg.obj;
				Intent intent = new Intent(ShareTaskActivity.this,
						OrderDetailActivity.class);
				intent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(intent);
				finish();
				// Finishes any OrderDetailActivity still open, so only the newly started detail
				// page shows the updated order.
				if (OrderDetailActivity.instance != null
						&& !OrderDetailActivity.instance.isFinishing()) {
                    OrderDetailActivity.instance.finish();    
                }
				break;
			// The image was saved under brasarex_images. Insert it into the gallery, then ask the
			// media scanner to index the file.
			case 6:
				try {
					MediaStore.Images.Media.insertImage(getContentResolver(),
							Environment.getExternalStorageDirectory()
									+ "/brasarex_images/" + msg.obj.toString(),
							msg.obj.toString(), null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(new File(Environment
										.getExternalStorageDirectory()
										+ "/brasarex_images/" + msg.obj
										.toString()))));
				if (dialog != null) {
					dialog.close();
				}
				ToastUtil.show(ShareTaskActivity.this, "保存完成");
				break;
			// Reply from the TaskDetailImageUploadTask started in captureBitmap, with msg.obj
			// holding the server path. The entry at index is replaced in list, listImageUpload and
			// mSelectedImage so the three stay aligned; mSelectedImage receives the current uri
			// field.
			case 4:
				if (index <= (list.size() - 1)) {
					list.remove(index);
				}
				if ((listImageUpload.size() > 0)
						&& (index <= (listImageUpload.size() - 1))) {
					listImageUpload.remove(index);
				}
				if ((mSelectedImage.size() > 0)
						&& (index <= (mSelectedImage.size() - 1))) {
					mSelectedImage.remove(index);
				}
				try {
					LogUtil.d("imageLoader", "Add " + index + f.toString());
					list.add(
							index,
							URLDecoder.decode(Uri.fromFile(f).toString(),
									"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);
				// Rebuilds images from listImageUpload. For example ["a/1.jpg","b/2.jpg"] gives
				// "a/1.jpg,b/2.jpg," and the trailing comma is then removed; the list was just
				// added to, so there is always a comma to remove.
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;
				setImage();
				break;
			// Ends a batch: clears startUpload, closes the progress dialog and lets setImage
			// restore the add placeholder if there is room.
			case 98:
				startUpload.set(false);
				if (dialog != null) {
					dialog.dismiss();
				}
				setImage();
				break;
			case 99:
				if (list.size() < Constant.maxImgNum) {
					list.remove(list.size() - 1);
				}
				// While startUpload is true, the first upload result replaces the slot at index
				// instead of being inserted. Cancelling the dialog quits the upload thread and
				// refreshes the grid.
				startUpload.set(true);
				dialog = new DialogView(ShareTaskActivity.this);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						if (null != uploadThread && uploadThread.isAlive()) {
							uploadThread.quit();
							setImage();
						}
					}
				});
				dialog.show();
				dialog.setMessage("开始上传图片");
				break;
			case 100:
				// msg.obj is the uploaded image's position in selectedImage, shown one-based, so 0
				// reads "第1张".
				adapter.notifyDataSetChanged();
				dialog.setMessage("第" + (((Integer) msg.obj) + 1) + "张图片上传完成");
				break;
			default:
				break;
			}
			return false;
		}
	});
	/**
	 * Text in "yyyy-MM-dd HH:mm:ss" form. The pickers read their starting values from these fields
	 * by fixed character positions.
	 */
	private String startTimeText;
	private String endTimeText;
	/**
	 * Looper thread and its handler for a batch upload. They run messages 96 (compress and upload
	 * one image), 4 (one upload finished) and 97 (upload failed).
	 */
	private Handler uploadHandler;
	private HandlerThread uploadThread;
	/**
	 * The selected source path being uploaded now. Its position in selectedImage decides the
	 * progress number and which image comes next.
	 */
	private String uri = null;
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	/**
	 * Server paths, aligned by position with list and mSelectedImage.
	 */
	private List<String> listImageUpload;
	/**
	 * Source paths of the images shown, aligned with list. Its size is passed to the picker as the
	 * number already chosen.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharetaskactivity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		inflater = LayoutInflater.from(this);
		// Set before initview and before the placeholder is added, because setImage, captureBitmap
		// and the batch code all compare against this cap.
		Constant.maxImgNum = 1;
		initview();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Created before any GetPlatformReEditTask starts, because reply 37 reaches setOrderData,
		// which adds to this list.
		listImageUpload = new ArrayList<String>();
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);
		gridViewUpload.setAdapter(adapter);
		mtype = getIntent().getStringExtra("type");
		OrderId = getIntent().getStringExtra("OrderId");
		AgainOrderId = getIntent().getStringExtra("AgainOrderId");

		if (AgainOrderId != null && mtype != null) {
			// Checking rb_added fires the group listener set in initview when it was not already
			// checked; that sets bool and shows the time rows. This path leaves btn_Reward as the
			// submit button.
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				new GetPlatformReEditTask(ShareTaskActivity.this,
						AgainOrderId, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (OrderId != null && mtype != null) {
			// Swaps btn_Reward for btn_next, so submitting goes through UpdatePlatformTask rather
			// than ShareRegionActivity.
			btn_next.setVisibility(View.VISIBLE);
			btn_Reward.setVisibility(View.GONE);
			rbAdded.setChecked(true);
			lltstarttime.setVisibility(View.VISIBLE);
			lltendtime.setVisibility(View.VISIBLE);
			try {
				if (mtype.equals("68")) {
					text_title.setText("重新编辑(微博)");
				} else if (mtype.equals("69")) {
					text_title.setText("重新编辑(朋友圈)");
				} else if (mtype.equals("88")) {
					text_title.setText("重新编辑(QQ空间)");
				}
				new GetPlatformReEditTask(ShareTaskActivity.this, OrderId,
						handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A case 37 reply is handled on the main thread after onCreate returns, so loaded times
		// overwrite these defaults. startTimeText and endTimeText keep the defaults, so the pickers still open at
		// them.
		setdatetime();

	}
	
	private void addUpLoadedImg(String url) {
		if (url.isEmpty() || url.length() < 1) {
			return;
		}
		String path = "source_path=/";
		int index = url.indexOf(path);
		if (index >= 0) {
			listImageUpload.add(url.substring(url.indexOf(path)
					+ path.length(), url.length()));
		} else if (url.startsWith("http://showimg.example")) {
			listImageUpload.add(url.substring("http://showimg.example".length()));
		} else if (url.startsWith("http://rs.example")) {
			listImageUpload.add(url.substring("http://rs.example".length()));
		} else {
			listImageUpload.add(url);
		}

	}

	@SuppressLint("ResourceAsColor")
	private void setOrderData(Order data) {
		et_Task.setText(data.getpName());
		et_starttime.setText(data.getTaskStartTime());
		et_endtime.setText(data.getTaskEndTime());
		et_mobile.setText(data.getTelPhone());
		et_Remarks.setText(data.getRek());
		et_link.setText(data.getLink());
		et_name.setText(data.getMessage());
		// Drops the trailing placeholder first so the loaded images take its place; setImage
		// re-adds it afterwards if there is room.
		if (list.size() > 0) {
			list.remove(list.size() - 1);
		}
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
	}

	/**
	 * With Constant.maxImgNum at 1, an empty grid gets the add tile and a grid holding one image
	 * gets none.
	 */
	private void setImage() {
		if (list.size() < Constant.maxImgNum) {
			list.add("R.drawable.img_add");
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

	// 专门用与截取图片然后把它显示出来
	public void startPhotoZoom(Uri uri) {
		// Asks the system cropper for a 2:3 crop scaled to 250×400. Because return-data is true,
		// the bitmap can come back in the "data" extra; the result arrives as P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 2);// 输出是X方向的比例
		intent.putExtra("aspectY", 3);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}
	


	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Set on every result, because both the batch upload and captureBitmap save their
		// compressed files under this directory.
		imageDir = Environment.getExternalStorageDirectory()
				+ "/imageloader/Cache";
		// A result code of 81 carries the paths picked in NightImgUploadActivity as the
		// "mSelectedImage" extra. They are uploaded one at a time: each finished upload posts the
		// next path back to message 96.
		if (resultCode == 81) {

			try {
				selectedImage = (ArrayList<String>) data
						.getSerializableExtra("mSelectedImage");
				if (selectedImage.size() > 0) {
					uploadThread = new HandlerThread("uploadThread");
					uploadThread.start();
					uploadHandler = new Handler(uploadThread.getLooper(),
							new Handler.Callback() {

								@Override
								public boolean handleMessage(Message msg) {
									switch (msg.what) {
									case 96:
										String iUri = (String) msg.obj;
										try {
											// The file name joins the stored accountId,
											// DatetimeUtil.getTodayStr() and the current index.
											// With accountId "7" and index 0 it is "7_" + today's
											// string + "0.jpg".
											imageName = SharedPreferencesDB
													.getInstance(
															ShareTaskActivity.this)
													.getString(
															"accountId",
															"")
													+ "_"
													+ DatetimeUtil
															.getTodayStr()
													+ index + ".jpg";
											Bitmap mBitmap = ImageUtil
													.comp(new File(iUri));
											f = new File(imageDir, imageName);
											if (!f.exists()) {
												f.getParentFile().mkdirs();
											}
											// Cleared so the upload task receives only the file
											// just written.
											if (files.size() > 0) {
												files.clear();
											}
											FiledUtil.saveBitmap(mBitmap, f);
											mBitmap.recycle();
											files.add(f);
											// Uploads on a fresh cached pool and replies to
											// uploadHandler, where cases 4 and 97 handle the
											// outcome.
											new NightImageUploadTask(
													ShareTaskActivity.this,
													files, uploadHandler)
													.executeOnExecutor(Executors.newCachedThreadPool());
										} catch (Exception e) {
											e.printStackTrace();
											handler.sendEmptyMessage(98);
											uploadThread.quit();
										}
										break;
									case 4:
										final String sPath = (String) msg.obj;
										// The list changes run on the main thread because the grid
										// adapter reads these lists.
										runOnUiThread(new Runnable() {
										@Override
										public void run() {
										// Captured before uri moves on, so message 100 reports the
										// image that just finished.
										int dex=selectedImage.indexOf(uri);
										if (startUpload.get()) {
											if (index <= (list.size() - 1)) {
												list.remove(index);
											}
											if ((listImageUpload.size() > 0)
													&& (index <= (listImageUpload
															.size() - 1))) {
												listImageUpload.remove(index);
											}
											if ((mSelectedImage.size() > 0)
													&& (index <= (mSelectedImage
															.size() - 1))) {
												mSelectedImage.remove(index);
											}
											startUpload.set(false);
										}
										try {
											LogUtil.d("imageLoader", "Add "
													+ index + f.toString());
											list.add(index, URLDecoder
													.decode(Uri.fromFile(f)
															.toString(),
															"UTF-8"));
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}
										listImageUpload.add(index, sPath);
										mSelectedImage.add(index, uri);
										// Moves the insertion point forward so the next image
										// lands after this one.
										index++;
										images.delete(0, images.length());
										for (int i = 0; i < listImageUpload
												.size(); i++) {
											images.append(
													listImageUpload.get(i))
													.append(",");
										}
										images.deleteCharAt(
												images.length() - 1)
												.toString();
										imageCount++;
										handler.sendMessage(handler
												.obtainMessage(100, dex));
										// Ends the batch once uri is the last selected path:
										// message 98 is sent 500 ms later and the thread is quit.
										// Otherwise the next path is posted to 96. With three
										// paths, finishing position 0 starts 1, finishing 1 starts
										// 2, and finishing 2 ends the batch.
										if (selectedImage.indexOf(uri) == (selectedImage
												.size() - 1)) {
											handler.sendEmptyMessageDelayed(98,
													500);
											uploadThread.quit();
										} else {
											uri = selectedImage
													.get(selectedImage
															.indexOf(uri) + 1);
											uploadHandler
													.sendMessage(uploadHandler
															.obtainMessage(96,
																	uri));
										}
										}
										});
										break;
									// Upload failure: ends the batch on the main thread and stops
									// the looper.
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
					// Message 99 goes to the main thread to show the progress dialog and set
					// startUpload; message 96 starts the first upload on the background looper.
					uri = selectedImage.get(0);
					handler.sendEmptyMessage(99);
					uploadHandler.sendMessage(uploadHandler.obtainMessage(96,
							uri));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Quits the thread and ends the batch only if the thread was created.
				if (null != uploadThread) {
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
			return;
		}

		// The camera wrote temp.jpg to external storage (see takephotos); it is sent on to
		// cropping.
		if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");
			startPhotoZoom(Uri.fromFile(picture));// 拍照后裁剪，然后显示在界面上
		}
		if (data == null) {
			return;
		} else {
			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}
			if (requestCode == P_RESULT) {
				if (data == null) {
					return;
				}
				// The bitmap is read from the returned Uri when there is one, otherwise from the
				// "data" extra that the crop intent asked for.
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				Uri mImageCaptureUri = data.getData();
				try {
					if (mImageCaptureUri != null) {
						image = MediaStore.Images.Media.getBitmap(
								this.getContentResolver(), mImageCaptureUri);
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

	/**
	 * Saves the image held in the image field under imageDir, with a name that has no index in it,
	 * then uploads it through TaskDetailImageUploadTask with type 2. The reply arrives at handler
	 * as case 4.
	 */
	private void captureBitmap(ByteArrayOutputStream stream) throws Exception {
		if (image != null) {
			if (list.size() < Constant.maxImgNum) {
				list.remove(list.size() - 1);
			}
			image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
			imageName = SharedPreferencesDB.getInstance(this).getString(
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
			new TaskDetailImageUploadTask(this, files, 2, handler).execute();
		}
	}

	/**
	 * Both submit paths pass the share link through DES3Util before sending it.
	 */
	private String toDES(String json) throws Exception {
		return DES3Util.encrypt(json);
	}

	/**
	 * Binds views and creates list and files; onCreate relies on list existing right after this
	 * returns.
	 */
	private void initview() {
		sharedDB = SharedPreferencesDB.getInstance(this);
		gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
		list = new ArrayList<String>();

		files = new ArrayList<File>();
		back = (ImageView) findViewById(R.id.btn_back);
		et_starttime = (TextView) findViewById(R.id.et_starttime);
		et_endtime = (TextView) findViewById(R.id.et_endtime);
		sview = (ScrollView) findViewById(R.id.sview);

		btn_Reward = (Button) findViewById(R.id.btn_Reward);
		btn_next = (Button) findViewById(R.id.btn_next);

		et_Task = (EditText) findViewById(R.id.et_Task);
		et_mobile = (EditText) findViewById(R.id.et_Mobile);
		et_link = (EditText) findViewById(R.id.et_link);
		et_name = (EditText) findViewById(R.id.et_name);
		et_Content = (EditText) findViewById(R.id.et_Content);
		et_Remarks = (EditText) findViewById(R.id.et_Remarks);

		text_title = (TextView) this.findViewById(R.id.text_title);
		llfxy = (LinearLayout) this.findViewById(R.id.llfxy);

		tv_image = (TextView) this.findViewById(R.id.tv_image);
		tv_shili = (TextView) this.findViewById(R.id.tv_shili);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
		tv_shili.setOnClickListener(this);

		PYQEntity = new FriendsOrder();
		// While a finger is down on the remarks box, the ScrollView is asked not to intercept, so
		// the box can scroll its own text; lifting the finger hands scrolling back.
		et_Remarks.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sview.requestDisallowInterceptTouchEvent(false);
				} else
					sview.requestDisallowInterceptTouchEvent(true);

				return false;
			}
		});

		rgInvoice
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Both choices call setdatetime, so switching modes resets both time
						// fields and picker seeds to the default window.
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
		// Prefills the contact phone saved in preferences under "phone".
		if (sharedDB.getString("phone", "") != null) {
			et_mobile.setText(sharedDB.getString("phone", ""));
		}

		back.setOnClickListener(this);
		et_endtime.setOnClickListener(this);
		btn_Reward.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String yyyy = formatter.format(curDate);

		Log.e("-------------", yyyy);
		inflater = LayoutInflater.from(this);

		et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(
						ShareTaskActivity.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// startTimeText must start "yyyy-MM-dd HH:mm". The substrings take year, month, day, hour
				// and minute. The month drops by one because Calendar months start at 0, so "-07-"
				// gives 6.
				wheelMain.initDateTimePicker(
				// 年-月-日-时-分
						Integer.valueOf(startTimeText.substring(0, 4)),
						Integer.valueOf(startTimeText.substring(5, 7)) - 1,
						Integer.valueOf(startTimeText.substring(8, 10)),
						Integer.valueOf(startTimeText.substring(11, 13)),
						Integer.valueOf(startTimeText.substring(14, 16)));
				new AlertDialog.Builder(ShareTaskActivity.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										// getTime returns "yyyy-MM-dd HH:mm", which is parsed with
										// that same pattern. The end is set 3 hours after the
										// chosen start, so 10:30 gives 13:30, and 22:30 rolls over
										// to 01:30 the next day.
										String startTime = wheelMain.getTime();
										et_starttime.setText(startTime + ":00");
										startTimeText = et_starttime.getText()
												.toString();
										DateFormat dateFormat = new SimpleDateFormat(
												"yyyy-MM-dd HH:mm");
										try {
											Date date = dateFormat
													.parse(startTime);
											Calendar calendar = new GregorianCalendar();
											calendar.setTime(date);
											calendar.add(calendar.HOUR_OF_DAY,
													3);
											date = calendar.getTime();
											et_endtime.setText(dateFormat
													.format(date) + ":00");
											endTimeText = et_endtime.getText()
													.toString();
											// 正确保存下用户选的时间，并以这个时间为初始值
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}).setNegativeButton("取消", null).show();
			}
		});

		et_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(
						ShareTaskActivity.this);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				wheelMain.initDateTimePicker(
				// 年-月-日-时-分
						Integer.valueOf(endTimeText.substring(0, 4)),
						Integer.valueOf(endTimeText.substring(5, 7)) - 1,
						Integer.valueOf(endTimeText.substring(8, 10)),
						Integer.valueOf(endTimeText.substring(11, 13)),
						Integer.valueOf(endTimeText.substring(14, 16)));
				new AlertDialog.Builder(ShareTaskActivity.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// Sets only the end time; the rule that it comes 3 hours
										// after the start is checked at submit.
										et_endtime.setText(wheelMain.getTime()
												+ ":00");
										endTimeText = et_endtime.getText().toString();
									}
								}).setNegativeButton("取消", null).show();
			}
		});
	}

	static Toast toast;

	/**
	 * Cancels the previous toast so only the latest one shows. A null context shows nothing, and
	 * empty text becomes "".
	 */
	public static void show(Context context, String text) {
		if (context == null) {
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context,
				TextUtils.isEmpty(text) ? "" : text,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onClick(View v) {
		// Back asks for confirmation in either re-edit mode (AgainOrderId or OrderId, with a
		// type); otherwise it finishes at once.
		switch (v.getId()) {
		case R.id.btn_back:
			if (AgainOrderId != null && mtype != null) {
				DialogUtil.createDialog(ShareTaskActivity.this, -1,
						"提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									finish();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}, null);
			} else if (OrderId != null && mtype != null) {

				DialogUtil.createDialog(ShareTaskActivity.this, -1,
						"提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									finish();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}, null);
			} else {
				finish();
			}

			break;

		// Checks run in order and the first failure shows a toast and stops. The title must be
		// 1–50 characters, the link must pass isWebsiteChain, both times must be present, and a
		// phone, if given, must pass isMobileNO.
		case R.id.btn_next:// 修改任务提交
			try {
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					 ToastUtil.show(this, "请输入分享标题");
					break;
				}
				if (et_Task.getText().toString().trim().length() > 50) {
					 ToastUtil.show(this, "分享标题不能超过50个字");
					break;
				}
				if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
					 ToastUtil.show(this, "请输入分享链接");
					break;
				}
				 if(!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())){
					 ToastUtil.show(this, "分享链接格式不正确");
					break;
				}
				if (TextUtils.isEmpty(et_starttime.getText().toString())) {
					ToastUtil.show(this, "请输入开始时间");
					break;
				}
				if (TextUtils.isEmpty(et_endtime.getText().toString())) {
					ToastUtil.show(this, "请输入结束时间");
					break;
				}
				// 验证电话号码
				if (!et_mobile.getText().toString().trim().equals("")) {
					if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText()
							.toString())) {
						ToastUtil.show(this, "联系电话格式错误");
						break;
					}
				}

				DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date et_starttime3 = df3.parse(et_starttime.getText()
						.toString());
				Date et_endtime3 = df3.parse(et_endtime.getText().toString());
				Date d3 = new Date();
				SimpleDateFormat sdf3 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String dateNowStr3 = sdf3.format(d3);
				Date et_time3 = df3.parse(dateNowStr3);

				Calendar calendar3 = new GregorianCalendar();
				calendar3.setTime(et_starttime3);
				calendar3.add(calendar3.HOUR_OF_DAY, 3);
				Date et_time33 = calendar3.getTime();

				// Time rules, checked to the second: the end must be at least 3 hours after the
				// start, the start must not be earlier than now, and the start must come before
				// the end. For example, a start of 10:00:00 with an end of 12:59:59 is rejected.
				if (et_endtime3.getTime() < et_time33.getTime()) {
					ToastUtil.show(this,
							"结束日期必须大于开始时间3小时!");
					break;
				}
				if (et_starttime3.getTime() < et_time3.getTime()) {
					ToastUtil.show(this, "起始日期必须大于当前时间!");
					break;
				}
				if (et_starttime3.getTime() >= et_endtime3.getTime()) {
					ToastUtil.show(this, "起始日期必须小于结束日期!");
					break;
				}
				// Orderdata is the order delivered by reply 37. Any exception raised in this block
				// is caught, and nothing is shown.
				Orderdata.setpName(et_Task.getText().toString().toString());
				Orderdata.setTaskStartTime(et_starttime.getText().toString());
				Orderdata.setTaskEndTime(et_endtime.getText().toString());
				Orderdata.setTelPhone(et_mobile.getText().toString().trim());
				Orderdata.setRek(et_Remarks.getText().toString().trim());
				Orderdata.setTaskType(1);
				Orderdata.setMessage(et_name.getText().toString());
				Orderdata.setImg(images.toString());
				Orderdata.setLink(toDES(et_link.getText().toString().trim()));
				new UpdatePlatformTask(
						ShareTaskActivity.this,
						Orderdata,
						handler).execute("http://api.example/redSkinOrderAction/updateTask.do");
			} catch (Exception e) {

			}
			break;

		case R.id.tv_shili:

			DialogUtil.showExampleDialog(ShareTaskActivity.this, "fen");
			break;
		// Here the phone is required. The time rules match btn_next but apply only when bool is
		// true; a ParseException while checking them falls through to submission.
		case R.id.btn_Reward:// 添加定时的那个
			if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
				ToastUtil.show(this, "请输入分享标题");
				break;
			}
			if (et_Task.getText().toString().trim().length() > 50) {
				 ToastUtil.show(this, "分享标题不能超过50个字");
				break;
			}
			if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
				ToastUtil.show(this, "请输入分享链接");
				break;
			}
			if(!CheckMobileAndEmail.isWebsiteChain(et_link.getText().toString().trim())){
				 ToastUtil.show(this, "分享链接格式不正确");
				break;
			}

			if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
				ToastUtil.show(this, "请输入联系电话");
				break;
			}
			// 验证电话号码
			if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString()
					.trim())) {
				ToastUtil.show(this, "联系电话格式错误");
				break;
			}

			if (bool) {

				try {
					if (TextUtils.isEmpty(et_starttime.getText().toString())) {
						ToastUtil.show(this, "请输入开始时间");
						break;
					}
					if (TextUtils.isEmpty(et_endtime.getText().toString())) {
						ToastUtil.show(this, "请输入结束时间");
						break;
					}
					DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date et_starttime1 = df1.parse(et_starttime.getText()
							.toString());
					Date et_endtime1 = df1
							.parse(et_endtime.getText().toString());
					Date d1 = new Date();
					SimpleDateFormat sdf1 = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateNowStr1 = sdf1.format(d1);
					Date et_time1 = df1.parse(dateNowStr1);

					Calendar calendar1 = new GregorianCalendar();
					calendar1.setTime(et_starttime1);
					calendar1.add(calendar1.HOUR_OF_DAY, 3);
					Date et_time12 = calendar1.getTime();
					if (et_endtime1.getTime() < et_time12.getTime()) {

						ToastUtil.show(this,
								"结束日期必须大于开始时间3小时!");
						break;
					}
					if (et_starttime1.getTime() < et_time1.getTime()) {
						ToastUtil.show(this, "起始日期必须大于当前时间!");
						break;
					}
					if (et_starttime1.getTime() >= et_endtime1.getTime()) {
						ToastUtil.show(this, "起始日期必须小于结束日期!");
						break;
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

			}
			// 验证电话号码
			if (!et_mobile.getText().toString().trim().equals("")) {
				if (!CheckMobileAndEmail.isMobileNO(et_mobile.getText()
						.toString())) {
					ToastUtil.show(this, "联系电话格式错误");
					break;
				}
			}

			try {
				PYQEntity.setActivityName(et_Task.getText().toString().trim());
				Intent intent;
				PYQEntity.setActivityType(1);
				PYQEntity.setShareLink(toDES(et_link.getText().toString()
						.trim()));
				PYQEntity.setShareWord(et_name.getText().toString().trim());
				PYQEntity.setImg(images.toString());
				if (bool) {
					PYQEntity.setStartTime(et_starttime.getText().toString());
					PYQEntity.setEndTime(et_endtime.getText().toString());
				} else {
					// Without a chosen window, the start is now and the end is one hour plus two
					// days later. At 10:15:30 that gives a start of 10:15:30 and an end of
					// 11:15:30 two days on. Unlike setdatetime, one hour is not added to the
					// start.
					DateFormat df1 = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					Date d1 = new Date();
					SimpleDateFormat sdf1 = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateNowStr1 = sdf1.format(d1);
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
					calendar2.add(calendar2.HOUR_OF_DAY, 1);
					calendar2.add(calendar2.DATE, 2);
					Date endDate = calendar2.getTime();
					SimpleDateFormat sft2 = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String endTime = sft2.format(endDate);
					PYQEntity.setEndTime(endTime);
				}
				PYQEntity.setPhone(et_mobile.getText().toString().trim());
				PYQEntity.setRemark(et_Remarks.getText().toString().trim());
				PYQEntity.setIsChoose(0);

				intent = new Intent(ShareTaskActivity.this,
						ShareRegionActivity.class);
				Bundle mBundle = new Bundle();
				// The entity travels as a Serializable in a Bundle. The mode travels as the string
				// "true" or "false", and "btnrelease" is set to "Reward".
				mBundle.putSerializable("PYQEntity", PYQEntity);
				intent.putExtras(mBundle);
				if (bool) {
					intent.putExtra("bool", "true");
				} else {
					intent.putExtra("bool", "false");
				}
				intent.putExtra("btnrelease", "Reward");

				startActivity(intent);
			} catch (Exception e) {

				e.printStackTrace();
			}

			break;

		}
	}

	private List<String> listImages;
	/**
	 * The grid slot being filled or replaced. It is set by changePhotos(int) and by the item click
	 * listener, moves forward during a batch upload, and moves back on delete.
	 */
	private int index = 0;

	/**
	 * Loads the image at this position of listImages and saves it to the gallery on a new thread,
	 * passing handler to SaveImagesUtil.
	 */
	private void mThread(final int position) {
		new Thread() {
			public void run() {
				SaveImagesUtil.saveImageToGallery(ShareTaskActivity.this,
						SaveImagesUtil.getBitMap(listImages.get(position)),
						handler);
			}
		}.start();
	}

	private void changePhotos() {
		String[] pai = new String[] { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Option 0 (camera) needs mounted external storage, because the photo is written
				// to temp.jpg there; option 1 opens the picker.
				if (which == 0) {
					if (!android.os.Environment.getExternalStorageState()
							.equals(android.os.Environment.MEDIA_MOUNTED)) {
						ToastUtil.show(ShareTaskActivity.this,
								"SD卡不可用，无法使用拍照功能");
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

	public void choicephotos() {
		Intent intent = new Intent(this, NightImgUploadActivity.class);
		intent.putExtra("selectedAmount",
				mSelectedImage.size());
		// When the slot at index already holds an image, or index is 8, the picker is told
		// Constant.maxImgNum - 1 are chosen, which is 0 with the cap at 1. Otherwise it gets the
		// current count. The first putExtra is always overwritten.
		if (((mSelectedImage.size() > 0) && (index <= (mSelectedImage.size() - 1)))
				|| (index == 8)) {
			intent.putExtra("selectedAmount",
					Constant.maxImgNum - 1);
		} else {
			intent.putExtra("selectedAmount",
					mSelectedImage.size());
		}
		startActivityForResult(intent, 80);
	}

	public void takephotos() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				Environment.getExternalStorageDirectory(), "temp.jpg")));
		// The camera writes its photo to temp.jpg, and the P_CAMERA branch of onActivityResult
		// reads it from there.
		startActivityForResult(intent, P_CAMERA);
	}

	@Override
	public void changePhotos(int position) {
		changePhotos();
		// The dialog is non-blocking, so index is already set when the user picks camera or album.
		this.index = position;
	}

	@Override
	public void deleteImage(int position) {
		// Removes position from all three lists to keep them aligned. If the grid ends up empty,
		// or below the cap without a trailing placeholder, the placeholder is re-added; with one
		// image and a cap of 1, deleting it leaves just one add tile.
		list.remove(position);
		if (list.size() == 0) {
			list.add("R.drawable.img_add");
		}
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		if ((list.size() < Constant.maxImgNum)
				&& !list.get(list.size() - 1).equalsIgnoreCase(
						"R.drawable.img_add")) {
			list.add("R.drawable.img_add");
		}
		index--;
		images.delete(0, images.length());
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
		// Guarded because deleting the last image leaves images empty, with no comma to remove.
		if (images.length() > 0) {
		images.deleteCharAt(images.length() - 1).toString();
		}
		imageCount--;
	}

	/**
	 * Grid item click handler with the same effect as changePhotos(int): it shows the camera/album
	 * choice and records the tapped position in index.
	 */
	class UploadedItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			changePhotos();
			index = position;
		}
	}

}
