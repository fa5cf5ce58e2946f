/*
 * Shows one news media resource of the signed-in account and lets the user edit or unbind it.
 * Server work runs in tasks that report back through Myhandler, whose cases drive the screen: the
 * channel type list (7) starts the detail request, the details (6) fill the form, and a finished
 * update (5) or unbind (15) sets result ACTIVITY_CODE and closes the screen. The channel is picked
 * in NewList, which returns an id and a title; the id goes into newstypeid for submission, while
 * the title is only displayed. The direct price must parse as at least 2.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.NewsAccount;
import net.brasarex.entity.NewsAccountType;
import net.brasarex.task.AdupterXWResoureTask;
import net.brasarex.task.NewSTYPETask;
import net.brasarex.task.NewYorkAddXiangTask;
import net.brasarex.task.ResouresDeleteTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

@SuppressLint("HandlerLeak")
public class AddNewYorkActivity extends BaseActivity implements OnClickListener {
	private LinearLayout newwork,ll_beizhu;
	private EditText menhuname;// 门户名称
	private TextView menhuid,text_title;// 门户频道
	private EditText wangzhi;// 网址
	private EditText zhifa;// 直发价
	/**
	 * Form values read on submit; newstypeid is the chosen channel id sent with the update, kept
	 * apart from the channel text in menhuids.
	 */
	private String menhunames, menhuids, wangzhis, zhifas, id, newstypeid;
	private Myhandler mhandler;
	private Intent intent;
	private String accountId;
	/**
	 * Id of the resource to load and delete, taken from the "id" extra.
	 */
	private String sourceId;
	private boolean iskai;
	public final int ACTIVITY_CODE = 1;
	private Button newAmend, newDahua;
	private LinearLayout ll_new_amend;
	private List<NewsAccountType> data;
	/**
	 * Loaded resource details; this stays null until case 6 or 5 runs, and Udapter does nothing
	 * while it is null.
	 */
	private NewsAccount account;
	public final static int RESULT_CL = 70;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_newyork_account);
		this.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Account id from shared preferences, passed to the type, detail and update tasks; an
		// empty string if it is absent.
		accountId = SharedPreferencesDB.getInstance(AddNewYorkActivity.this)
				.getString("accountId", "");
		intent = this.getIntent();
		sourceId = intent.getStringExtra("id");
		// The handler is built on the main thread, so results reach it only after onCreate returns
		// and initView has found the views it writes to.
		mhandler = new Myhandler();
		try {
			new NewSTYPETask(AddNewYorkActivity.this, accountId, mhandler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initView();
	}

	public void initView() {
		findViewById(R.id.btn_back).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						AddNewYorkActivity.this.finish();
					}
				});
		newwork = (LinearLayout) findViewById(R.id.newwork);
		ll_beizhu = (LinearLayout) findViewById(R.id.ll_beizhu);
		menhuname = (EditText) findViewById(R.id.tv_select_classification);
		menhuid = (TextView) findViewById(R.id.et_wbname);
		wangzhi = (EditText) findViewById(R.id.et_wang);
		zhifa = (EditText) findViewById(R.id.et_zhifa);
		ll_new_amend = (LinearLayout) findViewById(R.id.ll_new_amend);
		newAmend = (Button) findViewById(R.id.bt_new_amend);
		newDahua = (Button) findViewById(R.id.bt_new_dahua);
		text_title = (TextView) findViewById(R.id.text_title);
			menhuid.setOnClickListener(this);
		newAmend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Udapter();
			}
		});
		newDahua.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDialogDelete();
			}
		});
		// Runs on both gaining and losing focus; a non-empty price that is below 2 or not a number
		// is reset to 2.00.
		zhifa.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String zf = zhifa.getText().toString().trim();
				if (!zf.equals("") && belowMin(zf)) {
					zhifa.setText("2.00");
					ToastUtil.show(AddNewYorkActivity.this, "请输入大于2元的直发价");
				}
			}
		});
	}

	/**
	 * True for values under 2 and for text that is not a number, so "1.5" and "abc" are rejected
	 * while "2" passes.
	 */
	private boolean belowMin(String value) {
		try {
			return Double.valueOf(value) < 2;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/**
	 * 获取详情
	 */
	private void Huoqu() {
		LogUtil.e("accountId", accountId);
		try {
			new NewYorkAddXiangTask(AddNewYorkActivity.this, accountId,
					sourceId, mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shows the edit and unbind buttons once the details are being fetched.
		ll_new_amend.setVisibility(View.VISIBLE);
		text_title.setText("新闻媒体资源");
	}

	/**
	 * 资源修改
	 */
	private void Udapter() {
		menhunames = menhuname.getText().toString().trim();
		menhuids = menhuid.getText().toString().trim();
		wangzhis = wangzhi.getText().toString().trim();
		zhifas = zhifa.getText().toString().trim();
		// There is nothing to update until the details have loaded, since the resource id comes
		// from account.
		if (account == null) {
			return;
		}
		id = Integer.toString(account.getId());
		// Checks run in field order, and only the first failure is shown.
		if (menhunames.equals("")) {
			ToastUtil.show(this, "门户名称不能为空");
		} else if (menhuids.equals("")) {
			ToastUtil.show(this, "门户频道不能为空");
		} else if (wangzhis.equals("")) {
			ToastUtil.show(this, "网址不能为空");
		} else if (zhifas.equals("")) {
			ToastUtil.show(this, "直发价不能为空");
		}else if (belowMin(zhifas)) {
			zhifa.setText("2.00");
			ToastUtil.show(this, "请输入大于2元的直发价");
		} else {
			try {
				new AdupterXWResoureTask(AddNewYorkActivity.this, accountId, id,
						menhunames, wangzhis, zhifas, menhuids, newstypeid,
						mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class Myhandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Intent intentUp;
			super.handleMessage(msg);
			switch (msg.what) {
			// Update finished: report ACTIVITY_CODE to the caller and close.
			case 5:
				account = (NewsAccount) msg.obj;
				intentUp = new Intent();
				setResult(ACTIVITY_CODE, intentUp);
				finish();
				break;
			case 6:
				account = (NewsAccount) msg.obj;
				newwork.setVisibility(View.VISIBLE);
				menhuname.setText(account.getNewsname());
				// Both the displayed channel and the id to submit start as the stored type id; the
				// loop then swaps the text for the matching type title, and the last match wins.
				menhuids = account.getNewstype();
				newstypeid = account.getNewstype();
				menhuid.setText(menhuids);
				if (account.getNewstype() != null) {
					// data is set in case 7 before Huoqu starts the detail request.
					for (int i = 0; i < data.size(); i++) {
						if (account.getNewstype().toString()
								.equals(data.get(i).getId().toString())) {
							menhuid.setText(data.get(i).getTitle());
						}
					}
				}
				wangzhi.setText(account.getNewsurl());
				if (account.getDirectpricePlatform() != null) {
					zhifa.setText(account.getDirectpricePlatform().toString());
				}
				break;
			case 7:
				// The details are requested only after the type list arrives, so case 6 can map
				// the type id to a title.
				data = (List<NewsAccountType>) msg.obj;
				Huoqu();
				break;
			case 15:
				ToastUtil.show(AddNewYorkActivity.this, "解绑成功！");
				intentUp = new Intent();
				setResult(ACTIVITY_CODE, intentUp);
				finish();
				break;
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 8 comes from the channel picker opened in onClick; the id is kept for
		// submission and the title is shown.
		if (resultCode == 8) {
			Bundle bundle = data.getExtras();
			newstypeid = bundle.getString("proviceId");
			menhuids = bundle.getString("provice");
			menhuid.setText(menhuids);// 返回选中新闻门户频道
		}
	}

	/**
	 * 赋值
	 */
	private void setnew() {
		menhuname.setText(menhunames);
		menhuid.setText(menhuids);
		wangzhi.setText(wangzhis);
		zhifa.setText(zhifas + "");
	}

	@Override
	public void onClick(View v) {// 选择新闻门户频道
		iskai = true;
		startActivityForResult(
				new Intent(AddNewYorkActivity.this, NewList.class), 8);
	}

	/**
	 * 弹框删除新建资源
	 */
	private void showDialogDelete() {
		// Only the confirm button gets a listener; it starts the delete task with sourceId and the
		// handler.
		DialogUtil.createDialog(this, -1, "提示", "资源解绑及删除资源，确定解绑吗？",
				"确定", "取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							new ResouresDeleteTask(
									AddNewYorkActivity.this,
									sourceId,
									mhandler)
									.execute("http://service.example/newsAccountAction/newsAccountDelete.do");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, null);

	}
}
