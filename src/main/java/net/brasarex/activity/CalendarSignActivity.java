/*
 * Shows a month calendar of sign-in days and lets the user toggle between the current month and
 * the one before it. onCreate resets the month offset, then prepareView does several things: it
 * reads the account id and parses today's year, month and day. It builds the first adapter from
 * the still-empty signed list, wires the views and starts SignDetailTask with mHandler.
 * CalendarSignHandlerCallback later fills curRedSign, preRedSign and signed and calls
 * updateCalendar, and onClick swaps signed between those two records. onResume starts
 * IsAdvertisingTask on the same handler, whose replies show or hide the ad frame.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.CalendarAdapter;
import net.brasarex.entity.RedSign;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.SignDetailTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.CircleImageView;
import net.brasarex.view.CustomGridView;
import net.brasarex.view.progressbar.TextRoundCornerProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 日历签到
 */
@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class CalendarSignActivity extends Activity implements View.OnClickListener {

	private CalendarAdapter calendarAdapter;
	private LinearLayout btn_next_month, btn_prev_month;
	CircleImageView iv_head;
	private ImageView btn_back;
	private CustomGridView gridView;
	private TextView topText = null;
	private TextView tv_notify1, tv_notify2, tv_notify3, tv_notify4, tv_notify5, tv_notify6;
	TextView tv_sign_content;
	FrameLayout frameLayout;
	// Static, so the value outlives this activity. onCreate resets it to 0 before prepareView
	// builds the first adapter with it.
	private static int jumpMonth = 0; // 每次往后或先前跳跃的月份
	private static int jumpYear = 0;
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	// Dates already rewarded, handed to each new CalendarAdapter; it is replaced rather than
	// edited, and Arrays.asList gives it a fixed size.
	List<String> signed = new ArrayList<String>();// 已经领过红包的日期
	RedSign curRedSign;// 当月签到记录
	RedSign preRedSign;// 上个月签到记录
	private String accountId;
	// 进度条
	TextRoundCornerProgressBar text_progressbar;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	TextView tv_reward;
	private String currentDate;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		jumpMonth = 0;
		prepareView();
		showCurrentDate();
	}

	private void prepareView() {
		tv_sign_content = (TextView) findViewById(R.id.tv_sign_content);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(CalendarSignActivity.this));
		options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		// An empty string is kept when no account id is stored; both tasks receive it unchanged.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		Date date = new Date();
		// The pattern pads neither month nor day, so splitting on "-" gives three plain numbers
		// such as "7" rather than "07" for Integer.parseInt.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date); // 当期日期
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		calendarAdapter = new CalendarAdapter(this, jumpMonth, jumpYear, year_c, month_c, day_c, signed);
		iv_head = (CircleImageView) findViewById(R.id.iv_head);
		frameLayout = (FrameLayout) findViewById(R.id.fl_ad_icon);
		tv_reward = (TextView) findViewById(R.id.tv_reward);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		tv_notify1 = (TextView) findViewById(R.id.tv_notify1);
		tv_notify2 = (TextView) findViewById(R.id.tv_notify2);
		tv_notify3 = (TextView) findViewById(R.id.tv_notify3);
		tv_notify4 = (TextView) findViewById(R.id.tv_notify4);
		tv_notify5 = (TextView) findViewById(R.id.tv_notify5);
		tv_notify6 = (TextView) findViewById(R.id.tv_notify6);
		tv_notify1.setText(Html.fromHtml("<b>1</b>.每日首次登陆自动签到，获得幸运二选一机会;"));
		tv_notify2.setText(Html.fromHtml("<b>2</b>.选择抖一抖可以直接获得<b>0.2</b>元;"));
		tv_notify3.setText(Html.fromHtml("<b>3</b>.选择搏一搏有一定几率获得五倍奖励<b>1</b>元，也有一定几率获得<b>0</b>元;"));
		tv_notify4.setText(Html.fromHtml("<b>4</b>.本次活动仅限微信好友人数<b>50</b>以上的认证用户;"));
		tv_notify5.setText(Html.fromHtml("<b>5</b>.示例商家保留根据软件实际情况修正活动规则的权利。"));
		text_progressbar = (TextRoundCornerProgressBar) findViewById(R.id.text_progressbar);
		topText = (TextView) findViewById(R.id.tv_sign_month);
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		// The calendar opens on the current month, so only the previous-month button starts
		// visible.
		btn_next_month.setVisibility(View.GONE);
		gridView = (CustomGridView) findViewById(R.id.gv_calendar);
		gridView.setAdapter(calendarAdapter);
		// Replies arrive on mHandler as message 1 carrying a RedSign array with the current month
		// at index 0 and the previous month at index 1.
		new SignDetailTask(CalendarSignActivity.this, accountId, mHandler).execute();
	}

	// Field initializers run at construction, before onCreate, so the handler already exists when
	// prepareView passes it to the task.
	private Handler mHandler = new Handler(new CalendarSignHandlerCallback(this));

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the ad frame is re-checked each time the screen returns to the
		// front.
		try {
			new IsAdvertisingTask(CalendarSignActivity.this, mHandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示当前日期
	 */
	public void showCurrentDate() {
		// Reads the year and month from the adapter, so it must run after the adapter is replaced
		// or the header shows the old month.
		StringBuffer sb = new StringBuffer();
		sb.append(calendarAdapter.getShowYear()).append("年").append(calendarAdapter.getShowMonth()).append("月")
				.append("\t");
		topText.setText(sb);
		Typeface font = Typeface.DEFAULT_BOLD;
		topText.setTypeface(font);
	}

	/**
	 * 点击按钮
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_prev_month:
			// Ignored until the sign-in reply has arrived, because the previous month's days come
			// from preRedSign.
			if (preRedSign != null) {
				jumpMonth--;
				if (preRedSign.getAllDay() != null) {
					signed = Arrays.asList(preRedSign.getAllDay().split(","));
				} else {
					if (signed != null) { // 不为空才清空
						signed = new ArrayList<String>();
					}
				}
				updateCalendar();
				// Swapping visibility limits navigation to one step back and one step forward.
				btn_next_month.setVisibility(View.VISIBLE);
				btn_prev_month.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.btn_next_month:
			jumpMonth++;
			// The grid is rebuilt only once the current month's record is loaded; the buttons
			// still swap either way.
			if (curRedSign != null) {
				signed = curRedSign.getAllDay() != null ? Arrays.asList(curRedSign.getAllDay().split(","))
						: new ArrayList<String>();
				updateCalendar();
			}
			btn_next_month.setVisibility(View.INVISIBLE);
			btn_prev_month.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// The adapter takes jumpMonth and signed at construction, so any change to either needs a new
	// adapter. The method is package-private so the handler callback can call it.
	final void updateCalendar() {
		calendarAdapter = new CalendarAdapter(this, jumpMonth, jumpYear, year_c, month_c, day_c, signed);
		gridView.setAdapter(calendarAdapter);
		showCurrentDate();
	}
}
