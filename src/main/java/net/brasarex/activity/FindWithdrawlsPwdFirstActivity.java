/*
 * Runs the phone-verification step of a flow chosen by the types extra. On creation it loads the
 * account through GetMessageTake, whose reply on mhandler fills acc and shows the masked number.
 * Tapping the identify button registers an SMS observer that writes incoming codes into the code
 * field through handler, then asks a request-code task to send a code; that task's reply on
 * mHandler starts a countdown on the shared Timer. Submit is clickable only while the code field
 * is non-blank, and it sends accountId, acc's phone, the code and types to
 * FindWithdrawlsPassWordFirstTask. onDestroy cancels the timer and unregisters the observer.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.receiver.SMSObserver;
import net.brasarex.task.FindWithdrawlsPassWordFirstTask;
import net.brasarex.task.FindWithdrawlsPwdRequestCodeTask;
import net.brasarex.task.FindWithdrawlsRequestCodeTask;
import net.brasarex.task.GetMessageTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class FindWithdrawlsPwdFirstActivity extends BaseActivity implements
		View.OnClickListener, TextWatcher {
	private EditText editIdentify;
	private ImageView back;
	private Button btnIdentify, btnSubmit;
	/**
	 * Set to the running instance in onCreate, so the screen can be reached through this static
	 * field.
	 */
	public static FindWithdrawlsPwdFirstActivity fwpfa;
	/**
	 * One Timer runs every countdown task; after onDestroy cancels it, it can no longer schedule
	 * anything.
	 */
	private Timer timer = new Timer();// 设置秒
	/**
	 * The only task whose ticks may change the button; it is replaced each time a code request
	 * reports back.
	 */
	private TimerTask countdownTask;
	private SMSObserver observer;
	/**
	 * Set in onDestroy so a late mHandler reply does not schedule on the cancelled Timer, which
	 * would throw IllegalStateException.
	 */
	private boolean destroyed;
	/**
	 * Starts at 61 because updateSeconds decrements before displaying, so the first tick shows 60.
	 */
	private int seconds = 61;
	private InputMethodManager imm;
	private TextView textTitle;
	private TextView editPhone;

	private Intent intent;
	private String types;
	private SharedPreferencesDB sharedDB;
	private String accountId;
	private ClearEditText editUsername;
	private AccountSystem acc;
	private ClearEditText editPhone1;
	private LinearLayout llEditUserName;

	/**
	 * What 2 carries the AccountSystem loaded by GetMessageTake; until it arrives acc is null, so
	 * identify and regist see an empty phone and stop with a toast.
	 */
	public Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				acc = (AccountSystem) msg.obj;
				// The number is shown masked by setStar and the field is locked; regist and
				// identify read the real number from acc, never from this view.
				editPhone.setText("您手机号码为:"
						+ StringToStarUtils.setStar(acc.getTelphone()));
				editPhone.setTextColor(getResources().getColor(R.color.pop_black));
				editPhone.setFocusable(false);
				editPhone.setEnabled(false);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_nobinding);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		fwpfa = this;
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initView();
		initData();
	}

	private void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Flag first so any message still queued for mHandler sees it before it touches the
		// cancelled timer.
		destroyed = true;
		timer.cancel();
		// The observer exists only after the identify button has been tapped at least once.
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
		}
		super.onDestroy();
	}

	private void initView() {
        intent=getIntent();
        types=intent.getStringExtra("types");
        editPhone = (TextView) findViewById(R.id.et_phone);
        editIdentify = (EditText) findViewById(R.id.edit_identify);
        textTitle = (TextView) findViewById(R.id.text_title);
        btnIdentify = (Button) findViewById(R.id.btn_identify);
        btnSubmit = (Button) findViewById(R.id.btn_register);
        back = (ImageView) findViewById(R.id.btn_back);
        // Types picks the title, the button text and, in requestCode, which request task runs;
        // other values keep the layout's own texts and send no code.
        if(types.equals("uwpfa")){
            textTitle.setText("找回支付密码");
             btnSubmit.setText("下一步");
        }else if(types.equals("as")){
            textTitle.setText("绑定手机");
            btnSubmit.setText("下一步");
        }

        editIdentify.addTextChangedListener(this);
        btnIdentify.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        back.setOnClickListener(this);
        // Submit starts disabled; afterTextChanged enables it once the code field holds non-blank
        // text.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new2);
        btnSubmit.setTextColor(getResources().getColor(R.color.white));
        try {
			// Runs asynchronously and reports the account on mhandler, not on handler or mHandler.
			new GetMessageTake(this, accountId, mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Receives code strings from SMSObserver and is also given to FindWithdrawlsPassWordFirstTask;
	 * any non-null obj is cast to String and put into the code field, and returning false lets the
	 * Handler's own handleMessage run afterwards.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.obj != null) {
				String identyStr = (String) msg.obj;
				editIdentify.setText(identyStr);
			}
			if (msg.what == 1)
				LogUtil.e("TAG", msg.obj.toString());
			return false;
		}
	});

	private void getSMSContent() {
		if (observer != null) {
			this.getContentResolver().unregisterContentObserver(observer);
		}
		observer = new SMSObserver(this, handler);
		this.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, observer);
	}

	@Override
	public void onClick(View v) {
        try {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            // The Exception that identify and regist may throw is caught and printed below, so a
            // failed tap leaves the screen as it was.
            switch (v.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.btn_identify:
                    getSMSContent();
                    identify();
                    break;
                case R.id.btn_register:
                    regist();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void regist() throws Exception {
        // The phone comes from acc, not from editPhone; with acc null it is empty and the first
        // check stops here.
        String phone = acc == null ? "" : acc.getTelphone().toString().trim();
        String identify_code = editIdentify.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (!CheckMobileAndEmail.isMobileNO(phone)) {
            ToastUtil.show(this, "手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(identify_code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
		// The code is sent unchanged, without trimming, together with types so the task can tell
		// the two flows apart.
		new FindWithdrawlsPassWordFirstTask(this, accountId,  phone, identify_code, handler,types).execute();


    }

	private void identify() throws Exception {
        // Same phone source and the same two checks as regist, so the code is only requested for a
        // number that passes isMobileNO.
        String phone = acc == null ? "" : acc.getTelphone().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号码不能为空!");
            return;
        }
        if (!CheckMobileAndEmail.isMobileNO(phone)) {
            ToastUtil.show(this, "手机号码位数填写错误!");
            return;
        }
		requestCode(accountId, phone);
	}

	//获得验证码
	private void requestCode(String accountId,String mobile) throws Exception {
		// Both flows send the mobile number and report back on mHandler; only the uwpfa task also
		// gets accountId.
		if(types.equals("uwpfa")) {
			new FindWithdrawlsPwdRequestCodeTask(this, accountId, mobile, mHandler).execute();
		}else if(types.equals("as")){
			new FindWithdrawlsRequestCodeTask(this,mobile, "2", mHandler  ).execute();
		}
	}


	/**
	 * What 1 from a request-code task starts the countdown; other values are ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (destroyed) {
						break;
					}
					btnIdentify.setEnabled(false);
					// Resetting to 61 and cancelling the previous task makes a repeat request
					// restart from 60 instead of running two countdowns at once.
					seconds = 61;
					if (countdownTask != null) {
						countdownTask.cancel();
					}
					countdownTask = new TimerTask() {
						@Override
						public void run() {
							updateSeconds(this);
						}
					};
					// First tick runs immediately, then one every 1000 ms.
					timer.schedule(countdownTask, 0, 1000);
					break;

			}

		}
	};
	/**
	 * Ticks arrive on the Timer thread and are moved to the UI thread. From 61 the ticks show 60
	 * down to 0, and the next tick finds 0, restores the label, cancels the task and re-enables
	 * the button, about 61 seconds after the start.
	 */
	protected void updateSeconds(final TimerTask task) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A tick from a task that has since been replaced is dropped, so only the newest
				// countdown edits the button.
				if (task != countdownTask) {
					return;
				}
				if (seconds == 0) {
					btnIdentify.setText(R.string.btn_get_identify);
					task.cancel();
					btnIdentify.setEnabled(true);
				} else {
					btnIdentify.setText((--seconds)
							+ getString(R.string.btn_seconds));
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
        btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new);
        btnSubmit.setTextColor(getResources().getColor(R.color.white));
        btnSubmit.setClickable(true);
        // Trimming makes a field of only spaces count as empty and keeps submit disabled.
        if (editIdentify.getText().toString().trim().equals("")) {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new2);
            btnSubmit.setTextColor(getResources().getColor(R.color.white));
        }
	}

}
