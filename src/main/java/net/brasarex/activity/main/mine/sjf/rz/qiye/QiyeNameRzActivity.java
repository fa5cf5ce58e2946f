/*
 * Company certification screen that collects a company name, address, business licence number and
 * licence image, and submits them through NameRZPresenter.applyNameRz with certified type 2. init
 * first reads cached dictionary entries of type 17, or fetches and caches them, and derives
 * cardType from them. It then sizes the image slot to the bk_bg bitmap and asks the presenter for
 * the current record, which comes back through setNameInfo. setNameInfo fills the fields and picks
 * one of four panels by audit status. A picture picked via the photo dialog returns through
 * onActivityResult, is cropped and stored in path; submitting uploads it with BinImageUploadTask,
 * and the listener forwards the returned URL to applyNameRz before onSuccess broadcasts and closes
 * the screen.
 */
package net.brasarex.activity.main.mine.sjf.rz.qiye;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.presenter.NameRZPresenter;
import net.brasarex.activity.main.mine.sjf.rz.name.view.INameRZView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ResRzBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.NewPhotoUtils;
import net.brasarex.utils.config.BaseDataUtils;
import net.brasarex.utils.photo.CropImageUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 企业认证
 */
public class QiyeNameRzActivity extends BaseMvpActivity<INameRZView, NameRZPresenter> implements INameRZView {
	TextView tvTitle;

	ImageView ivAdd;
	ImageView ll_addfront;
	TextView tvSubmintrz;
	LinearLayout llNoupload;
	TextView tvNouploadtips;
	LinearLayout llRzing;
	TextView tvRzingtips;
	TextView tvSubmintrzing;
	ImageView ivRzings;
	ImageView ivRzingsfront;
	LinearLayout llRzsuccess;
	LinearLayout llRzsuccessfront;
	TextView tvRzsuccesstips;
	TextView tvRzsuccesstime;
	TextView tvSubmintrzsuccess;
	LinearLayout llRzfail;
	TextView tvRzfailtips;
	TextView tvRzfailtime;
	TextView tvSubmintrzfail;

	ImageView ivRz;
	ImageView ivRzingimage;
	ImageView ivRzsuccess;
	ImageView ivSuccessimage;
	ImageView ivRzfail;
	ImageView ivFailimage;

	ImageView ivRzfailfront;

	TextView tvUploadtime;
	FrameLayout flNoupload;
	FrameLayout flRzing;
	FrameLayout flRzsuccess;
	FrameLayout flRzfail;

	EditText editName;
	EditText editAddress;
	EditText editCard;
	TextView tvYezh;

	/**
	 * Pixel size of the decoded bk_bg bitmap, set in init and used to size every licence image
	 * view.
	 */
	private int width;
	private int height;

	// 类型
	private List<DictionaryDataInfoBean> cardtypelist = new ArrayList<>();
	/**
	 * Reused submit payload; each submit overwrites its text fields, and only the upload or reuse
	 * branch sets the picture URL.
	 */
	private ResRzBean rzBean = new ResRzBean();
	/**
	 * Until setNameInfo replaces it, audit status checks in onClick and the crop callback read a
	 * freshly constructed bean.
	 */
	private AccountSettingDataBean temp = new AccountSettingDataBean();
	/**
	 * Local path of the last cropped picture, null until a crop finishes; submit routes use it to
	 * decide whether to upload.
	 */
	private String path;
	/**
	 * Intent extra, false when absent; when true a picture is always required and always uploaded,
	 * whatever the audit status.
	 */
	private boolean fromnamerz;
	DbManager db = x.getDb(DbUtils.daoConfig);

	/**
	 * Stays 0 until setData finds a match, so a submit before the dictionary fetch returns sends
	 * idType 0.
	 */
	private long cardType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Scans every entry and does not stop at a match, so if several names contain "营业执照" the last
	 * one wins; a null or empty list leaves cardType unchanged.
	 */
	private void setData() {
		if (!G.isListNullOrEmpty(cardtypelist)) {
			for (DictionaryDataInfoBean bean : cardtypelist) {
				if (bean != null && !G.isEmpty(bean.getName())) {
					if (bean.getName().indexOf("营业执照") != -1) {
						cardType = bean.getDicId();
					}
				}
			}
		}
	}

	/**
	 * description 请求获取证件类型列表
	 */
	private void getCardTypelist(ResultCallback<List<DictionaryDataInfoBean>> callback) {
		// Asynchronous request: the body is req.toString() sent as JSON, and the result reaches
		// the callback through RespWrapperCallback after enqueue returns.
		ReqBean<ReqGetDictionaryData> req = new ReqBean();
		req.setInterfacename("GetDictionaryData");
		ReqGetDictionaryData data = new ReqGetDictionaryData();
		List<Integer> list = new ArrayList<>();
		list.add(17);
		data.setTypes(list);
		req.setParam(data);
		RequestBody requestBody = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), requestBody)
				.enqueue(new RespWrapperCallback(callback));
	}

	@Override
	public void setNameInfo(AccountSettingDataBean temp) {
		if(temp!=null){
			this.temp = temp;
			editName.setText(temp.getRncCompanyName());
			editCard.setText(temp.getRncBusinessLicenseNo());
			editAddress.setText(temp.getRncCompanyAddress());
			// Only records with certified type 2 choose a panel; any other type just shows the
			// no-upload panel and leaves the other panels and field states as they are.
			if(temp.getRealNameCertifiedType()==2){
				G.look("bean.getRealNameCertifiedType() ="+temp.getRealNameCertifiedType());
				switch (temp.getRncAuditStatus()) {
				// Status 0 locks the fields and shrinks ivRz by 5dp below the bitmap size; for
				// example a 600x400 px bitmap at 3x density (5dp = 15px) gives 585x385.
				case 0:
					editAddress.setEnabled(false);
					editCard.setEnabled(false);
					editName.setEnabled(false);
		
					llRzfail.setVisibility(View.GONE);
					llNoupload.setVisibility(View.VISIBLE);
					llRzsuccess.setVisibility(View.GONE);
					llRzing.setVisibility(View.GONE);
					FrameLayout.LayoutParams	laParams = (FrameLayout.LayoutParams) ivRz.getLayoutParams();
					laParams.width =width-DensityUtil.dip2px(context, 5);
					laParams.height = height-DensityUtil.dip2px(context, 5);
					ivRz.setLayoutParams(laParams);
					
					break;
					
				// Status 3 is the only case that re-enables editing; it loads the stored picture
				// into ivFailimage under a dark overlay that a tap on that image later hides.
				case 3:
					editAddress.setEnabled(true);
					editCard.setEnabled(true);
					editName.setEnabled(true);
		
					llRzfail.setVisibility(View.VISIBLE);
					llNoupload.setVisibility(View.GONE);
					llRzsuccess.setVisibility(View.GONE);
					llRzing.setVisibility(View.GONE);
					FrameLayout.LayoutParams laParams2 = (FrameLayout.LayoutParams) ivFailimage.getLayoutParams();
					laParams2.width = width;
					laParams2.height = height;
					ivFailimage.setLayoutParams(laParams2);
					ivRzfailfront.setBackgroundResource(R.drawable.black_rd2_bg);
					
					Glide.with(context)
					.load(temp.getRncBusinessLicensePicUrl())
					.into(ivFailimage);
					
					break;
					
				// Status 2 locks the fields, hides tvYezh and removes the resubmit button, so
				// nothing on this panel can trigger a submit.
				case 2:
					editAddress.setEnabled(false);
					editCard.setEnabled(false);
					editName.setEnabled(false);
					tvYezh.setVisibility(View.INVISIBLE);
					llRzfail.setVisibility(View.GONE);
					llNoupload.setVisibility(View.GONE);
					llRzsuccess.setVisibility(View.VISIBLE);
					llRzing.setVisibility(View.GONE);
					FrameLayout.LayoutParams laParams3 = (FrameLayout.LayoutParams) ivSuccessimage.getLayoutParams();
					laParams3.width =width;
					laParams3.height =height;
					ivSuccessimage.setLayoutParams(laParams3);
					ivRzsuccess.setBackgroundResource(R.mipmap.bk_bg);
			
					Glide.with(context)
					.load(temp.getRncBusinessLicensePicUrl())
					.into(ivSuccessimage);
					
					tvSubmintrzsuccess.setVisibility(View.GONE);
					break;
					
				// Status 1 locks the fields and shows the stored picture in the in-progress panel.
				case 1:
					editAddress.setEnabled(false);
					editCard.setEnabled(false);
					editName.setEnabled(false);
		
					llRzfail.setVisibility(View.GONE);
					llNoupload.setVisibility(View.GONE);
					llRzsuccess.setVisibility(View.GONE);
					llRzing.setVisibility(View.VISIBLE);
					FrameLayout.LayoutParams laParams4 = (FrameLayout.LayoutParams) ivRzingimage.getLayoutParams();
					laParams4.width = width;
					laParams4.height = height;
					ivRzingimage.setLayoutParams(laParams4);
					
					Glide.with(context)
					.load(temp.getRncBusinessLicensePicUrl())
					.into(ivRzingimage);
					
					break;

				// Unlisted statuses change no panel visibility.
				default:
					break;
				}

			}else{
				llNoupload.setVisibility(View.VISIBLE);
			}
		
		}
		
	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void onErrorMsg(String msg) {
		G.toast(msg);
	}

	@Override
	public void onSuccess() {
		G.toast("提交企业认证成功");
		// Announces the change with action "netbing.name.rz" before the finish broadcast and
		// closing this screen.
		sendBroadcast(new Intent("netbing.name.rz"));
		sendFinishBroadcastReceiver();
		finish();
	}

	@Override
	protected void init() {
		ButterKnife.bind(context);
		fromnamerz = getIntent().getBooleanExtra("fromnamerz", false);
		// The bitmap is decoded twice just to read its width and height; neither bitmap is kept.
		width = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getWidth();
		height = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getHeight();
		// 先读本地缓存的证件类型，没有再请求

		try {
			// If this query throws, cardtypelist keeps its empty initial list, no fetch is made
			// and cardType stays 0.
			cardtypelist = db.selector(DictionaryDataInfoBean.class).where("type", "=", 17).findAll();
			if (G.isListNullOrEmpty(cardtypelist)) {
				getCardTypelist(new ResultCallback<List<DictionaryDataInfoBean>>() {
					@Override
					public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo page) {
						BaseDataUtils.saveGlobal(result);
						cardtypelist = result;
						setData();
					}

					@Override
					public void onFail(String msg, String code) {
					}
				});
			} else {
				setData();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Sizes ivRz the same way as audit status 0 before any record has loaded.
		FrameLayout.LayoutParams laParams = (FrameLayout.LayoutParams) ivRz.getLayoutParams();
		laParams.width = width-DensityUtil.dip2px(context, 5);
		laParams.height = height-DensityUtil.dip2px(context, 5);
		ivRz.setLayoutParams(laParams);
		
		// The answer arrives later in setNameInfo, so status-driven layout happens after this
		// method returns.
		presenter.getNameRz();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_qiyename_rz;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_add:
		case R.id.ll_addfront:
			NewPhotoUtils.showDialog(context);
			break;
		case R.id.iv_failimage:
			NewPhotoUtils.showDialog(context);
			ivRzfailfront.setVisibility(View.GONE);
			break;
		case R.id.tv_submintrz:
		case R.id.tv_submintrzfail:
			// Checks run in a fixed order and stop at the first empty field with its own toast.
			if (G.isEmpty(editName)) {
				G.toast("请输入公司名称");
				return;
			}
			if (G.isEmpty(editAddress)) {
				G.toast("请输入公司地址");
				return;
			}
			if (G.isEmpty(editCard)) {
				G.toast("请输入营业执照号");
				return;
			}
			// A picture is required only when the audit status is 0 or fromnamerz is set. On
			// status 3, the picture already on file can be reused.
			if (G.isEmpty(path)&&(temp.getRncAuditStatus()==0||fromnamerz)) {
				G.toast("请上传图片");
				return;
			}
			rzBean.setRncCompanyName(editName.getText().toString().trim());
			rzBean.setRncCompanyAddress(editAddress.getText().toString().trim());
			rzBean.setRncBusinessLicenseNo(editCard.getText().toString().trim());
			rzBean.setRealNameCertifiedType(2);
			rzBean.setIdType(cardType);
			// Routing: fromnamerz or status 0 always uploads; status 3 reuses the stored URL when
			// no new picture was cropped, otherwise uploads; statuses 1 and 2 without fromnamerz
			// send nothing.
			if(fromnamerz){
				uploadImage();
			}else{
				if(temp.getRncAuditStatus()==0){
					uploadImage();
				}  
				if(temp.getRncAuditStatus()==3){
					if(G.isEmpty(path)){
						rzBean.setRncBusinessLicensePicUrl(temp.getRncBusinessLicensePicUrl());
						presenter.applyNameRz(rzBean, 2);
					}else{
						uploadImage();
					}
				}
				
			}
			break;

		default:
			break;
		}

	}

	List<File> fileList = new ArrayList<>();

	/**
	 * description 上传营业执照图片
	 */
	private void uploadImage() {
		// Each submit route reaches here only after path passed the G.isEmpty check, so the File
		// is built from a cropped picture path.
		fileList = new ArrayList<>();
		File file = new File(path);
		if (!file.exists()) {
			G.toast("图片不存在，请重新选择");
			return;
		}
		fileList.add(file);
		// Each upload starts a new cached thread pool; the "0" remark is passed back to the
		// listener callbacks.
		new BinImageUploadTask(context, fileList, uploadImageListener, "0")
				.executeOnExecutor(Executors.newCachedThreadPool());
	}

	private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
		@Override
		public void uploadPre(String remark) {
			// The loading indicator opened here is closed in both the success and error callbacks.
			loading("",0L);
		}

		@Override
		public void uploadSucess(List<String> imgs, String remark) {
			missLoad();
			// An empty result list hides the loading indicator but submits nothing and shows no
			// message.
			if (!G.isListNullOrEmpty(imgs)) {
				rzBean.setRncBusinessLicensePicUrl(imgs.get(0));
				presenter.applyNameRz(rzBean, 2);
			}
		}

		@Override
		public void uploadOnError(String msg, String code) {
			missLoad();
			G.toast(msg);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Taking or selecting a photo both lead to cropPicture; only the crop result sets path and
		// shows a preview.
		CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data,
				new CropImageUtils.OnResultListener() {
					@Override
					public void cropPictureFinish(String url) {
						path =url;
						// Preview goes to the same view the current status shows: ivRz for status
						// 0 or fromnamerz, otherwise the failed-audit image.
						if(temp.getRncAuditStatus()==0||fromnamerz){
							Glide.with(context)
							.load(url).into(ivRz);
						}else{
							Glide.with(context)
							.load(url)
							.into(ivFailimage);
						}
					}

					@Override
					public void takePhotoFinish(String url) {
						CropImageUtils.getInstance().cropPicture(context, url);
					}

					@Override
					public void selectPictureFinish(String url) {
						CropImageUtils.getInstance().cropPicture(context, url);
					}
				});
		// The base class still receives the result after the crop helper has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public NameRZPresenter initPresenter() {
		return new NameRZPresenter();
	}
}
