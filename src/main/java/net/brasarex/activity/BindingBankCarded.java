/*
 * Shows the bank card already bound to the stored account, read-only. Each onResume starts a fetch
 * task, and mhandler fills the three fields from the returned CardNumber and locks them. The
 * submit button opens BindingBankCard to bind a card, and coming back triggers onResume and a
 * fresh fetch. The delete button asks for confirmation before starting the delete task.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.BindingAlipayAndBankCardTask;
import net.brasarex.task.DeleteAlipayAndBankCardTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;

public class BindingBankCarded extends BaseActivity implements View.OnClickListener {
	private EditText bankName, bankAccount;
	private InputMethodManager imm;
	private ImageView btnBack;
	private Button btnSubmit, btnDelete;
	private TextView bankAccountType;
	private Intent intent;
	private CardNumber card;
	private String accountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binded_bank);
		// Empty when nothing was stored; passed as-is to the fetch task.
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 控件的引用
		btnBack = (ImageView) findViewById(R.id.btn_back);
		bankName = (EditText) findViewById(R.id.bank_name);
		bankAccount = (EditText) findViewById(R.id.bank_account);
		bankAccountType = (TextView) findViewById(R.id.bank_account_type);
		btnSubmit = (Button) findViewById(R.id.btn_submit_bank);
		btnDelete = (Button) findViewById(R.id.btn_delete_bank);
		btnDelete.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		bankAccountType.setOnClickListener(this);

	}

	/**
	 * 请求数据
	 */
	private void getData() {
		try {
			BindingAlipayAndBankCardTask bindPhoneTask = new BindingAlipayAndBankCardTask(
					BindingBankCarded.this, accountId, mhandler);
			// Called from onResume rather than onCreate, so the card shown is reloaded after
			// returning from BindingBankCard.
			bindPhoneTask.execute("http://android.bankapp.example/accountSafety/getBank.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			// Only what == 1 is handled; each field is made unfocusable and disabled so the card
			// cannot be edited here.
			if (msg.what == 1) {
				card = (CardNumber) msg.obj;
				bankName.setText(card.getAccountName());
				bankName.setFocusable(false);
				bankName.setEnabled(false);

				bankAccount.setText(card.getAccountNumber());
				bankAccount.setFocusable(false);
				bankAccount.setEnabled(false);

				// The bank field is filled from getBankAddress.
				bankAccountType.setText(card.getBankAddress());
				bankAccountType.setFocusable(false);
				bankAccountType.setEnabled(false);

			}
		};
	};

	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit_bank:
			intent = new Intent(BindingBankCarded.this, BindingBankCard.class);
			startActivity(intent);
			break;
		case R.id.btn_delete_bank:
			// The delete task starts only from the listener given to this confirmation dialog.
			DialogUtil.createDialog(this, -1, "提示", "请确认是否注销此帐号", "确认", "取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								DeleteAlipayAndBankCardTask bindPhoneTask = new DeleteAlipayAndBankCardTask(
										BindingBankCarded.this, 124, handler);
								bindPhoneTask.execute(new String[0]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, null);
			break;
		}
	}
}
