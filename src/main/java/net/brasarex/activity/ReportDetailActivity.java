/*
 * Shows a paged list of report entries for one order and lets the user attach photos and a text
 * reply to one entry. Pages are fetched through ExecutorThread, and the results come back to the
 * handler as messages whose what values are the *_CODE constants. A success message either
 * replaces or extends infos and then refreshes the adapter. The adapter calls backCall with a row
 * and an image slot, which sets changge_index, index and imags. The camera, crop or picker result
 * then arrives in onActivityResult and writes the paths into that row's first reply.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.AdapterEditListener;
import net.brasarex.Listener.AdapterGridListener;
import net.brasarex.R;
import net.brasarex.adapter.ReportDetailAdapter;
import net.brasarex.entity.ReportAppActionInfo;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 举报详情
 */
public class ReportDetailActivity extends Activity implements
		View.OnClickListener, AdapterEditListener, AdapterGridListener,
		IXListViewLoadMore, IXListViewRefreshListener {
	private Context mContext;
	private SharedPreferencesDB sharedDB;
	/**
	 * Read once in onCreate from shared preferences. It defaults to an empty string when no
	 * account is stored.
	 */
	private String accountId;
	private String orderId;
	private ExecutorThread executorThread;
	private XListView lv_report;
	private ReportDetailAdapter reportDetailAdapter;
	/**
	 * The adapter is built on this same list, so changes made here followed by
	 * notifyDataSetChanged show up in the list view.
	 */
	private List<ReportAppActionInfo> infos = new ArrayList<ReportAppActionInfo>();
	private static final int GET_DATA_SUCCEED_CODE = 1;
	private static final int GET_DATA_ERROR_CODE = 2;
	public static final int P_ZOOM = 2; // 相册
	public static final int P_CAMERA = 1; // 拍照
	public static final int P_RESULT = 3; // 压缩的结果
	/**
	 * Holds the camera output file name under the external storage root. takephotos sets it and
	 * the P_CAMERA result reads it back.
	 */
	String temp;
	private Bitmap image;
	private File f;
	private String imageDir;
	private String imageName;
	/**
	 * Holds the reply text handed over by the adapter. It is copied into the row's first reply
	 * whenever a photo result is applied.
	 */
	private String backContent;
	/**
	 * Position in infos of the row being edited. Every photo result and the reply post read the
	 * row at this position.
	 */
	private int changge_index;
	/**
	 * Collects the upload results, each followed by "|". Two uploads give "a|b|", including the
	 * trailing separator.
	 */
	StringBuffer images = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.report_detail_layout);
		sharedDB = SharedPreferencesDB.getInstance(mContext);
		accountId = sharedDB.getString("accountId", "");
		executorThread = ExecutorThread.getExecutorThread();
		initView();
		imageDir = Environment.getExternalStorageDirectory()
				+ "/imageloader/Cache";
		orderId = getIntent().getStringExtra("orderId");
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("orderId", orderId);
		parms.put("accountId", accountId);
		parms.put("page", "" + page);
		executorThread.getReportInfo(mContext, parms,
				GET_DATA_SUCCEED_CODE, GET_DATA_ERROR_CODE, handler);
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		EditText tv_title = (EditText) findViewById(R.id.et_report_content);
		lv_report = (XListView) findViewById(R.id.lv_report);
		lv_report.setOverScrollMode(View.OVER_SCROLL_NEVER);
		lv_report.NotRefreshAtBegin();
		lv_report.setPullLoadEnable(this);
		lv_report.setPullRefreshEnable(this);
		reportDetailAdapter = new ReportDetailAdapter(infos, this, this,
				this);
		lv_report.setAdapter(reportDetailAdapter);
	}

	/**
	 * Index in imags of the image currently being uploaded. The handler advances it after each
	 * successful upload.
	 */
	private int upload_index = 0;

	/**
	 * 上传图片
	 */
	private void uploadImage(int imageIndex) {
		LogUtil.d("  imags  " + imags);
		// The file map is keyed by the file's own path and holds one entry, so each call uploads
		// exactly one image.
		Map<String, File> filMap = new HashMap<String, File>();
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("fileType", "2");
		filMap.put(imags.get(imageIndex), new File(imags.get(imageIndex)));
		executorThread.ImageUploadTask(mContext, parms, filMap,
				IMAGE_UPLOAD_SUCCEED, IMAGE_UPLOAD_ERROR, handler, imageIndex);
	}

	public static final int IMAGE_UPLOAD_ERROR = 4;
	public static final int IMAGE_UPLOAD_SUCCEED = 5;
	private static final int SUBMIT_REPRESEN_SUCCEED_CODE = 7;
	private static final int SUBMIT_REPRESEN_ERROR_CODE = 8;
	/**
	 * Created while the activity is constructed, so it handles messages on the thread that built
	 * the activity.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IMAGE_UPLOAD_SUCCEED:
				images.append(msg.obj.toString()).append("|");
				// Uploads are chained one at a time. With three paths, successes at indices 0 and
				// 1 start the next upload. The success at index 2 (size - 1) posts the reply
				// instead.
				if (upload_index < imags.size() - 1) {
					upload_index++;
					uploadImage(upload_index);
				} else {
					// The post sends the text of the row's first reply together with the joined
					// image string.
					ReportAppActionInfo info = infos.get(changge_index);

					ReportAppActionInfo.ReplyConten replyConten = info
							.getReplyContens().get(0);
					Map<String, String> map = new HashMap<String, String>();
					map.put("accountId",
							sharedDB.getString("accountId", ""));
					map.put("report_conten", "" + replyConten.getReplyContent());
					map.put("report_img", "" + images.toString());
					executorThread.postReplyInfo(mContext, map,
							SUBMIT_REPRESEN_SUCCEED_CODE,
							SUBMIT_REPRESEN_ERROR_CODE, handler);
				}
				break;
			case SUBMIT_REPRESEN_SUCCEED_CODE:
				ToastUtil.show(mContext, "" + msg.obj);
				break;
			case SUBMIT_REPRESEN_ERROR_CODE:
				ToastUtil.show(mContext, "" + msg.obj);
				break;

			case GET_DATA_SUCCEED_CODE:
				List<ReportAppActionInfo> reportInfos = (List<ReportAppActionInfo>) msg.obj;
				lv_report.stopRefresh();
				lv_report.stopLoadMore();
				// Page 0 means a refresh, so the old rows are cleared before the new ones are
				// added.
				if (page == 0) {
					infos.removeAll(infos);
				}
				// A page of fewer than 10 rows is treated as the last one. For example, 7 rows
				// turn off pull-to-load, while 10 rows keep it on.
				if (reportInfos.size()<10) {
					lv_report.disablePullLoad();
				}else {
					lv_report.setPullLoadEnable(ReportDetailActivity.this);
				}
				infos.addAll(reportInfos);
				reportDetailAdapter.notifyDataSetChanged();
				break;
			case GET_DATA_ERROR_CODE:
				// An error on a later page stops further loading. An error on page 0 leaves
				// loading as it was, so a refresh can retry.
				if (page > 0) {
					lv_report.disablePullLoad();
				}
				lv_report.stopLoadMore();
				lv_report.stopRefresh();
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Zero-based page number sent as "page". onRefresh resets it and onLoadMore increments it
	 * before fetching.
	 */
	private int page = 0;

	/**
	 * 返回先设置
	 */
	@Override
	public void backCall(int position, View v) {
		final int ind = position;
		final ReportAppActionInfo info = infos.get(ind);
		// A null view is the adapter's signal to mark the row as shown, without any text handling.
		if (v == null) {
			info.setIsShow(1);
			infos.set(ind, info);
			return;
		}

		switch (v.getId()) {
		case R.id.et_operate:
			EditText et_content = (EditText) v;
			// Each call for this field adds another watcher. Every watcher writes into the same
			// row captured in info.
			et_content.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Skips change events that start at position 0 and both remove and insert
					// characters, which is the case when the whole text is replaced at once.
					if (!(count > 0 & start == 0 & before > 0)) {
						// Empty text is ignored, so clearing the field leaves the stored reply
						// unchanged.
						if (s.length() > 0) {
							List<ReportAppActionInfo.ReplyConten> replys = info
									.getReplyContens();
							// Makes sure a first reply exists before its text is written.
							if (replys.size() < 1) {
								replys.add(new ReportAppActionInfo.ReplyConten());
							}
							ReportAppActionInfo.ReplyConten replyConten = replys
									.get(0);
							replyConten.setReplyContent("" + s);
							info.setIsShow(1);
							infos.set(ind, info);
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the image paths of the row being edited, indexed by slot. backCall replaces it with a
	 * copy of the row's list.
	 */
	private List<String> imags = new ArrayList<String>();

	public void startPhotoZoom(Uri uri) {
		// Requests a square 1:1 crop scaled to 300 by 300 pixels. The crop returns the bitmap in
		// the result extras, and the result comes back under P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪切的图片的宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, ReportDetailActivity.P_RESULT);
	}

	/**
	 * Image slot within the row. When it equals imags.size(), a new path is appended; otherwise
	 * the path at that slot is replaced.
	 */
	private int index;

	private void captureBitmap(ByteArrayOutputStream stream) throws Exception {
		if (image != null) {
			image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
			// The file name is built from the account id and DatetimeUtil.getTodayStr(). The file
			// is saved under imageDir.
			imageName = sharedDB.getString("accountId", "") + "_"
					+ DatetimeUtil.getTodayStr() + ".jpg";
			f = new File(imageDir, imageName);
			File dir = f.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			LogUtil.w("  f.getAbsolutePath() " + f.getAbsolutePath());
			FiledUtil.saveBitmap(image, f);
			// Example: with imags ["a","b"], index 2 appends the new path, while index 1 replaces
			// "b".
			if (index == imags.size()) {
				imags.add(f.getAbsolutePath());
			} else {
				imags.set(index, f.getAbsolutePath());
			}
			ReportAppActionInfo info = infos.get(changge_index);
			List<ReportAppActionInfo.ReplyConten> l = info.getReplyContens();
			// A row with no replies gets a new list holding one blank reply, so l.get(0) below
			// always has an element to return.
			if (l == null || l.size() < 1) {
				l = new ArrayList<ReportAppActionInfo.ReplyConten>();
				ReportAppActionInfo.ReplyConten reply = new ReportAppActionInfo.ReplyConten();
				l.add(reply);
			}
			ReportAppActionInfo.ReplyConten reply = l.get(0);
			if (reply == null) {
				reply = new ReportAppActionInfo.ReplyConten();
			}
			reply.setReplyContent(backContent);
			if (reply.getImages() == null || reply.getImages().size() < 0) {
				List<String> img = new ArrayList<String>();
				reply.setImages(img);
			}
			if (reply.getImages().size() < index) {
				List<String> imgs = reply.getImages();
				imgs.set(index, imags.get(0));
				reply.setImages(imags);
			} else {
				reply.setImages(imags);
			}
			l.set(0, reply);
			info.setReplyContens(l);
			// The write-back only happens when the row still exists in infos.
			if (infos.size() > changge_index) {
				infos.set(changge_index, info);
				reportDetailAdapter.notifyDataSetChanged();
			}

		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 81 comes from the picker opened by choicephotos. The chosen paths arrive in
		// the "mSelectedImage" extra.
		if (resultCode == 81) {
			List<String> list = data.getStringArrayListExtra("mSelectedImage");
			LogUtil.d("list :  " + list);
			ReportAppActionInfo info = infos.get(changge_index);
			if (list.size() > 0) {
				if (imags == null || imags.size() < 1) {
					imags = new ArrayList<String>();
				}
				// When the slot is at the end, every selected path is appended. Otherwise only the
				// first selected path replaces the slot.
				if (index == imags.size()) {
					imags.addAll(list);
				} else {
					imags.set(index, list.get(0));
				}

				List<ReportAppActionInfo.ReplyConten> l = info
						.getReplyContens();
				if (l.size() < 1) {
					l.add(new ReportAppActionInfo.ReplyConten());
				}
				ReportAppActionInfo.ReplyConten reply = l.get(0);
				// The reply gets its own copy of the list, so later edits to imags do not change
				// it.
				reply.setImages(new ArrayList<String>(imags));
				reply.setReplyContent(backContent);
				LogUtil.d("  reply.getImages  " + reply.getImages());
				l.set(0, reply);
				info.setReplyContens(l);
				info.setIsShow(1);
				LogUtil.w(" info   " + info.toString());
				if (infos.size() > changge_index) {
					infos.set(changge_index, info);
					reportDetailAdapter.notifyDataSetChanged();
				}
			}
		}
		// The camera writes to the file named by temp. If that file exists, it is sent on to
		// cropping.
		if (requestCode == P_CAMERA) {
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/" + temp);
			if (picture.exists()) {
				ViewUits.startPhotoZoom(this, Uri.fromFile(picture));
			}
		}
		// The gallery and crop branches both read data, so they are skipped when no intent comes
		// back.
		if (data != null) {
			if (requestCode == P_ZOOM) {
				ViewUits.startPhotoZoom(this, data.getData());
			}
			if (data != null && requestCode == P_RESULT) {
				if (data != null) {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Uri mImageCaptureUri = data.getData();
					LogUtil.d("  mImageCaptureUri  " + mImageCaptureUri);
					try {
						// A returned Uri is preferred. Otherwise the bitmap is taken from the
						// "data" extra, which return-data asks the crop to fill.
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
						// Any failure while loading or saving the image only shows a toast, and
						// the row is left unchanged.
						e.printStackTrace();
						ToastUtil.show(mContext, "图片处理失败");
					}
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	public void changePhotos() {

		// Builds a two-button dialog: radio1 opens the camera and radio2 opens the picker. Each
		// button dismisses the dialog.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		final AlertDialog builder = new AlertDialog.Builder(
				mContext).create();
		radio1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera writes to external storage, so it is offered only while that storage
				// is mounted.
				if (!Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(mContext, "SD卡不可用，无法使用拍照功能");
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
		// The dialog is shown first and its content view set afterwards. Its width is then fixed
		// at 87% of the display, for example 939 pixels on a 1080-pixel screen.
		builder.show();
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}

	public void takephotos() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 下面这句指定调用相机拍照后的照片存储的路径
		temp = System.currentTimeMillis() + ".jpg";
		intent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), temp)));
		startActivityForResult(intent, ReportDetailActivity.P_CAMERA);
	}

	public void choicephotos() {
		Intent intent = new Intent(mContext, NightImgUploadActivity.class);
		// Example traces: imags of size 3 with index 0 passes 2, and imags of size 1 with index 1
		// passes 1. The picker is always told that the maximum is 3.
		if (imags.size()>0 &&index <imags.size()-1 || index ==2) {
			intent.putExtra("selectedAmount", 2);
		}else {
			intent.putExtra("selectedAmount", imags.size());
		}
		intent.putExtra("max", 3);
		startActivityForResult(intent, 81);
	}

	/**
	 * 设置
	 */
	@Override
	public void backCall(int position, int clidposition, List<String> info,
			View v, String content) {
		// Records which row and which image slot the chosen photo is for. The row's current paths
		// are then copied into imags before the choice dialog opens.
		this.backContent = content;
		this.changge_index = position;
		this.index = clidposition;
		imags = new ArrayList<String>(info);
		changePhotos();
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced first, so the fetch asks for the next page and the handler
		// appends to infos instead of clearing it.
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 0;
		initData();
	}
}
