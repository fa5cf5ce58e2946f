/*
 * Shows the Alipay account already bound to the user, read-only, and offers to change or remove
 * it. The bound account arrives on mhandler with what 1 as a CardNumber. The change button opens
 * BindingAlipay, and because data is reloaded in onResume, coming back shows the new account.
 * Removal asks for confirmation in a dialog before running DeleteAlipayAndBankCardTask.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.BindingAlipayAndBankCardTask;
import net.brasarex.task.DeleteAlipayAndBankCardTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;

public class BindingAlipayed extends BaseActivity implements View.OnClickListener{
	private ImageView btnBack;
	private EditText alipayName;
	private Button btnSubmit;
	private Button btnDelete;
	private InputMethodManager imm;
	private Intent intent;
	private String phone;
	private String accountId;
	private EditText alipayAccount;
	private CardNumber card;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binded_alipay);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				"");
		
		alipayName = (EditText) findViewById(R.id.et_name);
		alipayAccount= (EditText) findViewById(R.id.alipay_accountid);
		btnBack = (ImageView) findViewById(R.id.btn_back);
		btnSubmit = (Button) findViewById(R.id.btn_submit_alipay);
		btnDelete = (Button) findViewById(R.id.btn_delete_alipay);
		
		btnBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the fields each time the screen returns
		// to the front.
		getData();
	}
	private void getData() {
		try {
			new BindingAlipayAndBankCardTask(BindingAlipayed.this, accountId, mhandler)
					.execute("http://app.example/accountSafety/getAlipy.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit_alipay:
			intent = new Intent(BindingAlipayed.this,
					BindingAlipay.class);
			startActivity(intent);
			break;
		case R.id.btn_delete_alipay:
			// Only the confirm button gets a listener, so the delete task runs only after the user
			// confirms.
			DialogUtil.createDialog(BindingAlipayed.this, -1, "提示",
					"请确认是否注销此帐号", "确认", "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								new DeleteAlipayAndBankCardTask(BindingAlipayed.this, 123, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, null);
			break;
		default:
			break;
		}
	}
	public Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Both fields are filled and then made unfocusable and disabled, so the bound account
			// can be seen but not edited here.
			if (msg.what == 1) {
				card = (CardNumber) msg.obj;
				
				alipayName.setText(card.getAccountName());
				alipayName.setFocusable(false);
				alipayName.setEnabled(false);
				alipayAccount.setText(card.getAccountNumber());
				alipayAccount.setFocusable(false);
				alipayAccount.setEnabled(false);

			}
		};
	};
}
