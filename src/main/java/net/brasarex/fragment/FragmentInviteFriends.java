/*
 * Shows the user's invitation code, the count and reward of invited friends and an invite QR
 * image, and lets the user share an invite link or save the QR image at one of three sizes.
 * initViews reads the stored code, locks the share and download controls and starts
 * InviteFriendCountTask with handler. Handler case 3 stores the ToCode result in toCode,
 * fengxiangUrl, fengxiangMessage and imageUrl, fills the list and unlocks those controls, so share
 * and save actions read fields that only case 3 sets. Saving the QR image runs on a worker thread
 * that reports back to handler through what 6 or 7.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sina.weibo.sdk.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.InvitedListActivity;
import net.brasarex.adapter.InvitationAdapter;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.ToCode;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.task.InviteFriendCountTask;
import net.brasarex.task.SendIsTask;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.NoScrollListview;

/*
 * 邀请好友界面
 * */

public class FragmentInviteFriends extends Fragment implements View.OnClickListener {
	private TextView invite_code;//邀请码
	private TextView tv_more;//更多
	private TextView count;//邀请好友的数量
	private TextView tvMoney;//奖励红币
	private ImageView erweima;//二维码
	private Button btn_invite;//邀请好友
	/**
	 * Null until handler case 3 stores the task result; the tv_more click branch returns early
	 * while it is still null.
	 */
	ToCode toCode;
	private NoScrollListview list_invited;//好友列表
	private InvitationAdapter adapter;//邀请的好友适配器
	/**
	 * Both are empty until set: invite from SharedPreferences in initViews, imageUrl from toCode
	 * in handler case 3. The size dialog appends a parameter such as "&size=500" to imageUrl.
	 */
	private String invite,imageUrl;//邀请码,二维码的下载路径
	private String fengxiangUrl;//分享好友的url地址
	private String fengxiangMessage;//分享好友的订单内容
	/**
	 * Created only by initOnekeyShare, so it may still be null when onPause runs.
	 */
	private DialogView dialog1;//分享时的加载对话框
	/**
	 * Loading dialog opened by saveImageView and closed by handler case 6 or 7.
	 */
	private DialogView dialog;//对话框
	private LinearLayout ll_wechat,ll_qq_frends, ll_sina_friends,ll_phtot,ll_wechat_mecher,ll_qq_zone;//各种分享方式
	private OnekeyShare oks;
	private Button download;//下载二维码图片
	private Myhandler mHandler;
	private final String platformWM = "WechatMoments";
	private final String platformWX = "Wechat";
	private final String platformFR = "WechatFavorite";
	private final String platformXL = "SinaWeibo";
	private final String platformQZone = "QZone";
	private final String platformQQ = "QQ";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_invite_friends, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Views are looked up here because the inflated hierarchy exists only once onCreateView
		// has returned.
		initViews(view);
	}

	/**
	 * 初始化各个控件
	 * @param view
	 */
	private void initViews(View view) {
		invite_code = (TextView) view.findViewById(R.id.invite_code);
		tv_more = (TextView) view.findViewById(R.id.tv_more);
		count = (TextView) view.findViewById(R.id.count);
		erweima = (ImageView) view.findViewById(R.id.erweima);
		btn_invite = (Button) view.findViewById(R.id.btn_invite);
		list_invited = (NoScrollListview) view.findViewById(R.id.list_invited);
		ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
		ll_qq_frends = (LinearLayout) view.findViewById(R.id.ll_qq_frends);
		ll_sina_friends = (LinearLayout) view.findViewById(R.id.ll_sina_friends);
		tvMoney = (TextView) view.findViewById(R.id.tv_reward_money);
		ll_phtot = (LinearLayout) view.findViewById(R.id.ll_phtot);
		ll_wechat_mecher = (LinearLayout) view.findViewById(R.id.ll_wechat_mecher);
		ll_qq_zone = (LinearLayout) view.findViewById(R.id.ll_qq_zone);
		download = (Button) view.findViewById(R.id.btn_download_two_dimension);
		btn_invite.setOnClickListener(this);
		tv_more.setOnClickListener(this);
		ll_wechat.setOnClickListener(this);
		ll_qq_frends.setOnClickListener(this);
		ll_wechat_mecher.setOnClickListener(this);
		ll_qq_zone.setOnClickListener(this);
		ll_sina_friends.setOnClickListener(this);
		ll_phtot.setOnClickListener(this);
		download.setOnClickListener(this);
		// Read through the activity's static instance; if no code is stored the default "" leaves
		// the label showing only its prefix.
		invite = SharedPreferencesDB.getInstance(ActivityInviteFriends.instance).getString("invite", "");
		invite_code.setText("邀请码："+invite);
		// setOnClickListener makes a view clickable, so these calls must follow the listener
		// registrations or they would be undone. The share and download areas stay inert until
		// handler case 3 supplies fengxiangUrl and imageUrl and turns them back on.
		download.setClickable(false);
		ll_wechat.setClickable(false);
		ll_qq_frends.setClickable(false);
		ll_sina_friends.setClickable(false);
		ll_phtot.setClickable(false);
		ll_wechat_mecher.setClickable(false);
		ll_qq_zone.setClickable(false);
		mHandler=new Myhandler();
		// Starts the network load whose result arrives in handler case 3.
		getData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs in onCreate, before onCreateView and onViewCreated, so the share SDK is initialized
		// before any share button can be pressed.
		ShareSDK.initSDK(ActivityInviteFriends.instance);
	}
	private void getData()
	{
		try {
			// The task receives handler, and case 3 there reads msg.obj as a ToCode. Any exception
			// thrown while starting it is only logged, leaving the controls locked.
			new InviteFriendCountTask(ActivityInviteFriends.instance,handler).execute();
			Log.e("msgg", "msgg1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取图片的url
	 * @throws Exception
	 */
	public void getImageURI(String path) throws Exception {
		String userName = SharedPreferencesDB.getInstance(ActivityInviteFriends.instance).getString("username", "");
		// The name between the last "/" and the last "." is taken, so path must have a "." after
		// its last "/" or substring throws. For ".../abc.png" str is "abc".
		String str = path.substring(path.lastIndexOf("/") + 1,path.lastIndexOf("."));
		// The cache name is an MD5 hex digest of the base name joined with the stored user name,
		// plus the original extension: for "abc.png" and user "u1" it is hexdigest("abcu1") +
		// ".png".
		String ms = MD5.hexdigest(str + userName) + path.substring(path.lastIndexOf("."));
		File dirFile = new File(Environment.getExternalStorageDirectory()+ "/brasarex_images/");
		File file = new File(dirFile, ms);
		// A cached copy is loaded from its file URI with a null file, so loadImg does not rewrite
		// it; otherwise the remote path is loaded and the target file is passed for writing.
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			loadImg(uri.toString(), null);
		} else {
			loadImg(path, file);
		}
	}
	private void loadImg(String path, final File file) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(ActivityInviteFriends.instance));
		imageLoader.loadImage(path, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
			}

			@Override
			public void onLoadingFailed(String arg0, View arg1,
					FailReason arg2) {
				// Failure only shows a toast; nothing is written and the QR view keeps its
				// previous image.
				ToastUtil.show(getActivity(), "二维码图片加载失败");
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				if (loadedImage != null) {
					loadedImage.compress(Bitmap.CompressFormat.JPEG, 50, baos);
					// The downloaded bitmap is shown in the QR view before any saving is
					// attempted.
					erweima.setImageBitmap(loadedImage);
					// A file is passed only when no cached copy existed, so only a fresh download
					// is written to storage.
					if (null != file) {
						try {
							if (!file.exists()) {
								file.createNewFile();
							}
							FileOutputStream out = new FileOutputStream(file);
							// PNG is lossless, so the quality argument 100 has no effect on the
							// written image.
							loadedImage.compress(Bitmap.CompressFormat.PNG, 100,out);
							out.flush();
							out.close();

							Uri uri = Uri.fromFile(file);
							try {
								// The title starts at the last "/" and keeps it. For
								// ".../brasarex_images/ab.png" the title is "/ab.png".
								MediaStore.Images.Media.insertImage(
										ActivityInviteFriends.instance.getContentResolver(),
											file.toString(),
											file.toString().substring(file.toString().lastIndexOf("/")),
											"红人点点邀请好友二维码扫描");// 图片的描述
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
								// Asks the media scanner to index the written file so gallery apps
								// can list it.
								ActivityInviteFriends.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
					}
				}

			}

			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
			}
		});

	}
	@Override
	public void onClick(View arg0) {
		// Each case is chosen by the id of the clicked view.
		switch(arg0.getId()){
		case R.id.iv_back:
			ActivityInviteFriends.instance.finish();
			break;
		case R.id.tv_more:
			// 数据尚未加载完成
			if (toCode == null) {
				break;
			}
			Intent intentMore=new Intent();
			// The money amounts are turned into strings by joining with "", while count goes in as
			// it comes from toCode.
			intentMore.putExtra("count",toCode.getCount());
			intentMore.putExtra("money",toCode.getYqZsMoney()+"");
			intentMore.putExtra("hrbmoney",toCode.getYqRedMoney()+"");
			intentMore.setClass(ActivityInviteFriends.instance, InvitedListActivity.class);
			startActivity(intentMore);
			break;
		case R.id.btn_invite:

			showIiviteDialog(ActivityInviteFriends.instance);
			break;
		case R.id.btn_download_two_dimension:
			showQRcodeSizeDialog(getActivity());
			break;
		case R.id.ll_qq_frends:
			// Each share area passes a platform name and the matching ShareUtils type; in
			// initOnekeyShare2 the name only chooses the title, while the type chooses where the
			// share goes.
			initOnekeyShare2(QQ.NAME,ShareUtils.SHARE_TYPE_QQ);
			break;
		case R.id.ll_wechat:
			initOnekeyShare2(Wechat.NAME,ShareUtils.SHARE_TYPE_WEIXIN_FRIEND);
			break;
		case R.id.ll_wechat_mecher:
			initOnekeyShare2(WechatMoments.NAME,ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS);
			break;
		case R.id.ll_phtot:
			try {
				// Handler case 171 is the branch that opens SortActivity with an Integer extra
				// named "data".
				new SendIsTask(ActivityInviteFriends.instance, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_sina_friends:
			initOnekeyShare2(SinaWeibo.NAME,ShareUtils.SHARE_TYPE_SINA_WEIBO);
			break;
		case R.id.ll_qq_zone:
			initOnekeyShare2(QZone.NAME,ShareUtils.SHARE_TYPE_QZONE);
			break;
		}
	}
	/**
	 * 直接分享到指定平台
	 * @param platform
	 */
	private void initOnekeyShare1(String platform) {
		String imgurl="http://app.share-host.example/images/ppp_03.jpg";
		Platform.ShareParams sp = new Platform.ShareParams();
		if(platform==WechatMoments.NAME){
			sp.setTitle(fengxiangMessage);
			Log.e("fengxiangMessage参数", "参数为:"+fengxiangMessage);
		}else{
			sp.setTitle("随手分享，传递价值");
		}
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitleUrl(fengxiangUrl);
		sp.setText("今天起，我就是TA的人了！");
		sp.setUrl(fengxiangUrl);
		sp.setSite(getString(R.string.app_name));
		sp.setSiteUrl(fengxiangUrl);
		sp.setImageUrl(imgurl);
		Platform plat = ShareSDK.getPlatform(platform);
		plat.removeAccount();
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				Message msg=mHandler.obtainMessage(23);
				msg.obj="分享失败";
				handler.sendMessage(msg);
			}
			@Override
			public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
				Message msg=mHandler.obtainMessage(23);
				String pin=platform.getName();
				if(pin.equals("SinaWeibo")){
					msg.obj="新浪微博分享成功";
				}else if(pin.equals("Wechat")){
					msg.obj="微信分享成功";//微信好友
				}else if(pin.equals("WechatMoments")){
					msg.obj="微信朋友圈分享成功";
				}else if(pin.equals("WechatFavorite")){
					msg.obj="微信收藏成功";
				}
				else if(pin.equals("QZone")){
					msg.obj="QQ空间分享成功";
				}
				else if(pin.equals("QQ")){
					msg.obj="QQ分享成功";
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				Message msg=mHandler.obtainMessage(23);
				msg.obj="取消分享";
				handler.sendMessage(msg);
			}
		});
		plat.share(sp);
	}
	private void initOnekeyShare(String platform) {
		 dialog1 = new DialogView(ActivityInviteFriends.instance);
		dialog1.show();
		dialog1.setMessage(R.string.text_loading);
		String imgurl="http://app.share-host.example/images/ppp_03.jpg";
		oks = new OnekeyShare();
		oks.setTitle("下载红人点点APP");
		oks.setTitleUrl(fengxiangUrl);
		oks.setText(fengxiangMessage+"\n下载链接："+fengxiangUrl);
		oks.setUrl(fengxiangUrl);
		oks.setSite(getString(R.string.app_name));
		oks.setImageUrl(imgurl);
		oks.setSiteUrl(fengxiangUrl);
		oks.disableSSOWhenAuthorize();
		oks.setPlatform(platform);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				if (Wechat.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatFavorite.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatMoments.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
			}
		});
		oks.setDialogMode();	
		//关闭SSO授权
		oks.disableSSOWhenAuthorize();
		// 启动分享GUI
		oks.show(ActivityInviteFriends.instance);
		oks.setCallback(new PlatformActionListener()
		{
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				Message msg=mHandler.obtainMessage(23);
				msg.obj="分享失败";
				handler.sendMessage(msg);
				//失败
			}
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				//成功
				Message msg=mHandler.obtainMessage(23);
				String platform=arg0.getName();
				if(platform.equals("SinaWeibo")){
					msg.obj="新浪微博分享成功";
				}else if(platform.equals("Wechat")){
					msg.obj="微信分享成功";//微信好友
				}else if(platform.equals("WechatMoments")){
					msg.obj="微信朋友圈分享成功";
				}
				else if(platform.equals("QZone")){
					msg.obj="QQ空间分享成功";
				}
				else if(platform.equals("QQ")){
					msg.obj="QQ分享成功";
				}
				handler.sendMessage(msg);
			}
			@Override
			public void onCancel(Platform arg0, int arg1) {
				Message msg=mHandler.obtainMessage(23);
				msg.obj="取消分享";
				handler.sendMessage(msg);
				//取消
			}
		});
	}
	private void initOnekeyShare2(String platform,int type) {
		// The moments target uses the server-provided fengxiangMessage as title; every other
		// target gets the fixed slogan.
		String title;
		if(platform== WechatMoments.NAME){
			title = fengxiangMessage;
			Log.e("fengxiangMessage参数", "参数为:"+fengxiangMessage);
		}else{
			title = "随手分享，传递价值";
		}
		// The link, text and image are the same for each target. Only completion shows a toast,
		// while errors and cancellations pass silently.
		ShareUtils.onekeyShare(
				type,
				fengxiangUrl,
				"今天起，我就是TA的人了！",
				"http://app.share-host.example/images/ppp_03.jpg",
			title, new PlatformActionListener() {
				@Override
				public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
					Toast.makeText(getActivity(),"分享成功",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onError(Platform platform, int i, Throwable throwable) {

				}

				@Override
				public void onCancel(Platform platform, int i) {

				}
			}
		);
	}

	/**
	 * 离开界面时关闭加载对话框
	 * 
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Closing the share loading dialog here keeps it from staying on screen after the user
		// leaves the page.
		if (null != dialog1) {
			dialog1.close();
		}
	}
	@SuppressLint("HandlerLeak")  
	public class Myhandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}	
	}
	/**
	 * Offers three sizes; each row saves the QR image with a size parameter of 1000, 500 or 300
	 * appended to imageUrl and then dismisses the dialog.
	 */
	public void showQRcodeSizeDialog(Context context){
		LayoutInflater inflater =getActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.choice_qrcode_dialog,null);
		ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
		RelativeLayout rl_large = (RelativeLayout) layout.findViewById(R.id.rl_large_size);
		RelativeLayout rl_middle = (RelativeLayout) layout.findViewById(R.id.rl_middle_size);
		RelativeLayout rl_small = (RelativeLayout) layout.findViewById(R.id.rl_small_size);
		// Despite its name this is the dialog itself, created empty so a custom layout can be put
		// into its window.
		final AlertDialog builder=new AlertDialog.Builder(context).create();
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		rl_large.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveImageView(imageUrl + "&size=1000");
				builder.dismiss();
			}
		});
		rl_middle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveImageView(imageUrl + "&size=500");
				builder.dismiss();
			}
		});
		rl_small.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveImageView(imageUrl + "&size=300");
				builder.dismiss();
			}
		});
		Window w = builder.getWindow();
		w.setWindowAnimations(R.style.mystyle1); //设置动画
		builder.show();
		// The layout is set on the window after show(), once the dialog has built its own window
		// content, so the custom view is the one left on screen.
		builder.getWindow().setContentView(layout); //关键，设置视图，下面根据大小参数设置大小
		//获取屏幕的尺寸信息
		WindowManager m = getActivity().getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		WindowManager.LayoutParams p = w.getAttributes();  //获取对话框当前的参数值
		// The width is 87% of the screen with the fraction dropped, e.g. a 1080 px wide display
		// gives (int) 939.6 = 939 px.
		p.width = (int) (d.getWidth() * 0.87); //宽度为屏幕的0.87
		builder.getWindow().setAttributes(p);
	}
	/**
	 * Opens a bottom sheet with six invite targets and a cancel row; each row acts once and then
	 * dismisses the sheet.
	 */
	public void showIiviteDialog(final Context mContext){
		View layout = LayoutInflater.from(mContext).inflate(R.layout.invite_dialog_layout, null);
		final AlertDialog builder = new AlertDialog.Builder(mContext)
				.create();
		builder.show();
		Window window = builder.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
		// Full screen width combined with bottom gravity makes the dialog span the bottom edge.
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
		builder.getWindow().setAttributes(lp);
	
		// As in the size dialog, the content view is set only after show().
		window.setContentView(layout);
		// Unlike initOnekeyShare2, the moments share here uses the fixed slogan as title, not
		// fengxiangMessage.
		layout.findViewById(R.id.lineear1).setOnClickListener(new View.OnClickListener() {//微信朋友圈
			@Override
			public void onClick(View arg0) {
				ShareUtils.onekeyShare(
						ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
						fengxiangUrl,
						"今天起，我就是TA的人了！",
						"http://app.share-host.example/images/ppp_03.jpg",
						"今天起，我就是TA的人了！");
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.lineear2).setOnClickListener(new View.OnClickListener() {//微信好友
			@Override
			public void onClick(View arg0) {
				ShareUtils.onekeyShare(
						ShareUtils.SHARE_TYPE_WEIXIN_FRIEND,
						fengxiangUrl,
						"今天起，我就是TA的人了！",
						"http://app.share-host.example/images/ppp_03.jpg",
						"随手分享，传递价值");
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.lineear3).setOnClickListener(new View.OnClickListener() {//qq好友
			@Override
			public void onClick(View arg0) {
				ShareUtils.onekeyShare(
						ShareUtils.SHARE_TYPE_QQ,
						fengxiangUrl,
						"今天起，我就是TA的人了！",
						"http://app.share-host.example/images/ppp_03.jpg",
						"随手分享，传递价值");
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.lineear4).setOnClickListener(new View.OnClickListener() {//qq空间
			@Override
			public void onClick(View arg0) {
				ShareUtils.onekeyShare(
						ShareUtils.SHARE_TYPE_QZONE,
						fengxiangUrl,
						"今天起，我就是TA的人了！",
						"http://app.share-host.example/images/ppp_03.jpg",
						"随手分享，传递价值");
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.lineear5).setOnClickListener(new View.OnClickListener() {//手机通讯录
			@Override
			public void onClick(View arg0) {
				// mContext is cast to Activity, so this dialog must be opened with an activity
				// context; onClick passes ActivityInviteFriends.instance.
				mContext.startActivity(new Intent((Activity) mContext, SortActivity.class));
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.lineear6).setOnClickListener(new View.OnClickListener() {//新浪微博
			@Override
			public void onClick(View arg0) {
				// The Weibo text carries the link inline after a newline, in addition to the URL
				// argument.
				ShareUtils.onekeyShare(
						ShareUtils.SHARE_TYPE_SINA_WEIBO,
						fengxiangUrl,
						"今天起，我就是TA的人了！\n"+fengxiangUrl,
						"http://app.share-host.example/images/ppp_03.jpg",
						"随手分享，传递价值");
				builder.dismiss();
			}
		});
		layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {//取消
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});
	}
	public void saveImageView(final String imageUrl){
		// Closed by handler case 6 once the background thread reports the saved file, or by case 7
		// when it fetches or saves no image.
		dialog = new DialogView(ActivityInviteFriends.instance);
		dialog.show();
		dialog.setMessage(R.string.text_loading);
		new Thread(){
			public void run() {
				// 将图片保存到本地
				try {
					// Network fetch and file write run off the UI thread. The result comes back
					// through handler: case 6 when saved, case 7 when no image is fetched (getBitMap
					// answers null on any failure) or it cannot be saved.
					Bitmap bitmap=SaveImagesUtil.getBitMap(imageUrl);
					// The handler is passed in so the save helper can post what 6 with the saved
					// file name; a false result posts what 7 with an error text instead.
					if(!SaveImagesUtil.saveImageToGallery(ActivityInviteFriends.instance,bitmap,handler)){
						handler.sendMessage(handler.obtainMessage(7, "二维码图片加载失败"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	/**
	 * Built when the fragment is constructed on the main thread, so messages posted from the
	 * worker thread are handled on the UI thread, where views may be touched.
	 */
	Handler handler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 3:
				// The task may finish after the fragment has been detached; the isAdded check
				// keeps it from writing into views that are no longer attached.
				if (isAdded()) {
					toCode=(ToCode) msg.obj;
					count.setText(toCode.getCount()+"");
					// The amount is cast to int, so any fractional part is dropped: 12.9 shows as
					// "12红人币".
					tvMoney.setText((int)toCode.getYqRedMoney()+"红人币");
					fengxiangUrl=toCode.getFengxiangUrl();
					//下面是为分享给朋友圈准备的参数
					fengxiangMessage=toCode.getFengxiangMessage();
					Log.e("fengxiangMessage回调", "回调为:"+fengxiangMessage);
					imageUrl = toCode.getToCodeUrl();
					// Without a QR URL the image view keeps its layout default, but the list and
					// controls are still filled in.
					if (null != imageUrl && null != erweima) {
						// ImageLoader is a process-wide singleton; it is configured here only if
						// nothing configured it before.
						if(!ImageLoader.getInstance().isInited()){
							ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
						}
						ImageLoader.getInstance().displayImage(imageUrl, erweima);
					}
					adapter=new InvitationAdapter(ActivityInviteFriends.instance, toCode.getTheInvitations());
					list_invited.setAdapter(adapter);
					// From here the share and download areas respond, now that fengxiangUrl and
					// imageUrl are set.
					download.setClickable(true);
					ll_wechat.setClickable(true);
					ll_qq_frends.setClickable(true);
					ll_sina_friends.setClickable(true);
					ll_phtot.setClickable(true);
					ll_wechat_mecher.setClickable(true);
					ll_qq_zone.setClickable(true);
				}
				break;
				// The QR image could not be fetched or saved: the loading dialog closes and case 23 shows
				// msg.obj.
				case 7:
					if (null != dialog) {
						dialog.close();
					}
				case 23:
					// getActivity is null once the fragment is detached, and in that case the
					// toast is skipped.
					if(getActivity()!=null){
						ToastUtil.show(getActivity(), (String)msg.obj);
					}
					break;
            case 171:
                 // msg.obj must be an Integer; it is passed on unchanged as the "data" extra.
                 Integer data=(Integer) msg.obj;
                 Intent intent=new Intent();
                 intent.setClass(ActivityInviteFriends.instance, SortActivity.class);
                 intent.putExtra("data", data);
                 startActivity(intent);
				break;
			case 6:
				try {
					// msg.obj is read as a bare file name inside brasarex_images. The file is
					// copied into the media store under that name as title, with no description.
					MediaStore.Images.Media.insertImage(
							ActivityInviteFriends.instance.getContentResolver(),
							Environment.getExternalStorageDirectory()
							+ "/brasarex_images/" + (String) msg.obj,
							(String) msg.obj,
							null);
				
					// The same file is also handed to the media scanner so it appears in the
					// gallery.
					ActivityInviteFriends.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment
							.getExternalStorageDirectory() + "/brasarex_images/"
									+ (String) msg.obj))));
					if (null != dialog) {
						dialog.close();
					}
					// The success toast is shown only after the media store insert has returned
					// without an exception.
					ToastUtil.show(getActivity(), "保存二维码图片成功");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
}
