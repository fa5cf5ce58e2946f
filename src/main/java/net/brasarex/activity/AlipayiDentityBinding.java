/*
 * Screen that offers bank card and Alipay as withdrawal choices through two radio buttons.
 * onCreate loads the layout, reads accountId from shared preferences and publishes itself in the
 * static intaces field. It also wires the back button. mhandler keeps the CardNumber carried by
 * message 150 in the public number field. txgetData starts TxIsNewOldTaskTwo for this account with
 * the argument "0" and passes it mhandler for the reply.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.utils.SharedPreferencesDB;

public class AlipayiDentityBinding  extends BaseActivity {
	private TextView xinxi;//提现信息绑定
	private ImageView tuyb;//图
	private TextView yinbao;//银宝
	private RadioButton ck_yinlian;//银联
	private RadioButton ck_zhifubao;//支付宝
	private String accountId;
	private String phone;
	public CardNumber number;//银行卡和支付赌赢的实体
	private ImageView btn_back_alipayi;

	/**
	 * Static handle to the most recently created instance, set in onCreate and readable without a
	 * reference to the activity.
	 */
	public static AlipayiDentityBinding intaces;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipayidentitybinding);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//当输入法打开时候，整个界面不变，而是编辑框自己变!
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		intaces = this;
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();

	}
	/**
	 * 获取后台传递过来的数据
	 */
	private void txgetData() {
		try {
			// The reply goes to mhandler, whose only handled code is 150.
			new TxIsNewOldTaskTwo(AlipayiDentityBinding.this, accountId,"0",
					mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//处理返回的数据
	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 150:
					// A null payload leaves any earlier number in place.
					if (msg.obj != null) {
						number = (CardNumber) msg.obj;
					}
					break;
			}
		}
	};
	private void initView() {
		xinxi = (TextView) findViewById(R.id.tv_xinxi);
		tuyb = (ImageView)findViewById(R.id.iv_tuyb);
		yinbao = (TextView) findViewById(R.id.tv_yinbao);
		ck_yinlian = (RadioButton) findViewById(R.id.ck_yinlian);
		ck_zhifubao= (RadioButton) findViewById(R.id.ck_zhifubao);
		btn_back_alipayi = (ImageView) findViewById(R.id.btn_back_alipayi);
		btn_back_alipayi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
