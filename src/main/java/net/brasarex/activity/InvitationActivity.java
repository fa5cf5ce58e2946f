/*
 * Fragment that shows the user's invitation code, a list of invited friends, a count and a QR code
 * image, and lets the user share an invite link to social platforms or save the QR image.
 * onViewCreated binds the views, disables every share and download control, then getData starts
 * two tasks whose results come back through the anonymous handler. In that handler, what 1 fills
 * the list, and what 3 supplies the count, share text, share URL and QR image URL and re-enables
 * the controls. Share callbacks and the save thread also report through that handler: what 23
 * shows a toast, and what 6 or 7 gives the save result. The fields fengxiangMessage, fengxiangUrl
 * and imageUrl stay null until what 3 arrives, which is why the controls wait for it.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.sina.weibo.sdk.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InvitationAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.TheInvitation;
import net.brasarex.entity.ToCode;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.task.InviteFriendCountTask;
import net.brasarex.task.InviteFriendTask;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.NoScrollListview;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class InvitationActivity  extends Fragment implements View.OnClickListener {
	private TextView tv_more;
	private TextView invite_code;
	TextView count;
	NoScrollListview list_invited;
	ImageView erweima;
	Button download;
	/**
	 * Share text and link, both filled by the what-3 message and read by every share method; null
	 * until that message is handled.
	 */
	String fengxiangMessage;
	String fengxiangUrl;
	private String invite;
	private DialogView chooseDialog;
	DialogView dialog;
	List<TheInvitation> data;
	InvitationAdapter adapter;
	LinearLayout  ll_wechat,ll_qq_frends,ll_sina_friends,ll_phtot,ll_wechat_mecher,ll_qq_zone;
	/**
	 * Used only to obtain messages. Each one is then passed to handler.sendMessage, and
	 * Handler.sendMessage retargets a message to the handler it is called on, so these messages
	 * reach the anonymous handler below, not Myhandler.
	 */
	Myhandler mHandler;
	/**
	 * Compared with Platform.getName() in the onComplete callbacks to pick the success toast text.
	 */
	private final String platformWM = "WechatMoments";
	private final String platformWX = "Wechat";
	private final String platformFR = "WechatFavorite";
	private final String platformXL = "SinaWeibo";
	private final String platformQZone = "QZone";
	private final String platformQQ = "QQ";
	/**
	 * Bound to the looper of the thread that constructs the fragment, and dispatches on msg.what
	 * for the tasks, the share callbacks and the save thread alike.
	 */
	Handler handler=new Handler(){
		
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// A new adapter replaces the old one each time, with friendspager.instance as its
				// context.
				data=(List<TheInvitation>) msg.obj;
				adapter=new InvitationAdapter(friendspager.instance, data);
				list_invited.setAdapter(adapter);
				break;
			case 3:
				// isAdded guards getActivity and the views, since the task can answer after the
				// fragment is no longer attached.
				if(isAdded()){
					ToCode toCode = (ToCode) msg.obj;
					count.setText(toCode.getCount()+"");
					fengxiangUrl=toCode.getFengxiangUrl();
					fengxiangMessage=toCode.getFengxiangMessage();
					Log.e("fengxiangMessage回调", "回调为:"+fengxiangMessage);
				    imageUrl = toCode.getToCodeUrl();
					// The ImageLoader singleton is initialised here only if no earlier call did
					// so, whereas loadImg initialises it on every call.
					if (imageUrl != null&& erweima != null) {
						ImageLoader ims = ImageLoader.getInstance();
						if (!(ImageLoader.getInstance().isInited())) {
							ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getActivity());
							ims.init(config);
						}
						ims.displayImage(imageUrl, erweima);
					}
					// Controls disabled in onViewCreated become usable only now, once the share
					// URL and the QR URL are known.
					download.setClickable(true);
					ll_wechat.setClickable(true);
					ll_qq_frends.setClickable(true);
					ll_sina_friends.setClickable(true);
					ll_phtot.setClickable(true);
					ll_wechat_mecher.setClickable(true);
					ll_qq_zone.setClickable(true);
				}
				break;		
			// msg.obj is a bare file name that is resolved under external storage in
			// /brasarex_images/. Both the MediaStore insert and the scan broadcast must use that
			// same path.
			case 6:
				// 保存图片后发送广播通知更新数据库
				try {
					// The title is the bare file name and the description is null; if insertImage
					// throws FileNotFoundException, the catch skips the dialog close and the toast
					// below.
					MediaStore.Images.Media.insertImage(friendspager.instance.getContentResolver(), Environment.getExternalStorageDirectory()+"/brasarex_images/" +(String) msg.obj, (String)msg.obj, null);
					friendspager.instance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/brasarex_images/" +(String) msg.obj))));
					if(dialog!=null){
						 dialog.close();
					}
					 ToastUtil.show(getActivity(), "保存二维码图片成功");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} 
				break;
			// The QR image could not be fetched or saved: the dialog closes and case 23 shows msg.obj.
			case 7:
				if(dialog!=null){
					 dialog.close();
				}
			// Shows msg.obj as a toast, then falls through to default, which does nothing.
			case 23:
				String data = (String) msg.obj;
				ToastUtil.show(getActivity(), data);
			default:
				break;
			}
		}
		
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  view = inflater.inflate(R.layout.activity_invitation_list,container,false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		invite_code=(TextView) view.findViewById(R.id.invite_code);
		tv_more=(TextView) view.findViewById(R.id.tv_more);
		count=(TextView) view.findViewById(R.id.count);
		erweima=(ImageView) view.findViewById(R.id.erweima);
		list_invited=(NoScrollListview) view.findViewById(R.id.list_invited);
		ll_wechat=(LinearLayout) view.findViewById(R.id.ll_wechat);
		ll_qq_frends=(LinearLayout) view.findViewById(R.id.ll_qq_frends);
		ll_sina_friends=(LinearLayout) view.findViewById(R.id.ll_sina_friends);
		ll_phtot=(LinearLayout) view.findViewById(R.id.ll_phtot);
		ll_wechat_mecher=(LinearLayout) view.findViewById(R.id.ll_wechat_mecher);
        ll_qq_zone=(LinearLayout) view.findViewById(R.id.ll_qq_zone);
		download=(Button) view.findViewById(R.id.download);

		// Listeners are set before the setClickable(false) calls below because
		// View.setOnClickListener makes a view clickable again; in the reverse order the controls
		// would be active before the data arrives.
		tv_more.setOnClickListener(this);
		ll_wechat.setOnClickListener(this);
		ll_qq_frends.setOnClickListener(this);
		ll_wechat_mecher.setOnClickListener(this);
		ll_qq_zone.setOnClickListener(this);
		ll_sina_friends.setOnClickListener(this);
		ll_phtot.setOnClickListener(this);
		download.setOnClickListener(this);
		// The code comes from the preference key "invite" with an empty default, in which case the
		// label shows only its prefix.
		invite=	SharedPreferencesDB.getInstance(friendspager.instance).getString("invite", "");
		invite_code.setText("邀请码："+invite);
		// 数据加载完成前禁用分享和下载
		download.setClickable(false);
		ll_wechat.setClickable(false);
		ll_qq_frends.setClickable(false);
		ll_sina_friends.setClickable(false);
		ll_phtot.setClickable(false);
		ll_wechat_mecher.setClickable(false);
		ll_qq_zone.setClickable(false);
		// ShareSDK is initialised here, ahead of any share click that calls ShareSDK.getPlatform.
		ShareSDK.initSDK(friendspager.instance);
		mHandler = new Myhandler();
		getData();
	}
	
	private void getData() {
		try {
		// Both tasks run asynchronously; case 1 of handler expects a List<TheInvitation> and case
		// 3 a ToCode as msg.obj.
		new InviteFriendTask(friendspager.instance, "1", handler).execute();
		//获取邀请码和次数
		new InviteFriendCountTask(friendspager.instance, handler).execute();
         Log.e("msgg", "msgg1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 /**
	  * Builds a per-user cache name: the MD5 hex of the URL's base name joined with the stored
	  * username, plus the original extension. For ".../qr/abc.png" and username "u1", it hashes
	  * "abcu1" and appends ".png". The path must contain a '.' after its last '/', or substring
	  * throws. A cached file is loaded from disk with a null file, so nothing is rewritten;
	  * otherwise the URL is downloaded and saved to that file.
	  */
	 public void getImageURI(String path){ //由图片路径获取图片Uri
		 String username=SharedPreferencesDB.getInstance(friendspager.instance).getString("username", "");
		 String t = MD5.hexdigest(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")) + username)+ path.substring(path.lastIndexOf("."));
 		File dir = new File(Environment.getExternalStorageDirectory()+"/brasarex_images/");
 		File file = new File(dir, t);
 		if (file.exists()) {
 			Uri imgUri = Uri.fromFile(file); //取出文件的URI
 			 loadImg(imgUri.toString(), null);
 		}else{
 		loadImg(path, file);
 		}
	}
	/**
	 * 下载图片
	 * 
	 */
	String imageUrl;
	/**
	 * Loads path through ImageLoader and shows the bitmap in erweima. With a non-null file it also
	 * writes the bitmap there as PNG at quality 100, registers it in MediaStore and broadcasts a
	 * media scan so galleries pick it up.
	 */
	private void loadImg(String path,final File file) {
		ImageLoader ims = ImageLoader.getInstance();
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(friendspager.instance);
		ims.init(config);
		ims.loadImage(path, new SimpleImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				// Only a toast; erweima keeps whatever it showed before.
				ToastUtil.show(getActivity(), "二维码图片加载失败");
			}

			@Override
			public void onLoadingComplete(String imageUri, View v,
					Bitmap bitmap) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// A null bitmap leaves both the view and the file untouched.
				if (bitmap != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 质量压缩方法，把压缩后的数据存放到baos中
					// 保存图片到SD卡
					erweima.setImageBitmap(bitmap);
					if(file!=null){
					try {
						// createNewFile needs the brasarex_images directory to exist; otherwise it
						// throws IOException, which the outer catch prints, and nothing is saved.
						if (!file.exists())
							file.createNewFile();
						FileOutputStream fos = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
						fos.flush();
						fos.close();
						Uri data = Uri.fromFile(file);
						try {
							// The title keeps the leading slash: "/sdcard/brasarex_images/abc.png"
							// gives "/abc.png".
							MediaStore.Images.Media.insertImage(friendspager.instance.getContentResolver(),file.toString(), file.toString().substring(file.toString().lastIndexOf("/")), "红人点点邀请好友二维码扫描");
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						// This still runs when insertImage threw FileNotFoundException, because
						// that inner catch lets execution continue.
						friendspager.instance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", data));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}}
				}
			}
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			//返回键
			friendspager.instance.finish();
			break;
		case R.id.ll_wechat:
			//微信（好友）
			initOnekeyShare1(Wechat.NAME);
			break;
		case R.id.ll_qq_frends:
			//QQ（好友）
			initOnekeyShare1(QQ.NAME);
			break;
		case R.id.ll_wechat_mecher:
			//微信（朋友圈）
			initOnekeyShare1(WechatMoments.NAME);
			break;
		case R.id.ll_qq_zone:
			//qq（空间）
			initOnekeyShare1(QZone.NAME);
			break;	
		case R.id.ll_sina_friends:
			//新浪（微博）
			initOnekeyShare1(SinaWeibo.NAME);
			break;
		case R.id.ll_phtot:
			//通讯录
		    Intent  intent=new Intent();
		    intent.setClass(friendspager.instance, SortActivity.class);
		    startActivity(intent);
			break;
		case R.id.tv_more:
			startActivity(new Intent(friendspager.instance, InvitedListActivity.class));
			break;
		case R.id.download:
			// imageUrl is set by case 3, and the download button stays unclickable until then.
			saveImageView(imageUrl);
			break;
		default:
			break;
		}
	}
	   
	  /**
	   * Shares straight through the chosen ShareSDK platform, with no chooser UI. Only
	   * WechatMoments gets fengxiangMessage as its title; every other platform gets a fixed title.
	   * Each outcome (cancel, complete, error) becomes a what-23 toast through handler.
	   */
	  private void initOnekeyShare1(String platform) {
			Platform.ShareParams sp=new Platform.ShareParams();
			// Compares references. onClick passes the same WechatMoments.NAME constant, so this
			// matches for the moments row.
			if(platform==WechatMoments.NAME){
				sp.setTitle(fengxiangMessage);
				Log.e("fengxiangMessage参数", "参数为:"+fengxiangMessage);
			}else{
				sp.setTitle("下载红人点点APP");
			}
			sp.setShareType(Platform.SHARE_TEXT);
			// The second setShareType replaces the first, so the share goes out as SHARE_WEBPAGE.
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitleUrl(fengxiangUrl);
			sp.setText(fengxiangMessage+",下载链接："+fengxiangUrl);
			sp.setUrl(fengxiangUrl);
			sp.setSite(getString(R.string.shareSite));
            sp.setSiteUrl(fengxiangUrl);
            sp.setImageUrl("http://app.example/images/ppp_03.jpg");
			Platform pf=ShareSDK.getPlatform(friendspager.instance, platform);//指定要分享的平台
			pf.removeAccount();
			pf.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onCancel(Platform sharePlatform, int action) {
					Message message = mHandler.obtainMessage(23);
					message.obj="取消分享";
					handler.sendMessage(message);
				}
				@Override
				public void onComplete(Platform sharePlatform, int action,
						HashMap<String, Object> result) {
					// If getName matches none of the six names below, message.obj stays null.
					Message message=mHandler.obtainMessage(23);
					String platform=sharePlatform.getName();
					if(platform.equals(platformXL)){
						message.obj="新浪微博分享成功";
					}else if(platform.equals(platformWX)){
						message.obj="微信分享成功";
					}else if(platform.equals(platformWM)){
						message.obj="微信朋友圈分享成功";
					}else if(platform.equals(platformFR)){
						message.obj="微信收藏成功";
					}else if(platform.equals(platformQZone)){
						message.obj="QQ空间分享成功";
					}else if(platform.equals(platformQQ)){
						message.obj="QQ分享成功";
					}
					handler.sendMessage(message);
				}
				@Override
				public void onError(Platform sharePlatform, int action, Throwable throwable) {
					Message message=mHandler.obtainMessage(23);
					message.obj="分享失败";
					handler.sendMessage(message);
				}
			});
			pf.share(sp);
		}
	 private OnekeyShare oks;
	 /**
	  * Uses the same share parameters as initOnekeyShare1, but the title is fixed for every
	  * platform and the text puts the link on a new line. Its callbacks set
	  * Constant.WEIXINFENXIANG to true on any completion, on error for Wechat, WechatFavorite and
	  * WechatMoments, and on cancel for Wechat and WechatMoments.
	  */
	 private void initOnekeyShare2(String platform) {
			ShareSDK.initSDK(friendspager.instance);
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle("下载红人点点APP");
			sp.setShareType(Platform.SHARE_TEXT);
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitleUrl(fengxiangUrl); 
			sp.setText(fengxiangMessage + "\n"+ "下载链接："+ fengxiangUrl);
			sp.setUrl(fengxiangUrl);
			sp.setSite(getString(R.string.shareSite));
			sp.setSiteUrl(fengxiangUrl);
			sp.setImageUrl("http://app.example/images/ppp_03.jpg");
			// platform must be one of the five names checked below for this to be assigned.
			Platform wechat = null;
			if (platform.toString().equals(Wechat.NAME)) {
				wechat = ShareSDK.getPlatform(friendspager.instance, Wechat.NAME);
			} else if (platform.toString().equals(WechatMoments.NAME)) {
				wechat = ShareSDK
						.getPlatform(friendspager.instance, WechatMoments.NAME);
			}else if (platform.toString().equals(SinaWeibo.NAME)) {
				wechat = ShareSDK
						.getPlatform(friendspager.instance, SinaWeibo.NAME);
			}else if (platform.toString().equals(QZone.NAME)) {
				wechat = ShareSDK
						.getPlatform(friendspager.instance, QZone.NAME);
			}else if (platform.toString().equals(QQ.NAME)) {
				wechat = ShareSDK
						.getPlatform(friendspager.instance, QQ.NAME);
			}
			wechat.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onError(Platform sharePlatform, int action, Throwable throwable) {
					if (Wechat.NAME.equals(sharePlatform.getName())) {
						Constant.WEIXINFENXIANG = true;
					}
					if (WechatFavorite.NAME.equals(sharePlatform.getName())) {
						Constant.WEIXINFENXIANG = true;
					}
					if (WechatMoments.NAME.equals(sharePlatform.getName())) {
						Constant.WEIXINFENXIANG = true;
					}
					Message message=handler.obtainMessage(23);
					message.obj="分享失败";
					handler.sendMessage(message);

				}

				@Override
				public void onComplete(Platform sharePlatform, int action,
						HashMap<String, Object> result) {
					Constant.WEIXINFENXIANG = true;
					Message message=handler.obtainMessage(23);
					String platform=sharePlatform.getName();
					if(platform.equals(platformXL)){
						message.obj="新浪微博分享成功";
					}else if(platform.equals(platformWX)){
						message.obj="微信分享成功";
					}else if(platform.equals(platformWM)){
						message.obj="微信朋友圈分享成功";
					}else if(platform.equals(platformQZone)){
						message.obj="QQ空间分享成功";
					}else if(platform.equals(platformQQ)){
						message.obj="QQ分享成功";
					}
					handler.sendMessage(message);

				}

				@Override
				public void onCancel(Platform sharePlatform, int action) {
					if (Wechat.NAME.equals(sharePlatform.getName())) {
						Constant.WEIXINFENXIANG = true;
					}
					if (WechatMoments.NAME.equals(sharePlatform.getName())) {
						Constant.WEIXINFENXIANG = true;
					}
					Message message=handler.obtainMessage(23);
					message.obj="取消分享";
					handler.sendMessage(message);

				}
			});
			wechat.share(sp);
		}
	 /**
	  * chooseDialog stays open until onPause closes it.
	  */
	 private void initOnekeyShare(String platform){
		 // Opens a OnekeyShare dialog for the given platform while a DialogView is shown. Before
		 // content is sent, the customize callback sets Constant.WEIXINFENXIANG for any of the
		 // three WeChat platforms, and the action callback turns each outcome into a what-23
		 // toast.
		 chooseDialog=new DialogView(friendspager.instance);
		 chooseDialog.show();
		 chooseDialog.setMessage(R.string.dialog_message_choose);
			oks = new OnekeyShare();
				//标题
				oks.setTitle("下载红人点点APP");
				//url跳转连接
				 oks.setTitleUrl(fengxiangUrl);
				//内容
				 oks.setText(fengxiangMessage+"\n"+"下载链接："+fengxiangUrl);
				 //url(微信，微博，Facebook等的调用的URL)
				 oks.setUrl(fengxiangUrl);
				//网站(QQ空间使用)
				oks.setSite(getString(R.string.shareSite));
				oks.setImageUrl("http://app.example/images/ppp_03.jpg");
				oks.setSiteUrl(fengxiangUrl);
				oks.disableSSOWhenAuthorize();	
				oks.setPlatform(platform);
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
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
				oks.disableSSOWhenAuthorize();	
				oks.show(friendspager.instance);
				oks.setCallback(new PlatformActionListener() {
					@Override
					public void onCancel(Platform sharePlatform, int action) {
						Message message = mHandler.obtainMessage(23);
						message.obj="取消分享";
						handler.sendMessage(message);
					}
					@Override
					public void onComplete(Platform sharePlatform, int action,
							HashMap<String, Object> result) {
						 Message message=mHandler.obtainMessage(23);
						 String platform=sharePlatform.getName();
							if(platform.equals(platformXL)){
								message.obj="新浪微博分享成功";
							}else if(platform.equals(platformWX)){
								message.obj="微信分享成功";
							}else if(platform.equals(platformWM)){
								message.obj="微信朋友圈分享成功";
							}else if(platform.equals(platformQZone)){
								message.obj="QQ空间分享成功";
							}else if(platform.equals(platformQQ)){
								message.obj="QQ分享成功";
							}
						handler.sendMessage(message);
					}
					@Override
					public void onError(Platform sharePlatform, int action, Throwable throwable) {
						Message message=mHandler.obtainMessage(23);
						message.obj="分享失败";
						handler.sendMessage(message);
					}
				});
	 }
	
     @Override
		public void onPause() {
			super.onPause();
			if(chooseDialog!=null){
            chooseDialog.close();
			}
		}
	 
		 public void saveImageView(final String pathUrl) {
		      // A new DialogView replaces the field on each call, so cases 6 and 7 of handler
		      // close only the latest one.
		      dialog = new DialogView(friendspager.instance);
					dialog.show();
					dialog.setMessage(R.string.dialog_message_choose);
					// The image is fetched off the main thread; on success the dialog is closed by
					// the what-6 message; when no image is fetched (getBitMap answers null on any
					// failure) or it cannot be saved, by the what-7 message.
					new Thread() {
						@Override
						public void run() {
							try {
								Bitmap bitmap=SaveImagesUtil.getBitMap(pathUrl);
								if(!SaveImagesUtil.saveImageToGallery(friendspager.instance, bitmap,handler)){
									handler.sendMessage(handler.obtainMessage(7, "二维码图片加载失败"));
								}
							} catch (Exception e) {
								// An exception from fetching or saving is only printed; no message
								// is sent, so the dialog is left open.
								e.printStackTrace();
							}
						}
					}.start();
		 }

	/**
	 * Has no handling of its own: handleMessage only calls the base method, which does nothing by
	 * default. Its instance mHandler serves only as the message source for the share callbacks.
	 */
	@SuppressLint("HandlerLeak")
	public class Myhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}
	 }
