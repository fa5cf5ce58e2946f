/*
 * Views and edits one Weibo resource, identified by the "id" extra. onCreate either restores a
 * saved configure list and account, or starts WxPublicFenleiTask. When Myhandler gets message 10,
 * it keeps the list and calls Huoqu, which starts WbAddXiangTask; message 6 then stores the
 * account and initFrienddata fills the form. Udapter validates the form before starting
 * AdupterWbResoureTask, and isToolWx compares the form with the loaded account so that leaving can
 * offer to submit first. A new head picture goes through crop, save and upload, and message 4
 * stores its URL in imgUrl for the next update.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.ActivityApproveHtml;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.entity.SourceInformation;
import net.brasarex.entity.WeiboAccount;
import net.brasarex.task.AdupterWbResoureTask;
import net.brasarex.task.ResourceApproveTask;
import net.brasarex.task.ResouresDeleteTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.WbAddXiangTask;
import net.brasarex.task.WbResoureJieBangTask;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;

/**
 * 添加微博
 */
@SuppressLint({ "ResourceAsColor", "HandlerLeak" })
public class AddWbActivity extends BaseActivity{
	private LinearLayout sina,fenxiang,zhifa;
	private TextView text_title,et_report,bt_evaluate;
	private ArrayList<Configure> data;
	private String accountId,weiboAccounts,friendsCounts,zhifaPrices,fenxiangPrices,jiedanmaxs,jiedanmaxs2,direct1,forward1,jiedanmaxs21,wbnames,biaoqian;
	private WeiboAccount account;
	private EditText et_fen,et_zhifa,et_zhuanfa,wbusername,et_http,et_total_number;
	private String  follower1,aunames1,platformurl,loaction="",aunames,weiboAccount1,follower, biaoqians,messages,message,tvfen,beizhu;
    private List<RedEvaluateApp> redEvaluateAppList;// 资源评论集合
    private RelativeLayout rl_evaluate,rl_addpic;
    private  LinearLayout llEvaluateWb,llReport,ll_beizhu,llType,ll_address;
    private   TextView tv_authen,tv_canzhao,tv_fen;
    private SourceInformation information;
    private ImageView  btn_back;
    private Button wanew,wbAmend,wbDahua,btLocation;
    private String sourceId,url,weiboAccount;//资源Id 网页需要的链接
    private AlertDialog dialog;
    // Set to true once a cropped head picture has been saved in onActivityResult.
    private boolean isHead =false;
	private Myhandler mhandler;
	// Sent as-is to AdupterWbResoureTask; it starts as "2" and becomes "1" after a new picture is
	// cropped and saved, and it survives recreation through the saved state.
	private String isUpdatePicture="2";
	// Bundle keys written by onSaveInstanceState and read back in onCreate; the configure list and
	// account are stored as Serializable.
	public static final String KEY_SAVE_BUUNDLE_SINA_DATA = "key.save.data";
	public static final String KEY_SAVE_MY_SINA_ACCOUNT = "key.save.WeiboAccount";
	public static final String KEY_SAVE_MY_SIAN_IMGURL = "key.save.myImgurl";
	 public static final String KEY_SAVE_MY_SIAN_ISUPDATEPICTURE = "key.save.myisUpdatePicture";
	// Equals the literal 200 that onActivityResult checks when the certification page returns.
	public static final int REQUEST_WX_AUTH = 200;
	// Result code set when message 3 arrives while the "type" extra equals "type".
	public static final int RESULT_CL = 68;
	private TextView et_address;
	private Intent intent;
	private RedPeopleApp app;
	private Address address;
	private int status;
	 private View view;
	 private List<File> files;
	 public static final String IMAGE_UNSPECIFIED = "image/*";
	 public  final int ACTIVITY_CODE = 0x01;
	 
	    // P_CAMERA and P_ZOOM are request codes that onActivityResult routes into startPhotoZoom;
	    // P_RESULT matches the request code 3 that startPhotoZoom uses for the crop result.
	    public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;
	private String loaction1;
	// Filled by initFrienddata from the account, and setweibo calls toString on both, so they must
	// be set before setweibo runs.
	private BigDecimal direct,forward;
	private String loactionId,tvfenid,aid,aid1;
private String imgUrl;
	 private ImageLoader im = ImageLoader.getInstance();
private String uPhonenum;
	 private Bitmap photo;
	 private DialogView locatingDialog;
	 // The order matters: initView and initLiten must bind the views and listeners before either
	 // branch below touches ll_address or starts a task that answers through mhandler.
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_binding_xlhr_account);
		AddWbActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//软键盘隐藏
	    accountId=SharedPreferencesDB.getInstance(AddWbActivity.this)
				.getString("accountId","");
	    LogUtil.e("id", accountId);
	    // The shared ImageLoader must be initialised before UndapterHeat calls displayImage.
	    im.init(ImageLoaderConfiguration.createDefault(this));//初始化加载图片文件
		intent=getIntent();
		 sourceId=intent.getStringExtra("id");
		 LogUtil.e("sourceId", sourceId+"---------");
		 mhandler=new Myhandler();
		 initView();
		 initLiten();
		files=new ArrayList<File>();
		 //如果save的数据不为空，恢复数据
		if(savedInstanceState != null) {
			data =(ArrayList<Configure>) savedInstanceState.getSerializable(KEY_SAVE_BUUNDLE_SINA_DATA);
			account =(WeiboAccount) savedInstanceState.getSerializable(KEY_SAVE_MY_SINA_ACCOUNT);
			imgUrl = savedInstanceState.getString(KEY_SAVE_MY_SIAN_IMGURL);
			isUpdatePicture = savedInstanceState.getString(KEY_SAVE_MY_SIAN_ISUPDATEPICTURE);
			// Without both values initFrienddata cannot run, because it reads account fields and
			// loops over data.
			if (data == null || account == null) {
				try {
					ll_address.setVisibility(View.VISIBLE);
					new WxPublicFenleiTask(AddWbActivity.this,accountId, mhandler).execute("http://api.example/configureAction/getWeiboLabel.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				ll_address.setVisibility(View.VISIBLE);
			    ll_wb_amend.setVisibility(View.VISIBLE);
				text_title.setText("微博资源");
				setEditTextReadOnly();
				initFrienddata();
			}
		}else{
			try {
				ll_address.setVisibility(View.VISIBLE);
				new WxPublicFenleiTask(AddWbActivity.this,accountId, mhandler).execute("http://api.example/configureAction/getWeiboLabel.do");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	 // Copies the fields prepared by initFrienddata into the views; direct and forward must be
	 // non-null here or toString throws.
	 private void setweibo() {
			if (intent.getStringExtra("gone") != null && !weiboAccount.equals("")) {
				if (weiboAccount.length() > 1) {
					weiboAccount = weiboAccount.substring(0,weiboAccount.length() - 1);
					String stars = "";
					for (int i = 0; i < weiboAccount.length() - 1; i++) {
						stars =stars+"*";
					}
				}
		}
		wbusername.setText(aunames);
		et_fen.setText(follower);
		et_zhifa.setText(direct.toString());
		et_zhuanfa.setText(forward.toString());
		et_address.setText(loaction);
		et_http.setText(platformurl);
		tv_fen.setText(tvfen);
}
    private String imageDir,imageName;
	 // Shows the head image with rounded corners of radius 20, and does nothing when the URL is
	 // empty.
	 public void UndapterHeat(String url){
			if(!TextUtils.isEmpty(url)){
				DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
				mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
				im.displayImage(url,iv_addpic,mOptions.build());
			}
	   }
private LinearLayout ll_wb_amend;
	// Binds every view used later; the listeners in initLiten and all the setters assume these
	// fields are already set.
	private void initView() {
		bt_evaluate = (TextView) findViewById(R.id.bt_evaluate_wb);
		et_total_number=(EditText) findViewById(R.id.et_total_number);
		llReport=(LinearLayout) findViewById(R.id.ll_report);
		llEvaluateWb = (LinearLayout) findViewById(R.id.ll_evaluate_wb);
		et_report=(TextView) findViewById(R.id.et_report);
		rl_addpic=(RelativeLayout) findViewById(R.id.rl_addpics);
		tv_authen=(TextView) findViewById(R.id.tv_authen);
		iv_addpic=(ImageView) findViewById(R.id.iv_addpics);
		wanew = (Button) findViewById(R.id.wanew);
		rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate_wb);
		sina = (LinearLayout) findViewById(R.id.sina);
		wbusername = (EditText) findViewById(R.id.et_wbname);
		et_fen = (EditText) findViewById(R.id.et_fen);
		et_zhifa = (EditText) findViewById(R.id.et_zhifa);
		et_zhuanfa = (EditText) findViewById(R.id.et_zhuanfa);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		et_http = (EditText) findViewById(R.id.et_http);
		wbAmend = (Button) findViewById(R.id.bt_wb_amend);
		btLocation = (Button) findViewById(R.id.bt_location);
		wbDahua = (Button) findViewById(R.id.bt_wb_dahua);
		ll_wb_amend = (LinearLayout) findViewById(R.id.ll_wb_amend);
		et_address=(TextView) findViewById(R.id.et_address);
		ll_beizhu = (LinearLayout) findViewById(R.id.ll_beizhu);
		text_title = (TextView) findViewById(R.id.text_title);
		tv_canzhao=(TextView) findViewById(R.id.tv_canzhao);
		tv_fen=(TextView) findViewById(R.id.tv_fen);
		llType=(LinearLayout) findViewById(R.id.ll_type);
		zhifa=(LinearLayout) findViewById(R.id.zhifa);
		fenxiang=(LinearLayout) findViewById(R.id.fenxiang);
		ll_address=(LinearLayout) findViewById(R.id.ll_address);

		// onCreate calls this before any handler message can set status, so status is still 0 and
		// the else branch runs, showing "立即认证" and greying out both price fields.
		if (status == 2) {
			wanew.setText("重新认证");
		}else{
			wanew.setText("立即认证");
			AddWxPublicActivity.setEditTextReadOnly(et_zhuanfa);	
			et_zhuanfa.setTextColor(getResources().getColor(R.color.devider));
			et_zhifa.setTextColor(getResources().getColor(R.color.devider));
			AddWxPublicActivity.setEditTextReadOnly(et_zhifa);	
			
		}
	
	}  
	/**
	 * 获取详情内容
	 */
	private void Huoqu() {
		// Requests the resource details with the source id; the result is expected on mhandler,
		// where message 6 stores the account and fills the form.
		LogUtil.e("accountId", accountId);
		try {
			new WbAddXiangTask(AddWbActivity.this,accountId,sourceId,"1",mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ll_wb_amend.setVisibility(View.VISIBLE);
		text_title.setText("微博资源");
		setEditTextReadOnly();
	}
	
	 // Locks the name, fan, price and category fields, hides the location button, and swaps the
	 // click listeners of llType and rl_addpic for ones that only clear iskai.
	 private void setEditTextReadOnly2() {
		 AddWxPublicActivity.setEditTextReadOnly(wbusername);	
		 AddWxPublicActivity.setEditTextReadOnly(et_fen);
		 AddWxPublicActivity.setEditTextReadOnly(et_zhifa);
		 AddWxPublicActivity.setEditTextReadOnly(tv_fen);
		 AddWxPublicActivity.setEditTextReadOnly(et_zhuanfa);
		btLocation.setVisibility(View.GONE);
		llType.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iskai=false;
			}
		});
		rl_addpic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iskai=false;
			}
		});
		
	}
	 // Saves the configure list, account, head image URL and picture flag, so onCreate can rebuild
	 // the form without going back to the network.
	 @Override
		protected void onSaveInstanceState(Bundle outState) {
		 super.onSaveInstanceState(outState);
			if(data != null) {
				outState.putSerializable(KEY_SAVE_BUUNDLE_SINA_DATA,data);
			}
			if(account !=null) {
				outState.putSerializable(KEY_SAVE_MY_SINA_ACCOUNT,account);
			}
			if(imgUrl!=null){
				outState.putString(KEY_SAVE_MY_SIAN_IMGURL, imgUrl);
			}
			outState.putString(KEY_SAVE_MY_SIAN_ISUPDATEPICTURE, isUpdatePicture);
		}
	// Makes the task count, report, score, name and fan fields read-only, so the user can change
	// only the price, link, region, category and picture.
	private void setEditTextReadOnly() {
		AddWxPublicActivity.setEditTextReadOnly(et_total_number);
		AddWxPublicActivity.setEditTextReadOnly(et_report);
		AddWxPublicActivity.setEditTextReadOnly(bt_evaluate);
		AddWxPublicActivity.setEditTextReadOnly(wbusername);
		AddWxPublicActivity.setEditTextReadOnly(et_fen);
		
	}

	/**
	 * 编辑微博资源
	 */
private String price="",cityName="",districe="";
// isTool becomes 1 when message 4 delivers an uploaded picture URL; isToolWx then reports a
// change, and initFrienddata skips reloading the old head image once before resetting it to 0.
private int i=0;
private int isTool=0;
// Reads the form and checks it in a fixed order: head image, link present and well-formed,
// category, fan count, then direct price. Only when every applicable check passes does it start
// AdupterWbResoureTask. Region comes from price/cityName/districe, which are set by the location
// button or initFrienddata.
@SuppressLint("NewApi")
private void Udapter() {
	String aunames=wbusername.getText().toString().trim();
	String follower=et_fen.getText().toString().trim();
	String direct=et_zhifa.getText().toString().trim();
	String forward=et_zhuanfa.getText().toString().trim();
	String loaction=et_address.getText().toString().trim();
	String platformur=et_http.getText().toString().trim();
	
	// The head image check needs both a drawable in the view and a non-empty head image URL on the
	// account.
	if (iv_addpic.getDrawable() != null && !TextUtils.isEmpty(account.getHeadimg())) {

	// getText().toString() never returns null, so an empty region is not caught here; it is caught
	// later, on the path where the forward price is at least 2.
	if(loaction==null){
		ToastUtil.show(AddWbActivity.this,"地区不能为空");
	}else if (TextUtils.isEmpty(platformur)) {
		ToastUtil.show(AddWbActivity.this,"微博链接不能为空");
	}		
		else if (!(CheckMobileAndEmail.isWebsiteChain(platformur))) {
			ToastUtil.show(AddWbActivity.this,"微博链接格式不正确");

	}else if (TextUtils.isEmpty(tvfen)) {
		ToastUtil.show(AddWbActivity.this,"分类不能为空");

	}else if (TextUtils.isEmpty(follower)) {
		ToastUtil.show(AddWbActivity.this,"粉丝数不能为空");
	}else if (!CheckMobileAndEmail.isMoney(follower)) {
		ToastUtil.show(AddWbActivity.this,"请输入正确的粉丝数");
	}else if(direct.equals("")) {
		ToastUtil.show(AddWbActivity.this,"直发价不能为空");
		}else{
		
			// With a direct price below 2 and status 2, both prices are reset to 2.00 and nothing
			// is sent. With any other status this branch skips the remaining checks and the
			// request is sent.
			if (Double.valueOf(direct) < 2) {
				if (status == 2) {
					et_zhifa.setText("2.00");
					et_zhuanfa.setText("2.00");
					ToastUtil.show(AddWbActivity.this, "请输入大于2元的直发价");
					return;
				}
			} else {
				// With a direct price of at least 2, the value must also pass isMoney1, then the
				// share price must be present, pass isMoney1, and be at least 2 when status is 2.
				if (!CheckMobileAndEmail.isMoney1(direct)) {
					ToastUtil.show(AddWbActivity.this, "请输入正确的直发价");
					return;
				} else {
					if (forward.equals("")) {
						ToastUtil.show(AddWbActivity.this, "分享价不能为空");
						return;
					} else {
						if (!CheckMobileAndEmail.isMoney1(forward)) {
							ToastUtil.show(AddWbActivity.this, "请输入正确的分享价");
							return;
						} else {
							// A share price below 2 with a status other than 2 goes straight to
							// the request and skips the region and fan re-checks below.
							if (Double.valueOf(forward) < 2) {
								if (status == 2) {
									et_zhuanfa.setText("2.00");
									ToastUtil.show(AddWbActivity.this,"请输入大于2元的分享价");
									return;
								}
							} else {
									if (TextUtils.isEmpty(et_address.getText().toString())) {
										ToastUtil.show(AddWbActivity.this,"请重新选择地区");
										return;
									}
									if (TextUtils.isEmpty(et_fen.getText().toString())) {
										ToastUtil.show(AddWbActivity.this,"请重新选择分类");
										return;
									}
							}
						}
					}
				}
			}
			LogUtil.e("dddd", loaction);
			// The edited name, fans and prices come from the views, while weiboAccount1 and aid
			// come from earlier account loads, and the picture flag and URL come from the picture
			// flow.
			try {
				new AdupterWbResoureTask(AddWbActivity.this, accountId,
						weiboAccount1, aunames, aid, follower, direct,
						forward, price, cityName, tvfen, tvfenid, platformur,isUpdatePicture,imgUrl,districe,mhandler)
						.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
		}else {
			ToastUtil.show(AddWbActivity.this, "头像不能为空");
		}
}

// Writes the values that message 5 copied into the "1" fields back into the form.
private void setweibos() {
	wbusername.setText(aunames1);
	et_fen.setText(follower1);
	et_zhifa.setText(""+direct1);
	et_zhuanfa.setText(""+forward1);
	tv_fen.setText(tvfen);
	et_http.setText(platformurl);
	et_address.setText(loaction);
}

private ImageView iv_addpic;
	// Wires every click, text and focus listener. Several of them read account or
	// redEvaluateAppList, which are set only after the load messages arrive.
	private void initLiten() {
		llEvaluateWb.setOnClickListener(new View.OnClickListener() {// 资源评价跳转
			public void onClick(View arg0) {
				// 判断资源评论集合是否大于0，大于0 则跳转至评分详情
				if (redEvaluateAppList != null && redEvaluateAppList.size() > 0) {
					Intent intent = new Intent(AddWbActivity.this,ActivityPingfenDetails.class);
					intent.putExtra("evaluate", bt_evaluate.getText().toString().trim());
					intent.putExtra("idTwo", sourceId);
					intent.putExtra("categoryIdTwo", 68);
					startActivity(intent);
				} else {
					ToastUtil.show(AddWbActivity.this, "暂无评分内容。");
					return;
				}
			}
		});
		// 举报列表
		llReport.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// account is still null until a load message sets it, so this listener relies on
				// the details having been loaded.
				if (account.getReportCount() > 0) {
					Intent intent = new Intent(AddWbActivity.this,ActivityJubao.class);
					Bundle reportExtras = new Bundle();
					reportExtras.putString("key.sourceid", sourceId);
					reportExtras.putInt("key.categoryid", 68);
					intent.putExtras(reportExtras);
					startActivity(intent);
				} else {
					ToastUtil.show(AddWbActivity.this, "您没有被举报过！");
				}

			}
		});
		
		rl_evaluate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The full evaluation list opens only with at least 3 evaluations.
				// redEvaluateAppList may be null here.
				if (redEvaluateAppList != null && redEvaluateAppList.size() >= 3) {
					Intent intent = new Intent(AddWbActivity.this,ActivityResourcesDetailsTwo.class);
					intent.putExtra("evaluate", bt_evaluate.getText().toString().trim());
					intent.putExtra("idTwo", sourceId);
					intent.putExtra("categoryIdTwo", 68);
					startActivity(intent);
				}else {
					ToastUtil.show(AddWbActivity.this, "暂无更多评论。");
					return;
				}
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {// 返回键

			public void onClick(View v) {// 判断是否编辑
				// Leaves at once when nothing differs from the loaded account; otherwise it asks
				// whether to submit the changes first.
				if(isToolWx().equals("成功")){
					finish();
				}else{
					showDialogback();
				}
			}
		});
		wbAmend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Udapter();
			}
		});
	
		// Starts the picture choice; the chosen image comes back through onActivityResult with the
		// P_ request codes.
		rl_addpic.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ChangePhotosUtils.changePhotos(AddWbActivity.this);
			}
		});
		 
		
		wanew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The result is delivered to the second handler, where case 1 opens the
					// certification page and case 2 shows the returned message.
					new ResourceApproveTask(AddWbActivity.this,sourceId, "2","1",handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		wbDahua.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogDelete();
			}
		});
		btLocation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// locatingDialog stays open until the location lookup below finishes, whether it
				// succeeds or fails.
				locatingDialog = new DialogView(AddWbActivity.this);
				locatingDialog.show();
				locatingDialog.setMessage("正在定位中。");
				// The second dialog is closed after 500 ms by a worker thread. locatingDialog is closed
				// below once the location lookup finishes.
				final DialogView briefLocatingDialog = new DialogView(AddWbActivity.this);// 第二个对话框
				if (locatingDialog.isShowing()) {
					briefLocatingDialog.show();
					briefLocatingDialog.setMessage("正在定位中。");
				}
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(500);
							if (briefLocatingDialog != null) {
								briefLocatingDialog.close();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
				 // Uses the last address the application object holds. If it is null,
				 // restartLocation is called once and the address is read again right away,
				 // without waiting.
				 app = (RedPeopleApp) getApplication();
				  address=app.address;
				if (address!=null) {
				price = address.province;
				cityName = address.city;
				districe=address.district;
				if(locatingDialog!=null){
					locatingDialog.close();
				}
				}else{
				
					// Only the immediate re-read is checked, so a fix that arrives later is not
					// picked up by this click.
					app.restartLocation();//定位失败，重新定位
					address=app.address;
					if(address!=null){
						price = address.province;
					cityName = address.city;
				    districe=address.district;
					if(locatingDialog!=null){
						locatingDialog.close();
					}
					}else{
						ToastUtil.show(AddWbActivity.this,"定位失败");
						if(locatingDialog!=null){
							
							locatingDialog.close();	
						}
					}
				}
				// Shows the result as province and city joined by a dash, for example "A" and "B"
				// give "A-B"; districe is stored for the update but not shown.
				if(!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(cityName)){
					 et_address.setText(price+"-"+cityName);
				}

			}
		});
		
		
		tv_canzhao.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showinputPassdialog();
		}
	});
		
	
		// The category list opens with request code 8, and onActivityResult takes the pick when
		// the result code is 8.
		llType.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			iskai=true;
			Intent intent = new Intent(AddWbActivity.this,WorkList.class);
			intent.putExtra("type", 68);
			startActivityForResult(intent, 8);
		}
	});
		
		// Keeps the share price at 80% of the direct price while typing, formatted to two
		// decimals; for example "10" gives 8.00 and "2.5" gives 2.00. An empty field or a lone "."
		// sets it to "0".
		et_zhifa.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				DecimalFormat df = new DecimalFormat("0.00");
				String zhifa = et_zhifa.getText().toString().trim();
				if (zhifa.equals("")) {
					et_zhuanfa.setText("0");
				}else if (zhifa.equals(".")) {
                    et_zhuanfa.setText("0");
				}else{
				Double d = Double.parseDouble(zhifa)* 0.8;
				et_zhuanfa.setText("" + df.format(d));
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		// Runs on both gaining and losing focus; a non-empty direct price below 2 resets both
		// prices to 2.00, because editing the direct price also rewrites the share price.
		et_zhifa.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!TextUtils.isEmpty(et_zhifa.getText().toString().trim())) {

					String zhifa = et_zhifa.getText().toString().trim();
					if (Double.valueOf(zhifa) < 2 ) {
						et_zhifa.setText("2.00");
						et_zhuanfa.setText("2.00");
						ToastUtil.show(AddWbActivity.this,"请输入大于2元的直发价");
					}
				}
			}
		});
		// Same floor for the share price alone: a non-empty value below 2 becomes 2.00.
		et_zhuanfa.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!TextUtils.isEmpty(et_zhuanfa.getText().toString().trim())) {

					String zhifa = et_zhuanfa.getText().toString().trim();
					if (Double.valueOf(zhifa) < 2) {
						et_zhuanfa.setText("2.00");
						ToastUtil.show(AddWbActivity.this,"请输入大于2元的分享价");
					}
				}
			}
		});
	}
    /**
     * 参照说明对话框
     * */
    public void showinputPassdialog() {
    	 view = getLayoutInflater().inflate(R.layout.wbcanzhao, null);
    	  AlertDialog dialog = new AlertDialog.Builder(AddWbActivity.this).create();
		// The dialog is sized to 90% of the screen width, so a 1080-pixel-wide display gives 972
		// pixels.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		dialog.getWindow().setWindowAnimations(R.style.mystyle1);
		dialog.show();
		dialog.getWindow().setContentView(view);
		dialog.getWindow().setLayout((int) (width * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
	/**
	 * 解绑确认对话框
	 */
	private void showDialogDelete() {
		// On confirm, the delete request goes through mhandler, where message 15 shows the success
		// toast and finishes with result 1.
		DialogUtil.createDialog(AddWbActivity.this, -1, "提示", "资源解绑及删除资源，确定解绑吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				try {
					new ResouresDeleteTask(AddWbActivity.this,sourceId,mhandler).execute("http://api.example/weiboAccountAction/weiboAccountDelete.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}, null);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes RESULT_OK on to the caller when the certification page (request 200) finishes
		// with RESULT_OK.
		if(requestCode == 200 && resultCode==RESULT_OK){
			setResult(RESULT_OK);
		}
		if (resultCode != RESULT_CANCELED) {
		// Region and category picks are told apart by result code, not request code: 10 sets the
		// region name and id, and 8 sets the category name and id.
		if(resultCode==10){
			Bundle b=data.getExtras();
			loactionId = b.getString("proviceId");
			 loaction = b.getString("provice");
             et_address.setText(loaction);
		}
		if(resultCode==8){
			Bundle b=data.getExtras();
			tvfenid = b.getString("proviceId");
			tvfen = b.getString("provice");
			 tv_fen.setText(tvfen);
		}
		// A camera result is read back from temp.jpg on external storage and handed to the
		// cropper.
		if (requestCode == P_CAMERA) {
			File tempFile = new File(Environment.getExternalStorageDirectory()+ "/temp.jpg");
			startPhotoZoom(Uri.fromFile(tempFile));
		}
		// 判断是否有数据返回
		if (data != null) {
			// 得到图片的全路径
			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}
			// 裁剪结果
			if (requestCode == P_RESULT) {
				// The cropper returns the bitmap in the "data" extra because startPhotoZoom asks
				// for return-data.
				Bundle extras = data.getExtras();
				if (extras != null) {
					photo = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
					imageDir = Environment.getExternalStorageDirectory()
							+ "/imageloader/Cache/";
					// Names the cache file after the account id and today's date string, so a
					// second crop on the same day writes to the same path.
					imageName = accountId+ "_" + DatetimeUtil.getTodayStr() + ".jpg";
					
					File f = new File(imageDir, imageName);
					if (!f.getParentFile().exists()) {
						f.getParentFile().mkdirs();
					}
					// files keeps at most one image: the previous pick is dropped before the new
					// file is added.
					if (files.size() > 0) {
						files.remove(0);
					}
		
						isUpdatePicture = "1";
						FiledUtil.saveBitmap(photo, f);
						isHead=true;
						files.add(f);
						uPhonenum = SharedPreferencesDB.getInstance(AddWbActivity.this).getString("userPictureurl", "");
						String url = imageDir+"/"+imageName;
						SharedPreferencesDB.getInstance(AddWbActivity.this).setString("img",url);
						// Uploads the single file; message 4 on mhandler then stores the returned
						// URL in imgUrl and sets isTool.
						try {
							
							new TaskDetailImageUploadTask(AddWbActivity.this, files,
									1, mhandler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	 // Asks the system cropper for a square 95dp image returned inline, with request code 3, which
	 // is P_RESULT.
	 @SuppressLint("NewApi")
public void startPhotoZoom(Uri uri) {

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", UiUtil.dip2px(this, 95));
			intent.putExtra("outputY", UiUtil.dip2px(this, 95));
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 3);

			}
	
	// Copies the loaded account into fields and views: id, name, fans (0 when null), prices, task
	// count, report count, certification date, region, category, link, evaluations, score and head
	// image. It ends by calling setweibo, so data must already hold the configure list.
	public void initFrienddata(){
		sina.setVisibility(View.VISIBLE);
		aid=Integer.toString(account.getId());
		weiboAccount =account.getWeiboAccount();//微博账号
		aunames =account.getUname();//微博昵称
		follower =Integer.toString(account.getFans()==null? 0:account.getFans());//粉丝数
		// The prices are read with toString, so a null BigDecimal on the account would throw here.
		if (!TextUtils.isEmpty(account.getDirectpricePlatform().toString())) {
			 direct = account.getDirectpricePlatform();
		}else{// 直发
			account.setDirectpricePlatform(new BigDecimal(""));
			
		}
		if (!TextUtils.isEmpty(account.getForwardpricePlatform().toString())) {
			 forward = account.getForwardpricePlatform();// 转发
			}else{
				account.setForwardpricePlatform(new BigDecimal(""));
			}

		if (account.getJiedanmax() != null) {
			jiedanmaxs2 =Integer.toString(account.getJiedanmax());
			}
			else {
			jiedanmaxs2 = "";
		}

		// Region text joins province and city with a dash, or uses only the province when the city
		// is empty.
		price = account.getLocation();
		cityName=account.getCityName();
		if(!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(price)){
			loaction=price+"-"+cityName;
		}else if (TextUtils.isEmpty(cityName)) {
			loaction=price;
		}
		// -1 marks a task count or report count that is not available, and then the field is left
		// blank.
		if (account.getPassTaskNum()!=-1&&!TextUtils.isEmpty(account.getTaskCompletion())) {
			et_total_number.setText(account.getPassTaskNum()+"(完成率："+account.getTaskCompletion()+")");
		}
		if (account.getReportCount()!=-1) {
			et_report.setText(account.getReportCount()+"次");
		}
		// A certification date above -1 is shown formatted; otherwise the label says that prices
		// cannot be changed without certification.
		if (account.getRenzhenDate()!=null&&account.getRenzhenDate()>-1) {
			tv_authen.setText("最近认证时间 : " + DatetimeUtil.getDateToString(account.getRenzhenDate()));	
		}else {
			tv_authen.setText("未认证不能修改价格 ");
		}
		// Replaces the region text with the configure name whose id matches the stored location,
		// but setweibo later sets et_address to loaction again.
		if (account.getLocation()!=null) {
			for (int i = 0; i < data.size(); i++) {
				if (account.getLocation().toString().equals(data.get(i).getId().toString())) {
					et_address.setText(data.get(i).getConfigureName());
				}
			}
		}

		if (!TextUtils.isEmpty(account.getPlattype())) {
			tvfen=account.getPlattype();
		tv_fen.setText(tvfen);
		}else{
			account.setPlattype("");
		}

		if (!TextUtils.isEmpty(account.getPlatformurl())) {
		platformurl=account.getPlatformurl();
			}else{
				account.setPlatformurl("");
			}
		
		if (account.getRedEvaluateAppList() != null) {
			redEvaluateAppList = account.getRedEvaluateAppList();
		}
		// 评论分
		if (account.getEvaluateScore() != null) {
			if(!TextUtils.isEmpty(account.getEvaluateScore().toString())){
				bt_evaluate.setText("" + account.getEvaluateScore().toString());
			}else{
				 bt_evaluate.setText("0.0");
			}
		}
		// Skips the head image reload when a fresh upload has just been made, so the new local
		// preview stays in place.
		if (isTool != 1) {
			imgUrl = account.getHeadimg();
			if (!TextUtils.isEmpty(account.getHeadimg())) {
				String mUrl = null;
			// Asks for an 80-pixel head image by adding "&size=80" unless the URL already carries
			// a size parameter.
			if (account.getHeadimg().contains("&size=")) {
				mUrl = account.getHeadimg();
			}else{
				mUrl = account.getHeadimg()+"&size=80";
			}
			UndapterHeat(mUrl);
			}
		}
		isTool = 0;
		setweibo();
	}
	
	// Confirming runs the same validation and update as the amend button; declining finishes
	// without saving.
	private void showDialogback(){   
    	DialogUtil.createDialog(AddWbActivity.this, -1, "您的资源信息发生了修改，请问是否要提交修改？", "", "确定修改", "不用了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Udapter();
			}
		}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            	finish();
            }
        });
	 }
	// Returns "成功" when nothing differs from the loaded account, or when no account is loaded, and
	// "失败" as soon as one compared value differs or a new picture was uploaded.
	public String isToolWx(){
		if(account==null){
			return "成功";
		}
		if(isTool==1){
			return "失败";
		}
		if(!account.getPlatformurl().equals(et_http.getText().toString().trim())){
			return "失败";
		}
		// Prices are compared as doubles, so a stored 10.00 and a typed "10" count as equal.
		if(Double.parseDouble(account.getDirectpricePlatform().toString())!=Double.parseDouble(et_zhifa.getText().toString().trim())){
			return "失败";
		}
		if(Double.parseDouble(account.getForwardpricePlatform().toString())!=Double.parseDouble(et_zhuanfa.getText().toString().trim())){
			return "失败";
		}
		if(!account.getPlattype().equals(tv_fen.getText().toString().trim())){
			return "失败";
		}
		// A null loaction counts as an empty string, so an empty region field matches an account
		// with no location.
		if(!(loaction==null?"":loaction).equals(et_address.getText().toString().trim())){
			return "失败";
		}
		return "成功";
	}
	// Handles only the first back key event, not key repeats, with the same unsaved-change check
	// as the back button, and consumes the key.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode  && event.getRepeatCount() == 0) {
			if(isToolWx().equals("成功")){
				finish();
			}else{
				showDialogback();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	// Receives results from the tasks started with mhandler and branches on msg.what: 3 and 5
	// finish after an add or update, 2 offers to unbind a duplicate, 4 takes an uploaded image
	// URL, 6 shows loaded details, 7 and 10 store the configure list, and 15 finishes after
	// unbinding.
	private class Myhandler extends Handler{
		@Override
		public void handleMessage(final android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what==3) {
				// When the screen was opened with type "type", it finishes with RESULT_CL for the
				// caller; otherwise it copies the returned account into fields and finishes with
				// result 1.
				if (intent.getStringExtra("type").equals("type")) {
					Intent intent = new Intent();
					intent.setClass(AddWbActivity.this, TaskDetailActivity.class);
					setResult(RESULT_CL,intent);
					AddWbActivity.this.finish();
				}else{
				account=(WeiboAccount) msg.obj;
				AddWbActivity.this.wbnames=account.getUname();
				// The unbind request in the message 2 dialog uses weiboAccounts, which that dialog
				// sets to the loaded account's Weibo number.
				weiboAccounts =Integer.toString(account.getAccountId());
				AddWbActivity.this.friendsCounts=Integer.toString(account.getFollowersCount());
				AddWbActivity.this.zhifaPrices=""+account.getDirectpricePlatform();
				fenxiangPrices=""+account.getForwardpricePlatform();
				platformurl=account.getPlatformurl();
				loactionId=account.getLocation();
				tvfen=account.getPlattype();
				tvfenid =Integer.toString(account.getLabelId());
				Intent intent = new Intent();
				setResult(1,intent);
				AddWbActivity.this.finish();
				}
			}
			// Offers to dismiss or to unbind the existing account, and the unbind request also
			// answers through mhandler.
			if (msg.what ==2) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AddWbActivity.this);
				builder.setMessage("已存在,请勿重复提交")
				.setTitle("提示")
				.setPositiveButton("重新添加",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							
	}
	
});
				builder.setNegativeButton("请求解绑",
						      new DialogInterface.OnClickListener() {
						              public void onClick(DialogInterface dialog, int whichButton) {
						            	  try {
												weiboAccounts =account.getWeiboAccount();
												new WbResoureJieBangTask(AddWbActivity.this,accountId,weiboAccounts,mhandler).execute();
												LogUtil.e("vvvvvvv", weiboAccounts);
											} catch (Exception e) {
												e.printStackTrace();
											}
						                      }
						                  });
				builder.create().show();
			}
			if (msg.what==4) {
				if (msg.obj != null) {
					String list=(String)msg.obj;
				}
				
			}
			if (msg.what==5) {
				// Copies the updated account into the "1" fields, maps the location and category
				// ids to configure names using data, refreshes the form, then finishes with result
				// 1.
				account=(WeiboAccount) msg.obj;
				aid1=Integer.toString(account.getId());
				weiboAccount1 =account.getWeiboAccount();
				aunames1 =account.getUname();
				follower1=Integer.toString(account.getFollowersCount());
				direct1=account.getDirectpricePlatform().toString();
				forward1=account.getForwardpricePlatform().toString();
				platformurl=account.getPlatformurl();
				price = account.getLocation();
				cityName=account.getCityName();
				if(!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(price)){
					loaction=price+"-"+cityName;
				}else if (TextUtils.isEmpty(cityName)) {
					loaction=price;
				}
				if (account.getLocation()!=null) {
				for (int i = 0; i < data.size(); i++) {
					if (account.getLocation().toString().equals(data.get(i).getId().toString())) {
						et_address.setText(data.get(i).getConfigureName());
					}
				}
			   }
				tvfen=account.getPlattype();
				if (account.getPlattype()!=null) {
				for (int i = 0; i <data.size(); i++) {
					if (account.getPlattype().toString().equals(data.get(i).getId().toString())) {
						   tv_fen.setText(data.get(i).getConfigureName());
						}
					}
				}
				beizhu=account.getCheckReason();
				setweibos();

				Intent intent = new Intent();
				setResult(1,intent);
				AddWbActivity.this.finish();
			}
			// This branch takes the checkStatus before initFrienddata runs, so the 2-yuan floor in
			// Udapter applies to the loaded resource.
			if (msg.what==6) {
				account=(WeiboAccount) msg.obj;
				status = account.getCheckStatus();
				initFrienddata();
			}else if(msg.what == 4){	
				imgUrl = (String) msg.obj;
				isTool=1;
			Log.d("addWx", "onActivityResult imgUrl: " + imgUrl);
			if (photo != null) {
				iv_addpic.setImageBitmap(photo);
			}
			if (!imgUrl.startsWith("http://")) {
				String mUrl = "http://img.example"
						+ imgUrl;
				account.setHeadimg(mUrl);
			}
			
			}else if (msg.what ==7) {
				// Message 7 only stores the list; message 10 stores it and also starts the detail
				// load through Huoqu.
				data=(ArrayList<Configure>) msg.obj;
			}else if (msg.what ==10) {
				data=(ArrayList<Configure>) msg.obj;
				Huoqu();
			}else if (msg.what ==15) {
				// Reports success of the delete or unbind request and finishes with result 1.
				ToastUtil.show(AddWbActivity.this,"解绑成功！");
				Intent intent = new Intent();
				setResult(1,intent);
				AddWbActivity.this.finish();
			}
		}	
	}
	// Receives ResourceApproveTask results from the certification button.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Opens the returned URL in ActivityApproveHtml with request 200, so onActivityResult
			// can forward RESULT_OK.
			case 1:
				url = (String) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("id", 68);
				intent.putExtra("url", url);
				intent.setClass(AddWbActivity.this, ActivityApproveHtml.class);

				startActivityForResult(intent, 200);
				break;
			// Shows the message text returned by the task.
			case 2:

				messages = (String) msg.obj;
				ToastUtil.show(AddWbActivity.this, "" + messages);
				break;

			default:
				break;
			}
		}
	};
	private boolean isNativeing=true;
	// Set to true before the category list opens, and cleared only by the listeners set in
	// setEditTextReadOnly2.
	private Boolean iskai;
}
