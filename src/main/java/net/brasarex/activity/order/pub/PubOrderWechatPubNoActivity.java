/*
 * Collects the details for an order that promotes a WeChat official-account article and submits it
 * through PubWechatNoPresenter, either as a new order or as a republish of an existing OrderInfo
 * passed in the intent. The user enters an article link and imports it. A broadcast then supplies
 * the article's image URL and title, and the image is downloaded to a local file in the
 * background. On submit, the form is checked and copied into the shared order field. The
 * downloaded image is uploaded first when there is one, and createOrder then hands the order to
 * the presenter. The presenter reports back through createSuccess or onErrorMsg, which re-enables
 * the submit button.
 */
package net.brasarex.activity.order.pub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.pub.presenter.PubWechatNoPresenter;
import net.brasarex.activity.order.pub.view.IPubWechatNoView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.base.BaseMvpActivity2;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ResourceInfo;
import net.brasarex.bean.WeChatPubNumArticleInfo;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.network.TDUtils;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.ImageUrlTask;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.createorder.CreateOrderUtils;
import net.brasarex.utils.download.DownLoadImageService;
import net.brasarex.utils.download.ImageDownLoadCallBack;

public class PubOrderWechatPubNoActivity extends BaseMvpActivity2<IPubWechatNoView, PubWechatNoPresenter>
		implements IPubWechatNoView {
	public static final String ACTION_SHOW_CONTENT = "com.show.content";
	TextView tvAds;
	TextView tvEndtime;
	TextView tvDaoru;
	TextView editImageurl;
	TextView tvAgree;
	EditText editBt;
	EditText editContactphone;
	EditText editLink;
	TextView tvStarttime;
	EditText editCheck;
	TextView tvChecklet;
	TextView tvTitle;
	ServicePhoneTextView tvNotify;
	TextView btnSubmit;
	LinearLayout llEndtime;
	LinearLayout llStarttime;
	LinearLayout llContactphone;
	ImageView ivImage;
	LinearLayout llImage;
	LinearLayout llSubmit;
	TextView tvAdstype;

	/**
	 * Option picker for the placement text in tvAds. It is built only when CreateOrderUtils
	 * supplies a non-empty position list, so it can stay null.
	 */
	private OptionsPickerView positionView;
	private List<String> positionList = new ArrayList<String>();

	private OptionsPickerView typeView;
	private List<String> typelist = new ArrayList<String>();;
	/**
	 * Agreement checkbox state, toggled by tv_agree. Submit refuses to proceed while it is false.
	 */
	private boolean aggre = true;

	/**
	 * Date pickers built by initPickerView for a new order or by initViewVisable for a republish.
	 * onClick only shows them when they are non-null.
	 */
	TimePickerView start_time_view;
	TimePickerView end_time_view;
	/**
	 * Dates chosen in the pickers. onClick uses them only when the matching text view holds a
	 * non-empty string shorter than 15 characters.
	 */
	Date endTime;
	Date startTime;

	/**
	 * Expects extras "imageurl" and "title". The title is always written into the form, but the
	 * image is only shown and downloaded when the URL is present. Otherwise a failure toast
	 * appears and any earlier image stays.
	 */
	private BroadcastReceiver receive = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				url = intent.getStringExtra("imageurl");
				title = intent.getStringExtra("title");
				editBt.setText(title);
				if (url != null) {
					Glide.with(context).load(url).into(ivImage);

					editImageurl.setVisibility(View.GONE);
					llImage.setVisibility(View.VISIBLE);
					order.setTitle(title);
					downLoad();
				} else {
					G.toast("导入图片失败");
				}
			}
		}
	};

	/**
	 * Listener for the upload started on submit. On success, the returned remote paths replace the
	 * order's picture URLs before the order is created. An error re-enables the submit button so
	 * the user can try again.
	 */
	private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {

		@Override
		public void uploadPre(String tag) {
			loading("", 0L);
		}

		@Override
		public void uploadSucess(List<String> picRetPaths, String tag) {
			// With a null or empty result list nothing happens here, so the loading indicator from
			// uploadPre stays up.
			if (!G.isListNullOrEmpty(picRetPaths)) {
				order.setPicUrls(picRetPaths);
				createOrder();
				missLoad();
			}
		}

		@Override
		public void uploadOnError(String msg, String receipt) {
			missLoad();
			G.toast(msg);
			btnSubmit.setClickable(true);
		}
	};
	/**
	 * Local copy of the article image written by downLoad. Submit uploads it when both it and pic
	 * are set.
	 */
	private File downLoadFile;
	/**
	 * Remote image URL. It comes from the broadcast or, on republish, from the order's first
	 * picture. Submit requires it to be non-empty.
	 */
	private String url;
	/**
	 * Path of the downloaded image for a new import. On republish it holds the existing remote
	 * picture URL instead, which lets submit skip the upload.
	 */
	private String pic;
	private Date date = new Date();
	/**
	 * True when the intent's "repub" extra asks to edit an existing order instead of creating one.
	 */
	private boolean repub;
	private String title;

	private ArrayList<ResourceInfo> resourceInfosList = new ArrayList<ResourceInfo>();
	private OrderInfo order = new OrderInfo();
	/**
	 * Whether the platform may modify the copy. It is toggled by tv_checklet and seeded from the
	 * order on republish.
	 */
	private boolean canFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void init() {
		// Binds the views before any of them are touched below.
		ButterKnife.bind(context);
		User userInfo = UserInfoSaver.getUserInfo();
		if (userInfo != null && !G.isEmpty(userInfo.getBindedMobilephone())) {
			editContactphone.setText(userInfo.getBindedMobilephone());
		}
		String agreeText = context.getResources().getString(R.string.tuiguangaggrement);
		final int start = agreeText.indexOf("《");
		final int end = agreeText.indexOf("》");
		if (start != -1 && end != -1) {
			SpanablestyleUtils.setTuiguangClickSpan(context, tvAgree, agreeText, start, end);
		}
		// A republish loads the passed order into the form and asks the presenter for its
		// resources, which come back through setOrderResource. A new order gets default start and
		// end texts and fresh pickers instead.
		repub = getIntent().getBooleanExtra("repub", false);
		if (repub) {
			order = (OrderInfo) getIntent().getSerializableExtra("order");
			setOrderInfo(order);
			presenter.getOrderResource(order);
		} else {
			tvStarttime.setText("" + DUtils.getNowYMdHm(date));
			tvEndtime.setText("" + DUtils.getNowadd7YMdHm(date));
			initPickerView();
		}

		positionList = CreateOrderUtils.getWechatNoPosition();
		typelist = CreateOrderUtils.getWechatNoType();
		if (!G.isListNullOrEmpty(positionList)) {
			positionView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2, int options3, View v) {
					tvAds.setText(positionList.get(options1));
				}
			}).setTitleText("选择位置").build();
			positionView.setPicker(positionList);
		}

		if (!G.isListNullOrEmpty(typelist)) {
			typeView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2, int options3, View v) {
					tvAdstype.setText(typelist.get(options1));
				}
			}).setTitleText("选择推广类型").build();
			typeView.setPicker(typelist);
		}

		// The flagged overload exists only from API 33. Not exporting keeps other apps from
		// delivering this action; below 33 the app's own signature permission does.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receive, new IntentFilter(ACTION_SHOW_CONTENT), Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receive, new IntentFilter(ACTION_SHOW_CONTENT), BaseMvpActivity.BROADCAST_PERMISSION, null);
		}

	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_pub_order_wechat_pub_no;
	}

	/**
	 * Dispatches the clicks of the form's views by id. Only btn_submit builds and sends the order.
	 */
	public void onClick(View view) {
		int position, type;
		switch (view.getId()) {
		case R.id.btn_submit: {
			
			// The checks run in a fixed order and stop at the first failure: link, imported image
			// URL, imported title, agreement, phone format.
			if (G.isEmpty(editLink)) {
				G.toast("请输入链接");
				return;
			}
			if (G.isEmpty(url)) {
				G.toast("没有获取到文章中的图片");
				return;
			}
			if (G.isEmpty(title)) {
				G.toast("没有获取到文章标题");
				return;
			}

			if (!aggre) {
				UiUtil.showToast(getApplication(), "请同意示例应用推广规则");
				return;
			}
			if (!Utils.checkPhone(editContactphone.getText().toString())) {
				UiUtil.showToast(getApplication(), "联系电话格式错误");
				return;
			}
			// Type and position are mapped from the picker texts to codes. The resource list is
			// then rebuilt from mediaList with them.
			type = CreateOrderUtils.getWechatNoType(tvAdstype.getText().toString());
			order.setSpreadType(type);
			position = CreateOrderUtils.getWechatNoPosition(tvAds.getText().toString());
			order.setTaskPosition(position);
			// A new order takes its selected resources from the intent's "reslist" extra. A
			// republish keeps the list delivered by setOrderResource.
			if (!repub) {
				mediaList = (ArrayList<RespQuerySelectedRes>) getIntent().getSerializableExtra("reslist");
			}
			resourceInfosList = CreateOrderUtils.dealZmtInfoWxgzhToResourceInfo(mediaList, type, position);
			order.setResources(resourceInfosList);
			order.setLinkUrl(editLink.getText().toString());
			order.setTitle(title);
			order.setSpreadDemand(editCheck.getText().toString());
			order.setCanPlatformModifyCopy(canFlag);
			order.setContactTel(editContactphone.getText().toString());
			order.setResources(resourceInfosList);

			// An empty text, or one of at least 15 characters, is parsed as text. A shorter text
			// falls back to the Date last stored by a picker or the init code.
			if (G.isEmpty(tvStarttime.getText().toString().trim())
					|| tvStarttime.getText().toString().trim().length() >= 15) {
				order.setStartDate(DUtils.StrToStartEndTime(tvStarttime.getText().toString()));
			} else {
				order.setStartDate(startTime);
			}
			if (G.isEmpty(tvEndtime.getText().toString().trim())
					|| tvEndtime.getText().toString().trim().length() >= 15) {
				order.setEndDate(DUtils.StrToStartEndTime(tvEndtime.getText().toString()));
			} else {
				order.setEndDate(endTime);
			}
			order.setSpreadDemand(editCheck.getText().toString());
			if (aggre) {
				if (!Utils.checkPhone(editContactphone.getText().toString())) {
					UiUtil.showToast(getApplication(), "联系电话格式错误");
					return;
				}
				// Three paths follow. With a downloaded file, the image is uploaded first and the
				// order is created in uploadSucess. With no pic, the download is restarted and the
				// user is asked to retry. With pic set but no file, as on republish, the order is
				// created directly.
				if (pic != null && downLoadFile != null) {
					ArrayList<File> imageFiles = new ArrayList<File>();
					imageFiles.add(downLoadFile);
					new BinImageUploadTask(context, imageFiles, uploadImageListener, "0")
							.executeOnExecutor(Executors.newCachedThreadPool());
				} else if (G.isEmpty(pic)) {
					downLoad();
					G.toast("图片保存失败，请稍后再试");
				} else {
					createOrder();
				}
			} else {
				G.toast("请同意示例应用推广规则");
			}
			break;
		}
		case R.id.tv_checklet:
			if (canFlag) {
				tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
				canFlag = false;
			} else {
				tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
				canFlag = true;
			}
			break;
		case R.id.tv_agree:
			if (aggre) {
				tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
				aggre = false;
			} else {
				tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
				aggre = true;
			}

			break;

		// Starts ImageUrlTask with the entered link, and only when the link is non-empty.
		case R.id.tv_daoru:
			if (!TextUtils.isEmpty(editLink.getText().toString())) {
				new ImageUrlTask(context, editLink.getText().toString()).execute();
			}
			break;
		case R.id.tv_starttime:
			if (start_time_view != null) {
				start_time_view.show(tvStarttime, true);
			}
			break;
		case R.id.tv_endtime:
			if (end_time_view != null) {
				end_time_view.show(tvEndtime, true);
			}
			break;
		case R.id.tv_adstype:
			if (typeView != null) {
				typeView.show(tvAdstype, true);
			}
			break;

		case R.id.tv_ads:
			if (positionView != null) {
				positionView.show(tvAds, true);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in init so it does not outlive the activity.
		unregisterReceiver(receive);
		super.onDestroy();
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void noNetWork() {

	}

	/**
	 * Re-enables submit after a presenter error, undoing the disable in createOrder.
	 */
	@Override
	public void onErrorMsg(String msg) {
		G.toast(msg);
		btnSubmit.setClickable(true);
	}

	@Override
	public PubWechatNoPresenter initPresenter() {
		return new PubWechatNoPresenter();
	}

	@Override
	public void setOrderResource(ArrayList<RespQuerySelectedRes> list) {
		mediaList = list;
	}

	ArrayList<RespQuerySelectedRes> mediaList = new ArrayList<RespQuerySelectedRes>();

	@Override
	public void setOrderInfo(OrderInfo order) {
		initViewVisable(order);

	}

	/**
	 * Runs only on the republish path. It replaces the order field, builds both date pickers, and
	 * copies the saved dates, article title, link and first picture into the form.
	 */
	private void initViewVisable(OrderInfo order) {
		G.look("initViewVisable");
		if (this.order != null) {
			this.order = order;
			Calendar startDate = Calendar.getInstance();
			startDate.setTime(new Date());
			// Both pickers range from the current moment to the same moment ten years later.
			startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
					startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
					startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
			Calendar endDate = Calendar.getInstance();
			endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH),
					startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
					startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
			start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					startTime = date;
					tvStarttime.setText(DateUtils.dateForString(date));

				}
			}, true).setRangDate(startDate, endDate).build();
			// Moves the lower bound of the end picker one day ahead; on day 31 of a 31-day month,
			// Calendar rolls it to day 1 of the next month.
			startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + 1);
			end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					endTime = date;
					tvEndtime.setText(DateUtils.dateForString(date));
				}
			}, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startDate, endDate).build();
			// Seeds both canFlag and the checkbox icon from the order, so a later toggle starts
			// from the saved value.
			if (this.order.isCanPlatformModifyCopy()) {
				canFlag = true;
				tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
			} else {
				canFlag = false;
				tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
			}
			if (this.order.getOrderTaskDefines() != null) {
				if (this.order.getOrderTaskDefines().getStartDate() != null) {
					this.startTime = this.order.getOrderTaskDefines().getStartDate();
					tvStarttime.setText(DUtils.getDHm(startTime));
				}
				if (this.order.getOrderTaskDefines().getEndDate() != null) {
					this.endTime = this.order.getOrderTaskDefines().getEndDate();
					tvEndtime.setText(DUtils.getDHm(endTime));
				}

				WeChatPubNumArticleInfo pubNumArticleInfo = this.order.getOrderTaskDefines()
						.getWeChatPubNumArticleInfo();
				if (pubNumArticleInfo != null) {
					editBt.setText(pubNumArticleInfo.getContext());
					title = pubNumArticleInfo.getContext();
					editLink.setText(pubNumArticleInfo.getLinkUrl());
					// Only the first picture is used. Setting both pic and url lets submit pass
					// its checks without a new import or upload.
					if (!G.isListNullOrEmpty(pubNumArticleInfo.getPicUrls())) {
						Glide.with(context).load(pubNumArticleInfo.getPicUrls().get(0).getUrl()).into(ivImage);
						pic=pubNumArticleInfo.getPicUrls().get(0).getUrl();
						url = pic;
					}
				}
			}
		}
	}

	@Override
	public void updateSuccess() {
		G.toast("编辑资料成功");
		// Tells listeners of this action that an order changed, then closes the form.
		sendBroadcast(new Intent("netbing.refreash.order.status"));
		finish();
	}

	@Override
	public void createSuccess(RespCreateOrder respCreateOrder) {
		if (respCreateOrder != null) {
			G.dismissProgressDialog();
			Intent intent = new Intent(this, OrderPayActivity.class);
			intent.putExtra("key.intent.order", respCreateOrder);
			startActivity(intent);
			finish();
			sendFinishBroadcastReceiver();
		}
	}

	/**
	 * Downloads url on a background task. pic and downLoadFile are set only on success with a
	 * non-null file. A failure leaves them unchanged, so submit will take the re-download path.
	 */
	private void downLoad() {
		TDUtils.execute(new DownLoadImageService(this, url, new ImageDownLoadCallBack() {
			@Override
			public void onDownLoadSuccess(File file) {
				if (file != null) {
					pic = file.getPath();
					G.look("pic path=" + pic);
					downLoadFile = file;
					G.look("downLoadFile=" + downLoadFile);
				}
			}

			@Override
			public void onDownLoadFailed() {
			}
		}));
	}

	/**
	 * Disables submit before calling the presenter so repeated taps do not send the order twice.
	 * onErrorMsg turns it back on.
	 */
	private void createOrder() {
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}
		btnSubmit.setClickable(false);
		presenter.createWechatNoOrder(order);
	}

	/**
	 * Sets up a new order. The start and end dates come from DateUtils as text-and-Date pairs, and
	 * both are shown and stored.
	 */
	private void initPickerView() {
		Pair<String, Date> startPair = DateUtils.getCurentTimeforStringHHMMSS();
		Pair<String, Date> endPair = DateUtils.getWekkTimeforStringHHMMSS();
		startTime = startPair.second;
		endTime = endPair.second;
		tvStarttime.setText(startPair.first);
		tvEndtime.setText(endPair.first);
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(new Date());
		startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
		Calendar endDate = Calendar.getInstance();
		endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
		start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				startTime = date;
				tvStarttime.setText(DateUtils.dateForString(date, true));
			}
		}, true).setRangDate(startDate, endDate).build();
		// The end picker's earliest day is two days after now. For example, on day 10 it starts at
		// day 12, while the start picker may begin today.
		startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + 2);
		end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				endTime = date;
				tvEndtime.setText(DateUtils.dateForString(date, true));
			}
		}, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startDate, endDate).build();
	}

}
