/*
 * Shows another user's profile and offers to open a chat with them. onCreate reads the profiled
 * account id from the intent and the signed-in id from shared preferences, binds the views, then
 * starts PersonalDetailsTask, whose reply reaches mhandler as message 1 and fills the header and
 * resource grid. onResume starts IsAdvertisingTask on the same handler, and its messages 85 and 86
 * show or hide the ad frame. The send button runs CheckChatTask, and only its 1001 reply opens
 * ChatActivity.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.ChatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.brasarex.R;
import net.brasarex.adapter.PersonalAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.task.CheckChatTask;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.PersonalDetailsTask;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.RoundImageView;

public class ActivityPersonalDetails extends BaseActivity implements
		View.OnClickListener {
	private ImageLoader im = ImageLoader.getInstance();
	private RoundImageView imagePictu;
	private TextView tv_name, tv_age, tv_registerdate, tv_note,
			tv_constellation;
	private FrameLayout frameLayout;
	private GridView tiedResource;
	private LinearLayout no_data;
	private String accountId, postUserAccountId;
	private AccountSystem acc;
	private PersonalAdapter madapter;
	private Button bt_send_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_details);
		// Id of the profile being shown; it is passed unchanged to PersonalDetailsTask,
		// CheckChatTask and ChatActivity.
		accountId = getIntent().getStringExtra("key.intent.account.id");

		// Viewer's own id, empty when none is stored; it goes in as the first id argument of
		// PersonalDetailsTask.
		postUserAccountId = SharedPreferencesDB.getInstance(
				ActivityPersonalDetails.this).getString("accountId", "");

		// Views must be bound before loadData, because the reply handler writes into these fields.
		initView();
		loadData();

	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			new IsAdvertisingTask(this, mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadData() {
		try {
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
		// 已关联的资源
		tiedResource = (GridView) findViewById(R.id.gv_tied_resource);
		tiedResource.setSelector(R.drawable.item_selector);
	}

	/**
	 * Receives replies from both tasks on the main thread, keyed by msg.what; unknown codes are
	 * ignored.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				AccountSystem acc = (AccountSystem) msg.obj;
				if (!TextUtils.isEmpty(acc.getAccount())) {
					// An 11-character account goes through StringToStarUtils.setStar before
					// display; other lengths are shown as is, and an empty account leaves the name
					// untouched.
					if (acc.getAccount().length() == 11) {
						tv_name.setText(StringToStarUtils.setStar(acc
								.getAccount()));
					} else {
						tv_name.setText(acc.getAccount());
					}
				}

				if (!TextUtils.isEmpty(acc.getAge())) {
					// Sex 0 gets the female symbol and first background; any other value falls to
					// the male branch, and with no age the text reads unknown in place of a
					// number.
					if (acc.getSex() == 0) {
						tv_age.setText("♀"+acc.getAge());
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred);
					} else {
						tv_age.setText("♂"+acc.getAge());
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred2);
					}
				} else {
					if (acc.getSex() == 0) {
						tv_age.setText("♀"+"未知");
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred);
					} else {
						tv_age.setText("♂"+"未知");
						tv_age.setBackgroundResource(R.drawable.bg_fenhongred2);
					}
				}

				// Distance and last-login time share one line; with no distance the line keeps its
				// layout text even if a login time exists.
				if (acc.getDistance() != null)
					tv_note.setText(acc.getDistance().toString() + "km | "
							+ getTime(acc.getLastLoginTime()));
				if (acc.getCreateDate() != null) {
					tv_registerdate.setText(DatetimeUtil.getDateToString(acc
							.getCreateDate().intValue()));
				} else {
					tv_registerdate.setText("未注册");
				}
				if (!TextUtils.isEmpty(acc.getConstellation()))
					tv_constellation.setText(acc.getConstellation());
				else
					tv_constellation.setText("");

				if (!TextUtils.isEmpty(acc.getAppPictureurl())) {
					AsyncBitmapLoader.showOnlineHeadImageView(
							ActivityPersonalDetails.this,
							AsyncBitmapLoader.getHeadImg(0), imagePictu,
							acc.getAppPictureurl());
				} else {
					imagePictu.setImageResource(R.drawable.resdefault_icon);
				}
				// A null or empty list shows the no-data panel instead of the grid; a new adapter
				// is built on each reply.
				if (acc.getInformations() != null
						&& acc.getInformations().size() != 0) {
					no_data.setVisibility(View.GONE);
					tiedResource.setVisibility(View.VISIBLE);
					madapter = new PersonalAdapter(
							ActivityPersonalDetails.this, acc.getInformations());
					tiedResource.setAdapter(madapter);
				} else {
					no_data.setVisibility(View.VISIBLE);
					tiedResource.setVisibility(View.GONE);
				}

				break;
			case 85:
				frameLayout.setVisibility(View.VISIBLE);
				// msg.obj is turned into text by concatenation, so a null payload becomes the
				// string null.
				ViewUits.showAdView(ActivityPersonalDetails.this, frameLayout,
						null, msg.obj + "");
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

	/**
	 * time/60 is taken as whole hours; below 24 it returns hours, otherwise days, both by integer
	 * division: 300 gives 5 hours, 3000 gives 50, which is 24 or more, so 50/24 = 2 days.
	 */
	public String getTime(int time) {
		if ((time / 60) < 24)
			return time / 60 + "小时";
		else
			return time / 60 / 24 + "天";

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
		default:
			break;
		}
	}

	private void sendMessage() {
		// The task is given 1001 for allowed and 1002 for refused, and this handler matches on
		// those same codes, so both sides must change together.
		new CheckChatTask(ActivityPersonalDetails.this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1001:
					Intent intent = new Intent(ActivityPersonalDetails.this,
							ChatActivity.class);
					intent.putExtra("accountId", accountId);
					// Sends the name as displayed, so a masked 11-character account reaches the
					// chat screen masked.
					intent.putExtra("Customer", tv_name.getText().toString());
					startActivity(intent);
					break;
				case 1002:
					UiUtil.Toast(getApplicationContext(), (String) msg.obj);
					break;
				}
			}
		}, accountId, 1001, 1002).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
