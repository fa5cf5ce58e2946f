/*
 * Lets a user view and submit an advanced certification request that carries an uploaded
 * screenshot, with the screen state set from a SaveImageEntity passed in the launching Intent.
 * onCreate lays out the views by the entity's seniorCheckStatus (0, 1, -1 or 2). Tapping the image
 * area opens a camera-or-album dialog, and onActivityResult saves the chosen picture in the
 * external storage cache folder and gives it to FengCImageUploadTask along with mhandler.
 * mhandler's 779 branch stores the returned URL in mIdCardImgUrl1 and shows a thumbnail, and
 * btn_vip_pay then sends that URL with SaveWeixinImgageTask. The 885 and 886 branches either open
 * ActivityErweimaSave or confirm success, and both close this screen.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.ErweimaBaen;
import net.brasarex.entity.SaveImageEntity;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.task.FengCImageUploadTask;
import net.brasarex.task.SaveWeixinImgageTask;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.SuchAsScalingImgUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.RoundImageView;

public class ActivityAdvancedVIP extends BaseActivity implements
		View.OnClickListener {

	private ImageView back;
	private Button btRepalceCertification;
	private Button btn_vip_pay;
	private RoundImageView iv_id_card;
	private LinearLayout ll_no_why;
	private ImageView id_card_delete_iv, iv_id_card_two;
	private RelativeLayout rl_id_card;
	private Bitmap photo;
	/**
	 * Message code passed to the album upload. It starts at 0, which no branch of mhandler
	 * handles, and the rl_id_card click sets it to IMG_UP_HANDLER_WHAT_SHENFEN before the photo
	 * chooser opens.
	 */
	private int IMG_UP_HANDLER_WHAT = 0;
	public static final int IMG_UP_HANDLER_WHAT_SHENFEN = 779;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	private ImageView iv_status;
	private TextView text_statu_vip;
	private TextView text_no_why;
	private TextView tv_fans_wechat;
	/**
	 * URL of the screenshot already on record, copied from the entity in onCreate. Submission uses
	 * mIdCardImgUrl1 instead, which only an upload in this screen fills and the delete icon
	 * clears.
	 */
	String mIdCardImgUrl = "";
	String mIdCardImgUrl1 = "";
	private View view;
	private ImageLoader im = ImageLoader.getInstance();
	private String accountId;
	private String sourceId;
	private SaveImageEntity saveImageEntity;
    private String imageDir;
    private String imageName;
    private String imageDirs;
    private String imageNames;
    private Uri capture_pic;
    /**
     * Default camera output file, make.jpg at the root of external storage. The rl_id_card click
     * points capture_pic at it, and onActivityResult falls back to it when capture_pic is null.
     */
    private Uri capture_make_pic = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "make.jpg"));
    /**
     * Step codes 0 to 3, each built as an offset from P_NONE.
     */
    public static final int P_NONE = 0;
    public static final int P_CAMERA = P_NONE + 1;
    public static final int P_ZOOM = P_NONE + 2;
    public static final int P_RESULT = P_NONE + 3;
    private  List<File> files;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advanced_vip);
		accountId = SharedPreferencesDB.getInstance(ActivityAdvancedVIP.this)
				.getString("accountId", "");
		Intent intent = getIntent();
		sourceId = intent.getStringExtra("sourceId");
		// getExtras() is dereferenced directly, so the launching Intent must carry extras with a
		// SaveImageEntity under saveImageEntity. Later code reads the entity without null checks.
		saveImageEntity = (SaveImageEntity) intent.getExtras().getSerializable(
				"saveImageEntity");
		// The shared ImageLoader is set up with default settings before any view asks it for an
		// image.
		im.init(ImageLoaderConfiguration.createDefault(this));
		files = new ArrayList<File>();
		back = (ImageView) findViewById(R.id.btn_back);
		ll_no_why = (LinearLayout) findViewById(R.id.ll_no_why);
		text_statu_vip = (TextView) findViewById(R.id.text_statu_vip);
		text_no_why = (TextView) findViewById(R.id.text_no_why);
		tv_fans_wechat = (TextView) findViewById(R.id.tv_fans_wechat);
		rl_id_card = (RelativeLayout) findViewById(R.id.rl_id_card);
		btRepalceCertification = (Button) findViewById(R.id.bt_repalce_certification);
		iv_id_card_two = (ImageView) findViewById(R.id.iv_id_card_two);
		id_card_delete_iv = (ImageView) findViewById(R.id.id_card_delete_iv);
		btn_vip_pay = (Button) findViewById(R.id.btn_vip_pay);
		iv_status = (ImageView) findViewById(R.id.iv_apply_status);
		iv_id_card = (RoundImageView) findViewById(R.id.id_card_to_prove);
		btRepalceCertification.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		// A screenshot already on record replaces the empty placeholder with a thumbnail,
		// requested from the image host with size=80.
		if (!TextUtils.isEmpty(saveImageEntity.getFansNumImg())) {
			iv_id_card.setVisibility(View.VISIBLE);
			id_card_delete_iv.setVisibility(View.VISIBLE);
			iv_id_card_two.setVisibility(View.GONE);
			mIdCardImgUrl = saveImageEntity.getFansNumImg();
			AsyncBitmapLoader.showOnlineHeadImageView(
					ActivityAdvancedVIP.this,
					AsyncBitmapLoader.getHeadImg(0),
					iv_id_card,
					"http://showimg.imagehost.example/show_min_pic.aspx?source_path=/"
							+ saveImageEntity.getFansNumImg() + "&size=80");
		}
		// Status 0 means no advanced certification yet: the submit button shows, and the reason
		// row and replace button are hidden.
		if (saveImageEntity.getSeniorCheckStatus() == 0) {
			text_statu_vip.setText("未进行高级认证");
			btRepalceCertification.setVisibility(View.GONE);
			ll_no_why.setVisibility(View.GONE);
			rl_id_card.setEnabled(true);
			btn_vip_pay.setVisibility(View.VISIBLE);
			rl_id_card.setClickable(true);

		} else if (saveImageEntity.getSeniorCheckStatus() == 1) {
			// Status 1 (pending) hides the submit button and the delete icon. With a screenshot on
			// record, neither condition checked by the rl_id_card click is then visible, so a tap
			// opens the full-size viewer instead.
			text_statu_vip.setText("申请中");
			btn_vip_pay.setVisibility(View.GONE);
			btRepalceCertification.setVisibility(View.VISIBLE);
			ll_no_why.setVisibility(View.GONE);
			id_card_delete_iv.setVisibility(View.GONE);

		} else if (saveImageEntity.getSeniorCheckStatus() == -1) {
			// Status -1 (failed) shows the stored reason, or an empty line when none is given, and
			// lets the user submit again.
			text_statu_vip.setText("高级认证失败");
			btRepalceCertification.setVisibility(View.GONE);
			btn_vip_pay.setVisibility(View.VISIBLE);
			ll_no_why.setVisibility(View.VISIBLE);
			text_no_why
					.setText(!TextUtils.isEmpty(saveImageEntity
							.getSeniorCheckReason()) ? saveImageEntity
							.getSeniorCheckReason() : "");

		} else if (saveImageEntity.getSeniorCheckStatus() == 2) {
			// Status 2 (approved) relabels the submit button as a request to apply again. Any
			// other status value leaves the layout defaults and the status text untouched.
			text_statu_vip.setText("高级认证成功");
			btn_vip_pay.setVisibility(View.VISIBLE);
			btRepalceCertification.setVisibility(View.VISIBLE);
			ll_no_why.setVisibility(View.GONE);
			btn_vip_pay.setText("重新申请认证");
			id_card_delete_iv.setVisibility(View.VISIBLE);

		}
		back.setOnClickListener(this);
		id_card_delete_iv.setOnClickListener(this);
		tv_fans_wechat.setOnClickListener(this);
		rl_id_card.setOnClickListener(this);
		btn_vip_pay.setOnClickListener(this);
		btRepalceCertification.setOnClickListener(this);
	}

	/**
	 * Created with the no-argument constructor while the activity is built, so it runs on the main
	 * thread's Looper and its branches may touch views.
	 */
	public Handler mhandler = new Handler() {

		public void handleMessage(Message msg) {
			// 779 carries a Pair of local file path and uploaded URL. The URL becomes the value
			// btn_vip_pay submits, and the local file is decoded again for the thumbnail.
			if (msg.what == ActivityAdvancedVIP.IMG_UP_HANDLER_WHAT_SHENFEN) {
				@SuppressWarnings("unchecked")
				Pair<String, String> pair = (Pair<String, String>) msg.obj;
				mIdCardImgUrl1 = pair.second;
				photo = ImageUtils.decodeImageFormLocalFile(
						ActivityAdvancedVIP.this, pair.first);
				showImage(msg.what, photo);
			} else if (msg.what == 885) {
				// 885 carries an ErweimaBaen and opens ActivityErweimaSave with it, the same
				// hand-off the replace button builds from the entity. This screen finishes right
				// after.
				ErweimaBaen erweimaBaen = (ErweimaBaen) msg.obj;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("erweimaBaen", erweimaBaen);
				intent.setClass(ActivityAdvancedVIP.this,
						ActivityErweimaSave.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 556);
				finish();
			} else if (msg.what == 886) {
				// 886 confirms the submission and refreshes AddWxActivity through its static
				// instance when that instance is set, then closes this screen.
				ToastUtil.show(ActivityAdvancedVIP.this, "提交成功");
				if (AddWxActivity.instance != null) {
					AddWxActivity.instance.hao();
				}
				ActivityAdvancedVIP.this.finish();
			}

		}
	};

	// 显示图片
	private void showImage(int type, Bitmap sourceBitmap) {
		// Both target sides come from UiUtil.px2dip(this, 80). Only IMG_UP_HANDLER_WHAT_SHENFEN
		// has a case, so any other type scales the bitmap but shows nothing.
		Bitmap bitmap = sourceBitmap;
		bitmap = SuchAsScalingImgUtil.zoomImg(bitmap,
				UiUtil.px2dip(ActivityAdvancedVIP.this, 80),
				UiUtil.px2dip(ActivityAdvancedVIP.this, 80));
		switch (type) {
		case IMG_UP_HANDLER_WHAT_SHENFEN:
			iv_id_card.setVisibility(View.VISIBLE);
			id_card_delete_iv.setVisibility(View.VISIBLE);
			iv_id_card_two.setVisibility(View.GONE);
			iv_id_card.setImageBitmap(bitmap);
			break;

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == PIC_CAPTURE) {
				// takephotos passes capture_pic as the camera's output URI, so the photo is read
				// back from that path and not from data.
				if (capture_pic == null) {
					capture_pic = capture_make_pic;
				}
				File file=new File(capture_pic.getPath());
				Bitmap photo = ImageUtils.decodeImageFormLocalFile(
		    			ActivityAdvancedVIP.this, file.getPath());
		    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		        photo.compress(Bitmap.CompressFormat.JPEG, 20, baos);
		        imageDirs = Environment.getExternalStorageDirectory()
		                + "/imageloader/Cache/";
		        // The cache name depends only on accountId and DatetimeUtil.getTodayStr(). For
		        // account 42 it is "42_" plus that string plus ".jpg", so results with equal
		        // values write to the same file.
		        imageNames = accountId + "_" + DatetimeUtil.getTodayStr()
		                + ".jpg";
		        File f = new File(imageDirs, imageNames);
		        // mkdirs creates the imageloader/Cache folder on first use, so saveBitmap has a
		        // parent directory to write into.
		        if (!f.exists()) {
		            f.getParentFile().mkdirs();
		        }
		        FiledUtil.saveBitmap(photo, f);
				// The upload result returns through mhandler with IMG_UP_HANDLER_WHAT_SHENFEN.
				try {
					FengCImageUploadTask getUrlAsyncTask = new FengCImageUploadTask(
							ActivityAdvancedVIP.this, f,
							mhandler, IMG_UP_HANDLER_WHAT_SHENFEN);
					getUrlAsyncTask.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == PIC_PICK) {
				Uri originalUri = data.getData(); // 获得图片的uri
				String[] proj = { MediaStore.Images.Media.DATA };
				// managedQuery resolves the picked content URI to a file path through the DATA
				// column. A null cursor sends the URI to the second branch, which reads the bitmap
				// through the ContentResolver instead.
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				File file = null;
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					cursor.moveToFirst();
					// 最后根据索引值获取图片路径
					String path = cursor.getString(column_index);
					// The path is decoded with the same ImageUtils helper used for camera shots
					// and copied into the shared cache file, so both sources upload a file of the
					// same name.
					File fileone = new File(path);
					Bitmap photo = ImageUtils.decodeImageFormLocalFile(
			    			ActivityAdvancedVIP.this, fileone.getPath());
			    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
			        photo.compress(Bitmap.CompressFormat.JPEG, 20, baos);
			        imageDirs = Environment.getExternalStorageDirectory()
			                + "/imageloader/Cache/";
			        imageNames = accountId + "_" + DatetimeUtil.getTodayStr()
			                + ".jpg";
			        file = new File(imageDirs, imageNames);
			        if (!file.exists()) {
			            file.getParentFile().mkdirs();
			        }
			        FiledUtil.saveBitmap(photo, file);
				}else if (null == cursor) {// 用户从文件中选取
					try {
						Bitmap photo = MediaStore.Images.Media.getBitmap(
								this.getContentResolver(), originalUri);
						new File(Environment
								.getExternalStorageDirectory(), "temp111.jpg");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 20, baos);
						imageDirs = Environment.getExternalStorageDirectory()
				                + "/imageloader/Cache/";
				        imageNames = accountId + "_" + DatetimeUtil.getTodayStr()
				                + ".jpg";
				        file = new File(imageDirs, imageNames);
				        if (!file.exists()) {
				            file.getParentFile().mkdirs();
				        }
				        FiledUtil.saveBitmap(photo, file);
						// The bitmap is written to the same path a second time. Only the
						// ImageUtils.saveImage result decides the failure toast, and the upload
						// below still runs when it returns false.
						boolean suce = ImageUtils.saveImage(photo,file.getAbsolutePath());

						if (!suce) {
							ToastUtil.show(ActivityAdvancedVIP.this, "获取图片失败");
						}

					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
						// A URI that cannot be read returns early, before the upload is started.
						return;
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}

				}
				// Unlike the camera path, this passes IMG_UP_HANDLER_WHAT, so the URL and
				// thumbnail update only when the rl_id_card click has set it to 779 first.
				FengCImageUploadTask getUrlAsyncTask = new FengCImageUploadTask(
						ActivityAdvancedVIP.this, file,
						mhandler, IMG_UP_HANDLER_WHAT);
				getUrlAsyncTask.execute();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Back returns RESULT_OK, the same as onBackPressed.
			setResult(RESULT_OK);
			ActivityAdvancedVIP.this.finish();
			break;
		case R.id.tv_fans_wechat:
			showinput(R.drawable.haoyoushu);
			break;
		case R.id.rl_id_card:
			// The chooser opens while the delete icon or the empty placeholder shows. Otherwise,
			// as with a pending request that has a screenshot, the recorded screenshot opens in
			// the pager.
			if (id_card_delete_iv.getVisibility() == View.VISIBLE
					|| iv_id_card_two.getVisibility() == View.VISIBLE) {
				// Routes the album upload to the 779 handler branch and resets the camera target
				// to make.jpg before the dialog offers either source.
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_SHENFEN;
				capture_pic = capture_make_pic;
				changePhotos();
			} else {
				// Unlike the onCreate thumbnail, this URL carries no size parameter.
				String url = "http://showimg.imagehost.example//show_min_pic.aspx?source_path=/"
						+ saveImageEntity.getFansNumImg();
				imageBrower(1, new String[] { url });
			}
			break;
		case R.id.id_card_delete_iv:
			// Clearing mIdCardImgUrl1 makes btn_vip_pay demand a new upload for every status
			// except 1.
			id_card_delete_iv.setVisibility(View.GONE);
			iv_id_card.setVisibility(View.GONE);
			iv_id_card_two.setVisibility(View.VISIBLE);
			mIdCardImgUrl1 = "";
			break;
		case R.id.btn_vip_pay:
			// Status 1 submits with no check on mIdCardImgUrl1. Statuses 0, -1, 2 and any other
			// need an upload in this session and differ only in the toast text.
			if (saveImageEntity.getSeniorCheckStatus() == 0) {
				if (TextUtils.isEmpty(mIdCardImgUrl1)) {
					ToastUtil.show(ActivityAdvancedVIP.this, "请上传好友截图");
					return;
				}
			} else if (saveImageEntity.getSeniorCheckStatus() == 1) {

			} else {
				if (TextUtils.isEmpty(mIdCardImgUrl1)) {
					ToastUtil.show(ActivityAdvancedVIP.this, "请重新上传好友截图");
					return;
				}
			}
			try {
				// The current status is sent along with mhandler.
				new SaveWeixinImgageTask(ActivityAdvancedVIP.this, accountId,
						sourceId, mIdCardImgUrl1,
						saveImageEntity.getSeniorCheckStatus(), mhandler)
						.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.bt_repalce_certification:
			// Fields that are empty on the entity stay unset on the ErweimaBaen instead of being
			// copied over.
			ErweimaBaen erweimaBaen = new ErweimaBaen();
			if (!TextUtils.isEmpty(saveImageEntity.getServiceWeixinAccount())) {
				erweimaBaen.setWeixin_code(saveImageEntity
						.getServiceWeixinAccount());
			}
			if (!TextUtils.isEmpty(saveImageEntity.getServiceWeixinCode())) {
				erweimaBaen
						.setWeixin_images(saveImageEntity.getServiceWeixinCode());
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("erweimaBaen", erweimaBaen);
			intent.setClass(ActivityAdvancedVIP.this, ActivityErweimaSave.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 556);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Without setResult, finishing through super.onBackPressed() would report RESULT_CANCELED.
		setResult(RESULT_OK);
		ActivityAdvancedVIP.this.finish();
		super.onBackPressed();
	}

	/**
	 * Shows the drawable resid in a dialog sized to 80% of the screen in each direction; a 1080 by
	 * 1920 pixel display gives 864 by 1536. Tapping the image dismisses it.
	 */
	public void showinput(int resid) {
		view = getLayoutInflater().inflate(R.layout.vip_sl, null);
		ImageView bt = (ImageView) view.findViewById(R.id.iv_imageview);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		final AlertDialog builder = new AlertDialog.Builder(ActivityAdvancedVIP.this).create();
		// 通过window可以设置对出入动画
		Window window = builder.getWindow();
		window.setWindowAnimations(R.style.mystyle1);
		builder.show();
		// The content view is set after show() because AlertDialog installs its own layout when
		// first shown, which would replace a view set earlier.
		builder.getWindow().setContentView(view);
		window.setLayout((int) (width * 0.8), (int) (height * 0.8));
		bt.setBackgroundResource(resid);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});
	}

	/**
	 * Passes the URL array and the start index to ImagePagerActivity as the image_urls and
	 * image_index extras.
	 */
	private void imageBrower(int position, String[] urls) {
		Intent intent = new Intent(ActivityAdvancedVIP.this,
				ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	/**
	 * Request codes 100 for the camera and 101 for the album; onActivityResult tells the two
	 * results apart by them.
	 */
	private static int PIC_CAPTURE = 100;
    private static int PIC_PICK = ActivityAdvancedVIP.PIC_CAPTURE + 1;
	// 选择照片
    public void choicephotos() {
        // ACTION_PICK on the external images store returns a content URI in data, which
        // onActivityResult turns into a path.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PIC_PICK);
    }

	/**
	 * Offers camera (拍照) or album (相册). Each button starts its picker and then dismisses the
	 * dialog.
	 */
	private void changePhotos() {
		View view = getLayoutInflater().inflate(R.layout.choicesex_dialog,
				null);
		Button radio1, radio2;
		radio1 = (Button) view.findViewById(R.id.radio1);
		radio2 = (Button) view.findViewById(R.id.radio2);
		radio1.setText("拍照");
		radio2.setText("相册");
		final AlertDialog builder = new AlertDialog.Builder(ActivityAdvancedVIP.this).create();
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
		// 通过window可以设置对出入动画
		Window w = builder.getWindow();
		w.setWindowAnimations(R.style.mystyle1);
		builder.show();
		// Set after show() for the same reason as in showinput.
		builder.getWindow().setContentView(view);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = w.getAttributes(); // 获取对话框当前的参值
		// On a 1080-pixel-wide display, 1080 * 0.87 = 939.6, which the cast truncates to 939.
		p.width = (int) (d.getWidth() * 0.87); // 宽度设置为屏幕的0.87
		builder.getWindow().setAttributes(p); // 设置生效
	}

    public void takephotos() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to capture_pic, which the rl_id_card click sets to make.jpg.
        // onActivityResult reads the photo back from that same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capture_pic);
        startActivityForResult(intent, PIC_CAPTURE);
    }
}
