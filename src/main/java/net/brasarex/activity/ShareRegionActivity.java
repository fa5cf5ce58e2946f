/*
 * Collects the unit price, the number of participants and an optional region limit for a direct or
 * share task carried in as a FriendsOrder, and then forwards it to the confirm screen. Typing in
 * either amount field refreshes a two-decimal price × count total. The region list is fetched once
 * through GetfriendsAddressTask, cached in listaddressId, and picked in RegionalActivity; the
 * picked provinces and cities come back through onActivityResult. The next button validates the
 * inputs, writes them into PYQEntity and starts AccountAllMoneyTask. mHandler case 33 then opens
 * ActivityPlatformConfirm with the balance, the order and the pass-through extras.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.AccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;

/**
 * 
 * <pre>
 * 分享活动指定地区
 * </pre>
 */
public class ShareRegionActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	/**
	 *头部控件
	 */
	private TextView text_title,statu_regional;
	private TextView tv_setting;
	private ImageView iv_back;
	private Button tv_next;
	/**
	 * tv_MicroBlog holds the unit price and tv_number the participant count, as the validation
	 * messages in onClick show.
	 */
	private EditText tv_MicroBlog,tv_number;
	/**
	 * Live total preview, reset to "0.00" whenever either input is empty or does not parse.
	 */
	private TextView dt_money;
	private TextView tv_sum;
	/**
	 * Row that shows the friend count; it is visible only while a region is selected.
	 */
	private RelativeLayout rl_sb;
     //task的ID
	public String taskid="";
	   //总金额
	public String SumPrice="";
	//选中的地区
	private String provinces,cities;
	//选中地区的ID
	private   ArrayList<Configure> listaddressId;
	/**
	 * The order received from the Intent; onClick changes it and case 33 forwards it.
	 */
	private FriendsOrder PYQEntity;
	public  WeiboOrder weiboEntity;
	/**
	 * btnrelease and bool come from the launching Intent and are passed on to the confirm screen.
	 */
	public String btnrelease="";
	public String bool="";
	/**
	 * 多选框选择
	 */
	private CheckBox cb_regional;
	/**
	 * 处理网络返回数据
	 */
	@SuppressWarnings("unchecked")
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Case 33 carries the account balance from AccountAllMoneyTask, and case 4 carries the
			// region list from GetfriendsAddressTask; any other code is ignored.
			switch(msg.what){
				// 账户总金额获取成功
				case 33:
				{
					// This local variable hides the SumPrice field, which stays unchanged; the
					// balance object is forwarded in its toString form.
					Object SumPrice=msg.obj;
					//跳转到平台确认界面。
					Intent intent=new Intent(ShareRegionActivity.this, ActivityPlatformConfirm.class);
					// Only the exact text "true" forwards "true"; any other value forwards
					// "false".
					if(bool.toString().equals("true")){
						intent.putExtra("bool","true");
					}else{
						intent.putExtra("bool","false");
					}
					intent.putExtra("SumPrice", SumPrice.toString());
					// 给平台确认页面标识自己来自哪个类型页面
					if (PYQEntity.getActivityType() == 0) {
						// Activity type 0 is tagged "zhifa" and type 1 "fenxiang"; any other type
						// adds no selecttype extra.
						intent.putExtra("selecttype", "zhifa");
					} else if (PYQEntity.getActivityType() == 1) {
						intent.putExtra("selecttype", "fenxiang");
					}
					// The order is sent as a Serializable, so it carries the price, count and area
					// values set in onClick.
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("PYQEntity", PYQEntity);
					intent.putExtras(mBundle);
					intent.putExtra("btnrelease",btnrelease);
					startActivity(intent);
					break;
				}
				
				// 地区列表获取成功
				case 4:
				{
					// The fetched list is cached in the field, so later taps on the setting button
					// open RegionalActivity directly without fetching again.
					listaddressId=(ArrayList<Configure>) msg.obj;
					// A Configure with id -1 and the "not limit" label is placed first in the
					// list.
					listaddressId.add(0, new Configure(-1, getResources().getString(R.string.notlimit)));
					Intent  intent=new Intent(ShareRegionActivity.this, RegionalActivity.class);
					intent.putExtra("addressId", listaddressId);
					startActivityForResult(intent, 0);
					break;
				}

			}
			return false;
		}
	});
	/**
	 *接受返回值
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; the request code is ignored.
		if(resultCode==RegionalActivity.CODE_RESULT){
			String provinces = data.getStringExtra("provinces");
			String cities = data.getStringExtra("cities");
			// A missing friendsCount becomes "0".
			String sum=""+data.getIntExtra("friendsCount", 0);
			this.provinces = provinces;
			this.cities = cities;
			LogUtil.d("cities", cities!=null?cities:"");
			LogUtil.d("provinces", provinces!=null?provinces:"");
			// The status shows "no region" only when both cities and provinces are null; if either
			// one is set, it shows "selected region".
			statu_regional.setText(((cities==null)&&(provinces==null))?R.string.no_regional:R.string.selected_regional);
			// The shown text is compared with the literal "已指定地区", so the count row appears only
			// when the selected_regional string renders as exactly that text.
			if(statu_regional.getText().toString().equals("已指定地区")){
				rl_sb.setVisibility(View.VISIBLE);
				tv_sum.setText(sum);
			}else{
				rl_sb.setVisibility(View.GONE);
			}
			// The cache is replaced by the list RegionalActivity returns, so the next visit opens
			// with that list.
			listaddressId=(ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareregionactivity);
		initview();
	}
	private void initview() {
		//		TextView
		text_title=(TextView)findViewById(R.id.text_title);
		statu_regional=(TextView)findViewById(R.id.statu_regional);
		tv_setting=(TextView)findViewById(R.id.tv_setting);
		iv_back=(ImageView)findViewById(R.id.iv_back);
		tv_next=(Button)findViewById(R.id.tv_next);
		tv_MicroBlog= (EditText) findViewById(R.id.tv_MicroBlog);
		tv_number=(EditText)findViewById(R.id.tv_number);
		dt_money=(TextView)findViewById(R.id.dt_money);
		tv_sum=(TextView)findViewById(R.id.tv_sum);
//		RelativeLayout
		rl_sb=(RelativeLayout)findViewById(R.id.rl_sb);
//		CheckBox 
		cb_regional=(CheckBox)findViewById(R.id.cb_regional);
		
		iv_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		// The launching Intent must carry PYQEntity as a Serializable FriendsOrder, because its
		// activity type is read right away.
		btnrelease=getIntent().getStringExtra("btnrelease");
		bool=getIntent().getStringExtra("bool");
		PYQEntity  = (FriendsOrder) getIntent().getExtras().getSerializable("PYQEntity");
		// Type 0 sets the title to direct task and type 1 to share task; any other type keeps the
		// layout's title.
		if(PYQEntity.getActivityType() == 0){
			text_title.setText("直发任务");
		}else if(PYQEntity.getActivityType() == 1){
			text_title.setText("分享任务");
		}
		tv_setting.setOnClickListener(this);
		cb_regional.setOnCheckedChangeListener(this);
		// Both watchers compute the same total, each reading the other field, so editing either
		// field refreshes it; for example, price "2.5" and count "4" show "10.00".
		tv_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str_MicroBlog=tv_MicroBlog.getText().toString().trim();
				if(str_MicroBlog.equals("")){
					dt_money.setText("0.00");
				}else{
					if(tv_number.getText().toString().trim().equals("")){
						dt_money.setText("0.00");
					}else{
						try{
						// The count is parsed as an int, so "4.0" or "abc" raises
						// NumberFormatException and the preview falls back to "0.00".
						Double str_double=Double.parseDouble(str_MicroBlog)*Integer.parseInt(tv_number.getText().toString().trim());
						Double Platform_double=Double.parseDouble(str_MicroBlog)*Integer.parseInt(tv_number.getText().toString().trim());
						double pt=Double.parseDouble(Double.toString(Platform_double*0.2));
						BigDecimal  bdpt=new BigDecimal(pt);
						pt=bdpt.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
						dt_money.setText(new DecimalFormat("0.00").format(str_double));
						}catch(NumberFormatException e){
							dt_money.setText("0.00");
						}
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// This watcher mirrors the count watcher above, for edits to the price field.
		tv_MicroBlog.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				DecimalFormat df = new DecimalFormat("0.00");
				String str_number =tv_number.getText().toString().trim();
				if(str_number.equals("")){
					dt_money.setText("0.00");
				}else{
					if(tv_MicroBlog.getText().toString().trim().equals("")){
						dt_money.setText("0.00");
					}else{
						try{
						Double str_double=Integer.parseInt(str_number)*Double.parseDouble(tv_MicroBlog.getText().toString().trim());
						Double Platform_double=Integer.parseInt(str_number)*Double.parseDouble(tv_MicroBlog.getText().toString().trim());
						double pt=Double.parseDouble(Double.toString(Platform_double*0.2));
						BigDecimal  b  =  new  BigDecimal  (pt);
						pt   =  b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
						dt_money.setText(df.format(str_double));
						}catch(NumberFormatException e){
							dt_money.setText("0.00");
						}
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		// Every branch runs inside one try, so a parsing or task error is printed and the click
		// does nothing else.
		try{
			switch(v.getId()){
			case R.id.iv_back:
				//返回键
				finish();
				break;
			case R.id.tv_setting:
				// The region list is fetched only when the cache is null or empty, and the result
				// arrives in mHandler case 4.
				if(listaddressId==null||listaddressId.size()==0){
					new GetfriendsAddressTask(ShareRegionActivity.this, mHandler).execute();
				}else{
					Intent intent=new Intent(this, RegionalActivity.class);
					intent.putExtra("addressId", listaddressId);
					startActivityForResult(intent, 0);
				}
				break;
//			下方按钮
			case R.id.tv_next:
				//如果指定地区按钮选中，请选择指定的地区
				if(cb_regional.isChecked()&&(provinces==null)&&(cities==null)){
					ToastUtil.show(this, "请选择指定地区");
				}else if (TextUtils.isEmpty(tv_number.getText().toString())) {
					ToastUtil.show(ShareRegionActivity.this, "请输入任务人数");
				} else if (!CheckMobileAndEmail.isMoney2(tv_number.getText().toString())) {
					ToastUtil.show(ShareRegionActivity.this, "请输入正确的任务人数");
				} else if (TextUtils.isEmpty(tv_MicroBlog.getText().toString())) {
					ToastUtil.show(ShareRegionActivity.this, "请输入任务单价");
				} else if (!CheckMobileAndEmail.isMoney1(tv_MicroBlog.getText().toString())) {
					ToastUtil.show(ShareRegionActivity.this, "请输入正确的任务单价");
				}else if (Double.parseDouble(tv_MicroBlog.getText().toString()) < Double.parseDouble("2")) {
					ToastUtil.show(ShareRegionActivity.this, "任务单价不能低于2元");
				} else {
					// The values are written to the order only after every check has passed, using
					// the same untrimmed text that was validated.
					PYQEntity.setTaskPrice(Double.parseDouble(tv_MicroBlog.getText().toString()));
					PYQEntity.setTaskNum(Integer.parseInt(tv_number.getText().toString()));
					/*
					 * 官方指定地区限定
					 */
					if(cb_regional.isChecked()){
						// When the box is ticked, the area flag becomes 1 and the chosen province
						// and city are copied. Otherwise the flag becomes 0 and the order's
						// province and city fields are not touched.
						PYQEntity.setIsArea(1);
						PYQEntity.setProvince(provinces);
						PYQEntity.setCity(cities);
					}else{
						PYQEntity.setIsArea(0);
					}
					// IsChoose is set to 0 on every submit.
					PYQEntity.setIsChoose(0);
					// The balance result comes back through mHandler case 33, which opens the
					// confirm screen.
					new AccountAllMoneyTask(ShareRegionActivity.this,mHandler).execute("http://android.taskapp.example/accountSystemAction/accountAllMoney.do");
				}
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Reacts only to the region checkbox.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		//官方指定地区
		case R.id.cb_regional:
			// Ticking the box shows the region section and refreshes the status from the current
			// selection.
			if(isChecked){
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional.setText(((cities==null)&&(provinces==null))?R.string.no_regional:R.string.selected_regional);
			}else{
				// Unticking clears the selection and hides the count row, so ticking again starts
				// from no region; the cached region list is kept.
				cities=null;
				provinces=null;
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);
				rl_sb.setVisibility(View.GONE);
			}
			break;
		}
	}
}
