/*
 * Shows the banks returned by BankListTask for the stored account and hands the chosen one back to
 * the calling screen. The task's result arrives on the handler with what 7 and becomes both the
 * list's adapter data and the source for item clicks. Tapping a row returns its name under
 * BANK_NAME and its id under "BANK_ID" with result code RES_CL, then closes the screen.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.CityListAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.task.BankListTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 选择银行卡列表
 */
public class BankList extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView cityLv;// 银行列表ListView
	private ImageView btnCityBack;// 返回键
	private CityListAdapter adapter;
	
	private String accountId;
	private List<Configure> data;
	private TextView text_title;
	public static final String BANK_NAME = "BANK_NAME";
	/**
	 * Result code set only when a bank is picked; leaving with the back button finishes without
	 * setting a result.
	 */
	public static final int RES_CL = 123;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		cityLv = (ListView) findViewById(R.id.city_list);
		btnCityBack = (ImageView) findViewById(R.id.btn_city_back);
		text_title = (TextView) findViewById(R.id.text_title);
		btnCityBack.setOnClickListener(this);
		cityLv.setOnItemClickListener(this);
		text_title.setText("请选择银行卡");
		
		// An empty string is passed to the task when no account id has been stored.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		try {
			new BankListTask(this, accountId, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 7:
				// A new adapter is built for each list that arrives, so a repeated result redraws
				// the whole list; returning false lets the Handler's own handleMessage run as
				// well.
				data = (List<Configure>) msg.obj;
				adapter = new CityListAdapter(BankList.this, data);
				cityLv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			}
			return false;
		}
	});

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes straight into data, which matches the rows because the adapter was
		// built from this same list.
		String bankName = data.get(position).getConfigureName(); 
		int Bank_Id = data.get(position).getId();
		Intent intent=new Intent();    
        intent.putExtra(BANK_NAME, bankName); 
        intent.putExtra("BANK_ID", Bank_Id); 
        setResult(RES_CL, intent);    
        finish();  
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_city_back:
			finish();
			break;
		default:
			break;
		}
	}
}
