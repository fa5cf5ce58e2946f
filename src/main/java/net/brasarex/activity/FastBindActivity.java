/*
 * Shows a WeChat or Weibo profile fetched in the background and collects the account number the
 * user types to bind it. onCreate reads the intent extras, and onResume picks the source by which
 * pair of extras is non-null, starting the matching push task with the shared Myhandler. The
 * handler stores the returned bean and fills the avatar and name. onClick later reads that bean to
 * build the bind call, so binding depends on the fetch having been delivered first. The give
 * button opens a popup sized from the screen.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.entity.Friends;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.MyWechatBean;
import net.brasarex.entity.WeiboAccount;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.task.WeChatPushTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.RoundImageView;

public class FastBindActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText editText;
	private Button button;
	private ImageView back;
	private Button give;
	private SharedPreferencesDB sharedDB;
	/**
	 * WeChat openid and access token from the intent; when both are non-null the screen runs in
	 * WeChat mode.
	 */
	private String id;
	private String token;
	/**
	 * Passed to both push tasks, so every fetch result comes back through this one handler on the
	 * main thread.
	 */
	private Myhandler mHandler;
	private MyWechatBean myWechat;
	private MyMicroblogBean myMicroblog; 
	private RoundImageView roundImageView;
	private TextView name;
	private ImageLoader imageLoader;
	private PopupWindow popupWindow;
	private String wMessage;
	private Friends friends;
	/**
	 * Weibo uid and access token; used only when the WeChat pair is incomplete.
	 */
	private String uid;
	private String accessToken;
	private WeiboAccount account;
	private String message;
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastbind);
		
		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader before any profile image is displayed by the handler.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		editText = (EditText) findViewById(R.id.et_numbers);
		button = (Button) findViewById(R.id.bt_fast_bind);
		back=(ImageView) findViewById(R.id.iv_back);
		give=(Button) findViewById(R.id.bt_give);
		roundImageView=(RoundImageView) findViewById(R.id.riv_circular_bead);
		name=(TextView) findViewById(R.id.tv_name);
		intent=getIntent();
		token=intent.getStringExtra("token");
		id=intent.getStringExtra("id");
		accessToken=intent.getStringExtra("weiboToken");
		uid=intent.getStringExtra("uid");
		back.setOnClickListener(this);
		give.setOnClickListener(this);
		sharedDB = SharedPreferencesDB.getInstance(this);
		button.setOnClickListener(this);
		mHandler = new Myhandler();
}
	@Override
	protected void onResume() {
		super.onResume();
		// WeChat is tested first, so if the intent carries both pairs the Weibo branch is never
		// reached; onClick repeats the same order.
		if(id!=null&&token!=null)
		{
		try {
			getData(token,id,mHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		editText.setHint("请输入微信号，必填");
		}else if(accessToken!=null&&uid!=null)
		{
			try {
				getWeiboData(accessToken,uid,mHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}
			editText.setHint("请输入微博号，必填");
			// Weibo mode hides the give button and the divider view next to it.
			give.setVisibility(View.GONE);
			findViewById(R.id.v_view).setVisibility(View.GONE);
		}else
		{
			// Neither pair is complete, so no fetch is started and only a toast is shown.
			ToastUtil.show(FastBindActivity.this, "获取数据失败");
		}
	}
	
	
	private void getData(String access_token,String openid,Handler mhandler) throws Exception
    {
    	WeChatPushTask wechatTask = new WeChatPushTask(FastBindActivity.this,access_token,openid,mhandler);
    	wechatTask.execute();
    }
	private void getWeiboData(String access_token,String openid,Handler mhandler) throws Exception
    {
    	MicroblogPushTask microblog = new MicroblogPushTask(FastBindActivity.this,access_token,openid,mhandler);
    	microblog.execute();
    }
	private void bindMicrblogPower(String idstr,String screen_name,String location,String gender,
			String followers_count,String avatar_large,String app_type,String weibo_account,
			String account_id) throws Exception{
	}
	private void bindWechatPower(String openid,String unionid,String nickname,
			String sex,String province,String city,String headimgurl,String weixinType,
			String weixinAccount,String accountId) throws Exception{
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.bt_give:
			
			getPopupWindow();
			// getPopupWindow leaves popupWindow non-null in both of its branches, and the window
			// is then shown under the back arrow, shifted 60 px to the right.
			popupWindow.showAsDropDown(back, 60, 0);
			
			break;
		case R.id.bt_fast_bind:
			if(id!=null&&token!=null){
			// An empty field is rejected; whitespace-only text passes this check.
			if(editText.getText().toString().equals(""))
			{
				ToastUtil.show(FastBindActivity.this, "微信号不能为空");
			}else
			{
				try {
					// Numeric fields are turned into strings by appending an empty string, and the
					// account id is read from shared preferences with an empty default.
					bindWechatPower(myWechat.getOpenid(), myWechat.getUnionid(),
							myWechat.getNickname(), myWechat.getSex()+"",
							myWechat.getProvince(), myWechat.getCity(),
							myWechat.getHeadimgurl(),"2",editText.getText().toString(),sharedDB.getString("accountId", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(accessToken!=null&&uid!=null)
		{
			if(editText.getText().toString().equals(""))
			{
				ToastUtil.show(FastBindActivity.this, "微博号不能为空");
			}else
			{
				try {
					bindMicrblogPower(myMicroblog.getId()+"", myMicroblog.getScreen_name(),myMicroblog.getLocation(),
							myMicroblog.getGender(),myMicroblog.getFollowers_count()+"",myMicroblog.getAvatar_large(),"2",editText.getText().toString(),sharedDB.getString("accountId", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else
		{
			ToastUtil.show(FastBindActivity.this, "获取数据失败");
		}
			break;
		default:
			break;
		}

	}
	protected void initPopuptWindow() {
		View popupWindow_view = getLayoutInflater().inflate(R.layout.pop, null,
				false);
		// The popup is 80% of the display in each direction; on a 1080x1920 screen that is
		// 864x1536.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();

		// 创建一个PopupWindow
		// 参数1：contentView 指定PopupWindow的内容
		// 参数2：width 指定PopupWindow的width
		// 参数3：height 指定PopupWindow的height
		popupWindow = new PopupWindow(popupWindow_view, (int) (width * 0.8),
				(int) (height * 0.8), true);

		// 触摸弹窗内容时关闭弹窗
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the content dismisses the window and clears the reference, so the next
				// give click builds a fresh one.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Returning false lets the touch continue to child views such as the close icon.
				return false;
			}
		});

		ImageView close = (ImageView) popupWindow_view
				.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				System.out.println("关闭操作");
				// Unlike the touch listener, closing keeps the reference, so the next give click
				// takes the dismiss branch of getPopupWindow and then shows this same window
				// again.
				popupWindow.dismiss();
			}
		});
	
		
	}
	private void getPopupWindow() {
		// An existing window is only dismissed and kept for reuse; a new one is built only when
		// the reference is null.
		if (null != popupWindow) {
			popupWindow.dismiss();
			return;
		} else {
			initPopuptWindow();
		}

	}
	@SuppressLint("HandlerLeak") public class Myhandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes 1 and 2 carry the WeChat and Weibo profile beans; 5 and 7 carry bind results
			// and trigger a reload in the resources fragment; 6 and 8 only store a message string.
			switch (msg.what) {
			case 1:
				myWechat=(MyWechatBean) msg.obj;
				imageLoader.displayImage(myWechat.getHeadimgurl(), roundImageView);
				name.setText(myWechat.getNickname());
				break;
			case 2:
				myMicroblog=(MyMicroblogBean) msg.obj;
				imageLoader.displayImage(myMicroblog.getProfile_image_url(), roundImageView);
				name.setText(myMicroblog.getName());
				break;
			case 5:
				friends=(Friends) msg.obj;
				FragementResoures.instance.BackLoad("69");
				break;
			case 6:
				wMessage=(String) msg.obj;
				break;
			case 7:
				account=(WeiboAccount) msg.obj;
				FragementResoures.instance.BackLoad("68");
				break;
			case 8:
				message=(String) msg.obj;
				break;
			default:
				break;
			}
		}
	}
}
