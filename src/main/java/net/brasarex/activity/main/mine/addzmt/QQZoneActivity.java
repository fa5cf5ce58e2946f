/*
 * Shows one QQ zone media resource and lets the user edit, re-price or delete it. init reads the
 * "zmt" extra and asks the presenter to load details, which come back through setQQzone. It also
 * loads the category and sex dictionaries from the local xUtils database, fetching categories over
 * the network when none are stored. Picked photos are saved to local paths; on submit, uploadImage
 * uploads whichever of the avatar and the second image are local, and the upload listeners then
 * call the presenter. The screen closes only after both updateSuccess and applySuccess have set
 * their flags, in either order.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.presenter.QQZonePresenter;
import net.brasarex.activity.main.mine.addzmt.view.IQQzoneView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.ChooseDialogUtils;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.config.BaseDataUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * QQ空间-详情
 */
public class QQZoneActivity extends BaseMvpActivity<IQQzoneView, QQZonePresenter> implements
		IQQzoneView {

	TextView tvNickname;

	TextView tvTitle;

	RoundCornerImageView ivIcon;

	TextView tvSex;

	TextView tvHy;

	EditText tvQq;

	EditText tvFriendnums;

	EditText tvAdsprice;

	TextView tvPz;

	ImageView ivYyaddimage;

	TextView tvAdd;

	TextView tvDel;

	TextView tvPf;

	/**
	 * Set by the presenter callbacks below; the screen finishes only when both are true, so the
	 * update and price-apply requests may complete in any order. uploadImage presets applySuccess
	 * when there is no second image, so the update alone then finishes.
	 */
	private boolean updateSuccess = false;
	private boolean applySuccess = false;

	@Override
	public void onSuccess() {
	}

	@Override
	public void isEmpty() {
	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void updateSuccess() {
		updateSuccess = true;
		if (applySuccess) {
			finish();
		}
	}

	/**
	 * 报价成功
	 */
	@Override
	public void applySuccess() {
		applySuccess = true;
		if (updateSuccess) {
			finish();
		}
	}

	/**
	 * The broadcast goes out before finish so any receiver registered for this action can reload
	 * without the deleted resource.
	 */
	@Override
	public void delSuccess() {
		sendBroadcast(new Intent("net.brasarex.action.refreshzmt"));
		G.toast("删除QQ空间资源成功");
		finish();
	}

	/**
	 * The text of tvHy is the category picked from the picker; once the views are unbound tvHy is
	 * null and an empty string is returned.
	 */
	@Override
	public String getIntroduce() {
		if (tvHy != null) {
			return tvHy.getText().toString();
		}
		return "";
	}

	/**
	 * Keeps the loaded bean so uploadImage can reuse its icon URL or set a new one. Numbers are
	 * concatenated with "" so setText receives a string rather than an int, which would select the
	 * resource-id overload.
	 */
	@Override
	public void setQQzone(QQZoneInfoBean qqBean) {
		if (qqBean != null) {
			this.qqBean = qqBean;
			Glide.with(context).load(qqBean.getIcon()).into(ivIcon);
			tvPf.setText("" + qqBean.getResScore());
			if (qqBean.getSex() != null) {
				tvSex.setText(qqBean.getSex().getName());
			}
			tvHy.setText(qqBean.getIntroduction());
			tvNickname.setText(qqBean.getNickname());
			tvQq.setText(qqBean.getQqNumber());
			tvFriendnums.setText("" + qqBean.getFriendsCount());
			tvAdsprice.setText("" + qqBean.getCostPrice());
		}
	}

	@Override
	public long getRelId() {
		// Returns 0 when the activity was opened without a "zmt" extra.
		if (bean != null) {
			return bean.getResId();
		}
		return 0;
	}

	@Override
	public void onErrorMsg(String msg) {
		G.toast(msg);
	}

	@Override
	public QQZonePresenter initPresenter() {
		return new QQZonePresenter();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// imageType records which image slot the next onActivityResult fills: 1 for the avatar, 2
		// for the second image.
		case R.id.iv_icon:
			imageType = 1;
			new ChoosePhotoUtil(context, listener).showDialog();
			break;
		case R.id.iv_yyaddimage:
			imageType = 2;
			new ChoosePhotoUtil(context, listener).showDialog();
			break;
		case R.id.tv_add:
			// Friend count and price are checked only when a second image has been chosen;
			// otherwise the upload proceeds without them.
			if (!G.isEmpty(pzBmUrl)) {
				if (getFriendNums() == 0) {
					G.toast("请填写粉丝数量");
					return;
				}
				if (getAdsPrice() == 0) {
					G.toast("请填写价格");
					return;
				}
			}
			uploadImage();
			break;
		case R.id.tv_del:
			presenter.delZmt(context);
			break;
		case R.id.tv_hy:
			if (fenleiView != null) {
				fenleiView.show(tvHy, true);
			} else {
				G.toast("没有获取到数据,请稍后重试");
			}
			break;
		case R.id.tv_sex:
			new ChooseDialogUtils(new MychooseListener(tvSex)).showDialog(context);
			break;

		default:
			break;
		}
	}

	/**
	 * Copies the chosen option's text into the given TextView; the integer code is ignored, so
	 * getSex later maps the text back to an id.
	 */
	private class MychooseListener implements ChooseDilogListener {
		private TextView tv;

		public MychooseListener(TextView tv) {
			super();
			this.tv = tv;
		}

		@Override
		public void getText(String text) {
			tv.setText(text);
		}

		@Override
		public void getIntCode(int code) {

		}

	}

	DbManager db = x.getDb(DbUtils.daoConfig);

	@Override
	protected int getlayouts() {
		return R.layout.activity_qqzone_details;
	}

	private OptionsPickerView fenleiView;

	List<DictionaryDataInfoBean> fenleilist;
	Bitmap pzBm;

	Bitmap headBm;
	String pzBmUrl;
	String iconUrl;

	/**
	 * Routes the photo source choice to a permission request: code 8 for the album, 4 for the
	 * camera; mPermissionGrant receives the same code back.
	 */
	private ChooseDilogListener listener = new ChooseDilogListener() {

		@Override
		public void getText(String text) {
			if (getString(R.string.fromphoto).equals(text)) {
				PermissionUtils.requestPermission(context, 8, mPermissionGrant);
			} else if (getString(R.string.takephoto).equals(text)) {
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
			// The permission is checked again in the grant callback; if it is still missing, the
			// user gets a toast and no camera or album intent starts.
			switch (requestCode) {
			case 4:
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
			default:
				break;
			}
		}
	};

	@Override
	public String getIcon() {
		return iconUrl;
	}

	@Override
	public String getNickname() {
		return tvNickname.getText().toString();
	}

	List<DictionaryDataInfoBean> sexList = new ArrayList<>();

	/**
	 * Maps the displayed sex name to its dictionary id by exact name match against sexList (type 1
	 * rows); returns 0 when the list is empty or no name matches.
	 */
	@Override
	public long getSex() {
		long sex = 0;
		if (!G.isListNullOrEmpty(sexList)) {
			for (DictionaryDataInfoBean bean : sexList) {
				if (tvSex != null && tvSex.getText().toString() != null
						&& tvSex.getText().toString().equals(bean.getName())) {
					sex = bean.getDicId();
					break;
				}
			}
		}
		return sex;
	}

	@Override
	public String getQQ() {
		return tvQq.getText().toString();
	}

	@Override
	public int getFriendNums() {
		if (!G.isEmpty(tvFriendnums)) {
			// Text that is not a whole number makes Integer.parseInt throw NumberFormatException.
			return Integer.parseInt(tvFriendnums.getText().toString());
		}
		return 0;
	}

	@Override
	public float getAdsPrice() {
		if (!G.isEmpty(tvAdsprice)) {
			// Text that is not a number makes Float.valueOf throw NumberFormatException.
			return Float.valueOf(tvAdsprice.getText().toString());
		}
		return 0;
	}

	@Override
	public String getPzUrl() {
		return pzBmUrl;
	}

	@Override
	public int getRelType() {
		return 3;
	}

	private int imageType;

	private ZMediaInfoBean bean;

	List<File> iconList = new ArrayList<>();
	List<File> pzList = new ArrayList<>();

	private boolean hasUpdatePz = false;

	/**
	 * Queues the avatar for upload only when its path is local, meaning it contains no "http"; a
	 * remote URL or an empty path adds nothing and still returns true. Returns false after a toast
	 * when a local file no longer exists, which stops uploadImage.
	 */
	private boolean seticonList(String path) {
		if (!G.isEmpty(path)) {
			if (path.indexOf("http") == -1) {// 没有http表示是手机本地的地址

				File file = new File(path);

				if (!file.exists()) {
					G.toast("图片不存在，请重新选择");
					return false;

				}
				iconList.add(file);
			}
		}
		return true;
	}

	/**
	 * Same rule as seticonList, applied to the second image.
	 */
	private boolean setPzList(String path) {
		if (!G.isEmpty(path)) {
			if (path.indexOf("http") == -1) {// 没有http表示是手机本地的地址

				File file = new File(path);

				if (!file.exists()) {
					G.toast("图片不存在，请重新选择");
					return false;

				}
				pzList.add(file);
			}
		}
		return true;
	}

	private void uploadImage() {// 1.有了头像图片，再传图片
		// Clearing all three lists first matters: the upload listeners compare list.size() with
		// pzList.size() + iconList.size() to detect that every started upload has returned.
		iconList.clear();
		pzList.clear();
		list.clear();
		if (!seticonList(iconUrl) || !setPzList(pzBmUrl)) {
			return;
		}
		if (!G.isListNullOrEmpty(iconList)) {
			new BinImageUploadTask(context, iconList, uploadImageListener1, "0")
					.executeOnExecutor(Executors.newCachedThreadPool());
		} else {
			// With no new avatar, the existing remote icon URL is reused.
			iconUrl = qqBean.getIcon();
		}
		if (!G.isListNullOrEmpty(pzList)) {
			hasUpdatePz = true;
			new BinImageUploadTask(context, pzList, uploadImageListener2, "0")
					.executeOnExecutor(Executors.newCachedThreadPool());
		} else {
			// No second image means no price request, so applySuccess is preset and updateSuccess
			// alone closes the screen.
			hasUpdatePz = false;
			applySuccess = true;
		}
		G.look("icon=" + iconUrl);
		G.look("hasUpdatePz==" + hasUpdatePz);
		// The update is sent here only when nothing is uploading: a pending avatar upload leaves
		// iconUrl a local path, and a pending second image sets hasUpdatePz, so the listeners send
		// it instead.
		if (!G.isEmpty(iconUrl) && iconUrl.indexOf("http") != -1 && !hasUpdatePz) {
			qqBean.setIcon(iconUrl);
			G.look("update....");
			presenter.updateQzoneInfo(context);
		}
	}

	private BinImageUploadTask.UploadImageListener uploadImageListener1 = new BinImageUploadTask.UploadImageListener() {

		@Override
		public void uploadPre(String tag) {
			loading("", 0);
		}

		@Override
		public void uploadSucess(List<String> urls, String tag) {

			missLoad();
			if (!G.isListNullOrEmpty(urls)) {
				iconUrl = urls.get(0);
				list.add("1");
			}

			// Example: with both images local the target is 2; the first successful upload leaves
			// list at 1, and whichever finishes second brings it to 2 and sends the requests. Only
			// a success that returns at least one URL adds a marker.
			if (list.size() == pzList.size() + iconList.size()) {
				if (bean != null) {
					// With a second image the price request is sent along with the update, and
					// finish waits for both callbacks.
					if (hasUpdatePz) {
						presenter.applyQzonePrice(context);
					} else
						applySuccess = true;
					qqBean.setIcon(iconUrl);
					presenter.updateQzoneInfo(context);
				}
			}
		}

		@Override
		public void uploadOnError(String message, String id) {
			missLoad();
			G.toast(message);
		}

	};

	private List<String> list = new ArrayList<>();
	/**
	 * Mirrors uploadImageListener1 for the second image, storing its uploaded URL in pzBmUrl,
	 * which getPzUrl then returns.
	 */
	private BinImageUploadTask.UploadImageListener uploadImageListener2 = new BinImageUploadTask.UploadImageListener() {

		@Override
		public void uploadPre(String tag) {
			loading("", 0);
		}

		@Override
		public void uploadSucess(List<String> urls, String tag) {
			if (!G.isListNullOrEmpty(urls)) {
				pzBmUrl = urls.get(0);
				list.add("2");
			}
			if (list.size() == pzList.size() + iconList.size()) {
				if (bean != null) {
					if (hasUpdatePz) {
						presenter.applyQzonePrice(context);
					} else
						applySuccess = true;
					qqBean.setIcon(iconUrl);
					presenter.updateQzoneInfo(context);
				}
			}
			missLoad();

		}

		@Override
		public void uploadOnError(String message, String id) {
			G.toast(message);
			missLoad();
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// imageType decides which slot this result fills. The bitmap is written to a file whose
		// returned path lacks "http", which marks it for upload in uploadImage.
		if (imageType == 1) {
			headBm = TakePhotoUtil
					.dealActivityResult(context, requestCode, resultCode, data, false);
			if (headBm != null) {
				iconUrl = TakePhotoUtil.bitmapToFileName(headBm);
				Glide.with(context).load(iconUrl).into(ivIcon);
			}
		} else {
			pzBm = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
			if (pzBm != null) {
				pzBmUrl = TakePhotoUtil.bitmapToFileName(pzBm);
				Glide.with(context).load(pzBmUrl).into(ivYyaddimage);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private QQZoneInfoBean qqBean = new QQZoneInfoBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// Binding comes first so the view fields are set before setQQzone or the picker code touch
		// them.
		ButterKnife.bind(context);
		bean = (ZMediaInfoBean) getIntent().getSerializableExtra("zmt");
		// Without a "zmt" extra nothing is loaded and getRelId returns 0.
		if (bean != null) {
			presenter.getZmt(context);
		}
		initHy();
	}

	List<String> fenleinameList = new ArrayList<>();

	/**
	 * Categories are dictionary type 8 and sexes type 1 in the local database. Only categories are
	 * fetched over the network, and only when the local table has none; a failed fetch leaves
	 * fenleiView null, so tapping tvHy shows the retry toast.
	 */
	private void initHy() {
		try {
			fenleilist = db.selector(DictionaryDataInfoBean.class)
					.where("type", "=", 8).findAll();
			sexList = db.selector(DictionaryDataInfoBean.class)
					.where("type", "=", 1).findAll();
			if (!G.isListNullOrEmpty(fenleilist)) {
				setData();
			} else {
				this.getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {

					@Override
					public void onSuccess(List<DictionaryDataInfoBean> t, RespPageInfo pageInfo) {
						BaseDataUtils.saveGlobal(t);
						fenleilist = t;
						setData();
					}

					@Override
					public void onFail(String errorMsg, String errCode) {

					}
				});
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void setData() {
		// fenleinameList keeps the order of fenleilist, so the picker's options1 index selects the
		// matching name.
		for (DictionaryDataInfoBean bean : fenleilist) {
			fenleinameList.add(bean.getName());
		}
		fenleiView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				tvHy.setText(fenleinameList.get(options1));
			}
		}).setTitleText("选择分类").build();
		fenleiView.setPicker(fenleinameList);
	}

	/**
	 * Requests only dictionary type 8 from GetDictionaryData, posting the request bean's JSON
	 * text; RespWrapperCallback hands the parsed list to callBack.
	 */
	private void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> callBack) {
		ReqBean<ReqGetDictionaryData> reqBean = new ReqBean<ReqGetDictionaryData>();
		reqBean.setInterfacename("GetDictionaryData");
		ReqGetDictionaryData reqData = new ReqGetDictionaryData();
		List<Integer> types = new ArrayList<>();
		types.add(8);
		reqData.setTypes(types);
		reqBean.setParam(reqData);
		RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
		NetAide.getRequestServes()
				.post(reqBean.getV_name(), reqBean.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<List<DictionaryDataInfoBean>>(callBack));
	}

}
