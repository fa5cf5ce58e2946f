/*
 * Collects an ad-task order: the delivery region text, an optional specific region, a contact
 * phone, the requirement text and an optional start/end time window, then submits them through
 * batchSuperimageOrderTask. Picking a region starts from tv_setting: when no address list is
 * cached, GetfriendsAddressTask fetches one and the handler opens RegionalActivity with it, and
 * that page reports the picked codes back with result code 161. The invoice radio group sets bool,
 * shows or hides the time rows and refills both time fields through setdatetime, and the pickers
 * then edit startTimeText and endTimeText. When submission succeeds, the handler receives message
 * 280 and opens the payment confirmation page with the returned order.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.batchSuperimageOrderTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;

/**
 * Screen for the order form; it handles clicks on back, region setting and next itself, and
 * handles the region checkbox through onCheckedChanged.
 */
public class StbHdxqActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private Button tv_next;
	private RadioGroup rgInvoice;
	private RadioButton rbAdded, rbCommon;
	private TextView tv_sum;
	private LinearLayout lltstarttime,lltendtime;
	public TextView et_starttime, et_endtime;
	private TextView statu_regional, tv_setting;
	private TextView text_title; // 顶部标题
	private CheckBox cb_regional;
	/**
	 * True only while rb_added is checked; it turns on the custom time window and its validation
	 * on submit.
	 */
	private Boolean bool = false;
	/**
	 * Read from the launching intent and passed to the order task without change.
	 */
	private String agreeOrder = "";
	public String taskid = "";
	private SharedPreferencesDB sharedDB;
	private ImageView iv_back;
	private ScrollView sview;
	/**
	 * Filled from the region page result and set back to null when the region checkbox is
	 * unchecked; both null means no region has been picked.
	 */
	private String provinces, cities, provincesName;// 省、市code、省名
	ClearEditText et_Remarks;
	private RelativeLayout rl_sb;
	/**
	 * Comes from the launching intent and is only forwarded to the payment confirmation page.
	 */
	private String SumPrice="";
	/**
	 * Cached address list for the region page; while it is null or empty, a click on tv_setting
	 * fetches it again.
	 */
	private ArrayList<Configure> listaddressId;// 区域列表
	private String province, city; // 提交的省、市code
	private EditText et_Task; // 广告投放地域
	private EditText et_mobile; // 联系电话
	private String et_remarks; // 任务要求
	/**
	 * Set on submit from cb_regional: 1 when the box is checked and a region was picked, otherwise
	 * 0.
	 */
	private int productIsArea;// 是否指定区域  1:指定 0:不指定
	private String starttime; // 开始时间
	private String endtime; // 结束时间
	private String taskTitle;// 任务标题 
    private String message;// 任务标题描述
    public Order morder;
	public WeiboOrder weiboEntity;	
    /**
     * Time strings in "yyyy-MM-dd HH:mm:ss" form; the pickers read them by fixed character
     * positions to seed their wheels.
     */
    private String startTimeText,endTimeText;
	LayoutInflater inflater;
	WheelMain wheelMain;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 地区选择页返回
		if (resultCode == 161) {
			String provincesTemp = data.getStringExtra("provinces");
			String provincesNameTemp = data.getStringExtra("provincesName");
			String citiesTemp = data.getStringExtra("cities");
			int friendsCount = data.getIntExtra("friendsCount", 0);
			provincesName = provincesNameTemp;
			provinces = provincesTemp;
			cities = citiesTemp;
			LogUtil.d("cities", cities != null ? cities : "");
			LogUtil.d("provinces", provinces != null ? provinces : "");
			// The label says a region is selected if at least one of provinces or cities came back
			// non-null.
			statu_regional.setText(cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
			// The branch compares the label's displayed text, so the friend count row shows only
			// when the selected_regional resource resolves to this exact text.
			if(statu_regional.getText().toString().equals("已指定地区")){
				tv_sum.setText(""+friendsCount);		
				rl_sb.setVisibility(View.VISIBLE);
			}else{
				rl_sb.setVisibility(View.GONE);
			}           
			// Replaces the cached list with the one the region page returns; if the extra is
			// missing, the list becomes null and the next tv_setting click fetches it again.
			listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stbhdxqactivity);
		initview();
		// Must run after initview, because tv_tv9 is assigned there.
		UiUtil.setServicePhone(tv_tv9, "5、下单有任何不清楚地方请联系电话", "。");
		taskTitle = getIntent().getStringExtra("taskTitle");
		message = getIntent().getStringExtra("message");
		SumPrice = getIntent().getStringExtra("SumPrice");	
	}
	
	/**
	 * Added to the remarks length for the counter in tv4; in this class it is never changed from
	 * 0, so tv4 shows the plain length.
	 */
	int num4 = 0;
	public TextView tv_tv9;
	TextView tv4;
	private void initview() {
		agreeOrder = getIntent().getStringExtra("agreeOrder");
		sview=(ScrollView) findViewById(R.id.sview);
		tv4=(TextView) findViewById(R.id.tv4);
		inflater = LayoutInflater.from(this);
		et_Remarks=(ClearEditText) findViewById(R.id.et_Remarks);
		lltstarttime=(LinearLayout) findViewById(R.id.lltstarttime);
		lltendtime=(LinearLayout) findViewById(R.id.lltendtime);
		et_starttime=(TextView) findViewById(R.id.et_starttime);
		tv_tv9=(TextView) findViewById(R.id.tv_tv9);
		et_endtime=(TextView) findViewById(R.id.et_endtime);	
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		text_title = (TextView) findViewById(R.id.text_title);
		statu_regional = (TextView) findViewById(R.id.statu_regional);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		iv_back = (ImageView) findViewById(R.id.iv_back);		
		et_Task = (EditText) findViewById(R.id.et_Task);
		tv_next = (Button) findViewById(R.id.tv_next);	
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
		cb_regional = (CheckBox) findViewById(R.id.cb_regional);
		et_mobile = (EditText) findViewById(R.id.et_Mobile);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		iv_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		sharedDB = SharedPreferencesDB.getInstance(this);
		// Fills the phone field from the stored "phone" value, which defaults to an empty string.
		if (sharedDB.getString("phone", "") != null) {
			et_mobile
					.setText(sharedDB.getString("phone", ""));
		}

		et_Remarks.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent event) {
				// Stops the outer ScrollView from taking the touch, so the remarks box can scroll
				// its own text; returning false lets the box still handle the event.
				arg0.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		//键盘监听
		et_Remarks.setTextMyWatcher(new ClearEditText.TextMyWatcher() {

			 private CharSequence temp;
			
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count,
                   int after) {
              s.length();

               
           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before,
                   int count) {
              s.length();
        	
           }

           @Override
           public void afterTextChanged(Editable s) {
        	 	// Updates the counter after every edit, including text cleared by the
        	 	// ClearEditText button.
        	 	int number=num4+s.length();
				tv4.setText(""+number);					  
				
           }
       });
		tv_setting.setOnClickListener(this);
		cb_regional.setOnCheckedChangeListener(this);
		rgInvoice
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Both branches call setdatetime, so any switch of the invoice option
						// discards times picked earlier and puts back the defaults.
						switch (checkedId) {
						case R.id.rb_common:
							bool = false;
							// With the common option, the time rows are hidden but still filled;
							// on submit their text is ignored and a default window is used.
							lltstarttime.setVisibility(View.GONE);
							lltendtime.setVisibility(View.GONE);
							setdatetime();
							break;						
						case R.id.rb_added:
							bool = true;
							lltstarttime.setVisibility(View.VISIBLE);
							lltendtime.setVisibility(View.VISIBLE);
							setdatetime();
							break;
						}
					}
				});
		
		et_starttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(StbHdxqActivity.this);
				// A new picker is built on each click, and its dialog's confirm handler reads back
				// from the shared wheelMain field.
				wheelMain = new WheelMain(timepickerview,0);
				wheelMain.screenheight = screenInfo.getHeight();

				// The picker is seeded by slicing startTimeText at fixed positions, so startTimeText must be
				// non-null and laid out as "yyyy-MM-dd HH:mm:ss". The month is passed minus one to
				// match Calendar's zero-based months. startTimeText is set by setdatetime when an invoice
				// option is picked, and that pick is also what makes this row visible.
				wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),Integer.valueOf(startTimeText.substring(5, 7)) - 1,Integer.valueOf(startTimeText.substring(8, 10)),Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));// 初始化时间
								
				new AlertDialog.Builder(StbHdxqActivity.this)
						.setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								String startTime = wheelMain.getTime();
								// The wheel gives minutes only. ":00" is appended so the text
								// parses with the "yyyy-MM-dd HH:mm:ss" pattern on submit, and
								// startTimeText keeps the picked start for the next opening.
								et_starttime.setText(startTime + ":00");
								startTimeText=et_starttime.getText().toString();
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");																	
							}
						}).setNegativeButton("取消", null).show();
			}
		});
		et_endtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(StbHdxqActivity.this);
				wheelMain = new WheelMain(timepickerview,0);
				wheelMain.screenheight = screenInfo.getHeight();
				// The end picker starts at the current start when no end is set; after setdatetime
				// has run, endTimeText is never empty, so the else branch is the usual one.
				if(TextUtils.isEmpty(endTimeText)){
					wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),Integer.valueOf(startTimeText.substring(5, 7)) - 1,Integer.valueOf(startTimeText.substring(8, 10)),Integer.valueOf(startTimeText.substring(11, 13)),Integer.valueOf(startTimeText.substring(14, 16)));// 初始化时间
				}else{
					wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)),Integer.valueOf(endTimeText.substring(5, 7)) - 1,Integer.valueOf(endTimeText.substring(8, 10)),Integer.valueOf(endTimeText.substring(11, 13)),Integer.valueOf(endTimeText.substring(14, 16)));// 初始化时间
				}			
					
				new AlertDialog.Builder(StbHdxqActivity.this).setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								String endTime = wheelMain.getTime();
								// Adds ":00" for the same reason as the start picker, so the
								// submit check can parse the text with seconds.
								et_endtime.setText(endTime + ":00");
								endTimeText=et_endtime.getText().toString();				
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}
	
	/**
	 * Fills both time fields with defaults: the start is one hour from now and the end is two days
	 * after that start. At 10:15:30 the start is 11:15:30 and the end is 11:15:30 two days later.
	 * It also resets startTimeText and endTimeText, so earlier picks are replaced whenever the invoice option
	 * changes.
	 */
	private void setdatetime() {
		// Formatting and parsing with the same pattern drops the milliseconds from now, so the
		// defaults fall on whole seconds.
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		Date d1 = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr1 = sdf1.format(d1);// 当前时间
		Date et_time1 = null;
		try {
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Calendar calendar1 = new GregorianCalendar();
		calendar1.setTime(et_time1);
		calendar1.add(Calendar.HOUR_OF_DAY, 1);
		Date startDate = calendar1.getTime();
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 startTimeText= sft1.format(startDate);
		et_starttime.setText(startTimeText.toString());
		
		
		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(et_time1);
		calendar2.add(Calendar.HOUR_OF_DAY, 1);
		// The end default is the start default plus two days, so the same hour is used for both.
		calendar2.add(Calendar.DATE, 2);
		Date endDate = calendar2.getTime();
		SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 endTimeText = sft1.format(endDate);
		 et_endtime.setText(endTimeText.toString());				
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown during submission, including a ParseException from the time checks,
		// is caught at the end and only printed, so the form stays open with no message.
		try {
			switch (v.getId()) {
			case R.id.iv_back:// 返回
				finish();
				break;
			case R.id.tv_setting:// 修改地区
				// When no address list is cached, the task's result arrives as handler message 4,
				// which opens the region page; otherwise the page opens at once with the cached
				// list.
				if (listaddressId == null || listaddressId.size() == 0) {
					new GetfriendsAddressTask(StbHdxqActivity.this,handler).execute();
				} else {
					Intent intent = new Intent(StbHdxqActivity.this,RegionalActivity.class);
					intent.putExtra("addressId", listaddressId);
					// Only this direct path passes taskid; the path through the handler opens the
					// region page without it.
					intent.putExtra("taskid", "69");
					startActivityForResult(intent, 0);
				}
				break;
			case R.id.tv_next:// 点击下一步
				// The checks run in a fixed order: region text, picked region, phone,
				// requirements, then the time window; the first failure shows a toast and stops
				// the submit.
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					ToastUtil.show(StbHdxqActivity.this,"广告投放地域不能为空!");
					break;
				} else {
					if (cb_regional.isChecked()
							&& (provinces == null && cities == null)) {
						ToastUtil.show(StbHdxqActivity.this,"请选择指定地区");								
						break;
					} else {
						// province and city are copied only when the box is checked; in the
						// unchecked case they are not changed here.
						if (cb_regional.isChecked()) {
							productIsArea = 1;
							province = provinces;
							city = cities;
						} else {
							productIsArea = 0;
						}
						
					}
				}
				if (TextUtils.isEmpty(et_mobile.getText().toString())) {
					ToastUtil.show(StbHdxqActivity.this,"联系电话不能为空!");
					break;
				} else {
					if(TextUtils.isEmpty(et_Remarks.getText().toString().trim())){								
									ToastUtil.show(StbHdxqActivity.this,"请输入任务要求");
						break;		
								}else{
									// The time window is checked only when the custom option is
									// on; with the common option, the window is computed further
									// down instead.
									if(bool){
										if(TextUtils.isEmpty(et_starttime.getText().toString())){	
											ToastUtil.show(StbHdxqActivity.this,"请输入开始时间");
											break;			
										}else if(TextUtils.isEmpty(et_endtime.getText().toString())){										
											ToastUtil.show(StbHdxqActivity.this,"请输入结束时间");
											break;		
										}
										//判断截止时间
										DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
										
										// The pattern needs seconds, which the pickers and
										// setdatetime both supply.
										Date et_starttime1 = df1.parse(et_starttime.getText().toString());
										Date et_endtime1 = df1.parse(et_endtime.getText().toString());
										
										Date d1 = new Date();
										SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
										String dateNowStr1 = sdf1.format(d1); // 当前时间
										Date et_time1 = df1.parse(dateNowStr1);			
																				
										// Bounds come from the start: the end must be at least 3
										// hours later and at most 30 days later; for a start at
										// 10:00, an end at 12:30 the same day is rejected.
										Calendar calendar1 = new GregorianCalendar();
										calendar1.setTime(et_starttime1);
										calendar1.add(Calendar.HOUR_OF_DAY, +3);
										Date et_time12 = calendar1.getTime(); 
										
										Calendar calendar4 = new GregorianCalendar();
										calendar4.setTime(et_starttime1);
										calendar4.add(Calendar.DATE, +30);
										Date et_time44 = calendar4.getTime(); 										
										
										// The 3-hour check comes first, so an end before or near
										// the start gets this message rather than the later ones.
										if(et_endtime1.getTime()<et_time12.getTime()){
											ToastUtil.show(StbHdxqActivity.this,"结束日期必须大于开始时间3小时!");
											break;		
										}else if(et_starttime1.getTime()<et_time1.getTime()){
													ToastUtil.show(StbHdxqActivity.this,"起始日期必须大于当前时间!");
														break;
										}else if(et_starttime1.getTime()>=et_endtime1.getTime()){
													ToastUtil.show(StbHdxqActivity.this,"起始日期必须小于结束日期!");
													break;	
										}else if(et_endtime1.getTime()>et_time44.getTime()){
											ToastUtil.show(StbHdxqActivity.this,"开始时间与结束日期间隔不能超过30天!");
											break;		
										}				
									}	
									// In the custom case, the exact text of the fields is sent.
									if (bool) {
										starttime = et_starttime.getText().toString();
										endtime = et_endtime.getText().toString();
									}else{											
										
										// Default window when there is no custom time: the start
										// is now and the end is now plus seven days and one hour;
										// for example, at 09:00 the end is 10:00 seven days later.
										DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
										Date d1 = new Date();
										SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
										String dateNowStr1 = sdf1.format(d1);// 当前时间
										Date et_time1 = null;
										try {
											et_time1 = df1.parse(dateNowStr1);
										} catch (ParseException e) {
											e.printStackTrace();
										}										
										
											SimpleDateFormat sft1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");							
												String startTime= sft1.format(et_time1);
												
											starttime=startTime;
																				
											Calendar calendar2 = new GregorianCalendar();
											calendar2.setTime(et_time1);
											calendar2.add(Calendar.HOUR_OF_DAY, 1);
											calendar2.add(Calendar.DATE,7);
											Date endDate = calendar2.getTime();									
											String endTime = sft1.format(endDate);	
											
											endtime=endTime;				
								      }							
									// Removes the placeholder prompt line from the requirements
									// before sending, so only what the user typed is submitted.
									if(et_Remarks.getText().toString().trim().indexOf("4.（添加其他需求......）")!=-1){
										et_remarks = et_Remarks.getText().toString().trim().replace("4.（添加其他需求......）", "");
									}else{
										et_remarks = et_Remarks.getText().toString().trim();
									}
									// Runs on a background task; on success it posts message 280
									// to handler, which moves on to payment.
									new batchSuperimageOrderTask(StbHdxqActivity.this,	taskTitle,message,et_Task.getText().toString(),province,city, productIsArea,
											et_mobile.getText().toString(),et_remarks,starttime,endtime,agreeOrder,handler).execute();							
						}
					}
				break;
		
	}
	} catch (Exception e) {
		e.printStackTrace();
	}
	}

	/**
	 * Handles results posted by the two background tasks on the main thread; returning false tells
	 * the handler the message was not fully consumed.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 获取用户添加的地区
			case 4:
				// The fetched list is cached here, so later tv_setting clicks open the region page
				// directly.
				listaddressId = (ArrayList<Configure>) msg.obj;
				// Inserts an unrestricted entry with id -1 at the front, so it appears first on
				// the region page.
				listaddressId.add(0, new Configure(-1, getResources().getString(
						R.string.notlimit)));
				Intent intent = new Intent(StbHdxqActivity.this,RegionalActivity.class);
				intent.putExtra("addressId", listaddressId);
				startActivityForResult(intent, 0);
				break;
					// 下单成功，进入支付确认
					case 280:
						// Keeps the returned order in the public morder field and passes it,
						// serialized, to the payment confirmation page.
						morder = (Order) msg.obj;
						Intent payconfirmIntent = new Intent(StbHdxqActivity.this,ActivityNewPlatformPayconfirm.class);								
								Bundle mBundle = new Bundle();
								mBundle.putSerializable("orderEntity",morder);
								payconfirmIntent.putExtras(mBundle);
								// The price given to this screen at launch is passed on to payment
								// without change, together with the fixed type "69".
								payconfirmIntent.putExtra("SumPrice",SumPrice);
								payconfirmIntent.putExtra("mtype", "69");
								startActivity(payconfirmIntent);
						break;
			}
			return false;
		}
	});

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_regional:
			// Checking the box shows the region rows and refreshes the label from any region
			// picked earlier.
			if (isChecked) {
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional.setText( cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
			} else {
				// Unchecking clears the picked codes, so checking the box again shows no region
				// until one is picked once more.
				cities = null;
				provinces = null;						
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);			
				rl_sb.setVisibility(View.GONE);
				
			}
			break;
		}
	}	
}
