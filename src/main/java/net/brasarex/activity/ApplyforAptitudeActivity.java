/*
 * Lets an account fill in and submit company qualification details (company name, taxpayer code,
 * registered address and phone, bank and account) with three groups of upload images, then shows
 * the review state. onCreate reads accountId from shared preferences and prepares the three upload
 * groups. initView wires the listeners and starts AptitudeParticularsTask, whose result arrives in
 * mhandler as message 6 and fills the form. Submitting validates the fields in order and hands
 * them to SubmitAptitudeTask with the same handler. Saved state, activity results and the crop
 * request are routed to the three upload views.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.BrasaRexTicketQuali;
import net.brasarex.html.framwork.activity.UploadImgTwoActivity;
import net.brasarex.task.AptitudeParticularsTask;
import net.brasarex.task.SubmitAptitudeTask;
import net.brasarex.utils.BankUtil;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.html.widget.UploadImgView;

/**
 * 申报资质
 */
public class ApplyforAptitudeActivity extends UploadImgTwoActivity implements View.OnClickListener{
	/** 营业执照 */
	public static final int IMG_UP_HANDLER_WHAT_YINGYE = 771;
	/** 纳税证明 */
	public static final int IMG_UP_HANDLER_WHAT_NASHUI = 778;
	/** 身份证照片 */
	public static final int IMG_UP_HANDLER_WHAT_SHENFEN = 779;
	private TextView statu;
	/**
	 * Three image groups for the business license, the taxpayer proof and the ID card, set up in
	 * onCreate with the values 100, 200 and 300, which the handler passes again when it reloads
	 * them.
	 */
	private UploadImgView iv_license, iv_taxpayers_to_prove, id_card_to_prove;
	/**
	 * Stays null until message 6 arrives; the bank-account watcher reads it to fall back to the
	 * stored bank name.
	 */
	private BrasaRexTicketQuali users;
	private ImageLoader im = ImageLoader.getInstance();
// 拍照获取图片
	public static final int P_NONE = 0;

	public static final int P_CAMERA = 1;//拍照

	public static final int P_ZOOM = 2;//缩放或对原始图片进行剪裁

	/**
	 * Request code that startPhotoZoom uses for the crop activity.
	 */
	public static final int P_RESULT = 3;//返回裁剪的结果

	public static final String IMAGE_UNSPECIFIED = "image/*";


	private Bitmap photo;

	private ImageView iv_status, back;

	private RelativeLayout rl_license, rl_taxpayers_to_prove, rl_id_card;

	private List<File> files;

	private EditText et_dwmc, et_nsr, et_dz, et_dianhua, et_yinhan, et_yhzh;

	private Button btn_order_pay;
	/**
	 * Read once in onCreate, with an empty-string default when nothing is stored, and passed to
	 * both tasks.
	 */
	private String accountId;
	private String imageName;
	private String imageDir;
	/**
	 * Kept so the handler can re-initialize the upload views with the same saved state that
	 * onCreate used.
	 */
	Bundle savedInstanceState;
	private InputMethodManager imm;

	private int IMG_UP_HANDLER_WHAT = 0;
	/**
	 * Pipe-separated image lists, built only just before a submission.
	 */
	String mLicenseImgUrl = "";
	String mIdCardImgUrl = "";
	String mTaxpayersImgUrl = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyfor_aptitude);
		this.savedInstanceState = savedInstanceState;
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The shared ImageLoader is initialized with the default configuration before any upload
		// view is set up.
		im.init(ImageLoaderConfiguration.createDefault(ApplyforAptitudeActivity.this));
		iv_license = (UploadImgView)findViewById(R.id.iv_license);
		iv_taxpayers_to_prove = (UploadImgView)findViewById(R.id.iv_taxpayers_to_prove);
		id_card_to_prove = (UploadImgView)findViewById(R.id.id_card_to_prove);
		// Each group accepts up to getUploadImgMaxNum() images and starts with a null list,
		// meaning no existing images.
		iv_license.initData(this, savedInstanceState, getUploadImgMaxNum(),
				100, null , true);
		iv_taxpayers_to_prove.initData(this, savedInstanceState, getUploadImgMaxNum(),
				200, null , true);
		id_card_to_prove.initData(this, savedInstanceState, getUploadImgMaxNum(),
				300, null , true);


		initView();
	}
	private void initView() {
		files = new ArrayList<File>();
		back = (ImageView) findViewById(R.id.btn_back);
		rl_license = (RelativeLayout) findViewById(R.id.rl_license);
		rl_id_card = (RelativeLayout) findViewById(R.id.rl_id_card);
		rl_taxpayers_to_prove = (RelativeLayout) findViewById(R.id.rl_taxpayers_to_prove);
		statu = (TextView) findViewById(R.id.text_statu);
		btn_order_pay = (Button) findViewById(R.id.btn_order_pay);
		et_dwmc = (EditText) findViewById(R.id.et_dwmc);//单位名称
		et_nsr = (EditText) findViewById(R.id.et_nsr);//纳税人识别码
		et_dz = (EditText) findViewById(R.id.et_dz);//注册地址
		iv_status = (ImageView) findViewById(R.id.iv_apply_status);
		et_dianhua = (EditText) findViewById(R.id.et_dianhua);//注册电话
		et_yinhan = (EditText) findViewById(R.id.et_yinhan);//开户银行
		et_yhzh = (EditText) findViewById(R.id.et_yhzh);//银行账户
		back.setOnClickListener(this);
		btn_order_pay.setOnClickListener(this);
		rl_license.setOnClickListener(this);
		rl_taxpayers_to_prove.setOnClickListener(this);
		rl_id_card.setOnClickListener(this);
		// Fills the bank name from the account number as it is typed or set in code.
		et_yhzh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String bankName = BankUtil.getNameOfBank(et_yhzh.getText().toString().trim());
				// When BankUtil finds no bank for the number, the watcher restores the bank name
				// from the loaded record if there is one, and otherwise clears the field.
				if (TextUtils.isEmpty(bankName)) {
					if (users!=null&&!TextUtils.isEmpty(users.getOpenBank())){
						et_yinhan.setText(users.getOpenBank());
					}else {
						et_yinhan.setText("");
					}
				}else {
					et_yinhan.setText(bankName);
				}
			}
		});
		try {
			// Runs asynchronously and reports back through mhandler; an exception raised while
			// creating or starting the task is only printed.
			new AptitudeParticularsTask(this, accountId, mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Created on the main thread, so messages from both tasks are handled there and may touch the
	 * views directly.
	 */
	public Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 6) {
				// Assigned before the setText calls so that setting et_yhzh below fires the
				// watcher with the record already available.
				users = (BrasaRexTicketQuali) msg.obj;
				if (users.getCompanyName() != null) {
					et_dwmc.setText(users.getCompanyName());
				} else {
					et_dwmc.setText("");
				}
				if (users.getIdentityCode() != null) {
					et_nsr.setText(users.getIdentityCode());
				} else {
					et_nsr.setText("");
				}
				if (users.getAddress() != null) {
					et_dz.setText(users.getAddress());
				} else {
					et_dz.setText("");
				}
				if (users.getPhone() != null) {
					et_dianhua.setText(users.getPhone());
				} else {
					et_dianhua.setText("");
				}

				if (!TextUtils.isEmpty(users.getOpenBank())) {
					et_yinhan.setText(users.getOpenBank());
				} else {
					et_yinhan.setText("");
				}
				if (users.getBankAccount() != null) {
					// Setting the account fires afterTextChanged, which can replace the bank name
					// just set with one derived from this account number.
					et_yhzh.setText(users.getBankAccount());
				} else {
					et_yhzh.setText("");
				}

				// Only non-empty lists re-initialize a group; the cast requires the getter to
				// return an ArrayList, or a ClassCastException is thrown.
				if (users.getBusinesslicenseimgList()!=null&&users.getBusinesslicenseimgList().size()>0){
					iv_license.initData(ApplyforAptitudeActivity.this, savedInstanceState, getUploadImgMaxNum(),
							100, (ArrayList<String>) users.getBusinesslicenseimgList() , true);
					LogUtil.e("getBusinesslicenseimgList",users.getBusinesslicenseimgList().toString());
				}
				if (users.getTaxpayerimgList()!=null&&users.getTaxpayerimgList().size()>0){
					iv_taxpayers_to_prove.initData(ApplyforAptitudeActivity.this, savedInstanceState, getUploadImgMaxNum(),
							200, (ArrayList<String>) users.getTaxpayerimgList() , true);
					LogUtil.e("getTaxpayerimgList",users.getTaxpayerimgList().toString());
				}
				if (users.getUseridimgList()!=null&&users.getUseridimgList().size()>0){
					id_card_to_prove.initData(ApplyforAptitudeActivity.this, savedInstanceState, getUploadImgMaxNum(),
							300, (ArrayList<String>) users.getUseridimgList() , true);
					LogUtil.e("getUseridimgList",users.getUseridimgList().toString());
				}
                /*审核状态：0：审核中。1：已通过。2：审核不通过。*/
				if (users.gettState() != null) {
					// States 0 and 1 lock the form: the submit bar is hidden, every field is
					// passed false in setEditTextReadOnly, and all three upload groups are
					// disabled. Any value other than 0, 1 or 2 leaves the status views as they
					// were.
					if (users.gettState() == 0) {
						statu.setText("审核中");
						iv_status.setBackgroundResource(R.drawable.image_verifying);
						findViewById(R.id.ll_order_pay).setVisibility(View.GONE);
						setEditTextReadOnly(et_dwmc, false);
						setEditTextReadOnly(et_nsr, false);
						setEditTextReadOnly(et_dz, false);
						setEditTextReadOnly(et_dianhua, false);
						setEditTextReadOnly(et_yinhan, false);
						setEditTextReadOnly(et_yhzh, false);
						iv_license.setEenble(false);
						iv_taxpayers_to_prove.setEenble(false);
						id_card_to_prove.setEenble(false);
					} else if (users.gettState() == 1) {
						statu.setText("审核通过");
						iv_status.setBackgroundResource(R.drawable.image_passing);
						findViewById(R.id.ll_order_pay).setVisibility(View.GONE);
						setEditTextReadOnly(et_dwmc, false);
						setEditTextReadOnly(et_nsr, false);
						setEditTextReadOnly(et_dz, false);
						setEditTextReadOnly(et_dianhua, false);
						setEditTextReadOnly(et_yinhan, false);
						setEditTextReadOnly(et_yhzh, false);
						iv_license.setEenble(false);
						iv_taxpayers_to_prove.setEenble(false);
						id_card_to_prove.setEenble(false);
					} else if (users.gettState() == 2) {
						// A rejected application keeps the form editable and shows the submit bar
						// so it can be sent again.
						statu.setText("未通过");
						iv_status.setBackgroundResource(R.drawable.image_not_pass);
						findViewById(R.id.ll_order_pay).setVisibility(View.VISIBLE);
					}
				} else {
					// No state means nothing has been applied for yet, so the form stays open for
					// a first submission.
					statu.setText("未申请");
					iv_status.setBackgroundResource(R.drawable.image_not_required);
					findViewById(R.id.ll_order_pay).setVisibility(View.VISIBLE);
				}
			} else if (msg.what == 1) {

			}
		}
	};


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_order_pay:
			sumitMakeAptitude();
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in a fixed order, and only the first failure is shown as a toast. The phone
	 * is checked for emptiness before its format. For example, a blank company name is reported
	 * even when every other field is also blank.
	 */
	private void sumitMakeAptitude() {
		// 单位名称
        if (TextUtils.isEmpty(et_dwmc.getText().toString())) {
            ToastUtil.show(this, "单位名称不能为空！");
        } else if (TextUtils.isEmpty(et_nsr.getText().toString())) {
            ToastUtil.show(this, "纳税人识别码不能为空！");
        } else if (TextUtils.isEmpty(et_dz.getText().toString())) {
            ToastUtil.show(this, "注册地址不能为空！");
        } else if (TextUtils.isEmpty(et_dianhua.getText().toString())) {
            ToastUtil.show(this, "注册电话不能为空！");
        } else if (!CheckMobileAndEmail.isPhoneNumber(et_dianhua.getText()
                .toString())) {
            ToastUtil.show(this, "注册电话格式不对！");
        } else if (TextUtils.isEmpty(et_yinhan.getText().toString())) {
            ToastUtil.show(this, "开户银行不能为空！");
        } else if (TextUtils.isEmpty(et_yhzh.getText().toString())) {
            ToastUtil.show(this, "银行账户不能为空！");
        }
		else if (TextUtils.isEmpty(iv_license.getUploadData().toString())) {
			ToastUtil.show(this, "必须上传营业执照！");
		} else if (TextUtils.isEmpty(iv_taxpayers_to_prove.getUploadData().toString())) {
			ToastUtil.show(this, "必须上传一般纳税人证明！");
		} else if (TextUtils.isEmpty(id_card_to_prove.getUploadData().toString())) {
			ToastUtil.show(this, "必须上传身份证照片！");
		} else {
			// Commas become pipes, so a value such as a.jpg,b.jpg is sent as a.jpg|b.jpg. The task
			// receives the license first, then the taxpayer proof, then the ID card.
			mLicenseImgUrl = iv_license.getUploadData().toString().replace(",","|");
			mIdCardImgUrl = id_card_to_prove.getUploadData().toString().replace(",","|");
			mTaxpayersImgUrl = iv_taxpayers_to_prove.getUploadData().toString().replace(",","|");
			// The same handler gets the submit result; it only acts on message 6 and does nothing
			// for message 1.
			try {
				new SubmitAptitudeTask(ApplyforAptitudeActivity.this, accountId,
						et_dwmc.getText().toString(), et_nsr.getText()
								.toString(), et_dz.getText().toString(),
						et_dianhua.getText().toString(), et_yinhan.getText()
								.toString(), et_yhzh.getText().toString(),
						mLicenseImgUrl, mTaxpayersImgUrl,mIdCardImgUrl,
						mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each upload view writes its own images into the bundle, which onCreate and the handler
		// later pass back through initData.
		iv_license.onSaveInstanceState(outState);
		iv_taxpayers_to_prove.onSaveInstanceState(outState);
		id_card_to_prove.onSaveInstanceState(outState);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including the crop result, goes to all three views in the same order.
		iv_license.onActivityResult(requestCode, resultCode, data);
		iv_taxpayers_to_prove.onActivityResult(requestCode, resultCode, data);
		id_card_to_prove.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 设置EditText是否可编辑
	 */
	public void setEditTextReadOnly(EditText view, boolean isFalse) {
		// The flag sets the cursor, focus, click and enabled states together, so passing false
		// locks the field.
		if (view instanceof EditText) {
			view.setCursorVisible(isFalse);
			view.setFocusable(isFalse);
			view.setClickable(isFalse);
			view.setEnabled(isFalse);
			// The text is forced to black so a locked field does not look greyed out.
			view.setTextColor(getResources().getColor(
					android.R.color.black));
			view.setFocusableInTouchMode(isFalse);
		}
	}

	@Override
	protected int getUploadImgMaxNum() {
		// Each of the three groups holds at most 5 images.
		return 5;
	}

	@Override
	public void startPhotoZoom(Uri uri) {
		// Asks the system crop activity for a square 1:1 crop whose output size is 95dp converted
		// to pixels on each side. return-data asks for the bitmap in the result extras. The result
		// arrives with P_RESULT and is passed through onActivityResult to the upload views.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri , IMAGE_UNSPECIFIED);
		intent.putExtra("crop" , "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX" , 1);
		intent.putExtra("aspectY" , 1);
		// outputX,outputY 是剪切的图片宽高
		intent.putExtra("outputX" , UiUtil.dip2px(this,95));
		intent.putExtra("outputY" , UiUtil.dip2px(this,95));
		intent.putExtra("return-data" , true);

		startActivityForResult(intent , P_RESULT);
	}
}
