/*
 * Collects an invoice application. ApplyForMakeTask loads the user's address and orders. The user
 * picks orders in a dialog whose checked rows sum into the amount field, can attach a photo from
 * the camera or gallery that FengCImageUploadTask uploads, and picks a region through CtiyList.
 * commitMake then validates the form and sends it with SubmitApplyForMakeTask. Background tasks
 * report through mhandler: code 2 fills the address, order list and default amount, and code 4
 * stores the uploaded image URL and shows a preview. The data list holds the checked orders and is
 * shared by the adapter, onResourceChecked and commitMake.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.ListApplyAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.BrasaRexUserAddress;
import net.brasarex.entity.Order;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.task.ApplyForMakeTask;
import net.brasarex.task.FengCImageUploadTask;
import net.brasarex.task.SubmitApplyForMakeTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.widget.RoundedDrawable;

public class ApplyforMakeActivity extends BaseActivity implements
		View.OnClickListener, ListApplyAdapter.OnResourceChecked {
	/**
	 * Request codes matched in onActivityResult; PIC_PICK is derived as 100 + 1 = 101 so the two
	 * results stay distinguishable.
	 */
	private static int PIC_CAPTURE = 100;
	private static int PIC_PICK = PIC_CAPTURE + 1;
	/**
	 * Output Uri handed to the camera; it is set to capture_make_pic just before the chooser
	 * opens, and onActivityResult falls back to capture_make_pic if it is still null.
	 */
	private Uri capture_pic;
	private TextView region;
	private ImageView back;
	private RadioGroup rgInvoice;
	private RadioButton rbAdded;
	private ImageView iv_up_img_ggqr_code;
	private ImageView delete;
	private RadioButton rbCommon;
	private EditText makeMoney;
	private RelativeLayout rl_up_ggqr_code;
	private RelativeLayout el_upload_screenshot;
	private EditText invoiceName;
	private EditText location;
	private TextView tv_scyhzm;
	private EditText recipients;
	private EditText et_phones;
	private Button commit;
	private String addresss1;
	private String accountId;
	private String proviceShensss;
	private String provicesss;
	private String proviceIdsss;
	private String proviceShenIdsss;// 省的id
	private InputMethodManager imm;
	private BrasaRexUserAddress address;
	/**
	 * Orders taken from the address delivered with message code 2; null until then, in which case
	 * the amount dialog shows an empty list.
	 */
	private List<Order> list;
	private BigDecimal invoiceAllMoney;
	/**
	 * Server URL of the uploaded image from message code 4; the delete button clears it, and it is
	 * submitted empty when no image is attached.
	 */
	private String imgUrl = "";
	/**
	 * Set only when the region picker is opened, so onStart reads the stored region just after a
	 * visit to CtiyList and not on the first start.
	 */
	private boolean iskai = false;
	private boolean isFrist = false;
	private EditText et_relation;
	public static final int P_RESULT = 3;
	/**
	 * Fixed camera output file make.jpg in the external storage root; the same file is overwritten
	 * by each capture.
	 */
	private Uri capture_make_pic = Uri.fromFile(new File(
			Environment.getExternalStorageDirectory(), "make.jpg"));
	private List<Order> mList = new ArrayList<Order>();
	/**
	 * Orders currently checked in the amount dialog; the same list is passed to ListApplyAdapter
	 * so its selection survives reopening the dialog, and it feeds both the order id string and
	 * the amount sum.
	 */
	private ArrayList<Order> data = new ArrayList<Order>();
	/**
	 * 1 when rbAdded is checked at submit time, otherwise 0; sent to the server as a string.
	 */
	private int MAKE = 0;
	/**
	 * Comma-separated order ids, rebuilt from data on every commit.
	 */
	private String olderId = "";

	public static final String IMAGE_UNSPECIFIED = "image/*";
	private ListApplyAdapter applyAdapter;
	private String uPhonenum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_applyfor_make);
		// An empty accountId is used when none is stored; both the load task and the submit task
		// receive it.
		accountId = SharedPreferencesDB.getInstance(ApplyforMakeActivity.this)
				.getString("accountId", "");
		// Keeps the keyboard hidden when the screen opens, even though the form has text fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();

		isFrist = SharedPreferencesDB
				.getInstance(ApplyforMakeActivity.this).getBoolean("isFrist",
						false);
		// Both flags must be true: iskai comes from this screen's region click, and isFrist from
		// preferences.
		if (iskai && isFrist) {
			provicesss = SharedPreferencesDB.getInstance(
					ApplyforMakeActivity.this).getString("provice", "错误");
			proviceIdsss = SharedPreferencesDB.getInstance(
					ApplyforMakeActivity.this).getString("proviceId", "错误");
			proviceShenIdsss = SharedPreferencesDB.getInstance(
					ApplyforMakeActivity.this).getString("proviceShenId", "错误");
			proviceShensss = SharedPreferencesDB.getInstance(
					ApplyforMakeActivity.this).getString("proviceShen", "错误1");
			// addresss1 joins the values as provice-proviceShen, while the shown region text uses
			// the reverse order proviceShen-provice.
			addresss1 = provicesss + "-" + proviceShensss;
			if (provicesss != null && !provicesss.equals("")) {
				region.setText(proviceShensss + "-" + provicesss);
			} else {
				// An empty region text makes commitMake stop with the region toast.
				region.setText("");
			}

		}
	}

	private void initView() {
		region = (TextView) findViewById(R.id.et_region);

		back = (ImageView) findViewById(R.id.btn_back);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		iv_up_img_ggqr_code = (ImageView) findViewById(R.id.iv_up_img_ggqr_code);
		delete = (ImageView) findViewById(R.id.delete);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		makeMoney = (EditText) findViewById(R.id.et_make_money);
		rl_up_ggqr_code = (RelativeLayout) findViewById(R.id.rl_up_ggqr_code);
		el_upload_screenshot = (RelativeLayout) findViewById(R.id.el_upload_screenshot);
		invoiceName = (EditText) findViewById(R.id.et_invoice_name);
		location = (EditText) findViewById(R.id.et_location);
		tv_scyhzm = (TextView) findViewById(R.id.tv_scyhzm);
		recipients = (EditText) findViewById(R.id.et_recipients);
		et_phones = (EditText) findViewById(R.id.et_phones);
		commit = (Button) findViewById(R.id.btn_commit);
		back.setOnClickListener(this);
		region.setOnClickListener(this);
		makeMoney.setOnClickListener(this);
		commit.setOnClickListener(this);
		el_upload_screenshot.setOnClickListener(this);
		delete.setOnClickListener(this);

		// Starts loading the address and orders; the result arrives as message code 2 on mhandler.
		// Failures while creating or starting the task are only printed.
		try {
			new ApplyForMakeTask(ApplyforMakeActivity.this, accountId, mhandler)
					.execute();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_added:
					// rb_added is kept only when the loaded address has tState equal to 1. A null
					// or different state switches back to rbCommon and shows the reminder dialog.
					// Before the address has loaded, the choice is not checked at all.
					if (rbAdded.isChecked() && address != null) {

						if (address.gettState() != null) {
							if (address.gettState().intValue() != 1) {

								rbAdded.setChecked(false);
								rbCommon.setChecked(true);
								showinputPassdialog(ApplyforMakeActivity.this);
							}
						} else {
							rbAdded.setChecked(false);
							rbCommon.setChecked(true);
							showinputPassdialog(ApplyforMakeActivity.this);
						}
					}
					break;
				default:
					break;
				}
			}
		});
	}

	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Code 2: the address also supplies the order list and the default invoice amount.
			// Selecting orders later replaces this amount with their sum.
			if (msg.what == 2) {
				address = (BrasaRexUserAddress) msg.obj;
				list = address.getList();
				invoiceAllMoney = address.getInvoiceAllMoney();
				if (invoiceAllMoney == null) {
					makeMoney.setText("");
				} else {
					makeMoney.setText(invoiceAllMoney.toString());
				}
			} else if (msg.what == 4) {
				// Code 4: pair.first is the local file path used for the preview and pair.second
				// is the uploaded URL kept for submission. The preview is drawn with corner radius
				// 15.
				Pair<String, String> pair = (Pair<String, String>) msg.obj;
				imgUrl = pair.second;
				rl_up_ggqr_code.setVisibility(View.VISIBLE);
				tv_scyhzm.setVisibility(View.GONE);
				LogUtils.logd("path:" + pair.first);
				Bitmap bitmap = ImageUtils.decodeImageFormLocalFile(
						ApplyforMakeActivity.this, pair.first);
				iv_up_img_ggqr_code.setImageDrawable(new RoundedDrawable(bitmap,
						15, 0));
			}
		}
	};

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.et_make_money:

			showMonneyDialog(this);

			break;
		case R.id.el_upload_screenshot:
			// Points the camera output at make.jpg before the camera or gallery chooser opens.
			capture_pic = capture_make_pic;
			changePhotos();
			break;
		case R.id.delete:
			// Removing the image only clears the URL and swaps the preview back to the prompt; the
			// local file is left in place.
			imgUrl = "";
			rl_up_ggqr_code.setVisibility(View.GONE);
			tv_scyhzm.setVisibility(View.VISIBLE);
			break;
		case R.id.et_region:
			// iskai is set before launching the picker so that onStart reads the stored region on
			// return.
			iskai = true;
			Intent intent = new Intent(ApplyforMakeActivity.this, CtiyList.class);
			startActivityForResult(intent, 10);
			break;
		case R.id.btn_commit:
			commitMake();
			break;

		}

	}

	/**
	 * 手机上选择图片的方法
	 */
	public void choicephotos() {
		// The picked image's Uri comes back in onActivityResult under PIC_PICK and is resolved to
		// a file there.
		Intent intent = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, PIC_PICK);
	}

	private void changePhotos() {
		// Reuses the two-button choicesex_dialog layout and relabels its buttons as camera and
		// album; each button dismisses the dialog after starting its intent.
		View view = getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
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

		// The custom view is set on the window after show(), so it replaces the dialog's own
		// layout.
		builder.getWindow().setContentView(view);

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		// The dialog takes 87% of the screen width, e.g. 1080 px gives (int) 939.6 = 939 px.
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);

	}

	/**
	 * 手机上拍照获取图片
	 */
	public void takephotos() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The camera writes the full image to capture_pic, so onActivityResult reads that file
		// rather than the returned intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, capture_pic);
		startActivityForResult(intent, PIC_CAPTURE);
	}

	private void commitMake() {
		// 每次提交都重新拼接订单号，避免重复
		olderId = "";
		// Each non-empty order id is followed by a comma, e.g. ids 5 and 7 give "5,7,".
		for (int i = 0; i < data.size(); i++) {

			if (data.get(i).getOrderId() != null
					&& !data.get(i).getOrderId().equals("")) {
				String string = data.get(i).getOrderId().toString();
				olderId += (string + ",");
			}

		}

		if (rbAdded.isChecked()) {
			MAKE = 1;
		} else {
			MAKE = 0;
		}
		// Fields are checked in screen order; the first empty one shows its toast and stops the
		// submit, and only a fully filled form is sent.
		if (makeMoney.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "开票金额不能为空");
		} else if (invoiceName.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "发票抬头名称不能为空");
		} else if (region.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "地区不能为空");
		} else if (location.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "完整地址不能为空");
		} else if (recipients.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "收件人不能为空");
		} else if (et_phones.getText().toString().equals("")) {
			ToastUtil.show(ApplyforMakeActivity.this, "联系电话不能为空");
		} else {

			try {
				// The region is sent as the two values read from preferences, not as the region
				// text; imgUrl may be empty. The task reports back on mhandler.
				new SubmitApplyForMakeTask(ApplyforMakeActivity.this,
						accountId, MAKE + "", makeMoney.getText().toString(),
						invoiceName.getText().toString(), proviceShensss,
						provicesss, location.getText().toString(), olderId,
						recipients.getText().toString(), et_phones.getText()
								.toString(), imgUrl, mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void showinputPassdialog(Context context) {
		View view = getLayoutInflater().inflate(R.layout.my_friendly_reminder,
				null);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(view);

		WindowManager wm = getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();

		// The reminder dialog is 80% of the screen width, e.g. 1080 px gives 864 px. Its provide
		// button opens ApplyforAptitudeActivity.
		dialog.getWindow().setLayout((int) (width * 0.8),
				WindowManager.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.btn_provide).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(ApplyforMakeActivity.this,
								ApplyforAptitudeActivity.class);
						startActivity(intent);
						dialog.dismiss();

					}
				});
		view.findViewById(R.id.btn_dismiss).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and any other request code, such as the region picker's 10, are
		// ignored.
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == PIC_CAPTURE || requestCode == PIC_PICK)) {
			if (requestCode == PIC_CAPTURE) {
				// The captured file is uploaded with code 4, so its result reaches the code 4
				// branch of mhandler.
				File file = new File((capture_pic != null ? capture_pic
						: capture_make_pic).getPath());
				try {
					FengCImageUploadTask task = new FengCImageUploadTask(this,
							file, mhandler, 4);
					task.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == PIC_PICK) {
				Uri originalUri = data.getData(); // 获得图片的uri

				String[] proj = { MediaStore.Images.Media.DATA };

				// Resolves the gallery Uri to a file path through the DATA column; managedQuery
				// ties the cursor to the activity's lifecycle.
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				File file = null;
				String path = null;
				if (cursor != null && cursor.moveToFirst()) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					path = cursor.getString(column_index);
				}
				if (path != null) {
					file = new File(path);// 获得文件
				} else {
					// Without a file path, the bitmap is loaded from the Uri and saved to
					// temp111.jpg, replacing any earlier copy, so the upload always gets a real
					// file.
					Bitmap photo;
					try {
						photo = MediaStore.Images.Media.getBitmap(
								getContentResolver(), originalUri);
						file = new File(Environment
								.getExternalStorageDirectory(), "temp111.jpg");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);

						if (file.exists()) {
							file.delete();
						}
						boolean suce = ImageUtils.saveImage(photo,
								file.getAbsolutePath());
						// A failed save shows a toast and aborts; IO errors abort with only a
						// printed trace.
						if (!suce) {
							ToastUtil
									.show(ApplyforMakeActivity.this, "获取图片失败");
							return;
						}

					} catch (FileNotFoundException e) {
						e.printStackTrace();
						return;
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}

				}
				FengCImageUploadTask task = new FengCImageUploadTask(this,
						file, mhandler, 4);
				task.execute();
			}
		}
	}

	public void showMonneyDialog(Context context) {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_view_selector_invoice, null);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(view);

		WindowManager wm = getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();

		dialog.getWindow().setLayout((int) (width * 0.8),
				WindowManager.LayoutParams.WRAP_CONTENT);

		final ListView listView = (ListView) view
				.findViewById(R.id.listView);

		// The adapter is created only for a non-empty order list. It gets this activity as its
		// listener and the shared data list.
		if (list != null && list.size() != 0) {
			applyAdapter = new ListApplyAdapter(this, list, this, data);
			listView.setAdapter(applyAdapter);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// getChildAt counts only visible rows, so the offset is subtracted, e.g. position
				// 12 with first visible 10 gives child 2. The tap toggles the checkbox, records it
				// in isSelected and calls onResourceChecked.
				CheckBox checkBox = (CheckBox) listView.getChildAt(
						arg2 - listView.getFirstVisiblePosition())
						.findViewById(R.id.cb_aptitude);
				if (checkBox.isChecked()) {
					checkBox.setChecked(false);
					applyAdapter.isSelected.put(arg2, false);
					applyAdapter.onResourceChecked.onResourceChecked(arg2,
							applyAdapter.isSelected, false);
				} else {
					checkBox.setChecked(true);
					applyAdapter.isSelected.put(arg2, true);
					applyAdapter.onResourceChecked.onResourceChecked(arg2,
							applyAdapter.isSelected, true);
				}

			}

		});

		// The confirm button only closes the dialog, because each tap has already updated data and
		// the amount.
		view.findViewById(R.id.dialog_positive_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});

	}

	@Override
	public void onResourceChecked(int position,
			HashMap<Integer, Boolean> isSelected, boolean checked) {
		BigDecimal pricesum = new BigDecimal("0");
		Order order = applyAdapter.getItementity(position);
		// Unchecking removes the first order in data whose id matches, comparing with ==; checking
		// appends the order.
		if (!checked) {
			for (Order resourceInformation : data) {
				if (order.getOrderId() == resourceInformation.getOrderId()) {
					data.remove(resourceInformation);
					break;
				}

			}
		} else {
			data.add(order);
		}

		// The sum is rebuilt from scratch over all selected orders, e.g. prices 12.5 and 7.5 give
		// 20.0.
		for (Order resourceInformation : data) {

			BigDecimal price = new BigDecimal(
					resourceInformation.getOrderPrice() + "");
			pricesum = pricesum.add(price);

		}

		// With nothing selected the amount field is cleared, not set to 0.
		if (data.size() == 0) {
			makeMoney.setText("");
		} else {
			// The exact sum is shown in plain decimal notation.
			makeMoney.setText(pricesum.toPlainString());
		}
	}
}
