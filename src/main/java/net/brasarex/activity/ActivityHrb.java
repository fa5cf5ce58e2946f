/*
 * Shows the user's coin balance and lets them request a payout of one of three fixed amounts.
 * onStart runs getRedCoinAmountTask with handler, and its what 0x200 reply fills the balance
 * fields and, by state, opens one of three notice dialogs. Tapping llbbfs opens a picker that
 * stores the choice code in jkyl. btn_transfer maps that code to "5", "10" or "20" for
 * redCoinWithdrawalTask, which reports on mHandler; a what 513 reply shows a dialog whose button
 * closes the screen.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.entity.RedCoinMoney;
import net.brasarex.task.getRedCoinAmountTask;
import net.brasarex.task.redCoinWithdrawalTask;
import net.brasarex.utils.SharedPreferencesDB;

public class ActivityHrb extends BaseActivity implements View.OnClickListener {

	private ImageView back;
	private SharedPreferencesDB sharedDB;
	private Button btn_transfer;
	private TextView tv_refund_giving;
	private TextView tv_actual_money;
    private LinearLayout llbbfs;
    private TextView et_bbfs;
	/**
	 * Choice code from the picker: "1", "2" or "3". It starts as "1", so a transfer without
	 * opening the picker requests 5.
	 */
	private String jkyl="1";
	private RedCoinMoney redCoinMoney;
	private String accountId;
	/**
	 * Receives withdrawal replies; only what 513 is acted on, and other codes are ignored.
	 */
	private Handler mHandler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what){
				case 513:
					showRefunddialog4(ActivityHrb.this);
					break;
			}
			// Returning false lets the Handler's own handleMessage run too.
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hrb);
		sharedDB = SharedPreferencesDB.getInstance(this);
        llbbfs=(LinearLayout)findViewById(R.id.llbbfs);
        et_bbfs=(TextView)findViewById(R.id.et_bbfs);
         llbbfs.setOnClickListener(this);
		tv_actual_money = (TextView)findViewById(R.id.tv_actual_money);
		back = (ImageView)findViewById(R.id.btn_back);
		btn_transfer = (Button)findViewById(R.id.btn_transfer);
		tv_refund_giving=(TextView)findViewById(R.id.tv_refund_giving);
		accountId=sharedDB.getString("accountId", "");
		btn_transfer.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	/**
	 * Placed in onStart, so the balance is fetched again each time the screen becomes visible, and
	 * any state dialog can reappear on return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		new getRedCoinAmountTask(this, handler).execute();
	}

	/**
	 * Notice for state 1; db is shown through string concatenation, so 5.0 appears as "5.0" rather
	 * than "5.00".
	 */
	public void showRefunddialog1(Activity context,double db){
		View view = LayoutInflater.from(context).inflate(
				R.layout.hrb_dialog1, null);
		Button btn_yes=(Button)view.findViewById(R.id.btn_yes);
		TextView tvhrbmoney=((TextView) view.findViewById(R.id.tvhrbmoney));
		String sdb=""+db;
		tvhrbmoney.setText("您兑换的" + sdb + "元，还在审核中，审核完成后才能再次兑换");
		final Dialog dialogT = new Dialog(context, R.style.Mydialog);
		dialogT.show();
		dialogT.getWindow().setGravity(Gravity.CENTER);
		dialogT.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialogT.getWindow().setContentView(view);
		// Dialogs are sized to 85 percent of display width: a 1080 pixel display gives (int) 918.0
		// = 918.
		double width = getWindowManager().getDefaultDisplay().getWidth();
		dialogT.getWindow().setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialogT.dismiss();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shown after a withdrawal reply; confirming both dismisses the dialog and finishes the
	 * activity.
	 */
	public void showRefunddialog4(Activity context){
		View view = LayoutInflater.from(context).inflate(
				R.layout.hrb_dialog4, null);
		Button btn_yes=(Button)view.findViewById(R.id.btn_yes);
		TextView moneyText=(TextView)view.findViewById(R.id.tvhrbmoney);
		final Dialog dialogT = new Dialog(context, R.style.Mydialog);
		dialogT.show();
		dialogT.getWindow().setGravity(Gravity.CENTER);
		dialogT.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialogT.getWindow().setContentView(view);
		double width = getWindowManager().getDefaultDisplay().getWidth();
		dialogT.getWindow().setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				try {
					dialogT.dismiss();
					finish();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	public void showRefunddialog2(Activity context){
		View view = LayoutInflater.from(context).inflate(
				R.layout.hrb_dialog2, null);
		Button btn_yes=(Button)view.findViewById(R.id.btn_yes);
		TextView moneyText=(TextView)view.findViewById(R.id.tvhrbmoney);
		final Dialog dialogT = new Dialog(context, R.style.Mydialog);
		dialogT.show();
		dialogT.getWindow().setGravity(Gravity.CENTER);
		dialogT.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialogT.getWindow().setContentView(view);
		double width = getWindowManager().getDefaultDisplay().getWidth();
		dialogT.getWindow().setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					dialogT.dismiss();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Notice for state 3 with two exits: btn_not finishes and opens ActivityInviteFriends, and
	 * btn_yes only finishes.
	 */
	public void showRefunddialog3(Activity context){
		View view = LayoutInflater.from(context).inflate(
				R.layout.hrb_dialog3, null);
		Button btn_not =(Button)view.findViewById(R.id.btn_not);
		Button btn_yes=(Button)view.findViewById(R.id.btn_yes);
		final Dialog dialogT = new Dialog(context, R.style.Mydialog);
		dialogT.show();
		dialogT.getWindow().setGravity(Gravity.CENTER);
		dialogT.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialogT.getWindow().setContentView(view);
		double width = getWindowManager().getDefaultDisplay().getWidth();
		dialogT.getWindow().setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
		btn_not.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogT.dismiss();
				finish();
				startActivity(new Intent(ActivityHrb.this,ActivityInviteFriends.class));
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				try {
					dialogT.dismiss();
					finish();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Receives the balance result posted by getRedCoinAmountTask.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0x200:
					redCoinMoney = (RedCoinMoney) msg.obj;
					DecimalFormat df = new DecimalFormat("0.00");
					tv_refund_giving.setText(redCoinMoney.getCoinMoney()+"");
					tv_actual_money.setText(redCoinMoney.getCoinMoneyWithdrawal()+"元");
					// States other than 1, 2 or 3 only update the two amount fields and show no
					// dialog.
					if (redCoinMoney.getState()==1){
						showRefunddialog1(ActivityHrb.this,redCoinMoney.getWithdrawalMoney());
					}else if (redCoinMoney.getState()==2){
						showRefunddialog2(ActivityHrb.this);
					}else if (redCoinMoney.getState()==3) {
						showRefunddialog3(ActivityHrb.this);
					}
					break;
				default:
					break;
			}
			return false;
		}
	});

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
            case R.id.llbbfs:
                // Each tap builds a fresh picker; each option sets the label and the choice code
                // together so the two never disagree.
                final View dialogView= LayoutInflater.from(this).inflate(R.layout.zhibo_jkyl_dialog, null);
                Button radio1=(Button)dialogView.findViewById(R.id.radio1);
				Button radio2=(Button)dialogView.findViewById(R.id.radio2);
				Button radio3=(Button)dialogView.findViewById(R.id.radio3);
				radio1.setText("500红人币=5元");
				radio2.setText("1000红人币=10元");
				radio3.setText("2000红人币=20元");
				final AlertDialog builder=new AlertDialog.Builder(this).create();
				radio1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      et_bbfs.setText("500红人币=5元");
					  jkyl="1";
                      builder.dismiss();
                    }
                });
				radio2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						et_bbfs.setText("1000红人币=10元");
						jkyl="2";
						builder.dismiss();
					}
				});
				radio3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						et_bbfs.setText("2000红人币=20元");
						jkyl="3";
						builder.dismiss();
					}
				});
                // Window animations are set before show, while content and width are set after it,
                // once the dialog's window is in use.
                Window w=builder.getWindow();
                w.setWindowAnimations(R.style.mystyle1);
                builder.show();
                builder.getWindow().setContentView(dialogView);
                android.view.WindowManager windowManager=getWindowManager();
                Display display=windowManager.getDefaultDisplay();
                WindowManager.LayoutParams lp=w.getAttributes();
                // Width is 87 percent of display width: 1080 pixels gives 939.6, cast down to 939.
                lp.width=(int)(display.getWidth()* 0.87);
                builder.getWindow().setAttributes(lp);
                break;
			case R.id.btn_transfer:
				// The code-to-amount mapping must match the picker options: "1" → "5", "2" → "10",
				// "3" → "20"; any other code sends nothing.
				try {
                    if (jkyl.toString().equals("1")){
                        new redCoinWithdrawalTask(this, "5", mHandler).execute();
                    }else if (jkyl.toString().equals("2")){
                        new redCoinWithdrawalTask(this, "10", mHandler).execute();
                    }else if (jkyl.toString().equals("3")){
                        new redCoinWithdrawalTask(this, "20", mHandler).execute();
                    }
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
		}
	}
}
