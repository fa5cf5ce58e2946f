/*
 * Lets the user turn password-free payment on or off and pick its limit from six fixed amounts,
 * then sends the choice to the server. The starting state comes from the "switch" and "amount"
 * intent extras. The check box and the grid both write the pending switch and amount into one
 * shared BrasarexUsers object. Switching on only changes the screen until the user saves and a
 * PaymentPasswordTask checks the payment password; its result reaches the handler, which then
 * sends AvoidPasswordSettingTask. Switching off sends the settings task at once, and a what 1
 * reply closes the screen.
 */
package net.brasarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AvoidPasswordMoneyGridAdapter;
import net.brasarex.entity.BrasarexUsers;
import net.brasarex.task.AvoidPasswordSettingTask;
import net.brasarex.task.PaymentPasswordTask;
import net.brasarex.utils.ToastUtil;

/*****免密支付***/
public class AvoidPasswordActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener{
	/**
	 * Value of the "switch" extra; 0, which is also the default when the extra is absent, means
	 * the feature starts switched off.
	 */
	private int switchCount;
	private ImageView back;
	private CheckBox avoid_check;
	private GridView money_grid;
	private Button btn_save_settings;
	private AvoidPasswordMoneyGridAdapter adapter;
	private List<String> moneys;
	/**
	 * Pending settings built on this screen; every AvoidPasswordSettingTask sent here passes this
	 * object, so its switch and amount must be set before sending.
	 */
	private BrasarexUsers brasarexUsers;
	private View view;
	private Integer data;
	private int switchMoney;
	/**
	 * Kept so the handler can close the password dialog once the save succeeds.
	 */
	private Dialog saveDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avoid_password);
		init();
		setMoney();
	}
	//控件初始化
	private void init(){
		back = (ImageView) findViewById(R.id.btn_account_back);
		avoid_check = (CheckBox) findViewById(R.id.avoid_check);
		money_grid = (GridView) findViewById(R.id.money_grid);
		btn_save_settings = (Button) findViewById(R.id.btn_save_settings);
		btn_save_settings.setOnClickListener(this);
		view = findViewById(R.id.view_avoid);
		
		back.setOnClickListener(this);
		avoid_check.setOnCheckedChangeListener(this);
		money_grid.setOnItemClickListener(this);
		money_grid.setSelector(new ColorDrawable(0));
		
		switchCount = getIntent().getIntExtra("switch", 0);
		brasarexUsers = new BrasarexUsers();
	}
	//金额gridView展示
	private void setMoney(){
		moneys = new ArrayList<String>();
		moneys.add("100");
		moneys.add("200");
		moneys.add("300");
		moneys.add("500");
		moneys.add("800");
		moneys.add("1000");
		 
		adapter = new AvoidPasswordMoneyGridAdapter(this, moneys); 
		money_grid.setAdapter(adapter); 
		
		// With the feature off, the grid, the divider view and the save button are all hidden.
		if(switchCount == 0){
			avoid_check.setChecked(false);
			money_grid.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			btn_save_settings.setVisibility(View.GONE);
		}else{
			// The amount extra is a decimal string, truncated to a whole number to compare with
			// the grid values, e.g. "500.00" becomes 500.
			switchMoney = (int)Float.parseFloat((String)getIntent().getExtras().get("amount"));
			// The change listener is already registered, so if this changes the checked state,
			// onCheckedChanged runs first and preselects the first amount with the switch on; the
			// loop below replaces that selection when the saved amount is in the list.
			avoid_check.setChecked(true);
			money_grid.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			btn_save_settings.setVisibility(View.VISIBLE);
			
			// Example: a saved amount of 800 matches index 4, so that cell is highlighted and 800
			// becomes the pending amount; an amount not in the list leaves the earlier selection
			// in place.
			for(int i=0;i<moneys.size();i++){
				if(switchMoney == Integer.parseInt(moneys.get(i))){
					adapter.setSeclection(i);
					brasarexUsers.setFreePasswordAmount(new BigDecimal(Float.parseFloat(moneys.get(i))));
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_account_back:
			finish();
			break;
		case R.id.btn_save_settings:
			showChoicePlatformDialog(this);
			break;
		default:
			break;
		}
	}
	
	//保存设置弹框
	public void showChoicePlatformDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        saveDialog = dialog;
        dialog.setContentView(R.layout.pop_save_settings);
        Button okBtn = (Button) dialog.findViewById(R.id.bt_affirm);
        Button canclebtn = (Button) dialog.findViewById(R.id.bt_cancel);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_pay_password);
        
        LayoutInflater.from(context).inflate(R.layout.pop_save_settings, null); 
        
      //设置宽度
		int width = getWindowManager().getDefaultDisplay().getWidth(); 
		// The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide display, and
		// only as much height as its content needs.
		dialog.getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input is trimmed before both checks, so spaces alone count as empty and do not
				// count toward the six-character minimum.
				if(TextUtils.isEmpty(editText.getText().toString().trim())){
					ToastUtil.show(AvoidPasswordActivity.this, "支付密码不能为空");
				}else if(editText.getText().toString().trim().length()<6){
					ToastUtil.show(AvoidPasswordActivity.this, "支付密码不能少于6位");
				}else {
					try {
						//支付密码校验
						new PaymentPasswordTask(AvoidPasswordActivity.this,editText.getText().toString().trim(),handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
        canclebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			money_grid.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			btn_save_settings.setVisibility(View.VISIBLE);
			// Switching on preselects the first amount, 100, so a save without touching the grid
			// still sends a limit.
			adapter.setSeclection(0);
			brasarexUsers.setFreePasswordSwitch(1);
			brasarexUsers.setFreePasswordAmount(new BigDecimal(Float.parseFloat(moneys.get(0))));
		}else {
			try {
				money_grid.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
				btn_save_settings.setVisibility(View.GONE);
				// Switching off clears the amount to 0 and the selection to -1, so no cell is
				// highlighted, and saves immediately without asking for the payment password.
				brasarexUsers.setFreePasswordSwitch(0);
				brasarexUsers.setFreePasswordAmount(new BigDecimal(0));
				adapter.setSeclection(-1);
				adapter.notifyDataSetChanged();
				// 请求后台修改设置
				new AvoidPasswordSettingTask(this, brasarexUsers, handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Receives results from both tasks: what 1 is a finished settings save, and what 2 carries the
	 * password check result as an Integer. Other codes are ignored.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Closes the password dialog first if it is still open, then leaves the screen.
			case 1://返回上一页
				if(saveDialog != null && saveDialog.isShowing()){
					saveDialog.dismiss();
				}
				finish();
				break;
			case 2:
				data = (Integer) msg.obj;
				// 0 means the password was accepted, so the pending settings are sent now; 1 shows
				// a wrong-password message and leaves the dialog open for another try.
				if(data == 0){
					try {
						//请求后台修改设置
						new AvoidPasswordSettingTask(AvoidPasswordActivity.this, brasarexUsers, handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(data == 1){
					ToastUtil.show(AvoidPasswordActivity.this, "密码错误");
				}
				break;
			}
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A grid tap also turns the pending switch on; e.g. position 3 stores 500 as the amount.
		adapter.setSeclection(position);
		adapter.notifyDataSetChanged();
		brasarexUsers.setFreePasswordSwitch(1);
		brasarexUsers.setFreePasswordAmount(new BigDecimal(Float.parseFloat(moneys.get(position))));
	}
}
