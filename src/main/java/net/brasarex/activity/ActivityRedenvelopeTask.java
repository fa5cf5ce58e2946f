/*
 * Collects the details of a red-envelope task (name, envelope count, amount, amount mode, optional
 * password and an agreement flag), validates them and sends a filled FriendsOrder to
 * ActivityReleasePlatform. If the screen is started with an "OrderId" (edit) or "AgainOrderId"
 * (publish again) extra, onCreate runs GetReEditTask with the shared handler, and message 7 loads
 * the returned Order into the form through setOrderData. The field bool follows the radio group
 * and decides both which validation runs and the isRandomEnvelope value. Edit mode also locks
 * fields and forwards the order id instead of storing the password on the entity.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.task.GetReEditTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.PopWinShare;

//发布红包界面类
public class ActivityRedenvelopeTask extends BaseActivity implements View.OnClickListener {
	private ImageView iv_okmodify;
	private LinearLayout llt_ptyh;
	/**
	 * Toggled by tapping llt_ptyh, set from getAgreeOrder when an order loads (0 gives true, 1
	 * gives false), and sent on as the "agreeOrder" extra.
	 */
	public Boolean boolwenan = true;
	private EditText et_Task, et_hbqty, et_money, et_password;
	/**
	 * True when rb_added is chosen (a fixed amount per envelope, isRandomEnvelope 0) and false for
	 * rb_common (a total amount, isRandomEnvelope 1); starting at false means total-amount rules
	 * apply until a radio is picked.
	 */
	private Boolean bool = false;
	private RadioButton rbAdded, rbCommon;
	private RadioGroup rgInvoice;
	private ImageView back;
	private Button btn_next;
	/**
	 * Created once in initview and reused; every successful press of next overwrites its fields
	 * before it is serialized into the Intent.
	 */
	private FriendsOrder PYQEntity;
	public TextView text_title, tv_name;
	public String OrderId;
	public String AgainOrderId;
	/**
	 * Stays null until the handler receives message 7 or 1; btn_next checks it so edit mode cannot
	 * go on before the order has loaded.
	 */
	private Order Orderdata;
	public PopWinShare popWinShare;
	/**
	 * Static handle to the live screen, set in onCreate; onDestroy clears it only if it still
	 * points here, so an older screen being destroyed does not wipe a newer one.
	 */
	public static ActivityRedenvelopeTask instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityredenvelopetask);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  
		instance = this;
		initview();
		OrderId = getIntent().getStringExtra("OrderId");
		AgainOrderId = getIntent().getStringExtra("AgainOrderId");
		// OrderId is checked first, so when both extras are present the screen loads in edit mode,
		// although AgainOrderId is still forwarded later on next.
		if(OrderId != null){
			text_title.setText("\u91cd\u65b0\u7f16\u8f91(\u53d1\u5e03\u7ea2\u5305)");
			try {
				new GetReEditTask(ActivityRedenvelopeTask.this,OrderId,handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}else if(AgainOrderId != null){
			text_title.setText("\u518d\u6b21\u53d1\u5e03(\u53d1\u5e03\u7ea2\u5305)");
			try {
				new GetReEditTask(ActivityRedenvelopeTask.this,AgainOrderId,handler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	public int px2dip(ActivityRedenvelopeTask context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Divides by the screen density and adds 0.5 before truncating, which rounds to the
		// nearest whole dip; 31 px at density 2.0 gives 15.5 + 0.5 = 16.
		return (int) (pxValue / scale + 0.5f);
	}
	public static int dip2px(ActivityRedenvelopeTask context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Multiplies by density and adds 0.5 before truncating to round to the nearest pixel; 10
		// dip at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dipValue * scale + 0.5f);
	}
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Only codes 1 and 7 are acted on; returning false lets the Handler's own
			// handleMessage run afterwards.
			switch (msg.what) {
			case 1:
				ToastUtil.show(ActivityRedenvelopeTask.this, "\u8ba2\u5355\u4fee\u6539\u6210\u529f!");
				Orderdata = (Order) msg.obj;
				Intent intent = new Intent(ActivityRedenvelopeTask.this,OrderDetailActivity.class);
				intent.putExtra("orderId", Orderdata.getOrderId().toString());
				startActivity(intent);
				// Closes the earlier order detail screen through its static instance right after
				// opening a new one, so the new one takes its place.
				OrderDetailActivity.instance.finish();
				break;
			case 7:
				Orderdata = (Order) msg.obj;
				setOrderData(Orderdata);
				break;
			default:
				break;
			}
			return false;
		}
	});
	//展示编辑页面的内容
	private void setOrderData(Order data) {
		// A null or unrecognised getAgreeOrder leaves boolwenan at its current value and the icon
		// unchanged.
		if(data.getAgreeOrder() != null){
			if(data.getAgreeOrder() == 0){
				boolwenan = true;
				iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
			}else if(data.getAgreeOrder() == 1){
				boolwenan = false;
				iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
			}
		}
		// In edit mode the count, amount and mode cannot be changed; the password field is locked
		// and masked only when getIsTaskPwd is 0. Publishing again locks nothing.
		if(OrderId != null){
			et_hbqty.setEnabled(false);
			et_money.setEnabled(false);
			rbCommon.setEnabled(false);
			rbAdded.setEnabled(false);
			if(data.getIsTaskPwd()==0){
				et_password.setEnabled(false);
				et_password.setText("******");
			}
		}else if(AgainOrderId != null){

		}
		et_Task.setText(data.getpName());
		et_hbqty.setText(""+data.getTaskNum());
		// Checking a radio button fires the group listener, which empties et_money, so the saved
		// amount must be written after this block, as it is below.
		if(data.getIsRandomEnvelope() == 0){
			bool = true;
			rbAdded.setChecked(true);
			tv_name.setText("\u5355\u4e2a\u91d1\u989d\uff1a");
		}else if(data.getIsRandomEnvelope() == 1){
			bool = false;
			rbCommon.setChecked(true);
			tv_name.setText("\u603b\u91d1\u989d\uff1a");
		}
		et_money.setText(data.getOrderPrice().toString());
	}
	//初始化控件
	private void initview() {
		iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
		llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
		llt_ptyh.setOnClickListener(this);
		et_money = (EditText) findViewById(R.id.et_money);
		et_password = (EditText) findViewById(R.id.et_password);
		rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
		rbAdded = (RadioButton) findViewById(R.id.rb_added);
		rbCommon = (RadioButton) findViewById(R.id.rb_common);
		btn_next = (Button) findViewById(R.id.btn_next);
		back = (ImageView) findViewById(R.id.btn_back);
		et_hbqty = (EditText) findViewById(R.id.et_hbqty);
		et_Task = (EditText) findViewById(R.id.et_Task);
		text_title = (TextView) findViewById(R.id.text_title);
		tv_name = (TextView) findViewById(R.id.tv_name);
		back.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		PYQEntity = new FriendsOrder();
		// Changing the mode empties the amount and swaps its hint and label, so a value typed for
		// one mode is not reused under the other's rules.
		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_common:
					bool = false;
					et_money.setText("");
					et_money.setHint("\u586b\u5199\u603b\u91d1\u989d");
					tv_name.setText("\u603b\u91d1\u989d\uff1a");
					break;
				case R.id.rb_added:
					bool = true;
					et_money.setText("");
					et_money.setHint("\u586b\u5199\u5355\u4e2a\u91d1\u989d");
					tv_name.setText("\u5355\u4e2a\u91d1\u989d\uff1a");
					break;
				default:
					break;
				}
			}
		});
	}
	/** 
	 * 提供精确的乘法运算。 
	 * @param v1 被乘数 
	 * @param v2 乘数 
	 * @return 两个参数的积 
	 */  
	public static Double mul(String v1,String v2){  
		// Both factors become BigDecimal from their text, so the product is exact before
		// conversion; "0.1" times "3" gives 0.3 rather than 0.30000000000000004. Text that is not
		// a number throws NumberFormatException.
		BigDecimal b1 = new BigDecimal(v1.toString());  
		BigDecimal b2 = new BigDecimal(v2.toString());  
		return new Double(b1.multiply(b2).doubleValue());  
	}  
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// While editing or publishing again, back asks for confirmation and finishes only from
			// the dialog's positive button; a new task finishes at once.
			if(AgainOrderId != null){
				DialogUtil.createDialog(ActivityRedenvelopeTask.this, -1, "\u63d0\u793a","\u60a8\u786e\u8ba4\u8981\u653e\u5f03\u5f53\u524d\u6b63\u5728\u7f16\u8f91\u7684\u5185\u5bb9\u4e48\uff1f", "\u786e\u5b9a", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, null);
			}else if(OrderId != null){
				DialogUtil.createDialog(ActivityRedenvelopeTask.this, -1, "\u63d0\u793a","\u60a8\u786e\u8ba4\u8981\u653e\u5f03\u5f53\u524d\u6b63\u5728\u7f16\u8f91\u7684\u5185\u5bb9\u4e48\uff1f", "\u786e\u5b9a", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, null);
			}else{
				finish();
			}
			break;
		case R.id.llt_ptyh:
			if (boolwenan) {
				boolwenan = false;
				iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
			}else{
				boolwenan = true;
				iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
			}
			break;
		case R.id.btn_next:
			// In edit mode pressing next does nothing until the order has loaded, because the
			// later branches read Orderdata.getIsTaskPwd.
			if (OrderId != null && Orderdata == null) {
				break;
			}
			// Checks run in order: count entered, count at least 1, amount entered, then the
			// mode-specific rules; the first that fails shows a toast and stops. The texts are
			// parsed without catching, so non-numeric input throws.
			if (TextUtils.isEmpty(et_hbqty.getText().toString().trim())) {
				ToastUtil.show(ActivityRedenvelopeTask.this, "\u8bf7\u8f93\u5165\u7ea2\u5305\u4e2a\u6570");
			}else if (Double.parseDouble(et_hbqty.getText().toString()) < Double.parseDouble("1")) {
				ToastUtil.show(ActivityRedenvelopeTask.this, "\u7ea2\u5305\u4e2a\u6570\u4e0d\u80fd\u4f4e\u4e8e1\u4e2a");
			}else if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
				ToastUtil.show(ActivityRedenvelopeTask.this, "\u8bf7\u8f93\u5165\u91d1\u989d");
			}else if (bool) {
				// 为true 表示按单个金额发放红包
				if (Double.parseDouble(et_money.getText().toString()) < Double.parseDouble("1")) {
					ToastUtil.show(ActivityRedenvelopeTask.this, "\u5355\u4e2a\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e1\u5143");
				}else if(mul(et_money.getText().toString(), et_hbqty.getText().toString().trim()) < Double.parseDouble("100")){
					ToastUtil.show(ActivityRedenvelopeTask.this, "\u7ea2\u5305\u603b\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e100\u5143");
				}else{
					// The password is optional; when given it must be at least 6 characters long,
					// and only its length is checked.
					if(!et_password.getText().toString().trim().equals("")){
						if(et_password.getText().toString().trim().length() < 6){
							ToastUtil.show(ActivityRedenvelopeTask.this, "\u8bf7\u8f93\u51656\u4f4d\u7eaf\u6570\u5b57\u5bc6\u7801");
						}else{
							// 填写任务名称
							PYQEntity.setActivityName(et_Task.getText().toString()
									.trim());
							// 红包个数
							PYQEntity.setTaskNum(Integer.parseInt(et_hbqty.getText()
									.toString().trim()));
							// 红包金额
							BigDecimal price = new BigDecimal(et_money.getText()
									.toString().trim());
							// Per-envelope mode stores the amount as a double taskPrice; total
							// mode stores the BigDecimal as envelopePrice.
							if (bool) {
								PYQEntity.setIsRandomEnvelope(0);
								PYQEntity.setTaskPrice(Double.parseDouble(price.toString()));
							}else {
								PYQEntity.setIsRandomEnvelope(1);
								// 设置红包总金额
								PYQEntity.setEnvelopePrice(price);
							}
							PYQEntity.setTaskType(4);
							Intent intent = new Intent(ActivityRedenvelopeTask.this,
									ActivityReleasePlatform.class);
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("PYQEntity", PYQEntity);
							intent.putExtras(mBundle);
							intent.putExtra("selecttype", "hongbao");
							// Edit mode sends OrderId and the task name as extras, plus "pwd" only
							// when the order already had a password (getIsTaskPwd 1); otherwise
							// the password goes onto the entity. An empty OrderId adds nothing.
							if(OrderId != null){
								if(!OrderId.toString().equals("")){
									intent.putExtra("OrderId", OrderId);
									intent.putExtra("taskname", et_Task.getText().toString().trim());
									if (Orderdata.getIsTaskPwd()==1) {
										intent.putExtra("pwd",et_password.getText().toString().trim());
									}
								}
							}else{
								// 设置任务密码
								PYQEntity.setTaskPwd(et_password.getText().toString()
										.trim());
							}
							// Publishing again adds the source order id and the task name
							// alongside the entity.
							if(AgainOrderId != null){
								intent.putExtra("AgainOrderId", AgainOrderId);
								intent.putExtra("taskname", et_Task.getText().toString().trim());
							}
							intent.putExtra("agreeOrder",boolwenan);
							startActivity(intent);
						}
					}else{
						// 填写任务名称
						PYQEntity.setActivityName(et_Task.getText().toString().trim());
						// 红包个数
						PYQEntity.setTaskNum(Integer.parseInt(et_hbqty.getText()
								.toString().trim()));
						// 红包金额
						BigDecimal price = new BigDecimal(et_money.getText()
								.toString().trim());
						// Same packing as the branch with a password, but here the password text
						// is empty, so a new task stores an empty password.
						if (bool) {
							PYQEntity.setIsRandomEnvelope(0);
							PYQEntity.setTaskPrice(Double.parseDouble(price.toString()));
						}else {
							PYQEntity.setIsRandomEnvelope(1);
							// 设置红包总金额
							PYQEntity.setEnvelopePrice(price);
						}
						PYQEntity.setTaskType(4);
						Intent intent = new Intent(ActivityRedenvelopeTask.this,
								ActivityReleasePlatform.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("PYQEntity", PYQEntity);
						intent.putExtras(mBundle);
						intent.putExtra("selecttype", "hongbao");
						if(OrderId != null){
							if(!OrderId.toString().equals("")){
								intent.putExtra("OrderId", OrderId);
								intent.putExtra("taskname", et_Task.getText().toString().trim());
								if (Orderdata.getIsTaskPwd()==1) {
									intent.putExtra("pwd",et_password.getText().toString().trim());
								}
							}
						}else{
							// 设置任务密码
							PYQEntity.setTaskPwd(et_password.getText().toString()
									.trim());
						}
						if(AgainOrderId != null){
							intent.putExtra("AgainOrderId", AgainOrderId);
							intent.putExtra("taskname", et_Task.getText().toString().trim());
						}
						intent.putExtra("agreeOrder",boolwenan);
						startActivity(intent);
					}
				}
			}else {
				// Total mode needs a total of at least 1, a whole-number part no smaller than the
				// count, and a total of at least 100; 99.9 across 100 envelopes fails the second
				// rule because 99 < 100.
				if (Double.parseDouble(et_money.getText().toString()) < Double.parseDouble("1")) {
					ToastUtil.show(ActivityRedenvelopeTask.this, "\u603b\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e1\u5143");
				}else if((int) Double.parseDouble(et_money.getText().toString()) < (Integer.parseInt(et_hbqty.getText().toString()))){
					ToastUtil.show(ActivityRedenvelopeTask.this, "\u603b\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e\u7ea2\u5305\u4e2a\u6570");
				}else if (Double.parseDouble(et_money.getText().toString()) < Double.parseDouble("100")) {
					ToastUtil.show(ActivityRedenvelopeTask.this, "\u7ea2\u5305\u603b\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e100\u5143");
				}else {
					// The password rule and the packing below match the per-envelope branch.
					if(!et_password.getText().toString().trim().equals("")){
						if(et_password.getText().toString().trim().length() < 6){
							ToastUtil.show(ActivityRedenvelopeTask.this, "\u8bf7\u8f93\u51656\u4f4d\u7eaf\u6570\u5b57\u5bc6\u7801");
						}else{
							// 填写任务名称
							PYQEntity.setActivityName(et_Task.getText().toString()
									.trim());
							// 红包个数
							PYQEntity.setTaskNum(Integer.parseInt(et_hbqty.getText()
									.toString().trim()));
							// 红包金额
							BigDecimal price = new BigDecimal(et_money.getText()
									.toString().trim());
							if (bool) {
								PYQEntity.setIsRandomEnvelope(0);
								PYQEntity.setTaskPrice(Double.parseDouble(price.toString()));
							}else {
								PYQEntity.setIsRandomEnvelope(1);
								// 设置红包总金额
								PYQEntity.setEnvelopePrice(price);
							}
							PYQEntity.setTaskType(4);
							Intent intent = new Intent(ActivityRedenvelopeTask.this,
									ActivityReleasePlatform.class);
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("PYQEntity", PYQEntity);
							intent.putExtras(mBundle);
							intent.putExtra("selecttype", "hongbao");
							if(OrderId != null){
								if(!OrderId.toString().equals("")){
									intent.putExtra("OrderId", OrderId);
									intent.putExtra("taskname", et_Task.getText().toString().trim());
									if (Orderdata.getIsTaskPwd()==1) {
										intent.putExtra("pwd",et_password.getText().toString().trim());
									}
								}
							}else{
								// 设置任务密码
								PYQEntity.setTaskPwd(et_password.getText().toString()
										.trim());
							}
							if(AgainOrderId != null){
								intent.putExtra("AgainOrderId", AgainOrderId);
								intent.putExtra("taskname", et_Task.getText().toString().trim());
							}
							intent.putExtra("agreeOrder",boolwenan);
							startActivity(intent);
						}
					}else{
						// 填写任务名称
						PYQEntity.setActivityName(et_Task.getText().toString().trim());
						// 红包个数
						PYQEntity.setTaskNum(Integer.parseInt(et_hbqty.getText()
								.toString().trim()));
						// 红包金额
						BigDecimal price = new BigDecimal(et_money.getText()
								.toString().trim());
						if (bool) {
							PYQEntity.setIsRandomEnvelope(0);
							PYQEntity.setTaskPrice(Double.parseDouble(price.toString()));
						}else {
							PYQEntity.setIsRandomEnvelope(1);
							// 设置红包总金额
							PYQEntity.setEnvelopePrice(price);
						}
						PYQEntity.setTaskType(4);
						Intent intent = new Intent(ActivityRedenvelopeTask.this,
								ActivityReleasePlatform.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("PYQEntity", PYQEntity);
						intent.putExtras(mBundle);
						intent.putExtra("selecttype", "hongbao");
						if(OrderId != null){
							if(!OrderId.toString().equals("")){
								intent.putExtra("OrderId", OrderId);
								intent.putExtra("taskname", et_Task.getText().toString().trim());
								if (Orderdata.getIsTaskPwd()==1) {
									intent.putExtra("pwd",et_password.getText().toString().trim());
								}
							}
						}else{
							// 设置任务密码
							PYQEntity.setTaskPwd(et_password.getText().toString()
									.trim());
						}
						if(AgainOrderId != null){
							intent.putExtra("AgainOrderId", AgainOrderId);
							intent.putExtra("taskname", et_Task.getText().toString().trim());
						}
						intent.putExtra("agreeOrder",boolwenan);
						startActivity(intent);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
