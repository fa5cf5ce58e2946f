/*
 * Edits the signed-in user's profile (nickname, sex, age range, industry, birthday and avatar) and
 * also shows location and certification status. init fills the views from the locally saved user
 * and asks the presenter for the certification status. onStart requests dictionary config when
 * lists are empty, and setConfig rebuilds the three option pickers from it. Picker choices only
 * change TextViews; the confirm click maps the shown names back to dictionary ids and either sends
 * the update directly or first uploads the new avatar and puts its URL on the same User. onResume
 * refreshes the location, saving it and posting coordinates to the server.
 */
package net.brasarex.activity.main.mine.personinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.address.AddressListActivity;
import net.brasarex.activity.main.mine.personinfo.presenter.UpdatePersonInfoPresenter;
import net.brasarex.activity.main.mine.personinfo.view.IUpdatePersonInfoView;
import net.brasarex.activity.main.mine.sjf.rz.ChooseRzWayActivity;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.DealDicUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.LocationAddressDialog;
import net.brasarex.utils.LocationListener;
import net.brasarex.utils.LocationServiceHelper;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

/**
 * Acts as the MVP view: setConfig, setRzStatus, onSuccess and onErrorMsg are the presenter's
 * callbacks into this screen.
 */
public class UpdatePersonInfoActivity extends BaseMvpActivity<IUpdatePersonInfoView, UpdatePersonInfoPresenter>
		implements IUpdatePersonInfoView {
	@BindView(R.id.iv_icon)
	RoundCornerImageView ivIcon;
	@BindView(R.id.tv_changeicon)
	TextView tvChangeicon;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_confirm)
	TextView tvConfirm;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.tv_userno)
	TextView tvUserno;
	@BindView(R.id.edit_changenickname)
	EditText editChangenickname;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.tv_age)
	TextView tvAge;
	@BindView(R.id.tv_hy)
	TextView tvHy;
	@BindView(R.id.tv_qu)
	TextView tvQu;
	@BindView(R.id.tv_getloacte)
	TextView tvGetloacte;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_birthday)
	TextView tvBirthday;
	@BindView(R.id.tv_renzheng)
	TextView tvRenzheng;
	@BindView(R.id.tv_friendnums)
	TextView tvFriendnums;
	/**
	 * Built fresh on each confirm click and kept as a field so the upload callback can add the
	 * icon URL to the same object before sending it.
	 */
	private User user;
	private OptionsPickerView sexView, hyView, ageView;
	private TimePickerView birthdayView;
	/**
	 * Display names, kept in the same index order as the matching bean lists; the pickers show
	 * these and onOptionsSelect indexes into them.
	 */
	public List<String> sexList = new CopyOnWriteArrayList<>();
	public List<String> hylist = new CopyOnWriteArrayList<>();
	public List<String> agelist = new CopyOnWriteArrayList<>();
	/**
	 * Source of the name-to-id lookup at confirm time; setConfig replaces these by reference with
	 * the lists it receives.
	 */
	public List<DictionaryDataInfoBean> sexBeanList = new CopyOnWriteArrayList<>();
	public List<DictionaryDataInfoBean> hyBeanlist = new CopyOnWriteArrayList<>();
	public List<DictionaryDataInfoBean> ageBeanlist = new CopyOnWriteArrayList<>();
	/**
	 * Snapshot from UserInfoSaver taken in init and only read here.
	 */
	private User localUser;
	/**
	 * Starts as the saved birthday and is replaced when the picker fires; while null, no birthday
	 * is set on the User that gets sent.
	 */
	private Date birthday;
	/**
	 * Handles an address picked in the dialog: broadcasts the refresh intent, shows the address
	 * and posts coordinates. uploadAddr reads lat/lon from UserInfoSaver, not from this address
	 * string.
	 */
	private LocationListener locationlistener = new LocationListener() {
		@Override
		public void getLocation(String address) {
			context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
			context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
			tvQu.setText(address);
			uploadAddr();
		}
	};

	@Override
	public void setConfig(List<DictionaryDataInfoBean> sexBeanList, List<DictionaryDataInfoBean> ageBeanlist,
			List<DictionaryDataInfoBean> hyBeanlist) {
		// A list is replaced only when the incoming one is non-empty; for a null or empty argument
		// the previous names and beans stay, and the picker is rebuilt from them.
		if (!G.isListNullOrEmpty(sexBeanList)) {
			// Clears the names in place before refilling so they line up one-to-one with the bean
			// list by index.
			sexList.removeAll(sexList);
			for (DictionaryDataInfoBean bean : sexBeanList) {
				sexList.add(bean.getName());
			}
			this.sexBeanList = sexBeanList;
		}
		if (!G.isListNullOrEmpty(ageBeanlist)) {
			agelist.removeAll(agelist);
			for (DictionaryDataInfoBean bean : ageBeanlist) {
				agelist.add(bean.getName());
			}
			this.ageBeanlist = ageBeanlist;
		}
		if (!G.isListNullOrEmpty(hyBeanlist)) {
			hylist.removeAll(hylist);
			for (DictionaryDataInfoBean bean : hyBeanlist) {
				hylist.add(bean.getName());
			}
			this.hyBeanlist = hyBeanlist;
		}
		// Pickers are rebuilt on every config delivery; before the first call they are null, which
		// onClick checks for.
		initAgePickerView();
		initHyPickerView();
		initSexPickerView();
	}

	private void initSexPickerView() {
		sexView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {// 性别
				// Only the name is shown; its dictionary id is looked up from this text at
				// confirm.
				tvSex.setText(sexList.get(options1));
			}
		}).setTitleText("选择性别").build();
		sexView.setPicker(sexList);
	}

	private void getLocation() {
		// Shows the cached district at once, then startLocation replaces it when a fix arrives.
		if (!G.isEmpty(UserInfoSaver.getLocation()))
			tvQu.setText(UserInfoSaver.getLocation());
		startLocation();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so the location is refreshed each time the screen comes back into
		// view.
		getLocation();
		super.onResume();
	}

	private void startLocation() {
		LocationServiceHelper.getLocation(context.getApplicationContext(), new LocationServiceHelper.BLocationCallBack() {
			@Override
			public void dealLocation(BDLocation location) {
				// The guard checks getAddrStr but displays getDistrict; a result with no full
				// address shows the add-location prompt instead.
				if (location != null && !G.isEmpty(location.getAddrStr())) {
					tvQu.setText(location.getDistrict());
					UserInfoSaver.setLocation(location.getDistrict());
					// Goes through the double's decimal string to get a float, e.g. 39.915 becomes
					// "39.915" and then 39.915f.
					UserInfoSaver.setLat(new BigDecimal(String.valueOf(location.getLatitude())).floatValue());
					UserInfoSaver
							.setLon(new BigDecimal(String.valueOf(location.getLongitude())).floatValue());
					// Called after the saver is updated so the request carries the new
					// coordinates.
					uploadAddr();
					context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
					context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
				} else
					tvQu.setText("添加位置");
			}
		});
	}

	private void uploadAddr() {
		// Posts "UpdateUserLocation" with the saved lng/lat as JSON; on success the returned poi
		// id is stored via saveDisId, and failures are ignored.
		RedRequestBody body = new RedRequestBody("UpdateUserLocation");
		body.put("lng", UserInfoSaver.getLon());
		body.put("lat", UserInfoSaver.getLat());
		RequestBody rBody = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rBody)
				.enqueue(new RespWrapperCallback<GlobalPoiInfo>(new ResultCallback<GlobalPoiInfo>() {
					@Override
					public void onSuccess(GlobalPoiInfo data, RespPageInfo page) {
						if (data != null) {
							UserInfoSaver.saveDisId(data.getPoiId());
						}
					}

					@Override
					public void onFail(String code, String message) {
					}
				}));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Null until the presenter delivers the status; while null, tapping the certification row
	 * shows a retry toast.
	 */
	private AccountSettingDataBean rzBean;

	@Override
	public void setRzStatus(AccountSettingDataBean bean) {
		if (bean != null) {
			rzBean = bean;
			// Status 0 to 3 as marked below; any other status, or a type other than 1 (personal)
			// or 2 (enterprise) for statuses 1 to 3, leaves the label unchanged.
			switch (rzBean.getRncAuditStatus()) {
			case 0:// 未认证
				tvRenzheng.setText("未认证");
				break;
			case 1:// 认证中
				if (rzBean.getRealNameCertifiedType() == 1) {
					tvRenzheng.setText("个人-认证中");
				} else if (rzBean.getRealNameCertifiedType() == 2) {
					tvRenzheng.setText("企业-认证中");
				}
				break;
			case 2:// 已认证
				if (rzBean.getRealNameCertifiedType() == 1) {
					tvRenzheng.setText("个人-已认证");
				} else if (rzBean.getRealNameCertifiedType() == 2) {
					tvRenzheng.setText("企业-已认证");
				}
				break;
			case 3:// 认证失败
				if (rzBean.getRealNameCertifiedType() == 1) {
					tvRenzheng.setText("个人-认证失败");
				} else if (rzBean.getRealNameCertifiedType() == 2) {
					tvRenzheng.setText("企业-认证失败");
				}
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		// Config is fetched only when the industry or age list is empty; the sex list is not
		// checked.
		if (G.isListNullOrEmpty(hylist) || G.isListNullOrEmpty(agelist)) {
			presenter.getConfig();
		}
		super.onStart();
	}

	/**
	 * Empty-data callback does nothing on this screen.
	 */
	@Override
	public void isEmpty() {

	}

	@Override
	public void onErrorMsg(String msg) {
		G.toast(msg);
	}

	@Override
	public void noNetWork() {
	}

	@Override
	public void onSuccess() {
		// The label takes the trimmed text of the edit field.
		tvNickname.setText(editChangenickname.getText().toString().trim());
		G.toast("修改用户信息成功");
	}

	@Override
	protected void init() {
		// Binding must happen before any view below is touched.
		ButterKnife.bind(context);
		localUser = UserInfoSaver.getUserInfo();
		// Request is asynchronous; the result arrives later through setRzStatus.
		presenter.getRzStatus();// 获取认证状态
		if (localUser != null) {
			birthday = localUser.getBirthday();
			Glide.with(context).load(localUser.getIcon()).into(ivIcon);
			tvNickname.setText(localUser.getNickname());
			editChangenickname.setText(localUser.getNickname());
			// Concatenating with "" turns the value into a String for the label.
			tvUserno.setText(localUser.getLoginNo() + "");
			if (localUser.getBirthday() != null)
				tvBirthday.setText(DUtils.getDate(localUser.getBirthday()));
			if (localUser.getSex() != null)
				tvSex.setText(localUser.getSex().getName());
			if (localUser.getAgeRange() != null)
				tvAge.setText(localUser.getAgeRange().getName());
			if (localUser.getIndustry() != null)
				tvHy.setText(localUser.getIndustry().getName());
		}

		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// The birthday picker is built once here because, unlike the other pickers, it does not
		// depend on the config lists.
		initBirthDayPickerView();
	}

	private void initAgePickerView() {
		ageView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				tvAge.setText(agelist.get(options1));
			}
		}).setTitleText("选择年龄").build();
		ageView.setPicker(agelist);
	}

	private void initHyPickerView() {
		hyView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				tvHy.setText(hylist.get(options1));
			}
		}).setTitleText("选择行业").build();
		hyView.setPicker(hylist);
	}

	private String getTime(Date date) {
		// A new formatter on each call turns the date into year-month-day, e.g. 1990-05-03.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	private void initBirthDayPickerView() {
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		// Calendar months are zero-based, so 0 is January; the range runs from 1 January 1900 to
		// today.
		startDate.set(1900, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
		// The initial selection is today's date, not the saved birthday.
		birthdayView = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				birthday = date;
				tvBirthday.setText(getTime(date));
			}
		}).setDate(selectedDate).setRangDate(startDate, endDate).build();
	}

	@Override
	public UpdatePersonInfoPresenter initPresenter() {
		return new UpdatePersonInfoPresenter();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_update_person_info;
	}

	@OnClick({ R.id.tv_changeicon, R.id.tv_confirm, R.id.tv_sex, R.id.tv_age, R.id.tv_hy,
			R.id.tv_getloacte, R.id.tv_address, R.id.tv_birthday, R.id.tv_renzheng })
	public void onClick(View view) {
		// Each picker opens only once it has been built, so tapping before config arrives does
		// nothing.
		switch (view.getId()) {
		case R.id.tv_sex:
			if (sexView != null)
				sexView.show(tvSex, true);
			break;
		case R.id.tv_age: // 年龄段
			if (ageView != null)
				ageView.show(tvAge, true);
			break;
		case R.id.tv_hy:
			if (hyView != null)
				hyView.show(tvHy, true);
			break;
		case R.id.tv_birthday:
			if (birthdayView != null)
				birthdayView.show(tvBirthday, true);
			break;
		case R.id.tv_address:
			G.startActivity(context, AddressListActivity.class);
			break;
		case R.id.tv_renzheng:
			// Status 0 leads to choosing a certification method; otherwise type 1 opens personal
			// and type 2 enterprise certification, and any other type does nothing.
			if (rzBean != null) {
				if (rzBean.getRncAuditStatus() == 0) {
					G.startActivity(context, ChooseRzWayActivity.class);
				} else if (rzBean.getRealNameCertifiedType() == 1) {
					G.startActivity(context, NameRZActivity.class);
				} else if (rzBean.getRealNameCertifiedType() == 2) {
					G.startActivity(context, QiyeNameRzActivity.class);
				}
			} else
				G.toast("没有获取到用户相关信息，请稍后重试");

			break;
		case R.id.tv_getloacte:
			new LocationAddressDialog(context, locationlistener).show();
			break;
		case R.id.tv_changeicon:
			new ChoosePhotoUtil(context, listener).showDialog();
			break;
		case R.id.tv_confirm:
			// Stops with a prompt when the nickname field is empty, and nothing is sent.
			if (G.isEmpty(editChangenickname)) {
				G.toast("请输入昵称");
				return;
			}
			user = new User();
			user.setNickname(editChangenickname.getText().toString());
			if (birthday != null)
				user.setBirthday(birthday);
			// Turns each displayed label back into its dictionary id using the bean lists, so a
			// label from the saved user must match a name in the config lists.
			user.setNianling(DealDicUtils.getDicIdByName(ageBeanlist, tvAge.getText().toString().trim()));
			user.setXingbie(DealDicUtils.getDicIdByName(sexBeanList, tvSex.getText().toString().trim()));
			user.setHangye(DealDicUtils.getDicIdByName(hyBeanlist, tvHy.getText().toString().trim()));
			user.setHasChangeIcon(hasChangeIcon);
			// With a new avatar, the update is sent only from uploadSucess after the upload
			// finishes.
			if (hasChangeIcon) {
				uploadImage();
			} else {
				presenter.updatePersonInfo(user);
			}
			break;
		}
	}

	/**
	 * 上传个人头像
	 */
	private void uploadImage() {
		List<File> mUrlList = new ArrayList<>();
		// path is set in onActivityResult when a photo was chosen; if the file is missing, a toast
		// is shown and no update is sent.
		File f = new File(path);
		if (!f.exists()) {
			G.toast("图片不存在，请重新选择");
			return;
		}
		mUrlList.add(f);
		// The "0" flag is passed back to the listener callbacks; each upload gets a new cached
		// thread pool.
		new BinImageUploadTask(context, mUrlList, uploadImageListener, "0")
				.executeOnExecutor(Executors.newCachedThreadPool());
	}

	private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
		@Override
		public void uploadPre(String flag) {
			// Shows loading while uploading; both the success and error callbacks dismiss it.
			loading("", 0);
		}

		@Override
		public void uploadSucess(List<String> urls, String flag) {
			// Only the first URL is used, and an empty result sends no update.
			// The loading view is dismissed before the update request starts.
			missLoad();
			if (!G.isListNullOrEmpty(urls)) {
				user.setIcon(urls.get(0));
				presenter.updatePersonInfo(user);
			}
		}

		@Override
		public void uploadOnError(String msg, String flag) {
			missLoad();
			G.toast(msg);
		}
	};

	private int mYear, mMonth, mDay;
	private String path;
	private ChooseDilogListener listener = new ChooseDilogListener() {

		@Override
		public void getText(String text) {
			// Matches the dialog's choice against string resources; the request codes 8 and 4 come
			// back in mPermissionGrant.
			if (getString(R.string.fromphoto).equals(text)) {
				// 8: photo album permission
				PermissionUtils.requestPermission(context, 8, mPermissionGrant);
			} else if (getString(R.string.takephoto).equals(text)) {
				// 4: camera permission
				PermissionUtils.requestPermission(context, 4, mPermissionGrant);
			}
		}

		@Override
		public void getIntCode(int code) {
		}
	};

	public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
			case 4:
				// Checks the actual permission state again even after the grant callback, and
				// stops with a toast if it is missing.
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					G.toast(context, "您没有打开相机权限，请打开权限");
					return;
				}
				TakePhotoUtil.startTaKePhotoIntent(context);
				break;
			case 8:
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					G.toast(context, "您没有打开相册权限，请打开权限");
					return;
				}
				TakePhotoUtil.startChoosePhotoIntent(context);
				break;
			}

		}
	};

	/**
	 * Set to true once a photo result yields a bitmap; at confirm it decides between uploading the
	 * image first and updating directly.
	 */
	private boolean hasChangeIcon = false;
	Bitmap zzBitmap;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The three request codes are the ones passed to TakePhotoUtil.dealActivityResult; other
		// results go only to super.
		if (requestCode == 8466 || requestCode == 8481 || requestCode == 8497) {
			zzBitmap = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
			G.look("zzBitmap==" + zzBitmap);
			if (zzBitmap != null) {
				hasChangeIcon = true;
				// Writes the bitmap to a file whose path serves both the preview and the later
				// upload.
				path = TakePhotoUtil.bitmapToFileName(zzBitmap);
				Glide.with(context).load(path).into(ivIcon);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
