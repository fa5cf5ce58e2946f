/*
 * Displays a completed recharge: the amount from the recharge_num extra, the payment channel read
 * from RechargeActivity.strRecharge, and the local time when this screen was created. The confirm
 * button also closes RechargeActivity through its static instance before closing this screen.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import net.brasarex.R;

public class RechargeSeccessActivity extends BaseActivity implements OnClickListener {
	private ImageView btn_back;// 返回
	private Button back_task_btn;// 返回

	private TextView tv_recharge_seccess;// 充值成功的金额
	private TextView tv_cztype;// 充值类型
	private TextView tv_cztime;// 充值时间
	
	/**
	 * Captured when the activity object is constructed, so the time shown is when this screen
	 * opened.
	 */
	private Calendar c = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_seccess2);
		
		initViews();
	}

	private void initViews() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		back_task_btn = (Button) findViewById(R.id.back_task_btn);
		
		tv_recharge_seccess = (TextView) findViewById(R.id.tv_recharge_seccess);
		tv_cztype = (TextView) findViewById(R.id.tv_cztype);
		tv_cztime = (TextView) findViewById(R.id.tv_cztime);
		//充值成功的金额
		tv_recharge_seccess.setText(getIntent().getStringExtra("recharge_num")+"元");
		// Only these four channel keys get a label; any other value leaves tv_cztype unchanged.
		if(RechargeActivity.strRecharge.equals("Alipay")){
			//充值的类型
			tv_cztype.setText("支付宝支付");
		}else if(RechargeActivity.strRecharge.equals("WeChat")){
			tv_cztype.setText("微信支付");
		}else if(RechargeActivity.strRecharge.equals("YiBao")){
			tv_cztype.setText("易宝支付");
		}else if(RechargeActivity.strRecharge.equals("Changjie")){
			tv_cztype.setText("畅捷支付");
		}
		//充值的时间
		String  month =  c.get(Calendar.MONTH) + 1+"";		
		
		// Calendar.MONTH counts from 0, hence the +1 above: January, stored as 0, prints as 1.
		tv_cztime.setText(c.get(Calendar.YEAR)+"-"+month+"-"+c.get(Calendar.DAY_OF_MONTH)+" "+c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE));
		
		btn_back.setOnClickListener(this);
		back_task_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// 返回
			finish();
			break;
		case R.id.back_task_btn:
			// 返回
			if (RechargeActivity.instance != null) {
				// The static instance is checked for null before it is finished, and then this
				// screen closes too, so both recharge screens leave the stack.
				RechargeActivity.instance.finish();
			}
			finish();
			break;

		default:
			break;
		}
	}
}
