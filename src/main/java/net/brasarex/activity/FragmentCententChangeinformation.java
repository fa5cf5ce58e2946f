/*
 * Edits a user profile: it loads the account for the accountId kept in shared preferences, fills
 * the form, and lets the user pick sex, birthday, a city from the app's last located address,
 * interest labels and a cropped head photo, then submits it all through AlterMessageTake. Results
 * arrive on mhandler: message 2 carries the account and starts a label fetch whose callback fills
 * the form, and message 4 carries the uploaded photo path that setUserinfo later sends. The photo
 * is picked through a chain of activity results: camera or gallery, then a crop activity, then an
 * upload. The fields acc, imgUrl and isUpdatePicture are kept in the saved-instance bundle, so a
 * recreated screen skips the network load.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.Address;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.Listener.FTBackCall;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.ArticleInfo;
import net.brasarex.fragment.FragmentCenter;
import net.brasarex.task.AlterMessageTake;
import net.brasarex.task.GetArticleListTask;
import net.brasarex.task.GetMessageTake;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.CircleImageView;
import net.brasarex.view.DialogView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class FragmentCententChangeinformation extends BaseActivity implements
		OnClickListener {

	 
	/**
	 * The P_ values are request codes for the photo steps in onActivityResult; P_NONE is also
	 * compared with the result code, where 0 is Android's value for a cancelled activity, so
	 * cancelled results return early.
	 */
	public static final int P_NONE = 0;//不带图片
	public static final int P_CAMERA = 1;//拍照来源
	public static final int P_ZOOM = 2;//图库来源 
	public static final int P_RESULT = 3;//裁剪 
	public static final String IMAGE_UNSPECIFIED = "image/*";

	private EditText et_user, et_dlm, et_emali, et_password, et_telphone,
			et_from;
	private Button cityLocation,btn_label;
	private String customer, name, telphone, city, qq,str_Birthday;
	private int sex;
	/**
	 * Holds the head image waiting for upload; onActivityResult removes the old entry before
	 * adding one, so it has at most one element when the upload starts.
	 */
	private List<File> files;
	private boolean isHead = false;
	CircleImageView imv_head;
	GetArticleListTask getArticleListTask;
	ImageLoader im = ImageLoader.getInstance();
	public final String KEY_SAVE_MY_IMGURL = "key.save.myimgurl";
	public final String KEY_SAVE_MY_ACC = "key.save.myacc";
	public final String KEY_SAVE_MY_ISUPDATEPICTURE = "key.save.myisUpdatePicture";
	private String imageDir; // 图片保存路径
	private String imageName;
	AccountSystem acc;
	String accountId;
	private GridView gridView;
	private EssayAdapter essayAdapter;
	private String isUpdatePicture = "2";//1修改头像  2不做操作
	String imgUrl = "";
	/**
	 * Becomes 1 when an upload result (message 4) arrives, so the next initFrienddata keeps the
	 * new photo instead of reloading the account's stored picture; initFrienddata resets it to 0.
	 */
	int isTool = 0;
	private LinearLayout rl_sex, rl_Birthday;
	TextView tv_sex, et_Birthday,et_city_location;
	RedPeopleApp app = null;
	DialogView dialog = null;
	Address address2 = null;
	/**
	 * price and cityName keep the province and city of the last successful location, so a later
	 * failed attempt shows the earlier values again.
	 */
	String price = "";
	String cityName = "";
	private Calendar c = Calendar.getInstance();
	DialogView locatingDialog;
	Bitmap photo;
	/**
	 * list is the label set shown in the grid and submitted by setUserinfo; myLable is the full
	 * catalogue from GetArticleListTask; infos gathers labels parsed from the account or returned
	 * by the label picker.
	 */
	List<ArticleInfo> list = new ArrayList<ArticleInfo>();
	private List<ArticleInfo> infos = new ArrayList<ArticleInfo>();
	List<ArticleInfo> myLable = new ArrayList<ArticleInfo>();
	
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
	 */
	public static FragmentCententChangeinformation instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_info);
		// 隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Must run before UndapterHeat or message 1 call displayImage.
		im.init(ImageLoaderConfiguration.createDefault(this));
		instance = this;
		initView();
		initLiten();
		// 判断Activity是否重建
		if (savedInstanceState != null) {
			// After recreation the saved account is reused and onCreate returns before the network
			// request, so no loading dialog is created and dialog stays null.
			acc = (AccountSystem) savedInstanceState
					.getSerializable(KEY_SAVE_MY_ACC);
			imgUrl = savedInstanceState.getString(KEY_SAVE_MY_IMGURL);
			isUpdatePicture = savedInstanceState.getString(KEY_SAVE_MY_ISUPDATEPICTURE);
			if (acc != null) {
				initFrienddata();
				return;
			}
		}
		try {		
			// The account request answers through mhandler, and any message there dismisses the
			// loading dialog shown below.
			new GetMessageTake(this, accountId, mhandler).execute();
			} catch (Exception e) {
			e.printStackTrace();
			}
		dialog = new DialogView(this);
		dialog.show();
		dialog.setMessage("加载中...");
	}

	private void initView() {			
		// Sets a flag on the center screen only if that screen currently exists.
		if(FragmentCenter.instance !=null){
			FragmentCenter.instance.isChangedActivity = true;
		}
		tv_sex = (TextView) findViewById(R.id.et_sex);
		et_Birthday = (TextView) findViewById(R.id.et_Birthday);
		// 性别
		rl_sex = (LinearLayout) findViewById(R.id.rl_sex);
		rl_Birthday = (LinearLayout) findViewById(R.id.rl_Birthday);
		et_user = (EditText) findViewById(R.id.et_user);
		et_dlm = (EditText) findViewById(R.id.et_dlm);
		et_emali = (EditText) findViewById(R.id.et_emali);
		et_password = (EditText) findViewById(R.id.et_password);
		et_telphone = (EditText) findViewById(R.id.et_telphone);

		cityLocation = (Button) findViewById(R.id.cityLocation);
		et_from = (EditText) findViewById(R.id.et_from);
		gridView = (GridView) findViewById(R.id.tagGridView);
		btn_label = (Button) findViewById(R.id.btn_label);
		et_city_location = (TextView) findViewById(R.id.et_city_location);
		imv_head = (CircleImageView) findViewById(R.id.imv_head);
		files = new ArrayList<File>();
		et_user.setEnabled(false);
		findViewById(R.id.image_back).setOnClickListener(this);
		findViewById(R.id.btn_enter).setOnClickListener(this);
		findViewById(R.id.iv_headIcon).setOnClickListener(this);
		// A missing preference reads as an empty string, which is then used as the account id.
		accountId = getSPDBValue("accountId");
	}

	private void initLiten() {
		// 选择性别
		rl_sex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ChangePhotosUtils.choiceSex(FragmentCententChangeinformation.this, tv_sex);
			}
		});
		// 选择出生日期
		rl_Birthday.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setDate();
			}
		});
		
		// 跳转标签页面
		btn_label.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker needs the catalogue, which is filled only after GetArticleListTask
				// succeeds; the current selection goes as data and the catalogue as lable, and the
				// answer is handled in onActivityResult under result code 8.
				if(myLable != null && myLable.size() > 0){
				Intent intent = new Intent(FragmentCententChangeinformation.this, AdMyLableActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data",(Serializable) list);
				bundle.putSerializable("lable",  (Serializable)myLable);
				intent.putExtras(bundle);
				startActivityForResult(intent, 8);
				}else {
					ToastUtil.show(FragmentCententChangeinformation.this, "未得到兴趣标签数据，请您重新刷新数据");
				}
			}
		});
		
		// 百度定位当前所在城市
		cityLocation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 弹窗提示正在定位
				locatingDialog = new DialogView(FragmentCententChangeinformation.this);
				locatingDialog.show();
				locatingDialog.setMessage("正在定位中。");
				// This second dialog is closed from a worker thread after 500 ms, while
				// locatingDialog is closed as soon as the address lookup below ends.
				final DialogView briefLocatingDialog = new DialogView(FragmentCententChangeinformation.this);
				
				// 第二个提示框，500毫秒后关闭
				if(locatingDialog.isShowing()){
					briefLocatingDialog.show();
				    briefLocatingDialog.setMessage("正在定位中。");
				}
				new Thread(new Runnable() {
					@Override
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

				// The address comes from the application object; if it is null, restartLocation is
				// called and the field is read again at once, so only an address already available
				// by then is used, otherwise a failure toast appears.
				app = (RedPeopleApp) getApplication();
				address2 = app.address;
				if (address2 != null) {
					price = address2.province;
					cityName = address2.city;
					if (locatingDialog != null) {
						locatingDialog.close();
					}
				} else {
					app.restartLocation();
					address2 = app.address;
					if (address2 != null) {
						price = address2.province;
						cityName = address2.city;
						if (locatingDialog != null) {
							locatingDialog.close();
						}
					} else {
						ToastUtil.show(FragmentCententChangeinformation.this, "定位失败");
						if (locatingDialog != null) {
							locatingDialog.close();
						}
					}
				}
				// The label is written as province-city, such as Zhejiang-Hangzhou; setUserinfo
				// later keeps only the text after the last hyphen.
				if (!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(cityName)) {
					et_city_location.setText(price+"-"+cityName);
				}
			}
		});
	}
	
	/**
	 * 设置公历日期
	 */
	public void setDate()
	{
		// c is reset to now on each call, so the picker always opens on today; the title follows
		// the picker, and only the OK button copies the date into et_Birthday.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.activity_createtask_calendar, null);
		final DatePicker datePicker = (DatePicker)view.findViewById(R.id.datePickcr);
		final TextView title_bar = (TextView)view.findViewById(R.id.tv_date);
		datePicker.setCalendarViewShown(false);
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS); //去掉日历编辑
		//设置初始日期
		c.setTimeInMillis(System.currentTimeMillis());
	 	int year=c.get(Calendar.YEAR); 
		// Calendar months are 0-based, so month index 2 shows as 3; this first title has no zero
		// padding and one space, unlike the titles written later.
		int month=c.get(Calendar.MONTH)+1;//获取的到的月份要首先加一; 
	    int day=c.get(Calendar.DAY_OF_MONTH);
	    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and modulo 7 turns Saturday into
	    // 0, which is why case 0 below is Saturday.
	    String weekText="";
	    // 由年月日推算星期
	    switch (c.get(Calendar.DAY_OF_WEEK) % 7) {
		case 1:
			weekText = " 星期日";
			break;
		case 2:
			weekText = " 星期一";
			break;
		case 3:
			weekText = " 星期二";
			break;

		case 4:
			weekText = " 星期三";
			break;
		case 5:
			weekText = " 星期四";
			break;
		case 6:
			weekText = " 星期五";
			break;		
		case 0:
			weekText = " 星期六";
			break;

		default:
			break;
		}
	    
	    StringBuffer time = new StringBuffer().append(year)
	    				  .append("-")
	    				  .append(month)
	    				  .append("-")
	    				  .append(day)
	    				  .append(" ")
	    				  .append(weekText);
	    //设置初始时间
	    title_bar.setText(time);
	 
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view,
							int year, int monthOfYear,int dayOfMonth) {
						// monthOfYear is 0-based, as Calendar expects. DAY_OF_WEEK minus one gives
						// 0 to 6 for Sunday to Saturday, so its table differs from the one above.
						Calendar picked = Calendar.getInstance();
						picked.set(year, monthOfYear, dayOfMonth);
						int last = picked.get(Calendar.DAY_OF_WEEK) - 1;
						String weekText="";
				        switch (last%7) {
				        case 0:
				        	weekText = " 星期日";
				        	break;
				        case 1:
				        	weekText = " 星期一";
				        	break;
						case 2:
							weekText = " 星期二";
							break;
						case 3:
							weekText = " 星期三";
							break;
						case 4:
							weekText = " 星期四";
							break;
						case 5:
							weekText = " 星期五";
							break;
						
						case 6:
							weekText = " 星期六";
							break;
						default:
							break;
						}
				        
				        //设置显示时间
				    	StringBuffer cal = new StringBuffer()
				    					 .append(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth))
				    					 .append("  ")
				    					 .append(weekText);
				        title_bar.setText(cal);
					}
		});

		//设置按钮
		builder.setView(view);
		builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {

			// getMonth is 0-based, hence the +1; %02d pads month and day, so month index 2 and day
			// 5 become 03-05.
			public void onClick(DialogInterface dialog, int which) {
				//显示时间
				StringBuffer time = new StringBuffer().append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
				et_Birthday.setText(time);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取 消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Clears the static reference so other code no longer reaches this destroyed screen.
		instance = null;
	}

	public void setUserinfo() {
	    
		// A sex label other than the two expected texts leaves sex at its previous value, 0 if it
		// was never set.
		customer = et_user.getText().toString();
		city = et_city_location.getText().toString();
		et_password.getText().toString();
		String emial = et_emali.getText().toString();
		telphone = et_telphone.getText().toString();
		et_from.getText().toString();
		qq = et_city_location.getText().toString();
		name = et_dlm.getText().toString();
		str_Birthday=et_Birthday.getText().toString();
		if (tv_sex.getText().toString().equals("男")) {
			sex = 1;
		}else if (tv_sex.getText().toString().equals("女")) {
			sex = 2;
		}
		
		// Checks run in order: city, email present, email format, name, then at least one label;
		// only one toast shows per attempt, and nothing is sent until all pass.
		if(city!=null&&!city.equals("")){
			// Keeps the text after the last hyphen: Zhejiang-Hangzhou gives Hangzhou; with no
			// hyphen lastIndexOf gives -1, so the whole text is kept.
			String rsd = city.substring(city.lastIndexOf("-")+1, city.length());
			if (TextUtils.isEmpty(emial)) {
				ToastUtil.show(FragmentCententChangeinformation.this, "邮箱不能为空，请重新输入");
			} else if (!CheckMobileAndEmail.checkEmail(emial)) {
				ToastUtil.show(FragmentCententChangeinformation.this, "请输入正确的邮箱格式");

			} else if (TextUtils.isEmpty(name)) {
				ToastUtil.show(FragmentCententChangeinformation.this, "姓名不能为空，请重新输入");

			} else {
				if(list != null && list.size() > 0){
				String code_id="";
				 for(int i = 0;i < list.size();i++){
				 String labl = list.get(i).getCode_id()+"";
				 code_id += labl+",";			 
				  }
					
				 String codeName="";
				 for(int i = 0;i < list.size();i++){
				 String lable=list.get(i).getCode_name();
				 codeName += lable+",";
				 }			 
				 // Both loops put a comma after every item and the last one is cut here: ids 3 and
				 // 7 build 3,7, and then 3,7. The list is non-empty in this branch, so length
				 // minus one is never negative.
				 int a=code_id.length()-1;
				 String hobby=code_id.substring(0, a);
				 
				 int b=codeName.length()-1;
				 String hobbyName=codeName.substring(0, b);
				 
				// isUpdatePicture and imgUrl tell the server whether a new head picture was
				// uploaded; the reply comes back through mhandler.
				new AlterMessageTake(FragmentCententChangeinformation.this, accountId, customer, emial, sex,
						name, str_Birthday, isUpdatePicture, imgUrl,rsd,hobby,hobbyName,
						mhandler).execute();
				}else{
					ToastUtil.show(FragmentCententChangeinformation.this, "兴趣标签不能为空");
				}
			}
		}else {
			ToastUtil.show(FragmentCententChangeinformation.this, "定位城市不能为空");
		}
	}

	/**
	 * 头像加载
	 * @param url
	 */
	public void UndapterHeat(String url) {
		// A null or empty URL falls back to the bundled default head icon.
		if (!TextUtils.isEmpty(url)) {
			new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(20)).build();
			im.displayImage(url, imv_head);
		} else {
			imv_head.setImageResource(R.drawable.icon_head);
		}
	}

	/**
	 * 
	 * 当屏幕旋转时，保存acc对象
	 */
	@Override
	protected void onSaveInstanceState(android.os.Bundle outState) {

		super.onSaveInstanceState(outState);
		// Together with the restore branch in onCreate, this lets a recreated screen refill the
		// form without fetching the account again.
		if (acc != null)
			outState.putSerializable(KEY_SAVE_MY_ACC, acc);
		if (imgUrl != null)
			outState.putString(KEY_SAVE_MY_IMGURL, imgUrl);
		outState.putString(KEY_SAVE_MY_ISUPDATEPICTURE, isUpdatePicture);
	}
  
	/**
	 * Needs acc to be non-null; it appends to infos and list without clearing them first.
	 */
	public void initFrienddata() {
		ArticleInfo info1= null;
		ArticleInfo info2= null;
		ArticleInfo info3= null;
		et_user.setText(acc.getAccount());
		et_emali.setText(acc.getEmail());
		// et_city_location is set from getQq here and then overwritten with the city name below,
		// so the city name is what shows.
		et_city_location.setText(acc.getQq());
		et_telphone.setText(acc.getTelphone());
		et_telphone.setFocusable(false);
		et_telphone.setEnabled(false);
		et_from.setText(acc.getDistrict());
		et_dlm.setText(acc.getName());
		et_Birthday.setText(acc.getBirthday());
		et_city_location.setText(acc.getCityName());
		if (acc.getSex() == 1) {
			tv_sex.setText("男");
		} else if (acc.getSex() == 2) {
			tv_sex.setText("女");
		}
		// Right after an upload, the stored picture is not reloaded, so the cropped bitmap shown
		// by message 4 stays visible.
		if (isTool == 1) {

		} else {
			Log.d("addWx", "onActivityResult imgUrl: " + isTool);
			UndapterHeat(acc.getAppPictureurl());
		}
		isTool = 0;
		// Hobby holds comma-separated ids and HobbyName the names in the same order; the two are
		// split in step.
		if(!TextUtils.isEmpty(acc.getHobbyName())&&!TextUtils.isEmpty(acc.getHobby())){
			
			// The search starts at index 1, so a comma in the first position does not count as a
			// separator.
			if(acc.getHobby().indexOf(",",1)!=-1){
				info1 = new ArticleInfo();
				info2 = new ArticleInfo();
				info1.setCode_id(Integer.valueOf(acc.getHobby().substring(0, acc.getHobby().indexOf(","))));
				info1.setCode_name(acc.getHobbyName().substring(0, acc.getHobbyName().indexOf(",")));
				
				//判断字符串里面是否还有第三个标签
				if(acc.getHobby().indexOf(",",acc.getHobby().indexOf(",") + 1)!=-1){
					// With a second comma, the middle entry is the text between the first and last
					// comma and the third is after the last: 3,7,12 with A,B,C gives 3/A, 7/B and
					// 12/C.
					info3 = new ArticleInfo();
					info2.setCode_id(Integer.valueOf(acc.getHobby().substring(acc.getHobby().indexOf(",") +1, acc.getHobby().lastIndexOf(","))));
					info2.setCode_name(acc.getHobbyName().substring(acc.getHobbyName().indexOf(",") +1, acc.getHobbyName().lastIndexOf(",")));
					info3.setCode_id(Integer.valueOf(acc.getHobby().substring(acc.getHobby().lastIndexOf(",")+1, acc.getHobby().length())));					
					info3.setCode_name(acc.getHobbyName().substring(acc.getHobbyName().lastIndexOf(",")+1, acc.getHobbyName().length()));
				}else{
					info2.setCode_id(Integer.valueOf(acc.getHobby().substring(acc.getHobby().indexOf(",") +1, acc.getHobby().length())));
					info2.setCode_name(acc.getHobbyName().substring(acc.getHobbyName().indexOf(",") +1, acc.getHobbyName().length()));
				}						
			}else{
				info1 = new ArticleInfo();
				// A single entry must be a plain integer, because Integer.valueOf throws on
				// anything else.
				info1.setCode_id(Integer.valueOf(acc.getHobby().substring(0, acc.getHobby().length())));
				info1.setCode_name(acc.getHobbyName().substring(0, acc.getHobbyName().length()));
			}
			
			if(info1!=null){
				infos.add(info1);
			}
			if(info2!=null){
				infos.add(info2);
			}
			if(info3!=null){
				infos.add(info3);
			}
			
			list.addAll(infos);
			essayAdapter = new EssayAdapter();
			gridView.setAdapter(essayAdapter);
		}else {		
			// With no stored hobbies, one label is drawn at random from the catalogue; if the
			// catalogue is empty, the grid stays empty.
			Random rd = new Random(); 
			if (myLable != null && myLable.size() > 0) {
				int i = rd.nextInt(myLable.size()); 		
				infos.add(myLable.get(i));
			}
			list.addAll(infos);
			essayAdapter = new EssayAdapter();
			gridView.setAdapter(essayAdapter);
		}
	}

	/**
	 * 兴趣标签列表适配器
	 * 
	 */
	class EssayAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public EssayAdapter() {
			inflater = LayoutInflater.from(FragmentCententChangeinformation.this);
		}

		@Override
		public int getCount() {
			// Shows the shared list directly, so any change to list followed by
			// notifyDataSetChanged updates the grid.
			return (list != null && list.size() > 0) ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each row shows a label name and a delete icon whose listener captures this row's
		 * position.
		 */
		@Override
		public View getView(final int position , View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (holder != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_choice_lable, null);
				holder.cha= (ImageView) convertView.findViewById(R.id.imv_cha);
				holder.type= (TextView) convertView.findViewById(R.id.tv_tag_lable);
				convertView.setTag(holder);
			}
			holder.type.setText(list.get(position).getCode_name());
			holder.cha.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Deleting is refused when one label is left, which keeps the list non-empty
					// for setUserinfo's label check.
					if(list.size()>1){
					list.remove(position);
					notifyDataSetChanged();
					}else {
						ToastUtil.show(FragmentCententChangeinformation.this, "至少选择一个文章类型!");
					}
				}
			});
			
			return convertView;
		}

		class ViewHolder {
			ImageView cha;
			TextView type;
		}
		

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// After this, the city and label branches test the result code and the photo steps test
		// the request code, so one result can match more than one branch.
		if (resultCode == P_NONE){
			return;
		}
		
		// Result code 10 carries a province name under the key provice, which goes into et_from.
		if(resultCode == 10){
			Bundle b = data.getExtras();
			String a = b.getString("provice");
			et_from.setText(a);
		}	
		
		if (resultCode == 8) {
			// Replaces the shown labels with the picker's selection, creating the adapter if
			// initFrienddata never ran.
			infos = (List<ArticleInfo>) data.getExtras().get("data");
			if (list.size() > 0) {
				list.removeAll(list);
			}
			list.addAll(infos);
			if (essayAdapter != null) {
				essayAdapter.notifyDataSetChanged();
			} else {
				essayAdapter = new EssayAdapter();
				gridView.setAdapter(essayAdapter);
			}
		}

		// 拍照
		if (requestCode == P_CAMERA) {
			// The camera writes to temp.jpg on external storage and returns no data, which is why
			// this step runs before the null check below.
			startPhotoZoom(Uri.fromFile(new File(Environment
					.getExternalStorageDirectory() + "/temp.jpg")));
		}
		if (data == null)
			return;
		// 图库
		if (requestCode == P_ZOOM) {
			Uri uri = data.getData();
			startPhotoZoom(uri);
		}
		// 裁剪后的图片
		if (requestCode == P_RESULT) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				// Because startPhotoZoom sets return-data, the crop activity returns the bitmap
				// itself under the key data.
				photo = extras.getParcelable("data");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
				imageDir = Environment.getExternalStorageDirectory()
						+ "/imageloader/Cache";
				// The name is accountId, an underscore and DatetimeUtil.getTodayStr, so a later
				// crop overwrites the file whenever that method returns the same text.
				imageName = accountId + "_" + DatetimeUtil.getTodayStr()
						+ ".jpg";// 图片名称
				File file = new File(imageDir, imageName);
				if (!file.exists()) {// 检查是否有该路径
					file.getParentFile().mkdirs();
				}
				// 一次只能上传一个照片
				if (files.size() > 0) {
					files.remove(0);
				}

				// The picture is marked as changed before the upload, so setUserinfo sends 1 even
				// if message 4 has not yet filled imgUrl.
				isUpdatePicture = "1";
				FiledUtil.saveBitmap(photo, file);
				isHead = true;
				files.add(file);
				String url = imageDir + "/" + imageName;
				// The local path is saved under the preference key url.
				SharedPreferencesDB.getInstance(this).setString("url", url);
				//上传图片
					try {
						new TaskDetailImageUploadTask(this,files,1,mhandler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}
	}
	/**
	 * Created on the main thread, so messages are handled there: 2 carries the fetched account, 1
	 * an account whose picture is shown, and 4 the uploaded picture path; each one ends by
	 * dismissing the loading dialog.
	 */
	public Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 2) {
				
				acc = (AccountSystem) msg.obj;
				getArticleListTask = new GetArticleListTask(FragmentCententChangeinformation.this, 2,
						accountId, new FTBackCall() {

							@Override
							public void backCall(int Type, boolean IsSuccess,
									Object objs) {
								// The form is filled only when the fetch succeeds and dialog
								// exists, which is the case on onCreate's network path; on failure
								// the form stays empty.
								if (dialog != null) {
									dialog.close();
									if (IsSuccess) {
										if (objs instanceof List) {
											myLable = (List<ArticleInfo>) objs;
										}
										initFrienddata();
									}
								}
							}
						});
				getArticleListTask.executeOnExecutor(
						Executors.newCachedThreadPool(), new Void[0]);	
				
			}else if (msg.what == 1) {
				// This local acc hides the field, so message 1 changes only the head image, not
				// the form state.
				AccountSystem acc = (AccountSystem) msg.obj;
				if (!TextUtils.isEmpty(acc.getAppPictureurl())) {
					new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(20)).build();
					im.displayImage(acc.getAppPictureurl(), imv_head);
				} else {
					imv_head.setImageResource(R.drawable.icon_head);
				}
			}else if (msg.what == 4) {
				isTool = 1;
				imgUrl = (String) msg.obj;
				
				if (photo != null) {
					imv_head.setImageBitmap(photo);
				}
				// A relative path gets the image host prefix before it is stored on acc, so acc
				// must already have been set by message 2.
				if (!imgUrl.startsWith("http://")) {
					String imgs = "http://showimg.example" + imgUrl;
					acc.setAppPictureurl(imgs);
				}
			}
			if (dialog != null) {
				dialog.dismiss();
			}
			
		};
	};

	/**
	 * 缩放、裁剪图片的方法
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {

		// Asks a crop activity for a 1:1 image of 75 dp in pixels, returned inline, with the
		// result coming back as P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP"); // 启动图片剪切程序
		intent.setDataAndType(uri, "image/*");

		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY是分子分母 宽 高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", UiUtil.dip2px(this, 75));
		intent.putExtra("outputY", UiUtil.dip2px(this, 75));

		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	private String getSPDBValue(String key) {
		// Missing keys read as an empty string.
		return SharedPreferencesDB.getInstance(this).getString(key, "");
	}

	@Override
	public void onClick(View v) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		switch (v.getId()) {
		// ChangePhotosUtils starts the picture choice, and the outcome comes back through
		// onActivityResult.
		case R.id.iv_headIcon:// 修改头像
			isHead = false;
			ChangePhotosUtils.changePhotos(FragmentCententChangeinformation.this);
			break;
		case R.id.btn_enter:// 确定修改完成
			// Exceptions from reading or checking the form are only logged, so a failure leaves
			// the screen open with no message.
			try {
				setUserinfo();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.image_back:// 取消
			finish();
			break;
		default:
			break;
		}
	}
	// 性别选择点击事件
	class ItemOnClickListener implements android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Item 0 maps to 男 and any other item to 女, the texts setUserinfo turns into 1 and 2.
			if (which == 0) {
				tv_sex.setText("男");
			} else {
				tv_sex.setText("女");
			}
		}
	}
}
