/*
 * Shows another user's profile. onCreate reads that user's id from the intent and the current
 * user's id from SharedPreferencesDB, binds the views, then runs PersonalDetailsTask. Its what 1
 * reply to mhandler fills the name, age, distance, registration date, constellation, avatar and
 * resource grid. Each onResume runs IsAdvertisingTask, whose 85 and 86 replies show or hide an ad
 * in frameLayout. The send-message button runs CheckChatTask and opens ChatActivity only on its
 * 1001 reply.
 */
package net.brasarex.html.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.html.adapter.PersonalAdapter;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.task.CheckChatTask;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.PersonalDetailsTask;
import net.brasarex.view.RoundImageView;
import net.brasarex.utils.ViewUits;

/**
 * 其他人的个人信息详情
 */
public class ActivityPersonalDetails extends BaseActivity implements
		OnClickListener {
	private LinearLayout no_data;
	private RoundImageView imagePictu;
	private TextView tv_name, tv_age, tv_registerdate, tv_constellation, tv_note;
	private Button bt_send_message;
	/** 其他用户的accid **/
	private String accountId;
	/** 当前用户accid */
	private String postUserAccountId;
	private GridView tiedResource;
	private PersonalAdapter madapter;
	private ImageLoader im = ImageLoader.getInstance();
	private FrameLayout frameLayout;

	private AccountSystem acc;
	/**
	 * Receives the replies of the tasks started in this activity on the thread that created it, so
	 * each branch updates views directly.
	 */
	private Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:// 根据accountid得到用户详情;
				AccountSystem acc = (AccountSystem) msg.obj;
				// 设置昵称 年龄 性别;
				if (!TextUtils.isEmpty(acc.getAccount())) {
					// Accounts of exactly 11 characters are shown through
					// StringToStarUtils.setStar and others as they are; an empty account leaves
					// the name view unchanged.
					if (acc.getAccount().length() == 11) {
						tv_name.setText(StringToStarUtils.setStar(acc
								.getAccount()));
					} else {
						tv_name.setText(acc.getAccount());
					}
				}
				if (!TextUtils.isEmpty(acc.getAge())) {
					// Sex 0 gets the female sign and any other value the male sign, each with its
					// own background.
					if (acc.getSex() == 0) {
						tv_age.setText("♀" + acc.getAge());
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred);
					} else {
						tv_age.setText("♂" + acc.getAge());
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred2);
					}
				} else {
					// Without an age the same sign and background choice is made, with a fixed
					// unknown text in place of the number.
					if (acc.getSex() == 0) {
						tv_age.setText("♀" + "未知");
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred);
					} else {
						tv_age.setText("♂" + "未知");
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred2);
					}
				}
				// 距离 时间
				if (acc.getDistance() != null) {
					tv_note.setText(acc.getDistance().toString() + "km | "
							+ getTime(acc.getLastLoginTime()));
				}

				// 注册时间;
				if (acc.getCreateDate() != null) {
					// The creation value is cut to int before DatetimeUtil formats it; a null
					// value shows a fixed not-registered text instead.
					tv_registerdate.setText(DatetimeUtil
							.getDateToString(acc.getCreateDate().intValue()));
				} else {
					tv_registerdate.setText("未注册");
				}
				// 星座;
				if (!TextUtils.isEmpty(acc.getConstellation())) {
					tv_constellation.setText(acc.getConstellation());
				} else {
					tv_constellation.setText("");
				}
				if (!TextUtils.isEmpty(acc.getAppPictureurl())) {
					AsyncBitmapLoader.showOnlineHeadImageView(
							ActivityPersonalDetails.this,
							AsyncBitmapLoader.getHeadImg(0), imagePictu,
							acc.getAppPictureurl());
				} else {
					imagePictu.setImageResource(R.drawable.resdefault_icon);
				}
				// 载入数据;
				if (acc.getInformations() != null) {
					if (acc.getInformations().size() != 0) {
						no_data.setVisibility(View.GONE);
						tiedResource.setVisibility(View.VISIBLE);
						madapter = new PersonalAdapter(
								ActivityPersonalDetails.this,
								acc.getInformations());
						tiedResource.setAdapter(madapter);
					} else {
						no_data.setVisibility(View.VISIBLE);
						tiedResource.setVisibility(View.GONE);
					}
				} else {
					no_data.setVisibility(View.VISIBLE);
					tiedResource.setVisibility(View.GONE);
				}
				break;
			// The ad view receives msg.obj as a string; code 86 hides the frame again, with a null
			// check on frameLayout.
			case 85:
				frameLayout.setVisibility(View.VISIBLE);
				ViewUits.showAdView(ActivityPersonalDetails.this,
						frameLayout, null, msg.obj + "");

				break;
			case 86:
				if (frameLayout != null) {
					frameLayout.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_details);
		// 其他用户的accid
		accountId = getIntent().getStringExtra(
				"key.intent.account.id");
		// 获得本地的accid;
		postUserAccountId = SharedPreferencesDB
				.getInstance(ActivityPersonalDetails.this).getString(
						"accountId", "");
		initView();
		loadData();
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the ad state is fetched again each time the screen returns.
		try {
			new IsAdvertisingTask(ActivityPersonalDetails.this, mhandler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("static-access")
	private void loadData() {
		try {
			// Uses both ids read in onCreate; postUserAccountId is empty when no account is
			// stored.
			new PersonalDetailsTask(this, postUserAccountId, accountId, mhandler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		imagePictu = (RoundImageView) findViewById(R.id.iv_pictu);
		tv_note = (TextView) findViewById(R.id.tv_note);

		no_data = (LinearLayout) findViewById(R.id.no_data);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_registerdate = (TextView) findViewById(R.id.tv_registerdate);
		tv_constellation = (TextView) findViewById(R.id.tv_constellation);

		findViewById(R.id.bt_send_message).setOnClickListener(this);

		tiedResource = (GridView) findViewById(R.id.gv_tied_resource);

		tiedResource.setSelector(R.drawable.item_selector);

	}

	/**
	 * Treats the value as minutes and truncates: 150 gives 150/60 = 2, under 24, so "2小时"; 3000
	 * gives 50 hours, which is 24 or more, so 50/24 = 2 days.
	 */
	public String getTime(int time) {
		int hour = time / 60;
		String s;
		if (hour < 24) {
			s = hour + "小时";
		} else {
			int day = hour / 24;
			s = day + "天";
		}
		return s;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.bt_send_message:
			sendMessage();
			break;
		}
	}

	private void sendMessage() {
		// The 1001 and 1002 codes passed to CheckChatTask are the ones this handler switches on;
		// 1002 shows msg.obj as a toast.
		new CheckChatTask(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1001:
					Intent intent = new Intent(
							ActivityPersonalDetails.this,
							ChatActivity.class);
					intent.putExtra(
							"accountId",
							accountId);
					// The chat title comes from the displayed name, so a masked 11-character
					// account is passed in its masked form, and before the details arrive it is
					// whatever tv_name holds.
					intent.putExtra("Customer", tv_name.getText()
							.toString());
					startActivity(intent);
					break;
				case 1002:
					UiUtil.Toast(getApplicationContext(),
							(String) msg.obj);
					break;
				}
			}
		}, accountId, 1001,
				1002).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
