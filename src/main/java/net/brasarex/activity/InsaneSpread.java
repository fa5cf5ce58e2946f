/*
 * Collects the settings for a paid order that spreads the article passed in through the intent: a
 * prepaid amount, optional region targeting, and an invoice choice that decides whether custom
 * start and end times are used. Tapping next validates the input, fills the FriendsOrder PYQEntity
 * and starts AccountAllMoneyTask. The tasks report back through mHandler, whose what codes drive
 * the next step: 33 starts BatchGenerateOrderPlatformFXZFTask with the entity, and 38 opens the
 * pay confirmation screen. The bool flag, set by the radio group, is shared by the time rows, the
 * validation in onClick and the "true"/"false" argument given to the order task.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.task.AccountAllMoneyTask;
import net.brasarex.task.BatchGenerateOrderPlatformFXZFTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DES3Util;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;

//疯转文章买量
public class InsaneSpread extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	private ImageView iv_back;//顶部返回
	private TextView tv_name;//标题内容
	private TextView tv_setting; // 区域设置
	private CheckBox cb_regional; // 区域推广
	private TextView statu_regional; // 区域设置状态(未指定地区，已指定地区)
	/**
	 * provinces and cities stay null until RegionalActivity returns a choice, and unchecking
	 * cb_regional resets them to null; "both null" is what every check here reads as no region
	 * chosen.
	 */
	private String provinces;
	private String cities;
	private String accountId;
	private RadioGroup rgInvoice;
	private RadioButton rbAdded; // 增值发票
	private EditText tv_MicroBlog;//预存款
	private LinearLayout lltstarttime,lltendtime;
	private RadioButton rbCommon;// 普通发票(默认)
	private Button tv_next;
	public FriendsOrder PYQEntity ;
    public int saveId;
	private TextView tv_shili;//文章链接
	private ImageView imv_arrow;
	private RelativeLayout rl_sb;
	private TextView tv_sum;
	/**
	 * Holds msg.obj from handler message 33 and is sent on as a string with message 38, so 33 has
	 * to arrive before 38.
	 */
	public Object SumPrice;
    public FengChuang article;
	private LinearLayout order_datail_show;
	private LinearLayout lltsm;
	/**
	 * Toggle for the detail panel: true means the panel is hidden and the next tap on
	 * order_datail_show opens it.
	 */
	public boolean bools=true;
	/**
	 * True while rb_added is checked; only then are the picked start and end times validated and
	 * sent, otherwise a default window is computed at submit time.
	 */
	private Boolean bool=false;
	LayoutInflater inflater;
	public Order morder;
	public TextView et_starttime,et_endtime;
	private String startTimeText,endTimeText;
	/**
	 * Replaced each time a picker opens, so the positive button of a dialog always reads the
	 * picker built for that dialog.
	 */
	WheelMain wheelMain;
	/**
	 * 地区ID
	 */
	private ArrayList<Configure> listaddressId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insanespread);
		// accountId defaults to an empty string when shared preferences hold none.
		accountId = SharedPreferencesDB.getInstance(InsaneSpread.this).getString("accountId", "");
		initview();
	}
	  /**
	   * Binds the views, reads the article and its id from the intent extras, and wires every
	   * listener; it runs once from onCreate.
	   */
	  private void initview() {
		tv_shili=(TextView) findViewById(R.id.tv_shili);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		cb_regional = (CheckBox) findViewById(R.id.cb_regional);
		statu_regional = (TextView) findViewById(R.id.statu_regional);
		rl_sb=(RelativeLayout) findViewById(R.id.rl_sb);
		tv_sum=(TextView) findViewById(R.id.tv_sum);
		iv_back=(ImageView) findViewById(R.id.iv_back);
		imv_arrow=(ImageView) findViewById(R.id.imv_arrow);
		tv_next=(Button) findViewById(R.id.tv_next);
		order_datail_show=(LinearLayout) findViewById(R.id.order_datail_show);
		lltsm=(LinearLayout) findViewById(R.id.lltsm);
		rgInvoice=(RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton)findViewById(R.id.rb_added);
		rbCommon = (RadioButton)findViewById(R.id.rb_common);
		lltstarttime=(LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime=(LinearLayout) findViewById(R.id.lltendtime);
		et_starttime=(TextView) findViewById(R.id.et_starttime);
		et_endtime=(TextView) findViewById(R.id.et_endtime);
		tv_MicroBlog=(EditText) findViewById(R.id.tv_MicroBlog);
		PYQEntity = new FriendsOrder();
		// The extras bundle is used without a null check, so the activity has to be started with
		// extras; saveId falls back to 0 when its key is missing.
		Bundle bundleObject = getIntent().getExtras();
		article=(FengChuang) bundleObject.getSerializable(FengChuangArticle.KEY_INTENT_FENG_C_ARTICLE);
		saveId=getIntent().getExtras().getInt("key.intent.feng.c.id",0);
		// Only the title is guarded here; the tv_shili and tv_next handlers read article directly
		// and rely on it being set.
		if (article!=null) {
		tv_name.setText(article.getActivityName().trim().toString());
		}
		// Either choice calls setdatetime, so switching the radio button resets both fields to the
		// default window and discards times picked earlier. rb_common only hides the time rows; it
		// still fills them.
		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup rg, int checkedId) {
				switch (checkedId) {
				case R.id.rb_common:
					bool=false;
					   lltstarttime.setVisibility(View.GONE);
					   lltendtime.setVisibility(View.GONE);		
					   setdatetime();
					break;
				case R.id.rb_added:
					bool=true;
					   lltstarttime.setVisibility(View.VISIBLE);
					   lltendtime.setVisibility(View.VISIBLE);					   
					   setdatetime();
					break;
				}
			}
		});
	inflater = LayoutInflater.from(InsaneSpread.this);		   
	et_starttime.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// A fresh picker view and WheelMain are built on every tap, so no wheel state carries
			// over between dialogs.
			View timepickerview = inflater.inflate(R.layout.timepicker, null);
			ScreenInfo screenInfo = new ScreenInfo(InsaneSpread.this);
			wheelMain = new WheelMain(timepickerview,0);
			wheelMain.screenheight = screenInfo.getHeight();
			// startTimeText must already hold text in the yyyy-MM-dd HH:mm form. Characters 0-4 are the
			// year, 5-7 the month, 8-10 the day, 11-13 the hour and 14-16 the minute. The month is
			// lowered by one to make it zero-based. setdatetime() first fills startTimeText when an invoice
			// option is picked.
			wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),Integer.valueOf(startTimeText.substring(5, 7)) - 1,
					Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)), Integer.valueOf(startTimeText.substring(14, 16)));
			@SuppressWarnings("unused")
			AlertDialog dialog = new AlertDialog.Builder(InsaneSpread.this)
            .setTitle("选择时间")
            .setView(timepickerview)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                	// The picker's time gets ":00" appended so the field matches the yyyy-MM-dd
                	// HH:mm:ss form that the tv_next check parses.
                	String startTime = wheelMain.getTime();
    				et_starttime.setText(startTime+":00");
    				startTimeText=et_starttime.getText().toString();
    	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	    		// Re-reads the end field so that endTimeText and the end picker follow what is shown.
    	    		endTimeText=et_endtime.getText().toString();
                }
            })
            .setNegativeButton("取消", null)
            .show();
			
		}
	});
	et_endtime.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			View timepickerview = inflater.inflate(R.layout.timepicker, null);
			ScreenInfo screenInfo = new ScreenInfo(InsaneSpread.this);
			wheelMain = new WheelMain(timepickerview,0);
			wheelMain.screenheight = screenInfo.getHeight();
			// Same layout rule as the start picker, read from endTimeText. The picker opens at the
			// current end time.
			wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)),Integer.valueOf(endTimeText.substring(5, 7)) - 1,
					Integer.valueOf(endTimeText.substring(8, 10)), Integer.valueOf(endTimeText.substring(11, 13)), Integer.valueOf(endTimeText.substring(14, 16)));
			
			@SuppressWarnings("unused")
			AlertDialog dialog = new AlertDialog.Builder(InsaneSpread.this)
            .setTitle("选择时间")
            .setView(timepickerview)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                	String startTime = wheelMain.getTime();
    				// Only the end field and endTimeText change here; startTimeText keeps its
    				// value.
    				et_endtime.setText(startTime+":00");			
    	    		endTimeText=et_endtime.getText().toString();
                }
            })
            .setNegativeButton("取消", null)
            .show();
			
		}
	});
	// Taps on these views go to onClick below, and the checkbox goes to onCheckedChanged.
	order_datail_show.setOnClickListener(this);
	cb_regional.setOnCheckedChangeListener(this);
	tv_setting.setOnClickListener(this);
	iv_back.setOnClickListener(this);
	tv_next.setOnClickListener(this);
	tv_shili.setOnClickListener(this);
	  }
	  /**
	   * Builds the default window. The current time is formatted to seconds and parsed back, which
	   * drops milliseconds. Start is that time plus one hour, and end is the same time plus one
	   * hour and two days. For example, at 09:15:30 the start shows 10:15:30 and the end shows
	   * 10:15:30 two days later.
	   */
	  private void setdatetime(){
		  DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date et_time1 = null;
			Date d1 = new Date();
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		String dateNowStr1 = sdf1.format(d1);
    		try {
    			// The string being parsed was just produced by the same pattern, so the catch is
    			// not expected to run in practice.
    			et_time1 = df1.parse(dateNowStr1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
    		Calendar calendar1 = new GregorianCalendar();
    		calendar1.setTime(et_time1);  		
    		calendar1.add(Calendar.HOUR_OF_DAY, 1);
    		Date startDate = calendar1.getTime();			      		    		    		
    		startTimeText= df1.format(startDate);
    		et_starttime.setText(startTimeText.toString());
    		
    		Calendar calendar2 = new GregorianCalendar();
    		calendar2.setTime(et_time1);  		
    		calendar2.add(Calendar.HOUR_OF_DAY, 1);
    		calendar2.add(Calendar.DATE, 2);
    		Date endDate = calendar2.getTime();
    		endTimeText= df1.format(endDate);
    		et_endtime.setText(endTimeText.toString());
    		
	  }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 161 carries a region choice. The friends count is the text shown in
		// tv_sum. Other results go straight to super.
		if (resultCode == RegionalActivity.CODE_RESULT) {
			String provincesTemp = data.getStringExtra("provinces");
			String citiesTemp = data.getStringExtra("cities");
			// friendsCount defaults to 0 and is turned into text for tv_sum.
			String sum=""+data.getIntExtra("friendsCount", 0);
			provinces = provincesTemp;
			cities = citiesTemp;
			LogUtil.d("cities", cities != null ? cities : "");
			LogUtil.d("provinces", provinces != null ? provinces : "");
			statu_regional.setText(cities == null && provinces == null ? R.string.no_regional
					: R.string.selected_regional);
			// The count row is shown by comparing the displayed text with the literal "已指定地区", so
			// this depends on R.string.selected_regional having exactly that text.
			if (statu_regional.getText().toString().equals("已指定地区")) {
				rl_sb.setVisibility(View.VISIBLE);
				tv_sum.setText(sum);
			}else {
				rl_sb.setVisibility(View.GONE);
			}
			// The returned list replaces the cached one, so the next tv_setting tap reopens
			// RegionalActivity with it instead of fetching addresses again.
			listaddressId=(ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_regional:
			// Checking the box only reveals the region rows; a region still has to be picked, or
			// tv_next stops with "请选择指定地区".
			if (isChecked) {
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional.setText(cities == null && provinces == null ? R.string.no_regional
						: R.string.selected_regional);
			} else {
				// Clearing both values means a later submit neither sends old regions nor hits the
				// region check, and isArea becomes 0.
				provinces = cities = null;
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);
				rl_sb.setVisibility(View.GONE);

			}
			break;
		}
	}

	private String toDES(String json) throws Exception {
		// Delegates to DES3Util.encrypt and lets any exception from it propagate to the caller.
		return DES3Util.encrypt(json);
	}
	  
	// 在WebView中打开文章链接
	public void intentToWeb(Context context, String title, String url) { 
	// Returns without doing anything when there is no context or the url is null or empty.
	if (context == null || TextUtils.isEmpty(url)) {
	return; 
	}
	Intent intent = new Intent(InsaneSpread.this, WebViewActivity.class);
	// FLAG_ACTIVITY_NEW_TASK lets the call start the web screen even when the context passed in is
	// not an Activity.
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	intent.putExtra("url", url);
	intent.putExtra("title", title);
	context.startActivity(intent); 
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_setting: {// 地区推广
			// If the region list is cached, RegionalActivity opens at once with request code 0. If
			// not, GetfriendsAddressTask fetches it, and handler case 4 opens the screen.
			if (listaddressId != null && listaddressId.size() != 0) {
				Intent intent = new Intent(InsaneSpread.this, RegionalActivity.class);
				intent.putExtra("addressId", listaddressId);
				startActivityForResult(intent, 0);
			} else {
	            new GetfriendsAddressTask(InsaneSpread.this, mHandler).execute();
			}

			break;
		}
		case R.id.order_datail_show:
			if (bools) {
				lltsm.setVisibility(View.VISIBLE);
				imv_arrow.setImageResource(R.drawable.fchuishang);
				bools = false;
			}else{
				lltsm.setVisibility(View.GONE);
				imv_arrow.setImageResource(R.drawable.huixia);
				bools = true;
			}
			break;
		case R.id.tv_shili:
		// The page opens only when link and advertUrl are both non-null and advertUrl is not
		// empty; the page opened is advertUrl, while link is only tested for null.
		if (article.getLink()!=null && article.getAdvertUrl()!=null) {
			if(!article.getAdvertUrl().toString().equals("")){
				intentToWeb(InsaneSpread.this, "文章链接", article.getAdvertUrl());
				ToastUtil.show(InsaneSpread.this, "文章链接已打开");
			}else {
				ToastUtil.show(InsaneSpread.this, "文章链接为空");
			}
		}else {
			ToastUtil.show(InsaneSpread.this, "文章链接为空");	
		}
			break;
		case R.id.tv_next:
				// Checks run in order: empty amount, amount format from isMoney1, then region
				// checked with none chosen. The first failure shows a toast and nothing is
				// submitted.
				if (TextUtils.isEmpty(tv_MicroBlog.getText().toString())) {
					ToastUtil.show(InsaneSpread.this, "请输入预存款");
				}else if (!CheckMobileAndEmail.isMoney1(tv_MicroBlog.getText().toString().trim())){
					ToastUtil.show(InsaneSpread.this, "请输入正确的预存款");
				}
				else if (cb_regional.isChecked()&&provinces==null&&cities==null) {
					ToastUtil.show(InsaneSpread.this, "请选择指定地区");
				}
				else {
					if (bool) {
						try {

							if (TextUtils.isEmpty(et_starttime.getText().toString().trim())) {
								ToastUtil.show(InsaneSpread.this, "请输入开始时间");
								// Each break inside these checks leaves the whole switch, so the
								// entity is not filled and no task starts.
								break;
							} else if (TextUtils.isEmpty(et_endtime.getText()
									.toString().trim())) {
								ToastUtil.show(InsaneSpread.this, "请输入结束时间");
								break;
							} else {

								DateFormat df1 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								Date et_starttime1 = df1.parse(et_starttime
										.getText().toString());
								Date et_endtime1 = df1.parse(et_endtime.getText()
										.toString());
								Date d1 = new Date();
								SimpleDateFormat sdf1 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								String dateNowStr1 = sdf1.format(d1);
								Date et_time1 = null;
								// Now is cut to whole seconds the same way as in setdatetime
								// before it is compared with the start time.
								et_time1 = df1.parse(dateNowStr1);
								Calendar calendar1 = new GregorianCalendar();
								calendar1.setTime(et_starttime1);
								calendar1.add(Calendar.HOUR_OF_DAY, 3);
                               //结束时间须比开始时间至少晚3小时
                               Date et_time12 = calendar1.getTime();

								// End has to be at least three hours after start. For example, a
								// start of 10:00:00 needs an end of 13:00:00 or later. Start also
								// must not be earlier than now.
								if (et_endtime1.getTime() < et_time12.getTime()) {
									ToastUtil
											.show(InsaneSpread.this,
													"结束日期必须大于开始时间3小时!");
									break;
								}else if (et_starttime1.getTime() < et_time1.getTime()) {
									ToastUtil.show(InsaneSpread.this,
											"起始日期必须大于当前时间!");
									break;
								}else if(et_starttime1.getTime() >= et_endtime1.getTime()){
									ToastUtil.show(InsaneSpread.this,
											"起始日期必须小于结束日期!");
									break;
								}
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					
					// Fills the order entity. Activity type 1, zfType "0", task type 6 and task
					// count 1 are fixed for this screen.
					PYQEntity
					.setActivityName(article
							.getActivityName().trim()
									.toString());
					PYQEntity.setActivityType(1);
					PYQEntity.setZfType("0");
					PYQEntity.setZflanguage("");
					try {
						// The trimmed advertUrl is URL-encoded as UTF-8. If this throws, the
						// exception is printed and the share link is left as it was.
						PYQEntity.setShareLink(URLEncoder.encode(new String(article.getAdvertUrl().toString().trim().toString().getBytes("UTF-8")),"UTF-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					PYQEntity
					.setShareWord("");
					// The image is set only when the article has a thumbnail.
					if (article.getArticleThumb() != null) {
						try {
							PYQEntity.setImg(URLEncoder.encode(new String(article.getArticleThumb().toString().trim().toString().getBytes("UTF-8")),"UTF-8"));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
					// With rb_added, the field text is sent as typed. Otherwise the window is
					// recomputed at submit time: start is now, end is now plus one hour and two
					// days. This window starts an hour earlier than the one shown in the fields.
					if (bool) {
						PYQEntity.setStartTime(et_starttime
								.getText().toString());
						PYQEntity.setEndTime(et_endtime
								.getText().toString());
					} else {
						DateFormat df1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						Date et_time1 = null;
						Date d1 = new Date();
						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String dateNowStr1 = sdf1.format(d1);
						try {
							et_time1 = df1.parse(dateNowStr1);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						SimpleDateFormat sft1 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");

						String startTime = sft1.format(et_time1);
						PYQEntity.setStartTime(startTime);
						Calendar calendar2 = new GregorianCalendar();
						calendar2.setTime(et_time1);
						calendar2.add(Calendar.HOUR_OF_DAY, 1);
						calendar2.add(Calendar.DATE, 2);
						Date endDate = calendar2.getTime();
						SimpleDateFormat sdf2 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String endTime = sdf2.format(endDate);
						PYQEntity.setEndTime(endTime);
					}
					PYQEntity.setPhone("");
					PYQEntity.setRemark("");
					PYQEntity.setTaskType(6);
					PYQEntity.setIsChoose(0);
					// Double.parseDouble ignores surrounding whitespace, so the untrimmed text
					// parses to the same value isMoney1 accepted after trimming.
					PYQEntity
							.setTaskPrice(Double
									.parseDouble(tv_MicroBlog
											.getText()
											.toString()));
					PYQEntity.setTaskNum(1);
					// Province and city are copied only when region targeting is on, and they may
					// be null if only one level was returned.
					if (cb_regional.isChecked()) {
						PYQEntity.setIsArea(1);
						PYQEntity.setProvince(provinces);
						PYQEntity.setCity(cities);
					} else {
						PYQEntity.setIsArea(0);
					}
					PYQEntity.setIsChoose(0);
					try {
						// Starts the balance query; the order itself is created later from handler
						// message 33. Exceptions from starting the task are ignored.
						new AccountAllMoneyTask(InsaneSpread.this,mHandler).execute("https://api.example/accountSystemAction/accountAllMoney.do");
					} catch (Exception e) {
					}
				}
		// The tv_next case has no break of its own and falls through to here, which only leaves
		// the switch.
		default:
			break;
		
		}
		
	}
	/**
	 * Created as a field, so it handles messages on the thread that built the activity. Returning
	 * false lets the Handler's own handleMessage run after the callback.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
		        case 4:
		    	// msg.obj is taken to be the address list. A "not limited" entry with id -1 is put
		    	// at the front before RegionalActivity opens, and the list is kept for later taps.
		    	listaddressId = (ArrayList<Configure>) msg.obj;
				listaddressId.add(0, new Configure(-1, InsaneSpread.this.getResources().getString(R.string.notlimit)));
				Intent intent = new Intent(InsaneSpread.this, RegionalActivity.class);
				intent.putExtra("addressId", listaddressId);
				startActivityForResult(intent, 0);
				break;
		     //查询账户金额
			case 5:
				try {
					// Runs the same balance query as tv_next again.
					new AccountAllMoneyTask(InsaneSpread.this,mHandler).execute("https://api.example/accountSystemAction/accountAllMoney.do");
				} catch (Exception e) {
				}
				break;
			//打开交易密码设置
			case 6:
				// AlternatePassword is opened with request code 8; onActivityResult acts only on
				// RegionalActivity.CODE_RESULT, so this result otherwise goes to the base class.
				Intent passwordIntent = new Intent(InsaneSpread.this, AlternatePassword.class);
				startActivityForResult(passwordIntent, 8);
				break;
			//生成订单
			case 33:
				// Stores the amount sent with this message for the pay confirmation step. The
				// order is then generated with type "69", and bool is passed as the string "true"
				// or "false".
				SumPrice = msg.obj;
				   try {
					   if (bool) {
						   	new BatchGenerateOrderPlatformFXZFTask(InsaneSpread.this,"69",PYQEntity,"true",mHandler).execute();
									
									}else {
									new BatchGenerateOrderPlatformFXZFTask(InsaneSpread.this,"69",PYQEntity,"false",mHandler).execute();
									
									}
				   } catch (Exception e) {
					e.printStackTrace();
				   }
					break;
			//跳转支付确认
			case 38:
				morder = (Order) msg.obj;
				// RedPeopleApp.isclear is set only when the returned order has choose equal to 1.
				if (morder.getChoose()==1) {
					RedPeopleApp.isclear="true";	
				}
		 		// The confirmation screen gets the order object, SumPrice as a string and the type
		 		// "69".
		 		Intent payconfirmIntent = new Intent(InsaneSpread.this, ActivityNewPlatformPayconfirm.class);					
 				Bundle mBundle3 = new Bundle();
 				mBundle3.putSerializable("orderEntity", morder);
 				payconfirmIntent.putExtras(mBundle3);
 				payconfirmIntent.putExtra("SumPrice", SumPrice.toString());		
 				payconfirmIntent.putExtra("mtype", "69");	
			    startActivity(payconfirmIntent);
			// Case 38 falls through to here, which only leaves the switch.
			default:
				break;
			}
			return false;
		}
	});
}
