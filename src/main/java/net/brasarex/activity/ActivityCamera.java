/*
 * Hosts a WebView page and lets its JavaScript, through the androidCamera bridge, take or pick
 * photos that are then uploaded and handed back to the page. In the single-photo path, a camera or
 * gallery image goes to the crop activity, and the cropped bitmap is saved and passed to
 * TaskDetailImageUploadTask; Myhandler then forwards the returned URL to the page's getHeadImg. In
 * the multi-photo path, the picker activity returns a list, and a HandlerThread uploads the images
 * one at a time. Message 96 saves and uploads one file, and message 4 records the result on the UI
 * thread and queues the next 96. The main-thread handler drives the progress dialog: 99 opens it,
 * 100 reports progress and 98 closes it.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "HandlerLeak" })
public class ActivityCamera extends BaseActivity implements View.OnClickListener {
	// Request codes for startActivityForResult: P_CAMERA is camera capture, P_ZOOM is a gallery
	// pick that is forwarded to cropping, and P_RESULT is the crop result.
	public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;
	public static final int STADU_SAVE_TO = 160;
	public static final int STADU_SAVE_FINISH = 161;
	public static final int STADU_SAVE_FAILED = 162;
	public final static int STATU_PREPARE = 163;
	public final static int STATU_SAVE_CANCEL = 164;
	// Static, so it is shared by every instance; onCreate resets it to 1, and callMoreCamera sets
	// it to 1 or 9.
	public static int maxImgNum = 9;
	private Bitmap photo;
	private ImageView imageView;
	// Holds the server paths of listImageUpload joined by commas in list order, and is rebuilt
	// after each change.
	private StringBuffer images = new StringBuffer();
	private List<File> files;
	private String uPhonenum;
	private String imageName;
	private WebView webView;
	private String url;
	private String imgUrl;
	private Myhandler mhandler;
	private String accountId;
	// Written on the upload thread by message 96 and read on the UI thread in message 4 to build
	// the list entry for the file just saved.
	private File f;
	private int imageCount = 0;
	private String reString;
	private String imageDir;
	// Slot at which the next multi-upload result is stored in the three parallel lists; the upload
	// thread advances it after each image.
	private int index = 0;
	// Parallel to list and listImageUpload, position for position: the source path, the decoded
	// file URI of the saved copy, and the uploaded path.
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	// 传递过来的图片list
	private ArrayList<String> selectedImage;
	private List<String> listImageUpload;// 多图上传图片的集合
	private List<String> list;
	private DialogView savePictrueDialog;
	private BitmapFactory.Options options = new BitmapFactory.Options();
	private DialogView dialogView;
	// Set by message 99 and cleared by the first result or by message 98; while it is true, the
	// next result replaces the entry at index instead of only inserting.
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	private Handler uploadHandler;
	private HandlerThread uploadThread;
	// Source path currently uploading; its position in selectedImage decides which image comes
	// next.
	private String uri = null; // 选中集合里的Uri
	public static final String IMAGE_UNSPECIFIED = "image/*";
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 98:// 取消上传
				startUpload.set(false);
				if (dialogView != null) {
					dialogView.dismiss();
				}
				break;
			case 100:
				// obj is the zero-based position, so an obj of 0 shows image 1 as finished.
				dialogView.setMessage("第" + ((int) msg.obj + 1) + "张图片上传完成");
				break;
			// Replaces the slot at index without advancing it: each list loses its entry at index
			// if one exists, and the new one is inserted there. With lists of size 3 and index 1,
			// entry 1 is swapped and all sizes stay 3.
			case 4:
				if (index <= list.size() - 1)
					list.remove(index);
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1)
					listImageUpload.remove(index);
				if (mSelectedImage.size() > 0
						&& index <= mSelectedImage.size() - 1)
					mSelectedImage.remove(index);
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
				// Rebuild of images: for paths a and b the loop gives "a,b," and the trailing
				// comma is then dropped. listImageUpload is non-empty here because an entry was
				// just added.
				images.delete(0, images.length());

				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;
				break;
			case 99:
				startUpload.set(true);
				// Cancelling the dialog quits the upload looper, so queued 96 and 4 messages are
				// no longer handled.
				dialogView = new DialogView(ActivityCamera.this);
				dialogView
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								if (uploadThread != null
										&& uploadThread.isAlive()) {
									uploadThread.quit();
								}
							}
						});
				dialogView.show();
				dialogView.setMessage("开始上传图片");

				break;

			default:
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_html);
		webView = (WebView) findViewById(R.id.gg_webview);
		// Reset on every creation because the static field may still hold 9 from an earlier
		// multi-photo call.
		maxImgNum = 1;// 默认为1张
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				"");
		listImageUpload = new ArrayList<String>();
		list = new ArrayList<String>();
		url = "http://app.example/index.jsp?accountId=1914";
		imageView = (ImageView) findViewById(R.id.btn_approve_back);
		imageView.setOnClickListener(this);
		mhandler = new Myhandler();
		// A loading dialog is shown for each page start and dismissed when that page finishes; the
		// field keeps only the most recent one.
		webView.setWebViewClient(new WebViewClient() {

			private DialogView dialogs;

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				dialogs = new DialogView(ActivityCamera.this);
				dialogs.show();
				dialogs.setMessage("加载中");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialogs.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every navigated URL itself.
				return false;
			}

			public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
			}

		});
		// JavaScript must be enabled for the androidCamera bridge and for the getHeadImg and
		// uploadTaskImg calls to work.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webView.loadUrl(url);
		webView.addJavascriptInterface(new AndroidBridge(), "androidCamera");
		files = new ArrayList<File>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_approve_back:
			finish();
			break;
		}

	}

	// Receives the result of the single-photo upload task: for what 4, obj is treated as the image
	// URL and passed to the page's getHeadImg function.
	public class Myhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 4) {
				imgUrl = (String) msg.obj;
				webView.loadUrl("javascript:getHeadImg(\"" + imgUrl + "\")");
			}

		}
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Computed before any branch, so the single-photo and multi-photo paths both save into the
		// same cache folder.
		imageDir = Environment.getExternalStorageDirectory()
				+ "/imageloader/Cache";

		if (resultCode != RESULT_CANCELED) {
			// Tested before the data null check because the camera wrote its photo to temp.jpg
			// through EXTRA_OUTPUT, so the image is read from that file rather than from data.
			if (requestCode == P_CAMERA) {
				File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}

			if (data != null) {
				// A gallery pick returns a content Uri, which goes to the crop activity; that
				// activity comes back here as P_RESULT.
				if (requestCode == P_ZOOM) {
					startPhotoZoom(data.getData());
				}
				if (requestCode == P_RESULT) {
					Bundle extras = data.getExtras();

					if (extras != null) {
						// Because startPhotoZoom sets return-data, the crop activity returns the
						// 250x250 bitmap in the "data" extra.
						photo = extras.getParcelable("data");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);

						imageName = accountId + "_"
								+ DatetimeUtil.getTodayStr() + ".jpg";
						File f = new File(imageDir, imageName);
						if (!f.exists()) {// 不存在文件的处理，
							f.getParentFile().mkdirs();
						}
						// files holds at most one entry on this path, so any earlier file is
						// dropped before the new one is added.
						if (files.size() > 0) {// 同一时间只上传一个文件
							files.remove(0);
						}
						FiledUtil.saveBitmap(photo, f);
						files.add(f);
						uPhonenum = SharedPreferencesDB.getInstance(this)
								.getString("userPictureurl", "");
						String destUrl = imageDir + "/" + imageName;
						try {
							TaskDetailImageUploadTask changeimageTask = new TaskDetailImageUploadTask(
									ActivityCamera.this,
									files,
									2,
									mhandler);
							changeimageTask.execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}

				/*****
				 * 拍照多图上传
				 */
				if (resultCode == 81) {
					// The multi-photo picker is identified by result code 81, not by a request
					// code; choicephotosMore starts it with request code 80.
					try {

						selectedImage = (ArrayList<String>) data
								.getSerializableExtra("mSelectedImage");
						options.inJustDecodeBounds = true;
						if (selectedImage.size() > 0) {

							// A single looper thread handles one message at a time, so uploads run
							// in sequence: 96 starts one file, and 4 handles its result and queues
							// the next 96.
							uploadThread = new HandlerThread("uploadThread");
							uploadThread.start();
							uploadHandler = new Handler(
									uploadThread.getLooper(),
									new Handler.Callback() {

										@Override
										public boolean handleMessage(Message msg) {
											switch (msg.what) {
											case 4:
												// Lists and the WebView are touched inside
												// runOnUiThread because this callback runs on the
												// upload thread.
												final String sPath = (String) msg.obj;
												runOnUiThread(new Runnable() {
												@Override
												public void run() {
												webView.loadUrl("javascript:uploadTaskImg(\""
														+ sPath + "\")");
												// Position of the current image in selectedImage,
												// used for the progress message and to find the next
												// image.
												int dex = selectedImage
														.indexOf(uri);
												// The first result after message 99 replaces the
												// entry at index; later results in the batch only
												// insert.
												if (startUpload.get()) {

													if (index <= list.size() - 1)
														list.remove(index);
													if (listImageUpload.size() > 0
															&& index <= listImageUpload
																	.size() - 1)
														listImageUpload
																.remove(index);
													if (mSelectedImage.size() > 0
															&& index <= mSelectedImage
																	.size() - 1)
														mSelectedImage
																.remove(index);
													startUpload.set(false);
												}

												try {
													LogUtil.d("imageLoader",
															"Add "
																	+ index
																	+ f.toString());
													list.add(
															index,

															URLDecoder
																	.decode(Uri.fromFile(
																			f)
																			.toString(),
																			"UTF-8"));
												} catch (UnsupportedEncodingException e) {
													e.printStackTrace();
												}
												mSelectedImage.add(index, uri);
												listImageUpload.add(index,
														sPath);
												// Advancing index makes each later image land after
												// the previous one: with index 2 and three images,
												// slots 2, 3 and 4 are filled and index ends at 5.
												index++;
												images.delete(0,
														images.length());

												for (int i = 0; i < listImageUpload
														.size(); i++) {
													images.append(
															listImageUpload
																	.get(i))
															.append(",");
												}
												images.deleteCharAt(
														images.length() - 1)
														.toString();
												imageCount++;
												handler.sendMessage(handler
														.obtainMessage(
																100,
																dex));
												// After the last image, the dialog closes 500 ms
												// later so the final progress message can be seen,
												// and the thread quits. Otherwise the next path is
												// queued; dex 0 leads to selectedImage.get(1).
												if (selectedImage
														.indexOf(uri) == selectedImage
														.size() - 1) {
													handler.sendEmptyMessageDelayed(
															98,
															500);
													uploadThread.quit();
												} else {
													uri = selectedImage
															.get(++dex);
													uploadHandler
															.sendMessage(uploadHandler
																	.obtainMessage(
																			96,
																			uri));
												}
												}
												});
												break;
											case 96:
												// obj is the source path. It is compressed by
												// ImageUtil.comp and saved as accountId_date plus
												// index, and including index keeps file names within
												// one batch apart.
												String path = (String) msg.obj;
												try {

													imageName = SharedPreferencesDB
															.getInstance(
																	ActivityCamera.this)
															.getString(
																	"accountId",
																	"")
															+ "_"
															+ DatetimeUtil
																	.getTodayStr()
															+ index + ".jpg";
													Bitmap loadedImage = ImageUtil
															.comp(new File(path));
													f = new File(imageDir,
															imageName);
													LogUtil.d("imageLoader",
															"TOSAVE "
																	+ f.toString());
													if (!f.exists()) {// 不存在文件的处理，
														f.getParentFile().mkdirs();
													}
													// Cleared so that each upload task receives only the
													// current file.
													if (files.size() > 0) {// 同一时间只上传一个文件
														files.clear();
													}
													FiledUtil
															.saveBitmap(
																	loadedImage,
																	f);
													// Recycled after saving because the bitmap is not
													// used again.
													loadedImage.recycle();
													files.add(f);
													NightImageUploadTask upload = new NightImageUploadTask(
															ActivityCamera.this,
															files,
															uploadHandler);

													// Each image gets a new cached thread pool, and the
													// task reports back to uploadHandler.
													upload.executeOnExecutor(
															Executors.newCachedThreadPool(),
															new Void[0]);

												} catch (Exception e) {
													e.printStackTrace();
													handler.sendEmptyMessage(98);
													uploadThread.quit();
												}
												break;
											// Ends the batch the same way a failure does.
											case 97:
												handler.sendEmptyMessage(98);
												uploadThread.quit();
												break;
											default:
												break;
											}
											// Returning false lets Handler.handleMessage run as
											// well; it does nothing here.
											return false;
										}
									});
							// Upload starts with the first selected image: message 99 opens the
							// dialog and sets startUpload, and the first 96 goes to the upload
							// thread.
							uri = selectedImage.get(0);
							handler.sendEmptyMessage(99);

							uploadHandler
									.sendMessage(uploadHandler.obtainMessage(
											96,
											uri));
						}

					} catch (Exception e) {
						e.printStackTrace();
						// The dialog is closed only if the upload thread had already been created.
						if (uploadThread != null) {
							uploadThread.quit();
							handler.sendEmptyMessage(98);
						}
					}
				}

			}
		}
	}

	// Exposed to the page as androidCamera. callCamera ignores its argument; callMoreCamera sets
	// maxImgNum to 1 when the argument is "share" and to 9 for anything else.
	private class AndroidBridge {// 用作于h5页面的js调用、

		@JavascriptInterface
		public void callCamera(String result) {

			changePhotos();
		}

		@JavascriptInterface
		public void callMoreCamera(String result) {

			reString = result;
			if (reString.equals("share")) {
				maxImgNum = 1;
			} else {
				maxImgNum = 9;
			}
			changePhotosMore();
		}
	}

	// Appends one converted path and rebuilds images, leaving a trailing comma, unlike the
	// handlers, which strip it.
	private void addUpLoadedImg(final String url) {
		listImageUpload.add(genImgPath(url));
		images = new StringBuffer();
		for (int i = 0; i < listImageUpload.size(); i++) {
			images.append(listImageUpload.get(i)).append(",");
		}
	}

	// Returns null for an empty URL. If the URL contains "source_path=/", the text after it is
	// returned, so "x?source_path=/a/b.jpg" gives "a/b.jpg"; otherwise one of two fixed host
	// prefixes is cut off.
	private String genImgPath(String url) {
		String dest = null;

		if (url.isEmpty() || url.length() < 1) {
			return dest;
		}
		String source_path = "source_path=/";
		int index = url.indexOf(source_path);
		if (index >= 0) {
			dest = url.substring(
					url.indexOf(source_path) + source_path.length(),
					url.length());
		} else {
			if (url.startsWith("http://showimg.files.example"))
				dest = url.substring("http://showimg.files.example".length());
			else
				dest = url.substring("http://rs.files.example".length());
		}
		return dest;
	}

	// 截图片
	public void startPhotoZoom(Uri uri) {
		// Asks for a square 250x250 crop returned as a bitmap extra; the result comes back as
		// P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	private void changePhotos() {
		// Item 0 opens the camera and item 1 the gallery. The camera needs mounted external
		// storage because temp.jpg is written there.
		final String[] pai = { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityCamera.this);
		dialog.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int i) {
				if (i == 0) {
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						ToastUtil.show(ActivityCamera.this,
								"SD卡不可用，无法使用拍照功能");
						dialog.dismiss();
						return;
					} else {
						takephotos();
					}
				} else if (i == 1) {
					choicephotos();
				}

			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	public void takephotos() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// This path must match the one read for P_CAMERA in onActivityResult.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
		startActivityForResult(intent, P_CAMERA);
	}

	/**
	 * 选择照片
	 */
	public void choicephotos() {
		// 选择图片
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, P_ZOOM);
	}

	/**
	 * 选择多照片
	 */
	public void choicephotosMore() {

		Intent intent = new Intent(this, NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());// 传入已经选中的图片数量
		// Passes 8 when index points inside the existing list (a slot to be replaced) or equals 8,
		// and the current count otherwise. With 3 selected images, index 3 passes 3 and index 1
		// passes 8.
		if ((mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1)
				|| index == 8) {
			intent.putExtra("selectedAmount", 8);// 传入已经选中的图片数量
		} else
			intent.putExtra("selectedAmount", mSelectedImage.size());// 传入已经选中的图片数量
		startActivityForResult(intent, 80);
	}

	/****** 更换多照片弹窗功能 ****/
	private void changePhotosMore() {
		// Same choice as changePhotos, except that the album option opens the multi-image picker;
		// the camera option still uses the single crop-and-upload path.
		final String[] pai = { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityCamera.this);
		dialog.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int i) {
				if (i == 0) {
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						ToastUtil.show(ActivityCamera.this,
								"SD卡不可用，无法使用拍照功能");
						dialog.dismiss();
						return;
					} else {
						takephotos();
					}
				} else if (i == 1) {
					choicephotosMore();
				}

			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

}
