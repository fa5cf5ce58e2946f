/*
 * Shows one live resource's profile. The id extra selects the resource, LiveAddXiangTask fetches
 * it, and a 666 reply to Myhandler fills in the avatar, signature, sex, platform, fans, prices,
 * order count, rate and a grid of configure names. Each onResume runs IsAdvertisingTask, whose 85
 * and 86 replies show or hide an ad in frameLayout through the same handler. Two buttons return
 * the source id with a type to the caller via setResult, while other taps open the order list, the
 * avatar viewer or the Weibo link.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.TwoEssayAdapter;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.NBentity;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.LiveAddXiangTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.RoundImageView;

/**
 * 直播详情
 */
public class ActivityLiveDetails extends BaseActivity implements View.OnClickListener {

	private ImageView back;
	private Intent intent;
	private String accountId;
	private TextView sign;//签名
	private LinearLayout live_details;//整个界面
	private LinearLayout ll_friends_amend_live;
	private Myhandler mhandler;
	private GridView gv;
	private TextView sum;
	private TextView jv;
	private TextView money;
	private TextView sex;
	private FrameLayout frameLayout;
	private TextView fansNumber;
	private TextView pt;
	Display display;
	private Button gxq;
	private Button noxq;
	private TextView tvSinaLink;
	private TextView tvOfflineMoney;

	// 异步加载图片工具
	private ImageLoader im = ImageLoader.getInstance();
	// 足迹显示内容
	private TwoEssayAdapter essayAdapter;
	// gridView适配的数据
	private List<NBentity> list;
	/**
	 * Read from the "id" extra; -1 means none was given, and then no detail request is made.
	 */
	private int sourceId;
	private LiveResource resource;
	// 头像
	private RoundImageView addpics;

	/**
	 * Full avatar URL built by initFrienddata; while it stays empty, tapping the avatar only shows
	 * a toast.
	 */
	private String imageUrl = "";//直播头像
	private LinearLayout ll_order_sum;//已接单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before anything else so that initFrienddata has a list to append to.
		list = new ArrayList<NBentity>();
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android accepts window features only before the
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		WindowManager windowManager = getWindowManager();
		display = windowManager.getDefaultDisplay();
		setContentView(R.layout.activity_bingding_video_account);
		back = (ImageView) findViewById(R.id.btn_back);
		sign = (TextView) findViewById(R.id.tv_sign_live_details);
		//整个界面
		live_details = (LinearLayout) findViewById(R.id.live_details);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		ll_friends_amend_live = (LinearLayout) findViewById(R.id.ll_friends_amend_live);
		sex = (TextView) findViewById(R.id.tv_sex_live_details);
		//已接单
		ll_order_sum = (LinearLayout) findViewById(R.id.ll_order_sum);
		// 异步加载图片
		im.init(ImageLoaderConfiguration.createDefault(this));
		// 平台
		pt = (TextView) findViewById(R.id.bt_pt_live_details);
		tvOfflineMoney = (TextView) findViewById(R.id.tv_offline_money);
		//新浪链接
		tvSinaLink = (TextView) findViewById(R.id.tv_sina_link);
		// 粉丝数
		fansNumber = (TextView) findViewById(R.id.bt_number_live_details);
		//每场费用
		money = (TextView) findViewById(R.id.bt_money_live_details);
		gv = (GridView) findViewById(R.id.gv_live_details);
		sum = (TextView) findViewById(R.id.bt_sum_live_details);//已接单数量
		// 接单率
		jv = (TextView) findViewById(R.id.tv_jv_live_details);
		// 头像
		addpics = (RoundImageView) findViewById(R.id.iv_addpics_live_details);
		noxq = (Button) findViewById(R.id.bt_live_details_dahua);
		//修改详情
		gxq = (Button) findViewById(R.id.bt_live_details_amend);
		
		//新浪链接下划线
		tvSinaLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvSinaLink.getPaint().setAntiAlias(true);//抗锯齿 
		tvSinaLink.setOnClickListener(this);
		back.setOnClickListener(this);
		noxq.setOnClickListener(this);
		addpics.setOnClickListener(this);
		gxq.setOnClickListener(this);
		ll_order_sum.setOnClickListener(this);

		mhandler = new Myhandler();
		if (getIntent() != null) {
			intent = getIntent();
			sourceId = intent.getIntExtra("id", -1);
		}
		// The detail request runs once, on create, and reports through mhandler with code 666.
		if(sourceId !=-1) {
			try {
				LiveAddXiangTask xiangTask = new LiveAddXiangTask(ActivityLiveDetails.this, accountId, sourceId+"" ,mhandler);
				xiangTask.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Repeated on every resume, so the ad area follows the latest result of the ad check.
			IsAdvertisingTask isAdvertisingTask = new IsAdvertisingTask(this, mhandler);
			isAdvertisingTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;
		//已接单
		case R.id.ll_order_sum:
			Intent intentTwo = new Intent();
			intentTwo.setClass(ActivityLiveDetails.this, ActivityOrderSumDetail.class);
			intentTwo.putExtra("sourceId", sourceId+"");
			// The owner account comes from resource, which only the 666 reply assigns.
			intentTwo.putExtra("sourceAccountId", resource.getAccountId()+"");
			startActivity(intentTwo);
			break;
		//头像
		case R.id.iv_addpics_live_details:
			if(imageUrl.equals("")) {
				ToastUtil.show(this, "暂无头像图片");
			} else {
				imageBrower(1, new String[]{imageUrl});
			}
			break;
			//跳转新浪微博
		case R.id.tv_sina_link:
			intentToWeb(ActivityLiveDetails.this, "微博链接", tvSinaLink.getText().toString().trim());
			break;
		case R.id.bt_live_details_dahua:
			Intent intent = new Intent();
			intent.putExtra("id", sourceId);
			// type 2 tells the caller which button closed this screen; the amend button sends 1
			// with the same id extra.
			intent.putExtra("type", 2);// type: 修改详情 1, dahua 2
			this.setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.bt_live_details_amend:// 修改详情
			Intent intentsc = new Intent();
			intentsc.putExtra("id", sourceId);
			intentsc.putExtra("type", 1);// type: 修改详情 1, dahua 2
			this.setResult(RESULT_OK, intentsc);
			finish();
			break;
		}
	}

	/**
	 * 个人表现
	 */
	private void initFrienddata() {

		live_details.setVisibility(View.VISIBLE);

		// 头像
		if (!TextUtils.isEmpty(resource.getHeadImg())) {
			// A path lacking the image host prefix gets it prepended; e.g. "a.jpg" becomes the
			// prefix followed by "a.jpg", while a value already containing the prefix is used
			// unchanged.
			imageUrl = resource.getHeadImg().contains("http://showimg.example/") ? resource.getHeadImg()
					: "http://showimg.example/" + resource.getHeadImg();
			LogUtil.e("imageUrl", resource.getHeadImg());
		}
		tvSinaLink.setText(TextUtils.isEmpty(resource.getWeiboLink()) ? "" : resource.getWeiboLink());
		if (resource.getDownPrice() != null) {
			tvOfflineMoney.setText("￥" + resource.getDownPrice().toString() + "/场");
		} else {
			tvOfflineMoney.setText("暂无");
		}
		// Applies the same prefix rule for display; an empty path is passed through unchanged, and
		// UndapterHeat then does nothing.
		if (TextUtils.isEmpty(resource.getHeadImg()) || resource.getHeadImg().contains("http://showimg.example/")) {
			UndapterHeat(resource.getHeadImg());
		} else {
			UndapterHeat("http://showimg.example/"
					+ resource.getHeadImg());
		}
		// 签名
		if (!TextUtils.isEmpty(resource.getQianming())) {
			sign.setText(resource.getQianming());
		}
		// 性别
		if (resource.getSex() != -1) {
			if (resource.getSex() == 0) {
				sex.setText("男");
			} else {
				sex.setText("女");
			}
		}
		// 已接单的数量
		if (resource.getJiedanCount() != null) {
			sum.setText(resource.getJiedanCount() + "");
		} else {
			sum.setText(0 + "");
		}
		// 平台
		if (!TextUtils.isEmpty(resource.getPlatformType())) {
			pt.setText(resource.getPlatformType());
		}
		// 接单率
		if (resource.getJiedanRate() != null) {
			jv.setText(resource.getJiedanRate().toString() + "%");
		} else {
			jv.setText(0 + "%");
		}

		// 粉丝数
		if (resource.getFans() > 0) {
			fansNumber.setText(resource.getFans() + "");
		} else {
			fansNumber.setText(0 + "");
		}
		// 每场价格
		if (resource.getPriceSell() != null) {
			money.setText("￥" + resource.getPriceSell().toString() + "/场");
		} else {
			// A missing price shows a bare 0 without the per-show unit, while a missing offline
			// price shows a placeholder word.
			money.setText(0 + "");
		}
		// 足迹显示内容
		if (resource.getConfigures() != null
				&& resource.getConfigures().size() > 0) {
			// Each configure becomes an NBentity built from its name and id, and the grid gets a
			// new adapter over the whole list.
			for (int i = 0; i < resource.getConfigures().size(); i++) {
				NBentity twoEntity = new NBentity(resource.getConfigures()
						.get(i).getConfigureName(), resource.getConfigures()
						.get(i).getId());
				list.add(twoEntity);
			}
			essayAdapter = new TwoEssayAdapter(this, list);
			gv.setAdapter(essayAdapter);
		}
	}

	/**
	 * Created in onCreate, so it handles messages on that thread. 666 carries the LiveResource, 85
	 * carries an ad value passed as text to ViewUits.showAdView, and 86 hides the ad frame.
	 */
	public class Myhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 666) {
				ll_friends_amend_live.setVisibility(View.VISIBLE);
				live_details.setVisibility(View.VISIBLE);
				resource = (LiveResource) msg.obj;
				initFrienddata();
			} else if (msg.what == 85) {
				frameLayout.setVisibility(View.VISIBLE);
				ViewUits.showAdView(ActivityLiveDetails.this, frameLayout, null, msg.obj + "");
			} else if (msg.what == 86) {
				if (frameLayout != null) {
					frameLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 圆形图片处理
	 * @param mUrl
	 */
	public void UndapterHeat(String mUrl) {
		// An empty URL is ignored; otherwise the loader displays the image in the round avatar
		// view.
		if (!TextUtils.isEmpty(mUrl)) {
			DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
			mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
			im.displayImage(mUrl, addpics);
		}
	}

	/**
	 * Hands the URL array and a start index to ImagePagerActivity as extras.
	 */
	private void imageBrower(int position, String[] urls) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	/**
	 * 跳转信息显示页面
	 */
	public void intentToWeb(Context context, String title, String url) {
		// Returns without navigating when there is no context or the link is empty, e.g. for a
		// resource with no Weibo link.
		if (null == context || TextUtils.isEmpty(url)) {
			return;
		}
		LogUtil.d("  title  " + title + "   url " + url);
		Intent intent = new Intent(this, WebViewActivity.class);
		// NEW_TASK lets the passed context start the activity even when that context is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
}
