/*
 * Screen for editing withdrawal details, switching one container between a bank card form and an
 * Alipay form. onCreate stores the intent's submitType (default 0) in a static field and sets the
 * static instance. It then creates both fragments once and shows the Alipay form first. The two
 * checkboxes act as a pair: each click listener sets both boxes, swaps the icon and labels, and
 * replaces the container with its fragment. mhandler handles no message codes.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.fragment.FragementBindBankTwo;
import net.brasarex.fragment.FragementBindTreasureTwo;
import net.brasarex.utils.SharedPreferencesDB;

public class  AlipayiDentityBindingtwo extends BaseActivity {
	private TextView xinxi;//提现信息绑定
	private ImageView tuyb;//图
	private TextView yinbao;//银宝
	/**
	 * Static copy of the launching intent's "submitType" extra, overwritten by each onCreate and
	 * readable without a reference to the activity.
	 */
	public static int submitType = 0;
	private String accountId;
	private String phone;
	public CardNumber number;//银行卡和支付赌赢的实体
	private ImageView btn_back_alipayi_two;
    private CheckBox ck_yinlian;//银联
	private CheckBox ck_zhifubao;//支付宝
	public static AlipayiDentityBindingtwo instance;
	private FragementBindBankTwo bank;//银行
	private FragementBindTreasureTwo bindTreasure;//支付宝
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipayidentitybindingtwo);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//当输入法打开时候，整个界面不变，而是编辑框自己变!
		instance = this;
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		submitType = getIntent().getIntExtra("submitType",0);
		instance = this;
		// Both fragments are created once and reused, so each switch puts back the same instance
		// rather than a new one.
		bank = new FragementBindBankTwo();
		bindTreasure = new FragementBindTreasureTwo();
		// The Alipay form is shown first; the checkboxes' starting states come from the layout,
		// not from this code.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_ybcontent, bindTreasure).commit();
      initView();
	}
	/**
	 * Every message falls to the default case and is ignored.
	 */
	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				default:
					break;
			}
		}
	};
	private void initView() {
		tuyb = (ImageView)findViewById(R.id.iv_tuyb_two);
		xinxi = (TextView) findViewById(R.id.tv_xinxi_two);
		yinbao = (TextView) findViewById(R.id.tv_yinbao_two);
	     btn_back_alipayi_two = (ImageView) findViewById(R.id.btn_back_alipayi_two);
		ck_yinlian = (CheckBox) findViewById(R.id.ck_yinlian_two);
		ck_zhifubao= (CheckBox) findViewById(R.id.ck_zhifubao_two);
		// Both boxes are set explicitly so only the clicked one ends up checked; clicking an
		// already checked box keeps it checked instead of clearing it.
		ck_yinlian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ck_zhifubao.setChecked(false);
				ck_yinlian.setChecked(true);
				tuyb.setImageResource(R.drawable.ic_yinhangka);
				xinxi.setText("提现信息绑定");
				yinbao.setText("[个人银行卡修改]");
			    // The commit is applied asynchronously, after this listener returns.
			    getSupportFragmentManager().beginTransaction().replace(R.id.fl_ybcontent, bank).commit();
			}
		});
	ck_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	ck_zhifubao.setChecked(true);
            	ck_yinlian.setChecked(false);
            	tuyb.setImageResource(R.drawable.ic_zhifubao);
            	xinxi.setText("提现信息");
            	yinbao.setText("[个人支付宝修改]");
            	// Mirrors the bank listener: it checks Alipay, clears the bank box, swaps the icon
            	// and labels, and shows the Alipay fragment.
            	getSupportFragmentManager().beginTransaction().replace(R.id.fl_ybcontent, bindTreasure).commit();
            }
        });
	
		btn_back_alipayi_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
