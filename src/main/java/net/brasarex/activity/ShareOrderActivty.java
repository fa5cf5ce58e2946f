/*
 * Shows how many orders the user has finished and how much they earned, both passed in as String
 * extras, and lets the user share that summary through ShareSDK's OnekeyShare. onCreate
 * initialises the SDK, binds the views, parses the extras and attaches the listeners; onResume
 * then writes the parsed numbers into the text views. The share button builds a fresh share dialog
 * each time. Its customize callback raises Constant.WEIXINFENXIANG when one of the three WeChat
 * platforms is picked, and its action listener turns error, success or cancel into a toast.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.utils.ToastUtil;

/**
 * 分享订单
 * 
 */
public class ShareOrderActivty extends BaseActivity implements View.OnClickListener{
	/**
	 * Replaced by a new instance on every share click.
	 */
	private OnekeyShare oks;
	private TextView tvBjHrSingular;
	private TextView tvEarningTotalShare;
	private Button btShareToFriends;
	/**
	 * A boxed Float, so string concatenation prints it in Float form, for example 12.5f gives
	 * "12.5".
	 */
	private Float EarningTotalShare;
	private int BjHrSingular;
	private ImageView btnBack;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_order);
		// context is set to the activity itself.
		context = this;
		// The SDK is initialised before any OnekeyShare is created in initOnekeyShare.
		ShareSDK.initSDK(this);
		initView();
		initData();
		initListener();
	}

	/**
	 * 初始化view组件
	 * 
	 */
	private void initView() {
		tvBjHrSingular = (TextView) findViewById(R.id.tv_bj_hr_singular);
		tvEarningTotalShare = (TextView) findViewById(R.id.tv_earning_total_share);
		btShareToFriends = (Button) findViewById(R.id.bt_share_to_friends);
		btnBack = (ImageView) findViewById(R.id.btn_back);
	}

	@Override
	protected void onResume() {
		// onResume runs after onCreate, so initData has already parsed the numbers; concatenating
		// with "" turns 3 into "3" and 12.5f into "12.5".
		tvBjHrSingular.setText(""+BjHrSingular);
		tvEarningTotalShare.setText(""+EarningTotalShare);
		
		super.onResume();
	}
	
	
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}

	/**
	 * 初始化数据
	 * 
	 */
	private void initData() {
		// Both extras are expected as Strings; an empty string maps to zero, and any other text is
		// parsed, so text that is not a number throws NumberFormatException.
		if (getIntent().getStringExtra("allWeiAllCount").equals("")) {
			BjHrSingular = 0;
		}else {
		// The count is parsed as an int, for example "7" gives 7.
		BjHrSingular = Integer.parseInt((String) getIntent().getExtras().get("allWeiAllCount"));
		}
		if (getIntent().getStringExtra("money").equals("")) {
			EarningTotalShare = 0f;
		}else {
			// The earnings are parsed as a float, for example "12.50" gives 12.5f and is later
			// shown as "12.5".
			EarningTotalShare = Float.parseFloat((String) getIntent().getExtras().get("money"));
		}
	}

	/**
	 * 初始化监听器
	 * 
	 */
	private void initListener() {
		btShareToFriends.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.bt_share_to_friends:
			initOnekeyShare();
			break;
		default:
			break;
		}
	}
	/**
	 * 显示分享界面
	 */
	private void initOnekeyShare() {
		// The first address is used as the title link, the content link, the share URL and the
		// site URL, and is appended to the text; the second is used only as the image.
		String img = "http://app.shareapp.example/returnHtmlAction/returnDowRedSkinHtml.do";
		String imgurl = "http://app.shareapp.example/images/ppp_03.jpg";
		oks = new OnekeyShare();
		// With 3 orders and 12.5 earned, the title reads "我在红人点点已完成3单,共获得收益12.5元".
		oks.setTitle("我在红人点点已完成"+BjHrSingular+"单,共获得收益"+EarningTotalShare+"元");
		oks.setTitleUrl(img);
		oks.setText("我在红人点点已完成"+BjHrSingular+"单,共获得收益"+EarningTotalShare+"元"+"\n下载链接："+img);
		oks.setUrl(img);
		oks.setSite(getString(R.string.app_name));
		oks.setImageUrl(imgurl);
		oks.setSiteUrl(img);
		oks.disableSSOWhenAuthorize();
		// This callback runs for the platform the user picks; each of Wechat, WechatFavorite and
		// WechatMoments sets the shared flag to true, and nothing here ever sets it back to false.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform plat, Platform.ShareParams sp) {
				if (Wechat.NAME.equals(plat.getName())) {
					// 设置微信分享的标志位true
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatFavorite.NAME.equals(plat.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatMoments.NAME.equals(plat.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
			}
		});
		// 去除QQ与微信的sso验证
		oks.setDialogMode();
		// SSO authorization is turned off a second time, after the dialog mode has been set.
		oks.disableSSOWhenAuthorize();
		// The listener for the share outcome is attached right after the dialog is shown.
		oks.show(this);
		// 获取分享回调
		oks.setCallback(new PlatformActionListener() {

			// A failed share shows a toast and has no other effect.
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				// 分享失败时提示
				ToastUtil.show(ShareOrderActivty.this, "分享失败");

			}

			// On success, the platform name is read but its value is not kept; the user only sees
			// a toast.
			@Override
			public void onComplete(Platform arg0, int arg1,
					HashMap<String, Object> arg2) {
				// 获取平台名
				arg0.getName();
				// 分享成功时提示
				ToastUtil.show(ShareOrderActivty.this, "分享成功");

			}

			// A cancelled share shows a toast only.
			@Override
			public void onCancel(Platform arg0, int arg1) {
				// 取消分享时提示
				ToastUtil.show(ShareOrderActivty.this, "取消分享");
			}
		});

	}

	/**
	 * Returns true only when the name is non-empty and the PackageManager resolves it.
	 * GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but still have data kept;
	 * an unknown package is caught and gives false.
	 */
	private boolean isAvilible(Context cxt, String packageName) {
		boolean islegal = false;
		if (!TextUtils.isEmpty(packageName)) {
			try {
				cxt.getPackageManager().getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
				islegal = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return islegal;

	}

}
