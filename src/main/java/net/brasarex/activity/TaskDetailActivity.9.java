package net.brasarex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.brasarex.App;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.adapter.XproductIntroduceAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.utils.DES3Util;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.MyGridView;
import net.brasarex.view.NoScrollListview;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos,
         TaskImageGridUploadedAdapter.DeleteImage, DialogListener,
         TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {
	// 微博 68，QQ 88
	private int id;

	private String orderId;
	private int categoryid;
	private TextView copyContent, shareContent, remarkContent;
	private LinearLayout layoutLink, ll_detail_jieshaofei, ll_detail_share_num;
	private LinearLayout ll_share_type, ll_task, lq_ll;
	private MyGridView taskImgs;
	private TaskImageGridAdapter adapter2;
	private Dialog showinputDialog;
	private TextView tv_taskNum, tv_completeTasknum, pay, tv_yuan_unit;

	private TextView title, state, star, time, tv_task_claim, shareText_one, share_text_two;
	private TextView tv_complaint, tv_indent_num, tv_lingqu, tv_recommend_all, tv_recommend_money,
			tv_recommend_num, tv_share_num, tv_shili, tv_shili_fen;
	private String accountId;
	private String introduceOrderId;
	private Context mContext;
	private ClipboardManager clipboardManager;


	/** qq分享登陆和微博 **/
	private Tencent mTencent;
	private UserInfo mInfo;
	private SsoHandler mSsoHandler;
	Handler qqHandler;
	IUiListener loginListener;

	String produceName;

	@Override
	public void setIntroduceData(IntroduceObjectInfo info) {
		produceName = info.getProductName();
		ll_detail_jieshaofei.setVisibility(View.VISIBLE);
		ll_detail_share_num.setVisibility(View.VISIBLE);
		orderId = info.getPayOrderId();
		title.setText(info.getProductName());
		state.setText("[介绍费]");
		tv_indent_num.setText(info.getBatchOrderNum() + "人次");
		int reportNum = info.getReportNum();
		if (reportNum > 0) {
			tv_complaint.setText("（被投诉" + reportNum + "次)");
		}
		tv_lingqu.setText("订单消耗：");
		lq_ll.setVisibility(View.GONE);
		introduceOrderId = info.getPayOrderId();
		shareText_one.setText("任务详情与图片");
		share_text_two.setVisibility(View.GONE);
		star.setText(info.getBatchUserName());
		String name = info.getBatchUserName();
		setBatchUserName(name);
		time.setText(info.getRemainingTime());
		tv_taskNum.setText(info.getOrderMoney() + "元");
		tv_completeTasknum.setText(info.getOrderXhMoney() + "元");
		tv_share_num.setText("累计分享: " + info.getSharNum() + "次");
		String[] str = {"推荐收益:", info.getIntroduceMoney(), "元"};
		int[] color = {-13421773, -2153695, -13421773};
		StringUtil.setSpannableString(str, color, tv_recommend_money);
		tv_recommend_num.setText("推荐列表(共" + info.getIntroduceNuml() + "人):");
		pay.setText(info.getProductTipPrice() + "元/单");
		tv_yuan_unit.setVisibility(View.GONE);
		tv_task_claim.setText("任务说明:");
		shareContent.setText(info.getProductDetail());
		copyContent.setVisibility(View.GONE);
		tv_shili_fen.setVisibility(View.GONE);
		tv_shili.setVisibility(View.GONE);
		ll_task.setVisibility(View.GONE);
		layoutLink.setVisibility(View.GONE);
		ll_share_type.setVisibility(View.GONE);
		// 宣传主页
		final String xczy = info.getPropagandaLink();
		if (!TextUtils.isEmpty(xczy)) {
			findViewById(R.id.rl_jsf_xczy).setVisibility(View.VISIBLE);
			TextView tv_jsf_xczy = (TextView) findViewById(R.id.tv_jsf_xczy);
			tv_jsf_xczy.setText(xczy);
			findViewById(R.id.tv_jsf_copy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clipboardManager.setText(xczy);
					ToastUtil.show(TaskDetailActivity.this, "链接已复制");
				}
			});
			findViewById(R.id.tv_jsf_preview).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intentToWeb(TaskDetailActivity.this, "宣传主页", xczy);
				}
			});
		}
		// 商家资质
		findViewById(R.id.rl_jsf_sjzz).setVisibility(View.GONE);
		TextView tv_jsf_sjzz = (TextView) findViewById(R.id.tv_jsf_sjzz);
		if (info.getBusinessQualificationsState() == 1) {
			tv_jsf_sjzz.setText("商家资质: 已审核");
		} else {
			tv_jsf_sjzz.setText("商家资质: 未上传");
		}
		if (info.getTaskImages() != null) {
			adapter2 = new TaskImageGridAdapter(this, info.getTaskImages());
			taskImgs.setAdapter(adapter2);
		}
		remarkContent.setText("您自己推荐或分享到朋友圈后朋友自行报名的信息，都属于推荐的客户信息，商家确定客户信息的真实有效性并邀请客户见面后会给您推荐奖励。");
		taskImgs.setVisibility(View.VISIBLE);
		// 推荐列表
		NoScrollListview lv_task_receive = (NoScrollListview) findViewById(R.id.lv_task_receive);
		if (info.getXproductIntroduces() != null) {
			if (info.getXproductIntroduces().size() > 0) {
				XproductIntroduceAdapter xpAdapter = new XproductIntroduceAdapter(info.getXproductIntroduces(),
						mContext);
				lv_task_receive.setAdapter(xpAdapter);
				findViewById(R.id.ll_recommend_list).setVisibility(View.VISIBLE);
				if (info.getXproductIntroduces().size() < 4) {
					tv_recommend_all.setVisibility(View.GONE);
				} else {
					tv_recommend_all.setVisibility(View.VISIBLE);
				}
				findViewById(R.id.ll_jsf_tjsy).setVisibility(View.VISIBLE);
				TextView tv_jsf_tjsy_money = (TextView) findViewById(R.id.tv_jsf_tjsy_money);
				tv_jsf_tjsy_money.setText(info.getIntroduceMoney() + "元");
				TextView tv_jsf_tjsy_pnum = (TextView) findViewById(R.id.tv_jsf_tjsy_pnum);
				tv_jsf_tjsy_pnum.setText("(共" + info.getIntroduceNuml() + "人)");
			} else {
				findViewById(R.id.ll_recommend_list).setVisibility(View.GONE);
				tv_recommend_all.setVisibility(View.GONE);
			}
		}
		// 分享语
		findViewById(R.id.ll_send_or_share_intro).setVisibility(View.VISIBLE);
		final TextView shareWorld = (TextView) findViewById(R.id.send_or_share_content_intro);
		shareWorld.setText(info.getProductName());
		findViewById(R.id.tv_copy_intro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(shareWorld.getText())) {
					String copyS = shareWorld.getText().toString().replace("[广告]", "");
					clipboardManager.setText(copyS);
					ToastUtil.show(TaskDetailActivity.this, "分享语已复制");
				}
			}
		});
	}

	private void getWeiboData(String token, String uid, Handler handler)
			throws Exception {
		MicroblogPushTask MicPush = new MicroblogPushTask(this, token, uid, handler);
		MicPush.execute();
	}
	private void onClickLogin() {
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, "all",loginListener);
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"
					+ SystemClock.elapsedRealtime());
		} else {
			mTencent.logout(this);
		}
	}
	public void initOpenidAndToken(JSONObject jsonObject) {
	    try {
	        String token = jsonObject.getString("access_token");
	        String expires = jsonObject.getString("expires_in");
	        String openId = jsonObject.getString("openid");
	        String nowTime=(System.currentTimeMillis() + Long.parseLong(expires) * 1000)+"";
	        saveshuju(token,nowTime,openId);
	        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
	                && !TextUtils.isEmpty(openId)) {
	            mTencent.setAccessToken(token, expires);
	            mTencent.setOpenId(openId);
	            
	        }
	    } catch(Exception e) {
	    	LogUtil.d("initOpenidAndToken 异常");
	    }
	}
	void saveshuju(String access_token,String expires_time,String openid){
		SharedPreferences sp=this.getSharedPreferences("wuxjay", MODE_PRIVATE);
		
		SharedPreferences mSharedPreferences = sp;
		SharedPreferences.Editor e = mSharedPreferences.edit();
		e.putString("token", access_token);
		e.putString("expires", expires_time);
		e.putString("openid", openid);
		e.commit();
	}
	public static Bitmap getbitmap(String imageUri) {
		// 显示网络上的图片
		Bitmap bitmap = null;
		try {
			URL myFileUrl = new URL(imageUri);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	private void updateUserInfo() {
		if (mTencent != null && mTencent.isSessionValid()) {
			class BaseUIListener implements IUiListener {
			    private String mScope="";

			    public BaseUIListener(String scope) {
			        mScope = scope;
			    }
			    @Override
			    public void onComplete(Object response) {
			    	Message msg=new Message();
			    	msg.obj=response;
			    	msg.what=0;
			    	qqHandler.sendMessage(msg);
				    	new Thread(){
				    		public void run() {
				    			JSONObject json =(JSONObject) response;
						    	if(json.has("figureurl")){
						    		Bitmap bitmap = null;
						    		try {
						    			bitmap = getbitmap(json.getString("figureurl_qq_2"));              
						    		}catch (JSONException e) {
						    		}
						    		Message msg=new Message();
							    	msg.obj=bitmap;
							    	msg.what=1;
							    	qqHandler.sendMessage(msg);
							    	}
				    		};
				    	}.start();
			    }
			    @Override
			    public void onError(UiError e) {
			    }
			    @Override
			    public void onCancel() {
			    }
			};
			IUiListener listener = new BaseUIListener("get_simple_userinfo");
			mInfo = new UserInfo(this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);
		}
	}
	
	public static final void showResultDialog(Context context, String msg, String title) {
        if(msg != null){
        	String rmsg=msg.replace(",", "\n");
                Log.d("Util", rmsg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title).setMessage(rmsg).setNegativeButton("知道了",null).create().show();
        }
}
	private void updateLoginButton() {
		if (mTencent != null && mTencent.isSessionValid()) {

		}
	}
	
	InputPassDialogListener passDialogListener;
	public void showinputPassdialog(Context context){
	LayoutInflater inflater=LayoutInflater.from(context);
		showinputDialog=new Dialog(context, R.style.sign_in_dialog_style);  
		View view = inflater.inflate(R.layout.my_dialog, null);  
		showinputDialog.setContentView(view);  
		int screenWidthPixels = ScreenUtils.getScreenWidth(context);
		showinputDialog.getWindow().setLayout((int)(screenWidthPixels*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.im_close).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_wechat_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_microblog_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_qq_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_live_register).setOnClickListener(passDialogListener);
		showinputDialog.show();
}


	public void bindSouce(int type) {
		// 微博登陆
		if (68 == type) {
			if(Tools.isAvilible(this, "com.sina.weibo")){
				mSsoHandler.authorize(new AuthListener());
			}else{
				ToastUtil.show(this, "你未安装微博，请安装");
			}
		// qq登陆
		} else if (88 == type) {
			onClickLogin();
		//微信登陆
		} else {
			if(Tools.isAvilible(this, "com.tencent.mm")){
			// send oauth request
				final SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				App.api.sendReq(req);
				// 判断是微信分享还是微信登陆
				Constant.WEIXINFENXIANG = false;
			}else{
				ToastUtil.show(this, "你未安装微信，请安装");
			}
		}
	}
		private String toDES(String content) throws Exception {
			String pwd1 = DES3Util.encrypt(content);
			return pwd1;
	}

	
	/**
	 * 点击查询更多的订单
	 */
	private void goClaimActivity(){
		Intent claim_more_intent=new Intent(mContext, ClaimListActivity.class);
		claim_more_intent.putExtra("orderId", orderId);
		claim_more_intent.putExtra("accountId", accountId);
		claim_more_intent.putExtra("categoryId", categoryid);
		startActivity(claim_more_intent);
	}

}
