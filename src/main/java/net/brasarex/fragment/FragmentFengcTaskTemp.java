/*
 * Builds and drives an advert editor screen for a customisable template and four preset templates,
 * then submits the advert through a save task. onAttach reads the advert entity, edit flag and
 * template index from the arguments. onCreateView then binds the views, fills them from the entity
 * and applies the template layout, and must do so in that order. Each image slot works the same
 * way: a click stores the slot's message code and capture file in shared fields, a camera or
 * gallery result uploads the file, and mHandler routes the reply by message code into the matching
 * URL field and preview. The save button validates the form and starts FengKSaveTask or
 * FengKCustomSaveTask; a 9801 reply then opens ActivityTopList.
 */
package net.brasarex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.brasarex.R;
import net.brasarex.activity.ActivityTopList;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.FengChuang;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.task.FengCImageUploadTask;
import net.brasarex.task.FengKCustomSaveTask;
import net.brasarex.task.FengKSaveTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.ClearEditText.TextMyWatcher;
import net.brasarex.view.widget.RoundedDrawable;
import net.brasarex.view.widget.SelectTemplateDialog;

/**
 * 定制模块及4个模版公共模块。
 * 
 */
public class FragmentFengcTaskTemp extends Fragment implements OnClickListener {

	/**
	 * Hint texts for tv_notify. setTempIndex shows NOTIFY_TEXT_2 only for index 3 and
	 * NOTIFY_TEXT_1 for indexes 0 to 2.
	 */
	public static final String NOTIFY_TEXT_1 = "(建议尺寸200*200,大小 < 2MB)";
	public static final String NOTIFY_TEXT_2 = "(建议尺寸750*150,大小 < 2MB)";

	/**
	 * Argument key for the starting template index, read in onAttach with a default of 0.
	 */
	public static final String KEY_INTENT_TEMP_INDEX = "key.intent.temp.index";

	/**
	 * 2 * 1024 * 1024 = 2,097,152 bytes, the same 2MB figure quoted in both notify texts.
	 */
	private static final long MAX_SIZE = 2 * 1024 * 1024;

	/**
	 * Advert modes. ADVERT_TYPE_LINK sends a typed web address; ADVERT_TYPE_PIC sends the URL of
	 * an uploaded picture. The save click picks between them by whether v_gg_option_pic is
	 * visible.
	 */
	public static final int ADVERT_TYPE_LINK = 1;
	public static final int ADVERT_TYPE_PIC = 2;

	/**
	 * Message codes naming the five upload slots. Each is stored in IMG_UP_HANDLER_WHAT before a
	 * picture is chosen and is given to FengCImageUploadTask. mHandler and showImage switch on
	 * msg.what against these values.
	 */
	public static final int IMG_UP_HANDLER_WHAT_HEAD = 177;
	public static final int IMG_UP_HANDLER_WHAT_OPTION = 178;
	public static final int IMG_UP_HANDLER_WHAT_QRCODE = 179;
	public static final int IMG_UP_HANDLER_WHAT_GG_QRCODE = 180;
	public static final int IMG_UP_HANDLER_WHAT_CUSTOM = 181;

	/**
	 * Inflated layout. The private findViewById helper searches it, so every view lookup needs
	 * onCreateView to have run first.
	 */
	View rootView;
	/**
	 * Advert being edited. It comes from the "key.intent.key" argument; initDataView reads every
	 * getter on it, so it must not be null.
	 */
	FengChuang data;
	int tempIndex = 0;
	private SharedPreferencesDB sharedDB;

	/**
	 * True when the advert already exists. The save click then passes data.getId() to the save
	 * task so the existing record is targeted.
	 */
	boolean isEdit;

	// 个性化
	ImageView iv_img_banner;
	View rl_up_banner;
	View rl_pv_banner;
	ImageView iv_up_img_banner;
	View rl_up_ggqr_code;
	ImageView iv_up_img_ggqr_code;
	View v_gg_line;
	View rl_up_head;
	View llt1;
	View llt2;

	// 第一页：广告详情
	TextView tv_gg_top_title;
	ClearEditText et_gg_title;
	ClearEditText et_gg_content;
	ScrollView sv_root;
	TextView tv_notify;

	ImageView iv_gg_top_icon;
	TextView tv_gg_top_content;
	TextView tv_gg_detail_all;
	View v_gg_detail_all;
	View ff_gg_detaill_upload;
	ImageView iv_gg_detaill_upload_icon_show;
	ImageView iv_gg_detaill_upload_icon;
	View rl_gg_detaill_all;
	ClearEditText et_gg_detaill_phone;
	ClearEditText et_gg_detaill_nick;
	ClearEditText et_gg_detaill_qq;
	ClearEditText et_gg_detaill_weinxin;
	View ff_gg_detaill_upload_2code;
	ImageView iv_gg_detaill_upload_2code_show;
	ImageView iv_gg_detaill_upload_2code;
	View fl_gg_detail_demo;
	RadioGroup rg_gg_option;
	View ff_up_img_banner;
	ImageView iv_pv_type;
	RadioButton rb_gg_option_pic;
	RadioButton rb_gg_option_link;
	ClearEditText et_gg_option_link;
	View v_gg_option_pic;
	View ff_gg_option_pic;
	ImageView iv_gg_option_pic_show;
	ImageView iv_gg_option_pic;
	View rl_iv_gg_option_pic;
	View upload_delete_iv;
	View banner_delete_iv;
	View iv_gg_option_pic_delete;
	View code_delete_iv;
	View iv_gg_detaill_upload_2code_delete;
	ImageView iv_up_img_banner_show;
	View ff_up_img_ggqr_code;
	ImageView iv_up_img_ggqr_code_show;

	/**
	 * Shared ImageLoader. onAttach initialises it with the default configuration before initView
	 * first uses it.
	 */
	private ImageLoader imageLoader;

	/**
	 * Camera output target for the slot currently being filled. Each slot click sets it before
	 * changePhotos, and takephotos and onActivityResult both read it.
	 */
	private Uri capture_pic;
	/**
	 * Request codes for startActivityForResult: PIC_CAPTURE is 100 for the camera and PIC_PICK is
	 * 100 + 1 = 101 for the gallery.
	 */
	private static int PIC_CAPTURE = 100;
	private static int PIC_PICK = PIC_CAPTURE + 1;
	/**
	 * Each slot has its own fixed file in the external storage root, so a new photo for a slot
	 * overwrites that slot's previous capture.
	 */
	private Uri capture_head_pic = Uri.fromFile(new File(Environment
			.getExternalStorageDirectory(), "head.jpg"));
	private Uri capture_option_pic = Uri.fromFile(new File(Environment
			.getExternalStorageDirectory(), "option.jpg"));
	private Uri capture_qrcode_pic = Uri.fromFile(new File(Environment
			.getExternalStorageDirectory(), "qrcode.jpg"));
	private Uri capture_gg_qrcode_pic = Uri.fromFile(new File(Environment
			.getExternalStorageDirectory(), "gg_qrcode.jpg"));
	private Uri capture_custom_pic = Uri.fromFile(new File(Environment
			.getExternalStorageDirectory(), "custom.jpg"));
	/**
	 * Stored picture URL from shared preferences. initDataView uses it as the head image when the
	 * advert has no head URL starting with "http".
	 */
	private String pictureurl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads all arguments here, so getArguments() must be non-null when the fragment attaches. The
	 * ImageLoader is also initialised here because initView calls displayImage right away.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		data = (FengChuang) getArguments().getSerializable("key.intent.key");
		pictureurl = SharedPreferencesDB.getInstance(getActivity()).getString("pictureurl","");
		isEdit = getArguments().getBoolean("key.intent.isedit");
		tempIndex = getArguments().getInt(KEY_INTENT_TEMP_INDEX,0);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplication()));
	}

	/**
	 * Call order matters. initView binds the fields that initDataView fills, initDataView binds
	 * rl_up_head, and setTempIndex then toggles rl_up_head. Reordering these calls would hand null
	 * views to later steps.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_fengc_task_temp1, null);
		sharedDB = SharedPreferencesDB.getInstance(getActivity());
		initView();
		initDataView(data);
		setTempIndex(tempIndex);
		return rootView;
	}

	/**
	 * Slot code of the picture being chosen. onActivityResult passes it to the upload task, so it
	 * must be set before the camera or gallery opens. A later click on another slot before the
	 * result arrives would redirect the upload.
	 */
	private int IMG_UP_HANDLER_WHAT = 0;
	/**
	 * Remote URLs of the uploaded images, one per slot. mHandler sets them after an upload and
	 * initDataView sets them from the entity; the delete icons reset them to "" so the save checks
	 * see them as empty.
	 */
	String mHeadImgUrl;
	String mOptionImgUrl;
	String mQrCodeImgUrl;
	String mGGQrCodeImgUrl;
	String mCustomImgUrl;

	/**
	 * Binds all views and listeners. It must run before initDataView, because that method writes
	 * into the fields bound here, including the ff_* frames bound near the end.
	 */
	private void initView() {
		tv_notify = (TextView) findViewById(R.id.tv_title2);
		sv_root = (ScrollView) findViewById(R.id.sv_root);
		tv_gg_top_title = (TextView) findViewById(R.id.tv_gg_top_title);
		iv_gg_top_icon = (ImageView) findViewById(R.id.iv_gg_top_icon);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		imageLoader.displayImage(
				"http://app.example//images/head-default.png", iv_gg_top_icon);
		tv_gg_top_content = (TextView) findViewById(R.id.tv_gg_top_content);
		tv_gg_detail_all = (TextView) findViewById(R.id.tv_gg_detail_all);
		v_gg_option_pic = findViewById(R.id.v_gg_option_pic);
		et_gg_title = (ClearEditText) findViewById(R.id.et_gg_title);
		et_gg_content = (ClearEditText) findViewById(R.id.et_gg_content);
		// Mirrors the title into the preview header and falls back to the placeholder "广告标题" when
		// the field is empty. afterTextChanged shows num plus the text length in tv1, so a
		// 5-character title gives num + 5.
		et_gg_title.setTextMyWatcher(new TextMyWatcher() {
			
			private CharSequence temp;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(s)) {
					tv_gg_top_title.setText(s);
					temp = s;
				} else {
					tv_gg_top_title.setText("广告标题");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before,
					int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num + s.length();
				tv1.setText(number+"");
			}
			
				
		});
		// Same mirroring for the description into tv_gg_top_content, with placeholder "文字介绍", and
		// a count shown in tv2.
		et_gg_content.setTextMyWatcher(new TextMyWatcher()  {
			private CharSequence temp;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(s)) {
					tv_gg_top_content.setText(s);
					temp = s;
				} else {
					tv_gg_top_content.setText("文字介绍");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num + s.length();
				tv2.setText(number+"");
				
			}
		});
		rg_gg_option = (RadioGroup) findViewById(R.id.rg_gg_option);
		rb_gg_option_pic = (RadioButton) findViewById(R.id.rb_gg_option_pic);
		rb_gg_option_link = (RadioButton) findViewById(R.id.rb_gg_option_link);
		et_gg_option_link = (ClearEditText) findViewById(R.id.et_gg_option_link);
		iv_gg_option_pic = (ImageView) findViewById(R.id.iv_gg_option_pic);
		rl_iv_gg_option_pic = findViewById(R.id.rl_iv_gg_option_pic);
		// Switches the option area by radio choice. The link choice shows only the address field;
		// the picture choice shows the picture row and hides the address field. The save click
		// later reads the mode from v_gg_option_pic's visibility.
		rg_gg_option
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_gg_option_link:
							UiUtil.shwoViewGone(v_gg_option_pic, false);
							UiUtil.shwoViewGone(et_gg_option_link, true);
							UiUtil.shwoViewGone(rl_iv_gg_option_pic, false);
							break;
						case R.id.rb_gg_option_pic:
							UiUtil.shwoViewGone(v_gg_option_pic, true);
							UiUtil.shwoViewGone(et_gg_option_link, false);
							UiUtil.shwoViewGone(rl_iv_gg_option_pic, true);
							break;
						}
					}
				});

		rl_gg_detaill_all = findViewById(R.id.rl_gg_detaill_all);
		tv_gg_detail_all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// b is true when the details panel is currently hidden, meaning this click opens
				// it. Opening scrolls the page 50 pixels and sets the down arrow; closing sets the
				// up arrow.
				boolean b = rl_gg_detaill_all.getVisibility() == View.VISIBLE ? false
						: true;
				

				if (b) {
					sv_root.scrollBy(0, 50);
					tv_gg_detail_all.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.s_down_arrow, 0);
				} else {
					tv_gg_detail_all.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.ic_gray_up_arrow_, 0);
				}

				UiUtil.shwoViewGone(rl_gg_detaill_all, b);
			}
		});
		iv_gg_detaill_upload_icon = (ImageView) findViewById(R.id.iv_gg_detaill_upload_icon);
		// Each upload icon first records its slot code and capture file, then opens the source
		// chooser. These two fields are how the later activity result knows where the picture
		// belongs.
		iv_gg_detaill_upload_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_HEAD;
				capture_pic = capture_head_pic;
				changePhotos("广告头像");
			}
		});

		et_gg_detaill_phone = (ClearEditText) findViewById(R.id.et_gg_detaill_phone);
		et_gg_detaill_nick = (ClearEditText) findViewById(R.id.et_gg_detaill_nick);
		et_gg_detaill_qq = (ClearEditText) findViewById(R.id.et_gg_detaill_qq);
		et_gg_detaill_weinxin = (ClearEditText) findViewById(R.id.et_gg_detaill_weinxin);
		iv_gg_detaill_upload_2code = (ImageView) findViewById(R.id.iv_gg_detaill_upload_2code);
		iv_gg_detaill_upload_2code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_QRCODE;
				capture_pic = capture_qrcode_pic;
				changePhotos("微信二维码");
			}
		});
		fl_gg_detail_demo = findViewById(R.id.fl_gg_detail_demo);
		iv_gg_option_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_OPTION;
				capture_pic = capture_option_pic;
				changePhotos("跳转广告图片");
			}
		});

		// Validates in a fixed order and shows the first failure only. Title and description are
		// required unless getTempType returns 1. The link or option picture is required next. Then
		// the link is prefixed and encoded, and phone, then nick, are checked. Type 1 also needs
		// the custom image and type 2 needs the public account QR image.
		findViewById(R.id.bt_save).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Template type as sent to the save task, in string form; for example, a returned
				// 2 becomes "2".
				String templateType = "" + SelectTemplateDialog.getTempType(tempIndex);

				String content = et_gg_content.getEditableText().toString();
				String wxAccount = et_gg_detaill_weinxin.getEditableText()
						.toString();
				String mobile = et_gg_detaill_phone.getEditableText()
						.toString();
				String name = et_gg_detaill_nick.getEditableText().toString();
				String qrCodeIngUrl = mQrCodeImgUrl;
				String headImgUrl = mHeadImgUrl;
				String qq = et_gg_detaill_qq.getEditableText().toString();

				String title = et_gg_title.getEditableText().toString();

				// Mode and link come from the same visibility test. A visible picture row sends
				// the uploaded option image URL; otherwise the typed address text is sent.
				int advertType = v_gg_option_pic.getVisibility() == View.VISIBLE ? ADVERT_TYPE_PIC
						: ADVERT_TYPE_LINK;
				String link = v_gg_option_pic.getVisibility() == View.VISIBLE ? mOptionImgUrl
						: et_gg_option_link.getEditableText().toString();

				String gg_qrcodeImgUrl = mGGQrCodeImgUrl;
				String customImgUrl = mCustomImgUrl;

				if (SelectTemplateDialog.getTempType(tempIndex) != 1 && TextUtils.isEmpty(title)) {
					et_gg_title.requestFocus();
					showKeybord(et_gg_title);
					UiUtil.Toast(getActivity(), "广告标题不能为空");
				} else if (SelectTemplateDialog.getTempType(tempIndex) != 1 && TextUtils.isEmpty(content)) {
					et_gg_content.requestFocus();
					showKeybord(et_gg_content);
					UiUtil.Toast(getActivity(), "广告介绍不能为空");
				} else if (TextUtils.isEmpty(link)
						&& advertType == ADVERT_TYPE_PIC) {
					UiUtil.Toast(getActivity(), "打开图片不能为空");
				} else if (TextUtils.isEmpty(link)
						&& advertType == ADVERT_TYPE_LINK) {
					et_gg_option_link.requestFocus();
					showKeybord(et_gg_option_link);
					UiUtil.Toast(getActivity(), "链接地址不能为空");
				} else {
					if (advertType == ADVERT_TYPE_LINK) {
						if (!link.startsWith("http://") && !link.startsWith("https://")) {
							link = "http://" + link;
						}
					}					
					try {
						link = URLEncoder.encode(link, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						LogUtils.logd("link encode exception");
					}
					LogUtils.logd("link:" + link);
					if (TextUtils.isEmpty(mobile)) {
						et_gg_detaill_phone.requestFocus();
						showKeybord(et_gg_detaill_phone);
						UiUtil.Toast(getActivity(), "电话号码不能为空");
					} else if (TextUtils.isEmpty(name)) {
						// If the details panel is hidden, it is opened with the down arrow so the
						// empty nick field becomes reachable. The next line then makes it visible
						// in either case before focusing the field.
						boolean b = rl_gg_detaill_all.getVisibility() == View.VISIBLE ? false
								: true;
						
						if(b)
						{
							tv_gg_detail_all.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.s_down_arrow, 0);
							UiUtil.shwoViewGone(rl_gg_detaill_all, b);
						}
						
						

						UiUtil.shwoViewGone(rl_gg_detaill_all, true);
						et_gg_detaill_nick.requestFocus();
						showKeybord(et_gg_detaill_nick);
						UiUtil.Toast(getActivity(), "昵称不能为空");
					} else if (SelectTemplateDialog.getTempType(tempIndex) == 1
							&& TextUtils.isEmpty(customImgUrl)) {
						UiUtil.Toast(getActivity(), "广告图片不能为空");
					} else if (SelectTemplateDialog.getTempType(tempIndex) == 2
							&& TextUtils.isEmpty(gg_qrcodeImgUrl)) {
						UiUtil.Toast(getActivity(), "公共号二维码图片不能为空");
					} else {
						// Editing passes the advert id as a string. The custom task omits
						// templateType, content and title, so those fields are not sent for type
						// 1.
						if (isEdit) {

							// Picks the task by template type: 1 goes to FengKCustomSaveTask with
							// customImgUrl, and any other type goes to FengKSaveTask with
							// gg_qrcodeImgUrl. Both post results to mHandler.
							if (SelectTemplateDialog.getTempType(tempIndex) != 1) {
								new FengKSaveTask(getActivity(), mHandler,
										templateType, 
										content, wxAccount, mobile, name,
										qrCodeIngUrl, headImgUrl, qq, title,
										link, advertType, String.valueOf(data
												.getId()), gg_qrcodeImgUrl)
										.execute();
							} else {
								new FengKCustomSaveTask(getActivity(), mHandler,
										wxAccount, mobile, name, qrCodeIngUrl,
										headImgUrl, qq, 
										link, advertType, String.valueOf(data
												.getId()), customImgUrl)
										.execute();
							}
						} else {
							if (SelectTemplateDialog.getTempType(tempIndex) != 1) {
								new FengKSaveTask(getActivity(), mHandler,
										templateType, 
										content, wxAccount, mobile, name,
										qrCodeIngUrl, headImgUrl, qq, title,
										link, advertType, gg_qrcodeImgUrl).execute();
							} else {
								new FengKCustomSaveTask(getActivity(), mHandler,
										wxAccount, mobile, name, qrCodeIngUrl,
										headImgUrl, qq, 
										link, advertType, customImgUrl).execute();
							}
						}

					}

				}
			}
		});


		// 个性化
		iv_img_banner = (ImageView) findViewById(R.id.iv_img_banner);

		rl_up_banner = findViewById(R.id.rl_up_banner);
		rl_pv_banner = findViewById(R.id.rl_pv_banner);
		iv_up_img_banner = (ImageView) findViewById(R.id.iv_up_img_banner);
		// Banner and public account QR upload icons for the customised layouts, wired the same way
		// as the other slots.
		iv_up_img_banner.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_CUSTOM;
				capture_pic = capture_custom_pic;
				changePhotos("广告图片");
			}
		});
		rl_up_ggqr_code = findViewById(R.id.rl_up_ggqr_code);
		iv_up_img_ggqr_code = (ImageView) findViewById(R.id.iv_up_img_ggqr_code);
		iv_up_img_ggqr_code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_GG_QRCODE;
				capture_pic = capture_gg_qrcode_pic;
				changePhotos("公共号二维码");
			}
		});
		v_gg_line = findViewById(R.id.v_gg_line);
		iv_pv_type = (ImageView) findViewById(R.id.iv_pv_type);

		upload_delete_iv = findViewById(R.id.upload_delete_iv);
		banner_delete_iv = findViewById(R.id.banner_delete_iv);
		iv_gg_option_pic_delete = findViewById(R.id.iv_gg_option_pic_delete);
		code_delete_iv = findViewById(R.id.code_delete_iv);
		iv_gg_detaill_upload_2code_delete = findViewById(R.id.iv_gg_detaill_upload_2code_delete);

		// Delete icons hide the preview frame and clear the slot's URL to "". The save checks use
		// TextUtils.isEmpty, which treats "" as missing, so a cleared slot fails its
		// required-image check.
		upload_delete_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ff_gg_detaill_upload.setVisibility(View.GONE);
				mHeadImgUrl = "";
			}
		});
		
		banner_delete_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ff_up_img_banner.setVisibility(View.GONE);
				mCustomImgUrl = "";
			}
		});

		iv_gg_option_pic_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ff_gg_option_pic.setVisibility(View.GONE);
				mOptionImgUrl = "";
			}
		});

		code_delete_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ff_up_img_ggqr_code.setVisibility(View.GONE);
				mGGQrCodeImgUrl = "";
			}
		});

		iv_gg_detaill_upload_2code_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ff_gg_detaill_upload_2code.setVisibility(View.GONE);
				mQrCodeImgUrl = "";
			}
		});

		// Preview frames and thumbnails. Clicking a thumbnail is handled by onClick below and
		// re-picks that slot's picture.
		ff_gg_detaill_upload = findViewById(R.id.ff_gg_detaill_upload);
		ff_up_img_banner = findViewById(R.id.ff_up_img_banner);
		ff_gg_option_pic = findViewById(R.id.ff_gg_option_pic);
		ff_up_img_ggqr_code = findViewById(R.id.ff_up_img_ggqr_code);
		ff_gg_detaill_upload_2code = findViewById(R.id.ff_gg_detaill_upload_2code);

		iv_gg_detaill_upload_icon_show = (ImageView) findViewById(R.id.iv_gg_detaill_upload_icon_show);
		iv_up_img_banner_show = (ImageView) findViewById(R.id.iv_up_img_banner_show);
		iv_gg_option_pic_show = (ImageView) findViewById(R.id.iv_gg_option_pic_show);
		iv_up_img_ggqr_code_show = (ImageView) findViewById(R.id.iv_up_img_ggqr_code_show);
		iv_gg_detaill_upload_2code_show = (ImageView) findViewById(R.id.iv_gg_detaill_upload_2code_show);

		iv_gg_detaill_upload_icon_show.setOnClickListener(this);
		iv_up_img_banner_show.setOnClickListener(this);
		iv_gg_option_pic_show.setOnClickListener(this);
		iv_up_img_ggqr_code_show.setOnClickListener(this);
		iv_gg_detaill_upload_2code_show.setOnClickListener(this);

		llt1 = findViewById(R.id.llt1);
		llt2 = findViewById(R.id.llt2);
	}

	/**
	 * Thumbnail clicks. Each case sets the same slot code, capture file and chooser title as the
	 * matching upload icon.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_gg_detaill_upload_icon_show:
			IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_HEAD;
			capture_pic = capture_head_pic;
			changePhotos("广告头像");
			break;
		case R.id.iv_up_img_banner_show:
			IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_CUSTOM;
			capture_pic = capture_custom_pic;
			changePhotos("广告图片");
			break;
		case R.id.iv_gg_option_pic_show:
			IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_OPTION;
			capture_pic = capture_option_pic;
			changePhotos("跳转广告图片");
			break;
		case R.id.iv_up_img_ggqr_code_show:
			IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_GG_QRCODE;
			capture_pic = capture_gg_qrcode_pic;
			changePhotos("公共号二维码");
			break;
		case R.id.iv_gg_detaill_upload_2code_show:
			IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_QRCODE;
			capture_pic = capture_qrcode_pic;
			changePhotos("微信二维码");
			break;
		}
	}

    /**
     * 初始化接口信息
     * @param f
     */
	private void initDataView(FengChuang f) {
		// Copies the entity's values into the form and previews. Each field is written only when
		// non-empty, so layout defaults and placeholders stay otherwise. Image slots set their URL
		// field, make their frame visible and load through MyLoaderListener so the thumbnail is
		// rounded.
		String title = f.getTitle();
		if (!TextUtils.isEmpty(title)) {
			tv_gg_top_title.setText(title);
			et_gg_title.setText(title);
		}
		String content = f.getContent();
		if (!TextUtils.isEmpty(content)) {
			tv_gg_top_content.setText(content);
			et_gg_content.setText(content);
		}

		String headImg = f.getHeadImgUrl();
		
		LogUtils.logd(" initDataView headImg::"+headImg);
		if(!TextUtils.isEmpty(headImg)&&headImg.startsWith("http"))
		{
			mHeadImgUrl = headImg;
			imageLoader.displayImage(headImg, iv_gg_top_icon);
			ff_gg_detaill_upload.setVisibility(View.VISIBLE);
			imageLoader.displayImage(headImg,
					iv_gg_detaill_upload_icon_show, new MyLoaderListener());	
		}
		else{
			if (!TextUtils.isEmpty(pictureurl)) {
				mHeadImgUrl = pictureurl;
				imageLoader.displayImage(pictureurl, iv_gg_top_icon);
				ff_gg_detaill_upload.setVisibility(View.VISIBLE);
				imageLoader.displayImage(pictureurl,
						iv_gg_detaill_upload_icon_show, new MyLoaderListener());
			}
		}
		
		// A null advert type counts as a link advert. Checking the radio button fires the change
		// listener, so the matching option views are shown as well.
		int advertType = f.getAdvertType() == null ? ADVERT_TYPE_LINK : f
				.getAdvertType();
		String optionLink = f.getLink();

		if (advertType == ADVERT_TYPE_PIC) {
			rg_gg_option.check(R.id.rb_gg_option_pic);

			if (!TextUtils.isEmpty(optionLink)) {
				ff_gg_option_pic.setVisibility(View.VISIBLE);
				imageLoader.displayImage(optionLink,
						iv_gg_option_pic_show, new MyLoaderListener());
				mOptionImgUrl = optionLink;
			}

		} else {
			rg_gg_option.check(R.id.rb_gg_option_link);

			if (!TextUtils.isEmpty(optionLink)) {
				et_gg_option_link.setText(optionLink);
			}
		}

		String phone = f.getMobile();
		if (!TextUtils.isEmpty(phone)) {
			et_gg_detaill_phone.setText(phone);
		}else{
			// With no phone or nick on the entity, the form falls back to the "phone" and
			// "username" values stored in shared preferences, with "" as the default.
			if(sharedDB.getString("phone", "")!=null)
			et_gg_detaill_phone.setText(sharedDB.getString("phone", ""));
		}

		String nick = f.getName();
		if (!TextUtils.isEmpty(nick)) {
			et_gg_detaill_nick.setText(nick);
		}else{
			if(sharedDB.getString("username", "")!=null)
			et_gg_detaill_nick.setText(sharedDB.getString("username", ""));
		}
		String qq = f.getQq();
		if (!TextUtils.isEmpty(qq)) {
			et_gg_detaill_qq.setText(qq);
		}

		String weixin = f.getWxAccount();
		if (!TextUtils.isEmpty(weixin)) {
			et_gg_detaill_weinxin.setText(weixin);
		}

		// Each remaining image URL is stored only when present, so a slot with no saved image
		// keeps a null URL until something is uploaded.
		String qrCodeUrl = f.getQrCodeIngUrl();
		if (!TextUtils.isEmpty(qrCodeUrl)) {
			ff_gg_detaill_upload_2code.setVisibility(View.VISIBLE);
			imageLoader.displayImage(qrCodeUrl,
					iv_gg_detaill_upload_2code_show, new MyLoaderListener());
			

			mQrCodeImgUrl = qrCodeUrl;

		}

		String customImgUrl = f.getCustomImgUrl();
		if (!TextUtils.isEmpty(customImgUrl)) {
			mCustomImgUrl = customImgUrl;
			imageLoader.displayImage(customImgUrl, iv_img_banner);
			imageLoader.displayImage(customImgUrl, iv_up_img_banner_show,new MyLoaderListener());
			ff_up_img_banner.setVisibility(View.VISIBLE);
		}

		String ggQrCodeUrl = f.getWeixinCodeImgUrl();
		if (!TextUtils.isEmpty(ggQrCodeUrl)) {
			mGGQrCodeImgUrl = ggQrCodeUrl;
			ff_up_img_ggqr_code.setVisibility(View.VISIBLE);
			imageLoader.displayImage(ggQrCodeUrl,
					iv_up_img_ggqr_code_show, new MyLoaderListener());
		}
		// Bound here rather than in initView. setTempIndex toggles this view, so it has to be
		// called after this method.
		rl_up_head = findViewById(R.id.rl_up_head);
	}

	/**
	 * Offset added to text lengths in the title and description counters.
	 */
	int num = 0;
	TextView tv1;
	TextView tv2;

	/**
	 * Stores the index, scrolls the form back to the top and toggles sections per layout. Indexes
	 * 0 to 2 show the preview banner area and title, description, head and count rows, and hide
	 * the banner upload. Any index other than 0 to 3 only updates tempIndex and the scroll.
	 */
	public void setTempIndex(int tempIndex) {
		this.tempIndex = tempIndex;
		sv_root.scrollTo(0, 0);
		switch (tempIndex) {
		case 0:
			UiUtil.shwoViewGone(iv_img_banner, false);
			UiUtil.shwoViewGone(rl_up_banner, false);
			UiUtil.shwoViewGone(rl_pv_banner, true);
			UiUtil.shwoViewGone(rl_up_ggqr_code, false);
			UiUtil.shwoViewGone(et_gg_title, true);
			UiUtil.shwoViewGone(et_gg_content, true);
			UiUtil.shwoViewGone(v_gg_line, true);
			UiUtil.shwoViewGone(rl_up_head, true);
			UiUtil.shwoViewGone(llt1, true);
			UiUtil.shwoViewGone(llt2, true);
			tv_notify.setText(NOTIFY_TEXT_1);
			iv_pv_type.setImageResource(R.drawable.ic_template_xq);
			break;
		// Same as index 0, except that the public account QR upload row is shown. Type 2's save
		// check requires a QR image for that row.
		case 1:
			UiUtil.shwoViewGone(iv_img_banner, false);
			UiUtil.shwoViewGone(rl_up_banner, false);
			UiUtil.shwoViewGone(rl_pv_banner, true);
			UiUtil.shwoViewGone(rl_up_ggqr_code, true);
			UiUtil.shwoViewGone(et_gg_title, true);
			UiUtil.shwoViewGone(et_gg_content, true);
			UiUtil.shwoViewGone(v_gg_line, true);
			UiUtil.shwoViewGone(rl_up_head, true);
			UiUtil.shwoViewGone(llt1, true);
			UiUtil.shwoViewGone(llt2, true);
			tv_notify.setText(NOTIFY_TEXT_1);
			iv_pv_type.setImageResource(R.drawable.ic_template_gz);
			break;
		case 2:
			UiUtil.shwoViewGone(iv_img_banner, false);
			UiUtil.shwoViewGone(rl_up_banner, false);
			UiUtil.shwoViewGone(rl_pv_banner, true);
			UiUtil.shwoViewGone(rl_up_ggqr_code, false);
			UiUtil.shwoViewGone(et_gg_title, true);
			UiUtil.shwoViewGone(et_gg_content, true);
			UiUtil.shwoViewGone(v_gg_line, true);
			UiUtil.shwoViewGone(rl_up_head, true);
			UiUtil.shwoViewGone(llt1, true);
			UiUtil.shwoViewGone(llt2, true);
			tv_notify.setText(NOTIFY_TEXT_1);
			iv_pv_type.setImageResource(R.drawable.ic_template_xz);
			break;
		// Customised layout: shows the banner image and its upload row, and hides the preview
		// banner, title, description, divider, head row and both count rows. It keeps whatever
		// image iv_pv_type last had.
		case 3:
			UiUtil.shwoViewGone(iv_img_banner, true);
			UiUtil.shwoViewGone(rl_up_banner, true);
			UiUtil.shwoViewGone(rl_pv_banner, false);
			UiUtil.shwoViewGone(rl_up_ggqr_code, false);
			UiUtil.shwoViewGone(et_gg_title, false);
			UiUtil.shwoViewGone(et_gg_content, false);
			UiUtil.shwoViewGone(v_gg_line, false);
			UiUtil.shwoViewGone(rl_up_head, false);
			UiUtil.shwoViewGone(llt1, false);
			UiUtil.shwoViewGone(llt2, false);
			tv_notify.setText(NOTIFY_TEXT_2);
			break;
		}

	}

	/**
	 * Looks views up within rootView only, so it returns null before onCreateView has inflated the
	 * layout.
	 */
	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * 获取图片
	 * 
	 * @param str
	 */
	private void changePhotos(String str) {
		// Chooser with two items: index 0 opens the camera and index 1 the gallery. The negative
		// button only closes the dialog.
		final String[] pai = { "拍照", "相册" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(),
				R.style.Mydialog);
		dialog.setTitle("请上传: ").setItems(pai,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The camera writes into a file on external storage, so it is refused with
						// a toast when that storage is not mounted. The gallery stays available.
						if (which == 0) {
							if (!Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								ToastUtil.show(getActivity(), "SD卡不可用，无法使用拍照功能");
								dialog.dismiss();
								return;
							}
							takephotos();
						} else if (which == 1) {
							choicephotos();
						}
					}
				});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	/**
	 * Asks the camera to write the photo into capture_pic. The result therefore carries no image
	 * data and onActivityResult reads the file from that URI.
	 */
	public void takephotos() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, capture_pic);
		startActivityForResult(intent, PIC_CAPTURE);
	}

	/**
	 * Opens the media store image picker. The chosen item's content URI comes back in the result
	 * intent.
	 */
	public void choicephotos() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, PIC_PICK);
	}

	/**
	 * Turns a camera or gallery result into an upload for the slot stored in IMG_UP_HANDLER_WHAT.
	 * The upload task reports back through mHandler.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery screen returns here without
		// starting any upload.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Ignores results for requests this fragment did not start.
		if ((requestCode != PIC_CAPTURE) && (requestCode != PIC_PICK)) {
			return;
		}
		// Camera case: uploads the capture file that the camera was told to write.
		if (requestCode == PIC_CAPTURE) {
			File f = new File(capture_pic.getPath());
			new FengCImageUploadTask(getActivity(), new File(
					capture_pic.getPath()), mHandler, IMG_UP_HANDLER_WHAT)
					.execute();
		} else if (requestCode == PIC_PICK) {
			// Gallery case: resolves the content URI to a file path through the media store DATA
			// column, moving to the first row before reading it.
			Uri originalUri = data.getData();
			// 获取图片的路径
			String[] proj = { MediaStore.Images.Media.DATA };
			// 查询多媒体数据库
			@SuppressWarnings("deprecation")
			Cursor cursor = getActivity().managedQuery(originalUri, proj, null,
					null, null);
			// 图片路径所在列的索引
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// 将光标移至开头 ，这个很重要，不小心很容易引起越界
			cursor.moveToFirst();
			// 最后根据索引值获取图片路径
			String path = cursor.getString(column_index);
			// A null path means no readable file could be found; a toast is shown and nothing is
			// uploaded.
			if (path == null) {
				ToastUtil.show(getActivity(), "获取图片失败");
				return;
			}
			File f = new File(path);

			new FengCImageUploadTask(getActivity(), f, mHandler,
					IMG_UP_HANDLER_WHAT).execute();
		}
	}

	/**
	 * Receives upload and save replies on the main thread. For upload codes, msg.obj is a Pair:
	 * first is read as a local image path for the preview and second is kept as that slot's URL
	 * for saving.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IMG_UP_HANDLER_WHAT_HEAD:
				// The head image also replaces the icon in the preview header, in addition to its
				// thumbnail.
				Pair<String, String> headData = (Pair<String, String>) msg.obj;
				mHeadImgUrl = headData.second;
				LogUtils.logd("path:" + headData.first);

				Bitmap headImgBitmap = ImageUtils.decodeImageFormLocalFile(
						getActivity(), headData.first);
				iv_gg_top_icon.setImageBitmap(headImgBitmap);
				showImage(msg.what, headImgBitmap);

				break;
			case IMG_UP_HANDLER_WHAT_OPTION:
				Pair<String, String> optionData = (Pair<String, String>) msg.obj;
				mOptionImgUrl = optionData.second;
				Bitmap optionImgBitmap = ImageUtils.decodeImageFormLocalFile(
						getActivity(), optionData.first);
				showImage(msg.what, optionImgBitmap);
				break;
			case IMG_UP_HANDLER_WHAT_QRCODE:
				Pair<String, String> qrcodeData = (Pair<String, String>) msg.obj;
				mQrCodeImgUrl = qrcodeData.second;

				Bitmap qrCodeImgBitmap = ImageUtils.decodeImageFormLocalFile(
						getActivity(), qrcodeData.first);

				showImage(msg.what, qrCodeImgBitmap);
				break;
			case IMG_UP_HANDLER_WHAT_GG_QRCODE:
				Pair<String, String> ggQrcodeData = (Pair<String, String>) msg.obj;
				mGGQrCodeImgUrl = ggQrcodeData.second;

				Bitmap ggQrCodeImgBitmap = ImageUtils.decodeImageFormLocalFile(
						getActivity(), ggQrcodeData.first);
				showImage(msg.what, ggQrCodeImgBitmap);
				break;
			case IMG_UP_HANDLER_WHAT_CUSTOM:
				Pair<String, String> customData = (Pair<String, String>) msg.obj;
				mCustomImgUrl = customData.second;

				Bitmap customImgBitmap = ImageUtils.decodeImageFormLocalFile(
						getActivity(), customData.first);
				
				iv_img_banner.setImageBitmap(customImgBitmap);

				showImage(msg.what, customImgBitmap);
				break;
				
			// Save reply: msg.obj is the saved advert's Integer id. It is passed to
			// ActivityTopList under "key.intent.feng.c.id", and the host activity is finished.
			case 9801:
				
				Integer saveId = (Integer) msg.obj;
		
				
				Intent i = new Intent(getActivity(), ActivityTopList.class);
				i.putExtra("key.intent.feng.c.id", saveId.intValue());
				startActivity(i);
				getActivity().finish();	
				

				LogUtils.logd("saveId:"+saveId);
				
				break;
			}
			
		};
	};

	/**
	 * Shows the slot's frame and sets its thumbnail to a RoundedDrawable of the decoded bitmap,
	 * with the same 15, 0 arguments MyLoaderListener uses, so fresh uploads match previews loaded
	 * from URLs.
	 */
	private void showImage(int what, Bitmap optionImgBitmap) {
		switch (what) {
		case IMG_UP_HANDLER_WHAT_HEAD:
			ff_gg_detaill_upload.setVisibility(View.VISIBLE);
			iv_gg_detaill_upload_icon_show
					.setImageDrawable(new RoundedDrawable(optionImgBitmap,15,0));
			break;
		case IMG_UP_HANDLER_WHAT_OPTION:
			ff_gg_option_pic.setVisibility(View.VISIBLE);
			iv_gg_option_pic_show
					.setImageDrawable(new RoundedDrawable(optionImgBitmap,15,0));
			break;
		case IMG_UP_HANDLER_WHAT_QRCODE:
			ff_gg_detaill_upload_2code.setVisibility(View.VISIBLE);
			iv_gg_detaill_upload_2code_show
					.setImageDrawable(new RoundedDrawable(optionImgBitmap,15,0));
			break;
		case IMG_UP_HANDLER_WHAT_GG_QRCODE:
			ff_up_img_ggqr_code.setVisibility(View.VISIBLE);
			iv_up_img_ggqr_code_show
					.setImageDrawable(new RoundedDrawable(optionImgBitmap,15,0));
			break;
		case IMG_UP_HANDLER_WHAT_CUSTOM:
			ff_up_img_banner.setVisibility(View.VISIBLE);
			iv_up_img_banner_show
					.setImageDrawable(new RoundedDrawable(optionImgBitmap,15,0));
			break;
		}
	}

	/**
	 * Forces the soft keyboard open for the field that failed validation.
	 */
	public void showKeybord(View view) {
		((InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
				InputMethodManager.SHOW_FORCED);
	}

	/**
	 * Hides the soft keyboard using the given view's window token.
	 */
	public void hideKeybord(View view) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	
	/**
	 * Image loader callback for thumbnails. Only a finished load does anything: it replaces the
	 * plain bitmap with a RoundedDrawable, and the target view must be an ImageView.
	 */
	class MyLoaderListener implements ImageLoadingListener {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			
		}

		/**
		 * The cast assumes the loader was given an ImageView, which holds for every displayImage
		 * call that passes this listener.
		 */
		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			((ImageView)view).setImageDrawable(new RoundedDrawable(loadedImage, 15,0));
			
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}

	
	}
}
